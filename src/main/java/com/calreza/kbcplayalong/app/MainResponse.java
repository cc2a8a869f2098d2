/*
 * Holds the top-level reply that Gson reads: a status flag, a message and the quiz payload, each
 * left null when its key is absent.
 */
package com.calreza.kbcplayalong.app;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class MainResponse {

    @SerializedName("status")
    private Boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private QuizData data;

    public final QuizData getData() {
        return this.data;
    }

    public final String getMessage() {
        return message;
    }

    public final Boolean getStatus() {
        return status;
    }
}
