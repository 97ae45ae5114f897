/*
 * Onboarding pager of three pages with a dot indicator. onCreate builds the pages and one dot per
 * page, and reads ViewPager's private right-edge effect through reflection. PageChangeListener
 * highlights the current dot. When a scroll state change finds that edge effect still running,
 * which happens when the user drags past the last page, it marks the guide as shown and moves to
 * login. The entry on the last page picks login or the main screen by token state, and leaving the
 * activity by any route also marks the guide as shown.
 */
package com.brarilin.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brarilin.JJKActivity;
import com.brarilin.R;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.usercenter.UserCenterLoginActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**用户引导界面 */
public class GuideActivity extends Activity{

	private ViewPager viewPager;
	private ArrayList<View> pageViews;
	private ImageView loginEntry;
	private android.support.v4.widget.EdgeEffectCompat rightEdge;
	private final int pageCount = 4;

	private   ImageView[] dots ;
	private  ImageView dot ;

	private ViewGroup rootView;//整个GroupView
    private ViewGroup dotContainer;//容纳三个点点的ViewGroupView

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = getLayoutInflater();
		pageViews = new ArrayList<View>();
		
		// The third layout is kept in v because it holds the login entry image that is looked up
		// after setContentView. The pages are in order 1, 2, 3.
		final View v = inflater.inflate(R.layout.guide_splash_3, null);
		pageViews.add(inflater.inflate(R.layout.guide_splash_1, null));
		pageViews.add(inflater.inflate(R.layout.guide_splash_2, null));
		pageViews.add(v);

        /** 把几个图片切换和ViewGroup组合在一起 */
        rootView = (ViewGroup) inflater.inflate(R.layout.guide_main_layout,null);
        dotContainer = (ViewGroup) rootView.findViewById(R.id.viewGroup);

		viewPager = (ViewPager) rootView.findViewById(R.id.guidePages);
		
		// mLeftEdge and mRightEdge are private ViewPager fields. If reflection fails, the error is
		// printed, rightEdge stays null and the drag-past-the-end exit never fires.
		try {
			Field leftEdge;
			Field rightEdge;
			leftEdge = viewPager.getClass().getDeclaredField("mLeftEdge");  
			rightEdge = viewPager.getClass().getDeclaredField("mRightEdge");
			if (leftEdge != null && rightEdge != null) {  
				leftEdge.setAccessible(true);
				rightEdge.setAccessible(true);
				this.rightEdge = (android.support.v4.widget.EdgeEffectCompat) rightEdge.get(viewPager);  
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
        // Sized from pageViews, so there is exactly one dot per page.
        dots=  new ImageView[pageViews.size()];
        /**第一个点高亮，其余2个点灰色**/

        /**  设置小点容器的参数 */
        for (int i = 0 ; i < pageViews.size();i++){
            dot = new ImageView(GuideActivity.this);
            dots[i] = dot ;
            LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 4 dp left margin separates the dots; dpToPx converts it for the screen density.
            parms.setMargins(AppUtils.dpToPx(4),0,0,0);
            if (i==0){
                dots[i].setBackgroundResource(R.drawable.shape_dot_selected);
            }else {
                dots[i].setBackgroundResource(R.drawable.shape_dot_unselected);
            }
            dotContainer.addView(dots[i],parms);
        }


        /**给整个rootView赋值**/
		setContentView(rootView);
		loginEntry = (ImageView) v.findViewById(R.id.img_login_entry);
		loginEntry.setOnClickListener(new GuideStartClickListener(this));
		viewPager.setAdapter(new GuidePagerAdapter());
		viewPager.setOnPageChangeListener(new PageChangeListener());
	}
	
	final void enterApp(){
		// Without a refreshed token the user goes to login, otherwise to the main screen. This
		// activity is not finished here.
		if(!UserEntity.getInstance().isTokenRefreshed()){
			startActivity(new Intent(this, UserCenterLoginActivity.class));
		}else{
			startActivity(new Intent(this, JJKActivity.class));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Set in onDestroy so that the guide is marked as shown however the user leaves, including
		// with the back button.
		UserEntity.getInstance().setUserGuideShowed(true);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	class PageChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0){
            // arg0 is the newly selected page index. Its dot is set selected and every other dot
            // unselected; for example, selecting index 1 leaves only dots[1] highlighted.
            for (int i = 0;i<dots.length;i++){
                dots[arg0].setBackgroundResource(R.drawable.shape_dot_selected);
                if(arg0!=i){
                    dots[i].setBackgroundResource(R.drawable.shape_dot_unselected);
                }
            }
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
			// A right-edge effect still running at a scroll state change means the user dragged
			// past the last page. The guide then closes and login opens, whatever the token state.
			if(rightEdge !=null && !rightEdge.isFinished()){
				// 在启动时首次显示GuideActivity
				UserEntity.getInstance().setUserGuideShowed(true);
				Intent intent = new Intent(GuideActivity.this,UserCenterLoginActivity.class);
				startActivity(intent);
				finish();
			}
		}
	}

	/**
	 * Pages are fixed views held in pageViews. instantiateItem attaches the view for a position
	 * and returns that view as its key, and isViewFromObject matches keys by identity.
	 */
	class GuidePagerAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0==arg1;
		}

		@Override
		public int getItemPosition(Object object){
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View view, int position, Object object) {
			((ViewPager) view).removeView(pageViews.get(position));
		}

		@Override
		public Object instantiateItem(View view, int position){
			((ViewPager) view).addView(pageViews.get(position));
			return pageViews.get(position);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}
		@Override
		public void startUpdate(View view) {
			
		}
		@Override
		public void finishUpdate(View view) {
		}
		
	}
	
}
