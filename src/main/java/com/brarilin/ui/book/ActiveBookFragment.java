package com.brarilin.ui.book;

import android.app.Activity;

import com.brarilin.ui.BaseFragment;

/**
 * Base fragment that keeps track of the bound host activity and of the
 * currently active fragment instance.
 */
public class ActiveBookFragment extends BaseFragment {

    /** The activity we're tied to. */
    private static Activity currentActivity;
    /** The fragment that was most recently attached or shown. */
    private static ActiveBookFragment currentFragment;

    private static BookFragmentHost host;

    /**
     * Binds the given activity, which has to implement {@link BookFragmentHost}.
     * @param activity the activity to bind
     */
    public static void bindActivity(Activity activity) {
        // The cast runs after the field is set, so an activity not implementing BookFragmentHost
        // throws but stays stored.
        currentActivity = activity;
        host = (BookFragmentHost)activity;
    }

    /**
     * Companion method for {@link #bindActivity(android.app.Activity)}; clears
     * the binding if the given activity is the bound one.
     * @param activity the activity to unbind
     */
    public static void unbindActivity(Activity activity) {
        // Identity check: an older activity unbinding late cannot clear a newer binding.
        if (currentActivity == activity) {
            host = null;
            currentActivity = null;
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

    /**
     * Designate this fragment as the current one.
     */
    private void setAsCurrent() {
        // Static and shared by every instance: whichever fragment last attached or became visible
        // wins.
        if (currentFragment != this) {
            currentFragment = this;
        }
    }

    public interface BookFragmentHost {

    }
}
