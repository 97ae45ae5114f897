/*
 * Wraps a list of BloodSugarEntity readings as jjk_result, beside the fields it inherits from
 * BaseCommonResult.
 */
package com.brarilin.entity.health;

import com.brarilin.entity.BaseCommonResult;
import com.brarilin.entity.BloodSugarEntity;

import java.util.List;

public class BloodSugarListResultEntity extends BaseCommonResult {
    private List<BloodSugarEntity> jjk_result;

    public List<BloodSugarEntity> getJjk_result() {
        return jjk_result;
    }
}
