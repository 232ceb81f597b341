/*
 * Loads the detail rows for the angle selected in Activity_EqualAngle_Details and shows them in a
 * vertical RecyclerView. It copies the first row's shape name and unit weight into the activity's
 * static fields for the calculate tab to read, and uses that name in the action bar title.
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

import app.adapter.EqualAngleDetailsAdapter;
import app.data.ShapeAngleQuery;
import model.EqualAngleDetail;

public class EqualAngleDetailsFragment extends Fragment {
    RecyclerView detailsRecycler;
    EqualAngleDetailsAdapter detailsAdapter;
    LinearLayoutManager layoutManager;
    ArrayList<EqualAngleDetail> details;
    ShapeAngleQuery detailRepository;
    String angleId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View detailsFragment = inflater.inflate(R.layout.fragment_equalangle_details, container, false);
        angleId = Activity_EqualAngle_Details.selectedAngle;
        detailsRecycler = detailsFragment.findViewById(R.id.equalangle_rv_details);
        detailRepository = new ShapeAngleQuery(getContext());
        // Rows are looked up by the angle id the activity holds when this view is created.
        details = detailRepository.loadAngleShapes(angleId);
        detailsAdapter = new EqualAngleDetailsAdapter(details, getContext());
        layoutManager = new LinearLayoutManager(getContext());
        detailsRecycler.setLayoutManager(layoutManager);
        detailsRecycler.setAdapter(detailsAdapter);

        // Shared with the calculate tab through the activity.
        Activity_EqualAngle_Details.shapeName = details.get(0).getShapeName();
        // Stored as text; the calculate tab parses it back with Double.parseDouble for its weight
        // calculation and for saving.
        Activity_EqualAngle_Details.unitWeight = String.valueOf(details.get(0).getUnitWeight());

        ((Activity_EqualAngle_Details) getActivity()).getSupportActionBar().setTitle(details.get(0).getShapeName().concat(" (Equal Angle)"));
        return detailsFragment;
    }
}
