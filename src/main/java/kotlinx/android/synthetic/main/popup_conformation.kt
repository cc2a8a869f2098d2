// What the Kotlin Android Extensions plugin generated for popup_conformation.xml: its views as properties.
package kotlinx.android.synthetic.main.popup_conformation

import android.app.Dialog
import androidx.appcompat.widget.AppCompatTextView
import com.calreza.kbcplayalong.R

/**
 * These getters search the dialog's own window. The daily quiz tests confirm an answer by clicking
 * tv_option_yes on the latest dialog.
 */
val Dialog.tv_message_conformation: AppCompatTextView get() = findViewById(R.id.tv_message_conformation)
val Dialog.tv_option_no: AppCompatTextView get() = findViewById(R.id.tv_option_no)
val Dialog.tv_option_yes: AppCompatTextView get() = findViewById(R.id.tv_option_yes)
