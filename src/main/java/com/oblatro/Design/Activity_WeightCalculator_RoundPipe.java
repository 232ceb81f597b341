/*
 * Computes the metal volume, weight and optional total price of round pipes from outer diameter,
 * wall thickness, length, quantity and a metal density picked in a spinner. onCreate binds the
 * views, fills the spinner through setupMetalSpinner, blanks the form and registers the listeners.
 * The density field is shared state: setup and the clear button set it to 7.85, and each spinner
 * selection overwrites it with the number shown in the chosen row. The calculate button validates
 * the four required fields, then computes the ring cross-section times length, scales it by
 * quantity and density over 1000, and shows two-decimal results.
 */
package com.oblatro.Design;

import android.app.Activity;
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
 * Views and the inputs and results of the last calculation live in fields, so the anonymous
 * listeners inside onCreate can all read and change them.
 */
public class Activity_WeightCalculator_RoundPipe extends AppCompatActivity
{
    NewSpinnerClass metalSpinner;
    EditText diameterInput, thicknessInput, lengthInput, quantityInput, priceInput;
    Button calculateButton,clearButton;
    TextView volumeView, weightView, priceView;
    TextView volumeUnitView, weightUnitView, priceUnitView;
    LinearLayout resultLayout;

    /**
     * Boxed values that stay null until a successful calculation assigns them, except density,
     * which setupMetalSpinner sets before any calculation can run.
     */
    Double diameter, thickness,quantity, density, price;
    Double length,volume, weight, totalPrice;

    ArrayList<Metal> metalList;
    MetalDensityStore dataHelper;
    MetalAdapter metalAdapter;

    ScrollView scrollView;

    /**
     * Hides the soft keyboard only while the input method reports it is accepting text; any
     * exception is swallowed, including the NullPointerException thrown when getCurrentFocus
     * returns null because no view has focus.
     */
    public void hideKeyboard()
    {
        try
        {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isAcceptingText())
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e)
        {
        }
    }
    /**
     * Loads the metal list from MetalDensityStore and hands it to MetalAdapter, then preselects
     * position 19. Density is assigned 7.85 directly rather than read from that row, so the weight
     * formula has a value even before the spinner reports any selection. This needs metalSpinner
     * bound first.
     */
    void setupMetalSpinner()
    {
        dataHelper = new MetalDensityStore(this);
        metalList = dataHelper.loadMetalDensities();
        metalAdapter = new MetalAdapter(getBaseContext(), metalList);
        metalSpinner.setAdapter(metalAdapter);
        metalSpinner.setSelection(19);
        density = 7.85;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weightcalculator_roundpipe);
        getSupportActionBar().setTitle("Round Pipe");

        //---> Layout
        //---> ScrollView
        scrollView = findViewById(R.id.weightcalculatorroundpipe_scroll);

        metalSpinner = findViewById(R.id.weightcalculatorroundpipe_spn_metal);
        diameterInput = findViewById(R.id.weightcalculatorroundpipe_et_diameter_d);
        thicknessInput = findViewById(R.id.weightcalculatorroundpipe_et_thickness_t);
        lengthInput = findViewById(R.id.weightcalculatorroundpipe_et_length_l);
        quantityInput = findViewById(R.id.weightcalculatorroundpipe_et_quantity);
        priceInput = findViewById(R.id.weightcalculatorroundpipe_et_price);

        clearButton = findViewById(R.id.weightcalculatorroundpipe_btn_clear);
        calculateButton = findViewById(R.id.weightcalculatorroundpipe_btn_calculate);

        volumeView = findViewById(R.id.weightcalculatorroundpipe_tv_volume);
        weightView = findViewById(R.id.weightcalculatorroundpipe_tv_weight);
        priceView = findViewById(R.id.weightcalculatorroundpipe_tv_price);

        volumeUnitView = findViewById(R.id.weightcalculatorroundpipe_tv_volumeunit);
        weightUnitView = findViewById(R.id.weightcalculatorroundpipe_tv_weightunit);
        priceUnitView = findViewById(R.id.weightcalculatorroundpipe_tv_priceunit);

        resultLayout = findViewById(R.id.weightcalculatorroundpipe_ll_result);

        // Must run after metalSpinner is found, since it calls setAdapter and setSelection on it.
        setupMetalSpinner();

        // Starts with empty inputs and with the results and unit labels hidden, the same state the
        // clear button restores.
        diameterInput.setText("");
        thicknessInput.setText("");
        lengthInput.setText("");
        quantityInput.setText("");
        priceInput.setText("");

        volumeView.setText("");
        weightView.setText("");
        priceView.setText("");

        volumeUnitView.setVisibility(View.GONE);
        weightUnitView.setVisibility(View.GONE);
        priceUnitView.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);

        //----> Spinner Click Listner
        metalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Density comes from the text of the selected row's density view, so that text
                // must parse as a double or parseDouble throws NumberFormatException.
                TextView display = view.findViewById(R.id.layoutmetal_tv_density);
                density = Double.parseDouble(display.getText().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
                //Nothing
            }
        });

        //----> Key Listener
        priceInput.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the key-down of Enter is consumed (returns true), so the release and every
                // other key return false and reach the field as usual.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    // Hide The Keyboard
                    hideKeyboard();

                    //Set Focus Calculate Button
                    calculateButton.requestFocus();
                    return true;
                }
                return false;
            }
        });

        //----> Clear Button Listener
        clearButton.setOnClickListener(new View.OnClickListener()
        {
            // Restores the startup state: default metal row, default density, empty fields, hidden
            // results, focus on diameter and the view scrolled to the top.
            @Override
            public void onClick(View v)
            {
                //Reset Spinner selection to the default metal (position : 19)
                metalSpinner.setSelection(19);

                // Reinitialize the value To Assume There was no Manual Changes
                density = 7.85;

                //Clear All Entries And Text
                diameterInput.setText("");
                thicknessInput.setText("");
                lengthInput.setText("");
                quantityInput.setText("");
                priceInput.setText("");

                volumeView.setText("");
                weightView.setText("");
                priceView.setText("");

                volumeUnitView.setVisibility(View.GONE);
                weightUnitView.setVisibility(View.GONE);
                priceUnitView.setVisibility(View.GONE);

                resultLayout.setVisibility(View.GONE);

                diameterInput.requestFocus();

                // The scroll is posted so it runs after the pending layout pass for the views just
                // hidden; scrolling at once would measure the old, taller content.
                scrollView.post(new Runnable()
                {
                    public void run()
                    {
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }
                });
            }
        });

        //----> Calculate Button Listener
        calculateButton.setOnClickListener(new View.OnClickListener()
        {
            // Each required field is checked in turn, and every failing one gets an error and asks
            // for focus, so all bad fields are marked in one click. Empty input or a lone point
            // counts as missing, and any value of 1000 or more is refused.
            @Override
            public void onClick(View v)
            {
                hideKeyboard();
                boolean formError = false;

                //----> Check for Error
                // A lone decimal point, which the number fields accept, is no number and counts as empty.
                if(quantityInput.getText().toString().matches("\\.?"))
                {
                    formError = true;
                    quantityInput.setError("Enter Quantity");
                    quantityInput.requestFocus();
                } else if (Double.parseDouble(quantityInput.getText().toString()) >= 1000 )
                {
                    formError = true;
                    quantityInput.setError("Value is too Large");
                    quantityInput.requestFocus();
                }
                if(lengthInput.getText().toString().matches("\\.?"))
                {
                    formError = true;
                    lengthInput.setError("Enter Length");
                    lengthInput.requestFocus();
                } else if (Double.parseDouble(lengthInput.getText().toString()) >= 1000 )
                {
                    formError = true;
                    lengthInput.setError("Value is too Large");
                    lengthInput.requestFocus();
                }
                if(thicknessInput.getText().toString().matches("\\.?"))
                {
                    formError = true;
                    thicknessInput.setError("Enter Thickness");
                    thicknessInput.requestFocus();
                } else if (Double.parseDouble(thicknessInput.getText().toString()) >= 1000 )
                {
                    formError = true;
                    thicknessInput.setError("Value is too Large");
                    thicknessInput.requestFocus();
                }
                // Diameter is checked after quantity, length and thickness, so its requestFocus
                // wins over theirs when several fail.
                if(diameterInput.getText().toString().matches("\\.?"))
                {
                    formError = true;
                    diameterInput.setError("Enter Diameter");
                    diameterInput.requestFocus();
                } else if (Double.parseDouble(diameterInput.getText().toString()) >= 1000 )
                {
                    formError = true;
                    diameterInput.setError("Value is too Large");
                    diameterInput.requestFocus();
                }
                // The wall must be thinner than the radius; only checked when both values are entered
                if (!diameterInput.getText().toString().matches("\\.?") && !thicknessInput.getText().toString().matches("\\.?")
                        && Double.parseDouble(diameterInput.getText().toString()) <= 2 * Double.parseDouble(thicknessInput.getText().toString()))
                {
                    // Example: d=10 and t=5 gives 10 <= 2·5, an inner diameter of zero, and is
                    // refused; t=4.9 passes. This check runs last, so its focus request wins over
                    // the diameter's.
                    formError = true;
                    thicknessInput.setError("Value is too Large");
                    thicknessInput.requestFocus();
                }

                //----> Calculate Volume, Weight and Price
                if (formError == false)
                {
                    // --> Result
                    diameter = Double.parseDouble(diameterInput.getText().toString());
                    thickness = Double.parseDouble(thicknessInput.getText().toString());
                    length = Double.parseDouble(lengthInput.getText().toString());
                    quantity = Double.parseDouble(quantityInput.getText().toString());
                    // Worked example: d=10, t=1, l=2 gives (π·25 − π·16)·2 = π·18 ≈ 56.55.
                    volume = ((3.141592653589) * (diameter/2) * (diameter/2)- ((3.141592653589) * (diameter/2 - thickness) * (diameter/2 - thickness)))*length;
                    // Continuing the example with quantity 1 and density 7.85: 56.55·7.85/1000 ≈
                    // 0.44.
                    weight = (volume) * (quantity) * (density) / 1000;

                    // BigDecimal.valueOf goes through the double's decimal string, so HALF_UP
                    // rounds the shown digits, e.g. 0.443907 becomes 0.44.
                    volumeView.setText(BigDecimal.valueOf(volume).setScale(2, RoundingMode.HALF_UP).toString() + "  ");
                    // Volume is shown for a single pipe, while weight already includes the
                    // quantity.
                    weightView.setText(BigDecimal.valueOf(weight).setScale(2, RoundingMode.HALF_UP).toString() + "  ");

                    volumeUnitView.setVisibility(View.VISIBLE);
                    weightUnitView.setVisibility(View.VISIBLE);
                    resultLayout.setVisibility(View.VISIBLE);

                    // An empty or refused price shows no total, not the one of an earlier run.
                    priceView.setText("");
                    priceUnitView.setVisibility(View.GONE);
                    // Price is optional. Volume and weight are already shown before it is checked,
                    // so an out-of-range price marks the field and leaves no total.
                    if (!priceInput.getText().toString().matches("\\.?")) //--> For Price (optional)
                    {
                        // The limit is inclusive: 10000 is accepted and 10000.01 is refused, which
                        // marks the price field while the volume and weight stay shown.
                        if (Double.parseDouble(priceInput.getText().toString()) <= 10000) //--> Max Price Limit
                        {
                            price = Double.parseDouble(priceInput.getText().toString());
                            // Uses the unrounded weight, so a weight of 0.443907 with price 100
                            // gives 44.3907, shown as 44.39, not 0.44·100 = 44.00.
                            totalPrice = weight * price;

                            priceView.setText(BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).toString() + "  ");
                            priceUnitView.setVisibility(View.VISIBLE);
                        } else
                        {
                            priceInput.setError("Value is too high");
                        }
                    }

                    // Repeats the price test from above. A valid price scrolls down to the shown
                    // total after layout; an empty or over-limit price puts focus on the price
                    // field instead.
                    if (!priceInput.getText().toString().matches("\\.?") && (Double.parseDouble(priceInput.getText().toString())) <= 10000)
                    {
                        scrollView.post(new Runnable()
                        {
                            public void run()
                            {
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });

                    } else
                    {
                        priceInput.requestFocus();
                    }
                }
            }

        });

    }

}
