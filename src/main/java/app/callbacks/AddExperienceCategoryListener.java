package app.callbacks;

import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.AddExperienceActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fills the category spinner of the new-experience form: each category goes to itemList and its
 * name to categoryList, after the "Select Experience Category" entry, so the selection listener
 * can map a name back to its id.
 */
public final class AddExperienceCategoryListener implements Response.Listener<String> {
    public final AddExperienceActivity activity;

    public AddExperienceCategoryListener(AddExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            if (object.getBoolean("return")) {
                JSONArray categories = object.getJSONArray("categories");
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.getJSONObject(i);
                    TripCategoryBean bean = new TripCategoryBean();
                    bean.setId(category.getString("id"));
                    bean.setName(category.getString("name"));
                    activity.itemList.add(bean);
                    activity.categoryList.add(category.getString("name"));
                }
                activity.categoryAdapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, activity.categoryList);
                activity.categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                activity.categorySpinner.setAdapter(activity.categoryAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
