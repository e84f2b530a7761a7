/*
 * Reads the device contact list in the background and passes each mobile number that survives the
 * length and prefix checks to HomeActivity.contactListViewModel, while keeping a notification up
 * to date. onCreate posts the notification and starts one ContactLoadTask per service instance.
 * onHandleIntent then blocks the IntentService worker thread on that task, so the intent is not
 * finished before the scan ends. All steps share the builder, the manager and the notification id,
 * so each update replaces the same notification.
 */
package com.fenlazo.dralevio.PhoneBook;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.ContactsContract;

import java.util.concurrent.ExecutionException;

import androidx.core.app.NotificationCompat;

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Room.PhoneContactBean;
import com.fenlazo.dralevio.Utils.MyApplication;

/**
 * Shows a "Loading contacts" notification and copies device contacts with a usable mobile number
 * into HomeActivity.contactListViewModel. The scan is started from onCreate on an AsyncTask;
 * onHandleIntent waits for it to finish.
 */
public class PhoneBookService extends IntentService {

    /**
     * Assigned on both branches of onCreate before any intent arrives. onHandleIntent dereferences
     * it without a null check.
     */
    private AsyncTask<Void, Integer, Integer> contactLoadTask;

    public NotificationManager mNotifyManager;
    public NotificationCompat.Builder mBuilder;
    /**
     * Every notify call in this class uses this id, so each update overwrites the one
     * notification. PhoneBookService2 uses the same id and the same channel, so the two services
     * also replace each other's notification.
     */
    public int notificationId = 1;
    /**
     * Zero is the threshold for both the contact row count and the HAS_PHONE_NUMBER flag.
     */
    public static final int initialValue = 0;

    public PhoneBookService() {
        super("PhoneBookService");
    }

    @Override
    @TargetApi(Build.VERSION_CODES.O)
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from API 26, so below that the builder runs without a
        // channel id. Apart from that, both branches post the same notification and start the same
        // task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new NotificationCompat.Builder(getApplicationContext());
            mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String name = "Hello";
            // Low importance with vibration turned off keeps the progress notice quiet. Creating a
            // channel whose id already exists updates that channel instead of failing, so starting
            // the service again is harmless.
            NotificationChannel mChannel = new NotificationChannel("default", name, NotificationManager.IMPORTANCE_LOW);
            mChannel.enableVibration(false);
            mNotifyManager.createNotificationChannel(mChannel);
            Notification notification = mBuilder.setChannelId("default")
                    .setAutoCancel(false)
                    .setContentTitle("Dralevio")
                    .setContentText("Loading contacts")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
            mNotifyManager.notify(notificationId, notification);
            contactLoadTask = new ContactLoadTask()
                    .execute();
        } else {
            mBuilder = new NotificationCompat.Builder(getApplicationContext());
            mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = mBuilder.setAutoCancel(false)
                    .setContentTitle("Dralevio")
                    .setContentText("Loading contacts")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
            mNotifyManager.notify(notificationId, notification);
            contactLoadTask = new ContactLoadTask()
                    .execute();
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            // Blocks until doInBackground returns; get() does not wait for onPostExecute, which
            // runs later on the main thread. An interrupt restores the thread's interrupt flag,
            // and an execution failure is only printed. In either case the method returns and the
            // intent counts as handled.
            contactLoadTask.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    public final class ContactLoadTask extends AsyncTask<Void, Integer, Integer> {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public final Integer doInBackground(Void... voids) {

            ContentResolver contentResolver = getContentResolver();
            String phoneNumber = null;

            Uri CONTENT_URI = ContactsContract.Contacts.CONTENT_URI;

            String _ID = ContactsContract.Contacts._ID;
            String DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;
            String HAS_PHONE_NUMBER = ContactsContract.Contacts.HAS_PHONE_NUMBER;

            Uri PhoneCONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            String Phone_CONTACT_ID = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
            String NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER;

            // A null projection fetches every column. A null cursor or zero rows skips the loop
            // and goes straight to closing the cursor and updating the notification.
            Cursor cursor = contentResolver.query(CONTENT_URI, null, null, null, null);

            if ((cursor != null ? cursor.getCount() : initialValue) > initialValue) {
                while (cursor != null && cursor.moveToNext()) {

                    String contact_id = cursor.getString(cursor.getColumnIndex(_ID));
                    String name = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME));
                    int hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(HAS_PHONE_NUMBER));

                    if (hasPhoneNumber > initialValue) {

                        // Runs one sub-query per contact that reports a phone, returning every
                        // phone row for that contact _ID; the cursor is closed after its loop.
                        Cursor phoneCursor = contentResolver.query(
                                PhoneCONTENT_URI, null,
                                Phone_CONTACT_ID + " = ?",
                                new String[]{contact_id}, null);

                        while (phoneCursor.moveToNext()) {

                            phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(NUMBER));

                            String type = phoneCursor.getString(phoneCursor.getColumnIndex(DISPLAY_NAME));

                            // The 10-character minimum is checked on the raw value, and again
                            // after +91, spaces and dashes are removed, so a stored number has
                            // at least 10 digits.
                            if (phoneNumber.length() >= 10) {
                                PhoneContactBean dataBean = new PhoneContactBean();
                                // Strip the country code, spaces and dashes; keep numbers starting with 0 or 6-9
                                phoneNumber = phoneNumber.trim();
                                phoneNumber = phoneNumber.replace("+91", "").replace("", "");
                                phoneNumber = phoneNumber.trim();
                                phoneNumber = phoneNumber.replaceAll(" ", "");
                                phoneNumber = phoneNumber.replaceAll("-", "");
                                // This unbraced check governs only the next if. Once it passes the
                                // string has at least 10 characters, so charAt(0) cannot fail on
                                // an empty string.
                                if (phoneNumber.length() - (phoneNumber.startsWith("0") ? 1 : 0) >= 10)
                                if (phoneNumber.charAt(0) == '0' || phoneNumber.charAt(0) == '6' || phoneNumber.charAt(0) == '7' || phoneNumber.charAt(0) == '8' || phoneNumber.charAt(0) == '9') {
                                    if (phoneNumber.charAt(0) == '0') {
                                        dataBean.setName(name);
                                        phoneNumber = phoneNumber.substring(1);
                                        dataBean.setContact(phoneNumber);
                                        // Each qualifying phone row makes its own insert call, so
                                        // a contact with several numbers is inserted once per
                                        // number. HomeActivity.contactListViewModel is
                                        // dereferenced here, so it must be set before the scan
                                        // starts.
                                        HomeActivity.contactListViewModel.insertContact(dataBean);
                                    }else{
                                        dataBean.setName(name);
                                        dataBean.setContact(phoneNumber);
                                        HomeActivity.contactListViewModel.insertContact(dataBean);
                                    }
                                }
                            }
                        }
                        phoneCursor.close();
                    }
                }
            }

            if (cursor != null) {
                cursor.close();
            }
            // Switches the notification to an indeterminate bar from the worker thread. The null
            // returned here reaches onPostExecute as result.
            mBuilder.setProgress(0, 0, true);
            mNotifyManager.notify(notificationId, mBuilder.build());
            return null;
        }

        @Override
        public final void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // Runs on the main thread after the scan. It turns the notification into a completed
            // full bar, sets the "is_new" preference to "yes" and clears HomeActivity.isNew.
            mBuilder.setContentTitle("Dralevio");
            mBuilder.setContentText("Loading completed");
            mBuilder.setProgress(100, 100, false);
            mNotifyManager.notify(notificationId, mBuilder.build());
            MyApplication.sharedPreferences.setKey("is_new","yes");
            HomeActivity.isNew=false;

        }
    }
}
