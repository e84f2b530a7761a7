/*
 * Handles a successful create reply on HelloWorldActivity and branches on the activity's type. In
 * both branches, when "return" is true, it logs an analytics event built from the ping type, the
 * trimmed location text and the tagged names. Type "1" then queues a DataCountRequest wired to
 * HelloWorldResponseListener and HelloWorldErrorListener, and type "2" restarts at HomeActivity
 * with the extra type set to trip_nav. Any other type, a false "return" or a parse error does
 * nothing beyond printing the exception.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.HelloWorldActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;

public final class HelloWorldResponseListener2 implements Response.Listener {
    public final HelloWorldActivity activity;

    public HelloWorldResponseListener2(HelloWorldActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    public final void onResponse(Object response) {
        String type = (String) response;


        try {
            JSONObject jsonObject = new JSONObject(type);
            if (jsonObject.getBoolean("return")) {
                if (this.activity.type.equals("1")) {
                    // The analytics step has its own try, so a failure there cannot stop the
                    // follow-up request from being queued.
                    try {
                        String hobbies = "";
                        if (this.activity.shareTextView.contentFriendsTagList.size() > 0 && !this.activity.shareTextView.contentFriendsTagList.isEmpty()) {
                            List<String> newhobbies = new ArrayList();

                            for(int i = 0; i < this.activity.shareTextView.contentFriendsTagList.size(); ++i) {
                                newhobbies.add(this.activity.shareTextView.contentFriendsTagList.get(i).getName());
                            }

                            // Tag names are joined with commas, so tags a and b give "a,b". With
                            // no tags, the string stays empty.
                            hobbies = newhobbies.stream().collect(Collectors.joining(","));
                            System.out.println(hobbies);
                        }

                        this.activity.FirebaseAnalyticsPingCreateEvent(this.activity.analytics, "" + this.activity.selectedPingType, "" + this.activity.locationTv.getText().toString().trim(), "" + hobbies);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    MyUtils.checkConnection(this.activity);
                    DataCountRequest dataCountRequest = new DataCountRequest(new HelloWorldResponseListener(activity), new HelloWorldErrorListener(activity));
                    // DefaultRetryPolicy allows 30000 ms for the first attempt and one retry. With
                    // a backoff multiplier of 1.0, the retry's timeout grows by 30000 to 60000 ms.
                    dataCountRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
                    MyApplication.mRequestQue.add(dataCountRequest);
                    return;
                }

                if (this.activity.type.equals("2")) {
                    // This is the same analytics step as for type "1", again isolated so
                    // navigation still happens if it throws.
                    try {
                        String hobbies = "";
                        if (this.activity.shareTextView.contentFriendsTagList.size() > 0 && !this.activity.shareTextView.contentFriendsTagList.isEmpty()) {
                            List<String> newhobbies = new ArrayList();

                            for(int i = 0; i < this.activity.shareTextView.contentFriendsTagList.size(); ++i) {
                                newhobbies.add(this.activity.shareTextView.contentFriendsTagList.get(i).getName());
                            }

                            hobbies = newhobbies.stream().collect(Collectors.joining(","));
                            System.out.println(hobbies);
                        }

                        this.activity.FirebaseAnalyticsPingCreateEvent(this.activity.analytics, "" + this.activity.selectedPingType, "" + this.activity.locationTv.getText().toString().trim(), "" + hobbies);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(this.activity, HomeActivity.class);
                    // NEW_TASK together with CLEAR_TASK makes HomeActivity the root of a fresh
                    // task, and finishAffinity then closes this activity and those below it in the
                    // task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("type", "trip_nav");
                    this.activity.startActivity(intent);
                    this.activity.finishAffinity();
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
