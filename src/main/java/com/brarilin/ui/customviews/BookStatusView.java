/*
 * Status panel for a booking. setType picks an icon, a title string and the optional sections for
 * a numeric status code. The child views come from the generated binder, so they must be bound
 * before setType runs. The two click handlers each build an AspectJ join point from a descriptor
 * prepared once when the class loads, then pass it to the analytics aspect.
 */
package com.brarilin.ui.customviews;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brarilin.R;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BookStatusView extends FrameLayout {
	/**
	 * Static join point descriptors, one per click handler. They are filled once by the static
	 * initializer below, before any instance exists.
	 */
	private static JoinPoint.StaticPart introClickPart = null;
	private static JoinPoint.StaticPart rebookPart = null;

	@Bind(R.id.status_iv) ImageView statusIv;
	@Bind(R.id.status_tv) TextView statusTv;
	@Bind(R.id.status_intro_tv) TextView statusIntroTv;
	@Bind(R.id.failed_ll) LinearLayout failedLl;
	@Bind(R.id.checkup_intro_ll) LinearLayout checkupIntroLl;
	
	private Context context;

	static {
		initStaticParts();
	}

	// join point descriptions of the click handlers, used by the analytics aspect
	private static void initStaticParts() {
		// The factory records the source file name and declaring class. Each descriptor built from
		// it carries these along with the method signature.
		Factory factory = new Factory("BookStatusView.java", BookStatusView.class);
		introClickPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onINtroClick", "com.brarilin.ui.customviews.BookStatusView", "", "", "", "void"), 123);
		rebookPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "rebook", "com.brarilin.ui.customviews.BookStatusView", "", "", "", "void"), 129);
	}
	
	protected BookStatusView() {
		super(null);
	}

	public void setType(int type) {
		applyStatus(type);
	}
	
	/**
	 * All three optional sections are hidden first, so a status shown earlier cannot leave one
	 * visible. Code 2 shows the failed icon, the intro text and the failed section. Code 3 shows
	 * the success icon with the checkup intro section. Any code outside 0 to 3 leaves the icon and
	 * title as they were, with every section hidden.
	 */
	private void applyStatus(int type){
		failedLl.setVisibility(View.GONE);
		statusIntroTv.setVisibility(View.GONE);
		checkupIntroLl.setVisibility(View.GONE);
		switch (type){
		case 0:
			statusIv.setImageResource(R.drawable.book_being_icon);
			statusTv.setText(context.getResources().getString(R.string.book_being));
			break;
		case 1:
			statusIv.setImageResource(R.drawable.book_success_icon);
			statusTv.setText(context.getResources().getString(R.string.book_success));
			break;
		case 2:
			statusIv.setImageResource(R.drawable.book_failed_icon);
			statusIntroTv.setVisibility(View.VISIBLE);
			statusTv.setText(context.getResources().getString(R.string.book_failed));
			failedLl.setVisibility(View.VISIBLE);
			break;
		case 3:
			statusIv.setImageResource(R.drawable.book_success_icon);
			checkupIntroLl.setVisibility(View.VISIBLE);
			statusTv.setText(context.getResources().getString(R.string.congratulate_buy_success));
			break;
			default:
				break;
		}
	}

	/**
	 * Called through the binder's listener on tv_checkup_intro. It builds a join point with this
	 * view as both the executing object and the target, then hands it to the aspect's ButterKnife
	 * click advice.
	 */
	@OnClick(R.id.tv_checkup_intro) public void onINtroClick(){
		try {
			JoinPoint joinPoint = Factory.makeJP(introClickPart, this, this);
			ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
		} catch (Throwable thrown) {
			// sneakyThrow never returns. Throwing its result lets a checked throwable from the
			// advice escape without a throws clause.
			throw sneakyThrow(thrown);
		}
	}
	
	/**
	 * Same path as onINtroClick, but it uses the rebook descriptor and is wired to rebook_tv.
	 */
	@OnClick(R.id.rebook_tv) public void rebook(){
		try {
			JoinPoint joinPoint = Factory.makeJP(rebookPart, this, this);
			ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to a type variable is erased, so nothing is checked at runtime and the original
		// throwable propagates unchanged.
		throw (T) thrown;
	}
}
