package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.AllExperiencesActivity;
import com.fenlazo.dralevio.Activity.MyExperiencesActivity;

/**
 * "All" button of the experiences screen: opens AllExperiencesActivity.
 */
public final class OpenAllExperiencesClickListener implements View.OnClickListener {
    public final MyExperiencesActivity activity;

    public OpenAllExperiencesClickListener(MyExperiencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, AllExperiencesActivity.class));
    }
}
