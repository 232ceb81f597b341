/*
 * Loads the section properties of channels with a given ShapeColumnID from the ShapeChannel table.
 * Each matching row becomes a new ChannelDetail. The mapping mirrors BeamShapeDbHelper, but
 * several column names differ (ThicknessFlange_tf, MomentsofInertia_Ixx, RadiiofGyration_rxx,
 * Connection_C), and here the flange rivet size is read as a double.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import config.DbConfig;
import database.DatabaseHelper;
import model.ChannelDetail;

public class ChannelShapeDbHelper extends DatabaseHelper {

    public ChannelShapeDbHelper(Context context) {
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }

    /**
     * The parameter is matched against ShapeColumnID, not a channel-specific id column. All
     * matching rows are returned, and the list is empty when none match.
     */
    public ArrayList<ChannelDetail> queryChannelShapes(String shapeColumnId) {
        ArrayList<ChannelDetail> arrayList = new ArrayList<>();
        ChannelDetail channelDetail;
        SQLiteDatabase database = getReadableDatabase();
        String query = "Select * from ShapeChannel where ShapeColumnID=?";
        // The id is bound as a parameter. A null argument becomes the text "null" through
        // String.valueOf.
        Cursor cursor = database.rawQuery(query,new String[]{String.valueOf(shapeColumnId)});
        if(cursor.moveToFirst()){
            do {
                // Each row gets its own ChannelDetail instance.
                channelDetail = new ChannelDetail();
                channelDetail.setShapeId(cursor.getInt(cursor.getColumnIndex("ShapeID")));
                channelDetail.setShapeColumnId(cursor.getInt(cursor.getColumnIndex("ShapeColumnID")));
                channelDetail.setName(cursor.getString(cursor.getColumnIndex("Name")));
                channelDetail.setWeight(cursor.getDouble(cursor.getColumnIndex("Weight_w")));
                channelDetail.setSectionalArea(cursor.getDouble(cursor.getColumnIndex("SectionalArea_a")));
                // Depth and flange width are read as ints, as in the beam helper.
                channelDetail.setDepthOfSection(cursor.getInt(cursor.getColumnIndex("DepthofSection_h")));
                channelDetail.setWidthOfFlange(cursor.getInt(cursor.getColumnIndex("WidthofFlange_b")));
                // Flange and web thickness columns here lack the "of" found in the ShapeBeam
                // column names. Each name must match this table exactly.
                channelDetail.setThicknessOfFlange(cursor.getDouble(cursor.getColumnIndex("ThicknessFlange_tf")));
                channelDetail.setThicknessOfWeb(cursor.getDouble(cursor.getColumnIndex("ThicknessWeb_tw")));
                channelDetail.setMomentsOfInertiaXx(cursor.getDouble(cursor.getColumnIndex("MomentsofInertia_Ixx")));
                channelDetail.setMomentsOfInertiaYy(cursor.getDouble(cursor.getColumnIndex("MomentsofInertia_Iyy")));
                channelDetail.setRadiiOfGyrationXx(cursor.getDouble(cursor.getColumnIndex("RadiiofGyration_rxx")));
                channelDetail.setRadiiOfGyrationYy(cursor.getDouble(cursor.getColumnIndex("RadiiofGyration_ryy")));
                channelDetail.setModuliOfSectionXx(cursor.getDouble(cursor.getColumnIndex("ModuliofSection_Zxx")));
                channelDetail.setModuliOfSectionYy(cursor.getDouble(cursor.getColumnIndex("ModuliofSection_Zyy")));
                channelDetail.setRadiusAtRoot(cursor.getDouble(cursor.getColumnIndex("RadiusatRoot_r1")));
                channelDetail.setRadiusAtToe(cursor.getDouble(cursor.getColumnIndex("RadiusatToe_r2")));
                channelDetail.setSlopeOfFlange(cursor.getDouble(cursor.getColumnIndex("SlopeofFlange_D")));
                channelDetail.setConnectionH1(cursor.getDouble(cursor.getColumnIndex("Connection_h1")));
                channelDetail.setConnectionH2(cursor.getDouble(cursor.getColumnIndex("Connection_h2")));
                channelDetail.setConnectionB1(cursor.getDouble(cursor.getColumnIndex("Connection_b1")));
                // The column is Connection_C with a capital C here, whereas the beam table uses
                // Connection_c.
                channelDetail.setConnectionC(cursor.getDouble(cursor.getColumnIndex("Connection_C")));
                channelDetail.setConnectionGl(cursor.getInt(cursor.getColumnIndex("Connection_gl")));
                channelDetail.setConnectionG(cursor.getInt(cursor.getColumnIndex("Connection_g")));
                // The rivet size is read with getDouble, so fractional values stored in this
                // column are kept.
                channelDetail.setSizeOfFlangeRivet(cursor.getDouble(cursor.getColumnIndex("SizeofFlangeRivet")));

                arrayList.add(channelDetail);
            }while(cursor.moveToNext());
        }
        // The database and the cursor are closed once all rows are copied.
        database.close();
        cursor.close();
        return arrayList;
    }
}
