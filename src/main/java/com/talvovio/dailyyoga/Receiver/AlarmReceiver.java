/*
 * Checks, each time its alarm broadcast arrives, whether an enabled reminder is due right now and
 * posts the daily notification for it. Reminders are loaded once from DataManager. Each enabled
 * one is then matched on weekday and exact time text before NotificationScheduler.showNotification
 * is called.
 */
package com.talvovio.dailyyoga.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talvovio.dailyyoga.Constants;
import com.talvovio.dailyyoga.data.DataManager;
import com.talvovio.dailyyoga.model.ReminderModel;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver {
    DataManager manager;
    List<ReminderModel> reminderModels = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("onReceive==", "true");
        manager = DataManager.getInstance(context);
        // The store is opened just before getReminderData and closed right after, so the loop
        // below works only on the returned list.
        manager.open();

        reminderModels = manager.getReminderData();
        manager.close();
        for (int i = 0; i < reminderModels.size(); i++) {

            // Only reminders whose ison flag is the string "1" are checked; any other value skips
            // the reminder.
            if (reminderModels.get(i).ison.equals("1")) {
                Calendar calendar = Calendar.getInstance();
                // EE with Locale.ENGLISH gives a short weekday such as "Mon", so stored repeat
                // entries must use that same form to match.
                SimpleDateFormat dayformat = new SimpleDateFormat("EE", Locale.ENGLISH);


                String today = dayformat.format(calendar.getTime());
                // repeat holds a JSON array of weekday strings, for example ["Mon","Wed"]; on a
                // Monday the first entry matches today.
                ArrayList repeatDays = new Gson().fromJson(reminderModels.get(i).repeat, ArrayList.class);
                for (int j = 0; j < repeatDays.size(); j++) {
                    Log.e("getDay==", repeatDays.get(j) + " current day==" + today);
                    String currentTime = Constants.simpleDateFormat.format(calendar.getTime());
                    Log.e("getTime==", reminderModels.get(i).time + "currentTime==" + currentTime);
                    if (repeatDays.get(j).equals(today)) {
                        // Time is compared as text in the Constants.simpleDateFormat form. The
                        // reminder fires only if the broadcast falls on the same formatted time as
                        // the stored value.
                        if (reminderModels.get(i).time.equals(currentTime)) {
                            NotificationScheduler.showNotification(context);
                        }
                    }
                }
            }
        }


    }
}
