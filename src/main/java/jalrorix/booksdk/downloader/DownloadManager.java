/*
 * Keeps one shared registry of downloads, each a DownloadInfo found by its key and driven by at
 * most one DownloadTask at a time. All tasks run on one single-thread executor, so downloads queue
 * and run one after another. stopDownload and stopAllDownload cancel tasks but keep entries,
 * deleteDownload cancels and drops the entry, and a successful task removes its own entry through
 * removeDownloadInfo.
 */
package jalrorix.booksdk.downloader;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {
    private static DownloadManager instance;
    private final List<DownloadInfo> downloadInfoList = new ArrayList<>();
    private ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    private DownloadManager() {
    }

    /**
     * Linear scan returning the first entry whose key matches, or null; key must not be null,
     * since key.equals is called on it.
     */
    public DownloadInfo getDownloadInfo(String key) {
        for (DownloadInfo info : downloadInfoList) {
            if (info != null && key.equals(info.key)) {
                return info;
            }
        }
        return null;
    }

    /**
     * For a key already listed, the url, name and filePath given here are ignored and the stored
     * ones reused.
     */
    public void startDownload(Context context, String url, String key, String name, String filePath) {
        DownloadInfo downloadInfo = getDownloadInfo(key);
        if (downloadInfo == null) {
            downloadInfo = new DownloadInfo(key, url);
            downloadInfo.filePath = filePath;
            downloadInfo.name = name;
            downloadInfoList.add(downloadInfo);
        }
        // A non-null task means one is queued or running, so repeated calls don't start a second;
        // the task sets this back to null when it finishes or is cancelled.
        if (downloadInfo.task == null) {
            downloadInfo.task = new DownloadTask(context, downloadInfo);
            downloadInfo.task.executeOnExecutor(singleThreadExecutor);
        }
    }

    public void stopDownload(String key) {
        DownloadInfo downloadInfo = getDownloadInfo(key);
        if (downloadInfo != null) {
            if (downloadInfo.task != null) {
                downloadInfo.task.cancel(true);
            }
        }
    }

    public void stopAllDownload() {
        for (DownloadInfo downloadInfo : downloadInfoList) {
            if (downloadInfo != null) {
                if (downloadInfo.task != null) {
                    downloadInfo.task.cancel(true);
                }
            }
        }
    }

    /**
     * Drops the entry at once, without waiting for the cancelled task to finish.
     */
    public void deleteDownload(String key) {
        DownloadInfo downloadInfo = getDownloadInfo(key);
        if (downloadInfo != null) {
            if (downloadInfo.task != null) {
                downloadInfo.task.delete();
            }
            downloadInfoList.remove(downloadInfo);
        }
    }

    void removeDownloadInfo(DownloadInfo info) {
        downloadInfoList.remove(info);
    }
}
