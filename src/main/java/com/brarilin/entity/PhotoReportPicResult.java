package com.brarilin.entity;

import java.io.Serializable;

/**
 * One picture of a self-uploaded record.
 */
public class PhotoReportPicResult implements Serializable {
    public String id;
    public String picurl;
}
