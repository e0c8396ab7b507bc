/*
 * Butter Knife style binding for QuestionEndActivity: the constructor finds five views by resource
 * id and stores them in the activity's fields, and unbind nulls them. The one-argument form
 * searches the decor view, so the content view must already be set, and a second unbind throws.
 */
package com.renvezo.namitveasy.android.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.namitveasy.android.R;

/**
 * Binds the activity's view fields to views found by id, and clears them again in unbind.
 */
public class QuestionEndActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which tests it to refuse a repeat.
   */
  private QuestionEndActivity target;

  @UiThread
  public QuestionEndActivity_ViewBinding(QuestionEndActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionEndActivity_ViewBinding(final QuestionEndActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, naming the field in the message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tvEvaluate'", TextView.class);
    target.tvTrue = Utils.findRequiredViewAsType(source, R.id.tv_true, "field 'tvTrue'", TextView.class);
    // The only image view; the other four are TextViews.
    target.ivRatio = Utils.findRequiredViewAsType(source, R.id.iv_ratio, "field 'ivRatio'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionEndActivity target = this.target;
    // A second unbind fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvCount = null;
    target.tvEvaluate = null;
    target.tvTrue = null;
    target.ivRatio = null;
  }
}
