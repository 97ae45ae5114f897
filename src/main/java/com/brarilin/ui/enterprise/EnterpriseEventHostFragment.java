/*
 * Keeps process-wide static references to the hosting activity, that activity cast to its listener
 * type, and the fragment instance most recently attached or shown.
 */
package com.brarilin.ui.enterprise;

import android.app.Activity;

import com.brarilin.ui.BaseFragment;

public class EnterpriseEventHostFragment extends BaseFragment {
    private static EnterpriseEventHostListener hostListener;
    private static EnterpriseEventHostFragment current;
    private static Activity host;

    public static void setHost(Activity host) {
        EnterpriseEventHostFragment.host = host;
        // The host must implement EnterpriseEventHostListener, or this cast throws
        // ClassCastException.
        hostListener = (EnterpriseEventHostListener) host;
    }

    public static void clearHost(Activity refer) {
        // Clears only when the given activity is still the stored host, so an older activity's
        // teardown cannot wipe a newer host; current is left set either way.
        if (EnterpriseEventHostFragment.host == refer) {
            hostListener = null;
            EnterpriseEventHostFragment.host = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            registerCurrent();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        registerCurrent();
    }

    private void registerCurrent() {
        if (current != this) {
            EnterpriseEventHostFragment.current = this;
        }
    }

    public interface EnterpriseEventHostListener {
    }

}
