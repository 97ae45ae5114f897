/*
 * Finds the newest check card in JJKActivity.checkCards for which isValuted() is true and which
 * has a non-empty URL, and shows that card on the fragment.
 */
package com.brarilin.ui.health;

import android.text.TextUtils;

import com.brarilin.JJKActivity;
import com.brarilin.entity.CheckCardEntity;

import java.util.TreeMap;

class CheckCardLoader implements Runnable {
    final DataCollectionFragment fragment;

    CheckCardLoader(DataCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Keys are card dates ordered newest first by DateDescComparator, so the first value in
        // the map is the latest card.
        TreeMap<String, CheckCardEntity> cardMap = new TreeMap<String, CheckCardEntity>(new DateDescComparator(this));
        for (CheckCardEntity entity : JJKActivity.checkCards) {
            if (entity.isValuted() && !TextUtils.isEmpty(entity.getUrl())) {
                cardMap.put(entity.getDate(), entity);
                fragment.hasTap = true;
            }
        }
        // If no card qualifies, the fragment is not updated and hasTap keeps its previous value.
        if (!cardMap.isEmpty()) {
            fragment.updateTapCard((CheckCardEntity) cardMap.values().toArray()[0]);
        }
    }
}
