/*
 * Declares the callbacks a host implements so fragment code can hand off the commands it receives,
 * covering navigation, payment, audio and recording, uploads, device settings, login and more.
 * Commands arrive either as a raw Gson JsonObject or as a parsed Cmd. Many methods also take the
 * calling AbsFragment, so the implementation can act on or reply to that fragment. A few methods
 * return a String, which gives the caller an answer at once instead of through a later callback.
 * The interface itself fixes no call order between its methods.
 */
package com.jalrorix.commonlib.fragment;

import com.google.gson.JsonObject;
import com.jalrorix.commonlib.model.Cmd;
import com.jalrorix.commonlib.view.CustomWebView;

import java.util.HashMap;
import java.util.List;

/**
 * None of these methods has a default body, so an implementation must provide every one of them,
 * including the deprecated one.
 */
public interface CommonListener {
    void onOpenNative(JsonObject cmd);

    void onJumpLanmu(JsonObject cmd);

    void onJumpTool(JsonObject cmd);

    void onPlaySound(Cmd cmd);

    void onPlayAudio(AbsFragment fragment, Cmd cmd);

    void onPlayOperate(Cmd cmd);

    void refreshUser(AbsFragment fragment, JsonObject cmd);

    void refreshMain(AbsFragment fragment, JsonObject cmd);

    void onGetLocation(AbsFragment fragment);

    void showTips(AbsFragment fragment, JsonObject cmd);

    void showAlert(AbsFragment fragment, JsonObject cmd);

    void openSettingView();

    void onDownload(AbsFragment fragment, Cmd cmd);

    void pauseVideo(AbsFragment fragment, JsonObject cmd);

    void onVideoPlay(AbsFragment fragment, JsonObject cmd);

    void onGoToPc(AbsFragment fragment);

    void beginApplication(JsonObject cmd);

    void onOpenMain(AbsFragment fragment, JsonObject cmd);

    void onUnionPay(AbsFragment fragment, JsonObject cmd);

    void onWXPay(AbsFragment fragment, Cmd cmd);

    void onAliPay(AbsFragment fragment, Cmd cmd);

    void coinTip(JsonObject cmd);

    void modifyPhoneNumber(AbsFragment fragment, JsonObject cmd);

    void onLoginStatus(JsonObject cmd);

    void onAppBookDownload(String value);

    void onAppPopup(JsonObject cmd);

    void checkAllPay(AbsFragment fragment);

    void onPaySuccess(Cmd cmd);

    /**
     * Unlike onEndRecord, this returns a String straight to the caller, so the outcome of starting
     * is known at once.
     */
    String onStartRecord(AbsFragment fragment, Cmd cmd);

    void onEndRecord();

    void onBookRefresh();

    void onSetTabRead(JsonObject cmd);

    void onShowTab(AbsFragment fragment, String value);

    void onEnterClass(JsonObject cmd);

    void onReviewClass(JsonObject cmd);

    void alertMember(AbsFragment fragment, JsonObject cmd);

    /**
     * Takes the same command in both forms, parsed Cmd and raw JsonObject, so the implementation
     * can read whichever suits it.
     */
    void onAppAction(Cmd scmd, JsonObject jcmd);

    void hwPayReq(AbsFragment fragment, JsonObject jobj);

    /**
     * Returns its answer as a String to the caller rather than through a separate callback.
     */
    String onCheckDownloadResource(Cmd cmd);

    void onOpenPackage(AbsFragment fragment, Cmd cmd);

    void onPausePackage(AbsFragment fragment, Cmd cmd);

    void onStopAudioScore();

    /**
     * Takes no arguments and returns a String, unlike checkAllPay, which takes the fragment and
     * returns nothing.
     */
    String checkPay();

    void onOpenAudioScore(Cmd cmd);

    void onStartAudioScore(String id, String text);

    void onAudioScoreInit(AbsFragment fragment, Cmd cmd);

    void onAudioScoreUpload(AbsFragment fragment, Cmd cmd);

    void onCancelAudioScore();

    String onQueryCsMsg();

    void onPlayBgMusic(Cmd cmd);

    void onControlBgMusic(Cmd cmd);

    void onOpenVocab(String lesson, String unit, String word);

    void onCheckVocab(String lesson, String unit, String word);

    void onLoginIM();

    void onDelImFriend(String value);

    String onGetGroupUnread(String value);

    void onUploadLog(AbsFragment fragment);

    /**
     * Receives the CustomWebView itself rather than a fragment, so the implementation works on
     * that view directly.
     */
    void onScreenShot(CustomWebView wv, JsonObject jcmd);

    /**
     * Each map in the list is one item of string keys to string values, and one call may carry
     * several items.
     */
    void onAddBook(List<HashMap<String, String>> items);

    void onUpdateContact(AbsFragment fragment);

    void onChooseImage(AbsFragment fragment, Cmd cmd);

    void saveImg(AbsFragment fragment, JsonObject cmd);

    void onUploadImage(AbsFragment fragment, Cmd cmd);

    void onOpenUrl(String url);

    void onOpenScanner(AbsFragment fragment);

    void openMiniProgram(JsonObject cmd);

    void scanQrCode(AbsFragment fragment, JsonObject cmd);

    String queryStudyState();

    void onAppSign();

    void onSign(JsonObject cmd);

    void onAppUpdate();

    void onStartUpload(Cmd cmd);

    void onWorksUpload(AbsFragment fragment, Cmd cmd);

    void onCommitWork();

    /**
     * The id and type arrive as separate strings beside the JSON command.
     */
    void onOpenView(JsonObject cmd, String id, String type);

    void onBackControl();

    void onShowNotification(Cmd scmd);

    void onCancelNotification(Cmd scmd);

    void onModifyWork(Cmd cmd);

    void onPhotoView(Cmd cmd);

    void onOpenPk(String id, String title, String img);

    void onVerifyExercise(JsonObject cmd);

    void onGeyanVertify(AbsFragment fragment, Cmd cmd);

    void onCmccVertify(AbsFragment fragment, Cmd cmd);

    void onDownloadApp(Cmd cmd);

    /**
     * The url is passed alongside the command rather than inside it.
     */
    void onShowShare(AbsFragment fragment, String url, JsonObject cmd);

    void onSetPushTag(Cmd cmd);

    void onReportDnsInfo(AbsFragment fragment);

    /**
     * Still part of the contract despite the annotation, so every implementation must return a
     * boolean, and calls to it draw compiler deprecation warnings.
     */
    @Deprecated
    boolean hasDefaultMenu(String bookId);

    void onRefreshHtml();

    void openParentControl();

    void onCheckFace(JsonObject cmd);

    void onWXAuth(AbsFragment fragment, Cmd cmd);

    void openOttLancher();

    void openDeviceSetting();

    void openDeviceNetSetting();

    void getDeviceNetInfo(AbsFragment fragment);

    void onRefreshBookToken();

    void onStartMediaDownload(Cmd cmd);

    String getSystemInfo();

    String getBooks();

    void appLogin();

    void onOpenLogin();

    void onOpenBindPhone();

    void onOpenChangePhone();

    void onOpenChangePwd();

    void onClassSchedule(JsonObject jCmd);

    void onOpenOfflineCache();

    void onUserBindNewPhone();

    void onRegToken();

    void onOpenGiftTake(JsonObject cmd);

    void queryToken(AbsFragment fragment);

    void onExerciseReview(JsonObject cmd);

    void onOpenReply(AbsFragment fragment, JsonObject cmd);

    /**
     * Takes the Exception itself rather than a command, so the implementation gets the failure
     * object directly.
     */
    void onMsgError(Exception e);

    void onDetectDevice();

    void onOpenChineseTest(Cmd cmd);
}
