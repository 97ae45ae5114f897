/*
 * Replaces the chat input's plugin list with a single image plugin, so none of the default
 * module's plugins appear in the returned list.
 */
package com.brarilin.ui.im.extension;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天对话框插件扩展类
 *
 */
public class ExtensionModule extends DefaultExtensionModule {

	/* (non-Javadoc)
	 * @see io.rong.imkit.DefaultExtensionModule#getPluginModules(io.rong.imlib.model.Conversation.ConversationType)
	 */
	@Override
	public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
		// The conversation type is ignored, and a new list is built on every call, so each caller
		// gets its own list.
		List<IPluginModule> pluginModules = new ArrayList<IPluginModule>();
		pluginModules.add(new ImagePlugin());
		return pluginModules;
	}

}
