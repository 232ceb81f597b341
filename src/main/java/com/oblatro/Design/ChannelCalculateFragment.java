/*
 * Computes the total weight and optional total price of a number of channel pieces of a given
 * length, and saves the result into a chosen project. The channel's name and unit weight come from
 * static fields of Activity_Channel_Details when the view is created. Calculate validates the
 * inputs, shows the result and reveals the add-to-project button. Editing any input hides both
 * again, so the values that get saved always come from the last calculation. The add button sets a
 * flag and opens the project spinner, and the spinner's listener either opens a dialog to create a
 * project or stores a CalculatedItem.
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
import app.data.ProjectStore;
import app.data.ProjectShapeDbHelper;
import model.CalculatedItem;
import model.ProjectName;

/**
 * AddProjectSelectDialog is given this fragment as its target, and it reports a newly chosen or
 * created project through onProjectSelected.
 */
public class ChannelCalculateFragment extends Fragment implements AddProjectSelectDialog.OnProjectSelectListener {

    EditText lengthInput, quantityInput, priceInput;
    TextInputLayout lengthLayout,quantityLayout, priceLayout;
    TextView totalWeightView, totalPriceView;
    LinearLayout resultLayout;
    NewSpinnerClass projectSpinner;
    Button calculateButton, clearButton, addToProjectButton;
    /**
     * unitWeight stays a string and is parsed on each use, both for the weight formula and for the
     * saved item.
     */
    String lengthText, quantityText, priceText, channelName, unitWeight, channelType;
    /**
     * These are the boxed results of the last calculation, null until Calculate first succeeds.
     * The spinner listener reads them when saving, which is why the add button stays hidden until
     * they are set.
     */
    Double length, quantity, price, totalPrice, totalWeight;
    ArrayList<ProjectName> projects;
    ProjectListAdapter projectAdapter;
    ProjectStore projectRepository;
    ScrollView scrollView;
    /**
     * Gates saving. Spinner selections count only after the add button was pressed, so selections
     * caused by loadProjects or by browsing store nothing. Only Calculate clears it, so it stays
     * set after a save.
     */
    boolean addingToProject = false;

    /**
     * All three watchers do the same thing: any edit hides the result and the add button, so a
     * result that no longer matches the typed input cannot be saved.
     */
    void addTextWatchers() {
        lengthInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (resultLayout.getVisibility() == View.VISIBLE)
                {
                    resultLayout.setVisibility(View.GONE);
                }
                if (addToProjectButton.getVisibility() == View.VISIBLE)
                {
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
                if (resultLayout.getVisibility() == View.VISIBLE)
                {
                    resultLayout.setVisibility(View.GONE);
                }
                if (addToProjectButton.getVisibility() == View.VISIBLE)
                {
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
                if (resultLayout.getVisibility() == View.VISIBLE)
                {
                    resultLayout.setVisibility(View.GONE);
                }
                if (addToProjectButton.getVisibility() == View.VISIBLE)
                {
                    addToProjectButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Enter only moves focus to the calculate button and does not run the calculation.
        // Returning true consumes the key-down, and every other event is passed on.
        priceInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Move focus to the calculate button
                    calculateButton.requestFocus();
                    return true;
                }

                return false;
            }
        });
    }

    /**
     * Any exception is swallowed, for example when no view has focus and getCurrentFocus returns
     * null. A keyboard that fails to hide therefore never interrupts calculating or selecting.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hide keyboard
            if (imm.isAcceptingText()) {
                imm.hideSoftInputFromWindow(getActivity()
                        .getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A fresh store, list and adapter are built on each call, so onProjectSelected searches the
     * current list, including a project just created through the dialog.
     */
    void loadProjects() {
        projectRepository = new ProjectStore(getActivity());
        projects = projectRepository.loadProjects();
        projectAdapter = new ProjectListAdapter(getContext(), projects);
        projectSpinner.setAdapter(projectAdapter);
    }

    @Override
    public void onProjectSelected(String projectName) {

        loadProjects();
        hideKeyboard();

        // Names match case-insensitively. There is no break, so if several projects match, the
        // last one decides the selection.
        for (int j = 0; j< projects.size(); j++)
        {
            if (projects.get(j).getProjectName().equalsIgnoreCase(projectName))
            {
                projectSpinner.setSelection(projects.indexOf(projects.get(j)));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView =inflater.inflate(R.layout.fragment_channel_calculate, container, false);
        lengthInput = rootView.findViewById(R.id.channelcalculate_et_length);
        quantityInput = rootView.findViewById(R.id.channelcalculate_et_quantity);
        priceInput = rootView.findViewById(R.id.channelcalculate_et_price);
        lengthLayout = rootView.findViewById(R.id.channelcalculate_til_channellength);
        quantityLayout = rootView.findViewById(R.id.channelcalculate_til_channelquantity);
        priceLayout = rootView.findViewById(R.id.channelcalculate_til_channelprice);
        totalWeightView = rootView.findViewById(R.id.channelcalculate_tv_totalweight);
        totalPriceView = rootView.findViewById(R.id.channelcalculate_tv_totalprice);
        projectSpinner = rootView.findViewById(R.id.channelcalculate_spn_selectproject);
        calculateButton = rootView.findViewById(R.id.channelcalculate_btn_calculate);
        clearButton = rootView.findViewById(R.id.channelcalculate_btn_clear);
        addToProjectButton = rootView.findViewById(R.id.channelcalculate_btn_addtoproject);
        scrollView = rootView.findViewById(R.id.channelcalculate_scroll);
        resultLayout = rootView.findViewById(R.id.channelcalculate_ll_result);
        lengthLayout.clearFocus();
        lengthInput.clearFocus();
        // These static fields are filled when ChannelDetailsFragment creates its view. If they are
        // still null here, toString throws a NullPointerException.
        channelName = Activity_Channel_Details.selectedChannelName.toString();
        unitWeight = Activity_Channel_Details.selectedChannelWeight.toString();
        // Stored as the item's shape type through Integer.parseInt when a result is saved.
        channelType = "2";
        lengthInput.setText("");
        quantityInput.setText("");
        priceInput.setText("");
        addToProjectButton.setVisibility(View.GONE);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each setText here passes through the watchers added in addTextWatchers, which
                // hide the add button as well as the result.
                lengthInput.setText("");
                quantityInput.setText("");
                priceInput.setText("");
                totalWeightView.setText("");
                totalPriceView.setText("");
                resultLayout.setVisibility(View.GONE);
            }
        });

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();

                // A lone decimal point, which the number fields accept, is no number and reads as empty.
                lengthText = lengthInput.getText().toString().replaceAll("^\\.$", "");
                quantityText = quantityInput.getText().toString().replaceAll("^\\.$", "");
                priceText = priceInput.getText().toString().replaceAll("^\\.$", "");
                // Length and quantity are required, and both errors can show at once. Focus goes
                // to the first empty field: quantity takes it only when length is filled. Price is
                // optional.
                if (lengthText.isEmpty()) {
                    lengthInput.requestFocus();
                    lengthInput.setError("Please, Enter Length");
                } else {
                    lengthInput.setError(null);
                }
                if (quantityText.isEmpty()) {
                    if (!lengthText.isEmpty())
                    {
                        quantityInput.requestFocus();
                    }
                    quantityInput.setError("Please, Enter Quantity");
                } else {
                    quantityInput.setError(null);
                }

                if (!lengthText.isEmpty() && !quantityText.isEmpty()) {
                    length = Double.parseDouble(lengthText);
                    quantity = Double.parseDouble(quantityText);
                    // Example: length 6, quantity 10 and unit weight "8.8" give 10 × 6 × 8.8 =
                    // 528.0, shown as "528.00 Kg".
                    totalWeight = quantity * length * (Double.parseDouble(unitWeight));
                    // BigDecimal.valueOf rounds from the double's shortest decimal string, so
                    // 12.345 becomes 12.35 under HALF_UP.
                    totalWeightView.setText(BigDecimal.valueOf(totalWeight).setScale(2, RoundingMode.HALF_UP).toString() + " Kg");

                    if (!priceText.isEmpty()) {
                        // Prices above 10000 are rejected with an error on the field and count as
                        // no price; the weight result is still shown.
                        if (Double.parseDouble(priceText) <= 10000) {
                            price = Double.parseDouble(priceText);
                            // Continuing the example, price 50 gives 528 × 50 = 26400.0, shown as
                            // "₹ 26400.00".
                            totalPrice = totalWeight * price;
                            totalPriceView.setText("\u20B9 " + BigDecimal.valueOf(totalPrice)
                                    .setScale(2, RoundingMode.HALF_UP).toString());
                        } else {
                            if (!lengthText.isEmpty() && !quantityText.isEmpty()) {
                                priceInput.requestFocus();
                            }
                            priceInput.setError("Price is too high");
                            // The price fields are zeroed rather than left alone, so a save after
                            // a rejected price never carries a price from an earlier calculation.
                            totalPrice = 0.0;
                            price = 0.0;
                            totalPriceView.setText("");
                        }
                    } else {
                        // With no price, the item is saved with zero price and zero total price.
                        totalPrice = 0.0;
                        price = 0.0;
                        totalPriceView.setText("");
                    }

                    if (resultLayout.getVisibility() == View.GONE)
                        resultLayout.setVisibility(View.VISIBLE);

                    // The add button appears even when the price was rejected, since the weight
                    // result alone can be saved.
                    addToProjectButton.setVisibility(View.VISIBLE);
                    // Cleared before loadProjects, so the selection the reloaded spinner makes
                    // saves nothing.
                    addingToProject = false;
                    loadProjects();

                    // After a rejected price, focus stays on the price field so its error shows.
                    // Otherwise the view scrolls to the bottom.
                    if (!priceText.isEmpty() && Double.parseDouble(priceText) > 10000) {
                        priceInput.requestFocus();
                    }
                    else {
                        // Posting delays the scroll until after the pending layout pass, so
                        // fullScroll sees the result layout that was just made visible.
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
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each spinner row carries the project id in a TextView, and the listener reads it
                // back as text.
                TextView projectId = view.findViewById(R.id.projectname_tv_projectid);
                // A Spinner reports a selection only when it changes, so picking the project that
                // is already selected saves nothing.
                if (addingToProject)
                {
                    // A row whose id is "-1" opens the dialog to pick or create a project instead
                    // of saving. Its choice comes back through onProjectSelected under request
                    // code 1.
                    if (projectId.getText().toString().equalsIgnoreCase("-1"))
                    {
                        AddProjectSelectDialog addProjectSelectDialog = new AddProjectSelectDialog();
                        addProjectSelectDialog.setTargetFragment(ChannelCalculateFragment.this, 1);
                        addProjectSelectDialog.show(getFragmentManager(),"Add Project");
                    }
                    else
                    {
                        ProjectShapeDbHelper projectShapeDbHelper = new ProjectShapeDbHelper(getContext());
                        CalculatedItem projectShape = new CalculatedItem();
                        // The id text must parse as an int, for example "7" becomes 7; any other
                        // text throws NumberFormatException.
                        projectShape.setProjectId(Integer.parseInt(projectId.getText().toString()));
                        projectShape.setShapeType(Integer.parseInt(channelType));
                        projectShape.setShapeName(channelName);
                        projectShape.setLength(length);
                        projectShape.setQuantity(quantity);
                        projectShape.setTotalPrice(totalPrice);
                        projectShape.setTotalWeight(totalWeight);
                        projectShape.setPrice(price);
                        projectShape.setUnitWeight(Double.parseDouble(unitWeight));
                        // Length, quantity, price and totals come from the fields set by the last
                        // calculation, not from the current text, which the watchers keep in step.
                        projectShapeDbHelper.insertProjectShape(projectShape);
                        Toast.makeText(getContext(), "Record added successfully", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        addToProjectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before the dropdown opens, so the selection made in it is
                // treated as a save request.
                addingToProject = true;
                projectSpinner.performClick();
            }
        });

        // The watchers are attached last, so the setText("") calls above run before any watcher
        // exists.
        addTextWatchers();
        return rootView;
    }
}
