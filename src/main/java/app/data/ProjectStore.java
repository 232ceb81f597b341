/*
 * Reads every row of the Project table into ProjectName objects, each holding a project's name and
 * id, and returns them as a list. No ORDER BY is given, so the list follows SQLite's return order.
 * An empty table gives an empty list.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import model.ProjectName;
import config.DbConfig;

import java.util.ArrayList;

public class ProjectStore extends DatabaseHelper {

    public ProjectStore(Context context){
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }

    public ArrayList<ProjectName> loadProjects(){
        ArrayList<ProjectName> allprojects = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "Select * from Project";
       Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {

            do {

                // Both values are read by column name, so the table must have ProjectName and
                // ProjectID columns.
                ProjectName project =new ProjectName();
                project.setProjectName(cursor.getString(cursor.getColumnIndex("ProjectName")));
                project.setProjectId(cursor.getInt(cursor.getColumnIndex("ProjectID")));
                allprojects.add(project);

            } while (cursor.moveToNext());
        }
        db.close();
        cursor.close();
        return allprojects;
    }
}
