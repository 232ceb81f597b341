/*
 * Reads every row of the MetalDensity table, ordered by MetalName, into Metal objects that hold an
 * id, a name and a density. It returns them as a list. The database is opened and closed inside
 * the call, and an empty table gives an empty list.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import model.Metal;
import config.DbConfig;

import java.util.ArrayList;

public class MetalDensityStore extends DatabaseHelper {

    public MetalDensityStore(Context context){
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }
    public ArrayList<Metal> loadMetalDensities(){
        ArrayList<Metal> allmetals = new ArrayList<Metal>();

        SQLiteDatabase db = this.getReadableDatabase();
        // Select * brings back all columns, but only MetalID, MetalName and MetalDensity are
        // copied. The density is read as a double.
        String query = "Select * from MetalDensity order by MetalName";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {

            do {

                Metal metal = new Metal();
                metal.setId(cursor.getInt(cursor.getColumnIndex("MetalID")));
                metal.setName(cursor.getString(cursor.getColumnIndex("MetalName")));
                metal.setDensity(cursor.getDouble(cursor.getColumnIndex("MetalDensity")));
                allmetals.add(metal);

            } while (cursor.moveToNext());
        }
        db.close();
        cursor.close();
      return allmetals;
    }
}
