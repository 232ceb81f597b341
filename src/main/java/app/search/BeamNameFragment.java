/*
 * Shows the beam list. On each view creation it inflates the layout and loads every beam type from
 * BeamTypeDbHelper into a list. It then binds that list to a vertically laid-out RecyclerView
 * through BeamListAdapter.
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

import app.adapter.BeamListAdapter;
import app.data.BeamTypeDbHelper;
import model.BeamListItem;

public class BeamNameFragment extends Fragment {

    BeamTypeDbHelper beamDbHelper;
    ArrayList<BeamListItem> beamNames;
    RecyclerView recyclerView;
    BeamListAdapter adapter;
    LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layout.fragment_beam_names, container, false);
        recyclerView = view.findViewById(id.beam_rv_namelist);
        beamDbHelper =  new BeamTypeDbHelper(getContext());
        // The load runs inside onCreateView, so it repeats whenever the view is recreated and
        // finishes before the view is returned.
        beamNames = beamDbHelper.listBeamTypes();
        adapter = new BeamListAdapter(beamNames);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        return view;
    }
}
