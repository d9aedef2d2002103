/*
 * Gives the app one shared handle on the workout database. getInstance builds it from the first
 * Context passed, and open() gets a writable database. Every query, insert, update and delete then
 * runs on that handle until close(). History rows pair a date string with an exercise id, and
 * insertHistory reads that day's rows first so it adds a given pair only once. Reminder rows hold
 * a time, a repeat value and an on flag, and their reader returns all three as strings in
 * ReminderModel.
 */
package com.talvovio.dailyyoga.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.talvovio.dailyyoga.model.ModelHistory;
import com.talvovio.dailyyoga.model.ReminderModel;

import java.util.ArrayList;
import java.util.List;

public class DataManager {

    /**
     * Created lazily on the first call; later calls to getInstance ignore their Context argument.
     */
    private static DataManager managerObj;
    private SQLiteOpenHelper helper;
    /**
     * Stays null until open() runs, and the query and insert methods use it directly, so open()
     * must be called first.
     */
    private SQLiteDatabase database;

    private DataManager(Context context) {
        this.helper = new DataHelper(context);
    }

    public static DataManager getInstance(Context context) {

        if (managerObj == null) {
            managerObj = new DataManager(context);
        }

        return managerObj;
    }

    public void open() {
        this.database = helper.getWritableDatabase();
    }

    public void close() {
        // The null check lets close() run before open() without a null dereference.
        if (database != null) {
            this.database.close();
        }
    }

    /**
     * Returns each history row whose date column exactly equals the given string, as a
     * ModelHistory; the list is empty when no row matches.
     */
    public List<ModelHistory> getAllHistory(String date) {

        String selectQuery = "SELECT * FROM tbl_history WHERE date=?";
        Cursor mCursor = this.database.rawQuery(selectQuery, new String[]{String.valueOf(date)});

        List<ModelHistory> historyList = new ArrayList<>();

        // The count check and moveToFirst both guard the do-while, which would otherwise read a
        // row before knowing one exists.
        if ((mCursor.getCount() != 0) && mCursor.moveToFirst()) {
            do {
                ModelHistory history = new ModelHistory();

                history.id = mCursor.getInt(mCursor.getColumnIndex("id"));
                history.date = mCursor.getString(mCursor.getColumnIndex("date"));
                history.exercise_id = mCursor.getString(mCursor.getColumnIndex("exercise_id"));

                historyList.add(history);

            } while (mCursor.moveToNext());
        }
        mCursor.close();

        return historyList;
    }

    /**
     * Uses the same date filter as getAllHistory but keeps only each row's exercise_id, in cursor
     * order.
     */
    public List<String> getAllHistoryExercise(String date) {

        String selectQuery = "SELECT * FROM tbl_history WHERE date=?";
        Cursor mCursor = this.database.rawQuery(selectQuery, new String[]{String.valueOf(date)});

        List<String> historyList = new ArrayList<>();

        if ((mCursor.getCount() != 0) && mCursor.moveToFirst()) {
            do {
                historyList.add(mCursor.getString(mCursor.getColumnIndex("exercise_id")));

            } while (mCursor.moveToNext());
        }
        mCursor.close();

        return historyList;
    }

    /**
     * Reads every reminder row with no filter. ison is read as text, so a row inserted with true
     * reads back as "1".
     */
    public List<ReminderModel> getReminderData() {

        String selectQuery = "SELECT * FROM tbl_reminder";
        Cursor mCursor = this.database.rawQuery(selectQuery, null);

        List<ReminderModel> reminderList = new ArrayList<>();

        if ((mCursor.getCount() != 0) && mCursor.moveToFirst()) {
            do {
                ReminderModel reminder = new ReminderModel();

                reminder.id = mCursor.getInt(mCursor.getColumnIndex("id"));
                reminder.time = mCursor.getString(mCursor.getColumnIndex("time"));
                reminder.repeat = mCursor.getString(mCursor.getColumnIndex("repeat"));
                reminder.ison = mCursor.getString(mCursor.getColumnIndex("ison"));

                reminderList.add(reminder);

            } while (mCursor.moveToNext());
        }
        mCursor.close();

        return reminderList;
    }

    /**
     * Adds a (date, exercise id) history row only when that pair is not already present, checked
     * by a linear scan of getAllHistory(date).
     */
    public void insertHistory(String date, String id) {

        Log.e("is==", "" + id);

        List<ModelHistory> historyList = getAllHistory(date);

        for (int i = 0; i < historyList.size(); i++) {
            // The date test always passes here because the rows were already selected by that
            // date, so the exercise id alone decides whether the insert is skipped.
            if (date.equals(historyList.get(i).date) && id.equals(historyList.get(i).exercise_id)) {
                return;
            }
        }

        ContentValues contentValues = new ContentValues();
        contentValues.put("date", date);
        contentValues.put("exercise_id", id);

        // insert returns -1 on failure instead of throwing, and that result is not checked.
        database.insert("tbl_history", null, contentValues);
    }

    /**
     * The date argument is stored in the time column, and the boolean goes into ison as 1 or 0.
     */
    public void insertReminder(String date, String repeat, boolean ison) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("time", date);
        contentValues.put("repeat", repeat);
        contentValues.put("ison", ison);

        database.insert("tbl_reminder", null, contentValues);
    }

    /**
     * ison is placed into the statement as written, so it must be an SQL literal such as 1 or 0. A
     * syntax error is logged rather than thrown.
     */
    public void updateIsON(int id, String ison) {

        try {
            this.database.execSQL("UPDATE tbl_reminder SET ison=" + ison + " WHERE id=" + id);
        } catch (SQLException ex) {
            ex.printStackTrace();
            Log.e("db_err==", "" +ex.getMessage());
        }
    }

    /**
     * Removes the reminder with this id. An unknown id changes nothing, and SQL errors are logged
     * rather than rethrown.
     */
    public void deleteReminder(int id) {

        try {
            this.database.execSQL("DELETE FROM tbl_reminder WHERE id=" + id);
        } catch (SQLException ex) {
            ex.printStackTrace();
            Log.e("db_err==", "" +ex.getMessage());
        }
    }
}
