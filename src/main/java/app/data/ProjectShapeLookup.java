/*
 * Fetches a single project shape by its ProjectShapeID and copies its stored weight, length,
 * quantity, price and per-unit figures into one ProjectShape object. The object is created before
 * the query runs, so the caller always gets a non-null result, even when no row matches.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import model.ProjectShape;
import config.DbConfig;

public class ProjectShapeLookup extends DatabaseHelper {
    public ProjectShapeLookup(Context context){
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }

    public ProjectShape loadProjectShape(String projectShapeId){
        ProjectShape item = new ProjectShape();
        SQLiteDatabase database = getReadableDatabase();
        String query = "Select * from ProjectShape where ProjectShapeID=?";
        Cursor cursor = database.rawQuery(query,new String[]{String.valueOf(projectShapeId)});
        // Every row overwrites the same item, so if several rows share the id, the last one read
        // wins. With no rows, the item is returned just as it was constructed.
        if(cursor.moveToFirst()){
            do{
                item.setProjectId(cursor.getInt(cursor.getColumnIndex("ProjectID")));
                item.setProjectShapeId(cursor.getInt(cursor.getColumnIndex("ProjectShapeID")));
                item.setShapeId(cursor.getInt(cursor.getColumnIndex("ShapeID")));
                item.setShapeName(cursor.getString(cursor.getColumnIndex("ShapeName")));
                item.setWeight(cursor.getDouble(cursor.getColumnIndex("Weight")));
                item.setLength(cursor.getDouble(cursor.getColumnIndex("Length")));
                item.setQuantity(cursor.getDouble(cursor.getColumnIndex("Quantity")));
                item.setPrice(cursor.getDouble(cursor.getColumnIndex("Price")));
                // The per-kg weight and per-piece price come from the WeightperKg and PriceperPcs
                // columns, using those exact spellings.
                item.setWeightPerKg(cursor.getDouble(cursor.getColumnIndex("WeightperKg")));
                item.setPricePerPcs(cursor.getDouble(cursor.getColumnIndex("PriceperPcs")));
            }while(cursor.moveToNext());
        }
        database.close();
        cursor.close();

       return item;
    }
}
