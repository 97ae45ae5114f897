package com.brarilin.entity.health;

import java.io.Serializable;

/**
 * Health plan section of the health home page; its presence turns the plan entry on.
 */
public class HealthPlanDataEntity implements Serializable {
}
