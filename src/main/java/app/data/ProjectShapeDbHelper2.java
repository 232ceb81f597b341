package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import model.ProjectShape;
import config.DbConfig;

public class ProjectShapeDbHelper2 extends DatabaseHelper {
    public ProjectShapeDbHelper2(Context context) {
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }
    public void updateProjectShape(ProjectShape projectShape) {
        SQLiteDatabase mDatabase = this.getWritableDatabase();

        mDatabase.execSQL("Update ProjectShape SET Length=?, Quantity=?, Weight=?, Price=? Where ProjectShapeID=?",
                new Object[]{String.valueOf(projectShape.getLength()),
                        String.valueOf(projectShape.getQuantity()),
                        String.valueOf(projectShape.getWeight()),
                        String.valueOf(projectShape.getPrice()),
                        String.valueOf(projectShape.getProjectShapeId())});
        mDatabase.execSQL("Update ProjectShape SET PriceperPcs=? Where ProjectShapeID=?",
                new Object[]{String.valueOf(projectShape.getPricePerPcs()),
                        String.valueOf(projectShape.getProjectShapeId())});

        mDatabase.close();
    }
}
