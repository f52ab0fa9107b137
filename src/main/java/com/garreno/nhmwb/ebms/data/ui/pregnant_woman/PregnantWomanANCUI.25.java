package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import androidx.fragment.app.Fragment;

// Antenatal care form. Holds the checkbox and text field declarations and the methods that
// restore saved high-risk symptoms and probable causes of death into those checkboxes.
public class PregnantWomanANCUI extends Fragment {

// ================== Checkbox ==================

    private CheckBox chkPwAnc2CausDeathOther1;
    private CheckBox chkPwAnc3CausDeathOther1;
    private CheckBox chkPwAnc3SymHighRisk1;
    private CheckBox chkPwAnc3SymHighRisk2;
    private CheckBox chkPwAnc3SymHighRisk3;
    private CheckBox chkPwAnc3SymHighRisk4;
    private CheckBox chkPwAnc3SymHighRisk5;
    private CheckBox chkPwAnc3SymHighRisk6;
    private CheckBox chkPwAnc3SymHighRisk7;
    private CheckBox chkPwAnc3SymHighRiskNone1;
    private CheckBox chkPwAnc3SymHighRiskOther1;
    private CheckBox chkPwAnc4CausDeathOther1;
    private CheckBox chkPwAnc4SymHighRisk1;
    private CheckBox chkPwAnc4SymHighRisk2;
    private CheckBox chkPwAnc4SymHighRisk3;
    private CheckBox chkPwAnc4SymHighRisk4;
    private CheckBox chkPwAnc4SymHighRisk5;
    private CheckBox chkPwAnc4SymHighRisk6;
    private CheckBox chkPwAnc4SymHighRisk7;
    private CheckBox chkPwAnc4SymHighRiskNone1;
    private CheckBox chkPwAnc4SymHighRiskOther1;
    /**
     * Each CausDeathN group has fourteen boxes, _1 to _14, read only by displayProbCauseDeathN,
     * plus one Other box. The declarations sort _10 before _2. This ordering has no effect,
     * because each box is tested on its own.
     */
    private CheckBox chkPwAncCausDeath1_1;
    private CheckBox chkPwAncCausDeath1_10;
    private CheckBox chkPwAncCausDeath1_11;
    private CheckBox chkPwAncCausDeath1_12;
    private CheckBox chkPwAncCausDeath1_13;
    private CheckBox chkPwAncCausDeath1_14;
    private CheckBox chkPwAncCausDeath1_2;
    private CheckBox chkPwAncCausDeath1_3;
    private CheckBox chkPwAncCausDeath1_4;
    private CheckBox chkPwAncCausDeath1_5;
    private CheckBox chkPwAncCausDeath1_6;
    private CheckBox chkPwAncCausDeath1_7;
    private CheckBox chkPwAncCausDeath1_8;
    private CheckBox chkPwAncCausDeath1_9;
    private CheckBox chkPwAncCausDeath2_1;
    private CheckBox chkPwAncCausDeath2_10;
    private CheckBox chkPwAncCausDeath2_11;
    private CheckBox chkPwAncCausDeath2_12;
    private CheckBox chkPwAncCausDeath2_13;
    private CheckBox chkPwAncCausDeath2_14;
    private CheckBox chkPwAncCausDeath2_2;
    private CheckBox chkPwAncCausDeath2_3;
    private CheckBox chkPwAncCausDeath2_4;
    private CheckBox chkPwAncCausDeath2_5;
    private CheckBox chkPwAncCausDeath2_6;
    private CheckBox chkPwAncCausDeath2_7;
    private CheckBox chkPwAncCausDeath2_8;
    private CheckBox chkPwAncCausDeath2_9;
    private CheckBox chkPwAncCausDeath3_1;
    private CheckBox chkPwAncCausDeath3_10;
    private CheckBox chkPwAncCausDeath3_11;
    private CheckBox chkPwAncCausDeath3_12;
    private CheckBox chkPwAncCausDeath3_13;
    private CheckBox chkPwAncCausDeath3_14;
    private CheckBox chkPwAncCausDeath3_2;
    private CheckBox chkPwAncCausDeath3_3;
    private CheckBox chkPwAncCausDeath3_4;
    private CheckBox chkPwAncCausDeath3_5;
    private CheckBox chkPwAncCausDeath3_6;
    private CheckBox chkPwAncCausDeath3_7;
    private CheckBox chkPwAncCausDeath3_8;
    private CheckBox chkPwAncCausDeath3_9;
    private CheckBox chkPwAncCausDeath4_1;
    private CheckBox chkPwAncCausDeath4_10;
    private CheckBox chkPwAncCausDeath4_11;
    private CheckBox chkPwAncCausDeath4_12;
    private CheckBox chkPwAncCausDeath4_13;
    private CheckBox chkPwAncCausDeath4_14;
    private CheckBox chkPwAncCausDeath4_2;
    private CheckBox chkPwAncCausDeath4_3;
    private CheckBox chkPwAncCausDeath4_4;
    private CheckBox chkPwAncCausDeath4_5;
    private CheckBox chkPwAncCausDeath4_6;
    private CheckBox chkPwAncCausDeath4_7;
    private CheckBox chkPwAncCausDeath4_8;
    private CheckBox chkPwAncCausDeath4_9;
    private CheckBox chkPwAncCausDeathOther1;

// ================== EditText ==================

    private EditText edtPwAnc2CausDeathOther1;
    /**
     * Each Other text field is made visible only by its display method, when the matching Other
     * checkbox tag appears in strData.
     */
    private EditText edtPwAnc3CausDeathOther1;
    private EditText edtPwAnc3SymHighRiskOther1;
    private EditText edtPwAnc4CausDeathOther1;
    private EditText edtPwAnc4SymHighRiskOther1;
    private EditText edtPwAncCausDeathOther1;

    /**
     * Restores a saved comma-separated list of checkbox tags into the Anc3 high-risk symptom
     * boxes. Boxes are only ever checked, never cleared, so a box already checked before the call
     * stays checked even if its tag is absent. The boxes mirror strData exactly only if all of
     * them start unchecked.
     */
    private void displayHighRisk3(String strData){

        try {
            // Prints the raw list before parsing. This runs even when parsing then fails, so the
            // logged input can be compared with the tags.
            System.out.println("strData ==> " + strData);

            // split(",") keeps empty tokens in the middle, drops trailing ones and trims nothing.
            // For example, "A,,B," gives ["A", "", "B"], and "A, B" gives "A" and " B", where " B"
            // matches no tag. A null strData throws here, not in the println above, because string
            // concatenation turns null into "null".
            String[] arrData = strData.split(",");

            for (int i = 0; i < arrData.length; i++) {
                // Each token is tested against every checkbox tag with no else between the tests,
                // so one token checks every box that carries its tag, and the order of tokens in
                // strData has no effect. Matching ignores case but not spaces. A box with no tag
                // returns null from getTag(), and toString() then throws. That ends the loop part
                // way, with the boxes matched so far already checked.
                if (chkPwAnc3SymHighRisk1.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAnc3SymHighRisk1.setChecked(true);

                if (chkPwAnc3SymHighRisk2.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAnc3SymHighRisk2.setChecked(true);

                if (chkPwAnc3SymHighRisk3.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAnc3SymHighRisk3.setChecked(true);

                if (chkPwAnc3SymHighRisk4.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAnc3SymHighRisk4.setChecked(true);

                if (chkPwAnc3SymHighRisk5.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAnc3SymHighRisk5.setChecked(true);

                if (chkPwAnc3SymHighRisk6.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAnc3SymHighRisk6.setChecked(true);

                if (chkPwAnc3SymHighRisk7.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAnc3SymHighRisk7.setChecked(true);

                if (chkPwAnc3SymHighRiskNone1.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAnc3SymHighRiskNone1.setChecked(true);

                // Only the Other box also shows its text field. Nothing here hides the field
                // again, so a field shown earlier stays visible even when Other is absent from
                // strData.
                if (chkPwAnc3SymHighRiskOther1.getTag().toString().equalsIgnoreCase(arrData[i])) {
                    chkPwAnc3SymHighRiskOther1.setChecked(true);
                    edtPwAnc3SymHighRiskOther1.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            // getStackTrace()[0] is the frame where the exception was thrown. When the failure
            // happens inside a called method, the logged line number points into that method
            // rather than into this one.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same rules as displayHighRisk3, applied to the Anc4 symptom boxes and the Anc4 Other field.
     * Boxes are only checked, never cleared, and a failure is logged and stops the remaining
     * tokens.
     */
    private void displayHighRisk4(String strData){

        try {
            System.out.println("strData ==> " + strData);
            String[] arrData = strData.split(",");

            for (int i = 0; i < arrData.length; i++) {
                if (chkPwAnc4SymHighRisk1.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAnc4SymHighRisk1.setChecked(true);

                if (chkPwAnc4SymHighRisk2.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAnc4SymHighRisk2.setChecked(true);

                if (chkPwAnc4SymHighRisk3.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAnc4SymHighRisk3.setChecked(true);

                if (chkPwAnc4SymHighRisk4.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAnc4SymHighRisk4.setChecked(true);

                if (chkPwAnc4SymHighRisk5.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAnc4SymHighRisk5.setChecked(true);

                if (chkPwAnc4SymHighRisk6.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAnc4SymHighRisk6.setChecked(true);

                if (chkPwAnc4SymHighRisk7.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAnc4SymHighRisk7.setChecked(true);

                if (chkPwAnc4SymHighRiskNone1.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAnc4SymHighRiskNone1.setChecked(true);

                // Shows edtPwAnc4SymHighRiskOther1 along with the Other box and never hides it
                // again.
                if (chkPwAnc4SymHighRiskOther1.getTag().toString().equalsIgnoreCase(arrData[i])) {
                    chkPwAnc4SymHighRiskOther1.setChecked(true);
                    edtPwAnc4SymHighRiskOther1.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Set 1 pairs chkPwAncCausDeathOther1 with edtPwAncCausDeathOther1, which have no digit after
     * Anc. Sets 2 to 4 use the Anc2, Anc3 and Anc4 Other fields, so a renamed pair must be changed
     * in both the field list and the matching display method.
     */
    private void displayProbCauseDeath1(String strData){

        try {

            System.out.println("strData ==> " + strData);
            String[] arrData = strData.split(",");

            for (int i = 0; i < arrData.length; i++) {
                if (chkPwAncCausDeath1_1.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath1_1.setChecked(true);

                if (chkPwAncCausDeath1_2.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath1_2.setChecked(true);

                if (chkPwAncCausDeath1_3.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath1_3.setChecked(true);

                if (chkPwAncCausDeath1_4.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath1_4.setChecked(true);

                if (chkPwAncCausDeath1_5.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath1_5.setChecked(true);

                if (chkPwAncCausDeath1_6.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath1_6.setChecked(true);

                if (chkPwAncCausDeath1_7.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath1_7.setChecked(true);

                if (chkPwAncCausDeath1_8.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath1_8.setChecked(true);

                if (chkPwAncCausDeath1_9.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath1_9.setChecked(true);

                if (chkPwAncCausDeath1_10.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath1_10.setChecked(true);

                if (chkPwAncCausDeath1_11.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath1_11.setChecked(true);

                if (chkPwAncCausDeath1_12.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath1_12.setChecked(true);

                if (chkPwAncCausDeath1_13.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath1_13.setChecked(true);

                if (chkPwAncCausDeath1_14.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath1_14.setChecked(true);

                // The set 1 Other box reveals edtPwAncCausDeathOther1, the field without a digit.
                if (chkPwAncCausDeathOther1.getTag().toString().equalsIgnoreCase(arrData[i])) {
                    chkPwAncCausDeathOther1.setChecked(true);
                    edtPwAncCausDeathOther1.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * This method, unlike the other display methods, has no try/catch. A null strData or an
     * untagged checkbox therefore throws out to the caller instead of being logged.
     */
    private void displayProbCauseDeath2(String strData){

        System.out.println("strData ==> " + strData);
        String[] arrData = strData.split(",");

        for (int i = 0; i < arrData.length; i++) {
            if (chkPwAncCausDeath2_1.getTag().toString().equalsIgnoreCase(arrData[i]))
                chkPwAncCausDeath2_1.setChecked(true);

            if (chkPwAncCausDeath2_2.getTag().toString().equalsIgnoreCase(arrData[i]))
                chkPwAncCausDeath2_2.setChecked(true);

            if (chkPwAncCausDeath2_3.getTag().toString().equalsIgnoreCase(arrData[i]))
                chkPwAncCausDeath2_3.setChecked(true);

            if (chkPwAncCausDeath2_4.getTag().toString().equalsIgnoreCase(arrData[i]))
                chkPwAncCausDeath2_4.setChecked(true);

            if (chkPwAncCausDeath2_5.getTag().toString().equalsIgnoreCase(arrData[i]))
                chkPwAncCausDeath2_5.setChecked(true);

            if (chkPwAncCausDeath2_6.getTag().toString().equalsIgnoreCase(arrData[i]))
                chkPwAncCausDeath2_6.setChecked(true);

            if (chkPwAncCausDeath2_7.getTag().toString().equalsIgnoreCase(arrData[i]))
                chkPwAncCausDeath2_7.setChecked(true);

            if (chkPwAncCausDeath2_8.getTag().toString().equalsIgnoreCase(arrData[i]))
                chkPwAncCausDeath2_8.setChecked(true);

            if (chkPwAncCausDeath2_9.getTag().toString().equalsIgnoreCase(arrData[i]))
                chkPwAncCausDeath2_9.setChecked(true);

            if (chkPwAncCausDeath2_10.getTag().toString().equalsIgnoreCase(arrData[i]))
                chkPwAncCausDeath2_10.setChecked(true);

            if (chkPwAncCausDeath2_11.getTag().toString().equalsIgnoreCase(arrData[i]))
                chkPwAncCausDeath2_11.setChecked(true);

            if (chkPwAncCausDeath2_12.getTag().toString().equalsIgnoreCase(arrData[i]))
                chkPwAncCausDeath2_12.setChecked(true);

            if (chkPwAncCausDeath2_13.getTag().toString().equalsIgnoreCase(arrData[i]))
                chkPwAncCausDeath2_13.setChecked(true);

            if (chkPwAncCausDeath2_14.getTag().toString().equalsIgnoreCase(arrData[i]))
                chkPwAncCausDeath2_14.setChecked(true);

            // The Other pair for set 2 carries the digit after Anc, chkPwAnc2CausDeathOther1,
            // unlike the set 1 pair.
            if (chkPwAnc2CausDeathOther1.getTag().toString().equalsIgnoreCase(arrData[i])) {
                chkPwAnc2CausDeathOther1.setChecked(true);
                edtPwAnc2CausDeathOther1.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Restores set 3 probable causes from a comma-separated tag list. Matching, splitting and
     * error handling follow displayProbCauseDeath1.
     */
    private void displayProbCauseDeath3(String strData){

        try {

            System.out.println("strData ==> " + strData);

            String[] arrData = strData.split(",");

            for (int i = 0; i < arrData.length; i++) {
                if (chkPwAncCausDeath3_1.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath3_1.setChecked(true);

                if (chkPwAncCausDeath3_2.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath3_2.setChecked(true);

                if (chkPwAncCausDeath3_3.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath3_3.setChecked(true);

                if (chkPwAncCausDeath3_4.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath3_4.setChecked(true);

                if (chkPwAncCausDeath3_5.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath3_5.setChecked(true);

                if (chkPwAncCausDeath3_6.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath3_6.setChecked(true);

                if (chkPwAncCausDeath3_7.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath3_7.setChecked(true);

                if (chkPwAncCausDeath3_8.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath3_8.setChecked(true);

                if (chkPwAncCausDeath3_9.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath3_9.setChecked(true);

                if (chkPwAncCausDeath3_10.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath3_10.setChecked(true);

                if (chkPwAncCausDeath3_11.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath3_11.setChecked(true);

                if (chkPwAncCausDeath3_12.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath3_12.setChecked(true);

                if (chkPwAncCausDeath3_13.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath3_13.setChecked(true);

                if (chkPwAncCausDeath3_14.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath3_14.setChecked(true);

                if (chkPwAnc3CausDeathOther1.getTag().toString().equalsIgnoreCase(arrData[i])) {
                    chkPwAnc3CausDeathOther1.setChecked(true);
                    edtPwAnc3CausDeathOther1.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Restores set 4 probable causes the same way. Boxes are only ever checked, and a failure
     * leaves earlier matches checked.
     */
    private void displayProbCauseDeath4(String strData){

        try {
            System.out.println("strData ==> " + strData);

            String[] arrData = strData.split(",");

            for (int i = 0; i < arrData.length; i++) {
                if (chkPwAncCausDeath4_1.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath4_1.setChecked(true);

                if (chkPwAncCausDeath4_2.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath4_2.setChecked(true);

                if (chkPwAncCausDeath4_3.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath4_3.setChecked(true);

                if (chkPwAncCausDeath4_4.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath4_4.setChecked(true);

                if (chkPwAncCausDeath4_5.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath4_5.setChecked(true);

                if (chkPwAncCausDeath4_6.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath4_6.setChecked(true);

                if (chkPwAncCausDeath4_7.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath4_7.setChecked(true);

                if (chkPwAncCausDeath4_8.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath4_8.setChecked(true);

                if (chkPwAncCausDeath4_9.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath4_9.setChecked(true);

                if (chkPwAncCausDeath4_10.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath4_10.setChecked(true);

                if (chkPwAncCausDeath4_11.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath4_11.setChecked(true);

                if (chkPwAncCausDeath4_12.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath4_12.setChecked(true);

                if (chkPwAncCausDeath4_13.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath4_13.setChecked(true);

                if (chkPwAncCausDeath4_14.getTag().toString().equalsIgnoreCase(arrData[i]))
                    chkPwAncCausDeath4_14.setChecked(true);

                if (chkPwAnc4CausDeathOther1.getTag().toString().equalsIgnoreCase(arrData[i])) {
                    chkPwAnc4CausDeathOther1.setChecked(true);
                    edtPwAnc4CausDeathOther1.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


}
