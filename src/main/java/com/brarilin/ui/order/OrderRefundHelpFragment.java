/*
 * Shows refund help in a JJKWebView and sets the host's message to the refund help string. The
 * page is loaded in onResume, so it reloads each time the fragment resumes.
 */
package com.brarilin.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.ui.js.JJKWebView;

public class OrderRefundHelpFragment extends HostFragment {

    @Bind(R.id.wv_refund_help)
    protected JJKWebView mWebView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.nocancer_fragment_refund_help, container, false);
        ButterKnife.bind(this, view);
        showMessageById(R.string.refund_help);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.loadUrl("http://www.app.example/App/tk/tk.html");
    }

    @Override
    public void onDestroy() {
        // Bound views are released in onDestroy, not onDestroyView.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
