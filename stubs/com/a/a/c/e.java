// Stands in for xUtils 2 ResponseInfo (obfuscated name e); the callers read nothing from it.
package com.a.a.c;

public class e<T> {
}
