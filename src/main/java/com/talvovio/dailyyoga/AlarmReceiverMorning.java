/*
 * Receives the morning alarm broadcast, shows a short "Morning Alarm" toast and posts a workout
 * reminder that opens MainActivity when tapped. The text is one of eight quotes chosen at random,
 * and the expanded picture comes from the image array. On Android O and later it registers its own
 * channel first, because a notification needs one to appear there. It differs from the evening
 * receiver only in channel id, notification id 2 and toast text, so the two reminders can be shown
 * side by side.
 */
package com.talvovio.dailyyoga;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.Random;

public class AlarmReceiverMorning extends BroadcastReceiver {

    /**
     * Own channel id, so users can mute morning reminders separately from evening ones.
     */
    private final String CHANNEL_ID = "Workout_notifications_morning";
    private final int NOTIFICATION_ID = 2;

    int[] imagesForNotification = new int[]{
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
            R.drawable.letsgoyoga,
    };

    String[] quotesForNotification = new String[]{
            "What hurts today makes you stronger tomorrow.",
            "A champion is someone who gets up when they can’t.",
            "Do your squats. Drink your water.",
            "Keep your squats low & your standards high",
            "Every workout is PROGRESS",
            "Small progress is still progress",
            "Workout today. Be proud tomorrow",
            "One day or Day one. You decide..."
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent intent1 = new Intent(context, MainActivity.class);
        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps one reusable PendingIntent, the same one
        // the evening receiver builds for MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Toast.makeText(context, "Morning Alarm", Toast.LENGTH_SHORT).show();

        // Registering a channel that already exists leaves the user's changes in place, so this
        // can run on every delivery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, "Workout_Notification", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription("Time to Work Hard");
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        final Random random = new Random();
        // Each index is drawn uniformly from 0 to length-1; for the 8 quotes that is 0 to 7, so
        // the lookup below cannot go out of bounds.
        int quoteIndex = random.nextInt(quotesForNotification.length);
        int imageIndex = random.nextInt(imagesForNotification.length);
        Bitmap notImage = BitmapFactory.decodeResource(context.getResources(), imagesForNotification[imageIndex]);
        NotificationCompat.BigPictureStyle bigPic = new NotificationCompat.BigPictureStyle();
        // Clearing the large icon in expanded form lets the big picture show without it.
        bigPic.bigLargeIcon(null);
        bigPic.bigPicture(notImage).build();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(R.drawable.exercise_02);
        builder.setContentTitle("Time to work hard!");
        builder.setColor(ContextCompat.getColor(context, R.color.colorAccent));
        builder.setContentText(quotesForNotification[quoteIndex]);
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        // Alternating wait and vibrate durations in milliseconds, beginning with a wait; from
        // Android O on, the channel's settings govern vibration and sound instead.
        builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        builder.setSound(notificationSound);
        builder.setStyle(bigPic);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        // Id 2 replaces only an earlier morning reminder and never the evening one, which uses id
        // 1.
        notificationManagerCompat.notify(NOTIFICATION_ID, builder.build());
    }
}
