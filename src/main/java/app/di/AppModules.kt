/*
 * Koin module for the quiz stack: one Retrofit QuizApi with Gson and RxJava 2 adapters, one
 * QuizRepository built on it, and a new QuizViewModel per lookup.
 */
package app.di

import app.main.dialog.QuizViewModel
import app.network.QuizApi
import app.network.QuizRepository
import com.calreza.kbcplayalong.R
import com.calreza.kbcplayalong.app.KBCApplication
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The quiz server's client (its address is the quiz_base_url setting), its repository and the quiz view model. */
val appModules = module {
    single<QuizApi> {
        // A single is built on first lookup, so KBCApplication.appContext must be set by then.
        Retrofit.Builder()
            .baseUrl(KBCApplication.appContext.getString(R.string.quiz_base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(QuizApi::class.java)
    }
    single { QuizRepository(get()) }
    // A factory makes a new model each time; RxUtils.viewModel's provider keeps one per store.
    factory { QuizViewModel(get()) }
}
