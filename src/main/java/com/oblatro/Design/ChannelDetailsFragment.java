/*
 * Queries the detail rows of the channel whose id the details activity holds, and lists them in a
 * RecyclerView. It publishes the first row's designation and weight to static fields of
 * Activity_Channel_Details, which ChannelCalculateFragment reads. It then sets the action bar
 * title from the designation's series.
 */
package com.oblatro.Design;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.R;

import java.util.ArrayList;

import app.adapter.ChannelDetailsAdapter;
import app.data.ChannelShapeDbHelper;
import model.ChannelDetail;

public class ChannelDetailsFragment extends Fragment {
    ChannelShapeDbHelper repository;
    RecyclerView recyclerView;
    ArrayList<ChannelDetail> details;
    ChannelDetailsAdapter adapter;
    LinearLayoutManager layoutManager;
    String channelId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_channel_details, container, false);
        channelId = Activity_Channel_Details.clickedChannelId;
        recyclerView = rootView.findViewById(R.id.channel_rv_details);
        repository = new ChannelShapeDbHelper(getContext());
        // The id is passed as the string held by the activity, with no parsing here.
        details = repository.queryChannelShapes(channelId);
        adapter = new ChannelDetailsAdapter(details, getContext());
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Only the first row supplies the name and weight. An empty result throws
        // IndexOutOfBoundsException here.
        Activity_Channel_Details.selectedChannelName = details.get(0).getDesignation();
        Activity_Channel_Details.selectedChannelWeight = String.valueOf(details.get(0).getWeight());
        // The series checks run in order and the first match sets the title. A designation
        // containing none of the three codes leaves the title unchanged. The cast requires the
        // host activity to be Activity_Channel_Details.
        if (details.get(0).getDesignation().contains("ISJC"))
        {
            ((Activity_Channel_Details)getActivity()).getSupportActionBar().setTitle(details.get(0).getDesignation() + " (Junior Channel)");
        }
        else if (details.get(0).getDesignation().contains("ISLC"))
        {
            ((Activity_Channel_Details)getActivity()).getSupportActionBar().setTitle(details.get(0).getDesignation() + " (Light Weight Channel)");
        }
        else if (details.get(0).getDesignation().contains("ISMC"))
        {
            ((Activity_Channel_Details)getActivity()).getSupportActionBar().setTitle(details.get(0).getDesignation() + " (Medium Weight Channel)");
        }
        return rootView;
    }
}
