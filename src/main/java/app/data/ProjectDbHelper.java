/*
 * Writes to the Project table: one method inserts a row holding only a project name, and the other
 * renames the row matching a ProjectID. Each call opens a writable database and closes it before
 * returning.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import config.DbConfig;
import database.DatabaseHelper;
import model.NewProject;
import model.ProjectName;

public class ProjectDbHelper extends DatabaseHelper {

    public ProjectDbHelper(Context context) {
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }

    public void insertProject(NewProject newProject){
        SQLiteDatabase database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ProjectName", newProject.getName());
        // insert reports failure by returning -1 rather than throwing, and that return value is
        // ignored here.
        database.insert("Project",null, contentValues);
        database.close();
    }

    public void updateProject(ProjectName project) {
        SQLiteDatabase mDatabase = this.getWritableDatabase();

        // Both the name and the id are bound as text through String.valueOf. If no row has that
        // id, nothing changes.
        mDatabase.execSQL("Update Project SET ProjectName=? Where ProjectID=?",
                new Object[]{String.valueOf(project.getProjectName()), String.valueOf(project.getProjectId())});

        mDatabase.close();
    }
}
