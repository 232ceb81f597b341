/*
 * Reads eight min/max text fields when Search is tapped and refuses the tap if all are empty.
 * Otherwise it builds a SELECT over ShapeUnequalAngle with one bound comparison per filled field,
 * then starts Activity_UnequalAngle_SearchResult with the SQL and its arguments. The views are
 * found once in onCreateView, and the click listener reads them at tap time, so each search uses
 * the text present at that moment. Conditions are joined with And in a fixed order: size, weight,
 * modulus, radius, each min before max.
 */
package app.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.oblatro.Design.Activity_UnequalAngle_SearchResult;
import com.oblatro.R;

import java.util.ArrayList;

/**
 * The unequal angle Search tab: min/max fields build the query that Activity_UnequalAngle_SearchResult lists.
 */
public class SearchFragment extends Fragment {

    /**
     * Bound in onCreateView before the listener exists, so they are always set by the time a click
     * reads them.
     */
    EditText minSizeInput, minWeightInput, minModulusInput, minRadiusInput,
            maxSizeInput, maxWeightInput, maxModulusInput, maxRadiusInput;
    /**
     * Snapshot of the field texts taken on each click; an empty string means no bound on that
     * column.
     */
    String minSize, minWeight, minModulus, minRadius,
            maxSize, maxWeight, maxModulus, maxRadius;
    Button searchButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment adds the returned view itself; passing
        // container still supplies its layout params.
        final View view = inflater.inflate(R.layout.fragment_unequalangle_search, container, false);

        minSizeInput = view.findViewById(R.id.unequalanglesearch_et_min_size_a);
        minWeightInput = view.findViewById(R.id.unequalanglesearch_et_min_weight_w);
        minModulusInput = view.findViewById(R.id.unequalanglesearch_et_min_modulusofsection_zxx);
        minRadiusInput = view.findViewById(R.id.unequalanglesearch_et_min_radiusofgyration_rxx);
        maxSizeInput = view.findViewById(R.id.unequalanglesearch_et_max_size_a);
        maxWeightInput = view.findViewById(R.id.unequalanglesearch_et_max_weight_w);
        maxModulusInput = view.findViewById(R.id.unequalanglesearch_et_max_modulusofsection_zxx);
        maxRadiusInput = view.findViewById(R.id.unequalanglesearch_et_max_radiusofgyration_rxx);

        searchButton = view.findViewById(R.id.unequalanglesearch_btn_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                minSize = minSizeInput.getText().toString();
                minWeight = minWeightInput.getText().toString();
                minModulus = minModulusInput.getText().toString();
                minRadius = minRadiusInput.getText().toString();
                maxSize = maxSizeInput.getText().toString();
                maxWeight = maxWeightInput.getText().toString();
                maxModulus = maxModulusInput.getText().toString();
                maxRadius = maxRadiusInput.getText().toString();

                // Nothing is sent only when all eight are empty; any single filled field is enough
                // to search.
                if (minSize.isEmpty() && minWeight.isEmpty() &&
                        minModulus.isEmpty() && minRadius.isEmpty() &&
                        maxSize.isEmpty() && maxWeight.isEmpty() && maxModulus.isEmpty() &&
                        maxRadius.isEmpty()) {

                    // The first field carries the message and the other seven get an empty error,
                    // so all eight are marked together.
                    minSizeInput.setError("Enter etleast one value");
                    minWeightInput.setError("");
                    minModulusInput.setError("");
                    minRadiusInput.setError("");

                    maxSizeInput.setError("");
                    maxWeightInput.setError("");
                    maxModulusInput.setError("");
                    maxRadiusInput.setError("");
                } else {

                    // Clears marks left by an earlier empty tap before searching.
                    minSizeInput.setError(null);
                    minWeightInput.setError(null);
                    minModulusInput.setError(null);
                    minRadiusInput.setError(null);

                    maxSizeInput.setError(null);
                    maxWeightInput.setError(null);
                    maxModulusInput.setError(null);
                    maxRadiusInput.setError(null);

                    // true while the query has no Where clause yet
                    boolean isFirst;
                    // the typed values, bound in order to the query's ? marks
                    ArrayList<String> args = new ArrayList<>();

                    // Each filled field appends one condition and one argument. For example, min
                    // size 50 and max weight 10 give "...ShapeUnequalAngle  Where Size_A>=? And
                    // Weight_w<=? " with args ["50","10"]. Typed text is bound unparsed, so a
                    // non-numeric entry goes into args unchanged.
                    String query = "Select Name,ShapeUnequalAngleID from ShapeUnequalAngle ";

                    // Needs no isFirst test because nothing comes before it; it seeds isFirst for
                    // every later block.
                    if (!minSize.isEmpty()) {
                        query += " Where Size_A>=? ";
                        args.add(minSize);
                        isFirst = false;
                    } else {
                        isFirst = true;
                    }
                    // Each block writes Where for the first condition and And afterwards. It adds
                    // its argument in the same block, so the nth ? always binds to args[n].
                    if (!maxSize.isEmpty()) {
                        if (isFirst) {
                            query += " Where Size_A<=? ";
                            isFirst = false;
                        } else {
                            query += "And Size_A<=? ";
                        }
                        args.add(maxSize);
                    }
                    if (!minWeight.isEmpty()) {
                        if (isFirst) {
                            query += " Where Weight_w>=? ";
                            isFirst = false;
                        } else {
                            query += "And Weight_w>=? ";
                        }
                        args.add(minWeight);
                    }
                    if (!maxWeight.isEmpty()) {
                        if (isFirst) {
                            query += " Where Weight_w<=? ";
                            isFirst = false;
                        } else {
                            query += "And Weight_w<=? ";
                        }
                        args.add(maxWeight);
                    }
                    if (!minModulus.isEmpty()) {
                        if (isFirst) {
                            query += " Where ModulusofSection_Zxx>=? ";
                            isFirst = false;
                        } else {
                            query += "And ModulusofSection_Zxx>=? ";
                        }
                        args.add(minModulus);
                    }
                    if (!maxModulus.isEmpty()) {
                        if (isFirst) {
                            query += " Where ModulusofSection_Zxx<=? ";
                            isFirst = false;
                        } else {
                            query += "And ModulusofSection_Zxx<=? ";
                        }
                        args.add(maxModulus);
                    }
                    if (!minRadius.isEmpty()) {
                        if (isFirst) {
                            query += " Where RadiiofGyration_Rxx>=? ";
                            isFirst = false;
                        } else {
                            query += "And RadiiofGyration_Rxx>=? ";
                        }
                        args.add(minRadius);
                    }
                    // isFirst is not updated here because no condition follows.
                    if (!maxRadius.isEmpty()) {
                        if (isFirst) {
                            query += " Where RadiiofGyration_Rxx<=? ";
                        } else {
                            query += "And RadiiofGyration_Rxx<=? ";
                        }
                        args.add(maxRadius);
                    }

                    // The extra keys "strQuery" and "strArgs" are the contract with the result
                    // screen; renaming one side breaks the search.
                    Intent in = new Intent(getActivity(), Activity_UnequalAngle_SearchResult.class);
                    in.putExtra("strQuery", query);
                    // The else branch guarantees at least one filled field, so this array always
                    // has at least one element and matches the ? count exactly.
                    in.putExtra("strArgs", args.toArray(new String[0]));
                    startActivity(in);
                }
            }
        });

        return view;
    }
}
