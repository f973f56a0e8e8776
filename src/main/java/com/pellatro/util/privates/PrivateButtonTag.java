package com.pellatro.util.privates;

/**
 * The tag of a time button of an auto-reply template: which template, which placeholder, and
 * the time it holds.
 */
public class PrivateButtonTag {

    private int position;
    private String time;
    private String placeholder;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }
}
