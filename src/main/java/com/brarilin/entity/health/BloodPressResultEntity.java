/*
 * Wraps a single BloodPressEntity reading as jjk_result, beside the fields inherited from
 * BaseCommonResult.
 */
package com.brarilin.entity.health;

import com.brarilin.entity.BaseCommonResult;
import com.brarilin.entity.BloodPressEntity;

public class BloodPressResultEntity extends BaseCommonResult {
    private BloodPressEntity jjk_result;

    public BloodPressEntity getJjk_result() {
        return jjk_result;
    }
}
