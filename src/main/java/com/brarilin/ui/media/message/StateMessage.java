/*
 * Serializable payload carrying one state code from MusicManager.sendState to the receivers of the
 * state broadcast.
 */
package com.brarilin.ui.media.message;

import java.io.Serializable;

public class StateMessage implements Serializable {

    public int state = 5001;

    public StateMessage(int state) {
        this.state = state;
    }
}
