/*
 * Binds a list of ping posts to RecyclerView rows and connects each row's actions to Volley
 * requests on the app-wide request queue. A bound row shows the message, location, author, counts,
 * the tagged description and two nested user lists. Its buttons open the comments screen, toggle a
 * like through sendLikeRequest, or open a bottom sheet of likers. That sheet pages through results
 * with loadLikes, which appends into a list shared with LikesResponseListener and the sheet's
 * adapter, and it counts pages in the adapter-wide pageNumber. A long press on a row owned by the
 * stored user id opens confirmDialog, which sends the delete request with that row's position.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.CommentsActivityMessage;
import com.fenlazo.dralevio.Adapter.FlighHighUserListAdapter;
import com.fenlazo.dralevio.Adapter.LatestCommentUserAdapter;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.HelloWorldBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.PostDesTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.callbacks.RecyclerViewHelper;
import app.network3.AuthStringGetRequest;
import app.network3.LikeErrorListener;
import app.network3.LikePingResponseListener;
import app.network3.PingLikeUnlikeRequest;
import app.network3.PlanDeleteSuccessListener;
import app.network3.PlanErrorListener;

public class HelloWorldAdapter extends RecyclerView.Adapter<HelloWorldAdapter.ItemViewHolder> {

    /**
     * Used to inflate rows, load images, build dialogs and start activities from the click
     * handlers.
     */
    public final Context context;
    public List<HelloWorldBean> items;
    /**
     * Created once per adapter and passed to every like and unlike analytics event.
     */
    public FirebaseAnalytics analytics;
    /**
     * Likes page counter shared by every bottom sheet this adapter opens: showBottonSheetPing
     * resets it to 1 and that sheet's scroll listener increments it.
     */
    public int pageNumber = 1;

    public HelloWorldAdapter(Context context, List<HelloWorldBean> items) {
        this.context = context;
        this.items = items;
        analytics=FirebaseAnalytics.getInstance(context);
    }

    /**
     * This method sends a like or unlike request to the server
     *
     * @param like_id       id of the ping to like or unlike
     * @param tripPingState string that represents like and unlike
     */
    public static void sendLikeRequest(HelloWorldAdapter adapter, int position, int like_id, String tripPingState) {
        // The response listener receives the adapter, the state and the row position so it can act
        // on the server's answer; the error listener only gets the adapter.
        Request<String> getRequest = new PingLikeUnlikeRequest(new LikePingResponseListener(adapter, tripPingState, position),
                new LikeErrorListener(adapter), like_id, tripPingState);
        // Volley timeout of 30000 ms with one retry; with a backoff multiplier of 1.0 the retry's
        // timeout grows to 30000 + 30000 = 60000 ms.
        getRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(getRequest);
    }

    /**
     * This method loads the likes to the bottom sheet
     *
     * @param context        current context of caller activity or fragment
     * @param tripId         id of the post whose likes are loaded
     * @param progressBar    progress bar
     * @param list           list of users who liked the post
     * @param likesAdapter   likes adapter to update the users in the bottom sheet
     * @param tv_noDataFound text view that states that no likes were found
     * @param pageNumber     page number to request from the server
     * @param ping_mode      string that contains ping, muse, hangout or hangout_memory
     */
    public final void loadLikes(Context context, String tripId, ProgressBar progressBar, List<UserBean> list, TextView tv_noDataFound, int pageNumber, UserLikesListAdapter likesAdapter, String ping_mode) {

        MyUtils.checkConnection(context);
        // The progress bar stays visible until LikesResponseListener or LikesErrorListener hides
        // it.
        progressBar.setVisibility(View.VISIBLE);
        Request<String> request = null;
        String ping_url = "";
        // Mode matching ignores case, and only these four modes choose an endpoint; any other mode
        // leaves the base empty.
        if (ping_mode.equalsIgnoreCase("ping")) {
            ping_url = "https://www.journeys.example/api/user/get-ping-likes";
        } else if (ping_mode.equalsIgnoreCase("muse")) {
            ping_url = "https://www.journeys.example/api/muse/get-muse-likes";
        } else if (ping_mode.equalsIgnoreCase("hangout")) {
            ping_url = "https://www.journeys.example/api/hangout/get-hangout-likes";
        } else if (ping_mode.equalsIgnoreCase("hangout_memory")) {
            ping_url = "https://www.journeys.example/api/hangout/memory/get-hangoutmemory-likes";
        }
        // For post 42 on page 2 the URL is the chosen endpoint followed by /42?page=2. The
        // listener appends the parsed users to list, the same list likesAdapter displays.
        request = new AuthStringRequest(ping_url + "/" + tripId + "?page=" + pageNumber, new LikesResponseListener(progressBar, tv_noDataFound, list, likesAdapter), new LikesErrorListener(context, progressBar));

        // Same 30 s timeout and single retry as the like request.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        MyApplication.mRequestQue.add(request);
    }

    public void confirmDialog(String planId, final int pos) {
        final Dialog mydialog = new Dialog(context);
        mydialog.setContentView(R.layout.memory_deletedialog);
        ImageView yes = mydialog
                .findViewById(R.id.yes);
        ImageView no = mydialog
                .findViewById(R.id.no);
        TextView text = mydialog.findViewById(R.id.dia_txt);
        text.setText("Are you sure you want to delete this Ping ?");

        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The confirmation dialog closes before the progress dialog opens and the delete
                // request is queued.
                mydialog.dismiss();

                MyUtils.showProgressDialog(context, false);
                Request<String> request = null;
                // The success listener gets this adapter and the long-pressed position so it can
                // act on that row; failures go to PlanErrorListener.
                request = new AuthStringGetRequest("https://www.journeys.example/api/user/ping-delete/" + planId,
                        new PlanDeleteSuccessListener(HelloWorldAdapter.this, pos), new PlanErrorListener(HelloWorldAdapter.this));
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(request);

            }
        });
        // Declining only cancels the dialog and sends no request.
        no.setOnClickListener(new CancelDialogListener(mydialog));

        mydialog.getWindow().setBackgroundDrawableResource(
                R.color.blacktrans);
        mydialog.show();
        // The window is sized to fill the screen after show(), over the background set above.
        mydialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

    }

    // Fill the TextView Logics
    public void setPostDescription(PostDesTextView textView, int position, ArrayList<HangoutTags> tagsList, Context context) {

        // A null or empty message skips the whole block, including the tag listener.
        if (items.get(position).getMessage() != null && items.get(position).getMessage().length() >= 1) {
            // The message and the tag list go to the view together. The click listener built from
            // the same list resolves a tapped user id back to its tag.
            textView.displayFulltext(items.get(position).getMessage(), tagsList);
            textView.setTag(position);
            textView.setCustomEventListener(new FriendTagClickListener(tagsList, context));
        }

    }


    public void showBottonSheetPing(Context mContext, String trip_id, String ping_mode) {

        // Each new sheet starts from page 1, because pageNumber is an adapter field that an
        // earlier sheet may have advanced.
        pageNumber = 1;

        View view = LayoutInflater.from(mContext).inflate(R.layout.trip_memory_likes_layout, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialogThemeTrip);
        bottomSheetDialog.setContentView(view);

        // design_bottom_sheet is the Material library's container inside BottomSheetDialog; its
        // behavior is expanded straight away.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet));

        bottomSheetBehavior.setSkipCollapsed(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        bottomSheetDialog.show();
        RecyclerView list1 = view.findViewById(R.id.recyclerView);
        ProgressBar progressBar=view.findViewById(R.id.progressBar);
        TextView noDataFound=view.findViewById(R.id.noDataTv);
        // A new list for each sheet, shared by the likes adapter and every LikesResponseListener
        // this sheet creates, so each page is appended to it.
        List<UserBean> likesUserList = new ArrayList<>();
        UserLikesListAdapter likesAdapter = new UserLikesListAdapter(likesUserList, mContext);
        RecyclerViewHelper.setupRecyclerView(mContext,1,true,list1,likesAdapter);
        // Page 1 is requested as soon as the sheet is shown.
        loadLikes(mContext,trip_id,progressBar,likesUserList,noDataFound,pageNumber,likesAdapter,ping_mode);
        list1.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at -1 so the first time the last row shows, the check always differs from the
            // list size.
            private int lastRequestedSize = -1;

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {

                // An onScrolled call made while the last item is displayed advances the page and
                // requests it, once per list size.
                if(MyUtils.isLastItemDisplaying(recyclerView) && likesUserList.size() != lastRequestedSize){
                    // For example, page 1 brings 10 users: reaching the end records 10 and asks
                    // for page 2. More scrolling while the size is still 10 sends nothing. If page
                    // 2 is empty the size stays 10 and paging stops; if it adds 10, reaching the
                    // end at 20 asks for page 3.
                    lastRequestedSize = likesUserList.size();
                    pageNumber++;
                    loadLikes(mContext,trip_id,progressBar,likesUserList,noDataFound,pageNumber,likesAdapter,ping_mode);
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // The click handlers below capture both this item and the bound position.
        HelloWorldBean item = items.get(position);
        holder.message.setText(item.getMessage());

        // show the location; check-in pings prefix it with "is at "
        if (item.getType() != null && !item.getType().equals("null")) {
            // The type check ignores case and treats the literal string "null" like a missing
            // type. LinkMovementMethod lets any clickable spans in the check-in text respond to
            // taps.
            if (item.getType().equalsIgnoreCase("checkin")) {
                holder.location.setMovementMethod(LinkMovementMethod.getInstance());
                holder.location.setText(MyUtils.GetSpannableString(context, "is at ", item.getLocation()), TextView.BufferType.SPANNABLE);
            } else {
                holder.location.setText(item.getLocation());
            }
        } else {
            holder.location.setText(item.getLocation());
        }


        // user name on main ping
        try {
            // The name and picture lookups are each wrapped, so a failure while reading the user
            // skips only that part of the row.
            if (item.getUserBean() != null && item.getUserBean().getName() != null) {
                holder.name.setText(item.getUserBean().getName() + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Profile pic on main ping
        try {
            if (item.getUserBean() != null) {
                // The stored picture path is appended to the site root. The placeholder shows
                // while Glide loads, and also when the post has no user.
                Glide.with(context).load("https://www.journeys.example/" + item.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(holder.profilePic);
            } else {
                holder.profilePic.setImageResource(R.drawable.ic_no_profile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The comment box avatar is always the signed-in user's stored profile image, not the post
        // author's.
        Glide.with(context)
                .load("https://www.journeys.example/"+MyApplication.sharedPreferences.getKey("profile_img")).placeholder(R.drawable.ic_no_profile)
                .into(holder.commentProfile);
        // fly high count on main ping
        holder.likesText.setText(("Fly High ") + items.get(position).getLike_count() + "");

        // Comment Count on main ping
        holder.viewAllButton.setText(("View All ") + items.get(position).getComment_count() + "");


        // FriendsTag bean

        try{
            // A missing or empty tag list is replaced by an empty one, so the description is still
            // filled in.
            if(item.getTagsList()!=null&&item.getTagsList().size()>0){
                setPostDescription(holder.description,position,(ArrayList<HangoutTags>) item.getTagsList(),context);
            }else{
                ArrayList<HangoutTags> tags=new ArrayList();
                setPostDescription(holder.description,position,tags,context);
            }
        }catch(Exception e){
            // On any error, such as the cast failing because the list is not an ArrayList, the
            // description is set again with an empty tag list.
            e.printStackTrace();
            ArrayList<HangoutTags> tags=new ArrayList();
            setPostDescription(holder.description,position,tags,context); // crash handelling again if arraylist is not initiated right
        }


        // Open Comments section for current ping
        holder.viewAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).getId();
                // The post id and type go to the comments screen as strings; a null type arrives
                // as the text "null".
                Intent intent = new Intent(context, CommentsActivityMessage.class);
                intent.putExtra("comment_id", "" + items.get(position).getId());
                intent.putExtra("type", "" + item.getType());
                context.startActivity(intent);
            }
        });

        // Open Comments section to add a review for a ping
        holder.commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).getId();
                Intent intent = new Intent(context, CommentsActivityMessage.class);
                // Same extras as View All, so both entry points open the comments screen for the
                // same post.
                intent.putExtra("comment_id", "" + items.get(position).getId());
                intent.putExtra("type", "" + item.getType());
                context.startActivity(intent);

            }
        });

        // Like Unlike the pings

        if (Integer.parseInt(items.get(position).getLike_count()) == 1) {
            holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
        } else {
            holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
        }


        // Add comment prompt for question and general Ping
        if (item.getType() != null && !item.getType().equals("null")) {
            // Question pings ask for an answer; every other type, a missing type and the string
            // "null" get the generic prompt.
            if (item.getType().equalsIgnoreCase("question")) {
                holder.addComment.setText("Answer this question");
            } else {
                holder.addComment.setText("Add comment...");
            }
        } else {
            holder.addComment.setText("Add comment...");
        }

        // fly high list show
        try {
            // A new horizontal adapter and layout manager are set on every bind; the list is
            // hidden when there are no users.
            if (item.getUserBeanNewUserList() != null && item.getUserBeanNewUserList().size() > 0) {
                holder.flighHighList.setVisibility(View.VISIBLE);
                FlighHighUserListAdapter flighHighAdapter = new FlighHighUserListAdapter(context, item.getUserBeanNewUserList());
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
                layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder.flighHighList.setLayoutManager(layoutManager1);
                holder.flighHighList.setAdapter(flighHighAdapter);
                flighHighAdapter.notifyDataSetChanged();
            } else {
                holder.flighHighList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // latest Commented user
        try {
            // Same pattern as the list above, laid out vertically.
            if (item.getLatestCommentedUserList() != null && item.getLatestCommentedUserList().size() > 0) {
                holder.latestCommentList.setVisibility(View.VISIBLE);
                LatestCommentUserAdapter flighHighAdapter = new LatestCommentUserAdapter(context, item.getLatestCommentedUserList());
                LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                holder.latestCommentList.setLayoutManager(layoutManager1);
                holder.latestCommentList.setAdapter(flighHighAdapter);
                flighHighAdapter.notifyDataSetChanged();
            } else {
                holder.latestCommentList.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Likes count Show
        holder.likesText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // show like user list to press

                item.getId();
                // The likes sheet opened from a row always uses the ping endpoint.
                showBottonSheetPing(context, "" + item.getId(), "ping");


            }
        });

        // Like Icon Onclick
        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Owner name and id default to empty strings when the post has no user bean. They
                // are used only for the analytics event.
                int likeCount = Integer.parseInt(items.get(position).getLike_count());
                String ownerName="";
                String ownerId="";
                try {
                    if (items.get(position).getUserBean() != null) {
                        ownerName="" + items.get(position).getUserBean().getName();
                        ownerId="" +items.get(position).getUserBean().getId();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                if (likeCount == 1) {
                    // already like send the Unlike request
                    MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics,"unlike_ping","Ping_Post",items.get(position).getId()+"",ownerName,ownerId);
                    // The request carries holder.getAdapterPosition() so the response listener can
                    // find the row. The icon switches right away, before the server answers.
                    sendLikeRequest(HelloWorldAdapter.this, holder.getAdapterPosition(), Integer.parseInt(items.get(position).getId()), "unlike_ping");
                    holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));

                } else {
                    // Not liked like the ping
                    MyUtils.FirebaseAnalyticsActionventLikeUnlike(analytics,"like_ping","Ping_Post",items.get(position).getId()+"",ownerName,ownerId);
                    sendLikeRequest(HelloWorldAdapter.this, holder.getAdapterPosition(), Integer.parseInt(items.get(position).getId()), "like_ping");
                    holder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                }

            }
        });






    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.hello_world_new_item_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Inner class so the long-press handler can read items and call confirmDialog.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView profilePic, likeIcon;
        public TextView name, message, location, likesText, addComment;
        public CircularImageView commentProfile;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout;
        public RecyclerView flighHighList;
        public PostDesTextView description;
        public RecyclerView latestCommentList;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            profilePic = itemView.findViewById(R.id.user_profile_pic);
            name = itemView.findViewById(R.id.nameTv);
            message = itemView.findViewById(R.id.messageTv);
            addComment = itemView.findViewById(R.id.tvAddComment);
            location = itemView.findViewById(R.id.locationTv);
            likeIcon = itemView.findViewById(R.id.likeIv);
            likesText = itemView.findViewById(R.id.likesTv);
            commentProfile = itemView.findViewById(R.id.commentProfileIv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            flighHighList = itemView.findViewById(R.id.fligh_highRecyclerView);
            description=itemView.findViewById(R.id.postdescriptionTextview);
            latestCommentList=itemView.findViewById(R.id.LatestCommentedRecyclerView);


            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only posts whose user_id equals the stored user id open the delete dialog.
                    // Returning true consumes the long press either way.
                    if (items.get(getAdapterPosition()).getUser_id().equals(MyApplication.sharedPreferences.getKey("id"))) {
                        confirmDialog(String.valueOf(items.get(getAdapterPosition()).getId()), getAdapterPosition());
                    }
                    return true;
                }
            });

        }
    }

}
