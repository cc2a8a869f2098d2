/*
 * Retrofit service for the quiz backend; each call returns an RxJava Observable of MainResponse
 * and sends the same X-QUIZ-API-KEY header. postWinner sends a form-encoded POST to winner.
 * getDailyQuiz requests daily_quiz with date, uuid and time as query parameters.
 */
package app.network;

import com.calreza.kbcplayalong.app.MainResponse;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface QuizApi {
    @Headers({"X-QUIZ-API-KEY: YOUR_API_KEY"})
    @POST("winner")
    @FormUrlEncoded
    Observable<MainResponse> postWinner(@Field("fcm_token") String fcmToken, @Field("uuid") String uuId,
                                 @Field("date") String date, @Field("mobile_number") String mobileNumber,
                                 @Field("name") String name);


    @Headers({"X-QUIZ-API-KEY: YOUR_API_KEY"})
    @GET("daily_quiz")
    Observable<MainResponse> getDailyQuiz(@Query("date") String date, @Query("uuid") String uuId, @Query("time") String time);

}
