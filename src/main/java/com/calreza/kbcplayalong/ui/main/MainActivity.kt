/*
 * Hosts the quiz play screen. It loads a saved QuizData from shared preferences into
 * QuizViewModel, whose LiveData observers drive the screen. It also wires the four option views
 * and the other icon views to throttled click subscribers, each built with this activity.
 * showQuestion resets the board for one question and schedules its audio, typing, option text and
 * enabling on delayed Handler posts. The result, confirmation and exit dialogs share one
 * full-screen translucent setup and drop their own subscriptions when dismissed. State such as
 * stage, isAnswerLocked and the answer strings is public or @JvmField, so those handler objects
 * can reach it.
 */
package com.calreza.kbcplayalong.ui.main

import android.annotation.SuppressLint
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
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.InterstitialAdManager
import app.base.BaseActivity
import app.base.SharedPrefs as Prefmanager
import app.base.addTo
import app.base.amountLabels
import app.base.throttleClicks
import app.base.viewModel
import app.main.dialog.AdvanceQuestionConsumer
import app.main.dialog.AnswerHighlighter
import app.main.dialog.AudiencePollDialog
import app.main.dialog.DialogCancelListener
import app.main.dialog.DialogDelayedResetListener
import app.main.dialog.DialogDismissAndRefreshListener
import app.main.dialog.DialogDismissAndResetListener
import app.main.dialog.DialogDismissOnlyListener
import app.main.dialog.DrawerOpenListener
import app.main.dialog.EnableOptionsTask
import app.main.dialog.EnglishQuestionTypingTask
import app.main.dialog.ExitActivityCallback
import app.main.dialog.ModeSwitchListener
import app.main.dialog.NextQuestionConsumer
import app.main.dialog.OnFinishedHandler
import app.main.dialog.OptionFourSelectListener
import app.main.dialog.OptionTextUpdater
import app.main.dialog.OptionThreeSelectListener
import app.main.dialog.PriceListAdapter
import app.main.dialog.QuestionAudioStartRunnable
import app.main.dialog.QuestionTypingTask
import app.main.dialog.QuizDataObserver
import app.main.dialog.QuizViewModel
import app.main.dialog.ShowAnswerPopupListener
import app.main.dialog.ShowOptionsRunnable
import app.main.dialog.SoundToggleListener
import app.main.dialog.StageTwoHandler
import app.main.dialog.TimerObserver
import com.bumptech.glide.Glide
import com.facebook.ads.InterstitialAd
import com.calreza.kbcplayalong.R
import com.calreza.kbcplayalong.app.QuizData
import kotlinx.android.synthetic.main.activity_home.*
import kotlinx.android.synthetic.main.popup_conformation.*
import kotlinx.android.synthetic.main.popup_right_answer.*

class MainActivity : BaseActivity() {
    // Lateinit Inits
    lateinit var toggle: ActionBarDrawerToggle
    lateinit var musicPlayer : MediaPlayer
    // Rebuilt on every showQuestion. stopAllSounds reads this, clapPlayer and clockPlayer, and
    // reading a lateinit property before it is assigned throws.
    lateinit var questionPlayer : MediaPlayer
    lateinit var clapPlayer : MediaPlayer
    lateinit var clockPlayer : MediaPlayer
    // Highlights the current stage row, using the same index that tv_amount uses.
    lateinit var adapter: PriceListAdapter
    lateinit var drawer: DrawerLayout
    // Set true in onResume and false in onPause, so it tracks whether the activity is in the
    // foreground.
    @JvmField var isVisible : Boolean = true
    // Cleared at the start of every question by showQuestion.
    @JvmField var isAnswerLocked : Boolean = false
    // Starts at 1. Labels are read from the end of amountLabels, so a higher stage means a lower
    // index.
    @JvmField var stage = 1
    companion object {
        const val START_INDEX = 0
    }
    // Java callers see this as getViewModel(). The instance comes from the base library's
    // viewModel delegate.
    @get:JvmName("getViewModel") val mViewModel : QuizViewModel by viewModel(QuizViewModel::class)
    // Must be assigned before showQuestion, exitUser or showAnswerResult run, because each reads
    // model.quiz with a non-null assertion.
    lateinit var model : QuizData
    @JvmField var selectedAnswer = ""
    @JvmField var fakeAnswer = ""

    // Back presses open the exit confirmation instead of finishing the activity.
    override fun onBackPressed() {
        popupExitConformation()
    }
    
    // Stages one question: clickable is cleared on the options and icons first, and the posts
    // follow at 1 s (audio, unless sound is off), 3 s (question text), 6.5 s (option text) and 7.5
    // s (enabling). The enabling step therefore lands after the option text. KEY_LANGUAGE_HINDI
    // picks the Hindi or English task pair.
    fun showQuestion(index: Int) {
        // index must be a valid position in model.quiz, and the question needs a questionID. Both
        // lookups sit outside the try, so a failure here reaches the caller.
        val question = model.quiz!![index]
        val id = question.questionID!!
        // The ID must parse as an Int, or toInt throws here.
        Prefmanager.putInt("GENERAL_QUIZ_INDEX", id.toInt())
        // A new looping player is created on every question and replaces the previous one, which is
        // released.
        if (this::questionPlayer.isInitialized) questionPlayer.release()
        questionPlayer = MediaPlayer.create(this, R.raw.quiz_mp3)
        questionPlayer.isLooping = true
        // A zero balance shows as "00", and any other balance as its number; for example, 250
        // shows "250".
        if (Prefmanager.getInt("TOTAL_USER_COIN") == 0) {
            tv_coin.text = "00"
        } else {
            tv_coin.text = Prefmanager.getInt("TOTAL_USER_COIN").toString()
        }
        isAnswerLocked = false
        try {
            if (Prefmanager.getBoolean("KEY_IS_SOUND_OFF")){

            }else{
                Handler().postDelayed(QuestionAudioStartRunnable(this@MainActivity), 1000)
            }

            tv_option_a.text = ""
            tv_option_b.text = ""
            tv_option_c.text = ""
            tv_option_d.text = ""
            tv_question.text = ""


            tv_option_a.setTextColor(ContextCompat.getColor(this ,R.color.colorWhite))
            tv_option_b.setTextColor(ContextCompat.getColor(this ,R.color.colorWhite))
            tv_option_c.setTextColor(ContextCompat.getColor(this ,R.color.colorWhite))
            tv_option_d.setTextColor(ContextCompat.getColor(this ,R.color.colorWhite))

            tv_option_a.isClickable = false
            tv_option_b.isClickable = false
            tv_option_c.isClickable = false
            tv_option_d.isClickable = false

            iv_audience.isClickable = false
            iv_call.isClickable = false
            iv_fifty.isClickable = false
            iv_flip.isClickable = false



            // Example with 15 labels: stage 1 reads index 14, stage 2 reads index 13, and stage 15
            // reads index 0.
            tv_amount.text = amountLabels[amountLabels.size - stage]
            if (Prefmanager.getBoolean("KEY_LANGUAGE_HINDI")) {
                // Handler() binds to the calling thread's looper, here the main thread, so every
                // posted task runs on the UI thread in delay order.
                Handler().postDelayed(QuestionTypingTask(this@MainActivity, index), 3000)
                Handler().postDelayed(ShowOptionsRunnable(this@MainActivity, index), 6500)
            } else {
                Handler().postDelayed(EnglishQuestionTypingTask(this@MainActivity, index), 3000)
                Handler().postDelayed(OptionTextUpdater(this@MainActivity, index), 6500)
            }

            //Enabling Option
            Handler().postDelayed(EnableOptionsTask(this@MainActivity), 7500)

        } catch (ex: Exception) {
            // Exceptions from the reset or scheduling are printed and swallowed, so this block
            // never throws to the caller.
            ex.printStackTrace()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)


        // The activity window goes fullscreen here; each dialog sets the same flag again after
        // show().
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
        Glide.with(this).load(R.drawable.bg_main).into(iv_background)

        val toolbar = findViewById<Toolbar>(R.id.toolbar_main)
        drawer = findViewById(R.id.drawer_layout)
        // The toggle links the toolbar's navigation button to the drawer, and syncState aligns its
        // icon with the drawer's current open or closed state.
        toggle = ActionBarDrawerToggle(this, drawer, toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close)
        drawer.addDrawerListener(toggle)
        toggle.syncState()


        rv_stage_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = PriceListAdapter(this, amountLabels)
        rv_stage_list.adapter = adapter
        // With stage 1 this selects the last index, the lowest amount row.
        adapter.setSelectedItem(amountLabels.size-stage)

        // Observers are registered before the value is set. LiveData delivers the latest value to
        // them once the activity is started, so QuizDataObserver receives the stored quiz.
        mViewModel.quizLiveData.observe(this, QuizDataObserver(this));
        mViewModel.timerSeconds.observe(this, TimerObserver(this));
        // There is no fallback: the preference must hold a QuizData, or onCreate fails at this
        // cast.
        val quizData = Prefmanager.getObject("KEY_QUESTION_CLASS", QuizData::class.java) as QuizData
        mViewModel.quizData = quizData
        Log.e("Data",quizData.quiz.toString())
        mViewModel.quizLiveData.value =  quizData

        InterstitialAd(this, "YOUR_PLACEMENT_ID")

        // The sound icon reflects KEY_IS_SOUND_OFF at start-up; the same flag gates the question
        // audio in showQuestion.
        if (Prefmanager.getBoolean("KEY_IS_SOUND_OFF")){
            iv_sound.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_volume_off))
        }else {
            iv_sound.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_volume_on))
        }

        //Slider
        iv_slider.throttleClicks().subscribe(DrawerOpenListener(this)).addTo(disposables)

        // Each view gets its own throttled click stream, collected in disposables alongside the
        // other subscriptions.
        tv_option_a.throttleClicks().subscribe(ModeSwitchListener(this)).addTo(disposables)

        tv_option_b.throttleClicks().subscribe(StageTwoHandler(this)).addTo(disposables)

        tv_option_c.throttleClicks().subscribe(OptionThreeSelectListener(this)).addTo(disposables)

        tv_option_d.throttleClicks().subscribe(OptionFourSelectListener(this))
            .addTo(disposables)

        iv_fifty.throttleClicks().subscribe(AnswerHighlighter(this))
            .addTo(disposables)

        iv_call.throttleClicks().subscribe(ShowAnswerPopupListener(this)).addTo(disposables)
        iv_back.throttleClicks().subscribe(OnFinishedHandler(this))
            .addTo(disposables)

        iv_flip.throttleClicks().subscribe(NextQuestionConsumer(this))
            .addTo(disposables)

        iv_audience.throttleClicks().subscribe(AudiencePollDialog(this))
            .addTo(disposables)

        iv_sound.throttleClicks().subscribe(SoundToggleListener(this))
            .addTo(disposables)

        // Counts activity creations. onCreate also runs when the activity is recreated, such as
        // after a configuration change, and each run adds 1.
        Prefmanager.putInt("KEY_DIALOG_COUNT", Prefmanager.getInt("KEY_DIALOG_COUNT") + 1)
    }

    // Advances the saved question counter, then stops the timer and all sounds, clears the view
    // model's subscriptions, and shows the interstitial ad with ExitActivityCallback.
    fun exitUser() {
        // The counter moves forward by one, or wraps to 0 from the last question.
        if (Prefmanager.getInt("KEY_CURRENT_QUESTION") == model.quiz!!.size - 1) {
            Prefmanager.putInt("KEY_CURRENT_QUESTION", 0)
        } else {
            Prefmanager.putInt("KEY_CURRENT_QUESTION", Prefmanager.getInt("KEY_CURRENT_QUESTION") + 1)
        }

        mViewModel.setTimerRunning(false)
        stopAllSounds()
        // clear, unlike dispose, leaves the CompositeDisposable able to accept new subscriptions
        // later.
        mViewModel.compositeDisposable.clear()

        InterstitialAdManager.getInstance().showAd(this, ExitActivityCallback(this))

    }

    // The dialog is not cancelable, so back presses and outside touches do not close it. The
    // message language follows KEY_LANGUAGE_HINDI.
    fun openConformationPopUp() {
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_conformation)
        dialog.setCancelable(false)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        if (Prefmanager.getBoolean("KEY_LANGUAGE_HINDI")) {
            dialog.tv_message_conformation.text = resources.getString(R.string.are_you_sure_hindi)
        } else {
            dialog.tv_message_conformation.text = resources.getString(R.string.are_you_sure_english)
        }

        // These subscriptions go into the activity's disposables, and leave them when the dialog
        // closes.
        val yesClicks = dialog.tv_option_yes.throttleClicks().subscribe(DialogDelayedResetListener(this, dialog)).addTo(disposables)

        val noClicks = dialog.tv_option_no.throttleClicks().subscribe(DialogDismissOnlyListener(dialog)).addTo(disposables)
        dialog.setOnDismissListener { disposables.remove(yesClicks); disposables.remove(noClicks) }

        dialog.show()
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    @SuppressLint("SetTextI18n")
    fun showAnswerResult(isTimeout: Boolean) {


        Log.e("Wrong answer no",Prefmanager.getInt("KEY_CURRENT_QUESTION").toString())


        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_right_answer)
        dialog.setCancelable(false)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        var answer = ""
        if (isTimeout){
            if (Prefmanager.getBoolean("KEY_LANGUAGE_HINDI")) {
                dialog.tv_response_message.text = resources.getString(R.string.time_out_hindi)
            } else {
                dialog.tv_response_message.text = resources.getString(R.string.time_out_english)
            }
        }else {
            // Indexes by KEY_CURRENT_QUESTION, not by the questionID saved in showQuestion, so the
            // result reflects whichever question that counter points at.
            val question  = model.quiz!![Prefmanager.getInt("KEY_CURRENT_QUESTION")]
            // Codes "1" to "4" map to options a to d. The option views' current text is used, and
            // any other code leaves answer empty, so only the label and a blank line appear.
            when (question.answer) {
                "1" -> {
                    answer = tv_option_a.text.toString()
                }
                "2" -> {
                    answer = tv_option_b.text.toString()
                }
                "3" -> {
                    answer = tv_option_c.text.toString()
                }
                "4" -> {
                    answer = tv_option_d.text.toString()
                }
            }
            if (Prefmanager.getBoolean("KEY_LANGUAGE_HINDI")) {
                dialog.tv_response_message.text = resources.getString(R.string.right_answer_hindi) + "\n $answer"
            } else {
                dialog.tv_response_message.text = resources.getString(R.string.right_answer_english )+ "\n $answer"
            }
        }

        dialog.tv_watch_and_go.visibility = View.INVISIBLE
        dialog.tv_score.visibility = View.VISIBLE
        // Shows the previous stage's amount. With 15 labels and stage 3, the index is 15 - 3 + 1 =
        // 13, which is stage 2's label; stage 1 has no earlier amount, so it shows "00".
        dialog.tv_score.text =if (stage == 1) "00" else amountLabels[amountLabels.size - stage+1]
        dialog.tv_or.visibility = View.INVISIBLE
        val nextClicks = dialog.iv_next_stage.throttleClicks().subscribe(DialogDismissAndResetListener(dialog, this)).addTo(disposables)
        val watchClicks = dialog.tv_watch_and_go.throttleClicks().subscribe(AdvanceQuestionConsumer(this, dialog))
            .addTo(disposables)
        dialog.setOnDismissListener { disposables.remove(nextClicks); disposables.remove(watchClicks) }

        dialog.show()
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    // Uses the same layout as openConformationPopUp, but the message is fixed English whatever
    // KEY_LANGUAGE_HINDI holds, and yes goes to DialogDismissAndRefreshListener.
    fun popupExitConformation() {
        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.popup_conformation)
        dialog.setCancelable(false)

        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            dialog.tv_message_conformation.text= "Want to Exit the Game?"


        val yesClicks = dialog.tv_option_yes.throttleClicks().subscribe(DialogDismissAndRefreshListener(dialog, this)).addTo(disposables)
        val noClicks = dialog.tv_option_no.throttleClicks().subscribe(DialogCancelListener(dialog)).addTo(disposables)
        dialog.setOnDismissListener { disposables.remove(yesClicks); disposables.remove(noClicks) }
        dialog.show()
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }



    // Each player is stopped only while it is playing. They are stopped, not released, so
    // showQuestion's release of questionPlayer is the only release here.
    fun stopAllSounds() {
        if (clapPlayer.isPlaying)
            clapPlayer.stop()
        if (clockPlayer.isPlaying)
            clockPlayer.stop()
        if (questionPlayer.isPlaying)
            questionPlayer.stop()
    }


    override fun onPause() {
        super.onPause()
        isVisible = false
    }

    override fun onResume() {
        super.onResume()
        // FLAG_KEEP_SCREEN_ON applies to this activity's window, so the screen stays on while it
        // is visible; it is added again on every resume.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        isVisible = true
    }

    override fun onStop() {
        super.onStop()
        // Sounds stop whenever the activity leaves the screen; onPause only clears isVisible.
        stopAllSounds()
    }
}
