/*
 * Fragment for the step numbered stepIndex (3) of the gene-binding flow. It shows a pager of
 * sample images with a caption per page and a next-step button. onCreateView binds the views and
 * records this step in the static bindStep and bindInfo of BindGeneIVDActivity. It then updates
 * the step indicator in the parent layout and fills the pager from ServiceConfigCache. The button
 * is enabled when bindStep is already past this step, when there is at most one image, or when the
 * last page is selected; goToNext then opens BindGeneExpressFg.
 */
package com.brarilin.ui.bindgeneivd;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.brarilin.adapter.BannerPagerAdapter;
import com.brarilin.entity.ServiceConfigItemEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.EmptyNetCallback;
import com.brarilin.middleware.utils.AnalyticsUtils;
import com.brarilin.middleware.utils.ServiceConfigCache;
import com.brarilin.ui.customviews.ImageIndexLayout;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import java.util.ArrayList;
import java.util.List;

/**
 * 采样流程
 */
public class BindGeneCollectGuideFg extends BaseBindGeneFragment {

	/**
	 * Built once in the static initializer; goToNext uses it to create a join point for each
	 * click.
	 */
	private static JoinPoint.StaticPart goToNextStaticPart = null;

	@Bind(R.id.genes_guide_pager)
	ViewPager guidePager;// 头部滚动通告栏
	@Bind(R.id.genes_guide_tips)
	TextView guideTips;// 说明文字

	@Bind(R.id.image_index_layout)
	ImageIndexLayout imageIndexLayout;

	// 下一步
	@Bind(R.id.guide_nextstep)
	TextView nextStepTv;

	// 上部图片
	private List<BannerPagerAdapter.BannerItem> serviceItems = new ArrayList<BannerPagerAdapter.BannerItem>();

	/**
	 * This position is compared with the shared BindGeneIVDActivity.bindStep to tell whether this
	 * step has already been passed.
	 */
	public static int stepIndex = 3;// 流程顺序

	static {
		initJoinPoints();
	}

	private static void initJoinPoints() {
		Factory joinPointFactory = new Factory("BindGeneCollectGuideFg.java", BindGeneCollectGuideFg.class);
		goToNextStaticPart = joinPointFactory.makeSJP("method-execution",
				joinPointFactory.makeMethodSig("1", "goToNext", "com.brarilin.ui.bindgeneivd.BindGeneCollectGuideFg", "", "", "", "void"), 130);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle paramBundle) {
		View contentView = inflater.inflate(R.layout.genetic_collectguide_layout, container,
				false);
		ButterKnife.bind(this, contentView);
		
		//标记
		markCurrent();

		// container must be non-null, and its parent must hold a BindGuideStepView with id
		// gene_guide; otherwise this lookup and the call on it fail.
		updateGuideStep(container);
		// 默认不许下一步
		nextStepTv.setEnabled(false);
		// markCurrent has already raised bindStep to at least stepIndex, so only a value above
		// stepIndex enables the button up front.
		if (BindGeneIVDActivity.bindStep > stepIndex) {
			nextStepTv.setEnabled(true);
		}

		// 获取顶部滚动图片
		List<ServiceConfigItemEntity> list = ServiceConfigCache.getInstance()
				.getGensSample();
		// With no config items, serviceItems stays empty and the pager has no pages. The button
		// then stays disabled unless bindStep already exceeds stepIndex.
		if (list != null && list.size() > 0) {
			
			for (ServiceConfigItemEntity item : list) {
				BannerPagerAdapter.BannerItem bannerItem = new BannerPagerAdapter.BannerItem();
				bannerItem.imageUrl = item.getServiceUrl();
				bannerItem.linkUrl = item.getServiceDesc();//这里复用了数据结构的linkUrl作为描述
				serviceItems.add(bannerItem);
			}
			imageIndexLayout.setTotalCount(serviceItems.size());
			
			// A single image is already the last page, so the button is enabled at once. With four
			// images, it waits until onPageSelected reports index 3.
			if(serviceItems.size()<=1){
				nextStepTv.setEnabled(true);
			}

		}

		guidePager.setAdapter(new BannerPagerAdapter(getActivity(),
				serviceItems));
		// Keeps up to three pages on each side of the current one alive, so nearby images are not
		// rebuilt on every swipe.
		guidePager.setOffscreenPageLimit(3);
		guidePager.setPageMargin(getResources().getDimensionPixelSize(
				R.dimen.gap_divider_width));
		guidePager.setOnPageChangeListener(new GuidePageChangeListener());
		// 2 is View.OVER_SCROLL_NEVER, which turns off the over-scroll effect.
		guidePager.setOverScrollMode(2);

		// Index 0 matches the pager's first page; later changes come from GuidePageChangeListener.
		imageIndexLayout.setCurrentIndex(0);

		// 更换指示翻页时的文字
		if (serviceItems.size() > 0) {
			guideTips.setText(serviceItems.get(0).linkUrl);
		}
		
		((ViewGroup)guidePager.getParent()).setOnTouchListener(new GuidePagerTouchListener(this));

		return contentView;
	}

	/**
	 * 记录已到达的流程, 并同步当前绑定信息
	 */
	private void markCurrent (){
		// This never lowers bindStep: with bindStep 5, coming back here leaves it at 5, and with 2
		// it becomes 3.
		if (BindGeneIVDActivity.bindStep < stepIndex) {
			BindGeneIVDActivity.bindStep = stepIndex;
		}

		// Copied from the shared bindInfo so that goToNext can send its id.
		geneIdEntity = BindGeneIVDActivity.bindInfo;
	}
	
	/**
	 * 更新父页面中的流程指示
	 * @param container
	 */
	private void updateGuideStep(View container) {
		View parentView = (View) container.getParent();
		BindGuideStepView stepView = (BindGuideStepView) parentView
				.findViewById(R.id.gene_guide);
		stepView.setCurrentStep(stepIndex, BindGeneIVDActivity.bindStep);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		ButterKnife.unbind(this);
	}

	// / 翻页监听器
	private class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {

		}

		/**
		 * item indexes serviceItems directly, because the adapter was built over the same list.
		 */
		@Override
		public void onPageSelected(int item) {
			// 更换指示翻页时的文字
			String guideText = serviceItems.get(item).linkUrl;
			guideTips.setText(guideText);

			imageIndexLayout.setCurrentIndex(item);
			// Nothing disables the button again, so swiping back from the last page keeps it
			// enabled.
			if(item==serviceItems.size()-1){
				nextStepTv.setEnabled(true);
			}
		}
	}


	@OnClick(R.id.guide_nextstep)
	public void goToNext() {
		try {
			// The join point is made before the body runs, so the finally block can report the
			// click even if switching fragments or the request throws.
			JoinPoint joinPoint = Factory.makeJP(goToNextStaticPart, this, this);
			try {
				AnalyticsUtils.onEventKeyValue(getActivity(), "binding_gene_step4",
						"state", "success");
				switchTo(new BindGeneExpressFg());// 下一步
				// Because markCurrent raised bindStep to at least stepIndex, the request is sent
				// only if bindStep still equals stepIndex at this point.
				if (BindGeneIVDActivity.bindStep <= stepIndex) {
					ApiSender.getInstance().markGensCancelled(geneIdEntity.getId(), new EmptyNetCallback());//标记
				}
			} finally {
				ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
			}
		} catch (Throwable throwable) {
			// Rethrows any Throwable unchanged; the erased generic cast in sneakyThrow lets
			// checked exceptions pass without a throws clause.
			throw sneakyThrow(throwable);
		}
	}

	// 不声明地原样抛出异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
		throw (T) throwable;
	}
}
