/*
 * Loads the current user's booking list through ApiSender and hands the result to
 * BookCheckupFragmentCallback, which receives this fragment. A load runs once the activity is
 * created, and again whenever a CheckupEvent is posted. The event registration is tied to the
 * view's lifetime: it is made in onCreateView and undone in onDestroyView. setupListView starts
 * with the list invisible and the checkup empty state shown.
 */
package com.brarilin.ui.book;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.adapter.CheckupAdapter;
import com.brarilin.event.CheckupEvent;
import com.brarilin.entity.BookCheckupEntity;
import com.brarilin.entity.UserEntity;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.middleware.utils.AppUtils;
import com.brarilin.ui.customviews.EmptyView;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;

/**
 * BookCheckupFragment
 */
public class BookCheckupFragment extends ActiveBookFragment {

    @Bind(R.id.listView)
    ListView mListView;
    @Bind(R.id.empty_view)
    EmptyView mEmptyView;

    CheckupAdapter adapter;

    ArrayList<BookCheckupEntity> checkups = new ArrayList<>();

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_checkup, container, false);
        ButterKnife.bind(this, view);
        // Registering here, paired with unregistering in onDestroyView, means events only trigger
        // loads while the view exists.
        EventBus.getDefault().register(this);
        setupListView(view);
        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load always shows the loading dialog, and it runs after the activity exists
        // because the dialog needs getActivity().
        loadCheckups(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * EventBus calls this on the main thread. A null event is ignored, and showLoading decides
     * whether the dialog appears.
     */
    public void onEventMainThread(CheckupEvent event) {
        if (event != null) {
            loadCheckups(event.showLoading);
        }
    }

    /**
     * Automatically invoked after view create
     *
     * @param view
     */
    private void setupListView(View view) {
        adapter = new CheckupAdapter(getActivity());
        mListView.setAdapter(adapter);
        mEmptyView.showEmpty(EmptyView.EmptyType.Checkup);
        // INVISIBLE hides the list but keeps its layout space.
        mListView.setVisibility(View.INVISIBLE);
    }


    /**
     * Load checkups from service
     */
    private void loadCheckups(boolean isShow) {
        // Refreshes triggered by events can pass false to reload quietly without a dialog.
        if (isShow) {
            AppUtils.showLoadingDialog(getActivity(), "");
        }
        // The result arrives later through BookCheckupFragmentCallback, which receives this fragment.
        ApiSender.getInstance().getBookList(UserEntity.getInstance().getUserId(), new BookCheckupFragmentCallback(this));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Unregistering stops further CheckupEvents from starting loads for a fragment whose views
        // are unbound.
        EventBus.getDefault().unregister(this);
    }

}
