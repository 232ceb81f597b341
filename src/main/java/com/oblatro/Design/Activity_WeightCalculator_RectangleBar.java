/*
 * Computes the volume and weight of one or more rectangular bars from two sides, a length, a
 * quantity and a density taken from the chosen metal. It can also compute a total price from a
 * price per unit of weight. onCreate binds the views, fills the metal spinner and wires listeners
 * that share the activity's fields. The spinner listener and the clear button write the shared
 * density, and the calculate button reads it along with the text fields. Calculate checks every
 * input, fills and shows the result rows, then moves focus to the price field or scrolls down to
 * the results.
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

public class Activity_WeightCalculator_RectangleBar extends AppCompatActivity {

    EditText etSideA, etSideB,etLength, etPrice, etQuantity;
    Button btnClear, btnCalculate;
    TextView tvVolume,tvWeight, tvPrice, tvVolumeUnit, tvWeightUnit, tvPriceUnit;
    /**
     * These hold the last parsed inputs and results. density is set in setupMetalSpinner before
     * any click can read it; the others stay null until the first successful calculation.
     */
    Double sideA, sideB, length, quantity, price, density, volume, weight, totalPrice;
    NewSpinnerClass spnMetal;
    ArrayList<Metal> metalList;
    MetalDensityStore metalHelper;
    MetalAdapter metalAdapter;
    LinearLayout resultLayout;
    ScrollView scrollView;

    /**
     * Hides the soft keyboard only while an input method is taking text; any exception is
     * swallowed, which also covers getCurrentFocus returning null when no view holds focus.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm.isAcceptingText()) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Must run after spnMetal is bound, since it sets the adapter on it. It selects position 19
     * and sets density to 7.85 directly, the same pair the clear button restores, so a density is
     * in place before the spinner reports any selection.
     */
    void setupMetalSpinner()
    {
        metalHelper = new MetalDensityStore(this);
        metalList = metalHelper.loadMetalDensities();
        metalAdapter = new MetalAdapter(getBaseContext(), metalList);
        spnMetal.setAdapter(metalAdapter);
        spnMetal.setSelection(19);
        density = 7.85;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weightcalculator_rectanglebar);
        getSupportActionBar().setTitle("Rectangle Bar");

        scrollView = findViewById(R.id.weightcalculatorrectanglebar_scroll);
        spnMetal = findViewById(R.id.weightcalculatorrectanglebar_spn_metal);
        etSideA = findViewById(R.id.weightcalculatorrectanglebar_et_side_a);
        etSideB = findViewById(R.id.weightcalculatorrectanglebar_et_side_b);
        etLength = findViewById(R.id.weightcalculatorrectanglebar_et_length_l);
        etPrice = findViewById(R.id.weightcalculatorrectanglebar_et_price);
        etQuantity = findViewById(R.id.weightcalculatorrectanglebar_et_quantity);
        btnClear = findViewById(R.id.weightcalculatorrectanglebar_btn_clear);
        btnCalculate = findViewById(R.id.weightcalculatorrectanglebar_btn_calculate);
        tvVolume = findViewById(R.id.weightcalculatorrectanglebar_tv_volume);
        tvWeight = findViewById(R.id.weightcalculatorrectanglebar_tv_weight);
        tvPrice = findViewById(R.id.weightcalculatorrectanglebar_tv_price);
        tvVolumeUnit = findViewById(R.id.weightcalculatorrectanglebar_tv_volumeunit);
        tvWeightUnit = findViewById(R.id.weightcalculatorrectanglebar_tv_weightunit);
        tvPriceUnit = findViewById(R.id.weightcalculatorrectanglebar_tv_priceunit);
        resultLayout = findViewById(R.id.weightcalculatorrectanglebar_ll_result);

        setupMetalSpinner();

        // Starts in the same empty state the clear button restores: blank inputs and results, with
        // the result block and unit labels hidden.
        etSideA.setText("");
        etSideB.setText("");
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

        spnMetal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The density is parsed from the text shown in the chosen row, not taken from
                // metalList, so that row's density TextView must hold a plain number.
                TextView tvDensity = view.findViewById(R.id.layoutmetal_tv_density);

                density = Double.parseDouble(tvDensity.getText().toString());

            }

            // Nothing to do here, so density keeps its previous value.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        etPrice.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down of Enter is handled, so the matching key-up cannot act a
                // second time. Consuming it keeps the field from handling Enter itself and sends
                // focus to the calculate button; every other key returns false and reaches the
                // EditText as usual.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard();
                    btnCalculate.requestFocus();
                    return true;
                }
                return false;
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setSelection fires onItemSelected only when the position changes, so density is
                // also reset here directly for the case where position 19 is already selected.
                spnMetal.setSelection(19);
                density = 7.85;
                etSideA.setText("");
                etSideB.setText("");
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
                // The scroll is posted so that it runs after the layout pass caused by the hidden
                // views and the focus change; scrolling at once could use stale sizes.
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
            public void onClick(View view) {
                hideKeyboard();
                // This flag collects failures from the four size and quantity checks only, so a
                // bad price never blocks the volume and weight.
                boolean _isError = false;

                // Fields are checked from the bottom of the form to the top, and every one is
                // checked. Each invalid field gets its error, and because the last requestFocus
                // wins, focus ends on the topmost invalid field.
                // A lone decimal point, which the number fields accept, is no number and counts as empty.
                if (etQuantity.getText().toString().matches("\\.?")) {
                    etQuantity.setError("Enter Quantity");
                    etQuantity.requestFocus();
                    _isError = true;
                }
                else if (Double.parseDouble(etQuantity.getText().toString()) >= 1000) {
                    etQuantity.setError("Value is too Large");
                    etQuantity.requestFocus();
                    _isError = true;
                }

                if (etLength.getText().toString().matches("\\.?")) {
                    etLength.setError("Enter Length");
                    etLength.requestFocus();
                    _isError = true;
                }
                else if (Double.parseDouble(etLength.getText().toString()) >= 1000) {
                    etLength.setError("Value is too Large");
                    etLength.requestFocus();
                    _isError = true;
                }

                if (etSideB.getText().toString().matches("\\.?")) {
                    etSideB.setError("Enter Side B");
                    etSideB.requestFocus();
                    _isError = true;
                }
                else if (Double.parseDouble(etSideB.getText().toString()) >= 1000) {
                    etSideB.setError("Value is too Large");
                    etSideB.requestFocus();
                    _isError = true;
                }

                if (etSideA.getText().toString().matches("\\.?")) {
                    etSideA.setError("Enter Side A");
                    etSideA.requestFocus();
                    _isError = true;
                }
                else if (Double.parseDouble(etSideA.getText().toString()) >= 1000) {
                    etSideA.setError("Value is too Large");
                    etSideA.requestFocus();
                    _isError = true;
                }

                if (_isError == false) {

                    sideA = Double.parseDouble(etSideA.getText().toString());
                    sideB = Double.parseDouble(etSideB.getText().toString());
                    length = Double.parseDouble(etLength.getText().toString());
                    quantity = Double.parseDouble(etQuantity.getText().toString());

                    // Volume is for a single bar, while weight multiplies in quantity and density
                    // and divides by 1000. Example: A 20, B 10, length 2, quantity 3 and density
                    // 7.85 give volume 2 × 20 × 10 = 400 and weight 3 × 7.85 × 400 / 1000, which
                    // shows as 9.42.
                    volume = length * sideA * sideB;
                    weight = (quantity * density * length * sideA * sideB)/1000;

                    // BigDecimal.valueOf starts from the double's shortest decimal string, so
                    // rounding half up to two places acts on the digits a user would expect: 9.425
                    // becomes 9.43.
                    BigDecimal bd = BigDecimal.valueOf(volume);
                    bd = bd.setScale(2, RoundingMode.HALF_UP);
                    tvVolume.setText(bd.toString()+"  ");

                    bd = BigDecimal.valueOf(weight);
                    bd = bd.setScale(2, RoundingMode.HALF_UP);
                    tvWeight.setText(bd.toString()+"  ");

                    tvVolumeUnit.setVisibility(View.VISIBLE);
                    tvWeightUnit.setVisibility(View.VISIBLE);
                    // tvVolume.VISIBLE is the View.VISIBLE constant reached through an instance,
                    // so this shows the result block.
                    resultLayout.setVisibility(tvVolume.VISIBLE);

                    // An empty or refused price shows no total, not the one of an earlier run.
                    tvPrice.setText("");
                    tvPriceUnit.setVisibility(View.GONE);
                    if (!etPrice.getText().toString().matches("\\.?")) {
                        // Prices up to and including 10000 are accepted. The total uses the
                        // unrounded weight: with weight near 9.42 and price 50, it shows 471.00.
                        if (Double.parseDouble(etPrice.getText().toString()) <= 10000) {
                            price = Double.parseDouble(etPrice.getText().toString());
                            totalPrice = weight * price;

                            bd = BigDecimal.valueOf(totalPrice);
                            bd = bd.setScale(2, RoundingMode.HALF_UP);
                            tvPrice.setText(bd.toString()+"  ");

                            tvPriceUnit.setVisibility(View.VISIBLE);
                        } else {
                            // Only the error mark is set here; the next step moves focus to the
                            // field.
                            etPrice.setError("Value is too high");
                        }
                    }

                    // Repeats the two price tests above. An empty or refused price takes focus so
                    // the user can fill it in or correct it; a valid price leaves focus alone, and
                    // the view scrolls down to the results after layout.
                    if (etPrice.getText().toString().matches("\\.?") || !(Double.parseDouble(etPrice.getText().toString()) <= 10000)) {
                        etPrice.requestFocus();
                    }
                    else
                    {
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
