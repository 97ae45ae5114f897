/*
 * Completion screen of the gene-binding flow, showing the express name and a tappable phone
 * number. newInstance stores a GeneticExpressEntity in the arguments. onCreateView reads it back,
 * hides the host's guide when the host is a BindGeneIVDActivity, binds the views and fills them
 * through markCurrent. Tapping the number dials it, and tapping guide_finish closes the host
 * activity; each click is reported to the analytics aspect from a finally block.
 */
package com.brarilin.ui.bindgeneivd;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.brarilin.R;
import com.brarilin.entity.GeneticExpressEntity;
import com.brarilin.middleware.utils.FormatUtils;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

public class BindGeneCompletedFg extends BaseBindGeneFragment {

	/**
	 * Built once in the static initializer; dialExpress and close each use their own part to
	 * create a join point per click.
	 */
	private static JoinPoint.StaticPart dialExpressStaticPart = null;
	private static JoinPoint.StaticPart closeStaticPart = null;

	@Bind(R.id.dial_layout)
	ViewGroup dialLayout;// 拨号区域

	@Bind(R.id.express_name)
	TextView expressName;

	@Bind(R.id.express_phonenumber)
	TextView expressPhonenumber;

	/** 快递信息*/
	private GeneticExpressEntity entity = null;

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory joinPointFactory = new Factory("BindGeneCompletedFg.java", BindGeneCompletedFg.class);
		dialExpressStaticPart = joinPointFactory.makeSJP("method-execution",
				joinPointFactory.makeMethodSig("1", "dialExpress", "com.brarilin.ui.bindgeneivd.BindGeneCompletedFg", "", "", "", "void"), 78);
		closeStaticPart = joinPointFactory.makeSJP("method-execution",
				joinPointFactory.makeMethodSig("1", "close", "com.brarilin.ui.bindgeneivd.BindGeneCompletedFg", "", "", "", "void"), 83);
	}

	/**
	 * Create the fragment through this method: onCreateView calls getArguments() without a null
	 * check, and markCurrent reads the entity stored here.
	 */
	public static BindGeneCompletedFg newInstance(GeneticExpressEntity entity) {
		BindGeneCompletedFg bindGeneUpdateFg = new BindGeneCompletedFg();
		Bundle args = new Bundle();
		args.putSerializable("KEY_EXPRESS_ENTITY", entity);
		bindGeneUpdateFg.setArguments(args);
		return bindGeneUpdateFg;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		//数据
		if (getArguments().getSerializable("KEY_EXPRESS_ENTITY") != null) {
			entity = (GeneticExpressEntity) getArguments().getSerializable(
					"KEY_EXPRESS_ENTITY");
		}

		//取消引导
		if (getActivity() instanceof BindGeneIVDActivity) {
			((BindGeneIVDActivity) getActivity()).hideGuide();
		}

		View contentView = inflater.inflate(R.layout.gene_bind_completed_layout, container,
				false);
		ButterKnife.bind(this, contentView);
		geneIdEntity = BindGeneIVDActivity.bindInfo;
		
		// 显示快递信息
		markCurrent();
		
		return contentView;
	}

	/**
	 * 显示快递名称和电话, id 为 "1000" 时隐藏拨号区域
	 */
	private void markCurrent (){
		
		// setFlags replaces every paint flag with the underline flag, so anti-aliasing must be
		// switched back on afterwards; swapping these two lines would lose it.
		expressPhonenumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		expressPhonenumber.getPaint().setAntiAlias(true);// 抗锯齿

		expressName.setText(entity.getZhName());
		expressPhonenumber.setText(entity.getPhoneNumber());
		if("1000".equals(entity.getId())){
			// INVISIBLE, unlike GONE, keeps the dial area's space in the layout.
			dialLayout.setVisibility(View.INVISIBLE);
		}else{
			// Every other id, null included, shows the dial area, because equals is called on the
			// literal.
			dialLayout.setVisibility(View.VISIBLE);
		}
	}

	@OnClick(R.id.express_phonenumber)
	public void dialExpress() {
		try {
			JoinPoint joinPoint = Factory.makeJP(dialExpressStaticPart, this, this);
			try {
				// Dials whatever text the phone view shows, which markCurrent set from
				// entity.getPhoneNumber().
				FormatUtils.dialPhone(getActivity(), expressPhonenumber.getText().toString());
			} finally {
				ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@OnClick(R.id.guide_finish)
	public void close() {
		try {
			JoinPoint joinPoint = Factory.makeJP(closeStaticPart, this, this);
			try {
				// Finishes the whole host activity, not just this fragment.
				getActivity().finish();
			} finally {
				ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
			}
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls the bound view fields once the view is gone, so the fragment keeps no references
		// to destroyed views.
		ButterKnife.unbind(this);
	}

	// 不声明地原样抛出异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}

}
