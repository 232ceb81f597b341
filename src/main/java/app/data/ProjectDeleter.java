/*
 * Deletes one project and all of its shape rows from the database, given the project id as text.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import config.DbConfig;

public class ProjectDeleter extends DatabaseHelper {
    public ProjectDeleter(Context context){
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }
    public void deleteProject(String projectID) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The Project row is removed first, then every ProjectShape row with the same ProjectID.
        // Each delete is a separate statement with the id bound as a parameter.
        db.execSQL("delete from Project where ProjectID=?", new Object[]{String.valueOf(projectID)});
        db.execSQL("delete from ProjectShape where ProjectID=?", new Object[]{String.valueOf(projectID)});
        db.close();
    }
}
