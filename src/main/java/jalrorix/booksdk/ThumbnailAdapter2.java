/*
 * Lists a book's pages as numbered thumbnails in a RecyclerView and highlights up to two selected
 * positions. selectPage stores both indices and rebinds all items; each bind shows the first local
 * image that exists among the downloaded page, cached image and thumbnail file, and otherwise
 * loads the page URL. Item clicks report the adapter position through Callback.onSelect.
 */
package jalrorix.booksdk;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrorix.tools.GlideUtil;

import java.io.File;
import java.util.List;

import jalrorix.booksdk.bean.Book;

public class ThumbnailAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Book.BookPage> bookPage;
    String bookId;
    /**
     * Zero-based positions of the highlighted pages; both start at 0, so the first item shows as
     * selected until selectPage is called, and passing the same index twice highlights a single
     * page.
     */
    int page1;
    int page2;
    Callback callback;
    
    ThumbnailAdapter2(List<Book.BookPage> bookPage, String bookId, Callback callback) {
        this.callback = callback;
        this.bookId = bookId;
        this.bookPage = bookPage;
    }
    
    public void selectPage(int page1, int page2) {
        this.page1 = page1;
        this.page2 = page2;
        // Every row is rebound, since the old and new selections may sit anywhere in the list.
        notifyDataSetChanged();
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_thumbnail_item2, parent, false);
        return new VH(view, callback);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final Book.BookPage page = bookPage.get(position);
        // prefer the downloaded page, then the cached image, then the thumbnail
        File file = BookSdkManager.getInstance().getBookPageDownloadFile(bookId, page.page_name);
        if (!file.exists()) {
            file = BookSdkManager.getInstance().getCacheFile(page.page_url);
        }
        if (!file.exists()) {
            file = BookSdkManager.getInstance().getBookPageThumbFile(bookId, page.page_name);
        }
        if (file.exists()) {
            GlideUtil.loadImage(vh.imageView.getContext(), file, R.drawable.default_thumbnail, R.drawable.default_thumbnail, false, 4, vh.imageView);
        } else {
            GlideUtil.loadImage(vh.imageView.getContext(), page.page_url, R.drawable.default_thumbnail, R.drawable.default_thumbnail, false, 4, vh.imageView);
        }
        // An item counts as selected when its position matches either index; the label shows
        // position + 1, so position 0 reads 1.
        vh.selector.setEnabled(page1 == position || page2 == position);
        vh.textView.setBackgroundColor((page1 == position || page2 == position) ? 0x8000b9ff : 0);
        vh.textView.setTextColor((page1 == position || page2 == position) ? 0xffffffff : 0xff333333);
        vh.textView.setText(String.valueOf(position + 1));
    }
    
    @Override
    public int getItemCount() {
        return bookPage.size();
    }
    
    private static class VH extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        View selector;
        
        VH(View itemView, final Callback callback) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            textView = itemView.findViewById(R.id.text);
            selector = itemView.findViewById(R.id.selector);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the item is no
                    // longer in the adapter when the click is handled; the value is passed on
                    // unchecked.
                    callback.onSelect(getAdapterPosition());
                }
            });
        }
    }
    
    public interface Callback {
        void onSelect(int position);
    }
}
