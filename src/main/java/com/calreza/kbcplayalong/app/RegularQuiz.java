/*
 * Holds one quiz question as Gson reads it: an id, the answer, and a question with four options in
 * each of two sets, whose fields are prefixed E and H.
 */
package com.calreza.kbcplayalong.app;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class RegularQuiz {

    @SerializedName("QuestionID")
    private String QuestionID;
    @SerializedName("EQuestion")
    private String EQuestion;
    @SerializedName("Answer")
    private String Answer;
    @SerializedName("EOption1")
    private String EOption1;
    @SerializedName("EOption2")
    private String EOption2;
    @SerializedName("EOption3")
    private String EOption3;
    @SerializedName("EOption4")
    private String EOption4;
    /**
     * The H set mirrors the E set field for field, with getters of the same shape.
     */
    @SerializedName("HQuestion")
    private String HQuestion;
    @SerializedName("HOption1")
    private String HOption1;
    @SerializedName("HOption2")
    private String HOption2;
    @SerializedName("HOption3")
    private String HOption3;
    @SerializedName("HOption4")
    private String HOption4;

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

    /**
     * Each getter returns the stored string as is, null when its key was missing from the JSON.
     */
    public final String getQuestionID() {
        return QuestionID;
    }
}
