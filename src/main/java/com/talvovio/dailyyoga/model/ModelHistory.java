/*
 * One tbl_history row as filled by DataManager.getAllHistory: id, date and exercise_id.
 */
package com.talvovio.dailyyoga.model;

public class ModelHistory {

    public int id;
    public String date;
    public String exercise_id;
}
