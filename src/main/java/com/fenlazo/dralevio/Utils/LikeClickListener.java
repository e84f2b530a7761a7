/*
 * Toggles a post's like state on tap. It updates the model's count and the holder's icon and label
 * at once, logs an analytics event, then queues a like-unlike request whose listeners receive the
 * same holder and model. The holder must have been bound first, because its analytics instance is
 * set during binding.
 */
package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.view.View;

import app.dralevio.volley.MuseRefreshResponseListener;
import app.dralevio.volley.PlayerErrorListener;
import app.dralevio.volley.PlayerStringRequest;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.R;

public final class LikeClickListener implements  View.OnClickListener{


    public  final  PlayerViewHolder holder;
    public  final  MuseModel model;
    public  final  Context context;

    public  LikeClickListener(Context context, MuseModel model, PlayerViewHolder holder){
        this.holder=holder;
        this.model = model;
        this.context = context;

    }
    @Override
    public final void onClick(View view) {

        String event;
        // The count string works as the toggle: "1" becomes "0" with the flyhblc icon and an
        // unlike event, while any other value is parsed and incremented, so "0" becomes "1". A
        // non-numeric count throws here.
        if (model.getLikes_count().equals("1")) {
            holder.likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
            int likeCount = Integer.parseInt(model.getLikes_count());
            likeCount--;
            model.setLikes_count(likeCount + "");
            event = "unlike_Muse";
        } else {
            holder.likeIv.setImageDrawable(context.getDrawable(R.drawable.flyhen));
            int likeCount = Integer.parseInt(model.getLikes_count());
            likeCount++;
            model.setLikes_count(likeCount + "");
            event = "like_Muse";

        }
        String userName = "";
        String userId = "";
        // If reading the poster's details fails, the error is printed and the event is still
        // logged with an empty name and id.
        try {
            if (model.getUserBeans() != null) {
                userName = "" + model.getUserBeans().getName();
                userId = model.getUserBeans().getId() + "";

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyUtils.FirebaseAnalyticsActionventLikeUnlike(holder.mFirebaseAnalytics, event, "Muse_Post", model.getId() + "", userName, userId);

        holder.likesTv.setText("Fly High " + model.getLikes_count());
        // The id must parse as an integer or no request is queued; the retry policy gives a 30
        // second timeout and one retry with a backoff multiplier of 1.
        Request<String> stringRequest = new PlayerStringRequest("https://www.photoapp.example/api/muse/like-unlike/" + Integer.parseInt(model.getId()), new MuseRefreshResponseListener(holder,model), new PlayerErrorListener(holder));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        MyApplication.mRequestQue.add(stringRequest);
    }
}
