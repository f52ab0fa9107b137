package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Fragment holding three parallel ANC visit blocks (1, 2, 3). Each block has a visit date, an LMP
 * date, a week count and several sections whose visibility follows that week count. The three
 * blocks use separate fields, so a change in one never touches another.
 */
public class PregnantWomanANCUI extends Fragment {
    private Context context;

    private EditText edtPwAncVisitDate1, edtPwAncVisitDate2, edtPwAncVisitDate3;
    private EditText edtPwAncLMPdate1, edtPwAncLMPdate2, edtPwAncLMPdate3;
    private EditText edtPwAncWkPreg1, edtPwAncWkPreg2, edtPwAncWkPreg3;
    private EditText edtPwAncNoFaTab1, edtPwAncNoFaTab2, edtPwAncNoFaTab3;
    private EditText edtPwAncNoFaTabGivn1, edtPwAncNoFaTabGivn2, edtPwAncNoFaTabGivn3;
    private EditText edtPwAncFundlHghtSizeUtrs1, edtPwAncFundlHghtSizeUtrs2, edtPwAncFundlHghtSizeUtrs3;
    private EditText edtPwAncFoeHertRate1, edtPwAncFoeHertRate2, edtPwAncFoeHertRate3;
    private EditText edtPwAncContrMethOther1, edtPwAncContrMethOther2, edtPwAncContrMethOther3;

    private LinearLayout llPwAncNoFaTab1, llPwAncNoFaTab2, llPwAncNoFaTab3;
    private LinearLayout llPwAncNoFaTabGivn1, llPwAncNoFaTabGivn2, llPwAncNoFaTabGivn3;
    private LinearLayout llPwAncFundlHghtSizeUtrs1, llPwAncFundlHghtSizeUtrs2, llPwAncFundlHghtSizeUtrs3;
    private LinearLayout llPwAncFoeHertRate1, llPwAncFoeHertRate2, llPwAncFoeHertRate3;
    private LinearLayout llPwAncFoePosi1, llPwAncFoePosi2, llPwAncFoePosi3;
    private LinearLayout llPwAncFoeMove1, llPwAncFoeMove2, llPwAncFoeMove3;
    private LinearLayout llPwAncContrMeth1, llPwAncContrMeth2, llPwAncContrMeth3;

    private Spinner spnPwTrcAsha, spnPwAncFoePosi1, spnPwAncFoePosi2, spnPwAncFoePosi3;
    private Spinner spnPwAncFoeMove1, spnPwAncFoeMove2, spnPwAncFoeMove3;
    private Spinner spnPwAncContrMeth1, spnPwAncContrMeth2, spnPwAncContrMeth3;

    private String[][] ashaData;
    private String str_anc_asha_code;
    private String str_anc_asha_name;
    private String str_anc1_date;
    private String str_anc2_date;
    private String str_anc3_date;
    private String lmp_dt;
    private DatePickerDialog dpdANC1DatePickr, dpdANC2DatePickr, dpdANC3DatePickr;
    private Calendar calDatePicker;


    /**
     * Fills the ASHA spinner from ashaData, where column 0 of each row is the code and column 1
     * the name. It also keeps str_anc_asha_code and str_anc_asha_name in step with the selection.
     * If ashaData is null, the length access throws and the catch below only logs it, so the
     * spinner keeps no adapter.
     */
    private void addDataToAshaSpn() {
        try {
            // One slot longer than ashaData for the leading "Select" placeholder. Names then sit
            // at index i + 1, which the listener undoes with position - 1.
            String[] tmp = new String[ashaData.length + 1];
            tmp[0] = "Select";
            for (int i = 0; i < ashaData.length; i++) {
                tmp[i + 1] = ashaData[i][1];
            }
            ArrayAdapter aa = new ArrayAdapter(context, android.R.layout.simple_spinner_item, tmp);
            aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcAsha.setAdapter(aa);
            spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The placeholder means no ASHA is chosen, so both values become empty strings
                    // rather than keeping the previous choice.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_anc_asha_code = "";
                        str_anc_asha_name = "";
                    } else {
                        // Position 0 is the "Select" entry, so the data row is one behind
                        str_anc_asha_code = ashaData[position - 1][0];
                        str_anc_asha_name = ashaData[position - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // Only the first stack frame's line number is passed along, together with the
            // exception itself.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    /**
     * Builds the date dialog for visit 1 but does not show it. dpdANC1DatePickr keeps its previous
     * value if construction throws.
     */
    private void openANC1datePickr() {
        try {
            // A fresh Calendar each time, so the dialog always opens on the current date rather
            // than on an earlier pick.
            calDatePicker = Calendar.getInstance();
            dpdANC1DatePickr = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker datepicker, int year,
                                              int month, int day) {
                            // Shown as dd-MM-yyyy, stored as yyyy-MM-dd
                            String dateSelected = "";
                            String dateSelectedHrp = "";
                            // DatePicker months are 0-based, so the month must be shifted before
                            // formatting. Without this, every date would be one month early.
                            month = month + 1;
                            // Pads single-digit month and day with a leading zero in both forms.
                            // For example, day 5 with month index 2 gives "05-03-" plus the year
                            // for display, and the year plus "-03-05" for storage.
                            if (String.valueOf(month).length() > 1) {
                                if (String.valueOf(day).length() > 1) {
                                    dateSelected = day + "-" + month + "-" + year;
                                    dateSelectedHrp = year + "-" + month + "-" + day;
                                } else {
                                    dateSelected = "0" + day + "-" + month + "-" + year;
                                    dateSelectedHrp = year + "-" + month + "-" + "0" + day;
                                }
                            } else {
                                if (String.valueOf(day).length() > 1) {
                                    dateSelected = day + "-" + "0" + month + "-" + year;
                                    dateSelectedHrp = year + "-" + "0" + month + "-" + day;
                                } else {
                                    dateSelected = "0" + day + "-" + "0" + month + "-" + year;
                                    dateSelectedHrp = year + "-" + "0" + month + "-" + "0" + day;
                                }
                            }
                            // Only a date that checkDate accepts for this visit updates the field,
                            // the stored date and the sections below. A rejected pick leaves all
                            // of them as they were.
                            if (checkDate(dateSelected, "anc1")) {
                                edtPwAncVisitDate1.setText(dateSelected);
                                str_anc1_date = dateSelectedHrp;
                                // Starts at 0 so a failed parse still yields a number. With an
                                // empty or malformed LMP field, weeks stays 0. That shows only the
                                // llPwAncNoFaTab1 section and hides and clears all the others.
                                Integer weeks = 0;
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                try {
                                    System.out.println("lmp_dt = " + lmp_dt);
                                    // LMP is read from this visit's own LMP field, not from
                                    // lmp_dt, which is only printed above. The field must be in
                                    // dd-MM-yyyy for the parse to succeed.
                                    Date lmp = sdf.parse(edtPwAncLMPdate1.getText().toString());
                                    Date vDate1 = sdf.parse(dateSelected);
                                    weeks = Utility.getWeeksBetween(lmp, vDate1);
                                } catch (Exception ex) {
                                    System.out.println("here " + ex.getLocalizedMessage());
                                }
                                // The count is written even when it is the fallback 0 from a
                                // failed parse.
                                edtPwAncWkPreg1.setText(weeks.toString());
                                // Exactly one of the llPwAncNoFaTab1 and llPwAncFundlHghtSizeUtrs1
                                // sections is visible: the first below 12 weeks, the second from
                                // 12 on. The one that is hidden is cleared.
                                if (weeks >= 12) {
                                    llPwAncNoFaTab1.setVisibility(View.GONE);
                                    edtPwAncNoFaTab1.setText("");
                                    llPwAncFundlHghtSizeUtrs1.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncNoFaTab1.setVisibility(View.VISIBLE);
                                    llPwAncFundlHghtSizeUtrs1.setVisibility(View.GONE);
                                    edtPwAncFundlHghtSizeUtrs1.setText("");
                                }

                                // Each threshold block below depends only on weeks, so their order
                                // does not matter. Whenever a section is hidden, its input is also
                                // cleared or reset. This keeps a value entered under an earlier
                                // date from staying behind after a later date lowers the week
                                // count. For example, at 20 weeks the NoFaTabGivn, FoeMove and
                                // FundlHght sections are shown, while NoFaTab, FoeHertRate,
                                // FoePosi and ContrMeth are hidden.
                                if (weeks >= 14) {
                                    llPwAncNoFaTabGivn1.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncNoFaTabGivn1.setVisibility(View.GONE);
                                    edtPwAncNoFaTabGivn1.setText("");
                                }

                                if (weeks >= 24) {
                                    llPwAncFoeHertRate1.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoeHertRate1.setVisibility(View.GONE);
                                    edtPwAncFoeHertRate1.setText("");
                                }

                                if (weeks >= 32) {
                                    llPwAncFoePosi1.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoePosi1.setVisibility(View.GONE);
                                    // Resets the spinner to its first entry so a hidden section
                                    // carries no selection.
                                    spnPwAncFoePosi1.setSelection(0);
                                }

                                if (weeks >= 18) {
                                    llPwAncFoeMove1.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoeMove1.setVisibility(View.GONE);
                                    spnPwAncFoeMove1.setSelection(0);
                                }

                                if (weeks >= 28) {
                                    llPwAncContrMeth1.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncContrMeth1.setVisibility(View.GONE);
                                    spnPwAncContrMeth1.setSelection(0);
                                    // The "other" text goes with the method spinner, so both are
                                    // cleared together.
                                    edtPwAncContrMethOther1.setText("");
                                }
                            }
                        }
                    }, calDatePicker.get(Calendar.YEAR),
                    calDatePicker.get(Calendar.MONTH), calDatePicker
                    .get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same as the visit 1 builder, but for visit 2. It uses the "anc2" key for checkDate, the
     * visit 2 LMP field, str_anc2_date and the visit 2 sections, with the same week thresholds.
     */
    private void openANC2datePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdANC2DatePickr = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker datepicker, int year,
                                              int month, int day) {
                            String dateSelected = "";
                            String dateSelectedHrp = "";
                            month = month + 1;
                            if (String.valueOf(month).length() > 1) {
                                if (String.valueOf(day).length() > 1) {
                                    dateSelected = day + "-" + month + "-" + year;
                                    dateSelectedHrp = year + "-" + month + "-" + day;
                                } else {
                                    dateSelected = "0" + day + "-" + month + "-" + year;
                                    dateSelectedHrp = year + "-" + month + "-" + "0" + day;
                                }
                            } else {
                                if (String.valueOf(day).length() > 1) {
                                    dateSelected = day + "-" + "0" + month + "-" + year;
                                    dateSelectedHrp = year + "-" + "0" + month + "-" + day;
                                } else {
                                    dateSelected = "0" + day + "-" + "0" + month + "-" + year;
                                    dateSelectedHrp = year + "-" + "0" + month + "-" + "0" + day;
                                }
                            }
                            // A rejected date leaves the visit 2 field, stored date and sections
                            // unchanged.
                            if (checkDate(dateSelected, "anc2")) {
                                edtPwAncVisitDate2.setText(dateSelected);
                                str_anc2_date = dateSelectedHrp;
                                Integer weeks = 0;
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                try {
                                    // As with visit 1, LMP comes from this visit's own field in
                                    // dd-MM-yyyy. A failed parse leaves weeks at 0.
                                    Date lmp = sdf.parse(edtPwAncLMPdate2.getText().toString());
                                    Date vDate1 = sdf.parse(dateSelected);
                                    weeks = Utility.getWeeksBetween(lmp, vDate1);
                                } catch (Exception ex) {
                                    System.out.println("here " + ex.getLocalizedMessage());
                                }
                                edtPwAncWkPreg2.setText(weeks.toString());
                                // Thresholds match visit 1: 12, 14, 24, 32, 18 and 28 weeks. Each
                                // hidden section is cleared.
                                if (weeks >= 12) {
                                    llPwAncNoFaTab2.setVisibility(View.GONE);
                                    edtPwAncNoFaTab2.setText("");
                                    llPwAncFundlHghtSizeUtrs2.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncNoFaTab2.setVisibility(View.VISIBLE);
                                    llPwAncFundlHghtSizeUtrs2.setVisibility(View.GONE);
                                    edtPwAncFundlHghtSizeUtrs2.setText("");
                                }

                                if (weeks >= 14) {
                                    llPwAncNoFaTabGivn2.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncNoFaTabGivn2.setVisibility(View.GONE);
                                    edtPwAncNoFaTabGivn2.setText("");
                                }

                                if (weeks >= 24) {
                                    llPwAncFoeHertRate2.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoeHertRate2.setVisibility(View.GONE);
                                    edtPwAncFoeHertRate2.setText("");
                                }

                                if (weeks >= 32) {
                                    llPwAncFoePosi2.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoePosi2.setVisibility(View.GONE);
                                    spnPwAncFoePosi2.setSelection(0);
                                }

                                if (weeks >= 18) {
                                    llPwAncFoeMove2.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoeMove2.setVisibility(View.GONE);
                                    spnPwAncFoeMove2.setSelection(0);
                                }

                                if (weeks >= 28) {
                                    llPwAncContrMeth2.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncContrMeth2.setVisibility(View.GONE);
                                    spnPwAncContrMeth2.setSelection(0);
                                    edtPwAncContrMethOther2.setText("");
                                }
                            }
                        }
                    }, calDatePicker.get(Calendar.YEAR),
                    calDatePicker.get(Calendar.MONTH), calDatePicker
                    .get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same as the visit 1 builder, but for visit 3. It uses the "anc3" key for checkDate, the
     * visit 3 LMP field, str_anc3_date and the visit 3 sections.
     */
    private void openANC3datePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdANC3DatePickr = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker datepicker, int year,
                                              int month, int day) {
                            String dateSelected = "";
                            String dateSelectedHrp = "";
                            month = month + 1;
                            if (String.valueOf(month).length() > 1) {
                                if (String.valueOf(day).length() > 1) {
                                    dateSelected = day + "-" + month + "-" + year;
                                    dateSelectedHrp = year + "-" + month + "-" + day;
                                } else {
                                    dateSelected = "0" + day + "-" + month + "-" + year;
                                    dateSelectedHrp = year + "-" + month + "-" + "0" + day;
                                }
                            } else {
                                if (String.valueOf(day).length() > 1) {
                                    dateSelected = day + "-" + "0" + month + "-" + year;
                                    dateSelectedHrp = year + "-" + "0" + month + "-" + day;
                                } else {
                                    dateSelected = "0" + day + "-" + "0" + month + "-" + year;
                                    dateSelectedHrp = year + "-" + "0" + month + "-" + "0" + day;
                                }
                            }
                            // A rejected date leaves the visit 3 field, stored date and sections
                            // unchanged.
                            if (checkDate(dateSelected, "anc3")) {
                                edtPwAncVisitDate3.setText(dateSelected);
                                str_anc3_date = dateSelectedHrp;
                                Integer weeks = 0;
                                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                try {
                                    // LMP comes from the visit 3 field in dd-MM-yyyy. A failed
                                    // parse leaves weeks at 0.
                                    Date lmp = sdf.parse(edtPwAncLMPdate3.getText().toString());
                                    Date vDate1 = sdf.parse(dateSelected);
                                    weeks = Utility.getWeeksBetween(lmp, vDate1);
                                } catch (Exception ex) {
                                    System.out.println("here " + ex.getLocalizedMessage());
                                }
                                edtPwAncWkPreg3.setText(weeks.toString());
                                // Thresholds match visits 1 and 2. Each hidden section is cleared,
                                // so no earlier input stays behind.
                                if (weeks >= 12) {
                                    llPwAncNoFaTab3.setVisibility(View.GONE);
                                    edtPwAncNoFaTab3.setText("");
                                    llPwAncFundlHghtSizeUtrs3.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncNoFaTab3.setVisibility(View.VISIBLE);
                                    llPwAncFundlHghtSizeUtrs3.setVisibility(View.GONE);
                                    edtPwAncFundlHghtSizeUtrs3.setText("");
                                }

                                if (weeks >= 14) {
                                    llPwAncNoFaTabGivn3.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncNoFaTabGivn3.setVisibility(View.GONE);
                                    edtPwAncNoFaTabGivn3.setText("");
                                }

                                if (weeks >= 24) {
                                    llPwAncFoeHertRate3.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoeHertRate3.setVisibility(View.GONE);
                                    edtPwAncFoeHertRate3.setText("");
                                }

                                if (weeks >= 32) {
                                    llPwAncFoePosi3.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoePosi3.setVisibility(View.GONE);
                                    spnPwAncFoePosi3.setSelection(0);
                                }

                                if (weeks >= 18) {
                                    llPwAncFoeMove3.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncFoeMove3.setVisibility(View.GONE);
                                    spnPwAncFoeMove3.setSelection(0);
                                }

                                if (weeks >= 28) {
                                    llPwAncContrMeth3.setVisibility(View.VISIBLE);
                                } else {
                                    llPwAncContrMeth3.setVisibility(View.GONE);
                                    spnPwAncContrMeth3.setSelection(0);
                                    edtPwAncContrMethOther3.setText("");
                                }
                            }
                        }
                    }, calDatePicker.get(Calendar.YEAR),
                    calDatePicker.get(Calendar.MONTH), calDatePicker
                    .get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }


}
