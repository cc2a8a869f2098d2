/*
 * Rx and view model helpers that screens call from Java through the RxUtils class. They give view
 * clicks with repeat taps dropped, tie a subscription to a composite, and build a lazy view model
 * lookup. That lookup's factory asks Koin's global container for the instance, while an AndroidX
 * ViewModelProvider keeps it in the store that the owner function chooses.
 */
@file:JvmName("RxUtils")

package app.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.viewmodel.DefaultViewModelOwner
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/** Clicks on this view, a second tap within 500 ms dropped. */
fun View.throttleClicks(): Observable<Unit> = clicks().throttleFirst(500, TimeUnit.MILLISECONDS)

/** Keeps this subscription in [composite], to be disposed with it. */
fun Disposable.addTo(composite: CompositeDisposable): Disposable = apply { composite.add(this) }

/** The view model of [clazz] that Koin builds, kept by the store that [owner] picks for this screen. */
fun <T : ViewModel> ViewModelStoreOwner.viewModel(
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    state: Bundle? = null,
    parameters: ParametersDefinition? = null,
    owner: (ViewModelStoreOwner) -> ViewModelStoreOwner = DefaultViewModelOwner
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // The lazy runs unsynchronised, so read it on one thread. Koin must already be started when it
    // is first read. The factory ignores modelClass and always asks Koin for clazz.
    val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <V : ViewModel> create(modelClass: Class<V>): V =
            GlobalContext.get().get<Any>(clazz, qualifier, parameters) as V
    }
    // A model already held in the chosen store for clazz is returned as is. The factory runs only
    // when the store has none.
    ViewModelProvider(owner(this), factory).get(clazz.java)
}
