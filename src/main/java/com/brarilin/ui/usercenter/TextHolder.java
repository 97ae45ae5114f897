/*
 * Immutable wrapper around one string, set once by its constructor.
 */
package com.brarilin.ui.usercenter;

public class TextHolder {

    public final String text;


    public TextHolder(String text) {
        this.text = text;
    }
}
