/*
 * Shows a list of plans as a timeline of check-in rows: each row gets an optional trip title, a
 * date header, a 12-hour time, a place name and coloured circle markers. The marker colours depend
 * on whether the plan's day is before, on or after today. Timestamps are epoch-second strings, and
 * the helper methods below turn them into date parts in the device's default time zone.
 * Consecutive rows with the same formatted date share one header. Tapping a row opens
 * HappeningDetailActivity with that plan's location and coordinates.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.HappeningDetailActivity;
import com.fenlazo.dralevio.Bean.CustomizePlansBean;
import com.fenlazo.dralevio.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CheckInAdapter extends RecyclerView.Adapter<CheckInAdapter.CheckInViewHolder> {

    public Context context;
    /**
     * The list is held by reference, not copied, and both binding and click handling read it
     * directly, so after changing it the adapter must be notified before rows refresh.
     */
    public List<CustomizePlansBean> plans;

    public CheckInAdapter(List<CustomizePlansBean> plans, Context context) {

        this.context = context;
        this.plans = plans;
    }


    @NonNull
    @Override
    public CheckInViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent for layout params but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.check_in_list_items, parent, false);
        return new CheckInViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckInViewHolder holder, int position) {

        CustomizePlansBean data = plans.get(position);


        // An empty title hides the header instead of showing a bare "Trip: " label; the title must
        // be non-null for equals to be called on it.
        if (!data.getTrip_title().equals("")) {
            holder.tripHeaderText.setVisibility(View.VISIBLE);
            holder.tripHeaderText.setText("Trip: " + data.getTrip_title());
        } else {
            holder.tripHeaderText.setVisibility(View.GONE);
        }
        holder.dateText.setText(formatDate(data.getDate_time()));

        // date_time holds epoch seconds; multiplying by 1000 gives the milliseconds Date expects,
        // and hh:mm a prints a zero-padded 12-hour time such as 09:05 PM.
        long result = Long.parseLong(data.getDate_time());
        Date date = new Date(result * 1000L);
        holder.timeText.setText(new SimpleDateFormat("hh:mm a").format(date));

        // Only the text before the first ~ is shown as the place; a location with no ~ is shown
        // whole.
        String[] parts = data.getLocation().split("~");
        holder.placeText.setText(parts[0]);

        holder.visitedHeaderText.setText("Alert");

        // Rows are recycled, so both views are made visible first; without this, a header hidden
        // on an earlier bind would stay hidden.
        holder.datePickerLayout.setVisibility(View.VISIBLE);
        holder.dateText.setVisibility(View.VISIBLE);
        // Only the first row in a run of plans with the same formatted date shows the date header,
        // which relies on plans being ordered by date; equal dates that are not adjacent each get
        // their own header.
        if(position!=0){
            if (formatDate(data.getDate_time()).equals(formatDate(plans.get(position-1).getDate_time()))){
                holder.datePickerLayout.setVisibility(View.GONE);
                holder.dateText.setVisibility(View.GONE);
            }
        }

        // Past plans get black markers, today's plans a pink date marker, upcoming ones white markers
        String dateTime = plans.get(position).getDate_time();
        // Joins the zero-padded year, month and day into a yyyyMMdd number and compares them as
        // ints, which keeps day order: month 03 day 07 gives ...0307, which is greater than
        // ...0229 in the same year. Eight digits stay well under Integer.MAX_VALUE.
        if(toInt(getYear(currentTimeSeconds())+getMonth(currentTimeSeconds())+getDayOfMonth(currentTimeSeconds()))>toInt(getYear(dateTime)+getMonth(dateTime)+getDayOfMonth(dateTime))){
            holder.datePickerLayout.setBackgroundResource(R.drawable.black_circle);
            holder.datePickerImage.setImageResource(R.drawable.black_circle);
            holder.placePickerLayout.setBackgroundResource(R.drawable.black_circle);
            holder.placePickerImage.setImageResource(R.drawable.black_circle);
            holder.visitedHeaderText.setText("Alert");
        }else if(toInt(getYear(currentTimeSeconds()))==toInt(getYear(dateTime))&&toInt(getMonth(currentTimeSeconds()))==toInt(getMonth(dateTime))&&toInt(getDayOfMonth(currentTimeSeconds()))==toInt(getDayOfMonth(dateTime))){
            holder.datePickerLayout.setBackgroundResource(R.drawable.pink_circle);
            holder.datePickerImage.setImageResource(R.drawable.pink_circle);
            // Integer division by 60 compares whole minutes, so a plan in the current minute still
            // counts as not yet reached and keeps the black place image; once that minute has
            // passed it switches to white.
            if(Long.parseLong(currentTimeSeconds())/60<=Long.parseLong(dateTime)/60){
                holder.placePickerLayout.setBackgroundResource(R.drawable.black_circle);
                holder.placePickerImage.setImageResource(R.drawable.black_circle);
                holder.visitedHeaderText.setText("Alert");
            }
            else {
                holder.placePickerLayout.setBackgroundResource(R.drawable.black_circle);
                holder.placePickerImage.setImageResource(R.drawable.white_circle);
                holder.visitedHeaderText.setText("Alert");
            }

        }else{
            holder.datePickerLayout.setBackgroundResource(R.drawable.black_circle);
            holder.datePickerImage.setImageResource(R.drawable.white_circle);
            holder.placePickerLayout.setBackgroundResource(R.drawable.black_circle);
            holder.placePickerImage.setImageResource(R.drawable.white_circle);
            holder.visitedHeaderText.setText("Alert");
        }
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public final class CheckInViewHolder extends RecyclerView.ViewHolder {

        public TextView dateText,timeText,placeText,tripHeaderText,visitedHeaderText;
        public RelativeLayout datePickerLayout,placePickerLayout;
        public ImageView datePickerImage,placePickerImage;

        public CheckInViewHolder(@NonNull View itemView) {
            super(itemView);

            dateText = itemView.findViewById(R.id.date_text_view);
            timeText = itemView.findViewById(R.id.time_text_view);
            placeText = itemView.findViewById(R.id.visited_place_text_view);
            tripHeaderText = itemView.findViewById(R.id.trip_header_text_view);
            visitedHeaderText = itemView.findViewById(R.id.visited_header_text_view);
            LinearLayout visitLayoutStatus = itemView.findViewById(R.id.visit_status_layout);
            datePickerLayout = itemView.findViewById(R.id.date_picker_layout);
            placePickerLayout = itemView.findViewById(R.id.place_picker_layout);
            datePickerImage = itemView.findViewById(R.id.date_picker_image);
            placePickerImage = itemView.findViewById(R.id.place_picker_image);

            // The listener is set once per holder; the position is read at click time, so a
            // recycled holder opens the plan it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent= new Intent(context, HappeningDetailActivity.class);
                    // The full location string, including any ~ parts, is sent as both place and
                    // place_title; the extra keys, with lattitude spelled as here, are the names
                    // the receiving activity has to look up.
                    intent.putExtra("place",getAdapter().plans.get(getAdapterPosition()).getLocation());
                    intent.putExtra("place_title",getAdapter().plans.get(getAdapterPosition()).getLocation());
                    intent.putExtra("lattitude",getAdapter().plans.get(getAdapterPosition()).getLatitude());
                    intent.putExtra("longitude",getAdapter().plans.get(getAdapterPosition()).getLongitude());

                    context.startActivity(intent);
                }
            });

        }
        /**
         * Lets the anonymous listener reach the outer adapter's current plans list.
         */
        final CheckInAdapter getAdapter(){return CheckInAdapter.this;}
    }


    /**
     * Returns the current time as epoch seconds in string form, so it can go through the same
     * parsing helpers as date_time.
     */
    public final String currentTimeSeconds(){
        Long tsLong = new Date().getTime()/1000;
        String time = tsLong.toString();
        return time;
    }

    /**
     * Formats epoch seconds as an abbreviated month, a two-digit day and the year, for example
     * Mar, 07, then the year, using the default locale and time zone; the result is used both for
     * display and for the same-date header check.
     */
    public final String formatDate(String dates) {

        long result = Long.parseLong(dates);

        Date date = new Date(result * 1000L);

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MMM, dd, yyyy");
        return simpleDateFormat1.format(date);
    }

    /**
     * A null timestamp is treated as 0, the epoch, and non-numeric text makes parseLong throw.
     * Returns a two-digit, zero-padded day.
     */
    public final String getDayOfMonth(String date) {
        if (date == null) date = "0";
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong(date) * 1000L);
        return DateFormat.format("dd", cal).toString();
    }

    /**
     * Returns a two-digit month from 01 to 12, so joined date numbers keep their numeric order.
     */
    public final String getMonth(String date) {
        if (date == null) date = "0";
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong(date) * 1000L);
        return DateFormat.format("MM", cal).toString();
    }

    /**
     * Returns the four-digit year, which forms the leading digits of the yyyyMMdd comparison.
     */
    public final String getYear(String date) {
        if (date == null) date = "0";
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong(date) * 1000L);
        return DateFormat.format("yyyy", cal).toString();
    }
    /**
     * The h pattern gives the 12-hour hour without padding, from 1 to 12.
     */
    public final String getHour12(String date) {
        if (date == null) date = "0";
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong(date) * 1000L);
        return DateFormat.format("h", cal).toString();
    }
    /**
     * The m pattern gives minutes without padding, so five past the hour comes back as 5.
     */
    public final String getMinute(String date) {
        if (date == null) date = "0";
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong(date) * 1000L);
        return DateFormat.format("m", cal).toString();
    }
    /**
     * The a pattern gives the AM/PM marker for the timestamp.
     */
    public final String getAmPm(String date) {
        if (date == null) date = "0";
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(Long.parseLong(date) * 1000L);
        return DateFormat.format("a", cal).toString();
    }
    /**
     * Integer.parseInt throws NumberFormatException on any non-digit text; the date parts passed
     * in here are digit-only.
     */
    public final int toInt(String txtInt) {
        return Integer.parseInt(txtInt);
    }

}
