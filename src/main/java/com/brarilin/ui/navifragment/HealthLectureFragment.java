/*
 * Shows the health lecture list: a banner image row followed by one row for each entry in the
 * shared music player's playlist, with the lecture now playing highlighted. onCreateView binds the
 * views, subscribes to EventBus and registers a local broadcast receiver; initView then reads the
 * colors, sets up the adapter and requests the lecture list. The fragment and its LectureAdapter
 * share one items list, which refreshList rebuilds when the bus delivers value 2001. Player
 * broadcasts only redraw the rows, so each ViewHolder checks again whether its lecture is playing.
 * onDestroyView undoes the bindings and both registrations.
 */
package com.brarilin.ui.navifragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.brarilin.R;
import com.brarilin.entity.health.HealthLecture;
import com.brarilin.entity.health.HealthLectureList;
import com.brarilin.middleware.image.ImageLoaderHelper;
import com.brarilin.middleware.net.ApiSender;
import com.brarilin.ui.BaseFragment;
import com.brarilin.ui.media.lecture.PlayInfo;
import com.brarilin.ui.media.player.MusicManager;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HealthLectureFragment extends BaseFragment {
    @Bind(R.id.lv_lecture)
    ListView lvLecture;
    private final String simpleName = getClass().getSimpleName();

    private LectureAdapter adapter;
    /**
     * Read by refreshList; while it is null, refreshing empties the list and shows no rows.
     */
    HealthLectureList lectureList;

    /**
     * The same list object is handed to the adapter, so clearing and adding entries here changes
     * what the adapter shows. Entries are either a String banner url or HealthLecture objects.
     */
    private List<Object> items = new ArrayList<Object>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_health_lecture, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView; from here on onEventMainThread receives
        // MusicManager.ValueHolder posts.
        EventBus.getDefault().register(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_MUSIC_STATE");
        intentFilter.addAction("MUSIC_PLAY_INFO_ACTION");
        // Both actions only trigger a redraw through MusicStateReceiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, intentFilter);


        initView();
        return view;
    }


    public void onEventMainThread(MusicManager.ValueHolder value) {
        // Sender value 2001 rebuilds the lecture list.
        switch (value.value) {
            case 2001:
                refreshList();
                break;
            default:
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    int blackColor;
    int blueColor;
    /**
     * 页面的初始化.
     */
    private void initView() {
        // Both colors must be read before any row binds, because ViewHolder.bind paints titles
        // with them.
        blackColor = getResources().getColor(R.color.v6_font_black_1d);
        blueColor = getResources().getColor(R.color.v6_blue_5c);
        // The shared items list is still empty here, so rows appear only after refreshList runs.
        adapter = new LectureAdapter(getActivity(),items);
        lvLecture.setAdapter(adapter);
        loadLectures();
    }

    /**
     * Rows come from the player's current playlist, not from lectureList's own entries. Position 0
     * holds the banner url, or an empty string when there is none so the banner row hides.
     * Example: a banner url plus three playlist entries gives four rows of types 0, 1, 1, 1.
     */
    final void refreshList() {
        items.clear();
        if(lectureList != null) {
            items.add(TextUtils.isEmpty(lectureList.getBannerImageUrl()) ? "" : lectureList.getBannerImageUrl());
            for (PlayInfo playInfo : MusicManager.getInstance().getPlaylist()) {
                items.add(playInfo.getLecture());
            }
        }
        // refreshList can run before initView has created the adapter; the item list is rebuilt
        // even then.
        if(adapter == null) return;
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }
    /**
     * The destroy view.
     */
    @Override
    public void onDestroyView() {
        // Teardown mirrors the setup in onCreateView, so neither the bus nor the broadcast manager
        // calls into a fragment whose views are gone.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        super.onDestroyView();
    }

    /**
     * Load lecture information.
     */
    private void loadLectures() {
        ApiSender.getInstance().getHealthLectureList(new LectureListCallback(this));
    }


    MusicStateReceiver receiver = new MusicStateReceiver();
    /**
     * Either registered action just redraws the visible rows so that each holder checks isPlaying
     * again; the intent's contents are not read.
     */
    class MusicStateReceiver extends  BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        if(adapter != null) adapter.notifyDataSetChanged();
        }
    }

    /**
     * The lecture adapter class.
     */
    class LectureAdapter extends BaseAdapter {
        Context context;
        private List<Object> items;
        private LayoutInflater inflater;

        public LectureAdapter(Context context, List<Object> items) {
            this.context = context;
            this.items = items;
            inflater = LayoutInflater.from(context);
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }

        @Override
        public int getViewTypeCount() {
            // Two row kinds: the banner image and a lecture entry.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // A String entry is the banner row (type 0). Anything else counts as a HealthLecture
            // (type 1) and is cast to that type in getView.
            return items.get(position) instanceof String ? 0 : 1;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            if (type == 0) {
                // The banner row always inflates a new view and does not reuse convertView.
                convertView = inflater.inflate(R.layout.item_lecture_img, parent, false);
                ImageView ivLecture = (ImageView) convertView.findViewById(R.id.lecture_img);
                // Clearing the previous drawable first means no old image stays in place while the
                // new one loads.
                ivLecture.setImageDrawable(null);
                String imageUrl = (String)items.get(position);
                // An empty url hides the banner instead of leaving a blank image area.
                if (!TextUtils.isEmpty(imageUrl)) {
                    ivLecture.setVisibility(View.VISIBLE);
                    ImageLoaderHelper.displayImageWithListener(imageUrl, ivLecture, new LectureImageLoadListener(this, ivLecture));
                } else {
                    ivLecture.setVisibility(View.GONE);
                }
            } else if (type == 1) {
                HealthLecture lecture = (HealthLecture)items.get(position);

                ViewHolder holder;
                // ListView hands back only a convertView of the same view type, so a non-null one
                // here carries a ViewHolder tag.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_lecture_media, parent, false);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.bind(lecture);
            }
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.rl_root)
            RelativeLayout rlRoot;
            @Bind(R.id.iv_lecture_share)
            ImageView ivShare;
            @Bind(R.id.iv_lecture_article)
            ImageView ivArticle;
            @Bind(R.id.iv_lecture_playing)
            ImageView ivPlaying;
            @Bind(R.id.tv_lecture_title)
            TextView tvTitle;
            /**
             * Gives code holding the ViewHolder access to the enclosing adapter.
             */
            final LectureAdapter adapter = LectureAdapter.this;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            /**
             * True only when the player is in one of the two states below, has a current item, and
             * that item's id equals this lecture's id. equals is called on the current item's id.
             */
            private boolean isPlaying(HealthLecture lecture) {
               int state = MusicManager.getInstance().getState();
                // Player states 5002 and 5003 count as the lecture being active.
                return  (state ==  5002 || state ==  5003)
                        && MusicManager.getInstance().getCurrentItem() != null &&
                        MusicManager.getInstance().getCurrentItem().getId().equals(lecture.getId());
            }

            public void bind(HealthLecture lecture) {
                // Both branches set the visibility and the color, because holders are reused
                // across rows and would otherwise keep another lecture's look.
                if(isPlaying(lecture)){
                    ivPlaying.setVisibility(View.VISIBLE);
                    tvTitle.setTextColor(blueColor);
                }else{
                    ivPlaying.setVisibility(View.GONE);
                    tvTitle.setTextColor(blackColor);
                }
                tvTitle.setText(lecture.getName());
                // The listeners are created again on every bind, so they refer to the lecture now
                // in this row and not the one the reused view showed before.
                ivArticle.setOnClickListener(new LectureArticleClickListener(this, lecture));
                rlRoot.setOnClickListener(new LectureMusicClickListener(this, lecture));
            }
        }
    }
}
