/*
 * Butter Knife style binding for PlayVideoActivity: the constructor looks up eleven views in the
 * source view by resource id and writes them into the activity's fields. unbind sets the same
 * fields back to null. The one-argument constructor uses the window's decor view as the source, so
 * it must run after setContentView. unbind may run once; a second call throws.
 */
package com.renvezo.namitveasy.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvezo.namitveasy.android.R;

/**
 * Binds the activity's view fields to views found by id, and clears them again in unbind.
 */
public class PlayVideoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, and that is how a repeated unbind is detected.
   */
  private PlayVideoActivity target;

  @UiThread
  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    // The decor view holds the whole window, so the ids are searched in the layout set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the quoted field in the message.
    target.skView = Utils.findRequiredViewAsType(source, R.id.sk_view, "field 'skView'", SpinKitView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.ivCenterPaused = Utils.findRequiredViewAsType(source, R.id.iv_center_paused, "field 'ivCenterPaused'", ImageView.class);
    target.ivPaused = Utils.findRequiredViewAsType(source, R.id.iv_paused, "field 'ivPaused'", ImageView.class);
    target.rlPaused = Utils.findRequiredViewAsType(source, R.id.rl_paused, "field 'rlPaused'", RelativeLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.ll_progress_bg = Utils.findRequiredViewAsType(source, R.id.ll_progress_bg, "field 'll_progress_bg'", LinearLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.totalDuration = Utils.findRequiredViewAsType(source, R.id.totalDuration, "field 'totalDuration'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    target.volumeBar = Utils.findRequiredViewAsType(source, R.id.volume_bar, "field 'volumeBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayVideoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the activity afterwards.
    this.target = null;

    target.skView = null;
    target.rl = null;
    target.ivCenterPaused = null;
    target.ivPaused = null;
    target.rlPaused = null;
    target.llLoading = null;
    target.ll_progress_bg = null;
    target.progressLayout = null;
    target.totalDuration = null;
    target.progress = null;
    target.volumeBar = null;
  }
}
