package com.brarilin.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A self-uploaded record (/definedreport/get): type 1 lab test, 2 medical record, 3 prescription.
 */
public class PhotoReportResult implements Serializable, Cloneable {
    public int type;
    public String id;
    public String title;
    public String content;
    public List<PhotoReportPicResult> pics;

    /** A shallow copy; the pictures are shared. */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
