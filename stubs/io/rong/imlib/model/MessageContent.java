// Stand-in for the Rong IM SDK's MessageContent (not served by any registry): base type of what a message carries.
package io.rong.imlib.model;

public abstract class MessageContent {
}
