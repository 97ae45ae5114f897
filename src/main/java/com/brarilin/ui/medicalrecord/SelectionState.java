/*
 * Mutable holder marking whether one item is selected; it is false by default.
 */
package com.brarilin.ui.medicalrecord;

public class SelectionState {
    public boolean selected = false;

    public SelectionState() {
    }
}
