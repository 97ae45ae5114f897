/*
 * Serializable bean describing one photo entry by name, path, type, attached files and remark,
 * each exposed through a plain getter and setter without checks.
 */
package com.brarilin.ui.photo;

import java.io.File;
import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private String name;
    private String path;
    private String type;
    /**
     * The array is stored and returned as given, so callers share it; File is Serializable, so the
     * array travels with the bean.
     */
    private File[] files;
    private String remark;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public File[] getFiles() {
        return files;
    }

    public void setFiles(File[] files) {
        this.files = files;
    }

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
