package com.brarilin.entity;

import java.util.HashSet;
import java.util.Set;

/**
 * The IM tips already shown on one day (date yyyy-MM-dd), saved as JSON.
 */
public class ImTipsEntity {
    public String date;
    public Set<String> set = new HashSet<String>();
}
