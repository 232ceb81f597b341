/*
 * Takes a beam length, a quantity and an optional unit price, multiplies them by the chosen beam's
 * unit weight and shows the rounded totals, which can then be saved into a project. The calculate
 * handler checks the inputs, fills the result panel, shows the add button and reloads the project
 * spinner. The add button sets a flag and opens the spinner. Picking a row then either saves a
 * CalculatedItem built from the values the calculate handler left in this class's fields, or opens
 * a dialog to create a project, whose callback reloads the list and selects the new project.
 */
package com.oblatro.Design;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.oblatro.R;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import app.adapter.ProjectListAdapter;
import app.data.ProjectShapeDbHelper;
import app.data.ProjectStore;
import model.CalculatedItem;
import model.ProjectName;

/**
 * Works out total weight and optional total price for the beam chosen on Activity_Beam_Details and
 * can save the result to a project. It reads beamCode and unitWeight from that activity's static
 * fields, which BeamDetailsFragment fills, so those must be set before this view is created.
 */
public class BeamCalculateFragment extends Fragment implements AddProjectSelectDialog.OnProjectSelectListener {

    EditText lengthField, quantityField, priceField;
    TextInputLayout lengthLayout, quantityLayout, priceLayout;
    TextView totalWeightView, totalPriceView;
    Button calculateButton, clearButton, addToProjectButton;
    LinearLayout resultLayout;
    NewSpinnerClass projectSpinner;
    ProjectListAdapter projectAdapter;
    ProjectStore projectRepository;
    String beamCode,lengthInput, quantityInput, priceInput, unitWeight,shapeType;
    ArrayList<ProjectName> projectList;
    Double length, quantity, price, totalPrice, totalWeight;
    ScrollView scrollView;
    // set only by the add-to-project button, so a spinner selection made while reloading the adapter inserts nothing
    boolean addingToProject = false;

    /**
     * Any edit to the three inputs hides the result panel and the add button, so nothing can be
     * saved until calculate runs again with the new values.
     */
    void addTextWatchers(){
        lengthField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(resultLayout.getVisibility()==View.VISIBLE){
                    resultLayout.setVisibility(View.GONE);
                }
                if(addToProjectButton.getVisibility() == View.VISIBLE){
                    addToProjectButton.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        quantityField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(resultLayout.getVisibility()==View.VISIBLE){
                    resultLayout.setVisibility(View.GONE);
                }
                if(addToProjectButton.getVisibility() == View.VISIBLE){
                    addToProjectButton.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        priceField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if(resultLayout.getVisibility()==View.VISIBLE){
                    resultLayout.setVisibility(View.GONE);
                }
                if(addToProjectButton.getVisibility() == View.VISIBLE){
                    addToProjectButton.setVisibility(View.GONE);

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Enter in the price field moves focus to the calculate button instead of pressing it;
        // only the key-down event is consumed, and other keys pass through by returning false.
        priceField.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int i, KeyEvent keyEvent) {
                if(keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
                        (i == KeyEvent.KEYCODE_ENTER)) {
                    calculateButton.requestFocus();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * If no view has focus, getCurrentFocus returns null and getWindowToken throws; the empty
     * catch turns that case into a no-op.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(inputManager.isAcceptingText()) {
                inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }catch(Exception ee){

        }
    }

    /**
     * Builds a new store and adapter from the saved projects on every call, so the spinner always
     * lists the current projects; replacing the adapter can fire a selection event, which the
     * addingToProject flag keeps from saving anything.
     */
    void loadProjects(){
        projectRepository = new ProjectStore(getActivity());
        projectList = projectRepository.loadProjects();
        projectAdapter = new ProjectListAdapter(getContext(), projectList);
        projectSpinner.setAdapter(projectAdapter);
    }

    /**
     * Called back by AddProjectSelectDialog after a project is created; the list is reloaded first
     * so the new project is in it before searching.
     */
    @Override
    public void onProjectSelected(String projectName) {
        loadProjects();

        hideKeyboard();

        // Names are matched ignoring case; if several match, the last setSelection wins. With
        // addingToProject still true, a changed selection runs onItemSelected and saves the item
        // into that project.
        for(int k = 0; k<projectList.size();k++){
            if(projectList.get(k).getProjectName().equalsIgnoreCase(projectName)){
                projectSpinner.setSelection(projectList.indexOf(projectList.get(k)));
            }
        }
    }

    @Override
    public View onCreateView (LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_beam_calculate, container, false);


        lengthField = view.findViewById(R.id.beamcalculate_et_length);
        quantityField = view.findViewById(R.id.beamcalculate_et_quantity);
        priceField = view.findViewById(R.id.beamcalculate_et_price);
        lengthLayout = view.findViewById(R.id.beamcalculate_til_beamlength);
        quantityLayout = view.findViewById(R.id.beamcalculate_til_beamquantity);
        priceLayout = view.findViewById(R.id.beamcalculate_til_beamprice);
        totalWeightView = view.findViewById(R.id.beamcalculate_tv_totalweight);
        totalPriceView = view.findViewById(R.id.beamcalculate_tv_totalprice);
        projectSpinner = view.findViewById(R.id.beamcalculate_spn_selectproject);
        calculateButton = view.findViewById(R.id.beamcalculate_btn_calculate);
        clearButton = view.findViewById(R.id.beamcalculate_btn_clear);
        addToProjectButton = view.findViewById(R.id.beamcalculate_btn_addtoproject);
        scrollView = view.findViewById(R.id.beamcalculate_scroll);
        resultLayout = view.findViewById(R.id.beamcalculate_ll_result);

        lengthLayout.clearFocus();
        lengthField.clearFocus();
        // toString makes a missing static value fail here, when the view is built, rather than
        // later in a click handler.
        beamCode = Activity_Beam_Details.beamCode.toString();
        unitWeight = Activity_Beam_Details.unitWeight.toString();
        // Shape type 1 is for beam, parsed to int on insert.
        shapeType = "1";



        // Each new view starts with empty inputs and no add button, which stays hidden until a
        // calculation succeeds.
        lengthField.setText("");
        quantityField.setText("");
        priceField.setText("");
        addToProjectButton.setVisibility(View.GONE);

        // Emptying the fields with setText also fires the text watchers, which hide the add button
        // as well as the result panel.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lengthField.setText("");
                quantityField.setText("");
                priceField.setText("");
                totalWeightView.setText("");
                totalPriceView.setText("");
                resultLayout.setVisibility(View.GONE);
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener (){
            @Override
            public void onClick(View view) {

                hideKeyboard();

                // A lone decimal point, which the number fields accept, is no number and reads as empty.
                lengthInput = lengthField.getText().toString().replaceAll("^\\.$", "");
                quantityInput = quantityField.getText().toString().replaceAll("^\\.$", "");
                priceInput = priceField.getText().toString().replaceAll("^\\.$", "");

                // Both fields are checked on each press so each shows its own error; focus goes to
                // length when it is empty, otherwise to quantity, and a filled field has its error
                // cleared.
                if(lengthInput.isEmpty()){
                    lengthField.requestFocus();
                    lengthField.setError("Please, Enter Length");
                }else{
                    lengthField.setError(null);
                }

                if(quantityInput.isEmpty()){
                    if(!lengthInput.isEmpty()){ quantityField.requestFocus(); }
                    quantityField.setError("Please, Enter Quantity");
                }else{
                    quantityField.setError(null);
                }

                if(!lengthInput.isEmpty() && !quantityInput.isEmpty()){

                    length = Double.parseDouble(lengthInput);
                    quantity = Double.parseDouble(quantityInput);

                    // Worked example: length 6, quantity 2 and unit weight "14.9" give 2 × 6 ×
                    // 14.9 = 178.8, shown as "178.80 Kg" after HALF_UP rounding to two places.
                    totalWeight = quantity*length*Double.parseDouble(unitWeight);
                    totalWeightView.setText(BigDecimal.valueOf(totalWeight).setScale(2, RoundingMode.HALF_UP).toString() + " Kg");
                    if(!priceInput.isEmpty()){
                        // Prices above 10000 set an error and count as no price, while the weight
                        // result and add button are still shown.
                        if(Double.parseDouble(priceInput) <= 10000){
                            price = Double.parseDouble(priceInput);
                            // Continuing the example, a price of 50 gives 178.8 × 50 = 8940.0,
                            // shown as "8940.00" after the currency sign.
                            totalPrice = totalWeight * price;
                            totalPriceView.setText("\u20b9 " + BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).toString());
                        }else{
                            if(!lengthInput.isEmpty() && !quantityInput.isEmpty()){
                                priceField.requestFocus();
                            }
                            priceField.setError("Price is too high");
                            // price and totalPrice are reset to 0.0 so a later save never carries
                            // a price from an earlier calculation.
                            totalPrice = 0.0;
                            price = 0.0;
                            totalPriceView.setText("");
                        }
                    }else{
                        totalPrice = 0.0;
                        price = 0.0;
                        totalPriceView.setText("");
                    }
                    if(resultLayout.getVisibility() == View.GONE){
                        resultLayout.setVisibility(View.VISIBLE);
                    }
                    addToProjectButton.setVisibility(View.VISIBLE);
                    // Cleared before loadProjects, so the selection event that setting the new
                    // adapter may fire does not insert a record.
                    addingToProject = false;

                    loadProjects();

                    // A rejected price keeps the focus on the price field with its error visible;
                    // in every other case the view scrolls down to the result.
                    if(!priceInput.isEmpty()){
                        if(Double.parseDouble(priceInput) > 10000) {
                            priceField.requestFocus();
                        }else{
                            // The scroll is posted so it runs after the result panel, just made
                            // visible, has been laid out; scrolling right away would stop short of
                            // it.
                            scrollView.post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollView.fullScroll(View.FOCUS_DOWN);
                                }
                            });
                        }
                    }else{
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    }
                }
            }
        });

        projectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The project id is read from a TextView in the selected row's layout, not from
                // the adapter's data.
                TextView projectId = view.findViewById(R.id.projectname_tv_projectid);
                if(addingToProject) {
                    // A row whose id text is "-1" opens the create-project dialog; this fragment
                    // is its target, so onProjectSelected receives the new name.
                    if(projectId.getText().toString().equalsIgnoreCase("-1")){
                        AddProjectSelectDialog addProjectDialog = new AddProjectSelectDialog();
                        addProjectDialog.setTargetFragment(BeamCalculateFragment.this, 1);
                        addProjectDialog.show(getFragmentManager(),"Add Project");
                    }else{
                        ProjectShapeDbHelper projectShapeRepository = new ProjectShapeDbHelper(getContext());
                        CalculatedItem calculatedItem = new CalculatedItem();
                        // The id text must parse as an int here, or parseInt throws; every value
                        // saved comes from the last successful calculation.
                        calculatedItem.setProjectId(Integer.parseInt(projectId.getText().toString()));
                        calculatedItem.setShapeType(Integer.parseInt(shapeType));
                        calculatedItem.setShapeName(beamCode);
                        calculatedItem.setLength(length);
                        calculatedItem.setQuantity(quantity);
                        calculatedItem.setTotalPrice(totalPrice);
                        calculatedItem.setTotalWeight(totalWeight);
                        calculatedItem.setPrice(price);
                        calculatedItem.setUnitWeight(Double.parseDouble(unitWeight));
                        projectShapeRepository.insertProjectShape(calculatedItem);

                        Toast.makeText(getContext(), "Record added successfully", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // performClick opens the spinner's dropdown; the save itself happens in onItemSelected
        // once a row is picked.
        addToProjectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addingToProject = true;
                projectSpinner.performClick();
            }
        });

        addTextWatchers();

        return view;
    }
}
