/*
 * Loads the rows for the beam id stored in Activity_Beam_Details.clickedBeamId, shows them in a
 * vertical RecyclerView, and copies the first row's code and unit weight into that activity's
 * static fields for BeamCalculateFragment. It also titles the action bar from the code's series
 * prefix. The query must return at least one row, since every later step reads get(0).
 */
package com.oblatro.Design;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.R;

import java.util.ArrayList;

import app.adapter.BeamDetailsAdapter;
import app.data.BeamShapeDbHelper;
import model.Beam;

public class BeamDetailsFragment extends Fragment {

    RecyclerView detailsList;
    BeamDetailsAdapter detailsAdapter;
    LinearLayoutManager layoutManager;
    ArrayList<Beam> beamDetails;
    BeamShapeDbHelper beamRepository;
    String beamId;
    @Override
    public View onCreateView (LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_beam_details, container, false);

        beamId = Activity_Beam_Details.clickedBeamId;
        Log.d("beamid",beamId);
        detailsList = view.findViewById(R.id.beam_rv_details);

        beamRepository = new BeamShapeDbHelper(getContext());
        // An empty result makes the get(0) calls below throw IndexOutOfBoundsException, so the
        // view cannot be created for an unknown id.
        beamDetails = beamRepository.queryBeamShapes(beamId);

        detailsAdapter = new BeamDetailsAdapter(beamDetails, getContext());
        layoutManager = new LinearLayoutManager(getContext());
        detailsList.setLayoutManager(layoutManager);
        detailsList.setAdapter(detailsAdapter);

        // The unit weight is stored as text; BeamCalculateFragment parses it back with
        // Double.parseDouble when it calculates and when it saves.
        Activity_Beam_Details.beamCode = beamDetails.get(0).getBeamCode();
        Activity_Beam_Details.unitWeight = String.valueOf(beamDetails.get(0).getUnitWeight());

        // The prefixes are tested in this order and the first match sets the title, so "ISMB 200"
        // becomes "ISMB 200 (Medium Weight Beam)"; a code containing none of them leaves the title
        // unchanged.
        if(beamDetails.get(0).getBeamCode().contains("ISJB")){
            ((Activity_Beam_Details)getActivity()).getSupportActionBar().setTitle(beamDetails.get(0).getBeamCode() +  " (Junior Beam)");
        }else if(beamDetails.get(0).getBeamCode().contains("ISLB")){
            ((Activity_Beam_Details)getActivity()).getSupportActionBar().setTitle(beamDetails.get(0).getBeamCode() +  " (Light Weight Beam)");
        }else if(beamDetails.get(0).getBeamCode().contains("ISMB")){
            ((Activity_Beam_Details)getActivity()).getSupportActionBar().setTitle(beamDetails.get(0).getBeamCode() + " (Medium Weight Beam)");
        }else if(beamDetails.get(0).getBeamCode().contains("ISWB")){
            ((Activity_Beam_Details)getActivity()).getSupportActionBar().setTitle(beamDetails.get(0).getBeamCode() +  " (Wide Flange Beam)");
        }else if(beamDetails.get(0).getBeamCode().contains("ISHB")){
            ((Activity_Beam_Details)getActivity()).getSupportActionBar().setTitle(beamDetails.get(0).getBeamCode() + " (Heavy Weight Beam)");
        }

        return view;
    }
}
