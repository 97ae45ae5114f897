package com.brarilin.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The family doctors of the health home page and whether the user is an enterprise user ("1").
 */
public class DoctorInfoResultEntity implements Serializable {
    private ArrayList<DoctorListItem> doctorInfosData;
    private String isEnterpriseUser;

    public ArrayList<DoctorListItem> getDoctorInfosData() {
        return doctorInfosData;
    }

    public String getIsEnterpriseUser() {
        return isEnterpriseUser;
    }

    public static DoctorInfoResultEntity convert(String isEnterpriseUser, ArrayList<DoctorListItem> doctorInfosData) {
        DoctorInfoResultEntity entity = new DoctorInfoResultEntity();
        entity.isEnterpriseUser = isEnterpriseUser;
        entity.doctorInfosData = doctorInfosData;
        return entity;
    }
}
