package com.brarilin.entity;

import java.util.List;

/**
 * A province (p) and its cities (c), as in the city data file.
 */
public class CityPEntity {
    public String p;
    public List<CityNEntity> c;

    public static class CityNEntity {
        public String n;
    }
}
