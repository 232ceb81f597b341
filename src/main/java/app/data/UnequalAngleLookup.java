/*
 * Loads the full section-property rows for an unequal-leg angle from the ShapeUnequalAngle table,
 * selected by ShapeUnequalAngleID. Each matching row becomes an UnequalAngleDetail. Because the
 * legs differ, it holds values about both the x-x and y-y axes, together with the u-u and v-v
 * principal values, TanAlpha, the root radii and the product of inertia. A list is returned, so no
 * match gives an empty list and repeated ids give several entries. The database is opened and
 * closed within the one call.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import model.UnequalAngleDetail;
import config.DbConfig;

import java.util.ArrayList;

public class UnequalAngleLookup extends DatabaseHelper {
   public UnequalAngleLookup(Context context){
       super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
   }

   /**
    * Id arrives as text and is bound to the ? placeholder. Passing the header id -1 from the name
    * list gives an empty list unless a stored row has that id.
    */
   public ArrayList<UnequalAngleDetail> loadUnequalAngleShape(String Id){

      ArrayList<UnequalAngleDetail> allshapes = new ArrayList<>();

      SQLiteDatabase db = this.getReadableDatabase();

      String query = "Select * from ShapeUnequalAngle where ShapeUnequalAngleID=?";

      Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(Id)});
      if (cursor.moveToFirst()) {

         do {

            UnequalAngleDetail shape = new UnequalAngleDetail();

            // Every value is read by column name, so each column named below must exist in
            // ShapeUnequalAngle.
            shape.setShapeId(cursor.getInt(cursor.getColumnIndex("ShapeID")));
            shape.setShapeUnequalAngleId(cursor.getInt(cursor.getColumnIndex("ShapeUnequalAngleID")));
            shape.setName(cursor.getString(cursor.getColumnIndex("Name")));
            // The two leg sizes and the thickness are read with getInt and so are held as whole
            // numbers. All section properties after them are read with getDouble.
            shape.setSizeA(cursor.getInt(cursor.getColumnIndex("Size_A")));
            shape.setSizeB(cursor.getInt(cursor.getColumnIndex("Size_B")));
            shape.setThickness(cursor.getInt(cursor.getColumnIndex("Thickness_t")));
            shape.setSectionalArea(cursor.getDouble(cursor.getColumnIndex("SectionalArea_a")));
            shape.setWeight(cursor.getDouble(cursor.getColumnIndex("Weight_w")));
            shape.setCentreOfGravityCxx(cursor.getDouble(cursor.getColumnIndex("CentreofGravity_Cxx")));
            // Unlike the equal-leg reader, this one takes y-y axis values for centre of gravity,
            // extreme fibre, inertia, gyration and section modulus, alongside the x-x values.
            shape.setCentreOfGravityCyy(cursor.getDouble(cursor.getColumnIndex("CentreofGravity_Cyy")));
            shape.setDistanceOfExtremeFibreExx(cursor.getDouble(cursor.getColumnIndex("DistanceofExtremeFibre_Exx")));
            shape.setDistanceOfExtremeFibreEyy(cursor.getDouble(cursor.getColumnIndex("DistanceofExtremeFibre_Eyy")));
            shape.setMomentOfInertiaIxx(cursor.getDouble(cursor.getColumnIndex("MomentsofInertia_Ixx")));
            shape.setMomentOfInertiaIyy(cursor.getDouble(cursor.getColumnIndex("MomentsofInertia_Iyy")));
            shape.setMomentOfInertiaIuu(cursor.getDouble(cursor.getColumnIndex("MomentsofInertia_Iuu")));
            shape.setMomentOfInertiaIvv(cursor.getDouble(cursor.getColumnIndex("MomentsofInertia_Ivv")));
            shape.setRadiusOfGyrationRxx(cursor.getDouble(cursor.getColumnIndex("RadiiofGyration_Rxx")));
            shape.setRadiusOfGyrationRyy(cursor.getDouble(cursor.getColumnIndex("RadiiofGyration_Ryy")));
            shape.setRadiusOfGyrationRuu(cursor.getDouble(cursor.getColumnIndex("RadiiofGyration_Ruu")));
            shape.setRadiusOfGyrationRvv(cursor.getDouble(cursor.getColumnIndex("RadiiofGyration_Rvv")));
            shape.setModulusOfSectionZxx(cursor.getDouble(cursor.getColumnIndex("ModulusofSection_Zxx")));
            shape.setModulusOfSectionZyy(cursor.getDouble(cursor.getColumnIndex("ModulusofSection_Zyy")));
            // TanAlpha is copied as a double, just as it is stored, with no conversion here.
            shape.setTanAlpha(cursor.getDouble(cursor.getColumnIndex("TanAlpha")));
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
