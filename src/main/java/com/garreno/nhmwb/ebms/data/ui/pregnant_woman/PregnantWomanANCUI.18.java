package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Fragment holding date pickers for the numbered ref, death and abor slots. Each slot has its own
 * opener, dialog field, display EditText and string field, and an opener only writes to its own
 * slot.
 */
public class PregnantWomanANCUI extends Fragment {

    /**
     * Every opener resets this to the current time before it seeds a dialog, so it only holds the
     * moment of the most recent open call.
     */
    private Calendar calDatePicker;

    /**
     * The str_*_date fields hold the yyyy-MM-dd form of an accepted pick. The openers here assign
     * them only after checkDate returns true, so a rejected pick leaves the previous value, or
     * null, in place.
     */
    private String lmp_dt, str_abor1_date, str_ref2_date,
            str_abor4_date, str_abor3_date, str_abor2_date;

    private String str_ref4_date, str_ref3_date, str_death1_date, str_death2_date, str_death3_date, str_death4_date;

    /**
     * These EditTexts show dates as dd-MM-yyyy. For abor slot N, edtPwAncLMPdateN is read as input
     * and edtPwAncWkPregAborN receives the week count.
     */
    private EditText edtPwAncRefDate2, edtPwAncRefDate3, edtPwAncRefDate4,
            edtPwAncAborDate1, edtPwAncAborDate2, edtPwAncAborDate3, edtPwAncAborDate4, edtPwAncWkPregAbor1, edtPwAncWkPregAbor2, edtPwAncWkPregAbor3, edtPwAncWkPregAbor4, edtPwAncDeathDate1, edtPwAncDeathDate2, edtPwAncDeathDate3, edtPwAncDeathDate4, edtPwAncLMPdate1, edtPwAncLMPdate2, edtPwAncLMPdate3, edtPwAncLMPdate4;

    /**
     * Each opener replaces its field with a new dialog on every call.
     */
    private DatePickerDialog dpdRef2DatePickr, dpdRef3DatePickr, dpdRef4DatePickr,
            dpdAbor1datePickr, dpdAbor2datePickr, dpdAbor3datePickr, dpdAbor4datePickr,
            dpdDeath1DatePickr, dpdDeath2DatePickr, dpdDeath3DatePickr, dpdDeath4DatePickr;

    /**
     * Builds the ref2 picker, starting on today's date, and stores it in dpdRef2DatePickr without
     * showing it. An accepted date goes to edtPwAncRefDate2 for display and to str_ref2_date in
     * yyyy-MM-dd form.
     */
    private void openRef2datePickr() {
        try {
            // A new instance on each call makes the dialog open on the current date, not on an
            // earlier pick.
            calDatePicker = Calendar.getInstance();
            // The dialog takes getActivity() as its context. Any exception raised while building
            // it is handled by the catch below.
            dpdRef2DatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
                    // day_n_month is shown as dd-MM-yyyy, day_n_month_db is kept as yyyy-MM-dd
                    String day_n_month, day_n_month_db;
                    // DatePicker reports months zero-based, with January as 0, so adding 1 gives
                    // the calendar month. Calendar.MONTH, used as the starting month below, is
                    // also zero-based, so that argument needs no adjustment.
                    int month = monthOfYear + 1;
                    // A part whose string is one digit long gets a leading "0", so every result
                    // has fixed-width fields. Example: 5 March 2024 arrives as (2024, 2, 5) and
                    // becomes "05-03-2024" and "2024-03-05". 15 November 2024 arrives as (2024,
                    // 10, 15) and needs no padding, giving "15-11-2024" and "2024-11-15".
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    }
                    // checkDate is given the dd-MM-yyyy form and the slot tag. When it returns
                    // false nothing is written, and the EditText keeps its earlier text.
                    if (checkDate(day_n_month, "ref2")) {
                        edtPwAncRefDate2.setText(day_n_month);
                        str_ref2_date = day_n_month_db;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            // The error is printed, then logged through createExceptionFile with the line number
            // of the top stack frame, the log file name and this class name. The dialog field
            // keeps whatever it held before.
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same steps as openRef2datePickr for the ref3 slot. checkDate gets "ref3", and an accepted
     * date goes to edtPwAncRefDate3 and str_ref3_date.
     */
    private void openRef3datePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdRef3DatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
                    // day_n_month is shown as dd-MM-yyyy, day_n_month_db is kept as yyyy-MM-dd
                    String day_n_month, day_n_month_db;
                    int month = monthOfYear + 1;
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    }
                    if (checkDate(day_n_month, "ref3")) {
                        edtPwAncRefDate3.setText(day_n_month);
                        str_ref3_date = day_n_month_db;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same steps as openRef2datePickr for the ref4 slot. checkDate gets "ref4", and an accepted
     * date goes to edtPwAncRefDate4 and str_ref4_date.
     */
    private void openRef4datePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdRef4DatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
                    // day_n_month is shown as dd-MM-yyyy, day_n_month_db is kept as yyyy-MM-dd
                    String day_n_month, day_n_month_db;
                    int month = monthOfYear + 1;
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    }
                    if (checkDate(day_n_month, "ref4")) {
                        edtPwAncRefDate4.setText(day_n_month);
                        str_ref4_date = day_n_month_db;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same steps as openRef2datePickr for death slot 1. checkDate gets "death1", and an accepted
     * date goes to edtPwAncDeathDate1 and str_death1_date.
     */
    private void openDeath1datePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdDeath1DatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
                    // day_n_month is shown as dd-MM-yyyy, day_n_month_db is kept as yyyy-MM-dd
                    String day_n_month, day_n_month_db;
                    int month = monthOfYear + 1;
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    }
                    if (checkDate(day_n_month, "death1")) {
                        edtPwAncDeathDate1.setText(day_n_month);
                        str_death1_date = day_n_month_db;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same steps as openRef2datePickr for death slot 2. checkDate gets "death2", and an accepted
     * date goes to edtPwAncDeathDate2 and str_death2_date.
     */
    private void openDeath2datePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdDeath2DatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
                    // day_n_month is shown as dd-MM-yyyy, day_n_month_db is kept as yyyy-MM-dd
                    String day_n_month, day_n_month_db;
                    int month = monthOfYear + 1;
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    }
                    if (checkDate(day_n_month, "death2")) {
                        edtPwAncDeathDate2.setText(day_n_month);
                        str_death2_date = day_n_month_db;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same steps as openRef2datePickr for death slot 3. checkDate gets "death3", and an accepted
     * date goes to edtPwAncDeathDate3 and str_death3_date.
     */
    private void openDeath3datePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdDeath3DatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
                    // day_n_month is shown as dd-MM-yyyy, day_n_month_db is kept as yyyy-MM-dd
                    String day_n_month, day_n_month_db;
                    int month = monthOfYear + 1;
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    }
                    if (checkDate(day_n_month, "death3")) {
                        edtPwAncDeathDate3.setText(day_n_month);
                        str_death3_date = day_n_month_db;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same steps as openRef2datePickr for death slot 4. checkDate gets "death4", and an accepted
     * date goes to edtPwAncDeathDate4 and str_death4_date.
     */
    private void openDeath4datePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdDeath4DatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
                    // day_n_month is shown as dd-MM-yyyy, day_n_month_db is kept as yyyy-MM-dd
                    String day_n_month, day_n_month_db;
                    int month = monthOfYear + 1;
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    }
                    if (checkDate(day_n_month, "death4")) {
                        edtPwAncDeathDate4.setText(day_n_month);
                        str_death4_date = day_n_month_db;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Builds the abor1 picker the same way as the ref and death pickers. In addition, an accepted
     * date fills edtPwAncWkPregAbor1 with the weeks between the date in edtPwAncLMPdate1 and the
     * picked date.
     */
    private void openAbor1datePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdAbor1datePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
                    // day_n_month is shown as dd-MM-yyyy, day_n_month_db is kept as yyyy-MM-dd
                    String day_n_month, day_n_month_db;
                    int month = monthOfYear + 1;
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    }

                    // The date fields are written before the week count is attempted, so a failed
                    // count never undoes an accepted date.
                    if (checkDate(day_n_month, "abor1")) {
                        edtPwAncAborDate1.setText(day_n_month);
                        str_abor1_date = day_n_month_db;

                        // Stays 0 when the count fails. The weeks field then shows "0" instead of
                        // keeping its old text.
                        Integer noOfWeeks = 0;
                        // The pattern must match the display form built above, and the LMP
                        // EditText has to hold text in that same form. Because a new formatter is
                        // created for each pick, no SimpleDateFormat instance is shared between
                        // calls. SimpleDateFormat is lenient by default, so an LMP of "32-01-2024"
                        // rolls over to 1 February 2024 instead of failing.
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            System.out.println("lmp_dt = " + lmp_dt);
                            // The LMP date is the first argument and the picked date the second.
                            // An empty LMP field, or text not in dd-MM-yyyy form, makes parse
                            // throw a ParseException, which the catch below handles.
                            noOfWeeks = Utility.getWeeksBetween(formatter.parse(edtPwAncLMPdate1.getText().toString()), formatter.parse(day_n_month));
                        } catch (Exception e) {
                            System.out.println("here " + e.getLocalizedMessage());
                        }
                        // Runs whether or not the count succeeded, so this field is always
                        // overwritten once checkDate accepts the date.
                        edtPwAncWkPregAbor1.setText(noOfWeeks.toString());
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same steps as openAbor1datePickr for abor slot 2. The count reads edtPwAncLMPdate2 and is
     * written to edtPwAncWkPregAbor2, and the date goes to edtPwAncAborDate2 and str_abor2_date.
     */
    private void openAbor2datePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdAbor2datePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
                    // day_n_month is shown as dd-MM-yyyy, day_n_month_db is kept as yyyy-MM-dd
                    String day_n_month, day_n_month_db;
                    int month = monthOfYear + 1;
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    }

                    if (checkDate(day_n_month, "abor2")) {
                        edtPwAncAborDate2.setText(day_n_month);
                        str_abor2_date = day_n_month_db;

                        // Stays 0 when edtPwAncLMPdate2 is empty or fails to parse.
                        Integer noOfWeeks = 0;
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            System.out.println("lmp_dt = " + lmp_dt);
                            noOfWeeks = Utility.getWeeksBetween(formatter.parse(edtPwAncLMPdate2.getText().toString()), formatter.parse(day_n_month));
                        } catch (Exception e) {
                            System.out.println("here " + e.getLocalizedMessage());
                        }
                        edtPwAncWkPregAbor2.setText(noOfWeeks.toString());
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same steps as openAbor1datePickr for abor slot 3. The count reads edtPwAncLMPdate3 and is
     * written to edtPwAncWkPregAbor3, and the date goes to edtPwAncAborDate3 and str_abor3_date.
     */
    private void openAbor3datePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdAbor3datePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
                    // day_n_month is shown as dd-MM-yyyy, day_n_month_db is kept as yyyy-MM-dd
                    String day_n_month, day_n_month_db;
                    int month = monthOfYear + 1;
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    }

                    if (checkDate(day_n_month, "abor3")) {
                        edtPwAncAborDate3.setText(day_n_month);
                        str_abor3_date = day_n_month_db;

                        // Stays 0 when edtPwAncLMPdate3 is empty or fails to parse.
                        Integer noOfWeeks = 0;
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            System.out.println("lmp_dt = " + lmp_dt);
                            noOfWeeks = Utility.getWeeksBetween(formatter.parse(edtPwAncLMPdate3.getText().toString()), formatter.parse(day_n_month));
                        } catch (Exception e) {
                            System.out.println("here " + e.getLocalizedMessage());
                        }
                        edtPwAncWkPregAbor3.setText(noOfWeeks.toString());
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same steps as openAbor1datePickr for abor slot 4. The count reads edtPwAncLMPdate4 and is
     * written to edtPwAncWkPregAbor4, and the date goes to edtPwAncAborDate4 and str_abor4_date.
     */
    private void openAbor4datePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdAbor4datePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth) {
                    // day_n_month is shown as dd-MM-yyyy, day_n_month_db is kept as yyyy-MM-dd
                    String day_n_month, day_n_month_db;
                    int month = monthOfYear + 1;
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            day_n_month = (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + (dayOfMonth);
                        } else {
                            day_n_month = "0" + (dayOfMonth) + "-" + "0" + (month) + "-" + yearSelected;
                            day_n_month_db = yearSelected + "-" + "0" + (month) + "-" + "0" + (dayOfMonth);
                        }
                    }

                    if (checkDate(day_n_month, "abor4")) {
                        edtPwAncAborDate4.setText(day_n_month);
                        str_abor4_date = day_n_month_db;

                        // Stays 0 when edtPwAncLMPdate4 is empty or fails to parse.
                        Integer noOfWeeks = 0;
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            System.out.println("lmp_dt = " + lmp_dt);
                            noOfWeeks = Utility.getWeeksBetween(formatter.parse(edtPwAncLMPdate4.getText().toString()), formatter.parse(day_n_month));
                        } catch (Exception e) {
                            System.out.println("here " + e.getLocalizedMessage());
                        }
                        edtPwAncWkPregAbor4.setText(noOfWeeks.toString());
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

}
