// Stands in for Universal Image Loader ImageScaleType (obfuscated name d); c_2.a_2 maps it to the real constant by name.
package com.c.a.b.a;

public enum d {
    EXACTLY
}
