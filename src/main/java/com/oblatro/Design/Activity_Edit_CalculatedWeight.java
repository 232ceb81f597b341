/*
 * Lets the user change the length, quantity and price of a shape already saved in a project and
 * write the new totals back. The shape is loaded by the strProjectShapeID extra, and its stored
 * values fill the fields and totals. Calculate checks the fields, recomputes weight and price and
 * reveals the Update button; after that, any edit in the three fields hides the button until the
 * next Calculate. Update builds a ProjectShape from the fields and the shown totals, passes it to
 * ProjectShapeDbHelper.updateProjectShape and closes the screen.
 */
package com.oblatro.Design;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.oblatro.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import model.ProjectShape;

import app.data.ProjectShapeDbHelper;
import app.data.ProjectShapeLookup;

public class Activity_Edit_CalculatedWeight extends AppCompatActivity
{
	/**
	 * The shape as loaded from storage; its id picks the row that Update overwrites, and its unit
	 * weight feeds every Calculate.
	 */
	ProjectShape project;
	ProjectShapeLookup shapeLookup;
	String selectedProjectId;
	String projectShapeId,projectId;
	/**
	 * Results of the last Calculate; priceValue is what Update stores as the price per piece.
	 */
	Double lengthValue,quantityValue,priceValue,totalWeight,totalPrice;
	/**
	 * unitWeight holds project.getWeightPerKg() as text and is parsed again on each Calculate.
	 */
	String lengthText,quantityText,priceText,unitWeight;
	TextView totalWeightView,totalPriceView;
	EditText lengthField,quantityField,priceField;
	Button calculateButton,updateButton;



	/**
	 * Hides Update whenever length, quantity or price changes, so a save can't pair totals with
	 * field values they weren't computed from.
	 */
	void addTextWatchers()
	{
		lengthField.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {    }
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(updateButton.getVisibility() == View.VISIBLE)
				{
					updateButton.setVisibility(View.GONE);
				}
			}
			@Override public void afterTextChanged(Editable s) {    }
		});

		quantityField.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {    }
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(updateButton.getVisibility() == View.VISIBLE)
				{
					updateButton.setVisibility(View.GONE);
				}
			}
			@Override public void afterTextChanged(Editable s) {    }
		});

		priceField.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {    }
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(updateButton.getVisibility() == View.VISIBLE)
				{
					updateButton.setVisibility(View.GONE);
				}
			}
			@Override public void afterTextChanged(Editable s) {    }
		});

		// Enter on key-down in the price field moves focus to the Calculate button instead of
		// reaching the field; other keys and events return false and pass through.
		priceField.setOnKeyListener(new View.OnKeyListener()
		{
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_DOWN){
					switch (keyCode){
						case KeyEvent.KEYCODE_ENTER:
							calculateButton.requestFocus();
							return true;
					}
				}
				return false;
			}
		});
	}

	/**
	 * Closes the soft keyboard for the focused view. With no focused view, getCurrentFocus returns
	 * null and the exception is caught, so the call does nothing.
	 */
	public void hideKeyboard() {
		try
		{
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
		}
		catch(Exception ex)
		{
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_calculatedweight);

		totalWeightView = findViewById(R.id.editcalculatedweight_tv_totalweight);
		totalPriceView  = findViewById(R.id.editcalculatedweight_tv_totalprice);
		calculateButton = findViewById(R.id.editcalculatedweight_btn_calculate);
		updateButton     = findViewById(R.id.editcalculatedweight_btn_addtoproject);
		lengthField     = findViewById(R.id.editcalculatedweight_et_length);
		quantityField   = findViewById(R.id.editcalculatedweight_et_quantity);
		priceField      = findViewById(R.id.editcalculatedweight_et_price);

		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// projectShapeId selects the saved shape to load here and to overwrite on Update.
		projectShapeId = extras.getString("strProjectShapeID");
		projectId = extras.getString("strProjectID");

		getSupportActionBar().setTitle("Edit Weight");
		updateButton.setText("Update");

		shapeLookup = new ProjectShapeLookup(getBaseContext());
		project = shapeLookup.loadProjectShape(projectShapeId);

		// Appending "" turns each number into its text form; a length of 6.0, for example, shows
		// as "6.0".
		lengthField.setText(project.getLength() + "");
		quantityField.setText(project.getQuantity() + "");
		priceField.setText(project.getPricePerPcs() + "");
		totalPriceView.setText(project.getPrice() + "");
		totalWeightView.setText(project.getWeight() + "");
		unitWeight = String.valueOf(project.getWeightPerKg());


		calculateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard();
				// A lone decimal point, which the number fields accept, is no number and reads as empty.
				lengthText = lengthField.getText().toString().replaceAll("^\\.$", "");
				quantityText = quantityField.getText().toString().replaceAll("^\\.$", "");
				priceText = priceField.getText().toString().replaceAll("^\\.$", "");

				//region validations
				if(lengthText.isEmpty())
				{
					lengthField.requestFocus();
					lengthField.setError("Please, Enter Length");
				}
				else
				{
					// Clearing matters because an error from an earlier failed Calculate would
					// otherwise stay on the field.
					lengthField.setError(null);
				}

				if(quantityText.isEmpty())
				{
					// Focus goes to the first empty field, so when both are empty the length field
					// keeps it.
					if(!lengthText.isEmpty())
					{
						quantityField.requestFocus();
					}
					quantityField.setError("Please, Enter Quantity");
				}
				else
				{
					quantityField.setError(null);
				}
				//endregion

				if(!lengthText.isEmpty() && !quantityText.isEmpty())
				{
					lengthValue = Double.parseDouble(lengthText);
					quantityValue = Double.parseDouble(quantityText);

					// Weight is length times quantity times unit weight: length 6, quantity 10 and
					// unit weight 7.5 give 450.0, shown as "450.00".
					totalWeight = lengthValue * quantityValue * Double.parseDouble(unitWeight);
					// Rounded half-up to two places for display, so 12.345 shows as 12.35; Update
					// later saves this displayed text, not the raw double.
					totalWeightView.setText(BigDecimal.valueOf(totalWeight).setScale(2, RoundingMode.HALF_UP).toString());

					if(!priceText.isEmpty())
					{
						priceValue= Double.parseDouble(priceText);
						// Price uses the unrounded total weight: a price of 2 with weight 450
						// gives 900.00.
						totalPrice = priceValue*totalWeight;
						totalPriceView.setText(BigDecimal.valueOf(totalPrice).setScale(2, RoundingMode.HALF_UP).toString());
					}
					else
					{
						// With no price the total price text is blanked, and Update reads a blank
						// total back as 0.0.
						totalPrice= 0.00;
						priceValue = 0.00;
						totalPriceView.setText("");
					}

					// Update appears only after a full calculation; a missing length or quantity
					// leaves its visibility as it was.
					updateButton.setVisibility(View.VISIBLE);
				}
			}
		});

		updateButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(selectedProjectId=="-1")
				{
					Toast.makeText(getBaseContext(),"Select Project",Toast.LENGTH_SHORT).show();
				}
				else
				{
					ProjectShapeDbHelper projectShapeDbHelper = new ProjectShapeDbHelper(getBaseContext());
					ProjectShape projectShape = new ProjectShape();
					// Length and quantity are parsed again from the fields; because any edit hides
					// Update, they match the last Calculate when Update is pressed.
					projectShape.setLength(Double.parseDouble(lengthField.getText().toString()));
					projectShape.setQuantity(Double.parseDouble(quantityField.getText().toString()));
					// The total price is left blank when no price was entered
					projectShape.setPrice(totalPriceView.getText().toString().isEmpty() ? 0.0 : Double.parseDouble(totalPriceView.getText().toString()));
					// The shown total weight is always filled, either from the loaded shape or
					// from Calculate.
					projectShape.setWeight(Double.parseDouble(totalWeightView.getText().toString()));
					// The price per kg of the last Calculate, 0 when none was entered.
					projectShape.setPricePerPcs(priceValue);
					// The row is matched by the loaded shape's id. Only length, quantity, the price
					// per kg and the two totals are set on this object.
					projectShape.setProjectShapeId(project.getProjectShapeId());
					projectShapeDbHelper.updateProjectShape(projectShape);
					Toast.makeText(getBaseContext(),"Record updated successfully",Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		});

		// Registered after the fields were filled from the loaded shape, so those setText calls
		// don't hide Update.
		addTextWatchers();
	}
}
