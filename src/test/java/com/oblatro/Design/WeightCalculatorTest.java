/*
 * Drives each weight-calculator screen under Robolectric as a user would: open builds a resumed
 * activity, fill types into EditTexts and clicks a button, and text and error read back a shown
 * result or a field's error. Expected numbers use the default metal, shown with density 7.85, and
 * each weight agrees with volume × 7.85 / 1000 × quantity, rounded to two places. Besides the
 * formulas, the tests fix the input rules: empty or lone-point fields, values of 1000 and more,
 * prices over 10000, walls too thick for their section, and what Clear resets.
 */
package com.oblatro.Design;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.oblatro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Fills in the eight weight calculators and checks their volume, weight, price, errors and Clear.
 */
@RunWith(RobolectricTestRunner.class)
public class WeightCalculatorTest {
	/**
	 * setup() takes the activity through create, start and resume, so its views exist and can be
	 * found before fill types into them.
	 */
	private static Activity open(Class<? extends Activity> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Types each (field id, text) pair, taps the button and returns the screen. */
	private static Activity fill(Activity activity, int button, Object... fields) {
		// Arguments must alternate Integer id and String text; a swapped pair throws
		// ClassCastException, and an odd count runs past the end of the array.
		for (int i = 0; i < fields.length; i += 2) {
			((EditText) activity.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
		}
		// The click comes after all typing, so the screen reads every field at once; with no field
		// pairs, as for Clear or an empty submit, fill only taps.
		activity.findViewById(button).performClick();
		return activity;
	}

	/**
	 * Trimmed, so padding around a shown number does not matter and a blank result compares equal
	 * to "".
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString().trim();
	}

	private static String error(Activity activity, int id) {
		CharSequence error = ((EditText) activity.findViewById(id)).getError();
		// Null means the field carries no error, which assertNull checks for a field that should
		// pass.
		return error == null ? null : error.toString();
	}

	@Test
	public void roundBarGivesVolumeWeightAndPrice() {
		// Volume 314.16 agrees with π × 10² × length 1; weight 2.47 with 314.16 × 7.85 / 1000 =
		// 2.466; price 123.31 with 2.4662 × 50, so the price follows from the unrounded weight.
		Activity a = fill(open(Activity_WeightCalculator_RoundBar.class), R.id.weightcalculatorroundbar_btn_calculate,
				R.id.weightcalculatorroundbar_et_diameter_d, "20", R.id.weightcalculatorroundbar_et_length_l, "1",
				R.id.weightcalculatorroundbar_et_quantity, "1", R.id.weightcalculatorroundbar_et_price, "50");
		assertEquals("314.16", text(a, R.id.weightcalculatorroundbar_tv_volume));
		assertEquals("2.47", text(a, R.id.weightcalculatorroundbar_tv_weight));
		assertEquals("123.31", text(a, R.id.weightcalculatorroundbar_tv_price));
		assertEquals(View.VISIBLE, a.findViewById(R.id.weightcalculatorroundbar_tv_priceunit).getVisibility());
	}

	@Test
	public void metalSpinnerStartsOnSteelAndPickedMetalSetsDensityUntilClear() {
		Activity a = open(Activity_WeightCalculator_RoundBar.class);
		Spinner metals = a.findViewById(R.id.weightcalculatorroundbar_spn_metal);
		// Steel with density 7.85 is the spinner's starting row, which the later assertion places
		// at position 19.
		assertEquals("Steel", ((TextView) metals.getSelectedView().findViewById(R.id.layoutmetal_tv_name)).getText().toString());
		assertEquals("7.85", ((TextView) metals.getSelectedView().findViewById(R.id.layoutmetal_tv_density)).getText().toString());

		metals.setSelection(0);
		// The selection callback is posted to the main looper, so it must run before the click or
		// the old density would still be used.
		shadowOf(Looper.getMainLooper()).idle();
		fill(a, R.id.weightcalculatorroundbar_btn_calculate, R.id.weightcalculatorroundbar_et_diameter_d, "20",
				R.id.weightcalculatorroundbar_et_length_l, "1", R.id.weightcalculatorroundbar_et_quantity, "1");
		// 0.85 agrees with 314.16 × about 2.7 / 1000, so row 0 sets a lower density than steel.
		assertEquals("0.85", text(a, R.id.weightcalculatorroundbar_tv_weight));

		fill(a, R.id.weightcalculatorroundbar_btn_clear);
		shadowOf(Looper.getMainLooper()).idle();
		// After Clear the spinner returns to position 19 and the next calculation gives the steel
		// weight 2.47 again.
		assertEquals(19, metals.getSelectedItemPosition());
		assertEquals("", text(a, R.id.weightcalculatorroundbar_et_diameter_d));
		assertEquals("", text(a, R.id.weightcalculatorroundbar_tv_weight));
		assertEquals(View.GONE, a.findViewById(R.id.weightcalculatorroundbar_ll_result).getVisibility());
		fill(a, R.id.weightcalculatorroundbar_btn_calculate, R.id.weightcalculatorroundbar_et_diameter_d, "20",
				R.id.weightcalculatorroundbar_et_length_l, "1", R.id.weightcalculatorroundbar_et_quantity, "1");
		assertEquals("2.47", text(a, R.id.weightcalculatorroundbar_tv_weight));

		// No OnItemSelectedListener is attached, and the null attribute set is accepted; both
		// selection calls, with and without animation, must still move to row 0.
		NewSpinnerClass unheard = new NewSpinnerClass(a, null);
		unheard.setAdapter(metals.getAdapter());
		unheard.setSelection(0);
		unheard.setSelection(0, true);
		assertEquals(0, unheard.getSelectedItemPosition());
	}

	@Test
	public void squareBarGivesVolumeAndWeight() {
		// Quantity counts in weight but not in volume: 10² = 100, and 100 × 7.85 / 1000 × 2 =
		// 1.57.
		Activity a = fill(open(Activity_WeightCalculator_SquareBar.class), R.id.weightcalculatorsquarebar_btn_calculate,
				R.id.weightcalculatorsquarebar_et_side_a, "10", R.id.weightcalculatorsquarebar_et_length_l, "1",
				R.id.weightcalculatorsquarebar_et_quantity, "2");
		assertEquals("100.00", text(a, R.id.weightcalculatorsquarebar_tv_volume));
		assertEquals("1.57", text(a, R.id.weightcalculatorsquarebar_tv_weight));
	}

	@Test
	public void rectangleBarGivesVolumeAndWeight() {
		// Length does count in volume: 20 × 10 × 2 = 400, and 400 × 7.85 / 1000 = 3.14.
		Activity a = fill(open(Activity_WeightCalculator_RectangleBar.class), R.id.weightcalculatorrectanglebar_btn_calculate,
				R.id.weightcalculatorrectanglebar_et_side_a, "20", R.id.weightcalculatorrectanglebar_et_side_b, "10",
				R.id.weightcalculatorrectanglebar_et_length_l, "2", R.id.weightcalculatorrectanglebar_et_quantity, "1");
		assertEquals("400.00", text(a, R.id.weightcalculatorrectanglebar_tv_volume));
		assertEquals("3.14", text(a, R.id.weightcalculatorrectanglebar_tv_weight));
	}

	@Test
	public void hexagonBarGivesVolumeAndWeight() {
		// Width across flats 10 gives √3 / 2 × 10² = 86.60; 86.60 × 7.85 / 1000 × 4 = 2.72.
		Activity a = fill(open(Activity_WeightCalculator_HexagonBar.class), R.id.weightcalculatorhexagonalbar_btn_calculate,
				R.id.weightcalculatorhexagonalbar_et_width_s, "10", R.id.weightcalculatorhexagonalbar_et_length_l, "1",
				R.id.weightcalculatorhexagonalbar_et_quantity, "4");
		assertEquals("86.60", text(a, R.id.weightcalculatorhexagonalbar_tv_volume));
		assertEquals("2.72", text(a, R.id.weightcalculatorhexagonalbar_tv_weight));
	}

	@Test
	public void teeBarGivesVolumeAndWeight() {
		// The section agrees with a flange 50 × 5 plus a stem (50 − 5) × 5, so 250 + 225 = 475,
		// and 475 × 7.85 / 1000 = 3.73.
		Activity a = fill(open(Activity_WeightCalculator_TeeBar.class), R.id.weightcalculatorteebar_btn_calculate,
				R.id.weightcalculatorteebar_et_side_a, "50", R.id.weightcalculatorteebar_et_side_b, "50",
				R.id.weightcalculatorteebar_et_thickness_t, "5", R.id.weightcalculatorteebar_et_length_l, "1",
				R.id.weightcalculatorteebar_et_quantity, "1");
		assertEquals("475.00", text(a, R.id.weightcalculatorteebar_tv_volume));
		assertEquals("3.73", text(a, R.id.weightcalculatorteebar_tv_weight));
	}

	@Test
	public void roundPipeWeighsTheRingAndRefusesAWallThickerThanTheRadius() {
		// Ring area π × (60.3 − 3.6) × 3.6 = 641.26, and 641.26 × 7.85 / 1000 = 5.03.
		Activity a = fill(open(Activity_WeightCalculator_RoundPipe.class), R.id.weightcalculatorroundpipe_btn_calculate,
				R.id.weightcalculatorroundpipe_et_diameter_d, "60.3", R.id.weightcalculatorroundpipe_et_thickness_t, "3.6",
				R.id.weightcalculatorroundpipe_et_length_l, "1", R.id.weightcalculatorroundpipe_et_quantity, "1");
		assertEquals("641.26", text(a, R.id.weightcalculatorroundpipe_tv_volume));
		assertEquals("5.03", text(a, R.id.weightcalculatorroundpipe_tv_weight));

		// A wall of 6 is more than the radius 5, so the thickness field is flagged and the result
		// block stays hidden.
		a = fill(open(Activity_WeightCalculator_RoundPipe.class), R.id.weightcalculatorroundpipe_btn_calculate,
				R.id.weightcalculatorroundpipe_et_diameter_d, "10", R.id.weightcalculatorroundpipe_et_thickness_t, "6",
				R.id.weightcalculatorroundpipe_et_length_l, "1", R.id.weightcalculatorroundpipe_et_quantity, "1");
		assertEquals("Value is too Large", error(a, R.id.weightcalculatorroundpipe_et_thickness_t));
		assertEquals(View.GONE, a.findViewById(R.id.weightcalculatorroundpipe_ll_result).getVisibility());
	}

	@Test
	public void squareHollowBarTakesASquareTubeAndChecksSidesAndWall() {
		int[] ids = {R.id.weightcalculatorsquarepipe_et_side_a, R.id.weightcalculatorsquarepipe_et_side_b,
				R.id.weightcalculatorsquarepipe_et_thickness_t, R.id.weightcalculatorsquarepipe_et_length_l};
		// Cases in order: a valid square tube, a valid tube with length 2, a wall too thick for
		// side 40, and side B larger than side A.
		String[][] cases = {{"40", "40", "3", "1"}, {"50", "40", "5", "2"}, {"40", "40", "25", "1"}, {"40", "50", "3", "1"}};
		Activity[] screens = new Activity[cases.length];
		for (int i = 0; i < cases.length; i++) {
			// Each case gets a new screen, so errors and results from one case cannot carry over
			// to the next.
			screens[i] = fill(open(Activity_WeightCalculator_SquareHollowBar.class), R.id.weightcalculatorsquarepipe_btn_calculate,
					ids[0], cases[i][0], ids[1], cases[i][1], ids[2], cases[i][2], ids[3], cases[i][3],
					R.id.weightcalculatorsquarepipe_et_quantity, "1");
		}
		// 2 × 3 × (40 + 40) − 4 × 3² = 480 − 36 = 444, and 444 × 7.85 / 1000 = 3.49.
		assertEquals("444.00", text(screens[0], R.id.weightcalculatorsquarepipe_tv_volume));
		assertEquals("3.49", text(screens[0], R.id.weightcalculatorsquarepipe_tv_weight));
		// 2 × 5 × 90 − 4 × 5² = 800, times length 2 is 1600, and 1600 × 7.85 / 1000 = 12.56.
		assertEquals("12.56", text(screens[1], R.id.weightcalculatorsquarepipe_tv_weight));
		assertEquals("Value is too Large", error(screens[2], ids[2]));
		// Only side B is blamed here; the wall of 3 passes, so each field gets its own check and
		// message.
		assertEquals("Value is Larger than Side A", error(screens[3], ids[1]));
		assertNull(error(screens[3], ids[2]));
		assertEquals(View.GONE, screens[2].findViewById(R.id.weightcalculatorsquarepipe_ll_result).getVisibility());
		assertEquals(View.GONE, screens[3].findViewById(R.id.weightcalculatorsquarepipe_ll_result).getVisibility());
	}

	@Test
	public void sheetGivesWeightAndNamesItsEmptyFields() {
		Activity a = fill(open(Activity_WeightCalculator_Sheet.class), R.id.weightcalculatorsheet_btn_calculate,
				R.id.weightcalculatorsheet_et_width_w, "100", R.id.weightcalculatorsheet_et_thickness_t, "2",
				R.id.weightcalculatorsheet_et_length_l, "1", R.id.weightcalculatorsheet_et_quantity, "1");
		// 100 × 2 × 1 = 200, and 200 × 7.85 / 1000 = 1.57.
		assertEquals("200.00", text(a, R.id.weightcalculatorsheet_tv_volume));
		assertEquals("1.57", text(a, R.id.weightcalculatorsheet_tv_weight));

		// With nothing typed, every required field gets its own message in one click, not just the
		// first empty one.
		a = fill(open(Activity_WeightCalculator_Sheet.class), R.id.weightcalculatorsheet_btn_calculate);
		assertEquals("Enter Width", error(a, R.id.weightcalculatorsheet_et_width_w));
		assertEquals("Enter Thickness", error(a, R.id.weightcalculatorsheet_et_thickness_t));
		assertEquals("Enter Length", error(a, R.id.weightcalculatorsheet_et_length_l));
		assertEquals("Enter Quantity", error(a, R.id.weightcalculatorsheet_et_quantity));
		assertEquals(View.GONE, a.findViewById(R.id.weightcalculatorsheet_ll_result).getVisibility());
	}

	@Test
	public void valuesOfAThousandAndPricesOverTenThousandAreRefused() {
		// 1000 is already refused in each of the five fields, so accepted values must stay below
		// it.
		Activity a = fill(open(Activity_WeightCalculator_TeeBar.class), R.id.weightcalculatorteebar_btn_calculate,
				R.id.weightcalculatorteebar_et_side_a, "1000", R.id.weightcalculatorteebar_et_side_b, "1000",
				R.id.weightcalculatorteebar_et_thickness_t, "1000", R.id.weightcalculatorteebar_et_length_l, "1000",
				R.id.weightcalculatorteebar_et_quantity, "1000");
		for (int id : new int[] {R.id.weightcalculatorteebar_et_side_a, R.id.weightcalculatorteebar_et_side_b,
				R.id.weightcalculatorteebar_et_thickness_t, R.id.weightcalculatorteebar_et_length_l, R.id.weightcalculatorteebar_et_quantity}) {
			assertEquals("Value is too Large", error(a, id));
		}
		assertEquals(View.GONE, a.findViewById(R.id.weightcalculatorteebar_ll_result).getVisibility());

		// A refused price of 10001 does not block the weight: 3.73 is still shown while the price
		// and its unit are cleared.
		a = fill(open(Activity_WeightCalculator_TeeBar.class), R.id.weightcalculatorteebar_btn_calculate,
				R.id.weightcalculatorteebar_et_side_a, "50", R.id.weightcalculatorteebar_et_side_b, "50",
				R.id.weightcalculatorteebar_et_thickness_t, "5", R.id.weightcalculatorteebar_et_length_l, "1",
				R.id.weightcalculatorteebar_et_quantity, "1", R.id.weightcalculatorteebar_et_price, "10001");
		assertEquals("3.73", text(a, R.id.weightcalculatorteebar_tv_weight));
		assertEquals("Value is too high", error(a, R.id.weightcalculatorteebar_et_price));
		assertEquals("", text(a, R.id.weightcalculatorteebar_tv_price));
		assertEquals(View.GONE, a.findViewById(R.id.weightcalculatorteebar_tv_priceunit).getVisibility());
	}

	/** Each calculator with its id prefix and valid dimensions; length and quantity come on top. */
	private static final Object[][] CALCULATORS = {
			{Activity_WeightCalculator_RoundBar.class, "weightcalculatorroundbar", "diameter_d", "20"},
			{Activity_WeightCalculator_SquareBar.class, "weightcalculatorsquarebar", "side_a", "10"},
			{Activity_WeightCalculator_RectangleBar.class, "weightcalculatorrectanglebar", "side_a", "20", "side_b", "10"},
			{Activity_WeightCalculator_HexagonBar.class, "weightcalculatorhexagonalbar", "width_s", "10"},
			{Activity_WeightCalculator_TeeBar.class, "weightcalculatorteebar", "side_a", "50", "side_b", "50", "thickness_t", "5"},
			{Activity_WeightCalculator_RoundPipe.class, "weightcalculatorroundpipe", "diameter_d", "60.3", "thickness_t", "3.6"},
			{Activity_WeightCalculator_SquareHollowBar.class, "weightcalculatorsquarepipe", "side_a", "40", "side_b", "40", "thickness_t", "3"},
			{Activity_WeightCalculator_Sheet.class, "weightcalculatorsheet", "width_w", "100", "thickness_t", "2"}};

	/**
	 * The cast from the Object table is unchecked; each row's first entry must be an Activity
	 * class.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void aLonePointCountsAsEmptyAndANewWeightDropsTheOldTotalPrice() {
		for (Object[] calculator : CALCULATORS) {
			Activity a = open((Class<? extends Activity>) calculator[0]);
			String prefix = calculator[1] + "_";
			// Entries after the class and prefix come in (field suffix, text) pairs; the suffix is
			// joined to prefix + "et_" to form the id name.
			for (int i = 2; i < calculator.length; i += 2) {
				((EditText) a.findViewById(id(a, prefix + "et_" + calculator[i]))).setText((String) calculator[i + 1]);
			}
			int calculate = id(a, prefix + "btn_calculate"), length = id(a, prefix + "et_length_l");
			int quantity = id(a, prefix + "et_quantity"), price = id(a, prefix + "et_price");
			// A lone "." in length is treated like an empty field and gets "Enter Length".
			fill(a, calculate, length, ".", quantity, "1", price, "50");
			assertEquals("Enter Length", error(a, length));

			// The earlier price 50 is still in its field, so this valid calculation shows the
			// price unit.
			fill(a, calculate, length, "1");
			assertEquals(View.VISIBLE, a.findViewById(id(a, prefix + "tv_priceunit")).getVisibility());
			// With a new quantity and a price of only ".", the earlier total price must not stay
			// on screen.
			fill(a, calculate, quantity, "2", price, ".");
			assertEquals("", text(a, id(a, prefix + "tv_price")));
			assertEquals(View.GONE, a.findViewById(id(a, prefix + "tv_priceunit")).getVisibility());
		}
	}

	/**
	 * getIdentifier returns 0 when no id has that name, so a wrong suffix in CALCULATORS makes the
	 * field lookup fail.
	 */
	private static int id(Activity activity, String name) {
		return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
	}
}
