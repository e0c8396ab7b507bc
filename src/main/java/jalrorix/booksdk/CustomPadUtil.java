/*
 * Shows book alert dialogs on a ClickReadActivity2 and turns their button taps into actions. Every
 * button path clears the activity's dialogShow flag, then, if the button carries a method name,
 * dealMethod either posts to the button's URL ("post") or opens the URL in a web view
 * ("location"). The post path shows a progress indicator, runs the request on the io scheduler and
 * reads the JSON reply on the main thread. A successful reply posts two EventBus events, and an
 * error reply either opens a URL from the reply or shows a toast.
 */
package jalrorix.booksdk;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalrorix.commonlib.common.ApiHandler;
import com.jalrorix.commonlib.dialog.JalrorixNiceDialog;
import com.jalrorix.tools.WebViewUtil;
import com.jalrorix.util.Logger;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import jalrorix.booksdk.event.ExModeChangeEvent;
import jalrorix.booksdk.event.RefreshMainEvent;

import org.greenrobot.eventbus.EventBus;

public class CustomPadUtil {

    /**
     * One-button variant: hands the title, content and button text to the activity's own
     * showDialog along with two listeners. An empty or null leftMethod makes the first button only
     * clear the flag.
     */
    public static void dealBookAlertInfo(ClickReadActivity2 activity, String title, String content, String leftText, String leftUrl, String leftMethod) {
        activity.showDialog(title, content, leftText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared on every path, including the second listener, so the flag is reset
                // however this dialog is answered.
                activity.dialogShow = false;
                if (!TextUtils.isEmpty(leftMethod)) {
                    dealMethod(activity, leftMethod, leftUrl);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.dialogShow = false;
            }
        });
    }

    /**
     * Two-button variant built by showButtonDialog; the third listener goes to the close icon,
     * which is only shown because it is non-null here.
     */
    public static void dealBookAlertInfo(ClickReadActivity2 activity, String title, String content, String leftText, String leftUrl, String leftMethod, String rightText, String rightUrl, String rightMethod) {
        showButtonDialog(activity, title, content, leftText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.dialogShow = false;
                if (!TextUtils.isEmpty(leftMethod)) {
                    dealMethod(activity, leftMethod, leftUrl);
                }
            }
        }, rightText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.dialogShow = false;
                if (!TextUtils.isEmpty(rightMethod)) {
                    dealMethod(activity, rightMethod, rightUrl);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.dialogShow = false;
            }
        });
    }

    /**
     * Inflates dialog_book_alert and wires each control only if its listener is non-null. A button
     * with a null listener gets no click handler, so tapping it leaves the dialog open.
     * setOutCancel(false) keeps the dialog open on outside taps, so the buttons and the close icon
     * are the only way to close it.
     */
    private static void showButtonDialog(final AppCompatActivity activity,
                                         String title,
                                         final CharSequence content,
                                         final String action1,
                                         final View.OnClickListener listener1,
                                         final String action2,
                                         final View.OnClickListener listener2,
                                         final View.OnClickListener cancelListener) {
        JalrorixNiceDialog.init()
                .setLayoutId(R.layout.dialog_book_alert)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView titleview = holder.getView(R.id.title);
                        TextView contentview = holder.getView(R.id.content);
                        TextView btn1 = holder.getView(R.id.btn1);
                        TextView btn2 = holder.getView(R.id.btn2);
                        ImageView closeImg = holder.getView(R.id.dialog_close);
                        btn1.setText(action1);
                        btn2.setText(action2);
                        if (listener1 != null) {
                            btn1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog is dismissed before the caller's action runs, so
                                    // whatever that action opens comes up after it.
                                    dialog.dismissAllowingStateLoss();
                                    listener1.onClick(v);
                                }
                            });
                        }
                        if (listener2 != null) {
                            btn2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismissAllowingStateLoss();
                                    listener2.onClick(v);
                                }
                            });
                        }
                        if (cancelListener != null) {
                            // Made visible only when a cancel listener exists; otherwise the icon
                            // keeps whatever visibility the layout gives it.
                            closeImg.setVisibility(View.VISIBLE);
                            closeImg.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismissAllowingStateLoss();
                                    cancelListener.onClick(v);
                                }
                            });
                        }
                        titleview.setText(title);
                        contentview.setText(content);
                    }
                })
                .setOutCancel(false)
                .setWidth(518)
                .setAnimStyle(R.style.DialogEnterExitAnimation)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * Matches the method name exactly and case-sensitively: "post" sends a request to url and
     * handles the reply, "location" opens url, and any other value does nothing. Callers check
     * TextUtils.isEmpty first, so method is never null when it reaches the switch.
     */
    private static void dealMethod(final ClickReadActivity2 activity, String method, String url) {
        switch (method) {
            case "post":
                openSure(activity, url);
                break;
            case "location":
                WebViewUtil.openView(url);
                break;
            default:
                break;
        }
    }

    private static void openSure(final ClickReadActivity2 activity, String url) {
        // The progress indicator is hidden again in both onNext and onError, so each way the
        // request ends clears it.
        activity.showProgress("开通中...");
        ApiHandler.getBaseApi().commonJsonPost(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonElement>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(JsonElement jsonObject) {
                        JsonObject object = jsonObject.getAsJsonObject();
                        activity.hideProgress();
                        // A reply without retcode, or with a value other than SUCC or ERROR, shows
                        // nothing and is only logged. For example, {"retcode":"SUCC"} shows the
                        // success toast and posts ExModeChangeEvent and then RefreshMainEvent(0,
                        // 0, 1).
                        if (object.has("retcode")) {
                            if (TextUtils.equals("SUCC", object.get("retcode").getAsString())) {
                                activity.toast("恭喜您，成功开通！请注意按时学习");
                                EventBus.getDefault().post(new ExModeChangeEvent());
                                EventBus.getDefault().post(new RefreshMainEvent(RefreshMainEvent.REFRESH_AND_JUMP, 0, RefreshMainEvent.TYPE_USER));
                            } else if (TextUtils.equals("ERROR", object.get("retcode").getAsString())) {
                                // The key is read as spelled here. It must be a JSON primitive
                                // that reads as true, and openurl must also be present.
                                // {"retcode":"ERROR","openveiw":true,"openurl":...} opens that
                                // URL. {"retcode":"ERROR","description":"x"} toasts x. A bare
                                // {"retcode":"ERROR"} toasts the fallback text.
                                if (object.has("openveiw") && object.get("openveiw").isJsonPrimitive()
                                        && object.get("openveiw").getAsBoolean() && object.has("openurl")) {
                                    WebViewUtil.openView(object.get("openurl").getAsString());
                                } else {
                                    activity.toast(object.has("description") ? object.get("description").getAsString() : "开通失败！");
                                }
                            }
                        }
                        // Every reply is logged, whatever its outcome.
                        Logger.e("CustomPadUtil", "jsonObject = " + jsonObject.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the request lands here and gets the same generic failure
                        // toast, with no detail from the error.
                        Logger.e("CustomPadUtil", "onError");
                        activity.hideProgress();
                        activity.toast("开通失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
