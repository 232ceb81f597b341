/*
 * Searches channel shapes with the text from the strQuery extra through ChannelShapeQuery and
 * lists the matches in a vertical RecyclerView. When nothing matches, a dialog asks for valid
 * parameters, and its ok button closes this screen, returning to the screen that started it.
 */
package com.oblatro.Design;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.R;

import java.util.ArrayList;

import app.adapter.ChannelListAdapter;
import app.data.ChannelShapeQuery;
import model.Channel;

public class Activity_Channel_SearchResult extends AppCompatActivity {
    String query;
    RecyclerView nameList;
    ArrayList<Channel> channels;
    ChannelListAdapter adapter;
    LinearLayoutManager layoutManager;
    ChannelShapeQuery shapeQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_searchresult);

        nameList = findViewById(R.id.channelsearchresult_rv_namelist);

        query = getIntent().getStringExtra("strQuery");
        shapeQuery = new ChannelShapeQuery(getBaseContext());
        // The query runs once, on the main thread, during creation, and nothing here runs it again
        // later.
        channels = shapeQuery.queryChannelShapes(query);
        adapter = new ChannelListAdapter(channels);
        layoutManager = new LinearLayoutManager(getBaseContext());

        nameList.setLayoutManager(layoutManager);
        nameList.setAdapter(adapter);

        // The adapter is already attached at this point, so an empty result leaves an empty list
        // showing behind the dialog.
        if (channels.size() == 0) {
            new AlertDialog.Builder(this)
            .setTitle("No Result")
            .setMessage("Please, Enter Valid Parameters")
            .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the ok button finishes the activity; dismissing the dialog another way,
                    // such as with back, leaves the empty list on screen.
                    finish();
                }
            })
            .show();
        }


    }
}
