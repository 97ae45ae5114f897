/*
 * A serializable doctor record of id, name, logo, grade, working time, specialty, workExpence and
 * remarks, read through getters only; the nested V7 result type wraps a list of these in
 * jjk_result.
 */
package com.brarilin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A doctor.
 */
public class DoctorListItem implements Serializable {
    /**
     * All fields are Strings with no setters or constructor, so only reflection can fill them, and
     * any field not filled stays null.
     */
    private String doctorId;
    private String doctorName;
    private String logo;
    private String grade;
    private String workTime;
    private String specialty;
    private String workExpence;
    private String remarkApp;

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getLogo() {
        return logo;
    }

    public String getGrade() {
        return grade;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getSpecialty() {
        return specialty;
    }

    public String getWorkExpence() {
        return workExpence;
    }

    public String getRemarkApp() {
        return remarkApp;
    }

    /**
     * Not itself Serializable, unlike the outer class; its list is read through getJjk_result.
     */
    public static class DoctorListV7Result extends BaseCommonResult {
        private List<DoctorListItem> jjk_result;

        public List<DoctorListItem> getJjk_result() {
            return jjk_result;
        }
    }
}
