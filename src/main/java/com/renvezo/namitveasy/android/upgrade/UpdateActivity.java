/*
 * Downloads an update APK on a background thread into the app's files directory as update.apk,
 * posting each progress step to the UI thread. On success it opens the file in the system
 * installer through a FileProvider URI and closes. On failure it shows an error text and lifts the
 * back-key block, so a forced update can still be left.
 */
package com.renvezo.namitveasy.android.upgrade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvezo.namitveasy.android.R;
import com.renvezo.namitveasy.android.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app update: downloads the APK at downloadUrl, showing its progress, and hands it to the
 * system installer. A forced update (update) can't be left with the back key.
 */
public class UpdateActivity extends Activity {
    private ProgressBar progressBar;
    private TextView progressText;
    /**
     * True while a forced update runs; onKeyDown then swallows the back key, and a failed download
     * sets it to false.
     */
    private boolean forced;

    public static void goUpdateActivity(Context context, String downloadUrl, boolean update) {
        Intent intent = new Intent(context, UpdateActivity.class);
        intent.putExtra("downloadUrl", downloadUrl);
        intent.putExtra("update", update);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        progressBar = (ProgressBar) findViewById(R.id.update_progress);
        progressText = (TextView) findViewById(R.id.update_text);
        // Missing extras give false, so the update is not forced by default.
        forced = getIntent().getBooleanExtra("update", false);
        final String downloadUrl = getIntent().getStringExtra("downloadUrl");
        // Each run overwrites the same file in the private files directory.
        final File apk = new File(getFilesDir(), "update.apk");
        // The network call blocks, so it runs off the main thread; all view changes go back
        // through runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(downloadUrl, apk);
            }
        }).start();
    }

    private void download(String url, final File apk) {
        // try-with-resources closes the response and its body on every path.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                // A non-2xx answer is turned into an IOException, so it takes the same failure
                // path as a network error.
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the server gives no length; progress then stays at 0 until
            // the final 100.
            long total = response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buf = new byte[8192];
                long done = 0;
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    // done is a long, so done*100 cannot overflow; e.g. 500000 of 2000000 bytes
                    // gives 500000*100/2000000 = 25 percent.
                    showProgress(total > 0 ? (int) (done * 100 / total) : 0);
                }
            }
            // Shown once after the copy, covering an unknown length where the loop only showed 0.
            showProgress(100);
            // install starts an activity and finishes this one, so it runs on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    install(apk);
                }
            });
        } catch (IOException e) {
            LogUtil.e("update download failed: " + e);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressText.setText(R.string.update_failed);
                    // Clearing the flag lets the user back out after a failed forced update.
                    forced = false;
                }
            });
        }
    }

    /**
     * Called from the download thread; each percent is posted to the UI thread.
     */
    private void showProgress(final int percent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(percent);
                progressText.setText(getString(R.string.update_progress, percent));
            }
        });
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared for the package name plus
        // ".fileprovider" whose paths cover the files directory, or this throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the file behind the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
        // Closed at once, so returning from the installer does not show this screen again.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key; every other key, and back when not forced, is
        // passed to Activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && forced) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
