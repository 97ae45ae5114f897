package com.brarilin.entity.health;

import com.brarilin.entity.BloodPressEntity;
import com.brarilin.entity.BloodSugarEntity;

import java.io.Serializable;

/**
 * Blood indicator section of the health home page: the latest blood pressure and sugar.
 */
public class HealthQuotaDataEntity implements Serializable {
    private boolean isShow;
    private BloodPressEntity xueYaLast;
    private BloodSugarEntity xueTangLast;

    public boolean isShow() {
        return isShow;
    }

    public BloodPressEntity getXueYaLast() {
        return xueYaLast;
    }

    public BloodSugarEntity getXueTangLast() {
        return xueTangLast;
    }
}
