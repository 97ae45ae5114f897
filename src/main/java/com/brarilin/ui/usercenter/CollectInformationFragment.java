/*
 * Shows the user's collected information items as a paged, pull-to-refresh list. Pages are
 * requested through ApiSender with a running offset kept in page and a page size of 20.
 * InfoListCallback parses each JSON response, replaces or appends to items, and updates hasMore
 * and the list's load-more state. While attached, the fragment listens on the EventBus: a
 * RefreshEvent2 reloads from the start, and a CollectChangedEvent for an un-collected item removes
 * that item locally without a request.
 */
package com.brarilin.ui.usercenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.brarilin.JJKApplication;
import com.brarilin.R;
import com.brarilin.adapter.CollectInformationListAdapter;
import com.brarilin.event.CollectChangedEvent;
import com.brarilin.event.RefreshEvent2;
import com.brarilin.entity.InformationListItem;
import com.brarilin.entity.InformationRelationListItem;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.net.NetCallback;
import com.brarilin.middleware.utils.Logger;
import com.brarilin.middleware.widgets.xlistview.XListView;
import com.brarilin.ui.BaseFragment;
import com.brarilin.ui.customviews.EmptyView;

import io.rong.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CollectInformationFragment extends BaseFragment implements XListView.XListViewListener {

    CollectInformationListAdapter adapter;
    private ArrayList<InformationListItem> items = new ArrayList<>();
    private XListView listView;
    private EmptyView emptyView;

    /**
     * Offset for the next load-more request. It counts the entries received so far and is not a
     * page index: 20 after a full first page, 27 after a following page of 7.
     */
    private int page;
    /**
     * True while the last response was a full page of 20. Once it is false, pull-to-load stays off
     * until the next refresh.
     */
    private boolean hasMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.collect_information_fragment, container, false);
        listView = (XListView) view.findViewById(R.id.info_list);
        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        adapter = new CollectInformationListAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        emptyView.showEmpty(EmptyView.EmptyType.Favor);
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(new CollectInfoItemClickListener(this));

        // The first load starts here, after listView and adapter exist, because the callback uses
        // both.
        onRefresh();

        return view;
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads from offset 0 and scrolls to the top. The old items stay on screen until the
     * response replaces them.
     */
    public void onEventMainThread(RefreshEvent2 refreshEvent) {
        onRefresh();
        listView.smoothScrollToPosition(0);
    }

    public void onEventMainThread(CollectChangedEvent collectChangedEvent) {
        // Only removals are handled here. Null events, events without an id, and events that
        // report an item as collected are ignored.
        if(collectChangedEvent == null || TextUtils.isEmpty(collectChangedEvent.infoId) || collectChangedEvent.isCollected)
            return;
        for(InformationListItem item : items){
            if(collectChangedEvent.infoId.equalsIgnoreCase(item.getId())){
                // The break right after remove is required, because continuing a for-each over a
                // modified list throws ConcurrentModificationException. Only the first item with a
                // matching id is removed.
                items.remove(item);
                // Lowers the offset to match the one fewer entry that is now counted, so the next
                // load-more request starts one position earlier.
                page--;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        Logger.warn("CollectInformationFragment", "RefreshListenter.onRefresh");
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        Logger.warn("CollectInformationFragment", "RefreshListenter.onLoadMore");
        loadData(false);
    }

    private void loadData(boolean isRefresh) {
        // A refresh turns load-more back on, since an earlier short page may have turned it off.
        if (isRefresh) {
            hasMore = true;
            listView.setPullLoadEnable(true);
        }
        // A refresh always asks for offset 0 and a size of 20, while load-more uses the current
        // offset. The callback records which kind of request it answers.
        ApiSender.getInstance().getUserInformationList(
                JJKApplication.getInstance(), isRefresh ? 0 : page, 20, new InfoListCallback(isRefresh));
    }

    /**
     * Stops both indicators whichever request finished. Only success updates the shown refresh
     * time, formatted as hour and minute.
     */
    private void finishLoading(boolean isSuccess) {
        listView.stopRefresh();
        listView.stopLoadMore();
        if (isSuccess) {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            listView.setRefreshTime(format.format(new Date()));
        }
    }

    /**
     * Holds isRefresh so the response knows whether to replace items or append to them. Items are
     * cleared only when data arrives, not when the request starts.
     */
    class InfoListCallback implements NetCallback {

        boolean isRefresh = false;

        InfoListCallback (boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        @Override
        public void onSuccess(String result) {
            finishLoading(true);
            // An empty body or a JSON null leaves items, page and hasMore unchanged. Only the
            // indicators have been stopped.
            if (!TextUtils.isEmpty(result)) {
                List<InformationRelationListItem>	listItem = new Gson().fromJson(
                        result, new InformationRelationListTypeToken(this).getType());
                if(listItem != null) {
                    List<InformationListItem> infoList = new ArrayList<>();
                    // Entries that are null or have no information object are left out of the
                    // display, but they still count toward the offset below.
                    for(InformationRelationListItem info : listItem) {
                        if(info != null && info.getInformation() != null)
                            infoList.add(info.getInformation());
                    }
                    if (isRefresh) {
                        items.clear();
                        page = 0;
                    }
                    // A full page of 20 raw entries means more may follow. For example, 20 sets
                    // hasMore to true and 7 sets it to false.
                    if(listItem.size() == 20) {
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }
                    items.addAll(infoList);
                    // Adds the raw entry count, dropped entries included, so the next request
                    // starts after every entry already received.
                    page += listItem.size();
                    adapter.notifyDataSetChanged();
                    if (!hasMore) {
                        listView.setPullLoadEnable(false);
                    }
                }
            }
        }

        @Override
        public void onFailure(String errorInfo) {
            finishLoading(false);
        }

        @Override
        public void onNetworkError() {
            finishLoading(false);
        }
    }

}
