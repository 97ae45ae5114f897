// Stands in for Universal Image Loader FlushedInputStream (obfuscated name c_2).
package com.c.a.b.a;

import com.nostra13.universalimageloader.core.assist.FlushedInputStream;

import java.io.InputStream;

public class c_2 extends FlushedInputStream {

    public c_2(InputStream inputStream) {
        super(inputStream);
    }
}
