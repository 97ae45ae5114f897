// Stand-in for the Rong IM SDK's Group (not served by any registry): name and logo of a group chat.
package io.rong.imlib.model;

import android.net.Uri;

public class Group {
    private final String id;
    private final String name;

    /**
     * The portrait is not kept: no chat screen here shows portraits.
     */
    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
