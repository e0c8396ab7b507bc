/*
 * On create, sets itself as the static instance, counts started screens through lifecycle
 * callbacks, and starts the router and the book module with the server host and app-private book
 * and cache folders. The page-facing getters read manifest meta-data, build fields and the package
 * version. An explicit list of screens, filled by addActivity and emptied by finishAllActivity,
 * lets exit close them all.
 */
package com.renvezo.namitveasy.android;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalrorix.util.NetworkUtil;
import com.renvezo.namitveasy.android.network.HttpUrlStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jalrorix.booksdk.BookSdkConfig;
import jalrorix.booksdk.BookSdkManager;

import okhttp3.OkHttpClient;

/**
 * The application: the platform this build is for (manifest meta-data PLATFORM, the channel name
 * CHANNEL), device answers for the page, and the list of open screens.
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate; getInstance answers null until the application has been created.
     */
    private static MyApplication instance;
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Rises on each start and falls on each stop, so it counts the screens now started; only these
     * callbacks change it.
     */
    private int startedActivities;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // the book module: its routes (follow-read) and its server, files and client
        ARouter.init(this);
        // Book content lives under files/book and cached data under cache/book in the app's
        // private storage, and the module gets its own new OkHttpClient.
        BookSdkManager.getInstance().init(this, new BookSdkConfig.Builder()
                .setHost(HttpUrlStore.BEGIN)
                .setBookDir(new File(getFilesDir(), "book"))
                .setCacheDir(new File(getCacheDir(), "book"))
                .setOkHttpClient(new OkHttpClient())
                .build());
    }

    /** The platform number the page and the server know this build by. */
    public int getNewPlatform() {
        // A missing PLATFORM key gives 0, and missing or unreadable meta-data yields an empty
        // bundle, so absent data gives 0 rather than an error.
        return metaData().getInt("PLATFORM");
    }

    /** The channel name of this build. */
    public String getPlatform() {
        // String.valueOf turns a missing CHANNEL into the text "null" and a numeric value into its
        // digits.
        return String.valueOf(metaData().get("CHANNEL"));
    }

    private Bundle metaData() {
        try {
            Bundle metaData = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? new Bundle() : metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    public String getBoxModel() {
        return Build.MODEL;
    }

    public String getDevice() {
        return Build.DEVICE;
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Screens are not added automatically; finishAllActivity closes only the screens that called
     * addActivity.
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates over a copy, so a removeActivity call made while a screen finishes can't change
        // the list being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public void exit() {
        finishAllActivity();
    }

    /** True when none of the app's screens is started. */
    public boolean isBackground() {
        return startedActivities <= 0;
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkConnected(context);
    }
}
