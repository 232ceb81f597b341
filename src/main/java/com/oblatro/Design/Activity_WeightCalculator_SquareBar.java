/*
 * Computes the volume, weight and optional total price of square bars from a side, a length, a
 * quantity and a metal density chosen in a spinner. onCreate binds the views, fills the spinner
 * through initMetals and wires four listeners. The spinner, Clear and Calculate listeners share
 * the density field: the spinner writes it, Clear resets it to 7.85 and Calculate reads it.
 * Calculate validates the three size fields, writes rounded results into the result panel, then
 * adds a total only when the price field holds an accepted number. Results stay hidden until a
 * valid run, and Clear hides them again and scrolls back to the top.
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

public class Activity_WeightCalculator_SquareBar extends AppCompatActivity {

    NewSpinnerClass    spinnerMetal;
    ArrayList<Metal>   metals;
    MetalDensityStore  dml;
    MetalAdapter       adapter;

    EditText  etSide, etLength, etPrice, etQuantity;
    Button         btnClear, btnCalculate;
    TextView       tvVolume, tvWeight, tvTotalPrice, tvVolumeUnit, tvWeightUnit, tvTotalPriceUnit;
    /**
     * Boxed working values written by the listeners; density is the one shared across them, set by
     * initMetals, the spinner and Clear, and read by Calculate.
     */
    Double         side, length, quantity, price, density, volume, weight, totalPrice;
    ScrollView     svHome;
    LinearLayout   llResult;

    /**
     * Hides the soft keyboard only while an input method is taking text, using the focused view's
     * window token. Any exception, such as when no view has focus, is swallowed, so the caller
     * carries on with the keyboard left as it is.
     */
    public void hideKeyboard() {
        // hide virtual keyboard
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager.isAcceptingText())
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {

        }
    }

    /**
     * Loads the metal list, binds it to the spinner and preselects position 19. Density is set
     * here too, so Calculate has a value before any selection event reaches the listener, which
     * onCreate attaches only afterwards.
     */
    void initMetals() {
        dml = new MetalDensityStore(this);
        metals = dml.loadMetalDensities();

        adapter = new MetalAdapter(getBaseContext(), metals);
        spinnerMetal.setAdapter(adapter);
        spinnerMetal.setSelection(19);
        density=7.85; // default metal density
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weightcalculator_squarebar);

        getSupportActionBar().setTitle("Square Bar");

        // Get objects by using ids
        svHome = findViewById(R.id.weightcalculatorsquarebar_scroll);
        spinnerMetal = findViewById(R.id.weightcalculatorsquarebar_spn_metal);
        etSide = findViewById(R.id.weightcalculatorsquarebar_et_side_a);
        etLength = findViewById(R.id.weightcalculatorsquarebar_et_length_l);
        etPrice = findViewById(R.id.weightcalculatorsquarebar_et_price);
        etQuantity = findViewById(R.id.weightcalculatorsquarebar_et_quantity);
        btnClear = findViewById(R.id.weightcalculatorsquarebar_btn_clear);
        btnCalculate = findViewById(R.id.weightcalculatorsquarebar_btn_calculate);
        tvVolume = findViewById(R.id.weightcalculatorsquarebar_tv_volume);
        tvWeight = findViewById(R.id.weightcalculatorsquarebar_tv_weight);
        tvTotalPrice = findViewById(R.id.weightcalculatorsquarebar_tv_price);
        tvVolumeUnit = findViewById(R.id.weightcalculatorsquarebar_tv_volumeunit);
        tvWeightUnit = findViewById(R.id.weightcalculatorsquarebar_tv_weightunit);
        tvTotalPriceUnit = findViewById(R.id.weightcalculatorsquarebar_tv_priceunit);
        llResult=findViewById(R.id.weightcalculatorsquarebar_ll_result);

        // initiate spinners
        initMetals();

        //set values & visibilities
        etSide.setText("");
        etLength.setText("");
        etQuantity.setText("");
        etPrice.setText("");
        tvVolume.setText("");
        tvWeight.setText("");
        tvTotalPrice.setText("");
        tvVolumeUnit.setVisibility(View.GONE);
        tvWeightUnit.setVisibility(View.GONE);
        tvTotalPriceUnit.setVisibility(View.GONE);
        llResult.setVisibility(View.GONE);

        // get spinner selections
        spinnerMetal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Density is parsed from the text of the selected row's density view, so it
                // follows whatever the adapter shows there.
                TextView tvdensity=view.findViewById(R.id.layoutmetal_tv_density);
                density=Double.parseDouble(tvdensity.getText().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Hide keyboard
        etPrice.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled. Returning true consumes it, so the field
                // takes no newline or editor action, and focus moves to Calculate.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {

                    hideKeyboard();
                    btnCalculate.requestFocus();
                    return true;
                }
                return false;
            }
        });

        // Clear
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Puts back the same selection and density as initMetals, so a cleared page
                // calculates like a fresh one.
                spinnerMetal.setSelection(19);
                density=7.85;// default metal density
                etSide.setText("");
                etLength.setText("");
                etQuantity.setText("");
                etPrice.setText("");
                tvVolume.setText("");
                tvWeight.setText("");
                tvTotalPrice.setText("");
                tvVolumeUnit.setVisibility(View.GONE);
                tvWeightUnit.setVisibility(View.GONE);
                tvTotalPriceUnit.setVisibility(View.GONE);

                llResult.setVisibility(View.GONE);

                etSide.requestFocus();

                // The scroll is posted to the view's queue so it runs after the visibility changes
                // above take effect, bringing the first field back into view.
                svHome.post(new Runnable() {
                    @Override
                    public void run() {
                        svHome.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
        });

        // Calculate
        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard();

                // Input Validations
                boolean hasError;
                hasError = false;

                // A lone decimal point, which the number fields accept, is no number and counts as empty.
                if (etQuantity.getText().toString().matches("\\.?")) {
                    hasError = true;
                    etQuantity.setError("Enter Quantity");
                    etQuantity.requestFocus();
                } else if (Double.parseDouble(etQuantity.getText().toString()) >= 1000) {
                    hasError = true;
                    etQuantity.setError("Value is too Large");
                    etQuantity.requestFocus();
                }

                // Fields are checked in the order quantity, length, side, and each failing field
                // takes focus, so the last failure in this order keeps the cursor. For example,
                // with both length and side empty, focus ends in side.
                if (etLength.getText().toString().matches("\\.?")) {
                    hasError = true;
                    etLength.setError("Enter Length");
                    etLength.requestFocus();
                } else if (Double.parseDouble(etLength.getText().toString()) >= 1000) {
                    hasError = true;
                    etLength.setError("Value is too Large");
                    etLength.requestFocus();
                }

                if (etSide.getText().toString().matches("\\.?")) {
                    hasError = true;
                    etSide.setError("Enter Side (A)");
                    etSide.requestFocus();
                }

                else if (Double.parseDouble(etSide.getText().toString()) >= 1000) {
                    hasError = true;
                    etSide.setError("Value is too Large");
                    etSide.requestFocus();
                }

                //Calculate Results
                if (!hasError) {
                    // Example: side 10, length 100, quantity 2 and density 7.85 give a volume of
                    // 10*10*100 = 10000 and a weight of 10*10*100*2*7.85/1000 = 157.0, shown as
                    // 157.00. Volume covers one bar, while weight includes the quantity.
                    side = Double.parseDouble(etSide.getText().toString());
                    length = Double.parseDouble(etLength.getText().toString());
                    quantity = Double.parseDouble(etQuantity.getText().toString());
                    volume = side * side * length;
                    weight = (side * side * length*quantity * density)/1000;

                    // BigDecimal.valueOf works from the double's shortest decimal text, so half-up
                    // rounding to two places turns 2.345 into 2.35. The two trailing spaces
                    // separate the number from its unit label.
                    tvVolume.setText(BigDecimal.valueOf(volume).setScale(2, RoundingMode.HALF_UP).toString() + "  ");
                    tvWeight.setText(BigDecimal.valueOf(weight).setScale(2, RoundingMode.HALF_UP).toString() + "  ");
                    tvVolumeUnit.setVisibility(View.VISIBLE);
                    tvWeightUnit.setVisibility(View.VISIBLE);

                    llResult.setVisibility(View.VISIBLE);

                    // An empty or refused price shows no total, not the one of an earlier run.
                    tvTotalPrice.setText("");
                    tvTotalPriceUnit.setVisibility(View.GONE);
                    // Total price calculation
                    if (etPrice.getText().toString().matches("\\.?")) {
                        ;
                    } else if (Double.parseDouble(etPrice.getText().toString()) > 10000) {
                        etPrice.setError("Value is too high");
                    }

                    if (!etPrice.getText().toString().matches("\\.?")) {
                        if (Double.parseDouble(etPrice.getText().toString()) <= 10000) {
                            price = Double.parseDouble(etPrice.getText().toString());
                            // Example: a weight of 157.0 and a price of 5 give a total of 785.00.
                            totalPrice = weight * price;
                            tvTotalPrice.setText(BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).toString() + "  ");
                            tvTotalPriceUnit.setVisibility(View.VISIBLE);
                        }
                    }

                    // With an accepted price the page scrolls down to the results. An empty,
                    // lone-point or too-high price instead moves focus to the price field so it
                    // can be corrected.
                    if (!etPrice.getText().toString().matches("\\.?") && Double.parseDouble(etPrice.getText().toString())<= 10000) {

                        svHome.post(new Runnable() {
                            @Override
                            public void run() {
                                svHome.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    }
                    else {
                        etPrice.requestFocus();
                    }
                }
            }
        });
    }
}
