/*
 * Deletes one ProjectShape row, chosen by its ProjectShapeID, and leaves the parent Project row
 * and the project's other shapes untouched.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import config.DbConfig;

public class ProjectShapeDeleter extends DatabaseHelper {
    public ProjectShapeDeleter(Context context) {
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }

    public void deleteProjectShape(String projectShapeId) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The id is bound as a parameter. String.valueOf turns a null id into the text "null",
        // which then becomes the value matched.
        db.execSQL("delete from ProjectShape where ProjectShapeID=?", new Object[]{String.valueOf(projectShapeId)});
        db.close();
    }
}
