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
 * Fragment for the pregnant woman ANC form. Fields ending in 2 belong to this section; their rows
 * are shown or hidden by the rules wired up in addListenerANC2.
 */
public class PregnantWomanANCUI  extends Fragment {

    private LinearLayout llPwAncVisitDate2,llPwAncWkPreg2,llPwAncPMSMAVisit2,llPwAncBpHg2,llPwAncHb2,llANCWkPregAbor2,llPwAncAborType2,
            llPwAncBldSugrTst2,llPwAncTDdose2,llPwAncFacility2,llPwAncMethAbortn2,llPwAncWgt2,llPwAncUrin2,llPwAncPostPrad2,llPwAncFasting2,
            llPwAncOGTTDone2,llPwAncOGTTDate2,llPwAncUrinAlb2, llPwAncUrinSug2, llPwAncAborDate2,llPwAncContrMeth2,llPwAncRefFaci2,llPwAncDeathDate2,
            llPwAncNoFaTabGivn2,llPwAncNoFaTab2,llPwAncNmRefFaci2,llPwAncRefDate2,llPwAncFundlHghtSizeUtrs2,llPwAncFoeHertRate2,llPwAncFoePosi2, llPwAncCausDeath2,
            llPwAncFoeMove2,llPwAncAnySym2, llPwAncTDdoseDate2,llPwAncPerd2;

    private Spinner spnPwAncAbortion2,spnPwAncDeath2,spnPwAncRefFaci2,spnPwAncNmRefFaciPlaceNm2,spnPwAncMethAbortn2,spnPwAncFacility2,spnPwAncAborType2,spnPwAncBldSugrTst2,spnPwAncTDdose2;

    private EditText edtPwAncVisitDate2, edtPwAncWkPreg2, edtPwAncWgt2, edtPwAncBpSys2, edtPwAncBpDia2,edtPwAncHb2, edtPwAncWkPregAbor2,
            edtPwAncPostPrad2,edtPwAncFasting2,edtPwAncOGTTDate2,edtPwAncAborDate2,edtPwAncDeathDate2, edtPwAncNoFaTabGivn2, edtPwAncNoFaTab2,edtPwAncRefDate2,edtPwAncFundlHghtSizeUtrs2,
            edtPwAncFoeHertRate2, edtPwAncTDdoseDate2;

    private CheckBox chkPwAncCausDeath2_1,chkPwAncCausDeath2_2,chkPwAncCausDeath2_3,chkPwAncCausDeath2_4,chkPwAncCausDeath2_5,chkPwAncCausDeath2_6,
            chkPwAncCausDeath2_7,chkPwAncCausDeath2_8,chkPwAncCausDeath2_9,chkPwAncCausDeath2_10,chkPwAncCausDeath2_11,chkPwAncCausDeath2_12,chkPwAncCausDeath2_13,
            chkPwAncCausDeath2_14,chkPwAnc2CausDeathOther1,chkPwAnc2SymHighRisk1, chkPwAnc2SymHighRisk2, chkPwAnc2SymHighRisk3, chkPwAnc2SymHighRisk4,chkPwAnc2SymHighRisk5,
            chkPwAnc2SymHighRisk6,chkPwAnc2SymHighRisk7,chkPwAnc2SymHighRiskNone1,chkPwAnc2SymHighRiskOther1;

    private EditText edtPwAnc2CausDeathOther1,edtPwAnc2SymHighRiskOther1;
    private Spinner spnPwAncPMSMAVisit2,spnPwAncOGTTDone2,spnPwAncFoePosi2,spnPwAncFoeMove2;

    /**
     * Wires the show/hide rules between the section's inputs. Whenever a row is hidden, its inputs
     * are cleared or reset to position 0, so a hidden field never keeps a value entered earlier.
     * All views must be bound before this runs. Any exception stops registration at that point, so
     * listeners after the failing call are not attached.
     */
    private void addListenerANC2() {

        try {
            // Rules match the spinner's displayed label text, ignoring case ("Done", "Select",
            // "Yes", "Induced"). Renaming a label in the spinner's entries silently breaks the
            // rule that tests it.
            spnPwAncUrin2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // Android also calls onItemSelected for the initial selection when the spinner is
                // laid out. The else branch therefore decides the starting state, with the sugar
                // and albumin rows hidden.
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Done")) {
                        llPwAncUrinSug2.setVisibility(View.VISIBLE);
                        llPwAncUrinAlb2.setVisibility(View.VISIBLE);

                    } else {
                        llPwAncUrinSug2.setVisibility(View.GONE);
                        llPwAncUrinAlb2.setVisibility(View.GONE);

                        // Moving a spinner to a different position fires that spinner's own
                        // listener. Resets here and below can cascade into the rules of the
                        // spinner being reset.
                        spnPwAncUrinSug2.setSelection(0);
                        spnPwAncUrinAlb2.setSelection(0);
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spnPwAncBldSugrTst2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Done")) {
                        llPwAncFasting2.setVisibility(View.VISIBLE);
                        llPwAncPostPrad2.setVisibility(View.VISIBLE);

                        // Focus moves to the first newly shown input so the user can type straight
                        // away.
                        edtPwAncFasting2.requestFocus();
                    } else {
                        llPwAncFasting2.setVisibility(View.GONE);
                        llPwAncPostPrad2.setVisibility(View.GONE);
                        edtPwAncFasting2.setText("");
                        edtPwAncPostPrad2.setText("");
                    }
                }

                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spnPwAncOGTTDone2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Only the placeholder "Select" hides the date row. Every other choice,
                    // whatever its meaning, shows it.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        llPwAncOGTTDate2.setVisibility(View.GONE);
                        edtPwAncOGTTDate2.setText("");
                    } else {
                        llPwAncOGTTDate2.setVisibility(View.VISIBLE);
                        edtPwAncOGTTDate2.requestFocus();
                    }
                }
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Same rule as the OGTT spinner: the date row appears for any choice other than
            // "Select".
            spnPwAncTDdose2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        llPwAncTDdoseDate2.setVisibility(View.GONE);
                        edtPwAncTDdoseDate2.setText("");
                    } else {
                        llPwAncTDdoseDate2.setVisibility(View.VISIBLE);
                        edtPwAncTDdoseDate2.requestFocus();
                    }

                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            spnPwAncDeath2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {
                        System.out.println("dth Yes if");
                        llPwAncDeathDate2.setVisibility(View.VISIBLE);
                        llPwAncCausDeath2.setVisibility(View.VISIBLE);
                        // The contraception row is visible in both branches, so the death answer
                        // never hides it.
                        llPwAncContrMeth2.setVisibility(View.VISIBLE);
                    } else {
                        llPwAncContrMeth2.setVisibility(View.VISIBLE);
                        llPwAncDeathDate2.setVisibility(View.GONE);
                        llPwAncCausDeath2.setVisibility(View.GONE);

                        edtPwAncDeathDate2.setText("");
                        // All cause-of-death boxes and the free-text cause are cleared. A "No"
                        // answer then cannot be saved alongside a cause.
                        chkPwAncCausDeath2_1.setChecked(false);
                        chkPwAncCausDeath2_2.setChecked(false);
                        chkPwAncCausDeath2_3.setChecked(false);
                        chkPwAncCausDeath2_4.setChecked(false);
                        chkPwAncCausDeath2_5.setChecked(false);
                        chkPwAncCausDeath2_6.setChecked(false);
                        chkPwAncCausDeath2_7.setChecked(false);
                        chkPwAncCausDeath2_8.setChecked(false);
                        chkPwAncCausDeath2_9.setChecked(false);
                        chkPwAncCausDeath2_10.setChecked(false);
                        chkPwAncCausDeath2_11.setChecked(false);
                        chkPwAncCausDeath2_12.setChecked(false);
                        chkPwAncCausDeath2_13.setChecked(false);
                        chkPwAncCausDeath2_14.setChecked(false);
                        chkPwAnc2CausDeathOther1.setChecked(false);
                        edtPwAnc2CausDeathOther1.setText("");
                    }
                }
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // A click listener runs only on user taps, not on setChecked calls. Clearing this box
            // from the death spinner therefore does not run this handler, and that branch clears
            // the text itself.
            chkPwAnc2CausDeathOther1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    if (chkPwAnc2CausDeathOther1.isChecked()) {
                        edtPwAnc2CausDeathOther1.setVisibility(View.VISIBLE);
                    } else {
                        edtPwAnc2CausDeathOther1.setVisibility(View.GONE);
                        edtPwAnc2CausDeathOther1.setText("");
                    }

                }

            });

            spnPwAncAbortion2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Choosing "Yes" only opens a confirmation. The form changes happen inside the
                    // OK handler, so dismissing the dialog without OK leaves every row as it was
                    // while the spinner still shows "Yes".
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {

                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Are you sure? You have chosen option Abortion!");
                        // Touching outside does not close the dialog. OK is the only button it is
                        // given.
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // Hides and empties every visit measurement row, then shows the
                                // abortion rows. Each setSelection(0) can fire the reset spinner's
                                // listener, which hides that spinner's own dependent rows as well.
                                llPwAncPerd2.setVisibility(View.GONE);
                                llPwAncVisitDate2.setVisibility(View.GONE);
                                edtPwAncVisitDate2.setText("");

                                llPwAncWkPreg2.setVisibility(View.GONE);
                                edtPwAncWkPreg2.setText("");

                                llPwAncWgt2.setVisibility(View.GONE);
                                edtPwAncWgt2.setText("");

                                llPwAncPMSMAVisit2.setVisibility(View.GONE);
                                spnPwAncPMSMAVisit2.setSelection(0);

                                llPwAncBpHg2.setVisibility(View.GONE);
                                edtPwAncBpSys2.setText("");
                                edtPwAncBpDia2.setText("");

                                llPwAncHb2.setVisibility(View.GONE);
                                edtPwAncHb2.setText("");

                                llPwAncUrin2.setVisibility(View.GONE);
                                spnPwAncUrin2.setSelection(0);

                                llPwAncBldSugrTst2.setVisibility(View.GONE);
                                spnPwAncBldSugrTst2.setSelection(0);

                                llPwAncOGTTDone2.setVisibility(View.GONE);
                                spnPwAncOGTTDone2.setSelection(0);

                                llPwAncOGTTDate2.setVisibility(View.GONE);
                                edtPwAncOGTTDate2.setText("");

                                llPwAncTDdose2.setVisibility(View.GONE);
                                spnPwAncTDdose2.setSelection(0);

                                llPwAncNoFaTab2.setVisibility(View.GONE);
                                edtPwAncNoFaTab2.setText("");

                                llPwAncNoFaTabGivn2.setVisibility(View.GONE);
                                edtPwAncNoFaTabGivn2.setText("");

                                llPwAncFundlHghtSizeUtrs2.setVisibility(View.GONE);
                                edtPwAncFundlHghtSizeUtrs2.setText("");

                                llPwAncFoeHertRate2.setVisibility(View.GONE);
                                edtPwAncFoeHertRate2.setText("");

                                llPwAncFoePosi2.setVisibility(View.GONE);
                                spnPwAncFoePosi2.setSelection(0);

                                llPwAncFoeMove2.setVisibility(View.GONE);
                                spnPwAncFoeMove2.setSelection(0);

                                // The symptom group is hidden as a whole, and every symptom box
                                // plus the "other" text is cleared with it.
                                llPwAncAnySym2.setVisibility(View.GONE);
                                chkPwAnc2SymHighRisk1.setChecked(false);
                                chkPwAnc2SymHighRisk2.setChecked(false);
                                chkPwAnc2SymHighRisk3.setChecked(false);
                                chkPwAnc2SymHighRisk4.setChecked(false);
                                chkPwAnc2SymHighRisk5.setChecked(false);
                                chkPwAnc2SymHighRisk6.setChecked(false);
                                chkPwAnc2SymHighRisk7.setChecked(false);
                                chkPwAnc2SymHighRiskNone1.setChecked(false);
                                chkPwAnc2SymHighRiskOther1.setChecked(false);
                                edtPwAnc2SymHighRiskOther1.setText("");

                                llPwAncRefFaci2.setVisibility(View.GONE);
                                spnPwAncRefFaci2.setSelection(0);

                                llPwAncNmRefFaci2.setVisibility(View.GONE);
                                spnPwAncNmRefFaciPlaceNm2.setSelection(0);

                                llPwAncRefDate2.setVisibility(View.GONE);
                                edtPwAncRefDate2.setText("");

                                // The abortion facility row is not shown here. It appears only
                                // after the abortion type is set to "Induced".
                                llPwAncAborDate2.setVisibility(View.VISIBLE);
                                llANCWkPregAbor2.setVisibility(View.VISIBLE);
                                llPwAncAborType2.setVisibility(View.VISIBLE);
                                llPwAncMethAbortn2.setVisibility(View.VISIBLE);
                                llPwAncContrMeth2.setVisibility(View.VISIBLE);

                            }
                        });

                        alertDialog.show();


                    } else {
                        // Runs for any answer other than "Yes", including the initial placeholder
                        // at first layout. That is why the abortion rows start hidden. Only the
                        // rows listed here are re-shown; other rows keep their current visibility.
                        llPwAncPerd2.setVisibility(View.VISIBLE);
                        llPwAncVisitDate2.setVisibility(View.VISIBLE);
                        llPwAncWkPreg2.setVisibility(View.VISIBLE);
                        llPwAncWgt2.setVisibility(View.VISIBLE);
                        llPwAncPMSMAVisit2.setVisibility(View.VISIBLE);
                        llPwAncBpHg2.setVisibility(View.VISIBLE);
                        llPwAncHb2.setVisibility(View.VISIBLE);
                        llPwAncUrin2.setVisibility(View.VISIBLE);
                        llPwAncBldSugrTst2.setVisibility(View.VISIBLE);
                        llPwAncOGTTDone2.setVisibility(View.VISIBLE);
                        llPwAncOGTTDate2.setVisibility(View.VISIBLE);
                        llPwAncTDdose2.setVisibility(View.VISIBLE);
                        llPwAncAnySym2.setVisibility(View.VISIBLE);
                        llPwAncRefFaci2.setVisibility(View.VISIBLE);
                        llPwAncRefDate2.setVisibility(View.VISIBLE);

                        // Abortion details are emptied whenever the answer moves away from "Yes".
                        // Switching Yes→No→Yes starts the abortion section blank.
                        llPwAncAborDate2.setVisibility(View.GONE);
                        edtPwAncAborDate2.setText("");

                        llANCWkPregAbor2.setVisibility(View.GONE);
                        edtPwAncWkPregAbor2.setText("");

                        llPwAncAborType2.setVisibility(View.GONE);
                        spnPwAncAborType2.setSelection(0);

                        llPwAncMethAbortn2.setVisibility(View.GONE);
                        spnPwAncMethAbortn2.setSelection(0);

                        llPwAncFacility2.setVisibility(View.GONE);
                        spnPwAncFacility2.setSelection(0);

                        llPwAncContrMeth2.setVisibility(View.VISIBLE);
                    }
                }
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // The seven specific symptoms and "None" are mutually exclusive. Ticking any specific
            // symptom unticks "None". Unticking a symptom changes nothing else.
            chkPwAnc2SymHighRisk1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    if (chkPwAnc2SymHighRisk1.isChecked()) {
                        chkPwAnc2SymHighRiskNone1.setChecked(false);
                    }

                }
            });

            chkPwAnc2SymHighRisk2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (chkPwAnc2SymHighRisk2.isChecked()) {
                        chkPwAnc2SymHighRiskNone1.setChecked(false);
                    }
                }
            });

            chkPwAnc2SymHighRisk3.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (chkPwAnc2SymHighRisk3.isChecked()) {
                        chkPwAnc2SymHighRiskNone1.setChecked(false);
                    }
                }
            });

            chkPwAnc2SymHighRisk4.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (chkPwAnc2SymHighRisk4.isChecked()) {
                        chkPwAnc2SymHighRiskNone1.setChecked(false);
                    }
                }
            });

            chkPwAnc2SymHighRisk5.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (chkPwAnc2SymHighRisk5.isChecked()) {
                        chkPwAnc2SymHighRiskNone1.setChecked(false);
                    }
                }
            });

            chkPwAnc2SymHighRisk6.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (chkPwAnc2SymHighRisk6.isChecked()) {
                        chkPwAnc2SymHighRiskNone1.setChecked(false);
                    }
                }
            });

            chkPwAnc2SymHighRisk7.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (chkPwAnc2SymHighRisk7.isChecked()) {
                        chkPwAnc2SymHighRiskNone1.setChecked(false);
                    }
                }
            });

            // Ticking "None" clears every specific symptom and "Other", then disables and empties
            // the "other" text box. These setChecked calls do not run the other boxes' click
            // handlers.
            chkPwAnc2SymHighRiskNone1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    if (chkPwAnc2SymHighRiskNone1.isChecked()) {

                        chkPwAnc2SymHighRisk1.setChecked(false);
                        chkPwAnc2SymHighRisk2.setChecked(false);
                        chkPwAnc2SymHighRisk3.setChecked(false);
                        chkPwAnc2SymHighRisk4.setChecked(false);
                        chkPwAnc2SymHighRisk5.setChecked(false);
                        chkPwAnc2SymHighRisk6.setChecked(false);
                        chkPwAnc2SymHighRisk7.setChecked(false);
                        chkPwAnc2SymHighRiskOther1.setChecked(false);
                        edtPwAnc2SymHighRiskOther1.setEnabled(false);
                        edtPwAnc2SymHighRiskOther1.setText("");
                    }

                }
            });

            chkPwAnc2SymHighRiskOther1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Ticking "Other" also counts as a symptom, so "None" is cleared. The text box
                    // is shown and focused for entry.
                    if (chkPwAnc2SymHighRiskOther1.isChecked()) {
                        chkPwAnc2SymHighRiskNone1.setChecked(false);
                        edtPwAnc2SymHighRiskOther1.setVisibility(View.VISIBLE);
                        edtPwAnc2SymHighRiskOther1.requestFocus();
                    } else {

                        // Unticking "Other" hides its text and empties it, so no stale free text
                        // remains.
                        edtPwAnc2SymHighRiskOther1.setVisibility(View.GONE);
                        edtPwAnc2SymHighRiskOther1.setText("");
                    }

                }

            });



            spnPwAncAborType2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Only the "Induced" type shows the facility row. Any other type, including
                    // the placeholder, hides it and resets the facility spinner.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Induced")) {
                        llPwAncFacility2.setVisibility(View.VISIBLE);

                    } else {
                        llPwAncFacility2.setVisibility(View.GONE);
                        spnPwAncFacility2.setSelection(0);
                    }
                }
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (Exception e) {
            // The error is printed and then passed on with the line number of the top stack frame,
            // the class name and the path from getLogFileName. Nothing is rethrown, so the
            // fragment keeps running with whichever listeners were attached before the failure.
            System.out.println("ERROR : "+e.getMessage());
            String path = getLogFileName();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, path, this.getClass().getName());
        }
    }




}
