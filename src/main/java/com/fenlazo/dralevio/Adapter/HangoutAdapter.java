/*
 * Shows a list of hangout posts in a RecyclerView, one row per entry in the list given to the
 * constructor. onCreateViewHolder inflates a row, and the holder's constructor finds its views and
 * sets the listeners that read the row's current position when clicked. onBindViewHolder then
 * fills the row and sets the listeners that keep the position they were bound with. It also sets
 * up up to three nested lists: fly-high users, latest commenters and tagged friends. Like, unlike
 * and delete requests go on the shared Volley queue in MyApplication, with listener objects that
 * get this adapter and the row position.
 */
package com.fenlazo.dralevio.Adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.CommentsActivityHangout;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryPlanBottomSheetFragment;
import com.fenlazo.dralevio.Hangout.HangoutMemoryActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.network.AuthenticatedStringRequest;
import app.network.HangoutErrorListener;
import app.network.HangoutErrorListener2;
import app.network.HangoutLikeListener;
import app.network.HangoutLikeRequest2;
import app.network.HangoutRemoveResponseListener;
import text.CountTextHelper;
import imaging.ProfileImageLoader;
import helpers.BottomSheetHelper;

import java.util.ArrayList;
import java.util.List;

public class HangoutAdapter extends RecyclerView.Adapter<HangoutAdapter.HangoutViewHolder> {

    public Context context;
    /**
     * Read by index on every bind and click, so rows and listeners see whatever this list holds
     * when they run; getItemCount returns its size.
     */
    public List<HangoutBean> hangouts;
    /**
     * Obtained once in the constructor and reused by every like and unlike click to log events.
     */
    public FirebaseAnalytics analytics;
    /**
     * Shared by all rows and replaced each time a row's tagged-users sheet is opened, so it only
     * ever refers to the last sheet built.
     */
    public BottomSheetDialog bottomSheetDialog;
    public HangoutAdapter(Context context, List<HangoutBean> hangouts){
        this.context = context;
        this.hangouts = hangouts;
        this.analytics = FirebaseAnalytics.getInstance(context);
    }

    public String mColors[] = {"F6007B", "000000"};
    @NonNull
    @Override
    public HangoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's root layout params resolve against the RecyclerView,
        // and attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.hangout_new_item, parent, false);
        HangoutViewHolder viewHolder = new HangoutViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull HangoutViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Each view in the row is set in both branches of the checks below, because a recycled
        // holder still shows the previous post's content until it is overwritten.
        HangoutBean bean = hangouts.get(position);
        holder.titleView.setText(bean.getTitle());
        holder.nameView.setText(hangouts.get(position).getUserDetailModel().getName());
        // The profile picture path from the user detail model is appended to the site's base URL
        // and loaded into the header avatar.
        Glide.with(context).load("https://www.journeys.example/"+hangouts.get(position).getUserDetailModel().getProfile_pic_url()).into(holder.profileImageView);
        // The literal string "null" counts as no address here, the same as a Java null; the text
        // and its icon are shown or hidden together.
        if (bean.getLocation_address()!=null && !bean.getLocation_address().equals("null")){
            holder.locationView.setText(bean.getLocation_address());
            holder.locationView.setVisibility(View.VISIBLE);
            holder.locationIcon.setVisibility(View.VISIBLE);
        }else {
            holder.locationView.setVisibility(View.GONE);
            holder.locationIcon.setVisibility(View.GONE);
        }
        RequestManager manager = Glide.with(context);
        StringBuilder builder = new StringBuilder("https://www.journeys.example/");
        ((RequestBuilder) ProfileImageLoader.load(MyApplication.sharedPreferences, "profile_img", builder, manager, R.drawable.ic_no_profile)).into(holder.commentProfileImage);
        // The counts are concatenated as they come from the bean, so a like count of "3" shows
        // "Fly High 3" and a comment count of "5" shows "View All 5".
        holder.likesView.setText("Fly High "+this.hangouts.get(position).getLike_count()+"");
        holder.viewAllCommentButton.setText("View All "+this.hangouts.get(position).getComment_count()+"");
	 // Opens the comments screen with the post id as a string extra under "comment_id";
	 // concatenating with "" turns a null id into "null".
	 holder.viewAllCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangouts.get(position).getId();
                Intent intent = new Intent(context, CommentsActivityHangout.class);
                intent.putExtra("comment_id", hangouts.get(position).getId()+"");
                context.startActivity(intent);
            }
        });
        // The map opens only when the latitude is neither null nor the string "null"; otherwise
        // the click does nothing. Name, latitude and longitude are all passed as strings.
        holder.memoriesIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (hangouts.get(position).getLatitude() != null &&!hangouts.get(position).getLatitude().equals("null")){
                    Intent intent = new Intent( context, LocationMapActivity.class);
                    intent.putExtra("name",hangouts.get(position).getLocation_address()+"");
                    intent.putExtra("lat",hangouts.get(position).getLatitude()+"");
                    intent.putExtra("lng",hangouts.get(position).getLongitude()+"");
                    context.startActivity(intent);
                }
            }
        });
	
        // Tapping the comment area opens the same comments screen, with the same extra, as the
        // View All button.
        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hangouts.get(position).getId();
                Intent intent = new Intent(context, CommentsActivityHangout.class);
                intent.putExtra("comment_id", hangouts.get(position).getId()+"");
                context.startActivity(intent);
            }
        });
        // The filled icon is chosen only when the like count parses to exactly 1, and any other
        // value, such as 0 or 2, shows the outline icon. Integer.parseInt throws
        // NumberFormatException when the count is null or not a plain integer.
        if (Integer.parseInt(hangouts.get(position).getLike_count()) ==1){
            holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
        }else {
            holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
        }

        // This listener keeps the position it was bound with and reads the count again on each
        // click, so it sees the current value in the list.
        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int likeCount = Integer.parseInt(hangouts.get(position).getLike_count());
                String id  = "";
                String name  = "";
                // Any exception while reading the user bean is printed and then ignored, and the
                // analytics event is sent with empty name and id strings.
                try{
                    if (hangouts.get(position).getUserBean() !=null){
                        name  = hangouts.get(position).getUserBean().getName()+"";
                        id  = hangouts.get(position).getUserBean().getId()+"";
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // A count of 1 sends "unlike" and any other count sends "like". The icon switches
                // at once, without waiting for the server's reply; the listener created in
                // sendLikeRequest gets the position and the action to handle that reply.
                if (likeCount ==1){
                    sendLikeRequest(HangoutAdapter.this,position,Integer.parseInt(hangouts.get(position).getId()),"unlike");
                    holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));

                    MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics,"unlike_Hangout","Hangout_Post",hangouts.get(position).getId()+"",name,id);
                }else {
                    MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics,"like_Hangout","Hangout_Post",hangouts.get(position).getId()+"",name,id);
                    sendLikeRequest(HangoutAdapter.this,position,Integer.parseInt(hangouts.get(position).getId()),"like");
                    holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                }
            }
        });
        if (bean.getCover_image() !=null){
            Glide.with(context).load("https://www.journeys.example/"+bean.getCover_image()).into(holder.coverImage);
        }
        // TextUtils.isEmpty is true for both null and "", so those rows have their cover cleared,
        // which also cancels any load Glide still had running for this recycled view.
        if(!TextUtils.isEmpty(bean.getCover_image())){
            Glide.with(context).load("https://www.journeys.example/"+bean.getCover_image()).into(holder.coverImage);
        } else {
            Glide.with(context).clear(holder.coverImage);
        }
        // The datetime text has no else branch, so a null datetime leaves whatever text this
        // holder last showed; the time text below is cleared to "" instead.
        if (bean.getDatetime()!=null){
            holder.datetimeView.setText(MyUtils.convertChatDateTime(bean.getDatetime()));
        }if (bean.getTime()!=null){
            holder.timeView.setText(MyUtils.convertChatDateTime(bean.getTime()));
        }else {
            holder.timeView.setText("");
        }

        // A new horizontal adapter and layout manager are built on every bind. If building them
        // throws, the exception is printed and the list keeps its previous visibility.
        try {
            if (bean.getUserBeanNewUserList()!=null && bean.getUserBeanNewUserList().size()>0){
                holder.flightHighRecycler.setVisibility(View.VISIBLE);
                FlighHighUserListAdapter userListAdapter = new FlighHighUserListAdapter(context,bean.getUserBeanNewUserList());
                LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL, false);
                holder.flightHighRecycler.setLayoutManager(layoutManager);
                holder.flightHighRecycler.setAdapter(userListAdapter);
                userListAdapter.notifyDataSetChanged();
            }else {
                holder.flightHighRecycler.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // The latest commenters list works like the fly-high list above, but scrolls
            // vertically and is hidden when the list is null or empty.
            if (bean.getLatestCommentedUserList()!=null && bean.getLatestCommentedUserList().size()>0){
                holder.latestCommentedRecycler.setVisibility(View.VISIBLE);
                LatestCommentUserAdapter userListAdapter = new LatestCommentUserAdapter(context,bean.getLatestCommentedUserList());
                LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.VERTICAL, false);
                holder.latestCommentedRecycler.setLayoutManager(layoutManager);
                holder.latestCommentedRecycler.setAdapter(userListAdapter);
                userListAdapter.notifyDataSetChanged();
            }else {
                holder.latestCommentedRecycler.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }



        // Each tag contributes its user bean in order, so a null user bean in a tag is added to
        // the list as null.
        if (bean.getTagsList()!=null){
            ArrayList<UserBean> userBeans = new ArrayList<>();
            if (bean.getTagsList().size()>0){
                holder.friendsRecycler.setVisibility(View.VISIBLE);
                for (int i=0;i<bean.getTagsList().size();i++){
                    userBeans.add(bean.getTagsList().get(i).getUserBean());
                }
                HangoutTagAdapter friendsAdapter = new HangoutTagAdapter(context, userBeans);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL, false);
                holder.friendsRecycler.setLayoutManager(layoutManager);
                holder.friendsRecycler.setAdapter(friendsAdapter);
                // With 7 tagged users, CountTextHelper gets 2 and "+"; with 3 users, it gets 3 and
                // "" and the more-users button is made visible. At 5 or more users, that button's
                // visibility is left as it was.
                if (userBeans.size()>=5){
                    CountTextHelper.setCountText(userBeans.size()-5,"+",holder.moreTaggedText);
                }else {
                    CountTextHelper.setCountText(userBeans.size(),"",holder.moreTaggedText);
                    holder.moreUsersButton.setVisibility(View.VISIBLE);
                }
                friendsAdapter.notifyDataSetChanged();
            }else {
                holder.friendsRecycler.setVisibility(View.GONE);
                holder.moreUsersButton.setVisibility(View.GONE);
            }
        }else {
            holder.friendsRecycler.setVisibility(View.GONE);
            holder.moreUsersButton.setVisibility(View.GONE);
        }
        // The options sheet gets the post's id, location, coordinates and owner details, and
        // passes the profile picture path in three argument slots. Showing it casts the context to
        // HomeActivity, so the adapter must be created with a HomeActivity context, or the cast
        // throws ClassCastException on click.
        holder.optionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemoryPlanBottomSheetFragment reportBottomSheet = new MemoryPlanBottomSheetFragment(bean.getId()+"","Hangout ",bean.getUserDetailModel().getProfile_pic_url(),bean.getUserDetailModel().getProfile_pic_url(),"Explore_Trending",bean.getLocation_address(),bean.getLatitude(),bean.getLongitude(),bean.getUserDetailModel().getUserId()+"",bean.getUserDetailModel().getName(),bean.getUserDetailModel().getProfile_pic_url());
                reportBottomSheet.show(((HomeActivity)context).getSupportFragmentManager(),reportBottomSheet.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return hangouts.size();
    }


    /**
     * This is an inner class so its listeners can reach the adapter's context and list. The
     * listeners are set once per holder and call getAdapterPosition when clicked, so they follow
     * whichever post the holder shows at that moment.
     */
    public final class HangoutViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public MaterialButton memoryButton;
        public MaterialButton viewAllCommentButton;
        public ImageView profileImageView;
        public TextView nameView;
        public TextView datetimeView;
        public TextView timeView;
        public TextView moreTaggedText;
        public ImageView coverImage;
        public TextView locationView;
        public TextView likesView;
        public RelativeLayout commentLayout;
        public RelativeLayout moreOptionsLayout;
        public LinearLayout mainLayout;
        public ImageView moreUsersButton;
        public ImageView locationIcon;
        public RecyclerView friendsRecycler;
        public ImageView memoriesIcon;
        public ImageView likeIcon;
        public CircularImageView commentProfileImage;
        public RecyclerView latestCommentedRecycler;
        public RecyclerView flightHighRecycler;
        public FloatingActionButton optionsButton;
        public HangoutViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.titleTv);
            locationView = itemView.findViewById(R.id.locationTv);
            locationIcon = itemView.findViewById(R.id.location_icon);
            datetimeView = itemView.findViewById(R.id.datetimeTv);
            timeView = itemView.findViewById(R.id.timeTv);
            nameView = itemView.findViewById(R.id.nameTv);
            profileImageView = itemView.findViewById(R.id.user_profile_pic);
            friendsRecycler = itemView.findViewById(R.id.friendRecyclerView);
            memoryButton = itemView.findViewById(R.id.memoryButton);
            moreOptionsLayout = itemView.findViewById(R.id.more_five_option_button);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            mainLayout = itemView.findViewById(R.id.main_layout);
            coverImage = itemView.findViewById(R.id.hangout_cover);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            likeIcon = itemView.findViewById(R.id.likeIv);
            likesView = itemView.findViewById(R.id.likesTv);
            viewAllCommentButton = itemView.findViewById(R.id.viewAllCommentButton);
            memoriesIcon = itemView.findViewById(R.id.memories);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            flightHighRecycler = itemView.findViewById(R.id.fligh_highRecyclerView);
            latestCommentedRecycler = itemView.findViewById(R.id.LatestCommentedRecyclerView);

            // The memory button and the title both open HangoutMemoryActivity. Here the id is put
            // under "hangout_id" as the value the bean returns, not turned into a string with ""
            // as the comment extras are.
            memoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, HangoutMemoryActivity.class);
                    intent.putExtra("hangout_id", hangouts.get(getAdapterPosition()).getId());
                    context.startActivity(intent);
                }
            });
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, HangoutMemoryActivity.class);
                    intent.putExtra("hangout_id", hangouts.get(getAdapterPosition()).getId());
                    context.startActivity(intent);

                }
            });
            // A long press opens the delete confirmation for this post, and returns true so the
            // press is consumed and no click follows it.
            mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    confirmDialog(String.valueOf(hangouts.get(getAdapterPosition()).getId()),getAdapterPosition());
                    return true;
                }
            });
            moreOptionsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tagged users are collected again from the current post instead of reused
                    // from the bind, and the sheet opens only when there is at least one.
                    if (hangouts.get(getAdapterPosition()).getTagsList()!=null){
                        ArrayList<UserBean> userBeans = new ArrayList<>();

                        for (int j=0;j<hangouts.get(getAdapterPosition()).getTagsList().size();j++){
                            userBeans.add(hangouts.get(getAdapterPosition()).getTagsList().get(j).getUserBean());
                        }
                        if (userBeans.size()>0){
                            // The sheet layout is inflated with no parent because the dialog
                            // supplies the container through setContentView. Its RecyclerView is
                            // found on sheetView, so the lookup does not depend on the dialog
                            // having been shown.
                            View sheetView= LayoutInflater.from(context).inflate(R.layout.user_list_layout,null);
                            bottomSheetDialog = new BottomSheetDialog(context,R.style.BottomSheetDialogThemeTrip );
                            bottomSheetDialog.setContentView(sheetView);
                            // BottomSheetHelper gets the sheet's design_bottom_sheet frame, false
                            // and STATE_EXPANDED before the dialog is shown.
                            BottomSheetHelper.configure((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet), false, BottomSheetBehavior.STATE_EXPANDED);
                            bottomSheetDialog.show();
                            RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);

                            HangoutTagedUserListAdapter userListAdapter = new HangoutTagedUserListAdapter(userBeans,context);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,RecyclerView.VERTICAL,false);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(userListAdapter);
                        }

                    }
                }
            });

        }
    }



    /**
     * Builds and shows a full-screen yes/no dialog. The delete request is sent only on yes, and
     * the id and position are fixed when the dialog is built.
     */
    public void confirmDialog(String hangout_id, int position){
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.hangout_deletedialog);
        ImageView yesButton = dialog.findViewById(R.id.yes);
        ImageView noButton = dialog.findViewById(R.id.no);



        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress dialog is shown before the request is queued. Closing it is left to
                // the response and error listeners, which receive this adapter.
                MyUtils.showProgressDialog(context, false);
                // The post id is placed inside the delete URL path. The success listener gets the
                // position so it can act on that row of the list.
                Request<String> rmvHangoutRequest = new AuthenticatedStringRequest(
                        "https://www.journeys.example/api/hangout/"+hangout_id+"/delete",
                        new HangoutRemoveResponseListener(HangoutAdapter.this, position), new HangoutErrorListener2(HangoutAdapter.this));
                // 30000 ms timeout, with Volley's default retry count and backoff multiplier;
                // sendLikeRequest uses the same policy.
                rmvHangoutRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MyApplication.mRequestQue.add(rmvHangoutRequest);

                // The confirmation closes as soon as the request is queued, without waiting for
                // the server to answer.
                dialog.dismiss();
            }
        });

        // The no button cancels the dialog and sends no request.
        noButton.setOnClickListener(new DialogCancelListener(dialog));

        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        dialog.show();
        // The window size is set after show(), making the dialog fill the screen over the
        // translucent background set above.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * The action string lpd is sent with the request and given to the listener as well, so the
     * reply is handled as the same action; the id must already be an int, so callers parse it
     * first.
     */
    public static void sendLikeRequest(HangoutAdapter hangoutAdapter, int like_position, int id, String lpd) {
        Request<String> req = new HangoutLikeRequest2(new HangoutLikeListener(hangoutAdapter, lpd, like_position),
                new HangoutErrorListener(hangoutAdapter), id, lpd);

        req.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Requests go on the single queue held by MyApplication, which must be set up before any
        // like is tapped.
        MyApplication.mRequestQue.add(req);
    }


}
