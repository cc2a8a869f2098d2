// What the Kotlin Android Extensions plugin generated for activity_home.xml: its views as properties.
package kotlinx.android.synthetic.main.activity_home

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.calreza.kbcplayalong.R
import com.hanks.htextview.typer.TyperTextView

/**
 * Each getter calls findViewById on every read. It works on any Activity and searches whatever
 * content view that activity has set, so a read from a screen without this id finds nothing. Keep
 * the view in a local when it is read many times.
 */
val Activity.iv_audience: AppCompatImageView get() = findViewById(R.id.iv_audience)
val Activity.iv_back: AppCompatImageView get() = findViewById(R.id.iv_back)
val Activity.iv_background: AppCompatImageView get() = findViewById(R.id.iv_background)
val Activity.iv_call: AppCompatImageView get() = findViewById(R.id.iv_call)
val Activity.iv_fifty: AppCompatImageView get() = findViewById(R.id.iv_fifty)
val Activity.iv_flip: AppCompatImageView get() = findViewById(R.id.iv_flip)
val Activity.iv_slider: AppCompatImageView get() = findViewById(R.id.iv_slider)
val Activity.iv_sound: AppCompatImageView get() = findViewById(R.id.iv_sound)
val Activity.rv_stage_list: RecyclerView get() = findViewById(R.id.rv_stage_list)
val Activity.tv_amount: AppCompatTextView get() = findViewById(R.id.tv_amount)
val Activity.tv_coin: AppCompatTextView get() = findViewById(R.id.tv_coin)
/**
 * The four options and the question are TyperTextView. The tests read their text only after idling
 * the main looper 7500 ms.
 */
val Activity.tv_option_a: TyperTextView get() = findViewById(R.id.tv_option_a)
val Activity.tv_option_b: TyperTextView get() = findViewById(R.id.tv_option_b)
val Activity.tv_option_c: TyperTextView get() = findViewById(R.id.tv_option_c)
val Activity.tv_option_d: TyperTextView get() = findViewById(R.id.tv_option_d)
val Activity.tv_question: TyperTextView get() = findViewById(R.id.tv_question)
