/*
 * Runs BookInitTask, which finds a book's listing and catalogue and delivers both to a Callback on
 * the main thread, against the stub back end. load builds a bare activity, starts the task on the
 * thread pool and polls until the callback runs. It is also used by BookDownloadTest. The tests
 * check an online load that caches the listing, catalogue and page thumbnails, an offline load
 * from the cached catalogue, a book the server lacks, and truncated thumbnails being fetched
 * again.
 */
package jalrorix.booksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import jalrorix.booksdk.bean.Book;
import jalrorix.booksdk.bean.BookListItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubserver.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class BookInitTaskTest {

    /** A screen of the module that loads a book, as the book screens do. */
    public static class LoadingActivity extends AbsRootActivity implements BookInitTask.Callback {
        /**
         * Set last in the callback; load polls it. book and item may arrive null: item when the
         * stored catalogue address is used, and both when the server lacks the book.
         */
        boolean done;
        Book book;
        BookListItem item;

        @Override
        public void initTaskDone(Book book, BookListItem item) {
            this.book = book;
            this.item = item;
            done = true;
        }
    }

    static LoadingActivity load(String bookId, String catalogueUrl) throws InterruptedException {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // The task's parameters are the book id and catalogue address; a null address makes the
        // task fetch the listing first.
        new BookInitTask(activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bookId, catalogueUrl);
        // At most 500 rounds of 20 ms of real time, idling the main looper each round so the
        // callback posted from the worker thread can run.
        for (int i = 0; i < 500 && !activity.done; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("book loaded", activity.done);
        return activity;
    }

    @Before
    public void setUp() throws Exception {
        BackEnd.start();
    }

    @Test
    public void loadsTheBookFromTheServerThenOfflineFromTheCache() throws Exception {
        BookSdkManager manager = BookSdkManager.getInstance();
        // A null catalogue address takes the online path: the listing is fetched and stored.
        LoadingActivity online = load("10001", null);
        // the listing was fetched and stored, the catalogue fetched, unzipped and parsed
        assertEquals("Happy English 1", online.item.bookname);
        BookListItem stored = manager.getBook(online, "10001");
        assertEquals(online.item.catalogueurl, stored.catalogueurl);
        Book book = online.book;
        assertEquals(7, book.bookpage.size());
        assertEquals(4, book.bookaudio.bookitem.size());
        // The third page's second region: track 6, which ends at 1.0 and carries a gif extension.
        Book.TrackInfo track = book.bookpage.get(2).track_info.get(1);
        assertEquals(6, track.track_id);
        assertEquals(1.0f, track.track_auend, 0);
        assertEquals("gif", track.extend_type);
        // Resource addresses in the catalogue are made absolute with the server's base.
        assertTrue(book.bookaudio.thumb_url.startsWith(BackEnd.start().base));
        assertTrue(manager.getCacheFile(stored.catalogueurl).isFile());
        // the thumbnails: one per page, named as the pages
        assertEquals(7, manager.getBookPageThumbDir("10001").list().length);
        assertTrue(manager.getBookPageThumbFile("10001", "page_7.png").isFile());

        // offline, the screens pass the stored catalogue address: the cached catalogue serves
        ConnectivityManager cm = (ConnectivityManager) online.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device appear offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        LoadingActivity offline = load("10001", stored.catalogueurl);
        // No listing is fetched offline, so item stays null while the book still comes from the
        // cache.
        assertNull(offline.item);
        assertEquals(7, offline.book.bookpage.size());
    }

    @Test
    public void aBookTheServerDoesNotHaveLoadsNothing() throws Exception {
        LoadingActivity activity = load("99999", null);
        assertNull(activity.book);
        assertNull(activity.item);
        // Nothing is stored for a book that failed to load.
        assertNull(BookSdkManager.getInstance().getBook(activity, "99999"));
    }

    @Test
    public void thumbnailsCutShortAreFetchedAgainNextTime() throws Exception {
        // The real thumbnails zip is fetched first so this test's own server can send it back.
        final byte[] thumbs = new OkHttpClient().newCall(new Request.Builder()
                .url(BackEnd.start().base + "/book/thumbs?bookid=10001").build()).execute().body().bytes();
        // the thumbnails zip, the first time broken off halfway
        final AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, thumbs.length);
            OutputStream out = exchange.getResponseBody();
            // The full length is declared, but the first request gets only half the bytes before
            // the exchange closes, so the client sees a body cut short.
            out.write(thumbs, 0, requests.incrementAndGet() == 1 ? thumbs.length / 2 : thumbs.length);
            out.flush();
            exchange.close();
        });
        server.start();
        try {
            // the book's catalogue, cached, names this server's thumbnails
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            JsonObject json = BackEnd.start().json("book/10001/book.json");
            // Points the catalogue's thumbnails at this test's server instead of the back end.
            json.getAsJsonObject("bookaudio").addProperty("thumb_url", base + "/thumbs");
            // Writes the altered catalogue into the cache file for base + "/catalogue", the
            // address load is given next.
            File catalogue = BookSdkManager.getInstance().getCacheFile(base + "/catalogue");
            catalogue.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(catalogue)) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
            File thumbDir = BookSdkManager.getInstance().getBookPageThumbDir("10001");
            load("10001", base + "/catalogue");
            // The cut-short zip leaves no thumbnails behind.
            assertEquals(0, thumbDir.list().length);

            load("10001", base + "/catalogue");
            // A second load asks for the thumbnails again: two requests in all, and the full zip
            // yields all seven.
            assertEquals(2, requests.get());
            assertEquals(7, thumbDir.list().length);
        } finally {
            // Stopped in finally so a failed assertion does not leave the port open.
            server.stop(0);
        }
    }
}
