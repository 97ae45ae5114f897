/*
 * Fetches health-check recommendation data for the logged-in user and renders it on one screen.
 * loadData hides the scroll root, shows a loading dialog and sends an async request; bindData then
 * fills the summary texts, a bar list of top disease risks, a multi-line trend chart with a
 * colored legend, and a list of recommended products. The risk rows and trend lines take their
 * colors by index from riskColors and trendColors, and the length of each array caps how many rows
 * or lines are drawn. The two adapters use the LayoutInflater stored in onCreateView.
 */
package com.brarilin.ui.medicalrecord;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.CheckupDiseaseEntity;
import com.brarilin.entity.CheckupDiseaseTrendEntity;
import com.brarilin.entity.LoginEntity;
import com.brarilin.entity.RecommendDataEntity;
import com.brarilin.entity.RecommendProductEntity;
import com.brarilin.entity.ReqRecommendData;
import com.brarilin.entity.ShopCartWrapEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.middleware.widgets.AnnualChartViewEx;
import com.brarilin.middleware.widgets.AnnualLineChartViewEx;
import com.brarilin.middleware.widgets.ChartAxis;
import com.brarilin.middleware.widgets.FixedHighListView;
import com.brarilin.middleware.widgets.flowlayout.FlowLayout;
import com.brarilin.middleware.widgets.flowlayout.TagAdapter;
import com.brarilin.middleware.widgets.flowlayout.TagFlowLayout;
import com.brarilin.ui.BaseFragment;
import com.brarilin.ui.customviews.RecommendTopRiskItemView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HealthDataResultFragment extends BaseFragment {
	
	/**
	 * Border spacing of the trend chart in dp, converted to pixels in drawChart. It is public and
	 * static, so a change affects every chart drawn afterwards.
	 */
	public static int strokeWidthDp = 1 ;
	@Bind(R.id.linechart)	AnnualLineChartViewEx linechart;
	@Bind(R.id.ll_top_risk)	LinearLayout llTopRisk;
	@Bind(R.id.tv_top_title) TextView tvTopTitle;
	@Bind(R.id.sv_root) ViewGroup svRoot;
	@Bind(R.id.lv_recommend_sale) FixedHighListView lvRecommendSale;
	@Bind(R.id.tv_recommend_data1) TextView tvRecommendData1;
	@Bind(R.id.tv_recommend_data2) TextView tvRecommendData2;
	@Bind(R.id.tv_recommend_data3) TextView tvRecommendData3;
	@Bind(R.id.tag_flow_layout) TagFlowLayout tagFlowLayout;
	@Bind(R.id.ll_sale) ViewGroup llSale;
	@Bind(R.id.rl_trend) RelativeLayout rlTrend;
	/**
	 * Data rendered by bindData. While it is null, bindData does nothing and the root stays
	 * invisible.
	 */
	RecommendDataEntity recommendData;
	/**
	 * The same list instance is given to ProductAdapter, so products added here show once the
	 * adapter is notified. It is cleared on every bind so repeated binds do not duplicate rows.
	 */
	ArrayList<ShopCartWrapEntity> cartItems=new ArrayList<>();
	private ProductAdapter productAdapter;
	private LayoutInflater inflater;
	private Paint gridPaint;
	private Paint textPaint;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.fragment_health_result,container,false);
		ButterKnife.bind(this,view);
		// Stored for ProductAdapter and TrendTagAdapter, which inflate views later. It is set
		// before loadData so it exists by the time results are bound.
		this.inflater=LayoutInflater.from(getActivity());
		loadData();
		return view;
	}

	/**
	 * Builds the request from the logged-in user's name, sex, marital status and birthday, with
	 * empty user and city ids and the update flag off. It then sends the request through ApiSender
	 * with a RecommendDataCallback that holds this fragment.
	 */
	private void loadData() {
		ReqRecommendData req=new ReqRecommendData();
		LoginEntity userInfo= UserEntity.getInstance().getLoginEntity();
		req.userId = "";
		req.name = userInfo.getUserName();
		req.sex = userInfo.getSex();
		req.isMarry = userInfo.getIsMarry();
		req.birthday = userInfo.getBirthday();
		req.checkCityId = "";
		req.updateFLag = false;
		// INVISIBLE rather than GONE keeps the layout space. Only bindData makes the root visible
		// again.
		svRoot.setVisibility(View.INVISIBLE);
		AppUtils.showLoadingDialog(getActivity(), getString(R.string.jjk_dialogue_loading_str));
		ApiSender.getInstance().getUserRecommendBook(req,new RecommendDataCallback(this));
	}

	/**
	 * Substitutes response fields into HTML-formatted string resources for the header texts. It
	 * then binds the risk list, the trend chart and the product list in that order. It is not
	 * private, so other classes in this package can call it.
	 */
	final void bindData(){
		if (recommendData != null){
			svRoot.setVisibility(View.VISIBLE);
			String str1 = String.format(getString(R.string.recommend_data1), recommendData.getYears(), recommendData.getUserCount());
			tvRecommendData1.setText(Html.fromHtml(str1));
			String str2 = String.format(getString(R.string.recommend_data2), recommendData.getAgeRange(), recommendData.getSex(), recommendData.getDiseaseStr());
			tvRecommendData2.setText(Html.fromHtml(str2));
			String str3 = String.format(getString(R.string.recommend_data3));
			tvRecommendData3.setText(Html.fromHtml(str3));

			String topTitle = String.format(getString(R.string.top_recommend_title_format), recommendData.getAgeRange(), recommendData.getSex());
			tvTopTitle.setText(Html.fromHtml(topTitle));

			bindTopRisk();
			bindTrend();
			// A new adapter is created over the emptied list on each bind, replacing any previous
			// one on the list view.
			cartItems.clear();
			productAdapter = new ProductAdapter(getActivity(), cartItems);
			lvRecommendSale.setAdapter(productAdapter);
			// The sale section is shown only for a non-empty product list. Null and empty both
			// hide it.
			if(recommendData.getProductList() != null && recommendData.getProductList().size() > 0){
				llSale.setVisibility(View.VISIBLE);
				for (RecommendProductEntity re : recommendData.getProductList()){
					ShopCartWrapEntity info = ShopCartWrapEntity.convertRecommendProduct(re,2);
					info.bchecked=false;
					cartItems.add(info);
					productAdapter.notifyDataSetChanged();
				}
			}else{
				llSale.setVisibility(View.GONE);
			}



		}
	}


	/**
	 * Charts at most the first five trends, the same count as trendColors, so trendColors[i] stays
	 * in range. Each trend's points are sorted with YearComparator, and its name goes to the
	 * legend in the same order as its line.
	 */
	private void bindTrend() {
		if (recommendData.getDiseaseTrend() != null && recommendData.getDiseaseTrend().size() > 0){
			rlTrend.setVisibility(View.VISIBLE);
			initPaints();
			List<List<Float>> lines=new ArrayList<>();
			List<String>xx=new ArrayList<>();
			List<String>desc=new ArrayList<>();
			int ss=5;
			List<CheckupDiseaseTrendEntity> diseaseTrend = recommendData.getDiseaseTrend();
			int size = diseaseTrend.size();
			if( size > ss){
				size = ss;
			}
			for(int i=0;i<size;i++){
				CheckupDiseaseTrendEntity e=diseaseTrend.get(i);
				final List<CheckupDiseaseEntity> diseaseData = e.getDiseaseData();
				// Sorts in place, so the entity's own list is reordered.
				Collections.sort(diseaseData,new YearComparator(this));
				desc.add(e.getDiseaseName());
				// X labels come only from the first trend with data. Later trends are matched to
				// these labels by position, and drawChart pads or cuts each line to the label
				// count.
				if(xx.size()==0){
					for(CheckupDiseaseEntity ed: diseaseData){
						xx.add(""+ed.getYear());
					}
				}
				List<Float> ffList=new ArrayList<>();
				for (CheckupDiseaseEntity ee: diseaseData){
					if(xx.size()==0){
						xx.add(""+ee.getYear());
					}
					// Turns a fraction into a percent truncated to two decimals. For example,
					// 0.12345 becomes 1234.5, is cast to 1234, and ends as 12.34.
					float fff=(int)(ee.getPercent()*10000)/100f;
					ffList.add(fff);
				}
				lines.add(ffList);
			}
			String[] year=xx.toArray(new String[xx.size()]);
			// Passes a y range of 0 to 100 with step 20, which suits percent values.
			drawChart(linechart, year,(int)0f,(int)100f,20,lines);
			//标签图
			tagAdapter=new TrendTagAdapter(desc);
			// Legend tags follow the same order as the chart lines, so a tag's position picks the
			// same trendColors entry as its line. setEnable(false) is called on the tag layout
			// before its adapter is set.
			tagFlowLayout.setEnable(false);
			tagFlowLayout.setAdapter(tagAdapter);
		}else {
			rlTrend.setVisibility(View.GONE);
		}
	}

	private TagAdapter tagAdapter;
	/**
	 * Resets the chart, then adds one smooth data set per line. Each set spans every x label and
	 * is colored by its index in trendColors, so values may hold at most five lines. Axes, grid
	 * and the paints from initPaints are configured before show().
	 */
	private void drawChart(AnnualLineChartViewEx chart, final String xs[], int ymin, int ymax, int ydelta,List<List<Float>> values) {
		chart.reset();
		for (int i=0,len=values.size(); i<len; ++i) {
			int color = getResources().getColor(trendColors[i]);
			// Each line gets exactly one value per x label. A line with fewer points than the
			// first trend is padded with zeros, and extra points are dropped.
			float[] vs=new float[xs.length];
			List<Float> value = values.get(i);
			for(int j=0;j<vs.length && j<value.size();j++){
				vs[j]=value.get(j);
			}
			AnnualLineChartViewEx.ChartDataSet cds_temperature = new AnnualLineChartViewEx.ChartDataSet();
			cds_temperature.setValues(xs, vs);
			cds_temperature.setSmooth(true).setColor(color).setThickness(AppUtils.dpToPx(1.5f)).beginAt(0).endAt(xs.length).setVisible(true);
			chart.addData(cds_temperature);
		}
		chart.setShowValues(false);
		chart.setDrawPoint(false);
		chart.setDrawTextPaint(textPaint);
		chart.setFlagDrawVertical(true);
		chart.setbDrawText(false);
		// ymin, ymax and ydelta go to setAxisBorderValues. With the arguments from bindTrend these
		// are 0, 100 and 20.
		chart.setBorderSpacing(AppUtils.dpToPx(strokeWidthDp)).setGrid(AnnualChartViewEx.Type.NONE, gridPaint).setXAxis(true).setYAxis(false).setYLabels(ChartAxis.AxisLabelPosition.OUTSIDE).setDrawXGrid(true).setDrawYGrid(true).setXLabels(ChartAxis.AxisLabelPosition.OUTSIDE).setAxisBorderValues(ymin, ymax, ydelta).setShowValues(true).setLabelsFormat(new DecimalFormat("##\'\'")).show();
	}

	/**
	 * Rebuilds both paints on each trend bind. drawChart hands them to the chart, so this has to
	 * run before it.
	 */
	private void initPaints() {
		gridPaint = new Paint();
		gridPaint.setColor(getResources().getColor(R.color.transparent));
		gridPaint.setStyle(Paint.Style.STROKE);
		gridPaint.setAntiAlias(true);
		gridPaint.setStrokeWidth(AppUtils.dpToPx(1.0f));
		textPaint = new Paint();
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTextSize(AppUtils.spToPx(5.0f));
		textPaint.setColor(getResources().getColor(R.color.transparent));
	}

	/**
	 * Adds one RecommendTopRiskItemView per disease, for at most ten diseases, which matches the
	 * ten entries of riskColors. maxPercent is the largest percent in the whole list, not only the
	 * rows shown, and each row receives it with its own percent. For example, percents 0.2 and 0.5
	 * give a maxPercent of 0.5 for both rows.
	 */
	private void bindTopRisk() {
		if(recommendData.getDiseaseList() != null && recommendData.getDiseaseList().size() > 0){
			llTopRisk.setVisibility(View.VISIBLE);
			//  * 仅仅显示前10条疾病数据
			List<CheckupDiseaseEntity> diseaseList = recommendData.getDiseaseList();
			int size = diseaseList.size();
			if(size > 10){
				size = 10;
			}
			float maxPercent = 0;
			for(CheckupDiseaseEntity de : diseaseList){
				maxPercent = maxPercent < de.getPercent()?de.getPercent():maxPercent;
			}

			for (int i = 0; i < size; i++) {
				CheckupDiseaseEntity cde = diseaseList.get(i);
				RecommendTopRiskItemView recommendTopRiskItemView = new RecommendTopRiskItemView(getActivity());
				int color=getResources().getColor(riskColors[i]);
				recommendTopRiskItemView.setData(cde.getDiseaseName(), color,cde.getPercent(),maxPercent);
				llTopRisk.addView(recommendTopRiskItemView);
			}
		}else{
			llTopRisk.setVisibility(View.GONE);
		}
	}

	/**
	 * Indexed by row position in bindTopRisk. Its ten entries bound the number of risk rows.
	 */
	private int[] riskColors={
		R.color.v6_blue_5c,
		R.color.v6_red_da,
		R.color.v6_green_5a,
		R.color.v6_yellow_f8,
		R.color.v6_blue_63,

		R.color.v6_orange_f6,
		R.color.v6_green_40,
		R.color.v6_blue_64,
		R.color.v6_blue_a5,
		R.color.v6_violet_d7,
	};
	/**
	 * Indexed by line position in drawChart and by tag position in TrendTagAdapter. Its five
	 * entries bound the number of trends.
	 */
	private int[] trendColors={
		R.color.v6_violet_95,
		R.color.v6_blue_46,
		R.color.v6_red_fa,
		R.color.v6_yellow_ff,
		R.color.v6_green_57,

	};
	/**
	 * Reads the list it is given without copying it, so changes to cartItems appear after
	 * notifyDataSetChanged.
	 */
	class ProductAdapter extends BaseAdapter {

		private List<ShopCartWrapEntity> items;

		public ProductAdapter(Context context, List<ShopCartWrapEntity> items) {
			this.items = items;
		}

		@Override public int getCount() {return items.size();}
		@Override public Object getItem(int position) {return items.get(position);}
		@Override public long getItemId(int position) {return position;}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled. A view and holder are created only when convertView is null;
			// otherwise the holder kept in the view's tag is reused. For this reason bind resets
			// every view it touches.
			ProductViewHolder holder;
			if(convertView == null){
				holder = new ProductViewHolder();
				convertView = inflater.inflate(R.layout.item_recommend_product, parent, false);
				holder.bindViews(convertView);
				convertView.setTag(holder);
			}
			else{
				holder = (ProductViewHolder)convertView.getTag();
			}
			ShopCartWrapEntity entity = items.get(position);
			holder.bind(entity);
			return convertView;
		}

		class ProductViewHolder {
			ImageView image;
			TextView  titleView;
			TextView  descView;
			TextView  priceView;
			TextView  oriPriceView;
			ImageView selectIcon;
			RelativeLayout rootView;
			ShopCartWrapEntity entity;

			private ProductViewHolder() {}

			public void bindViews(View itemview) {
				image = (ImageView)itemview.findViewById(R.id.iv_img);
				selectIcon = (ImageView)itemview.findViewById(R.id.iv_select);
				titleView = (TextView) itemview.findViewById(R.id.tv_title);
				descView = (TextView) itemview.findViewById(R.id.tv_desc);
				priceView = (TextView) itemview.findViewById(R.id.tv_price);
				oriPriceView = (TextView) itemview.findViewById(R.id.tv_ori_price);
				rootView = (RelativeLayout)itemview.findViewById(R.id.rl_recommend_root);
			}

			/**
			 * Sets the title, subtitle and both prices, and hides the selection icon. The entity
			 * is stored as the root's tag before a RecommendProductClickListener is attached. When
			 * there is no image URL the image is cleared, so a recycled row never keeps a previous
			 * product's picture.
			 */
			public void bind(ShopCartWrapEntity product) {
				entity = product;
				titleView.setText(entity.title);
				descView.setText(entity.subTitle);
				priceView.setVisibility(View.VISIBLE);
				oriPriceView.setVisibility(View.VISIBLE);
				selectIcon.setVisibility(View.GONE);
				priceView.setText(String.format("¥%s", entity.price + ""));
				String str = String.format("¥%s", entity.oriPrice + "");
				SpannableString ss = new SpannableString(str);
				// The strikethrough covers the whole original-price string, currency sign
				// included.
				ss.setSpan(new StrikethroughSpan(), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				oriPriceView.setText(ss);

				rootView.setTag(entity);
				rootView.setOnClickListener(new RecommendProductClickListener(this));
				if(!TextUtils.isEmpty(product.imageurl)){
					ImageLoaderHelper.displayImageWithListener(product.imageurl, image, new RecommendImageLoadListener(this));
				}else{
					image.setImageDrawable(null);
				}
			}
		}
	}

	/**
	 * Inflates a new legend view for each disease name and colors its left bar from trendColors by
	 * position, which matches that disease's chart line.
	 */
	private class TrendTagAdapter extends TagAdapter<String>{
		public TrendTagAdapter(List<String> datas) {
			super(datas);
		}

		@Override
		public View getView(FlowLayout parent, int position, String t) {
			View convertView=inflater.inflate(R.layout.view_recommend_trend,parent,false);
			TextView textView= (TextView) convertView.findViewById(R.id.tv_name);
			View v_left = convertView.findViewById(R.id.v_left);
			int color = getResources().getColor(trendColors[position]);
			v_left.setBackgroundColor(color);
			textView.setText(t);
			return convertView;
		}
	}
}
