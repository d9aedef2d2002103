/*
 * A plain record of one exercise's text fields, all held as strings.
 */
package com.talvovio.dailyyoga.model;

public class ModelExercise {

    public String id;
    public String name;
    public String description;
    public String easy;
    public String medium;
    public String difficulty;
    public String image;
}
