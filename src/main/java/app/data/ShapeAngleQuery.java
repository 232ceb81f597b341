/*
 * Loads the full section-property rows for an equal-leg angle from the ShapeAngle table, selected
 * by ShapeAngleID. Each matching row becomes an EqualAngleDetail holding its sizes, thickness,
 * area and weight. It also holds the centre of gravity, extreme fibre, inertia, gyration, section
 * modulus, root radius and product of inertia values. A list is returned, so any number of
 * matches, including none, is passed back. The database is opened and closed within the call.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import model.EqualAngleDetail;
import config.DbConfig;

import java.util.ArrayList;

public class ShapeAngleQuery extends DatabaseHelper {

    public ShapeAngleQuery(Context context){
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }

    /**
     * shapeangleid arrives as text and is bound to the ? placeholder. Passing the header id -1
     * from the name list gives an empty list unless a stored row has that id.
     */
    public  ArrayList<EqualAngleDetail> loadAngleShapes(String shapeangleid){

        ArrayList<EqualAngleDetail> allshapes = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase();
        String query = "Select * from ShapeAngle where ShapeAngleID=?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(shapeangleid)});
        if (cursor.moveToFirst()) {

            do {

                EqualAngleDetail shape = new EqualAngleDetail();

                shape.setShapeId(cursor.getInt(cursor.getColumnIndex("ShapeID")));
                shape.setShapeAngleId(cursor.getInt(cursor.getColumnIndex("ShapeAngleID")));
                shape.setName(cursor.getString(cursor.getColumnIndex("Name")));
                // Size_A, Size_B and Thickness_t are read with getInt, so they are held as whole
                // numbers. Every property after them is read with getDouble.
                shape.setSizeA(cursor.getInt(cursor.getColumnIndex("Size_A")));
                shape.setSizeB(cursor.getInt(cursor.getColumnIndex("Size_B")));
                shape.setThickness(cursor.getInt(cursor.getColumnIndex("Thickness_t")));
                shape.setSectionalArea(cursor.getDouble(cursor.getColumnIndex("SectionalArea_a")));
                shape.setWeight(cursor.getDouble(cursor.getColumnIndex("Weight_w")));
                // Centre of gravity, extreme fibre distance and section modulus are read only
                // about the x-x axis. Inertia and gyration are read about the x-x, u-u and v-v
                // axes.
                shape.setCentreOfGravityCxx(cursor.getDouble(cursor.getColumnIndex("CentreofGravity_Cxx")));
                shape.setDistanceOfExtremeFibreExx(cursor.getDouble(cursor.getColumnIndex("DistanceofExtremeFibre_Exx")));
                shape.setMomentOfInertiaIxx(cursor.getDouble(cursor.getColumnIndex("MomentsofInertia_Ixx")));
                shape.setMomentOfInertiaIuu(cursor.getDouble(cursor.getColumnIndex("MomentsofInertia_Iuu")));
                shape.setMomentOfInertiaIvv(cursor.getDouble(cursor.getColumnIndex("MomentsofInertia_Ivv")));
                shape.setRadiusOfGyrationRxx(cursor.getDouble(cursor.getColumnIndex("RadiiofGyration_Rxx")));
                shape.setRadiusOfGyrationRuu(cursor.getDouble(cursor.getColumnIndex("RadiiofGyration_Ruu")));
                shape.setRadiusOfGyrationRvv(cursor.getDouble(cursor.getColumnIndex("RadiiofGyration_Rvv")));
                shape.setModulusOfSectionZxx(cursor.getDouble(cursor.getColumnIndex("ModulusofSection_Zxx")));
                shape.setRadiusAtRootR1(cursor.getDouble(cursor.getColumnIndex("RadiusatRoot_R1")));
                shape.setRadiusAtRootR2(cursor.getDouble(cursor.getColumnIndex("RadiusatRoot_R2")));
                shape.setProductOfInertiaIxy(cursor.getDouble(cursor.getColumnIndex("ProductsofInertia_Ixy")));
                allshapes.add(shape);

            } while (cursor.moveToNext());
        }
        db.close();
        cursor.close();
        return allshapes;
    }
}
