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
 * This fragment holds the fourth antenatal visit form. Its sections are shown, hidden and cleared
 * depending on the answers to the spinners and checkboxes.
 */
public class PregnantWomanANCUI extends Fragment {


    private LinearLayout llPwAncVisitDate4;
    private Spinner spnPwAncPMSMAVisit4, spnPwAncBldSugrTst4, spnPwAncOGTTDone4, spnPwAncTDdose4;
    private CheckBox chkPwAncCausDeath4_1, chkPwAncCausDeath4_2, chkPwAncCausDeath4_3, chkPwAncCausDeath4_4, chkPwAncCausDeath4_5,
            chkPwAncCausDeath4_6, chkPwAncCausDeath4_7, chkPwAncCausDeath4_8, chkPwAncCausDeath4_9, chkPwAncCausDeath4_10,
            chkPwAncCausDeath4_11, chkPwAncCausDeath4_12, chkPwAncCausDeath4_13, chkPwAncCausDeath4_14;
    private EditText edtPwAncVisitDate4, edtPwAncWkPreg4, edtPwAncWgt4, edtPwAncBpSys4,
            edtPwAncBpDia4, edtPwAncHb4, edtPwAncFasting4, edtPwAncPostPrad4, edtPwAncOGTTDate4,
            edtPwAncTDdoseDate4, edtPwAncNoFaTab4, edtPwAncNoFaTabGivn4, edtPwAncFundlHghtSizeUtrs4,
            edtPwAncFoeHertRate4, edtPwAnc4SymHighRiskOther1, edtPwAncRefDate4, edtPwAnc4CausDeathOther1, edtPwAncDeathDate4;
    private LinearLayout llPwAncAnySym4, llPwAncPMSMAVisit4, llPwAncDeathDate4, llPwAncOGTTDate4,
            llPwAncAborDate4, llPwAncAborType4, llPwAncMethAbortn4, llPwAncRefDate4, llPwAncFasting4, llPwAncNmRefFaci4,
            llPwAncPostPrad4, llPwAncFacility4, llPwAncContrMeth4, llPwAncFoeMove4, llPwAncPerd4, llPwAncWkPreg4, llPwAncWgt4,
            llPwAncBpHg4, llPwAncHb4, llPwAncUrin4, llPwAncBldSugrTst4, llPwAncOGTTDone4, llPwAncTDdose4, llPwAncTDdoseDate4,
            llPwAncNoFaTab4, llPwAncNoFaTabGivn4, llPwAncFundlHghtSizeUtrs4, llPwAncFoeHertRate4, llPwAncFoePosi4,
            llPwAncCausDeath4, llPwAncRefFaci4, llPwAncUrinSug4, llPwAncUrinAlb4;
    private Spinner spnPwAncRefFaci4, spnPwAncNmRefFaciPlaceNm4, spnPwAncFoeMove4, spnPwAncAbortion4,
            spnPwAncMethAbortn4, spnPwAncAborType4, spnPwAncFacility4, spnPwAncDeath4, spnPwAncFoePosi4;
    private CheckBox chkPwAnc4SymHighRisk1, chkPwAnc4SymHighRisk2, chkPwAnc4SymHighRisk3, chkPwAnc4SymHighRisk4, chkPwAnc4SymHighRisk5,
            chkPwAnc4SymHighRisk6, chkPwAnc4SymHighRisk7, chkPwAnc4SymHighRiskNone1, chkPwAnc4SymHighRiskOther1;
    private CheckBox chkPwAnc4CausDeathOther1;
    private EditText edtPwAncAborDate4, edtPwAncWkPregAbor4;
    private LinearLayout llANCWkPregAbor4;

    /**
     * This wires the show/hide rules for the fourth visit. It must run after every field is bound
     * to its view. A null field throws inside the try, and every listener after that point is then
     * left unattached.
     */
    private void addListenerANC4() {

        try {

            spnPwAncUrin4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // All branch tests compare the displayed item text without regard to case.
                    // Renaming a spinner label such as "Done", "Select", "Yes" or "Induced"
                    // silently changes which branch runs.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Done")) {
                        llPwAncUrinSug4.setVisibility(View.VISIBLE);
                        llPwAncUrinAlb4.setVisibility(View.VISIBLE);
                    } else {
                        llPwAncUrinSug4.setVisibility(View.GONE);
                        llPwAncUrinAlb4.setVisibility(View.GONE);
                        // The sugar and albumin answers are reset whenever urine is not "Done", so
                        // they never outlive the test they belong to.
                        spnPwAncUrinSug4.setSelection(0);
                        spnPwAncUrinAlb4.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            spnPwAncBldSugrTst4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Done")) {
                        llPwAncFasting4.setVisibility(View.VISIBLE);
                        llPwAncPostPrad4.setVisibility(View.VISIBLE);
                        // Focus moves to the fasting value because it is the first field revealed.
                        edtPwAncFasting4.requestFocus();

                    } else {
                        llPwAncFasting4.setVisibility(View.GONE);
                        llPwAncPostPrad4.setVisibility(View.GONE);
                        // Both glucose values are emptied when the test is not "Done", so an
                        // earlier entry is not kept while hidden.
                        edtPwAncFasting4.setText("");
                        edtPwAncPostPrad4.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            spnPwAncOGTTDone4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The OGTT date is shown for any choice except the placeholder, including a
                    // negative answer.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        llPwAncOGTTDate4.setVisibility(View.GONE);
                        edtPwAncOGTTDate4.setText("");
                    } else {
                        llPwAncOGTTDate4.setVisibility(View.VISIBLE);
                        edtPwAncOGTTDate4.requestFocus();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            spnPwAncTDdose4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The TD dose date follows the same rule: hidden and cleared only on "Select",
                    // shown for any real choice.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        llPwAncTDdoseDate4.setVisibility(View.GONE);
                        edtPwAncTDdoseDate4.setText("");
                    } else {
                        llPwAncTDdoseDate4.setVisibility(View.VISIBLE);
                        edtPwAncTDdoseDate4.requestFocus();

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            spnPwAncDeath4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The death date and cause rows appear only for "Yes".
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {
                        llPwAncDeathDate4.setVisibility(View.VISIBLE);
                        llPwAncCausDeath4.setVisibility(View.VISIBLE);
                        llPwAncContrMeth4.setVisibility(View.VISIBLE);

                    } else {
                        llPwAncContrMeth4.setVisibility(View.VISIBLE);
                        llPwAncDeathDate4.setVisibility(View.GONE);
                        llPwAncCausDeath4.setVisibility(View.GONE);
                        edtPwAncDeathDate4.setText("");
                        // Any other answer clears the date, all fourteen cause boxes and the
                        // "Other" cause with its text.
                        chkPwAncCausDeath4_1.setChecked(false);
                        chkPwAncCausDeath4_2.setChecked(false);
                        chkPwAncCausDeath4_3.setChecked(false);
                        chkPwAncCausDeath4_4.setChecked(false);
                        chkPwAncCausDeath4_5.setChecked(false);
                        chkPwAncCausDeath4_6.setChecked(false);
                        chkPwAncCausDeath4_7.setChecked(false);
                        chkPwAncCausDeath4_8.setChecked(false);
                        chkPwAncCausDeath4_9.setChecked(false);
                        chkPwAncCausDeath4_10.setChecked(false);
                        chkPwAncCausDeath4_11.setChecked(false);
                        chkPwAncCausDeath4_12.setChecked(false);
                        chkPwAncCausDeath4_13.setChecked(false);
                        chkPwAncCausDeath4_14.setChecked(false);
                        chkPwAnc4CausDeathOther1.setChecked(false);
                        edtPwAnc4CausDeathOther1.setText("");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // An OnClickListener only reacts to user taps, not to setChecked calls. So the death
            // reset above clears the "Other" text itself rather than relying on this listener.
            chkPwAnc4CausDeathOther1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPwAnc4CausDeathOther1.isChecked()) {
                        edtPwAnc4CausDeathOther1.setVisibility(View.VISIBLE);
                    } else {
                        edtPwAnc4CausDeathOther1.setVisibility(View.GONE);
                        edtPwAnc4CausDeathOther1.setText("");
                    }
                }
            });

            spnPwAncAbortion4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {

                        // Choosing "Yes" changes nothing by itself; the form only switches to
                        // abortion entry inside the OK handler below. Touching outside the dialog
                        // does not close it, so the user has to press OK.
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Are you sure? You have chosen option Abortion!");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                // Hide the regular visit fields and show the abortion fields
                                dialog.cancel();
                                // Every visit section hidden here also has its value cleared. This
                                // keeps a hidden field from carrying an earlier entry into the
                                // saved record.
                                llPwAncPerd4.setVisibility(View.GONE);
                                llPwAncVisitDate4.setVisibility(View.GONE);
                                edtPwAncVisitDate4.setText("");
                                llPwAncWkPreg4.setVisibility(View.GONE);
                                edtPwAncWkPreg4.setText("");
                                llPwAncWgt4.setVisibility(View.GONE);
                                edtPwAncWgt4.setText("");
                                llPwAncPMSMAVisit4.setVisibility(View.GONE);
                                spnPwAncPMSMAVisit4.setSelection(0);
                                llPwAncBpHg4.setVisibility(View.GONE);
                                edtPwAncBpSys4.setText("");
                                edtPwAncBpDia4.setText("");
                                llPwAncHb4.setVisibility(View.GONE);
                                edtPwAncHb4.setText("");
                                llPwAncUrin4.setVisibility(View.GONE);
                                // Selecting index 0 fires the urine listener above, which also
                                // hides and resets the sugar and albumin rows. This assumes item 0
                                // is the placeholder and not "Done".
                                spnPwAncUrin4.setSelection(0);
                                llPwAncBldSugrTst4.setVisibility(View.GONE);
                                // Resetting the blood sugar spinner in the same way lets its own
                                // listener clear the fasting and post-prandial values.
                                spnPwAncBldSugrTst4.setSelection(0);
                                llPwAncOGTTDone4.setVisibility(View.GONE);
                                // The OGTT listener hides the date only when item 0 reads
                                // "Select". The date row is hidden and cleared explicitly on the
                                // next lines as well.
                                spnPwAncOGTTDone4.setSelection(0);
                                llPwAncOGTTDate4.setVisibility(View.GONE);
                                edtPwAncOGTTDate4.setText("");
                                llPwAncTDdose4.setVisibility(View.GONE);
                                spnPwAncTDdose4.setSelection(0);
                                llPwAncNoFaTab4.setVisibility(View.GONE);
                                edtPwAncNoFaTab4.setText("");
                                llPwAncNoFaTabGivn4.setVisibility(View.GONE);
                                edtPwAncNoFaTabGivn4.setText("");
                                llPwAncFundlHghtSizeUtrs4.setVisibility(View.GONE);
                                edtPwAncFundlHghtSizeUtrs4.setText("");
                                llPwAncFoeHertRate4.setVisibility(View.GONE);
                                edtPwAncFoeHertRate4.setText("");
                                llPwAncFoePosi4.setVisibility(View.GONE);
                                spnPwAncFoePosi4.setSelection(0);
                                llPwAncFoeMove4.setVisibility(View.GONE);
                                spnPwAncFoeMove4.setSelection(0);
                                llPwAncAnySym4.setVisibility(View.GONE);
                                // These checkboxes are changed in code, so their click listeners
                                // do not run. The "Other" text is cleared directly because its own
                                // listener will not do it.
                                chkPwAnc4SymHighRisk1.setChecked(false);
                                chkPwAnc4SymHighRisk2.setChecked(false);
                                chkPwAnc4SymHighRisk3.setChecked(false);
                                chkPwAnc4SymHighRisk4.setChecked(false);
                                chkPwAnc4SymHighRisk5.setChecked(false);
                                chkPwAnc4SymHighRisk6.setChecked(false);
                                chkPwAnc4SymHighRisk7.setChecked(false);
                                chkPwAnc4SymHighRiskNone1.setChecked(false);
                                chkPwAnc4SymHighRiskOther1.setChecked(false);
                                edtPwAnc4SymHighRiskOther1.setText("");
                                llPwAncRefFaci4.setVisibility(View.GONE);
                                spnPwAncRefFaci4.setSelection(0);
                                llPwAncNmRefFaci4.setVisibility(View.GONE);
                                spnPwAncNmRefFaciPlaceNm4.setSelection(0);
                                llPwAncRefDate4.setVisibility(View.GONE);
                                edtPwAncRefDate4.setText("");

                                llPwAncAborDate4.setVisibility(View.VISIBLE);
                                llANCWkPregAbor4.setVisibility(View.VISIBLE);
                                llPwAncAborType4.setVisibility(View.VISIBLE);
                                llPwAncMethAbortn4.setVisibility(View.VISIBLE);
                                // The contraception section is visible in the abortion branch, the
                                // non-abortion branch and both branches of the death spinner.
                                llPwAncContrMeth4.setVisibility(View.VISIBLE);
                            }
                        });
                        alertDialog.show();

                    } else {
                        // This branch runs for every answer other than "Yes", including the first
                        // selection Android reports when the listener is attached. It shows the
                        // visit sections again and clears all abortion fields.
                        llPwAncPerd4.setVisibility(View.VISIBLE);
                        llPwAncVisitDate4.setVisibility(View.VISIBLE);
                        llPwAncWkPreg4.setVisibility(View.VISIBLE);
                        llPwAncWgt4.setVisibility(View.VISIBLE);
                        llPwAncPMSMAVisit4.setVisibility(View.VISIBLE);
                        llPwAncBpHg4.setVisibility(View.VISIBLE);
                        llPwAncHb4.setVisibility(View.VISIBLE);
                        llPwAncUrin4.setVisibility(View.VISIBLE);
                        llPwAncBldSugrTst4.setVisibility(View.VISIBLE);
                        llPwAncOGTTDone4.setVisibility(View.VISIBLE);
                        // The OGTT date row is shown here whatever the OGTT spinner currently
                        // holds.
                        llPwAncOGTTDate4.setVisibility(View.VISIBLE);
                        llPwAncTDdose4.setVisibility(View.VISIBLE);
                        llPwAncAnySym4.setVisibility(View.VISIBLE);
                        llPwAncRefFaci4.setVisibility(View.VISIBLE);
                        llPwAncRefDate4.setVisibility(View.VISIBLE);

                        llPwAncAborDate4.setVisibility(View.GONE);
                        edtPwAncAborDate4.setText("");
                        llANCWkPregAbor4.setVisibility(View.GONE);
                        edtPwAncWkPregAbor4.setText("");
                        llPwAncAborType4.setVisibility(View.GONE);
                        spnPwAncAborType4.setSelection(0);
                        llPwAncMethAbortn4.setVisibility(View.GONE);
                        spnPwAncMethAbortn4.setSelection(0);
                        llPwAncFacility4.setVisibility(View.GONE);
                        spnPwAncFacility4.setSelection(0);
                        llPwAncContrMeth4.setVisibility(View.VISIBLE);


                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });



            // Each symptom box clears "None" when ticked, because "None" and a symptom cannot both
            // be chosen. Unticking a symptom leaves "None" as it is.
            chkPwAnc4SymHighRisk1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPwAnc4SymHighRisk1.isChecked()) {
                        chkPwAnc4SymHighRiskNone1.setChecked(false);
                    }
                }
            });

            chkPwAnc4SymHighRisk2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPwAnc4SymHighRisk2.isChecked()) {
                        chkPwAnc4SymHighRiskNone1.setChecked(false);
                    }
                }
            });
            chkPwAnc4SymHighRisk3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPwAnc4SymHighRisk3.isChecked()) {
                        chkPwAnc4SymHighRiskNone1.setChecked(false);
                    }
                }
            });
            chkPwAnc4SymHighRisk4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPwAnc4SymHighRisk4.isChecked()) {
                        chkPwAnc4SymHighRiskNone1.setChecked(false);
                    }
                }
            });
            chkPwAnc4SymHighRisk5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPwAnc4SymHighRisk5.isChecked()) {
                        chkPwAnc4SymHighRiskNone1.setChecked(false);
                    }
                }
            });
            chkPwAnc4SymHighRisk6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPwAnc4SymHighRisk6.isChecked()) {
                        chkPwAnc4SymHighRiskNone1.setChecked(false);
                    }
                }
            });
            chkPwAnc4SymHighRisk7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPwAnc4SymHighRisk7.isChecked()) {
                        chkPwAnc4SymHighRiskNone1.setChecked(false);
                    }
                }
            });

            // Ticking "None" clears every symptom, including "Other", and hides and empties the
            // "Other" text. Unticking "None" changes nothing else.
            chkPwAnc4SymHighRiskNone1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPwAnc4SymHighRiskNone1.isChecked()) {
                        chkPwAnc4SymHighRisk1.setChecked(false);
                        chkPwAnc4SymHighRisk2.setChecked(false);
                        chkPwAnc4SymHighRisk3.setChecked(false);
                        chkPwAnc4SymHighRisk4.setChecked(false);
                        chkPwAnc4SymHighRisk5.setChecked(false);
                        chkPwAnc4SymHighRisk6.setChecked(false);
                        chkPwAnc4SymHighRisk7.setChecked(false);
                        chkPwAnc4SymHighRiskOther1.setChecked(false);
                        edtPwAnc4SymHighRiskOther1.setVisibility(View.GONE);
                        edtPwAnc4SymHighRiskOther1.setText("");
                    }
                }
            });
            // "Other" also excludes "None". Its text field is visible only while the box is ticked
            // and is emptied when the box is unticked.
            chkPwAnc4SymHighRiskOther1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPwAnc4SymHighRiskOther1.isChecked()) {
                        chkPwAnc4SymHighRiskNone1.setChecked(false);
                        edtPwAnc4SymHighRiskOther1.setVisibility(View.VISIBLE);
                        edtPwAnc4SymHighRiskOther1.requestFocus();

                    } else {
                        edtPwAnc4SymHighRiskOther1.setVisibility(View.GONE);
                        edtPwAnc4SymHighRiskOther1.setText("");
                    }
                }
            });
            spnPwAncAborType4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The facility question applies only to an "Induced" abortion. Any other type
                    // hides it and resets it to index 0.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Induced")) {
                        llPwAncFacility4.setVisibility(View.VISIBLE);
                    } else {
                        llPwAncFacility4.setVisibility(View.GONE);
                        spnPwAncFacility4.setSelection(0);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });


        } catch (Exception ex) {
            // Any exception stops the remaining listeners from being attached. It is printed and
            // then logged with the line number of the top stack frame.
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }
}
