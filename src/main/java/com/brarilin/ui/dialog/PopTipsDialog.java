/*
 * Shows a centred, fixed-size message dialog in one of two button modes: type 1 shows cancel and
 * confirm, and type 2 shows a single acknowledge button. A factory stores the type in the
 * arguments bundle, and the caller then sets the message, button texts and confirm listener.
 * onCreateView reads the type, picks the visible row and applies the button texts, and onResume
 * applies the window size and the message. Each of the three click handlers dismisses the dialog,
 * and cancel and confirm first call their listener when one is set.
 */
package com.brarilin.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.DialogUtils;

public class PopTipsDialog extends DialogFragment {

    public static String TAG = "PopTipsDialog";
    @Bind(R.id.pop_text)
    TextView popTv;
    @Bind(R.id.tv_cancel)
    TextView cancelTv;
    @Bind(R.id.tv_confirm)
    TextView confirmTv;
    @Bind(R.id.tv_known)
    TextView knownTv;
    @Bind(R.id.confirm_layout)
    ViewGroup confirmLayout;
    @Bind(R.id.know_layout)
    ViewGroup knowLayout;

    private static final String KEY_TYPE = "key_type";
    //1:取消、确认；2：知道了
    private int type;

    private String message;

    private String confirmText;
    private String cancelText;
    private int dialogWidth;
    private int dialogHeight;

    private ConfirmListener confirmListener;
    private CancelListener cancelListener;

    public void show(FragmentActivity activity) {
        DialogUtils.showDialog(activity.getSupportFragmentManager(), this, TAG);
    }

    public static PopTipsDialog newConfirmDialog() {
        return newInstance(1);
    }

    public static PopTipsDialog newKnowDialog() {
        return newInstance(2);
    }

    /**
     * Private, so the two public factories are the only way to choose the type, which is kept in
     * the arguments bundle rather than in a field.
     */
    private static PopTipsDialog newInstance(int type) {
        PopTipsDialog dialog = new PopTipsDialog();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        dialog.setArguments(args);
        return dialog;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null or empty text is ignored, so the layout's own label stays. The text is read only in
     * onCreateView, so it must be set before the dialog's view is created.
     */
    public void setConfirmText(String confirmText) {
        if (!TextUtils.isEmpty(confirmText)) {
            this.confirmText = confirmText;
        }
    }

    public void setCancelText(String cancelText) {
        if (!TextUtils.isEmpty(cancelText)) {
            this.cancelText = cancelText;
        }
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tips_layout, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);
        type = getArguments().getInt(KEY_TYPE);
        // Any type other than 1 or 2 falls to the last branch, which shows the confirm row with
        // the layout's default button texts.
        if (type == 1) {
            confirmLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(confirmText)) {
                confirmTv.setText(confirmText);
            }
            if (!TextUtils.isEmpty(cancelText)) {
                cancelTv.setText(cancelText);
            }
            knowLayout.setVisibility(View.GONE);
        } else if (type == 2) {
            confirmLayout.setVisibility(View.GONE);
            knowLayout.setVisibility(View.VISIBLE);
        } else {
            confirmLayout.setVisibility(View.VISIBLE);
            knowLayout.setVisibility(View.GONE);
        }
        // Nothing else sets these sizes, so they always become 277 by 217 dp here.
        if (dialogWidth == 0 || dialogHeight == 0) {
            dialogWidth = AppUtils.dpToPx(277.0f);
            dialogHeight = AppUtils.dpToPx(217.0f);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setLayout(dialogWidth, dialogHeight);
        window.setGravity(Gravity.CENTER);

        // Unlike the button texts, the message is applied on every resume, so a setMessage call
        // made after the view exists shows up at the next resume.
        if (!TextUtils.isEmpty(message)) {
            popTv.setText(message);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void close() {
        // The listener, when set, runs before dismiss, while the dialog is still showing.
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        dismiss();
    }

    @OnClick(R.id.tv_known)
    public void iKnow() {
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        if (confirmListener != null) {
            confirmListener.onConfirm();
        }
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
