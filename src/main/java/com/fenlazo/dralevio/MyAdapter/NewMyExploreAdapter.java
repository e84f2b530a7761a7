/*
 * Feeds a RecyclerView with a mixed list of FriendFragmentBean items, each holding a trip or a
 * trip memory. getItemViewType maps each item to a code that onCreateViewHolder turns into one of
 * five holder layouts. onBindViewHolder recomputes the same code to cast the holder and fill it.
 * The holders' loadLikes methods queue paged likes requests on MyApplication.mRequestQue, whose
 * listeners append into a list shown in a bottom sheet. The static send methods queue like or
 * unlike requests with the same 30-second timeout. The items list is held by reference, so
 * removeAt and the caller share one list.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.RecyclerViewHelper;
import app.network3.ExploreErrorListener3;
import app.network3.ExploreTripLikeRequest;
import app.network3.MemoryLikeUnlikeRequest;
import app.network3.TripExploreErrorListener;
import app.network3.TripLikeResponseListener2;
import app.network3.TripLikeSuccessListener;
import helpers.BottomSheetHelper;
import app.network.ProfilePicLoader;
import app.network.TripMemoryBinder;
import app.network.TripMemoryIdAppender;
import app.network.TripMemoryIntentBinder;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenlazo.dralevio.Activity.CommentsActivityMemory;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Adapter.SliderAdapterExample;
import com.fenlazo.dralevio.Adapter.TaggedPeopleAdapter;
import com.fenlazo.dralevio.Adapter.UserLikesListAdapter;
import com.fenlazo.dralevio.Bean.FriendFragmentBean;
import com.fenlazo.dralevio.Bean.TripBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.BottomSheetFragment.MemoryOptionsFragment;
import com.fenlazo.dralevio.Model.TripMemoryBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import org.jetbrains.annotations.NotNull;

public class NewMyExploreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read by getItemViewType, onBindViewHolder, getItemCount and the click listeners at click
     * time; removeAt mutates it in place.
     */
    public final List<FriendFragmentBean> items;

    public final Context context;
    public BottomSheetDialog bottomSheet;
    public NewMyExploreAdapter( Context context, List<FriendFragmentBean> items) {
        this.context=context;
        this.items=items;
    }

    /**
     * Codes: 1 for a trip whose type is not "unspecified", 5 for an unspecified trip, 2, 3 or 4
     * for an image, video or audio memory, and 0 otherwise. A trip takes priority when an item
     * holds both a trip and a memory.
     */
    @Override
    public int getItemViewType(int position) {
        TripBean tripBean = items.get(position).getTripBean();
        if (tripBean != null) {
            // equalsIgnoreCase means "Unspecified" or "UNSPECIFIED" also yield 5.
            if (items.get(position).getTripBean().getType().equalsIgnoreCase("unspecified")) {
                return 5;
            }
            else{
                return 1;
            }

        } else {
            TripMemoryBean memoryBean = items.get(position).getTripMemoryBean();
            // A memory with a null document list falls through to code 0 and gets an empty
            // placeholder row.
            if (memoryBean != null && items.get(position).getTripMemoryBean().getMemoryDocBeanList() != null) {
                // Only the first document's file_type decides the layout, even when a memory mixes
                // several files.
                String fileType = items.get(position).getTripMemoryBean().getMemoryDocBeanList().get(0).getFile_type();
                // Stays -1 unless one of the exact matches below succeeds, which sends the switch
                // to its default of 0.
                byte typeIndex = -1;
                int hash = fileType.hashCode();
                // Each hash comparison is confirmed with equals, so only the exact lowercase
                // strings "a", "i" and "v" match; "V" or "img" gives 0.
                if (hash != 97) {
                    if (hash != 105) {
                        if (hash == 118 && fileType.equals("v")) {
                            typeIndex = 2;
                        }
                    } else if (fileType.equals("i")) {
                        typeIndex = 1;
                    }
                } else if (fileType.equals("a")) {
                    typeIndex = 0;
                }

                // Example: a first document with file_type "v" sets typeIndex 2, which returns 3
                // and later builds a VideoViewHolder.
                switch (typeIndex) {
                    case 0:
                        return 4;

                    case 1:
                        return 2;

                    case 2:
                        return 3;

                    default:
                        return 0;
                }
            }
            return 0;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType==1){
            return new TripViewHolder(LayoutInflater.from(context).inflate(R.layout.friends_newsfeed_item_layout,parent,false));

        }
        else if (viewType==5){

            return new NewUnspecifiedViewHolder(LayoutInflater.from(context).inflate(R.layout.unspecified_trip,parent,false));

        }

        else if (viewType == 2) {
            return new ImagesViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_images_layout, parent, false));

        }
        else if(viewType==3){
            return new VideoViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_video_layout,parent,false));
        }
        else if(viewType==4){
            return new AudioViewHolder(LayoutInflater.from(context).inflate(R.layout.memory_audio_layout,parent,false));
        }

        // Code 0 or any unknown code gets a bare View; RecyclerView.ViewHolder is abstract, hence
        // the empty anonymous subclass.
        return new RecyclerView.ViewHolder(new View(context)) {};

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
       FriendFragmentBean friendBean=items.get(position);


       // Code 0 matches no branch, so the placeholder row is never bound.
       if (getItemViewType(position)==1){
            if (friendBean.getTripBean()!=null) {
                // Keeps this holder out of the recycled pool, so it is not reused for another item
                // with the listeners and views bound here.
                holder.setIsRecyclable(false);
                TripViewHolder viewHolder = (TripViewHolder) holder;

                TripBean tripBean = friendBean.getTripBean();
                // These three listeners are attached before the try, so a failure in the binding
                // below leaves them set.
                viewHolder.tripStoryButton.setOnClickListener(new AllStoriesClickListener3(viewHolder, tripBean));
                viewHolder.timelineButton.setOnClickListener(new OpenTripTimelineClickListener(viewHolder, tripBean));
                viewHolder.optionsButton.setOnClickListener(new TripBottomSheetClickListener3(viewHolder, tripBean));
                // Any exception, for example Integer.parseInt on a non-numeric like count, stops
                // binding at that point with nothing logged; views set before it keep their new
                // values.
                try {
                    if (tripBean != null) {

                        // The literal text "null" is treated the same as a missing title.
                        if (tripBean.getTitle()!=null && !tripBean.getTitle().equals("null")) {
                            viewHolder.titleText2.setText(tripBean.getTitle());

                        }
                        // Only start_time is compared with "null" and only end_time is
                        // null-checked. The label is the two MyUtils.getDate results joined by " -
                        // ".
                        if (!tripBean.getStart_time().equals("null")&& tripBean.getEnd_time()!=null) {
                            viewHolder.dateTimelineText.setText(MyUtils.getDate(tripBean.getStart_time()) + " - " + MyUtils.getDate(tripBean.getEnd_time()));

                        }
                        // Both name views and their profile click listeners depend on the user
                        // bean; without it they keep the layout's text.
                        if (tripBean.getUserBean()!=null){

                            viewHolder.titleText.setText(tripBean.getUserBean().getName());
                            viewHolder.nameText.setText(tripBean.getUserBean().getName());
                            viewHolder.titleText.setOnClickListener(new ExploreProfileClickListener(viewHolder, tripBean));
                            viewHolder.nameText.setOnClickListener(new OpenFriendProfileClickListener2(viewHolder, tripBean));
                        }
                        // Route label, e.g. start "Paris" and end "Rome" give "Paris TO Rome".
                        viewHolder.locationNameText.setText(tripBean.getStart_location() + " TO " + tripBean.getEnd_location());
                        viewHolder.timeText.setText(MyUtils.convertTripDateTime(tripBean.getStart_time()));
                        // Label text is built by concatenation, e.g. a comment count of 12 gives
                        // "View All 12" and a fligh_high count of 3 gives "Fligh High 3".
                        viewHolder.viewAllButton.setText("View All " + tripBean.getComment_count() + "");
                        viewHolder.likesText.setText("Fligh High " + tripBean.getFligh_high_count() + "");

                        viewHolder.likesText.setOnClickListener(new TripLikesOpenListener(viewHolder, tripBean));


                        // A parsed value of 1 selects R.drawable.flyhen and any other number
                        // R.drawable.flyhblc; non-numeric text throws into the catch.
                        if (Integer.parseInt(tripBean.getIs_liked_count()) == 1) {
                            viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));

                        } else {
                            viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                        }
                        // The tagged strip is a horizontal RecyclerView with a fresh
                        // TaggedPeopleAdapter on every bind.
                        if (tripBean.getTaggedPeoplesBeansList() != null) {
                            viewHolder.taggedPeopleRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                            viewHolder.taggedPeopleRecyclerView.setAdapter(new TaggedPeopleAdapter(context, tripBean.getTaggedPeoplesModels()));

                            // At five or more tagged people the label shows the count beyond five:
                            // 7 people gives "2+", exactly 5 gives "0+". This path leaves
                            // moreUsersButton's visibility unchanged.
                            if (tripBean.getTaggedPeoplesModels().size()>=5){
                                int taggedTextCount=tripBean.getTaggedPeoplesModels().size()-5;
                                viewHolder.moreTaggedText.setText(taggedTextCount+"+");

                            }else {
                                // Under five, the plain count is shown, e.g. 3 gives "3", and the
                                // more-users button is made visible.
                                int taggedTextCount= tripBean.getTaggedPeoplesModels().size();
                                viewHolder.moreTaggedText.setText(""+taggedTextCount);
                                viewHolder.moreUsersButton.setVisibility(View.VISIBLE);


                            }

                        } else {
                            // With no tagged list the more-users button is hidden, and the count
                            // label keeps its previous text.
                            viewHolder.moreUsersButton.setVisibility(View.GONE);
                        }
                        if (tripBean.getUserBean() != null) {
                            // The same profile picture path, prefixed with the site's base
                            // address, is loaded into three avatars. Each shows ic_no_profile
                            // while loading.
                            Glide.with(context).load("https://www.travelfeed.example/" + tripBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(viewHolder.userImage);
                            Glide.with(context).load("https://www.travelfeed.example/" + tripBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(viewHolder.commentProfileImage);
                            Glide.with(context).load("https://www.travelfeed.example/" + tripBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(viewHolder.profileImage);
                        }

                        // The cover path is prefixed the same way and uses ic_no_image as its
                        // placeholder.
                        Glide.with(context).load("https://www.travelfeed.example/" + tripBean.getCover_img()).placeholder(R.drawable.ic_no_image).into(viewHolder.coverImage);

                        // These listeners are attached last, so an exception earlier in the try
                        // leaves the previous listeners (or none) on these views.
                        viewHolder.commentLayout.setOnClickListener(new OpenTripCommentsClickListener2(viewHolder, tripBean));
                        viewHolder.viewAllButton.setOnClickListener(new TripCommentOpenListener2(viewHolder, tripBean));
                        viewHolder.likeIcon.setOnClickListener(new LikeTripClickListener3(viewHolder, tripBean));
                        viewHolder.shareLayout.setOnClickListener(new ShareTripClickListener9(viewHolder));
                        viewHolder.moreFiveOptionButton.setOnClickListener(new TaggedUsersClickListener5(viewHolder));


                    }


                } catch (Exception e) {

                }

            }
       }else if(getItemViewType(position)==5){
           if (friendBean.getTripBean()!=null) {
               // Same non-recyclable rule as the trip row, for the unspecified-trip layout.
               holder.setIsRecyclable(false);
               NewUnspecifiedViewHolder viewHolder = (NewUnspecifiedViewHolder) holder;

               TripBean tripBean = friendBean.getTripBean();
               try {
                   if (tripBean !=null) {

                       viewHolder.memoriesText.setOnClickListener(new TripTimelineClickListener2(viewHolder, tripBean));

                       // Every field in this branch is null-checked on its own, so one missing
                       // value only leaves that view at its layout default. Glide here has no
                       // placeholder.
                       if (tripBean.getCover_img() != null) {
                           Glide.with(context).load("https://www.travelfeed.example/" + tripBean.getCover_img()).into(viewHolder.coverImage);
                       }
                       if (tripBean.getUserBean() != null) {
                           Glide.with(context).load("https://www.travelfeed.example/" + tripBean.getUserBean().getProfile_pic()).into(viewHolder.profileImage);
                       }
                       if (tripBean.getTitle() != null) {
                           viewHolder.titleText.setText(tripBean.getTitle());
                       }
                       if (tripBean.getUserBean() != null) {
                           viewHolder.nameText.setText(tripBean.getUserBean().getName());
                       }
                       if (tripBean.getHoliday_location() != null) {
                           viewHolder.locationText.setText("" + tripBean.getHoliday_location());
                       }
                       if (tripBean.getTime() != null) {
                           // The time is concatenated with "" to form a String before
                           // MyUtils.convertChatDateTime formats it.
                           viewHolder.dateTimeText.setText(MyUtils.convertChatDateTime(tripBean.getTime() + ""));
                       }

                       viewHolder.titleText.setOnClickListener(new ExploreFriendProfileClickListener(viewHolder, tripBean));
                       viewHolder.nameText.setOnClickListener(new TripFriendProfileClickListener2(viewHolder, tripBean));

                       viewHolder.shareLayout.setOnClickListener(new ShareExploreTripClickListener(viewHolder));
                       viewHolder.optionsButton.setOnClickListener(new UnspecifiedTripBottomSheetClickListener(viewHolder, tripBean));
                       // Built like the trip row's labels, e.g. "View All 12" and "Fligh High 3".
                       viewHolder.viewAllButton.setText("View All " + tripBean.getComment_count() + "");
                       viewHolder.likesText.setText("Fligh High " + tripBean.getFligh_high_count() + "");

                       viewHolder.likesText.setOnClickListener(new TripBottomSheetClickListener6(viewHolder, tripBean));

                       // Same numeric check as the trip row; text other than an integer throws and
                       // skips the comment, view-all and like listeners below.
                       if (Integer.parseInt(tripBean.getIs_liked_count()) == 1) {
                           viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));

                       } else {
                           viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                       }


                       viewHolder.commentLayout.setOnClickListener(new UnspecifiedCommentClickListener(viewHolder, tripBean));

                       viewHolder.viewAllButton.setOnClickListener(new ExploreCommentClickListener(viewHolder, tripBean));


                       viewHolder.likeIcon.setOnClickListener(new NewExploreLikeClickListener(viewHolder, tripBean));
                   }

               }catch (Exception e){

               }
           }
       }else if (getItemViewType(position) == 2) {
           // Image memories require a user bean; without it the whole row stays unbound apart from
           // being made non-recyclable.
           if (friendBean.getTripMemoryBean() != null) {
               holder.setIsRecyclable(false);
               ImagesViewHolder viewHolder = (ImagesViewHolder) holder;

               TripMemoryBean tripMemoryBean = friendBean.getTripMemoryBean();
               try {
                   if (tripMemoryBean != null) {
                       if (tripMemoryBean.getUserBean()!=null) {

                           // Both ids are parsed as integers before comparing, so "07" and "7"
                           // count as the same user. Only the memory's owner sees the options
                           // button.
                           if (Integer.parseInt(tripMemoryBean.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                               viewHolder.optionsButton.setVisibility(View.GONE);
                           } else {
                               viewHolder.optionsButton.setVisibility(View.VISIBLE);

                           }
                           // The listener is attached even when the button is hidden, so it
                           // applies once the same holder becomes visible for an owner.
                           viewHolder.optionsButton.setOnClickListener(new MemoryOptionsClickListener7(viewHolder));
                           // One slider entry per document: each file path is prefixed with the
                           // base address in document order, e.g. three documents give three
                           // slides.
                           ArrayList<String> listImages = new ArrayList<>();
                           for (int i = 0; i < tripMemoryBean.getMemoryDocBeanList().size(); i++) {
                               String imageUrl = "https://www.travelfeed.example/" + tripMemoryBean.getMemoryDocBeanList().get(i).getFile();
                               listImages.add(imageUrl);

                           }

                           // A new SliderAdapterExample is created on every bind, replacing any
                           // earlier one on this slider.
                           SliderAdapterExample sliderAdapterExample = new SliderAdapterExample(context, listImages);
                           viewHolder.sliderView.setSliderAdapter(sliderAdapterExample);
                           viewHolder.sliderView.setIndicatorAnimation(IndicatorAnimations.WORM);
                           viewHolder.sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                           viewHolder.sliderView.setAutoCycleDirection(2);
                           viewHolder.sliderView.setIndicatorSelectedColor(Color.WHITE);
                           viewHolder.sliderView.setIndicatorUnselectedColor(Color.GRAY);
                           if (tripMemoryBean.getUserBean() != null) {
                               Glide.with(context).load("https://www.travelfeed.example/" + tripMemoryBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(viewHolder.profileImage);
                               Glide.with(context).load("https://www.travelfeed.example/" + tripMemoryBean.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(viewHolder.commentProfileImage);
                           }




                           // Location text and its icon are shown or hidden together; the text
                           // "null" counts as absent.
                           if (tripMemoryBean.getLocation() != null && (!tripMemoryBean.getLocation().equals("null"))) {
                               viewHolder.locationText.setVisibility(View.VISIBLE);
                               viewHolder.locationIcon.setVisibility(View.VISIBLE);
                               viewHolder.locationText.setText(tripMemoryBean.getLocation());
                           } else {
                               viewHolder.locationText.setVisibility(View.GONE);
                               viewHolder.locationIcon.setVisibility(View.GONE);

                           }

                           // Post text is hidden when null or the literal "null", otherwise shown
                           // with the value.
                           if (tripMemoryBean.getPost_text() != null && (!tripMemoryBean.getPost_text().equals("null"))) {
                               viewHolder.postText.setVisibility(View.VISIBLE);
                               viewHolder.postText.setText(tripMemoryBean.getPost_text());

                           } else {
                               viewHolder.postText.setVisibility(View.GONE);
                           }


                           // getUserBean was checked non-null above, so only the name itself is
                           // null-checked here.
                           if (tripMemoryBean.getUserBean().getName() != null) {
                               viewHolder.nameText.setText(tripMemoryBean.getUserBean().getName());
                           }

                           viewHolder.nameText.setOnClickListener(new FriendProfileClickListener7(viewHolder, tripMemoryBean));
                           if (tripMemoryBean.getTime() != null) {
                               viewHolder.timeText.setText(MyUtils.convertTripDateTime(tripMemoryBean.getTime()));
                           }
                           viewHolder.viewAllButton.setText("View All " + tripMemoryBean.getComment_count() + "");
                           viewHolder.likesText.setText("Fligh High " + tripMemoryBean.getFligh_high_count() + "");
                           viewHolder.likesText.setOnClickListener(new ExploreTripLikesClickListener(viewHolder, tripMemoryBean));


                           // Unlike the other rows, this compares text, so "01" or " 1" is treated
                           // as not liked.
                           if (tripMemoryBean.getIs_liked_count().equals("1")) {
                               viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));

                           } else {
                               viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                           }

                           // The like, comment, view-all and share listeners are all set here,
                           // after the labels, inside the user-bean check.
                           viewHolder.likeIcon.setOnClickListener(new LikeToggleClickListener3(viewHolder, tripMemoryBean));

                           viewHolder.commentLayout.setOnClickListener(new MemoryCommentOpenListener(viewHolder, tripMemoryBean));

                           viewHolder.viewAllButton.setOnClickListener(new OpenMemoryCommentsClickListener3(viewHolder, tripMemoryBean));

                           viewHolder.shareLayout.setOnClickListener(new ShareImageClickListener(viewHolder));


                       }
                   }
               }catch (Exception e){

               }
           }


       }else if(getItemViewType(position)==3) {
           if (friendBean.getTripMemoryBean() != null) {
               // Video rows get no per-field null checks: a null user bean or time throws inside
               // the try and stops binding there.
               holder.setIsRecyclable(false);
               VideoViewHolder viewHolder = (VideoViewHolder) holder;

               TripMemoryBean videoObj = friendBean.getTripMemoryBean();
                try {
                    if (videoObj != null) {
                        // Same owner test as image rows: the options button is visible only when
                        // the memory's user_id equals the stored "id".
                        if (Integer.parseInt(videoObj.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                            viewHolder.optionsButton.setVisibility(View.GONE);
                        } else {
                            viewHolder.optionsButton.setVisibility(View.VISIBLE);
                        }

                        viewHolder.optionsButton.setOnClickListener(new MemoryOptionsClickListener11(viewHolder));

                        Glide.with(context).load("https://www.travelfeed.example/" + videoObj.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(viewHolder.profileImage);

                        Glide.with(context).load("https://www.travelfeed.example/" + videoObj.getUserBean().getProfile_pic()).placeholder(R.drawable.ic_no_profile).into(viewHolder.commentProfileImage);
                        // Location and post text are written directly, with no "null" filtering as
                        // in the image row.
                        viewHolder.locationText.setText(videoObj.getLocation());
                        viewHolder.postText.setText(videoObj.getPost_text());
                        viewHolder.nameText.setText(videoObj.getUserBean().getName());
                        viewHolder.nameText.setOnClickListener(new NewExploreProfileClickListener(viewHolder, videoObj));
                        viewHolder.timeText.setText(MyUtils.convertTripDateTime(videoObj.getTime()));
                        viewHolder.viewAllButton.setText("View All " + videoObj.getComment_count() + "");
                        viewHolder.likesText.setText("Fligh High " + videoObj.getFligh_high_count() + "");

                        viewHolder.likesText.setOnClickListener(new MemoryLikesClickListener2(viewHolder, videoObj));

                        // Numeric like check as in the trip rows; a non-integer value skips every
                        // listener after this point.
                        if (Integer.parseInt(videoObj.getIs_liked_count()) == 1) {


                            viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));

                        } else {
                            viewHolder.likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                        }


                        viewHolder.likeIcon.setOnClickListener(new VideoLikeClickListener(viewHolder, videoObj));

                        viewHolder.commentLayout.setOnClickListener(new CommentsClickListener(viewHolder, videoObj));

                        viewHolder.viewAllButton.setOnClickListener(new ExploreMemoryCommentClickListener(viewHolder, videoObj));
                        viewHolder.shareLayout.setOnClickListener(new ExploreShareAudioVideoClickListener(viewHolder));
                    }
                }catch (Exception e){

                }

           }
       }else if(getItemViewType(position)==4){
           if (friendBean.getTripMemoryBean() != null) {
               // The audio row is made non-recyclable like the others. Its binding lives in the
               // holder itself.
               holder.setIsRecyclable(false);

               AudioViewHolder audioViewHolder=(AudioViewHolder)holder;


               // bindMemory runs outside any try, so an exception there, such as from its
               // Integer.parseInt calls, is not caught here.
               audioViewHolder.bindMemory(friendBean.getTripMemoryBean());
           }
       }
    }

    /**
     * Holds the views of a trip row. The holder is non-static so listeners can reach the adapter's
     * context and items.
     */
    public final class TripViewHolder extends RecyclerView.ViewHolder{
        /**
         * Explicit reference to the enclosing adapter, reachable from helper classes that receive
         * the holder.
         */
        public final NewMyExploreAdapter adapter = NewMyExploreAdapter.this;
        public CircularImageView userImage;
        public TextView titleText,titleText2;
        public FloatingActionButton optionsButton;
        public ImageView coverImage, tripStoryButton, timelineButton, moreUsersButton;

        public CircularImageView profileImage, commentProfileImage;
        public LinearLayout shareLayout;

        public TextView nameText, locationNameText, timeText, likesText, dateTimelineText,moreTaggedText;
        public MaterialButton viewAllButton;
        /**
         * Current page for this holder's likes paging; requests start from page 1.
         */
        public int page = 1;

        public RelativeLayout commentLayout,moreFiveOptionButton,mainContentLayout;
        public ImageView likeIcon;
        public RecyclerView taggedPeopleRecyclerView;

        public BottomSheetDialog bottomSheet;

        public TripViewHolder(@NonNull View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.userImage);
            titleText = itemView.findViewById(R.id.trip_title);
            titleText2 = itemView.findViewById(R.id.trip_title2);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            coverImage = itemView.findViewById(R.id.coverImage);
            profileImage = itemView.findViewById(R.id.profileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationNameText = itemView.findViewById(R.id.locationTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);

            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);
            tripStoryButton = itemView.findViewById(R.id.trip_story_button);
            timelineButton = itemView.findViewById(R.id.trip_timeline_button);

            AppCompatSeekBar seekBar = itemView.findViewById(R.id.trip_progress_seek_bar);

            taggedPeopleRecyclerView = itemView.findViewById(R.id.tagged_people_recycler_view);
            moreUsersButton = itemView.findViewById(R.id.more_users_news_feed_button);
            // This second assignment replaces the locationTv lookup made earlier in the
            // constructor, so binding writes the route label into this view.
            locationNameText = itemView.findViewById(R.id.news_feed_location_name_text_view);

            shareLayout = itemView.findViewById(R.id.shareLayout);
            moreFiveOptionButton = itemView.findViewById(R.id.more_five_option_button);
            mainContentLayout = itemView.findViewById(R.id.main_content_container);
            moreTaggedText = itemView.findViewById(R.id.more_tagged_feed_text_view);
            dateTimelineText = itemView.findViewById(R.id.date_timeline_text_view);


        }



        /**
         * Shows the loading bar, then queues a GET for one page of trip likes. TripLikesListener2
         * appends to userBeanList and refreshes the adapter. TripLikesErrorListener reports the
         * error and hides the bar.
         */
        public final void loadLikes(Context context, String trip_id, ProgressBar loading,List<UserBean> userBeanList,TextView no_data_Tv, int page, UserLikesListAdapter adapter){
            // Called for its side effect only; the request below is built and queued either way.
            MyUtils.checkConnection(context);
            loading.setVisibility(View.VISIBLE);

            // The trip id and page are appended to the trip-likes path, e.g. id 42 and page 2 end
            // the URL with "/42?page=2".
            TripLikesRequest tripLikesRequest=new TripLikesRequest("https://www.travelfeed.example/api/user/get-trip-likes/"+trip_id+"?page="+page,new TripLikesListener2(loading,no_data_Tv,userBeanList,adapter),new TripLikesErrorListener(context,loading));

            // Thirty-second initial timeout, with Volley's default retry count and backoff
            // multiplier.
            tripLikesRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(tripLikesRequest);


        }
    }

    /**
     * Holds the views of an image memory row, including the SliderView filled in onBindViewHolder.
     */
    public final  class ImagesViewHolder extends RecyclerView.ViewHolder{
        public final NewMyExploreAdapter adapter = NewMyExploreAdapter.this;
        public LinearLayout shareLayout;
        public MaterialButton viewAllButton;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText;
        public FloatingActionButton optionsButton;
        public RelativeLayout commentLayout;
        public SliderView sliderView;
        public ImageView likeIcon,locationIcon;
        public int page = 1;

        public BottomSheetDialog bottomSheet;
        public ImagesViewHolder(@NonNull View itemView) {
            super(itemView);

            sliderView = itemView.findViewById(R.id.sliderView);
            LinearLayout layout = itemView.findViewById(R.id.memoryLayout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);
            shareLayout = itemView.findViewById(R.id.shareLayout);
            // The options button here uses optionsFloatingActionButton, a different id from the
            // trip row's optionsButton.
            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
            locationIcon=itemView.findViewById(R.id.location_icon);
        }

        /**
         * Same shape as the trip holder's loadLikes, but it pages memory likes.
         * ImagesLikesListener and ImagesLikesErrorListener2 handle the reply.
         */
        public final void loadLikes(Context context, String trip_id, ProgressBar loading,List<UserBean> userBeanList,TextView no_data_Tv, int page, UserLikesListAdapter adapter){
            MyUtils.checkConnection(context);
            loading.setVisibility(View.VISIBLE);

            // Despite the parameter name, the id goes into the memory-likes path, e.g. memory 9
            // page 1 ends with "/9?page=1".
            ImagesLikesRequest imagesLikesRequest=new ImagesLikesRequest("https://www.travelfeed.example/api/user/get-memory-likes/"+trip_id+"?page="+page,new ImagesLikesListener(loading,no_data_Tv,userBeanList,adapter),new ImagesLikesErrorListener2(context,loading));

            imagesLikesRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(imagesLikesRequest);
        }

    }

    /**
     * Holds the views of a video memory row.
     */
    public final  class VideoViewHolder extends RecyclerView.ViewHolder{
        public final NewMyExploreAdapter adapter = NewMyExploreAdapter.this;
        public LinearLayout shareLayout;
        public MaterialButton viewAllButton;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText;
        public FloatingActionButton optionsButton;
        public RelativeLayout commentLayout;
        public int page = 1;

        public ImageView likeIcon;

        public BottomSheetDialog bottomSheet;
        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            LinearLayout layout = itemView.findViewById(R.id.memoryLayout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);
            shareLayout = itemView.findViewById(R.id.shareLayout);

            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
        }


        /**
         * Pages memory likes for video rows. VideoLikesListener3 appends to the list and
         * VideoLikesErrorListener hides the bar on failure.
         */
        public final void loadLikes(Context context, String trip_id, ProgressBar loading,List<UserBean> userBeanList,TextView no_data_Tv, int page, UserLikesListAdapter adapter){
            MyUtils.checkConnection(context);
            loading.setVisibility(View.VISIBLE);

            // Same memory-likes path as the image and audio holders, with the same 30-second retry
            // policy below.
            VideoLikesRequest videoLikesRequest=new VideoLikesRequest("https://www.travelfeed.example/api/user/get-memory-likes/"+trip_id+"?page="+page,new VideoLikesListener3(loading,no_data_Tv,userBeanList,adapter),new VideoLikesErrorListener(context,loading));

            videoLikesRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(videoLikesRequest);
        }

    }

    /**
     * Holds an audio memory row and binds it itself through bindMemory. Its likes sheet keeps its
     * state in this holder's page and bottomSheet fields.
     */
    public final  class AudioViewHolder extends RecyclerView.ViewHolder{
        public final NewMyExploreAdapter adapter = NewMyExploreAdapter.this;
        public LinearLayout shareLayout;
        public MaterialButton viewAllButton;
        public CircularImageView profileImage, commentProfileImage;
        public TextView nameText, locationText, postText, timeText, likesText;
        public FloatingActionButton optionsButton;
        public RelativeLayout commentLayout;
        public FloatingActionButton  stopAudioButton, muteAudioButton, repeatAudioButton;

        CircularSeekBar audioProgressSeekBar;

        TextView startTimeTextView, totalTimeTextVIew;

        public ImageView likeIcon;
        public int page = 1;

        public BottomSheetDialog bottomSheet;
        /**
         * The play button is only looked up as a local. Stop, mute and repeat are kept as fields
         * for bindMemory.
         */
        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);

            LinearLayout layout = itemView.findViewById(R.id.memoryLayout);
            profileImage = itemView.findViewById(R.id.profileIv);
            commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            nameText = itemView.findViewById(R.id.nameTv);
            locationText = itemView.findViewById(R.id.locationTv);
            postText = itemView.findViewById(R.id.postTv);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            likeIcon = itemView.findViewById(R.id.likeIv);
            FloatingActionButton playAudioButton = itemView.findViewById(R.id.play_audio_button);
            stopAudioButton = itemView.findViewById(R.id.stop_audio_button);
            muteAudioButton = itemView.findViewById(R.id.mute_audio_button);
            repeatAudioButton = itemView.findViewById(R.id.repeat_audio_button);
            audioProgressSeekBar = itemView.findViewById(R.id.audio_progress_seek_bar);
            startTimeTextView = itemView.findViewById(R.id.start_time_text_view);
            totalTimeTextVIew = itemView.findViewById(R.id.total_time_text_view);

            shareLayout=itemView.findViewById(R.id.shareLayout);

            optionsButton = itemView.findViewById(R.id.optionsFloatingActionButton);
        }


        /**
         * Pages memory likes for the audio sheet. AudioLikesListener3 appends to the list and
         * AudioLikesErrorListener hides the bar.
         */
        public final void loadLikes(Context context, String trip_id, ProgressBar loading,List<UserBean> userBeanList,TextView no_data_Tv, int page, UserLikesListAdapter adapter){
            MyUtils.checkConnection(context);
            loading.setVisibility(View.VISIBLE);
            AudioLikesRequest audioLikesRequest=new AudioLikesRequest("https://www.travelfeed.example/api/user/get-memory-likes/"+trip_id+"?page="+page,new AudioLikesListener3(loading,no_data_Tv,userBeanList,adapter),new AudioLikesErrorListener(context,loading));

            audioLikesRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(audioLikesRequest);
        }



        /**
         * Binds one audio memory to this holder's views and attaches every click handler. Handlers
         * read the bean captured here, except options and share, which look up items by the
         * current adapter position.
         */
        public final void bindMemory(TripMemoryBean memoryBean) {


                // A null memory leaves every view and listener as it was.
                if (memoryBean != null) {

                    // Owner check as in the other memory rows: ids are parsed as integers, and a
                    // non-numeric id throws out of bindMemory.
                    if (Integer.parseInt(memoryBean.getUser_id()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
                        optionsButton.setVisibility(View.GONE);
                    } else {
                        optionsButton.setVisibility(View.VISIBLE);
                    }

                    optionsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The item is looked up by the holder's position at click time, not
                            // from memoryBean. The fragment receives that id as text, the
                            // position, and "a", the same file-type code that routes items to this
                            // holder.
                            MemoryOptionsFragment optionsFragment = new MemoryOptionsFragment(items.get(getAdapterPosition()).getTripMemoryBean().getId() + "", getAdapterPosition(), "a");
                            // The adapter's context must be a HomeActivity; any other context
                            // makes this cast throw when the button is tapped.
                            optionsFragment.show(((HomeActivity) context).getSupportFragmentManager(), optionsFragment.getTag());

                        }
                    });

                    // loads the base URL plus the user's profile picture with a placeholder
                    RequestManager manager = Glide.with(context);
                    ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.travelfeed.example/"), manager, R.drawable.ic_no_profile)).into(profileImage);

                    // Same loader, with its own RequestManager, for the small avatar beside the
                    // comment box.
                    RequestManager commentManager = Glide.with(context);
                    ((RequestBuilder) ProfilePicLoader.loadProfilePic(memoryBean, new StringBuilder("https://www.travelfeed.example/"), commentManager, R.drawable.ic_no_profile)).into(commentProfileImage);

                    // The stop button only shows a short toast.
                    stopAudioButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(context, "stop playing ", Toast.LENGTH_SHORT).show();
                        }
                    });

                    muteAudioButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });

                    repeatAudioButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });


                    // Location and post text are set without "null" filtering, unlike the image
                    // row.
                    locationText.setText(memoryBean.getLocation());
                    postText.setText(memoryBean.getPost_text());
                    // The name text is written through TripMemoryBinder.bindUserName instead of
                    // directly.
                    TripMemoryBinder.bindUserName(memoryBean, nameText);
                    // Opens FriendProfileActivity with the viewer's stored id, the poster's id and
                    // name, and a "profile_pic" extra added by TripMemoryIntentBinder.
                    nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, FriendProfileActivity.class);
                            intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                            intent.putExtra("friend_id", memoryBean.getUserBean().getId() + "");
                            intent.putExtra("name", memoryBean.getUserBean().getName());
                            TripMemoryIntentBinder.putUserProfilePic(memoryBean, intent, "profile_pic");
                            context.startActivity(intent);
                        }
                    });
                    // Label formats match the other rows, e.g. "View All 4" and "Fligh High 10".
                    timeText.setText(MyUtils.convertTripDateTime(memoryBean.getTime()));
                    viewAllButton.setText("View All " + memoryBean.getComment_count() + "");
                    likesText.setText("Fligh High " + memoryBean.getFligh_high_count());

                    // Each tap builds a new likes sheet with its own list and adapter, so a
                    // reopened sheet starts empty and reloads from page 1.
                    likesText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            Context context = NewMyExploreAdapter.this.context;
                            // The memory id text for the likes URL comes from
                            // TripMemoryIdAppender, starting from an empty builder.
                            String memoryId = TripMemoryIdAppender.appendTripId(memoryBean, new StringBuilder(), "");

                            // Resets the holder's shared page counter, which the scroll listener
                            // advances for later pages.
                            page = 1;

                            // Inflated with a null parent because the dialog supplies the
                            // container when setContentView is called.
                            View view1 = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);

                            // Replaces the holder's bottomSheet field; a sheet opened earlier is
                            // no longer referenced by it.
                            bottomSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
                            bottomSheet.setContentView(view1);
                            // design_bottom_sheet is the Material container view inside a
                            // BottomSheetDialog, which BottomSheetHelper then configures before
                            // show.
                            FrameLayout bottomSheet1 = bottomSheet.findViewById(R.id.design_bottom_sheet);
                            BottomSheetHelper.setupBottomSheet(bottomSheet1,
                                    false, 3);
                            bottomSheet.show();

                            RecyclerView recyclerView = view1.findViewById(R.id.recyclerView);
                            ProgressBar progressBar = view1.findViewById(R.id.progressBar);
                            TextView noDataTv = view1.findViewById(R.id.noDataTv);

                            // The list is shared by the sheet's adapter and every later loadLikes
                            // call, so each page appends to it.
                            ArrayList<UserBean> userBeanList = new ArrayList<>();
                            UserLikesListAdapter adapter = new UserLikesListAdapter(userBeanList, context);

                            RecyclerViewHelper.setupRecyclerView(context, 1, true, recyclerView, adapter);

                            // Page 1 is requested immediately. InfiniteScrollListener receives
                            // this holder, the same list and adapter, and the same id for later
                            // pages.
                            loadLikes(context, memoryId, progressBar, userBeanList, noDataTv, page, adapter);
                            recyclerView.setOnScrollListener(new InfiniteScrollListener(AudioViewHolder.this, context, memoryId, progressBar,userBeanList, noDataTv, adapter));

                        }
                    });

                    // Initial icon from the bound like count: 1 shows flyhen, any other number
                    // flyhblc.
                    if (Integer.parseInt(memoryBean.getIs_liked_count()) == 1) {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhen));
                    } else {
                        likeIcon.setImageDrawable(context.getDrawable(R.drawable.flyhblc));
                    }

                    likeIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The decision reads memoryBean at click time. Count 1 sends
                            // "unlike_trip" and anything else "like_trip", with the memory id
                            // parsed as an integer and the current adapter position.
                            if (Integer.parseInt(memoryBean.getIs_liked_count()) == 1) {
                                sendMemoryLikeRequest(NewMyExploreAdapter.this, getAdapterPosition(), Integer.parseInt(memoryBean.getId()), "unlike_trip");
                            } else {
                                sendMemoryLikeRequest(NewMyExploreAdapter.this, getAdapterPosition(), Integer.parseInt(memoryBean.getId()), "like_trip");
                            }
                        }
                    });

                    // The comment box and the view-all button both open CommentsActivityMemory
                    // with the memory id as "comment_id".
                    commentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent commentIntent = new Intent(context, CommentsActivityMemory.class);
                            commentIntent.putExtra("comment_id", memoryBean.getId() + "");
                            context.startActivity(commentIntent);
                        }
                    });

                    viewAllButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(context, CommentsActivityMemory.class);
                            intent.putExtra("comment_id", memoryBean.getId() + "");
                            context.startActivity(intent);
                        }
                    });

                    shareLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        // Shares the first document's file and the post text of the item at the
                        // current position, not the bean bound earlier.
                        MyUtils.sharePostAudioVideoItem(context,items.get(getAdapterPosition()).getTripMemoryBean().getMemoryDocBeanList().get(0).getFile(),
                                items.get(getAdapterPosition()).getTripMemoryBean().getPost_text());
                        }
                    });

                }
        }

    }


    /**
     * Removes from the shared list and notifies only that row, so later rows shift up by one. The
     * position must be within 0..size-1.
     */
    public void removeAt(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }




    /**
     * Queues a trip like or unlike. The action string s goes to both the request and
     * TripLikeSuccessListener, and pos tells the listener which row the reply belongs to.
     */
    public static void sendTripLikeRequest(NewMyExploreAdapter adapter, int pos, int trip_id, String s) {

        ExploreTripLikeRequest exploreTripLikeRequest=new ExploreTripLikeRequest(new TripLikeSuccessListener(adapter,s,pos),new ExploreErrorListener3(adapter),trip_id,s);


        // Same 30-second timeout and default retries as the likes requests.
        exploreTripLikeRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(exploreTripLikeRequest);
    }

    /**
     * Memory counterpart of sendTripLikeRequest. The success listener gets the adapter and
     * position but not the action string; the request itself carries trip_id and s.
     */
    public static void sendMemoryLikeRequest(NewMyExploreAdapter videoAdapter, int pos, int trip_id, String s) {

        MemoryLikeUnlikeRequest request=new MemoryLikeUnlikeRequest(new TripLikeResponseListener2(videoAdapter,pos),new TripExploreErrorListener(videoAdapter),trip_id,s);

        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        MyApplication.mRequestQue.add(request);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it reflects removeAt and any change
        // the caller makes to that list.
        return items.size();
    }

    /**
     * Holds an unspecified-trip row and can open its own paged likes sheet through
     * showBottonSheet.
     */
    public class NewUnspecifiedViewHolder extends RecyclerView.ViewHolder{
        public final NewMyExploreAdapter adapter = NewMyExploreAdapter.this;
        public ImageView coverImage;
        public CircularImageView profileImage;
        public TextView nameText,titleText, locationText, dateTimeText;
        public FloatingActionButton optionsButton;
        public LinearLayout shareLayout;
        public MaterialButton viewAllButton;
        public RelativeLayout commentLayout, mainContentLayout;
        public TextView timeText, likesText, memoriesText;
        public ImageView likeIcon;
        public BottomSheetDialog bottomSheet;
        /**
         * Shared by showBottonSheet and its scroll listener; reset to 1 each time a sheet opens.
         */
        public int page = 1;

        public NewUnspecifiedViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.imageView1);
            profileImage = itemView.findViewById(R.id.user_profile_pic);
            nameText = itemView.findViewById(R.id.nameTv1);
            titleText = itemView.findViewById(R.id.titletv);
            locationText = itemView.findViewById(R.id.locationtv1);
            dateTimeText = itemView.findViewById(R.id.date_time);
            optionsButton = itemView.findViewById(R.id.optionsButton);
            timeText = itemView.findViewById(R.id.timeTv);
            likesText = itemView.findViewById(R.id.likesTv);
            viewAllButton = itemView.findViewById(R.id.viewAllCommentButton);
            CircularImageView commentProfileImage = itemView.findViewById(R.id.commentProfileIv);
            commentLayout = itemView.findViewById(R.id.commentLayout);
            mainContentLayout = itemView.findViewById(R.id.main_content_container);
            likeIcon = itemView.findViewById(R.id.likeIv);
            shareLayout = itemView.findViewById(R.id.shareLayout);


            memoriesText = itemView.findViewById(R.id.memories);
        }

        /**
         * Pages trip likes (not memory likes) for unspecified trips through
         * UnspecifiedLikesRequest, which adds the bearer token header.
         */
        public final void loadLikes(Context context, String trip_id, ProgressBar loading,List<UserBean> userBeanList,TextView no_data_Tv, int page, UserLikesListAdapter adapter){
            MyUtils.checkConnection(context);
            loading.setVisibility(View.VISIBLE);

            // Example: trip 15 and page 3 end the URL with "/15?page=3".
            UnspecifiedLikesRequest unspecifiedLikesRequest=new UnspecifiedLikesRequest("https://www.travelfeed.example/api/user/get-trip-likes/"+trip_id+"?page="+page,new UnspecifiedLikesListener(loading,no_data_Tv,userBeanList,adapter),new UnspecifiedLikesErrorListener(context,loading));

            unspecifiedLikesRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(unspecifiedLikesRequest);
        }

        /**
         * Opens a new likes sheet for trip_id, loads page 1, and pages further as the user scrolls
         * to the end.
         */
        public void showBottonSheet(Context context,String trip_id) {

            page = 1;
            View view = LayoutInflater.from(context).inflate(R.layout.trip_memory_likes_layout, null);

            bottomSheet = new BottomSheetDialog(context, R.style.BottomSheetDialogThemeTrip);
            bottomSheet.setContentView(view);
            FrameLayout bottomSheet1 = bottomSheet.findViewById(R.id.design_bottom_sheet);
            BottomSheetHelper.setupBottomSheet(bottomSheet1,
                    false, 3);
            bottomSheet.show();

            RecyclerView recyclerView=view.findViewById(R.id.recyclerView);
            ProgressBar progressBar=view.findViewById(R.id.progressBar);
            TextView noDataTv=view.findViewById(R.id.noDataTv);

            // A new list and adapter per sheet, shared with every page request made while this
            // sheet is open.
            ArrayList<UserBean> userBeanList=new ArrayList<>();
            UserLikesListAdapter adapter=new UserLikesListAdapter(userBeanList,context);

            RecyclerViewHelper.setupRecyclerView(context,1,true,recyclerView,adapter);

            // Page 1 is requested before the scroll listener exists, so the first scroll-triggered
            // request is page 2.
            loadLikes(context,trip_id,progressBar,userBeanList,noDataTv,page,adapter);
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                // Starts at -1 so the first end-of-list check always fires. Example: page 1 adds
                // 10 beans, scrolling to the end records 10 and requests page 2. Further scroll
                // events wait until the size changes. If page 2 adds nothing, the size stays 10
                // and no more pages are requested.
                private int lastRequestedSize = -1;

                @Override
                public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                    // When the last row is on screen and the list has grown since the last request,
                    // the next page is requested and appended to the same list and adapter.
                    if(MyUtils.isLastItemDisplaying(recyclerView) && userBeanList.size() != lastRequestedSize){
                        lastRequestedSize = userBeanList.size();
                        // page is the holder field, so the counter persists across scroll events
                        // for this sheet.
                        ++page;
                        loadLikes(context,trip_id,progressBar,userBeanList,noDataTv,page,adapter);

                    }

                    // The superclass call runs on every scroll, whether or not a page was
                    // requested.
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

        }
    }
}
