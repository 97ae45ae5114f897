/*
 * Keeps blood-sugar readings in jjkbloodsugar, each with a value and a record period, through one
 * lazily built instance. Rows are written from entities via ContentValues and read back by column
 * name. The names here must match DbHelper's CREATE TABLE for that table.
 */
package com.brarilin.middleware.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.brarilin.JJKApplication;
import com.brarilin.entity.BloodSugarEntity;
import com.brarilin.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：血糖数据
 */
public class BloodSugarDao extends BaseDao {
	private static BloodSugarDao instance;
	
	/**
	 * fromCursor reads each of these by name except _id. A name missing here would make
	 * getColumnIndex return -1, and the read would fail inside queryByUser's catch.
	 */
	public static String[] columns = { "_id", "id", "userId", "val","recordPeriod","description","createTime","updateTime","averageVal"};

	public static BloodSugarDao getInstance(){
		if(instance==null){
			instance = new BloodSugarDao(JJKApplication.getContext());
		}
		return instance;
	}
	
	private BloodSugarDao(Context context) {
		super(context);
	}
	
	/**
	 * Gives true only when the insert returns a row id other than -1. An open failure or a
	 * swallowed exception gives false, and duplicate ids are not checked.
	 */
	public boolean insert(BloodSugarEntity bp) {
		boolean result = false;
		try {
			openWritable();
		} catch (SQLiteException ex) {
			return result;
		}
		try {
			ContentValues values = toContentValues(bp);
			long id = database.insert("jjkbloodsugar", null, values);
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
	 * Per-row results are discarded, so the caller cannot tell which readings were stored. A null
	 * or empty list is a no-op.
	 */
	public void insertAll(List<BloodSugarEntity> list){
		if((list != null) && (list.size() != 0)){
			for(BloodSugarEntity r:list){
				insert(r);
			}
		}
	}
	/**
	 * Clears the rows of one user, the logged-in user for a null or empty userId as in queryByUser.
	 * Returns the number removed, or 0 when the open or the delete fails.
	 */
	public int deleteAll(String userId) {
		int count = 0;
		if(TextUtils.isEmpty(userId)){
			userId = UserEntity.getInstance().getUserId();
		}
		try{
			try {
				openWritable();
			} catch (SQLiteException ex) {
				return count;
			}
			count = RowDeleter.delete(database, "jjkbloodsugar", "userId =?", new String[]{ userId });
		}catch(Exception e0){
			
		}
		return count;
		
	}
	public List<BloodSugarEntity> queryByUser(String userId) {
		Cursor cursor = null;
		List<BloodSugarEntity> list = new ArrayList<BloodSugarEntity>();
		if(TextUtils.isEmpty(userId)){
			userId = UserEntity.getInstance().getUserId();
		}
		try {
			openReadable();
			String[] whereArgs = { userId };
			// Ordering is by string, because createTime is TEXT. Example: "9" sorts above "10"
			// unless the values are padded to one width.
			cursor = database.query("jjkbloodsugar", columns,
					"userId =?", whereArgs, null, null, "createTime DESC");
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					BloodSugarEntity r = fromCursor(cursor);
					list.add(r);
					cursor.moveToNext();
				}
			}
		} catch (Exception e) {
			// Any failure, including a failed open, yields whatever was collected so far, which is
			// possibly an empty list.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}
	/**
	 * The entity's own userId is stored, unlike MessageDao, which stamps the logged-in user.
	 */
	private ContentValues toContentValues(BloodSugarEntity bp) {
		ContentValues cv = new ContentValues();
		cv.put("id", bp.getId());
		cv.put("userId", bp.getUserId());
		cv.put("val", bp.getVal());
		cv.put("recordPeriod", bp.getRecordPeriod());
		cv.put("description", bp.getDescription());
		cv.put("createTime", bp.getCreateTime());
		cv.put("updateTime", bp.getUpdateTime());
		cv.put("averageVal", bp.getAverageVal());
		return cv;
	}
	private BloodSugarEntity fromCursor(Cursor cursor) {
		BloodSugarEntity bp = new BloodSugarEntity();
		bp.setId(cursor.getString(cursor.getColumnIndex("id")));
		bp.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
		bp.setVal(cursor.getString(cursor.getColumnIndex("val")));
		bp.setRecordPeriod(cursor.getString(cursor.getColumnIndex("recordPeriod")));
		bp.setDescription(cursor.getString(cursor.getColumnIndex("description")));
		bp.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
		bp.setUpdateTime(cursor.getString(cursor.getColumnIndex("updateTime")));
		bp.setAverageVal(cursor.getString(cursor.getColumnIndex("averageVal")));
		return bp;
	}
	
	
}
