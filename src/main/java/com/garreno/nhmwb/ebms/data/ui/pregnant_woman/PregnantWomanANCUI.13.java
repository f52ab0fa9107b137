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
 * Fragment holding the widgets of an ANC form section. addListenerANC3 ties their visibility
 * together and clears values whenever a row is hidden, so hidden rows never keep stale input.
 */
public class PregnantWomanANCUI extends Fragment {


    /**
     * chkPwAnc3SymHighRiskNone1 is kept exclusive with the SymHighRisk1..7 and Other1 boxes by the
     * click listeners in addListenerANC3.
     */
    private CheckBox chkPwAnc3CausDeathOther1, chkPwAnc3SymHighRisk1, chkPwAnc3SymHighRisk2, chkPwAnc3SymHighRisk3,
            chkPwAnc3SymHighRisk4, chkPwAnc3SymHighRisk5, chkPwAnc3SymHighRisk6, chkPwAnc3SymHighRisk7,
            chkPwAnc3SymHighRiskNone1, chkPwAnc3SymHighRiskOther1,
            chkPwAncCausDeath3_1, chkPwAncCausDeath3_10, chkPwAncCausDeath3_11, chkPwAncCausDeath3_12,
            chkPwAncCausDeath3_13, chkPwAncCausDeath3_14, chkPwAncCausDeath3_2, chkPwAncCausDeath3_3,
            chkPwAncCausDeath3_4, chkPwAncCausDeath3_5, chkPwAncCausDeath3_6, chkPwAncCausDeath3_7,
            chkPwAncCausDeath3_8, chkPwAncCausDeath3_9;

    private EditText edtPwAnc3CausDeathOther1, edtPwAnc3SymHighRiskOther1, edtPwAncAborDate3, edtPwAncBpDia3,
            edtPwAncBpSys3, edtPwAncDeathDate3, edtPwAncFasting3, edtPwAncFoeHertRate3, edtPwAncFundlHghtSizeUtrs3,
            edtPwAncHb3, edtPwAncNoFaTab3, edtPwAncNoFaTabGivn3, edtPwAncOGTTDate3, edtPwAncPostPrad3,
            edtPwAncRefDate3, edtPwAncTDdoseDate3, edtPwAncVisitDate3, edtPwAncWgt3, edtPwAncWkPreg3,
            edtPwAncWkPregAbor3;

    private LinearLayout llANCWkPregAbor3, llPwAncAborDate3, llPwAncAborType3, llPwAncAnySym3, llPwAncBldSugrTst3,
            llPwAncBpHg3, llPwAncCausDeath3, llPwAncContrMeth3, llPwAncDeathDate3, llPwAncFacility3,
            llPwAncFasting3, llPwAncFoeHertRate3, llPwAncFoeMove3, llPwAncFoePosi3, llPwAncFundlHghtSizeUtrs3,
            llPwAncHb3, llPwAncMethAbortn3, llPwAncNmRefFaci3, llPwAncNoFaTab3, llPwAncNoFaTabGivn3,
            llPwAncOGTTDate3, llPwAncOGTTDone3, llPwAncPMSMAVisit3, llPwAncPerd3, llPwAncPostPrad3,
            llPwAncRefDate3, llPwAncRefFaci3, llPwAncTDdose3, llPwAncTDdoseDate3, llPwAncUrin3,
            llPwAncUrinAlb3, llPwAncUrinSug3, llPwAncVisitDate3, llPwAncWgt3, llPwAncWkPreg3;

    private Spinner spnPwAncAborType3, spnPwAncAbortion3, spnPwAncBldSugrTst3, spnPwAncDeath3, spnPwAncFacility3,
            spnPwAncFoeMove3, spnPwAncFoePosi3, spnPwAncMethAbortn3, spnPwAncNmRefFaciPlaceNm3, spnPwAncOGTTDone3,
            spnPwAncPMSMAVisit3, spnPwAncRefFaci3, spnPwAncTDdose3;


    /**
     * Attaches every show/hide and reset listener for this section. Every branch compares the
     * spinner's displayed label text ("Done", "Select", "Yes", "Induced"), ignoring case, so
     * renaming a label in the spinner's entries changes which branch runs.
     */
    private void addListenerANC3()
    {

        // One try covers every registration. If an earlier call throws, for example because a view
        // field was never bound, the listeners after it are never attached. Exceptions thrown
        // later inside the listener bodies are not caught here.
        try
        {
            spnPwAncUrin3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Hiding the rows alone would keep old answers. The else branch also puts both
                    // sub-spinners back to position 0.
                    String selectPwAncUrin3=parent.getItemAtPosition(position).toString();
                    if (selectPwAncUrin3.equalsIgnoreCase("Done"))
                    {
                        llPwAncUrinSug3.setVisibility(View.VISIBLE);
                        llPwAncUrinAlb3.setVisibility(View.VISIBLE);

                    }
                    else
                    {
                        llPwAncUrinSug3.setVisibility(View.GONE);
                        llPwAncUrinAlb3.setVisibility(View.GONE);
                        // Changing the selection makes those spinners fire their own
                        // onItemSelected, so any listener on them runs again after this one.
                        spnPwAncUrinSug3.setSelection(0);
                        spnPwAncUrinAlb3.setSelection(0);
                    }

                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                    // do nothing
                }
            });

            spnPwAncBldSugrTst3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long svdOrCurrRecrd)
                {
                    String select3=parent.getItemAtPosition(position).toString();
                    // Only "Done" reveals the two readings. Any other choice empties both fields,
                    // so no reading stays behind without a test.
                    if(select3.equalsIgnoreCase("Done")){
                        llPwAncFasting3.setVisibility(View.VISIBLE);
                        llPwAncPostPrad3.setVisibility(View.VISIBLE);
                        edtPwAncFasting3.requestFocus();}
                    else
                    {
                        llPwAncFasting3.setVisibility(View.GONE);
                        llPwAncPostPrad3.setVisibility(View.GONE);
                        edtPwAncFasting3.setText("");
                        edtPwAncPostPrad3.setText("");
                    }
                }

                @Override public void onNothingSelected(AdapterView<?> parent)
                {
                    // do nothing
                }
            });
            spnPwAncOGTTDone3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long svdOrCurrRecrd)
                {
                    String select9=parent.getItemAtPosition(position).toString();
                    // The logic is inverted compared with the urine and sugar spinners. Only the
                    // "Select" label hides the date; every other choice shows it and moves focus
                    // to it.
                    if(select9.equalsIgnoreCase("Select"))
                    {
                        llPwAncOGTTDate3.setVisibility(View.GONE);
                        edtPwAncOGTTDate3.setText("");
                    }
                    else
                    {
                        llPwAncOGTTDate3.setVisibility(View.VISIBLE);
                        edtPwAncOGTTDate3.requestFocus();
                    }
                }
                @Override public void onNothingSelected(AdapterView<?> parent)
                {
                    // do nothing
                }
            });

            spnPwAncTDdose3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long svdOrCurrRecrd)
                {
                    String select10=parent.getItemAtPosition(position).toString();

                    // Same rule as OGTT above: only "Select" hides and clears the TD dose date.
                    if(select10.equalsIgnoreCase("Select"))
                    {
                        llPwAncTDdoseDate3.setVisibility(View.GONE);
                        edtPwAncTDdoseDate3.setText("");
                    }
                    else
                    {
                        llPwAncTDdoseDate3.setVisibility(View.VISIBLE);
                        edtPwAncTDdoseDate3.requestFocus();
                    }
                }
                @Override public void onNothingSelected(AdapterView<?> parent)
                {
                    // do nothing
                }
            });

            spnPwAncDeath3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    String select=parent.getItemAtPosition(position).toString();


                    // llPwAncContrMeth3 ends up visible in both branches. Only the death date and
                    // cause rows depend on the answer.
                    if (select.equalsIgnoreCase("Yes"))
                    {
                        llPwAncDeathDate3.setVisibility(View.VISIBLE);
                        llPwAncCausDeath3.setVisibility(View.VISIBLE);
                        llPwAncContrMeth3.setVisibility(View.VISIBLE);

                    }
                    else
                    {
                        llPwAncContrMeth3.setVisibility(View.VISIBLE);
                        llPwAncDeathDate3.setVisibility(View.GONE);
                        llPwAncCausDeath3.setVisibility(View.GONE);

                        // Clears all fourteen cause boxes plus Other. setChecked does not call a
                        // View.OnClickListener, so the Other listener below does not run here, and
                        // the visibility of its text box is left as it was.
                        edtPwAncDeathDate3.setText("");
                        chkPwAncCausDeath3_1.setChecked(false);
                        chkPwAncCausDeath3_2.setChecked(false);
                        chkPwAncCausDeath3_3.setChecked(false);
                        chkPwAncCausDeath3_4.setChecked(false);
                        chkPwAncCausDeath3_5.setChecked(false);
                        chkPwAncCausDeath3_6.setChecked(false);
                        chkPwAncCausDeath3_7.setChecked(false);
                        chkPwAncCausDeath3_8.setChecked(false);
                        chkPwAncCausDeath3_9.setChecked(false);
                        chkPwAncCausDeath3_10.setChecked(false);
                        chkPwAncCausDeath3_11.setChecked(false);
                        chkPwAncCausDeath3_12.setChecked(false);
                        chkPwAncCausDeath3_13.setChecked(false);
                        chkPwAncCausDeath3_14.setChecked(false);
                        chkPwAnc3CausDeathOther1.setChecked(false);
                        edtPwAnc3CausDeathOther1.setText("");
                    }



                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // A click listener rather than a checked-change listener, so it reacts only to the
            // user and not to the setChecked(false) calls above.
            chkPwAnc3CausDeathOther1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(chkPwAnc3CausDeathOther1.isChecked())
                    {
                        edtPwAnc3CausDeathOther1.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        edtPwAnc3CausDeathOther1.setVisibility(View.GONE);
                        edtPwAnc3CausDeathOther1.setText("");
                    }
                }
            });

            spnPwAncAbortion3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    String select=parent.getItemAtPosition(position).toString();

                    // "Yes" changes nothing by itself. The whole switch to the abortion layout
                    // happens only in the OK handler. If the dialog closes any other way, the
                    // spinner stays on "Yes" with the regular visit rows still shown.
                    if (select.equalsIgnoreCase("Yes"))
                    {
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Are you sure? You have chosen option Abortion!");
                        // Touching outside the dialog does not close it, so the OK button is the
                        // expected way out.
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, int which) {

                                // The dialog is cancelled first; the view changes below do not
                                // depend on it still being shown.
                                dialog.cancel();

                                // Hides every regular visit row and resets its value: texts to "",
                                // spinners to position 0, checkboxes unchecked. Then the abortion
                                // rows are shown. The spinner resets fire those spinners' own
                                // listeners, which handle their dependent rows.
                                llPwAncPerd3.setVisibility(View.GONE);
                                llPwAncVisitDate3.setVisibility(View.GONE);
                                edtPwAncVisitDate3.setText("");
                                llPwAncWkPreg3.setVisibility(View.GONE);
                                edtPwAncWkPreg3.setText("");
                                llPwAncWgt3.setVisibility(View.GONE);
                                edtPwAncWgt3.setText("");
                                llPwAncPMSMAVisit3.setVisibility(View.GONE);
                                spnPwAncPMSMAVisit3.setSelection(0);
                                llPwAncBpHg3.setVisibility(View.GONE);
                                edtPwAncBpSys3.setText("");
                                edtPwAncBpDia3.setText("");
                                llPwAncHb3.setVisibility(View.GONE);
                                edtPwAncHb3.setText("");
                                llPwAncUrin3.setVisibility(View.GONE);
                                spnPwAncUrin3.setSelection(0);
                                llPwAncBldSugrTst3.setVisibility(View.GONE);
                                spnPwAncBldSugrTst3.setSelection(0);
                                llPwAncOGTTDone3.setVisibility(View.GONE);
                                spnPwAncOGTTDone3.setSelection(0);
                                llPwAncOGTTDate3.setVisibility(View.GONE);
                                edtPwAncOGTTDate3.setText("");
                                llPwAncTDdose3.setVisibility(View.GONE);
                                spnPwAncTDdose3.setSelection(0);
                                llPwAncNoFaTab3.setVisibility(View.GONE);
                                edtPwAncNoFaTab3.setText("");
                                llPwAncNoFaTabGivn3.setVisibility(View.GONE);
                                edtPwAncNoFaTabGivn3.setText("");
                                llPwAncFundlHghtSizeUtrs3.setVisibility(View.GONE);
                                edtPwAncFundlHghtSizeUtrs3.setText("");
                                llPwAncFoeHertRate3.setVisibility(View.GONE);
                                edtPwAncFoeHertRate3.setText("");
                                llPwAncFoePosi3.setVisibility(View.GONE);
                                spnPwAncFoePosi3.setSelection(0);
                                llPwAncFoeMove3.setVisibility(View.GONE);
                                spnPwAncFoeMove3.setSelection(0);
                                llPwAncAnySym3.setVisibility(View.GONE);
                                chkPwAnc3SymHighRisk1.setChecked(false);
                                chkPwAnc3SymHighRisk2.setChecked(false);
                                chkPwAnc3SymHighRisk3.setChecked(false);
                                chkPwAnc3SymHighRisk4.setChecked(false);
                                chkPwAnc3SymHighRisk5.setChecked(false);
                                chkPwAnc3SymHighRisk6.setChecked(false);
                                chkPwAnc3SymHighRisk7.setChecked(false);
                                chkPwAnc3SymHighRiskNone1.setChecked(false);
                                chkPwAnc3SymHighRiskOther1.setChecked(false);
                                // The symptom boxes are cleared with setChecked, so their click
                                // listeners do not fire and the Other text box keeps its
                                // visibility.
                                edtPwAnc3SymHighRiskOther1.setText("");
                                llPwAncRefFaci3.setVisibility(View.GONE);
                                spnPwAncRefFaci3.setSelection(0);
                                llPwAncNmRefFaci3.setVisibility(View.GONE);
                                spnPwAncNmRefFaciPlaceNm3.setSelection(0);
                                llPwAncRefDate3.setVisibility(View.GONE);
                                edtPwAncRefDate3.setText("");

                                // Abortion detail rows. llPwAncFacility3 is not shown here; it
                                // follows spnPwAncAborType3.
                                llPwAncAborDate3.setVisibility(View.VISIBLE);
                                llANCWkPregAbor3.setVisibility(View.VISIBLE);
                                llPwAncAborType3.setVisibility(View.VISIBLE);
                                llPwAncMethAbortn3.setVisibility(View.VISIBLE);
                                llPwAncContrMeth3.setVisibility(View.VISIBLE);

                                return;
                            }
                        });
                        alertDialog.show();
                    }
                    else
                    {
                        // This branch also runs for the spinner's initial selection, which is what
                        // hides the abortion rows when the form first appears. Only the rows
                        // listed here are re-shown. Rows hidden in the OK handler but not listed,
                        // such as the foetal and tablet rows, keep their current visibility.
                        llPwAncPerd3.setVisibility(View.VISIBLE);
                        llPwAncVisitDate3.setVisibility(View.VISIBLE);
                        llPwAncWkPreg3.setVisibility(View.VISIBLE);
                        llPwAncWgt3.setVisibility(View.VISIBLE);
                        llPwAncPMSMAVisit3.setVisibility(View.VISIBLE);
                        llPwAncBpHg3.setVisibility(View.VISIBLE);
                        llPwAncHb3.setVisibility(View.VISIBLE);
                        llPwAncUrin3.setVisibility(View.VISIBLE);
                        llPwAncBldSugrTst3.setVisibility(View.VISIBLE);
                        llPwAncOGTTDone3.setVisibility(View.VISIBLE);
                        llPwAncOGTTDate3.setVisibility(View.VISIBLE);
                        llPwAncTDdose3.setVisibility(View.VISIBLE);
                        llPwAncAnySym3.setVisibility(View.VISIBLE);
                        llPwAncRefFaci3.setVisibility(View.VISIBLE);
                        llPwAncRefDate3.setVisibility(View.VISIBLE);

                        // Leaving abortion mode empties every abortion field, so no abortion
                        // answer can be saved together with a regular visit.
                        llPwAncAborDate3.setVisibility(View.GONE);
                        edtPwAncAborDate3.setText("");
                        llANCWkPregAbor3.setVisibility(View.GONE);
                        edtPwAncWkPregAbor3.setText("");
                        llPwAncAborType3.setVisibility(View.GONE);
                        spnPwAncAborType3.setSelection(0);
                        llPwAncMethAbortn3.setVisibility(View.GONE);
                        spnPwAncMethAbortn3.setSelection(0);
                        llPwAncFacility3.setVisibility(View.GONE);
                        spnPwAncFacility3.setSelection(0);


                        // The contraception row stays visible whichever answer is chosen.
                        llPwAncContrMeth3.setVisibility(View.VISIBLE);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Ticking any specific symptom unticks "None". Unticking a symptom never re-ticks it,
            // so all boxes can end up empty.
            chkPwAnc3SymHighRisk1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // setChecked on the None box does not fire its click listener, so this cannot
                    // loop back and clear the symptoms.
                    if(chkPwAnc3SymHighRisk1.isChecked())
                    {
                        chkPwAnc3SymHighRiskNone1.setChecked(false);
                    }
                }
            });

            chkPwAnc3SymHighRisk2.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(chkPwAnc3SymHighRisk2.isChecked())
                    {
                        chkPwAnc3SymHighRiskNone1.setChecked(false);
                    }
                }
            });

            chkPwAnc3SymHighRisk3.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(chkPwAnc3SymHighRisk3.isChecked())
                    {
                        chkPwAnc3SymHighRiskNone1.setChecked(false);
                    }
                }
            });

            chkPwAnc3SymHighRisk4.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(chkPwAnc3SymHighRisk4.isChecked())
                    {
                        chkPwAnc3SymHighRiskNone1.setChecked(false);
                    }
                }
            });

            chkPwAnc3SymHighRisk5.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(chkPwAnc3SymHighRisk5.isChecked())
                    {
                        chkPwAnc3SymHighRiskNone1.setChecked(false);
                    }
                }
            });

            chkPwAnc3SymHighRisk6.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(chkPwAnc3SymHighRisk6.isChecked())
                    {
                        chkPwAnc3SymHighRiskNone1.setChecked(false);
                    }
                }
            });

            chkPwAnc3SymHighRisk7.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if(chkPwAnc3SymHighRisk7.isChecked())
                    {
                        chkPwAnc3SymHighRiskNone1.setChecked(false);
                    }
                }
            });

            chkPwAnc3SymHighRiskNone1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Ticking "None" clears every symptom and Other, and hides and empties the
                    // Other text. Unticking "None" restores nothing.
                    if(chkPwAnc3SymHighRiskNone1.isChecked())
                    {

                        chkPwAnc3SymHighRisk1.setChecked(false);
                        chkPwAnc3SymHighRisk2.setChecked(false);
                        chkPwAnc3SymHighRisk3.setChecked(false);
                        chkPwAnc3SymHighRisk4.setChecked(false);
                        chkPwAnc3SymHighRisk5.setChecked(false);
                        chkPwAnc3SymHighRisk6.setChecked(false);
                        chkPwAnc3SymHighRisk7.setChecked(false);
                        chkPwAnc3SymHighRiskOther1.setChecked(false);

                        edtPwAnc3SymHighRiskOther1.setVisibility(View.GONE);
                        edtPwAnc3SymHighRiskOther1.setText("");
                    }
                }
            });

            chkPwAnc3SymHighRiskOther1.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Other also counts as a symptom, so it unticks "None" and opens its free-text
                    // box with focus.
                    if(chkPwAnc3SymHighRiskOther1.isChecked())
                    {
                        chkPwAnc3SymHighRiskNone1.setChecked(false);
                        edtPwAnc3SymHighRiskOther1.setVisibility(View.VISIBLE);

                        edtPwAnc3SymHighRiskOther1.requestFocus();
                    }
                    else
                    {
                        edtPwAnc3SymHighRiskOther1.setVisibility(View.GONE);
                        edtPwAnc3SymHighRiskOther1.setText("");
                    }
                }
            });

            spnPwAncAborType3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long svdOrCurrRecrd)
                {
                    String selectPwANCAborType3=parent.getItemAtPosition(position).toString();
                    // The facility row applies only to "Induced". Every other type hides it and
                    // resets its spinner to position 0.
                    if(selectPwANCAborType3.equalsIgnoreCase("Induced"))
                    {llPwAncFacility3.setVisibility(View.VISIBLE);}
                    else
                    {
                        llPwAncFacility3.setVisibility(View.GONE);
                        spnPwAncFacility3.setSelection(0);
                    }
                }
                @Override public void onNothingSelected(AdapterView<?> parent)
                {
                    // do nothing
                }
            });
        }
        catch (Exception e)
        {
            System.out.println("ERROR : "+e.getMessage());
            // Element 0 of the stack trace is the frame that threw, so the line passed is where
            // the failure happened. This assumes the trace is not empty; an empty array would
            // throw here.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),this.getClass().getName());

        }
    }






}
