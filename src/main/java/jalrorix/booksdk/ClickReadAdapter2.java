/*
 * Shows a book as a scrolling list of spreads, each item holding a left and an optional right
 * half, and turns each half's load state into an image, loading or error view. A full bind draws
 * the page image, its click-read regions, the selected track and the track being read, all taken
 * through the Callback. A partial bind, with a payload, redraws only the read-track highlight.
 * Taps, reload presses and video or GIF requests from ClickReadView2 flow back out through
 * Callback, GifActivity or the page's own VideoView. Dragging on the left half steps the
 * activity's volume, and dragging on the right half steps its brightness.
 */
package jalrorix.booksdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalrorix.tools.GlideUtil;
import com.jalrorix.util.Logger;
import com.jalrorix.util.PreferenceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jalrorix.booksdk.bean.Book;
import jalrorix.booksdk.view.ClickReadView2;

public class ClickReadAdapter2 extends RecyclerView.Adapter<ClickReadAdapter2.VH> {
    /**
     * Book id used to locate downloaded page files; the list of spreads is shared with the caller
     * and read by position at bind time.
     */
    private String bookId;
    private ArrayList<Page> data;
    private Callback callback;
    private ClickReadActivity2 activity;

    public ClickReadAdapter2(ClickReadActivity2 clickReadActivity2, String bookId, ArrayList<Page> pages, Callback callback) {
        this.activity = clickReadActivity2;
        this.bookId = bookId;
        this.data = pages;
        this.callback = callback;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever spreads are inserted or
        // removed before it.
        return position;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_click_read_page, parent, false);
        VH vh = new VH(view, callback);
        Logger.i("onCreateViewHolder: " + vh);
        return vh;
    }

    /**
     * Holds the two halves of one spread, each wrapped in a PageView. Its listeners are set once
     * here and read the adapter position only when fired, so they stay correct after the holder is
     * reused.
     */
    public static final class VH extends RecyclerView.ViewHolder {
        PageView leftView;
        PageView rightView;

        VH(View itemView, Callback callback) {
            super(itemView);
            leftView = new PageView(itemView.findViewById(R.id.left));
            rightView = new PageView(itemView.findViewById(R.id.right));
            leftView.mContentView.setViewTapCallback(new ClickReadView2.ViewTapCallback() {
                @Override
                public void onViewTap(float x, float y) {
                    if (callback != null) {
                        // Read at tap time rather than captured at creation. It may be
                        // RecyclerView.NO_POSITION (-1) while the holder is being removed.
                        int pageIndex = getAdapterPosition();
                        // Side 0 means the left half; the right half's listener below passes 1.
                        callback.imageTap(pageIndex, 0, x, y);
                    }
                }
            });
            rightView.mContentView.setViewTapCallback(new ClickReadView2.ViewTapCallback() {
                @Override
                public void onViewTap(float x, float y) {
                    if (callback != null) {
                        int pageIndex = getAdapterPosition();
                        callback.imageTap(pageIndex, 1, x, y);
                    }
                }
            });
            // Both halves share the same video and GIF handling. Each callback acts only on its
            // own PageView.
            for (final PageView pageView : new PageView[]{leftView, rightView}) {
                pageView.mContentView.setVideoCallback(new ClickReadView2.VideoCallback() {
                    @Override
                    public void showVideo(String url, RectF rect, float videoRatio) {
                        pageView.showVideo(url, rect, videoRatio);
                    }

                    @Override
                    public void showGif(String url, RectF rect, float gifRatio) {
                        // The large GIF opens over the page, growing out of its region.
                        Rect bounds = new Rect();
                        // RectF is rounded to whole pixels because Intent.setSourceBounds takes an
                        // integer Rect.
                        rect.round(bounds);
                        Intent intent = new Intent(itemView.getContext(), GifActivity.class);
                        intent.putExtra(GifActivity.ARG_GIF_URL, url);
                        intent.putExtra(GifActivity.ARG_SIZE, gifRatio);
                        intent.setSourceBounds(bounds);
                        itemView.getContext().startActivity(intent);
                    }
                });
            }
            leftView.errorBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both halves reload the whole spread's position, not a single half.
                    callback.reload(getAdapterPosition());
                }
            });
            rightView.errorBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.reload(getAdapterPosition());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        Logger.i("onBindViewHolder: " + holder);
        // Full bind: both halves are redrawn from the Page's stored states.
        Page page = data.get(position);
        bindBookPage(holder.leftView, page.left, page.stateLeft);
        // A spread with no right page shows no right half.
        holder.rightView.view.setVisibility(page.right != null ? View.VISIBLE : View.INVISIBLE);
        if (page.right != null) {
            bindBookPage(holder.rightView, page.right, page.stateRight);
        }

        // New listeners are made on every bind. The left half drives volume up and down, the right
        // half drives brightness, and lifting the finger on either one calls
        // resetBrightnessLayout.
        holder.leftView.mContentView.setRecyclerMoveListener(new ClickReadView2.RecyclerMoveListener() {
            @Override
            public void add() {
                activity.scrollVolume(true);
            }

            @Override
            public void min() {
                activity.scrollVolume(false);
            }

            @Override
            public void onUp() {
                activity.resetBrightnessLayout();
            }
        });
        holder.rightView.mContentView.setRecyclerMoveListener(new ClickReadView2.RecyclerMoveListener() {
            @Override
            public void add() {
                activity.scrollBrightness(true);
            }

            @Override
            public void min() {
                activity.scrollBrightness(false);
            }

            @Override
            public void onUp() {
                activity.resetBrightnessLayout();
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Logger.i("onBindViewHolder(payloads): " + holder);
        // A payload means only the read track changed. The first payload is used if it is a
        // TrackInfo; otherwise trackInfo stays null, which clears any highlight and video on both
        // halves.
        if (!payloads.isEmpty()) {
            Page page = data.get(position);
            Book.TrackInfo trackInfo = null;
            if (payloads.get(0) instanceof Book.TrackInfo) {
                trackInfo = (Book.TrackInfo) payloads.get(0);
            }
            bindReadTrackInfo(holder.leftView, page.left, trackInfo);
            if (page.right != null) {
                bindReadTrackInfo(holder.rightView, page.right, trackInfo);
            }
        } else {
            // With no payloads, RecyclerView.Adapter falls through to the two-argument
            // onBindViewHolder above, giving a full bind.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    private void bindBookPage(final PageView pageView, final Book.BookPage bookPage, int pageState) {
        // Regions are set before any drawing, so the highlight calls below and in
        // bindReadTrackInfo work on this page's tracks.
        pageView.mContentView.setTrackInfo(bookPage.track_info);
        // States: SUCCESS (1) shows the image and overlays; a negative state shows an error, with
        // ERROR_NET (-1) getting a network message and any other negative value a generic one;
        // DOWNLOADING (0) shows the loading view. In the last two cases the image still loads, but
        // with showError false.
        if (pageState == Page.SUCCESS) {
            pageView.success();
            loadImage(pageView, bookId, bookPage, true);
            // Whether all click-read areas are outlined is a saved preference that defaults to
            // false.
            boolean show = PreferenceUtil.getSharePref(pageView.view.getContext(), "click_read_area_show", false);
            if (show) {
                pageView.mContentView.drawAllClickRead();
            } else {
                pageView.mContentView.cleanAllClickRead();
            }

            Book.TrackInfo selectTrack = callback.getSelectTrack();
            // The selection is drawn only on the half whose own track list holds the selected
            // track; the other half clears its selection.
            if (selectTrack != null && bookPage.track_info !=null && bookPage.track_info.contains(selectTrack)) {
                pageView.mContentView.drawSelect(selectTrack);
            } else {
                pageView.mContentView.cleanSelect();
            }

            Book.TrackInfo readTrack = callback.getReadTrack();
            bindReadTrackInfo(pageView, bookPage, readTrack);
        } else if (pageState < 0) {
            pageView.error(pageState == Page.ERROR_NET ? "请检查网络" : "资源加载失败，请重试");
            loadImage(pageView, bookId, bookPage, false);
        } else {
            pageView.loading("加载中...");
            loadImage(pageView, bookId, bookPage, false);
        }
    }

    private void bindReadTrackInfo(PageView pageView, Book.BookPage bookPage, Book.TrackInfo readTrack) {
        // A half highlights the read track only if the track is one of its own; otherwise it
        // clears the highlight and stops any video it shows. For example, reading a track on the
        // right half leaves the left half with no highlight and no video.
        if (readTrack != null && bookPage.track_info != null && bookPage.track_info.contains(readTrack)) {
            // another region read on this half takes its video away
            if (pageView.video != null && !pageView.video.getTag().equals(readTrack.extend_url)) {
                pageView.removeVideo();
            }
            pageView.mContentView.drawClickRead(readTrack);
        } else {
            pageView.removeVideo();
            pageView.mContentView.cleanClickRead();
        }
    }

    private void loadImage(final PageView pageView, String bookId, final Book.BookPage bookPage, final boolean showError) {
        // When the view already holds a bitmap from a different URL, it is blanked first, so the
        // old page is not seen while the new one loads.
        if (pageView.mContentView.getBitmap() != null && !bookPage.page_url.equals(pageView.page_url)) {  //url发生改变时需要清除旧页面
            pageView.mContentView.setImageBitmap(null);
            pageView.imageLoaded = false;
        }

        // Same BookPage object, compared by identity, and already loaded: nothing to do. A new but
        // equal object still reloads.
        if (pageView.bookPage == bookPage && pageView.imageLoaded) {
            return;
        }
        pageView.page_url = bookPage.page_url;
        pageView.bookPage = bookPage;
        pageView.imageLoaded = false;
        // The downloaded book file is preferred. The URL's cache file is used when there is none.
        File pageFile = BookSdkManager.getInstance().getBookPageDownloadFile(bookId, bookPage.page_name);
        if (pageFile == null || !pageFile.exists()) {
            pageFile = BookSdkManager.getInstance().getCacheFile(bookPage.page_url);
        }
        final File finalPageFile = pageFile;
        GlideUtil.loadBitmap(pageView.view.getContext(), pageFile,
                R.drawable.default_thumbnail,
                R.drawable.default_thumbnail, true, 2,
                new GlideUtil.Callback2() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Only a half in the SUCCESS state reports a failed load. It shows the
                        // error and deletes the file it read, so initPageState then finds the file
                        // missing and marks the half DOWNLOADING.
                        if (showError) {
                            Logger.e(bookPage.page_name + " 加载bitmap失败");
                            pageView.error("图片加载失败，请重试");
                            finalPageFile.delete();
                        }
                    }

                    @Override
                    public void onResourceReady(Bitmap resource) {
                        // A callback that arrives late, after the view was rebound to another
                        // page, is dropped.
                        if (pageView.bookPage != bookPage) {
                            return;
                        }
                        // Set only when the view still shows this page, so imageLoaded never
                        // refers to a page the view has left.
                        pageView.imageLoaded = true;
                        Logger.d(bookPage.page_name + " 加载bitmap成功: "+resource.getWidth()+"ｘ"+resource.getHeight());
                        pageView.mContentView.setImageBitmap(resource);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    /**
     * Per-half view set, plus the state used to skip reloading. bookPage, page_url and imageLoaded
     * describe what the content view holds, and video is the VideoView currently shown, tagged
     * with its URL.
     */
    public static final class PageView {
        View view;
        ClickReadView2 mContentView;
        View bg;
        View errorLayout;
        View loadingLayout;
        TextView errorText;
        View errorBtn;
        TextView loadingText;
        boolean imageLoaded;
        Book.BookPage bookPage;
        String page_url;
        VideoView video;

        PageView(View view) {
            this.view = view;
            this.mContentView = (ClickReadView2) view.findViewById(R.id.click_view);
            this.bg = view.findViewById(R.id.click_bg);
            this.errorLayout = view.findViewById(R.id.click_res_error_layout);
            this.loadingLayout = view.findViewById(R.id.click_res_progress);
            this.errorText = (TextView) view.findViewById(R.id.click_res_error_text);
            this.errorBtn = view.findViewById(R.id.click_res_error_btn);
            this.loadingText = (TextView) view.findViewById(R.id.click_res_loading_text);
        }

        void success() {
            // showError is a static field of the activity, shared by every half; whichever half
            // changed state last decides its value.
            ClickReadActivity2.showError = false;
            errorLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            bg.setVisibility(View.GONE);
        }

        void error(String text) {
            ClickReadActivity2.showError = true;
            errorLayout.setVisibility(View.VISIBLE);
            bg.setVisibility(View.VISIBLE);
            // Focus moves to the retry button so it can be reached without touching the screen.
            errorBtn.requestFocus();
            errorText.setText(text);
            loadingLayout.setVisibility(View.GONE);
        }

        /**
         * Plays a video region's video over the page at the region (rect in the page's x and the
         * window's y), as wide as the region and as high as its ratio gives, from the cache when
         * it is there; the view goes when the video ends, or when its half no longer reads its
         * region (bindReadTrackInfo). The video already showing plays on: when
         * its surface comes back (the screen was covered, the page turned away), VideoView has let
         * its player go and prepares it anew, and it starts again.
         */
        void showVideo(String url, RectF rect, float videoRatio) {
            // Asking again for the video already shown keeps it playing instead of restarting it.
            if (video != null && url.equals(video.getTag())) {
                return;
            }
            removeVideo();
            Rect visible = new Rect();
            mContentView.getGlobalVisibleRect(visible);
            // The height comes from the width and the ratio: a region 320 wide at ratio 16/9 gets
            // a view 320 by 180.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Math.round(rect.width()), Math.round(rect.width() / videoRatio));
            params.leftMargin = Math.round(rect.left);
            // Moves rect.top from window coordinates into this half's, by subtracting the top of
            // the content view's visible area. For example, a rect.top of 400 with a visible top
            // of 150 gives a margin of 250.
            params.topMargin = Math.round(rect.top) - visible.top;
            final VideoView videoView = new VideoView(view.getContext());
            videoView.setTag(url);
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    videoView.start();
                }
            });
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Only the video that is still current removes itself, so a completion from a
                    // replaced view cannot take away its successor.
                    if (video == videoView) {
                        removeVideo();
                    }
                }
            });
            ((ViewGroup) view).addView(videoView, params);
            video = videoView;
            File file = BookSdkManager.getInstance().getCacheFile(url);
            // The cached copy is played when present; otherwise the URL is streamed.
            videoView.setVideoURI(file.exists() ? Uri.fromFile(file) : Uri.parse(url));
            videoView.start();
        }

        /** Stops the video showing, if any, and takes it off the page. */
        void removeVideo() {
            if (video != null) {
                video.stopPlayback();
                ((ViewGroup) view).removeView(video);
                video = null;
            }
        }

        void loading(String text) {
            ClickReadActivity2.showError = false;
            errorLayout.setVisibility(View.GONE);
            // The background stays visible behind the loading view, as in the error state, and is
            // hidden only on success.
            bg.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingText.setText(text);
        }
    }

    /**
     * side is 0 for the left half and 1 for the right. getSelectTrack and getReadTrack may return
     * null, which means nothing to highlight.
     */
    public interface Callback {
        void reload(int pageIndex);
        void imageTap(int itemPosition, int side, float x, float y);
        Book.TrackInfo getSelectTrack();
        Book.TrackInfo getReadTrack();
    }

    public static final class Page {
        /**
         * Negative values are errors, and bindBookPage treats every value below zero as one. A new
         * Page starts with both states at 0, DOWNLOADING.
         */
        public static final int SUCCESS = 1;
        public static final int DOWNLOADING = 0;
        public static final int ERROR_NET = -1;
        public static final int ERROR_UNKNOWN = -2;

        /**
         * URLs that still need fetching for each half. resourcesRight is null when the spread has
         * no right page.
         */
        ArrayList<String> resourcesLeft;
        ArrayList<String> resourcesRight;
        float percentLeft;
        float percentRight;
        int stateLeft;
        int stateRight;
        Book.BookPage left;
        Book.BookPage right;

        public Page(Book.BookPage left, Book.BookPage right) {
            this.left = left;
            this.right = right;
        }

        /**
         * Both halves are loaded; a page with no right side needs only its left.
         */
        public boolean isReady() {
            return stateLeft == SUCCESS && (right == null || stateRight == SUCCESS);
        }
    }
}
