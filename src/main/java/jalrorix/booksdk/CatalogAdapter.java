/*
 * A RecyclerView adapter for a book's catalogue, mixing unit header rows and entry rows from one
 * Book.BookItem list. Each item's isHeader flag picks the row type, and that type decides which
 * layout and holder are created and how they are bound. Entry rows show the title and a page
 * label, and a tap hands the bound item to Callback.onSelect. lastSelectMenuPos names the one
 * entry row that takes focus when it is bound.
 */
package jalrorix.booksdk;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jalrorix.booksdk.bean.Book;

public class CatalogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Callback callback;
    /**
     * Replaced by the constructor's list, which may be null; getItemCount treats null as empty.
     */
    private List<Book.BookItem> data = new ArrayList<>();
    /**
     * -1 means no row is to be focused.
     */
    private int lastSelectMenuPos = -1;

    protected CatalogAdapter(List<Book.BookItem> data, Callback callback) {
        super();
        this.callback = callback;
        this.data = data;
    }

    public void setLastSelectMenuPos(int lastSelectMenuPos) {
        this.lastSelectMenuPos = lastSelectMenuPos;
        // Rebinding every row is what lets onBindViewHolder request focus on the new position.
        notifyDataSetChanged();
    }

    public List<Book.BookItem> getData() {
        return data;
    }

    public void setData(List<Book.BookItem> data) {
        // The caller's list is kept by reference, so later changes to it show only after another
        // notify call.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        Book.BookItem item = data.get(position);
        // Type 1 must match the header branch in onCreateViewHolder; every other type builds an
        // entry row.
        return item.isHeader ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_click_read_catalog_header, parent, false);
            return new UnitViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_click_read_catalog_item, parent, false);
            return new AudioViewHolder(v, callback);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UnitViewHolder) {
            UnitViewHolder viewHolder = (UnitViewHolder) holder;
            Book.BookItem item = data.get(position);
            viewHolder.mSectionView.setText(item.unit);
        } else if (holder instanceof AudioViewHolder) {
            AudioViewHolder viewHolder = (AudioViewHolder) holder;
            // Only the row at lastSelectMenuPos requests focus, and only when it is bound.
            if (position == lastSelectMenuPos) {
                viewHolder.itemView.setFocusable(true);
                viewHolder.itemView.requestFocus();
            }
            Book.BookItem item = data.get(position);
            viewHolder.mTitleView.setText(item.title);
            viewHolder.mPageView.setText("第" + item.page + "页");
            // Stored so the holder's click handler can report which entry was tapped.
            viewHolder.data = item;
        }
    }

    public interface Callback {
        void onSelect(Book.BookItem data);

        void onClose();
    }

    public static class AudioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTitleView;
        public TextView mPageView;
        public Book.BookItem data;
        Callback callback;

        public AudioViewHolder(View itemView, Callback callback) {
            super(itemView);
            mTitleView = itemView.findViewById(R.id.audio_name);
            mPageView = itemView.findViewById(R.id.audio_page);
            itemView.setOnClickListener(this);
            this.callback = callback;
        }

        @Override
        public void onClick(View v) {
            if (callback != null) {
                // Reports the item from the most recent bind, or null if the row was never bound.
                callback.onSelect(data);
            }
        }
    }

    public static class UnitViewHolder extends RecyclerView.ViewHolder {
        public TextView mSectionView;

        public UnitViewHolder(View itemView) {
            super(itemView);
            mSectionView = itemView.findViewById(R.id.section_name);
        }
    }
}
