/*
 * Serves the purchases table through a ContentProvider under one authority, with a URI for the
 * whole table and one for a single row. Each query, insert, update and delete matches the URI,
 * runs SQL through the current ZodiacProviderDatabaseHelper, and notifies content observers of the
 * change. reset swaps that helper for one on another database file or version, so later calls use
 * the new database. getContentProvider gives in-process callers direct access to the running
 * instance and its helper.
 */
package com.pellatro.database;

import android.content.ContentProvider;
import android.content.ContentProviderClient;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public final class ZodiacProvider extends ContentProvider {
    public static final String SCHEME = "content://";
    public static final String MULTI_ROW_TYPE = "vnd.android.cursor.dir/";
    public static final String SINGLE_ROW_TYPE = "vnd.android.cursor.item/";
    public static final String AUTHORITY = "com.psiquicos.authority";
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private static final int MATCH_TABLE = 1;
    private static final int MATCH_ROW = 2;

    static {
        uriMatcher.addURI(AUTHORITY, PurchasesTable.TABLE_NAME, MATCH_TABLE);
        uriMatcher.addURI(AUTHORITY, PurchasesTable.TABLE_NAME + "/*", MATCH_ROW);
    }

    private ZodiacProviderDatabaseHelper databaseHelper;

    @Override
    public boolean onCreate() {
        // The file name and version 3 match the values declared in ZodiacProviderConfig.
        databaseHelper = new ZodiacProviderDatabaseHelper(new ZodiacProviderConfig(), getContext(), "zodiac.db", 3);
        return true;
    }

    private void notifyUriChanged(Uri uri){
        if (getContext() != null && getContext().getContentResolver() != null){
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }

    /**
     * Returns null when no provider answers the authority, or when the provider is not in this
     * process, since getLocalContentProvider then gives null. The client is released at once, and
     * the returned object stays usable because it is the provider itself.
     */
    public static ZodiacProvider getContentProvider(@NonNull Context context) {
        ContentProviderClient client = context.getContentResolver().acquireContentProviderClient(AUTHORITY);
        if (client != null) {
            ContentProvider localContentProvider = client.getLocalContentProvider();
            client.release();
            return (ZodiacProvider) localContentProvider;
        }
        return null;
    }

    public ZodiacProviderDatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        switch (uriMatcher.match(uri)) {
            case MATCH_TABLE:
                sqLiteQueryBuilder.setTables(PurchasesTable.TABLE_NAME);
                break;
            case MATCH_ROW:
                sqLiteQueryBuilder.setTables(PurchasesTable.TABLE_NAME);
                // Adds col_id = '<last segment>' to the query. Any caller selection is then ANDed
                // with it by the query builder.
                sqLiteQueryBuilder.appendWhere(PurchasesTable.FIELD_COL_ID + "=" + DatabaseUtils.sqlEscapeString(uri.getLastPathSegment()));
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        SQLiteDatabase sqLiteDatabase = databaseHelper.getReadableDatabase();
        Cursor cursor = sqLiteQueryBuilder.query(sqLiteDatabase, projection, selection, selectionArgs, null, null, sortOrder);
        // Registers the URI on the cursor, so the notifyChange calls in insert, update and delete
        // prompt observers of that URI to reload.
        if (getContext() != null && getContext().getContentResolver() != null)
            cursor.setNotificationUri(getContext().getContentResolver(), uri);

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case MATCH_TABLE:
                return PurchasesTable.CONTENT_TYPE;
            case MATCH_ROW:
                return PurchasesTable.CONTENT_ITEM_TYPE;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        boolean isChecked = false;
        // Only the table URI accepts inserts; a row URI is rejected here as unknown.
        if (uriMatcher.match(uri) == MATCH_TABLE) {
            isChecked = true;
        }

        if (!isChecked)
            throw new IllegalArgumentException("Unknown URI " + uri);

        switch (uriMatcher.match(uri)) {
            case MATCH_TABLE:
                SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();
                long id = sqLiteDatabase.insert(PurchasesTable.TABLE_NAME, null, values);
                // SQLite returns -1 on failure. On success the new id is appended, for example
                // .../purchases/7, and that row URI is what gets notified and returned.
                if (id > 0) {
                    Uri insertUri = ContentUris.withAppendedId(uri, id);
                    notifyUriChanged(insertUri);
                    return insertUri;
                }
                throw new SQLException("Failed to insert row into " + uri);

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int result = 0;

        SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case MATCH_TABLE:
                result = sqLiteDatabase.delete(PurchasesTable.TABLE_NAME, selection, selectionArgs);
                break;

            case MATCH_ROW:
                // The id is an escaped literal, so any selectionArgs bind only placeholders in the
                // caller's selection, which is ANDed after the id filter.
                String id = PurchasesTable.FIELD_COL_ID + " = " + DatabaseUtils.sqlEscapeString(uri.getLastPathSegment());
                if (selection != null && !TextUtils.isEmpty(id)) {
                    id += (" AND " + selection);
                }
                result = sqLiteDatabase.delete(PurchasesTable.TABLE_NAME, id, selectionArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        // Observers are notified even when no row was deleted.
        notifyUriChanged(uri);
        return result;
    }

    /**
     * Keeps the current helper's version and only changes the database file. The table URI is then
     * notified, so open cursors reload from the new file.
     */
    public void reset(@NonNull String databaseName){
        this.databaseHelper = new ZodiacProviderDatabaseHelper(new ZodiacProviderConfig(), getContext(), databaseName, databaseHelper.getDatabaseVersion());
        notifyUriChanged(PurchasesTable.CONTENT_URI);
    }
    /**
     * Same as the other reset, but with an explicit version for the new helper.
     */
    public void reset(@NonNull String databaseName, int version){
        this.databaseHelper = new ZodiacProviderDatabaseHelper(new ZodiacProviderConfig(), getContext(), databaseName, version);
        notifyUriChanged(PurchasesTable.CONTENT_URI);
    }
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int result = 0;

        SQLiteDatabase sqLiteDatabase = databaseHelper.getWritableDatabase();
        switch (uriMatcher.match(uri)) {
            case MATCH_TABLE:
                result = sqLiteDatabase.update(PurchasesTable.TABLE_NAME, values, selection, selectionArgs);
                break;

            case MATCH_ROW:
                // Builds the same id filter as delete, so selection narrows the single row further
                // and cannot widen the update.
                String id = PurchasesTable.FIELD_COL_ID + " = " + DatabaseUtils.sqlEscapeString(uri.getLastPathSegment());
                if (selection != null && !TextUtils.isEmpty(id)) {
                    id += (" AND " + selection);
                }
                result = sqLiteDatabase.update(PurchasesTable.TABLE_NAME, values, id, selectionArgs);
                break;

            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        notifyUriChanged(uri);
        return result;
    }
}
