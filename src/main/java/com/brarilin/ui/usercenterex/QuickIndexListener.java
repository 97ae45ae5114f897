/*
 * Drives the alphabet side index on the nation screen. When a letter is touched, the result list
 * scrolls to the first nation whose pinyin starts with that letter and a letter popup is shown.
 * When the finger is released, the popup is hidden.
 */
package com.brarilin.ui.usercenterex;

import android.view.View;

import com.brarilin.ui.customviews.QuickIndexView;

class QuickIndexListener implements QuickIndexView.OnLetterChangeListener {
    final UCenterFamilyDetailActNationFg fragment;

    QuickIndexListener(UCenterFamilyDetailActNationFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLetterChanged(String letter) {
        // Jump to the first nation whose pinyin starts with the touched letter
        int i = 0;
        while (i < fragment.nationResults.size()) {
            String nation = (String) fragment.nationResults.get(i);
            String pinyin = (String) UCenterFamilyDetailActNationFg.nationPinyinMap.get(nation);
            // Only the first pinyin character is compared, upper-cased, against the touched
            // letter. For example, if the pinyin values are "a…", "b…", "h…" and "H" is touched,
            // index 2 is selected and the loop stops. If nothing matches, the list stays where it
            // was.
            if (pinyin.substring(0, 1).toUpperCase().equals(letter)) {
                fragment.lvNationResult.setSelection(i);
                break;
            }
            i++;
        }
        // The popup is updated even when no nation matched, so the touched letter is always shown.
        fragment.tvLetterPop.setText(letter);
        fragment.tvLetterPop.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLetterReleased() {
        fragment.tvLetterPop.setVisibility(View.GONE);
    }
}
