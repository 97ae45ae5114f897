/*
 * Shows a booking page inside a JJKWebView. onCreateView inflates the layout, binds mWebView,
 * shows a loading dialog, passes any appointcode argument to the web view, then asks ApiSender for
 * the "ZZA" config through a ZzaServerCallback built around this fragment. Back navigation first
 * steps back through the web view's own history and falls back to the base fragment's goBack only
 * when the web view cannot go back.
 */
package com.brarilin.ui.jjkproduct;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.config.AppConstants;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.utils.KeyboardUtils;
import com.brarilin.ui.js.JJKWebView;

public class ProductBookingFragment extends BaseProductFragment
{
    private static final String TAG = AppConstants.checkAllChipsUrlAlias;
    @Bind(R.id.wv_booking)
    protected JJKWebView mWebView;
    String appointCode;
    /**
     * Built once, when the fragment is constructed, and passed to the config request in
     * onCreateView.
     */
    private NetCallback responseListener = new ZzaServerCallback(this);
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_product_booking, container, false);
        // Binding must come before mWebView is used below, or the field would still be null when
        // setAppointCode runs.
        ButterKnife.bind(this, view);
        AppUtils.showLoadingDialog(getActivity(), getString(R.string.jjk_dialogue_loading_str));
        if (getArguments() != null)
        {
            // appointCode stays null when there is no arguments bundle, and getString also yields
            // null when the bundle has no "appointcode" key.
            appointCode =getArguments().getString("appointcode");
            mWebView.setAppointCode(appointCode);
        }
        ApiSender.getInstance().getConfigService(JJKApplication.getInstance(), "ZZA", responseListener);
        setTitleResId(R.string.nocancer_booking);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void goBack() {
        KeyboardUtils.hideKeyboard(getActivity());
        if (this.mWebView.canGoBack()) {
            this.mWebView.goBack();
        } else {
            super.goBack();
        }
    }
}
