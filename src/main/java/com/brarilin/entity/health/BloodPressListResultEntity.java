/*
 * Wraps a list of BloodPressEntity readings as jjk_result, beside the fields it inherits from
 * BaseCommonResult.
 */
package com.brarilin.entity.health;

import com.brarilin.entity.BaseCommonResult;
import com.brarilin.entity.BloodPressEntity;

import java.util.List;

public class BloodPressListResultEntity extends BaseCommonResult {
    private List<BloodPressEntity> jjk_result;

    public List<BloodPressEntity> getJjk_result() {
        return jjk_result;
    }
}
