/*
 * Handles three kinds of broadcast by action. Boot completion starts GameService, a notification
 * click opens AppActivity, and a dismissal, whose action is an entry key, disables that entry so
 * the services stop reposting it.
 */
package com.fennotor.Service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.d.a.g;

import org.cocos2dx.cpp.AppActivity;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("---------", "getAction()" + intent.getAction());
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            Intent pushIntent = new Intent(context, GameService.class);
            context.startService(pushIntent);
        } else if (intent.getAction().equals("action_click")) {
            Intent launchIntent = new Intent(context, AppActivity.class);
            // Needed because the activity is started from a receiver context, which has no task of
            // its own.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        } else if (intent.getAction().indexOf("notification_") != -1) {
            NotificationData notificationData = (NotificationData) g.a(intent.getAction());
            // Writing the entry back under the same key with enabled false is what stops the timer
            // and the job from posting it again.
            notificationData.setEnabled(false);
            g.a(intent.getAction(), notificationData);
        }
    }
}
