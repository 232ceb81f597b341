/*
 * Runs a screen that computes the volume and weight of a hollow rectangular bar, and an optional
 * total price, from typed dimensions and a metal picked in a spinner. The metal list comes from
 * MetalDensityStore, and the picked row's density text is parsed into the shared density field,
 * which setupMetalSpinner and the clear button reset to a default. The calculate button checks the
 * five dimension and quantity inputs, putting errors and focus on the failing fields, and only
 * when all pass does it parse them, format the results and show the result panel. The clear button
 * empties inputs and outputs, hides the panel and scrolls back to the top.
 */
package com.oblatro.Design;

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

public class Activity_WeightCalculator_SquareHollowBar extends AppCompatActivity {

    EditText etSideA, etSideB, etThickness, etLength, etPrice, etQuantity;
    Button btnClear, btnCalculate;
    TextView tvVolume, tvWeight, tvPrice;
    TextView tvVolumeUnit, tvWeightUnit, tvPriceUnit;
    ScrollView scrollView;
    LinearLayout resultLayout;

    /**
     * Parsed inputs and results, written only by the calculate handler after validation passes;
     * each click overwrites them.
     */
    Double sideA, sideB, thickness, length;
    Double quantity, price;
    Double volume, weight, totalPrice;

    /**
     * Any exception is swallowed, so a call with no focused view leaves the keyboard as it is
     * instead of crashing the activity.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            if (inputMethodManager.isAcceptingText()) {
                inputMethodManager.hideSoftInputFromWindow(
                        this.getCurrentFocus().getWindowToken(),
                        0
                );
            }
        } catch (Exception ex) {
        }
    }

    /**
     * The spinner, its adapter and the metal list are filled once by setupMetalSpinner and not
     * reloaded afterwards.
     */
    NewSpinnerClass metalSpinner;
    ArrayList<Metal> metals;
    MetalDensityStore dbHelper;
    MetalAdapter metalAdapter;

    /**
     * Density of the current metal, shared by setupMetalSpinner, the clear button, the spinner
     * listener (writers) and the calculate handler (reader).
     */
    Double density;

    /**
     * Must run after metalSpinner is looked up in onCreate, since the adapter is attached to that
     * view here.
     */
    void setupMetalSpinner() {
        //1.  initializing dbhelper
        dbHelper = new MetalDensityStore(this);

        //2.  receiving metal list
        metals = dbHelper.loadMetalDensities();

        //3.  create metaladapter
        metalAdapter = new MetalAdapter(getBaseContext(), metals);

        //4.  attaching adapter to spinner
        metalSpinner.setAdapter(metalAdapter);

        //5.  set default
        metalSpinner.setSelection(19);
        // Density is assigned directly next to position 19 instead of being read from the list, so
        // a calculation has a value before any selection callback arrives; changing either the
        // list order or this number leaves the two out of step.
        density = 7.85;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weightcalculator_squarehollowbar);
        getSupportActionBar().setTitle("Square Hollow Bar");

        scrollView = findViewById(R.id.weightcalculatorsquarepipe_scroll);

        metalSpinner = findViewById(R.id.weightcalculatorsquarepipe_spn_metal);
        etSideA = findViewById(R.id.weightcalculatorsquarepipe_et_side_a);
        etSideB = findViewById(R.id.weightcalculatorsquarepipe_et_side_b);
        etThickness = findViewById(R.id.weightcalculatorsquarepipe_et_thickness_t);
        etLength = findViewById(R.id.weightcalculatorsquarepipe_et_length_l);
        etPrice = findViewById(R.id.weightcalculatorsquarepipe_et_price);
        etQuantity = findViewById(R.id.weightcalculatorsquarepipe_et_quantity);

        btnClear = findViewById(R.id.weightcalculatorsquarepipe_btn_clear);
        btnCalculate = findViewById(R.id.weightcalculatorsquarepipe_btn_calculate);

        tvVolume = findViewById(R.id.weightcalculatorsquarepipe_tv_volume);
        tvWeight = findViewById(R.id.weightcalculatorsquarepipe_tv_weight);
        tvPrice = findViewById(R.id.weightcalculatorsquarepipe_tv_price);

        tvVolumeUnit = findViewById(R.id.weightcalculatorsquarepipe_tv_volumeunit);
        tvWeightUnit = findViewById(R.id.weightcalculatorsquarepipe_tv_weightunit);
        tvPriceUnit = findViewById(R.id.weightcalculatorsquarepipe_tv_priceunit);

        resultLayout = findViewById(R.id.weightcalculatorsquarepipe_ll_result);

        // Called before the listener below is attached, so the default density set inside comes
        // from the assignment there, not from the listener.
        setupMetalSpinner();

        // Start-up state matches what the clear button restores: empty fields, blank results,
        // units and result panel hidden.
        etSideA.setText("");
        etSideB.setText("");
        etThickness.setText("");
        etLength.setText("");
        etQuantity.setText("");
        etPrice.setText("");

        tvVolume.setText("");
        tvWeight.setText("");
        tvPrice.setText("");

        tvVolumeUnit.setVisibility(View.GONE);
        tvWeightUnit.setVisibility(View.GONE);
        tvPriceUnit.setVisibility(View.GONE);

        resultLayout.setVisibility(View.GONE);
        metalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Density is taken from the text of the selected row's view rather than from the
                // Metal object, so it follows whatever the adapter displays in that TextView.
                TextView tvDensity = view.findViewById(R.id.layoutmetal_tv_density);
                density = Double.parseDouble(tvDensity.getText().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        etPrice.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter on the price field closes the keyboard and moves focus to the calculate
                // button without starting a calculation.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard();
                    btnCalculate.requestFocus();
                    // Returning true consumes the Enter press so it is not also handled by the
                    // EditText; every other key passes through.
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Restores the same default metal and density as setupMetalSpinner, so both places must
        // change together.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                metalSpinner.setSelection(19);
                density = 7.85;

                etSideA.setText("");
                etSideB.setText("");
                etThickness.setText("");
                etLength.setText("");
                etQuantity.setText("");
                etPrice.setText("");

                tvVolume.setText("");
                tvWeight.setText("");
                tvPrice.setText("");

                tvVolumeUnit.setVisibility(View.GONE);
                tvWeightUnit.setVisibility(View.GONE);
                tvPriceUnit.setVisibility(View.GONE);

                resultLayout.setVisibility(View.GONE);

                etSideA.requestFocus();

                // Posting defers the scroll until the pending layout pass, after the result panel
                // has collapsed, so FOCUS_UP lands at the real top.
                scrollView.post(new Runnable() {

                    @Override
                    public void run() {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
        });

        btnCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // The checks run from quantity up to side A and each failure calls requestFocus,
                // so focus ends on the last failing field in this order, side A winning over side
                // B, and the cross-field checks below can still take it.
                boolean hasError = false;

                // Each field must be non-empty and below 1000; exactly 1000 is rejected.
                // A lone decimal point, which the number fields accept, is no number and counts as empty.
                if (etQuantity.getText().toString().matches("\\.?")) {
                    hasError =  true;
                    etQuantity.setError("Enter Quantity");
                    etQuantity.requestFocus();
                }else if (Double.parseDouble(etQuantity.getText().toString()) >= 1000) {
                    hasError =  true;
                    etQuantity.setError("Value is too Large");
                    etQuantity.requestFocus();
                }

                if (etLength.getText().toString().matches("\\.?")) {
                    hasError =  true;
                    etLength.setError("Enter Length");
                    etLength.requestFocus();
                }else if (Double.parseDouble(etLength.getText().toString()) >= 1000) {
                    hasError =  true;
                    etLength.setError("Value is too Large");
                    etLength.requestFocus();
                }

                if (etThickness.getText().toString().matches("\\.?")) {
                    hasError =  true;
                    etThickness.setError("Enter Thickness");
                    etThickness.requestFocus();
                }else if (Double.parseDouble(etThickness.getText().toString()) >= 1000) {
                    hasError =  true;
                    etThickness.setError("Value is too Large");
                    etThickness.requestFocus();
                }

                if (etSideB.getText().toString().matches("\\.?")) {
                    hasError =  true;
                    etSideB.setError("Enter Side B");
                    etSideB.requestFocus();
                }else if (Double.parseDouble(etSideB.getText().toString()) >= 1000) {
                    hasError =  true;
                    etSideB.setError("Value is too Large");
                    etSideB.requestFocus();
                }

                if (etSideA.getText().toString().matches("\\.?")) {
                    hasError =  true;
                    etSideA.setError("Enter Side A");
                    etSideA.requestFocus();
                }else if (Double.parseDouble(etSideA.getText().toString()) >= 1000) {
                    hasError =  true;
                    etSideA.setError("Value is too Large");
                    etSideA.requestFocus();
                }

                // The cross-field checks only run once the fields they compare are filled in
                if (!etSideA.getText().toString().matches("\\.?") && !etSideB.getText().toString().matches("\\.?")
                        && Double.parseDouble(etSideA.getText().toString()) < Double.parseDouble(etSideB.getText().toString())) {
                    // Side B may not exceed side A; equal sides (a square tube) pass.
                    hasError =  true;
                    etSideB.setError("Value is Larger than Side A");
                    etSideB.requestFocus();
                }

                // Rejects side B not larger than twice the thickness, which keeps the inner width
                // B minus 2t above zero; because side A is at least side B, the inner A minus 2t
                // is positive too.
                if (!etSideA.getText().toString().matches("\\.?") && !etSideB.getText().toString().matches("\\.?")
                        && !etThickness.getText().toString().matches("\\.?")
                        && Double.parseDouble(etSideB.getText().toString()) <= 2 * Double.parseDouble(etThickness.getText().toString())) {
                    hasError =  true;
                    etThickness.setError("Value is too Large");
                    etThickness.requestFocus();
                }

                // Nothing is parsed into the fields or shown unless every check passed; the price
                // field is not among these checks.
                if (hasError == false) {
                    sideA = Double.parseDouble(etSideA.getText().toString());
                    sideB = Double.parseDouble(etSideB.getText().toString());
                    thickness = Double.parseDouble(etThickness.getText().toString());
                    length = Double.parseDouble(etLength.getText().toString());
                    quantity = Double.parseDouble(etQuantity.getText().toString());

                    // Wall area is the outer rectangle minus the inner one, times length; with A
                    // 50, B 30, t 2, L 10 this gives 1500 minus 46 times 26 (1196), so 304, and a
                    // volume of 3040 for one bar, since quantity is not applied here.
                    volume = length*((sideA*sideB)-((sideA-(2.0*thickness))*(sideB-(2.0*thickness))));
                    // Same area times length, scaled by quantity and density and divided by 1000;
                    // with the numbers above, quantity 1 and density 7.85, 7.85 times 3040 is
                    // 23864, giving 23.864.
                    weight = quantity*density*length*((sideA*sideB)-((sideA-(2.0*thickness))*(sideB-(2.0*thickness))))/1000.0;

                    // BigDecimal rounds half up to two places, so 23.864 shows as 23.86; the
                    // trailing spaces separate the number from its unit label.
                    tvVolume.setText(BigDecimal.valueOf(volume).setScale(2, RoundingMode.HALF_UP).toString() + "  ");
                    tvWeight.setText(BigDecimal.valueOf(weight).setScale(2, RoundingMode.HALF_UP).toString() + "  ");

                    tvVolumeUnit.setVisibility(View.VISIBLE);
                    tvWeightUnit.setVisibility(View.VISIBLE);

                    resultLayout.setVisibility(View.VISIBLE);

                    // An empty or refused price shows no total, not the one of an earlier run.
                    tvPrice.setText("");
                    tvPriceUnit.setVisibility(View.GONE);
                    if (!etPrice.getText().toString().matches("\\.?")) {
                        // Prices up to and including 10000 are used; the total is weight times
                        // price, so the price counts per unit of weight, while a higher price only
                        // marks an error and the volume and weight stay shown.
                        if (Double.parseDouble(etPrice.getText().toString()) <= 10000.0) {
                            price = Double.parseDouble(etPrice.getText().toString());
                            totalPrice = weight * price;

                            tvPrice.setText(BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).toString() + "  ");
                            tvPriceUnit.setVisibility(View.VISIBLE);
                        }else {
                            etPrice.setError("Value is too high");
                        }
                    }

                    // Repeats the price test so that an empty or refused price gets focus for
                    // entry; only a used price lets the view scroll down to the results.
                    if (etPrice.getText().toString().matches("\\.?") || !(Double.parseDouble(etPrice.getText().toString()) <= 10000.0)) {
                        etPrice.requestFocus();
                    }else {
                        // The post waits for the layout of the newly shown result panel, so
                        // FOCUS_DOWN scrolls to its real bottom.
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
    }
}
