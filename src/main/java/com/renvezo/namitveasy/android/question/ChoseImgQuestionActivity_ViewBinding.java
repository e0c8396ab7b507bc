/*
 * Copies the views of a choice-question screen into fields of a ChoseImgQuestionActivity and
 * clears those fields again on unbind. The constructor looks up each view by its resource id under
 * a root view and assigns it to the matching target field. unbind() is the other half of that
 * pairing: it releases the target and nulls every field the constructor set. The target must be
 * bound before its fields are read, and unbind may run only once per binding.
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

public class ChoseImgQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; it is set to null in unbind, and that null is how a second unbind is
   * detected.
   */
  private ChoseImgQuestionActivity target;

  @UiThread
  public ChoseImgQuestionActivity_ViewBinding(ChoseImgQuestionActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity view tree; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseImgQuestionActivity_ViewBinding(ChoseImgQuestionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not the requested
    // type; the message names the field, so the layout must hold all nineteen views.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivImgTitle = Utils.findRequiredViewAsType(source, R.id.iv_img_title, "field 'ivImgTitle'", ImageView.class);
    target.tvImgTitle = Utils.findRequiredViewAsType(source, R.id.tv_img_title, "field 'tvImgTitle'", TextView.class);
    target.tvImgSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_img_subtitle, "field 'tvImgSubtitle'", TextView.class);
    target.ivIconTitle = Utils.findRequiredViewAsType(source, R.id.iv_icon_title, "field 'ivIconTitle'", ImageView.class);
    target.rlImgTitle = Utils.findRequiredViewAsType(source, R.id.rl_img_title, "field 'rlImgTitle'", RelativeLayout.class);
    target.tvTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_text_title, "field 'tvTextTitle'", TextView.class);
    target.tvTextSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_text_subtitle, "field 'tvTextSubtitle'", TextView.class);
    target.llTextTitle = Utils.findRequiredViewAsType(source, R.id.ll_text_title, "field 'llTextTitle'", LinearLayout.class);
    target.tvChoseA = Utils.findRequiredViewAsType(source, R.id.tv_chose_a, "field 'tvChoseA'", TextView.class);
    target.tvChoseB = Utils.findRequiredViewAsType(source, R.id.tv_chose_b, "field 'tvChoseB'", TextView.class);
    target.tvChoseC = Utils.findRequiredViewAsType(source, R.id.tv_chose_c, "field 'tvChoseC'", TextView.class);
    target.tvChoseD = Utils.findRequiredViewAsType(source, R.id.tv_chose_d, "field 'tvChoseD'", TextView.class);
    // The four layoutImg views are stored as plain View, so no type check is made for them.
    target.layoutImgA = Utils.findRequiredView(source, R.id.layout_img_a, "field 'layoutImgA'");
    target.layoutImgB = Utils.findRequiredView(source, R.id.layout_img_b, "field 'layoutImgB'");
    target.layoutImgC = Utils.findRequiredView(source, R.id.layout_img_c, "field 'layoutImgC'");
    target.layoutImgD = Utils.findRequiredView(source, R.id.layout_img_d, "field 'layoutImgD'");
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseImgQuestionActivity target = this.target;
    // A second unbind lands here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the activity before the activity's own fields are cleared.
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbind must not read
    // them.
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
    target.tvChoseA = null;
    target.tvChoseB = null;
    target.tvChoseC = null;
    target.tvChoseD = null;
    target.layoutImgA = null;
    target.layoutImgB = null;
    target.layoutImgC = null;
    target.layoutImgD = null;
    target.tvSubmit = null;
  }
}
