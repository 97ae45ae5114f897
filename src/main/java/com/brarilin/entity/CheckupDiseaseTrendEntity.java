/*
 * Groups one disease's risks by year as read-only values; each entry also carries its own name and
 * year.
 */
package com.brarilin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The yearly risks of one disease.
 */
public class CheckupDiseaseTrendEntity implements Serializable {
    private String diseaseName;
    private List<CheckupDiseaseEntity> diseaseData;

    public String getDiseaseName() {
        return diseaseName;
    }

    public List<CheckupDiseaseEntity> getDiseaseData() {
        return diseaseData;
    }
}
