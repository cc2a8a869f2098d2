/*
 * Identity function, the default owner picker of RxUtils.viewModel, so each screen keeps its own
 * models.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStoreOwner

/** The default keeper of a screen's view model: the screen itself. */
object DefaultViewModelOwner : (ViewModelStoreOwner) -> ViewModelStoreOwner {
    override fun invoke(screen: ViewModelStoreOwner): ViewModelStoreOwner = screen
}
