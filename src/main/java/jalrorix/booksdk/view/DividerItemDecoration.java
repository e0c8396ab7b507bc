package jalrorix.booksdk.view;

import android.content.Context;

/**
 * The list divider of the book screens: the theme's android:listDivider between the rows, drawn
 * by the support library's decoration of the same name.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    /**
     * @param orientation LinearLayoutManager.VERTICAL or HORIZONTAL, as the list it decorates
     */
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
