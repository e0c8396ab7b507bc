/*
 * Runs the startup screen: it shows a cached or built-in launch image, fetches user info, posts a
 * startup record, and then on some platforms shows a splash ad. After that it asks for phone-state
 * and storage permissions. Once write access is granted, CheckPresenter fetches the launch
 * configuration, and checkSuccess or checkFailed opens WebActivity and finishes this screen.
 * Callbacks fix the order: user info, upLoad, ad, nextActivity, permissions, then the check. After
 * navigating, checkSuccess may start a download of a new launch image, which progressHandler
 * records for the next start.
 */
package com.renvezo.namitveasy.android.launch;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.dangbei.euthenia.manager.DangbeiAdManager;
import com.dangbei.euthenia.manager.OnAdDisplayListenerAdapter;
import com.dangbei.euthenia.ui.IAdContainer;
import com.google.gson.Gson;
import com.jalrorix.tools.PermissionUtil;
import com.jalrorix.util.Logger;
import com.jalrorix.util.PreferenceUtil;
import com.renvezo.namitveasy.android.MyApplication;
import com.renvezo.namitveasy.android.R;
import com.renvezo.namitveasy.android.activity.WebActivity;
import com.renvezo.namitveasy.android.model.JsonMode;
import com.renvezo.namitveasy.android.model.UserInfoJson;
import com.renvezo.namitveasy.android.network.HttpUrlStore;
import com.renvezo.namitveasy.android.network.LoadView;
import com.renvezo.namitveasy.android.presenter.HomePresenter;
import com.renvezo.namitveasy.android.presenter.UserInfoStore;
import com.renvezo.namitveasy.android.util.DownloadeManager;
import com.renvezo.namitveasy.android.util.KyPreferUtils;
import com.renvezo.namitveasy.android.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LaunchActivity extends Activity implements CheckView {
    /**
     * Overwritten in onCreate by the WEB_URL extra, which can be null. Later checks use
     * TextUtils.isEmpty, which treats null as empty.
     */
    private String contentID="";
    private CheckPresenter checkPresenter;
    private final int pluginVersion = 1;
    /**
     * Update time of the image being downloaded, kept so progressHandler can store it once the
     * download ends.
     */
    private long createTime;
    private String path;
    /**
     * Assigned in checkSuccess before any download starts. progressHandler reads it when a
     * download completes.
     */
    private DownloadeManager dm;

    /**
     * Built with no Looper argument while the activity is being constructed, so its messages run
     * on the main thread.
     */
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DownloadeManager.DOWN_OVER){
                        LogUtil.e("download success");
                        // Path and time are stored only when checkLocalFile returns a non-empty
                        // path; otherwise the previous image and time stay in place.
                        path = dm.checkLocalFile(DownloadeManager.startPicPath);
                        if (!TextUtils.isEmpty(path)) {
                            KyPreferUtils.getInstance().storeLocalAdPicPath(path);
                            KyPreferUtils.getInstance().storeLastPicCreateTime(createTime);
                        }
            }else if (msg.what == DownloadeManager.FAILURE){
                LogUtil.e("download failed");
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        Intent intent = getIntent();
        if (intent != null){
            contentID = intent.getStringExtra("WEB_URL");
        }
        
        //显示启动图
        ImageView advertisementImg = (ImageView) findViewById(R.id.advertisementImg);
        // Both a stored path and the file under picSavePath must exist. A deleted file therefore
        // falls back to the bundled background.
        if (!TextUtils.isEmpty(KyPreferUtils.getInstance().getLocalAdPicPath()) && new File(DownloadeManager.picSavePath+File.separator+DownloadeManager.startPicPath).exists()){
            Bitmap bm= BitmapFactory.decodeFile(KyPreferUtils.getInstance().getLocalAdPicPath());
            advertisementImg.setImageBitmap(bm);
        }else {
            Bitmap bm =BitmapFactory.decodeResource(getResources(), R.mipmap.icon_launch_bg);
            advertisementImg.setImageBitmap(bm);
        }
        
        
        // Created before the user-info request so that the permission callbacks later on can start
        // the check.
        checkPresenter = new CheckPresenter(this);

        // Both success and failure continue to upLoad, so a failed user-info request does not stop
        // startup.
        HomePresenter.getUserInfo(new LoadView<UserInfoJson>() {
            @Override
            public void loadStart() {

            }

            @Override
            public void loadSuccess(UserInfoJson data) {
                // User info is saved only when the status is "0000"; any other reply keeps
                // whatever was stored before.
                if ("0000".equals(data.getStatus())) {
                    Gson g = new Gson();
                    UserInfoStore.getInstance().saveUserInfo(g.toJson(data));
                }
                upLoad();
            }

            @Override
            public void loadFailure(String msg) {
                upLoad();
            }
        });
    }

    /**
     * Builds the startup record, posts it, then chooses between the ad and going straight on,
     * based on platform.
     */
    private void upLoad() {
        JsonMode json = new JsonMode();
        json.setReceivePlatformSelfId(MyApplication.getInstance().getNewPlatform());
        json.setReceiveActionCode(1);
        json.setReceiveInfoPort(2);
        json.setTSelfSeriesId("-1");
        json.setVSelfVideoId("-1");
        json.setUProvinceCode(-1);
        json.setUCityCode("-1");
        json.setUIp("-1");
        json.setInfoStartTime(System.currentTimeMillis());
        json.setInfoEndTime(System.currentTimeMillis());
        String uMobile = UserInfoStore.getInstance().getUserInfo("uMobile");
        // The identity is the stored mobile number unless that is empty or "-1". In that case
        // platform 2 uses the MAC string and every other platform uses "-1".
        if (!TextUtils.isEmpty(uMobile) && !"-1".equals(uMobile)){
            json.setUIdentityId(UserInfoStore.getInstance().getUserInfo("uMobile"));
        }else {
            if (MyApplication.getInstance().getNewPlatform() == 2){
                String mac = WebActivity.getMacStr();
                json.setUIdentityId(mac);
            }else {
                json.setUIdentityId("-1");
            }
        }

        Gson gs = new Gson();
        String jsonMode = gs.toJson(json);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMode);
        // Nothing below uses a result from this call, so startup goes on however the post turns
        // out.
        HomePresenter.receiveInfo(body);
        //这些平台先显示当贝开屏广告
        if (MyApplication.getInstance().getNewPlatform() == 8 || MyApplication.getInstance().getNewPlatform() == 10 || MyApplication.getInstance().getNewPlatform() == 11 || MyApplication.getInstance().getNewPlatform() == 12){
            createSplashAdContainer();
        }else {
            //其他平台直接进入，无广告
            nextActivity();
        }
    }

    // 初始化开屏广告
    private void createSplashAdContainer() {
        IAdContainer mCurrentAdContainer = DangbeiAdManager.getInstance().createSplashAdContainer(this);
        // Without a container there is no ad and startup goes on at once.
        if (mCurrentAdContainer != null) {
            // Every end state of the ad, failure included, moves on to nextActivity. Only
            // onDisplaying does nothing.
            mCurrentAdContainer.setOnAdDisplayListener(new OnAdDisplayListenerAdapter() {
                @Override
                public void onDisplaying() {
                }

                @Override
                public void onFailed(Throwable throwable) {
                    super.onFailed(throwable);
                    Log.e("", "onFailed--------" + System.currentTimeMillis() + "\r\nthrowable = " + throwable);
                    nextActivity();
                }

                @Override
                public void onFinished() {
                    nextActivity();
                }

                @Override
                public void onClosed() {
                    nextActivity();
                }

                @Override
                public void onTerminated() {
                    nextActivity();
                }

                @Override
                public void onSkipped() {
                    nextActivity();
                }

                @Override
                public void onTriggered() {
                    nextActivity();
                }
            });
            mCurrentAdContainer.open(false);
        } else {
            nextActivity();
        }
    }

    /**
     * If phone-state was recorded as permanently refused but is now granted, for example from the
     * system settings, the request is skipped. In every other case it is asked for again, and each
     * grant path leads to checkReadWrite.
     */
    private void nextActivity() {
        boolean phoneStateBanForver = PreferenceUtil.isPhoneStateBanForver(this);
        if (phoneStateBanForver){
            if (PermissionUtil.checkPermission(this, Manifest.permission.READ_PHONE_STATE)){
                checkReadWrite();
            }else {
                applyPhoneState();
            }
        }else {
            applyPhoneState();
        }
    }

    /**
     * 申请phone_state
     */
    private void applyPhoneState() {
        // A grant clears the ban flag. The flag is written and the activity finished only on API
        // 23 and above; on older versions the refusal callback does nothing.
        PermissionUtil.requestPermission(this, new PermissionUtil.GrantedCallback() {
            @Override
            public void action() {
                PreferenceUtil.setPhoneStateBanForver(LaunchActivity.this, false);
                checkReadWrite();
            }
        }, new PermissionUtil.UngrantedCallback() {
            @Override
            public void action() {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // A false result after a refusal is stored as a permanent ban, and true is
                    // stored as an ordinary refusal.
                    boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE);
                    if (!showRationale) {
                        Logger.e(" dev phone_state 权限被永久禁止  ");
                        PreferenceUtil.setPhoneStateBanForver(LaunchActivity.this, true);
                    } else {
                        Logger.e(" dev phone_state 权限被禁止  ");
                        PreferenceUtil.setPhoneStateBanForver(LaunchActivity.this, false);
                    }
                    finish();
                }
            }
        }, Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * 检查并申请读写权限
     */
    private void checkReadWrite() {
        // With a stored ban, either storage permission being granted now is enough to start the
        // check. If neither is granted, only the settings dialog is shown and no check starts.
        boolean readWriteBanForver = PreferenceUtil.isReadWriteBanForver(this);
        if (readWriteBanForver){
            Logger.e("dev  读写权限被用户永久禁止了 ");
            if (PermissionUtil.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                PermissionUtil.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
                // 如果 写,读权限有一个是通过的 ,  表示用户在设置中,手动开启 了权限
                Logger.e("dev  读写权限被用户手动开启了  直接进入首页 ");
                checkPresenter.checkForUpdate(contentID);
            }else {
                Logger.e("dev  读写权限被用户永久禁止了  弹自定义用户权限申请设置对话框 ");
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                PermissionUtil.showPermissionSettingDialog(permissions, this);
            }
        }else {
            applyReadWrite();
        }
    }

    /**
     * 申请读写权限
     */
    private void applyReadWrite() {
        PermissionUtil.requestPermission(this, new PermissionUtil.GrantedCallback() {
            @Override
            public void action() {
                PreferenceUtil.setReadWriteBanForver(LaunchActivity.this, false);
                // The check starts as soon as write access is granted. The read request that
                // follows does not hold it back.
                checkPresenter.checkForUpdate(contentID);
                PermissionUtil.requestPermissionFirst(LaunchActivity.this, new PermissionUtil.GrantedCallback() {
                    @Override
                    public void action() {
                        Logger.i("LaunchActivity", "读权限申请成功");
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }, new PermissionUtil.UngrantedCallback() {
            @Override
            public void action() {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    boolean showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (!showRationale) {
                        Logger.e(" dev 写 权限被永久禁止  ");
                        PreferenceUtil.setReadWriteBanForver(LaunchActivity.this, true);
                    } else {
                        Logger.e(" dev 写 权限被禁止  ");
                        PreferenceUtil.setReadWriteBanForver(LaunchActivity.this, false);
                    }
                    finish();
                }
            }
        },
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    /**
     * Used for the empty-URL fallbacks after a failed check or an exception.
     */
    private void showMain(String url) {
        WebActivity.goH5Activity(this, url, WebActivity.TYPE_LAUNCH);
        finish();
        // Passing zero for both animations switches to WebActivity with no transition.
        overridePendingTransition(0, 0);
    }

    /**
     * An empty downloadUrl is still put in the intent, as an empty string rather than left out.
     */
    private void showMain(String url, String downloadUrl) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("LOADURL", url);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("type", WebActivity.TYPE_LAUNCH);
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }


    @Override
    public void checkSuccess(EquipmentJson data) {
        // Any null in the nested response is caught below and, before WebActivity is opened, leads
        // to opening it with an empty URL.
        try {

        String webUrl = "";
        String downloadUrl = "";

        // For example, a contentID starting with "http" opens versionDomainHome; an id such as
        // "abc" opens prefix plus extraValue1; an empty or null contentID leaves webUrl empty.
        if (!TextUtils.isEmpty(contentID)) {
            if (contentID.startsWith("http")) {
                webUrl = data.getData().getVersionData().getVersionDomainHome();
            }else {
                webUrl = data.getData().getVersionData().getVersionDomainPrefix()+data.getData().getExtraData().getExtraValue1();
            }
        }
        // An update code of 222 passes its download URL to WebActivity, while 221 or a missing
        // code passes an empty string.
        if (data.getData().getUpdateVersionData().getVersionCode()>221) {
            downloadUrl = data.getData().getUpdateVersionData().getVersionDownloadUrl();
        }
        // Navigation happens before the image work below, so a failure in that work still leaves
        // WebActivity opened with the real URL.
        showMain(webUrl, downloadUrl);

        /*---------------------启动图start----------*/
        EquipmentJson.DataBean dataBean = data.getData();
        String imgUrl = dataBean.getVersionData().getVersionLaunchImg();
        createTime =  dataBean.getVersionData().getVersionUpdateTime();

            dm = DownloadeManager.getInstance();
            path = dm.checkLocalFile(imgUrl);


            // A download starts when the server time is newer than the stored one or no local copy
            // exists. For example, stored 100 and server 120 downloads; server 100 with a local
            // file skips.
            if (createTime > KyPreferUtils.getInstance().getLstPicCreateTime() || TextUtils.isEmpty(path)) {
                LogUtil.e("download");
                dm.setData(imgUrl);
                //下载
                dm.download(this,progressHandler);
            }

    }catch (Exception e){
        e.printStackTrace();
        // WebActivity opens here only if showMain hadn't run (and finished this screen) before the exception.
        if (!isFinishing()) {
            showMain("");
        }
    }



    }

    @Override
    public void checkFailed() {
        //切换备用链接
        HttpUrlStore.BEGIN = HttpUrlStore.BACKUP_BEGIN;
        // Any failed check, including a non-2xx reply, opens WebActivity with an empty URL after
        // the shared base value is changed.
        showMain("");
    }

}
