/*
 * Checks that the shared BookSdkManager downloads a book's zip from the stub back end, unpacks it
 * into page, audio and image files, and tracks the book's state. Download progress is broadcast
 * and handled on the main looper, so waitForState sleeps in real time while idling the looper
 * until the state settles. The first test also opens the downloaded book through
 * BookInitTaskTest.load to show that book.json is read locally. Other tests cover a failed
 * download and servers that ignore Range requests or send no length. The manager singleton keeps
 * state between tests, so each test deletes any book it downloads.
 */
package jalrorix.booksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import jalrorix.booksdk.bean.BookListItem;
import jalrorix.booksdk.downloader.DownloadInfo;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class BookDownloadTest {
    /**
     * Singleton: the state of a book carries over between tests unless deleteBook resets it.
     */
    private final BookSdkManager manager = BookSdkManager.getInstance();
    private Context context;

    @Before
    public void setUp() throws Exception {
        BackEnd.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** Waits (running the main looper, where the download broadcasts arrive) for the book to settle. */
    private int waitForState(String bookId) throws InterruptedException {
        // At most 500 rounds of 20 ms, about 10 s of real time; each round idles the looper so the
        // broadcasts can update the state.
        for (int i = 0; i < 500; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            int state = manager.getBookState(bookId);
            if (state == BookSdkManager.STATE_DOWNLOADED || state == BookSdkManager.STATE_FAILED) {
                return state;
            }
        }
        // Not settled in time: the current state is returned, so the caller's assertion fails with
        // it.
        return manager.getBookState(bookId);
    }

    @Test
    public void downloadsAndUnzipsTheWholeBook() throws Exception {
        BookListItem item = manager.getBookData(context, "10001");
        assertFalse(manager.isDownloaded("10001"));
        assertEquals(BookSdkManager.STATE_NONE, manager.getBookState("10001"));

        // The address and title come from the listing that getBookData fetched.
        manager.startDownload(context, "10001", item.downloadurl, item.bookname);
        assertEquals(BookSdkManager.STATE_DOWNLOADED, waitForState("10001"));
        assertTrue(manager.isDownloaded("10001"));
        assertTrue(manager.getBookPageDownloadFile("10001", "page_7.png").isFile());
        assertTrue(manager.getBookAudioDownloadFile("10001", "lesson4.wav", false).isFile());
        assertTrue(manager.getBookImageDownloadFile("10001").isFile());
        // the zip is gone once unpacked
        assertFalse(new java.io.File(manager.getBookJsonDownloadFile("10001").getParentFile(), "10001.zip").exists());

        // a downloaded book opens from its own book.json: the catalogue is not fetched
        BookInitTaskTest.LoadingActivity activity = BookInitTaskTest.load("10001", item.catalogueurl);
        assertEquals(7, activity.book.bookpage.size());
        // No cached catalogue file proves the catalogue address was never fetched.
        assertFalse(manager.getCacheFile(item.catalogueurl).exists());

        // Deleting removes the files and resets the state to STATE_NONE.
        manager.deleteBook("10001");
        assertFalse(manager.isDownloaded("10001"));
        assertEquals(BookSdkManager.STATE_NONE, manager.getBookState("10001"));
    }

    @Test
    public void aFailedDownloadIsRecordedAndLeavesNoBook() throws Exception {
        // The back end gives no zip for book 10002, so the download ends in STATE_FAILED.
        manager.startDownload(context, "10002", BackEnd.start().base + "/book/download?bookid=10002", "missing");
        assertEquals(BookSdkManager.STATE_FAILED, waitForState("10002"));
        assertFalse(manager.isDownloaded("10002"));
    }

    @Test
    public void aServerThatIgnoresTheRangeOrGivesNoLengthStillGivesTheWholeBook() throws Exception {
        // The real zip's bytes are fetched first so this test's own server can send them back
        // unchanged.
        final byte[] zip = new OkHttpClient().newCall(new Request.Builder()
                .url(BackEnd.start().base + "/book/download?bookid=10001").build()).execute().body().bytes();
        // the book's zip, whatever the range asked: with its length (/whole) or chunked (/chunked)
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // With HttpServer, a length of 0 selects chunked encoding. Every request gets a 200
            // response and the whole file, whatever Range it asked for.
            exchange.sendResponseHeaders(200, exchange.getRequestURI().getPath().equals("/whole") ? zip.length : 0);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(zip);
            }
        });
        server.start();
        final DownloadInfo[] done = new DownloadInfo[1];
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                DownloadInfo info = (DownloadInfo) intent.getSerializableExtra("downloadInfo");
                // Keeps only the info of broadcasts whose state is 4; its total is checked below.
                if (info.state == 4) {
                    done[0] = info;
                }
            }
        }, new IntentFilter(BookSdkManager.ACTION_DOWNLOAD_EVENT));
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // an earlier download cut short: its first bytes wait to be resumed
            File tmp = new File(manager.getBookJsonDownloadFile("10001").getParentFile(), "10001.zip.tmp");
            tmp.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(tmp)) {
                // Leaves half the zip as a leftover .tmp file, so the download starts by resuming
                // from that offset.
                out.write(zip, 0, zip.length / 2);
            }
            manager.startDownload(context, "10001", url + "/whole", "whole");
            assertEquals(BookSdkManager.STATE_DOWNLOADED, waitForState("10001"));
            // The server ignored the range and sent the whole file: for an N-byte zip the total
            // must be N, not 1.5 N.
            assertEquals("the file as sent, not after the old bytes", zip.length, done[0].total);
            manager.deleteBook("10001");
            // Cleared so the chunked run must produce its own result.
            done[0] = null;

            manager.startDownload(context, "10001", url + "/chunked", "chunked");
            assertEquals(BookSdkManager.STATE_DOWNLOADED, waitForState("10001"));
            assertTrue(manager.getBookPageDownloadFile("10001", "page_7.png").isFile());
            // With no length sent, the total still comes out as the full size once the stream
            // ends.
            assertEquals(zip.length, done[0].total);
            manager.deleteBook("10001");
        } finally {
            // Stopped in finally so a failed assertion does not leave the port open.
            server.stop(0);
        }
    }
}
