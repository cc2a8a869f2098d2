package com.calreza.kbcplayalong.app;

import androidx.annotation.Keep;

import b.e.f.b0.b_2;

@Keep
public final class MainResponse {

    @b_2("status")
    private Boolean status;

    @b_2("message")
    private String message;

    @b_2("data")
    private QuizData data;

    public final QuizData getData() {
        return this.data;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * status is a boxed Boolean and may be null, so unboxing it can throw.
     */
    public final Boolean getStatus() {
        return status;
    }
}
