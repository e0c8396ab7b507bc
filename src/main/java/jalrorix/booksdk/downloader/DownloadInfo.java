package jalrorix.booksdk.downloader;

import java.io.Serializable;

/**
 * One download: what and where, and how it goes. It is sent whole in the download broadcasts, so
 * its running task is left out of that (transient).
 * state: 0 stopped, 1 queued, 2 downloading, 3 downloaded and being unzipped, 4 done, 5 failed,
 * 6 deleted.
 */
public class DownloadInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public final String key;
    public final String url;
    public String name;
    public String filePath;
    public int state;
    /** Bytes: the whole file, and those held so far. */
    public long total;
    public long current;
    public int progress;
    /** Bytes a second. */
    public float speed;
    public long startTime;
    public int errorCode;
    public String errorMsg;
    transient DownloadTask task;

    public DownloadInfo(String key, String url) {
        this.key = key;
        this.url = url;
    }
}
