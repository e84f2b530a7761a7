/*
 * Maps a spinner choice back to a category id: the chosen row's text is read from the activity's
 * categoryList, then matched by name against the TripCategoryBean entries in itemList.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.fenlazo.dralevio.Activity.AddExperienceActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

public final class AddExperienceCategorySelectListener implements AdapterView.OnItemSelectedListener {
    public final AddExperienceActivity activity;

    public AddExperienceCategorySelectListener(AddExperienceActivity activity) {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String selectedName = (String) activity.categoryList.get(position);

        // The loop has no break, so if two beans share a name the last one's id wins, and if none
        // match, selectedCategory keeps its old value. Example: position 1 in Food, Hike gives
        // Hike, and a bean named Hike with id 7 sets selectedCategory to 7.
        for (int index = 0; index < activity.itemList.size(); ++index) {
            if (((TripCategoryBean) activity.itemList.get(index)).getName().equals(selectedName)) {
                activity.selectedCategory = ((TripCategoryBean) activity.itemList.get(index)).getId();
            }
        }

    }

    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
