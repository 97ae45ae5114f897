package com.brarilin.ui.coupon;

import android.app.Activity;

import com.brarilin.ui.BaseFragment;

public class CouponFragment extends BaseFragment {
	/**
	 * Listener of the activity that was registered through {@link #attach(Activity)}.
	 */
	private static CouponListener listener;
	/**
	 * Static, so it is shared by all instances and holds the fragment most recently attached or
	 * shown again.
	 */
	private static CouponFragment current;
	private static Activity attachedActivity;
	
	// the hosting activity registers itself here and must implement CouponListener
	public static void attach(Activity act) {
		attachedActivity = act;
		// The cast throws ClassCastException if the activity does not implement CouponListener,
		// and by then attachedActivity has already been set.
		listener = (CouponListener)act;
	}
	
	public static void detach(Activity act) {
		// Only the activity that attached can clear the listener, so a late detach from an older
		// activity leaves a newer registration in place.
		if (attachedActivity == act) {
			listener = null;
			attachedActivity = null;
		}
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden)
			markCurrent();
	}
	
	@Override
	public void onAttach(Activity act){
		super.onAttach(act);
		markCurrent();
	}
	
	private void markCurrent() {
		if (current != this)
			current = this;
	}
	
	/**
	 * Implemented by the hosting activity to receive selection and message callbacks.
	 *
	 */
	public static interface CouponListener {
		public void onSelect(CouponFragment fragment, CouponFragment lastView);
		public void onMessage(String message);
	}
	
	public void chooseCoupon(CouponFragment lastView) {
		// Nothing is sent while no activity is attached.
		if (listener != null  && isActive()) {
			listener.onSelect(this, lastView);
		}
	}
	
	protected void showMessage(int resid) {
		if (listener != null) {
			listener.onMessage(getResources().getString(resid));
		}
	}
}
