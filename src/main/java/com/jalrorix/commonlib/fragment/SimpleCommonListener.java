/*
 * Supplies do-nothing bodies for the CommonListener callbacks, so a subclass can override only the
 * few it handles and inherit a harmless default for the rest. Each void callback ignores its
 * arguments, whether fragment, Cmd or JsonObject, and changes no state, and the class holds no
 * fields. Query methods answer with fixed values: null for the string queries except
 * queryStudyState, which gives an empty string, and false for hasDefaultMenu. No argument is
 * checked or dereferenced, so null arguments pass through without error.
 */
package com.jalrorix.commonlib.fragment;

import com.google.gson.JsonObject;
import com.jalrorix.commonlib.model.Cmd;
import com.jalrorix.commonlib.view.CustomWebView;

import java.util.HashMap;
import java.util.List;

/**
 * Not abstract, so it can be instantiated as is; such an instance accepts any event and reacts to
 * none.
 */
public class SimpleCommonListener implements CommonListener{
    /**
     * Any exception handed in is dropped, neither logged nor rethrown, so with this default an
     * error reported through this path leaves no trace.
     */
    @Override
    public void onMsgError(Exception e) {

    }

    /**
     * A caller relying on this default receives null, so any use of the system info string must
     * cope with a missing value.
     */
    @Override
    public String getSystemInfo() {
        return null;
    }

    @Override
    public String getBooks() {
        return null;
    }

    /**
     * Answers false for any view name, null included, so by default no view is reported as having
     * a default menu.
     */
    @Override
    public boolean hasDefaultMenu(String viewName) {
        return false;
    }

    @Override
    public void openSettingView() {

    }

    @Override
    public void onAppUpdate() {

    }

    @Override
    public void onShowNotification(Cmd cmd) {

    }

    @Override
    public void onCancelNotification(Cmd cmd) {

    }

    @Override
    public void onDownloadApp(Cmd cmd) {

    }

    @Override
    public void onOpenPackage(AbsFragment fragment, Cmd cmd) {

    }

    @Override
    public void onPausePackage(AbsFragment fragment, Cmd cmd) {

    }

    @Override
    public void onBackControl() {

    }

    @Override
    public void onPlayBgMusic(Cmd cmd) {

    }

    @Override
    public void onControlBgMusic(Cmd cmd) {

    }

    @Override
    public void onPlaySound(Cmd cmd) {

    }

    @Override
    public void onLoginStatus(JsonObject jsonObj) {

    }

    @Override
    public void onModifyWork(Cmd cmd) {

    }

    @Override
    public void onWXAuth(AbsFragment fragment, Cmd cmd) {

    }

    /**
     * The pay callbacks onWXPay, onAliPay and onUnionPay start nothing and send no result back to
     * the fragment, so a flow waiting on an answer from them gets none.
     */
    @Override
    public void onWXPay(AbsFragment fragment, Cmd cmd) {

    }

    @Override
    public void onAliPay(AbsFragment fragment, Cmd cmd) {

    }

    @Override
    public void onUnionPay(AbsFragment fragment, JsonObject jsonObject) {

    }

    /**
     * The default pay status is null, so no pay state is reported unless a subclass overrides
     * this.
     */
    @Override
    public String checkPay() {
        return null;
    }

    /**
     * The fragment is never touched, so a null fragment is accepted and no check runs.
     */
    @Override
    public void checkAllPay(AbsFragment fragment) {

    }

    @Override
    public void onOpenView(JsonObject jsonObject, String parentViewName, String referer) {

    }

    @Override
    public void onRegToken() {

    }

    @Override
    public void onAppAction(Cmd cmd, JsonObject jsonObject) {

    }

    @Override
    public void onOpenUrl(String url) {

    }

    @Override
    public void onLoginIM() {

    }

    @Override
    public void onDelImFriend(String id) {

    }

    @Override
    public void onOpenVocab(String category, String id, String url) {

    }

    @Override
    public void onOpenPk(String category, String id, String url) {

    }

    @Override
    public void onCheckVocab(String category, String url, String check_url) {

    }

    @Override
    public void onPaySuccess(Cmd cmd) {

    }

    @Override
    public void onRefreshBookToken() {

    }

    @Override
    public void onWorksUpload(AbsFragment fragment, Cmd cmd) {

    }

    @Override
    public void onVideoPlay(AbsFragment fragment, JsonObject jsonObj) {

    }

    @Override
    public void onOpenScanner(AbsFragment fragment) {

    }

    @Override
    public void onGetLocation(AbsFragment fragment) {

    }

    @Override
    public void onCommitWork() {

    }

    @Override
    public void onRefreshHtml() {

    }

    @Override
    public void onPhotoView(Cmd cmd) {

    }

    @Override
    public void onStartUpload(Cmd cmd) {

    }

    @Override
    public void onChooseImage(AbsFragment fragment, Cmd cmd) {

    }

    @Override
    public void onUploadImage(AbsFragment fragment, Cmd cmd) {

    }

    @Override
    public void onPlayOperate(Cmd cmd) {

    }

    @Override
    public void onPlayAudio(AbsFragment fragment, Cmd cmd) {

    }

    @Override
    public void onDownload(AbsFragment fragment, Cmd cmd) {

    }

    @Override
    public void onAppSign() {

    }

    @Override
    public void onAppBookDownload(String bookid) {

    }

    @Override
    public void onShowShare(AbsFragment fragment, String shareType, JsonObject jsonObj) {

    }

    /**
     * The audio score callbacks from init through upload are independent no-ops here; none depends
     * on an earlier one, so calling them in any order has no effect.
     */
    @Override
    public void onAudioScoreInit(AbsFragment fragment, Cmd cmd) {

    }

    @Override
    public void onStartAudioScore(String text, String coreType) {

    }

    @Override
    public void onStopAudioScore() {

    }

    @Override
    public void onCancelAudioScore() {

    }

    @Override
    public void onAudioScoreUpload(AbsFragment fragment, Cmd cmd) {

    }

    @Override
    public void onOpenAudioScore(Cmd cmd) {

    }

    @Override
    public void onOpenChineseTest(Cmd cmd) {

    }

    @Override
    public void onSetPushTag(Cmd cmd) {

    }

    @Override
    public void onOpenOfflineCache() {

    }

    @Override
    public void onStartMediaDownload(Cmd cmd) {

    }

    /**
     * With this default there is no message string; callers get null rather than an empty value.
     */
    @Override
    public String onQueryCsMsg() {
        return null;
    }

    @Override
    public String onGetGroupUnread(String group_id) {
        return null;
    }

    /**
     * Unlike the other string queries in this class, this one yields an empty string rather than
     * null, so a caller testing only for null sees a value present here, while one testing for
     * emptiness does not.
     */
    @Override
    public String queryStudyState() {
        return "";
    }

    @Override
    public void onGeyanVertify(AbsFragment fragment, Cmd cmd) {

    }

    @Override
    public void onCmccVertify(AbsFragment fragment, Cmd cmd) {

    }

    /**
     * No resource check happens; the Cmd is not read and the answer is null.
     */
    @Override
    public String onCheckDownloadResource(Cmd cmd) {
        return null;
    }

    @Override
    public void onShowTab(AbsFragment fragment, String viewName) {

    }

    /**
     * Nothing is recorded and no result comes back but null, and onEndRecord below is equally
     * inert, so pairing the two has no effect.
     */
    @Override
    public String onStartRecord(AbsFragment fragment, Cmd cmd) {
        return null;
    }

    @Override
    public void onEndRecord() {

    }

    /**
     * The book item list is neither read nor kept, so an empty or null list behaves the same as a
     * full one.
     */
    @Override
    public void onAddBook(List<HashMap<String, String>> bookitems) {

    }

    @Override
    public void onEnterClass(JsonObject jsonObject) {

    }

    @Override
    public void onReviewClass(JsonObject jsonObject) {

    }

    @Override
    public void onSetTabRead(JsonObject jsonObject) {

    }

    @Override
    public void onClassSchedule(JsonObject jsonObject) {

    }

    @Override
    public void onVerifyExercise(JsonObject jsonObject) {

    }

    @Override
    public void onExerciseReview(JsonObject jsonObject) {

    }

    @Override
    public void onJumpLanmu(JsonObject jsonObject) {

    }

    @Override
    public void onJumpTool(JsonObject jsonObject) {

    }

    /**
     * The web view is not read or touched, so no screenshot is taken.
     */
    @Override
    public void onScreenShot(CustomWebView webView, JsonObject jsonObject) {

    }

    @Override
    public void onDetectDevice() {

    }

    @Override
    public void onOpenReply(AbsFragment absFragment, JsonObject jsonObject) {

    }

    @Override
    public void onSign(JsonObject jsonObject) {

    }

    @Override
    public void onReportDnsInfo(AbsFragment absFragment) {

    }

    @Override
    public void onCheckFace(JsonObject jsonObject) {

    }

    @Override
    public void onAppPopup(JsonObject jsonObject) {

    }

    @Override
    public void onUploadLog(AbsFragment absFragment) {

    }

    @Override
    public void onOpenLogin() {

    }

    @Override
    public void onOpenChangePwd() {

    }

    @Override
    public void onOpenBindPhone() {

    }

    @Override
    public void onOpenChangePhone() {

    }

    @Override
    public void beginApplication(JsonObject jsonObject) {

    }

    @Override
    public void onOpenGiftTake(JsonObject jsonObject) {

    }

    @Override
    public void onOpenNative(JsonObject jsonObject) {

    }

    @Override
    public void queryToken(AbsFragment fragment) {

    }

    @Override
    public void openOttLancher() {

    }

    @Override
    public void appLogin() {

    }

    @Override
    public void coinTip(JsonObject jsonObject) {

    }

    @Override
    public void alertMember(AbsFragment fragment, JsonObject jsonObject) {

    }

    @Override
    public void openMiniProgram(JsonObject jsonObject) {

    }

    @Override
    public void getDeviceNetInfo(AbsFragment fragment) {

    }

    @Override
    public void openDeviceSetting() {

    }

    @Override
    public void openDeviceNetSetting() {

    }

    @Override
    public void openParentControl() {

    }

    @Override
    public void onUserBindNewPhone() {

    }

    @Override
    public void onGoToPc(AbsFragment fragment) {

    }

    @Override
    public void onBookRefresh() {

    }

    @Override
    public void onUpdateContact(AbsFragment fragment) {

    }

    @Override
    public void onOpenMain(AbsFragment fragment, JsonObject jsonObject) {

    }

    @Override
    public void showTips(AbsFragment fragment, JsonObject jsonObject) {

    }

    @Override
    public void showAlert(AbsFragment fragment, JsonObject jsonObject) {

    }

    @Override
    public void refreshMain(AbsFragment fragment, JsonObject jsonObject) {

    }

    @Override
    public void refreshUser(AbsFragment fragment, JsonObject jsonObject) {

    }

    @Override
    public void scanQrCode(AbsFragment fragment, JsonObject jsonObject) {

    }

    @Override
    public void modifyPhoneNumber(AbsFragment fragment, JsonObject jsonObject) {

    }

    /**
     * Like the other pay callbacks above, this one starts nothing for the fragment.
     */
    @Override
    public void hwPayReq(AbsFragment fragment, JsonObject jsonObject) {

    }

    @Override
    public void saveImg(AbsFragment fragment, JsonObject jsonObject) {

    }

    /**
     * Last of the inert callbacks; no player or fragment is touched, and the JSON is ignored.
     */
    @Override
    public void pauseVideo(AbsFragment fragment, JsonObject jsonObject) {

    }

}
