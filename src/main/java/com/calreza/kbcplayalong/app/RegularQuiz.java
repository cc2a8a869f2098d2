package com.calreza.kbcplayalong.app;

import androidx.annotation.Keep;

import b.e.f.b0.b_2;

/**
 * Keep stops the shrinker from removing or renaming this class and its members. No code here
 * assigns the fields, so each getter returns null unless they are filled in from outside.
 */
@Keep
public final class RegularQuiz {

    @b_2("QuestionID")
    private String QuestionID;
    @b_2("EQuestion")
    private String EQuestion;
    @b_2("Answer")
    private String Answer;
    @b_2("EOption1")
    private String EOption1;
    @b_2("EOption2")
    private String EOption2;
    @b_2("EOption3")
    private String EOption3;
    @b_2("EOption4")
    private String EOption4;
    @b_2("HQuestion")
    private String HQuestion;
    @b_2("HOption1")
    private String HOption1;
    @b_2("HOption2")
    private String HOption2;
    @b_2("HOption3")
    private String HOption3;
    @b_2("HOption4")
    private String HOption4;

    /**
     * Answer is a String, so compare it with equals rather than ==.
     */
    public final String getAnswer() {
        return Answer;
    }

    public final String getEOption1() {
        return EOption1;
    }

    public final String getEOption2() {
        return EOption2;
    }

    public final String getEOption3() {
        return EOption3;
    }

    public final String getEOption4() {
        return EOption4;
    }

    public final String getEQuestion() {
        return EQuestion;
    }

    public final String getHOption1() {
        return HOption1;
    }

    public final String getHOption2() {
        return HOption2;
    }

    public final String getHOption3() {
        return HOption3;
    }

    public final String getHOption4() {
        return HOption4;
    }

    public final String getHQuestion() {
        return HQuestion;
    }

    public final String getQuestionID() {
        return QuestionID;
    }
}
