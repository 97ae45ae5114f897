/*
 * Lets every HostFragment reach one host activity through static fields. register2 stores the
 * activity and casts it to HostCallback, and unregister2 clears both only when given that same
 * activity. A fragment marks itself current on attach and whenever it becomes visible. It forwards
 * messages and navigation requests to the callback, and does nothing while no callback is
 * registered.
 */
package com.brarilin.ui.order;

import android.app.Activity;

import com.brarilin.ui.BaseFragment;

public class HostFragment extends BaseFragment {
    public interface HostCallback {
        void showMessage(String msg);

        void onSelected(HostFragment from, HostFragment to);
    }

    public static void register2(Activity activity) {
        hostActivity = activity;
        // The cast throws ClassCastException if the activity does not implement HostCallback.
        callback = (HostCallback) activity;
    }

    public static void unregister2(Activity activity) {
        if (hostActivity == activity) {
            callback = null;
            hostActivity = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setAsCurrent();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setAsCurrent();
    }

    private void setAsCurrent() {
        if (current != this) {
            current = this;
        }
    }

    protected void showMessageById(int resId) {
        if (callback != null) {
            callback.showMessage(getResources().getString(resId));
        }
    }

    private static HostCallback callback;
    private static HostFragment current;
    private static Activity hostActivity;

    public void goBack() {
        getActivity().onBackPressed();
    }

    public void dispatchTo(HostFragment dest) {
        if (callback != null && isActive()) {
            callback.onSelected(this, dest);
        }
    }
}
