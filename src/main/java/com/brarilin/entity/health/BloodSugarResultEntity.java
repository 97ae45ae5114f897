/*
 * Wraps a single BloodSugarEntity reading as jjk_result, beside the fields inherited from
 * BaseCommonResult.
 */
package com.brarilin.entity.health;

import com.brarilin.entity.BaseCommonResult;
import com.brarilin.entity.BloodSugarEntity;

public class BloodSugarResultEntity extends BaseCommonResult {
    private BloodSugarEntity jjk_result;

    public BloodSugarEntity getJjk_result() {
        return jjk_result;
    }
}
