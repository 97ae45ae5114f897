/*
 * Serializable command payload; index holds a playlist index, a seek position, or -1 for none.
 */
package com.brarilin.ui.media.message;

import java.io.Serializable;

public class TriggerMessage implements Serializable {

    public int command;

    public int index = -1;

    public TriggerMessage(int command, int index) {
        this.command = command;
        this.index = index;
    }
}
