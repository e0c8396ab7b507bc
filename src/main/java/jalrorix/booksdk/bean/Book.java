package jalrorix.booksdk.bean;

import android.support.annotation.NonNull;

import com.jalrorix.commonlib.model.WXShare;

import java.util.ArrayList;
import java.util.List;

/**
 * A book as its book.json gives it: the audio part (the tracks, grouped in units) and the pages,
 * each with its tap regions.
 */
public class Book {
    public BookAudio bookaudio;
    public List<BookPage> bookpage;
    public WXShare wxshare;

    public static class BookAudio {
        public String bookname;
        public String itemname;
        public String subtitle;
        /** "fake" marks a book that must be downloaded anew before use. */
        public String booktype;
        /** The zip of the pages' thumbnails, each named as its page's page_name. */
        public String thumb_url;
        public ArrayList<BookItem> bookitem;
    }

    /** One track of the audio book, which is also a catalogue entry of the click-to-read book. */
    public static class BookItem {
        public String unit;
        public String title;
        /** The printed page number shown with the track. */
        public int page;
        /** The book pages (0-based) the track covers. */
        public int[] pageindex;
        public boolean clickread;
        public String mp3name;
        public String mp3url;
        public String mp3url_hiq;

        /** Set by the screens: a running number, a unit header row, the row being played. */
        public int id;
        public boolean isHeader;
        public boolean isChecked;
    }

    public static class BookPage {
        /** The page image's file name in a downloaded book. */
        public String page_name;
        public String page_url;
        public ArrayList<TrackInfo> track_info;
    }

    /**
     * A tap region of a page and its slice of audio. The region is in fractions (0..1) of the page
     * image, the slice in seconds of the track's mp3. track_id numbers the regions in reading
     * order through the book.
     */
    public static class TrackInfo implements Comparable<TrackInfo> {
        public int track_id;
        public float track_left;
        public float track_top;
        public float track_right;
        public float track_bottom;
        public float track_austart;
        public float track_auend;
        /** The text read. */
        public String track_txt;
        /** The translation shown while it plays. */
        public String track_genre;
        public String mp3name;
        public String mp3url;
        public String mp3url_hiq;
        /** "gif" or "mp4" for a region that shows an animation or a video, else empty. */
        public String extend_type;
        public String extend_url;
        public float extend_ratio;
        /** "original" shows a GIF in place, else enlarged in its own screen. */
        public String extend_gif_mode;

        /** The spread (two pages) the region is on, set by the click-to-read screen. */
        public int pageIndex;

        /** Reading order: by spread, then by track_id. */
        @Override
        public int compareTo(@NonNull TrackInfo another) {
            if (pageIndex != another.pageIndex) {
                return pageIndex < another.pageIndex ? -1 : 1;
            }
            return track_id < another.track_id ? -1 : (track_id == another.track_id ? 0 : 1);
        }

        @Override
        public String toString() {
            return "{track " + track_id + " page " + pageIndex + " " + track_austart + "-" + track_auend + "s}";
        }
    }
}
