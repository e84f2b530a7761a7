/*
 * Parses one page of experiences from a JSON response into the fragment's list and refreshes its
 * adapter, as part of paged loading. It clears isLoading first. It sets isLastPage when the page
 * is empty or "return" is false. It shows linearLayoutExp once the list holds any item.
 */
package app.explore;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewMuseFragment;
import com.fenlazo.dralevio.Model.ExperienceModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Callback for fetching experience list */
public final class ExperienceListListener implements Response.Listener<String> {
  private final NewMuseFragment fragment;

  public ExperienceListListener(NewMuseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResponse(String response) {

    // This is cleared before parsing, so it is reset even when parsing below throws.
    fragment.isLoading = false;

    try {
      JSONObject jObj = new JSONObject(response);

      boolean error = jObj.getBoolean("return");
      // A false "return" is handled like an empty page and marks the last page.
      if (error) {

        JSONArray jarry = jObj.getJSONArray("data");

        if (jarry.length() > 0) {
          // Each entry needs all six keys. A missing one throws JSONException and stops the loop,
          // so items already added stay in the list and the catch block notifies the adapter.
          for (int i = 0; i < jarry.length(); i++) {
            ExperienceModel experienceModel = new ExperienceModel();
            JSONObject jsonObject = jarry.getJSONObject(i);

            experienceModel.setId(jsonObject.getString("id"));
            experienceModel.setCountry_name(jsonObject.getString("country_name"));
            experienceModel.setName(jsonObject.getString("name"));
            experienceModel.setCity_name(jsonObject.getString("city_name"));
            experienceModel.setCost(jsonObject.getString("cost"));
            experienceModel.setPicture(jsonObject.getString("picture"));

            fragment.experienceHeadingModelArrayList.add(experienceModel);
          }

          fragment.experienceModelAdpter.notifyDataSetChanged();
        } else {
          fragment.isLastPage = true;
        }

        // The check is on the whole list, so items from earlier pages keep the section visible
        // after an empty page.
        if (fragment.experienceHeadingModelArrayList.size() > 0) {
          fragment.linearLayoutExp.setVisibility(View.VISIBLE);
        }
      } else {
        fragment.isLastPage = true;
      }

    } catch (JSONException e) {
      e.printStackTrace();
      fragment.experienceModelAdpter.notifyDataSetChanged();
      Toast.makeText(fragment.getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
