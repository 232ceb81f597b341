/*
 * Turns the rows of a caller-supplied SQL query into AngleListItem entries for a list of equal-leg
 * angle names. Rows are copied in cursor order. Just before the first row whose Name contains
 * "ISA", an extra header item with id -1 is added. The database is opened and closed inside the
 * one call, so nothing is kept between calls.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import model.AngleListItem;
import config.DbConfig;

import java.util.ArrayList;

public class AngleShapeQuery extends DatabaseHelper {

    public AngleShapeQuery(Context context){
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }

    /**
     * The query must return the Name and ShapeAngleID columns, because both are read by column
     * name. The query's own ordering decides where the header appears.
     */
    public ArrayList<AngleListItem> queryAngleShapes(String query) {
        ArrayList<AngleListItem> angles = new ArrayList<AngleListItem>();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query,null);
        // the first ISA name is preceded by a header row with id -1
        int jc=0;
        if(cursor.moveToFirst()){
            do{
                AngleListItem shape;
                // After the first match jc stays 1, so later ISA rows take the plain branch. For
                // example, rows "ISA 20" and "ISA 25" give the header, then "ISA 20", then "ISA
                // 25".
                if(cursor.getString(cursor.getColumnIndex("Name")).contains("ISA")&&jc==0){
                    jc=1;
                    shape=new AngleListItem();
                    shape.setId(-1);
                    shape.setName("ISA  (Equal Leg)");
                    angles.add(shape);
                    shape=new AngleListItem();
                    shape.setId(cursor.getInt(cursor.getColumnIndex("ShapeAngleID")));
                    shape.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    angles.add(shape);
                }
                else{
                    shape=new AngleListItem();
                    shape.setId(cursor.getInt(cursor.getColumnIndex("ShapeAngleID")));
                    shape.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    angles.add(shape);
                }
            }while(cursor.moveToNext());
        }
        database.close();
        cursor.close();
        return angles;
    }
}
