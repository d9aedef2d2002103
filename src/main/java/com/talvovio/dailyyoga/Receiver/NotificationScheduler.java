/*
 * Builds and posts the single daily-reminder notification, which opens MainActivity when tapped.
 * On Android O and later it first registers the channel the notification is posted to. It then
 * wraps the launch intent in a back-stack PendingIntent and posts under a fixed id.
 */
package com.talvovio.dailyyoga.Receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talvovio.dailyyoga.ActivityReminder;
import com.talvovio.dailyyoga.MainActivity;
import com.talvovio.dailyyoga.R;

public class NotificationScheduler {

    static void showNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent1 = new Intent(context, MainActivity.class);
        String NOTIFICATION_CHANNEL_ID = "channel-01";

        // IMPORTANCE_HIGH on N and later lets the notification pop up on screen; the value is only
        // used for the channel, which is created only from O.
        int importance = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_NONE;

        // From O on, a notification must name an existing channel or it is not shown. Creating a
        // channel id that already exists leaves that channel in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel Name", importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent1);
        // FLAG_ONE_SHOT lets the pending intent be sent only once. FLAG_UPDATE_CURRENT refreshes
        // any pending intent already held under the same request code.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(ActivityReminder.DAILY_REMINDER_REQUEST_CODE,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_round)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(context.getResources().getString(R.string.notify_des))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // Using the fixed request code as the notification id means a later reminder replaces the
        // one already shown instead of adding another.
        notificationManager.notify(ActivityReminder.DAILY_REMINDER_REQUEST_CODE, builder.build());
    }

}
