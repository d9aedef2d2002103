/*
 * Manages the stored reminders on one screen. onCreate sets up the views and the ReminderAdapter,
 * then loadReminders reads every reminder through DataManager. Each change (add, switch, delete)
 * writes through DataManager between open and close and then calls loadReminders again, so
 * reminderList holds the last copy read from storage and the list redraws from it. Adding is a
 * two-step chain: the time picker's result is formatted and passed to the day picker, whose OK
 * button stores the reminder switched on.
 */
package com.talvovio.dailyyoga;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.talvovio.dailyyoga.data.DataManager;
import com.talvovio.dailyyoga.model.ReminderModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Lists the stored reminders and lets the user add, switch on or off, and delete them. Times are
 * stored in Constants.simpleDateFormat's text and days as a JSON list of English short day names,
 * the form AlarmReceiver compares against.
 */
public class ActivityReminder extends AppCompatActivity {
    // Request code of the notification's PendingIntent and id of the notification itself.
    public static int DAILY_REMINDER_REQUEST_CODE = 100;

    // The names SimpleDateFormat("EE", Locale.ENGLISH) produces.
    static final String[] DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};

    Toolbar toolbar;
    ListView list_reminder;
    Button btn_add_reminder;
    DataManager manager;
    /**
     * Replaced rather than updated in place by each loadReminders; the adapter reads this field on
     * every call, so it sees the new list.
     */
    List<ReminderModel> reminderList = new ArrayList<>();
    ReminderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder);
        manager = DataManager.getInstance(getApplicationContext());
        init();
        // The adapter must exist before loadReminders, which calls notifyDataSetChanged on it.
        adapter = new ReminderAdapter();
        list_reminder.setAdapter(adapter);
        loadReminders();

        btn_add_reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog();
            }
        });
    }

    private void init() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Reminder");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        list_reminder = findViewById(R.id.list_reminder);
        btn_add_reminder = findViewById(R.id.btn_add_reminder);
    }

    /**
     * Swaps in a fresh list from storage and asks the list view to redraw all rows.
     */
    private void loadReminders() {
        manager.open();
        reminderList = manager.getReminderData();
        manager.close();
        adapter.notifyDataSetChanged();
    }

    private void showTimeDialog() {
        Calendar now = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Only hour and minute come from the picker; the rest of the Calendar stays at the
                // current moment before formatting.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                showDaysDialog(Constants.simpleDateFormat.format(calendar.getTime()));
            }
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }

    // Every day starts checked, so a plain OK gives a daily reminder.
    private void showDaysDialog(final String time) {
        // Shared with the listener below, which records each tick as it happens.
        final boolean[] checked = new boolean[DAYS.length];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = true;
        }
        new AlertDialog.Builder(this)
                .setTitle("Repeat")
                .setMultiChoiceItems(DAYS, checked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        checked[which] = isChecked;
                    }
                })
                .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Day names keep Monday-first order whatever order they were ticked in;
                        // with none ticked, an empty JSON list is stored.
                        List<String> days = new ArrayList<>();
                        for (int i = 0; i < DAYS.length; i++) {
                            if (checked[i]) {
                                days.add(DAYS[i]);
                            }
                        }
                        manager.open();
                        // Stored switched on; the JSON text is what getView later parses back into
                        // an array.
                        manager.insertReminder(time, new Gson().toJson(days), true);
                        manager.close();
                        loadReminders();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .show();
    }

    /**
     * Builds every row from reminderList at the moment of the call. Each row's switch and delete
     * icon write straight to storage and then reload the whole list.
     */
    class ReminderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return reminderList.size();
        }

        @Override
        public Object getItem(int position) {
            return reminderList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The database id, so row ids follow stored reminders rather than list positions.
            return reminderList.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused when a convertView is passed in, so every view inside is set below,
            // not only on inflate.
            if (convertView == null) {
                convertView = LayoutInflater.from(ActivityReminder.this).inflate(R.layout.item_reminder, parent, false);
            }
            // Final so that the listeners below act on the reminder bound in this call.
            final ReminderModel reminder = reminderList.get(position);
            TextView tv_time = convertView.findViewById(R.id.tv_time);
            TextView tv_days = convertView.findViewById(R.id.tv_days);
            Switch switch_on = convertView.findViewById(R.id.switch_on);
            ImageView img_delete = convertView.findViewById(R.id.img_delete);

            tv_time.setText(reminder.time);
            // repeat holds a JSON array of day names; for ["Mon","Tue"] this shows "Mon, Tue".
            tv_days.setText(TextUtils.join(", ", new Gson().fromJson(reminder.repeat, String[].class)));

            // Cleared first so that a recycled row's listener does not fire on setChecked.
            switch_on.setOnCheckedChangeListener(null);
            // ison is text; only the exact string "1" counts as on, so null or any other value
            // shows off.
            switch_on.setChecked("1".equals(reminder.ison));
            switch_on.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    manager.open();
                    // Writes "1" or "0", the same text the check above reads back.
                    manager.updateIsON(reminder.id, isChecked ? "1" : "0");
                    manager.close();
                    loadReminders();
                }
            });

            img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manager.open();
                    // Deletes by database id, then reloads so the remaining rows take the freed
                    // positions.
                    manager.deleteReminder(reminder.id);
                    manager.close();
                    loadReminders();
                }
            });
            return convertView;
        }
    }
}
