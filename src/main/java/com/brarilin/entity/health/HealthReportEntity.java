package com.brarilin.entity.health;

import java.io.Serializable;

/**
 * Report section of the health home page.
 */
public class HealthReportEntity implements Serializable {
}
