/*
 * Saves and edits the shape lines of a project in the ProjectShape table. The insert copies a
 * CalculatedItem's totals and unit values. The update rewrites length, quantity, weight, price and
 * per-piece price for one ProjectShapeID.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import config.DbConfig;
import database.DatabaseHelper;
import model.CalculatedItem;
import model.ProjectShape;

public class ProjectShapeDbHelper extends DatabaseHelper {

    public ProjectShapeDbHelper(Context context) {
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }

    public void insertProjectShape(CalculatedItem calculatedItem) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("ProjectID", calculatedItem.getProjectId());
        // Field mapping: ShapeID takes the shape type, Weight and Price take the totals,
        // PriceperPcs takes the unit price, and WeightperKg takes the unit weight.
        contentValues.put("ShapeID", calculatedItem.getShapeType());
        contentValues.put("ShapeName", calculatedItem.getShapeName());
        contentValues.put("Weight", calculatedItem.getTotalWeight());
        contentValues.put("Quantity", calculatedItem.getQuantity());
        contentValues.put("Length", calculatedItem.getLength());
        contentValues.put("Price", calculatedItem.getTotalPrice());
        contentValues.put("PriceperPcs", calculatedItem.getPrice());
        contentValues.put("WeightperKg", calculatedItem.getUnitWeight());
        // A failed insert returns -1 without throwing, and that result is not checked.
        database.insert("ProjectShape",null, contentValues);
        database.close();
    }

    public void updateProjectShape(ProjectShape projectShape) {
        SQLiteDatabase mDatabase = this.getWritableDatabase();

        // All values are bound as text. ShapeID, ShapeName and WeightperKg are left unchanged, so
        // the per-kg weight keeps its inserted value.
        mDatabase.execSQL("Update ProjectShape SET Length=?, Quantity=?, Weight=?, Price=? Where ProjectShapeID=?",
                new Object[]{String.valueOf(projectShape.getLength()),
                        String.valueOf(projectShape.getQuantity()),
                        String.valueOf(projectShape.getWeight()),
                        String.valueOf(projectShape.getPrice()),
                        String.valueOf(projectShape.getProjectShapeId())});
        // This runs as a second statement with no transaction, so if it fails the first update
        // stays applied.
        mDatabase.execSQL("Update ProjectShape SET PriceperPcs=? Where ProjectShapeID=?",
                new Object[]{String.valueOf(projectShape.getPricePerPcs()),
                        String.valueOf(projectShape.getProjectShapeId())});

        mDatabase.close();
    }
}
