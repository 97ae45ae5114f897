/*
 * Declares an empty public class with no fields or methods.
 */
package com.brarilin.ui.medicalrecord;

public class PlaceholderHolder {
}
