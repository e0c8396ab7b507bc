/*
 * Connects LineQuestionActivity's annotated view fields to the views in its layout and later
 * releases them. ButterKnife.bind(this) in the activity creates this binder with the window's
 * decor view, so it must run after setContentView; each field is then looked up by id in that view
 * tree. unbind clears the fields again and may be called only once, because the target reference
 * is dropped on the first call.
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
import com.renvezo.namitveasy.android.view.QuestionView;

public class LineQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  private LineQuestionActivity target;

  /**
   * Binds against the whole window, which covers everything setContentView inflated.
   */
  @UiThread
  public LineQuestionActivity_ViewBinding(LineQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view tree holding these ids can serve as the source, not only the activity's window.
   */
  @UiThread
  public LineQuestionActivity_ViewBinding(LineQuestionActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is absent, so a
    // layout lacking any of these ids fails at bind time rather than at first use. Fields typed as
    // plain View need no cast; the activity only changes their visibility, focus and clicks, or
    // looks up a child.
    target.ivOne = Utils.findRequiredView(source, R.id.iv_one, "field 'ivOne'");
    target.ivTwo = Utils.findRequiredView(source, R.id.iv_two, "field 'ivTwo'");
    target.ivThree = Utils.findRequiredView(source, R.id.iv_three, "field 'ivThree'");
    target.ivFour = Utils.findRequiredView(source, R.id.iv_four, "field 'ivFour'");
    target.ivFive = Utils.findRequiredView(source, R.id.iv_five, "field 'ivFive'");
    // The AsType variant also casts to the given class and throws if the view found there has
    // another type.
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    target.qvBg = Utils.findRequiredViewAsType(source, R.id.qv_bg, "field 'qvBg'", QuestionView.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ivImgTitle = Utils.findRequiredViewAsType(source, R.id.iv_img_title, "field 'ivImgTitle'", ImageView.class);
    target.tvImgTitle = Utils.findRequiredViewAsType(source, R.id.tv_img_title, "field 'tvImgTitle'", TextView.class);
    target.tvImgSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_img_subtitle, "field 'tvImgSubtitle'", TextView.class);
    target.ivIconTitle = Utils.findRequiredViewAsType(source, R.id.iv_icon_title, "field 'ivIconTitle'", ImageView.class);
    target.rlImgTitle = Utils.findRequiredViewAsType(source, R.id.rl_img_title, "field 'rlImgTitle'", RelativeLayout.class);
    target.tvTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_text_title, "field 'tvTextTitle'", TextView.class);
    target.tvTextSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_text_subtitle, "field 'tvTextSubtitle'", TextView.class);
    target.llTextTitle = Utils.findRequiredViewAsType(source, R.id.ll_text_title, "field 'llTextTitle'", LinearLayout.class);
    target.viewImgStart = Utils.findRequiredView(source, R.id.view_img_start, "field 'viewImgStart'");
    target.viewImgThree = Utils.findRequiredView(source, R.id.view_img_three, "field 'viewImgThree'");
    target.viewImgFour = Utils.findRequiredView(source, R.id.view_img_four, "field 'viewImgFour'");
    target.viewImgFive = Utils.findRequiredView(source, R.id.view_img_five, "field 'viewImgFive'");
    target.viewImgEnd = Utils.findRequiredView(source, R.id.view_img_end, "field 'viewImgEnd'");
    target.viewTextStart = Utils.findRequiredView(source, R.id.view_text_start, "field 'viewTextStart'");
    target.viewTextThree = Utils.findRequiredView(source, R.id.view_text_three, "field 'viewTextThree'");
    target.viewTextFour = Utils.findRequiredView(source, R.id.view_text_four, "field 'viewTextFour'");
    target.viewTextFive = Utils.findRequiredView(source, R.id.view_text_five, "field 'viewTextFive'");
    target.viewTextEnd = Utils.findRequiredView(source, R.id.view_text_end, "field 'viewTextEnd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LineQuestionActivity target = this.target;
    // A second call fails loudly rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity's views be released; any later use of these fields
    // throws NullPointerException.
    target.ivOne = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.ivFive = null;
    target.llOne = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.qvBg = null;
    target.llTwo = null;
    target.tvCount = null;
    target.tvTime = null;
    target.tvSubmit = null;
    target.ivImgTitle = null;
    target.tvImgTitle = null;
    target.tvImgSubtitle = null;
    target.ivIconTitle = null;
    target.rlImgTitle = null;
    target.tvTextTitle = null;
    target.tvTextSubtitle = null;
    target.llTextTitle = null;
    target.viewImgStart = null;
    target.viewImgThree = null;
    target.viewImgFour = null;
    target.viewImgFive = null;
    target.viewImgEnd = null;
    target.viewTextStart = null;
    target.viewTextThree = null;
    target.viewTextFour = null;
    target.viewTextFive = null;
    target.viewTextEnd = null;
  }
}
