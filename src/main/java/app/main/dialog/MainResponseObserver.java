package app.main.dialog;

import com.calreza.kbcplayalong.app.MainResponse;

import io.reactivex.functions.Consumer;

// Posts the response status, true or false, to the view model's live data
public final class MainResponseObserver implements Consumer<MainResponse> {
    public final QuizViewModel owner;

    public MainResponseObserver(QuizViewModel owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(MainResponse mainResponse) {
        QuizViewModel viewModel = this.owner;
        Boolean status = mainResponse.getStatus();
        // The status is posted as it came; a null status throws on unboxing.
        if (status.booleanValue()) {
            viewModel.toggleLiveData.setValue(Boolean.TRUE);
        } else {
            viewModel.toggleLiveData.setValue(Boolean.FALSE);
        }
    }
}
