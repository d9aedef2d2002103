/*
 * One tbl_reminder row as read by DataManager, with ison kept as text.
 */
package com.talvovio.dailyyoga.model;

public class ReminderModel {

    public int id;
    public String time;
    public String repeat;
    public String ison;
}
