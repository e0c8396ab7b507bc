/*
 * Holds a book list split into sections, each made of named groups of items; sections can be
 * sorted by their order value.
 */
package jalrorix.booksdk.bean;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class BookList {
    public List<BookSection> sections;

    public static class BookSection implements Comparable<BookSection>{
        public String sectionname;
        public int order;
        public String icon;
        public ArrayList<BookSectionItem> section;

        @Override
        public int compareTo(@NonNull BookSection another) {
            // Higher order sorts first, so sections with orders 1, 3 and 2 sort to 3, 2, 1; equal
            // orders return 0.
            if (this.order > another.order)
                return -1;
            else if (this.order < another.order)
                return 1;
            return 0;
        }
    }

    public static class BookSectionItem {
        public String itemname;
        public ArrayList<BookListItem> item;
    }

    public static class Recommend{
        public ArrayList<String> publisher;
        public ArrayList<String> references;
    }
}
