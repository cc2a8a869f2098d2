// What the Kotlin Android Extensions plugin generated for popup_right_answer.xml: its views as properties.
package kotlinx.android.synthetic.main.popup_right_answer

import android.app.Dialog
import androidx.appcompat.widget.AppCompatTextView
import com.calreza.kbcplayalong.R

/**
 * A text view despite its prefix. In the wrong-answer test, clicking it finishes the quiz
 * activity.
 */
val Dialog.iv_next_stage: AppCompatTextView get() = findViewById(R.id.iv_next_stage)
val Dialog.tv_or: AppCompatTextView get() = findViewById(R.id.tv_or)
val Dialog.tv_response_message: AppCompatTextView get() = findViewById(R.id.tv_response_message)
/**
 * After a wrong first answer the test expects "00" here.
 */
val Dialog.tv_score: AppCompatTextView get() = findViewById(R.id.tv_score)
val Dialog.tv_watch_and_go: AppCompatTextView get() = findViewById(R.id.tv_watch_and_go)
