/*
 * Builds the quotes database on first open by running the statements of the asset script
 * quotes.sql, then answers three read queries. The category list and the quote list both go
 * through items, which maps each row's first two columns to an EB_CategoryItem.
 */
package com.almelix.hinditext.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.almelix.hinditext.View.EB_CategoryItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Quote categories and their quotes. The database is created from the SQL script in assets.
 */
public class EB_DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public EB_DatabaseHelper(Context context) {
        // This is version 1 and onUpgrade does nothing, so the script runs only when the database
        // file doesn't exist yet. Edits to quotes.sql therefore reach only databases created after
        // them.
        super(context, "quotes.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open("quotes.sql")) {
            // The script is split at each ';', so no text inside the script can contain a
            // semicolon. Blank pieces, such as the one after the final ';', are skipped.
            Scanner statements = new Scanner(in, "UTF-8").useDelimiter(";");
            while (statements.hasNext()) {
                String statement = statements.next();
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // The exception is rethrown unchecked, so opening the database fails instead of going
            // on with a partly built database.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ArrayList<EB_CategoryItem> getAllCategories() {
        return items("SELECT id, name FROM category", null);
    }

    public String getQuotesCategory(int categoryId) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT name FROM category WHERE id = ?",
                new String[]{String.valueOf(categoryId)})) {
            // Returns null when no category has that id.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public ArrayList<EB_CategoryItem> getAllQuotesCategory(int categoryId) {
        return items("SELECT id, quote FROM quotes WHERE category_id = ? ORDER BY id",
                new String[]{String.valueOf(categoryId)});
    }

    private ArrayList<EB_CategoryItem> items(String sql, String[] args) {
        ArrayList<EB_CategoryItem> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                list.add(new EB_CategoryItem(c.getString(0), c.getString(1)));
            }
        }
        return list;
    }
}
