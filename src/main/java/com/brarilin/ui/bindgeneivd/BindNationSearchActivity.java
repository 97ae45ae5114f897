/*
 * Shows ethnic group names in a list and narrows them by a search string. Two static tables feed
 * it: full pinyin to name, and name to pinyin initials. sortNationList fills nationList from the
 * first table in China-locale collation, with five common names pinned to the top and the 'other'
 * entry last, and the adapter shows that list. filterNations replaces the list with prefix matches
 * on pinyin, initials or Chinese characters, and refreshList restores the full ordering.
 * sortNationList must run before filterNations, because it creates the collator that filterNations
 * sorts with.
 */
package com.brarilin.ui.bindgeneivd;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.middleware.adapter.MultiTypeListAdapter;
import com.brarilin.middleware.adapter.ViewHolder;
import com.brarilin.ui.BaseActivity;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 民族搜索界面
 */
public class BindNationSearchActivity extends BaseActivity{
    /**
     * ButterKnife.bind in onCreate fills both views; they are null before that call.
     */
    @Bind(R.id.et_search_nation) EditText searchEt;
    @Bind(R.id.lv_nation_result) ListView nationResult;
    /**
     * Backing list handed to the adapter at construction; sortNationList and filterNations rebuild
     * it in place rather than replacing it.
     */
    ArrayList<String> nationList = new ArrayList<>();
    private NationAdapter adapter;
    /**
     * Maps each full pinyin key to its display name. Most names carry trailing spaces to a common
     * width, but the five in majorNations and the 'other' entry do not, which lets sortNationList
     * find and move them with removeAll.
     */
    public static final HashMap<String, String> nationCodes;
    /**
     * Maps display names to pinyin initials, which are matched when the search string has no
     * Chinese characters. Initials can repeat, e.g. 'hz' for both 汉族 and 回族 and 'dz' for 傣族 and
     * 侗族, so one query may match several names.
     */
    public static final HashMap<String, String> nationAbbrevs;
    /**
     * Pinned to the head of the full list in exactly this order; each must equal a nationCodes
     * value character for character.
     */
    private static final String[] majorNations={"汉族", "壮族", "回族", "满族","维吾尔族"};
    /**
     * Placed at the end of the full list by sortNationList.
     */
    private static final String[] otherNation = {"其他种族"};
    /**
     * Set only by sortNationList and reused by filterNations, so filterNations must not run before
     * the first sortNationList call.
     */
    private Comparator collator;

    private InputMethodManager inputMethodManager;

    static {
        // 拼音 -> 民族名
        nationCodes = new HashMap<>();
        nationCodes.put("hanzu", "汉族");
        nationCodes.put("zhuangzu", "壮族");
        nationCodes.put("huizu", "回族");
        nationCodes.put("manzu", "满族");
        nationCodes.put("weiwuerzu", "维吾尔族");
        nationCodes.put("achangzu", "阿昌族    ");
        nationCodes.put("baizu", "白族      ");
        nationCodes.put("baoanzu", "保安族    ");
        nationCodes.put("bulangzu", "布朗族    ");
        nationCodes.put("buyizu", "布依族    ");
        nationCodes.put("chaoxianzu", "朝鲜族    ");
        nationCodes.put("dawoerzu", "达斡尔族  ");
        nationCodes.put("daizu", "傣族      ");
        nationCodes.put("deangzu", "德昂族    ");
        nationCodes.put("dongxiangzu", "东乡族    ");
        nationCodes.put("dongzu", "侗族      ");
        nationCodes.put("dulongzu", "独龙族    ");
        nationCodes.put("eluosizu", "俄罗斯族  ");
        nationCodes.put("elunchunzu", "鄂伦春族  ");
        nationCodes.put("ewenkezu", "鄂温克族  ");
        nationCodes.put("gaoshanzu", "高山族    ");
        nationCodes.put("gelaozu", "仡佬族    ");
        nationCodes.put("hanizu", "哈尼族    ");
        nationCodes.put("hasakezu", "哈萨克族  ");
        nationCodes.put("hezhezu", "赫哲族    ");
        nationCodes.put("jinuozu", "基诺族    ");
        nationCodes.put("jingzu", "京族      ");
        nationCodes.put("jingpozu", "景颇族    ");
        nationCodes.put("keerkezizu", "柯尔克孜族");
        nationCodes.put("lahuzu", "拉祜族    ");
        nationCodes.put("lizu", "黎族      ");
        nationCodes.put("lisuzu", "傈僳族    ");
        nationCodes.put("luobazu", "珞巴族    ");
        nationCodes.put("maonanzu", "毛南族    ");
        nationCodes.put("menbazu", "门巴族    ");
        nationCodes.put("mengguzu", "蒙古族    ");
        nationCodes.put("miaozu", "苗族      ");
        nationCodes.put("mulaozu", "仫佬族    ");
        nationCodes.put("naxizu", "纳西族    ");
        nationCodes.put("nuzu", "怒族      ");
        nationCodes.put("pumizu", "普米族    ");
        nationCodes.put("qiangzu", "羌族      ");
        nationCodes.put("salazu", "撒拉族    ");
        nationCodes.put("shezu", "畲族      ");
        nationCodes.put("shuizu", "水族      ");
        nationCodes.put("tajikezu", "塔吉克族  ");
        nationCodes.put("tataerzu", "塔塔尔族  ");
        nationCodes.put("tujiazu", "土家族    ");
        nationCodes.put("tuzu", "土族      ");
        nationCodes.put("wazu", "佤族      ");
        nationCodes.put("wuzibiekezu", "乌孜别克族");
        nationCodes.put("xibozu", "锡伯族    ");
        nationCodes.put("yaozu", "瑶族      ");
        nationCodes.put("yizu", "彝族      ");
        nationCodes.put("yuguzu", "裕固族    ");
        nationCodes.put("zangzu", "藏族      ");
        // Same string as otherNation, so sortNationList moves this entry to the end.
        nationCodes.put("qitazhongzu", "其他种族");

        // 民族名 -> 拼音首字母缩写
        nationAbbrevs = new HashMap<>();
        nationAbbrevs.put("阿昌族    ", "acz");
        nationAbbrevs.put("白族      ", "bz");
        nationAbbrevs.put("保安族    ", "baz");
        nationAbbrevs.put("布朗族    ", "blz");
        nationAbbrevs.put("布依族    ", "byz");
        nationAbbrevs.put("朝鲜族    ", "cxz");
        nationAbbrevs.put("达斡尔族  ", "dwez");
        nationAbbrevs.put("傣族      ", "dz");
        nationAbbrevs.put("德昂族    ", "daz");
        nationAbbrevs.put("东乡族    ", "dxz");
        nationAbbrevs.put("侗族      ", "dz");
        nationAbbrevs.put("独龙族    ", "dlz");
        nationAbbrevs.put("俄罗斯族  ", "elsz");
        nationAbbrevs.put("鄂伦春族  ", "elcz");
        nationAbbrevs.put("鄂温克族  ", "ewkz");
        nationAbbrevs.put("高山族    ", "gsz");
        nationAbbrevs.put("仡佬族    ", "glz");
        nationAbbrevs.put("哈尼族    ", "hnz");
        nationAbbrevs.put("哈萨克族  ", "hskz");
        nationAbbrevs.put("汉族", "hz");
        nationAbbrevs.put("赫哲族    ", "hzz");
        nationAbbrevs.put("回族", "hz");
        nationAbbrevs.put("基诺族    ", "jnz");
        nationAbbrevs.put("京族      ", "jz");
        nationAbbrevs.put("景颇族    ", "jpz");
        nationAbbrevs.put("柯尔克孜族", "kekzz");
        nationAbbrevs.put("拉祜族    ", "lhz");
        nationAbbrevs.put("黎族      ", "lz");
        nationAbbrevs.put("傈僳族    ", "lsz");
        nationAbbrevs.put("珞巴族    ", "lbz");
        // Padded here although nationCodes holds 满族 unpadded; filterNations trims names from both
        // maps, so the two forms end up as one set entry (the same holds for 维吾尔族 and 壮族).
        nationAbbrevs.put("满族      ", "mz");
        nationAbbrevs.put("毛南族    ", "mnz");
        nationAbbrevs.put("门巴族    ", "mbz");
        nationAbbrevs.put("蒙古族    ", "mgz");
        nationAbbrevs.put("苗族      ", "mz");
        nationAbbrevs.put("仫佬族    ", "mlz");
        nationAbbrevs.put("纳西族    ", "nxz");
        nationAbbrevs.put("怒族      ", "nz");
        nationAbbrevs.put("普米族    ", "pmz");
        nationAbbrevs.put("羌族      ", "qz");
        nationAbbrevs.put("撒拉族    ", "slz");
        nationAbbrevs.put("畲族      ", "sz");
        nationAbbrevs.put("水族      ", "sz");
        nationAbbrevs.put("塔吉克族  ", "tjkz");
        nationAbbrevs.put("塔塔尔族  ", "ttez");
        nationAbbrevs.put("土家族    ", "tjz");
        nationAbbrevs.put("土族      ", "tz");
        nationAbbrevs.put("佤族      ", "wz");
        nationAbbrevs.put("维吾尔族  ", "wwez");
        nationAbbrevs.put("乌孜别克族", "wzbkz");
        nationAbbrevs.put("锡伯族    ", "xbz");
        nationAbbrevs.put("瑶族      ", "yz");
        nationAbbrevs.put("彝族      ", "yz");
        nationAbbrevs.put("裕固族    ", "ygz");
        nationAbbrevs.put("藏族      ", "zz");
        nationAbbrevs.put("壮族      ", "zz");
        nationAbbrevs.put("其他种族", "qtzz");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nation_search_layout);
        // Must come before initView, which reads the @Bind fields.
        ButterKnife.bind(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initView();
    }

    private void initView() {
        searchEt.requestFocus();

        searchEt.addTextChangedListener(new SearchTextWatcher(this));
        // Runs before the adapter is built so the first display is the ordered full list; it also
        // creates the collator that filterNations needs.
        sortNationList();
        adapter = new NationAdapter(this, R.layout.nation_search_item, nationList);
        nationResult.setAdapter(adapter);
        nationResult.setOnItemClickListener(new NationItemClickListener(this));

    }

    /**
     * 更新搜索结果列表
     */
    final void refreshList() {
        // Rebuilds the full ordered list, then replaces the adapter's contents and asks the list
        // view to redraw.
        sortNationList();
        adapter.clear();
        adapter.addAll(nationList);
        adapter.notifyDataSetChanged();
    }

    /**
     * 结果按符合中文习惯的顺序进行排序
     */
    private void sortNationList(){

        // Chinese-locale collator, so Collections.sort orders names by its locale rules rather
        // than by raw char codes.
        collator = Collator.getInstance(Locale.CHINA);
        nationList.clear();
        nationList.addAll(nationCodes.values());
        Collections.sort(nationList, collator);
        // Removal after sorting, then reinsertion: the majors go in at index 0 in array order and
        // the other entry goes at the end. The result starts 汉族, 壮族, 回族, 满族, 维吾尔族, then lists the
        // remaining names in collator order, and ends with 其他种族.
        nationList.removeAll(Arrays.asList(majorNations));
        nationList.removeAll(Arrays.asList(otherNation));
        nationList.addAll(0,Arrays.asList(majorNations));
        nationList.addAll(Arrays.asList(otherNation));
    }

    /**
     * Replaces the list with every name that has filterStr as a prefix, sorted by the collator
     * with no pinned entries. Full pinyin keys are always checked. If filterStr holds a Chinese
     * character, the names themselves are then prefix-matched; otherwise the initials are. An
     * empty filterStr matches every entry. Example: 'hz' matches no pinyin key, but it matches the
     * initials hz (汉族, 回族) and hzz (赫哲族), giving those three names.
     */
    final void filterNations(String filterStr){
        nationList.clear();

        // Holds trimmed names, so a name reached by both pinyin and initials, or stored with and
        // without padding, is listed once.
        HashSet<String> nations = new HashSet<>();
        for (Map.Entry<String, String> nationCode : nationCodes.entrySet()) {
            if (nationCode.getKey().trim().startsWith(filterStr)) {
                if (!nations.contains(nationCode.getValue().toString().trim())){
                    nations.add(nationCode.getValue().toString().trim());
                }
            }
        }
        // For Chinese input the pinyin loop above finds nothing, since every key is Latin letters;
        // the names are matched directly, e.g. '土' yields 土家族 and 土族.
        if (containsChinese(filterStr)) {
            for (Map.Entry<String, String> nationCode : nationAbbrevs.entrySet()) {
                if (nationCode.getKey().trim().startsWith(filterStr)) {
                    if (!nations.contains(nationCode.getKey().toString().trim())){
                        nations.add(nationCode.getKey().toString().trim());
                    }
                }
            }
        }else {
            for (Map.Entry<String, String> nationCode : nationAbbrevs.entrySet()) {
                if (nationCode.getValue().trim().startsWith(filterStr)) {
                    if (!nations.contains(nationCode.getKey().toString().trim())){
                        nations.add(nationCode.getKey().toString().trim());
                    }
                }
            }
        }
        nationList.addAll(nations);
        adapter.clear();
        // Sorted after copying out of the unordered set, using the collator created by
        // sortNationList.
        Collections.sort(nationList, collator);
        adapter.addAll(nationList);
        adapter.notifyDataSetChanged();
    }

    /**
     * True if any character lies in U+4E00–U+9FA5, the basic CJK ideograph block. One such
     * character anywhere is enough, so 'h汉' counts as Chinese. The pattern is compiled on every
     * call.
     */
    public static boolean containsChinese(String str){
        String regEx = "[\\u4e00-\\u9fa5]";
        Pattern pat = Pattern.compile(regEx);
        Matcher matcher = pat.matcher(str);
        return matcher.find();
    }


    private static class NationAdapter extends MultiTypeListAdapter<String> {

        public NationAdapter(Context context, int layoutResId, List<String> data) {
            super(context, layoutResId, data);
        }

        /**
         * Puts each name into the row's view with id text1 through the holder's setText2.
         */
        @Override
        protected void bindView(ViewHolder viewHolder, String item) {
            viewHolder.setText2(R.id.text1, item);
        }
    }
}
