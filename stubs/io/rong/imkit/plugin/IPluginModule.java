// Stand-in for the Rong IM kit's IPluginModule (not served by any registry): an entry an extension module offers in a chat.
package io.rong.imkit.plugin;

public interface IPluginModule {
}
