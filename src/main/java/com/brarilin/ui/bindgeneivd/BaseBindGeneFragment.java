/*
 * Base for the bind screens, with static fields that hold the host activity, its change listener,
 * the shared entity and the current fragment, so every subclass sees one state. A host must call
 * attachHost before switchTo can act, and detachHost when it goes away. Attach, resume and
 * becoming visible each make a fragment current, and onDestroy clears currentFragment.
 */
package com.brarilin.ui.bindgeneivd;

import android.app.Activity;

import com.brarilin.entity.GeneIDEntity;
import com.brarilin.ui.BaseFragment;

public abstract class BaseBindGeneFragment extends BaseFragment {
    public static GeneIDEntity geneIdEntity;
    private static Activity hostActivity;
    private static BaseBindGeneFragment currentFragment;
    public  String                  className = this.getClass().getName();
    private static BaseBindGeneFragment.OnFragmentChangeListener fragmentListener;

    public BaseBindGeneFragment() {
    }

    /**
     * The host must implement OnFragmentChangeListener, or the cast throws ClassCastException.
     */
    public static void attachHost(Activity hostActivity) {
        BaseBindGeneFragment.hostActivity = hostActivity;
        BaseBindGeneFragment.fragmentListener = (BaseBindGeneFragment.OnFragmentChangeListener) hostActivity;
    }

    public static void detachHost(Activity hostActivity) {
        // Only the activity that is attached clears the fields, so a late detach from an old host
        // leaves a newer host in place.
        if (BaseBindGeneFragment.hostActivity == hostActivity) {
            BaseBindGeneFragment.fragmentListener = null;
            BaseBindGeneFragment.hostActivity = null;
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.markCurrent();
            this.notifyListener();
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.markCurrent();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.markCurrent();
    }

    @Override
    public void onDestroy() {
        // Cleared even when another fragment has since become current.
        currentFragment = null;
        super.onDestroy();
    }

    private void markCurrent() {
        if (currentFragment != this) {
            currentFragment  = this;
        }
    }

    private void notifyListener() {
        if (fragmentListener != null) {
        }

    }

    @Override
    public boolean isActive() {
        // True only while the fragment is added, not detached and not being removed.
        return !this.isDetached() && this.isAdded() && !this.isRemoving();
    }

    public void switchTo(BaseBindGeneFragment fragment) {
        // Nothing happens before attachHost, after detachHost, or while this fragment is leaving.
        if (fragmentListener != null && this.isActive()) {
            fragmentListener.switchFragment(this, fragment);
        }

    }

    public interface OnFragmentChangeListener {
        void switchFragment(BaseBindGeneFragment from, BaseBindGeneFragment to);
    }
}
