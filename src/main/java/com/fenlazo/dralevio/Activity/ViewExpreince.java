/*
 * Shows one experience's details. onCreate wires the views, sets up a three-column photo grid and
 * a horizontal list of event dates, then sends an authenticated request for the experience named
 * by the ID intent extra. Both adapters read the static gallryData and eventDates lists that
 * onCreate creates, so rows appear only after items are put into those same lists and the adapters
 * are notified. Each date row formats its date and times for display, and one row is tracked as
 * selected. Tapping the call-to-host area requests permissions and, if calling is allowed, dials
 * phoneNumber directly.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.SpeedyLinearLayoutManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.callbacks.AuthenticatedStringRequest;
import app.callbacks.ViewExperienceErrorListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ViewExpreince extends AppCompatActivity {
    public ImageView backgroundImage, hostImage;
    public TextView nameTv, cityTv, hotspotTv, experienceTv, includeTv, cancellationPolicyTv, boringTv, callToHostTv, photoTv;
    public RecyclerView dateRecyclerView;
    public EventDateAdapter eventDateAdapter;
    public RecyclerView galleryRecyclerView;
    public GallryAdapter galleryAdapter;
    /**
     * The call-to-host handler reads this to build the tel: URI for the call intent.
     */
    public String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_expreince);
        ImageView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        backgroundImage = findViewById(R.id.backgroundImage);
        hostImage = findViewById(R.id.hostimg);

        nameTv = findViewById(R.id.nameTv);
        cityTv = findViewById(R.id.cityTv);
        hotspotTv = findViewById(R.id.hotstv);
        experienceTv = findViewById(R.id.what_experienceTv);
        includeTv = findViewById(R.id.what_includeTv);
        cancellationPolicyTv = findViewById(R.id.cancell_policyTv);
        boringTv = findViewById(R.id.what_boringTv);
        callToHostTv = findViewById(R.id.calltohost);
        photoTv = findViewById(R.id.txtphoto);

        // The list is created before the adapter because the adapter keeps this reference, so
        // items must be added to this same list to appear.
        gallryData = new ArrayList<>();
        galleryRecyclerView = findViewById(R.id.gallery_recyclerview);

        galleryAdapter = new GallryAdapter(this, gallryData, Glide.with(this).setDefaultRequestOptions(new RequestOptions()));
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3);
        galleryRecyclerView.setLayoutManager(mGridLayoutManager);
        // The decoration gets the same column count, 3, as the grid layout manager.
        galleryRecyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(3, MyUtils.dpToPx(5, this), false));
        galleryRecyclerView.setItemAnimator(new DefaultItemAnimator());
        galleryRecyclerView.setAdapter(galleryAdapter);

        eventDates = new ArrayList<>();
        dateRecyclerView = findViewById(R.id.date_recyclerview);

        eventDateAdapter = new EventDateAdapter(this, eventDates, Glide.with(this).setDefaultRequestOptions(new RequestOptions()));

        // Keeps up to 10 off-screen date rows ready to reattach without rebinding, and turns on
        // the legacy drawing cache at high quality.
        dateRecyclerView.setItemViewCacheSize(10);
        dateRecyclerView.setDrawingCacheEnabled(true);
        dateRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        RecyclerView.LayoutManager mLayoutManager = new SpeedyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        dateRecyclerView.setLayoutManager(mLayoutManager);
        dateRecyclerView.setAdapter(eventDateAdapter);


        // If the ID extra is missing this is null, and string concatenation then puts the word
        // null into the URL path.
        String expId = getIntent().getStringExtra("ID");
        MyUtils.checkConnection(ViewExpreince.this);
        MyUtils.showProgressDialog(ViewExpreince.this, false);

        String url = "https://www.travelhub.example/api/user/experience-details/" + expId;

        AuthenticatedStringRequest stringRequest = new AuthenticatedStringRequest(url, new ExperienceDetailsResponseListener(this), new ViewExperienceErrorListener(this));
        // Allows 30 seconds per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);


        LinearLayout calltoHostLayout = findViewById(R.id.callto_hostlay);
        calltoHostLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNumber = phoneNumber;

                // The call starts once the phone permission is granted. Denying it shows the
                // toast instead; the other permissions do not affect calling.
                Dexter.withActivity(ViewExpreince.this)
                        .withPermissions(

                                Manifest.permission.CALL_PHONE,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE


                        ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if the phone permission is granted
                        if (ContextCompat.checkSelfPermission(ViewExpreince.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            // ACTION_CALL dials at once with no confirmation screen, which is why
                            // the CALL_PHONE grant is checked first.
                            Intent callIntent = new Intent(Intent.ACTION_CALL);
                            callIntent.setData(Uri.parse("tel:" + phoneNumber));
                            startActivity(callIntent);

                        } else {
                            Toast.makeText(ViewExpreince.this, "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing without showing a rationale makes Dexter go straight to the
                        // system permission dialog.
                        token.continuePermissionRequest();
                    }
                }).check();


            }
        });

    }

    /**
     * Static, so every instance of this activity shares it. Each onCreate replaces it with a new
     * list, and an earlier instance's adapter stays bound to its old list.
     */
    public static List<GallryData> gallryData;

    /**
     * Non-static inner adapter for the photo grid. Every cell uses the same layout and shows one
     * image that Glide loads from a path appended to the site root.
     */
    public class GallryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<GallryData> galleryData;
        public final Context context;


        public GallryAdapter(Context context, List<GallryData> galleryData, RequestManager requestManager) {

            this.context = context;
            this.galleryData = galleryData;

        }

        @Override
        public int getItemViewType(int position) {
            // There is a single view type because every cell has the same layout.
            return 0;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(context).inflate(R.layout.expgalrive, parent, false);
            return new AllMemoryHolderTwo(v);

        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final GallryData datum = galleryData.get(position);
            // A non-recyclable holder is not returned to the pool for reuse at another position,
            // so scrolling creates fresh holders instead.
            holder.setIsRecyclable(false);

            AllMemoryHolderTwo viewHolder = (AllMemoryHolderTwo) holder;

            // A null entry is skipped and its cell's image is left unset. Exceptions thrown while
            // the load starts are caught and ignored, and the placeholder shows while the image
            // loads.
            if (datum != null) {
                try {
                    // The stored image value is appended straight after the site root, so it must
                    // be a path relative to that root.
                    Glide.with(context)
                            .load("https://www.travelhub.example/" + datum.getImage())
                            .placeholder(R.drawable.upper_shadow)
                            .into(viewHolder.imageView);
                } catch (Exception e) {
                }
            }
        }


        @Override
        public int getItemCount() {
            // A null list counts as empty.
            if (galleryData != null)
                return galleryData.size();
            else
                return 0;
        }

        public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {

            public ImageView imageView;

            public AllMemoryHolderTwo(@NonNull View itemView) {

                super(itemView);
                imageView = itemView.findViewById(R.id.imgbcak);

            }
        }
    }

    /**
     * One gallery item, holding the image path that GallryAdapter appends to the site root.
     * Because it is a non-static inner class, it can only be created through a ViewExpreince
     * instance.
     */
    public class GallryData {
        public String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }


    /**
     * Formats a date as a short month and day with an English ordinal suffix, then a comma and a
     * space. For example, day 21 gives the month abbreviation followed by 21st, and day 12 gives
     * 12th. Days 11 to 13 are checked first because they end in 1, 2 or 3 yet take th. The other
     * cases test the last digit of the formatted text. The month name comes from the default
     * locale.
     */
    public static String getCustomDateString(Date date) {
        String dateString = new SimpleDateFormat("MMM d").format(date);
        // Only the first character is upper-cased, and the rest is kept as formatted.
        String newDate = dateString.substring(0, 1).toUpperCase() + dateString.substring(1);

        // getDate returns the day of the month, 1 to 31, in the default time zone.
        if (date.getDate() > 10 && date.getDate() < 14) {
            return newDate + "th, ";
        } else if (newDate.endsWith("1"))
            return newDate + "st, ";
        else if (newDate.endsWith("2"))
            return newDate + "nd, ";
        else if (newDate.endsWith("3"))
            return newDate + "rd, ";
        else
            return newDate + "th, ";
    }

    /**
     * Static and reassigned in onCreate, like gallryData. EventDateAdapter reads the list it was
     * given, so dates must be added to that same list.
     */
    public static List<EventDate> eventDates;

    /**
     * Horizontal list of event dates, in which the row at selectedPosition is drawn in the
     * highlight color and the others in a second color.
     */
    public class EventDateAdapter extends RecyclerView.Adapter<EventDateAdapter.AllMemoryHolderTwo> {

        public final List<EventDate> eventDates;
        /**
         * Starts at 0, so the first date is highlighted until another one is tapped.
         */
        public int selectedPosition = 0;

        public EventDateAdapter(Context context, List<EventDate> eventDates, RequestManager requestManager) {
            this.eventDates = eventDates;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes every row its own view type, so a holder is reused only
            // for the position it was created for.
            return position;
        }

        @NonNull
        @Override
        public AllMemoryHolderTwo onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.expdate, parent, false);
            return new AllMemoryHolderTwo(v);

        }

        @Override
        public void onBindViewHolder(@NonNull final AllMemoryHolderTwo holder, @SuppressLint("RecyclerView") final int position) {
            final EventDate datum = eventDates.get(position);
            if (datum != null) {
                try {
                    // The date must be in year-month-day form. A value that fails to parse skips
                    // the rest of this block and leaves dateTv unchanged.
                    Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(eventDates.get(position).getDate());
                    // pick the ordinal suffix from the event's own day of month
                    String dateString = new SimpleDateFormat("d").format(date);

                    SimpleDateFormat outputFormat = null;

                    // Picks the suffix from the day number. 11, 12 and 13 are excluded so they
                    // fall through to th, while 21, 22, 23 and 31 get st, nd or rd. For example,
                    // day 22 shows as 22nd followed by the short month name.
                    if (dateString.endsWith("1") && !dateString.endsWith("11"))
                        outputFormat = new SimpleDateFormat("d'st' MMM");
                    else if (dateString.endsWith("2") && !dateString.endsWith("12"))
                        outputFormat = new SimpleDateFormat("d'nd' MMM");
                    else if (dateString.endsWith("3") && !dateString.endsWith("13"))
                        outputFormat = new SimpleDateFormat("d'rd' MMM");
                    else
                        outputFormat = new SimpleDateFormat("d'th' MMM");


                    String formattedDateString = outputFormat.format(date);
                    holder.dateTv.setText(formattedDateString + "");


                } catch (ParseException e) {
                }

                // Times arrive as 24-hour hours, minutes and seconds and are shown as 12-hour time
                // with AM or PM. For example, 14:30:00 becomes 02:30 PM, and Locale.ENGLISH fixes
                // the AM/PM marker.
                SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");

                try {
                    String startTime = outputFormat.format(inputFormat.parse(datum.getStart_time()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                try {
                    String startTime = outputFormat.format(inputFormat.parse(datum.getStart_time()));
                    // The start time gets a trailing word so that the two views read as start to
                    // end.
                    holder.startTimeTv.setText(startTime + " to");
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Each time is parsed on its own, so a bad end time still leaves the start time
                // shown.
                try {
                    String endTime = outputFormat.format(inputFormat.parse(datum.getEnd_time()));
                    holder.endTimeTv.setText(endTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // The day text is shown as received, without formatting.
                holder.dayTv.setText(datum.getDay());

                holder.backLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Records the tapped row, using the position captured at bind time, then
                        // rebinds every row so the old selection loses its highlight and the new
                        // one gains it.
                        selectedPosition = position;
                        notifyDataSetChanged();


                    }
                });

                // The background is set on every bind, not only on click, so the rebind after a
                // selection change recolours all rows.
                if (selectedPosition == position) {
                    holder.backLayout.setBackgroundColor(Color.parseColor("#F6007B"));
                } else {
                    holder.backLayout.setBackgroundColor(Color.parseColor("#707070"));
                }

            }
        }


        @Override
        public int getItemCount() {
            if (eventDates != null)
                return eventDates.size();
            else
                return 0;
        }

        /**
         * Looks up the background layout and the four text views once per holder.
         */
        public class AllMemoryHolderTwo extends RecyclerView.ViewHolder {

            public LinearLayout backLayout;
            public TextView dateTv, startTimeTv, endTimeTv, dayTv;

            public AllMemoryHolderTwo(@NonNull View itemView) {

                super(itemView);
                backLayout = itemView.findViewById(R.id.back_lay);
                dateTv = itemView.findViewById(R.id.datetv);
                startTimeTv = itemView.findViewById(R.id.strTv);
                endTimeTv = itemView.findViewById(R.id.endTv);
                dayTv = itemView.findViewById(R.id.dayTv);


            }
        }
    }

    /**
     * One scheduled date of an experience. The accessors use underscore names that differ from the
     * field names, for example getStart_time returns startTime. The adapter reads the date, the
     * day and both times through these accessors.
     */
    public class EventDate {
        public String id;
        public String adminExperienceId;
        public String date;
        public String day;
        public String startTime;
        public String endTime;

        public String getAdmin_experience_id() {
            return adminExperienceId;
        }

        public void setAdmin_experience_id(String adminExperienceId) {
            this.adminExperienceId = adminExperienceId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getEnd_time() {
            return endTime;
        }

        public void setEnd_time(String endTime) {
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStart_time() {
            return startTime;
        }

        public void setStart_time(String startTime) {
            this.startTime = startTime;
        }
    }


}
