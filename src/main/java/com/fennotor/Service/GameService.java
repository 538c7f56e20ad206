/*
 * Started service that checks the same four notification entries as GameJobService every ten
 * seconds and posts each enabled, overdue one through NotificationHelper's handler. The timer
 * lives from onStartCommand until onDestroy, and each new start replaces it. NotificationReceiver
 * starts this service after boot.
 */
package com.fennotor.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.d.a.g;

import java.util.Timer;
import java.util.TimerTask;

public class GameService extends Service {

    private Timer timer;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Re-reads the entry by key instead of reusing the checked object and sends it to the handler,
     * so the notification is built on the handler's looper thread, not on this worker thread.
     */
    private void pushNotification(String key) {
        NotificationHelper.init(this);
        Message message = new Message();
        message.obj = g.a(key);
        NotificationHelper.handler.sendMessage(message);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationHelper.init(this);
        // Cancelling the old timer first keeps repeated start requests from stacking several
        // ten-second loops.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Log.e("--------service", "service");
                for (int i = 0; i < NotificationHelper.notificationKeys.length; i++) {
                    NotificationData notificationData = (NotificationData) g.a(NotificationHelper.notificationKeys[i]);
                    if (notificationData != null && notificationData.isEnabled()) {
                        if (notificationData.getTime() < System.currentTimeMillis()) {
                            // Copied into a final local so the anonymous thread can still read
                            // this index after the loop moves on.
                            final int index = i;
                            new Thread() {
                                @Override
                                public void run() {
                                    pushNotification(NotificationHelper.notificationKeys[index]);
                                }
                            }.start();
                        }
                    }
                }
            }
        };

        // The first check runs at once, then every 10,000 ms until the timer is cancelled.
        timer.schedule(timerTask, 0, 1000 * 10);

        // The base Service result decides how the system treats the service if its process is
        // killed.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Stops the repeating check so no more pushes are sent once the service is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
