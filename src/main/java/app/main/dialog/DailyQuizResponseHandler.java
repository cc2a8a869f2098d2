/*
 * Handles a daily-quiz response: a successful one with questions is saved under
 * KEY_DAILY_QUESTION_CLASS, DAILY_QUIZ_INDEX is reset and successLiveData is set to true, while a
 * failed one sends its message to errorLiveData.
 */
package app.main.dialog;

import com.calreza.kbcplayalong.app.MainResponse;
import com.calreza.kbcplayalong.app.QuizData;

import app.base.SharedPrefs;
import io.reactivex.functions.Consumer;

public final class DailyQuizResponseHandler implements Consumer<MainResponse> {
    public final QuizViewModel viewModel;

    @Override
    public final void accept(MainResponse response) {
        if (response.getStatus()) {
            QuizData data = response.getData();
            // Nothing is stored for an empty daily quiz
            if (data.getQuiz().isEmpty()) {
                // Neither LiveData is updated in this case, so observers get no signal for an
                // empty quiz.
                return;
            }
            SharedPrefs.putObject("KEY_DAILY_QUESTION_CLASS", response.getData());
            // Resetting the index to 0 makes the newly saved quiz start from its first question.
            SharedPrefs.putInt("DAILY_QUIZ_INDEX", 0);
            viewModel.successLiveData.setValue(true);
        } else {
            viewModel.errorLiveData.setValue(response.getMessage());
        }
    }

    public DailyQuizResponseHandler(QuizViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
