/*
 * A bridge whose public methods are exposed to JavaScript running in a WebView hosted by a
 * WebActivity. Page scripts use it to read and write key/value data, either in UserInfoStore or in
 * WebActivity's static map. They also query platform, device and version values from MyApplication
 * and open native screens, either video players chosen from JSON the page passes in or the
 * BookSdkManager reader. Page-wide messages go out as EventBus events. Several calls read or set
 * public fields on the host activity, so the page and the activity share that state.
 */
package com.renvezo.namitveasy.android.webinterface;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.renvezo.namitveasy.android.MyApplication;
import com.renvezo.namitveasy.android.WebBroadCastEvent;
import com.renvezo.namitveasy.android.activity.LoginActivity;
import com.renvezo.namitveasy.android.activity.MediaActivity;
import com.renvezo.namitveasy.android.activity.MediaCollectActivity;
import com.renvezo.namitveasy.android.activity.PlayVideoActivity;
import com.renvezo.namitveasy.android.activity.QuestionMediaActivity;
import com.renvezo.namitveasy.android.activity.QuestionVideoActivity;
import com.renvezo.namitveasy.android.activity.WebActivity;
import com.renvezo.namitveasy.android.model.DataJson;
import com.renvezo.namitveasy.android.model.VideoSingleJson;
import com.renvezo.namitveasy.android.presenter.HomePresenter;
import com.renvezo.namitveasy.android.presenter.UserInfoStore;
import com.renvezo.namitveasy.android.upgrade.UpdateActivity;
import com.renvezo.namitveasy.android.util.LogUtil;

import jalrorix.booksdk.BookSdkManager;

import org.greenrobot.eventbus.EventBus;

public class WebAppInterface {
    /**
     * Host activity, set once in the constructor; every navigation call uses it as the launching
     * context and some methods read or write its fields.
     */
    private WebActivity activity;

    public WebAppInterface(WebActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void webLog(String log) {
        LogUtil.e("WebActivity   log   " + log);
        // Besides logging, the text is shown to the user as a short toast.
        Toast.makeText(activity, log, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public String getContent(String key) {
        String value = UserInfoStore.getInstance().getUserInfo(key);
        // A null or empty stored value comes back as the string "-1", so the page gets a sentinel
        // instead of null; for example, a key never saved returns "-1".
        if (TextUtils.isEmpty(value))
            value = "-1";
        LogUtil.e("getValue：" + key + "   " + value);
        return value;
    }

    @JavascriptInterface
    public void saveContent(String key, String value) {
        LogUtil.e("saveContent：" + key + "   " + value);
        UserInfoStore.getInstance().storeUserInfo(key, value);
    }

    @JavascriptInterface
    public void deleteContent() {
        LogUtil.e("deleteContent");
        // Clears everything in UserInfoStore, not a single key.
        UserInfoStore.getInstance().clean();
    }

    @JavascriptInterface
    public String getPublicPlatform() {
        LogUtil.d("getPlatform:" + MyApplication.getInstance().getPlatform());
        return MyApplication.getInstance().getPlatform();
    }

    @JavascriptInterface
    public int getPublicPlatformNew() {
        LogUtil.d("getNewPlatform:" + MyApplication.getInstance().getNewPlatform());
        return MyApplication.getInstance().getNewPlatform();
    }

    @JavascriptInterface
    public String getBoxModel() {
        return MyApplication.getInstance().getBoxModel();
    }


    @JavascriptInterface
    public String getVersionName() {
        return MyApplication.getInstance().getVersionName();
    }

    @JavascriptInterface
    public void boxPublicCollectVideo(String videoJson, String dataJson) {
        LogUtil.e(videoJson);
        Gson gson = new Gson();
        // dataJson only decides which screen opens; a null or empty string makes Gson return null,
        // so the playType check then throws.
        DataJson playTypeJson = gson.fromJson(dataJson, DataJson.class);
        // playType 1 opens MediaCollectActivity on every platform, passing both JSON strings
        // unchanged.
        if (playTypeJson.getPlayType() == 1) {
            if ((MyApplication.getInstance().getNewPlatform() == 9) || (MyApplication.getInstance().getNewPlatform() == 26))
                MediaCollectActivity.goMediaActivity(activity, videoJson, dataJson);
            else
                MediaCollectActivity.goMediaActivity(activity, videoJson, dataJson);
        } else if (playTypeJson.getPlayType() == 5) {
            // playType 5 needs only the video's own id, so videoJson is parsed here; platforms 9
            // and 26 get QuestionMediaActivity and all others QuestionVideoActivity.
            VideoSingleJson videoSingleJson = gson.fromJson(videoJson, VideoSingleJson.class);
            if ((MyApplication.getInstance().getNewPlatform() == 9) || (MyApplication.getInstance().getNewPlatform() == 26))
                QuestionMediaActivity.goPlayActivity(activity, videoSingleJson.getVSelfVideoId(), dataJson);
            else
                QuestionVideoActivity.goPlayActivity(activity, videoSingleJson.getVSelfVideoId(), dataJson);
        } else {
            // Any other playType: platforms 9 and 26 open MediaActivity, all others
            // PlayVideoActivity, each with the raw JSON strings.
            if ((MyApplication.getInstance().getNewPlatform() == 9) || (MyApplication.getInstance().getNewPlatform() == 26))
                MediaActivity.goMediaActivity(activity, videoJson, dataJson);
            else
                PlayVideoActivity.goPlayActivity(activity, videoJson, dataJson);
        }
    }

    /**
     * 点读
     */
    @JavascriptInterface
    public void openClick(String bookId, boolean experience, boolean evaluation, boolean showFeedback, boolean showThumbnail, boolean charge, int page, String readSelfId, String coprSelfId) {
        // The book and the two ids are stored on the host activity before the SDK opens the
        // reader, so the activity holds them while the book is shown.
        activity.isClick = true;
        activity.bookId = bookId;
        activity.readSelfId = readSelfId;
        activity.coprSelfId = coprSelfId;
        Log.e("openClick  ", bookId + "       " + readSelfId + "        " + coprSelfId + "    " + page);
        BookSdkManager.getInstance().openClick(activity, bookId, experience, evaluation, showFeedback, showThumbnail, charge, page);
    }

    @JavascriptInterface
    public void goNewWeb(String url) {
        LoginActivity.goLoginWeb(activity, url);
    }

    @JavascriptInterface
    public void saveMap(String key, String value) {
        // Writes to a map held statically on WebActivity, separate from UserInfoStore; getValue
        // reads it back.
        WebActivity.setMap(key, value);
    }

    @JavascriptInterface
    public String getValue(String key) {
        // Unlike getContent, a missing key gets no "-1" substitution here.
        return WebActivity.getMap(key);
    }

    @JavascriptInterface
    public void goBack() {
        activity.goBack();
    }

    @JavascriptInterface
    public void refreshToken(String url) {
        HomePresenter.refreshToken(url);
    }

    @JavascriptInterface
    public void publicBroadcast(String json) {
        LogUtil.i("广播1");
        // The raw JSON is wrapped unparsed, so every subscriber to WebBroadCastEvent on the
        // default bus receives the page's string as is.
        EventBus.getDefault().post(new WebBroadCastEvent(json));
    }


    @JavascriptInterface
    public boolean canUpdate() {
        // Reports the flag the host activity holds; the page checks it before calling update.
        return activity.canUpdate;
    }

    @JavascriptInterface
    public void update(boolean update) {
        // The download URL comes from the activity, not the page; only the flag passed on to
        // UpdateActivity comes from script.
        UpdateActivity.goUpdateActivity(activity, activity.downloadUrl, update);
    }

    @JavascriptInterface
    public void finish() {
        if (activity != null)
            activity.finish();
    }

    @JavascriptInterface
    public int getAcquisition() {
        return 20;
    }

    @JavascriptInterface
    public String getDevice() {
        return MyApplication.getInstance().getDevice();
    }
}
