/*
 * Scans the device contacts on an AsyncTask and hands each number that passes the length and
 * prefix checks to HomeActivity.contactListViewModel, while a notification shows progress.
 * onCreate builds the notification and starts the task once per service instance. onHandleIntent
 * waits on that same task, so the IntentService worker does not finish the intent early.
 * Completion is recorded in the "is_new" preference and by clearing HomeFragment.isNew, not
 * HomeActivity.isNew. The worker thread is named "PhoneBookBackground".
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

import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Fragment.HomeFragment;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Room.PhoneContactBean;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.concurrent.ExecutionException;

/**
 * Runs the same steps as PhoneBookService, with a different worker name, silent handling of task
 * failures and a different completion flag.
 */
public class PhoneBookService2 extends IntentService {

    public NotificationManager mNotifyManager;
    public androidx.core.app.NotificationCompat.Builder mBuilder;
    /**
     * Shared by every notify call so that updates replace one notification. PhoneBookService uses
     * the same id and the "default" channel, so whichever service posts last shows its text.
     */
    public int notificationId = 1;
    public static final int initialValue = 0;
    /**
     * Created in onCreate on either API branch. onHandleIntent relies on it being non-null.
     */
    private ContactLoadTask contactLoadTask;

    public PhoneBookService2() {
        super("PhoneBookBackground");
    }

    @Override
    @TargetApi(Build.VERSION_CODES.O)
    public void onCreate() {
        super.onCreate();
        // From API 26 a notification must name a channel, so the "default" channel is created
        // first. Older versions post the same content without a channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new androidx.core.app.NotificationCompat.Builder(getApplicationContext());
            mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String name = "Hello";
            // Low importance and no vibration keep the loading notice unobtrusive. Re-creating an
            // existing channel id updates that channel rather than throwing.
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
            contactLoadTask = new ContactLoadTask();
            contactLoadTask.execute();
        } else {
            mBuilder = new androidx.core.app.NotificationCompat.Builder(getApplicationContext());
            mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            Notification notification = mBuilder.setAutoCancel(false)
                    .setContentTitle("Dralevio")
                    .setContentText("Loading contacts")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
            mNotifyManager.notify(notificationId, notification);
            contactLoadTask = new ContactLoadTask();
            contactLoadTask.execute();
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            // Waits only for doInBackground to return, not for onPostExecute. An interrupt
            // restores the interrupt flag. An ExecutionException is swallowed without logging, so
            // a failed scan leaves no trace here.
            contactLoadTask.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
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

            // With no projection, every column comes back. If the cursor is null or empty, the
            // contact loop is skipped and only the close and the notification update run.
            Cursor cursor = contentResolver.query(CONTENT_URI, null, null, null, null);

            if ((cursor != null ? cursor.getCount() : initialValue) > initialValue) {
                while (cursor != null && cursor.moveToNext()) {

                    String contact_id = cursor.getString(cursor.getColumnIndex(_ID));
                    String name = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME));
                    int hasPhoneNumber = cursor.getInt(cursor.getColumnIndex(HAS_PHONE_NUMBER));

                    if (hasPhoneNumber > initialValue) {

                        // Fetches all phone rows whose CONTACT_ID equals this contact's _ID. This
                        // cursor is closed after each contact.
                        Cursor phoneCursor = contentResolver.query(
                                PhoneCONTENT_URI, null,
                                Phone_CONTACT_ID + " = ?",
                                new String[]{contact_id}, null);

                        while (phoneCursor.moveToNext()) {

                            phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(NUMBER));

                            String type = phoneCursor.getString(phoneCursor.getColumnIndex(DISPLAY_NAME));

                            // The raw length test runs before +91, spaces and dashes are
                            // stripped; the stored number is checked again after stripping.
                            if (phoneNumber.length() >= 10) {
                                PhoneContactBean dataBean = new PhoneContactBean();
                                // Strip the country code, spaces and dashes; keep numbers starting with 0 or 6-9
                                phoneNumber = phoneNumber.trim();
                                phoneNumber = phoneNumber.replace("+91", "").replace("", "");
                                phoneNumber = phoneNumber.trim();
                                phoneNumber = phoneNumber.replaceAll(" ", "");
                                phoneNumber = phoneNumber.replaceAll("-", "");
                                // The length is at least 10 once this check passes, so the
                                // charAt(0) tests that follow are never made on an empty string.
                                if (phoneNumber.length() - (phoneNumber.startsWith("0") ? 1 : 0) >= 10)
                                    if (phoneNumber.charAt(0) == '0' || phoneNumber.charAt(0) == '6' || phoneNumber.charAt(0) == '7' || phoneNumber.charAt(0) == '8' || phoneNumber.charAt(0) == '9') {
                                        if (phoneNumber.charAt(0) == '0') {
                                            dataBean.setName(name);
                                            phoneNumber = phoneNumber.substring(1);
                                            dataBean.setContact(phoneNumber);
                                            // One insert per accepted phone row, so a contact with
                                            // several qualifying numbers produces several inserts.
                                            // The static view model must already be set when the
                                            // scan reaches this line.
                                            HomeActivity.contactListViewModel.insertContact(dataBean);
                                        } else {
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
            // Puts an indeterminate progress bar on the same notification before returning. The
            // null return arrives in onPostExecute as result.
            mBuilder.setProgress(0, 0, true);
            mNotifyManager.notify(notificationId, mBuilder.build());
            return null;
        }

        @Override
        public final void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // On the main thread after doInBackground, the notice changes to "Loading completed"
            // with a full bar. The "is_new" key is then set to "yes" and HomeFragment.isNew is set
            // to false.
            mBuilder.setContentTitle("Dralevio");
            mBuilder.setContentText("Loading completed");
            mBuilder.setProgress(100, 100, false);
            mNotifyManager.notify(notificationId, mBuilder.build());
            MyApplication.sharedPreferences.setKey("is_new", "yes");
            HomeFragment.isNew = false;

        }
    }
}
