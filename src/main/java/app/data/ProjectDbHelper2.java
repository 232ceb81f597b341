package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import model.Project2;
import config.DbConfig;

public class ProjectDbHelper2 extends DatabaseHelper {
    public ProjectDbHelper2(Context context) {
        super(context, DbConfig.databaseName, null, DbConfig.databaseVersion);
    }
    public void updateProject(Project2 project) {
        SQLiteDatabase mDatabase = this.getWritableDatabase();

        mDatabase.execSQL("Update Project SET ProjectName=? Where ProjectID=?",
                new Object[]{String.valueOf(project.getName()), String.valueOf(project.getId())});

        mDatabase.close();
    }
}
