// Stands in for xUtils 2 HttpException (obfuscated name b_2).
package com.a.a.b;

public class b_2 extends Exception {

    public b_2(Throwable cause) {
        super(cause);
    }
}
