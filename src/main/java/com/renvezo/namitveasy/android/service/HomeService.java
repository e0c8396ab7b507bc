/*
 * Retrofit interface for the home screen's server calls. Every method takes the full address
 * through @Url, which replaces the base URL per call, and sends its other arguments as query
 * parameters. Each call returns a Call, so the caller chooses whether to run it synchronously or
 * asynchronously. Results are parsed into the listed model types.
 */
package com.renvezo.namitveasy.android.service;

import com.renvezo.namitveasy.android.model.LoginJson;
import com.renvezo.namitveasy.android.model.UserInfoJson;
import com.renvezo.namitveasy.android.model.VideoJson;
import com.renvezo.namitveasy.android.network.BaseJson;
import com.renvezo.namitveasy.android.question.QuestionJson;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HomeService {

    @GET
    Call<VideoJson> getVideo(@Url String url, @Query("vSelfVideoId") long vSelfVideoId, @Query("vipStatus") int vipStatus, @Query("loginType") int loginType);

    /**
     * The query key here is spelled vselfvideoid, unlike the vSelfVideoId key in the other calls.
     * Because the value is a boxed Long, a null leaves the parameter out.
     */
    @GET
    Call<QuestionJson> getQuestion(@Url String url, @Query("vselfvideoid") Long vSelfVideoId);

    @GET
    Call<LoginJson> login(@Url String url);

    @GET
    Call<BaseJson> refreshToken(@Url String url);

    //用户信息查询接口
    @GET
    Call<UserInfoJson> getUserInfo(@Url String url);

    /**
     * The fixed headers mark the exchange as JSON; the RequestBody is sent exactly as the caller
     * built it.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST
    Call<BaseJson> receiveInfo(@Url String url, @Body RequestBody info);

    //保存播放记录
    @GET
    Call<BaseJson> saveRecordVideo(
            @Url String url,
            @Query("vSelfVideoId") long vSelfVideoId, //视频id
            @Query("rvPkId") long rvPkId, //播放记录id
            @Query("playPkId") long playPkId,
            @Query("time") long time,
            @Query("startTime") long startTime,
            @Query("uTvType") int uTvType,
            @Query("effectiveTime") long effectiveTime,
            @Query("allAnswer") boolean allAnswer);//问答题是否全部回答

    @GET
    Call<BaseJson> queryWindOrder(@Url String url, @Query("appOrderCode") String appOrderCode);

    /**
     * Retrofit leaves null string ids out of the query.
     */
    @GET
    Call<BaseJson> saveBookReadRecord(@Url String url,
                                      @Query("readSelfId") String readSelfId,
                                      @Query("coprSelfId") String coprSelfId,
                                      @Query("readRecordPage") int readRecordPage);
}
