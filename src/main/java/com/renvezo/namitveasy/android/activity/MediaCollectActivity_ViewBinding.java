/*
 * Fills the collect screen's view fields from a root view and wires the back and play rows to the
 * activity's single onViewClicked, which receives the clicked view. unbind nulls every field,
 * detaches both listeners and releases the activity, and it may run only once. The listeners call
 * the target captured at bind time, so detaching them is what stops clicks from reaching a
 * released screen.
 */
package com.renvezo.namitveasy.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvezo.namitveasy.android.R;

/**
 * Binds the activity's view fields to views found by id and its click handler to two of them, and
 * clears them again in unbind.
 */
public class MediaCollectActivity_ViewBinding implements Unbinder {
  private MediaCollectActivity target;

  /**
   * The raw clickable views are kept apart from the activity's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View view_linear_back;
  private View view_linear_play;

  @UiThread
  public MediaCollectActivity_ViewBinding(MediaCollectActivity target) {
    // Searches from the decor view, which holds the content only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaCollectActivity_ViewBinding(final MediaCollectActivity target, View source) {
    this.target = target;

    // Reused for each view that also needs a listener, because the listener goes on the found View
    // while the field gets the cast one.
    View view;
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.ivPaused = Utils.findRequiredViewAsType(source, R.id.iv_paused, "field 'ivPaused'", ImageView.class);
    target.rlPaused = Utils.findRequiredViewAsType(source, R.id.rl_paused, "field 'rlPaused'", RelativeLayout.class);
    target.totalDuration = Utils.findRequiredViewAsType(source, R.id.totalDuration, "field 'totalDuration'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.skView = Utils.findRequiredViewAsType(source, R.id.sk_view, "field 'skView'", SpinKitView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.linearPlayEnd = Utils.findRequiredViewAsType(source, R.id.linear_play_end, "field 'linearPlayEnd'", LinearLayout.class);
    // Splitting the lookup into findRequiredView and castView lets the same view object serve as
    // field, listener host and stored reference. A missing id, or a view that isn't a
    // LinearLayout, throws an exception that names both the field and the method.
    view = Utils.findRequiredView(source, R.id.linear_back, "field 'linearBack' and method 'onViewClicked'");
    target.linearBack = Utils.castView(view, R.id.linear_back, "field 'linearBack'", LinearLayout.class);
    view_linear_back = view;
    // DebouncingOnClickListener drops clicks that come too soon after a previous one, so a double
    // press doesn't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_play, "field 'linearPlay' and method 'onViewClicked'");
    target.linearPlay = Utils.castView(view, R.id.linear_play, "field 'linearPlay'", LinearLayout.class);
    view_linear_play = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ll_progress_bg = Utils.findRequiredViewAsType(source, R.id.ll_progress_bg, "field 'll_progress_bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call fails at the check above instead of running
    // twice.
    this.target = null;

    target.surfaceView = null;
    target.ivPaused = null;
    target.rlPaused = null;
    target.totalDuration = null;
    target.progress = null;
    target.progressLayout = null;
    target.skView = null;
    target.llLoading = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.tvBack = null;
    target.tvPlay = null;
    target.ivPlay = null;
    target.linearPlayEnd = null;
    target.linearBack = null;
    target.linearPlay = null;
    target.rl = null;
    target.ll_progress_bg = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so the views
    // no longer keep a path back to it.
    view_linear_back.setOnClickListener(null);
    view_linear_back = null;

    view_linear_play.setOnClickListener(null);
    view_linear_play = null;
  }
}
