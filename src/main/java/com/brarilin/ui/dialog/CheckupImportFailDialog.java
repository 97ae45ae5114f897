/*
 * Dialog fragment with a fixed-size, centred, untitled window on a transparent background. Callers
 * create it with newInstance, optionally pass a click listener, and call show. onCreateView
 * inflates the layout and binds its views, onResume sizes the window, and clicks on the exit,
 * change-info and call-expert views are forwarded to the listener. The view binding is released in
 * onDestroyView.
 */
package com.brarilin.ui.dialog;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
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

/**
 * 体检报告导入失败的弹框
 */

public class CheckupImportFailDialog extends DialogFragment {
    public static String TAG = "CheckupImportFailDialog";
    @Bind(R.id.tv_contact)
    TextView tvContact;
    private int width, height;
    /**
     * Set before the dialog is shown; while it is null, clicks on the three bound views are
     * ignored.
     */
    private View.OnClickListener clickListener;

    public void show(FragmentActivity activity) {
        DialogUtils.showDialog(activity.getSupportFragmentManager(), this, TAG);
    }

    public static CheckupImportFailDialog newInstance() {
        CheckupImportFailDialog dialog = new CheckupImportFailDialog();
        return dialog;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_import_fail_layout, container, false);

        // Requested here, before the fragment sets the dialog's content view, since window
        // features cannot be requested after content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE); // 不显示标题
        getDialog().setCanceledOnTouchOutside(true);

        // Colour 0 is fully transparent, so the default dialog frame disappears and only the
        // inflated layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        ButterKnife.bind(this, view);

        // setFlags replaces every paint flag with underline alone, which clears anti-aliasing; the
        // next line turns it back on.
        tvContact.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvContact.getPaint().setAntiAlias(true);
        // The fields start at 0, so the first view creation sets 300 by 250 dp converted to
        // pixels. Later view recreations of the same instance keep those values.
        if (width == 0 || height == 0) {
            width = AppUtils.dpToPx(300);
            height = AppUtils.dpToPx(250);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, when the dialog window exists, so the fixed size overrides the
        // layout's own sizing each time the dialog comes back.
        Window window = getDialog().getWindow();
        window.setLayout(width, height);
        window.setGravity(Gravity.CENTER);
    }

    @OnClick({R.id.img_exit, R.id.changeinfo, R.id.call_expert})
    public void click(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
