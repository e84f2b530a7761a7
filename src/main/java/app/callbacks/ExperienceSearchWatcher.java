/*
 * Drives experience search from a text field. A text change longer than three characters clears
 * the shared folder list and queues an authenticated search request, while emptying the field
 * reloads the categories instead. Results and errors go to listeners built for the activity; the
 * before and after callbacks do nothing.
 */
package app.callbacks;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenlazo.dralevio.Activity.MyExperiencesActivity;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import util.UrlBuilder;

public final class ExperienceSearchWatcher implements TextWatcher {
    public final MyExperiencesActivity activity;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only lengths of 4 or more search: typing "abc" leaves the list untouched, and "abcd"
        // sends a request. Each further keystroke queues another request alongside any still
        // pending.
        if (charSequence.toString().length() > 3) {
            MyExperiencesActivity.expFolderList.clear();
            MyExperiencesActivity myExperiencesActivity = this.activity;
            String query = Uri.encode(charSequence.toString());
            MyUtils.checkConnection(myExperiencesActivity);
            // The query is appended to the URL percent-encoded.
            Request<String> authenticatedStringRequestC = new AuthenticatedStringRequestC(UrlBuilder.build("https://www.journeys.example/api/user/search-experience//", query), new MyExperiencesResponseListener(myExperiencesActivity), new MyExperiencesErrorListener2(myExperiencesActivity));
            // Per Volley's DefaultRetryPolicy arguments: a 30000 ms timeout, one retry and a
            // backoff multiplier of 1.0.
            authenticatedStringRequestC.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(authenticatedStringRequestC);
        } else if (charSequence.toString().isEmpty()) {
            // search cleared: reload the full list
            MyExperiencesActivity.expFolderList.clear();
            this.activity.swipeRefreshLayout.setRefreshing(true);
            MyExperiencesActivity myExperiencesActivity2 = this.activity;
            myExperiencesActivity2.categoryList.clear();
            myExperiencesActivity2.loadExperienceCategories();
        }
    }

    public ExperienceSearchWatcher(MyExperiencesActivity activity) {
        this.activity = activity;
    }
}
