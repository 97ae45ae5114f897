// Stand-in for the Rong IM SDK's Conversation (not served by any registry): only the conversation types the app names.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE("private"), GROUP("group");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /**
         * Name used in conversation URIs, e.g. rong://pkg/conversation/private.
         */
        public String getName() {
            return name;
        }
    }
}
