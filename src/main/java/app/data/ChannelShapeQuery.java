/*
 * Turns the rows of a caller-supplied SQL query into Channel entries for a list of channel section
 * names. Rows are copied in cursor order. Before the first row of each of three name series (ISJC,
 * ISLC and ISMC), a header item with id -1 and a fixed label is added. One flag per series keeps
 * each header to at most one appearance. The database is opened and closed within the one call.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import model.Channel;
import config.DbConfig;

import java.util.ArrayList;

public class ChannelShapeQuery extends DatabaseHelper {
    public ChannelShapeQuery(Context context){
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }

    /**
     * The query must return the Name and ShapeColumnID columns, because both are read by column
     * name. Its ordering alone decides where each header lands.
     */
    public ArrayList<Channel> queryChannelShapes(String query) {
        ArrayList<Channel> channels = new ArrayList<Channel>();
        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = database.rawQuery(query,null);
        // the first name of each series is preceded by a header row with id -1
        int jc=0,lc=0,mc=0;
        if(cursor.moveToFirst()){
            do{
                Channel shape;
                // The checks run in the order ISJC, ISLC, ISMC. A row whose series header is
                // already out fails its own test and the others, so it lands in the plain branch.
                // For example, ISJC100, ISJC125, ISLC75, ISMC75 give seven items: the ISJC header,
                // ISJC100, ISJC125, the ISLC header, ISLC75, the ISMC header, ISMC75.
                if(cursor.getString(cursor.getColumnIndex("Name")).contains("ISJC")&&jc==0){
                    jc=1;
                    shape=new Channel();
                    shape.setId(-1);
                    shape.setName("ISJC  (Junior Channels)");
                    channels.add(shape);
                    shape=new Channel();
                    shape.setId(cursor.getInt(cursor.getColumnIndex("ShapeColumnID")));
                    shape.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    channels.add(shape);
                }
                else if(cursor.getString(cursor.getColumnIndex("Name")).contains("ISLC")&&lc==0){
                    lc=1;
                    shape=new Channel();
                    shape.setId(-1);
                    shape.setName("ISLC  (Light Weight Channels)");
                    channels.add(shape);
                    shape=new Channel();
                    shape.setId(cursor.getInt(cursor.getColumnIndex("ShapeColumnID")));
                    shape.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    channels.add(shape);
                }
                else if(cursor.getString(cursor.getColumnIndex("Name")).contains("ISMC")&&mc==0){
                    mc=1;
                    shape=new Channel();
                    shape.setId(-1);
                    shape.setName("ISMC  (Medium Weight Channels)");
                    channels.add(shape);
                    shape=new Channel();
                    shape.setId(cursor.getInt(cursor.getColumnIndex("ShapeColumnID")));
                    shape.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    channels.add(shape);
                }
                else{
                    shape=new Channel();
                    shape.setId(cursor.getInt(cursor.getColumnIndex("ShapeColumnID")));
                    shape.setName(cursor.getString(cursor.getColumnIndex("Name")));
                    channels.add(shape);
                }
            }while(cursor.moveToNext());
        }
        database.close();
        cursor.close();
        return channels;
    }
}
