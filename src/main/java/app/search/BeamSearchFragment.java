/*
 * Collects optional minimum and maximum bounds for five beam properties. From whichever bounds are
 * filled in, it builds a SQL SELECT string over the ShapeBeam table and hands it to the search
 * result activity in an Intent extra. onCreateView only binds the ten inputs and installs a click
 * listener; all query building happens anew on each click. Every value passes through escapeQuotes
 * and is wrapped in single quotes before it is appended.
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

import com.oblatro.Design.Activity_Beam_SearchResult;
import com.oblatro.R;

public class BeamSearchFragment extends Fragment {
    /**
     * The fields come in min/max pairs for depth, flange width, weight, section modulus and radius
     * of gyration. Each pair filters one ShapeBeam column.
     */
    EditText minDepthField,minWidthField,minWeightField,minModulusField,minRadiusField,
            maxDepthField,maxWidthField,maxWeightField,maxModulusField,maxRadiusField;
    /**
     * These are refilled from the inputs on every click, before any check reads them.
     */
    String minDepthText,minWidthText,minWeightText,minModulusText,minRadiusText,
            maxDepthText,maxWidthText,maxWeightText,maxModulusText,maxRadiusText;

    Button searchButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up once per view creation; the listener reads them later.
        View view = inflater.inflate(R.layout.fragment_beam_search, container, false);

        //minimum value fields
        minDepthField = view.findViewById(R.id.beamsearch_et_min_depthpfsection_h);
        minWidthField = view.findViewById(R.id.beamsearch_et_min_widthofflange_b);
        minWeightField = view.findViewById(R.id.beamsearch_et_min_weight_w);
        minModulusField = view.findViewById(R.id.beamsearch_et_min_moduliofsection_zyy);
        minRadiusField = view.findViewById(R.id.beamsearch_et_min_radiusofgyration_ryy);

        //maximum value fields
        maxDepthField = view.findViewById(R.id.beamsearch_et_max_depthpfsection_h);
        maxWidthField = view.findViewById(R.id.beamsearch_et_max_widthofflange_b);
        maxWeightField = view.findViewById(R.id.beamsearch_et_max_weight_w);
        maxModulusField = view.findViewById(R.id.beamsearch_et_max_moduliofsection_zyy);
        maxRadiusField = view.findViewById(R.id.beamsearch_et_max_radiusofgyration_ryy);

        //search button
        searchButton = view.findViewById(R.id.beamsearch_btn_search);
        // The listener reads the fragment's fields, so it sees whatever the inputs hold at click
        // time.
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //get values in string from fields
                minDepthText = escapeQuotes(minDepthField.getText().toString());
                minWidthText = escapeQuotes(minWidthField.getText().toString());
                minWeightText = escapeQuotes(minWeightField.getText().toString());
                minModulusText = escapeQuotes(minModulusField.getText().toString());
                minRadiusText = escapeQuotes(minRadiusField.getText().toString());

                maxDepthText = escapeQuotes(maxDepthField.getText().toString());
                maxWidthText = escapeQuotes(maxWidthField.getText().toString());
                maxWeightText = escapeQuotes(maxWeightField.getText().toString());
                maxModulusText = escapeQuotes(maxModulusField.getText().toString());
                maxRadiusText = escapeQuotes(maxRadiusField.getText().toString());

                //error handle
                if(minDepthText.isEmpty()
                        && minWidthText.isEmpty()
                        && minWeightText.isEmpty()
                        && minModulusText.isEmpty()
                        && minRadiusText.isEmpty()
                        && maxDepthText.isEmpty()
                        && maxWidthText.isEmpty()
                        && maxWeightText.isEmpty()
                        && maxModulusText.isEmpty()
                        && maxRadiusText.isEmpty())
                {
                    // The message text goes on the first field only, and the other nine get an
                    // empty error string.
                    minDepthField.setError("please enter atleast one value");
                    minWidthField.setError("");
                    minWeightField.setError("");
                    minModulusField.setError("");
                    minRadiusField.setError("");
                    maxDepthField.setError("");
                    maxWidthField.setError("");
                    maxWeightField.setError("");
                    maxModulusField.setError("");
                    maxRadiusField.setError("");
                } else {
                    // Clears any errors left from an earlier blank attempt.
                    minDepthField.setError(null);
                    minWidthField.setError(null);
                    minWeightField.setError(null);
                    minModulusField.setError(null);
                    minRadiusField.setError(null);
                    maxDepthField.setError(null);
                    maxWidthField.setError(null);
                    maxWeightField.setError(null);
                    maxModulusField.setError(null);
                    maxRadiusField.setError(null);

                    // Acts as a flag. A value of 1 means no Where clause has been written yet, so
                    // the next filled bound must open one. A value of 0 means later bounds join
                    // with And.
                    int firstCondition = 0;
                    //query
                    String strQuery = "Select Name,ShapeBeamID from ShapeBeam ";

                    //check for minimum depth of section value
                    if(minDepthText.isEmpty() == false)
                    {
                        firstCondition = 0;
                        // Minimum depth is checked first and replaces the base query outright, so
                        // it needs no flag test.
                        strQuery = "Select Name,ShapeBeamID from ShapeBeam  Where DepthofSection_h>=" + "'" + minDepthText + "' ";
                    } else {
                        // Without a minimum depth the query has no Where yet, so the next filled
                        // bound must supply it.
                        firstCondition = 1;
                    }

                    //check for maximum depth of section value
                    if(maxDepthText.isEmpty() == false)
                    {
                        // Every later bound follows the same pattern: open with Where if none
                        // exists yet, otherwise append And.
                        if( firstCondition == 1)
                        {
                            firstCondition = 0;
                            strQuery = strQuery + " Where DepthofSection_h<=" + "'" + maxDepthText + "' ";
                        } else {
                            // Each clause ends with a space because the And branch puts none
                            // before its keyword.
                            strQuery = strQuery + "And DepthofSection_h<=" + "'" + maxDepthText + "' ";
                        }

                    }

                    //check for minimum width of flange value
                    if(minWidthText.isEmpty() == false)
                    {
                        if( firstCondition == 1)
                        {
                            firstCondition = 0;
                            // For example, suppose only min width 100 and max weight 50 are
                            // filled. Depth leaves the flag at 1, width opens the Where and clears
                            // the flag, and weight appends with And. The result is "Select
                            // Name,ShapeBeamID from ShapeBeam  Where WidthofFlange_b>='100' And
                            // Weight_w<='50' ".
                            strQuery = strQuery + " Where WidthofFlange_b>=" + "'" + minWidthText + "' ";
                        } else {
                            strQuery = strQuery + "And WidthofFlange_b>=" + "'" + minWidthText + "' ";
                        }
                    }

                    //check for maximum width of flange value
                    if(maxWidthText.isEmpty() == false)
                    {
                        if( firstCondition == 1)
                        {
                            firstCondition = 0;
                            strQuery = strQuery + " Where WidthofFlange_b<=" + "'" + maxWidthText + "' ";
                        } else {
                            strQuery = strQuery + "And WidthofFlange_b<=" + "'" + maxWidthText + "' ";
                        }
                    }

                    //check for minimum weight value
                    if(minWeightText.isEmpty() == false)
                    {
                        if( firstCondition == 1)
                        {
                            firstCondition = 0;
                            strQuery = strQuery + " Where Weight_w>=" + "'" + minWeightText + "' ";
                        } else {
                            strQuery = strQuery + "And Weight_w>=" + "'" + minWeightText + "' ";
                        }
                    }

                    //check for maximum weight value
                    if(maxWeightText.isEmpty() == false)
                    {
                        if( firstCondition == 1)
                        {
                            firstCondition = 0;
                            strQuery = strQuery + " Where Weight_w<=" + "'" + maxWeightText + "' ";
                        } else {
                            strQuery = strQuery + "And Weight_w<=" + "'" + maxWeightText + "' ";
                        }
                    }

                    //check for minimum modulus of section value
                    if(minModulusText.isEmpty() == false)
                    {
                        if( firstCondition == 1)
                        {
                            firstCondition = 0;
                            // Every bound is compared as a quoted literal, such as
                            // ModuliofSection_Zyy>='250', whatever the user typed.
                            strQuery = strQuery + " Where ModuliofSection_Zyy>=" + "'" + minModulusText + "' ";
                        } else {
                            strQuery = strQuery + "And ModuliofSection_Zyy>=" + "'" + minModulusText + "' ";
                        }
                    }

                    //check for maximum modulus of section value
                    if(maxModulusText.isEmpty() == false)
                    {
                        if( firstCondition == 1)
                        {
                            firstCondition = 0;
                            strQuery = strQuery + " Where ModuliofSection_Zyy<=" + "'" + maxModulusText + "' ";
                        } else {
                            strQuery = strQuery + "And ModuliofSection_Zyy<=" + "'" + maxModulusText + "' ";
                        }
                    }

                    //check for minimum radius of gyration value
                    if(minRadiusText.isEmpty() == false)
                    {
                        if( firstCondition == 1)
                        {
                            firstCondition = 0;
                            strQuery = strQuery + " Where RadilofGyration_ryy>=" + "'" + minRadiusText + "' ";
                        } else {
                            strQuery = strQuery + "And RadilofGyration_ryy>=" + "'" + minRadiusText + "' ";
                        }
                    }
                    //check for maximum radius of gyration value
                    if(maxRadiusText.isEmpty() == false)
                    {
                        if( firstCondition == 1)
                        {
                            // Clearing the flag on the last bound changes nothing afterwards, but
                            // it keeps every branch alike.
                            firstCondition = 0;
                            strQuery = strQuery + " Where RadilofGyration_ryy<=" + "'" + maxRadiusText + "' ";
                        } else {
                            strQuery = strQuery + "And RadilofGyration_ryy<=" + "'" + maxRadiusText + "' ";
                        }
                    }

                    //passing query to result activity

                    Intent intent = new Intent(getActivity(), Activity_Beam_SearchResult.class);
                    intent.putExtra("strQuery", strQuery);
                    startActivity(intent);

                }//end of else condition

            }//end of on click event
        });//search button on click method ends over here

        return view;
    }

    /**
     * Doubles each single quote, so input such as 1'5 becomes 1''5. SQL reads that inside a quoted
     * literal as the text 1'5.
     */
    private static String escapeQuotes(String value) {
        return value.replace("'", "''");
    }
}
