/*
 * SQLiteOpenHelper calls onCreate only when no database file exists yet. onUpgrade does nothing,
 * so raising DATABASE_VERSION leaves existing tables untouched.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

/**
 * Base of every data class. The first open creates the tables and their seed rows by running
 * assets/database.sql statement by statement (each ends with ';' at the end of a line).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private final Context context;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String script;
        try (Scanner scanner = new Scanner(context.getAssets().open("database.sql"), "UTF-8")) {
            // Because \A matches only at input start, next() returns the whole file as one token;
            // an empty asset throws NoSuchElementException.
            script = scanner.useDelimiter("\\A").next();
        } catch (IOException e) {
            // A missing asset makes the first open fail instead of leaving an empty database.
            throw new IllegalStateException(e);
        }
        // Splits where ';' is followed by optional spaces and a newline, so a ';' in mid-line
        // stays inside its statement.
        for (String statement : script.split(";\\s*\\n")) {
            if (!statement.trim().isEmpty()) {
                db.execSQL(statement);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
