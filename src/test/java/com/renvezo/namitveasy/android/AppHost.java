/*
 * Runs itself as a JUnit test from main, prints each failure's trace and exits with 0 or 1. The
 * test starts BackEnd, grants permissions, puts the device on ethernet and gives every file in the
 * server's files folder a 20000 ms duration. It then launches LaunchActivity and follows each
 * screen it starts. After that it drives the page's "renvezo" bridge as page script would: it
 * reads platform and user, asks for a video with a login URL and again after saving a token, opens
 * an item, and updates if allowed, following new screens after each step.
 */
package com.renvezo.namitveasy.android;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.renvezo.namitveasy.android.launch.LaunchActivity;
import com.renvezo.namitveasy.android.webinterface.WebAppInterface;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import stubserver.BackEnd;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start (README): runs the back-end stand-in, starts LaunchActivity in
 * Robolectric as the launcher would, then calls the front-end page's bridge as its JavaScript
 * would, and prints each screen as it opens and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    public static void main(String[] args) {
        // runClasses runs the run test under its RobolectricTestRunner, so main needs no outside
        // test runner.
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // The exit status is 0 only when every test passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        BackEnd server = BackEnd.start();
        System.out.println("back end at " + server.base);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppRun.network(ConnectivityManager.TYPE_ETHERNET);
        for (File media : new File(server.data, "files").listFiles()) {
            // Each media URL under base/files gets a 20 s duration, so the shadow player can open
            // it when a screen plays it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.base + "/files/" + media.getName()), new ShadowMediaPlayer.MediaInfo(20000, 0));
        }
        // The intent matches a launcher tap: ACTION_MAIN with CATEGORY_LAUNCHER, aimed at
        // LaunchActivity. follow returns the last screen reached, which holds the page.
        Activity page = follow(open(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(MyApplication.getInstance(), LaunchActivity.class)));

        // The bridge is the object the page's WebView exposes to JavaScript under "renvezo". It is
        // found by searching that screen's view tree.
        WebAppInterface bridge = (WebAppInterface) shadowOf(find(page.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("renvezo");
        System.out.println("page: platform " + bridge.getPublicPlatformNew() + ", model " + bridge.getBoxModel() + ", user " + bridge.getContent("uNickName"));
        // This call passes a login URL. The call after xToken is saved as "token-vip" passes empty
        // login and order URLs.
        bridge.boxPublicCollectVideo("{\"vSelfVideoId\":3001}", "{\"playType\":2,\"loginUrl\":\"" + server.base + "/login\",\"orderUrl\":\"\"}");
        // Each follow(page) waits for the next screen the page activity itself starts, then walks
        // on from there.
        follow(page);
        bridge.saveContent("xToken", "token-vip");
        System.out.println("page: signed in as token-vip");
        bridge.boxPublicCollectVideo("{\"vSelfVideoId\":3001}", "{\"playType\":2,\"loginUrl\":\"\",\"orderUrl\":\"\"}");
        follow(page);
        bridge.openClick("10001", false, false, true, true, false, 0, "read-1", "copr-1");
        follow(page);
        // The update step and the screen it opens are followed only when canUpdate reports true.
        if (bridge.canUpdate()) {
            bridge.update(false);
            follow(page);
        }
    }

    /** Opens each screen the given one starts, in turn; returns the last. */
    private static Activity follow(Activity screen) throws Exception {
        // nextStarted waits up to AppRun's ten seconds and then returns null, which ends the loop.
        for (Intent next; (next = AppRun.nextStarted(screen)) != null; ) {
            // An intent without a component is resolved by the system rather than by a known
            // activity class, so it is printed and following stops.
            if (next.getComponent() == null) {
                System.out.println("to the system: " + next.getAction() + " " + next.getType() + " " + next.getData());
                break;
            }
            screen = open(next);
        }
        return screen;
    }

    private static Activity open(Intent intent) {
        // setup() runs the activity through creation to resume and visibility, so its views exist
        // before shows inspects them.
        Activity screen = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName() + " " + shows(screen));
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // Loads the component's class by name; a name that cannot be loaded is rethrown as an
            // unchecked exception.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What a screen shows: the page a WebView loaded, or whether the launch picture is there. */
    private static String shows(Activity screen) {
        WebView web = find(screen.getWindow().getDecorView(), WebView.class);
        if (web != null) {
            return "loads " + shadowOf(web).getLastLoadedUrl();
        }
        // Reached only when there is no WebView. The result is empty when the image view is absent
        // or has no drawable.
        ImageView image = screen.findViewById(R.id.advertisementImg);
        return image != null && image.getDrawable() != null ? "shows the launch picture" : "";
    }

    /**
     * Searches depth first, checking each view before its children in order; returns the first
     * match, or null if none matches.
     */
    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
