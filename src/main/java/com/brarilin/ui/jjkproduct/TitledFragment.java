/*
 * A base fragment that keeps static state shared by every instance: the host activity, the current
 * fragment and the title callback. attach must be called with an activity that implements
 * TitleCallback before titles reach anyone, and detach clears that state only for the same
 * activity. A fragment becomes current when it is attached, resumed or unhidden, and unhiding also
 * pushes its title. goBackIfPossible lets code that has no fragment reference send a back press
 * through the current fragment while it is active.
 */
package com.brarilin.ui.jjkproduct;

import android.app.Activity;

import com.brarilin.ui.BaseFragment;

public abstract class TitledFragment extends BaseFragment {

    /**
     * Being static, this reference lasts across fragments until detach is called with the same
     * activity.
     */
    private static Activity hostActivity;

    private static TitledFragment currentFragment;

    private static TitleCallback titleCallback;

    private String title;

    public String className = getClass().getName();

    public interface TitleCallback {
        void onTitleChanged(String title);
    }

    public static void attach(Activity activity) {
        hostActivity = activity;
        // Throws ClassCastException if the activity does not implement TitleCallback.
        titleCallback = (TitleCallback) activity;
    }

    public static void detach(Activity activity) {
        // The identity check stops a late detach from an older activity from clearing a newer
        // activity's registration.
        if (hostActivity == activity) {
            titleCallback = null;
            hostActivity = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            makeCurrent();
            notifyTitle();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        makeCurrent();
    }

    @Override
    public void onResume(){
        super.onResume();
        makeCurrent();
    }

    @Override
    public void onDestroy() {
        // Cleared only if this fragment is still current, so destroying a background fragment
        // leaves the current one in place.
        if (currentFragment == this) {
            currentFragment = null;
        }
        super.onDestroy();
    }

    private void makeCurrent() {
        if (currentFragment != this) {
            currentFragment = this;
        }
    }

    public void goBack() {
        getActivity().onBackPressed();
    }

    public static void goBackIfPossible() {
        if (currentFragment != null && currentFragment.isActive()) {
            currentFragment.goBack();
        }
    }

    private void notifyTitle() {
        if (titleCallback != null) {
            titleCallback.onTitleChanged(getTitle());
        }
    }

    @Override
    public boolean isActive() {
        // Active means added to an activity, not detached and not being removed.
        return !isDetached() && isAdded() && !isRemoving();
    }

    protected void setTitle(int titleResId) {
        if (titleCallback != null) {
            // The title is stored only while a callback is registered. Called before attach, the
            // value is dropped, so a later unhide would still report the old title.
            title = getResources().getString(titleResId);
            titleCallback.onTitleChanged(title);
        }
    }

    protected String getTitle() {
        return title;
    }

}
