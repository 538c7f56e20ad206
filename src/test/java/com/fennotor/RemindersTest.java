/*
 * Checks the local reminders: FennoTorSdk.SignIn and Vitalitys store NotificationData entries in g
 * under the keys notification_0 to notification_3. A periodic GameJobService job, or GameService
 * once started on boot, posts those that are due and enabled, each under the notification id of
 * its number. Time is set with SystemClock.setCurrentTimeMillis, and every expected time comes
 * from at() in one fixed zone, which fixZone makes the default so that the code under test reads
 * the same local times.
 */
package com.fennotor;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.d.a.g;
import com.fennotor.Service.GameJobService;
import com.fennotor.Service.GameService;
import com.fennotor.Service.NotificationData;
import com.yunbu.farmharvest.uc.R;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TimeZone;

public class RemindersTest extends GameHarness {

    private static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");

    /** A local time in March 2026. */
    private static long at(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance(ZONE);
        // clear() zeroes the seconds and milliseconds too, so each result is a whole minute and
        // compares exactly with stored times.
        calendar.clear();
        calendar.set(2026, Calendar.MARCH, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    private static long timeOf(String key) {
        // A key never stored gives null from g.a, and so a NullPointerException here.
        return ((NotificationData) g.a(key)).getTime();
    }

    private static NotificationManager manager() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf(manager());
    }

    /** Runs the scheduled job as JobScheduler would, and lets the main thread post what it sent. */
    private static List<Notification> runJob() {
        Robolectric.setupService(GameJobService.class).onStartJob(null);
        shadowOf(Looper.getMainLooper()).idle();
        return notifications().getAllNotifications();
    }

    private static List<String> texts(List<Notification> posted) {
        List<String> texts = new ArrayList<>();
        for (Notification notification : posted) {
            texts.add(notification.extras.getString(Notification.EXTRA_TEXT));
        }
        return texts;
    }

    /** Stores the sign-in and stamina reminders, then moves to a time when only 0 and 3 are due. */
    private static void storeRemindersTwoOfThemDue() {
        SystemClock.setCurrentTimeMillis(at(10, 10, 0));
        FennoTorSdk.SignIn(1);
        FennoTorSdk.Vitalitys(60000);
        // Vitalitys at 10:00 with 60000 ms stores 12:01, as staminaReminderFollowsTimeWindows
        // shows, so 9:00 the next day is already past it.
        SystemClock.setCurrentTimeMillis(at(11, 9, 0));
    }

    @Before
    public void fixZone() {
        TimeZone.setDefault(ZONE);
    }

    @Test
    public void reminderJobIsScheduledOnStart() {
        JobScheduler scheduler = (JobScheduler) activity.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getAllPendingJobs().get(0);
        assertEquals(GameJobService.class.getName(), job.getService().getClassName());
        // 15 * 60 * 1000 = 900000 ms is the shortest period JobInfo allows for a periodic job.
        assertEquals(15 * 60 * 1000L, job.getIntervalMillis());
    }

    @Test
    public void signInStoresThreeReminders() {
        SystemClock.setCurrentTimeMillis(at(10, 15, 0));
        FennoTorSdk.SignIn(1);
        // A sign-in at 15:00 gives 8:30 the next day, then 20:00 three days and seven days after
        // the sign-in day.
        assertEquals(asList(at(11, 8, 30), at(13, 20, 0), at(17, 20, 0)),
                asList(timeOf("notification_0"), timeOf("notification_1"), timeOf("notification_2")));
    }

    @Test
    public void staminaReminderFollowsTimeWindows() {
        // A due time one minute on stays at 8:31, but moves from 10:01 to 12:01 and from 21:01 to
        // 8:01 the next day.
        SystemClock.setCurrentTimeMillis(at(10, 8, 30));
        FennoTorSdk.Vitalitys(60000);
        assertEquals(at(10, 8, 31), timeOf("notification_3"));
        SystemClock.setCurrentTimeMillis(at(10, 10, 0));
        FennoTorSdk.Vitalitys(60000);
        assertEquals(at(10, 12, 1), timeOf("notification_3"));
        SystemClock.setCurrentTimeMillis(at(10, 21, 0));
        FennoTorSdk.Vitalitys(60000);
        assertEquals(at(11, 8, 1), timeOf("notification_3"));
    }

    @Test
    public void jobPostsDueEnabledRemindersAndReceiverHandlesTaps() throws Exception {
        storeRemindersTwoOfThemDue();
        assertEquals(asList("今日签到礼包已经准备好了哦！", "你的体力满了"), texts(runJob()));
        Notification signIn = notifications().getNotification(0);
        assertEquals("Farm Game", signIn.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(R.drawable.icon_2, signIn.getSmallIcon().getResId());

        // Sending the delete intent, as clearing the notification would, and idling to deliver its
        // broadcast leaves notification_3 disabled in the store, so the next run posts only the
        // sign-in reminder.
        notifications().getNotification(3).deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((NotificationData) g.a("notification_3")).isEnabled());
        manager().cancelAll();
        assertEquals(asList("今日签到礼包已经准备好了哦！"), texts(runJob()));

        signIn.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** Whether a timer was cancelled: a cancelled timer takes no more tasks. */
    private static boolean cancelled(Timer timer) {
        // Timer.schedule throws IllegalStateException once the timer has been cancelled or its
        // thread has ended, and that is the probe's signal.
        try {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 60000);
        } catch (IllegalStateException e) {
            return true;
        }
        // A live timer is cancelled here so that the probe's task does not outlive the test; any
        // timer passed in is unusable afterwards.
        timer.cancel();
        return false;
    }

    /** Waits until the service's timer has posted two notifications. */
    private static void awaitTwoNotifications() throws InterruptedException {
        // Polls for at most 250 × 20 ms = 5 s; idling each time lets work that the timer's thread
        // posted to the main looper run.
        for (int i = 0; i < 250 && notifications().size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void bootStartsServiceThatPostsDueRemindersUntilDestroyed() throws Exception {
        // The boot broadcast reaches a receiver that starts GameService, which Robolectric records
        // rather than runs.
        activity.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GameService.class.getName(), started.getComponent().getClassName());

        storeRemindersTwoOfThemDue();
        // The timer is private to GameService, so it is read by reflection after each start, to
        // check later that each one was cancelled.
        Field field = GameService.class.getDeclaredField("timer");
        field.setAccessible(true);
        ServiceController<GameService> service = Robolectric.buildService(GameService.class, started).create();
        List<Timer> timers = new ArrayList<>();
        try {
            for (int startId = 1; startId <= 2; startId++) {
                // Clearing before each start makes awaitTwoNotifications wait for this start's
                // posts rather than count the earlier ones.
                manager().cancelAll();
                service.startCommand(0, startId);
                timers.add((Timer) field.get(service.get()));
                awaitTwoNotifications();
            }
        } finally {
            service.destroy();
        }
        assertEquals(asList("今日签到礼包已经准备好了哦！", "你的体力满了"), asList(
                notifications().getNotification(0).extras.getString(Notification.EXTRA_TEXT),
                notifications().getNotification(3).extras.getString(Notification.EXTRA_TEXT)));
        assertEquals(2, notifications().size());
        // Whether the second start made a new timer or kept the first, each captured timer ends
        // cancelled.
        assertTrue(cancelled(timers.get(0)));
        assertTrue(cancelled(timers.get(1)));
    }
}
