/*
 * Shows a single-choice list dialog as a NiceDialog fragment: convertView fills the
 * jalrorix_dialog_option layout once the dialog builds its view, binding the title, the items as
 * radio rows and two buttons. Cancel closes the dialog before calling its listener. Ok reads the
 * list's checked position, closes only when a row is checked, and calls the listener either way.
 */
package com.jalrorix.commonlib.dialog;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.renvezo.namitveasy.android.R;

import java.util.List;

/**
 * Dialogs of the module built on JalrorixNiceDialog.
 */
public final class DialogUtil {
    private DialogUtil() {
    }

    public interface OnItemClickedListener {
        /** The chosen option's index, or -1 when none was chosen. */
        void onItemClicked(int index);
    }

    /**
     * A titled list of options to choose one of, with a cancel button (cancelListener may be null)
     * and an ok button. Ok tells the listener the choice and closes the dialog once one was made.
     */
    public static JalrorixNiceDialog showOptionDialog2(AppCompatActivity activity, final String title, final List<String> items,
                                                       final String cancel, final View.OnClickListener cancelListener,
                                                       final String ok, final OnItemClickedListener listener) {
        JalrorixNiceDialog dialog = JalrorixNiceDialog.init();
        // Runs only when the fragment creates its view after show, so the final parameters are
        // captured here for later use.
        dialog.setLayoutId(R.layout.jalrorix_dialog_option).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                ((TextView) holder.getView(R.id.title)).setText(title);
                final ListView list = holder.getView(R.id.list);
                // Single choice mode makes the list track one checked row; without it
                // getCheckedItemPosition always answers -1.
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                list.setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_single_choice, items));
                TextView cancelView = holder.getView(R.id.btn1);
                cancelView.setText(cancel);
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Allowing state loss keeps a click that lands after the activity saved
                        // its state from throwing.
                        dialog.dismissAllowingStateLoss();
                        if (cancelListener != null) {
                            cancelListener.onClick(v);
                        }
                    }
                });
                TextView okView = holder.getView(R.id.btn2);
                okView.setText(ok);
                okView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // -1 (ListView.INVALID_POSITION) until the user taps a row.
                        int index = list.getCheckedItemPosition();
                        if (index >= 0) {
                            dialog.dismissAllowingStateLoss();
                        }
                        // Reached even for -1 with the dialog still open, so listener must not be
                        // null.
                        listener.onItemClicked(index);
                    }
                });
            }
        });
        // Shown through the activity's support fragment manager, so it is reshown with the
        // fragment after rotation.
        dialog.show(activity.getSupportFragmentManager());
        return dialog;
    }
}
