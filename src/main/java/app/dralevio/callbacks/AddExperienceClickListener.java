/*
 * Click handler that opens AddExperienceActivity. It starts the activity through the given
 * fragment and uses the fragment's host activity as the Intent context.
 */
package app.dralevio.callbacks;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.AddExperienceActivity;
import com.fenlazo.dralevio.Fragment.MyExperienceFragment;

public final class AddExperienceClickListener implements View.OnClickListener {
    public final MyExperienceFragment fragment;

    public AddExperienceClickListener(MyExperienceFragment myExperienceFragment) {
        this.fragment = myExperienceFragment;
    }

    @Override
    public final void onClick(View view) {
        MyExperienceFragment myExperienceFragment = this.fragment;
        // The host is read at click time, and getActivity() returns null once the fragment is
        // detached, so the click must arrive while it is attached.
        myExperienceFragment.startActivity(new Intent(myExperienceFragment.getActivity(), AddExperienceActivity.class));
    }
}
