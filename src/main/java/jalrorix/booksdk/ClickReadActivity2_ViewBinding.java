/*
 * Connects a ClickReadActivity2 to the views of its layout using the ButterKnife library. The
 * constructor looks up each view by id in source, stores it in the matching field of target, and
 * gives nine views a debouncing click listener that calls one of target's methods. The click views
 * are also kept in this object's own fields so that unbind can later remove their listeners.
 * unbind clears all of them and may be called only once per binding.
 */
package jalrorix.booksdk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jalrorix.booksdk.view.LockableRecyclerView;

public class ClickReadActivity2_ViewBinding<T extends ClickReadActivity2> implements Unbinder {
  /**
   * Bound activity, kept until unbind; unbind sets it to null to mark the binding as cleared.
   */
  protected T target;

  /**
   * Each of these fields holds a view that was given a click listener, so that unbind can remove
   * the listener. For translate, repeat_read and follow_read these fields are the only references
   * kept, because target has no field for those views.
   */
  private View backClickView;

  private View playPauseClickView;

  private View stopReadClickView;

  private View settingClickView;

  private View catalogClickView;

  private View continueReadClickView;

  private View translateClickView;

  private View repeatReadClickView;

  private View followReadClickView;

  /**
   * Must run on the UI thread, with source as a root that contains every id below. Each lookup is
   * required, so a layout that lacks one of these ids makes the constructor throw partway through,
   * with the earlier target fields already set.
   */
  @UiThread
  public ClickReadActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method bound to this id. It serves only as the
    // message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'backPress'");
    target.back = view;
    backClickView = view;
    // The listener reaches target through the final parameter, so a click calls the activity
    // directly. Being debouncing, it drops a click that comes too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPress();
      }
    });
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", LockableRecyclerView.class);
    target.catalogLayout = Utils.findRequiredView(source, R.id.catalog_layout, "field 'catalogLayout'");
    target.mCatalogList = Utils.findRequiredViewAsType(source, R.id.catalog_list, "field 'mCatalogList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.play_pause, "field 'mPlayPauseView' and method 'playPausePress'");
    // play_pause is looked up as a plain View for its listener and then cast to ImageView for the
    // field. If the view has another type, the binding fails here.
    target.mPlayPauseView = Utils.castView(view, R.id.play_pause, "field 'mPlayPauseView'", ImageView.class);
    playPauseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playPausePress();
      }
    });
    target.translateView = Utils.findRequiredViewAsType(source, R.id.translate_view, "field 'translateView'", TextView.class);
    target.infoView = Utils.findRequiredViewAsType(source, R.id.repeat_select_info, "field 'infoView'", TextView.class);
    target.thumbnailListView = Utils.findRequiredViewAsType(source, R.id.thumbnail_list, "field 'thumbnailListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.stop_read, "field 'stopBtn' and method 'resetNormal'");
    target.stopBtn = view;
    stopReadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetNormal();
      }
    });
    target.menuLayout = Utils.findRequiredView(source, R.id.menu_layout, "field 'menuLayout'");
    target.transIcon = Utils.findRequiredViewAsType(source, R.id.trans_icon, "field 'transIcon'", CheckedTextView.class);
    target.transText = Utils.findRequiredViewAsType(source, R.id.trans_text, "field 'transText'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.setting, "field 'settingView' and method 'showMoreSetting'");
    target.settingView = view;
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMoreSetting();
      }
    });
    target.fav = Utils.findRequiredView(source, R.id.fav, "field 'fav'");
    target.favIcon = Utils.findRequiredViewAsType(source, R.id.fav_icon, "field 'favIcon'", ImageView.class);
    target.favText = Utils.findRequiredViewAsType(source, R.id.fav_text, "field 'favText'", TextView.class);
    target.buy = Utils.findRequiredView(source, R.id.buy, "field 'buy'");
    view = Utils.findRequiredView(source, R.id.catalog, "field 'catalog' and method 'openCatalog'");
    target.catalog = view;
    catalogClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCatalog();
      }
    });
    target.catalogBg = Utils.findRequiredView(source, R.id.catalog_bg, "field 'catalogBg'");
    view = Utils.findRequiredView(source, R.id.continue_read, "field 'continueReadView' and method 'continueRead'");
    target.continueReadView = view;
    continueReadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueRead();
      }
    });
    // This view, and the two after it, are bound only to a method. None of them sets a target
    // field.
    view = Utils.findRequiredView(source, R.id.translate, "method 'toggleTranslate'");
    translateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleTranslate();
      }
    });
    view = Utils.findRequiredView(source, R.id.repeat_read, "method 'repeatRead'");
    repeatReadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.repeatRead();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_read, "method 'followRead'");
    followReadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followRead();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so that the null check and all clearing work on the same reference.
    T target = this.target;
    // A second unbind on the same binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, the activity's view fields are null, so code in the activity that reads them
    // after unbind must handle null.
    target.back = null;
    target.mPager = null;
    target.catalogLayout = null;
    target.mCatalogList = null;
    target.progressBar = null;
    target.mPlayPauseView = null;
    target.translateView = null;
    target.infoView = null;
    target.thumbnailListView = null;
    target.stopBtn = null;
    target.menuLayout = null;
    target.transIcon = null;
    target.transText = null;
    target.settingView = null;
    target.fav = null;
    target.favIcon = null;
    target.favText = null;
    target.buy = null;
    target.catalog = null;
    target.catalogBg = null;
    target.continueReadView = null;

    // Each listener is removed before its view is dropped, so a view that outlives the binding no
    // longer calls into the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    playPauseClickView.setOnClickListener(null);
    playPauseClickView = null;
    stopReadClickView.setOnClickListener(null);
    stopReadClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    catalogClickView.setOnClickListener(null);
    catalogClickView = null;
    continueReadClickView.setOnClickListener(null);
    continueReadClickView = null;
    translateClickView.setOnClickListener(null);
    translateClickView = null;
    repeatReadClickView.setOnClickListener(null);
    repeatReadClickView = null;
    followReadClickView.setOnClickListener(null);
    followReadClickView = null;

    // Cleared last; this is what makes the check above fail on a repeated call.
    this.target = null;
  }
}
