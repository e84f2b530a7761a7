/*
 * Parses a JSON reply whose "data" array holds explore items and wraps each in an ExploreAllData
 * appended to the fragment's exploreList. It then sets the fragment's adapter on its recyclerView
 * and posts a follow-up task built from this listener to rootView. A false "return" flag, an empty
 * array or any exception returns early, so the adapter is not set and the task is not posted.
 */
package app.explore;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.NewsFeed.NewFriendsFragment;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.CheckIn;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.UserBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewFriendsResponseListener implements Response.Listener {
   public final NewFriendsFragment fragment;

   @Override
   public final void onResponse(Object response) {
      String body = (String) response;
      try {
         JSONObject json = new JSONObject(body);
         if (!json.getBoolean("return")) {
            return;
         }

         JSONArray items = json.getJSONArray("data");
         if (items.length() <= 0) {
            return;
         }

         for (int i = 0; i < items.length(); i++) {
            ExploreAllData exploreData = new ExploreAllData();
            JSONObject object = items.getJSONObject(i);
            exploreData.setObject_type("checkIn");
            // Only items whose type matches "checkIn", ignoring case, get a CheckIn; other types
            // are still added, with no CheckIn set.
            if (object.getString("type").equalsIgnoreCase("checkIn")) {
               CheckIn checkIn = new CheckIn();
               checkIn.setId(object.getString("id"));
               checkIn.setUser_id(object.getString("user_id"));
               checkIn.setDescription(object.getString("description"));
               checkIn.setTags(object.getString("tags"));
               checkIn.setImage(object.getString("image"));
               checkIn.setLocation_name(object.getString("location_name"));
               // The user key is optional: when it is absent or JSON null, the check-in gets no
               // UserBean.
               if (object.has("user") && !object.isNull("user")) {
                  JSONObject user = object.getJSONObject("user");
                  UserBean userBean = new UserBean();
                  userBean.setId(user.getString("id"));
                  userBean.setName(user.getString("name"));
                  userBean.setEmail(user.getString("email"));
                  userBean.setProfile_pic(user.getString("profile_pic"));
                  checkIn.setUserBean(userBean);
               }
               exploreData.setCheckIn(checkIn);
            }
            this.fragment.exploreList.add(exploreData);
         }

         // Setting the adapter again after appending makes the RecyclerView rebind from
         // exploreList.
         this.fragment.recyclerView.setAdapter(this.fragment.adapter);
      } catch (JSONException e) {
         e.printStackTrace();
         return;
      } catch (Exception e) {
         e.printStackTrace();
         return;
      }

      try {
         // View.post queues the task to run later on the UI thread; this line is reached only
         // after a fully successful parse.
         this.fragment.rootView.post(new CommentLikeErrorListener(this));
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public NewFriendsResponseListener(NewFriendsFragment fragment) {
      this.fragment = fragment;
   }
}
