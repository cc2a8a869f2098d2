package app.main.dialog;

import app.base.SharedPrefs;
import io.reactivex.functions.Consumer;

// Error callback: resets the stored last quiz play date
public final class ResetPlayDateCallback implements Consumer<Throwable> {
    public static final ResetPlayDateCallback INSTANCE = new ResetPlayDateCallback();

    @Override
    public final void accept(Throwable th) {
        // Any error stores the same fixed value, whatever the throwable.
        SharedPrefs.putString("LAST_QUIZ_PLAY_DATE", "18-12-1996");
    }
}
