/*
 * Plain holder for one form entry's label, enabled flag and untyped extra value.
 */
package com.brarilin.ui.medicalrecord;

public class MedicalRecordFormData {
    public Object extra;
    public String label;
    public boolean enabled;

    public void setExtra(Object obj) {
        extra = obj;
    }


    public void setLabel(String pLabel) {
        label = pLabel;
    }
}
