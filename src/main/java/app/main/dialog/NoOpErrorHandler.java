/*
 * A single stateless error consumer that discards every throwable it receives.
 */
package app.main.dialog;

import io.reactivex.functions.Consumer;

public final class NoOpErrorHandler implements Consumer<Throwable> {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    @Override
    public final void accept(Throwable throwable) {
        // Errors are ignored.
    }
}
