/*
 * Prunes maps of references whose targets have been collected.
 */
package com.brarilin.middleware.utils;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Map;

public class WeakMapCleaner {

    /**
     * Drops the entries whose referent has been collected.
     */
    public static void clean(Map<?, ? extends Reference<?>> map) {
        Iterator<? extends Map.Entry<?, ? extends Reference<?>>> it = map.entrySet().iterator();
        // Removing through the iterator avoids ConcurrentModificationException while walking the
        // map; entries whose reference is null are dropped too.
        while (it.hasNext()) {
            Reference<?> ref = it.next().getValue();
            if (ref == null || ref.get() == null) {
                it.remove();
            }
        }
    }
}
