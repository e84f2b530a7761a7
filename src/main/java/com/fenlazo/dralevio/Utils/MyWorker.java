package com.fenlazo.dralevio.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.fenlazo.dralevio.Db.AlertBean;
import com.fenlazo.dralevio.Db.DatabaseHelper;
import com.fenlazo.dralevio.R;

/**
 * The periodic job the screens schedule with their reminders: it shows a notification for each
 * stored reminder that has fallen due, then forgets it.
 */
public class MyWorker extends Worker {
    static final String CHANNEL = "reminders";

    public MyWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
        }
        DatabaseHelper db = new DatabaseHelper(context);
        for (AlertBean alert : db.getDueAlerts(System.currentTimeMillis() / 1000L)) {
            manager.notify((int) alert.id, new NotificationCompat.Builder(context, CHANNEL)
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(alert.getTitle())
                    .setContentText(alert.getDetails())
                    .setAutoCancel(true)
                    .build());
            db.deleteAlert(alert.id);
        }
        return Result.success();
    }
}
