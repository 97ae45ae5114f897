package com.brarilin.entity.health;

import java.io.Serializable;

/**
 * The food recommendation section of the health home page; no screen reads its content.
 */
public class FoodRecommendDataEntity implements Serializable {
}
