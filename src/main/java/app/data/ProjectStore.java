package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import model.Project2;
import config.DbConfig;

import java.util.ArrayList;

public class ProjectStore extends DatabaseHelper {

    public ProjectStore(Context context){
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }

    public ArrayList<Project2> loadProjects(){
        ArrayList<Project2> allprojects = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "Select * from Project";
       Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {

            do {

                Project2 project =new Project2();
                project.setName(cursor.getString(cursor.getColumnIndex("ProjectName")));
                project.setId(cursor.getInt(cursor.getColumnIndex("ProjectID")));
                allprojects.add(project);

            } while (cursor.moveToNext());
        }
        db.close();
        return allprojects;
    }
}
