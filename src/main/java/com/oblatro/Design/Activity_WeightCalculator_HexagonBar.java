/*
 * Computes volume, weight and an optional total price for a number of hexagonal bars of a chosen
 * metal. Metal densities load from MetalDensityStore into the spinner, and the selected row's
 * density text is parsed into the shared density field that the Calculate handler reads. Calculate
 * validates quantity, length and width, then shows results rounded to two places. Clear restores
 * the default metal and empties every field. Enter in the price field only closes the keyboard and
 * moves focus to Calculate.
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

import com.oblatro.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import app.adapter.MetalAdapter;
import app.data.MetalDensityStore;
import model.Metal;

public class Activity_WeightCalculator_HexagonBar extends androidx.appcompat.app.AppCompatActivity {

    NewSpinnerClass metalSpinner;
    EditText                widthInput,         lengthInput,            priceInput,     quantityInput;
    Button                  clearButton,        calculateButton;
    TextView                volumeText,         weightText,             priceText,      volumeUnitText,weightUnitText,priceUnitText;
    LinearLayout            resultLayout;
    ScrollView scrollView;

    ArrayList<Metal> metals;
    MetalDensityStore metalDatabase;
    MetalAdapter metalAdapter;

    /**
     * These are boxed Doubles written by the handlers below. Only density is carried between
     * events: the spinner listener, initMetalSpinner and Clear set it, and each Calculate reads
     * it.
     */
    Double                  widthValue,         lengthValue,            quantityValue,  priceValue,     density,volume, weight, totalPrice;

    /**
     * Closes the soft keyboard only while it is taking input. getCurrentFocus returns null when no
     * view has focus, and that and any other exception is swallowed, so callers never see a
     * failure.
     */
    public void hideKeyboard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager.isAcceptingText())
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

        } catch (Exception ex) {
        }
    }
    /**
     * Fills the spinner from MetalDensityStore, then picks the row at position 19 and sets density
     * to 7.85 by hand, so a calculation has a density even before the selection listener runs. The
     * Clear handler repeats the same pair, so both places change together.
     */
    void initMetalSpinner()
    {
        metalDatabase = new MetalDensityStore(this);
        metals = metalDatabase.loadMetalDensities();

        metalAdapter = new MetalAdapter(getBaseContext(), metals);

        metalSpinner.setAdapter(metalAdapter);

        //settingDefault steel value
        metalSpinner.setSelection(19);
        density = 7.85;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weightcalculator_hexagonbar);

        getSupportActionBar().setTitle("Hexagone Bar");

        scrollView      =           findViewById(R.id.weightcalculatorhexagonalbar_scroll);

        metalSpinner =          (NewSpinnerClass)    findViewById(R.id.weightcalculatorhexagonalbar_spn_metal);
        widthInput =            (EditText)              findViewById(R.id.weightcalculatorhexagonalbar_et_width_s);
        lengthInput =           (EditText)              findViewById(R.id.weightcalculatorhexagonalbar_et_length_l);
        priceInput =            (EditText)              findViewById(R.id.weightcalculatorhexagonalbar_et_price);
        quantityInput =         (EditText)              findViewById(R.id.weightcalculatorhexagonalbar_et_quantity);
        clearButton =           (Button)                findViewById(R.id.weightcalculatorhexagonalbar_btn_clear);
        calculateButton =       (Button)                findViewById(R.id.weightcalculatorhexagonalbar_btn_calculate);
        volumeText =            (TextView)            findViewById(R.id.weightcalculatorhexagonalbar_tv_volume);
        weightText =            (TextView)             findViewById(R.id.weightcalculatorhexagonalbar_tv_weight);
        priceText =             (TextView)               findViewById(R.id.weightcalculatorhexagonalbar_tv_price);
        volumeUnitText =        (TextView)     findViewById(R.id.weightcalculatorhexagonalbar_tv_volumeunit);
        weightUnitText =        (TextView)       findViewById(R.id.weightcalculatorhexagonalbar_tv_weightunit);
        priceUnitText =         (TextView)        findViewById(R.id.weightcalculatorhexagonalbar_tv_priceunit);
        resultLayout =          (LinearLayout)      findViewById(R.id.weightcalculatorhexagonalbar_ll_result);

        // Runs before the listeners below are attached. The resets leave every input empty and
        // hide the result area and unit labels until a calculation succeeds.
        initMetalSpinner();
        widthInput.setText("");
        lengthInput.setText("");
        quantityInput.setText("");
        priceInput.setText("");
        volumeText.setText("");
        weightText.setText("");
        priceText.setText("");
        volumeUnitText.setVisibility(View.GONE);
        weightUnitText.setVisibility(View.GONE);
        priceUnitText.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);

        metalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The density comes from the text shown in the selected row, not from the Metal
                // list, so that text must parse as a plain number such as 7.85 or parseDouble
                // throws.
                TextView textView_density = view.findViewById(R.id.layoutmetal_tv_density);
                density = Double.parseDouble(textView_density.getText().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        priceInput.setOnKeyListener(new View.OnKeyListener()
        {
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // If the event is a key-down event on the "enter" button
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    hideKeyboard();
                    calculateButton.requestFocus();
                    // Returning true consumes the Enter press, so it neither adds text nor
                    // triggers the field's editor action. Other keys and the Enter release fall
                    // through to default handling.
                    return true;
                }
                return false;
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Repeats the defaults from initMetalSpinner and the resets from onCreate, then
                // puts focus back on the width field.
                metalSpinner.setSelection(19);
                density = 7.85;
                widthInput.setText("");
                lengthInput.setText("");
                quantityInput.setText("");
                priceInput.setText("");
                volumeText.setText("");
                weightText.setText("");
                priceText.setText("");
                volumeUnitText.setVisibility(View.GONE);
                weightUnitText.setVisibility(View.GONE);
                priceUnitText.setVisibility(View.GONE);
                resultLayout.setVisibility(View.GONE);
                widthInput.requestFocus();
                // Posted so the scroll runs after the views hidden above are laid out again,
                // leaving the form shown from its top.
                scrollView.post(new Runnable() {
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_UP);
                    }
                });
            }
        });
        calculateButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                hideKeyboard();
                // Stays false only if all three checks pass, and nothing is computed otherwise.
                // Too large means 1000 or more, so 999.9 is accepted.
                boolean error = false;

                // All three fields are checked so every error shows at once. Each failure requests
                // focus, so the last failing field in this order (quantity, length, width) keeps
                // it.
                // A lone decimal point, which the number fields accept, is no number and counts as empty.
                if (quantityInput.getText().toString().matches("\\.?"))
                {
                    quantityInput.setError("Enter Quantity");
                    quantityInput.requestFocus();
                    error = true;
                }
                else if(Double.parseDouble(quantityInput.getText().toString()) >= 1000)
                {
                    quantityInput.setError("Value is too Large");
                    quantityInput.requestFocus();
                    error = true;
                }

                if (lengthInput.getText().toString().matches("\\.?"))
                {
                    lengthInput.setError("Enter Length");
                    lengthInput.requestFocus();
                    error = true;
                }
                else if(Double.parseDouble(lengthInput.getText().toString()) >= 1000)
                {
                    lengthInput.setError("Value is too Large");
                    lengthInput.requestFocus();
                    error = true;
                }

                if (widthInput.getText().toString().matches("\\.?"))
                {
                    widthInput.setError("Enter Width");
                    widthInput.requestFocus();
                    error = true;
                }
                else if(Double.parseDouble(widthInput.getText().toString()) >= 1000)
                {
                    widthInput.setError("Value is too Large");
                    widthInput.requestFocus();
                    error = true;
                }

                if (error == false)
                {
                    // None of the three fields is empty or a lone point here, since each passed
                    // the checks above.
                    widthValue = Double.parseDouble(widthInput.getText().toString());
                    lengthValue = Double.parseDouble(lengthInput.getText().toString());
                    quantityValue = Double.parseDouble(quantityInput.getText().toString());

                    // Since 3.464 / 4 = 0.866, volume is 0.866 × width² × length. For width 10 and
                    // length 100 that is 10 × 3.464 × 10 × 100 / 4 = 8660.
                    volume = (widthValue * 3.464 * widthValue * lengthValue) / 4;
                    weight = ((density * 3.464 * widthValue * widthValue * lengthValue * quantityValue) / 4000);

                    // This is the weight that gets shown: volume × density × quantity / 1000. For
                    // example, 8660 at density 7.85 for 2 bars gives 8660 × 7.85 × 2 / 1000 =
                    // 135.962.
                    weight = ((volume * density * quantityValue) / 1000);

                    // BigDecimal.valueOf goes through the Double's decimal string, and HALF_UP to
                    // two places turns 135.962 into 135.96. The two trailing spaces separate the
                    // number from its unit label.
                    volumeText.setText(BigDecimal.valueOf(volume).setScale(2, RoundingMode.HALF_UP).toString()+"  ");
                    weightText.setText(BigDecimal.valueOf(weight).setScale(2, RoundingMode.HALF_UP).toString()+"  ");
                    volumeUnitText.setVisibility(View.VISIBLE);
                    weightUnitText.setVisibility(View.VISIBLE);

                    resultLayout.setVisibility(View.VISIBLE);

                    // An empty or refused price shows no total, not the one of an earlier run.
                    priceText.setText("");
                    priceUnitText.setVisibility(View.GONE);
                    if (!priceInput.getText().toString().matches("\\.?"))
                    {
                        // Prices up to and including 10000 are accepted. A higher one marks the
                        // field with an error but leaves volume and weight on screen.
                        if(Double.parseDouble(priceInput.getText().toString()) <= 10000)
                        {
                            priceValue = Double.parseDouble(priceInput.getText().toString());
                            // Uses the unrounded weight, so 135.962 at a price of 50 gives 6798.1,
                            // shown as 6798.10.
                            totalPrice = weight * priceValue;

                            priceText.setText(BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).toString()+"  ");
                            priceUnitText.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                            priceInput.setError("Value is too high");
                        }
                    }

                    // Repeats the price test. When a total was shown, the screen scrolls down to
                    // the results once the newly visible area is laid out; when the price is empty
                    // or too high, focus moves to the price field instead.
                    if (!priceInput.getText().toString().matches("\\.?")
                            && Double.parseDouble(priceInput.getText().toString())<=10000)
                    {
                        scrollView.post(new Runnable() {
                            public void run() {
                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    }
                    else
                    {
                        priceInput.requestFocus();
                    }
                }
            }
        });
    }
}
