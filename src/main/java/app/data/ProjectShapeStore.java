/*
 * Loads all shape rows that belong to one project from the ProjectShape table, as a list of
 * ProjectShape objects. Each row supplies its ids, shape name, weight, quantity, length and price.
 * No ORDER BY is given, so the list follows SQLite's return order. The database is opened and
 * closed inside the call, and a project with no shapes gives an empty list.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import database.DatabaseHelper;
import model.ProjectShape;
import config.DbConfig;

import java.util.ArrayList;

public class ProjectShapeStore extends DatabaseHelper {

    public ProjectShapeStore(Context context){
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }
    public ArrayList<ProjectShape> loadProjectShapes(String projectID){
        ArrayList<ProjectShape> projectItems = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "Select * from ProjectShape where ProjectID=?";
        // This logs the query text with its placeholder, not the bound project id.
        Log.d("query",query);
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(projectID)});
        if (cursor.moveToFirst()) {

            do {

                ProjectShape item = new ProjectShape();
                // Only these eight columns are copied. The per-kg weight and per-piece price that
                // the single-row lookup reads are not set here.
                item.setProjectShapeId(cursor.getInt(cursor.getColumnIndex("ProjectShapeID")));
                item.setProjectId(cursor.getInt(cursor.getColumnIndex("ProjectID")));
                item.setShapeId(cursor.getInt(cursor.getColumnIndex("ShapeID")));
                item.setShapeName(cursor.getString(cursor.getColumnIndex("ShapeName")));
                item.setWeight(cursor.getDouble(cursor.getColumnIndex("Weight")));
                item.setQuantity(cursor.getDouble(cursor.getColumnIndex("Quantity")));
                item.setLength(cursor.getDouble(cursor.getColumnIndex("Length")));
                item.setPrice(cursor.getDouble(cursor.getColumnIndex("Price")));
                projectItems.add(item);

            } while (cursor.moveToNext());
        }
        db.close();
        cursor.close();
        return projectItems;
    }
}
