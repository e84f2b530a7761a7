/*
 * Checks the add-experience form on a click and, for the first empty or unset field, shows a short
 * toast naming it. The checks run in a fixed order: title, location, cover image, then category.
 * Only when all pass does it hand the trimmed title, the selected category and the location
 * button's text to the activity to create the experience.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.fenlazo.dralevio.Activity.AddExperienceActivity;

public final class AddExperienceClickListener implements View.OnClickListener {

    public final AddExperienceActivity activity;

    public AddExperienceClickListener(AddExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.titleEditText.getText().toString().length() == 0) {
            Toast.makeText(this.activity, "Enter Title", Toast.LENGTH_SHORT).show();
        } else if (this.activity.locationButton.getText().toString().length() == 0) {
            Toast.makeText(this.activity, "Select Location", Toast.LENGTH_SHORT).show();
        } else if (this.activity.coverImagePath.equals("")) {
            Toast.makeText(this.activity, "Select Cover Image.", Toast.LENGTH_SHORT).show();
        } else if (this.activity.categorySpinner.getSelectedItem().equals("Select Experience Category")) {
            Toast.makeText(this.activity, "Select Experience Category", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.newExperience(InputHelper.getTrimmedText(this.activity.titleEditText), this.activity.selectedCategory, this.activity.locationButton.getText().toString());
        }
    }

}
