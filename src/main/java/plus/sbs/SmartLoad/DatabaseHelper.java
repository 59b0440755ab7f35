/*
 * Keeps four SQLite tables in smartload.db: services, operators, packs keyed by operator id, and
 * numbers. Every insert, query and delete goes through insert or query, which bind the given
 * values to the ? placeholders. Each getter returns an open Cursor that the caller owns and must
 * close.
 */
package plus.sbs.SmartLoad;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local cache of the services, operators and packs sent at login, and the recently used numbers.
 */
class DatabaseHelper extends SQLiteOpenHelper {

    DatabaseHelper(Context context) {
        super(context, "smartload.db", null, 1);
    }

    /**
     * Runs only when the database file is first created. Only numbers has a key; the other tables
     * accept duplicate rows, so inserting the same service twice stores it twice unless
     * deleteServices runs first.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE services (id TEXT, name TEXT)");
        db.execSQL("CREATE TABLE operators (id TEXT, name TEXT)");
        db.execSQL("CREATE TABLE packs (operator_id TEXT, amount TEXT, offer TEXT)");
        db.execSQL("CREATE TABLE numbers (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Runs any statement that returns no rows, the DELETE calls included, on the writable
     * database.
     */
    private void insert(String sql, String... values) {
        getWritableDatabase().execSQL(sql, values);
    }

    private Cursor query(String sql, String... values) {
        return getReadableDatabase().rawQuery(sql, values);
    }

    void insertService(String id, String name) {
        insert("INSERT INTO services (id, name) VALUES (?, ?)", id, name);
    }

    Cursor getServices() {
        return query("SELECT id, name FROM services");
    }

    Cursor getServiceById(String id) {
        return query("SELECT name FROM services WHERE id = ?", id);
    }

    void deleteServices() {
        insert("DELETE FROM services");
    }

    void insertOperator(String id, String name) {
        insert("INSERT INTO operators (id, name) VALUES (?, ?)", id, name);
    }

    Cursor getOperators() {
        return query("SELECT id, name FROM operators");
    }

    void deleteOperators() {
        insert("DELETE FROM operators");
    }

    void insertPack(String operatorId, String amount, String offer) {
        insert("INSERT INTO packs (operator_id, amount, offer) VALUES (?, ?, ?)", operatorId, amount, offer);
    }

    Cursor getPacks(String operatorId) {
        return query("SELECT amount, offer FROM packs WHERE operator_id = ?", operatorId);
    }

    void deletePacks() {
        insert("DELETE FROM packs");
    }

    void insertNumber(String number) {
        insert("INSERT INTO numbers (number) VALUES (?)", number);
    }

    Cursor getNumbers() {
        // Ordering by the autoincrement id returns numbers oldest first.
        return query("SELECT number FROM numbers ORDER BY _id");
    }

    /**
     * Removes every row holding that number, so duplicates go together.
     */
    void deleteNumber(String number) {
        insert("DELETE FROM numbers WHERE number = ?", number);
    }
}
