package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;

/**
 * Fragment that drives the pregnant woman ANC form, switching question rows on and off according
 * to earlier answers.
 */
public class PregnantWomanANCUI extends Fragment {
    /**
     * Each ll* layout wraps one question row. Hiding a row is normally paired with resetting the
     * input inside it, so hidden answers do not linger.
     */
    private LinearLayout llANC1WkPregAbor1,llPwAncUrinSug1,llPwAncTDdose1,llPwAncAnySym1,llPwAncTDdoseDate1,llPwAncUrinAlb1,llPwAncCausDeath1,llPwAncDeathDate1,llPwAncNoFaTab1,llPwAncNoFaTabGivn1,llPwAncUrin1,llPwAncBldSugrTst1,
            llPwAncOGTTDone1,llPwAncFundlHghtSizeUtrs1,llPwAncFoeHertRate1,llPwAncFoePosi1,llPwAncFoeMove1,llPwAncOGTTDate1,llPwAncNmRefFaci1,
            llPwAncRefFaci1,llPwAncRefDate1,llPwAncAborType1,llPwAncMethAbortn1,llPwAncFacility1,llPwAncPerd1,
            llPwAncAborDate1,llPwAncContrMeth1,llPwAncVisitDate1, llPwAncWkPreg1, llPwAncWgt1, llPwAncBpHg1, llPwAncPostPrad1,llPwAncPMSMAVisit1,llPwAncFasting1, llPwAncHb1;

    private EditText edtPwAncVisitDate1,edtPwAncSymHighRiskOther1,edtPwAncWkPregAbor1,edtPwAncCausDeathOther1,edtPwAncDeathDate1,edtPwAncRefDate1,edtPwAncPostPrad1, edtPwAncAborDate1,edtPwAncNoFaTab1,edtPwAncNoFaTabGivn1,edtPwAncFundlHghtSizeUtrs1,edtPwAncFoeHertRate1,
            edtPwAncTDdoseDate1,edtPwAncOGTTDate1,edtPwAncBpSys1, edtPwAncBpDia1, edtPwAncHb1, edtPwAncWgt1, edtPwAncFasting1, edtPwAncWkPreg1;

    private Spinner spnPwAncAbortion1,spnPwAncFacility1,spnPwAncNmRefFaciPlaceNm1,
            spnPwAncRefFaci1,spnPwAncFoeMove1,spnPwAncAborType1,spnPwAncMethAbortn1,spnPwAncDeath1,spnPwAncFoePosi1,spnPwAncTDdose1,
            spnPwAncUrin1,spnPwAncBldSugrTst1,spnPwAncPMSMAVisit1,spnPwAncOGTTDone1;

    private CheckBox chkPwAncSymHighRisk1,chkPwAncSymHighRiskNone1, chkPwAncSymHighRisk2,chkPwAncSymHighRisk3, chkPwAncSymHighRisk4,chkPwAncSymHighRisk5,
            chkPwAncSymHighRisk6, chkPwAncSymHighRisk7,chkPwAncSymHighRiskOther1;


    /**
     * The cause-of-death checkboxes are reset as one group whenever the death answer is not "Yes".
     */
    private CheckBox chkPwAncCausDeath1_1,chkPwAncCausDeathOther1,chkPwAncCausDeath1_2,chkPwAncCausDeath1_3,chkPwAncCausDeath1_4,chkPwAncCausDeath1_5,chkPwAncCausDeath1_6,chkPwAncCausDeath1_7,chkPwAncCausDeath1_8,chkPwAncCausDeath1_9,chkPwAncCausDeath1_10,chkPwAncCausDeath1_11,chkPwAncCausDeath1_12,chkPwAncCausDeath1_13,chkPwAncCausDeath1_14;

    /**
     * Attaches every show/hide and reset rule for the first ANC visit section. All view fields
     * used here must already be bound before this is called.
     */
    private void addListenerANC1() {
        try {
            spnPwAncUrin1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    // The branch matches the displayed label text, ignoring case, not the
                    // position. Renaming the "Done" entry in the spinner's items would silently
                    // stop the child rows from appearing. Android also calls onItemSelected for
                    // the initial selection once the spinner is laid out, so the else branch
                    // normally runs once at start-up and hides both rows.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Done")) {
                        llPwAncUrinSug1.setVisibility(View.VISIBLE);
                        llPwAncUrinAlb1.setVisibility(View.VISIBLE);
                    } else {
                        llPwAncUrinSug1.setVisibility(View.GONE);
                        llPwAncUrinAlb1.setVisibility(View.GONE);
                        spnPwAncUrinSug1.setSelection(0);
                        spnPwAncUrinAlb1.setSelection(0);

                    }

                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Fasting and post-prandial values are kept only while the test is "Done". Any other
            // choice wipes both texts so hidden readings are not retained.
            spnPwAncBldSugrTst1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Done")) {
                        llPwAncFasting1.setVisibility(View.VISIBLE);
                        llPwAncPostPrad1.setVisibility(View.VISIBLE);
                        // Focus moves to the fasting field so the first revealed input is ready
                        // for entry.
                        edtPwAncFasting1.requestFocus();
                    } else {
                        llPwAncFasting1.setVisibility(View.GONE);
                        llPwAncPostPrad1.setVisibility(View.GONE);
                        edtPwAncFasting1.setText("");
                        edtPwAncPostPrad1.setText("");

                    }

                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            spnPwAncOGTTDone1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    // Any entry other than the "Select" placeholder reveals the date row. Falling
                    // back to the placeholder hides the row and also erases a date already typed.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {

                        llPwAncOGTTDate1.setVisibility(View.GONE);
                        edtPwAncOGTTDate1.setText("");

                    } else {
                        llPwAncOGTTDate1.setVisibility(View.VISIBLE);
                    }

                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            spnPwAncTDdose1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    // Same rule as the OGTT spinner: only the "Select" placeholder hides the TD
                    // dose date and clears it.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {

                        llPwAncTDdoseDate1.setVisibility(View.GONE);
                        edtPwAncTDdoseDate1.setText("");

                    } else {
                        llPwAncTDdoseDate1.setVisibility(View.VISIBLE);
                    }

                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // "Yes" reveals the death date and cause rows. Every other choice hides them and
            // resets all fifteen cause checkboxes plus the "Other" text.
            spnPwAncDeath1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {
                        System.out.println("death Yes if");
                        llPwAncDeathDate1.setVisibility(View.VISIBLE);
                        llPwAncCausDeath1.setVisibility(View.VISIBLE);
                        // The contraception row is shown in both branches. Whether the woman died
                        // or not never hides it.
                        llPwAncContrMeth1.setVisibility(View.VISIBLE);
                    } else {
                        System.out.println("death Yes else ");
                        llPwAncContrMeth1.setVisibility(View.VISIBLE);
                        llPwAncDeathDate1.setVisibility(View.GONE);
                        llPwAncCausDeath1.setVisibility(View.GONE);
                        edtPwAncDeathDate1.setText("");
                        // setChecked does not fire a CheckBox OnClickListener, so unchecking
                        // "Other" here never runs the listener at 168. That is why the "Other"
                        // text is cleared separately below.
                        chkPwAncCausDeath1_1.setChecked(false);
                        chkPwAncCausDeath1_2.setChecked(false);
                        chkPwAncCausDeath1_3.setChecked(false);
                        chkPwAncCausDeath1_4.setChecked(false);
                        chkPwAncCausDeath1_5.setChecked(false);
                        chkPwAncCausDeath1_6.setChecked(false);
                        chkPwAncCausDeath1_7.setChecked(false);
                        chkPwAncCausDeath1_8.setChecked(false);
                        chkPwAncCausDeath1_9.setChecked(false);
                        chkPwAncCausDeath1_10.setChecked(false);
                        chkPwAncCausDeath1_11.setChecked(false);
                        chkPwAncCausDeath1_12.setChecked(false);
                        chkPwAncCausDeath1_13.setChecked(false);
                        chkPwAncCausDeath1_14.setChecked(false);
                        chkPwAncCausDeathOther1.setChecked(false);
                        edtPwAncCausDeathOther1.setText("");

                    }

                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // An OnClickListener reacts only to user taps. Programmatic setChecked calls elsewhere
            // in this class pass through without toggling the text field.
            chkPwAncCausDeathOther1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {

                        edtPwAncCausDeathOther1.setVisibility(View.VISIBLE);

                    } else {
                        edtPwAncCausDeathOther1.setVisibility(View.GONE);
                        edtPwAncCausDeathOther1.setText("");
                    }


                }
            });


            spnPwAncAbortion1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    // A "Yes" choice only opens a confirmation dialog. The view switch happens
                    // inside the OK handler, not here.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {
                        // ANC fields are cleared only after the abortion choice is confirmed
                        AlertDialog quitalert = new AlertDialog.Builder(getActivity()).create();
                        quitalert.setTitle("Information");
                        quitalert.setIcon(R.drawable.info);
                        quitalert.setMessage("Are you sure? You have chosen option Abortion!");
                        // Only touches outside the dialog are blocked; the dialog offers a single
                        // OK button.
                        quitalert.setCanceledOnTouchOutside(false);
                        quitalert.setButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The dialog is closed first; the rows below are then switched
                                // from ANC fields to abortion fields in one pass.
                                dialog.cancel();

                                llPwAncPerd1.setVisibility(View.GONE);
                                llPwAncVisitDate1.setVisibility(View.GONE);
                                edtPwAncVisitDate1.setText("");
                                llPwAncWkPreg1.setVisibility(View.GONE);
                                edtPwAncWkPreg1.setText("");
                                llPwAncWgt1.setVisibility(View.GONE);
                                edtPwAncWgt1.setText("");
                                llPwAncPMSMAVisit1.setVisibility(View.GONE);
                                spnPwAncPMSMAVisit1.setSelection(0);
                                llPwAncBpHg1.setVisibility(View.GONE);
                                edtPwAncBpSys1.setText("");
                                edtPwAncBpDia1.setText("");
                                llPwAncHb1.setVisibility(View.GONE);
                                edtPwAncHb1.setText("");
                                llPwAncUrin1.setVisibility(View.GONE);
                                // Moving a spinner back to position 0 also re-runs the listener
                                // registered for it above when the position changes. The child
                                // rows are still hidden explicitly here, so they do not depend on
                                // that callback.
                                spnPwAncUrin1.setSelection(0);
                                llPwAncUrinSug1.setVisibility(View.GONE);
                                spnPwAncUrinSug1.setSelection(0);
                                llPwAncUrinAlb1.setVisibility(View.GONE);
                                spnPwAncUrinAlb1.setSelection(0);
                                llPwAncBldSugrTst1.setVisibility(View.GONE);
                                spnPwAncBldSugrTst1.setSelection(0);
                                llPwAncOGTTDone1.setVisibility(View.GONE);
                                spnPwAncOGTTDone1.setSelection(0);
                                llPwAncOGTTDate1.setVisibility(View.GONE);
                                edtPwAncOGTTDate1.setText("");
                                llPwAncTDdose1.setVisibility(View.GONE);
                                spnPwAncTDdose1.setSelection(0);
                                llPwAncTDdoseDate1.setVisibility(View.GONE);
                                edtPwAncTDdoseDate1.setText("");
                                llPwAncNoFaTab1.setVisibility(View.GONE);
                                edtPwAncNoFaTab1.setText("");
                                llPwAncNoFaTabGivn1.setVisibility(View.GONE);
                                edtPwAncNoFaTabGivn1.setText("");
                                llPwAncFundlHghtSizeUtrs1.setVisibility(View.GONE);
                                edtPwAncFundlHghtSizeUtrs1.setText("");
                                llPwAncFoeHertRate1.setVisibility(View.GONE);
                                edtPwAncFoeHertRate1.setText("");
                                llPwAncFoePosi1.setVisibility(View.GONE);
                                spnPwAncFoePosi1.setSelection(0);
                                llPwAncFoeMove1.setVisibility(View.GONE);
                                spnPwAncFoeMove1.setSelection(0);
                                llPwAncAnySym1.setVisibility(View.GONE);
                                // These setChecked calls also bypass the click listeners, so the
                                // "None"/"Other" exclusivity logic does not run here. The "Other"
                                // text is cleared explicitly just after.
                                chkPwAncSymHighRisk1.setChecked(false);
                                chkPwAncSymHighRisk2.setChecked(false);
                                chkPwAncSymHighRisk3.setChecked(false);
                                chkPwAncSymHighRisk4.setChecked(false);
                                chkPwAncSymHighRisk5.setChecked(false);
                                chkPwAncSymHighRisk6.setChecked(false);
                                chkPwAncSymHighRisk7.setChecked(false);
                                chkPwAncSymHighRiskNone1.setChecked(false);
                                chkPwAncSymHighRiskOther1.setChecked(false);
                                edtPwAncSymHighRiskOther1.setText("");
                                llPwAncRefFaci1.setVisibility(View.GONE);
                                spnPwAncRefFaci1.setSelection(0);
                                llPwAncNmRefFaci1.setVisibility(View.GONE);
                                spnPwAncNmRefFaciPlaceNm1.setSelection(0);
                                llPwAncRefDate1.setVisibility(View.GONE);
                                edtPwAncRefDate1.setText("");
                                // The abortion rows become visible here. The facility row stays
                                // governed by the abortion type spinner at 428, which shows it
                                // only for "Induced".
                                llPwAncAborDate1.setVisibility(View.VISIBLE);
                                llANC1WkPregAbor1.setVisibility(View.VISIBLE);
                                llPwAncAborType1.setVisibility(View.VISIBLE);
                                llPwAncMethAbortn1.setVisibility(View.VISIBLE);
                                llPwAncContrMeth1.setVisibility(View.VISIBLE);

                            }

                        });
                        quitalert.show();

                    } else {
                        // This runs for every choice other than "Yes", including the placeholder
                        // and the initial selection. It restores the ANC rows and discards any
                        // abortion answers already entered.
                        llPwAncPerd1.setVisibility(View.VISIBLE);
                        llPwAncVisitDate1.setVisibility(View.VISIBLE);
                        llPwAncWkPreg1.setVisibility(View.VISIBLE);
                        llPwAncWgt1.setVisibility(View.VISIBLE);
                        llPwAncPMSMAVisit1.setVisibility(View.VISIBLE);
                        llPwAncBpHg1.setVisibility(View.VISIBLE);
                        llPwAncHb1.setVisibility(View.VISIBLE);
                        llPwAncUrin1.setVisibility(View.VISIBLE);
                        llPwAncBldSugrTst1.setVisibility(View.VISIBLE);
                        llPwAncOGTTDone1.setVisibility(View.VISIBLE);
                        llPwAncOGTTDate1.setVisibility(View.VISIBLE);
                        llPwAncTDdose1.setVisibility(View.VISIBLE);
                        llPwAncTDdoseDate1.setVisibility(View.VISIBLE);
                        llPwAncAnySym1.setVisibility(View.VISIBLE);
                        llPwAncRefFaci1.setVisibility(View.VISIBLE);
                        // Each hidden abortion row has its input reset as well, so a later save
                        // cannot pick up an answer the user can no longer see.
                        llPwAncAborDate1.setVisibility(View.GONE);
                        edtPwAncAborDate1.setText("");
                        llANC1WkPregAbor1.setVisibility(View.GONE);
                        edtPwAncWkPregAbor1.setText("");
                        llPwAncAborType1.setVisibility(View.GONE);
                        spnPwAncAborType1.setSelection(0);
                        llPwAncMethAbortn1.setVisibility(View.GONE);
                        spnPwAncMethAbortn1.setSelection(0);
                        llPwAncFacility1.setVisibility(View.GONE);
                        spnPwAncFacility1.setSelection(0);
                        llPwAncContrMeth1.setVisibility(View.VISIBLE);
                    }

                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            // Picking any specific symptom unchecks "None". Unchecking a symptom never re-checks
            // "None", so all boxes may end up unchecked.
            chkPwAncSymHighRisk1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {

                        chkPwAncSymHighRiskNone1.setChecked(false);
                    }
                }
            });
            chkPwAncSymHighRisk2.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {

                        chkPwAncSymHighRiskNone1.setChecked(false);

                    }
                }
            });
            chkPwAncSymHighRisk3.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {

                        chkPwAncSymHighRiskNone1.setChecked(false);

                    }
                }
            });
            chkPwAncSymHighRisk4.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {

                        chkPwAncSymHighRiskNone1.setChecked(false);

                    }
                }
            });
            chkPwAncSymHighRisk5.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {

                        chkPwAncSymHighRiskNone1.setChecked(false);

                    }
                }
            });
            chkPwAncSymHighRisk6.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {

                        chkPwAncSymHighRiskNone1.setChecked(false);

                    }
                }
            });
            chkPwAncSymHighRisk7.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {

                        chkPwAncSymHighRiskNone1.setChecked(false);

                    }
                }
            });

            // "None" excludes every symptom, including "Other". The "Other" text is both cleared
            // and disabled, and it stays disabled until "Other" is checked again (see 416).
            chkPwAncSymHighRiskNone1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {

                        chkPwAncSymHighRisk1.setChecked(false);
                        chkPwAncSymHighRisk2.setChecked(false);
                        chkPwAncSymHighRisk3.setChecked(false);
                        chkPwAncSymHighRisk4.setChecked(false);
                        chkPwAncSymHighRisk5.setChecked(false);
                        chkPwAncSymHighRisk6.setChecked(false);
                        chkPwAncSymHighRisk7.setChecked(false);
                        chkPwAncSymHighRiskOther1.setChecked(false);
                        edtPwAncSymHighRiskOther1.setEnabled(false);
                        edtPwAncSymHighRiskOther1.setText("");

                    }
                }
            });
            chkPwAncSymHighRiskOther1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (((CheckBox) v).isChecked()) {

                        chkPwAncSymHighRiskNone1.setChecked(false);
                        // may have been disabled by the "None" choice
                        edtPwAncSymHighRiskOther1.setEnabled(true);
                        edtPwAncSymHighRiskOther1.setVisibility(View.VISIBLE);
                        edtPwAncSymHighRiskOther1.requestFocus();
                    } else {
                        // Unchecking "Other" hides and clears the text but leaves it enabled. Only
                        // the "None" choice disables it.
                        edtPwAncSymHighRiskOther1.setVisibility(View.GONE);
                        edtPwAncSymHighRiskOther1.setText("");
                    }
                }
            });


           spnPwAncAborType1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int position, long id) {

                    // The facility row applies only to the "Induced" type. Any other type,
                    // including the placeholder, hides it and resets its spinner to position 0.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Induced")) {

                        llPwAncFacility1.setVisibility(View.VISIBLE);

                    } else {
                        llPwAncFacility1.setVisibility(View.GONE);
                        spnPwAncFacility1.setSelection(0);
                    }

                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            // Only exceptions thrown while the listeners are being registered land here. One
            // failure, such as a view field that is still null, skips every listener registered
            // after it. Exceptions raised later inside a callback run on the UI thread and are not
            // caught by this block.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());
        }

    }


}
