/*
 * Holds the book's spreads and every track, and maps between book pages and spreads, where spread
 * n shows book pages 2n and 2n+1. initPageResources runs for each book page: it collects the URLs
 * whose local copies are missing or expired, numbers the page's tracks and appends them to
 * allTracks. initPageState then sets each half to SUCCESS or DOWNLOADING by checking whether those
 * URLs are cached. The track lookups read the pages list and allTracks, so they need the setup to
 * have run first.
 */
package jalrorix.booksdk;

import android.text.TextUtils;

import com.jalrorix.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jalrorix.booksdk.bean.Book;

public class ClickReadHelper {
    /**
     * Spread index used by getMaxExpPage as the base of its range.
     */
    int firstPageIndex;
    List<Book.BookPage> bookpage;
    Book.BookAudio bookaudio;
    ArrayList<ClickReadAdapter2.Page> pages;
    /**
     * Every track in the order initPageResources was called; calling it twice for one page adds
     * the page's tracks twice.
     */
    List<Book.TrackInfo> allTracks = new ArrayList<>();

    /**
     * Two book pages per spread, so book page 5 maps to spread 2, and spread 2 maps back to book
     * page 4.
     */
    int getPageIndex(int bookPageIndex) {
        return bookPageIndex / 2;
    }

    int getBookPageIndex(int pageIndex) {
        return pageIndex * 2;
    }

    boolean isExpPage(int pageIndex) {
        return pageIndex <= getMaxExpPage();
    }

    /**
     * At most two spreads past firstPageIndex, capped at the last spread. With firstPageIndex 3
     * and 10 spreads this gives 5, so isExpPage is true for spreads 0 through 5.
     */
    int getMaxExpPage() {
        return Math.min(firstPageIndex + 2, pages.size() - 1);
    }

    int getFirstPageOfBookItem(Book.BookItem bookItem) {
        if (bookItem != null && bookItem.pageindex != null && bookItem.pageindex.length > 0) {
            // The first entry of pageindex; a null item or an empty array gives 0.
            return bookItem.pageindex[0];
        }
        return 0;
    }

    //pageIndex指pages列表（ClickReadAdapter2中的位置）的index
    ClickReadAdapter2.Page getPage(int pageIndex) {
        return pages.get(pageIndex);
    }

    /**
     * The left half's first track comes first; the right half is checked only when the left half
     * has none. Returns null if neither half has a track.
     */
    Book.TrackInfo getFirstTrack(int pageIndex) {
        ClickReadAdapter2.Page page = getPage(pageIndex);
        ArrayList<Book.TrackInfo> track_info = page.left.track_info;
        if (track_info != null && !track_info.isEmpty()) {
            return track_info.get(0);
        }
        if (page.right == null) {
            return null;
        }
        track_info = page.right.track_info;
        if (track_info != null && !track_info.isEmpty()) {
            return track_info.get(0);
        }
        return null;
    }

    Book.TrackInfo getLastTrack() {
        // Throws IndexOutOfBoundsException when no tracks have been added.
        return allTracks.get(allTracks.size() - 1);
    }

    boolean hasAudio() {
        return bookaudio != null && bookaudio.bookitem != null && !bookaudio.bookitem.isEmpty();
    }

    void initPageState(ClickReadAdapter2.Page page) {
        // A spread already ready is left as it is. Any other spread, including one in an error
        // state, is recomputed.
        if (page.isReady()) {
            return;
        }
        // A half starts as SUCCESS and drops to DOWNLOADING at the first resource whose cache file
        // is missing or expired. resourcesLeft must not be null.
        page.stateLeft = ClickReadAdapter2.Page.SUCCESS;
        for (String resLeft : page.resourcesLeft) {
            File file = BookSdkManager.getInstance().getCacheFile(resLeft);
            if (!file.exists() || FileUtil.isFileExpired(file)) {
                page.stateLeft = ClickReadAdapter2.Page.DOWNLOADING;
                break;
            }
        }
        // With no right resources the right state is not touched, which suits a spread that has no
        // right page.
        if (page.resourcesRight != null) {
            page.stateRight = ClickReadAdapter2.Page.SUCCESS;
            for (String resRight : page.resourcesRight) {
                File file = BookSdkManager.getInstance().getCacheFile(resRight);
                if (!file.exists() || FileUtil.isFileExpired(file)) {
                    page.stateRight = ClickReadAdapter2.Page.DOWNLOADING;
                    break;
                }
            }
        }
    }

    void initPageResources(String bookId, ArrayList<String> resources, Book.BookPage page, int pageIndex) {
        // The page image counts as missing only when there is no downloaded file and its cache
        // copy is missing or expired. Each URL is added to resources once.
        File file = BookSdkManager.getInstance().getBookPageDownloadFile(bookId, page.page_name);
        if (file == null || !file.exists()) {
            file = BookSdkManager.getInstance().getCacheFile(page.page_url);
            if (!file.exists() || FileUtil.isFileExpired(file)) {
                if (!resources.contains(page.page_url)) {
                    resources.add(page.page_url);
                }
            }
        }

        for (Book.TrackInfo t : page.track_info) {
            // Each track records the index passed in, so a track can be traced back to its page.
            t.pageIndex = pageIndex;
            allTracks.add(t);
            getTrackResource(bookId, t, resources);
        }
    }

    private void getTrackResource(String bookId, Book.TrackInfo t, ArrayList<String> resources) {
        // extend_url is added whenever it is set, without checking the cache, though only once.
        if (!TextUtils.isEmpty(t.extend_url)) {
            if (!resources.contains(t.extend_url)) {
                resources.add(t.extend_url);
            }
        }

        // Audio is looked up in the downloaded book audio first. Only when that file is missing is
        // the cache file for the chosen URL checked, and a missing or expired cache file adds that
        // URL.
        File file = BookSdkManager.getInstance().getBookAudioDownloadFile(bookId, t.mp3name, true);
        String url = getTrackMp3Url(t);
        if (!file.exists()) {
            if (!TextUtils.isEmpty(url)) {
                file = BookSdkManager.getInstance().getCacheFile(url);
                if (!file.exists() || FileUtil.isFileExpired(file)) {
                    if (!resources.contains(url)) {
                        resources.add(url);
                    }
                }
            }
        }
    }

    String getTrackMp3Url(Book.TrackInfo t) {
        // The high-quality URL is preferred whenever it is non-empty; otherwise plain mp3url is
        // returned, which may be empty.
        if (!TextUtils.isEmpty(t.mp3url_hiq)) {
            return t.mp3url_hiq;
        }
        return t.mp3url;
    }
}
