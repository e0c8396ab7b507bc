/*
 * Butter Knife style binding for ChoseQuestionActivity: the constructor finds fifteen views by
 * resource id and stores them in the activity's fields, and unbind nulls them again. The
 * one-argument form searches the window's decor view, so it must run after setContentView. unbind
 * may run only once; a second call throws IllegalStateException.
 */
package com.renvezo.namitveasy.android.question;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvezo.namitveasy.android.R;

/**
 * Binds the activity's view fields to views found by id, and clears them again in unbind.
 */
public class ChoseQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private ChoseQuestionActivity target;

  @UiThread
  public ChoseQuestionActivity_ViewBinding(ChoseQuestionActivity target) {
    // Delegates with the decor view so the whole window's layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseQuestionActivity_ViewBinding(final ChoseQuestionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not the named type, naming the field
    // in the message.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The next five views belong to the image-title group under rl_img_title.
    target.ivImgTitle = Utils.findRequiredViewAsType(source, R.id.iv_img_title, "field 'ivImgTitle'", ImageView.class);
    target.tvImgTitle = Utils.findRequiredViewAsType(source, R.id.tv_img_title, "field 'tvImgTitle'", TextView.class);
    target.tvImgSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_img_subtitle, "field 'tvImgSubtitle'", TextView.class);
    target.ivIconTitle = Utils.findRequiredViewAsType(source, R.id.iv_icon_title, "field 'ivIconTitle'", ImageView.class);
    target.rlImgTitle = Utils.findRequiredViewAsType(source, R.id.rl_img_title, "field 'rlImgTitle'", RelativeLayout.class);
    // The next three views belong to the text-title group under ll_text_title.
    target.tvTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_text_title, "field 'tvTextTitle'", TextView.class);
    target.tvTextSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_text_subtitle, "field 'tvTextSubtitle'", TextView.class);
    target.llTextTitle = Utils.findRequiredViewAsType(source, R.id.ll_text_title, "field 'llTextTitle'", LinearLayout.class);
    // Four option views, tv_a to tv_d, each bound as a TextView.
    target.tvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'tvA'", TextView.class);
    target.tvB = Utils.findRequiredViewAsType(source, R.id.tv_b, "field 'tvB'", TextView.class);
    target.tvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'tvC'", TextView.class);
    target.tvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tvD'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseQuestionActivity target = this.target;
    // Stops a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so this binding holds no reference to the activity.
    this.target = null;

    target.tvCount = null;
    target.tvTime = null;
    target.ivImgTitle = null;
    target.tvImgTitle = null;
    target.tvImgSubtitle = null;
    target.ivIconTitle = null;
    target.rlImgTitle = null;
    target.tvTextTitle = null;
    target.tvTextSubtitle = null;
    target.llTextTitle = null;
    target.tvA = null;
    target.tvB = null;
    target.tvC = null;
    target.tvD = null;
    target.tvSubmit = null;
  }
}
