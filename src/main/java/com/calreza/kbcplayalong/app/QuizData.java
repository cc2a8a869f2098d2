/*
 * Wraps the reply's data object, whose regular_quiz array Gson reads into the quiz list, left null
 * if absent.
 */
package com.calreza.kbcplayalong.app;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public final class QuizData {
    @SerializedName("regular_quiz")
    private ArrayList<RegularQuiz> quiz;

    public final ArrayList<RegularQuiz> getQuiz() {
        return quiz;
    }
}
