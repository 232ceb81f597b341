/*
 * Computes the volume, weight and optional total price of a tee-shaped bar from two side lengths,
 * a thickness, a length, a quantity and a density picked from a metal spinner. onCreate binds the
 * views, fills the spinner through loadMetals and starts with empty fields and a hidden result
 * area. The spinner listener keeps the shared density field in step with the chosen row. The
 * calculate handler checks the five size fields, shows rounded volume and weight, then adds a
 * price total when a usable price is given; the clear handler restores the default metal and
 * density and empties every field and result.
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

public class Activity_WeightCalculator_TeeBar extends AppCompatActivity {
    /**
     * Parsed inputs and results of the last calculation. density is written by loadMetals, the
     * spinner listener and the clear handler, and the calculation uses whatever value it holds
     * when the button is pressed.
     */
    Double sideAValue, sideBValue, thicknessValue, lengthValue, quantityValue, priceValue,
            density, volume, weight, totalPrice;
    MetalAdapter metalAdapter;
    NewSpinnerClass metalSpinner;
    ArrayList<Metal> metalList;
    MetalDensityStore metalDataSource;
    EditText quantity, price, length, sideA, sideB, thickness;
    /**
     * The unit labels stay hidden until a matching result is shown, so an empty result never
     * appears with a unit beside it.
     */
    TextView weightText, volumeText, priceText, weightUnitText, volumeUnitText, priceUnitText;
    Button calculateButton, clearButton;
    ScrollView scrollView;
    LinearLayout resultLayout;

    /**
     * Best effort: any exception, such as when no view holds focus and getCurrentFocus returns
     * null, is swallowed, so callers never need to guard the call.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isAcceptingText()) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Must run after metalSpinner is bound in onCreate, since the adapter is attached to it here.
     */
    void loadMetals() {
        this.metalDataSource = new MetalDensityStore(this);
        this.metalList = this.metalDataSource.loadMetalDensities();
        this.metalAdapter = new MetalAdapter(this.getBaseContext(), this.metalList);
        this.metalSpinner.setAdapter(this.metalAdapter);
        // The listener is not attached yet at this point, so density is also set directly below; a
        // later selection callback may replace it with the value read from the selected row.
        this.metalSpinner.setSelection(19);
        this.density = 7.85;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_weightcalculator_teebar);
        
        getSupportActionBar().setTitle("TeeBar");
        this.scrollView = this.findViewById(R.id.weightcalculatorteebar_scroll);
        this.metalSpinner = this.findViewById(R.id.weightcalculatorteebar_spn_metal);
        this.sideA = this.findViewById(R.id.weightcalculatorteebar_et_side_a);
        this.sideB = this.findViewById(R.id.weightcalculatorteebar_et_side_b);
        this.thickness = this.findViewById(R.id.weightcalculatorteebar_et_thickness_t);
        this.length = this.findViewById(R.id.weightcalculatorteebar_et_length_l);
        this.price = this.findViewById(R.id.weightcalculatorteebar_et_price);
        this.quantity = this.findViewById(R.id.weightcalculatorteebar_et_quantity);
        this.clearButton = this.findViewById(R.id.weightcalculatorteebar_btn_clear);
        this.calculateButton = this.findViewById(R.id.weightcalculatorteebar_btn_calculate);
        this.volumeText = this.findViewById(R.id.weightcalculatorteebar_tv_volume);
        this.weightText = this.findViewById(R.id.weightcalculatorteebar_tv_weight);
        this.priceText = this.findViewById(R.id.weightcalculatorteebar_tv_price);
        this.volumeUnitText = this.findViewById(R.id.weightcalculatorteebar_tv_volumeunit);
        this.weightUnitText = this.findViewById(R.id.weightcalculatorteebar_tv_weightunit);
        this.priceUnitText = this.findViewById(R.id.weightcalculatorteebar_tv_priceunit);
        this.resultLayout = this.findViewById(R.id.weightcalculatorteebar_ll_result);
        this.loadMetals();
        // These resets leave the screen in the same state the clear button produces.
        this.sideA.setText("");
        this.sideB.setText("");
        this.thickness.setText("");
        this.length.setText("");
        this.quantity.setText("");
        this.price.setText("");
        this.volumeText.setText("");
        this.weightText.setText("");
        this.priceText.setText("");
        this.volumeUnitText.setVisibility(View.GONE);
        this.weightUnitText.setVisibility(View.GONE);
        this.priceUnitText.setVisibility(View.GONE);
        this.resultLayout.setVisibility(View.GONE);

        this.metalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                TextView densityText = v.findViewById(R.id.layoutmetal_tv_density);
                // Density comes from the text of the selected row's view, not from metalList, so
                // it depends on the row layout showing a parseable number.
                density = Double.parseDouble(densityText.getText().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        this.price.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only Enter with action code 0 is consumed, moving focus to the calculate button;
                // every other key returns false and keeps its normal handling.
                if (event.getAction() == 0 && keyCode == KeyEvent.KEYCODE_ENTER) {
                    hideKeyboard();
                    Activity_WeightCalculator_TeeBar.this.calculateButton.requestFocus();
                    return true;
                } else {
                    return false;
                }
            }
        });

        this.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If position 19 is already selected, NewSpinnerClass calls the listener at once
                // and the line below overwrites the density it read. Otherwise the callback may
                // arrive later and replace the value.
                Activity_WeightCalculator_TeeBar.this.metalSpinner.setSelection(19);
                Activity_WeightCalculator_TeeBar.this.density = 7.85;
                sideA.setText("");
                sideB.setText("");
                thickness.setText("");
                length.setText("");
                quantity.setText("");
                price.setText("");
                Activity_WeightCalculator_TeeBar.this.volumeText.setText("");
                weightText.setText("");
                priceText.setText("");
                Activity_WeightCalculator_TeeBar.this.volumeUnitText.setVisibility(View.GONE);
                Activity_WeightCalculator_TeeBar.this.weightUnitText.setVisibility(View.GONE);
                Activity_WeightCalculator_TeeBar.this.priceUnitText.setVisibility(View.GONE);
                resultLayout.setVisibility(View.GONE);
                Activity_WeightCalculator_TeeBar.this.sideA.requestFocus();
                // Posting defers the scroll until this click handler has returned, after the focus
                // change and text resets.
                Activity_WeightCalculator_TeeBar.this.scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        Activity_WeightCalculator_TeeBar.this.scrollView.fullScroll(33);
                    }
                });
            }
        });

        this.calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Despite its name, this flag is set by a failure in any of the five size fields,
                // and one failure blocks the whole calculation.
                boolean quantityError = false;
                // Fields are checked from quantity up to side A, so when several fail, the last
                // one checked (side A first, then side B, and so on) keeps the focus. Each value
                // must be non-empty and below 1000.
                // A lone decimal point, which the number fields accept, is no number and counts as empty.
                if (quantity.getText().toString().matches("\\.?")) {
                    quantity.setError("Enter Quantity");
                    quantity.requestFocus();
                    quantityError = true;
                } else if (Double.parseDouble(quantity.getText().toString()) >= 1000.0) {
                    quantity.setError("Value is too Large");
                    quantity.requestFocus();
                    quantityError = true;
                }
                if (length.getText().toString().matches("\\.?")) {
                    length.setError("Enter Length");
                    length.requestFocus();
                    quantityError = true;
                } else if (Double.parseDouble(length.getText().toString()) >= 1000.0) {
                    length.setError("Value is too Large");
                    length.requestFocus();
                    quantityError = true;
                }

                if (thickness.getText().toString().matches("\\.?")) {
                    thickness.setError("Enter Thickness");
                    thickness.requestFocus();
                    quantityError = true;
                } else if (Double.parseDouble(thickness.getText().toString()) >= 1000.0) {
                    thickness.setError("Value is too Large");
                    thickness.requestFocus();
                    quantityError = true;
                }

                if (sideB.getText().toString().matches("\\.?")) {
                    sideB.setError("Enter Side B");
                    sideB.requestFocus();
                    quantityError = true;
                } else if (Double.parseDouble(sideB.getText().toString()) >= 1000.0) {
                    sideB.setError("Value is too Large");
                    sideB.requestFocus();
                    quantityError = true;
                }

                if (sideA.getText().toString().matches("\\.?")) {
                    sideA.setError("Enter Side A");
                    sideA.requestFocus();
                    quantityError = true;
                } else if (Double.parseDouble(sideA.getText().toString()) >= 1000.0) {
                    sideA.setError("Value is too Large");
                    sideA.requestFocus();
                    quantityError = true;
                }

                // Reached only when every size field is non-empty, not a lone point and below
                // 1000, so the parses here read checked text.
                if (!quantityError) {
                    sideAValue = Double.parseDouble(sideA.getText().toString());
                    sideBValue = Double.parseDouble(sideB.getText().toString());
                    thicknessValue = Double.parseDouble(thickness.getText().toString());
                    lengthValue = Double.parseDouble(length.getText().toString());
                    quantityValue = Double.parseDouble(quantity.getText().toString());
                    // The section is taken as a flange (A by t) plus a stem (B minus t, by t),
                    // which together give (A + B - t) by t. With A=50, B=40, t=5 and L=2, that is
                    // (50+40-5)*2*5 = 850. Quantity is left out of the volume.
                    volume = ((sideAValue + sideBValue - thicknessValue) * lengthValue) * thicknessValue;
                    // Repeats the volume expression rather than reusing volume, then scales by
                    // quantity and density and divides by 1000. With the volume 850, quantity 1
                    // and density 7.85, the result is 850*7.85/1000 = 6.6725.
                    weight = (((sideAValue + sideBValue - thicknessValue) * lengthValue) * thicknessValue) * quantityValue * density / 1000.0;
                    // BigDecimal.valueOf goes through the double's shortest decimal text, and
                    // HALF_UP at two places turns 6.6725 into 6.67. The two trailing spaces
                    // separate the number from its unit label.
                    volumeText.setText(BigDecimal.valueOf(volume).setScale(2, RoundingMode.HALF_UP).toString() + "  ");
                    weightText.setText(BigDecimal.valueOf(weight).setScale(2, RoundingMode.HALF_UP).toString() + "  ");
                    weightUnitText.setVisibility(View.VISIBLE);
                    volumeUnitText.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.VISIBLE);
                    // An empty or refused price shows no total, not the one of an earlier run.
                    priceText.setText("");
                    priceUnitText.setVisibility(View.GONE);
                     // The price is optional: empty text or a lone point skips the total entirely,
                     // leaving it cleared above.
                     if (!price.getText().toString().matches("\\.?")) {
                        if (Double.parseDouble(price.getText().toString()) <= 10000.0) {
                            priceValue = Double.parseDouble(price.getText().toString());
                            // Uses the unrounded weight, so a weight of about 6.6725 at price 4
                            // gives a total of about 26.69, not the 26.68 that the displayed 6.67
                            // would suggest.
                            totalPrice = weight * priceValue;
                            priceText.setText(BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).toString() + "  ");
                            priceUnitText.setVisibility(View.VISIBLE);
                        } else {
                            // A price above 10000 gets an error but does not undo the volume and
                            // weight already shown.
                            price.setError("Value is too high");
                        }
                    }
                    // Repeats the price tests to choose where to go next: a missing or refused
                    // price takes the focus so it can be entered or corrected, while a valid one
                    // scrolls the view so the results come into sight.
                    if (price.getText().toString().matches("\\.?") || Double.parseDouble(price.getText().toString()) > 10000.0) {
                        price.requestFocus();
                    } else {
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                Activity_WeightCalculator_TeeBar.this.scrollView.fullScroll(130);
                            }
                        });
                    }


                }
            }
        });
    }
}
