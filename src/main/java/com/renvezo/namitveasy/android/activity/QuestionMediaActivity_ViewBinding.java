/*
 * Butter Knife style binding for QuestionMediaActivity: the constructor finds eight views by
 * resource id in the source view and stores them in the activity's fields. unbind nulls those
 * fields and the stored target. Only one unbind is allowed; a second call throws.
 */
package com.renvezo.namitveasy.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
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
public class QuestionMediaActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which tests it to refuse a second call.
   */
  private QuestionMediaActivity target;

  @UiThread
  public QuestionMediaActivity_ViewBinding(QuestionMediaActivity target) {
    // Searches the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionMediaActivity_ViewBinding(final QuestionMediaActivity target, View source) {
    this.target = target;

    // Each lookup throws at once if the layout lacks the id or holds another view type, so a
    // layout change shows up here rather than later.
    target.skView = Utils.findRequiredViewAsType(source, R.id.sk_view, "field 'skView'", SpinKitView.class);
    target.ll_progress_bg = Utils.findRequiredViewAsType(source, R.id.ll_progress_bg, "field 'll_progress_bg'", LinearLayout.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.totalDuration = Utils.findRequiredViewAsType(source, R.id.totalDuration, "field 'totalDuration'", TextView.class);
    // The SurfaceView is bound like the others; this binding does nothing else with it.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.rlPaused = Utils.findRequiredViewAsType(source, R.id.rl_paused, "field 'rlPaused'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionMediaActivity target = this.target;
    // A repeated unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skView = null;
    target.ll_progress_bg = null;
    target.progressLayout = null;
    target.totalDuration = null;
    target.surfaceView = null;
    target.progress = null;
    target.llLoading = null;
    target.rlPaused = null;
  }
}
