/*
 * Builds a filtered SQL select over the ShapeAngle table from eight optional min/max text boxes
 * and passes it to Activity_EqualAngle_SearchResult. onCreateView binds the boxes and the search
 * button, and the click listener does all the work. On each click it quote-doubles every box into
 * its String field and rejects an all-blank form by flagging the boxes. Otherwise it appends one
 * comparison per filled box for Size_A, Weight_w, ModulusofSection_Zxx and RadiiofGyration_Rxx,
 * with an isFirst flag choosing between Where and And.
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

import com.oblatro.Design.Activity_EqualAngle_SearchResult;
import com.oblatro.R;

/**
 * The String fields are overwritten from their boxes at the start of every click, so nothing from
 * an earlier search is used.
 */
public class EqualAngleSearchFragment extends Fragment {

    /**
     * The boxes pair up as min and max for size, weight, modulus and radius, and each pair filters
     * one column in the query below.
     */
    EditText minSizeInput, minWeightInput, minModulusInput, minRadiusInput,
            maxSizeInput, maxWeightInput, maxModulusInput, maxRadiusInput;
    String minSize, minWeight, minModulus, minRadius,
            maxSize, maxWeight, maxModulus, maxRadius;
    Button searchButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment adds the returned view to it
        // itself.
        final View view = inflater.inflate(R.layout.fragment_equalangle_search, container, false);

        // Each id must exist in fragment_equalangle_search, or the field stays null and the first
        // click throws when it reads the text.
        minSizeInput = view.findViewById(R.id.equalanglesearch_et_min_size_ab);
        minWeightInput = view.findViewById(R.id.equalanglesearch_et_min_weight_w);
        minModulusInput = view.findViewById(R.id.equalanglesearch_et_min_moduliofsection_zyy);
        minRadiusInput = view.findViewById(R.id.equalanglesearch_et_min_radiusofgyration_ryy);
        maxSizeInput = view.findViewById(R.id.equalanglesearch_et_max_size_ab);
        maxWeightInput = view.findViewById(R.id.equalanglesearch_et_max_weight_w);
        maxModulusInput = view.findViewById(R.id.equalanglesearch_et_max_moduliofsection_zyy);
        maxRadiusInput = view.findViewById(R.id.equalanglesearch_et_max_radiusofgyration_ryy);

        searchButton = view.findViewById(R.id.equalanglesearch_btn_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // quotes are doubled so each value stays inside its SQL literal
                minSize = minSizeInput.getText().toString().replace("'", "''");
                minWeight = minWeightInput.getText().toString().replace("'", "''");
                minModulus = minModulusInput.getText().toString().replace("'", "''");
                minRadius = minRadiusInput.getText().toString().replace("'", "''");
                maxSize = maxSizeInput.getText().toString().replace("'", "''");
                maxWeight = maxWeightInput.getText().toString().replace("'", "''");
                maxModulus = maxModulusInput.getText().toString().replace("'", "''");
                maxRadius = maxRadiusInput.getText().toString().replace("'", "''");

                // A search needs only one of the eight boxes filled; only a completely empty form
                // stops here.
                if (minSize.isEmpty() && minWeight.isEmpty() &&
                        minModulus.isEmpty() && minRadius.isEmpty() &&
                        maxSize.isEmpty() && maxWeight.isEmpty() && maxModulus.isEmpty() &&
                        maxRadius.isEmpty()) {

                    // The text goes on the size box only, and the other seven get an error with
                    // empty text so they are flagged as well; no activity starts in this branch.
                    minSizeInput.setError("Enter etleast one value");
                    minWeightInput.setError("");
                    minModulusInput.setError("");
                    minRadiusInput.setError("");

                    maxSizeInput.setError("");
                    maxWeightInput.setError("");
                    maxModulusInput.setError("");
                    maxRadiusInput.setError("");
                } else {

                    // Setting each error to null clears the marks a previous blank submit left
                    // behind.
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

                    // The trailing space here, together with the spacing of each clause, keeps the
                    // keywords and comparisons apart in the joined string.
                    String query = "Select Name,ShapeAngleID from ShapeAngle ";

                    // This first block sets isFirst for everything after it. Example: with only
                    // minSize 50 and minModulus 10 filled, the result is "Select Name,ShapeAngleID
                    // from ShapeAngle  Where Size_A>='50' And ModulusofSection_Zxx>='10' ".
                    if (!minSize.isEmpty()) {
                        query += " Where Size_A>='" + minSize + "' ";
                        isFirst = false;
                    } else {
                        isFirst = true;
                    }
                    // Each later block writes Where only while no earlier box was filled and then
                    // clears isFirst, so the block order is also the clause order.
                    if (!maxSize.isEmpty()) {
                        if (isFirst) {
                            query += " Where Size_A<='" + maxSize + "' ";
                            isFirst = false;
                        } else {
                            query += "And Size_A<='" + maxSize + "' ";
                        }
                    }
                    if (!minWeight.isEmpty()) {
                        if (isFirst) {
                            query += " Where Weight_w>='" + minWeight + "' ";
                            isFirst = false;
                        } else {
                            query += "And Weight_w>='" + minWeight + "' ";
                        }
                    }
                    if (!maxWeight.isEmpty()) {
                        if (isFirst) {
                            query += " Where Weight_w<='" + maxWeight + "' ";
                            isFirst = false;
                        } else {
                            query += "And Weight_w<='" + maxWeight + "' ";
                        }
                    }
                    // The modulus and radius pairs filter the Zxx and Rxx columns of this table.
                    if (!minModulus.isEmpty()) {
                        if (isFirst) {
                            query += " Where ModulusofSection_Zxx>='" + minModulus + "' ";
                            isFirst = false;
                        } else {
                            query += "And ModulusofSection_Zxx>='" + minModulus + "' ";
                        }
                    }
                    if (!maxModulus.isEmpty()) {
                        if (isFirst) {
                            query += " Where ModulusofSection_Zxx<='" + maxModulus + "' ";
                            isFirst = false;
                        } else {
                            query += "And ModulusofSection_Zxx<='" + maxModulus + "' ";
                        }
                    }

                    if (!minRadius.isEmpty()) {
                        if (isFirst) {
                            query += " Where RadiiofGyration_Rxx>='" + minRadius + "' ";
                            isFirst = false;
                        } else {
                            query += "And RadiiofGyration_Rxx>='" + minRadius + "' ";
                        }
                    }
                    // Example: with only maxRadius 2 filled, every earlier block is skipped and
                    // this appends " Where RadiiofGyration_Rxx<='2' "; isFirst is left as it is
                    // because nothing follows.
                    if (!maxRadius.isEmpty()) {
                        if (isFirst) {
                            query += " Where RadiiofGyration_Rxx<='" + maxRadius + "' ";
                        } else {
                            query += "And RadiiofGyration_Rxx<='" + maxRadius + "' ";
                        }
                    }

                    // The finished SQL string goes to the result activity as an extra under the
                    // key strQuery.
                    Intent in = new Intent(getActivity(), Activity_EqualAngle_SearchResult.class);
                    in.putExtra("strQuery", query);
                    startActivity(in);
                }
            }
        });

        return view;
    }
}
