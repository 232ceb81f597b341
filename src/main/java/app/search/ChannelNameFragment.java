/*
 * Shows the channel list. On each view creation it inflates the layout and loads every channel
 * shape from ChannelShapeStore into a list. It then binds that list to a vertically laid-out
 * RecyclerView through ChannelListAdapter.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.R.id;
import com.oblatro.R.layout;

import java.util.ArrayList;

import app.adapter.ChannelListAdapter;
import app.data.ChannelShapeStore;
import model.Channel;

public class ChannelNameFragment extends Fragment {

    ChannelShapeStore channelDbHelper;
    ArrayList<Channel> channelNames;
    RecyclerView recyclerView;
    ChannelListAdapter adapter;
    LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout.fragment_channel_names, container, false);
        recyclerView = view.findViewById(id.channel_rv_namelist);
        channelDbHelper =  new ChannelShapeStore(getContext());
        // The load runs inside onCreateView, so it repeats whenever the view is recreated and
        // finishes before the view is returned.
        channelNames = channelDbHelper.loadChannelShapes();
        adapter = new ChannelListAdapter(channelNames);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
