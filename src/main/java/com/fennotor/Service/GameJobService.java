/*
 * Runs as a scheduled job that walks the four notification keys and hands each entry that is
 * enabled and already due to NotificationHelper's handler, which builds and posts the
 * notification. NotificationHelper.init is called first so the handler has a context to post with.
 */
package com.fennotor.Service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Message;
import android.util.Log;

import com.d.a.g;

/**
 * 游戏推送
 * notificationKey== notification_0 每日签到
 * notificationKey== notification_1 游戏礼包
 * notificationKey== notification_2 游戏礼包
 * notificationKey== notification_3 体力已满
 * <p/>
 * actions
 * action_click 点击通知
 * notification_0 ~ notification_3 删除通知
 */
public class GameJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        NotificationHelper.init(this);
        for (int i = 0; i < NotificationHelper.notificationKeys.length; i++) {
            NotificationData notificationData = (NotificationData) g.a(NotificationHelper.notificationKeys[i]);
            // Entries stay enabled until the user dismisses their notification, so a due entry is
            // posted again on every job run, and the same id replaces the one already shown.
            if (notificationData != null && notificationData.isEnabled() && notificationData.getTime() < System.currentTimeMillis()) {
                Log.e("---------msg", "msg");
                Message message = new Message();
                message.obj = notificationData;
                NotificationHelper.handler.sendMessage(message);
            }
        }
        // False tells the system the work finished inside this call, and onStopJob returning false
        // asks for no reschedule.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

}
