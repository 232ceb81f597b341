/*
 * Calculates the total weight and an optional total price for one equal-angle shape, then lets the
 * user save the result into a project. The shape name and unit weight come from static fields on
 * Activity_EqualAngle_Details, which the details tab fills. Calculate validates the inputs, shows
 * the results, reloads the project list and reveals the add button. Add sets a flag and opens the
 * spinner, so the next pick either saves a record or, for the "-1" row, opens a dialog that
 * reports back through onProjectSelected. Any edit to an input hides the results and the add
 * button until the next calculation.
 */
package com.oblatro.Design;

import android.app.Activity;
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

public class EqualAngleCalculateFragment extends Fragment implements AddProjectSelectDialog.OnProjectSelectListener {
    NewSpinnerClass projectSpinner;
    Button calculateButton, btnClear, btnAddToProject;
    EditText lengthInput, quantityInput, priceInput;
    TextInputLayout lengthLayout, quantityLayout, priceLayout;
    TextView weightView, priceView;
    /**
     * Only the add button sets this. Each calculation clears it before the project list is
     * reloaded, so selection events from the fresh adapter do not save anything.
     */
    boolean awaitingProjectSelection = false;

    String lengthText;
    String quantityText;
    String priceText;
    String shapeName, unitWeight, angleType;
    /**
     * Set by the last successful calculation; the spinner listener copies these into the saved
     * record.
     */
    Double length, quantity, price;
    Double totalWeight, totalPrice;

    ProjectListAdapter projectAdapter;
    ArrayList<ProjectName> projects;
    ProjectStore projectRepository;

    LinearLayout resultLayout;
    ScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View calculateFragment = inflater.inflate(R.layout.fragment_equalangle_calculate, container, false);

        lengthInput = calculateFragment.findViewById(R.id.equalanglecalculate_et_length);
        quantityInput = calculateFragment.findViewById(R.id.equalanglecalculate_et_quantity);
        priceInput = calculateFragment.findViewById(R.id.equalanglecalculate_et_price);

        lengthLayout = calculateFragment.findViewById(R.id.equalanglecalculate_til_equalanglelength);
        quantityLayout = calculateFragment.findViewById(R.id.equalanglecalculate_til_equalanglequantity);
        priceLayout = calculateFragment.findViewById(R.id.equalanglecalculate_til_equalangleprice);

        weightView = calculateFragment.findViewById(R.id.equalanglecalculate_tv_totalweight);
        priceView = calculateFragment.findViewById(R.id.equalanglecalculate_tv_totalprice);

        projectSpinner = calculateFragment.findViewById(R.id.equalanglecalculate_spn_selectproject);

        calculateButton = calculateFragment.findViewById(R.id.equalanglecalculate_btn_calculate);
        btnClear = calculateFragment.findViewById(R.id.equalanglecalculate_btn_clear);
        btnAddToProject = calculateFragment.findViewById(R.id.equalanglecalculate_btn_addtoproject);
        scrollView = calculateFragment.findViewById(R.id.equalanglecalculate_scroll);
        resultLayout = calculateFragment.findViewById(R.id.equalanglecalculate_ll_result);

        lengthLayout.clearFocus();
        lengthInput.clearFocus();

        // Read once when the view is built, from fields the details tab writes.
        shapeName = Activity_EqualAngle_Details.shapeName.toString();
        unitWeight = Activity_EqualAngle_Details.unitWeight.toString();

        angleType = "3";// 3 is for equal angle.

        lengthInput.setText("");
        quantityInput.setText("");
        priceInput.setText("");
        // Stays hidden until a calculation succeeds, so there is nothing to save before then.
        btnAddToProject.setVisibility(View.GONE);

        // Clearing the text also triggers the text watchers, which hide the add button.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lengthInput.setText("");
                quantityInput.setText("");
                priceInput.setText("");
                weightView.setText("");
                priceView.setText("");
                resultLayout.setVisibility(View.GONE);
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // A lone decimal point, which the number fields accept, is no number and reads as empty.
                lengthText = lengthInput.getText().toString().replaceAll("^\\.$", "");
                quantityText = quantityInput.getText().toString().replaceAll("^\\.$", "");
                priceText = priceInput.getText().toString().replaceAll("^\\.$", "");

                // Both fields are checked before anything returns, so each empty field shows its
                // own error. Focus goes to the first empty field: quantity takes focus only when
                // length is filled.
                if (lengthText.isEmpty()) {
                    lengthInput.requestFocus();
                    lengthInput.setError("Please, Enter Length");
                } else {
                    lengthInput.setError(null);
                }

                if (quantityText.isEmpty()) {
                    if (!lengthText.isEmpty()){
                        quantityInput.requestFocus();
                    }
                    quantityInput.setError("Please, Enter Quantity");
                } else {
                    quantityInput.setError(null);
                }

                // Worked example: length 6, quantity 10 and unit weight 2.5 give 6 × 10 × 2.5 =
                // 150, shown as "150.00 Kg". A price of 60 then gives 150 × 60 = 9000, shown as "₹
                // 9000.00".
                if (!lengthText.isEmpty() && !quantityText.isEmpty()){
                    length = Double.parseDouble(lengthText);
                    quantity = Double.parseDouble(quantityText);

                    totalWeight = length * quantity * (Double.parseDouble(unitWeight));
                    // HALF_UP to two places affects only the display, so 12.345 shows as 12.35.
                    // totalWeight itself stays unrounded and is saved that way.
                    weightView.setText(BigDecimal.valueOf(totalWeight).setScale(2, RoundingMode.HALF_UP).toString() + " Kg");

                    if (!priceText.isEmpty()){
                        // Prices up to and including 10000 are accepted. Above that the error is
                        // set and the price counts as none; the weight still shows.
                        if(Double.parseDouble(priceText) <= 10000){
                            price = Double.parseDouble(priceText);
                            totalPrice = totalWeight * price;
                            priceView.setText("\u20B9 " + BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).toString());
                        }else {
                            if (!lengthText.isEmpty() && !quantityText.isEmpty()){
                                priceInput.requestFocus();
                            }
                            priceInput.setError("Price is too high");
                            // Zeroing both values keeps a later save from carrying the price of an
                            // earlier calculation.
                            totalPrice = 0.0;
                            price = 0.0;
                            priceView.setText("");
                        }
                    }else {
                        // No price entered: the record is saved with zero price and zero total.
                        totalPrice = 0.0;
                        price = 0.0;
                        priceView.setText("");
                    }

                    if (resultLayout.getVisibility() == View.GONE) {
                        resultLayout.setVisibility(View.VISIBLE);
                    }

                    // Showing the add button is safe only here, because length, quantity, price
                    // and both totals were all just set.
                    btnAddToProject.setVisibility(View.VISIBLE);
                    awaitingProjectSelection = false;
                    loadProjects();

                    // A rejected price keeps focus on the price field. Otherwise the scroll is
                    // posted so it runs after the newly visible result layout has been laid out.
                    if (!priceText.isEmpty() && Double.parseDouble(priceText) > 10000){
                        priceInput.requestFocus();
                    }else {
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

        // The project id is read from the selected row's view. "-1" opens the add-project dialog
        // with this fragment as its target (request code 1); its result arrives in
        // onProjectSelected. Any other id saves the last calculation under that project.
        // Selections made while the flag is false are ignored.
        projectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView projectID = view.findViewById(R.id.projectname_tv_projectid);

                if (awaitingProjectSelection) {
                    if (projectID.getText().toString().equalsIgnoreCase("-1")) {
                        AddProjectSelectDialog dialog = new AddProjectSelectDialog();
                        dialog.setTargetFragment(EqualAngleCalculateFragment.this, 1);
                        dialog.show(getFragmentManager(), "Add Project");
                    } else {
                        ProjectShapeDbHelper dbHelper = new ProjectShapeDbHelper(getContext());
                        CalculatedItem record = new CalculatedItem();
                        record.setProjectId(Integer.parseInt(projectID.getText().toString()));
                        // The shape type is stored as an int, so angleType must stay a numeric
                        // string.
                        record.setShapeType(Integer.parseInt(angleType));
                        record.setShapeName(shapeName);
                        record.setLength(length);
                        record.setQuantity(quantity);
                        record.setTotalPrice(totalPrice);
                        record.setTotalWeight(totalWeight);
                        record.setPrice(price);
                        // Parsed again from the string read from the activity, so it matches the
                        // value used in the weight calculation.
                        record.setUnitWeight(Double.parseDouble(unitWeight));
                        dbHelper.insertProjectShape(record);
                        Toast.makeText(getContext(), "Record added successfully", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Sets the flag, then clicks the spinner in code, so the user's next pick is handled by
        // the listener above.
        btnAddToProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                awaitingProjectSelection = true;
                projectSpinner.performClick();
            }
        });

        addTextWatchers();
        return calculateFragment;
    }

    /**
     * Project names are matched ignoring case. Each match calls setSelection, so with several
     * matches the last one decides. The selection then goes through the spinner listener, where
     * the flag is normally still set from pressing add.
     */
    @Override
    public void onProjectSelected(String projectName) {
        // Reload projects and select the one with the given name.
        loadProjects();
        hideKeyboard();
        int projectCount = projects.size();
        for (int i = 0; i < projectCount; i++) {
            if (projects.get(i).getProjectName().equalsIgnoreCase(projectName)) {
                projectSpinner.setSelection(projects.indexOf(projects.get(i)));
            }
        }
    }

    /**
     * All three fields get the same watcher: any change invalidates the shown result, so the user
     * must calculate again before adding. Enter on the price field only moves focus to the
     * calculate button and does not run a calculation.
     */
    void addTextWatchers() {
        lengthInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (resultLayout.getVisibility() == View.VISIBLE) {
                    resultLayout.setVisibility(View.GONE);
                }
                if (btnAddToProject.getVisibility() == View.VISIBLE) {
                    btnAddToProject.setVisibility(View.GONE);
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
                if (resultLayout.getVisibility() == View.VISIBLE) {
                    resultLayout.setVisibility(View.GONE);
                }
                if (btnAddToProject.getVisibility() == View.VISIBLE) {
                    btnAddToProject.setVisibility(View.GONE);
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
                if (resultLayout.getVisibility() == View.VISIBLE) {
                    resultLayout.setVisibility(View.GONE);
                }
                if (btnAddToProject.getVisibility() == View.VISIBLE) {
                    btnAddToProject.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        priceInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is consumed; every other key is passed on to the
                // field.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    calculateButton.requestFocus();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Any exception, such as having no focused view or no activity, is caught and ignored, leaving
     * the keyboard as it is.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm.isAcceptingText()) {
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a new store and adapter on each call and replaces the projects list, which
     * onProjectSelected searches. Setting the adapter also resets the spinner's selection.
     */
    void loadProjects() {
        projectRepository = new ProjectStore(getActivity());
        projects = projectRepository.loadProjects();
        projectAdapter = new ProjectListAdapter(getContext(), projects);
        projectSpinner.setAdapter(projectAdapter);
    }

}
