/*
 * Parses one page of a trip's likers and appends them to a list that a UserLikesListAdapter shows.
 * The reply needs a boolean return and data.data, an array of entries each holding a user with id,
 * name and profile_pic. The progress bar is hidden first, then the empty-state text follows the
 * list size after the merge. Pages accumulate, since the list is only appended to.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.UserBean;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripLikesListener implements Response.Listener {
   public final ProgressBar pb;
   public final TextView empty_text;
   /**
    * Caller-owned list shown by adapter; new users go on the end.
    */
   public final List users;
   public final UserLikesListAdapter adapter;

   @Override
   public final void onResponse(Object object) {
         String response = (String)object;
         // Hidden up front, so a reply that fails to parse still hides it.
         this.pb.setVisibility(View.GONE);
         try {
            JSONObject jsonObject = new JSONObject(response);
            // With return false nothing changes apart from the hidden progress bar.
            if (jsonObject.getBoolean("return")) {
               JSONObject dataObject = jsonObject.getJSONObject("data");
               JSONArray array = dataObject.getJSONArray("data");
               if (array.length()!=0){
                   this.empty_text.setVisibility(View.GONE);
                   for (int i = 0; i < array.length(); i++) {
                       JSONObject jsonObject1 = array.getJSONObject(i);
                       // A missing or null user skips the entry, so 5 entries with 2 null users
                       // add 3.
                       if (jsonObject1.has("user") && !jsonObject1.isNull("user")){
                           JSONObject user = jsonObject1.getJSONObject("user");
                           UserBean userBean = new UserBean();
                           userBean.setId(user.getString("id"));
                           userBean.setName(user.getString("name"));
                           userBean.setProfile_pic(user.getString("profile_pic"));
                           users.add(userBean);
                       }
                   }
                   this.adapter.notifyDataSetChanged();
                   if (users.size() == 0) {
                       this.empty_text.setVisibility(View.VISIBLE);
                   }
               }else {
                   // An empty page keeps the text hidden when earlier pages loaded users, such as
                   // 8 from page 1.
                   if (users.size()!=0){
                       this.empty_text.setVisibility(View.GONE);
                   }else {
                       this.empty_text.setVisibility(View.VISIBLE);
                   }
               }
            }
         }catch (Exception e){
             e.printStackTrace();
             this.adapter.notifyDataSetChanged();
             this.empty_text.setVisibility(users.size() != 0 ? View.GONE : View.VISIBLE);
         }

   }

   public TripLikesListener(ProgressBar pb, TextView empty_text, List users, UserLikesListAdapter adapter) {
      this.pb = pb;
      this.empty_text = empty_text;
      this.users = users;
      this.adapter = adapter;
   }
}
