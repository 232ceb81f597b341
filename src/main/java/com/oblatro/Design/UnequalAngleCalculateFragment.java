/*
 * Calculates the total weight and, when a price is given, the total price of a quantity of one
 * unequal angle section, and lets the user save the result as a record in a stored project. The
 * section name and unit weight come from static fields of Activity_UnequalAngle_Details, read once
 * when the view is created, so they must be set by then. A successful calculation reveals the
 * result and an add button; pressing it sets addingToProject and opens the project spinner, whose
 * handler either saves a CalculatedItem for the chosen project or opens AddProjectSelectDialog.
 * That dialog calls back onProjectSelected, which reloads the list and selects the new project.
 * Editing any input hides the result and the add button again.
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
 * Implementing OnProjectSelectListener lets this fragment be the target that
 * AddProjectSelectDialog reports a newly added project to.
 */
public class UnequalAngleCalculateFragment extends Fragment implements AddProjectSelectDialog.OnProjectSelectListener {

    //Declaring Objects
    ArrayList<ProjectName> projects;
    ProjectStore projectRepository;
    ProjectListAdapter projectAdapter;

    //Declaring Variables
    String angleName, unitWeight, angleType, lengthText, quantityText, priceText;
    /**
     * These hold the values of the last successful calculation, and the spinner handler saves them
     * as they are; price and totalPrice are 0.0 whenever no acceptable price was entered.
     */
    Double length, quantity, price, totalPrice, totalWeight;
    /**
     * Guards the spinner handler: selections save nothing while it is false, and each new
     * calculation sets it back to false before the project list is reloaded.
     */
    boolean addingToProject = false;

    //Declaring Views
    ScrollView scrollView;
    EditText lengthInput, quantityInput, priceInput;
    TextInputLayout lengthLayout, quantityLayout, priceLayout;
    TextView weightView, priceView;
    LinearLayout resultLayout;
    NewSpinnerClass projectSpinner;
    Button calculateButton, clearButton, addToProjectButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //Initialising Layout
        View UnequalAngleDesignCalculate = inflater.inflate(R.layout.fragment_unequalangle_calculate, container, false);

        //Initialising Input Views
        lengthInput = UnequalAngleDesignCalculate.findViewById(R.id.unequalanglecalculate_et_length);
        quantityInput = UnequalAngleDesignCalculate.findViewById(R.id.unequalanglecalculate_et_quantity);
        priceInput = UnequalAngleDesignCalculate.findViewById(R.id.unequalanglecalculate_et_price);

        //Initialising Layout Views
        lengthLayout = UnequalAngleDesignCalculate.findViewById(R.id.unequalanglecalculate_til_unequalanglelength);
        quantityLayout = UnequalAngleDesignCalculate.findViewById(R.id.unequalanglecalculate_til_unequalanglequantity);
        priceLayout = UnequalAngleDesignCalculate.findViewById(R.id.unequalanglecalculate_til_unequalangleprice);

        //Initialising Result Views
        weightView = UnequalAngleDesignCalculate.findViewById(R.id.unequalanglecalculate_tv_totalweight);
        priceView = UnequalAngleDesignCalculate.findViewById(R.id.unequalanglecalculate_tv_totalprice);

        projectSpinner = UnequalAngleDesignCalculate.findViewById(R.id.unequalanglecalculate_spn_selectproject);

        //Initialising Button Views
        calculateButton = UnequalAngleDesignCalculate.findViewById(R.id.unequalanglecalculate_btn_calculate);
        clearButton = UnequalAngleDesignCalculate.findViewById(R.id.unequalanglecalculate_btn_clear);
        addToProjectButton = UnequalAngleDesignCalculate.findViewById(R.id.unequalanglecalculate_btn_addtoproject);

        scrollView = UnequalAngleDesignCalculate.findViewById(R.id.unequalanglecalculate_scroll);
        resultLayout = UnequalAngleDesignCalculate.findViewById(R.id.unequalanglecalculate_ll_result);

        //Clear Focus
        lengthLayout.clearFocus();
        lengthInput.clearFocus();

        //Initialising Data
        angleName = Activity_UnequalAngle_Details.unequalAngleName.toString();
        // The unit weight is kept as text, and every weight calculation parses it
        // with Double.parseDouble.
        unitWeight = Activity_UnequalAngle_Details.unequalAngleWeight.toString();
        // The shape type saved with every record; the spinner handler parses it to an int.
        angleType = "4";

        //Clearing Input View
        lengthInput.setText("");
        quantityInput.setText("");
        priceInput.setText("");
        // The add button stays hidden until a calculation succeeds.
        addToProjectButton.setVisibility(View.GONE);

        //Clear Button Functionality
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Clearing Input View
                lengthInput.setText("");
                // Each setText here also fires the text watchers, which hide the add button.
                quantityInput.setText("");
                priceInput.setText("");

                //Clearing Result Views
                weightView.setText("");
                priceView.setText("");

                //Setting Visibility to GONE
                resultLayout.setVisibility(View.GONE);
            }
        });

        //Calculate Button Functionality
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //Hide Keyboard
                hideKeyboard();

                //Getting Data
                // A lone decimal point, which the number fields accept, is no number and reads as empty.
                lengthText = lengthInput.getText().toString().replaceAll("^\\.$", "");
                quantityText = quantityInput.getText().toString().replaceAll("^\\.$", "");
                priceText = priceInput.getText().toString().replaceAll("^\\.$", "");

                //Length Input View Validation
                if (lengthText.isEmpty()) {
                    lengthInput.requestFocus();
                    lengthInput.setError("Please, Enter Length");
                } else {
                    lengthInput.setError(null);
                }

                //Quantity Input View Validation
                if (quantityText.isEmpty()) {
                    // Focus goes to quantity only when length is filled, so an empty length keeps
                    // the focus set just above.
                    if (!lengthText.isEmpty())
                        quantityInput.requestFocus();
                    quantityInput.setError("Please, Enter Quantity");
                } else {
                    quantityInput.setError(null);
                }

                //Required Field Empty Check
                if (!lengthText.isEmpty() && !quantityText.isEmpty()) {

                    //Getting Data
                    length = Double.parseDouble(lengthText);
                    // Weight is quantity × length × unit weight, shown rounded half-up to two
                    // decimals: length 6, quantity 10 and unit weight 2.5 give 150.00 Kg; a price
                    // of 60 then gives ₹ 9000.00, a price of exactly 10000 is still accepted, and
                    // anything above it is refused.
                    quantity = Double.parseDouble(quantityText);

                    //Calculating Weight
                    totalWeight = (quantity * length) * Double.parseDouble(unitWeight);

                    //Setting Result in Weight View
                    weightView.setText(BigDecimal.valueOf(totalWeight).setScale(2, RoundingMode.HALF_UP).toString() + " Kg");

                    //Check if Price is being entered
                    if (!priceText.isEmpty()) {

                        //Check if Price is Below Certain Limit
                        if (Double.parseDouble(priceText) <= 10000) {

                            //Getting Data
                            price = Double.parseDouble(priceText);

                            //Calculating Price
                            totalPrice = totalWeight * price;

                            //Setting Result in Price View
                            priceView.setText("\u20b9 " + BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).toString());
                        } else {
                            if (!lengthText.isEmpty() && !quantityText.isEmpty())
                                priceInput.requestFocus();
                            priceInput.setError("Price is too high");
                            // A refused price counts as none.
                            totalPrice = 0.0;
                            price = 0.0;
                            priceView.setText("");
                        }
                    } else {
                        // With no price entered, both price values are zeroed, so a saved record
                        // carries 0.0 rather than a value left from an earlier calculation.
                        totalPrice = 0.0;
                        price = 0.0;
                        priceView.setText("");
                    }

                    //Setting Visibility of Result
                    if (resultLayout.getVisibility() == View.GONE) {
                        resultLayout.setVisibility(View.VISIBLE);
                    }

                    addToProjectButton.setVisibility(View.VISIBLE);

                    // The spinner saves nothing for this new result until the add button is
                    // pressed again.
                    addingToProject = false;
                    loadProjects();

                    // A refused price keeps focus on the price field; otherwise the view scrolls
                    // to the bottom so the result can be seen, and post() queues that scroll to
                    // run after this click handler returns, once the result layout has been made
                    // visible.
                    if (!priceText.isEmpty() && Double.parseDouble(priceText) > 10000) {
                        priceInput.requestFocus();
                    } else {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                }
            }
        });

        projectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

                // The project id is read from the selected row's view, so the adapter's row layout
                // has to contain this TextView.
                TextView projectIdText = view.findViewById(R.id.projectname_tv_projectid);

                if (addingToProject == true) {
                    //Project id -1 opens the Add Project dialog
                    if (projectIdText.getText().toString().equalsIgnoreCase("-1")) {
                        AddProjectSelectDialog p = new AddProjectSelectDialog();
                        // Making this fragment the target lets the dialog call onProjectSelected
                        // here once it has inserted the new project.
                        p.setTargetFragment(UnequalAngleCalculateFragment.this, 1);
                        p.show(getFragmentManager(), "Add Project");
                    } else {

                        // Saves the values of the last calculation for the chosen project; the id
                        // text has to parse as an int, or Integer.parseInt throws
                        // NumberFormatException.
                        ProjectShapeDbHelper projectShapeDbHelper = new ProjectShapeDbHelper(getContext());

                        CalculatedItem calculatedItem = new CalculatedItem();
                        calculatedItem.setProjectId(Integer.parseInt(projectIdText.getText().toString()));
                        calculatedItem.setShapeType(Integer.parseInt(angleType));
                        calculatedItem.setShapeName(angleName);
                        calculatedItem.setLength(length);
                        calculatedItem.setQuantity(quantity);
                        calculatedItem.setTotalPrice(totalPrice);
                        calculatedItem.setTotalWeight(totalWeight);
                        calculatedItem.setPrice(price);
                        calculatedItem.setUnitWeight(Double.parseDouble(unitWeight));

                        projectShapeDbHelper.insertProjectShape(calculatedItem);

                        Toast.makeText(getContext(), "Record added successfully", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        //Add Item to Project
        addToProjectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick opens the spinner's list, so the next selection the user makes goes
                // through the save branch of the handler above.
                addingToProject = true;
                projectSpinner.performClick();

            }
        });

        //Adding Text Watchers on Input Views
        addTextWatchers();

        return UnequalAngleDesignCalculate;
    }

    //Text Watchers
    void addTextWatchers() {

        // The three watchers behave alike: any change to an input hides the result and the add
        // button, so the button is offered only for the inputs just calculated.
        lengthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //Setting Visibility of Result
                if (resultLayout.getVisibility() == View.VISIBLE) {
                    resultLayout.setVisibility(View.GONE);
                }
                if (addToProjectButton.getVisibility() == View.VISIBLE) {
                    addToProjectButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        quantityInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //Setting Visibility of Result
                if (resultLayout.getVisibility() == View.VISIBLE) {
                    resultLayout.setVisibility(View.GONE);
                }
                if (addToProjectButton.getVisibility() == View.VISIBLE) {
                    addToProjectButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        priceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //Setting Visibility of Result
                if (resultLayout.getVisibility() == View.VISIBLE) {
                    resultLayout.setVisibility(View.GONE);
                }
                if (addToProjectButton.getVisibility() == View.VISIBLE) {
                    addToProjectButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Enter on the price field moves focus to the calculate button instead of running the
        // calculation; only ACTION_DOWN is consumed, so one press acts once.
        priceInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    //code to execute when Enter key is pressed
                    calculateButton.requestFocus();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Hides the keyboard from the activity's focused view and swallows any exception, such as when
     * no view has focus.
     */
    public void hideKeyboard() {

        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isAcceptingText()) {
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    //Load Projects into PopUp Spinner
    void loadProjects() {
        // The list is read afresh and the adapter replaced on every call; the projects field then
        // holds the list that onProjectSelected searches.
        projectRepository = new ProjectStore(getActivity());
        projects = projectRepository.loadProjects();

        projectAdapter = new ProjectListAdapter(getContext(), projects);
        projectSpinner.setAdapter(projectAdapter);
    }

    //Reload projects and select the one with the given name
    @Override
    public void onProjectSelected(String projectName) {

        loadProjects();
        hideKeyboard();

        // Each case-insensitive match calls setSelection, so the last match wins; indexOf returns
        // the first entry equal to projects.get(i), which is i when no earlier entry is equal to
        // it. addingToProject is left unchanged here, so it is still true when this selection is
        // made.
        if (projects.size() > 0) {
            for (int i = 0; i < projects.size(); i++) {
                if (projects.get(i).getProjectName().equalsIgnoreCase(projectName))
                    projectSpinner.setSelection(projects.indexOf(projects.get(i)));
            }
        }
    }
}
