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
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PregnantWomanPg2UI extends Fragment {

    private Spinner spnExpDelvFacility;
    private EditText edtPg2RegDate, edtPg2LMPdate, edtPg2EDDdate, edtPg2FinYear, edtPg2VDRLdtdt;

    private EditText edtPg2RegdWithin12Wk, edtPg2PlaceNm;
    private Spinner spnPg2Dist, spnPg2Block, spnPg2PlaceNm;
    private LinearLayout llPg2Dist, llPg2Block, llPg2PlaceNm, llPg2PlaceNmOth;

    private DatePickerDialog dpdLMPdatePickr, dpdVDRLdatePickr;
    private Calendar calDatePicker;

    private LocalDataManager dataManager;
    private Context context;

    /**
     * These start empty rather than null so the equalsIgnoreCase calls can run before the user has
     * picked anything.
     */
    private String str_faci_code = "", str_faci_name = "";
    private String str_faci_dt_code = "", str_faci_dt_name = "";
    private String str_faci_bk_code = "", str_faci_bk_name = "";
    private String str_faci_place_code = "", str_faci_place_name = "";
    private String str_lmp_date = "", str_vdrl_date = "";

    //Facility Type
    private void addDataToFaciTypeSpn(final String[][] strFaciInfo){
        // Column 0 of each row is the name shown in the spinner and column 1 is the code stored on
        // selection. An empty array leaves the spinner empty. onNothingSelected does nothing, so
        // the codes stay as before.
        try{
            int count = strFaciInfo.length;
            String[] tarFaciNames = new String[count];
            for(int i=0; i<strFaciInfo.length; i++){
                tarFaciNames[i] = strFaciInfo[i][0];
            }

            spnExpDelvFacility = (Spinner) this.getView().findViewById(R.id.spnExpDelvFacility);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, tarFaciNames);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnExpDelvFacility.setAdapter(arrayAdapter);
            // The listener runs later, outside this try block, so an exception thrown while a
            // selection is handled is not caught or logged here. Each row must hold at least a
            // name in [0] and a code in [1].
            spnExpDelvFacility.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                    String selectedItem = spnExpDelvFacility.getItemAtPosition(position).toString(); // this contains name of selected spinner item
                    // Rows are matched by display name, ignoring case. If two rows share a name,
                    // the last one's code wins. If none matches, the stored code keeps its
                    // previous value.
                    for (int z = 0; z < strFaciInfo.length; z++) {
                        if (strFaciInfo[z][0].equalsIgnoreCase(selectedItem)){
                            str_faci_code = strFaciInfo[z][1];
                            str_faci_name = strFaciInfo[z][0];
                        }
                    }


                    System.out.println("str_faci_code = "+str_faci_code);
                    // These four codes, or the "Select" row, show only the free-text place field.
                    // No district lookup runs, and the district, block and place codes chosen
                    // earlier keep their old values.
                    if(str_faci_code.equalsIgnoreCase("19") || str_faci_code.equalsIgnoreCase("21") ||
                            str_faci_code.equalsIgnoreCase("22") || str_faci_code.equalsIgnoreCase("27") || str_faci_code.equalsIgnoreCase("Select")){
                        llPg2Dist.setVisibility(View.GONE);
                        llPg2Block.setVisibility(View.GONE);
                        llPg2PlaceNm.setVisibility(View.GONE);
                        llPg2PlaceNmOth.setVisibility(View.VISIBLE);
                    }else{
                        // These codes skip the block level. District and place are shown, block is
                        // hidden, and any typed place name is cleared.
                        if(str_faci_code.equalsIgnoreCase("5") || str_faci_code.equalsIgnoreCase("4") ||
                                str_faci_code.equalsIgnoreCase("17") || str_faci_code.equalsIgnoreCase("88")){
                            llPg2Dist .setVisibility(View.VISIBLE);
                            llPg2Block.setVisibility(View.GONE);
                            llPg2PlaceNm.setVisibility(View.VISIBLE);
                            llPg2PlaceNmOth.setVisibility(View.GONE);
                            edtPg2PlaceNm.setText("");
                        }else{
                            llPg2Dist .setVisibility(View.VISIBLE);
                            llPg2Block.setVisibility(View.VISIBLE);
                            llPg2PlaceNm.setVisibility(View.VISIBLE);
                            llPg2PlaceNmOth.setVisibility(View.GONE);
                            edtPg2PlaceNm.setText("");
                        }
                        //Select District Name
                        final String[][] distInfo = dataManager.selectAborDistNm(str_faci_code);
                        addDataToDtSpn(distInfo);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent){

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            // Frame 0 of the stack trace is where the exception was thrown, so the logged line
            // number points at the failing call.
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName() );
        }
    }

    private void addDataToDtSpn(final String[][] strInfo){
        try{
            int count = strInfo.length;
            String[] tarNames = new String[count];
            for(int i=0; i<strInfo.length; i++){
                tarNames[i] = strInfo[i][0];// first column holds the name
            }
            // The listener below reads from this local spinner, not the field of the same name.
            Spinner spnPg2Dist = (Spinner) this.getView().findViewById(R.id.spnPg2Dist);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, tarNames);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPg2Dist.setAdapter(arrayAdapter);
            spnPg2Dist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                    // selectedItem contains the name of selected district
                    String selectedItem = spnPg2Dist.getItemAtPosition(position).toString(); // this contains name of selected spinner item
                    for (int z = 0; z < strInfo.length; z++) {
                        if (strInfo[z][0].equalsIgnoreCase(selectedItem)){
                            str_faci_dt_code = strInfo[z][1];
                            str_faci_dt_name = strInfo[z][0];
                        }
                    }
                    System.out.println("str_faci_code at 1111 = "+str_faci_code);
                    // This code list must stay the same as the one at the visibility check above.
                    // Those codes hide the block row, so here they load places straight from the
                    // district. A code in one list but not the other would load data into a hidden
                    // spinner.
                    if(str_faci_code.equalsIgnoreCase("4") || str_faci_code.equalsIgnoreCase("5") ||
                            str_faci_code.equalsIgnoreCase("17") || str_faci_code.equalsIgnoreCase("88")){
                        //Select place names by district and facility
                        final String[][] PlaceInfo = dataManager.selectAborPlaceNmByDtFaciCd(str_faci_dt_code, str_faci_code);
                        addDataToPlaceNameSpn(PlaceInfo);
                    }else{
                        //Select Block Name
                        final String[][] bkInfo = dataManager.selectAborBkNmPG2(str_faci_code, str_faci_dt_code);
                        addDataToBkSpn(bkInfo);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent){

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName() );
        }
    }

    private void addDataToBkSpn(final String[][] strInfo){
        try{
            int count = strInfo.length;
            String[] tarNames = new String[count];
            for(int i=0; i<strInfo.length; i++){
                tarNames[i] = strInfo[i][0];
            }
            Spinner spnPg2Block = (Spinner) this.getView().findViewById(R.id.spnPg2Block);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, tarNames);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPg2Block.setAdapter(arrayAdapter);
            spnPg2Block.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                    // selectedItem contains the name of selected Block
                    String selectedItem = spnPg2Block.getItemAtPosition(position).toString(); // this contains name of selected spinner item
                    for (int z = 0; z < strInfo.length; z++) {
                        if (strInfo[z][0].equalsIgnoreCase(selectedItem)){
                            str_faci_bk_code = strInfo[z][1];
                            str_faci_bk_name = strInfo[z][0];
                        }
                    }
                    System.out.println("3... "+str_faci_dt_code+" , "+str_faci_bk_code+" , "+str_faci_code);
                    //Select place names by district, block and facility
                    final String[][] PlaceInfo = dataManager.selectAborPlaceNmByDtBkFaciCd(str_faci_dt_code, str_faci_bk_code, str_faci_code);
                    addDataToPlaceNameSpn(PlaceInfo);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent){

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName() );
        }
    }

    private void addDataToPlaceNameSpn(final String[][] strInfo){
        try{
            int count = strInfo.length;
            String[] tarNames = new String[count];
            for(int i=0; i<strInfo.length; i++){
                tarNames[i] = strInfo[i][0];
            }

            // Place is the last level of the cascade. Selecting a place only stores its code and
            // name and loads nothing further.
            Spinner spnPg2PlaceNm = (Spinner) this.getView().findViewById(R.id.spnPg2PlaceNm);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, tarNames);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPg2PlaceNm.setAdapter(arrayAdapter);
            spnPg2PlaceNm.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                    // selectedItem contains the name of selected Place Name
                    String selectedItem = spnPg2PlaceNm.getItemAtPosition(position).toString(); // this contains name of selected spinner item
                    for (int z = 0; z < strInfo.length; z++) {
                        if (strInfo[z][0].equalsIgnoreCase(selectedItem)){
                            str_faci_place_code = strInfo[z][1];
                            str_faci_place_name = strInfo[z][0];
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent){
                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName() );
        }
    }

    /**
     * The dialog is only built here and opens on today's date. It shows only once something calls
     * show on dpdLMPdatePickr.
     */
    private void openLMPdatePickr(){
        try{
            calDatePicker = Calendar.getInstance();
            dpdLMPdatePickr = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener(){
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth){
                            String strDate="", str_mysql_Date="";
                            // monthOfYear is 0-based. Day and month are zero-padded to two digits.
                            // For example, day 5 with monthOfYear 2 gives "05-03-<year>" for
                            // display and "<year>-03-05" for storage.
                            int mnth = monthOfYear+1;
                            String monthVal = String.valueOf(mnth);
                            String dayVal = String.valueOf(dayOfMonth);
                            if(monthVal.length()>1){
                                if(dayVal.length()>1){
                                    strDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                    str_mysql_Date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth; // yyyy-MM-dd form
                                }else{
                                    strDate = "0"+dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                    str_mysql_Date = year + "-" + (monthOfYear + 1) + "-0"+dayOfMonth; // yyyy-MM-dd form
                                }
                            }else{
                                if(dayVal.length()>1){
                                    strDate = dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year;
                                    str_mysql_Date = year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth; // yyyy-MM-dd form
                                }else{
                                    strDate = "0"+dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year;
                                    str_mysql_Date = year + "-0" + (monthOfYear + 1) + "-0"+dayOfMonth; // yyyy-MM-dd form
                                }
                            }
                            //---------------------------
                            boolean checkChkDate = checkDate(strDate,"lmp");
                            //-------------------------------
                            if(checkChkDate) {
                                edtPg2LMPdate.setText(strDate);
                                // The field shows dd-MM-yyyy, while str_lmp_date keeps the
                                // yyyy-MM-dd form of the same day.
                                str_lmp_date = str_mysql_Date;

                                //Populate financial year and set the financial year
                                if ((monthOfYear + 1) <= 3) {
                                    if (dayOfMonth == 31) {
                                        edtPg2FinYear.setText((year - 1) + "-" + (year));
                                    } else {
                                        edtPg2FinYear.setText((year - 1) + "-" + (year));
                                    }
                                } else {
                                    edtPg2FinYear.setText((year) + "-" + (year + 1));
                                }

                                //EDD = LMP + 280 days
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                Calendar c = Calendar.getInstance();
                                try {
                                    //Setting the date to the given date
                                    c.setTime(sdf.parse(str_mysql_Date));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                //Number of Days to add
                                c.add(Calendar.DAY_OF_MONTH, 280);
                                //Date after adding the days to the given date
                                sdf = new SimpleDateFormat("dd-MM-yyyy");
                                String newDate = sdf.format(new Date(c.getTimeInMillis()));
                                System.out.println("EDD date:" + newDate);
                                //Setting the EDD date
                                edtPg2EDDdate.setText(newDate);

                                //Regd Within 12 Weeks of Gestation: days between Reg date and LMP date <= 84 then Yes else No
                                String str_reg_dt = edtPg2RegDate.getText().toString();
                                Integer DaysDiff = 0;
                                SimpleDateFormat sdformat = new SimpleDateFormat("dd-MM-yyyy");
                                try {
                                    Date dateRegDt = sdformat.parse(str_reg_dt);
                                    Date dateLMPdt = sdformat.parse(strDate);
                                    DaysDiff = Utility.getDaysBetween(dateRegDt, dateLMPdt);
                                    System.out.println("days = " + DaysDiff);
                                } catch (Exception exception) {
                                    System.out.println("here "+exception.getLocalizedMessage());
                                }
                                // 84 days is 12 weeks of 7 days. A difference of 84 still counts
                                // as "Yes" and 85 gives "No".
                                if (DaysDiff <= 84) {
                                    edtPg2RegdWithin12Wk.setText("Yes");
                                } else {
                                    edtPg2RegdWithin12Wk.setText("No");
                                }
                            }
                        }
                    }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName() );
        }
    }

    /**
     * This uses the same padding rules as the LMP picker. Only the VDRL field and str_vdrl_date
     * change, and nothing is derived from this date.
     */
    private void openVDRLdatePickr(){
        try{
            //<<--------For Date picker---->>>
            calDatePicker  = Calendar.getInstance();
            dpdVDRLdatePickr = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener(){
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth){
                            String strDate="", str_mysql_Date="";
                            int mnth = monthOfYear+1;
                            String monthVal = String.valueOf(mnth);
                            String dayVal = String.valueOf(dayOfMonth);
                            if(monthVal.length()>1){
                                if(dayVal.length()>1){
                                    strDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                    str_mysql_Date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth; // yyyy-MM-dd form
                                }else{
                                    strDate = "0"+dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                    str_mysql_Date = year + "-" + (monthOfYear + 1) + "-0"+dayOfMonth; // yyyy-MM-dd form
                                }
                            }else{
                                if(dayVal.length()>1){
                                    strDate = dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year;
                                    str_mysql_Date = year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth; // yyyy-MM-dd form
                                }else{
                                    strDate = "0"+dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year;
                                    str_mysql_Date = year + "-0" + (monthOfYear + 1) + "-0"+dayOfMonth; // yyyy-MM-dd form
                                }
                            }
                            //---------------------------
                            boolean checkChkDate = checkDate(strDate,"vdrl");
                            //-------------------------------
                            if(checkChkDate){
                                edtPg2VDRLdtdt.setText(strDate);
                                str_vdrl_date = str_mysql_Date;
                            }
                        }
                    }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName() );
        }
    }

}
