/*
 * Keeps a local copy of banner records in the jjkbanner table, with replaceAll as its only public
 * write: it clears the table, then inserts each given entity. One lazily created instance, bound
 * to the application context, is shared by all callers. deleteAll and insert each open the
 * writable connection themselves, so replaceAll needs no setup call first.
 */
package com.brarilin.middleware.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;

import com.brarilin.JJKApplication;
import com.brarilin.entity.BannerEntity;

import java.util.List;

public class BannerDao extends BaseDao {

    private static BannerDao instance = null;

    /**
     * Built on the first call from the application context and reused on every later call.
     */
    public static BannerDao getInstance() {
        if (instance == null) {
            instance = new BannerDao(JJKApplication.getAppContext());
        }
        return instance;
    }

    public static String[] columns = { "_id", "name", "subtitle", "imgUrl", "url", "type"};

    private BannerDao(Context context) {
        super(context);
    }

    /**
     * 清空本地banner表后写入给定列表
     */
    public void replaceAll(List<BannerEntity> banners){
        // Both helpers report failure only through return values, which are dropped here, so the
        // caller cannot tell whether every banner was written.
        deleteAll();
        for(BannerEntity a : banners){
            insert(a);
        }
    }



    /**
     * Returns false if the connection cannot be opened, if the insert reports -1, or if building
     * or writing the row throws.
     */
    private boolean insert(BannerEntity BannerEntity) {
        try {
            openWritable();
        } catch (SQLiteException ex) {
            return false;
        }
        try {
            ContentValues values = toContentValues(BannerEntity);
            return database.insert("jjkbanner", null, values) != -1;
        } catch (Exception e) {
            return false;
        }
    }

    private int deleteAll() {
        try {
            openWritable();
            return RowDeleter.delete(database, "jjkbanner", null, null);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * _id from columns is left out, so only the five entity fields are written.
     */
    private ContentValues toContentValues(BannerEntity BannerEntity) {
        ContentValues values = new ContentValues();
        values.put("name", BannerEntity.getName());
        values.put("subtitle", BannerEntity.getSubtitle());
        values.put("imgUrl", BannerEntity.getImgUrl());
        values.put("url", BannerEntity.getUrl());
        values.put("type", BannerEntity.getType());
        return values;
    }




}
