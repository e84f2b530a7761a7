package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.AddExperienceActivity;
import com.fenlazo.dralevio.Activity.MyExperiencesActivity;

/**
 * Add button of the experiences screen: opens AddExperienceActivity.
 */
public final class MyExperiencesAddClickListener implements View.OnClickListener {
    public final MyExperiencesActivity activity;

    public MyExperiencesAddClickListener(MyExperiencesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, AddExperienceActivity.class));
    }
}
