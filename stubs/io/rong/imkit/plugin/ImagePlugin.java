// Stand-in for the Rong IM kit's ImagePlugin (not served by any registry): the chat entry for sending a picture.
package io.rong.imkit.plugin;

public class ImagePlugin implements IPluginModule {
}
