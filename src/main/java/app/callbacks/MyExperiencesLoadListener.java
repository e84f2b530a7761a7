/*
 * Turns the my-experiences reply into list items. Each entry of "all_experiences" becomes an
 * ExperienceFolderBean, with a UserBean when a user is present, and is appended to the static
 * expFolderList on MyExperiencesActivity before the static adapter is told to redraw. The no-data
 * image is hidden when items arrive and shown only when the reply is empty and the list holds
 * nothing. A false "return" changes nothing but the refresh spinner.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.MyExperiencesActivity;
import com.fenlazo.dralevio.Model.ExperienceFolderBean;
import com.fenlazo.dralevio.Model.UserBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MyExperiencesLoadListener implements Response.Listener {
   public final MyExperiencesActivity activity;

   public MyExperiencesLoadListener(MyExperiencesActivity act) {
      this.activity = act;
   }

   public final void onResponse(Object response) {
      String responseText = (String)response;
      // The spinner is stopped before parsing, so it ends even when the reply is malformed or
      // "return" is false.
      this.activity.swipeRefreshLayout.setRefreshing(false);

      try {
         JSONObject object = new JSONObject(responseText);
         JSONArray array;
         JSONObject jsonObject;
         JSONObject jsonObject1;
         ExperienceFolderBean experienceFolderBean;
         UserBean exp;
         if (object.getBoolean("return")) {
            array = object.getJSONArray("all_experiences");
            if (array.length() != 0) {
               // Entries are appended after whatever the list already holds; nothing is cleared
               // here.
               for(int i = 0; i < array.length(); ++i) {
                  jsonObject = array.getJSONObject(i);
                  experienceFolderBean = new ExperienceFolderBean();
                  experienceFolderBean.setId(jsonObject.getInt("id"));
                  experienceFolderBean.setUserId(jsonObject.getInt("user_id"));
                  experienceFolderBean.setExpCategoryId(jsonObject.getInt("experience_category_id"));
                  experienceFolderBean.setCoverImage(jsonObject.getString("cover_image"));
                  experienceFolderBean.setTitle(jsonObject.getString("title"));
                  experienceFolderBean.setLocation(jsonObject.getString("location"));
                  experienceFolderBean.setTime(jsonObject.getString("time"));
                  // getString yields the text null for a JSON null user, so that case is skipped
                  // and the bean gets no UserBean. A missing "user" key throws instead.
                  if (!jsonObject.getString("user").equals("null")) {
                     jsonObject1 = jsonObject.getJSONObject("user");
                     exp = new UserBean();
                     exp.setId(jsonObject1.getString("id"));
                     exp.setName(jsonObject1.getString("name"));
                     exp.setProfile_pic(jsonObject1.getString("profile_pic"));
                     experienceFolderBean.setUserBean(exp);
                  }

                  // If a later field is missing, items added so far stay in the list, and the
                  // catch notifies the adapter of them.
                  MyExperiencesActivity.expFolderList.add(experienceFolderBean);
               }

               this.activity.noDataImage.setVisibility(View.GONE);
               MyExperiencesActivity.expFolderAdapter.notifyDataSetChanged();
            } else {
               MyExperiencesActivity.expFolderAdapter.notifyDataSetChanged();
               // An empty reply after earlier loads keeps the image hidden: with 3 items already
               // listed and 0 returned, it stays GONE.
               if (MyExperiencesActivity.expFolderList.size() != 0) {
                  this.activity.noDataImage.setVisibility(View.GONE);
               } else {
                  this.activity.noDataImage.setVisibility(View.VISIBLE);
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         MyExperiencesActivity.expFolderAdapter.notifyDataSetChanged();
      }
   }
}
