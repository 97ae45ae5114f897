// Stand-in for the Rong IM kit's IExtensionModule (not served by any registry): a module registered with RongExtensionManager.
package io.rong.imkit;

public interface IExtensionModule {
}
