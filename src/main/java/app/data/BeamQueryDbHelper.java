/*
 * Runs a caller-supplied SQL query on the shared app database and flattens the rows into a list of
 * beam entries for a picker. Each row gives an entry with its ShapeBeamID and Name. The first row
 * whose name contains a series code (ISJB, ISLB, ISMB, ISWB or ISHB) is preceded by a header entry
 * with id -1 that carries the series title. Headers only sit above their whole series when the
 * query returns each series' rows together, for example ordered by Name.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import config.DbConfig;
import database.DatabaseHelper;
import model.BeamListItem;

public class BeamQueryDbHelper extends DatabaseHelper {
    public BeamQueryDbHelper(Context context) {
        // Every helper in this document passes the same DbConfig name and version, so they all
        // open one database file and share its schema version.
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }

    /**
     * The query must return columns named Name and ShapeBeamID, since both are looked up by name
     * on every row. An empty result gives an empty list.
     */
    public ArrayList<BeamListItem> queryBeams(String query) {
        ArrayList<BeamListItem> arrayList = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        // The SQL runs exactly as given, with no bound arguments.
        Cursor cursor = database.rawQuery(query,null);
        // moveToFirst is false for an empty result, so the loop, and with it every header, is
        // skipped.
        if(cursor.moveToFirst()){
            // each flag turns 1 once the header row (id -1) of its series has been added
            int jbTitle = 0;
            int lbTitle = 0;
            int mbTitle = 0;
            int wbTitle = 0;
            int hbTitle = 0;
            do {
                // The tests run in the order ISJB, ISLB, ISMB, ISWB, ISHB and match the code
                // anywhere in the name. Example: rows "ISJB 150", "ISJB 175", "ISLB 100" give five
                // entries: the ISJB header, ISJB 150, ISJB 175, the ISLB header, ISLB 100. The
                // second row skips this branch because jbTitle is already 1.
                if(cursor.getString(cursor.getColumnIndex("Name")).contains("ISJB") && jbTitle == 0) {
                    BeamListItem headerItem = new BeamListItem();
                    headerItem.setBeamId(-1);
                    headerItem.setName("ISJB  (Junior Beams)");
                    arrayList.add(headerItem);
                    BeamListItem beamListItem = new BeamListItem();
                    beamListItem.setBeamId(cursor.getInt(cursor.getColumnIndex("ShapeBeamID")));
                    beamListItem.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    arrayList.add(beamListItem);
                    jbTitle = 1;
                }else if(cursor.getString(cursor.getColumnIndex("Name")).contains("ISLB") && lbTitle == 0){
                    BeamListItem headerItem = new BeamListItem();
                    headerItem.setBeamId(-1);
                    headerItem.setName("ISLB  (Light Weight Beams)");
                    arrayList.add(headerItem);
                    BeamListItem beamListItem = new BeamListItem();
                    beamListItem.setBeamId(cursor.getInt(cursor.getColumnIndex("ShapeBeamID")));
                    beamListItem.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    arrayList.add(beamListItem);
                    lbTitle = 1;
                }else if(cursor.getString(cursor.getColumnIndex("Name")).contains("ISMB") && mbTitle == 0){
                    BeamListItem headerItem = new BeamListItem();
                    headerItem.setBeamId(-1);
                    headerItem.setName("ISMB  (Medium Weight Beams)");
                    arrayList.add(headerItem);
                    BeamListItem beamListItem = new BeamListItem();
                    beamListItem.setBeamId(cursor.getInt(cursor.getColumnIndex("ShapeBeamID")));
                    beamListItem.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    arrayList.add(beamListItem);
                    mbTitle = 1;
                }else if(cursor.getString(cursor.getColumnIndex("Name")).contains("ISWB") && wbTitle == 0){
                    BeamListItem headerItem = new BeamListItem();
                    headerItem.setBeamId(-1);
                    headerItem.setName("ISWB  (Wide Flange Beams)");
                    arrayList.add(headerItem);
                    BeamListItem beamListItem = new BeamListItem();
                    beamListItem.setBeamId(cursor.getInt(cursor.getColumnIndex("ShapeBeamID")));
                    beamListItem.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    arrayList.add(beamListItem);
                    wbTitle = 1;
                }else if(cursor.getString(cursor.getColumnIndex("Name")).contains("ISHB") && hbTitle == 0){
                    BeamListItem headerItem = new BeamListItem();
                    headerItem.setBeamId(-1);
                    headerItem.setName("ISHB  (Heavy Weight Beams)");
                    arrayList.add(headerItem);
                    BeamListItem beamListItem = new BeamListItem();
                    beamListItem.setBeamId(cursor.getInt(cursor.getColumnIndex("ShapeBeamID")));
                    beamListItem.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    arrayList.add(beamListItem);
                    hbTitle = 1;
                }else{
                    BeamListItem beamListItem = new BeamListItem();
                    beamListItem.setBeamId(cursor.getInt(cursor.getColumnIndex("ShapeBeamID")));
                    beamListItem.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    arrayList.add(beamListItem);
                }
            }while(cursor.moveToNext());
        }
        // The cursor is not read after this point, and the returned list holds only copied values.
        database.close();
        cursor.close();
        return arrayList;
    }
}
