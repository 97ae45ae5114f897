// Stands in for AspectJ org.aspectj.runtime.reflect.Factory (obfuscated name b_2); the real join points are handed out under the b.b.a.a_2 types.
package b.b.b.b;

import b.b.a.a_2;

import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class b_2 {

    private final Factory factory;

    public b_2(String fileName, Class<?> lexicalClass) {
        factory = new Factory(fileName, lexicalClass);
    }

    public a_2.a_3 a(String kind, Signature signature, int line) {
        return as(a_2.a_3.class, factory.makeSJP(kind, signature, line));
    }

    public MethodSignature a(String modifiers, String methodName, String declaringType, String paramTypes,
                             String paramNames, String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, methodName, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    public static a_2 a(a_2.a_3 staticPart, Object thisObject, Object target) {
        return as(a_2.class, Factory.makeJP(staticPart, thisObject, target));
    }

    public static a_2 a(a_2.a_3 staticPart, Object thisObject, Object target, Object arg) {
        return as(a_2.class, Factory.makeJP(staticPart, thisObject, target, arg));
    }

    public static a_2 a(a_2.a_3 staticPart, Object thisObject, Object target, Object[] args) {
        return as(a_2.class, Factory.makeJP(staticPart, thisObject, target, args));
    }

    /** The runtime's join point classes are package-private, so they are handed on through a proxy of the wanted type. */
    private static <T> T as(Class<T> type, final Object joinPoint) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                return method.invoke(joinPoint, args);
            }
        }));
    }
}
