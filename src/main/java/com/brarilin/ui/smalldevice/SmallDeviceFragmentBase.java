/*
 * Shared base for the small-device fragments. It keeps process-wide static links to the hosting
 * activity, that activity seen as a FragmentHost, and the fragment that attached or was shown most
 * recently. The host must call bindActivity before fragments use switchTo or setTitle, and those
 * calls do nothing while the host link is null. goBackIfActive lets the activity send its back
 * button to whichever fragment registered last.
 */
package com.brarilin.ui.smalldevice;

import android.app.Activity;

import com.brarilin.ui.BaseFragment;

public abstract class SmallDeviceFragmentBase extends BaseFragment {

	private static Activity boundActivity;

	private static SmallDeviceFragmentBase currentFragment;

    private static SmallDeviceFragmentBase.FragmentHost fragmentHost;

	@Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.registerCurrent();
            this.refreshView();
        }
    }

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.registerCurrent();
	}

	public static void bindActivity(Activity activity) {
		boundActivity = activity;
        // The cast throws ClassCastException if the activity does not implement FragmentHost.
        fragmentHost = (SmallDeviceFragmentBase.FragmentHost)activity;
	}

	public static void unbindActivity(Activity activity) {
		// Only the activity that bound last can clear the links, so a late destroy of an older
		// instance does not drop a newer binding.
		if(boundActivity == activity) {
			boundActivity = null;
            fragmentHost = null;
		}
	}

	private void registerCurrent() {
		if (currentFragment != this) {
            currentFragment = this;
		}
	}

	public void goBack() {
		this.getActivity().onBackPressed();
	}

	public static void goBackIfActive() {
		if (currentFragment != null && currentFragment.isActive()) {
			currentFragment.goBack();
		}
	}

	private void refreshView() {
		if (fragmentHost != null){
        }
	}

    @Override
    public boolean isActive() {
        return !this.isDetached() && this.isAdded() && !this.isRemoving();
    }

    public void switchTo(SmallDeviceFragmentBase fragment) {
        if (fragmentHost != null && this.isActive()) {
            fragmentHost.switchFragment(this, fragment);
        }
    }

    protected void setTitle(String title) {
        if(fragmentHost != null) {
            fragmentHost.setTitle(title);
        }
    }

    public interface FragmentHost {

        void switchFragment(SmallDeviceFragmentBase lastFragment, SmallDeviceFragmentBase currentFragment);

        void setTitle(String title);
    }

}
