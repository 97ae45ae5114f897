/*
 * Keeps two lists of disease-history tags. selectedTags is seeded from saved state or from the
 * launching intent under "sick_tag_data". unselectedTags is every loaded tag in allTags that is
 * not already chosen. onCreateView wires the click listeners, shows the current choice, then asks
 * ApiSender.getTag for the tag list; SickTagCallback is given this fragment, and onSickTagsLoaded
 * recomputes the unchosen list. refreshTagViews rebuilds both flow layouts from the lists each
 * time it runs. onSaveInstanceState stores selectedTags, so a recreated fragment keeps the choice.
 */
package com.brarilin.ui.usercenterex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brarilin.R;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.widgets.flowlayout.TagFlowLayout;
import com.brarilin.ui.BaseFragment;

import java.util.ArrayList;

/**
 * Disease-history picker: the chosen tags on top, the other known tags (from tag/get) below. A tap
 * moves a tag between the two; the host returns selectedTags when it closes.
 */
public class UCenterFamilyDetailActSickTagFg extends BaseFragment {

    /** The "type" sent to tag/get for disease-history tags. */
    private static final int SICK_TAG_TYPE = 1;

    TagFlowLayout idFlowlayoutSelected;
    TagFlowLayout idFlowlayoutUnselected;
    ArrayList<String> selectedTags = new ArrayList<>();
    ArrayList<String> unselectedTags = new ArrayList<>();
    /**
     * Filled from the server reply and read by onSickTagsLoaded; it stays empty until then.
     */
    ArrayList<String> allTags = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family_detail_sicktag, container, false);
        idFlowlayoutSelected = (TagFlowLayout) view.findViewById(R.id.id_flowlayout_selected);
        idFlowlayoutUnselected = (TagFlowLayout) view.findViewById(R.id.id_flowlayout_unselected);
        idFlowlayoutSelected.setOnTagClickListener(new SickTagSelectListener(this));
        idFlowlayoutUnselected.setOnTagClickListener(new SickTagRemoveListener(this));
        // Saved state takes precedence over the intent, so choices made before a rotation are not
        // reset to those the screen opened with.
        ArrayList<String> tags = savedInstanceState != null ? savedInstanceState.getStringArrayList("sick_tag_data")
                : getActivity().getIntent().getStringArrayListExtra("sick_tag_data");
        if (tags != null) {
            selectedTags.addAll(tags);
        }
        // Draws the chosen tags before the request returns; the lower row stays empty until
        // onSickTagsLoaded runs.
        refreshTagViews();
        ApiSender.getInstance().getTag(getActivity(), SICK_TAG_TYPE, new SickTagCallback(this));
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the live list under the same key that onCreateView reads back.
        outState.putStringArrayList("sick_tag_data", selectedTags);
    }

    /** Offers every loaded tag that is not chosen yet. */
    void onSickTagsLoaded() {
        // Rebuilt from scratch, so a repeated load can't add a tag twice. For example, 3 loaded
        // tags with 1 of them chosen leaves 2 offered.
        unselectedTags.clear();
        for (String tag : allTags) {
            // contains is a linear scan, so the filter costs about allTags times selectedTags
            // comparisons.
            if (!selectedTags.contains(tag)) {
                unselectedTags.add(tag);
            }
        }
        refreshTagViews();
    }

    /**
     * Fresh adapters are set instead of notifying the old ones, so a change to either list appears
     * only after this runs.
     */
    void refreshTagViews() {
        idFlowlayoutSelected.setAdapter(new DetailSelectedSickTagAdapter(this, selectedTags));
        idFlowlayoutUnselected.setAdapter(new DetailUnselectedSickTagAdapter(this, unselectedTags));
    }
}
