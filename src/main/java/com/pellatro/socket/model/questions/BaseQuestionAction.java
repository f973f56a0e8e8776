/*
 * Holds three server flags about what may be done with a question. Each flag arrives as an integer
 * and is exposed as a boolean that is true only for exactly 1.
 */
package com.pellatro.socket.model.questions;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseQuestionAction implements Serializable {
    @SerializedName("can_be_answered")
    private int canBeAnswered;
    @SerializedName("can_be_clarified")
    private int canBeClarified;
    @SerializedName("can_be_rejected")
    private int canBeRejected;

    public boolean canBeAnswered() {
        return canBeAnswered == 1;
    }

    public boolean canBeClarified() {
        return canBeClarified == 1;
    }

    public boolean canBeRejected() {
        return canBeRejected == 1;
    }
}
