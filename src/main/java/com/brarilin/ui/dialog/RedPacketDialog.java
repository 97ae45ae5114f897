/*
 * Shows a full-screen coupon-received popup: newInstance stores the count in the arguments, show
 * records the activity and displays the fragment under TAG, onCreateView sets up a title-less
 * transparent window and reads the count, and onResume sizes the window and paints the count. The
 * button opens the coupon list and dismisses, the close icon only dismisses, and onDestroyView
 * releases the bindings.
 */
package com.brarilin.ui.dialog;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.middleware.utils.DeviceUtils;
import com.brarilin.middleware.utils.DialogUtils;
import com.brarilin.ui.coupon.CouponActivity;

/**
 * 获得优惠券弹窗
 */

public class RedPacketDialog extends BaseDialog {
    public static String TAG = RedPacketDialog.class.getSimpleName();
    @Bind(R.id.num_tv)
    TextView num_tv;
    @Bind(R.id.button)
    TextView button;
    @Bind(R.id.close_iv)
    ImageView close_iv;
    /**
     * Set only by show; stays null if the fragment is displayed another way, and then
     * startActivity just dismisses.
     */
    private FragmentActivity activity;
    private int width;
    private int height;
    private String redPacketNum;

    @Override
    public void show(FragmentActivity activity) {
        this.activity = activity;
        DialogUtils.showDialog(activity.getSupportFragmentManager(), this, TAG);
    }

    /**
     * Use this factory, since onCreateView reads the count from the arguments it sets.
     */
    public static RedPacketDialog newInstance(String redPacketNum) {
        RedPacketDialog redPacketDialog = new RedPacketDialog();
        Bundle bundle = new Bundle();
        bundle.putString("red_packet_num", redPacketNum);
        redPacketDialog.setArguments(bundle);

        return redPacketDialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_red_packet_layout, container, false);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Outside taps are ignored, so the dialog closes through the button, the close icon or the
        // back key.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);
        redPacketNum = getArguments().getString("red_packet_num");

        // Screen size in pixels; onResume passes both to setLayout so the window covers the whole
        // screen.
        width = DeviceUtils.getScreenWidth();
        height = DeviceUtils.getScreenHeight();
        if (width != 0 && height == 0) {
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        window.setLayout(width, height);
        window.setGravity(Gravity.CENTER);

        // Vertical gradient from y 0 to the text size in pixels, so the two colors blend over
        // about one line of the number; CLAMP keeps the end colors beyond that range.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, num_tv.getPaint().getTextSize(),
                Color.parseColor("#dabf8c"), Color.parseColor("#e5b062"),
                Shader.TileMode.CLAMP);
        num_tv.getPaint().setShader(linearGradient);

        // An empty or missing count leaves the text from the layout in place.
        if (!TextUtils.isEmpty(redPacketNum))
            num_tv.setText(redPacketNum);
    }

    @OnClick(R.id.button)
    public void startActivity() {
        if (activity != null)
            activity.startActivity(CouponActivity.createAllCouponIntent(activity));
        dismiss();
    }

    @OnClick(R.id.close_iv)
    public void close() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
