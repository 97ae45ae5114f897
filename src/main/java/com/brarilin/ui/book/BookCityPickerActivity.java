/*
 * Lets the user pick a booking city from a list fetched from the server, with a side letter index,
 * text search and a short history of recent picks. onCreate only sends the list request. cityList
 * is shared state: it is sorted by initAdapters and scanned by searchCities. initAdapters builds
 * the adapters that initViews attaches, so it has to run first. A pick goes through
 * returnSelectedCity, which updates the history and returns the city as the activity result under
 * TAG.
 */
package com.brarilin.ui.book;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.entity.BookCityEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.ConfigManager;
import com.brarilin.middleware.widgets.citypicker.adapter.CityPickerView;
import com.brarilin.middleware.widgets.citypicker.adapter.SearchResultAdapter;
import com.brarilin.middleware.widgets.citypicker.view.SideLetterBar;
import com.brarilin.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BookCityPickerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 所有的城市列表适配器
     */
    CityPickerView allCitiesAdapter;
    /**
     * 所有城市的ListView
     */
    ListView allCitiesListView;
    /**
     * 搜索框
     */
    private EditText searchEditText;
    /**
     * 清空搜索框按钮
     */
    ImageView clearSearchButton;
    /**
     * 搜索结果列表适配器
     */
    SearchResultAdapter searchResultAdapter;
    /**
     * 空视图
     */
    ViewGroup emptyView;
    /**
     * 搜索结果的ListView
     */
    ListView searchResultListView;
    /**
     * 右边的字母展示栏
     */
    private SideLetterBar sideLetterBar;
    /**
     * 全部城市列表
     */
    List<BookCityEntity> cityList = new ArrayList<>();

    /**
     * The callback gets this activity so that it can act on the response to the city-list request
     * sent in onCreate.
     */
    private NetCallback requestCallback = new BookCityCallback(this);
    /**
     * Doubles as the extra key under which returnSelectedCity puts the chosen city, so callers
     * read the result with this name.
     */
    public static final String TAG = BookCityPickerActivity.class
            .getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With pan mode the window shifts rather than resizes when the keyboard opens for the
        // search box.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.cp_activity_city_list);

        // Only the request is started here; nothing in onCreate fills cityList or builds the
        // adapters or views.
        ApiSender.getInstance().getBookCityList(UserEntity.getInstance().getUserId(), requestCallback);

    }

    // 加载城市列表的适配器
    final void initAdapters() {
        // The history can be null, as saveRecentCity checks, and it is passed to the adapter
        // unchanged.
        List<BookCityEntity> mHistoryCityList = ConfigManager.getInstance().getHistoryCities();

        // Sorts by getSpelling with String.compareTo, which is case-sensitive, so an uppercase
        // spelling sorts before any lowercase one.
        Collections.sort(cityList, new SpellingComparator());
        allCitiesAdapter = new CityPickerView(this, cityList,
                mHistoryCityList);
        allCitiesAdapter.setOnCityPickListener(new CityPickListener(this));
        // Starts with no data; search results are supplied later.
        searchResultAdapter = new SearchResultAdapter(this, null);
    }

    // 初始化View
    final void initViews() {
        TextView titleTv = (TextView) findViewById(R.id.tv_topview_title);
        titleTv.setText("选择城市");

        // 全部城市展示的列表
        allCitiesListView = (ListView) findViewById(R.id.listview_all_city);
        // allCitiesAdapter is null here unless initAdapters has already run.
        allCitiesListView.setAdapter(allCitiesAdapter);

        // 右边字母展示栏
        TextView mDialogText = (TextView) findViewById(R.id.tv_letter_overlay);
        sideLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        sideLetterBar.setOverlay(mDialogText);
        sideLetterBar.setOnLetterChangedListener(new LetterChangeListener(this));
        // 搜索框
        searchEditText = (EditText) findViewById(R.id.et_search);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        // 空视图
        emptyView = (ViewGroup) findViewById(R.id.empty_view);
        // 搜索列表
        searchResultListView = (ListView) findViewById(R.id.listview_search_result);
        searchResultListView.setAdapter(searchResultAdapter);
        searchResultListView.setOnItemClickListener(new CityItemClickListener(this));
        // 清空搜索框的按钮
        clearSearchButton = (ImageView) findViewById(R.id.iv_search_clear);
        // Routes clicks to this activity's onClick, which handles only this button.
        clearSearchButton.setOnClickListener(this);

    }

    // 清空搜索框
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_search_clear) {
            // Setting the text also fires the text watcher; the views are then hidden explicitly
            // anyway.
            searchEditText.setText("");
            clearSearchButton.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            searchResultListView.setVisibility(View.GONE);
        }
    }

    // 返回城市
    void returnSelectedCity(BookCityEntity cityEntity) {

        // The history is saved before the result is returned, so it is updated even if the caller
        // ignores the result.
        saveRecentCity(cityEntity);

        Intent it = new Intent();
        Bundle bl = new Bundle();
        bl.putSerializable(TAG, cityEntity);
        it.putExtras(bl);
        setResult(RESULT_OK, it);
        finish();
    }

    // 保存最近选择的城市，最多3个
    private void saveRecentCity(BookCityEntity cityEntity) {
        List<BookCityEntity> mHistoryCities = ConfigManager.getInstance().getHistoryCities();

        if (mHistoryCities == null) {
            mHistoryCities = new ArrayList<>();
        }

        // Entries are matched by city name only. Example: with history [A, B, C], picking B
        // removes it at index 1, leaving [A, C]; adding it at the front gives [B, A, C].
        int position = -1;
        for (int i = 0; i < mHistoryCities.size(); i++) {
            if (mHistoryCities.get(i).getCheckCityName().equals(cityEntity.getCheckCityName())) {
                position = i;
                break;
            }
        }

        if (position != -1)
            mHistoryCities.remove(position);

        mHistoryCities.add(0, cityEntity);

        // Picking a new D with history [A, B, C] gives [D, A, B, C] and then drops index 3, ending
        // as [D, A, B]. Only one entry is removed, so the cap holds when the stored list had at
        // most three entries.
        if (mHistoryCities.size() > 3) {
            mHistoryCities.remove(3);
        }

        ConfigManager.getInstance().saveHistoryCities(mHistoryCities);
    }

    // 字典比较
    private class SpellingComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareSpelling((BookCityEntity) o1, (BookCityEntity) o2);
        }

        public int compareSpelling(BookCityEntity p1, BookCityEntity p2) {
            return p1.getSpelling().compareTo(p2.getSpelling());
        }
    }

    // 获取搜索列表的结果 keyword--搜索关键字
    final List<BookCityEntity> searchCities(String keyword) {
        List<BookCityEntity> mResultCityList = new ArrayList<>();
        mResultCityList.clear();
        boolean Existence;
        // 对所有的城市列表进行遍历
        for (int i = 0; i < cityList.size(); i++) {
            // 如果城市的名称或者拼音有存在关键字，则把该城市保存到mResultCityList
            if ((cityList.get(i).getCheckCityName().contains(keyword) || cityList
                    .get(i).getSpelling().contains(keyword.toLowerCase()))) {
                Existence = false;
                // Skips a city whose name and spelling both equal an entry already collected, so
                // only the first copy is kept.
                for (int j = 0; j < mResultCityList.size(); j++) {
                    if ((mResultCityList.get(j).getCheckCityName()
                            .equals(cityList.get(i).getCheckCityName()) && mResultCityList
                            .get(j).getSpelling()
                            .equals(cityList.get(i).getSpelling()))) {
                        Existence = true;
                    }
                }

                if (!Existence)
                    mResultCityList.add(cityList.get(i));
            }
        }
        // 重新进行排序
        Collections.sort(mResultCityList, new SpellingComparator());
        return mResultCityList;

    }

    @Override
    protected void onDestroy() {
        // Only defers to the base class; no listeners or pending request are released here.
        super.onDestroy();
    }
}
