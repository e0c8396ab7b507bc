/*
 * Looks up the eight views of a QuestionVideoActivity, stores them in its fields, and clears those
 * fields again on unbind. The one-argument constructor searches from the window's decor view,
 * while the two-argument one searches any given root view. Each lookup throws when its id is
 * missing or the view has another type, so the layout must contain every one of these views before
 * binding.
 */
package com.renvezo.namitveasy.android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.renvezo.namitveasy.android.R;

public class QuestionVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. A null here marks the bindings as already cleared.
   */
  private QuestionVideoActivity target;

  @UiThread
  public QuestionVideoActivity_ViewBinding(QuestionVideoActivity target) {
    // The decor view holds the content layout only after setContentView has run, so binding must
    // come after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionVideoActivity_ViewBinding(QuestionVideoActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the view is missing or of
    // the wrong type.
    target.textureView = Utils.findRequiredViewAsType(source, R.id.textureView, "field 'textureView'", TextureView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", SeekBar.class);
    target.totalDuration = Utils.findRequiredViewAsType(source, R.id.totalDuration, "field 'totalDuration'", TextView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.ll_progress_bg = Utils.findRequiredViewAsType(source, R.id.ll_progress_bg, "field 'll_progress_bg'", LinearLayout.class);
    target.rlPaused = Utils.findRequiredViewAsType(source, R.id.rl_paused, "field 'rlPaused'", RelativeLayout.class);
    target.skView = Utils.findRequiredViewAsType(source, R.id.sk_view, "field 'skView'", SpinKitView.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionVideoActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so any read after unbind
    // gives null.
    target.textureView = null;
    target.progress = null;
    target.totalDuration = null;
    target.progressLayout = null;
    target.ll_progress_bg = null;
    target.rlPaused = null;
    target.skView = null;
    target.llLoading = null;
  }
}
