/*
 * A background task that prepares one book for the reader. It first makes the SDK check its unzip,
 * then loads the book's catalogue JSON from the first source that works: the downloaded book file,
 * a cache file keyed by URL, or a network zip holding book.json. When no URL is given it looks one
 * up through getBookData. After that it fetches and unpacks the page thumbnails zip. The fields
 * book and item are filled in the background and handed to the activity's Callback in
 * onPostExecute.
 */
package jalrorix.booksdk;

import android.text.TextUtils;

import com.jalrorix.util.FileUtil;
import com.jalrorix.util.Logger;
import com.jalrorix.util.NetworkUtil;
import com.jalrorix.util.Utils;
import com.jalrorix.util.WeakAsyncTask;

import java.io.File;
import java.io.InputStream;

import jalrorix.booksdk.bean.Book;
import jalrorix.booksdk.bean.BookListItem;

import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;

public class BookInitTask extends WeakAsyncTask<String, Void, Void, AbsRootActivity> {
    private static final String TAG = "BookInitTask";
    private Book book;
    private BookListItem item;

    BookInitTask(AbsRootActivity activity) {
        super(activity);
        // Rejecting activities that lack Callback here is what makes the cast in onPostExecute
        // safe.
        if (!(activity instanceof Callback))
            throw new IllegalArgumentException("Activity must implement BookInitTask.Callback");
    }

    @Override
    protected Void doInBackground(AbsRootActivity activity, String... params) {
        // Expects two params: the book id, then the catalogue URL, which may be empty.
        String bookId = params[0];
        String jsonDownloadUrl = params[1];

        BookSdkManager.getInstance().checkUnzip(bookId);

        File jsonFile = BookSdkManager.getInstance().getBookJsonDownloadFile(bookId);
        // A downloaded book file wins over any cached or remote copy.
        if (jsonFile != null && jsonFile.exists()) {
            Logger.i(TAG, "read download book json file");
            book = Utils.parseJsonFile(jsonFile, Book.class);
        }

        // item is looked up only when no URL is passed, so it stays null otherwise; when found, it
        // is handed to the callback even if book came from the downloaded file.
        if (TextUtils.isEmpty(jsonDownloadUrl)) {
            item = BookSdkManager.getInstance().getBookData(activity, bookId);
            if (item != null) {
                jsonDownloadUrl = item.catalogueurl;
            }
        }

        if (book == null && !TextUtils.isEmpty(jsonDownloadUrl)) {
            File jsonCacheFile = BookSdkManager.getInstance().getCacheFile(jsonDownloadUrl);
            if (jsonCacheFile.exists()) {
                Logger.i(TAG, "read book json cache file:" + jsonCacheFile);
                book = Utils.parseJsonFile(jsonCacheFile, Book.class);
            }
            // The network is tried only when the cache gave no book and the device is online;
            // FORCE_NETWORK bypasses OkHttp's own cache.
            if (book == null && NetworkUtil.isNetworkConnected(activity)) {
                Logger.i(TAG, "request book json: " + jsonDownloadUrl);
                Request request = new Request.Builder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .url(Utils.encodeString(jsonDownloadUrl))
                        .build();
                try (Response response = BookSdkManager.getInstance().getOkHttpClient().newCall(request).execute()) {
                    if (response.isSuccessful()) {
                        // For cache path P the zip goes to P_zip and is unpacked into P_tmp, and
                        // only then is book.json renamed onto P. A cut-off download therefore
                        // never leaves a half-written cache file.
                        File zipFile = new File(jsonCacheFile.getAbsolutePath() + "_zip");
                        InputStream is = response.body().byteStream();
                        FileUtil.inputStreamToFile(is, zipFile);
                        is.close();
                        File tmpDir = new File(jsonCacheFile.getAbsolutePath() + "_tmp");
                        tmpDir.mkdirs();
                        FileUtil.unzip(zipFile, tmpDir, false);
                        FileUtil.renameFile(new File(tmpDir, "book.json"), jsonCacheFile);
                        zipFile.delete();
                        book = Utils.parseJsonFile(jsonCacheFile, Book.class);
                    }
                    if (response.body() != null) {
                        response.body().close();
                    }
                } catch (Exception e) {
                    // Any download, unzip or parse failure is logged and leaves book null.
                    Logger.e(e, "bookInitTask");
                }
            }
        }
        // Thumbnails are handled only for a parsed book with a thumb_url while online; offline,
        // even a cached zip is not unpacked.
        if (book != null && book.bookaudio != null
                && !TextUtils.isEmpty(book.bookaudio.thumb_url)
                && NetworkUtil.isNetworkConnected(activity)) {
            File zipFile = BookSdkManager.getInstance().getCacheFile(book.bookaudio.thumb_url);
            // A zip already in the cache is reused without downloading.
            if (!zipFile.exists()) {
                Logger.i(TAG, "load thumbnail:" + book.bookaudio.thumb_url);
                Request request = new Request.Builder()
                        .cacheControl(CacheControl.FORCE_NETWORK)
                        .url(Utils.encodeString(book.bookaudio.thumb_url))
                        .build();
                try (Response response = BookSdkManager.getInstance().getOkHttpClient().newCall(request).execute()) {
                    if (response.isSuccessful()) {
                        // Written under another name first, so a cut-short download is never
                        // taken for the whole thumbnails zip.
                        File tmpFile = new File(zipFile.getAbsolutePath() + "_tmp");
                        InputStream is = response.body().byteStream();
                        FileUtil.inputStreamToFile(is, tmpFile);
                        is.close();
                        FileUtil.renameFile(tmpFile, zipFile);
                    }
                    if (response.body() != null) {
                        response.body().close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            File thumbDir = BookSdkManager.getInstance().getBookPageThumbDir(bookId);
            if (!thumbDir.exists()) {
                thumbDir.mkdirs();
            }
            String[] files = thumbDir.list();
            // Unpacks only into an empty directory, so existing thumbnails are never overwritten;
            // if the zip is missing because the download failed, the unzip error is printed and
            // skipped.
            if (files == null || files.length == 0) {
                try {
                    Logger.i(TAG, "unzip thumbnail:" + thumbDir);
                    FileUtil.unzip(zipFile, thumbDir, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(AbsRootActivity activity, Void result) {
        // The result is dropped when the activity is gone, finishing or destroyed; otherwise book
        // and item are passed on, either possibly null.
        if (activity == null || activity.isFinishing() || activity.isDestroyed())
            return;
        ((Callback) activity).initTaskDone(book, item);
    }

    public interface Callback {
        void initTaskDone(Book book, BookListItem item);
    }
}
