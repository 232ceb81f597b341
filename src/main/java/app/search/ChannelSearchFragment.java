/*
 * Builds a filtered SQL select over the ShapeChannel table from ten optional min/max text boxes
 * and passes it to Activity_Channel_SearchResult. onCreateView inflates the layout, binds every
 * box and the search button, and installs a click listener that does all the work. On each click
 * the listener reads and quote-doubles every box into its String field and refuses to search when
 * all ten are blank. Otherwise it appends one comparison per filled box in a fixed order, with an
 * isFirst flag choosing between Where and And.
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

import com.oblatro.Design.Activity_Channel_SearchResult;
import com.oblatro.R;

/**
 * The String fields are rewritten from their boxes on every click before any of them is read, so a
 * search never sees values left from an earlier press.
 */
public class ChannelSearchFragment extends Fragment {

    /**
     * The boxes come in min/max pairs for depth, flange width, weight, section modulus and radius
     * of gyration, and each pair filters one table column below.
     */
    EditText minDepthInput, minWidthInput, minWeightInput, minModulusInput, minRadiusInput,
            maxDepthInput, maxWidthInput, maxWeightInput, maxModulusInput, maxRadiusInput;
    String minDepth, minWidth, minWeight, minModulus, minRadius,
            maxDepth, maxWidth, maxWeight, maxModulus, maxRadius;
    Button searchButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment attaches the returned view itself;
        // passing the container still gives the root its layout params.
        final View view = inflater.inflate(R.layout.fragment_channel_search, container, false);

        // Every lookup runs on the freshly inflated view, so each id must exist in
        // fragment_channel_search, or the field stays null and the click listener throws when it
        // reads it.
        minDepthInput = view.findViewById(R.id.channelsearch_et_min_depthpfsection_h);
        minWidthInput = view.findViewById(R.id.channelsearch_et_min_widthofflange_b);
        minWeightInput = view.findViewById(R.id.channelsearch_et_min_weight_w);
        minModulusInput = view.findViewById(R.id.channelsearch_et_min_moduliofsection_zyy);
        minRadiusInput = view.findViewById(R.id.channelsearch_et_min_radiusofgyration_ryy);
        maxDepthInput = view.findViewById(R.id.channelsearch_et_max_depthpfsection_h);
        maxWidthInput = view.findViewById(R.id.channelsearch_et_max_widthofflange_b);
        maxWeightInput = view.findViewById(R.id.channelsearch_et_max_weight_w);
        maxModulusInput = view.findViewById(R.id.channelsearch_et_max_moduliofsection_zyy);
        maxRadiusInput = view.findViewById(R.id.channelsearch_et_max_radiusofgyration_ryy);

        searchButton = view.findViewById(R.id.channelsearch_btn_search);
        // The listener reads the boxes at click time, not when it is created, so whatever the user
        // has typed by then is used.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // quotes are doubled so each value stays inside its SQL literal
                minDepth = minDepthInput.getText().toString().replace("'", "''");
                minWidth = minWidthInput.getText().toString().replace("'", "''");
                minWeight = minWeightInput.getText().toString().replace("'", "''");
                minModulus = minModulusInput.getText().toString().replace("'", "''");
                minRadius = minRadiusInput.getText().toString().replace("'", "''");
                maxDepth = maxDepthInput.getText().toString().replace("'", "''");
                maxWidth = maxWidthInput.getText().toString().replace("'", "''");
                maxWeight = maxWeightInput.getText().toString().replace("'", "''");
                maxModulus = maxModulusInput.getText().toString().replace("'", "''");
                maxRadius = maxRadiusInput.getText().toString().replace("'", "''");

                // Only a completely blank form is rejected; any one of the ten boxes being filled
                // is enough to build a query.
                if (minDepth.isEmpty() && minWidth.isEmpty() && minWeight.isEmpty() &&
                        minModulus.isEmpty() && minRadius.isEmpty() &&
                        maxDepth.isEmpty() && maxWidth.isEmpty() && maxWeight.isEmpty() &&
                        maxModulus.isEmpty() && maxRadius.isEmpty()) {

                    // The message goes on the first box only, and the other nine get an error with
                    // empty text so they are flagged without repeating it; nothing is launched in
                    // this branch.
                    minDepthInput.setError("Enter etleast one value");
                    minWidthInput.setError("");
                    minWeightInput.setError("");
                    minModulusInput.setError("");
                    minRadiusInput.setError("");

                    maxDepthInput.setError("");
                    maxWidthInput.setError("");
                    maxWeightInput.setError("");
                    maxModulusInput.setError("");
                    maxRadiusInput.setError("");
                } else {

                    // Passing null hides each error, which clears marks left by an earlier blank
                    // submit.
                    minDepthInput.setError(null);
                    minWidthInput.setError(null);
                    minWeightInput.setError(null);
                    minModulusInput.setError(null);
                    minRadiusInput.setError(null);

                    maxDepthInput.setError(null);
                    maxWidthInput.setError(null);
                    maxWeightInput.setError(null);
                    maxModulusInput.setError(null);
                    maxRadiusInput.setError(null);

                    // true while the query has no Where clause yet
                    boolean isFirst;

                    // The base ends in a space, and each clause either starts with one or follows
                    // a clause that ended with one, so the pieces never run together.
                    String query = "Select Name,ShapeColumnID from ShapeChannel ";

                    // No flag test is needed here because nothing has been appended yet; this
                    // block only sets isFirst for the rest. Example: with only minDepth 100 and
                    // maxWeight 20 filled, the result is "Select Name,ShapeColumnID from
                    // ShapeChannel  Where DepthofSection_h>='100' And Weight_w<='20' ".
                    if (!minDepth.isEmpty()) {
                        query += " Where DepthofSection_h>='" + minDepth + "' ";
                        isFirst = false;
                    } else {
                        isFirst = true;
                    }
                    // From here on each block picks Where or And from isFirst, so the order of
                    // these blocks fixes the order of the clauses in the final string.
                    if (!maxDepth.isEmpty()) {
                        if (isFirst) {
                            query += " Where DepthofSection_h<='" + maxDepth + "' ";
                            isFirst = false;
                        } else {
                            query += "And DepthofSection_h<='" + maxDepth + "' ";
                        }
                    }
                    if (!minWidth.isEmpty()) {
                        if (isFirst) {
                            query += " Where WidthofFlange_b>='" + minWidth + "' ";
                            isFirst = false;
                        } else {
                            query += "And WidthofFlange_b>='" + minWidth + "' ";
                        }
                    }
                    // Example: with only maxWidth 50 filled, the depth and min width blocks are
                    // skipped, isFirst is still true, and this block appends " Where
                    // WidthofFlange_b<='50' ".
                    if (!maxWidth.isEmpty()) {
                        if (isFirst) {
                            query += " Where WidthofFlange_b<='" + maxWidth + "' ";
                            isFirst = false;
                        } else {
                            query += "And WidthofFlange_b<='" + maxWidth + "' ";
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
                    if (!minModulus.isEmpty()) {
                        if (isFirst) {
                            query += " Where ModuliofSection_Zyy>='" + minModulus + "' ";
                            isFirst = false;
                        } else {
                            query += "And ModuliofSection_Zyy>='" + minModulus + "' ";
                        }
                    }
                    if (!maxModulus.isEmpty()) {
                        if (isFirst) {
                            query += " Where ModuliofSection_Zyy<='" + maxModulus + "' ";
                            isFirst = false;
                        } else {
                            query += "And ModuliofSection_Zyy<='" + maxModulus + "' ";
                        }
                    }
                    if (!minRadius.isEmpty()) {
                        if (isFirst) {
                            query += " Where RadiiofGyration_ryy>='" + minRadius + "' ";
                            isFirst = false;
                        } else {
                            query += "And RadiiofGyration_ryy>='" + minRadius + "' ";
                        }
                    }
                    // This block leaves isFirst as it is, since no clause follows it.
                    if (!maxRadius.isEmpty()) {
                        if (isFirst) {
                            query += " Where RadiiofGyration_ryy<='" + maxRadius + "' ";
                        } else {
                            query += "And RadiiofGyration_ryy<='" + maxRadius + "' ";
                        }
                    }

                    // The finished SQL goes to the result activity as a String extra under the key
                    // strQuery, and the host activity serves as the Intent's context.
                    Intent in = new Intent(getActivity(), Activity_Channel_SearchResult.class);
                    in.putExtra("strQuery", query);
                    startActivity(in);
                }
            }
        });

        return view;
    }
}
