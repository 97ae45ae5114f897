package com.brarilin.entity;

/**
 * One collected article in the collection list.
 */
public class InformationRelationListItem {
    private InformationListItem information;

    public InformationListItem getInformation() {
        return information;
    }
}
