package app.network;

import app.support.f_2;

/**
 * Holds the QuizApi it was given; the field is final.
 */
public final class QuizRepository {

    public final QuizApi api;
    public QuizRepository(final QuizApi service) {
        f_2.e(service, "service");
        this.api = service;
    }
}
