/*
 * Scans JJKActivity.geneticCards for the first card whose status is 4, stores it on the fragment,
 * shows it through updateDnaCard and sets hasDna; any later matches are ignored.
 */
package com.brarilin.ui.health;

import com.brarilin.JJKActivity;
import com.brarilin.entity.GeneticCardEntity;

class GeneticCardFinder implements Runnable {
    final DataCollectionFragment fragment;

    GeneticCardFinder(DataCollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        for (GeneticCardEntity entity : JJKActivity.geneticCards) {
            if (entity.getStatus() == 4) {
                //找到成功的就是基因检测卡
                fragment.geneticCard = entity;
                fragment.updateDnaCard(entity);
                fragment.hasDna = true;
                break;
            }
        }
    }
}
