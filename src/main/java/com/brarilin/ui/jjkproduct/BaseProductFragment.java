/*
 * Base for product-screen fragments that report title, loading, empty and error state to one host
 * activity through static fields shared by every instance. The host calls bindActivity, which
 * requires it to implement FragmentCallback, and calls unbindActivity when it goes away. Until the
 * host binds, each setter does nothing beyond storing the title. Lifecycle hooks record the most
 * recently attached, resumed or shown fragment, so static code can reach it through getCurrent.
 */
package com.brarilin.ui.jjkproduct;

import android.app.Activity;

public abstract class BaseProductFragment extends android.support.v4.app.Fragment {
    public String className;

    public BaseProductFragment() {
        super();
        className = getClass().getName();
    }

    public static interface FragmentCallback {
        void onTitleChanged(String title);

        void onLoadingChanged(boolean isLoading);

        void onEmptyChanged(boolean isEmpty);

        void onErrorChanged(boolean hasError);
    }

    private String title;

    private static  Activity attachedActivity = null;
    private static FragmentCallback callback = null;

    /**
     * Replaces any previously bound host, and the cast throws ClassCastException if the activity
     * does not implement FragmentCallback.
     */
    public static void bindActivity(Activity activity) {
        attachedActivity = activity;
        callback = (FragmentCallback) activity;
    }

    /**
     * Clears only when the same activity is still bound, so a late unbind from an old host cannot
     * drop a newer host's binding.
     */
    public static void unbindActivity(Activity activity) {
        if (attachedActivity == activity) {
            callback = null;
            attachedActivity = null;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment makes it current again and re-sends its stored title to the
        // host.
        if (!hidden) {
            markCurrent();

            pushTitle();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        markCurrent();
    }

    @Override
    public void onResume() {
        super.onResume();
        markCurrent();
    }


    private void markCurrent() {
        if (currentFragment != this) {
            currentFragment = this;
        }
    }

    public static BaseProductFragment getCurrent() {
        return currentFragment;
    }

    public void goBack() {
        getActivity().onBackPressed();
    }

    public static void goBackIfAttached() {
        // Goes back only while the current fragment is added and is neither detached nor being
        // removed, since goBack needs a live getActivity().
        if (currentFragment != null && currentFragment.isActive()) {
            currentFragment.goBack();
        }
    }

    private void pushTitle() {
        if (callback != null) {
            callback.onTitleChanged(getTitle());
        }
    }

    public boolean isActive() {
        if (isDetached() || !isAdded() || isRemoving()) {
            return  false;
        }

        return true;
    }

    protected void setTitle(String title) {
        this.title = title;
        if (callback != null) {
            callback.onTitleChanged(title);
        }
    }

    /**
     * The resource lookup and the change to the stored title happen only when a callback is bound.
     */
    protected void setTitleResId(int resId) {
        if (callback != null) {
            title = getResources().getString(resId);
            callback.onTitleChanged(title);
        }
    }

    protected String getTitle() {
        return title;
    }

    protected void setLoading(boolean isLoading) {
        if (callback != null) {
            callback.onLoadingChanged(isLoading);
        }
    }

    protected void setEmpty(boolean isEmpty) {
        if (callback != null) {
            callback.onEmptyChanged(isEmpty);
        }
    }

    protected void setError(boolean hasError) {
        if (callback != null) {
            callback.onErrorChanged(hasError);
        }
    }

    private static BaseProductFragment currentFragment = null;
}
