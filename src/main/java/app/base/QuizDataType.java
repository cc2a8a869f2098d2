package app.base;

import com.calreza.kbcplayalong.app.QuizData;

// Captures the generic type QuizData for JSON deserialization.
public class QuizDataType extends b.e.f.d0.a_2<QuizData> {
}
