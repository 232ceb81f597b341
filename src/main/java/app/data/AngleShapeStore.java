/*
 * Loads every equal-leg angle name and id from the ShapeAngle table, sorted by Name, as
 * AngleListItem entries. Just before the first row whose Name contains "ISA", it adds a header
 * item with id -1 and a fixed label. The id -1 lets callers tell that header apart from real rows.
 * The database is opened and closed inside the one call.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import model.AngleListItem;
import config.DbConfig;

import java.util.ArrayList;

public class AngleShapeStore extends DatabaseHelper {
    public AngleShapeStore(Context context){
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }
    public ArrayList<AngleListItem> loadAngleShapeNames(){
        ArrayList<AngleListItem> angles = new ArrayList<AngleListItem>();

        SQLiteDatabase database = getReadableDatabase();
        // Only the two columns read below are selected, and the sort by Name decides which ISA row
        // gets the header placed above it.
        String query = "Select Name,ShapeAngleID from ShapeAngle order by Name";
        Cursor cursor = database.rawQuery(query,null);

        // the first ISA name is preceded by a header row with id -1
        int jc=0;
        if(cursor.moveToFirst()){
            do{
                AngleListItem angle;
                // For example, sorted names "ISA 20x20x3" and "ISA 25x25x3" give a three-item
                // list: the header, then both rows. An empty table gives an empty list with no
                // header.
                if(cursor.getString(cursor.getColumnIndex("Name")).contains("ISA")&&jc==0){
                    jc=1;
                    angle=new AngleListItem();
                    angle.setId(-1);
                    angle.setName("ISA  (Equal Leg)");
                    angles.add(angle);
                    angle=new AngleListItem();
                    angle.setId(cursor.getInt(cursor.getColumnIndex("ShapeAngleID")));
                    angle.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    angles.add(angle);
                }
                else{
                    angle=new AngleListItem();
                    angle.setId(cursor.getInt(cursor.getColumnIndex("ShapeAngleID")));
                    angle.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    angles.add(angle);
                }
            }while(cursor.moveToNext());
        }
        database.close();
        cursor.close();
        return angles;
    }
}
