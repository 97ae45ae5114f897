/*
 * Handles clicks on one doctor list row for one item. The class initializer builds the static join
 * point once. Each click wraps that join point with the clicked view and calls the adapter.
 * Reporting runs in a finally block, so it happens even when the adapter call throws.
 */
package com.brarilin.adapter;

import android.view.View;

import com.brarilin.entity.DoctorListItem;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Forwards a click on a doctor list row to openDoctorDetail with that row's item, and reports each
 * click through ViewOnClickListenerAspectj.
 */
class DoctorAction2Listener implements View.OnClickListener {
	/**
	 * Set once by preClinit during class initialization and shared by every instance.
	 */
	private static JoinPoint.StaticPart clickStaticPart = null;
	final DoctorListAdapter.ViewHolder outer;
	final DoctorListItem item;

	static {
		preClinit();
	}

	// 点击埋点所需的切入点信息
	private static void preClinit() {
		Factory factory = new Factory("DoctorListAdapter.java", DoctorAction2Listener.class);
		clickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.brarilin.adapter.DoctorListAdapter$ViewHold$2", "android.view.View", "v", "",
				"void"), 109);
	}

	DoctorAction2Listener(DoctorListAdapter.ViewHolder holder, DoctorListItem doctorListItem) {
		outer = holder;
		item = doctorListItem;
	}

	@Override public void onClick(View v) {
		try {
			// The join point records this listener as both caller and target, with the clicked
			// view as its argument.
			JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
			try {
				outer.adapter.openDoctorDetail(item);
			} finally {
				ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Rethrows any Throwable unwrapped; the unchecked generic cast lets checked exceptions leave
	 * onClick, which declares none.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
