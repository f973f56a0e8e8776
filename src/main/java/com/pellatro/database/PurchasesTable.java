/*
 * Defines the purchases SQLite table used by ZodiacProvider: its content URI and MIME types,
 * column names and CREATE statement. It also converts between PurchaseTable objects and rows.
 * getContentValues builds values for insert or update. getRow and getRows read the cursor's
 * current row, or all rows, back into objects. The column constants, the CREATE text and both
 * converters must list the same nine columns.
 */
package com.pellatro.database;

import static com.pellatro.database.ZodiacProvider.AUTHORITY;
import static com.pellatro.database.ZodiacProvider.MULTI_ROW_TYPE;
import static com.pellatro.database.ZodiacProvider.SCHEME;
import static com.pellatro.database.ZodiacProvider.SINGLE_ROW_TYPE;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class PurchasesTable {
    public static final String TABLE_NAME = "purchases";
    public static final Uri CONTENT_URI = Uri.parse(SCHEME + AUTHORITY + "/" + TABLE_NAME);
    public static final String CONTENT_TYPE = MULTI_ROW_TYPE + AUTHORITY + "." + TABLE_NAME;
    public static final String CONTENT_ITEM_TYPE = SINGLE_ROW_TYPE + AUTHORITY + "." + TABLE_NAME;

    public static final String FIELD_COL_ID = "col_id";
    public static final String FIELD_COL_SKU = "col_sku";
    public static final String FIELD_COL_ORDER_ID = "col_order_id";
    public static final String FIELD_COL_PURCHASE_TIME = "col_purchase_time";
    public static final String FIELD_COL_PURCHASE_STATE = "col_purchase_state";
    public static final String FIELD_COL_ORIGINAL_JSON = "col_original_json";
    public static final String FIELD_COL_SIGNATURE = "col_signature";
    public static final String FIELD_COL_SERVICE_ROOM_ID = "col_service_room_id";
    public static final String FIELD_COL_TIPS_ADVISOR_ID = "col_tips_advisor_id";

    /**
     * col_id is INTEGER PRIMARY KEY, so SQLite assigns it when an insert omits it.
     */
    public static final String CREATE = "CREATE TABLE purchases(" +
            "col_id INTEGER PRIMARY KEY," +
            "col_sku TEXT," +
            "col_order_id TEXT," +
            "col_purchase_time INTEGER," +
            "col_purchase_state TEXT," +
            "col_original_json TEXT," +
            "col_signature TEXT," +
            "col_service_room_id INTEGER," +
            "col_tips_advisor_id INTEGER" +
            ")";

    /**
     * Pass includeId false for inserts so the database picks col_id. Pass true only when the
     * object's id should be written, for example in an update.
     */
    public static ContentValues getContentValues(@NonNull PurchaseTable object, boolean includeId){
        ContentValues values = new ContentValues();
        if (includeId) values.put(FIELD_COL_ID, object.id);
        values.put(FIELD_COL_SKU, object.sku);
        values.put(FIELD_COL_ORDER_ID, object.orderId);
        values.put(FIELD_COL_PURCHASE_TIME, object.purchaseTime);
        values.put(FIELD_COL_PURCHASE_STATE, object.purchaseState);
        values.put(FIELD_COL_ORIGINAL_JSON, object.originalJson);
        values.put(FIELD_COL_SIGNATURE, object.signature);
        values.put(FIELD_COL_SERVICE_ROOM_ID, object.serviceRoomId);
        values.put(FIELD_COL_TIPS_ADVISOR_ID, object.tipsAdvisorId);
        return values;
    }

    /**
     * Reads whichever row the cursor is on, first moving an unpositioned cursor to its first row.
     * The cursor must hold at least one row, because on an empty cursor the column reads throw. A
     * requested close happens only after all nine columns are copied.
     */
    public static PurchaseTable getRow(@NonNull  Cursor cursor, boolean closeCursor){
        if (cursor.isBeforeFirst())
            cursor.moveToFirst();

        PurchaseTable object = new PurchaseTable();
        object.id = cursor.getInt(cursor.getColumnIndex(FIELD_COL_ID));
        object.sku = cursor.getString(cursor.getColumnIndex(FIELD_COL_SKU));
        object.orderId = cursor.getString(cursor.getColumnIndex(FIELD_COL_ORDER_ID));
        object.purchaseTime = cursor.getLong(cursor.getColumnIndex(FIELD_COL_PURCHASE_TIME));
        object.purchaseState = cursor.getString(cursor.getColumnIndex(FIELD_COL_PURCHASE_STATE));
        object.originalJson = cursor.getString(cursor.getColumnIndex(FIELD_COL_ORIGINAL_JSON));
        object.signature = cursor.getString(cursor.getColumnIndex(FIELD_COL_SIGNATURE));
        object.serviceRoomId = cursor.getInt(cursor.getColumnIndex(FIELD_COL_SERVICE_ROOM_ID));
        object.tipsAdvisorId = cursor.getLong(cursor.getColumnIndex(FIELD_COL_TIPS_ADVISOR_ID));

        if (closeCursor)
            cursor.close();
        return object;
    }

    public static List<PurchaseTable> getRows(@NonNull  Cursor cursor, boolean closeCursor){
        List<PurchaseTable> objects = new ArrayList<>();
        // Rewinding to -1 makes the loop start at the first row whatever the cursor's earlier
        // position. An empty cursor yields an empty list.
        cursor.moveToPosition(-1);
        while (cursor.moveToNext()) {
            // false keeps the cursor open between rows; only this method closes it, after the
            // loop.
            objects.add(getRow(cursor, false));
        }

        if (closeCursor)
            cursor.close();
        return objects;
    }

    
}
