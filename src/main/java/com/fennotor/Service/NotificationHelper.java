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

	public static String[] notificationKeys = new String[]{"notification_0", "notification_1", "notification_2", "notification_3"};

	public static Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			Log.e("---------", "Handler");

			NotificationData notificationData = (NotificationData) msg.obj;

			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

			NotificationCompat.Builder builder = new NotificationCompat.Builder(context).a(R.drawable.icon_2)
					.a(notificationData.getContent())
					.b(notificationData.getSubtitle());

			Intent intent1 = new Intent("action_click", null, context.getApplicationContext(), NotificationReceiver.class);
			Intent intent2 = new Intent(notificationData.getTitle(), null, context.getApplicationContext(), NotificationReceiver.class);
			PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent1, 0);
			PendingIntent dp = PendingIntent.getBroadcast(context, 0, intent2, 0);
			builder.a(pi);
			builder.b(dp);
			manager.notify(notificationData.getId(), builder.a());

			return true;
		}
	});

	public static List<TimeWindow> timeWindows = new ArrayList<>();

	/**
	 * 签到
	 */
	public static void scheduleSignInReminders(int pushTime) {
		Log.e("--------SignIn", "pushTime:" + pushTime);
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		String timeStap = format.format(System.currentTimeMillis());
		long time = 0;
		try {
			time = format.parse(timeStap).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}


		NotificationData notificationData1 = new NotificationData();
		notificationData1.setId(0);
		notificationData1.setContent(context.getString(R.string.app_name));
		notificationData1.setSubtitle("今日签到礼包已经准备好了哦！");
		notificationData1.setTime(time + 1000 * 60 * 60 * 24 + 1000 * 60 * 60 * 8 + 1000 * 60 * 30);
		notificationData1.setEnabled(true);
		notificationData1.setTitle(notificationKeys[0]);
		g.a(notificationKeys[0], notificationData1);


		NotificationData notificationData2 = new NotificationData();
		notificationData2.setId(1);
		notificationData2.setContent(context.getString(R.string.app_name));
		notificationData2.setSubtitle("您的游戏礼包已经准备好了哦！");
		notificationData2.setTime(time + 1000 * 60 * 60 * 24 * 3 + 1000 * 60 * 60 * 20);
		notificationData2.setEnabled(true);
		notificationData2.setTitle(notificationKeys[1]);
		g.a(notificationKeys[1], notificationData2);

		NotificationData notificationData3 = new NotificationData();
		notificationData3.setId(2);
		notificationData3.setContent(context.getString(R.string.app_name));
		notificationData3.setSubtitle("您的游戏礼包已经准备好了哦！");
		notificationData3.setTime(time + 1000 * 60 * 60 * 24 * 7 + 1000 * 60 * 60 * 20);
		notificationData3.setEnabled(true);
		notificationData3.setTitle(notificationKeys[2]);
		g.a(notificationKeys[2], notificationData3);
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
		String timeStap = format.format(System.currentTimeMillis());

		long time = 0;
		try {
			time = format.parse(timeStap).getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}

		notificationData.setEnabled(true);

		long now = System.currentTimeMillis();

		if (now <= time + timeWindows.get(timeWindows.size() - 1).getEnd()) {
			for (TimeWindow timeWindow : timeWindows) {
				if (time + timeWindow.getEnd() >= now) {
					if (time + timeWindow.getStart() < now && time + timeWindow.getEnd() > now) {
						Log.e("---------", "在区间段内通知");
						notificationData.setTime(now + pushTime);
					} else {
						Log.e("---------", "在区间段以前");
						notificationData.setTime(time + timeWindow.getStart() + 60000);
					}

					break;
				}
			}
		} else {
			Log.e("---------", "");
			notificationData.setTime(time + 1000 * 60 * 60 * 24 + 1000 * 60 * 60 * 8 + 60000);
		}

		notificationData.setTitle(notificationKeys[3]);
		g.a(notificationKeys[3], notificationData);
	}

	public static void init(Context context) {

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
