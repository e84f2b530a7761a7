/*
 * Parses one page of hangout memories from a JSON response into HangoutMemory objects, appends
 * them to the activity's static list and refreshes the static adapter. While parsing, it also
 * fills the screen's header card: each memory's user sets the name and profile picture, and each
 * memory's hangout sets the cover, title, date and location, so the last memory on the page that
 * carries them wins. An empty page only toggles the empty-state text and the card, depending on
 * whether earlier pages left items in the list. Any parse failure is caught, logged and reported
 * with a toast.
 */
package com.fenlazo.dralevio.Hangout;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutMemory;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.HangoutMemoryDocs;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HangoutMemoryActivity$MemoryResponseListener implements Response.Listener<String> {
   public final HangoutMemoryActivity activity;

   @Override
   public final void onResponse(String response) {
      // The dialog opened by loadMemories is closed first, so it goes away on every path below,
      // including parse failures.
      MyUtils.dismisProgressDialog();

      try {
         JSONObject jsonObject = new JSONObject(response);
         String status = jsonObject.getString("status");
         // Any other status leaves the list and views untouched and shows nothing to the user.
         if (status.equals("Success")) {
            JSONObject notificaitonObj = jsonObject.getJSONObject("data");
            JSONArray jsonArray = notificaitonObj.getJSONArray("data");
            if (jsonArray.length() > 0) {
               this.activity.noDataText.setVisibility(View.GONE);

               for(int i = 0; i < jsonArray.length(); ++i) {
                  JSONObject object = jsonArray.getJSONObject(i);
                  HangoutMemory instance = new HangoutMemory();
                  instance.setId(object.getString("id"));
                  instance.setHangout_id(object.getString("hangout_id"));
                  instance.setUser_id(object.getString("user_id"));
                  instance.setPost_text(object.getString("post_text"));
                  instance.setLocation_address(object.getString("location_address"));
                  instance.setLatitude(object.getString("latitude"));
                  instance.setLongitude(object.getString("longitude"));
                  instance.setTime(object.getString("time"));
                  // user and hangout are optional; a missing or JSON null value leaves that bean
                  // unset on the memory.
                  if (object.has("user") && !object.isNull("user")) {
                     JSONObject userObj = object.getJSONObject("user");
                     UserBean userBean = new UserBean();
                     userBean.setId(userObj.getString("id"));
                     userBean.setName(userObj.getString("name"));
                     TextView nameView = this.activity.nameText;
                     nameView.setText(userObj.getString("name"));
                     // Relative picture paths from the server are prefixed with the site root to
                     // form the URL that Glide loads.
                     Glide.with(this.activity).load("https://www.tripsterapp.com/" + userObj.getString("profile_pic")).into(this.activity.profileImage);
                     userBean.setProfile_pic(userObj.getString("profile_pic"));
                     instance.setUserBean(userBean);
                  }

                  if (object.has("hangout") && !object.isNull("hangout")) {
                     JSONObject hangoutObj = object.getJSONObject("hangout");
                     HangoutBean hangoutBean = new HangoutBean();
                     hangoutBean.setId(hangoutObj.getString("id"));
                     hangoutBean.setTitle(hangoutObj.getString("title"));
                     hangoutBean.setUser_id(hangoutObj.getString("user_id"));
                     hangoutBean.setCover_image(hangoutObj.getString("cover_image"));
                     Glide.with(this.activity).load("https://www.tripsterapp.com/" + hangoutObj.getString("cover_image")).into(this.activity.coverImage);
                     TextView titleView = this.activity.titleText;
                     titleView.setText(hangoutObj.getString("title"));
                     TextView dateTimeView = this.activity.dateTimeText;
                     dateTimeView.setText(MyUtils.convertChatDateTime(hangoutObj.getString("datetime")));
                     TextView locationView = this.activity.locationText;
                     locationView.setText(hangoutObj.getString("location_address"));
                     hangoutBean.setTitle(hangoutObj.getString("title"));
                     hangoutBean.setLocation_address(hangoutObj.getString("location_address"));
                     hangoutBean.setLatitude(hangoutObj.getString("latitude"));
                     hangoutBean.setLongitude(hangoutObj.getString("longitude"));
                     hangoutBean.setPlace_id(hangoutObj.getString("place_id"));
                     hangoutBean.setDatetime(hangoutObj.getString("datetime"));
                     instance.setHangoutBean(hangoutBean);
                  }

                  // memory_docs, likes and mylikes are required: getJSONArray throws when one is
                  // absent, which ends the loop in the catch block with this page's earlier
                  // memories already in the list.
                  JSONArray memoryDocs = object.getJSONArray("memory_docs");
                  // An empty docs array leaves the memory's docs list unset rather than empty.
                  if (memoryDocs.length() > 0) {
                     ArrayList<HangoutMemoryDocs> memoryDocsList = new ArrayList<>();

                     for(int j = 0; j < memoryDocs.length(); ++j) {
                        JSONObject memoryDocsObj = memoryDocs.getJSONObject(j);
                        HangoutMemoryDocs hangoutMemoryDocs = new HangoutMemoryDocs();
                        hangoutMemoryDocs.setId(memoryDocsObj.getString("id"));
                        hangoutMemoryDocs.setHangout_memory_id(memoryDocsObj.getString("hangout_memory_id"));
                        hangoutMemoryDocs.setUser_id(memoryDocsObj.getString("user_id"));
                        hangoutMemoryDocs.setFile(memoryDocsObj.getString("file"));
                        hangoutMemoryDocs.setFile_type(memoryDocsObj.getString("file_type"));
                        hangoutMemoryDocs.setTime(memoryDocsObj.getString("time"));
                        memoryDocsObj.getString("file");
                        memoryDocsList.add(hangoutMemoryDocs);
                     }

                     instance.setHangoutMemoryDocsList(memoryDocsList);
                  }

                  JSONArray likesList = object.getJSONArray("likes");
                  // Only array sizes are stored: a likes array of three entries gives a likes
                  // count of 3, and the size of the mylikes array becomes my_like_count.
                  instance.setLikes_count(likesList.length());
                  JSONArray myLikesList = object.getJSONArray("mylikes");
                  instance.setMy_like_count(myLikesList.length());
                  // Appends rather than replaces, so successive pages accumulate in the one static
                  // list the adapter displays.
                  HangoutMemoryActivity.list.add(instance);
               }

               // One refresh per page, after all of its items are added.
               HangoutMemoryActivity.adapter.notifyDataSetChanged();
            } else if (HangoutMemoryActivity.list.size() > 0) {
               this.activity.noDataText.setVisibility(View.GONE);
               this.activity.hangoutCard.setVisibility(View.VISIBLE);
            } else {
               this.activity.noDataText.setVisibility(View.VISIBLE);
               this.activity.hangoutCard.setVisibility(View.GONE);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
         // The adapter is still refreshed so that items added before the failure appear.
         HangoutMemoryActivity.adapter.notifyDataSetChanged();
         Toast.makeText(this.activity, "Could not load memories", Toast.LENGTH_SHORT).show();
      }

   }

   public HangoutMemoryActivity$MemoryResponseListener(HangoutMemoryActivity hangoutMemoryActivityRef) {
      super();
      this.activity = hangoutMemoryActivityRef;
   }
}
