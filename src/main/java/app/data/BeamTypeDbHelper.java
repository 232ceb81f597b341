/*
 * Builds the full beam list from the ShapeBeam table, sorted by Name, with a header entry (id -1)
 * placed before the first row of each series. Each row gives a BeamListItem with its ShapeBeamID
 * and Name. The grouping works as in BeamQueryDbHelper, but here the query is fixed and selects
 * only the two columns that the loop reads.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import config.DbConfig;
import database.DatabaseHelper;
import model.BeamListItem;

public class BeamTypeDbHelper extends DatabaseHelper {
    public BeamTypeDbHelper(Context context) {
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }

    /**
     * Takes no filter, so it returns one entry for every ShapeBeam row plus at most five headers.
     * It returns an empty list when the table is empty.
     */
    public ArrayList<BeamListItem> listBeamTypes() {
        ArrayList<BeamListItem> arrayList = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        // Sorting by Name keeps names that begin with the same series code next to each other, so
        // each header lands above its group.
        String query = "Select Name,ShapeBeamID from ShapeBeam order by Name";
        Cursor cursor = database.rawQuery(query,null);
        // Without rows, no header is added and the list stays empty.
        if(cursor.moveToFirst()){
            // each flag turns 1 once the header row (id -1) of its series has been added
            int jbTitle = 0;
            int lbTitle = 0;
            int mbTitle = 0;
            int wbTitle = 0;
            int hbTitle = 0;
            do {
                // The branches test ISJB first, but the output order follows the sort. Names
                // beginning ISHB, ISJB, ISLB, ISMB and ISWB sort in that order (H<J<L<M<W), so the
                // ISHB header comes out first.
                if(cursor.getString(cursor.getColumnIndex("Name")).contains("ISJB") && jbTitle == 0) {
                    BeamListItem headerItem = new BeamListItem();
                    headerItem.setBeamId(-1);
                    headerItem.setName("ISJB  (Junior Beams)");
                    // The header goes in before the row that triggered it, so that row becomes the
                    // first item under the header.
                    arrayList.add(headerItem);
                    BeamListItem beamListItem = new BeamListItem();
                    beamListItem.setBeamId(cursor.getInt(cursor.getColumnIndex("ShapeBeamID")));
                    beamListItem.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    arrayList.add(beamListItem);
                    // Once the flag is 1, later ISJB rows fail this test and fall to the
                    // plain-entry branch.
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
        // Both handles are closed once every row has been copied into the list.
        database.close();
        cursor.close();
        return arrayList;
    }
}
