/*
 * Calculates the volume, weight and optional total price of round bars from a chosen metal's
 * density and the diameter, length, quantity and unit price the user types. onCreate finds the
 * views, fills the metal spinner through initMetalSpinner and registers listeners, and from then
 * on all work happens in those callbacks. The spinner listener keeps the shared density field
 * current, the calculate listener validates the inputs, computes with that density and reveals the
 * result layout, and the clear listener restores the starting state. Density must hold a value
 * before calculate runs, which initMetalSpinner ensures by setting a default.
 */
package com.oblatro.Design;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.oblatro.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import app.adapter.MetalAdapter;
import app.data.MetalDensityStore;
import model.Metal;

/**
 * Views and the last computed values are kept as fields so the anonymous listeners created in
 * onCreate can share them.
 */
public class Activity_WeightCalculator_RoundBar extends AppCompatActivity {

    ScrollView scrollView;
    /**
     * Receives an adapter, a selection and an item-selected listener, and its selected row
     * supplies the density used by every weight calculation.
     */
    NewSpinnerClass metalSpinner;

    EditText diameterInput, lengthInput, priceInput, quantityInput;
    Button clearButton, calculateButton;

    TextView volumeText, weightText, priceText;
    TextView volumeUnitText, weightUnitText, priceUnitText;

    /**
     * Wraps the result rows; it stays GONE until a calculation passes validation and is hidden
     * again on clear.
     */
    LinearLayout resultLayout;

    //declare diameter, length, weight, volume, ...
    Double diameter, length, quantity, price, density, volume, weight, totalPrice;

    //declare array for metal list
    ArrayList<Metal> metalList;

    //declare object for class
    MetalDensityStore metalHelper;
    MetalAdapter metalAdapter;

    /**
     * If no view has focus, getCurrentFocus returns null and the resulting exception is swallowed
     * by the empty catch, so the call then does nothing.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding is only requested while the keyboard is actually taking text input.
            if (inputManager.isAcceptingText()) {
                inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Loads the metal list, binds it to the spinner and preselects position 19. Density is set by
     * hand to 7.85 alongside that selection so it has a value before any selection callback; if
     * the default position or the list changes, this number has to change with it.
     */
    void initMetalSpinner() {
        metalHelper = new MetalDensityStore(Activity_WeightCalculator_RoundBar.this);
        metalList = metalHelper.loadMetalDensities();
        //bind metal list to spinner using adapter
        metalAdapter = new MetalAdapter(getBaseContext(), metalList);
        metalSpinner.setAdapter(metalAdapter);
        metalSpinner.setSelection(19);
        //default density for the preselected metal
        density = 7.85;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weightcalculator_roundbar);

        getSupportActionBar().setTitle("Round Bar");

        //fetch input fields
        scrollView = findViewById(R.id.weightcalculatorroundbar_scroll);
        metalSpinner = findViewById(R.id.weightcalculatorroundbar_spn_metal);
        diameterInput = findViewById(R.id.weightcalculatorroundbar_et_diameter_d);
        lengthInput = findViewById(R.id.weightcalculatorroundbar_et_length_l);
        priceInput = findViewById(R.id.weightcalculatorroundbar_et_price);
        quantityInput = findViewById(R.id.weightcalculatorroundbar_et_quantity);
        clearButton = findViewById(R.id.weightcalculatorroundbar_btn_clear);
        calculateButton = findViewById(R.id.weightcalculatorroundbar_btn_calculate);
        volumeText = findViewById(R.id.weightcalculatorroundbar_tv_volume);
        weightText = findViewById(R.id.weightcalculatorroundbar_tv_weight);
        priceText = findViewById(R.id.weightcalculatorroundbar_tv_price);
        //unit
        volumeUnitText = findViewById(R.id.weightcalculatorroundbar_tv_volumeunit);
        weightUnitText = findViewById(R.id.weightcalculatorroundbar_tv_weightunit);
        priceUnitText = findViewById(R.id.weightcalculatorroundbar_tv_priceunit);
        resultLayout = findViewById(R.id.weightcalculatorroundbar_ll_result);
        //call function for the spinner
        initMetalSpinner();
        //clear fields
        diameterInput.setText("");
        lengthInput.setText("");
        quantityInput.setText("");
        priceInput.setText("");
        volumeText.setText("");
        weightText.setText("");
        priceText.setText("");

        //set visibility of other fields
        volumeUnitText.setVisibility(View.GONE);
        weightUnitText.setVisibility(View.GONE);
        priceUnitText.setVisibility(View.GONE);
        // Results and their unit labels start hidden; only a successful calculate makes them
        // visible.
        resultLayout.setVisibility(View.GONE);

        //initialize the listener
        metalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Density comes from the text shown in the selected row, not from the metalList
                // entry, so the adapter's row layout must contain layoutmetal_tv_density holding a
                // plain number.
                TextView densityValue = view.findViewById(R.id.layoutmetal_tv_density);
                density = Double.parseDouble(densityValue.getText().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        priceInput.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on the price field only ends input: the keyboard closes and focus moves to
                // the calculate button, but no calculation starts. Returning true consumes the
                // key, while every other key returns false and is handled normally.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {

                    hideKeyboard();
                    calculateButton.requestFocus();
                    return true;
                }

                return false;
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //clearbutton click - clear all fields' data and bring cursor to diameter field
                metalSpinner.setSelection(19);
                // Resetting spinner and density together mirrors initMetalSpinner, so a cleared
                // form calculates with the default metal again.
                density = 7.85;
                diameterInput.setText("");
                lengthInput.setText("");
                quantityInput.setText("");
                priceInput.setText("");
                volumeText.setText("");
                weightText.setText("");
                priceText.setText("");

                //set visibility of other fields
                volumeUnitText.setVisibility(View.GONE);
                weightUnitText.setVisibility(View.GONE);
                priceUnitText.setVisibility(View.GONE);
                resultLayout.setVisibility(View.GONE);

                diameterInput.requestFocus();
                // The scroll is posted so it runs after the layout has reacted to the hidden
                // results, bringing the view back to the top where the diameter field now has
                // focus.
                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });

            }
        });

        //what to do after calculate button click
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                hideKeyboard();
                // status turns true once any field fails; all three fields are still checked so
                // every error is marked at once. Each failure requests focus, so focus ends on the
                // last failing field in the order quantity, length, diameter.
                boolean status = false;

                //if quantity Empty
                // A lone decimal point, which the number fields accept, is no number and counts as empty.
                if (quantityInput.getText().toString().matches("\\.?")) {
                    //set error for quantity
                    quantityInput.setError("Enter Quantity");
                    quantityInput.requestFocus();
                    status = true;
                } else if (Double.parseDouble(quantityInput.getText().toString()) >= 1000) {
                    //Condition - Quantity to be less than thousand
                    quantityInput.setError("Value is too Large");
                    // Values of 1000 or more are refused here and for length and diameter, so
                    // accepted values lie below 1000.
                    quantityInput.requestFocus();
                    status = true;
                }

                //if length Empty
                if (lengthInput.getText().toString().matches("\\.?")) {
                    //set error for length
                    lengthInput.setError("Enter Length");
                    lengthInput.requestFocus();
                    status = true;
                } else if (Double.parseDouble(lengthInput.getText().toString()) >= 1000) {
                    //Condition - length of thousand or more is too large
                    lengthInput.setError("Value is too Large");
                    lengthInput.requestFocus();
                    status = true;
                }

                //if diameter Empty
                if (diameterInput.getText().toString().matches("\\.?")) {
                    //set error for diameter
                    diameterInput.setError("Enter Diameter");
                    diameterInput.requestFocus();
                    status = true;
                } else if (Double.parseDouble(diameterInput.getText().toString()) >= 1000) {
                    //Condition - diameter of thousand or more is too large
                    diameterInput.setError("Value is too Large");
                    diameterInput.requestFocus();
                    status = true;
                }

                // Reached only when all three fields hold a number below 1000, so the parses below
                // never see an empty string or a lone dot.
                if (!status) {

                    //convert string to double
                    diameter = Double.parseDouble(diameterInput.getText().toString());
                    length = Double.parseDouble(lengthInput.getText().toString());
                    // Volume is pi times radius squared times length for one bar and ignores
                    // quantity; weight uses the same cross-section as pi*d*d/4 times length,
                    // density and quantity, with a further division by 1000. Example: diameter 10,
                    // length 1, quantity 1, density 7.85 gives volume 78.54 and weight
                    // 7.85*3.14159*100/4000 = 0.6165.
                    quantity = Double.parseDouble(quantityInput.getText().toString());
                    //calculate volume
                    volume = (diameter/2)*3.141592653589*(diameter/2)*length;
                    //calculate weight
                    weight = density*3.141592653589*diameter*diameter*length*quantity/4000;

                    //overwrite volume and weight value with rounded results
                    volumeText.setText(BigDecimal.valueOf(volume).setScale(2, RoundingMode.HALF_UP).toString()+ "  ");
                    // BigDecimal.valueOf takes the double's shortest decimal string and HALF_UP at
                    // scale 2 turns 0.6165 into 0.62; the two trailing spaces separate the number
                    // from its unit label.
                    weightText.setText(BigDecimal.valueOf(weight).setScale(2, RoundingMode.HALF_UP).toString()+ "  ");
                    //set unit visibility
                    volumeUnitText.setVisibility(View.VISIBLE);
                    weightUnitText.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.VISIBLE);

                    // An empty or refused price shows no total, not the one of an earlier run.
                    priceText.setText("");
                    priceUnitText.setVisibility(View.GONE);
                    //Calculate price
                    if (priceInput.getText().toString().matches("\\.?")) {
                        //nothing to do
                    } else if (Double.parseDouble(priceInput.getText().toString()) <= 10000) {
                        //calculate price only if value is not empty and at most 10000
                        price = Double.parseDouble(priceInput.getText().toString());
                        // The total uses the unrounded weight, so it can differ from the shown
                        // weight times price: weight 0.61654 and price 100 give 61.65, not 62.00.
                        totalPrice = weight*price;
                        priceText.setText(BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).toString()+ "  ");
                        priceUnitText.setVisibility(View.VISIBLE);
                    } else {
                        //If above ten thousand then generate error
                        priceInput.setError("Value is too high");
                    }

                    //focus price input if empty or invalid, else scroll down to results
                    if (priceInput.getText().toString().matches("\\.?")
                            || !(Double.parseDouble(priceInput.getText().toString()) <= 10000)) {
                        // The price is tested again with the same rules as above, so this branch
                        // matches the case where the price was empty or refused, and focus returns
                        // to it for correction.
                        priceInput.requestFocus();

                    } else {
                        // Posted like the clear button's scroll so it runs after the newly visible
                        // result layout is measured, bringing the results into view.
                        scrollView.post(new Runnable() {
                            public void run() {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                }
            }
        });
    }
}
