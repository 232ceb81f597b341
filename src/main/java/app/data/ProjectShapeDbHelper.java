package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.config.DbConfig;
import app.db.DatabaseHelper;
import app.model.CalculatedItem;

public class ProjectShapeDbHelper extends DatabaseHelper {

    public ProjectShapeDbHelper(Context context) {
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }

    /**
     * Stores one calculated shape line tied to its ProjectID. Keys must match the ProjectShape
     * column names exactly, e.g. PriceperPcs and WeightperKg. SQLiteDatabase.insert returns -1 for
     * an unknown column, and that row is not stored.
     */
    public void insertProjectShape(CalculatedItem calculatedItem) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ProjectID", calculatedItem.getProjectId());
        contentValues.put("ShapeID", calculatedItem.getShapeId());
        contentValues.put("ShapeName", calculatedItem.getShapeName());
        contentValues.put("Weight", calculatedItem.getWeight());
        contentValues.put("Quantity", calculatedItem.getQuantity());
        contentValues.put("Length", calculatedItem.getLength());
        contentValues.put("Price", calculatedItem.getPrice());
        contentValues.put("PriceperPcs", calculatedItem.getPricePerPcs());
        contentValues.put("WeightperKg", calculatedItem.getWeightPerKg());
        database.insert("ProjectShape",null, contentValues);
        database.close();
    }
}
