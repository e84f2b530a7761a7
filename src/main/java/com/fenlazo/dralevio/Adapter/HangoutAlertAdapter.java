/*
 * Binds a list of hangouts to alert rows, each showing title, date, time and the first part of the
 * address, with two circle markers coloured by how the hangout's time relates to now. The small
 * getter helpers turn epoch-second strings into calendar fields, and dayKey folds these into one
 * comparable number to choose between the past, today and future cases. A row on the same date as
 * the row above hides its date header, so a run of same-day hangouts shares one. Tapping a row
 * opens the detail screen with the hangout's place data.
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
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HangoutAlertAdapter extends RecyclerView.Adapter<HangoutAlertAdapter.AlertViewHolder> {

    public Context context;
    /**
     * Read by position both when binding and in the row click handler; getItemCount reports its
     * size.
     */
    public List<HangoutBean> hangouts;

    public HangoutAlertAdapter(List<HangoutBean> hangouts, Context context) {
        this.context = context;
        this.hangouts = hangouts;
    }

    /**
     * Parses epoch seconds, treating null as 0, and multiplies by 1000 to get milliseconds. It
     * then formats the two-digit day in the device's default time zone. The other getters below
     * repeat this with a different pattern. A non-numeric string throws NumberFormatException.
     */
    public final String getDayOfMonth(String time) {
        long timestamp = Long.parseLong(time == null ? "0" : time);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp * 1000L);
        String dayOfMonth = DateFormat.format("dd", calendar).toString();
        return dayOfMonth;
    }

    public final String getYear(String time) {
        long timestamp = Long.parseLong(time == null ? "0" : time);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp * 1000L);
        String year = DateFormat.format("yyyy", calendar).toString();
        return year;
    }

    public final String getMonth(String time) {
        long timestamp = Long.parseLong(time == null ? "0" : time);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp * 1000L);
        String month = DateFormat.format("MM", calendar).toString();
        return month;
    }

    public final String getHour(String time) {
        long timestamp = Long.parseLong(time == null ? "0" : time);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp * 1000L);
        // The h pattern gives the 12-hour hour without padding, and m below gives the minute
        // without padding, so 9:05 comes out as 9 and 5.
        String hour = DateFormat.format("h", calendar).toString();
        return hour;
    }

    public final String getMinute(String time) {
        long timestamp = Long.parseLong(time == null ? "0" : time);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp * 1000L);
        String mintute = DateFormat.format("m", calendar).toString();
        return mintute;
    }

    public final String getAmPm(String time) {
        long timestamp = Long.parseLong(time == null ? "0" : time);
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(timestamp * 1000L);
        String ampm = DateFormat.format("a", calendar).toString();
        return ampm;
    }

    /**
     * Current time in whole epoch seconds as a string, so it can go through the same
     * string-parsing getters as a hangout's datetime.
     */
    public final String currentEpochSeconds() {
        return Long.toString((new Date()).getTime() / 1000L);
    }

    public final int toInt(String a) {
        return Integer.parseInt(a);
    }

    /**
     * Packs a timestamp's calendar day into one integer as year*10000 + month*100 + day, so
     * integer order matches date order. Month and day together never reach 1232, which is below
     * one year step of 10000, so any later year compares greater.
     */
    private int dayKey(String time) {
        return toInt(getYear(time)) * 10000 + toInt(getMonth(time)) * 100 + toInt(getDayOfMonth(time));
    }

    /**
     * Unlike the getters, a null timestamp is not mapped to 0 here, so Long.parseLong throws. The
     * month name follows the default locale. Bind also compares this string between neighbouring
     * rows to group them by day.
     */
    public final String formatDate(String Timestamp) {
        long unixSeconds = Long.parseLong(Timestamp);
        Date date = new Date(unixSeconds * 1000L); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("MMM, dd, yyyy"); // the format of your date
        final String formattedDate = sdf.format(date);
        return formattedDate;
    }

    @Override
    public void onBindViewHolder(@NonNull AlertViewHolder holder, int position) {

        // Every branch below sets both visibility states and every marker resource, so a recycled
        // holder never keeps another row's look.
        HangoutBean hangoutBean = hangouts.get(position);

        if (!hangoutBean.getTitle().equals("")) {
            holder.tripHeaderText.setText("Hangout: " + hangoutBean.getTitle());
            holder.tripHeaderText.setVisibility(View.VISIBLE);
        } else {
            holder.tripHeaderText.setVisibility(View.GONE);
        }

        holder.dateText.setText(formatDate(hangoutBean.getDatetime()));

        String unix_seconds = hangoutBean.getDatetime();
        //convert seconds to milliseconds
        long unix_millis = Long.parseLong(unix_seconds) * 1000L;
        Date date = new Date(unix_millis); // *1000 is to convert seconds to milliseconds
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a"); // the format of your date
        final String formattedTime = sdf.format(date);
        holder.timeText.setText(formattedTime);

        // Only the part before the first ~ is shown; an address with no ~ is kept whole, because
        // split then returns one element.
        String[] addressSplitted = hangouts.get(position).getLocation_address().split("~");
        holder.placeText.setText(addressSplitted[0]);

        holder.visitedHeaderText.setText("Alert");


        // Only adjacent rows are compared, so the date header is hidden just when the previous row
        // formats to the same date; the first row always shows it.
        if (position != 0 && formatDate(hangouts.get(position).getDatetime()).equals(formatDate(hangouts.get(position - 1).getDatetime()))) {
            holder.datePickerLayout.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.GONE);
        } else {
            holder.datePickerLayout.setVisibility(View.VISIBLE);
            holder.dateText.setVisibility(View.VISIBLE);
        }

        // This branch is taken when the current calendar day is later than the hangout's, comparing
        // year, then month, then day of month. Both markers are then fully black.
        if (dayKey(currentEpochSeconds()) > dayKey(hangouts.get(position).getDatetime())) {

            holder.datePickerLayout.setBackgroundResource(R.drawable.black_circle);
            holder.datePickerImage.setImageResource(R.drawable.black_circle);

            holder.placePickerLayout.setBackgroundResource(R.drawable.black_circle);
            holder.placePickerImage.setImageResource(R.drawable.black_circle);

            holder.visitedHeaderText.setText("Alert");
        } else if (toInt(getYear(currentEpochSeconds())) == toInt(getYear(hangouts.get(position).getDatetime())) &&
                toInt(getMonth(currentEpochSeconds())) == toInt(getMonth(hangouts.get(position).getDatetime())) &&
                toInt(getDayOfMonth(currentEpochSeconds())) == toInt(getDayOfMonth(hangouts.get(position).getDatetime()))) {

            holder.datePickerLayout.setBackgroundResource(R.drawable.pink_circle);
            holder.datePickerImage.setImageResource(R.drawable.pink_circle);

            // When now's minute is not later than the hangout's, the place marker stays black;
            // otherwise it gets a white centre.
            if (Long.parseLong(currentEpochSeconds()) / 60 <= Long.parseLong(hangouts.get(position).getDatetime()) / 60) {

                holder.placePickerLayout.setBackgroundResource(R.drawable.black_circle);
                holder.placePickerImage.setImageResource(R.drawable.black_circle);
                holder.visitedHeaderText.setText("Alert");
            } else {
                holder.placePickerLayout.setBackgroundResource(R.drawable.black_circle);
                holder.placePickerImage.setImageResource(R.drawable.white_circle);
                holder.visitedHeaderText.setText("Alert");
            }
        } else {
            // Reached when the hangout's day is after today's; both markers get white centres.
            holder.datePickerLayout.setBackgroundResource(R.drawable.black_circle);
            holder.datePickerImage.setImageResource(R.drawable.white_circle);
            holder.placePickerLayout.setBackgroundResource(R.drawable.black_circle);
            holder.placePickerImage.setImageResource(R.drawable.white_circle);
            holder.visitedHeaderText.setText("Alert");
        }
    }

    @NonNull
    @Override
    public AlertViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.check_in_list_items, parent, false);
        return new AlertViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return hangouts.size();
    }

    /**
     * Looks up the row views once. The click listener reads the hangout at the holder's current
     * adapter position, so it follows the row if the list shifts.
     */
    public final class AlertViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText;
        public TextView timeText;
        public TextView placeText;
        public TextView tripHeaderText;
        public TextView visitedHeaderText;
        public RelativeLayout datePickerLayout;
        public RelativeLayout placePickerLayout;
        public ImageView datePickerImage;
        public ImageView placePickerImage;

        public AlertViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.date_text_view);
            timeText = itemView.findViewById(R.id.time_text_view);
            placeText = itemView.findViewById(R.id.visited_place_text_view);
            tripHeaderText = itemView.findViewById(R.id.trip_header_text_view);
            visitedHeaderText = itemView.findViewById(R.id.visited_header_text_view);

            LinearLayout visit_status_layout = itemView.findViewById(R.id.visit_status_layout);
            datePickerLayout = itemView.findViewById(R.id.date_picker_layout);
            placePickerLayout = itemView.findViewById(R.id.place_picker_layout);
            datePickerImage = itemView.findViewById(R.id.date_picker_image);
            placePickerImage = itemView.findViewById(R.id.place_picker_image);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HappeningDetailActivity.class);
                    // Both place and place_title carry the full location address, including any ~
                    // part that the row text drops. Coordinates go under the keys lattitude and
                    // longitude as spelled.
                    intent.putExtra("place", hangouts.get(getAdapterPosition()).getLocation_address());
                    intent.putExtra("place_id", hangouts.get(getAdapterPosition()).getPlace_id());
                    intent.putExtra("place_title", hangouts.get(getAdapterPosition()).getLocation_address());
                    intent.putExtra("lattitude", hangouts.get(getAdapterPosition()).getLatitude());
                    intent.putExtra("longitude", hangouts.get(getAdapterPosition()).getLongitude());
                    context.startActivity(intent);
                }
            });

        }
    }
}
