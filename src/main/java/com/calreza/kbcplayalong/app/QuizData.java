package com.calreza.kbcplayalong.app;

import androidx.annotation.Keep;

import b.e.f.b0.b_2;

import java.util.ArrayList;

@Keep
public final class QuizData {
    @b_2("regular_quiz")
    private ArrayList<RegularQuiz> quiz;

    /**
     * Returns the stored list itself, so caller changes affect this object.
     */
    public final ArrayList<RegularQuiz> getQuiz() {
        return quiz;
    }
}
