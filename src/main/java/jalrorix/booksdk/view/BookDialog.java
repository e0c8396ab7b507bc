/*
 * Builds and shows two modal dialogs through JalrorixNiceDialog and the activity's support
 * fragment manager, and returns the dialog that was shown. Each method passes a
 * ViewConvertListener whose convertView looks up the layout's views, fills them from the captured
 * final parameters and attaches click handlers. The charge dialog dismisses itself on every click
 * it handles and then calls the optional cancel listener. The button dialog dismisses itself only
 * from its close icon and hands the dialog to each button's listener instead. Both dialogs are
 * built with setOutCancel(false), so a tap outside them does not cancel them.
 */
package jalrorix.booksdk.view;

import android.support.v7.app.AppCompatActivity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrorix.commonlib.dialog.JalrorixNiceDialog;
import com.jalrorix.tools.GlideUtil;
import com.jalrorix.tools.WebViewUtil;
import com.jalrorix.util.Utils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import jalrorix.booksdk.R;

public class BookDialog {
    private static final String TAG = "BookDialog";

    /**
     * 去订阅dialog
     * @param leftBt  按钮1
     */
    public static BaseNiceDialog showChargeDialog(final AppCompatActivity context, final String titleStr, final String subtitleStr,
                                                  final String tip2Str, final String leftBt, final String leftBtText,
                                                  final String tipImageUrl, final View.OnClickListener leftBtnListener,
                                                  final View.OnClickListener rightBtnListener,
                                                  final DialogCancelListener onCancelListener,
                                                  final String price) {

        // The setters chained after the convert listener fix a width of 290, the enter/exit
        // animation and no outside-tap cancel, and show attaches the dialog to context's support
        // fragment manager.
        return JalrorixNiceDialog.init().setLayoutId(R.layout.book_charge_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder viewHolder, final BaseNiceDialog baseNiceDialog) {
                        final TextView title = viewHolder.getView(R.id.text1);
                        final TextView subtitle = viewHolder.getView(R.id.text2);
                        final TextView button1 = viewHolder.getView(R.id.btn1);
                        final TextView button2 = viewHolder.getView(R.id.btn2);
                        final TextView tip1 = viewHolder.getView(R.id.tip1);
                        final TextView tip2 = viewHolder.getView(R.id.tip2);
                        final ImageView tipImage = viewHolder.getView(R.id.tipImage);
                        final ImageView dialogClose = viewHolder.getView(R.id.dialog_close);
                        final ImageView weixinLogin = viewHolder.getView(R.id.weixinLogin);
                        final ImageView phoneLogin = viewHolder.getView(R.id.phoneLogin);
                        final RelativeLayout dialogBottomContent = viewHolder.getView(R.id.dialogBottomContent);
                        // leftBt and leftBtText replace the layout's text only when they are
                        // non-empty, so null or "" keeps whatever the layout shows.
                        if (!TextUtils.isEmpty(leftBt)) {
                            button1.setText(leftBt);
                        }
                        if (!TextUtils.isEmpty(leftBtText)) {
                            tip1.setText(leftBtText);
                        }

                        // The close icon dismisses first and then notifies onCancelListener.
                        // dismissAllowingStateLoss lets the dismissal go ahead even after the
                        // activity has saved its state.
                        dialogClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                baseNiceDialog.dismissAllowingStateLoss();
                                if (onCancelListener != null) {
                                    onCancelListener.onCancel();
                                }
                            }
                        });
                        // Utils.isLogin decides the bottom row: when it returns true the login row
                        // is hidden, otherwise it is shown and both login icons get handlers.
                        if (Utils.isLogin(baseNiceDialog.getContext())) {
                            dialogBottomContent.setVisibility(View.GONE);
                        }else {
                            dialogBottomContent.setVisibility(View.VISIBLE);
                            // Both login icons act the same way: they open the login view through
                            // WebViewUtil, dismiss the dialog and report a cancel, so the charge
                            // dialog is gone while the user logs in.
                            weixinLogin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WebViewUtil.openLoginView();
                                    baseNiceDialog.dismissAllowingStateLoss();
                                    if (onCancelListener != null) {
                                        onCancelListener.onCancel();
                                    }
                                }
                            });
                            phoneLogin.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    WebViewUtil.openLoginView();
                                    baseNiceDialog.dismissAllowingStateLoss();
                                    if (onCancelListener != null) {
                                        onCancelListener.onCancel();
                                    }
                                }
                            });
                        }

                        // An empty or null tipImageUrl hides the image view; otherwise the view is
                        // shown and GlideUtil loads the URL into it.
                        if (TextUtils.isEmpty(tipImageUrl)) {
                            tipImage.setVisibility(View.GONE);
                        }else {
                            tipImage.setVisibility(View.VISIBLE);
                            GlideUtil.loadImage(tipImage.getContext(), tipImageUrl, tipImage);
                        }
                        // tip2, title and subtitle are set without an emptiness check, so a null
                        // string clears the layout's text rather than keeping it.
                        tip2.setText(tip2Str);

                        title.setText(titleStr);
                        subtitle.setText(subtitleStr);
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        // The receiver append runs before the setSpan arguments are evaluated, so
                        // length() is 3 and only the three-character label gets the size from
                        // Utils.dp2px for 14. The span is exclusive at both ends, so the " " and
                        // price appended later keep the button's own size. With price "9.9" the
                        // button shows the sized label followed by " 9.9".
                        spannableStringBuilder.append("去订购")
                                .setSpan(new AbsoluteSizeSpan(Utils.dp2px(baseNiceDialog.getActivity(), 14))
                                        , 0,spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // A null price is appended as the text "null".
                        spannableStringBuilder.append(" ").append(String.valueOf(price));
                        button2.setText(spannableStringBuilder);
                        // The caller's left listener runs before the dialog is dismissed, so it
                        // still sees a showing dialog. onCancelListener is then called after
                        // either button as well, so that call alone does not mean the user
                        // declined.
                        button1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (leftBtnListener != null) {
                                    leftBtnListener.onClick(view);
                                }
                                baseNiceDialog.dismissAllowingStateLoss();
                                if (onCancelListener != null) {
                                    onCancelListener.onCancel();
                                }
                            }
                        });
                        // Follows the same order as the left button: rightBtnListener first, then
                        // dismissal, then onCancelListener.
                        button2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (rightBtnListener != null) {
                                    rightBtnListener.onClick(view);
                                }
                                baseNiceDialog.dismissAllowingStateLoss();
                                if (onCancelListener != null) {
                                    onCancelListener.onCancel();
                                }
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setWidth(290)
                .setAnimStyle(R.style.DialogEnterExitAnimation)
                .show(context.getSupportFragmentManager());
    }

    /**
     * 两个按钮的dialog
     * @param headerRes 大图
     * @param content content
     * @param action1 按钮1
     * @param listener1 点击事件
     * @param action2 按钮2， 设置为null或空时，按钮不显示
     * @param listener2 点击事件
     */
    public static BaseNiceDialog showButtonDialog(final AppCompatActivity context, final int headerRes, final String content, final String action1,
                                                  final DialogListener listener1, final String action2, final DialogListener listener2,
                                                  final DialogListener closeListener) {

        // Shows book_download_dialog with the same width, animation and outside-tap setting as the
        // charge dialog. The header is an image resource id handed to GlideUtil rather than a URL.
        return JalrorixNiceDialog.init().setLayoutId(R.layout.book_download_dialog)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder viewHolder, final BaseNiceDialog dialog) {

                        final TextView textView = viewHolder.getView(R.id.content);
                        final Button button1 = viewHolder.getView(R.id.btn1);
                        final Button button2 = viewHolder.getView(R.id.btn2);
                        final ImageView closeView = viewHolder.getView(R.id.dialog_close);
                        final ImageView header = viewHolder.getView(R.id.dialog_header_image);
                        GlideUtil.loadImage(dialog.getActivity(), headerRes, header);
                        textView.setText(content);

                        // If action1 is empty, button1 keeps its layout text and gets no click
                        // handler. If it has text, a click passes the dialog to listener1, and the
                        // dialog stays open unless that listener dismisses it.
                        if (!TextUtils.isEmpty(action1)) {
                            button1.setText(action1);
                            button1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (listener1 != null) {
                                        listener1.onClick(dialog);
                                    }
                                }
                            });
                        }

                        // button2 is made visible only when action2 has text; otherwise its
                        // visibility is left as the layout sets it and no handler is attached.
                        if (!TextUtils.isEmpty(action2)) {
                            button2.setVisibility(View.VISIBLE);
                            button2.setText(action2);
                            button2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (listener2 != null) {
                                        listener2.onClick(dialog);
                                    }
                                }
                            });
                        }

                        // The close icon is the only control that dismisses this dialog itself,
                        // and it passes the already dismissed dialog to closeListener.
                        closeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismissAllowingStateLoss();
                                if (closeListener != null) {
                                    closeListener.onClick(dialog);
                                }
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setWidth(290)
                .setAnimStyle(R.style.DialogEnterExitAnimation)
                .show(context.getSupportFragmentManager());
    }

    /**
     * Called after the charge dialog has been dismissed from the close icon, either login icon or
     * either button.
     */
    public interface DialogCancelListener {
        void onCancel();
    }

    /**
     * Receives the dialog the click came from, so the button handlers in showButtonDialog can
     * dismiss it themselves.
     */
    public interface DialogListener {
        void onClick(BaseNiceDialog dialog);
    }
}
