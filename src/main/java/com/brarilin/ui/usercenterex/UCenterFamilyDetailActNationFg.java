/*
 * Builds the nation picker's view. A static map, filled once per class load, inverts
 * BindNationSearchActivity.nationCodes so that each trimmed nation name points to its pinyin.
 * onCreateView sorts every name in that map by its pinyin into nationResults, which backs the
 * list. The five fixed names in commonNations fill the tag row. Tag taps, row taps and
 * index-letter changes go to listener objects that are built with this fragment, whose views and
 * lists are package-visible.
 */
package com.brarilin.ui.usercenterex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brarilin.R;
import com.brarilin.middleware.widgets.flowlayout.TagFlowLayout;
import com.brarilin.ui.BaseFragment;
import com.brarilin.ui.bindgeneivd.BindNationSearchActivity;
import com.brarilin.ui.customviews.QuickIndexView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nation picker: the common nations as tags, then every nation in pinyin order with an A-Z index
 * beside the list. A tap hands the name to UCenterFamilyDetailAct.selectNation.
 */
public class UCenterFamilyDetailActNationFg extends BaseFragment {

    /** Nation name to its pinyin, read by the letter index. */
    static final HashMap<String, String> nationPinyinMap = new HashMap<>();

    static {
        // Each value of nationCodes, trimmed, becomes a key and its key becomes the value.
        // Trimming keeps a stray space from making a second entry for one name. If two entries
        // share a trimmed name, the one iterated last wins.
        for (Map.Entry<String, String> entry : BindNationSearchActivity.nationCodes.entrySet()) {
            nationPinyinMap.put(entry.getValue().trim(), entry.getKey());
        }
    }

    List<String> commonNations = Arrays.asList("汉族", "壮族", "回族", "满族", "维吾尔族");
    /**
     * The list adapter uses this list directly, so the order of its elements is the order shown on
     * screen.
     */
    ArrayList<String> nationResults = new ArrayList<>();
    TagFlowLayout tflCommonNation;
    ListView lvNationResult;
    TextView tvLetterPop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family_detail_nation, container, false);
        tflCommonNation = (TagFlowLayout) view.findViewById(R.id.tfl_common_nation);
        lvNationResult = (ListView) view.findViewById(R.id.lv_nation_result);
        tvLetterPop = (TextView) view.findViewById(R.id.tv_letter_overlay);

        // Names come from the map's keys, so each nation appears once, and each one has a pinyin
        // entry for the comparator below.
        nationResults.addAll(nationPinyinMap.keySet());
        Collections.sort(nationResults, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                // String.compareTo goes char by char, so "han" sorts before "hui" because 'a'
                // comes before 'u'.
                return nationPinyinMap.get(a).compareTo(nationPinyinMap.get(b));
            }
        });
        // The tag row shows only the fixed names, in the order they are written, with no sorting.
        tflCommonNation.setAdapter(new NationTagAdapter(this, commonNations));
        tflCommonNation.setOnTagClickListener(new NationTagClickListener(this));
        // ArrayAdapter writes each name into the R.id.text1 TextView inside a nation_search_item
        // row.
        lvNationResult.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.nation_search_item, R.id.text1, nationResults));
        lvNationResult.setOnItemClickListener(new NationItemClickListener(this));
        ((QuickIndexView) view.findViewById(R.id.quick_index_view)).setOnLetterChangeListener(new QuickIndexListener(this));
        return view;
    }
}
