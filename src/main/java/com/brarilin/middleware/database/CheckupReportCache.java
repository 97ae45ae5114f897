/*
 * Stores and reads health-checkup report entities in the SQLite table jjkreportdata, using the
 * database handle and open helpers inherited from BaseDao. Writes go through toContentValues,
 * which copies the flat patient fields into columns, lowercases idCard, and serializes the whole
 * entity as JSON into the details column. Reads go through readEntity, which rebuilds the flat
 * fields and restores the four nested report sections from that JSON. Every public method opens
 * the database itself, and SQLite errors are caught, so callers get false, -1, null or an empty
 * list instead of an exception. Queries order rows by registDate descending.
 */
package com.brarilin.middleware.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarilin.entity.CheckupReportEntity;
import com.brarilin.middleware.utils.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CheckupReportCache extends BaseDao {

	private final String logTag = "JJKDBReportCache";
	/**
	 * Created lazily, so getInstance builds it from the first Context passed and later calls reuse
	 * it whatever their argument.
	 */
	private static CheckupReportCache instance = null;

	public static CheckupReportCache getInstance(Context ctx) {
		if (instance == null) {
			instance = new CheckupReportCache(ctx);
		}
		return instance;
	}
	
	/**
	 * Projection used by every query; readEntity looks columns up by name, so their order here
	 * does not matter, and _id is selected but never copied into the entity.
	 */
	public static String[] columns = { "_id", "sglCheckId", "name",
			"idCardType", "idCard", "sex", "mobilePhone", "homePhone",
			"officePhone", "age", "registDate", "operateDate", "registDept",
			"registDeptName", "checkStatus", "details" };

	public CheckupReportCache(Context ctx) {
		super(ctx);
	}
	
	/**
	 * insert all
	 * @param arrayList
	 */
	public void insertAll(List<CheckupReportEntity> arrayList){
		// Each entity is inserted by its own call, so one failed row does not stop the rest; the
		// per-row results are discarded, and an empty list writes nothing.
		Iterator<CheckupReportEntity> iter = arrayList.iterator();
		while (iter.hasNext()) {
			CheckupReportEntity entity = iter.next();
			insert(entity);
		}
	}
	
	/**
	 * Returns true only when SQLite reports a new row id; a -1 result is logged and a thrown
	 * SQLiteException is swallowed, and both give false.
	 */
	public boolean insert(CheckupReportEntity entity) {
		boolean success = false;
		try {
			// 打开数据库
			openWritable();
			ContentValues values = toContentValues(entity);
			long newId = database.insert("jjkreportdata", null,
					values);
			if(newId == -1){
				Logger.warn(logTag, "failed to insert the report data into the db");
			}else{
				success = true;
			}
		} catch (SQLiteException se) {
		}
		return success;
	}
	
	/**
	 * Removes every report for one identity document and returns the deleted row count, or -1 if a
	 * SQLiteException occurs; idCardType must match exactly.
	 */
	public int deleteByIdCard(String idCard,String idCardType) {
		int result = -1;
		try {
			openWritable();
			String whereClause = "idCard =? and idCardType =?";
			// Lowercased because insert stores idCard lowercased, so passing "AB12" matches a row
			// saved from "ab12" or "Ab12".
			String[] whereArgs = new String[] { idCard.toLowerCase(),
					idCardType };
			result = database.delete("jjkreportdata",
					whereClause, whereArgs);
			Logger.warn(logTag, "+++++deleteAllReportData+++++result is "
					+ result);
		} catch (SQLiteException e) {
		}
		return result;
	}
	
	/**
	 * search by idcard
	 * @param idCardType
	 * @param idCard
	 * @return List<CheckupReportEntity>
	 */
	public List<CheckupReportEntity> findByIdCard(String idCardType,String idCard) {
		Cursor cursor = null;
		List<CheckupReportEntity> reportList = new ArrayList<CheckupReportEntity>();
		try {
			openReadable();
			// An empty type or number yields null rather than an empty list, so callers must
			// handle both; a query with no matches returns an empty list.
			if (TextUtils.isEmpty(idCardType) || TextUtils.isEmpty(idCard)) {
				return null;
			}
			String where = "idCard = ? AND idCardType= ? ";
			// Lowercased to match the stored form, which makes the idCard comparison
			// case-insensitive.
			String[] whereArgs = new String[] { idCard.toLowerCase(),
					idCardType };
			cursor = database.query("jjkreportdata", columns,
					where, whereArgs, null, null, "registDate DESC");
			if (cursor != null && cursor.getCount() != 0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					CheckupReportEntity entity = readEntity(cursor);
					reportList.add(entity);
					cursor.moveToNext();
				}
			}
		} catch (SQLiteException se) {
			Logger.debug(logTag, se.getMessage());
		}finally{
			if(cursor!=null){
				cursor.close();
			}
		}
		return reportList;
	}
	
	/**
	 * Returns the first row, by registDate descending, whose sglCheckId matches
	 * case-insensitively, or null for empty input, no match or a SQLiteException.
	 */
	public CheckupReportEntity findBySglCheckId(String sglCheckId){
		Cursor cursor = null;
		CheckupReportEntity entity = null;
		try{
			openReadable();
			if(TextUtils.isEmpty(sglCheckId)){
				return null;
			}
			// sglCheckId is stored as given rather than lowercased, so lower() on the column plus
			// the lowercased argument compares both sides in lowercase.
			String where = "lower(sglCheckId)= ?";
			String[] whereArgs = new String[] { sglCheckId.toLowerCase() };
			cursor = database.query("jjkreportdata", columns, where, whereArgs, null, null, "registDate DESC");
			if (cursor != null && cursor.getCount() != 0) {
				cursor.moveToFirst();
				entity = readEntity(cursor);
			}
		}catch(SQLiteException se){
			Logger.debug(logTag, se.getMessage());
			entity = null;
		}finally{
			if(cursor!=null){
				cursor.close();
			}
		}
		return entity;
	}

	/**
	 * Returns every cached report with the newest registDate first; an empty table and a
	 * SQLiteException both give an empty list.
	 */
	public List<CheckupReportEntity> findAll(){
		List<CheckupReportEntity> arrayList = new ArrayList<CheckupReportEntity>();
		Cursor cursor = null;
		try{
			openReadable();
			cursor = database.query("jjkreportdata", columns, null, null, null, null, "registDate DESC");
			if(cursor!=null&&cursor.getCount()!=0){
				cursor.moveToFirst();
				while(!cursor.isAfterLast()){
					CheckupReportEntity entity = readEntity(cursor);
					arrayList.add(entity);
					cursor.moveToNext();
				}
			}
		}catch(SQLiteException se){
			Logger.debug(logTag, se.getMessage());
		}finally{
			if(cursor!=null){
				cursor.close();
			}
		}
		return arrayList;
	}
	
	private ContentValues toContentValues(CheckupReportEntity entity) {
		ContentValues values = new ContentValues();

		values.put("sglCheckId", entity.getSglCheckId());
		values.put("name", entity.getName());
		values.put("idCardType", entity.getIdCardType());
		// Lowercased so that the idCard lookups and the delete, which lowercase their argument,
		// find the row regardless of the caller's casing.
		values.put("idCard", entity.getIdCard().toLowerCase());
		values.put("sex", entity.getSex());
		values.put("mobilePhone", entity.getMobilePhone());
		values.put("homePhone", entity.getHomePhone());
		values.put("officePhone", entity.getOfficePhone());
		values.put("age", entity.getAge());
		values.put("registDate", entity.getRegistDate());
		values.put("operateDate", entity.getOperateDate());
		values.put("registDept", entity.getRegistDept());
		values.put("registDeptName", entity.getRegistDeptName());
		values.put("checkStatus", entity.getCheckStatus());
		// The whole entity, including nested sections that have no column of their own, is kept as
		// JSON so that readEntity can restore them.
		values.put("details", new Gson().toJson(entity));
		return values;
	}

	/**
	 * Reads the cursor's current row without moving the cursor, so callers must position it first.
	 */
	private CheckupReportEntity readEntity(Cursor cursor) {
		CheckupReportEntity entity = new CheckupReportEntity();

		entity.setSglCheckId(cursor.getString(cursor
				.getColumnIndex("sglCheckId")));
		entity.setName(cursor.getString(cursor.getColumnIndex("name")));
		entity.setIdCard(cursor.getString(cursor.getColumnIndex("idCard")));
		entity.setIdCardType(cursor.getString(cursor
				.getColumnIndex("idCardType")));
		entity.setSex(cursor.getString(cursor.getColumnIndex("sex")));
		entity.setMobilePhone(cursor.getString(cursor
				.getColumnIndex("mobilePhone")));
		entity.setHomePhone(cursor.getString(cursor.getColumnIndex("homePhone")));
		entity.setOfficePhone(cursor.getString(cursor
				.getColumnIndex("officePhone")));
		entity.setAge(cursor.getString(cursor.getColumnIndex("age")));
		entity.setRegistDate(cursor.getString(cursor.getColumnIndex("registDate")));
		entity.setOperateDate(cursor.getString(cursor.getColumnIndex("operateDate")));
		entity.setRegistDept(cursor.getString(cursor.getColumnIndex("registDept")));
		entity.setRegistDeptName(cursor.getString(cursor
				.getColumnIndex("registDeptName")));
		entity.setCheckStatus(cursor.getString(cursor
				.getColumnIndex("checkStatus")));
		// Only the four nested sections are taken from the JSON, and the flat fields already read
		// from their columns are kept; a null or empty details value leaves the nested sections
		// unset.
		String details = cursor.getString(cursor.getColumnIndex("details"));
		if(!TextUtils.isEmpty(details)){
			CheckupReportEntity rptEntity = new Gson().fromJson(details,CheckupReportEntity.class);
			entity.setCheckUpBasicInfo(rptEntity.getCheckUpBasicInfo());
			entity.setCheckUpSystems(rptEntity.getCheckUpSystems());
			entity.setCheckUpAnalyze(rptEntity.getCheckUpAnalyze());
			entity.setCheckUpUnits(rptEntity.getCheckUpUnits());
		}

		return entity;
	}

}
