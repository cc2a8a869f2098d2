/*
 * Holds the QuizApi it is built with; a null service throws immediately.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class QuizRepository {

    public final QuizApi api;
    public QuizRepository(final QuizApi service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.api = service;
    }
}
