/*
 * Keeps the signed-in user's delivery addresses in the jjkaddress table, keyed by the entity id
 * stored as aid and scoped by userId. findById, findDefault, findAllForUser and deleteByUser read
 * the user id from UserEntity.getInstance() at call time, while writes store whatever userId the
 * entity carries. replaceAll deletes the current user's rows and inserts the new list. setDefault
 * loads all of the user's rows, sets their isDefault flags and writes them back through upsertAll,
 * which picks insert or update for each address by looking it up with findById.
 */
package com.brarilin.middleware.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import com.brarilin.JJKApplication;
import com.brarilin.entity.UserAddressEntity;
import com.brarilin.entity.UserEntity;

import java.util.ArrayList;
import java.util.List;

public class UserAddressDao extends BaseDao {

    private static UserAddressDao instance = null;

    public static UserAddressDao getInstance() {
        if (instance == null) {
            instance = new UserAddressDao(JJKApplication.getAppContext());
        }
        return instance;
    }

    public static String[] columns = { "_id", "aid", "userId", "contactName","contactPhone", "province", "city1", "city2","address","isDefault","status" };

    private UserAddressDao(Context context) {
        super(context);
    }

    /**
     * Entries with an empty id are skipped, since aid is the match key. An address counts as
     * present only if findById finds it for the current user, so a row with the same aid stored
     * under another userId leads to an insert, not an update.
     */
    private void upsertAll(List<UserAddressEntity> addresses){
        for(UserAddressEntity addr : addresses){
            if(TextUtils.isEmpty(addr.getId())){
                continue;
            }
            UserAddressEntity r  = findById(addr.getId());
            if(r == null || TextUtils.isEmpty(r.getId())){
                insert(addr);
            }else{
                update(addr);
            }
        }
    }

    /**
     * 用给定列表替换当前登录用户的地址记录
     */
    public void replaceAll(List<UserAddressEntity> addresses){
        // The current user's rows are removed first; each entry's own userId is what gets written
        // for the new rows.
        deleteByUser();
        for(UserAddressEntity addr : addresses){
            if(TextUtils.isEmpty(addr.getId())){
                continue;
            }
            insert(addr);
        }
    }



    /**
     * Returns false if the connection cannot be opened, if the insert reports -1, or if building
     * or writing the row throws.
     */
    public boolean insert(UserAddressEntity UserAddressEntity) {
        try {
            openWritable();
        } catch (SQLiteException ex) {
            return false;
        }
        try {
            ContentValues values = toContentValues(UserAddressEntity);
            return database.insert("jjkaddress", null, values) != -1;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean update(UserAddressEntity UserAddressEntity) {
        try {
           openWritable();
        } catch (SQLiteException ex) {
            return false;
        }

        try {
            ContentValues values = toContentValues(UserAddressEntity);
            String where = "aid=?";
            String[] ar = {UserAddressEntity.getId()};
            // Matches on aid only, not userId, so every row with this aid receives the new values.
            return database.update("jjkaddress", values, where, ar) != -1;
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * 根据aid删除地址记录
     */
    public int deleteById(String id) {
        try {
            openWritable();
            // String.valueOf turns a null id into the text "null". Any exception yields 0.
            return RowDeleter.delete(database, "jjkaddress", "aid = ?", new String[]{String.valueOf(id)});
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 根据当前登录用户id删除地址记录
     */
    public int deleteByUser(){
        try {
            openWritable();
            return RowDeleter.delete(database, "jjkaddress", "userId = ?", new String[]{String.valueOf(UserEntity.getInstance().getUserId())});
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Returns null when no row matches for the current user or when SQLiteException is thrown. If
     * several rows match, only the first is used.
     */
    public UserAddressEntity findById(String id) {
        UserAddressEntity UserAddressEntity = null;
        Cursor c = null;
        try {
           openReadable();
            String where = "aid =? and userId =?";
            String[] ar = {id,UserEntity.getInstance().getUserId()};
            c = database.query("jjkaddress", columns, where, ar, null, null, null);
            if (c == null || c.getCount() == 0 ) {
                return UserAddressEntity;
            }
            c.moveToFirst();
            UserAddressEntity = fromCursor(c);
        } catch (SQLiteException ex) {
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return UserAddressEntity;
    }

    /**
     * isDefault is compared with the text "1", the value setDefault writes for the chosen address.
     * If more than one row is flagged, the first one returned is used.
     */
    public UserAddressEntity findDefault() {
        UserAddressEntity UserAddressEntity = null;
        Cursor c = null;
        try {
            openReadable();
            String where = "isDefault =? and userId =?";
            String[] ar = {"1" ,UserEntity.getInstance().getUserId()};
            c = database.query("jjkaddress", columns, where, ar, null, null, null);
            if (c == null || c.getCount() == 0 ) {
                return UserAddressEntity;
            }
            c.moveToFirst();
            UserAddressEntity = fromCursor(c);
        } catch (SQLiteException ex) {
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return UserAddressEntity;
    }

    /**
     * With an empty aid no flags change and the current rows are written back as they are. An aid
     * that is not among the user's addresses leaves every address at isDefault 0. Example: rows
     * A(1) and B(0) with aid B become A(0) and B(1).
     */
    public void setDefault(String aid){
        List<UserAddressEntity> l = findAllForUser();
        if(!TextUtils.isEmpty(aid)){
            for(UserAddressEntity addr : l){
                if(aid.equals(addr.getId())){
                    addr.setIsDefault(1);
                }else{
                    addr.setIsDefault(0);
                }
            }
        }
        upsertAll(l);
    }

    /**
     * Any exception is printed and the rows read so far are returned, so an error gives a partial
     * or empty list, never null.
     */
    public List<UserAddressEntity> findAllForUser() {
        List<UserAddressEntity> list = new ArrayList<>();
        Cursor c = null;
        try {
            openReadable();
            String where = "userId =?";
            String[] ar = {UserEntity.getInstance().getUserId()};
            c = database.query("jjkaddress", columns, where, ar, null, null, null);
            if (c.getCount() > 0) {
                UserAddressEntity UserAddressEntity;
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    UserAddressEntity = fromCursor(c);
                    list.add(UserAddressEntity);
                    c.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return list;
    }



    /**
     * _id is left out, and isDefault and status are stored exactly as the entity holds them.
     */
    private ContentValues toContentValues(UserAddressEntity UserAddressEntity) {
        ContentValues values = new ContentValues();
        values.put("aid", UserAddressEntity.getId());
        values.put("userId", UserAddressEntity.getUserId());
        values.put("contactName", UserAddressEntity.getContactName());
        values.put("contactPhone", UserAddressEntity.getContactPhone());
        values.put("province", UserAddressEntity.getProvince());
        values.put("city1", UserAddressEntity.getCity1());
        values.put("city2", UserAddressEntity.getCity2());
        values.put("address", UserAddressEntity.getAddress());
        values.put("isDefault", UserAddressEntity.getIsDefault());
        values.put("status", UserAddressEntity.getStatus());

        return values;
    }

    /**
     * Expects the cursor to be positioned on a row that contains the columns listed in columns.
     */
    private UserAddressEntity fromCursor(Cursor c) {
        UserAddressEntity UserAddressEntity = new UserAddressEntity();

        UserAddressEntity.setId(c.getString(c.getColumnIndex("aid")));
        UserAddressEntity.setUserId(c.getString(c.getColumnIndex("userId")));
        UserAddressEntity.setContactName(c.getString(c.getColumnIndex("contactName")));
        UserAddressEntity.setContactPhone(c.getString(c.getColumnIndex("contactPhone")));
        UserAddressEntity.setProvince(c.getString(c.getColumnIndex("province")));
        UserAddressEntity.setCity1(c.getString(c.getColumnIndex("city1")));
        UserAddressEntity.setCity2(c.getString(c.getColumnIndex("city2")));
        UserAddressEntity.setAddress(c.getString(c.getColumnIndex("address")));
        UserAddressEntity.setIsDefault(c.getInt(c.getColumnIndex("isDefault")));
        UserAddressEntity.setStatus(c.getInt(c.getColumnIndex("status")));
        return UserAddressEntity;
    }
}
