/*
 * Calls the WebAppInterface bridge that WebActivity registers as renvezo, as the front-end page
 * would, and checks the effects. These cover stored user data, platform and device values, token
 * refresh, broadcasts back into the page, navigation, player choice, app update and the book
 * reader. setUp builds the page with a page address, an update link and a VIP token, and each test
 * starts from those. started() reads the next activity the page launched, one read per launch.
 */
package com.renvezo.namitveasy.android.webinterface;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.webkit.WebView;

import com.renvezo.namitveasy.android.AppRun;
import com.renvezo.namitveasy.android.R;
import com.renvezo.namitveasy.android.activity.LoginActivity;
import com.renvezo.namitveasy.android.activity.MediaActivity;
import com.renvezo.namitveasy.android.activity.MediaCollectActivity;
import com.renvezo.namitveasy.android.activity.PlayVideoActivity;
import com.renvezo.namitveasy.android.activity.QuestionMediaActivity;
import com.renvezo.namitveasy.android.activity.QuestionVideoActivity;
import com.renvezo.namitveasy.android.activity.WebActivity;
import com.renvezo.namitveasy.android.network.HttpUrlStore;
import com.renvezo.namitveasy.android.presenter.UserInfoStore;
import com.renvezo.namitveasy.android.upgrade.UpdateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import jalrorix.booksdk.ClickReadActivity2;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import stubserver.BackEnd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The front-end page's calls, through the bridge WebActivity registered. */
@RunWith(RobolectricTestRunner.class)
public class WebAppInterfaceTest {
    private BackEnd server;
    private WebActivity page;
    private WebView webView;
    private WebAppInterface bridge;

    @Before
    public void setUp() throws Exception {
        server = BackEnd.start();
        AppRun.network(ConnectivityManager.TYPE_ETHERNET);
        UserInfoStore.getInstance().clean();
        UserInfoStore.getInstance().storeUserInfo("xToken", "token-vip");
        // Passing downloadUrl is what makes canUpdate report true in the update test.
        Intent intent = new Intent().putExtra("LOADURL", server.base + "/").putExtra("downloadUrl", server.base + "/files/update.apk");
        page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        webView = page.findViewById(R.id.web_view);
        bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("renvezo");
    }

    private Intent started() throws Exception {
        return AppRun.nextStarted(page);
    }

    @Test
    public void userDataPlatformDeviceAndSessionMap() {
        // -1 is what getContent returns for a key with no stored value.
        assertEquals("-1", bridge.getContent("uNickName"));
        bridge.saveContent("uNickName", "Xiaoming");
        assertEquals("Xiaoming", bridge.getContent("uNickName"));
        // deleteContent clears the token stored in setUp as well.
        bridge.deleteContent();
        assertEquals("-1", bridge.getContent("xToken"));

        AppRun.platform(9);
        assertEquals(9, bridge.getPublicPlatformNew());
        // Platform 9 reports the name namitv.
        assertEquals("namitv", bridge.getPublicPlatform());
        assertEquals(Build.MODEL, bridge.getBoxModel());
        assertEquals(Build.DEVICE, bridge.getDevice());
        assertEquals("2.2.1", bridge.getVersionName());

        bridge.saveMap("from", "home");
        assertEquals("home", bridge.getValue("from"));
    }

    @Test
    public void tokenBroadcastNewPageBackAndFinish() throws Exception {
        int refreshed = server.records("refreshToken").size();
        // refreshToken takes the full endpoint address; the test only waits for the server to log
        // one more call.
        bridge.refreshToken(HttpUrlStore.BEGIN + "/namiboxeasytv/api/v1/userInfo/refreshToken");
        assertTrue(AppRun.await(() -> server.records("refreshToken").size() == refreshed + 1));

        bridge.publicBroadcast("{\"type\":\"login\"}");
        // The broadcast goes back to the page as a javascript: URL that calls
        // publicBroadcastReceive with the same JSON.
        assertEquals("javascript:publicBroadcastReceive({\"type\":\"login\"})", shadowOf(webView).getLastLoadedUrl());

        // goNewWeb opens the address in LoginActivity, passed as loadUrl.
        bridge.goNewWeb(server.base + "/order");
        Intent login = started();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(server.base + "/order", login.getStringExtra("loadUrl"));

        bridge.goBack();
        assertTrue(page.isFinishing());
    }

    @Test
    public void videosOpenTheirPlayerByPlayTypeAndPlatform() throws Exception {
        // Empty login and order addresses, since only the started class is checked.
        String data = "{\"playType\":%d,\"loginUrl\":\"\",\"orderUrl\":\"\"}";
        // Rows are platform, playType and expected player. playType 1 opens the collection on both
        // platforms, 2 picks by platform, and 5 picks a question player.
        Object[][] cases = {{2, 2, PlayVideoActivity.class}, {9, 2, MediaActivity.class}, {2, 1, MediaCollectActivity.class},
                {9, 1, MediaCollectActivity.class}, {2, 5, QuestionVideoActivity.class}, {26, 5, QuestionMediaActivity.class}};
        for (Object[] c : cases) {
            AppRun.platform((Integer) c[0]);
            bridge.boxPublicCollectVideo("{\"vSelfVideoId\":3001}", String.format(data, (Integer) c[1]));
            assertEquals(Arrays.toString(c), ((Class<?>) c[2]).getName(), started().getComponent().getClassName());
        }
    }

    @Test
    public void updateDownloadsApkAndHandsItToInstaller() throws Exception {
        // True because setUp passed a downloadUrl.
        assertTrue(bridge.canUpdate());
        bridge.update(true);
        Intent update = started();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        // Android 8 and later install only for an app that asks to
        assertTrue(Arrays.asList(screen.getPackageManager().getPackageInfo(screen.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions).contains(Manifest.permission.REQUEST_INSTALL_PACKAGES));
        // The update screen downloads the file, then starts the installer's view intent.
        Intent install = AppRun.nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(screen.getFilesDir(), "update.apk");
        // The copy in the app's files directory must match the server's file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(server.data, "files/update.apk").toPath()), Files.readAllBytes(apk.toPath()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void openClickOpensTheBookAndItsReadingPlaceReachesServerOnReturn() throws Exception {
        int records = server.records("saveBookReadRecord").size();
        // The arguments include the book id, a free flag of false, the number 2 and the strings
        // read-7 and copr-9, which come back in the saved record.
        bridge.openClick("10001", false, false, true, true, true, 2, "read-7", "copr-9");
        Intent book = started();
        assertEquals(ClickReadActivity2.class.getName(), book.getComponent().getClassName());
        assertEquals("10001", book.getStringExtra("book_id"));
        assertFalse(book.getBooleanExtra("is_free", true));
        ActivityController<ClickReadActivity2> screen = Robolectric.buildActivity(ClickReadActivity2.class, book).setup();
        // the book opens at the place it was given
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        screen.pause().stop().destroy();
        assertTrue(AppRun.await(() -> server.records("saveBookReadRecord").size() == records + 1));
        // The record joins the two strings and the number as read-7,copr-9,2.
        assertEquals("read-7,copr-9,2", server.records("saveBookReadRecord").get(records));
    }
}
