// Stands in for AspectJ org.aspectj.lang.JoinPoint and JoinPoint.StaticPart (obfuscated names a_2, a_2.a_3).
package b.b.a;

import org.aspectj.lang.JoinPoint;

public interface a_2 extends JoinPoint {

    interface a_3 extends JoinPoint.StaticPart {
    }
}
