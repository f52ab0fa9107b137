package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*
 * Populates the spinners for VL, ASHA, infant and PNC period, and handles
 * the date pickers and date validation for the PNC visit and death dates.
 */
public class PregnantWomanPNCUI extends Fragment {

    private Context context;
    private EditText edtPncVisitDateM, edtPncVisitDateC, edtPncDelvryDateM, edtPncDeathDateM, edtPncDeathDateC;
    private Spinner spnPwTrcVl, spnPwTrcAsha, spnPncPerdM;
    /**
     * Rows are [code, name]. Column 1 fills the spinner, and column 0 is read back on selection.
     */
    private String[][] vlData, ashaData;
    private String str_pnc_vl_code, str_pnc_vl_name, str_pnc_asha_code, str_pnc_asha_name;
    /**
     * Date strings here hold the yyyy-MM-dd form, while the EditTexts show dd-MM-yyyy.
     */
    private String str_pnc_visit_date_m, str_pnc_visit_date_c, str_death_date_m, str_death_date_c, str_pnc_period_code_m, str_pnc_period_name_m;
    private DatePickerDialog dpdPncVisitDateM, dpdPncVisitDateC ;
    private DatePickerDialog dpdPncDeathDateM, dpdPncDeathDateC ;
    private Calendar calDatePicker;

    /**
     * strchildId holds the comma-joined infant list built in getInfantRegNoPopulate. str_mct_ch_id
     * holds the selected child id with the "(Baby of ...)" suffix removed.
     */
    private String str_mct_ch_id, strchildId = "";
    private Spinner spnPncInfantRegNo;

    private void addDataToVlSpn() {
        try {
            // One extra slot for the "Select" placeholder at index 0. An empty vlData gives a
            // spinner holding only that entry.
            String[] arraySpinner = new String[this.vlData.length + 1];
            arraySpinner[0] = "Select";
            for (int i = 0; i < this.vlData.length; i++) {
                arraySpinner[i + 1] = this.vlData[i][1];
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spnPwTrcVl.setAdapter(adapter);
            this.spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // This matches on the item text, not on position 0. Any entry whose text
                    // equals "Select" ignoring case also clears the code and name.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        PregnantWomanPNCUI.this.str_pnc_vl_code = "";
                        PregnantWomanPNCUI.this.str_pnc_vl_name = "";
                        return;
                    }
                    // Position 0 is the "Select" placeholder, so spinner position p maps to
                    // vlData[p - 1].
                    PregnantWomanPNCUI.this.str_pnc_vl_code = PregnantWomanPNCUI.this.vlData[position - 1][0];
                    PregnantWomanPNCUI.this.str_pnc_vl_name = PregnantWomanPNCUI.this.vlData[position - 1][1];
                }
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // The log records the line of the top stack frame, which is where the exception was
            // thrown.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


    private void getAshaList() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetailsList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ashaDetailsDao()
                            .getAll();
                    return ashaDetailsList;
                }
                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetailsList) {
                    super.onPostExecute(ashaDetailsList);
                    // Runs on the UI thread after the query. ashaData stays unset until then, so
                    // addDataToAshaSpn must not run earlier. An empty table leaves only "Select"
                    // in the spinner.
                    ashaData = new String[ashaDetailsList.size()][2];
                    for (int i = 0; i < ashaDetailsList.size(); i++) {
                        ashaData[i][0] = ashaDetailsList.get(i).getAsha_code();
                        ashaData[i][1] = ashaDetailsList.get(i).getAsha_name();
                    }
                    addDataToAshaSpn();
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    private void addDataToAshaSpn() {
        try {
            String[] arraySpinner = new String[this.ashaData.length + 1];
            arraySpinner[0] = "Select";
            for (int i = 0; i < this.ashaData.length; i++) {
                arraySpinner[i + 1] = this.ashaData[i][1];
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spnPwTrcAsha.setAdapter(adapter);
            this.spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        PregnantWomanPNCUI.this.str_pnc_asha_code = "";
                        PregnantWomanPNCUI.this.str_pnc_asha_name = "";
                        return;
                    }
                    // Same offset as the village list: ashaData row p - 1 backs spinner position
                    // p.
                    PregnantWomanPNCUI.this.str_pnc_asha_code = PregnantWomanPNCUI.this.ashaData[position - 1][0];
                    PregnantWomanPNCUI.this.str_pnc_asha_name = PregnantWomanPNCUI.this.ashaData[position - 1][1];
                }
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }



    /**
     * strDelvDate is passed to the infant query together with AppContext.MCT_ID. The spinner is
     * filled later on the UI thread, so it looks up its view only once the query has finished.
     */
    private void getInfantRegNoPopulate(final String strDelvDate) {
        try {
            System.out.println("inside getInfantRegNoPopulate = " + strDelvDate);
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {
                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {
                    List<PWInfantDetails> pWInfantDetailsList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .infantNoCalculation_new(AppContext.MCT_ID, strDelvDate);
                    return pWInfantDetailsList;
                }

                @Override
                protected void onPostExecute(final List<PWInfantDetails> pWInfantDetails) {
                    super.onPostExecute(pWInfantDetails);

                    System.out.println("pWInfantDetails size() = " + pWInfantDetails.size());

                    // With an empty result the spinner is left as it was, and no child is selected
                    // or loaded.
                    if (pWInfantDetails.size() > 0) {
                        strchildId = "";
                        for (int i = 0; i < pWInfantDetails.size(); i++) {
                            // Each entry has the form "<child id>(Baby of <mother name>)," and the
                            // trailing comma after the last entry is cut below. Two infants give
                            // "A1(Baby of M),A2(Baby of M)", which splits into two spinner items.
                            strchildId = strchildId + pWInfantDetails.get(i).getMct_ch_id()+"(Baby of "+pWInfantDetails.get(i).getPreg_mom_nm()+"),";
                        }
                        strchildId = strchildId.substring(0, strchildId.length() - 1);
                        System.out.println("strchildId 123 = " + strchildId);

                        // Splits back into one item per infant.
                        final String[] arraySpinner = strchildId.split(",");
                        spnPncInfantRegNo = (Spinner) getView().findViewById(R.id.spnPncInfantRegNo);
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arraySpinner);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnPncInfantRegNo.setAdapter(adapter);

                        spnPncInfantRegNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String selectedItemText = spnPncInfantRegNo.getItemAtPosition(position).toString();

                                // The item text is already arraySpinner[position], so this loop
                                // only copies it. If two entries are equal ignoring case, the last
                                // one wins.
                                for (int j = 0; j < arraySpinner.length; j++) {
                                    if (arraySpinner[j].equalsIgnoreCase(selectedItemText)) {
                                        str_mct_ch_id = arraySpinner[j];
                                    }
                                }

                                // keep only the child id before "(Baby of ...)"
                                int first = str_mct_ch_id.indexOf('(');
                                // Keeps only the text before the first '('. For example,
                                // "12345(Baby of Rani)" becomes "12345". Every item built above
                                // contains '(', so first is never -1 here.
                                str_mct_ch_id = str_mct_ch_id.substring(0, first);

                                System.out.println("str_mct_ch_id = " + str_mct_ch_id);
                                // Runs on every selection, including the one made when the adapter
                                // is first set, so the first infant's data loads without user
                                // action.
                                getPNCChildData(str_mct_ch_id);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                            }
                        });
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }




    private void openPncVisitdatePickrM() {
        try {
            this.calDatePicker = Calendar.getInstance();
            this.dpdPncVisitDateM = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // DatePicker months run from 0 to 11, so one is added before formatting.
                    month += 1;
                    String date, ddate;
                    // Pads day and month to two digits. For example, day 5 with picker month 2
                    // gives "05-03-<year>" for display and "<year>-03-05" for storage. checkDate
                    // parses only the dd-MM-yyyy form.
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(day).length() > 1) {
                            date = day + "-" + month + "-" + year;
                            ddate = year + "-" + month + "-" + day;
                        } else {
                            date = "0" + day + "-" + month + "-" + year;
                            ddate = year + "-" + month + "-" + "0" + day;
                        }
                    } else {
                        if (String.valueOf(day).length() > 1) {
                            date = day + "-" + "0" + month + "-" + year;
                            ddate = year + "-" + "0" + month + "-" + day;
                        } else {
                            date = "0" + day + "-" + "0" + month + "-" + year;
                            ddate = year + "-" + "0" + month + "-" + "0" + day;
                        }
                    }
                    // The field and the stored value change only when checkDate accepts the date.
                    // On rejection, checkDate clears the visible field, but str_pnc_visit_date_m
                    // keeps whatever it held before.
                    if (PregnantWomanPNCUI.this.checkDate(date, "vstm")) {
                        PregnantWomanPNCUI.this.edtPncVisitDateM.setText(date);
                        PregnantWomanPNCUI.this.str_pnc_visit_date_m = ddate;
                    }
                }
            }, this.calDatePicker.get(1), this.calDatePicker.get(2), this.calDatePicker.get(5));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void openPncVisitdatePickrC() {
        try {
            this.calDatePicker = Calendar.getInstance();
            this.dpdPncVisitDateC = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // Same zero-based month adjustment and zero padding as the mother's visit
                    // picker. Only the date_type and the target fields differ.
                    month += 1;
                    String date, ddate;
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(day).length() > 1) {
                            date = day + "-" + month + "-" + year;
                            ddate = year + "-" + month + "-" + day;
                        } else {
                            date = "0" + day + "-" + month + "-" + year;
                            ddate = year + "-" + month + "-" + "0" + day;
                        }
                    } else {
                        if (String.valueOf(day).length() > 1) {
                            date = day + "-" + "0" + month + "-" + year;
                            ddate = year + "-" + "0" + month + "-" + day;
                        } else {
                            date = "0" + day + "-" + "0" + month + "-" + year;
                            ddate = year + "-" + "0" + month + "-" + "0" + day;
                        }
                    }
                    if (PregnantWomanPNCUI.this.checkDate(date, "vstc")) {
                        PregnantWomanPNCUI.this.edtPncVisitDateC.setText(date);
                        PregnantWomanPNCUI.this.str_pnc_visit_date_c = ddate;
                    }
                }
            }, this.calDatePicker.get(1), this.calDatePicker.get(2), this.calDatePicker.get(5));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    //Death date pickers -- starts
    private void openPncDeathdatePickrM() {
        try {
            this.calDatePicker = Calendar.getInstance();
            this.dpdPncDeathDateM = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // Same formatting as the visit pickers. "deathm" selects the mother-death
                    // messages in checkDate.
                    month += 1;
                    String date, ddate;
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(day).length() > 1) {
                            date = day + "-" + month + "-" + year;
                            ddate = year + "-" + month + "-" + day;
                        } else {
                            date = "0" + day + "-" + month + "-" + year;
                            ddate = year + "-" + month + "-" + "0" + day;
                        }
                    } else {
                        if (String.valueOf(day).length() > 1) {
                            date = day + "-" + "0" + month + "-" + year;
                            ddate = year + "-" + "0" + month + "-" + day;
                        } else {
                            date = "0" + day + "-" + "0" + month + "-" + year;
                            ddate = year + "-" + "0" + month + "-" + "0" + day;
                        }
                    }
                    if (PregnantWomanPNCUI.this.checkDate(date, "deathm")) {
                        PregnantWomanPNCUI.this.edtPncDeathDateM.setText(date);
                        PregnantWomanPNCUI.this.str_death_date_m = ddate;
                    }
                }
            }, this.calDatePicker.get(1), this.calDatePicker.get(2), this.calDatePicker.get(5));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void openPncDeathdatePickrC() {
        try {
            this.calDatePicker = Calendar.getInstance();
            this.dpdPncDeathDateC = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // Same formatting again. "deathc" selects the infant-death messages.
                    month += 1;
                    String date, ddate;
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(day).length() > 1) {
                            date = day + "-" + month + "-" + year;
                            ddate = year + "-" + month + "-" + day;
                        } else {
                            date = "0" + day + "-" + month + "-" + year;
                            ddate = year + "-" + month + "-" + "0" + day;
                        }
                    } else {
                        if (String.valueOf(day).length() > 1) {
                            date = day + "-" + "0" + month + "-" + year;
                            ddate = year + "-" + "0" + month + "-" + day;
                        } else {
                            date = "0" + day + "-" + "0" + month + "-" + year;
                            ddate = year + "-" + "0" + month + "-" + "0" + day;
                        }
                    }
                    if (PregnantWomanPNCUI.this.checkDate(date, "deathc")) {
                        PregnantWomanPNCUI.this.edtPncDeathDateC.setText(date);
                        PregnantWomanPNCUI.this.str_death_date_c = ddate;
                    }
                }
            }, this.calDatePicker.get(1), this.calDatePicker.get(2), this.calDatePicker.get(5));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    //Death date pickers -- ends

    private boolean checkDate(String date, String date_type) {
        // Starts as false, so any exception caught below makes the date count as rejected.
        boolean chkdt = false;
        try {
            Date getDateDelv = null;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date date1 = sdf.parse(date);
            // Formatting today and parsing it back drops the time of day, so a date picked for
            // today compares equal to date2 and is accepted rather than counted as a future date.
            Date date2 = sdf.parse(sdf.format(new Date()));

            // The lower bound always comes from the mother's delivery field, for child visit and
            // infant death dates as well. With that field empty, only the upper bound applies.
            // Text there that is not dd-MM-yyyy makes parse throw, and the method returns false.
            if (!this.edtPncDelvryDateM.getText().toString().equalsIgnoreCase("")) {
                getDateDelv = sdf.parse(this.edtPncDelvryDateM.getText().toString());
                System.out.println("date m delvry = " + getDateDelv);
            }

            // The future-date check comes first, so a date that is both in the future and before
            // delivery reports only the current-date message.
            if (date1.compareTo(date2) > 0) {
                if (date_type.equalsIgnoreCase("vstm")) {
                    this.edtPncVisitDateM.setText("");
                    Toast.makeText(getActivity(), "Date of HBNC/PNC Visit cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();
                } else if (date_type.equalsIgnoreCase("vstc")) {
                    this.edtPncVisitDateC.setText("");
                    Toast.makeText(getActivity(), "Date of HBNC/PNC Visit cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();
                } else if (date_type.equalsIgnoreCase("deathm")) {
                    this.edtPncDeathDateM.setText("");
                    Toast.makeText(getActivity(), "Mother Death Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();
                } else if (date_type.equalsIgnoreCase("deathc")) {
                    this.edtPncDeathDateC.setText("");
                    Toast.makeText(getActivity(), "Infant Death Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();
                }
            } else if (getDateDelv != null && date1.compareTo(getDateDelv) < 0 && date_type.equalsIgnoreCase("vstm")) {
                this.edtPncVisitDateM.setText("");
                showToast("Date of HBNC/PNC Visit cannot be less than Delivery Date!");
            } else if (getDateDelv != null && date1.compareTo(getDateDelv) < 0 && date_type.equalsIgnoreCase("vstc")) {
                this.edtPncVisitDateC.setText("");
                showToast("Date of HBNC/PNC Visit cannot be less than Delivery Date!");
            } else if (getDateDelv != null && date1.compareTo(getDateDelv) < 0 && date_type.equalsIgnoreCase("deathm")) {
                this.edtPncDeathDateM.setText("");
                showToast("Mother Death Date cannot be less than Delivery Date!");
            } else if (getDateDelv != null && date1.compareTo(getDateDelv) < 0 && date_type.equalsIgnoreCase("deathc")) {
                this.edtPncDeathDateC.setText("");
                showToast("Infant Death Date cannot be less than Delivery Date!");
            } else if (date1.compareTo(date2) < 0 || date1.compareTo(date2) == 0) {
                chkdt = true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception, getLogFileName(), getClass().getName());
        }
        return chkdt;
    }

    private void addDataToPncPeriodM(final String[][] strInfo) {
        try {
            // Unlike the village and ASHA lists, there is no "Select" placeholder. Rows are [name,
            // code], which is the reverse of vlData and ashaData. Setting the adapter usually
            // selects position 0, so the first period is taken by default.
            String[] arraySpinner = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++) {
                arraySpinner[i] = strInfo[i][0];
            }
            this.spnPncPerdM = (Spinner) getView().findViewById(R.id.spnPncPerdM);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spnPncPerdM.setAdapter(adapter);

            this.spnPncPerdM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String strPncPeriodM = PregnantWomanPNCUI.this.spnPncPerdM.getItemAtPosition(position).toString();

                    // The period is found by its display name, not by position. If names repeat
                    // ignoring case, the last row's code is kept.
                    for (int i = 0; i < strInfo.length; i++) {
                        if (strInfo[i][0].equalsIgnoreCase(strPncPeriodM)) {
                            PregnantWomanPNCUI.this.str_pnc_period_code_m = strInfo[i][1];
                            PregnantWomanPNCUI.this.str_pnc_period_name_m = strInfo[i][0];
                        }
                    }
                }

                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

}
