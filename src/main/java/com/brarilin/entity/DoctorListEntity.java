package com.brarilin.entity;

import java.util.List;

/**
 * Reply of the doctor info request.
 */
public class DoctorListEntity {
    private List<DoctorListItem> doctorList;

    public List<DoctorListItem> getDoctorListItems() {
        return doctorList;
    }
}
