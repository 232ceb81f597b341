/*
 * Loads every channel name and id from the ShapeChannel table, sorted by Name, as Channel entries.
 * Before the first row of each of the ISJC, ISLC and ISMC series, it adds a header item with id -1
 * and a fixed label. One flag per series keeps each header to at most one appearance. The database
 * is opened and closed within the call, and an empty table gives an empty list.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseHelper;
import model.Channel;
import config.DbConfig;

import java.util.ArrayList;

public class ChannelShapeStore extends DatabaseHelper {
    public ChannelShapeStore(Context context){
        super(context, DbConfig.DATABASE_NAME, null, DbConfig.DATABASE_VERSION);
    }
    public ArrayList<Channel> loadChannelShapes(){
        ArrayList<Channel> channels = new ArrayList<Channel>();

        SQLiteDatabase database = getReadableDatabase();
        // Only Name and ShapeColumnID are selected. The sort by Name decides which row of each
        // series is met first and so gets the header above it.
        String query = "Select Name,ShapeColumnID from ShapeChannel order by Name";
        Cursor cursor = database.rawQuery(query,null);

        // the first name of each series is preceded by a header row with id -1
        int jc=0,lc=0,mc=0;
        if(cursor.moveToFirst()){
            do{
                Channel channel;
               // The tests run in the order ISJC, ISLC, ISMC, so a row that matches none of them,
               // or whose header is already out, goes to the plain branch. For example, sorted
               // names ISJC100, ISLC75, ISLC100, ISMC75 give seven items: the ISJC header,
               // ISJC100, the ISLC header, ISLC75, ISLC100, the ISMC header, ISMC75.
               if(cursor.getString(cursor.getColumnIndex("Name")).contains("ISJC")&&jc==0){
                   jc=1;
                   channel=new Channel();
                   channel.setId(-1);
                   channel.setName("ISJC  (Junior Channels)");
                   channels.add(channel);
                   channel=new Channel();
                   channel.setId(cursor.getInt(cursor.getColumnIndex("ShapeColumnID")));
                   channel.setName(cursor.getString(cursor.getColumnIndex("Name")));
                   channels.add(channel);
               }
               else if(cursor.getString(cursor.getColumnIndex("Name")).contains("ISLC")&&lc==0){
                   lc=1;
                   channel=new Channel();
                   channel.setId(-1);
                   channel.setName("ISLC  (Light Weight Channels)");
                   channels.add(channel);
                   channel=new Channel();
                   channel.setId(cursor.getInt(cursor.getColumnIndex("ShapeColumnID")));
                   channel.setName(cursor.getString(cursor.getColumnIndex("Name")));
                   channels.add(channel);
               }
               else if(cursor.getString(cursor.getColumnIndex("Name")).contains("ISMC")&&mc==0){
                   mc=1;
                   channel=new Channel();
                   channel.setId(-1);
                   channel.setName("ISMC  (Medium Weight Channels)");
                   channels.add(channel);
                   channel=new Channel();
                   channel.setId(cursor.getInt(cursor.getColumnIndex("ShapeColumnID")));
                   channel.setName(cursor.getString(cursor.getColumnIndex("Name")));
                   channels.add(channel);
               }
               else{
                   channel=new Channel();
                   channel.setId(cursor.getInt(cursor.getColumnIndex("ShapeColumnID")));
                   channel.setName(cursor.getString(cursor.getColumnIndex("Name")));
                   channels.add(channel);
               }
            }while(cursor.moveToNext());
        }
        database.close();
        cursor.close();
        return channels;
    }
}
