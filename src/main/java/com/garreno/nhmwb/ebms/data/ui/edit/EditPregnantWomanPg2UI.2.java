package com.garreno.nhmwb.ebms.data.ui.edit;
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
 * Page 2 of the edit form for a pregnant woman. The fields hold the views for the VDRL, HIV and
 * blood group tests, the complications of the last two pregnancies and past illnesses.
 * addListenerPG2 uses every field, so all of them must already point at their views when it runs.
 */
public class EditPregnantWomanPg2UI extends Fragment {

    private LinearLayout llPg2LastPreg;
    private LinearLayout llPg2LastLastPreg;
    private LinearLayout llPg2VDRLdtdt;
    private LinearLayout llPg2HIVtestDate;
    private LinearLayout llPg2BloodGrp;
    private LinearLayout llTestHIV;
    private LinearLayout llTestHIVtestRes;


    private Spinner spnPg2VDRLreslt;
    private Spinner spnPg2TestHIVres;
    private Spinner spnPg2LastOutComPreg;
    private Spinner spnPg2LastLastOutComPreg;
    private Spinner spnPg2TestVDRL;
    private Spinner spnPg2BloodGrp;
    private Spinner spnPg2BloodGrpMthr;
    private Spinner spnPg2HIVtst;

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
    private CheckBox chkPg2LastPregOther;
    private CheckBox chkPg2LastPregNone;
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
    private CheckBox chkPg2LastLastPregOther;
    private CheckBox chkPg2LastLastPregNone;

    private CheckBox chkPg2PastIllness1;
    private CheckBox chkPg2PastIllness2;
    private CheckBox chkPg2PastIllness3;
    private CheckBox chkPg2PastIllness4;
    private CheckBox chkPg2PastIllness5;
    private CheckBox chkPg2PastIllness6;
    private CheckBox chkPg2PastIllness7;
    private CheckBox chkPg2PastIllness8;
    private CheckBox chkPg2PastIllness9;
    private CheckBox chkPg2PastIllnessOther;
    private CheckBox chkPg2PastIllnessNone;

    private EditText edtPg2TotPastPreg;
    private EditText edtPg2LastPregOther;
    private EditText edtPg2LastLastPregOther;
    private EditText edtPg2VDRLdtdt;
    private EditText edtPg2HIVtstDate;
    private EditText edtPg2PastIllnessOther;

    /**
     * Sets up the listeners that show or hide the dependent sections and keep each checkbox group
     * consistent. Every registration is inside one try block. If any field is null, the exception
     * ends the whole block, and none of the listeners after that point are attached.
     */
    private void addListenerPG2() {
        try {
            spnPg2TestVDRL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = parent.getItemAtPosition(position).toString();
                    if (item.equalsIgnoreCase("Done")) {
                        llPg2VDRLdtdt.setVisibility(View.VISIBLE);

                    } else {
                        llPg2VDRLdtdt.setVisibility(View.GONE);
                        edtPg2VDRLdtdt.setText("");
                        spnPg2VDRLreslt.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spnPg2HIVtst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = parent.getItemAtPosition(position).toString();
                    if (item.equalsIgnoreCase("Done")) {
                        llPg2HIVtestDate.setVisibility(View.VISIBLE);
                    } else {
                        llPg2VDRLdtdt.setVisibility(View.GONE);
                        edtPg2HIVtstDate.setText("");
                        spnPg2TestHIVres.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The blood group spinner is only shown when the mother's blood group entry is "Done".
            // Any other choice hides it and resets it to position 0.
            spnPg2BloodGrpMthr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = parent.getItemAtPosition(position).toString();
                    if (item.equalsIgnoreCase("Done")) {
                        llPg2BloodGrp.setVisibility(View.VISIBLE);
                    } else {
                        llPg2BloodGrp.setVisibility(View.GONE);
                        spnPg2BloodGrp.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // This VDRL listener replaces any earlier listener on the same spinner. "Done" shows
            // both the VDRL date row and the HIV test row. Any other choice hides them, clears the
            // date and sets the HIV test spinner back to position 0. The HIV test listener then
            // reacts to that change and hides the HIV date and result rows. This chain of resets
            // depends on position 0 never being "Done".
            spnPg2TestVDRL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The check uses the item's text, ignoring case. If the adapter entry is
                    // renamed, no choice will show the dependent rows any more.
                    String item = parent.getItemAtPosition(position).toString();
                    if (item.equalsIgnoreCase("Done")) {
                        llPg2VDRLdtdt.setVisibility(View.VISIBLE);
                        llTestHIV.setVisibility(View.VISIBLE);
                    } else {
                        llPg2VDRLdtdt.setVisibility(View.GONE);
                        llTestHIV.setVisibility(View.GONE);
                        edtPg2VDRLdtdt.setText("");
                        spnPg2HIVtst.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // This HIV listener replaces any earlier listener on the same spinner. "Done" shows
            // the test date and the result rows. Any other choice hides both, clears the date and
            // resets the result spinner to position 0, so stale test data is not left behind
            // hidden fields.
            spnPg2HIVtst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = parent.getItemAtPosition(position).toString();
                    if (item.equalsIgnoreCase("Done")) {
                        llPg2HIVtestDate.setVisibility(View.VISIBLE);
                        llTestHIVtestRes.setVisibility(View.VISIBLE);
                    } else {
                        llPg2HIVtestDate.setVisibility(View.GONE);
                        llTestHIVtestRes.setVisibility(View.GONE);
                        edtPg2HIVtstDate.setText("");
                        spnPg2TestHIVres.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Checking any numbered illness clears "None". Unchecking a box leaves "None" alone,
            // so every box in the group can end up unchecked. These are click listeners rather
            // than checked-change listeners, so the setChecked calls made elsewhere in this method
            // do not trigger them, and boxes cannot keep resetting each other in a loop.
            chkPg2PastIllness1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

            // "None" excludes every other choice. Checking it unchecks items 1 to 9 and "Other",
            // and also hides and empties the "Other" text box. Unchecking "None" changes nothing
            // else.
            chkPg2PastIllnessNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllnessNone.isChecked()) {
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
                        edtPg2PastIllnessOther.setVisibility(View.GONE);
                        edtPg2PastIllnessOther.setText("");
                    }
                }
            });

            // The free-text box exists only while "Other" is checked. Unchecking "Other" empties
            // the box as well as hiding it, so no hidden text stays in the form.
            chkPg2PastIllnessOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllnessOther.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                        edtPg2PastIllnessOther.setVisibility(View.VISIBLE);
                        // Moves the cursor to the box that has just appeared so the user can type
                        // straight away.
                        edtPg2PastIllnessOther.requestFocus();
                    } else {
                        edtPg2PastIllnessOther.setVisibility(View.GONE);
                        edtPg2PastIllnessOther.setText("");
                    }
                }
            });

            // Checking any complication of the last pregnancy (1 to 12) clears that group's
            // "None". As with the illness group, unchecking never sets "None" again.
            chkPg2LastPreg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

            // Checking "None" for the last pregnancy clears items 1 to 12 and "Other", then hides
            // and empties the "Other" text box.
            chkPg2LastPregNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

            // While "Other" is checked for the last pregnancy, its text box is shown and focused.
            // Unchecking hides the box and clears its text.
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

            // Works like the last-pregnancy group, but for the pregnancy before the last one.
            // Checking any item clears "None".
            chkPg2LastLastPreg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

            // Checking "None" for the pregnancy before the last one clears items 1 to 12 and
            // "Other", then hides and empties the text box.
            chkPg2LastLastPregNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

            // Shows the "Other" text box for the pregnancy before the last one only while "Other"
            // is checked. Unchecking clears the text.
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

            // The number of past pregnancies controls which history sections appear. Empty text
            // hides both sections. A value where getInt gives 1 shows only the last pregnancy. Any
            // other non-empty value shows both. The check runs on every edit, not just when the
            // user leaves the field. For example, typing "12" passes through "1" first, which
            // wipes anything already entered for the pregnancy before the last one before that
            // section appears again.
            edtPg2TotPastPreg.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The text is read from the field itself rather than from s, but the two hold
                    // the same content at this point. Clearing the field, even just to type a new
                    // number, erases both sections completely.
                    if (edtPg2TotPastPreg.getText().toString().equalsIgnoreCase("")) {
                        llPg2LastPreg.setVisibility(View.GONE);
                        // setChecked(false) does not trigger the click listeners above, so the
                        // whole group is cleared here directly, including "None". The outcome
                        // spinner goes back to position 0.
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

                        // The pregnancy before the last one cannot exist without the last one, so
                        // it is hidden and cleared together with it.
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

                        // Only the visibility changes here. Answers already entered in either
                        // section are kept, so going from 2 to 3 loses nothing.
                        llPg2LastPreg.setVisibility(View.VISIBLE);
                        llPg2LastLastPreg.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


        } catch (Exception ex) {
            // Any failure while attaching listeners is printed and then logged with the line
            // number of the first stack frame, the log file name and this class's name. The page
            // still opens, but the listeners after the failure point are missing.
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());

        }



    }


}
