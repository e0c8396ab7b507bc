/*
 * Downloads one picture into app-private storage on a background thread and reports to a Handler
 * supplied by the caller. setData must run before download, because it fixes the URL and the
 * temporary file path that the shared runnable reads. The runnable streams into the .temp file.
 * When the byte count reaches the announced length, or the stream ends where none is announced,
 * it renames the file to the fixed name and sends DOWN_OVER or FAILURE. checkLocalFile later
 * finds that renamed file. The single instance holds this state across calls.
 */
package com.renvezo.namitveasy.android.util;

import android.content.Context;
import android.os.Handler;

import com.renvezo.namitveasy.android.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadeManager {

    /**
     * Computed once at class load from the application context, so MyApplication must already
     * exist before this class is first touched.
     */
    public static String picSavePath = MyApplication.getInstance().getApplicationContext().getFilesDir() + File.separator + "zhongcai" + File.separator + "pics";
    public static String startPicPath = "namitv.jpg";
    public final static int FAILURE = 1001;
    public final static int DOWN_OVER = 1002;
    private final static int PROGRESS = 1003;
    private static DownloadeManager downloadeManager = null;
    /**
     * Keeps a partial download apart from the finished file name until the rename.
     */
    private final String temp_suffix = ".temp";
    private String urlString;
    private String fullPathName = "";
    private int fileLength;
    private int currentDownload;
    private Handler handler;
    private Thread downLoadThread;
    private Runnable mdownRunnable;
    /**
     * Read after each progress message; when true, the loop deletes the partial file and stops.
     */
    private boolean interceptFlag = false;

    public boolean isdown = false;

    private DownloadeManager() {

        mdownRunnable = new Runnable() {
            @Override
            public void run() {
                FileOutputStream fos = null;
                HttpURLConnection conn = null;
                try {
                    File filePath = new File(picSavePath);
                    // mkdirs creates the nested zhongcai/pics directories in one call.
                    if (!filePath.exists()) {
                        filePath.mkdirs();
                    }
                    LogUtil.e("download  " + fullPathName);
                    File file = new File(fullPathName);
                    fos = new FileOutputStream(file);
                    URL url = new URL(urlString);
                    conn = (HttpURLConnection) url.openConnection();
                    // Asking for uncompressed transfer keeps the bytes read equal to the content
                    // length that the completion check compares against.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.setConnectTimeout(6 * 1000);
                    conn.connect();
                    int code = conn.getResponseCode();
                    if (code == HttpURLConnection.HTTP_OK) {
                        // This is -1 when the server gives no length. The equality below then
                        // never holds, so the end of the stream ends the download after the loop.
                        fileLength = conn.getContentLength();
                        InputStream is = conn.getInputStream();
                        byte[] buf = new byte[1024];
                        int length = 0;
                        currentDownload = 0;
                        while ((length = is.read(buf)) != -1) {
                            currentDownload += length;
                            fos.write(buf, 0, length);
                            // Checked after each write. For a length of 2500 the reads give 1024,
                            // 2048, then 2500, which triggers the rename and the final message
                            // without a progress message for that last chunk.
                            if (currentDownload == fileLength) {
                                if (renameFile()) {
                                    handler.sendEmptyMessage(DOWN_OVER);
                                } else {
                                    handler.sendEmptyMessage(FAILURE);
                                }
                                break;
                            }
                            // progress carries the number of bytes downloaded so far in arg1
                            handler.obtainMessage(PROGRESS, currentDownload, fileLength).sendToTarget();
                            if (interceptFlag) {
                                file.delete();
                                break;
                            }
                        }
                        fos.close();
                        is.close();
                        if (fileLength == -1 && !interceptFlag) {
                            handler.sendEmptyMessage(renameFile() ? DOWN_OVER : FAILURE);
                        }
                    } else {
                        LogUtil.e("download 请求失败");
                    }
                } catch (IOException e) {
                    LogUtil.e("download  exception  " + e.getMessage());
                } finally {
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException ignored) {
                    }
                    if (conn != null) conn.disconnect();
                }
            }
        };
    }

    public static DownloadeManager getInstance() {
        if (downloadeManager == null) {
            downloadeManager = new DownloadeManager();

        }
        return downloadeManager;
    }

    public void setData(String url) {
        this.urlString = url;
        // For a URL ending in a/b.jpg the target is picSavePath/b.jpg.temp. A URL without '/'
        // gives lastIndexOf -1, so the whole string becomes the name.
        fullPathName = picSavePath + File.separator + url.substring(url.lastIndexOf('/') + 1) + temp_suffix;
    }

    public void download(Context context, Handler handler){
        int netType = NetUtils.getNetworkType(context);
        // Below type 2 the method returns without starting a thread or sending any message.
        if (netType < NetUtils.NETWORK_WIFI) {
            return;
        }
        this.handler = handler;
        // Each call starts a new thread, but every thread runs the same runnable over the same
        // shared fields.
        downLoadThread = new Thread(mdownRunnable);
        downLoadThread.start();
    }

    /**
     * Returns the fixed saved picture path whenever namitv.jpg is in the directory, whatever URL
     * is passed. It returns null when the directory or that file is absent.
     */
    public String checkLocalFile(String url) {
        LogUtil.e(url + "    ");
        String picName = url.substring(url.lastIndexOf('/') + 1);
        File local = new File(picSavePath);
        if (!local.exists()) {
            return null;
        }
        String[] localNames = local.list();
        for (int i = 0; i < localNames.length; i++) {
            if (localNames[i].equals(startPicPath)) {
                return picSavePath + File.separator + startPicPath;
            }
        }
        return null;
    }

    /**
     * Moves the finished .temp file onto the fixed name and reports whether File.renameTo
     * succeeded.
     */
    public boolean renameFile() {
        File file = new File(fullPathName);
        File newFile = new File(picSavePath + File.separator + startPicPath);
        return file.renameTo(newFile);
    }


    public File getVideoFile(){
        return  new File(picSavePath);
    }




    /**
     * Deletes only the direct children of root; a subdirectory that still has contents is not
     * removed.
     */
    public void deleteVideoFiles(File root) {
        File files[] = root.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.exists()) {
                    try {
                        f.delete();
                    } catch (Exception e) {

                    }
                }
            }
        }
    }
}
