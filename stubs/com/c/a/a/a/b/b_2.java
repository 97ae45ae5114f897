// Stands in for Universal Image Loader HashCodeFileNameGenerator (obfuscated name b_2).
package com.c.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class b_2 extends HashCodeFileNameGenerator {
}
