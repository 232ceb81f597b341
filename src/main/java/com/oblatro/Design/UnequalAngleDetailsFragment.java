/*
 * Lists the stored detail rows for the unequal angle whose id the host activity keeps in a static
 * field, using a vertical RecyclerView. It also copies the first row's name and unit weight into
 * static fields of Activity_UnequalAngle_Details, where the calculate fragment reads them, and
 * puts that name in the action bar title.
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

import app.adapter.UnequalAngleDetailsAdapter;
import app.data.UnequalAngleLookup;
import model.UnequalAngleDetail;

public class UnequalAngleDetailsFragment extends Fragment {

    UnequalAngleLookup itemRepository;
    ArrayList<UnequalAngleDetail> itemList;
    RecyclerView recyclerView;
    UnequalAngleDetailsAdapter itemAdapter;
    LinearLayoutManager layoutManager;

    String angleId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View UnequalAngleDesignDetails = inflater.inflate(R.layout.fragment_unequalangle_details, container, false);

        angleId = Activity_UnequalAngle_Details.unequalAngleId;

        recyclerView = UnequalAngleDesignDetails.findViewById(R.id.unequalangle_rv_details);

        itemRepository = new UnequalAngleLookup(getContext());
        itemList = itemRepository.loadUnequalAngleShape(angleId);

        itemAdapter = new UnequalAngleDetailsAdapter(itemList, getContext());

        layoutManager = new LinearLayoutManager(getContext());

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(itemAdapter);

        // get(0) needs at least one row for the id, or it throws IndexOutOfBoundsException; the
        // weight is kept as text through String.valueOf, e.g. 2.5 becomes "2.5".
        Activity_UnequalAngle_Details.unequalAngleName = itemList.get(0).getName();
        Activity_UnequalAngle_Details.unequalAngleWeight = String.valueOf(itemList.get(0).getUnitWeight());
        ((Activity_UnequalAngle_Details) getActivity()).getSupportActionBar().setTitle(itemList.get(0).getName().concat(" (Unequal Angle)"));

        return UnequalAngleDesignDetails;
    }
}
