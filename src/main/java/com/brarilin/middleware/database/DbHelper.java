/*
 * A single SQLiteOpenHelper serves the whole database. onCreate builds every table in one
 * transaction. onUpgrade drops a set of tables chosen by version and reruns the same builder, and
 * onDowngrade drops all named tables and rebuilds them. Every build uses CREATE TABLE IF NOT
 * EXISTS, so a rerun recreates only dropped tables and the others keep their rows. When the class
 * loads, a static block waits for external storage and makes a directory there.
 */
package com.brarilin.middleware.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.brarilin.middleware.utils.Logger;

import java.io.File;

public class DbHelper extends SQLiteOpenHelper {
	/**
	 * A path under external storage, ending in this class's package name. The static block creates
	 * it if it is missing.
	 */
	public final static String dbDirectory;
	public final static String databaseName;
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade the next time an older database is
	 * opened, or onDowngrade for a newer one.
	 */
	public static final int dbVersion = 14;
	/**
	 * Column type strings are spliced into the CREATE TABLE statements. LONG is not a SQLite type
	 * name, so columns declared with it get NUMERIC affinity.
	 */
	private final String primaryKeyType;
	private final String booleanType;
	private final String integerType;
	private final String varcharType;
	private final String longType;
	private final String blobType;
	private final String textType;
	
	static {
		dbDirectory = Environment.getExternalStorageDirectory().getPath() + File.separator + "JJKDB" + File.separator
				+ DbHelper.class.getPackage().getName();
		databaseName = "jjk.db";
		// Polls every 500 ms until external storage reports mounted. An interrupt prints the trace
		// and stops the wait, and the directory step then runs regardless.
		while (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
				break;
			}
		}
		File dirFile = new File(dbDirectory);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
	}
	private static DbHelper instance = null;
	/**
	 * Counts opens made through BaseDao. It is only incremented and reset, both under the class
	 * lock.
	 */
	private static int openCount = 0;

	/**
	 * Synchronized so that concurrent first calls build just one helper. Later calls ignore the
	 * context they pass in.
	 */
	public static synchronized DbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new DbHelper(context);
		}
		return instance;
	}

	public static synchronized void resetCounter() {
		openCount = 0;
	}

	public static synchronized void incrementCounter() {
		openCount++;
	}

	/**
	 * The type strings are fixed here once per instance and read only while tables are built.
	 */
	public DbHelper(Context context) {
		super(context, databaseName, null, dbVersion);
		primaryKeyType = "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL";
		this.booleanType = "BOOLEAN";
		this.integerType = "INTEGER";
		this.varcharType = "VARCHAR(20)";
		this.longType = "LONG";
		this.blobType = "BLOB";
		this.textType = "TEXT";
	}

	/**
	 * SQLiteOpenHelper calls this only when the database file does not exist yet.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		Logger.warn("JJKDBHelper", "Create database " + databaseName);
		createTables(db);
	}

	private void createTables(SQLiteDatabase db) {
		// All tables are created in one transaction. It is marked successful only after the last
		// statement, so they are committed together.
		db.beginTransaction();
		db.execSQL("CREATE TABLE IF NOT EXISTS jjkreport (_id " + this.primaryKeyType + "," +
				"report_id " + this.longType + "," + "user_id text" + "," + "version text" + "," +
				"phonenumber text" + "," + "name text" + "," + "id_type text" + "," +
				"id_no " + this.textType + "," + "check_date " + this.longType + "," + "channel text" + "," +
				"channel_reportid " + this.textType + "," + "media_type text" + "," + "url text" +
				"," + "password text" + "," + "filepath text" + "," + "bound text" + 
				"," + "checkType text" + "," + "encryptType text" +
				"," + "templateId " + this.integerType + "," + "createdtimestamp " + this.longType + "," +
				"subCom text" + "," + "updatedTimestamp " + this.longType + "," + "cache_jason text" + "," +
				"UNIQUE(_id));");
		Logger.warn("JJKDBHelper", "DB TABLE(jjkreport) Has been created.");
		
		// time is declared with the LONG type. MessageDao therefore sorts it numerically and reads
		// it with getLong.
		db.execSQL("CREATE TABLE IF NOT EXISTS jjkmessage (_id " + this.primaryKeyType+","+
				   "id "+this.textType+","+
				   "userId "+this.textType+","+
				   "title "+this.textType+","+
				   "content "+this.textType+","+
				   "url "+this.textType+","+
				   "description "+this.textType+","+
				   "time "+this.longType+","+
				   "push_type "+this.textType+","+
				   "is_read "+this.textType+","+
				   "UNIQUE(_id));");
		Logger.warn("JJKDBHelper", "DB TABLE(jjkmessage) Has been created.");
		
		
		db.execSQL("CREATE TABLE IF NOT EXISTS jjkexception (_id " + this.primaryKeyType + "," + "idType " + this.textType +
				"," + "phoneNumbe " + this.textType + "," + "userName " + this.textType + "," + 
				"itemName " + this.textType + "," + "idNumber " + this.textType + "," +
				"itemCode " + this.textType + "," + "definition " + this.textType + "," + 
				"result " + this.textType + "," + "unit " + this.textType + "," + 
				"ranges " + this.textType + "," + "maxRange " + this.textType + "," +
				"minRange " + this.textType + "," + "barCode " + this.textType + "," + 
				"checkDate " + this.textType + "," +"solution " + this.textType + "," +
				"factor " + this.textType + "," +"sense " + this.textType + "," +
				"level " + this.textType + "," +
				"UNIQUE(_id));");
		Logger.warn("JJKDBHelper", "DB TABLE(jjkexception) Has been created.");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS jjkaddress (_id " + this.primaryKeyType + "," + "aid " + this.textType +
				"," + "userId " + this.textType + "," + 
				"contactName " + this.textType + "," + "contactPhone " + this.textType + "," +
				"province " + this.textType + "," + "city1 " + this.textType + "," +
				"city2 " + this.textType + "," + "address " + this.textType + "," + 
				"isDefault " + this.integerType + ","+ "status " + this.integerType +
				"," +
				"UNIQUE(_id));");
		Logger.warn("JJKDBHelper", "DB TABLE(jjkaddress) Has been created.");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS jjkreportdata (_id " + this.primaryKeyType + "," +
				"sglCheckId " + this.textType + "," + "name " + this.textType + "," + "idCardType " + this.textType +
				"," + "idCard " + this.textType + "," + "sex " + this.textType + "," + 
				"mobilePhone " + this.textType + "," + "homePhone " + this.textType + "," +
				"officePhone " + this.textType + "," + "age " + this.textType + "," + 
				"registDate " + this.textType + "," +"operateDate " + this.textType + "," +
				"registDept " + this.textType + "," +"registDeptName " + this.textType + "," +
				"checkStatus " + this.textType + "," +"details " + this.textType +
				"," +
				"UNIQUE(_id));");
		Logger.warn("JJKDBHelper", "DB TABLE(jjkreportdata) Has been created.");
		
		// These column names must match BloodPressDao's projection and mapping. Every value,
		// readings and times included, is TEXT.
		db.execSQL("CREATE TABLE IF NOT EXISTS jjkbloodpress (_id " + this.primaryKeyType + "," +
				"id " + this.textType + "," + "userId " + this.textType + "," + "hVal " + this.textType +
				"," + "lVal " + this.textType + "," + "description " + this.textType + "," + 
				"createTime " + this.textType + "," + "updateTime " + this.textType + "," +
				"averageValH " + this.textType + "," + "averageValL " + this.textType + "," +
				"UNIQUE(_id));");
		Logger.warn("JJKDBHelper", "DB TABLE(jjkbloodpress) Has been created.");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS jjkbloodsugar (_id " + this.primaryKeyType + "," +
				"id " + this.textType + "," + "userId " + this.textType + "," + "val " + this.textType +
				"," + "recordPeriod " + this.textType + "," + "description " + this.textType + "," + 
				"createTime " + this.textType + "," + "updateTime " + this.textType + "," +
				"averageVal " + this.textType + "," +
				"UNIQUE(_id));");
		Logger.warn("JJKDBHelper", "DB TABLE(jjkbloodsugar) Has been created.");
		
		db.execSQL("CREATE TABLE IF NOT EXISTS jjkbanner (_id " + this.primaryKeyType + "," +
				"name " + this.textType + "," + "subtitle " + this.textType + "," + "imgUrl " + this.textType +
				"," + "url " + this.textType + "," + "type " + this.integerType + "," + 
				"UNIQUE(_id));");
		Logger.warn("JJKDBHelper", "DB TABLE(jjkbanner) Has been created.");
		
		db.setTransactionSuccessful();
		db.endTransaction();
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logger.info("JJKDBHelper", "Upgrading database from version " + oldVersion + " to " + newVersion);
		upgradeTables(db, oldVersion, newVersion);
	}

	/**
	 * With dbVersion at 14, newVersion is always at least 6 here, so every upgrade drops the first
	 * group of tables. Example from 12 to 14: that group goes, jjkmessage goes because 12 < 13,
	 * and jjkbanner goes because 12 < 14. createTables then remakes the dropped tables it defines,
	 * while jjkaddress, jjkreportdata and both blood tables keep their rows. From 13, jjkmessage
	 * survives.
	 */
	private void upgradeTables(SQLiteDatabase db, int oldVersion, int newVersion) {
	
		if(newVersion>=6){
			db.execSQL("DROP TABLE IF EXISTS jjkreport");
			db.execSQL("DROP TABLE IF EXISTS jjktemplate");
			db.execSQL("DROP TABLE IF EXISTS jjkcolor");
			db.execSQL("DROP TABLE IF EXISTS jjkfamily");
			db.execSQL("DROP TABLE IF EXISTS jjkexception");
		}
		if(oldVersion <13){
			db.execSQL("DROP TABLE IF EXISTS jjkmessage");//消息中心表
		}
		if(oldVersion <14){
			db.execSQL("DROP TABLE IF EXISTS jjkbanner");//banner表
		}
		createTables(db);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS jjkreport");
		db.execSQL("DROP TABLE IF EXISTS jjktemplate");
		db.execSQL("DROP TABLE IF EXISTS jjkcolor");
		db.execSQL("DROP TABLE IF EXISTS jjkmessage");
		db.execSQL("DROP TABLE IF EXISTS jjkfamily");
		db.execSQL("DROP TABLE IF EXISTS jjkexception");
		db.execSQL("DROP TABLE IF EXISTS jjkaddress");
		db.execSQL("DROP TABLE IF EXISTS jjkreportdata");
		db.execSQL("DROP TABLE IF EXISTS jjkbloodpress");
		db.execSQL("DROP TABLE IF EXISTS jjkbloodsugar");
		db.execSQL("DROP TABLE IF EXISTS jjkbanner");
		this.createTables(db);
	}
}
