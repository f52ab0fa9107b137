package com.garreno.nhmwb.ebms.data.ui.edit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;

/**
 * Post-natal care edit form with a mother section (suffix M) and a child section (suffix C);
 * addListener wires the rules that show, hide and clear dependent fields.
 */
public class EditPregnantWomanPNCUI extends Fragment {

    //region Component
    private EditText edtPncVisitDateM, edtPncIfaTabGivn, edtPncCalTabGivn, edtPncDeathDateM, edtPncProCauseDeathMOther
            , edtPncVisitDateC, edtPncWeightOfInfnt, edtPncDengerSignMOther, edtPncDengerSignCOther
            , edtPncProCauseDeathCOther, edtPncPpcMthodOther;
    private LinearLayout llPwAncVisitDateM, llPncIfaTabGivn, llPncPpcMthod, llPNCCalTab, llPncWeightOfInfnt, llPwAncVisitDateC, llPncPpcMthodC
            , llPncDeathDateM, llPncProCauseDeathM, llPncDeathDateC, llPncPlaceOfDeathM, llPncPlaceOfDeathC, llPncPpcMthodOther
            , llPncProCauseDeathC, llPncPerdM, llPncPerdC;
    private Spinner spnPncPpcMthod, spnPncDeathM, spnPncPlaceOfDeathM, spnPncPerdM, spnPncDeathC, spnPncPlaceOfDeathC, spnPncPerdC
            ,spnPncTempCheckPncVst;
    private CheckBox chkPncDengerSignM1, chkPncDengerSignM2, chkPncDengerSignM3, chkPncDengerSignM4, chkPncDengerSignM5, chkPncDengerSignM6
            , chkPncDengerSignM7, chkPncDengerSignMNone, chkPncDengerSignMOther, chkPncProCauseDeathM1, chkPncProCauseDeathM2, chkPncProCauseDeathM3
            , chkPncProCauseDeathM4, chkPncProCauseDeathMOther, chkPncDengerSignC1, chkPncDengerSignC2, chkPncDengerSignC3, chkPncDengerSignC4, chkPncDengerSignC5
            , chkPncDengerSignC6, chkPncDengerSignC7, chkPncDengerSignC8, chkPncDengerSignCNone, chkPncDengerSignCOther, chkPncProCauseDeathC1, chkPncProCauseDeathC2,
            chkPncProCauseDeathC3, chkPncProCauseDeathC4, chkPncProCauseDeathC5, chkPncProCauseDeathCOther;
    //endregion

    private void addListener() {
        // Wrapping the setup only catches errors thrown while listeners are being registered.
        // Errors thrown later inside a callback run outside this try and are not logged here.
        try {

            spnPncPpcMthod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The branch depends on the adapter's display text, compared ignoring case.
                    // Renaming or translating the "Other" entry silently disables the free-text
                    // row.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Other")) {
                        // Choosing "Other" swaps the method spinner row for the free-text row and
                        // moves focus there.
                        llPncPpcMthodOther.setVisibility(View.VISIBLE);
                        edtPncPpcMthodOther.requestFocus();
                        llPncPpcMthod.setVisibility(View.GONE);
                        spnPncPpcMthod.setSelection(0);
                    } else {
                        // Any other method hides the free-text row and empties it, so stale
                        // "Other" text is not kept alongside a listed method.
                        llPncPpcMthod.setVisibility(View.VISIBLE);
                        llPncPpcMthodOther.setVisibility(View.GONE);
                        edtPncPpcMthodOther.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Spinner listeners also fire for selections made in code, including the initial
            // selection and values set when a record is loaded. Both branches here can therefore
            // run without user input, and the clearing steps will then run too.
            spnPncDeathM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Mother death "Yes" hides the visit fields and blanks them, then shows the
                    // death date, cause and place rows. This keeps a record from holding both
                    // visit data and death data.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {
                        llPncPerdM.setVisibility(View.GONE);
                        spnPncPerdM.setSelection(0);
                        llPwAncVisitDateM.setVisibility(View.GONE);
                        edtPncVisitDateM.setText("");
                        llPncIfaTabGivn.setVisibility(View.GONE);
                        edtPncIfaTabGivn.setText("");
                        llPNCCalTab.setVisibility(View.GONE);
                        edtPncCalTabGivn.setText("");
                        llPncPpcMthod.setVisibility(View.GONE);
                        spnPncPpcMthod.setSelection(0);
                        llPncDeathDateM.setVisibility(View.VISIBLE);
                        llPncProCauseDeathM.setVisibility(View.VISIBLE);
                        llPncPlaceOfDeathM.setVisibility(View.VISIBLE);
                    } else {
                        // Any answer other than "Yes" restores the visit rows and wipes every
                        // death field. This includes each cause checkbox and the cause "Other"
                        // text.
                        llPncPerdM.setVisibility(View.VISIBLE);
                        llPwAncVisitDateM.setVisibility(View.VISIBLE);
                        llPncIfaTabGivn.setVisibility(View.VISIBLE);
                        llPNCCalTab.setVisibility(View.VISIBLE);
                        llPncPpcMthod.setVisibility(View.VISIBLE);
                        llPncDeathDateM.setVisibility(View.GONE);
                        edtPncDeathDateM.setText("");
                        llPncProCauseDeathM.setVisibility(View.GONE);
                        // setChecked does not fire the click listeners below, so unchecking cause
                        // "Other" here leaves its text box alone. It has to be hidden and emptied
                        // explicitly on the next lines.
                        chkPncProCauseDeathM1.setChecked(false);
                        chkPncProCauseDeathM2.setChecked(false);
                        chkPncProCauseDeathM3.setChecked(false);
                        chkPncProCauseDeathM4.setChecked(false);
                        chkPncProCauseDeathMOther.setChecked(false);
                        edtPncProCauseDeathMOther.setVisibility(View.GONE);
                        edtPncProCauseDeathMOther.setText("");
                        llPncPlaceOfDeathM.setVisibility(View.GONE);
                        spnPncPlaceOfDeathM.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Danger signs M1 to M7 and "Other" are mutually exclusive with "None". Checking any
            // of them unchecks "None". Unchecking one leaves "None" as it is, so nothing may end
            // up checked.
            chkPncDengerSignM1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignM1.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignM2.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignM3.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignM4.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignM5.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignM6.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignM7.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            // Checking "None" clears all mother danger signs. Unchecking "None" changes nothing
            // else.
            chkPncDengerSignMNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignMNone.isChecked()){
                        chkPncDengerSignM1.setChecked(false);
                        chkPncDengerSignM2.setChecked(false);
                        chkPncDengerSignM3.setChecked(false);
                        chkPncDengerSignM4.setChecked(false);
                        chkPncDengerSignM5.setChecked(false);
                        chkPncDengerSignM6.setChecked(false);
                        chkPncDengerSignM7.setChecked(false);
                        // Unchecking "Other" through setChecked does not trigger its click
                        // handler. For that reason the text box is hidden and emptied here as
                        // well.
                        chkPncDengerSignMOther.setChecked(false);
                        edtPncDengerSignMOther.setVisibility(View.GONE);
                        edtPncDengerSignMOther.setText("");
                    }
                }
            });

            chkPncDengerSignMOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a checked "Other" shows its text box. Unchecking it hides the box and
                    // discards what was typed.
                    if (chkPncDengerSignMOther.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                        edtPncDengerSignMOther.setVisibility(View.VISIBLE);
                        edtPncDengerSignMOther.requestFocus();
                    }else {
                        edtPncDengerSignMOther.setVisibility(View.GONE);
                        edtPncDengerSignMOther.setText("");
                    }
                }
            });

            // Causes of death have no "None" option, so any combination of causes may be checked.
            // Only "Other" drives its text box.
            chkPncProCauseDeathMOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncProCauseDeathMOther.isChecked()){
                        edtPncProCauseDeathMOther.setVisibility(View.VISIBLE);
                        edtPncProCauseDeathMOther.requestFocus();
                    }else {
                        edtPncProCauseDeathMOther.setVisibility(View.GONE);
                        edtPncProCauseDeathMOther.setText("");
                    }
                }
            });

            // Child death follows the mother pattern, with the same text-based "Yes" match and the
            // same firing on programmatic selections.
            spnPncDeathC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // On "Yes", the temperature-check spinner is reset along with hiding
                    // llPncPpcMthodC. The infant weight and visit date are blanked.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {
                        llPncPerdC.setVisibility(View.GONE);
                        spnPncPerdC.setSelection(0);
                        llPwAncVisitDateC.setVisibility(View.GONE);
                        edtPncVisitDateC.setText("");
                        llPncWeightOfInfnt.setVisibility(View.GONE);
                        edtPncWeightOfInfnt.setText("");
                        llPncPpcMthodC.setVisibility(View.GONE);
                        spnPncTempCheckPncVst.setSelection(0);
                        llPncDeathDateC.setVisibility(View.VISIBLE);
                        llPncProCauseDeathC.setVisibility(View.VISIBLE);
                        llPncPlaceOfDeathC.setVisibility(View.VISIBLE);
                    } else {
                        // Any answer other than "Yes" restores the visit rows and clears all five
                        // cause checkboxes plus cause "Other". It also resets the place-of-death
                        // spinner to its first entry.
                        llPncPerdC.setVisibility(View.VISIBLE);
                        llPwAncVisitDateC.setVisibility(View.VISIBLE);
                        llPncWeightOfInfnt.setVisibility(View.VISIBLE);
                        llPncPpcMthodC.setVisibility(View.VISIBLE);
                        llPncDeathDateC.setVisibility(View.GONE);
                        llPncProCauseDeathC.setVisibility(View.GONE);
                        chkPncProCauseDeathC1.setChecked(false);
                        chkPncProCauseDeathC2.setChecked(false);
                        chkPncProCauseDeathC3.setChecked(false);
                        chkPncProCauseDeathC4.setChecked(false);
                        chkPncProCauseDeathC5.setChecked(false);
                        chkPncProCauseDeathCOther.setChecked(false);
                        // As for the mother, the cause "Other" text box is hidden and emptied
                        // directly, because setChecked does not reach its click handler.
                        edtPncProCauseDeathCOther.setVisibility(View.GONE);
                        edtPncProCauseDeathCOther.setText("");
                        llPncPlaceOfDeathC.setVisibility(View.GONE);
                        spnPncPlaceOfDeathC.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Child danger signs C1 to C8 and "Other" each uncheck "None" when checked. Unchecking
            // one of them leaves "None" unchanged.
            chkPncDengerSignC1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignC1.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignC2.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignC3.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignC4.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignC5.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignC6.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignC7.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignC8.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            // Checking "None" clears all eight child danger signs and "Other". Unchecking "None"
            // has no side effect.
            chkPncDengerSignCNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncDengerSignCNone.isChecked()){
                        chkPncDengerSignC1.setChecked(false);
                        chkPncDengerSignC2.setChecked(false);
                        chkPncDengerSignC3.setChecked(false);
                        chkPncDengerSignC4.setChecked(false);
                        chkPncDengerSignC5.setChecked(false);
                        chkPncDengerSignC6.setChecked(false);
                        chkPncDengerSignC7.setChecked(false);
                        chkPncDengerSignC8.setChecked(false);
                        // The "Other" text box is cleared here directly, since unchecking "Other"
                        // through setChecked does not run its click handler.
                        chkPncDengerSignCOther.setChecked(false);
                        edtPncDengerSignCOther.setVisibility(View.GONE);
                        edtPncDengerSignCOther.setText("");
                    }
                }
            });

            chkPncDengerSignCOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The child "Other" danger sign also unchecks "None". Unchecking "Other"
                    // discards its typed text.
                    if (chkPncDengerSignCOther.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                        edtPncDengerSignCOther.setVisibility(View.VISIBLE);
                        edtPncDengerSignCOther.requestFocus();
                    }else {
                        edtPncDengerSignCOther.setVisibility(View.GONE);
                        edtPncDengerSignCOther.setText("");
                    }
                }
            });

            // The child cause "Other" checkbox only toggles its own text box. The other cause
            // checkboxes do not affect it.
            chkPncProCauseDeathCOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPncProCauseDeathCOther.isChecked()){
                        edtPncProCauseDeathCOther.setVisibility(View.VISIBLE);
                        edtPncProCauseDeathCOther.requestFocus();
                    }else {
                        edtPncProCauseDeathCOther.setVisibility(View.GONE);
                        edtPncProCauseDeathCOther.setText("");
                    }
                }
            });
        } catch (Exception e) {
            // The error is printed and written to the log file, and setup does not rethrow.
            // Listeners registered before the failure stay active and the rest are never attached.
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }
}
