package jalrorix.booksdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import jalrorix.booksdk.bean.BookListItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.BackEnd;

@RunWith(RobolectricTestRunner.class)
public class BookDownloadTest {
    private final BookSdkManager manager = BookSdkManager.getInstance();
    private Context context;

    @Before
    public void setUp() throws Exception {
        BackEnd.start();
        context = RuntimeEnvironment.getApplication();
    }

    /** Waits (running the main looper, where the download broadcasts arrive) for the book to settle. */
    private int waitForState(String bookId) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            int state = manager.getBookState(bookId);
            if (state == BookSdkManager.STATE_DOWNLOADED || state == BookSdkManager.STATE_FAILED) {
                return state;
            }
        }
        return manager.getBookState(bookId);
    }

    @Test
    public void downloadsAndUnzipsTheWholeBook() throws Exception {
        BookListItem item = manager.getBookData(context, "10001");
        assertFalse(manager.isDownloaded("10001"));
        assertEquals(BookSdkManager.STATE_NONE, manager.getBookState("10001"));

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
        assertFalse(manager.getCacheFile(item.catalogueurl).exists());

        manager.deleteBook("10001");
        assertFalse(manager.isDownloaded("10001"));
        assertEquals(BookSdkManager.STATE_NONE, manager.getBookState("10001"));
    }

    @Test
    public void aFailedDownloadIsRecordedAndLeavesNoBook() throws Exception {
        manager.startDownload(context, "10002", BackEnd.start().base + "/book/download?bookid=10002", "missing");
        assertEquals(BookSdkManager.STATE_FAILED, waitForState("10002"));
        assertFalse(manager.isDownloaded("10002"));
    }
}
