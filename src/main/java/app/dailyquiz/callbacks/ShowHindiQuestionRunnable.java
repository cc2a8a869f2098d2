/*
 * Displays the Hindi version of the question at the constructor's index in the question view,
 * typed out by animateText. The last character of getHQuestion() decides whether the text is shown
 * unchanged or with "?" appended, so the shown question always ends in "?".
 */
package app.dailyquiz.callbacks;

import com.hanks.htextview.typer.TyperTextView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.QuizData;
import com.calreza.kbcplayalong.app.RegularQuiz;
import com.calreza.kbcplayalong.ui.dailyQuiz.DailyQuizActivity;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Types the Hindi question text, appending "?" when it does not end with one
 */
public final class ShowHindiQuestionRunnable implements java.lang.Runnable {
   /**
    * The associated activity instance.
    */
   private final DailyQuizActivity activity;
   private final int index;

   public ShowHindiQuestionRunnable(DailyQuizActivity dailyQuizActivity, int index) {
       this.activity = dailyQuizActivity;
       this.index = index;
   }

   @Override
   public final void run() {
       DailyQuizActivity dailyQuizActivity = this.activity;
       int index = this.index;
       int initialIndex = DailyQuizActivity.INITIAL_INDEX;

       QuizData model = dailyQuizActivity.model;
       TyperTextView typerTextView;
       String questionText;

       // The model's list is looked up when this runs, not at construction, so the index must be
       // valid for the list at that moment.
       ArrayList<RegularQuiz> quiz = model.getQuiz();
       String hQuestion = quiz.get(index).getHQuestion();
       QuizData model2 = dailyQuizActivity.model;
       ArrayList<RegularQuiz> quiz2 = model2.getQuiz();
       String hQuestion2 = quiz2.get(index).getHQuestion();
       // Starting the substring at length - 1 leaves one character; for example, a 5-character
       // question gives substring(4). If that character is not "?", the text is shown with one
       // appended. Empty text makes the start -1, which throws.
       String substring = hQuestion.substring(hQuestion2.length() - 1);
       if (Objects.equals(substring, "?")) {
           typerTextView = (TyperTextView) dailyQuizActivity.findViewById(R.id.tv_question);
           QuizData model3 = dailyQuizActivity.model;
           ArrayList<RegularQuiz> quiz3 = model3.getQuiz();
           questionText = quiz3.get(index).getHQuestion();
       } else {
           typerTextView = (TyperTextView) dailyQuizActivity.findViewById(R.id.tv_question);
           QuizData model4 = dailyQuizActivity.model;
           ArrayList<RegularQuiz> quiz4 = model4.getQuiz();
           questionText = quiz4.get(index).getHQuestion() + "?";
       }
       typerTextView.animateText(questionText);
   }
}
