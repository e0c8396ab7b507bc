/*
 * Downloads one file in the background with resume support, then moves it into place and unzips it
 * beside itself. Bytes go into a sibling .tmp file; a leftover .tmp sets the HTTP Range start, and
 * a changed Last-Modified header, stored per key in preferences, discards it and starts over.
 * State changes and throttled progress are broadcast as DOWNLOAD_EVENT intents carrying the
 * DownloadInfo. onPostExecute or onCancelled sets the final state and clears downloadInfo.task,
 * which lets DownloadManager start the key again.
 */
package jalrorix.booksdk.downloader;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import com.jalrorix.util.FileUtil;
import com.jalrorix.util.Logger;
import com.jalrorix.util.PreferenceUtil;
import com.jalrorix.util.Utils;
import com.jalrorix.util.network.NetWorkHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask extends AsyncTask<Void, Void, Boolean> {

    Context context;
    DownloadInfo downloadInfo;
    File file;
    File tmpFile;
    boolean delete;//是否删除，而不是停止

    public DownloadTask(Context context, DownloadInfo downloadInfo) {
        this.context = context;
        this.downloadInfo = downloadInfo;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the calling thread when the task is handed to the executor, so state 1 covers
        // the time queued behind other downloads; state 2 is set once doInBackground actually
        // starts.
        downloadInfo.state = 1;
        Intent intent = new Intent("com.jalrorix.booksdk.action.DOWNLOAD_EVENT");
        intent.putExtra("downloadInfo", downloadInfo);
        Utils.sendImplicitBroadcast(context, intent);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        downloadInfo.state = 2;
        String filePath = downloadInfo.filePath;
        file = new File(filePath);
        if (!file.getParentFile().exists())
            //noinspection ResultOfMethodCallIgnored
            file.getParentFile().mkdirs();
        // For a filePath of /books/a.zip the partial bytes go to /books/a.zip.tmp.
        String tmpFilepath = file.getAbsolutePath() + ".tmp";
        tmpFile = new File(tmpFilepath);
        // Read before the request because the response's header overwrites the stored value below.
        String lastmodify = PreferenceUtil.getBookLastModify(context, downloadInfo.key);
        RandomAccessFile randomAccessFile = null;
        Response response = null;
        OkHttpClient okHttpClient = NetWorkHelper.getOkHttpClient();
        try {
            // A 3000-byte .tmp gives pos 3000 and the header bytes=3000-; with no .tmp the range
            // starts at 0.
            long pos = 0;
            if (tmpFile.exists()) {
                pos = tmpFile.length();
            }
            Logger.d("download: " + downloadInfo.url);
            // FORCE_NETWORK bypasses OkHttp's cache, and setting Accept-Encoding explicitly stops
            // OkHttp from adding gzip and decompressing on its own, so the bytes read match the
            // server's length.
            Request request = new Request.Builder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .url(Utils.encodeString(downloadInfo.url))
                    .header("RANGE", "bytes=" + pos + "-")
                    .addHeader("Accept-Encoding", "deflate")
                    .addHeader("Accept", "*/*")
                    .build();
            response = okHttpClient.newCall(request).execute();
            String lastModifyNew = response.header("Last-Modified");
            PreferenceUtil.setBookLastModify(context, downloadInfo.key, lastModifyNew);
            // A restart happens only when a .tmp exists and both the stored and new Last-Modified
            // values are non-null and differ: stored A and new B deletes the .tmp and requests
            // bytes=0-. With no stored value the partial file is kept.
            if (tmpFile.exists() && lastModifyNew != null) {
                if (lastmodify != null && !lastmodify.equals(lastModifyNew)) {
                    Logger.d("文件有修改，进行完整下载: " + downloadInfo.url);
                    if (response != null)
                        response.close();
                    tmpFile.delete();
                    pos = 0;
                    //重新请求
                    request = new Request.Builder()
                            .cacheControl(CacheControl.FORCE_NETWORK)
                            .url(Utils.encodeString(downloadInfo.url))
                            .header("RANGE", "bytes=" + pos + "-")
                            .addHeader("Accept-Encoding", "deflate")
                            .addHeader("Accept", "*/*")
                            .build();
                    response = okHttpClient.newCall(request).execute();
                }
            }
            // A non-2xx reply, such as 416 for a range past the end, records the code and message
            // and returns false.
            if (!response.isSuccessful()) {
                Logger.e("error: " + response.code());
                downloadInfo.errorCode = response.code();
                downloadInfo.errorMsg = response.message();
                if (response.body() != null) {
                    response.body().close();
                }
                return false;
            }
            // A server that ignores the range answers 200 with the whole file, so the partial
            // bytes are dropped and the file is written from the start.
            if (response.code() != 206) {
                tmpFile.delete();
                pos = 0;
            }
            byte[] buffer = new byte[1024 * 10];
            int len;
            long progressTime = 0;
            long current = 0;
            // contentLength counts only the requested range, so adding pos gives the full size. If
            // the length is unknown it is -1, and the total is set from the bytes read once the
            // read ends.
            downloadInfo.total = pos + response.body().contentLength();
            InputStream is = response.body().byteStream();
            // Mode rw creates the .tmp if missing, and seeking to pos makes writes follow the kept
            // bytes.
            randomAccessFile = new RandomAccessFile(tmpFile, "rw");
            randomAccessFile.seek(pos);
            downloadInfo.startTime = System.currentTimeMillis();
            // isCancelled is checked before each 10 KB read, so a cancel stops the loop at the
            // next buffer boundary.
            while (!isCancelled() && (len = is.read(buffer)) != -1) {
                randomAccessFile.write(buffer, 0, len);
                current += len;
                downloadInfo.current = pos + current;
                // Percentage of the full size: total 10000 with 2500 bytes on disk gives 25.
                downloadInfo.progress = (int) (downloadInfo.current * 100 / downloadInfo.total);
                long time = System.currentTimeMillis();
                // Broadcasts at most once per 500 ms, plus whenever progress reaches 100.
                if (time - progressTime > 500 || downloadInfo.progress == 100) {
                    progressTime = time;
                    // Speed counts only bytes read in this run, not pos; the millisecond
                    // difference is divided as a long, so 1800 ms counts as 1 second and nothing
                    // is computed during the first second.
                    float seconds = (time - downloadInfo.startTime) / 1000;
                    if (seconds > 0) {
                        downloadInfo.speed = current / seconds;
                    }
                    Intent intent = new Intent("com.jalrorix.booksdk.action.DOWNLOAD_EVENT");
                    intent.putExtra("downloadInfo", downloadInfo);
                    Utils.sendImplicitBroadcast(context, intent);
                }
            }
            if (response.body().contentLength() == -1) {
                downloadInfo.total = pos + current;
            }
            if (!tmpFile.exists()) {
                throw new IllegalStateException("文件不存在: " + tmpFile);
            }
            // Skipped for a cancelled run, whose loop may have stopped early; a mismatch throws
            // into the outer catch.
            if (!isCancelled() && tmpFile.length() != downloadInfo.total) {
                throw new IllegalStateException("文件长度不匹配，文件: " + tmpFile.length() + "，实际：" + downloadInfo.total);
            }
            long time = System.currentTimeMillis();
            float seconds = (time - downloadInfo.startTime) / 1000;
            if (seconds > 0) {
                downloadInfo.speed = current / seconds;
            }
            // The old final file is deleted even when cancelled; the rename then happens only for
            // a run that was not cancelled.
            deleteFile(file);
            if (!isCancelled()) {
                //noinspection ResultOfMethodCallIgnored
                tmpFile.renameTo(file);
            }
            is.close();
            if (response.body() != null) {
                response.body().close();
            }
            // Once cancelled, AsyncTask hands this result to onCancelled rather than
            // onPostExecute.
            if (isCancelled()) {
                return false;
            }
            // State 3 is broadcast from the background thread after the rename and before
            // unzipping.
            downloadInfo.state = 3;
            Intent intent = new Intent("com.jalrorix.booksdk.action.DOWNLOAD_EVENT");
            intent.putExtra("downloadInfo", downloadInfo);
            Utils.sendImplicitBroadcast(context, intent);
            try {
                // Extracts into the archive's own directory; on failure the archive is deleted and
                // error 1204 recorded.
                FileUtil.unzip(file, file.getParentFile(), true);
            } catch (Exception e) {
                e.printStackTrace();
                deleteFile(file);
                downloadInfo.errorCode = 1204;
                downloadInfo.errorMsg = e.getMessage();
                return false;
            }
            return true;
        } catch (Exception e) {
            // Only the final file is deleted here, so the .tmp stays and a later start resumes
            // from its length.
            deleteFile(file);
            e.printStackTrace();
            downloadInfo.errorCode = -1;
            downloadInfo.errorMsg = e.getMessage();
        } finally {
            if (response != null && response.body() != null) {
                response.body().close();
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                    Logger.e("close: " + randomAccessFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    private void deleteFile(File file) {
        if (file.exists()) {
            //noinspection ResultOfMethodCallIgnored
            file.delete();
        }
    }

    /**
     * Sets the flag before cancelling so onCancelled picks state 6 instead of 0.
     */
    public void delete() {
        delete = true;
        cancel(true);
    }

    @Override
    protected void onCancelled(Boolean result) {
        // The .tmp is left on disk in both cases, so a later start with the same file path resumes
        // from it.
        if (delete) {
            downloadInfo.state = 6;
        } else {
            downloadInfo.state = 0;
        }
        downloadInfo.task = null;
        Intent intent = new Intent("com.jalrorix.booksdk.action.DOWNLOAD_EVENT");
        intent.putExtra("downloadInfo", downloadInfo);
        Utils.sendImplicitBroadcast(context, intent);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // Success removes the entry from DownloadManager, so the next start with this key builds a
        // fresh DownloadInfo; failure keeps it with its error fields.
        if (success) {
            downloadInfo.state = 4;
            DownloadManager.getInstance().removeDownloadInfo(downloadInfo);
        } else {
            downloadInfo.state = 5;
        }
        downloadInfo.task = null;
        Intent intent = new Intent("com.jalrorix.booksdk.action.DOWNLOAD_EVENT");
        intent.putExtra("downloadInfo", downloadInfo);
        Utils.sendImplicitBroadcast(context, intent);
    }

}
