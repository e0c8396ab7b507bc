package com.jalrorix.commonlib.common;

import com.google.gson.JsonElement;
import com.jalrorix.commonlib.model.FeedbackList;
import com.jalrorix.commonlib.model.FeedbackResult;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The module's server calls.
 */
public interface BaseApi {
    /** The error types a user may report about a book ("bookclick", "booktape"). */
    @GET("api/app/feedback_type")
    Observable<FeedbackList> getFeedbackList(@Query("type") String type);

    /** Reports an error in a book. */
    @FormUrlEncoded
    @POST("api/app/feedback")
    Observable<FeedbackResult> postFeedback(@FieldMap Map<String, String> body);

    /** Posts to an address a server answer gave, answering its json. */
    @POST
    Observable<JsonElement> commonJsonPost(@Url String url);
}
