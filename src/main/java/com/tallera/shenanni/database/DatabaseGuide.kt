/*
 * Raw response text kept in one SQLite table and keyed by id; every call opens the database and
 * closes it again through use.
 */
package com.tallera.shenanni.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * Stored server responses, one row per id.
 */
class DatabaseGuide(context: Context) : SQLiteOpenHelper(context, "guide.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE guide (id INTEGER PRIMARY KEY, response TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun getResponse(id: Int): String? = readableDatabase.use { db ->
        db.rawQuery("SELECT response FROM guide WHERE id = ?", arrayOf(id.toString())).use {
            // Null when the id has no row; id is the primary key, so at most one row matches.
            if (it.moveToFirst()) it.getString(0) else null
        }
    }

    /**
     * exists is "true" when the row is already there (update) and "false" when it is not (insert).
     */
    fun setResponse(id: Int, value: String, exists: String) {
        val values = ContentValues()
        values.put("id", id)
        values.put("response", value)
        writableDatabase.use { db ->
            if (exists == "true") {
                db.update("guide", values, "id = ?", arrayOf(id.toString()))
            } else {
                db.insert("guide", null, values)
            }
        }
    }
}
