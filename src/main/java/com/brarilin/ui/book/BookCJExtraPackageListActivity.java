/*
 * Shows the booking's CJ option list as purchased extra packages, and lets the user exit or
 * continue to date selection. The booking info and check units arrive as intent extras built by
 * createIntent. onCreate reads them before setupViews uses them, and they are forwarded unchanged
 * to the next screen. Both click handlers run their action inside an AspectJ join point. They
 * report the click to the Sensors Analytics aspect in a finally block, so the report is sent even
 * when the action throws.
 */
package com.brarilin.ui.book;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarilin.R;
import com.brarilin.adapter.ExtraPackageListAdapter;
import com.brarilin.entity.BookInfoEntity;
import com.brarilin.entity.CheckUnitEntity;
import com.sensorsdata.analytics.android.sdk.aop.ViewOnClickListenerAspectj;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 已购买加项包列表
 */
public class BookCJExtraPackageListActivity extends BookFlowBaseActivity {

    @Bind(R.id.tv_topview_title)
    TextView tvTopviewTitle;
    @Bind(R.id.tv_finish)
    TextView tv_finish;
    @Bind(R.id.mListView)
    ListView mListView;
    @Bind(R.id.next_tv)
    TextView next_tv;

    private ExtraPackageListAdapter adapter;
    /**
     * Not displayed on this screen; kept only so openDateSelection can pass it on.
     */
    private ArrayList<CheckUnitEntity> checkUnits;
    private BookInfoEntity bookInfo;

    /**
     * Create intent for this activity
     *
     * @param context
     * @return intent
     */
    public static Intent createIntent(Context context,BookInfoEntity bookInfo,List<CheckUnitEntity> checkUnits) {
        Intent intent = new Intent(context, BookCJExtraPackageListActivity.class);
        // The key "key_data" must match the one onCreate reads, which casts the value back to
        // ArrayList.
        intent.putExtra("key_data", (Serializable) checkUnits);
        Bundle bundle = new Bundle();
        bundle.putSerializable("BookInfoEntity",bookInfo);
        // putExtras merges the bundle into the intent's extras, so onCreate can read the booking
        // info with getSerializableExtra like the list.
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_cj_extra_package);
        // Binding must come before setupViews, which writes to the bound views.
        ButterKnife.bind(this);
        checkUnits = ((ArrayList<CheckUnitEntity>) getIntent().getSerializableExtra("key_data"));
        bookInfo = (BookInfoEntity) getIntent().getSerializableExtra("BookInfoEntity");
        // Runs after both extras are read because the adapter needs bookInfo; a missing
        // "BookInfoEntity" extra leaves it null and fails at getCjOptionList.
        setupViews();

    }

    private void setupViews() {
        tv_finish.setText("退出");
        tv_finish.setVisibility(View.VISIBLE);
        tvTopviewTitle.setText("已购买加项包");
        // The rows come from the booking info's option list, not from checkUnits.
        adapter = new ExtraPackageListAdapter(BookCJExtraPackageListActivity.this, bookInfo.getCjOptionList());
        mListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * 下一步
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    static {
        // Builds the join-point static parts once, when the class loads, so they exist before any
        // click arrives.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory bookCJExtraPackageListActivity = new Factory("BookCJExtraPackageListActivity.java", BookCJExtraPackageListActivity.class);
        // Describes a public, no-argument, void method execution; close uses a matching part built
        // on the next line.
        onClickStaticPart = bookCJExtraPackageListActivity.makeSJP("method-execution", bookCJExtraPackageListActivity.makeMethodSig("1", "onClick", "com.brarilin.ui.book.BookCJExtraPackageListActivity", "", "", "", "void"), 93);
        closeStaticPart = bookCJExtraPackageListActivity.makeSJP("method-execution", bookCJExtraPackageListActivity.makeMethodSig("1", "close", "com.brarilin.ui.book.BookCJExtraPackageListActivity", "", "", "", "void"), 98);
    }

    @OnClick({R.id.next_tv})
    public void onClick() {
        try {
            // The activity is passed as both the executing object and the target, and no arguments
            // are recorded.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this);
            try {
                openDateSelection();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, so checked exceptions are not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 关闭
     */
    private static JoinPoint.StaticPart closeStaticPart;

    @OnClick({R.id.tv_finish})
    public void close() {
        try {
            JoinPoint joinPoint = Factory.makeJP(closeStaticPart, this, this);
            try {
                showExitDialog();
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 打开日期选择页
     */
    private void openDateSelection() {
        // Passes both the booking info and the check units on to the date screen.
        startActivity(BookSelectDateActivity.createIntentWithBookInfo(this, bookInfo, checkUnits));
    }

    // Rethrows any throwable unchanged, without wrapping checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens at runtime; the method never returns
        // normally.
        throw (T) thrown;
    }

}
