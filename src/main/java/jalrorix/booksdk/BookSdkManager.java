package jalrorix.booksdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrorix.util.FileUtil;
import com.jalrorix.util.Logger;
import com.jalrorix.util.PreferenceUtil;
import com.jalrorix.util.network.NetWorkHelper;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import jalrorix.booksdk.bean.BookListItem;
import jalrorix.booksdk.bean.BookListItemDao;
import jalrorix.booksdk.bean.DaoMaster;
import jalrorix.booksdk.bean.DaoSession;
import jalrorix.booksdk.downloader.DownloadInfo;
import jalrorix.booksdk.downloader.DownloadManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The book module's entry and its store: opens the click-to-read screen, fetches and keeps book
 * listings (database), names the files of downloaded books and of cached resources, downloads
 * whole books and keeps each book's download state from the downloads' broadcasts.
 * <p>
 * A downloaded book lies unzipped in bookDir/&lt;bookid&gt;/: book.json, cover.png, page/&lt;page_name&gt;,
 * audio/&lt;mp3name&gt; (audio_hiq/ for a high-quality book); its zip is fetched to
 * bookDir/&lt;bookid&gt;/&lt;bookid&gt;.zip and unpacked there. Cached resources are cacheDir/&lt;md5 of url&gt;,
 * page thumbnails cacheDir/thumb/&lt;bookid&gt;/&lt;page_name&gt;.
 */
public class BookSdkManager {
    /** Book states (getBookState). */
    public static final int STATE_NONE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_DOWNLOADED = 2;
    public static final int STATE_FAILED = 4;
    public static final int STATE_WAITING = 5;

    static final String ACTION_DOWNLOAD_EVENT = "com.jalrorix.booksdk.action.DOWNLOAD_EVENT";

    private static final BookSdkManager instance = new BookSdkManager();

    private BookSdkConfig config;
    private DaoSession daoSession;
    private final Map<String, Integer> bookStates = new ConcurrentHashMap<>();

    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadInfo info = (DownloadInfo) intent.getSerializableExtra("downloadInfo");
            if (info != null) {
                bookStates.put(info.key, bookState(info.state));
            }
        }
    };

    public static BookSdkManager getInstance() {
        return instance;
    }

    private BookSdkManager() {
    }

    /** Sets the module up; called once by the application. */
    public void init(Context context, BookSdkConfig config) {
        this.config = config;
        daoSession = null;
        bookStates.clear();
        NetWorkHelper.getInstance().init(config.host, config.okHttpClient);
        context.getApplicationContext().registerReceiver(downloadReceiver, new IntentFilter(ACTION_DOWNLOAD_EVENT));
    }

    /** A download's state as the book's. */
    private static int bookState(int downloadState) {
        switch (downloadState) {
            case 1:
                return STATE_WAITING;
            case 2:
            case 3:
                return STATE_DOWNLOADING;
            case 4:
                return STATE_DOWNLOADED;
            case 5:
                return STATE_FAILED;
            default:
                return STATE_NONE;
        }
    }

    /**
     * Opens the click-to-read screen on the book: a trial (experience), with follow-read
     * (evaluation), free unless charged, at the spread page (kept as the book's last read place,
     * where the screen opens).
     */
    public void openClick(Context context, String bookId, boolean experience, boolean evaluation, boolean showFeedback,
                          boolean showThumbnail, boolean charge, int page) {
        PreferenceUtil.saveLastRead(context, bookId, page);
        Intent intent = new Intent(context, ClickReadActivity2.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("experience_mode", experience);
        intent.putExtra("eval", evaluation);
        intent.putExtra("show_feedback", showFeedback);
        intent.putExtra("show_thumbnail", showThumbnail);
        intent.putExtra("is_free", !charge);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "jalrorix_book.db");
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }

    /** The stored listing of the book, or null. */
    public BookListItem getBook(Context context, String bookId) {
        if (TextUtils.isEmpty(bookId)) {
            return null;
        }
        return getDaoSession(context).getBookListItemDao().queryBuilder()
                .where(BookListItemDao.Properties.Bookid.eq(bookId)).unique();
    }

    /**
     * Fetches the book's listing from the server (on the calling thread) and stores it, keeping
     * what this device recorded of the book. Null when it can't be had.
     */
    public BookListItem getBookData(Context context, String bookId) {
        Request request = new Request.Builder().url(config.host + "/api/app/book_info?bookid=" + bookId).build();
        try (Response response = getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                Logger.e("book listing " + bookId + ": " + response.code());
                return null;
            }
            Gson gson = new Gson();
            JsonObject json = gson.fromJson(response.body().string(), JsonObject.class);
            if (json == null || !json.has("data") || !json.get("data").isJsonObject()) {
                return null;
            }
            BookListItem item = gson.fromJson(json.get("data"), BookListItem.class);
            BookListItem old = getBook(context, item.bookid);
            if (old != null) {
                item.id = old.id;
                item.openBookTime = old.openBookTime;
                item.status = old.status;
            }
            getDaoSession(context).getBookListItemDao().insertOrReplace(item);
            return item;
        } catch (Exception e) {
            Logger.e(e, "book listing " + bookId);
            return null;
        }
    }

    /** Records the book's status in its stored listing. */
    public void updateBookStatus(Context context, BookListItem item, int status) {
        item.status = status;
        BookListItem old = getBook(context, item.bookid);
        if (old != null) {
            item.id = old.id;
        }
        getDaoSession(context).getBookListItemDao().insertOrReplace(item);
    }

    /** Records when the book was last opened (0: never added to the user's books). */
    public void updateBookTime(Context context, String bookId, long time) {
        BookListItem item = getBook(context, bookId);
        if (item != null) {
            item.openBookTime = time;
            getDaoSession(context).getBookListItemDao().update(item);
        }
    }

    public OkHttpClient getOkHttpClient() {
        return NetWorkHelper.getOkHttpClient();
    }

    private File getBookDir(String bookId) {
        return new File(config.bookDir, bookId);
    }

    private File getBookZipFile(String bookId) {
        return new File(getBookDir(bookId), bookId + ".zip");
    }

    public File getBookJsonDownloadFile(String bookId) {
        return new File(getBookDir(bookId), "book.json");
    }

    public File getBookImageDownloadFile(String bookId) {
        return new File(getBookDir(bookId), "cover.png");
    }

    public File getBookPageDownloadFile(String bookId, String pageName) {
        return new File(getBookDir(bookId), "page/" + pageName);
    }

    public File getBookAudioDownloadFile(String bookId, String mp3name, boolean hiq) {
        return new File(getBookDir(bookId), (hiq ? "audio_hiq/" : "audio/") + mp3name);
    }

    public File getBookPageThumbDir(String bookId) {
        return new File(config.cacheDir, "thumb/" + bookId);
    }

    public File getBookPageThumbFile(String bookId, String pageName) {
        return new File(getBookPageThumbDir(bookId), pageName);
    }

    /** The cache file of a url (which need not exist); a null url has one too. */
    public File getCacheFile(String url) {
        String name;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(url).getBytes("UTF-8"));
            name = String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            name = String.valueOf(String.valueOf(url).hashCode());
        }
        return new File(config.cacheDir, name);
    }

    /** Unpacks a downloaded book whose unpacking was cut short (its zip is still there). */
    public void checkUnzip(String bookId) {
        File zip = getBookZipFile(bookId);
        if (zip.exists() && DownloadManager.getInstance().getDownloadInfo(bookId) == null) {
            try {
                Logger.i("unzip " + zip);
                FileUtil.unzip(zip, zip.getParentFile(), true);
            } catch (Exception e) {
                Logger.e(e, "unzip " + zip);
                zip.delete();
            }
        }
    }

    public boolean isDownloaded(String bookId) {
        return getBookJsonDownloadFile(bookId).exists();
    }

    /** One of STATE_*: the state of the book's download, or whether it lies downloaded. */
    public int getBookState(String bookId) {
        Integer state = bookStates.get(bookId);
        if (state != null) {
            return state;
        }
        return isDownloaded(bookId) ? STATE_DOWNLOADED : STATE_NONE;
    }

    /** Stops the book's download and deletes all of it there is. */
    public void deleteBook(String bookId) {
        DownloadManager.getInstance().deleteDownload(bookId);
        FileUtil.deleteFile(getBookDir(bookId));
        bookStates.remove(bookId);
    }

    /** Downloads the whole book's zip and unpacks it (see downloader.DownloadTask). */
    public void startDownload(Context context, String bookId, String url, String name) {
        DownloadManager.getInstance().startDownload(context.getApplicationContext(), url, bookId, name,
                getBookZipFile(bookId).getAbsolutePath());
    }
}
