/*
 * Sends the app's home-screen network requests: each static method builds a HomeService from
 * RetrofitManager.retrofitForGson() and enqueues one asynchronous call, so every method returns
 * before the server answers. Some calls only report data, such as token refresh, video and book
 * progress and route info; their callbacks are empty, so both results and failures are dropped.
 * The rest pass the parsed body or the failure message to a caller-supplied LoadView. login stores
 * the response instead. No state is shared between calls apart from what MyApplication and
 * UserInfoStore hold.
 */
package com.renvezo.namitveasy.android.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.renvezo.namitveasy.android.MyApplication;
import com.renvezo.namitveasy.android.model.LoginJson;
import com.renvezo.namitveasy.android.model.UserInfoJson;
import com.renvezo.namitveasy.android.model.VideoJson;
import com.renvezo.namitveasy.android.network.BaseJson;
import com.renvezo.namitveasy.android.network.CallbackBase;
import com.renvezo.namitveasy.android.network.CallbackBaseNew;
import com.renvezo.namitveasy.android.network.HttpUrlStore;
import com.renvezo.namitveasy.android.network.LoadView;
import com.renvezo.namitveasy.android.network.RetrofitManager;
import com.renvezo.namitveasy.android.question.QuestionJson;
import com.renvezo.namitveasy.android.service.HomeService;
import com.renvezo.namitveasy.android.util.LogUtil;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class HomePresenter {

    /**
     * Sends a request to the refresh address url and ignores the reply; nothing here stores a new
     * token.
     */
    public static void refreshToken(String url) {

        RetrofitManager.retrofitForGson()
                .create(HomeService.class)
                .refreshToken(url)
                .enqueue(new CallbackBase<BaseJson>() {

                    @Override
                    public void onSuccess(Call<BaseJson> call, Response<BaseJson> response) {
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * The activity is only used to close the screen when saving the login reply throws; a network
     * failure reaches onFailure, which does nothing.
     */
    public static void login(final Activity activity, String url) {
        RetrofitManager.retrofitForGson()
                .create(HomeService.class)
                .login(url)
                .enqueue(new CallbackBase<LoginJson>() {
                    @Override
                    public void onSuccess(Call<LoginJson> call, Response<LoginJson> response) {
                        try {
                            //保存登录返回的用户信息
                            LoginJson loginJson = response.body();
                            // Turns the whole parsed LoginJson back into a JSON string so
                            // UserInfoStore can keep it as text; a null body serializes without
                            // throwing here.
                            Gson gson = new Gson();
                            String json = gson.toJson(loginJson);
                            UserInfoStore.getInstance().saveUserInfo(json);
                        } catch (Exception e) {
                            LogUtil.e("用户登陆失败：" + e.toString());
                            // Any exception while serializing or saving closes the calling
                            // activity, so the user cannot stay on a screen without stored user
                            // info.
                            activity.finish();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * Reports one playback session; the platform value from MyApplication is added to the request
     * between startTime and effectiveTime, so the order of these arguments must match
     * HomeService.saveRecordVideo.
     */
    public static void saveRecordVideo(long vSelfVideoId, long rvPkId, long playPkId,
                                       long playTime, long startTime, long effectiveTime,
                                       boolean allAnswer) {
        RetrofitManager.retrofitForGson()
                .create(HomeService.class)
                .saveRecordVideo(HttpUrlStore.URL_HISTORY,
                        vSelfVideoId, rvPkId,
                        playPkId, playTime,
                        startTime, MyApplication.getInstance().getNewPlatform(),
                        effectiveTime, allAnswer)
                .enqueue(new CallbackBase<BaseJson>() {
                    @Override
                    public void onSuccess(Call<BaseJson> call, Response<BaseJson> response) {
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * Reports the page reached in a book to URL_BOOK_HISTORY; the outcome is ignored.
     */
    public static void saveBookReadRecord(String readSelfId, String coprSelfId, int readRecordPage){
        RetrofitManager.retrofitForGson()
                .create(HomeService.class)
                .saveBookReadRecord(HttpUrlStore.URL_BOOK_HISTORY,
                        readSelfId, coprSelfId, readRecordPage)
                .enqueue(new CallbackBase<BaseJson>() {
                    @Override
                    public void onSuccess(Call<BaseJson> call, Response<BaseJson> response) {

                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }

    /**
     * Unlike the other LoadView methods, this one rejects a null view up front and calls loadStart
     * before the request is queued, so the view can show progress.
     */
    public static void getQuestion(long vSelfVideoId, final LoadView<QuestionJson> mLoadView){
        if (mLoadView == null) {
            throw new NullPointerException("getQuestion() mLoadView is null.");
        }
        mLoadView.loadStart();
        Call<QuestionJson> questionJsonCall = RetrofitManager.retrofitForGson()
                .create(HomeService.class)
                .getQuestion(HttpUrlStore.URL_QUESTION, vSelfVideoId);

        questionJsonCall.enqueue(new CallbackBase<QuestionJson>() {
            @Override
            public void onSuccess(Call<QuestionJson> call, Response<QuestionJson> response) {

                // The body is passed on as parsed and may be null; the view has to check that.
                mLoadView.loadSuccess(response.body());
            }

            @Override
            public void onFailure(String msg) {
                mLoadView.loadFailure(msg);
            }
        });
    }

    /**
     * Fetches one video's details. It uses CallbackBaseNew instead of CallbackBase and does not
     * call loadStart, so only loadSuccess or loadFailure reaches the view.
     */
    public static void getVideo(long vSelfVideoId, final LoadView<VideoJson> loadView) {
           RetrofitManager.retrofitForGson()
                .create(HomeService.class)
                .getVideo(HttpUrlStore.URL_GET_VIDEO,
                        vSelfVideoId,
                        1,
                        MyApplication.getInstance().getNewPlatform())
                .enqueue(new CallbackBaseNew<VideoJson>() {
                    @Override
                    public void onSuccess(Call<VideoJson> call, Response<VideoJson> response) {
                        loadView.loadSuccess(response.body());
                    }

                    @Override
                    public void onFailure(String msg) {
                        loadView.loadFailure(msg);
                    }
                });
    }

    public static void getUserInfo(final LoadView<UserInfoJson> loadView){
        // Fetches the current user's profile from URL_INFO; any credentials come only from how
        // RetrofitManager builds the client.
        RetrofitManager.retrofitForGson().create(HomeService.class).getUserInfo(HttpUrlStore.URL_INFO)
                .enqueue(new CallbackBaseNew<UserInfoJson>() {
                    @Override
                    public void onSuccess(Call<UserInfoJson> call, Response<UserInfoJson> response) {
                        loadView.loadSuccess(response.body());
                    }

                    @Override
                    public void onFailure(String msg) {
                        loadView.loadFailure(msg);
                    }
                });
    }

    /**
     * Posts a request body that the caller has already built to URL_RECEIVE_INFO, and ignores the
     * result.
     */
    public static void receiveInfo(RequestBody info){
        RetrofitManager.retrofitForGson().create(HomeService.class).receiveInfo(HttpUrlStore.URL_RECEIVE_INFO, info)
                .enqueue(new CallbackBase<BaseJson>() {
                    @Override
                    public void onSuccess(Call<BaseJson> call, Response<BaseJson> response) {
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
    }

    /**
     * Looks up an order by its app order code and passes the plain BaseJson reply or the failure
     * text to the view.
     */
    public static void queryWindOrder(String appOrderCode, final LoadView<BaseJson> loadView){
        RetrofitManager.retrofitForGson()
                .create(HomeService.class)
                .queryWindOrder(HttpUrlStore.URL_QUERY,appOrderCode)
                .enqueue(new CallbackBase<BaseJson>() {
                    @Override
                    public void onSuccess(Call<BaseJson> call, Response<BaseJson> response) {
                        loadView.loadSuccess(response.body());
                    }

                    @Override
                    public void onFailure(String msg) {
                        loadView.loadFailure(msg);
                    }
                });
    }
}
