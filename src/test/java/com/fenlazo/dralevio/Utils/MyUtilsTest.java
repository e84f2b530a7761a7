package com.fenlazo.dralevio.Utils;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.fenlazo.dralevio.Db.AlertBean;
import com.fenlazo.dralevio.Db.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MyUtilsTest {

    private static long seconds(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis() / 1000L;
    }

    @Test
    public void pickerTextReadsTheSameInEveryFormTheScreensWrite() {
        long expected = seconds(2021, 3, 5, 21, 7);
        assertEquals(expected, MyUtils.convertDateTimeToTimeStamp("5/3/2021 9:07 PM"));
        assertEquals(expected, MyUtils.convertDateTimeToTimeStamp("5/3/2021 21:7 PM"));
        assertEquals(expected, MyUtils.convertDateTimeToTimeStamp("2021/3/5 21:7 PM"));
        assertEquals(seconds(2021, 3, 5, 0, 30), MyUtils.convertDateTimeToTimeStamp("5/3/2021 12:30 AM"));
    }

    @Test
    public void datesComeBackInTheFormsTheirCallersParse() throws Exception {
        long time = seconds(2021, 3, 5, 21, 7);
        assertEquals("05-03-2021", MyUtils.convertDateTimeDiff("" + time));
        // CustomizeTripActivity parses getDate's text with this pattern.
        SimpleDateFormat customizeTrip = new SimpleDateFormat("MMM dd, yyyy | HH:mm a");
        assertEquals(time * 1000L, customizeTrip.parse(MyUtils.getDate("" + time)).getTime());
        assertEquals(time, MyUtils.convertDateTimeToTimeStamp(MyUtils.convertDateTime2("" + time)));
        assertEquals(2021, Integer.parseInt(MyUtils.convertYear("" + time)));
        assertEquals(3, Integer.parseInt(MyUtils.convertMonth("" + time)));
        assertEquals(5, Integer.parseInt(MyUtils.convertDate("" + time)));
    }

    @Test
    public void tripProgressFollowsTheClock() {
        long now = System.currentTimeMillis() / 1000L;
        assertEquals(0, MyUtils.getAppCompatSeekBarProgress("" + (now + 100), "" + (now + 200)));
        assertEquals(100, MyUtils.getAppCompatSeekBarProgress("" + (now - 200), "" + (now - 100)));
        int halfway = MyUtils.getAppCompatSeekBarProgress("" + (now - 50000), "" + (now + 50000));
        assertEquals(50, halfway, 1);
        assertEquals(0, MyUtils.getAppCompatSeekBarProgress("" + now, "null"));
    }

    @Test
    public void volleyErrorShowsTheServersMessage() {
        byte[] body = "{\"status\":false,\"message\":\"Invalid OTP\"}".getBytes(StandardCharsets.UTF_8);
        assertEquals("Invalid OTP", MyUtils.volleyErrorMessage(new ServerError(new NetworkResponse(422, body, false, 0, null))));
        assertEquals("Please check your Internet Connection.", MyUtils.volleyErrorMessage(new NoConnectionError()));
        byte[] html = "<html>oops</html>".getBytes(StandardCharsets.UTF_8);
        assertEquals("Something went wrong. Please try again.", MyUtils.volleyErrorMessage(new ServerError(new NetworkResponse(500, html, false, 0, null))));
    }

    @Test
    public void onlyRemindersThatHaveFallenDueAreRead() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis() / 1000L;
        db.insertAlert(alert("Paris", "" + (now - 60)));
        db.insertAlert(alert("Rome", "" + (now + 3600)));
        List<AlertBean> due = db.getDueAlerts(now);
        assertEquals(1, due.size());
        assertEquals("Paris", due.get(0).getTitle());
        db.deleteAlert(due.get(0).id);
        assertEquals(0, db.getDueAlerts(now).size());
        assertEquals(1, db.getDueAlerts(now + 3600).size());
    }

    private static AlertBean alert(String title, String time) {
        AlertBean alert = new AlertBean();
        alert.setTitle(title);
        alert.setDetails("You have new upcoming trip for " + title);
        alert.setType("trip");
        alert.setTime(time);
        return alert;
    }
}
