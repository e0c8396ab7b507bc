/*
 * Checks what LaunchActivity does at start against the BackEnd server. For each platform and
 * WEB_URL content it stores the user, reports to receiveInfo, starts WebActivity with the page
 * address and update link, and finishes. setUp grants phone and storage permissions, sets a wired
 * network and clears the user and preference stores, so each launch starts empty. The last test
 * covers the no-network screen that WebActivity opens.
 */
package com.renvezo.namitveasy.android.launch;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.renvezo.namitveasy.android.AppRun;
import com.renvezo.namitveasy.android.MyApplication;
import com.renvezo.namitveasy.android.R;
import com.renvezo.namitveasy.android.activity.NoNetworkActivity;
import com.renvezo.namitveasy.android.activity.WebActivity;
import com.renvezo.namitveasy.android.network.HttpUrlStore;
import com.renvezo.namitveasy.android.presenter.UserInfoStore;
import com.renvezo.namitveasy.android.util.DownloadeManager;
import com.renvezo.namitveasy.android.util.KyPreferUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import stubserver.BackEnd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private BackEnd server;
    private MyApplication app;

    @Before
    public void setUp() throws Exception {
        server = BackEnd.start();
        app = MyApplication.getInstance();
        // Granted before any launch, so no test here takes the denied path.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.network(ConnectivityManager.TYPE_ETHERNET);
        UserInfoStore.getInstance().clean();
        KyPreferUtils.getInstance().clean();
    }

    private LaunchActivity launch(int platform, String content) {
        AppRun.platform(platform);
        // WEB_URL carries the content value; null is passed on as is in the backup test.
        Intent intent = new Intent(app, LaunchActivity.class).putExtra("WEB_URL", content);
        return Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
    }

    @Test
    public void launchStoresUserReportsAndOpensHomeWithUpdateThenKeepsNewPicture() throws Exception {
        UserInfoStore.getInstance().storeUserInfo("xToken", "token-vip");
        // Removing the saved start picture means the server's picture counts as newer and is
        // downloaded.
        new File(DownloadeManager.picSavePath, DownloadeManager.startPicPath).delete();
        // Counted first, so only this launch's report is checked.
        int reports = server.records("receiveInfo").size();
        LaunchActivity launch = launch(2, "http://content");

        Intent web = AppRun.nextStarted(launch);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.base + "/", web.getStringExtra("LOADURL"));
        assertEquals(server.base + "/files/update.apk", web.getStringExtra("downloadUrl"));
        assertEquals("13800000001", UserInfoStore.getInstance().getUserInfo("uMobile"));
        List<String> received = server.records("receiveInfo");
        assertEquals(reports + 1, received.size());
        // uIdentityId carries the mobile number returned for this token.
        assertTrue(received.get(reports), received.get(reports).contains("\"uIdentityId\":\"13800000001\""));
        assertTrue(launch.isFinishing());
        // the user's data isn't written to the log
        assertTrue(ShadowLog.getLogsForTag("RetrofitLog").stream().noneMatch(log -> log.msg.contains("13800000001")));

        // the newer launch picture is downloaded and recorded on the first launch already
        assertTrue(AppRun.await(() -> !KyPreferUtils.getInstance().getLocalAdPicPath().isEmpty()));
        assertTrue(new File(KyPreferUtils.getInstance().getLocalAdPicPath()).isFile());

        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals(server.base + "/", shadowOf(webView).getLastLoadedUrl());
        // The stored token travels with the page load as the xToken header.
        assertEquals("token-vip", shadowOf(webView).getLastAdditionalHttpHeaders().get("xToken"));
        assertTrue(page.canUpdate);
    }

    @Test
    public void splashAdPlatformWithoutUpdateOpensPrefixPage() throws Exception {
        // Platform 8 with content 42 opens /content/home, gives no update link and stores no
        // mobile.
        LaunchActivity launch = launch(8, "42");
        Intent web = AppRun.nextStarted(launch);
        assertEquals(server.base + "/content/home", web.getStringExtra("LOADURL"));
        assertEquals("", web.getStringExtra("downloadUrl"));
        assertEquals("", UserInfoStore.getInstance().getUserInfo("uMobile"));
    }

    @Test
    public void failedVersionCheckSwitchesToBackupAndStillOpensFrontEnd() throws Exception {
        // Platform 99 makes the version check fail. HttpUrlStore.BEGIN switches to its backup, and
        // the page still opens, with an empty address.
        LaunchActivity launch = launch(99, null);
        Intent web = AppRun.nextStarted(launch);
        assertEquals("", web.getStringExtra("LOADURL"));
        assertEquals(HttpUrlStore.BACKUP_BEGIN, HttpUrlStore.BEGIN);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        // The empty address falls back to BEGIN, now the backup, plus a slash.
        assertEquals(HttpUrlStore.BACKUP_BEGIN + "/", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void noNetworkScreenRetriesBothWays() throws Exception {
        // network(null) leaves no active connection, so WebActivity opens the no-network screen at
        // once.
        AppRun.network(null);
        WebActivity page = Robolectric.buildActivity(WebActivity.class).setup().get();
        Intent noNetwork = shadowOf(page).getNextStartedActivity();
        assertEquals(NoNetworkActivity.class.getName(), noNetwork.getComponent().getClassName());

        NoNetworkActivity screen = Robolectric.buildActivity(NoNetworkActivity.class, noNetwork).setup().get();
        // While the network is still missing, a retry only shows the tip toast and keeps the
        // screen open.
        screen.findViewById(R.id.tv_network).performClick();
        assertEquals(app.getString(R.string.no_network_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // With Wi-Fi on, the same click starts WebActivity and closes the screen.
        AppRun.network(ConnectivityManager.TYPE_WIFI);
        screen.findViewById(R.id.tv_network).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
