/*
 * Dialog helpers built on support-library FragmentManager transactions, keyed by fragment tag.
 */
package com.brarilin.middleware.utils;

public class DialogUtils {
    public static int getDialogWidth() {
        // 90% of the shorter screen side, so the width is the same in either orientation; for
        // example, 1080x1920 gives 972.
        return (int) (Math.min(DeviceUtils.getScreenWidth(),
                DeviceUtils.getScreenHeight()) * 0.9f);
    }

    public static void showDialog(android.support.v4.app.FragmentManager fm, android.support.v4.app.DialogFragment dialog,
            String tag) {
        android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
        android.support.v4.app.Fragment prev = fm
                .findFragmentByTag(tag);
        // An existing fragment with the same tag is removed in the same transaction that shows the
        // new dialog, leaving one dialog per tag.
        if (prev != null) {
            ft.remove(prev);
        }

        dialog.show(ft, tag);
    }

    public static void dismissDialog(android.support.v4.app.FragmentManager fm, String tag) {
        if (fm != null) {
            android.support.v4.app.FragmentTransaction ft = fm.beginTransaction();
            android.support.v4.app.Fragment prev = fm
                    .findFragmentByTag(tag);
            if (prev != null) {
                ft.remove(prev);
            }
            // A plain commit, which throws if called after the host has saved its state; a null
            // manager makes the method a no-op.
            ft.commit();
        }
    }

}
