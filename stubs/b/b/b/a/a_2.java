// Stands in for AspectJ org.aspectj.runtime.internal.Conversions (obfuscated name a_2).
package b.b.b.a;

import org.aspectj.runtime.internal.Conversions;

public class a_2 {

    public static Object a(int value) {
        return Conversions.intObject(value);
    }

    public static Object a(long value) {
        return Conversions.longObject(value);
    }
}
