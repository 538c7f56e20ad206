/*
 * Builds notification entries with their due times and posts them. The schedule methods write
 * entries under the strings in notificationKeys. The services read them back and send them as
 * messages to handler, which turns each into a notification whose click and delete intents go to
 * NotificationReceiver. init must run first: handler and both schedule methods use the stored
 * context, and scheduleStaminaReminder needs the time windows that init adds.
 */
package com.fennotor.Service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.d.a.g;
import com.yunbu.farmharvest.uc.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class NotificationHelper {

	private static Context context;

	/**
	 * Index i matches notification id i, and the same strings serve as storage keys and as
	 * delete-intent actions.
	 */
	public static String[] notificationKeys = new String[]{"notification_0", "notification_1", "notification_2", "notification_3"};

	/**
	 * Each message's obj must be a NotificationData. The callback runs on the looper the handler
	 * was created on, whatever thread sent the message.
	 */
	public static Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			Log.e("---------", "Handler");

			NotificationData notificationData = (NotificationData) msg.obj;

			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			NotificationCompat.Builder builder = new NotificationCompat.Builder(context).a(R.drawable.icon_2)
					.a(notificationData.getContent())
					.b(notificationData.getSubtitle());

			Intent clickIntent = new Intent("action_click", null, context.getApplicationContext(), NotificationReceiver.class);
			// The delete action is the entry's key, so dismissing this notification tells
			// NotificationReceiver which entry to disable.
			Intent deleteIntent = new Intent(notificationData.getTitle(), null, context.getApplicationContext(), NotificationReceiver.class);
			PendingIntent clickPendingIntent = PendingIntent.getBroadcast(context, 0, clickIntent, 0);
			PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, 0, deleteIntent, 0);
			builder.a(clickPendingIntent);
			builder.b(deletePendingIntent);
			// Posting with the entry's id replaces any notification already shown for that key
			// instead of adding another.
			manager.notify(notificationData.getId(), builder.a());

			return true;
		}
	});

	/**
	 * Offsets from local midnight in milliseconds, in ascending order. scheduleStaminaReminder
	 * relies on the last one ending latest.
	 */
	public static List<TimeWindow> timeWindows = new ArrayList<>();

	/**
	 * 签到
	 */
	public static void scheduleSignInReminders(int pushTime) {
		Log.e("--------SignIn", "pushTime:" + pushTime);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String today = format.format(System.currentTimeMillis());
		long time = 0;
		try {
			// Formatting and then parsing the date drops the time of day, giving today's local
			// midnight. If parsing fails, time stays 0.
			time = format.parse(today).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}


		NotificationData signInData = new NotificationData();
		signInData.setId(0);
		signInData.setContent(context.getString(R.string.app_name));
		signInData.setSubtitle("今日签到礼包已经准备好了哦！");
		// Midnight plus 24 h, 8 h and 30 min is tomorrow at 08:30.
		signInData.setTime(time + 1000 * 60 * 60 * 24 + 1000 * 60 * 60 * 8 + 1000 * 60 * 30);
		signInData.setEnabled(true);
		signInData.setTitle(notificationKeys[0]);
		g.a(notificationKeys[0], signInData);


		NotificationData thirdDayGiftData = new NotificationData();
		thirdDayGiftData.setId(1);
		thirdDayGiftData.setContent(context.getString(R.string.app_name));
		thirdDayGiftData.setSubtitle("您的游戏礼包已经准备好了哦！");
		// 20:00 three days after today. The seventh-day entry below uses seven days.
		thirdDayGiftData.setTime(time + 1000 * 60 * 60 * 24 * 3 + 1000 * 60 * 60 * 20);
		thirdDayGiftData.setEnabled(true);
		thirdDayGiftData.setTitle(notificationKeys[1]);
		g.a(notificationKeys[1], thirdDayGiftData);

		NotificationData seventhDayGiftData = new NotificationData();
		seventhDayGiftData.setId(2);
		seventhDayGiftData.setContent(context.getString(R.string.app_name));
		seventhDayGiftData.setSubtitle("您的游戏礼包已经准备好了哦！");
		seventhDayGiftData.setTime(time + 1000 * 60 * 60 * 24 * 7 + 1000 * 60 * 60 * 20);
		seventhDayGiftData.setEnabled(true);
		seventhDayGiftData.setTitle(notificationKeys[2]);
		g.a(notificationKeys[2], seventhDayGiftData);
	}

	/**
	 * 体力已满
	 *
	 * @param pushTime (毫秒)
	 */
	public static void scheduleStaminaReminder(long pushTime) {

		NotificationData notificationData = new NotificationData();
		notificationData.setId(3);
		notificationData.setContent(context.getString(R.string.app_name));
		notificationData.setSubtitle("你的体力满了");

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String today = format.format(System.currentTimeMillis());

		long time = 0;
		try {
			time = format.parse(today).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		notificationData.setEnabled(true);

		long now = System.currentTimeMillis();

		// If today's last window has not ended, the loop picks the first window ending at or after
		// now. Otherwise the reminder moves to tomorrow.
		if (now <= time + timeWindows.get(timeWindows.size() - 1).getEnd()) {
			for (TimeWindow timeWindow : timeWindows) {
				if (time + timeWindow.getEnd() >= now) {
					// Inside the window it fires pushTime ms from now. Before the window it fires
					// one minute after the window opens. At 10:30, with windows 8–9, 12–14 and
					// 19–20, the 12–14 window matches first and the time becomes 12:01.
					if (time + timeWindow.getStart() < now && time + timeWindow.getEnd() > now) {
						Log.e("---------", "在区间段内通知");
						notificationData.setTime(now + pushTime);
					} else {
						Log.e("---------", "在区间段以前");
						notificationData.setTime(time + timeWindow.getStart() + 60000);
					}

					// Stopping at the earliest matching window keeps later windows from
					// overwriting the time.
					break;
				}
			}
		} else {
			Log.e("---------", "");
			// Tomorrow at 08:01, one minute into the first window.
			notificationData.setTime(time + 1000 * 60 * 60 * 24 + 1000 * 60 * 60 * 8 + 60000);
		}

		notificationData.setTitle(notificationKeys[3]);
		g.a(notificationKeys[3], notificationData);
	}

	public static void init(Context context) {

		// Stored before the guard, so each call updates the context used by handler and the
		// schedule methods.
		NotificationHelper.context = context;

		// the windows are added only once, init runs on every service start
		if (!timeWindows.isEmpty()) {
			return;
		}

		// 8:00—9:00/	12:00—14:00/  19:00—20:00/

		timeWindows.add(new TimeWindow(1000 * 60 * 60 * 8, 1000 * 60 * 60 * 9));

		timeWindows.add(new TimeWindow(1000 * 60 * 60 * 12, 1000 * 60 * 60 * 14));

		timeWindows.add(new TimeWindow(1000 * 60 * 60 * 19, 1000 * 60 * 60 * 20));
	}

}
