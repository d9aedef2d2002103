/*
 * Holds one mudra pose for display: a name, reps text, a description, and two int image ids, one
 * for a still image and one for an animation. The public fields and the matching getters and
 * setters give the same access. Mudraposedetails reads the name, description, reps and animation
 * id.
 */
package com.talvovio.dailyyoga.model;

public class MudraPose_new {

    public String name;    public String reps;
    public String description;
    public int image;
    public int animation_image;

    public int getImage() {
        return image;
    }
    public void setImage(int image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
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
     * The Integer arguments are unboxed into the int fields, so passing null for either image
     * throws a NullPointerException.
     */
    public MudraPose_new(String name, String reps, Integer image,Integer animation_image, String description) {
        super();
        this.name = name;
        this.reps = reps;
        this.image = image;
        this.animation_image = animation_image;
        this.description=description;
    }
}
