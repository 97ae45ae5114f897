package com.brarilin.ui.customviews;

import android.view.View;

/**
 * 某一个View显示时（isShown）触发一次事件回调。
 */
public class ViewShownTrigger {

    /**
     * Receives the single notification when the anchor is first found shown.
     */
    public interface ShownCallback {
        void onShown();
    }

    /**
     * 被锚定检测的View
     */
    private View anchorView;

    private ShownCallback callback;
    protected boolean shown = false;

    /**
     * Must be called before onVisibilityChanged or refresh, because both dereference anchorView. A
     * null anchor or callback throws. The check runs right away, so an anchor that is already
     * shown fires at once.
     */
    public void start(View anchor, ShownCallback callback) {
        if (anchor == null || callback == null) {
            throw new IllegalArgumentException();
        }
        anchorView = anchor;
        this.callback = callback;
        tryTrigger();
    }

    /**
     * Only a change to VISIBLE starts a check, and changedView is not consulted.
     */
    public void onVisibilityChanged(View changedView, int visibility) {
        if (visibility == View.VISIBLE) {
            tryTrigger();
        }
    }

    /**
     * 在ScrollView或者ViewPager都可能需要刷新的时候调用
     */
    public void refresh() {
        tryTrigger();
    }

    private void tryTrigger() {
        // The latched flag makes this fire at most once per instance. isShown is true only when
        // the view and all its ancestors are visible and the view is attached.
        if (shown == false && anchorView.isShown()) {
            shown = true;
            callback.onShown();
        }
    }

}
