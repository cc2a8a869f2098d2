package app.base;

import com.google.gson.reflect.TypeToken;
import com.calreza.kbcplayalong.app.QuizData;

// Captures the generic type QuizData for JSON deserialization.
public class QuizDataType extends TypeToken<QuizData> {
}
