package com.fenlazo.dralevio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.fenlazo.dralevio.Activity.PlanHangoutActivity;
import com.fenlazo.dralevio.Db.DatabaseHelper;
import com.fenlazo.dralevio.Utils.MyWorker;
import com.fenlazo.dralevio.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import backend.BackendServer;

/** The periodic worker that the plan screens schedule: due reminders become notifications. */
@RunWith(RobolectricTestRunner.class)
public class ReminderWorkerTest {

    BackendServer server;
    NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.startBackend();
        TestBackend.signIn(TestBackend.user(server, "Nila Das"));
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** One run of the scheduled worker, as WorkManager starts it every 15 minutes. */
    static ListenableWorker.Result run(Context context) {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        return new MyWorker(context.getApplicationContext(), params).doWork();
    }

    @Test
    public void aDueReminderBecomesANotificationAndIsForgotten() throws Exception {
        PlanHangoutActivity plan = Robolectric.buildActivity(PlanHangoutActivity.class).setup().get();
        long now = System.currentTimeMillis() / 1000;
        plan.setJob("" + (now - 60), "Hampi", "You have new checkin for Hampi");
        List<WorkInfo> scheduled = WorkManager.getInstance(plan).getWorkInfosForUniqueWork("Alarm").get();
        assertEquals(1, scheduled.size());
        assertTrue(scheduled.get(0).getTags().contains(MyWorker.class.getName()));

        assertEquals(ListenableWorker.Result.success(), run(plan));

        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Hampi", shadowOf(shown).getContentTitle().toString());
        assertEquals("You have new checkin for Hampi", shadowOf(shown).getContentText().toString());
        assertEquals(0, new DatabaseHelper(plan).getDueAlerts(now).size());
    }

    @Test
    public void aReminderNotYetDueWaitsForALaterRun() throws Exception {
        PlanHangoutActivity plan = Robolectric.buildActivity(PlanHangoutActivity.class).setup().get();
        long later = System.currentTimeMillis() / 1000 + 3600;
        plan.setJob("" + later, "Gokarna", "You have new checkin for Gokarna");
        run(plan);

        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        assertEquals(1, new DatabaseHelper(plan).getDueAlerts(later).size());
    }
}
