package app.main.dialog;

import com.calreza.kbcplayalong.app.MainResponse;

import io.reactivex.functions.Consumer;

// Posts true to the view model's live data when the response status is true
public final class MainResponseObserver implements Consumer<MainResponse> {
    public final QuizViewModel owner;

    public MainResponseObserver(QuizViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(MainResponse mainResponse) {
        QuizViewModel viewModel = this.owner;
        Boolean status = mainResponse.getStatus();
        // Only a true status posts; false leaves the live data untouched, and a null status throws
        // on unboxing.
        if (status.booleanValue()) {
            viewModel.toggleLiveData.setValue(Boolean.TRUE);
        }
    }
}
