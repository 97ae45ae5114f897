/*
 * A serializable recommended meal with a name, a logo link and four lists of text lines, read only
 * through getters.
 */
package com.brarilin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A recommended meal with its attention, effect, material and practice notes.
 */
public class InfoRecommendEntity implements Serializable {
    private String name;
    private String logo;
    /**
     * No list is initialised, so each stays null unless filled; check before iterating.
     */
    private List<String> attentionList;
    private List<String> effectList;
    private List<String> materialList;
    private List<String> practiceList;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public List<String> getAttentionList() {
        return attentionList;
    }

    public List<String> getEffectList() {
        return effectList;
    }

    public List<String> getMaterialList() {
        return materialList;
    }

    public List<String> getPracticeList() {
        return practiceList;
    }
}
