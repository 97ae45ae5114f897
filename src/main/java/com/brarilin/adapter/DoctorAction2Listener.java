package com.brarilin.adapter;

import android.view.View;

import com.brarilin.entity.DoctorListItem;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

/**
 * Forwards a click on a doctor list row to openDoctorDetail with that row's item, and reports each
 * click through ViewOnClickListenerAspectj.
 */
class DoctorAction2Listener implements View.OnClickListener {
	private static b.b.a.a_2.a_3 clickStaticPart = null;
	final DoctorListAdapter.ViewHolder outer;
	final DoctorListItem item;

	static {
		preClinit();
	}

	// 点击埋点所需的切入点信息
	private static void preClinit() {
		// The click-site description is built once, when the class is loaded.
		b.b.b.b.b_2 factory = new b.b.b.b.b_2("DoctorListAdapter.java", DoctorAction2Listener.class);
		clickStaticPart = factory.a("method-execution",
				factory.a("1", "onClick", "com.brarilin.adapter.DoctorListAdapter$ViewHold$2", "android.view.View", "v", "",
				"void"), 109);
	}

	DoctorAction2Listener(DoctorListAdapter.ViewHolder holder, DoctorListItem doctorListItem) {
		outer = holder;
		item = doctorListItem;
	}

	@Override public void onClick(View v) {
		try {
			b.b.a.a_2 joinPoint = b.b.b.b.b_2.a(clickStaticPart, this, this, v);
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
	 * The generic cast lets any Throwable, checked ones included, leave onClick unwrapped; the
	 * return type only allows "throw sneakyThrow(...)".
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
