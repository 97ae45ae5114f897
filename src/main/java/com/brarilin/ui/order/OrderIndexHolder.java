/*
 * Holds one int index, fixed at construction and read back through getIndex.
 */
package com.brarilin.ui.order;

public class OrderIndexHolder {
    private int index;

    public OrderIndexHolder(int i) {
        index = i;
    }

    public int getIndex() {
        return index;
    }
}
