/*
 * Keeps push messages in jjkmessage and matches them by the text id column, not by the _id key.
 * save looks the id up through queryById, then calls update or insert, so each write works as
 * insert-or-update. Rows are stamped with the logged-in user's id on write, but queryAll reads
 * back every row, whoever it belongs to.
 */
package com.brarilin.middleware.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.brarilin.JJKApplication;
import com.brarilin.entity.MessageEntity;
import com.brarilin.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心数据类
 */
public class MessageDao extends BaseDao {
	
	private static MessageDao instance;
	
	public static String[] columns = { "_id", "id", "userId","title","content","url","description","time","push_type","is_read"};

	public static MessageDao getInstance(){
		if(instance==null){
			instance = new MessageDao(JJKApplication.getContext());
		}
		return instance;
	}
	
	private MessageDao(Context context) {
		super(context);
	}
	public List<MessageEntity> queryAll() {
		List<MessageEntity> list = new ArrayList<MessageEntity>();
		Cursor cursor = null;
		try {
			openReadable();
			// time has NUMERIC affinity, so this sorts numerically, largest first.
			cursor = database.query("jjkmessage", columns, null, null, null, null, "time DESC");
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					MessageEntity mt = fromCursor(cursor);
					list.add(mt);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}
	
	/**
	 * A message with a null or empty id is dropped without any write.
	 */
	public void save(MessageEntity mt){
		if(!TextUtils.isEmpty(mt.getId())){
			MessageEntity m = queryById(mt.getId());
			if(m!=null && !TextUtils.isEmpty(m.getId())){
				update(mt);
			}else{
				insert(mt);
			}
		}
	}
	/**
	 * Succeeds when at least one row changed. id has no unique constraint, so every row with that
	 * id is overwritten.
	 */
	public boolean update(MessageEntity mt) { 
		boolean result = false;
		try {
			openWritable();
		} catch (SQLiteException ex) {
			return result;
		}
		try {
			ContentValues values = toContentValues(mt);
			String[] whereArgs = {mt.getId() };
			long id = database.update("jjkmessage", values, "id=?",
					whereArgs);
			if (id > 0) {
				result = true;
			} else {
				result = false;
			}
		} catch (Exception e) {

		}
		return result;
	}
	public boolean insert(MessageEntity mt) {
		boolean result = false;
		try {
			openWritable();
		} catch (SQLiteException ex) {
			return result;
		}
		try {
			ContentValues values = toContentValues(mt);
			long id = database.insert("jjkmessage", null, values);
			if (id != -1) {
				result = true;
			} else {
				result = false;
			}
		} catch (Exception e) {

		}
		return result;
	}
	
	/**
	 * Returns the first row with this id. It returns null when no row matches or when SQLite
	 * throws. Other exception types are not caught and reach the caller once the cursor is closed.
	 */
	public MessageEntity queryById(String id){
		Cursor cursor = null;
		try {
			openReadable();
			String[] whereArgs = { id };
			cursor = database.query("jjkmessage", columns, "id =?", whereArgs, null, null, null);
			MessageEntity mt = null;
			if (cursor != null && cursor.getCount() != 0) {
				cursor.moveToFirst();
				mt = fromCursor(cursor);
			}
			return mt;
		} catch (SQLiteException e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	

	private ContentValues toContentValues(MessageEntity mt) {
		ContentValues cv = new ContentValues();
		cv.put("id", mt.getId());
		// The owner comes from the logged-in user, not the message, so a message belongs to
		// whoever is signed in when it is written.
		cv.put("userId", UserEntity.getInstance().getUserId());
		cv.put("title", mt.getTitle());
		cv.put("content", mt.getContent());
		cv.put("url", mt.getUrl());
		cv.put("description", mt.getDescription());
		cv.put("time", mt.getTime());
		cv.put("push_type", mt.getPushType());
		cv.put("is_read", mt.getIsRead());
		return cv;
	}
	

	/**
	 * userId is not read back, so entities returned by queries carry no owner.
	 */
	private MessageEntity fromCursor(Cursor cursor) {
		MessageEntity mt = new MessageEntity();
		mt.setId(cursor.getString(cursor.getColumnIndex("id")));
		mt.setTitle(cursor.getString(cursor.getColumnIndex("title")));
		mt.setContent(cursor.getString(cursor.getColumnIndex("content")));
		mt.setUrl(cursor.getString(cursor.getColumnIndex("url")));
		mt.setDescription(cursor.getString(cursor.getColumnIndex("description")));
		mt.setTime(cursor.getLong(cursor.getColumnIndex("time")));
		mt.setPushType(cursor.getString(cursor.getColumnIndex("push_type")));
		mt.setIsRead(cursor.getString(cursor.getColumnIndex("is_read")));
		return mt;
	}
}
