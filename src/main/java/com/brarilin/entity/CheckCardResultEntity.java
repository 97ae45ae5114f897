package com.brarilin.entity;

import java.util.List;

/**
 * Reply of the check card list; errorCode 0 means success.
 */
public class CheckCardResultEntity {
    private int errorCode;
    private List<CheckCardEntity> data;

    public int getErrorCode() {
        return errorCode;
    }

    public List<CheckCardEntity> getData() {
        return data;
    }
}
