/*
 * Holds the ids of the activity and its enterprise, a flag for showing groups, and the list of
 * accepted devices. The isOnly checks ask HealthDeviceEntity for its type.
 */
package com.brarilin.entity.health;

import java.io.Serializable;
import java.util.List;

/**
 * The enterprise activity of the health home page and the step devices it accepts.
 */
public class EnterpriseActivityDataEntity implements Serializable {
    private String activityId;
    private String enterpriseId;
    private boolean showGroup;
    private List<HealthDeviceEntity> deviceInfo;

    public String getActivityId() {
        return activityId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public boolean isShowGroup() {
        return showGroup;
    }

    public List<HealthDeviceEntity> getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Each isOnly check is true only when exactly one device is listed and it is of that type. A
     * null list, an empty list or two devices all give false; for example, a list of Xiaomi and
     * phone gives false for all three checks.
     */
    public boolean isOnlyMiDevice() {
        return deviceInfo != null && deviceInfo.size() == 1 && deviceInfo.get(0).isMiDevice();
    }

    public boolean isOnlyCijiDevice() {
        return deviceInfo != null && deviceInfo.size() == 1 && deviceInfo.get(0).isCijiDevice();
    }

    public boolean isOnlyPhoneDevice() {
        return deviceInfo != null && deviceInfo.size() == 1 && deviceInfo.get(0).isPhoneDevice();
    }
}
