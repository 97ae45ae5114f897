// Stands in for Universal Image Loader LoadedFrom (obfuscated name f); com.c.a.b.c.a_2 maps the real constant to it by name.
package com.c.a.b.a;

public enum f {
    NETWORK, DISC_CACHE, MEMORY_CACHE
}
