package com.garreno.nhmwb.ebms.data.ui.edit;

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
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Fragment for editing postnatal visit data. M fields belong to the mother and C fields to the
 * infant, matching the checkDate labels and their messages.
 */
public class EditPregnantWomanPNCUI extends Fragment {

    /**
     * The visit and death date fields hold yyyy-MM-dd strings. They are set only after checkDate
     * accepts the picked date. The village and ASHA fields become empty strings when "Select" is
     * chosen.
     */
    private String str_pnc_visit_date_m, str_pnc_visit_date_c, str_pnc_vl_code, str_pnc_vl_name,
            str_pnc_asha_code, str_pnc_asha_name;

    private Context context;

    /**
     * Each row is {code, name}. Row i corresponds to spinner position i + 1 because position 0 is
     * the placeholder.
     */
    private String[][] vlData, ashaData;

    private Spinner spnPwTrcVl, spnPwTrcAsha;

    private String str_death_date_m, str_death_date_c;
    private String str_mct_ch_id;
    /**
     * This is rebuilt from scratch each time the infant query returns at least one row.
     */
    private String strchildId = "";
    private Spinner spnPncInfantRegNo;

    private EditText edtPncVisitDateM, edtPncVisitDateC, edtPncDeathDateM, edtPncDeathDateC,
            edtPncDelvryDateM;

    private Calendar calDatePicker;
    private DatePickerDialog dpdPncVisitDateM, dpdPncVisitDateC, dpdPncDeathDateM, dpdPncDeathDateC;


    /**
     * Function to get all the village list from VillDetails table and
     * populate in vl spinner
     */
    private void getVlList() {

        try {

            // doInBackground runs the database query off the main thread. onPostExecute gets the
            // result on the main thread, where arrays and spinners may be touched. The surrounding
            // try only covers creating and starting the task; exceptions thrown later inside the
            // callbacks are not caught by it.
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {

                    List<VillDetails> allTasks = DataClient.getInstance(getContext()).getAppDatabase()
                            .villDetailsDao()
                            .getAll();

                    return allTasks;
                }

                @Override
                protected void onPostExecute(List<VillDetails> tasks) {

                    super.onPostExecute(tasks);

                    // This runs on the main thread after the query. vlData is only non-null from
                    // here on, so addDataToVlSpn must not be called before this point. An empty
                    // table gives a zero-row array and a spinner holding only "Select".
                    vlData = new String[tasks.size()][2];

                    for (int i = 0; i < tasks.size(); i++) {

                        vlData[i][0] = tasks.get(i).getVill_code();
                        vlData[i][1] = tasks.get(i).getVill_name();
                    }

                    addDataToVlSpn();
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            // getStackTrace()[0] is the frame where the exception was thrown, so the logged line
            // number refers to that frame.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }// end of getVlList()


    /**
     * Function to assign the values to spnPwTrcVl from vlData array
     */
    private void addDataToVlSpn() {

        try {

            //We create an array with rows length That array Will contain spinner values
            String dataArray[] = new String[vlData.length + 1];

            // The placeholder sits at index 0, which shifts every village name one slot up from
            // its vlData row.
            dataArray[0] = "Select";

            //Here we copy all village names from vlData to dataArray
            for (int i = 0; i < vlData.length; i++) {

                dataArray[i + 1] = vlData[i][1];
            }

            //We create an ArrayAdapter Which takes dataArray as input
            ArrayAdapter<String> dataAdapter =
                    new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, dataArray);

            //We apply layout to the spinner
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            //Here we finally set adapter to spinner
            spnPwTrcVl.setAdapter(dataAdapter);

            //Here we set Listener to Spinner
            spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                    // The check compares the shown text, not the position. Any village whose name
                    // equals "Select", ignoring case, also clears the code and name instead of
                    // selecting that village.
                    if (arg0.getItemAtPosition(arg2).toString().equalsIgnoreCase("Select")) {

                        str_pnc_vl_code = "";
                        str_pnc_vl_name = "";
                    } else {

                        // Spinner position 0 is the "Select" placeholder, so the village row is
                        // the position minus one. For example, position 3 reads vlData[2].
                        str_pnc_vl_code = vlData[arg2 - 1][0];
                        str_pnc_vl_name = vlData[arg2 - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }// end of addDataToVlSpn()


    /**
     * Function to get all the asha list from AshaDetails table and
     * populate in asha spinner
     */
    private void getAshaList() {

        try {

            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {

                    List<AshaDetails> allTasks = DataClient.getInstance(getContext()).getAppDatabase()
                            .ashaDetailsDao()
                            .getAll();

                    return allTasks;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> tasks) {

                    super.onPostExecute(tasks);

                    // ashaData is only non-null from here on, so addDataToAshaSpn must not be
                    // called before this point. An empty table leaves only "Select" in the
                    // spinner.
                    ashaData = new String[tasks.size()][2];

                    for (int i = 0; i < tasks.size(); i++) {

                        ashaData[i][0] = tasks.get(i).getAsha_code();
                        ashaData[i][1] = tasks.get(i).getAsha_name();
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
    }// end of getAshaList()


    /**
     * Function to assign the values to spnPwTrcAsha from ashaData array
     */
    private void addDataToAshaSpn() {

        try {

            //We create an array with rows length That array Will contain spinner values
            String dataArray[] = new String[ashaData.length + 1];

            // The placeholder sits at index 0, which shifts every ASHA name one slot up from its
            // ashaData row.
            dataArray[0] = "Select";

            //Here we copy all asha names from ashaData to dataArray
            for (int i = 0; i < ashaData.length; i++) {

                dataArray[i + 1] = ashaData[i][1];
            }

            //We create an ArrayAdapter Which takes dataArray as input
            ArrayAdapter<String> dataAdapter =
                    new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, dataArray);

            //We apply layout to the spinner
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            //Here we finally set adapter to spinner
            spnPwTrcAsha.setAdapter(dataAdapter);

            //Here we set Listener to Spinner
            spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                    if (arg0.getItemAtPosition(arg2).toString().equalsIgnoreCase("Select")) {

                        str_pnc_asha_code = "";
                        str_pnc_asha_name = "";
                    } else {

                        // Same offset as the village spinner: position 0 is "Select", so ashaData
                        // is indexed at position minus one.
                        str_pnc_asha_code = ashaData[arg2 - 1][0];
                        str_pnc_asha_name = ashaData[arg2 - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });
        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }// end of addDataToAshaSpn()


    /**
     * Function to populate infant child reg no from pw infant details table
     * by passing delivery date
     *
     * @param strDelvDate delivery date used to look up the infants
     */
    private void getInfantRegNoPopulate(String strDelvDate) {

        try {

            System.out.println("inside getInfantRegNoPopulate = " + strDelvDate);

            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {

                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {

                    List<PWInfantDetails> allTasks = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWInfantDetailsDao()
                            .infantNoCalculation_new(AppContext.MCT_ID, strDelvDate);

                    return allTasks;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> pWInfantDetails) {

                    super.onPostExecute(pWInfantDetails);

                    System.out.println("pWInfantDetails size() = " + pWInfantDetails.size());

                    // If the list is empty, the spinner, its listener and strchildId are all left
                    // as they were, so any earlier infant list stays on screen.
                    if (pWInfantDetails.size() > 0) {

                        strchildId = "";

                        for (int i = 0; i < pWInfantDetails.size(); i++) {

                            // Each entry has the form "<mct_ch_id>(Baby of <mother name>)"
                            // followed by a comma. The list is later split on commas, so a comma
                            // inside an id or a name would break one entry into several spinner
                            // items.
                            strchildId += pWInfantDetails.get(i).getMct_ch_id() + "(Baby of " + pWInfantDetails.get(i).getPreg_mom_nm() + "),";
                        }

                        // This drops the trailing comma left by the loop. For example, "A1(Baby of
                        // X),A2(Baby of X)," becomes "A1(Baby of X),A2(Baby of X)", which splits
                        // into two items.
                        strchildId = strchildId.substring(0, strchildId.length() - 1);

                        System.out.println("strchildId 123 = " + strchildId);

                        final String[] arraySpinner = strchildId.split(",");

                        // getView() is read when the query finishes. It is null if the fragment's
                        // view has already been destroyed by then.
                        spnPncInfantRegNo = getView().findViewById(R.id.spnPncInfantRegNo);

                        ArrayAdapter<String> adapter =
                                new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arraySpinner);

                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                        //Apply the adapter to the spinner.
                        spnPncInfantRegNo.setAdapter(adapter);

                        spnPncInfantRegNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                                String strSelectedChId = spnPncInfantRegNo.getItemAtPosition(position).toString();

                                // This stores the entry whose text matches the selected item,
                                // ignoring case. If duplicate entries exist, the last match wins.
                                for (int i = 0; i < arraySpinner.length; i++) {

                                    if (arraySpinner[i].equalsIgnoreCase(strSelectedChId)) {

                                        str_mct_ch_id = arraySpinner[i];
                                    }
                                }

                                // This keeps only the text before the first '(' as the child id.
                                // For example, "A1(Baby of X)" gives "A1". Every entry built above
                                // contains '(', so indexOf never returns -1 here.
                                str_mct_ch_id = str_mct_ch_id.substring(0, str_mct_ch_id.indexOf('('));

                                System.out.println("str_mct_ch_id = " + str_mct_ch_id);

                                // The lookup for the chosen child runs before clearControlC on
                                // every selection, including the first one the spinner fires when
                                // the adapter is set.
                                getPNCChildData(str_mct_ch_id);

                                clearControlC();
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> adapterView) {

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
    }// end of getInfantRegNoPopulate()


    /**
     * Function to display a popup to select the date
     */
    private void openPncVisitdatePickrM() {

        try {

            // The dialog opens on the current date. It is only built here; showing it is left to
            // the caller.
            calDatePicker = Calendar.getInstance();

            dpdPncVisitDateM = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    // DatePicker months are zero-based. For example, monthOfYear 0 is stored as
                    // month 1.
                    int month = monthOfYear + 1;

                    String formattedMonth = "" + month;
                    String formattedDayOfMonth = "" + dayOfMonth;
                    String displayDate = "";
                    String backDate = "";

                    // Single-digit day and month values get a leading zero. For example, day 5 and
                    // month 3 give the display form "05-03-yyyy" and the stored form "yyyy-03-05".
                    if (String.valueOf(month).length() > 1) {

                        if (String.valueOf(dayOfMonth).length() > 1) {

                            displayDate = formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            backDate = year + "-" + formattedMonth + "-" + formattedDayOfMonth;
                        } else {

                            displayDate = "0" + formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            backDate = year + "-" + formattedMonth + "-0" + formattedDayOfMonth;
                        }
                    } else {

                        if (String.valueOf(dayOfMonth).length() > 1) {

                            displayDate = formattedDayOfMonth + "-0" + formattedMonth + "-" + year;
                            backDate = year + "-0" + formattedMonth + "-" + formattedDayOfMonth;
                        } else {

                            displayDate = "0" + formattedDayOfMonth + "-0" + formattedMonth + "-" + year;
                            backDate = year + "-0" + formattedMonth + "-0" + formattedDayOfMonth;
                        }
                    }

                    // checkDate parses the display string with dd-MM-yyyy, so the display form
                    // must keep that pattern. The stored yyyy-MM-dd value and the text field
                    // change only when the check passes. A rejected date leaves
                    // str_pnc_visit_date_m holding its previous value.
                    boolean isDate = checkDate(displayDate, "vstm");

                    if (isDate) {

                        edtPncVisitDateM.setText(displayDate);

                        str_pnc_visit_date_m = backDate;
                    }

                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }// end of openPncVisitdatePickrM()


    /**
     * Function to display a popup to select the date
     */
    private void openPncVisitdatePickrC() {

        try {

            calDatePicker = Calendar.getInstance();

            dpdPncVisitDateC = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    int month = monthOfYear + 1;

                    String formattedMonth = "" + month;
                    String formattedDayOfMonth = "" + dayOfMonth;
                    String displayDate = "";
                    String backDate = "";

                    if (String.valueOf(month).length() > 1) {

                        if (String.valueOf(dayOfMonth).length() > 1) {

                            displayDate = formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            backDate = year + "-" + formattedMonth + "-" + formattedDayOfMonth;
                        } else {

                            displayDate = "0" + formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            backDate = year + "-" + formattedMonth + "-0" + formattedDayOfMonth;
                        }
                    } else {

                        if (String.valueOf(dayOfMonth).length() > 1) {

                            displayDate = formattedDayOfMonth + "-0" + formattedMonth + "-" + year;
                            backDate = year + "-0" + formattedMonth + "-" + formattedDayOfMonth;
                        } else {

                            displayDate = "0" + formattedDayOfMonth + "-0" + formattedMonth + "-" + year;
                            backDate = year + "-0" + formattedMonth + "-0" + formattedDayOfMonth;
                        }
                    }

                    // The label "vstc" selects the child visit field and its messages in
                    // checkDate.
                    boolean isDate = checkDate(displayDate, "vstc");

                    if (isDate) {

                        edtPncVisitDateC.setText(displayDate);

                        str_pnc_visit_date_c = backDate;
                    }

                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }// end of openPncVisitdatePickrC()


    /**
     * Function to display a popup to select death date
     */
    private void openPncDeathdatePickrM() {

        try {

            calDatePicker = Calendar.getInstance();

            dpdPncDeathDateM = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    int month = monthOfYear + 1;

                    String formattedMonth = "" + month;
                    String formattedDayOfMonth = "" + dayOfMonth;
                    String displayDate = "";
                    String backDate = "";

                    if (String.valueOf(month).length() > 1) {

                        if (String.valueOf(dayOfMonth).length() > 1) {

                            displayDate = formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            backDate = year + "-" + formattedMonth + "-" + formattedDayOfMonth;
                        } else {

                            displayDate = "0" + formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            backDate = year + "-" + formattedMonth + "-0" + formattedDayOfMonth;
                        }
                    } else {

                        if (String.valueOf(dayOfMonth).length() > 1) {

                            displayDate = formattedDayOfMonth + "-0" + formattedMonth + "-" + year;
                            backDate = year + "-0" + formattedMonth + "-" + formattedDayOfMonth;
                        } else {

                            displayDate = "0" + formattedDayOfMonth + "-0" + formattedMonth + "-" + year;
                            backDate = year + "-0" + formattedMonth + "-0" + formattedDayOfMonth;
                        }
                    }

                    // The label "deathm" selects the mother death date field and its "Mother Death
                    // Date" messages in checkDate.
                    boolean isDate = checkDate(displayDate, "deathm");

                    if (isDate) {

                        edtPncDeathDateM.setText(displayDate);

                        str_death_date_m = backDate;
                    }

                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }// end of openPncDeathdatePickrM()


    /**
     * Function to display a popup to select death date
     */
    private void openPncDeathdatePickrC() {

        try {

            calDatePicker = Calendar.getInstance();

            dpdPncDeathDateC = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                @Override
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {

                    int month = monthOfYear + 1;

                    String formattedMonth = "" + month;
                    String formattedDayOfMonth = "" + dayOfMonth;
                    String displayDate = "";
                    String backDate = "";

                    if (String.valueOf(month).length() > 1) {

                        if (String.valueOf(dayOfMonth).length() > 1) {

                            displayDate = formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            backDate = year + "-" + formattedMonth + "-" + formattedDayOfMonth;
                        } else {

                            displayDate = "0" + formattedDayOfMonth + "-" + formattedMonth + "-" + year;
                            backDate = year + "-" + formattedMonth + "-0" + formattedDayOfMonth;
                        }
                    } else {

                        if (String.valueOf(dayOfMonth).length() > 1) {

                            displayDate = formattedDayOfMonth + "-0" + formattedMonth + "-" + year;
                            backDate = year + "-0" + formattedMonth + "-" + formattedDayOfMonth;
                        } else {

                            displayDate = "0" + formattedDayOfMonth + "-0" + formattedMonth + "-" + year;
                            backDate = year + "-0" + formattedMonth + "-0" + formattedDayOfMonth;
                        }
                    }

                    // The label "deathc" selects the infant death date field and its "Infant Death
                    // Date" messages in checkDate.
                    boolean isDate = checkDate(displayDate, "deathc");

                    if (isDate) {

                        edtPncDeathDateC.setText(displayDate);

                        str_death_date_c = backDate;
                    }

                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }// end of openPncDeathdatePickrC()


    /**
     * Function to check date
     *
     * @param datePkr  selected date in dd-MM-yyyy form
     * @param strLabel which field the date is for (vstm, vstc, deathm, deathc)
     * @return true if the date is neither after today nor before the delivery date
     */
    private boolean checkDate(String datePkr, String strLabel) {

        boolean isDate = false;

        // Only deliveryDate needs a null start, since it stays null when the delivery field is
        // empty.
        Date enteredDate, systemDate, deliveryDate = null;

        try {

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

            enteredDate = sdf.parse(datePkr);
            // Formatting and then re-parsing removes the time of day, so today's date compares
            // equal rather than earlier than now.
            systemDate = sdf.parse(sdf.format(new Date()));

            // The delivery-date rule applies only when the delivery field is non-empty. Text in
            // that field that is not in dd-MM-yyyy form throws, and the method then returns false
            // without clearing anything or showing a message.
            if (!edtPncDelvryDateM.getText().toString().equalsIgnoreCase("")) {

                deliveryDate = sdf.parse(edtPncDelvryDateM.getText().toString());

                System.out.println("date m delvry = " + deliveryDate);
            }

            // Future dates are rejected for all four labels. An unknown label gets no message and
            // no cleared field, and the method returns false.
            if (enteredDate.compareTo(systemDate) > 0) {

                if (strLabel.equalsIgnoreCase("vstm")) {

                    edtPncVisitDateM.setText("");

                    Toast.makeText(getActivity(),
                            "Date of HBNC/PNC Visit cannot be greater than Current Date!",
                            Toast.LENGTH_SHORT).show();
                } else if (strLabel.equalsIgnoreCase("vstc")) {

                    edtPncVisitDateC.setText("");

                    Toast.makeText(getActivity(),
                            "Date of HBNC/PNC Visit cannot be greater than Current Date!",
                            Toast.LENGTH_SHORT).show();
                } else if (strLabel.equalsIgnoreCase("deathm")) {

                    edtPncDeathDateM.setText("");

                    Toast.makeText(getActivity(),
                            "Mother Death Date cannot be greater than Current Date!",
                            Toast.LENGTH_SHORT).show();
                } else if (strLabel.equalsIgnoreCase("deathc")) {

                    edtPncDeathDateC.setText("");

                    Toast.makeText(getActivity(),
                            "Infant Death Date cannot be greater than Current Date!",
                            Toast.LENGTH_SHORT).show();
                }
            } else {

                // A date earlier than the delivery date is rejected. A date equal to the delivery
                // date passes.
                if (deliveryDate != null && (enteredDate.compareTo(deliveryDate) < 0) && strLabel.equalsIgnoreCase("vstm")) {

                    edtPncVisitDateM.setText("");

                    showToast("Date of HBNC/PNC Visit cannot be less than Delivery Date!");
                } else if (deliveryDate != null && (enteredDate.compareTo(deliveryDate) < 0) && strLabel.equalsIgnoreCase("vstc")) {

                    edtPncVisitDateC.setText("");

                    showToast("Date of HBNC/PNC Visit cannot be less than Delivery Date!");
                } else if (deliveryDate != null && (enteredDate.compareTo(deliveryDate) < 0) && strLabel.equalsIgnoreCase("deathm")) {

                    edtPncDeathDateM.setText("");

                    showToast("Mother Death Date cannot be less than Delivery Date!");
                } else if (deliveryDate != null && (enteredDate.compareTo(deliveryDate) < 0) && strLabel.equalsIgnoreCase("deathc")) {

                    edtPncDeathDateC.setText("");

                    showToast("Infant Death Date cannot be less than Delivery Date!");
                } else {

                    // Reaching this branch means the date is not after today and not before
                    // delivery. Today's date itself counts as valid.
                    if (enteredDate.compareTo(systemDate) < 0 || enteredDate.compareTo(systemDate) == 0) {

                        isDate = true;
                    }
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

        // The method returns false on any rejection or parse failure. Callers use true alone to
        // accept the date.
        return isDate;
    }// end of checkDate()

}
