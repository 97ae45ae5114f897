/*
 * Shows toasts so that messages sharing a tag reuse one Toast, which has its text and duration
 * updated rather than a new toast stacking up. Cached toasts are held only weakly, so a collected
 * toast is simply rebuilt on the next call.
 */
package com.brarilin.middleware.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * @describe 相同消息统一弹出toast
 */
public class ToastUtils {

	private static final Map<String, WeakReference<Toast>> toastCache = new HashMap<String, WeakReference<Toast>>();

	@SuppressLint("ShowToast")
	public static void showToast(Context context, String tag, String text, int duration) {
		/*
		知识点：
			WeakReference
			WeakHashMap
			弱引用：引用的内容，可能在任何时间被释放
			实现弱引用的方法：
				public WeakReference(T referent)
				WeakHashMap：
					key值被清空了的对应Map键也就没了,只能用于弱引用的键值对处理
		 */

		// WeakMapCleaner清除Map没有使用的toastCache中没有人引用的某个键值对
		WeakMapCleaner.clean(toastCache);
		Toast toast = null;
		// WeakReference 弱引用， 引用的内容可能随时被系统回收
		WeakReference<Toast> ref = toastCache.get(tag);
		// The tag may have no entry yet, or its toast may already be collected; either way a new
		// toast is made.
		if (null != ref) {
			toast = ref.get();
		}

		if (null != toast) {
			toast.setText(text);
			toast.setDuration(duration);
		} else {
			toast =  Toast.makeText(context, text, duration);
			// Stores the new toast under its tag, replacing any entry whose toast was collected.
			toastCache.put(tag, new WeakReference<>(toast));
		}
		ToastHelper.show(toast);
	}

	/**
	 *
	 * @context 上下文
	 * @tag 同时作为显示文本；相同tag复用同一个toast并更新其内容
	 * @duration toast持续时间
	 */
	public static void showToast(Context context, String tag, int duration) {
		// The tag doubles as the shown text, so identical messages share one toast.
		showToast(context, tag, tag, duration);
	}

}
