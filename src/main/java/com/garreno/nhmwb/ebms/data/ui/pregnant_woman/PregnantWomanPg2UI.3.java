package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

/**
 * Fragment for page 2 of the pregnant woman form. It links each "None" checkbox with the other
 * checkboxes in its group, and shows or hides the test and pregnancy sections from the spinner and
 * count inputs.
 */
public class PregnantWomanPg2UI extends Fragment {

    private CheckBox chkPg2PastIllness1;
    private CheckBox chkPg2PastIllness2;
    private CheckBox chkPg2PastIllness3;
    private CheckBox chkPg2PastIllness4;
    private CheckBox chkPg2PastIllness5;
    private CheckBox chkPg2PastIllness6;
    private CheckBox chkPg2PastIllness7;
    private CheckBox chkPg2PastIllness8;
    private CheckBox chkPg2PastIllness9;
    private CheckBox chkPg2PastIllnessNone;
    private CheckBox chkPg2PastIllnessOther;
    private CheckBox chkPg2LastPreg1;
    private CheckBox chkPg2LastPreg2;
    private CheckBox chkPg2LastPreg3;
    private CheckBox chkPg2LastPreg4;
    private CheckBox chkPg2LastPreg5;
    private CheckBox chkPg2LastPreg6;
    private CheckBox chkPg2LastPreg7;
    private CheckBox chkPg2LastPreg8;
    private CheckBox chkPg2LastPreg9;
    private CheckBox chkPg2LastPreg10;
    private CheckBox chkPg2LastPreg11;
    private CheckBox chkPg2LastPreg12;
    private CheckBox chkPg2LastPregNone;
    private CheckBox chkPg2LastPregOther;
    private CheckBox chkPg2LastLastPreg1;
    private CheckBox chkPg2LastLastPreg2;
    private CheckBox chkPg2LastLastPreg3;
    private CheckBox chkPg2LastLastPreg4;
    private CheckBox chkPg2LastLastPreg5;
    private CheckBox chkPg2LastLastPreg6;
    private CheckBox chkPg2LastLastPreg7;
    private CheckBox chkPg2LastLastPreg8;
    private CheckBox chkPg2LastLastPreg9;
    private CheckBox chkPg2LastLastPreg10;
    private CheckBox chkPg2LastLastPreg11;
    private CheckBox chkPg2LastLastPreg12;
    private CheckBox chkPg2LastLastPregNone;
    private CheckBox chkPg2LastLastPregOther;

    private EditText edtPg2TotPastPreg;
    private EditText edtPg2PastIllnessOther;
    private EditText edtPg2LastPregOther;
    private EditText edtPg2LastLastPregOther;
    private EditText edtPg2HIVtstDate;
    private EditText edtPg2VDRLdtdt;

    private Spinner spnPg2LastOutComPreg;
    private Spinner spnPg2LastLastOutComPreg;
    private Spinner spnPg2BloodGrpMthr;
    private Spinner spnPg2BloodGrp;
    private Spinner spnPg2TestVDRL;
    private Spinner spnPg2VDRLreslt;
    private Spinner spnPg2HIVtst;
    private Spinner spnPg2TestHIVres;

    private LinearLayout llPg2LastPreg;
    private LinearLayout llPg2LastLastPreg;
    private LinearLayout llPg2BloodGrp;
    private LinearLayout llPg2VDRLdtdt;
    private LinearLayout llTestHIV;
    private LinearLayout llPg2HIVtestDate;
    private LinearLayout llTestHIVtestRes;




    /**
     * Wires every page 2 listener. Call it once after the views are bound, because each setter
     * replaces the listener already on that view.
     */
    private void addListenerPG2(){
        try {
            // TO get VDRL Date (If Done)
            spnPg2TestVDRL
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int pos, long id) {
                            if (parent.getItemAtPosition(pos).toString()
                                    .equalsIgnoreCase("Done")) {
                                llPg2VDRLdtdt
                                        .setVisibility(View.VISIBLE);
                            } else {
                                llPg2VDRLdtdt
                                        .setVisibility(View.GONE);
                                edtPg2VDRLdtdt.setText("");
                                spnPg2VDRLreslt.setSelection(0);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });

            // TO get HIV Test Date (If Done)
            spnPg2HIVtst
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int pos, long id) {
                            if (parent.getItemAtPosition(pos).toString()
                                    .equalsIgnoreCase("Done")) {
                                llPg2HIVtestDate
                                        .setVisibility(View.VISIBLE);
                            } else {
                                llPg2VDRLdtdt
                                        .setVisibility(View.GONE);
                                edtPg2HIVtstDate.setText("");
                                spnPg2TestHIVres.setSelection(0);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });

            // BLOOD GROUP MOTHER
            spnPg2BloodGrpMthr
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int pos, long id) {
                            // The mother's blood group row appears only when this spinner reads
                            // "Done". Any other choice hides it and resets the group to its first
                            // item, so no earlier pick is kept.
                            if (parent.getItemAtPosition(pos).toString()
                                    .equalsIgnoreCase("Done")) {
                                llPg2BloodGrp
                                        .setVisibility(View.VISIBLE);
                            } else {
                                llPg2BloodGrp
                                        .setVisibility(View.GONE);
                                spnPg2BloodGrp.setSelection(0);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });

            // "Done" is compared without regard to case against the selected item's string. Any
            // other choice hides the VDRL date and the HIV test block, and clears the date.
            spnPg2TestVDRL
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int pos, long id) {
                            if (parent.getItemAtPosition(pos).toString()
                                    .equalsIgnoreCase("Done")) {
                                llPg2VDRLdtdt.setVisibility(View.VISIBLE);
                                llTestHIV.setVisibility(View.VISIBLE);
                            } else {
                                llPg2VDRLdtdt.setVisibility(View.GONE);
                                llTestHIV.setVisibility(View.GONE);
                                edtPg2VDRLdtdt.setText("");
                                // Resetting to position 0 triggers the HIV spinner's own listener
                                // if the position actually changes. That listener then hides the
                                // HIV date and result unless item 0 reads "Done".
                                spnPg2HIVtst.setSelection(0);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });

            // TO get HIV Test Date (If Done)
            spnPg2HIVtst
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        // Shows the HIV date and result rows together only when "Done" is chosen.
                        // Any other choice hides both, clears the date and puts the result back on
                        // its first item.
                        @Override
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int pos, long id) {
                            if (parent.getItemAtPosition(pos).toString()
                                    .equalsIgnoreCase("Done")) {
                                llPg2HIVtestDate
                                        .setVisibility(View.VISIBLE);
                                llTestHIVtestRes
                                        .setVisibility(View.VISIBLE);
                            } else {
                                llPg2HIVtestDate
                                        .setVisibility(View.GONE);
                                llTestHIVtestRes
                                        .setVisibility(View.GONE);
                                edtPg2HIVtstDate.setText("");
                                spnPg2TestHIVres.setSelection(0);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });

            //Check List for Past Illness
            chkPg2PastIllness1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each illness box follows the same rule. Checking it clears None, and
                    // unchecking it leaves None unchanged, so the group can end up with nothing
                    // selected.
                    if (chkPg2PastIllness1.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllness2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness2.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllness3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness3.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllness4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness4.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllness5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness5.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllness6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness6.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllness7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness7.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllness8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness8.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllness9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness9.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllnessNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllnessNone.isChecked()) {
                        // setChecked does not fire the OnClickListeners of the boxes it changes.
                        // So unchecking Other here does not run its handler, and the Other text
                        // field is hidden and emptied below.
                        chkPg2PastIllness1.setChecked(false);
                        chkPg2PastIllness2.setChecked(false);
                        chkPg2PastIllness3.setChecked(false);
                        chkPg2PastIllness4.setChecked(false);
                        chkPg2PastIllness5.setChecked(false);
                        chkPg2PastIllness6.setChecked(false);
                        chkPg2PastIllness7.setChecked(false);
                        chkPg2PastIllness8.setChecked(false);
                        chkPg2PastIllness9.setChecked(false);
                        chkPg2PastIllnessOther.setChecked(false);

                        // This repeats the Other handler's unchecked branch, because that handler
                        // is not triggered by the setChecked call above.
                        edtPg2PastIllnessOther.setVisibility(View.GONE);
                        edtPg2PastIllnessOther.setText("");
                    }
                }
            });

            chkPg2PastIllnessOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking Other clears None and opens the text field with focus in it.
                    // Unchecking Other hides the field and empties it, so no free text is kept for
                    // an unchecked box.
                    if (chkPg2PastIllnessOther.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);

                        edtPg2PastIllnessOther.setVisibility(View.VISIBLE);
                        edtPg2PastIllnessOther.requestFocus();
                    } else {
                        edtPg2PastIllnessOther.setVisibility(View.GONE);
                        edtPg2PastIllnessOther.setText("");
                    }
                }
            });

            // Last Pregnancy
            chkPg2LastPreg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same exclusion rule as the past illness group: any ticked item here unchecks
                    // the last pregnancy None box.
                    if (chkPg2LastPreg1.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg2.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg3.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg4.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg5.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg6.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg7.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg8.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg9.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg10.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg11.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg12.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPregNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking None clears all twelve items and Other, and hides the Other text.
                    // Unchecking None changes nothing else.
                    if (chkPg2LastPregNone.isChecked()) {
                        chkPg2LastPreg1.setChecked(false);
                        chkPg2LastPreg2.setChecked(false);
                        chkPg2LastPreg3.setChecked(false);
                        chkPg2LastPreg4.setChecked(false);
                        chkPg2LastPreg5.setChecked(false);
                        chkPg2LastPreg6.setChecked(false);
                        chkPg2LastPreg7.setChecked(false);
                        chkPg2LastPreg8.setChecked(false);
                        chkPg2LastPreg9.setChecked(false);
                        chkPg2LastPreg10.setChecked(false);
                        chkPg2LastPreg11.setChecked(false);
                        chkPg2LastPreg12.setChecked(false);
                        chkPg2LastPregOther.setChecked(false);

                        edtPg2LastPregOther.setVisibility(View.GONE);
                        edtPg2LastPregOther.setText("");
                    }
                }
            });

            chkPg2LastPregOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPregOther.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);

                        edtPg2LastPregOther.setVisibility(View.VISIBLE);
                        edtPg2LastPregOther.requestFocus();
                    } else {
                        edtPg2LastPregOther.setVisibility(View.GONE);
                        edtPg2LastPregOther.setText("");
                    }
                }
            });


            // Last Last Pregnancy
            chkPg2LastLastPreg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same exclusion rule, applied to the last-last pregnancy group and its own
                    // None box.
                    if (chkPg2LastLastPreg1.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg2.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg3.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg4.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg5.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg6.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg7.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg8.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg9.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg10.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg11.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg12.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPregNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every last-last item and Other, along with the Other text. This
                    // mirrors the last pregnancy None handler.
                    if (chkPg2LastLastPregNone.isChecked()) {
                        chkPg2LastLastPreg1.setChecked(false);
                        chkPg2LastLastPreg2.setChecked(false);
                        chkPg2LastLastPreg3.setChecked(false);
                        chkPg2LastLastPreg4.setChecked(false);
                        chkPg2LastLastPreg5.setChecked(false);
                        chkPg2LastLastPreg6.setChecked(false);
                        chkPg2LastLastPreg7.setChecked(false);
                        chkPg2LastLastPreg8.setChecked(false);
                        chkPg2LastLastPreg9.setChecked(false);
                        chkPg2LastLastPreg10.setChecked(false);
                        chkPg2LastLastPreg11.setChecked(false);
                        chkPg2LastLastPreg12.setChecked(false);
                        chkPg2LastLastPregOther.setChecked(false);

                        edtPg2LastLastPregOther.setVisibility(View.GONE);
                        edtPg2LastLastPregOther.setText("");
                    }
                }
            });

            chkPg2LastLastPregOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPregOther.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);

                        edtPg2LastLastPregOther.setVisibility(View.VISIBLE);
                        edtPg2LastLastPregOther.requestFocus();
                    } else {
                        edtPg2LastLastPregOther.setVisibility(View.GONE);
                        edtPg2LastLastPregOther.setText("");
                    }
                }
            });

            // Runs on every keystroke, not only when editing ends. Typing "12" passes through "1"
            // first, so the last-last section is cleared at "1" and then shown again, now empty,
            // at "12". Deleting from "2" down to "1" also wipes any last-last answers already
            // entered.
            edtPg2TotPastPreg.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (edtPg2TotPastPreg.getText().toString().equalsIgnoreCase("")) {
                        // Hiding the sections is not enough. Every checkbox, the Other text and
                        // the outcome spinner are reset, so no answer stays behind in a section
                        // the user can no longer see.
                        llPg2LastPreg.setVisibility(View.GONE);

                        //Last Preg
                        chkPg2LastPreg1.setChecked(false);
                        chkPg2LastPreg2.setChecked(false);
                        chkPg2LastPreg3.setChecked(false);
                        chkPg2LastPreg4.setChecked(false);
                        chkPg2LastPreg5.setChecked(false);
                        chkPg2LastPreg6.setChecked(false);
                        chkPg2LastPreg7.setChecked(false);
                        chkPg2LastPreg8.setChecked(false);
                        chkPg2LastPreg9.setChecked(false);
                        chkPg2LastPreg10.setChecked(false);
                        chkPg2LastPreg11.setChecked(false);
                        chkPg2LastPreg12.setChecked(false);
                        chkPg2LastPregOther.setChecked(false);
                        chkPg2LastPregNone.setChecked(false);
                        edtPg2LastPregOther.setText("");
                        spnPg2LastOutComPreg.setSelection(0);

                        //Last Last Preg
                        llPg2LastLastPreg.setVisibility(View.GONE);
                        chkPg2LastLastPreg1.setChecked(false);
                        chkPg2LastLastPreg2.setChecked(false);
                        chkPg2LastLastPreg3.setChecked(false);
                        chkPg2LastLastPreg4.setChecked(false);
                        chkPg2LastLastPreg5.setChecked(false);
                        chkPg2LastLastPreg6.setChecked(false);
                        chkPg2LastLastPreg7.setChecked(false);
                        chkPg2LastLastPreg8.setChecked(false);
                        chkPg2LastLastPreg9.setChecked(false);
                        chkPg2LastLastPreg10.setChecked(false);
                        chkPg2LastLastPreg11.setChecked(false);
                        chkPg2LastLastPreg12.setChecked(false);
                        chkPg2LastLastPregOther.setChecked(false);
                        chkPg2LastLastPregNone.setChecked(false);
                        edtPg2LastLastPregOther.setText("");
                        spnPg2LastLastOutComPreg.setSelection(0);

                    } else if (getInt(edtPg2TotPastPreg) == 1) {
                        // With exactly one past pregnancy, only the last pregnancy section
                        // applies. The last-last section is hidden and all of its answers are
                        // reset.
                        llPg2LastPreg.setVisibility(View.VISIBLE);
                        llPg2LastLastPreg.setVisibility(View.GONE);
                        chkPg2LastLastPreg1.setChecked(false);
                        chkPg2LastLastPreg2.setChecked(false);
                        chkPg2LastLastPreg3.setChecked(false);
                        chkPg2LastLastPreg4.setChecked(false);
                        chkPg2LastLastPreg5.setChecked(false);
                        chkPg2LastLastPreg6.setChecked(false);
                        chkPg2LastLastPreg7.setChecked(false);
                        chkPg2LastLastPreg8.setChecked(false);
                        chkPg2LastLastPreg9.setChecked(false);
                        chkPg2LastLastPreg10.setChecked(false);
                        chkPg2LastLastPreg11.setChecked(false);
                        chkPg2LastLastPreg12.setChecked(false);
                        chkPg2LastLastPregOther.setChecked(false);
                        chkPg2LastLastPregNone.setChecked(false);
                        edtPg2LastLastPregOther.setText("");
                        spnPg2LastLastOutComPreg.setSelection(0);
                    } else {
                        // Any count that is neither empty nor 1 shows both sections. Nothing is
                        // cleared on this path, so values typed earlier reappear.
                        llPg2LastPreg.setVisibility(View.VISIBLE);
                        llPg2LastLastPreg.setVisibility(View.VISIBLE);

                    }
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }catch (Exception ex){
            // This only catches exceptions thrown while the listeners are registered. Their bodies
            // run later on the UI thread, outside this try block.
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(),
                    getClass().getName());
        }
    }


}
