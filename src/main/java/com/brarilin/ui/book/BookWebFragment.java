/*
 * Hosts a booking web view in a fragment. On every resume it shows a loading dialog and requests
 * the "zzaBookDetail" config through ApiSender. The reply goes to one BookWebZzaCallback created
 * together with the fragment.
 */
package com.brarilin.ui.book;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.js.JJKWebView;

public class BookWebFragment extends ActiveBookFragment {

    @Bind(R.id.wv_booking)
    protected JJKWebView mWebView;

    private NetCallback callback = new BookWebZzaCallback(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_book_webview, container, false);

        ButterKnife.bind(this, v);
        setupView(container);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so each return to the fragment sends a new request.
        setAsCurrent();
    }

    private void setupView(ViewGroup container) {
    }

    private void setAsCurrent() {
        AppUtils.showLoadingDialog(getActivity(), getString(R.string.jjk_dialogue_loading_str));
        ApiSender.getInstance().getConfigService(JJKApplication.getInstance(), "zzaBookDetail", callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears mWebView once the fragment's view is gone.
        ButterKnife.unbind(this);
    }

}
