package app.network;

import com.calreza.kbcplayalong.app.MainResponse;

import e.c.d_2;

import j.d0.c_2;
import j.d0.e_2;
import j.d0.f_2;
import j.d0.k;
import j.d0.o;
import j.d0.t;

/**
 * Both calls send the same header. postWinner takes five named values; getDailyQuiz takes date,
 * uuid and time.
 */
public interface QuizApi {
    @k({"X-QUIZ-API-KEY: YOUR_API_KEY"})
    @o("winner")
    @e_2
    d_2<MainResponse> postWinner(@c_2("fcm_token") String fcmToken, @c_2("uuid") String uuId,
                                 @c_2("date") String date, @c_2("mobile_number") String mobileNumber,
                                 @c_2("name") String name);


    @k({"X-QUIZ-API-KEY: YOUR_API_KEY"})
    @f_2("daily_quiz")
    d_2<MainResponse> getDailyQuiz(@t("date") String date, @t("uuid") String uuId, @t("time") String time);

}
