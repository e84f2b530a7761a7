package com.fenlazo.dralevio.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikhaellopez.circularimageview.CircularImageView;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Helpers shared by the screens.
 */
public class MyUtils {

    /** The one progress dialog on screen, shown by showProgressDialog and closed by dismisProgressDialog. */
    private static Dialog progressDialog;

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Tells the user when there is no connection; the caller goes on either way.
     */
    public static void checkConnection(Context context) {
        if (!isNetworkAvailable()) {
            Toast.makeText(context != null ? context : MyApplication.instance, R.string.no_internet, Toast.LENGTH_LONG).show();
        }
    }

    public static void showTheToastMessage(String message) {
        Toast.makeText(MyApplication.instance, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Logs a failed request under the tag and shows the server's "message" when its body has one,
     * else a text for the kind of failure.
     */
    public static void showVolleyError(VolleyError error, String tag, Context context) {
        Log.e(tag, "request failed", error);
        Toast.makeText(context != null ? context : MyApplication.instance, volleyErrorMessage(error), Toast.LENGTH_SHORT).show();
    }

    static String volleyErrorMessage(VolleyError error) {
        if (error != null && error.networkResponse != null && error.networkResponse.data != null) {
            try {
                JSONObject body = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8));
                String message = body.optString("message");
                if (!message.isEmpty()) {
                    return message;
                }
            } catch (Exception ignored) {
                // not JSON: fall through to the kind of failure
            }
        }
        if (error instanceof NoConnectionError) {
            return "Please check your Internet Connection.";
        }
        if (error instanceof TimeoutError) {
            return "The server took too long to answer. Please try again.";
        }
        return "Something went wrong. Please try again.";
    }

    public static void showProgressDialog(Context context, boolean cancelable) {
        showDialog(context, cancelable, null);
    }

    /** The progress dialog of the radar search, with a line that says what it waits for. */
    public static void showRadarProgressDialog(Activity activity, boolean cancelable) {
        showDialog(activity, cancelable, "Searching travellers around you…");
    }

    private static void showDialog(Context context, boolean cancelable, String text) {
        dismisProgressDialog();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        if (text != null) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextColor(Color.WHITE);
            layout.addView(textView);
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();
        progressDialog = dialog;
    }

    public static void dismisProgressDialog() {
        Dialog dialog = progressDialog;
        progressDialog = null;
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            // the window went away with its activity
            Log.w("MyUtils", "progress dialog", e);
        }
    }

    public static void showMessageOKCancel(Activity activity, String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    public static void showCustomBottomSheet(Context context, View view) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);
        dialog.show();
    }

    public static void hideKeyboard1(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // ---- lists

    /** True when the adapter has items and its last one is fully on screen (time to load the next page). */
    public static boolean isLastItemDisplaying(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return false;
        }
        int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        return last != RecyclerView.NO_POSITION && last == adapter.getItemCount() - 1;
    }

    public static boolean isFirstItemDisplaying(RecyclerView recyclerView) {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return false;
        }
        return ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0;
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** Equal gaps between the cells of a grid, and at its edges when includeEdge. */
    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int column = position % spanCount;
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }

    // ---- dates: the server sends and takes times as epoch seconds, in decimal text

    private static Date fromSeconds(String seconds) {
        return new Date(Long.parseLong(seconds.trim()) * 1000L);
    }

    private static String format(String pattern, String seconds) {
        return new SimpleDateFormat(pattern).format(fromSeconds(seconds));
    }

    /** "Mar 05, 2021 | 14:07 PM": the form CustomizeTripActivity parses back. */
    public static String getDate(String seconds) {
        return format("MMM dd, yyyy | HH:mm a", seconds);
    }

    public static String convertTripDateTime(String seconds) {
        return format("dd MMM yyyy, hh:mm a", seconds);
    }

    /** The time alone for a message of today, else date and time. */
    public static String convertChatDateTime(String seconds) {
        Date date = fromSeconds(seconds);
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        if (day.format(date).equals(day.format(new Date()))) {
            return new SimpleDateFormat("hh:mm a").format(date);
        }
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(date);
    }

    public static String convertDateTime(String seconds) {
        return format("dd MMM yyyy hh:mm a", seconds);
    }

    /** The form that the date and time pickers write on the same buttons, e.g. "5/3/2021 9:07 PM". */
    public static String convertDateTime2(String seconds) {
        return format("d/M/yyyy h:mm a", seconds);
    }

    /** "dd-MM-yyyy", the day form the trip calendars parse. */
    public static String convertDateTimeDiff(String seconds) {
        return format("dd-MM-yyyy", seconds);
    }

    public static String convertDatePlan(String seconds) {
        return format("dd MMM yyyy", seconds);
    }

    public static String convertTimePlan(String seconds) {
        return format("hh:mm a", seconds);
    }

    public static String convertYear(String seconds) {
        return format("yyyy", seconds);
    }

    public static String convertMonth(String seconds) {
        return format("MM", seconds);
    }

    public static String convertDate(String seconds) {
        return format("dd", seconds);
    }

    /** A picker's hour of day (0 to 23) as the pickers write it with AM or PM: 0 and 12 are 12, 13 is 1. */
    public static int to12Hour(int hourOfDay) {
        return hourOfDay % 12 == 0 ? 12 : hourOfDay % 12;
    }

    /** The row or screen that a tapped audio's prepared player is for. */
    public interface PreparedPlayerTaker {
        /** Keeps the ready player and starts tracking its progress, or returns false when one already plays. */
        boolean take(MediaPlayer player);
    }

    /**
     * Prepares a tapped audio's player off the UI thread. Once ready it is handed to the taker and,
     * if taken, loops and starts; one not taken (a second tap while the first prepared) is released.
     * A player that fails before it is taken is released too.
     */
    public static void loopWhenPrepared(MediaPlayer player, Context context, PreparedPlayerTaker taker) {
        boolean[] taken = {false};
        player.setOnPreparedListener(mp -> {
            if (!taker.take(mp)) {
                mp.release();
                return;
            }
            taken[0] = true;
            mp.setLooping(true);
            mp.start();
            Toast.makeText(context, "start playing ", Toast.LENGTH_SHORT).show();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (taken[0]) return false;
            mp.release();
            return true;
        });
        player.prepareAsync();
    }

    /**
     * Reads the text the pickers write, "day/month/year hour:minute AM|PM" (or year first), and
     * gives its epoch seconds. The hour is 12-hour with the marker, or already 13 to 23.
     */
    public static long convertDateTimeToTimeStamp(String dateTime) {
        String[] parts = dateTime.trim().split("\\s+");
        String[] date = parts[0].split("/");
        String[] time = parts[1].split(":");
        boolean yearFirst = date[0].length() == 4;
        int year = Integer.parseInt(yearFirst ? date[0] : date[2]);
        int month = Integer.parseInt(date[1]);
        int day = Integer.parseInt(yearFirst ? date[2] : date[0]);
        int hour = Integer.parseInt(time[0]);
        int minute = Integer.parseInt(time[1]);
        String marker = parts.length > 2 ? parts[2] : "";
        if (marker.equalsIgnoreCase("PM") && hour < 12) {
            hour += 12;
        } else if (marker.equalsIgnoreCase("AM") && hour == 12) {
            hour = 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, 0);
        return calendar.getTimeInMillis() / 1000L;
    }

    /**
     * How far a trip has come, 0 to 100, for a seek bar of the default maximum: before the start 0,
     * after the end 100. Times that are not numbers give 0.
     */
    public static int getAppCompatSeekBarProgress(String startSeconds, String endSeconds) {
        long start;
        long end;
        try {
            start = Long.parseLong(startSeconds.trim());
            end = Long.parseLong(endSeconds.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
        long now = System.currentTimeMillis() / 1000L;
        if (now <= start) {
            return 0;
        }
        if (now >= end) {
            return 100;
        }
        return (int) ((now - start) * 100 / (end - start));
    }

    // ---- text, images, files

    /** The text in plain letters, followed by the place in bold: "is at Paris". */
    public static SpannableStringBuilder GetSpannableString(Context context, String text, String place) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int start = builder.length();
        builder.append(String.valueOf(place));
        builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{6,15}");
    }

    /**
     * The place at the point as [address line, city, state, country], or null when none is known.
     */
    public static List<String> getCompleteAddressList(double latitude, double longitude, Context context) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address address = addresses.get(0);
            List<String> parts = new ArrayList<>();
            parts.add(address.getAddressLine(0));
            parts.add(address.getLocality());
            parts.add(address.getAdminArea());
            parts.add(address.getCountryName());
            return parts;
        } catch (Exception e) {
            Log.w("MyUtils", "geocoder", e);
            return null;
        }
    }

    public static void setImageView(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void setCircularImageView(Context context, CircularImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /** The bitmap as base64 JPEG text, the form the upload parameters take. */
    public static String getStringImage(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }

    /** A new file in the cache for a cropped image. */
    public static Uri getTempUri() {
        return Uri.fromFile(new File(MyApplication.instance.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg"));
    }

    public static String getPath(Uri uri, Activity activity) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            Log.w("MyUtils", "path of " + uri, e);
        }
        return null;
    }

    public static String getFileName(ContentResolver resolver, Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                Log.w("MyUtils", "name of " + uri, e);
            }
        }
        return uri.getLastPathSegment();
    }

    // ---- sharing

    private static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "Share via");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** Shares the text with the link of the item's image. */
    public static void shareItem(Context context, String imageUrl, String text) {
        shareText(context, text + "\n\n" + imageUrl);
    }

    public static void sharePostImageItem(Context context, String imageUrl, String text) {
        shareText(context, text + "\n\n" + imageUrl);
    }

    /** Shares a picture of the view (the trip card as shown) with the text and the image link. */
    public static void sharePostImageItem(Context context, String imageUrl, String text, View view) {
        Uri picture = null;
        if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try {
                String saved = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "trip", text);
                picture = saved == null ? null : Uri.parse(saved);
            } catch (Exception e) {
                Log.w("MyUtils", "share picture", e);
            }
        }
        if (picture == null) {
            sharePostImageItem(context, imageUrl, text);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, picture);
        intent.putExtra(Intent.EXTRA_TEXT, text + "\n\n" + imageUrl);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, "Share via");
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static void sharePostAudioVideoItem(Context context, String fileUrl, String text) {
        shareText(context, text + "\n\n" + fileUrl);
    }

    // ---- analytics

    /**
     * Logs that a screen was shown.
     */
    public static void FirebaseAnalyticsScreenView(FirebaseAnalytics analytics, String screenName, String screenClass) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", screenClass);
        analytics.logEvent("screen_view", bundle);
    }

    /** Logs an action of the named screen or control. */
    public static void FirebaseAnalyticsActionvent(FirebaseAnalytics analytics, String eventName) {
        Bundle bundle = new Bundle();
        bundle.putString("item_name", eventName);
        analytics.logEvent(eventName, bundle);
    }

    /** Logs a like or unlike (the action is the event) of a post by its owner. */
    public static void FirebaseAnalyticsActionventLikeUnlike(FirebaseAnalytics analytics, String action, String contentType, String itemId, String userName, String userId) {
        analytics.logEvent(action, postBundle(contentType, itemId, userName, userId));
    }

    /** Logs a "been there" (or its undoing) on a trip by its owner. */
    public static void FirebaseAnalyticsActionventBeenThere(FirebaseAnalytics analytics, String action, String contentType, String itemId, String userName, String userId) {
        analytics.logEvent(action, postBundle(contentType, itemId, userName, userId));
    }

    private static Bundle postBundle(String contentType, String itemId, String userName, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", contentType);
        bundle.putString("item_id", itemId);
        bundle.putString("user_name", userName);
        bundle.putString("user_id", userId);
        return bundle;
    }

    public static void FirebaseAnalyticsActionventFollowRequest(FirebaseAnalytics analytics, String eventName, String friendId, String friendName) {
        analytics.logEvent(eventName, friendBundle(friendId, friendName));
    }

    public static void FirebaseAnalyticsActionventUnFollowRequest(FirebaseAnalytics analytics, String eventName, String friendName, String friendId) {
        analytics.logEvent(eventName, friendBundle(friendId, friendName));
    }

    public static void FirebaseAnalyticsActionventFriendProfile(FirebaseAnalytics analytics, String eventName, String friendId, String friendName, String profilePic) {
        Bundle bundle = friendBundle(friendId, friendName);
        bundle.putString("profile_pic", profilePic);
        analytics.logEvent(eventName, bundle);
    }

    private static Bundle friendBundle(String friendId, String friendName) {
        Bundle bundle = new Bundle();
        bundle.putString("friend_id", friendId);
        bundle.putString("friend_name", friendName);
        return bundle;
    }

    public static void FirebaseAnalyticsActionventHashTagEvent(FirebaseAnalytics analytics, String eventName, String countryCode, String countryName, String hashTag) {
        Bundle bundle = new Bundle();
        bundle.putString("country_code", countryCode);
        bundle.putString("country_name", countryName);
        bundle.putString("hash_tag", hashTag);
        analytics.logEvent(eventName, bundle);
    }
}
