/*
 * Shows a scrolling list of equal angle names: onCreateView loads the items once from
 * AngleShapeStore, wraps them in EqualAngleListAdapter and attaches it to the RecyclerView with a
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

import app.adapter.EqualAngleListAdapter;
import app.data.AngleShapeStore;
import model.AngleListItem;

public class EqualAngleNamesFragment extends Fragment {

    RecyclerView nameList;
    ArrayList<AngleListItem> equalAngles;
    AngleShapeStore adapterSource;
    EqualAngleListAdapter nameAdapter;
    LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_equalangle_names, container, false);

        nameList = view.findViewById(R.id.equalangle_rv_namelist);

        // The store is built from the fragment's context and queried on every view creation, so
        // the list is loaded again whenever the view is recreated.
        adapterSource = new AngleShapeStore(getContext());
        equalAngles = adapterSource.loadAngleShapeNames();

        nameAdapter = new EqualAngleListAdapter(equalAngles);
        layoutManager = new LinearLayoutManager(getActivity());
        // A RecyclerView lays out no rows without a layout manager, so one is set together with
        // the adapter.
        nameList.setLayoutManager(layoutManager);
        nameList.setAdapter(nameAdapter);

        return view;
    }
}
