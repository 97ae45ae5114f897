/*
 * Stores and reads per-item check results in the jjkexception table for a person identified by
 * idType and idNumber. saveExceptions flattens an ExceptionEntity into one row per result-group
 * entry that has a bar code, upserts each row by barCode and itemCode, and notifies content
 * observers of the table URI only on success. loadResults reads rows back by idNumber and idType
 * in checkDate order, and deleteAll empties the table. A single lazily created instance is shared,
 * and each method opens the connection it needs before querying.
 */
package com.brarilin.middleware.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.text.TextUtils;

import com.brarilin.JJKApplication;
import com.brarilin.entity.ExceptionEntity;

import java.util.List;

public class ExceptionDao extends BaseDao {
    private static ExceptionDao instance = null;
    /**
     * 'phoneNumbe' is the key both read here and written by saveExceptions, which stores bagNo
     * under it.
     */
    public static String[] columns = { "_id", "idType","phoneNumbe", "userName","itemName", "idNumber", "itemCode", "definition", "result", "unit", "ranges", "maxRange", "minRange", "barCode","checkDate","solution", "factor", "sense", "level" };

    public static ExceptionDao getInstance() {
        if (instance == null) {
            instance = new ExceptionDao(JJKApplication.getAppContext());
        }
        return instance;
    }

    private ExceptionDao(Context context) {
        super(context);
    }

    /**
     * Returns false if the connection cannot be opened, if allResult has no items, if any write
     * reports -1, or if anything throws, including a null idNumber. Rows are written one by one,
     * so a false result can follow some completed writes.
     */
    public boolean saveExceptions(String bagNo, String idType, String idNumber, ExceptionEntity allResult) throws Exception {
        boolean succeed = false;
        try {
            openWritable();
        } catch (SQLiteException ex) {
            return succeed;
        }
        // One ContentValues is reused for every row: the person fields are put once and carry into
        // all rows, while each row overwrites every item and result key.
        ContentValues values = new ContentValues();
        try {
            // Set true before writing so that only a failed write or a caught exception can turn
            // it false.
            succeed = true;
            values.clear();
            values.put("idType", idType);
            values.put("phoneNumbe", bagNo);
            values.put("idNumber", idNumber.toLowerCase());
            values.put("userName", allResult.getUserName());

            List<ExceptionEntity.AllItemsEntity> itemsResult = allResult.getAllItems();
            // Returns before any write, and no change notification is sent.
            if (itemsResult == null || itemsResult.size() <= 0) {
                return false;
            }
                    for (int i = 0; i < itemsResult.size(); i++) {
                        ExceptionEntity.AllItemsEntity it = itemsResult.get(i);

                        values.put("itemName", it.getItemName());
                        values.put("itemCode", it.getItemCode());
                        values.put("definition", it.getDefinition());
                        List<ExceptionEntity.AllItemsEntity.OneItemInfoGroupEntity> results = it.getOneItemInfoGroup();
                        // An item with no result-group entries produces no rows.
                        if (results != null && results.size() > 0) {
                            String solution = "";
                            String factor = "";
                            String sense = "";
                            String level = "";
                            // The first pass picks, for each of solution, factor, sense and level,
                            // the first non-empty value across the group's interpretations. For
                            // example, entries with factor "", "A", "B" give "A". The chosen
                            // values are then written into every row of this item.
                            for (int j = 0; j < results.size(); j++) {
                                ExceptionEntity.AllItemsEntity.OneItemInfoGroupEntity ite = results.get(j);
                                if (ite.getInterpretation() != null) {
                                    solution = TextUtils.isEmpty(solution) && !TextUtils.isEmpty(ite.getInterpretation().getSolution()) ? ite.getInterpretation().getSolution() : solution;
                                    factor = TextUtils.isEmpty(factor) && !TextUtils.isEmpty(ite.getInterpretation().getFactor()) ? ite.getInterpretation().getFactor() : factor;
                                    sense = TextUtils.isEmpty(sense) && !TextUtils.isEmpty(ite.getInterpretation().getSense()) ? ite.getInterpretation().getSense() : sense;
                                    level = TextUtils.isEmpty(level) && !TextUtils.isEmpty(ite.getInterpretation().getLevel()) ? ite.getInterpretation().getLevel() : level;
                                }
                            }
                            for (int j = 0; j < results.size(); j++) {
                                ExceptionEntity.AllItemsEntity.OneItemInfoGroupEntity ite = results.get(j);
                                values.put("result", ite.getResult());
                                values.put("unit", ite.getUnit());
                                values.put("ranges", ite.getRanges());
                                values.put("maxRange", ite.getMaxRange());
                                values.put("barCode", ite.getBarCode());
                                values.put("minRange", ite.getMinRange());
                                values.put("checkDate", ite.getCheckDate());
                                values.put("solution", solution);
                                values.put("factor", factor);
                                values.put("sense", sense);
                                values.put("level", level);
                                // Entries without a bar code are skipped, because barCode together
                                // with itemCode is the key used to find an existing row.
                                if (!TextUtils.isEmpty(ite.getBarCode())) {
                                    String where = "barCode = ? AND itemCode= ? ";
                                    String[] ar = {String.valueOf(ite.getBarCode()), String.valueOf(it.getItemCode())};
                                    // A matching row is updated in place and a missing one is
                                    // inserted, so saving the same results twice keeps one row per
                                    // barCode and itemCode pair.
                                    Cursor cursor = database.query(
                                            "jjkexception", columns, where, ar, null, null, null);
                                    if (cursor != null && cursor.getCount() > 0) {
                                        if (database.update("jjkexception", values,
                                                "barCode=? AND itemCode=?", ar) == -1) {
                                            succeed = false;
                                        }
                                    } else if (database.insert("jjkexception", null, values)
                                            == -1) {
                                        succeed = false;
                                    }
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            }
                        }
                    }
        } catch (Exception e) {
            succeed = false;
        }

        // Observers of baseUri plus the table name are notified only when every step succeeded.
        if (succeed) {
            Uri uri = Uri.parse(baseUri + "jjkexception");
            context.getContentResolver().notifyChange(uri, null);
        }
        return succeed;
    }

    /**
     * Appends to the caller's list rather than replacing it. Both keys are lowercased, which
     * matches the lowercased idNumber that saveExceptions stores. Returns with nothing added if
     * opening or querying throws SQLiteException.
     */
    public void loadResults(String idNumber, String idType, List<ExceptionEntity.ExceptionResult> results) {
        Cursor cursor;
        try {
            openReadable();
            String where = "idNumber = ? AND idType= ? ";
            String[] ar = {idNumber.toLowerCase(), idType.toLowerCase()};
            cursor = database.query("jjkexception", columns, where, ar, null, null, "checkDate ASC");
        } catch (SQLiteException ex) {
            return;
        }
        try {
            // Walks the rows by count, starting from the first, and turns each into one
            // ExceptionResult in ascending checkDate order. getColumnIndexOrThrow throws if a
            // column is missing; that exception is rethrown after finally closes the cursor.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                for (int j = 0; j < cursor.getCount(); j++) {
                    ExceptionEntity.ExceptionResult result=new ExceptionEntity.ExceptionResult();
                    result.setBarCode(cursor.getString(cursor.getColumnIndexOrThrow("barCode")));
                    result.setCheckDate(cursor.getString(cursor.getColumnIndexOrThrow("checkDate")));
                    result.setDefinition(cursor.getString(cursor.getColumnIndexOrThrow("definition")));
                    result.setFactor(cursor.getString(cursor.getColumnIndexOrThrow("factor")));
                    result.setIdNumber(cursor.getString(cursor.getColumnIndexOrThrow("idNumber")));
                    result.setIdType(cursor.getString(cursor.getColumnIndexOrThrow("idType")));
                    result.setItemCode(cursor.getString(cursor.getColumnIndexOrThrow("itemCode")));
                    result.setItemName(cursor.getString(cursor.getColumnIndexOrThrow("itemName")));
                    result.setMaxRange(cursor.getString(cursor.getColumnIndexOrThrow("maxRange")));
                    result.setMinRange(cursor.getString(cursor.getColumnIndexOrThrow("minRange")));
                    result.setRanges(cursor.getString(cursor.getColumnIndexOrThrow("ranges")));
                    result.setResult(cursor.getString(cursor.getColumnIndexOrThrow("result")));
                    result.setUnit(cursor.getString(cursor.getColumnIndexOrThrow("unit")));
                    result.setSense(cursor.getString(cursor.getColumnIndexOrThrow("sense")));
                    result.setSolution(cursor.getString(cursor.getColumnIndexOrThrow("solution")));
                    result.setLevel(cursor.getString(cursor.getColumnIndexOrThrow("level")));
                    results.add(result);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            throw e;
        }finally {
            if (cursor!=null){
                cursor.close();
            }
        }
    }

    /**
     * Returns 0 if the connection cannot be opened. Otherwise it returns the count from
     * RowDeleter.delete with no where clause and passes any exception to the caller. No change
     * notification is sent.
     */
    public int deleteAll() throws Exception {
        int rows = 0;
        try {
            openWritable();
        } catch (SQLiteException ex) {
            return rows;
        }

        try {
            rows = RowDeleter.delete(database, "jjkexception", null, null);
        } catch (Exception e) {
            throw e;
        }

        return rows;
    }


}
