package com.talvovio.dailyyoga.model;

/**
 * One pose in the mudra screens. animation_image is passed to setImageResource, so it must be a
 * drawable resource id.
 */
public class MudraPose_new {

    public String excerc;    public String reps;
    public String description;
    public int imgeee;
    public int animation_image;

    public int getImgeee() {
        return imgeee;
    }
    public void setImgeee(int imgeee) {
        this.imgeee = imgeee;
    }

    public String getExcerc() {
        return excerc;
    }
    public void setExcerc(String excerc) {
        this.excerc = excerc;
    }
    public String getReps() {
        return reps;
    }
    public void setReps(String reps) {
        this.reps = reps;
    }
    public int getAnimation_image() {
        return animation_image;
    }
    public void setAnimation_image(int animation_image) {
        this.animation_image = animation_image;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description = description;
    }
    /**
     * A null Integer for either image argument throws NullPointerException when unboxed into its
     * int field.
     */
    public MudraPose_new(String excerc, String reps, Integer imgeee,Integer animation_image, String description) {
        super();
        this.excerc = excerc;
        this.reps = reps;
        this.imgeee = imgeee;
        this.animation_image = animation_image;
        this.description=description;
    }
}
