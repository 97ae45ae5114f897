package com.brarilin.entity.health;

import java.io.Serializable;

/**
 * A step device an enterprise activity accepts. deviceType uses the codes of
 * ConfigManager.saveSelectDevice: "1" the app's own pedometer, "2" Xiaomi, "3" the phone.
 */
public class HealthDeviceEntity implements Serializable {
    private String name;
    private String logo;
    private String deviceType;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isCijiDevice() {
        return "1".equals(deviceType);
    }

    public boolean isMiDevice() {
        return "2".equals(deviceType);
    }

    public boolean isPhoneDevice() {
        return "3".equals(deviceType);
    }
}
