/*
 * Shows a scrolling list of unequal angle names: onCreateView loads the items once from
 * UnequalAngleStore, wraps them in NameListAdapter and attaches it to the RecyclerView with a
 * vertical LinearLayoutManager.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblatro.R;

import java.util.ArrayList;

import app.adapter.NameListAdapter;
import app.data.UnequalAngleStore;
import model.NameItem;

public class UnequalAngleNamesFragment extends Fragment {

    RecyclerView nameList;
    ArrayList<NameItem> unequalAngles;
    UnequalAngleStore adapterSource;
    NameListAdapter nameAdapter;
    LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_unequalangle_names, container, false);

        nameList = view.findViewById(R.id.unequalangle_rv_namelist);

        // The store is created from the fragment's context and queried on each view creation, so
        // the names are loaded again whenever the view is rebuilt.
        adapterSource = new UnequalAngleStore(getContext());
        unequalAngles = adapterSource.loadUnequalAngleNames();

        nameAdapter = new NameListAdapter(unequalAngles);
        layoutManager = new LinearLayoutManager(getActivity());
        // The layout manager must be set for the RecyclerView to lay out any rows at all.
        nameList.setLayoutManager(layoutManager);
        nameList.setAdapter(nameAdapter);

        return view;
    }
}
