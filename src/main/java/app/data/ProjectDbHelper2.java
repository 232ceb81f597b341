package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import model.ProjectName;
import config.DbConfig;

public class ProjectDbHelper2 extends DatabaseHelper {
    public ProjectDbHelper2(Context context) {
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }
    public void updateProject(ProjectName project) {
        SQLiteDatabase mDatabase = this.getWritableDatabase();

        mDatabase.execSQL("Update Project SET ProjectName=? Where ProjectID=?",
                new Object[]{String.valueOf(project.getProjectName()), String.valueOf(project.getProjectId())});

        mDatabase.close();
    }
}
