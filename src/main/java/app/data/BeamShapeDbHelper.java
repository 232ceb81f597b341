/*
 * Loads the full section properties of beams with a given ShapeBeamID from the ShapeBeam table.
 * Each matching row becomes a new Beam, filled column by column. The id is bound as a query
 * parameter, so it is never spliced into the SQL text.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import config.DbConfig;
import database.DatabaseHelper;
import model.Beam;

public class BeamShapeDbHelper extends DatabaseHelper {

    public BeamShapeDbHelper(Context context) {
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }

    /**
     * Returns every row whose ShapeBeamID equals the argument, in the order the database yields
     * them, or an empty list when none match.
     */
    public ArrayList<Beam> queryBeamShapes(String shapeBeamId) {
        ArrayList<Beam> arrayList = new ArrayList<>();
        Beam beam;
        SQLiteDatabase database = getReadableDatabase();
        String query = "Select * from ShapeBeam where ShapeBeamID=?";
        // String.valueOf turns a null id into the text "null", which is then bound as that string.
        Cursor cursor = database.rawQuery(query,new String[]{String.valueOf(shapeBeamId)});
        if(cursor.moveToFirst()){
            do {
                // A fresh Beam for each row keeps list entries from sharing fields.
                beam = new Beam();
                beam.setShapeId(cursor.getInt(cursor.getColumnIndex("ShapeID")));
                beam.setShapeBeamId(cursor.getInt(cursor.getColumnIndex("ShapeBeamID")));
                beam.setName(cursor.getString(cursor.getColumnIndex("Name")));
                beam.setWeight(cursor.getDouble(cursor.getColumnIndex("Weight_w")));
                beam.setSectionalArea(cursor.getDouble(cursor.getColumnIndex("SectionalArea_a")));
                // Depth and flange width are read with getInt, unlike the other dimensions, which
                // are read with getDouble.
                beam.setDepthOfSection(cursor.getInt(cursor.getColumnIndex("DepthofSection_h")));
                beam.setWidthOfFlange(cursor.getInt(cursor.getColumnIndex("WidthofFlange_b")));
                beam.setThicknessOfFlange(cursor.getDouble(cursor.getColumnIndex("ThicknessofFlange_tf")));
                beam.setThicknessOfWeb(cursor.getDouble(cursor.getColumnIndex("ThicknessofWeb_tw")));
                beam.setMomentsOfInertiaXx(cursor.getDouble(cursor.getColumnIndex("MomentsInertia_Ixx")));
                beam.setMomentsOfInertiaYy(cursor.getDouble(cursor.getColumnIndex("MomentsInertia_Iyy")));
                // Column names must match the table exactly, spelling included, because each one
                // is resolved by name through getColumnIndex.
                beam.setRadiiOfGyrationXx(cursor.getDouble(cursor.getColumnIndex("RadilofGyration_rxx")));
                beam.setRadiiOfGyrationYy(cursor.getDouble(cursor.getColumnIndex("RadilofGyration_ryy")));
                beam.setModuliOfSectionXx(cursor.getDouble(cursor.getColumnIndex("ModuliofSection_Zxx")));
                beam.setModuliOfSectionYy(cursor.getDouble(cursor.getColumnIndex("ModuliofSection_Zyy")));
                beam.setRadiusAtRoot(cursor.getDouble(cursor.getColumnIndex("RadiusatRoot_r1")));
                beam.setRadiusAtToe(cursor.getDouble(cursor.getColumnIndex("RadiusatToe_r2")));
                beam.setSlopeOfFlange(cursor.getDouble(cursor.getColumnIndex("SlopeofFlange_D")));
                beam.setConnectionH1(cursor.getDouble(cursor.getColumnIndex("Connection_h1")));
                beam.setConnectionH2(cursor.getDouble(cursor.getColumnIndex("Connection_h2")));
                beam.setConnectionB1(cursor.getDouble(cursor.getColumnIndex("Connection_b1")));
                beam.setConnectionC(cursor.getDouble(cursor.getColumnIndex("Connection_c")));
                // The gl, g and flange rivet size values are also read as ints here.
                // ChannelShapeDbHelper reads the rivet size as a double.
                beam.setConnectionGl(cursor.getInt(cursor.getColumnIndex("Connection_gl")));
                beam.setConnectionG(cursor.getInt(cursor.getColumnIndex("Connection_g")));
                beam.setSizeOfFlangeRivet(cursor.getInt(cursor.getColumnIndex("SizeofFlangeRivet")));

                arrayList.add(beam);
            }while(cursor.moveToNext());
        }
        // The database and the cursor are both closed before returning. The Beam objects carry
        // their own copies of the values.
        database.close();
        cursor.close();
        return arrayList;
    }
}
