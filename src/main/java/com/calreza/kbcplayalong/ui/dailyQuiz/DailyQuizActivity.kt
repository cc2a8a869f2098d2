/*
 * Runs a timed, staged quiz screen. onCreate reads a stored QuizData into QuizViewModel's live
 * data and routes throttled clicks on the options, lifelines, sound icon and drawer to callback
 * objects that each receive this activity. loadQuestion clears the board and uses delayed handlers
 * to show the question, then the options, then enable input, while stageNumber picks the prize
 * label counted from the end of amountLabels. The quiz model, stage, answers and media players sit
 * in public fields that those callbacks can reach. Pop-up dialogs handle confirmation, results and
 * exit, and stopAllSounds and exitUser end playback.
 */
package com.calreza.kbcplayalong.ui.dailyQuiz

import android.app.Dialog
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.base.SharedPrefs
import app.base.addTo
import app.base.amountLabels
import app.base.currentDate
import app.base.throttleClicks
import app.base.viewModel as createViewModel
import app.dailyquiz.callbacks.AdvanceQuestionAction
import app.dailyquiz.callbacks.AudiencePollListener
import app.dailyquiz.callbacks.DismissDialogAndAdvanceAction
import app.dailyquiz.callbacks.DismissDialogAndFinishAction
import app.dailyquiz.callbacks.DismissDialogAction
import app.dailyquiz.callbacks.DismissDialogConsumer
import app.dailyquiz.callbacks.EnableOptionsRunnable
import app.dailyquiz.callbacks.HideWrongOptionsAction
import app.dailyquiz.callbacks.MarkSecondAnswerAction
import app.dailyquiz.callbacks.OpenDrawerListener
import app.dailyquiz.callbacks.OptionTextUpdater
import app.dailyquiz.callbacks.QuizLoadedObserver
import app.dailyquiz.callbacks.ResumeAfterDelayAction
import app.dailyquiz.callbacks.ShowAnswerPopupConsumer
import app.dailyquiz.callbacks.ShowEnglishQuestionRunnable
import app.dailyquiz.callbacks.ShowHindiQuestionRunnable
import app.dailyquiz.callbacks.ShowOptionsRunnable
import app.dailyquiz.callbacks.StageActionListener
import app.dailyquiz.callbacks.StartQuestionPlayerRunnable
import app.dailyquiz.callbacks.StateFourConsumer
import app.dailyquiz.callbacks.StateThreeConsumer
import app.dailyquiz.callbacks.SubmitAnswerListener
import app.dailyquiz.callbacks.TimerObserver
import app.dailyquiz.callbacks.ToggleSoundIconAction
import app.main.dialog.PriceListAdapter
import app.main.dialog.QuizViewModel
import com.bumptech.glide.Glide
import com.calreza.kbcplayalong.R
import com.calreza.kbcplayalong.app.QuizData
import kotlinx.android.synthetic.main.activity_home.*

class DailyQuizActivity : BaseActivity() {
    companion object {
        /**
         * Zero-based start index. It is written to DAILY_QUIZ_INDEX on create, and stageNumber
         * begins one above it.
         */
        const val INITIAL_INDEX = 0
    }

    // One-based stage counter. amountLabels is read at size minus stageNumber, so stage 1 maps to
    // the last label. With 15 labels, stage 3 reads index 12. @JvmField exposes this and the other
    // annotated vars as plain fields with no accessors.
    @JvmField var stageNumber = INITIAL_INDEX + 1
    // Must be assigned before loadQuestion or showResultDialog runs. Reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var model: QuizData
    val viewModel by createViewModel(QuizViewModel::class)
    @JvmField var selectedAnswer = ""

    // All of these are lateinit. stopAllSounds touches clapPlayer, clockPlayer and questionPlayer
    // directly, so each must be created before it runs, including the call from onStop.
    lateinit var clockPlayer: MediaPlayer
    lateinit var clapPlayer: MediaPlayer
    lateinit var questionPlayer: MediaPlayer
    lateinit var extraPlayer: MediaPlayer


    // Highlights the current stage row, using the same end-counted index as tv_amount.
    lateinit var stageAdapter: PriceListAdapter

    // Set in onResume and cleared in onPause, so it is true only while the activity is in the
    // foreground.
    @JvmField var isResumed = true

    @JvmField var fakeAnswer = ""

    lateinit var drawerToggle: ActionBarDrawerToggle
    lateinit var drawer: DrawerLayout


    fun loadQuestion(position: Int) {

        // This throws if quiz or the question ID is null, and it sits outside the try below.
        // The Hindi branch reads the Hindi fields of the same entry.
        val questionId =
            (model.quiz!![position]).questionID!!
        // Stores the question's own ID, parsed as an Int, not the list position. A non-numeric ID
        // throws here.
        SharedPrefs.putInt("GENERAL_QUIZ_INDEX", questionId.toInt())

        // A new looping player is created on every load, and it keeps playing until stopAllSounds
        // stops it. The player it replaces is released.
        if (this::questionPlayer.isInitialized) questionPlayer.release()
        questionPlayer = MediaPlayer.create(this, R.raw.quiz_mp3)
        questionPlayer.isLooping = true
        try {
            if (SharedPrefs.getBoolean("KEY_IS_SOUND_OFF").not())
                // The one-second delay applies only when sound is on. When sound is off, the new
                // player is created but never started from here.
                Handler().postDelayed(StartQuestionPlayerRunnable(this), 1000)

            // Every option and the question are blanked and reset to white before the delayed
            // runnables refill them. Any earlier colour marking is undone.
            tv_option_a.text = ""
            tv_option_b.text = ""
            tv_option_c.text = ""
            tv_option_d.text = ""
            tv_question.text = ""
            tv_option_a.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            tv_option_b.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            tv_option_c.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
            tv_option_d.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))

            // Options and lifelines stay unclickable until EnableOptionsRunnable runs 7.5 s later.
            tv_option_a.isClickable = false
            tv_option_b.isClickable = false
            tv_option_c.isClickable = false
            tv_option_d.isClickable = false
            iv_audience.isClickable = false
            iv_call.isClickable = false
            iv_fifty.isClickable = false
            iv_flip.isClickable = false


            // Shows the prize for the current stage. A stageNumber larger than the label count
            // gives a negative index and throws, and the catch below handles it.
            tv_amount.text = amountLabels[amountLabels.size - stageNumber]
            // Question after 3 s, options after 6.5 s, buttons enabled after 7.5 s
            if (SharedPrefs.getBoolean("KEY_LANGUAGE_HINDI")) {
                Handler().postDelayed(ShowHindiQuestionRunnable(this, position), 3000)
                Handler().postDelayed(OptionTextUpdater(this, position), 6500)
            } else {
                Handler().postDelayed(ShowEnglishQuestionRunnable(this, position), 3000)
                Handler().postDelayed(ShowOptionsRunnable(this, position), 6500)
            }
            // None of these posted runnables are cancelled here. If loadQuestion is called again
            // within 7.5 s, the earlier ones still fire against the views.
            Handler().postDelayed(EnableOptionsRunnable(this), 7500)
        } catch (e: Exception) {
            // Only logs the failure. The player that was already created is left as it is.
            e.printStackTrace()
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Hides the coin view and its parent container. Hiding the parent also removes any sibling
        // laid out with it.
        tv_coin.visibility = View.GONE
        (tv_coin.parent as View).visibility = View.GONE
        Glide.with(this).load(R.drawable.bg_main)
            .into(iv_background)

        val toolbar: Toolbar = findViewById(R.id.toolbar_main)

        drawer = findViewById(R.id.drawer_layout)
        // Takes 200 from the stored coin total each time onCreate runs, including when the
        // activity is recreated. Nothing here checks the total first.
        SharedPrefs.putInt("TOTAL_USER_COIN", SharedPrefs.getInt("TOTAL_USER_COIN") - 200)

        drawerToggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )


        drawer.addDrawerListener(drawerToggle)
        // syncState makes the toolbar icon match the drawer's current open or closed state.
        drawerToggle.syncState()

        // Resets the stored question position to the start and stamps today's date as the last
        // play date.
        SharedPrefs.putInt("DAILY_QUIZ_INDEX", INITIAL_INDEX)
        SharedPrefs.putString("LAST_QUIZ_PLAY_DATE", currentDate())

        rv_stage_list.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        stageAdapter = PriceListAdapter(this, amountLabels)
        rv_stage_list.adapter = stageAdapter
        // Selects the row for stage 1, which is the last index of the list.
        stageAdapter.setSelectedItem(amountLabels.size - stageNumber)

        // Both observers are registered before the value is set. LiveData delivers the value once
        // the activity reaches the started state.
        viewModel.quizStateLiveData.observe(this, QuizLoadedObserver(this))
        viewModel.timerSeconds.observe(this, TimerObserver(this))
        // The cast is non-null, so a missing or unreadable stored quiz makes this throw and
        // onCreate fails.
        viewModel.quizData =
            SharedPrefs.getObject("KEY_DAILY_QUESTION_CLASS", QuizData::class.java) as QuizData
        viewModel.quizStateLiveData.value = viewModel.quizData

        iv_sound.setImageDrawable(
            ContextCompat.getDrawable(
                this,
                if (SharedPrefs.getBoolean("KEY_IS_SOUND_OFF")) R.drawable.icon_volume_off else R.drawable.icon_volume_on
            )
        )
        // Each subscription is added to the activity's disposables, which tie the click streams to
        // that container.
        iv_slider.throttleClicks().subscribe(OpenDrawerListener(this))
            .addTo(disposables)
        tv_option_a.throttleClicks()
            .subscribe(SubmitAnswerListener(this))
            .addTo(disposables)
        tv_option_b.throttleClicks()
            .subscribe(MarkSecondAnswerAction(this))
            .addTo(disposables)
        tv_option_c.throttleClicks()
            .subscribe(StateThreeConsumer(this))
            .addTo(disposables)
        tv_option_d.throttleClicks()
            .subscribe(StateFourConsumer(this))
            .addTo(disposables)
        iv_fifty.throttleClicks()
            .subscribe(HideWrongOptionsAction(this))
            .addTo(disposables)
        iv_call.throttleClicks()
            .subscribe(ShowAnswerPopupConsumer(this))
            .addTo(disposables)
        iv_back.throttleClicks()
            .subscribe(StageActionListener(this))
            .addTo(disposables)
        iv_flip.throttleClicks()
            .subscribe(AdvanceQuestionAction(this))
            .addTo(disposables)
        iv_audience.throttleClicks()
            .subscribe(AudiencePollListener(this))
            .addTo(disposables)
        iv_sound.throttleClicks()
            .subscribe(ToggleSoundIconAction(this))
            .addTo(disposables)

        // Counts one more entry to this screen in the stored dialog counter.
        SharedPrefs.putInt("KEY_DIALOG_COUNT", SharedPrefs.getInt("KEY_DIALOG_COUNT") + 1)
    }


    // Order matters here. The timer is stopped and sounds are silenced before the view model's
    // subscriptions are disposed and the activity finishes.
    fun exitUser() {
        viewModel.setTimerRunning(false)
        stopAllSounds()
        // A disposed CompositeDisposable also disposes anything added to it later, so the view
        // model's subscriptions cannot be revived after this call.
        viewModel.compositeDisposable.dispose()
        finish()
    }


    // Builds a full-screen, non-cancelable confirmation. "Yes" hands the dialog to
    // ResumeAfterDelayAction, and "No" only dismisses it.
    fun openConformationPopUp() {
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_conformation)
        dialog.setCancelable(false)
        val window = dialog.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        window.attributes = wlp
        // A value of -1 is MATCH_PARENT, so the translucent dialog covers the whole window.
        dialog.window!!.setLayout(-1, -1)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // Chooses between the Hindi and English prompt using the same preference as the question
        // text.
        if (SharedPrefs.getBoolean("KEY_LANGUAGE_HINDI"))
            dialog.findViewById<AppCompatTextView>(R.id.tv_message_conformation).text =
                resources.getString(R.string.are_you_sure_hindi)
        else
            dialog.findViewById<AppCompatTextView>(R.id.tv_message_conformation).text =
                resources.getString(R.string.are_you_sure_english)
        dialog.findViewById<AppCompatTextView>(R.id.tv_option_yes)
            .throttleClicks()
            .subscribe(ResumeAfterDelayAction(this, dialog))
            .addTo(disposables)
        dialog.findViewById<AppCompatTextView>(R.id.tv_option_no)
            .throttleClicks()
            .subscribe(DismissDialogConsumer(dialog))
            .addTo(disposables)
        dialog.show()
        val window1 = dialog.window
        // The fullscreen flag is applied after show() so the dialog's window hides the status bar
        // like the activity does.
        window1!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }


    // Shows either a time-out message or the correct answer, together with the amount already
    // secured. The one button always goes to DismissDialogAndAdvanceAction.
    fun showResultDialog(isTimeOut: Boolean) {
        Log.e("Wrong answer no",SharedPrefs.getInt("DAILY_QUIZ_INDEX").toString())
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_right_answer)
        dialog.setCancelable(false)
        val window = dialog.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        window.attributes = wlp
        dialog.window!!.setLayout(-1, -1)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        if (isTimeOut) {
            if (SharedPrefs.getBoolean("KEY_LANGUAGE_HINDI"))
                dialog.findViewById<AppCompatTextView>(R.id.tv_response_message).text =
                    getString(R.string.time_out_hindi)
            else
                dialog.findViewById<AppCompatTextView>(R.id.tv_response_message).text =
                    getString(R.string.time_out_english)
        } else {
            // Reads the question at the stored DAILY_QUIZ_INDEX, not at a parameter. It maps
            // answer codes "1" to "4" to the text currently shown on options a to d, so it must
            // run before loadQuestion blanks those views. Any other code shows no answer text.
            val answer =
                when ((model.quiz!!)[SharedPrefs.getInt("DAILY_QUIZ_INDEX")].answer) {
                    "1" -> {
                        tv_option_a.text.toString()
                    }
                    "2" -> {
                        tv_option_b.text.toString()
                    }
                    "3" -> {
                        tv_option_c.text.toString()
                    }
                    "4" -> {
                        tv_option_d.text.toString()
                    }
                    else -> {
                        ""
                    }
                }

            if (SharedPrefs.getBoolean("KEY_LANGUAGE_HINDI"))
                dialog.findViewById<AppCompatTextView>(R.id.tv_response_message).text =
                    "${getString(R.string.right_answer_hindi)}\n $answer"
            else
                dialog.findViewById<AppCompatTextView>(R.id.tv_response_message).text =
                    "${getString(R.string.right_answer_english)}\n $answer"
        }
        dialog.findViewById<AppCompatTextView>(R.id.iv_next_stage)
            .throttleClicks()
            .subscribe(DismissDialogAndAdvanceAction(dialog, this))
            .addTo(disposables)
        // Hides the watch-and-go choice and its separator so that only the score and the next
        // button remain.
        dialog.findViewById<AppCompatTextView>(R.id.tv_watch_and_go).visibility = View.INVISIBLE
        dialog.findViewById<AppCompatTextView>(R.id.tv_or).visibility = View.INVISIBLE
        dialog.findViewById<AppCompatTextView>(R.id.tv_score).visibility = View.VISIBLE

        // Shows the previous stage's label as the amount secured. With 15 labels at stage 3, this
        // reads index 13, the label for stage 2. At stage 1 it shows "00" instead.
        dialog.findViewById<AppCompatTextView>(R.id.tv_score).text =
            if (stageNumber == 1) "00" else amountLabels[amountLabels.size - stageNumber + 1]

        dialog.show()
        val window1 = dialog.window
        window1!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    // Asks for exit confirmation with a fixed English message, whatever the language setting.
    // "Yes" goes to DismissDialogAndFinishAction, and "No" dismisses the dialog.
    fun popupExitConformation2() {
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_conformation)
        dialog.setCancelable(false)
        val window = dialog.window
        val wlp = window!!.attributes
        wlp.gravity = Gravity.CENTER
        window.attributes = wlp
        dialog.window!!.setLayout(-1, -1)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        (dialog.findViewById(R.id.tv_message_conformation) as AppCompatTextView).text =
            "Want to Exit the Game?"

            (dialog.findViewById(R.id.tv_option_yes) as AppCompatTextView)
                .throttleClicks()
                .subscribe(DismissDialogAndFinishAction(dialog,this))
                .addTo(disposables)
        (dialog.findViewById(R.id.tv_option_no) as AppCompatTextView)
            .throttleClicks()
            .subscribe(DismissDialogAction(dialog))
            .addTo(disposables)
        dialog.show()
        val window1 = dialog.window
        window1!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    // Only stops players that are currently playing. A stopped MediaPlayer has to be prepared
    // again before it can restart, and loadQuestion handles that for questionPlayer by building a
    // new one. extraPlayer is not touched here.
    fun stopAllSounds() {

        if (clapPlayer.isPlaying)
            clapPlayer.stop()
        if (clockPlayer.isPlaying)
            clockPlayer.stop()
        if (questionPlayer.isPlaying)
            questionPlayer.stop()
    }

    override fun onBackPressed() {
        // The back button never closes the screen directly. It always goes through the exit
        // confirmation dialog.
        popupExitConformation2()
    }

    override fun onResume() {
        super.onResume()

        // Keeps the screen awake while the timed quiz is visible. The flag is added on every
        // resume and is not cleared in onPause.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        isResumed = true
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onStop() {
        super.onStop()
        // Sound stops whenever the activity leaves the screen. It does not restart on return here.
        stopAllSounds()
    }

}
