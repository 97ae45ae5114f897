/*
 * Pairs a filter's key and shown value with its list of sub-filters, and ProductSubjectResult
 * wraps a list of such filters as jjk_result.
 */
package com.brarilin.entity;

import java.util.List;

/**
 * A product filter with its sub-filters.
 */
public class ProductSubjectEntity {
    private String key;
    private String value;
    private List<ProductSubjectItemEntity> subList;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * No default is set, so this is null when the reply gives a filter no sub-filters.
     */
    public List<ProductSubjectItemEntity> getSubList() {
        return subList;
    }

    public static class ProductSubjectResult extends BaseCommonResult {
        private List<ProductSubjectEntity> jjk_result;

        public List<ProductSubjectEntity> getJjk_result() {
            return jjk_result;
        }
    }
}
