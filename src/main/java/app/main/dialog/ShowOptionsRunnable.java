/*
 * Runnable that fills the four option views on the main screen for the question at the given
 * position. Each text is typed out with TyperTextView's animation and prefixed "A. " through "D.
 * ". It reads getHOption1 to getHOption4 of that question.
 */
package app.main.dialog;

import com.hanks.htextview.typer.TyperTextView;
import com.calreza.kbcplayalong.R;
import com.calreza.kbcplayalong.app.QuizData;
import com.calreza.kbcplayalong.app.RegularQuiz;
import com.calreza.kbcplayalong.ui.main.MainActivity;

import java.util.ArrayList;

public final class ShowOptionsRunnable
implements Runnable {
	public final MainActivity mainActivity;
	public final int position;

	@Override
	public final void run() {
		MainActivity mainActivity = this.mainActivity;
		// position must be a valid index into the quiz list. Otherwise the first get throws before
		// any option is animated.
		int n2 = this.position;
		TyperTextView typerTextView = (TyperTextView)mainActivity.findViewById(R.id.tv_option_a);
		QuizData quizData = mainActivity.model;
		ArrayList<RegularQuiz> arrayList = quizData.getQuiz();
		RegularQuiz regularQuiz = arrayList.get(n2);
		String string = regularQuiz.getHOption1();
		// Example: an option text "Delhi" is typed out as "A. Delhi".
		typerTextView.animateText("A. " + string);
		// The model and list are fetched again for each option, so all four views show the same
		// question only as long as the list does not change while this runs.
		TyperTextView typerTextView2 = (TyperTextView)mainActivity.findViewById(R.id.tv_option_b);
		QuizData quizData2 = mainActivity.model;
		ArrayList<RegularQuiz> arrayList2 = quizData2.getQuiz();
		RegularQuiz regularQuiz2 = arrayList2.get(n2);
		String string2 = regularQuiz2.getHOption2();
		typerTextView2.animateText("B. " + string2);
		TyperTextView typerTextView3 = (TyperTextView)mainActivity.findViewById(R.id.tv_option_c);
		QuizData quizData3 = mainActivity.model;
		ArrayList<RegularQuiz> arrayList3 = quizData3.getQuiz();
		RegularQuiz regularQuiz3 = arrayList3.get(n2);
		String string3 = regularQuiz3.getHOption3();
		typerTextView3.animateText("C. " + string3);
		TyperTextView typerTextView4 = (TyperTextView)mainActivity.findViewById(R.id.tv_option_d);
		QuizData quizData4 = mainActivity.model;
		ArrayList<RegularQuiz> arrayList4 = quizData4.getQuiz();
		RegularQuiz regularQuiz4 = arrayList4.get(n2);
		String string4 = regularQuiz4.getHOption4();
		typerTextView4.animateText("D. " + string4);
	}

	public ShowOptionsRunnable(MainActivity mainActivity, int n2) {
		this.mainActivity = mainActivity;
		this.position = n2;
	}
}
