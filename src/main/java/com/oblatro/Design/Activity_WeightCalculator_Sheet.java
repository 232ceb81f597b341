/*
 * A sheet weight calculator screen: the user picks a metal, enters width, thickness, length,
 * quantity and an optional price, and the calculate button checks the four dimensions before
 * showing volume, weight and total price rounded to two decimals. The shared density field feeds
 * the weight formula. It is set to 7.85 at setup and on clear, and replaced with the number shown
 * in a spinner row whenever a selection is reported. Clear resets every input and hides the
 * results, which calculate reveals only when all four dimensions pass.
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

public class Activity_WeightCalculator_Sheet extends AppCompatActivity
{
    Button btnClear,btnCalculate;
    EditText etWidth,etThickness,etLength,etQuantity,etPrice;
    TextView tvVolume,tvWeight,tvPrice,tvVolumeUnit,tvWeightUnit,tvPriceUnit;
    /**
     * Parsed inputs and results of the last successful calculation; as boxed Doubles they stay
     * null until calculate first succeeds.
     */
    Double width,length,quantity,volumeValue,weightValue,priceValue,totalPrice,thickness;
    NewSpinnerClass spnMetal;
    /**
     * Density used in the weight formula; written by setupMetalSpinner, the clear button and the
     * spinner's selection listener.
     */
    Double density;
    ArrayList<Metal> metalList;
    MetalDensityStore metalHelper;
    MetalAdapter metalAdapter;
    ScrollView scrollView;
    LinearLayout resultLayout;
    /**
     * Hides the soft keyboard only while an input method is accepting text; if nothing has focus,
     * getCurrentFocus returns null and the resulting exception is caught.
     */
    public void hideKeyboard()
    {
        try
        {
            InputMethodManager imm=(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if(imm.isAcceptingText())
            {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            }

        }
        catch (Exception e)
        {
            // nothing focused or keyboard not available; ignore
        }
    }
    /**
     * Needs spnMetal to be found first; it fills the spinner from the stored densities and
     * preselects position 19.
     */
    void setupMetalSpinner()
    {
        metalHelper = new MetalDensityStore(this);
        metalList = metalHelper.loadMetalDensities();
        metalAdapter = new MetalAdapter(getBaseContext(),metalList);
        spnMetal.setAdapter(metalAdapter);
        spnMetal.setSelection(19);

        // Set directly so the weight formula has a density before the selection listener first
        // reports a row.
        density = 7.85;

    }



    /**
     * Finds the views, loads the spinner, puts the screen in the same empty state the clear button
     * restores, then attaches the listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weightcalculator_sheet);

        getSupportActionBar().setTitle("Sheet");

        scrollView = findViewById(R.id.weightcalculatorsheet_scroll);

        //~~~~~~~WIDGETS
        spnMetal = findViewById(R.id.weightcalculatorsheet_spn_metal);

        etWidth = findViewById(R.id.weightcalculatorsheet_et_width_w);
        etThickness = findViewById(R.id.weightcalculatorsheet_et_thickness_t);
        etLength = findViewById(R.id.weightcalculatorsheet_et_length_l);
        etQuantity = findViewById(R.id.weightcalculatorsheet_et_quantity);
        etPrice = findViewById(R.id.weightcalculatorsheet_et_price);

        btnClear = findViewById(R.id.weightcalculatorsheet_btn_clear);
        btnCalculate = findViewById(R.id.weightcalculatorsheet_btn_calculate);

        tvVolume = findViewById(R.id.weightcalculatorsheet_tv_volume);
        tvWeight = findViewById(R.id.weightcalculatorsheet_tv_weight);
        tvPrice = findViewById(R.id.weightcalculatorsheet_tv_price);

        tvVolumeUnit = findViewById(R.id.weightcalculatorsheet_tv_volumeunit);
        tvWeightUnit = findViewById(R.id.weightcalculatorsheet_tv_weightunit);
        tvPriceUnit = findViewById(R.id.weightcalculatorsheet_tv_priceunit);

        resultLayout = findViewById(R.id.weightcalculatorsheet_ll_result);

        setupMetalSpinner();
        etWidth.setText("");
        etThickness.setText("");
        etLength.setText("");
        etQuantity.setText("");
        etPrice.setText("");
        tvVolume.setText("");
        tvWeight.setText("");
        tvPrice.setText("");
        // Units and the result block stay hidden until a calculation succeeds.
        tvVolumeUnit.setVisibility(View.GONE);
        tvWeightUnit.setVisibility(View.GONE);
        tvPriceUnit.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);

        spnMetal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Density is read from the text of the selected row's view, not from metalList, so
                // the row layout must hold a parsable number in this TextView or parseDouble
                // throws.
                TextView tvDensity = view.findViewById(R.id.layoutmetal_tv_density);
                density = Double.parseDouble(tvDensity.getText().toString());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Enter on the price field hides the keyboard and moves focus to the calculate button
        // without calculating. Only ACTION_DOWN is handled, so the key release does not repeat it,
        // and other keys return false so typing goes on normally.
        etPrice.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {

                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER))
                {
                    hideKeyboard();
                    btnCalculate.requestFocus();
                    return true;
                }
                return false;
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Same selection and density as setupMetalSpinner, so a cleared screen matches a
                // fresh one.
                spnMetal.setSelection(19);
                density = 7.85;
                etWidth.setText("");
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

                etWidth.requestFocus();
                // Posted so the scroll runs after the layout has changed from hiding the results.
                scrollView.post(new Runnable()
                {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_UP);
                    }
                });
            }
        });

        btnCalculate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Errors are set on each failing field, and nothing is computed unless all four
                // dimensions pass.
                hideKeyboard();
                boolean isBlank = false;


                // The checks run quantity, length, thickness, then width. Each failing field calls
                // requestFocus, so the last failure in this order keeps the focus. Values of 1000
                // or more are rejected, and 999.99 passes.
                // A lone decimal point, which the number fields accept, is no number and counts as empty.
                if (etQuantity.getText().toString().matches("\\.?"))
                {
                    isBlank = true;
                    etQuantity.setError("Enter Quantity");
                    etQuantity.requestFocus();
                }
                else if(Double.parseDouble(etQuantity.getText().toString())>=1000)
                {
                    isBlank = true;
                    etQuantity.setError("Value is too Large");
                    etQuantity.requestFocus();
                }

                if (etLength.getText().toString().matches("\\.?"))
                {
                    isBlank = true;
                    etLength.setError("Enter Length");
                    etLength.requestFocus();
                }
                else if(Double.parseDouble(etLength.getText().toString())>=1000)
                {
                    isBlank = true;
                    etLength.setError("Value is too Large");
                    etLength.requestFocus();
                }

                if (etThickness.getText().toString().matches("\\.?"))
                {
                    isBlank = true;
                    etThickness.setError("Enter Thickness");
                    etThickness.requestFocus();
                }
                else if(Double.parseDouble(etThickness.getText().toString())>=1000)
                {
                    isBlank = true;
                    etThickness.setError("Value is too Large");
                    etThickness.requestFocus();
                }

                if (etWidth.getText().toString().matches("\\.?"))
                {
                    isBlank = true;
                    etWidth.setError("Enter Width");
                    etWidth.requestFocus();
                }
                else if(Double.parseDouble(etWidth.getText().toString())>=1000)
                {
                    isBlank = true;
                    etWidth.setError("Value is too Large");
                    etWidth.requestFocus();
                }

                if(!isBlank)
                {
                    // Safe to parse here only because every field was checked above as neither
                    // empty, a lone point, nor 1000 or more.
                    width = Double.parseDouble(etWidth.getText().toString());
                    thickness = Double.parseDouble(etThickness.getText().toString());
                    length = Double.parseDouble(etLength.getText().toString());
                    quantity = Double.parseDouble(etQuantity.getText().toString());

                    // Volume leaves out quantity while weight includes it. With length 500, width
                    // 100, thickness 2, quantity 3 and density 7.85, volume is 100000 and weight
                    // is 3 × 7.85 × 100000 / 1000 = 2355.
                    volumeValue = length*width*thickness;
                    weightValue = (quantity*density*length*width*thickness)/1000;

                    // BigDecimal.valueOf goes through the double's decimal string, so HALF_UP
                    // rounds the printed digits: 1.005 shows as 1.01. Two spaces are appended to
                    // every result.
                    tvVolume.setText(BigDecimal.valueOf(volumeValue).setScale(2, RoundingMode.HALF_UP).toString()+"  ");
                    tvWeight.setText(BigDecimal.valueOf(weightValue).setScale(2,RoundingMode.HALF_UP).toString()+"  ");
                    tvVolumeUnit.setVisibility(View.VISIBLE);
                    tvWeightUnit.setVisibility(View.VISIBLE);

                    resultLayout.setVisibility(View.VISIBLE);

                    // An empty or refused price shows no total, not the one of an earlier run.
                    tvPrice.setText("");
                    tvPriceUnit.setVisibility(View.GONE);
                    // An empty or lone-point price skips the total without an error. A price up to
                    // and including 10000 is used, and above that the field gets an error. With
                    // weight 2355 and price 2, the total shows 4710.00.
                    if (!etPrice.getText().toString().matches("\\.?"))
                    {
                        if(Double.parseDouble(etPrice.getText().toString())<=10000)
                        {
                            priceValue = Double.parseDouble(etPrice.getText().toString());
                            totalPrice = weightValue*priceValue;
                            tvPrice.setText(BigDecimal.valueOf(totalPrice).setScale(2,RoundingMode.HALF_UP).toString()+"  ");
                            tvPriceUnit.setVisibility(View.VISIBLE);
                        }
                        else {
                            etPrice.setError("Value is too high");
                        }
                    }
                    // Repeats the price tests: an empty or refused price takes the focus,
                    // otherwise the scroll to the bottom is posted after layout so the now-visible
                    // results come into view.
                    if (etPrice.getText().toString().matches("\\.?")||!(Double.parseDouble(etPrice.getText().toString())<=10000))
                    {
                        etPrice.requestFocus();
                    }
                    else
                    {

                        scrollView.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {

                                scrollView.fullScroll(View.FOCUS_DOWN);
                            }
                        });
                    }
                }



            }
        });
    }
}
