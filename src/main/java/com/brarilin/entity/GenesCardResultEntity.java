/*
 * Carries a list of gene test cards on a common result; getResult returns the list, possibly null.
 */
package com.brarilin.entity;

import java.util.List;

public class GenesCardResultEntity extends BaseCommonResult {
    private List<GeneticCardEntity> jjk_result;

    public List<GeneticCardEntity> getResult() {
        return jjk_result;
    }
}
