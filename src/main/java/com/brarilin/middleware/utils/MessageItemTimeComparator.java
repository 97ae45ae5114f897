/*
 * Orders message rows by their time value, newest first, for MessageManager's grouping of messages
 * by type.
 */
package com.brarilin.middleware.utils;

import com.brarilin.entity.MessageItemEntity;

import java.util.Comparator;

/**
 * 消息时间先后的排列方式
 */
class MessageItemTimeComparator implements Comparator {

	final MessageManager manager;

	MessageItemTimeComparator(MessageManager messagemanager) {
		super();
		manager = messagemanager;
	}

	@Override
	public int compare(Object obj1, Object obj2) {
		MessageItemEntity item1 = (MessageItemEntity) obj1;
		MessageItemEntity item2 = (MessageItemEntity) obj2;

		return compareByTime(item1, item2);
	}

	/**
	 * 时间前后进行比较
	 * @param item1
	 * @param item2
	 * @return
	 */
	public int compareByTime(MessageItemEntity item1, MessageItemEntity item2) {

		// Returns 1 when item1 is older, which moves it behind item2: times 100 and 200 give -100,
		// so the result is 1 and item2 comes first.
		if (item1.getTime() - item2.getTime() < 0) {
			return 1;
		} else if (item1.getTime() - item2.getTime() == 0) {
			return 0;
		} else {
			return -1;
		}
	}
}
