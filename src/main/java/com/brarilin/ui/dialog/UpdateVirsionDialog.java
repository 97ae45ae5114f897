/*
 * Shows a new-version prompt: newInstance stores the change lines and version in the arguments,
 * onCreateView builds a title-less transparent window with the version in the title and one
 * bulleted TextView per change line, and onResume pins the window to the top at a computed width.
 * The right button runs the optional confirm listener then dismisses; the left button only
 * dismisses.
 */
package com.brarilin.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.DialogUtils;

/**
 * 版本更新
 */
public class UpdateVirsionDialog extends BaseDialog {
    public static String TAG = UpdateVirsionDialog.class.getSimpleName();
    @Bind(R.id.pop_title)
    TextView pop_title;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.content_ll)
    LinearLayout content_ll;
    /**
     * Optional; set it before the user taps right_tv, otherwise click only dismisses.
     */
    private View.OnClickListener confirmListener;
    private int width;
    private int height;
    

    @Override
    public void show(FragmentActivity activity) {
        DialogUtils.showDialog(activity.getSupportFragmentManager(), this, TAG);
    }

    /**
     * onCreateView loops over description, so pass a non-null array; an empty one leaves the list
     * blank.
     */
    public static UpdateVirsionDialog newInstance(String[] description,String version) {
        UpdateVirsionDialog popDialog = new UpdateVirsionDialog();
        Bundle bundle = new Bundle();
        bundle.putStringArray("description", description);
        bundle.putString("version", version);
        popDialog.setArguments(bundle);

        return popDialog;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_update_version_layout, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);

        String version = getArguments().getString("version");
        String[] description = getArguments().getStringArray("description");

        pop_title.setText("新版本"+version);

        for (int i = 0; i < description.length; i++) {
            addDescriptionItem(content_ll, description[i]);
        }

        // Zero means not yet computed, so the size is set once per instance and kept if the view
        // is recreated. Example: a dialog width of 1000 px gives width 900 and height 1200.
        if (width == 0 || height == 0) {
            width = DialogUtils.getDialogWidth();
            width = (int) (width * 0.9f);
            height = (int) (DialogUtils.getDialogWidth() * 1.2f);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        // Only the width is fixed here; the height wraps the content, so the computed height does
        // not reach the window.
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);

    }

    @OnClick(R.id.right_tv)
    public void click(View view) {
        // The listener runs before dismiss, while the dialog is still attached.
        if (confirmListener != null)
            confirmListener.onClick(view);
        dismiss();
    }

    @OnClick(R.id.left_tv)
    public void close(View view) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Builds one 16sp text line with an 8dp top margin and an 8dp circle drawn at its start, 8dp
     * from the text.
     */
    private void addDescriptionItem(LinearLayout contentLL, String description) {
        TextView tv = new TextView(getActivity());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, AppUtils.dpToPx(8.0f), 0, 0);
        tv.setLayoutParams(params);
        tv.setText(description);
        tv.setTextColor(getActivity().getResources().getColor(R.color.v6_font_black_1d));
        tv.setTextSize(16);

        Drawable draw = getResources().getDrawable(R.drawable.shape_circle_blue);
        // setCompoundDrawables draws the drawable at its own bounds, so without these bounds the
        // circle would have zero size.
        draw.setBounds(0, 0, AppUtils.dpToPx(8.0f), AppUtils.dpToPx(8.0f));
        tv.setCompoundDrawables(draw, null, null, null);
        tv.setCompoundDrawablePadding(AppUtils.dpToPx(8.0f));

        contentLL.addView(tv);
    }
}
