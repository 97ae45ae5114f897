/*
 * Carries one gene kit binding on a common result; getResult returns it, or null when absent.
 */
package com.brarilin.entity;

public class GeneIDResultEntity extends BaseCommonResult {
    private GeneIDEntity jjk_result;

    public GeneIDEntity getResult() {
        return jjk_result;
    }
}
