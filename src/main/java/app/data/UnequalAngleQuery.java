/*
 * Turns the rows of a caller-supplied SQL query and its bound arguments into NameItem entries for
 * a list of unequal-leg angle names. Rows are copied in cursor order. Just before the first row
 * whose Name contains "ISA", a header item with id -1 is added. The database is opened and closed
 * within the call.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import model.NameItem;
import config.DbConfig;

import java.util.ArrayList;

public class UnequalAngleQuery extends DatabaseHelper {
    public UnequalAngleQuery(Context context){
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }

    /**
     * args fill the query's ? placeholders in order. The query must return Name and
     * ShapeUnequalAngleID, because both are read by column name.
     */
    public ArrayList<NameItem> queryUnequalAngleShapes(String query, String[] args){
        ArrayList<NameItem> names = new ArrayList<NameItem>();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query,args);

        // the first ISA name is preceded by a header row with id -1
        int isac=0;
        if(cursor.moveToFirst()){
            do{
                NameItem name;
                // isac stays 1 after the first match. For example, rows "ISA 30x20" and "ISA
                // 40x25" give three items: the header, then both rows.
                if(cursor.getString(cursor.getColumnIndex("Name")).contains("ISA")&&isac==0){
                    isac=1;
                    name=new NameItem();
                    name.setId(-1);
                    name.setName("ISA  (Unequal Leg)");
                    names.add(name);
                    name=new NameItem();
                    name.setId(cursor.getInt(cursor.getColumnIndex("ShapeUnequalAngleID")));
                    name.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    names.add(name);
                }
                else{
                    name=new NameItem();
                    name.setId(cursor.getInt(cursor.getColumnIndex("ShapeUnequalAngleID")));
                    name.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    names.add(name);
                }
            }while(cursor.moveToNext());
        }
        database.close();
        cursor.close();
        return names;
    }
}
