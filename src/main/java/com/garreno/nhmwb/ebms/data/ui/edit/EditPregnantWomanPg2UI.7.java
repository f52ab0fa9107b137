package com.garreno.nhmwb.ebms.data.ui.edit;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import java.util.List;

/**
 * Second page of the pregnant-woman edit form. It holds the chosen codes and names for facility,
 * district, block, village and ASHA in the str_* fields. Each is set as the user picks from its
 * spinner.
 */
public class EditPregnantWomanPg2UI extends Fragment {

    private Context context;
    private LocalDataManager dataManager;

    /**
     * Each row is [code, name]. Spinner position p maps to row p - 1, because position 0 is the
     * "Select" entry.
     */
    private String[][] ashaData, vlData;

    private String str_faci_code;
    private String str_faci_name;

    private String str_faci_dt_code;
    private String str_faci_dt_name;

    private String str_faci_bk_code;
    private String str_faci_bk_name;

    private String str_pg2_vl_code;
    private String str_pg2_vl_name;

    private String str_pg2_asha_code;
    private String str_pg2_asha_name;

    private LinearLayout llPg2PlaceNm, llPg2PlaceNmOth, llPg2Block, llPg2Dist;
    private Spinner spnExpDelvFacility, spnPwTrcVl, spnPwTrcAsha;
    private Spinner spnPg2Dist, spnPg2Block;
    private EditText edtPg2PlaceNm;

    /**
     * Fire-and-forget background update of delivery records for AppContext.MCT_ID. The catch only
     * covers starting the task. Anything thrown inside doInBackground happens later on the worker
     * thread and is not caught here.
     */
    private void eddDateUpdateInDelivery(String edd_date, String edd_date_old){
        try {
            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... voids) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWDeliveryDao().getDeliveryEddDateUpdateEdit(AppContext.MCT_ID, edd_date, edd_date_old);
                    return null;
                }
                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }.execute(context);
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Background update of ANC records for AppContext.MCT_ID. Nothing is run on the main thread
     * afterwards, so callers get no signal when the update is done.
     */
    private void gestAgeUpdateInANC(String vis_no, String week_preg){
        System.out.println("gestAgeUpdateInANC = "+vis_no+" , "+week_preg);
        try {
            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... voids) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().getGestAgeUpdateEdit(AppContext.MCT_ID, vis_no, week_preg);
                    return null;
                }
                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }.execute(context);
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Reads every village on a worker thread. vlData is only built in onPostExecute, on the main
     * thread, so nothing may read it before this task finishes.
     */
    private void getVlList(){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> taskList = DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao().getAll();
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<VillDetails> tasks) {
                    super.onPostExecute(tasks);

                    // An empty table gives a zero-length array, and the spinner then shows only
                    // "Select".
                    vlData = new String[tasks.size()][2];
                    for (int i = 0; i < tasks.size(); i++) {
                        vlData[i][0] = tasks.get(i).getVill_code();
                        vlData[i][1] = tasks.get(i).getVill_name();
                    }
                    addDataPG2VlSpn();

                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }
    private void addDataPG2VlSpn() {
        try {


            // One slot longer than vlData for the leading "Select". For example, 3 villages give 4
            // entries, and position 2 maps to vlData[1].
            String[] arraySpinner = new String[vlData.length + 1];
            arraySpinner[0] = "Select";
            for (int i = 0; i < vlData.length; i++) {
                arraySpinner[i + 1] = vlData[i][1];
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arraySpinner);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcVl.setAdapter(arrayAdapter);


            spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // This matches on the label, not on position 0. A village actually named
                    // "select" in any case would also clear the choice.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_pg2_vl_code = "";
                        str_pg2_vl_name = "";
                    } else {
                        str_pg2_vl_code = vlData[position - 1][0];
                        str_pg2_vl_name = vlData[position - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }


    /**
     * Same pattern as getVlList, for ASHA workers: the database read runs off the main thread, and
     * ashaData plus its spinner are built in onPostExecute.
     */
    private void getAshaList(){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> taskList = DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao().getAll();
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> tasks) {
                    super.onPostExecute(tasks);

                    ashaData = new String[tasks.size()][2];
                    for (int i = 0; i < tasks.size(); i++) {
                        ashaData[i][0] = tasks.get(i).getAsha_code();
                        ashaData[i][1] = tasks.get(i).getAsha_name();
                    }
                    addDataPG2AshaSpn();

                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }


    private void addDataPG2AshaSpn() {
        try {
            // The leading "Select" shifts every name one place, so the listener below indexes
            // ashaData[position - 1].
            String[] arraySpinner = new String[ashaData.length + 1];
            arraySpinner[0] = "Select";
            for (int i = 0; i < ashaData.length; i++) {
                arraySpinner[i + 1] = ashaData[i][1];
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arraySpinner);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcAsha.setAdapter(arrayAdapter);

            spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // As with villages, the check is on the label text, so an ASHA name equal to
                    // "Select" ignoring case is treated as no choice.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_pg2_asha_code = "";
                        str_pg2_asha_name = "";
                    } else {
                        str_pg2_asha_code = ashaData[position - 1][0];
                        str_pg2_asha_name = ashaData[position - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Fills the facility-type spinner from rows of [label, code]. The spinner shows only the
     * labels, and a selection is mapped back to its code by label, so two rows with the same label
     * (ignoring case) can't be told apart. Selecting a facility type drives the district, block
     * and place spinners below it.
     */
    private void addDataToFaciTypeSpn(final String[][] strFaciInfo) {
        try {
            String[] arraySpinner = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++) {
                arraySpinner[i] = strFaciInfo[i][0];
            }

            spnExpDelvFacility = (Spinner) getView().findViewById(R.id.spnExpDelvFacility);

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arraySpinner);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnExpDelvFacility.setAdapter(arrayAdapter);

            spnExpDelvFacility.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    String str_spn_value = spnExpDelvFacility.getItemAtPosition(position).toString();

                    // Every row is checked with no break, so with duplicate labels the last
                    // matching row wins. If no label matches, str_faci_code and str_faci_name keep
                    // their earlier values.
                    for (int i = 0; i < strFaciInfo.length; i++) {
                        if (strFaciInfo[i][0].equalsIgnoreCase(str_spn_value)) {
                            str_faci_code  = strFaciInfo[i][1];
                            str_faci_name  = strFaciInfo[i][0];
                        }
                    }
                    System.out.println("str_faci_code = " + str_faci_code);

                    // These facility types use the free-text place field instead of district/block/place lists
                    if (str_faci_code.equalsIgnoreCase("19")
                            || str_faci_code.equalsIgnoreCase("21")
                            || str_faci_code.equalsIgnoreCase("22")
                            || str_faci_code.equalsIgnoreCase("27")
                            || str_faci_code.equalsIgnoreCase("3")
                            || str_faci_code.equalsIgnoreCase("Select")
                            ){
                        llPg2Dist.setVisibility(View.GONE);
                        llPg2Block.setVisibility(View.GONE);
                        llPg2PlaceNm.setVisibility(View.GONE);
                        llPg2PlaceNmOth.setVisibility(View.VISIBLE);
                    }else {
                        // These facility types are picked by district alone, without a block
                        if (str_faci_code.equalsIgnoreCase("5")
                                || str_faci_code.equalsIgnoreCase("4")
                                || str_faci_code.equalsIgnoreCase("17")
                                || str_faci_code.equalsIgnoreCase("88")
                        ) {
                            llPg2Dist.setVisibility(View.VISIBLE);
                            llPg2Block.setVisibility(View.GONE);
                            llPg2PlaceNm.setVisibility(View.VISIBLE);
                            llPg2PlaceNmOth.setVisibility(View.GONE);
                            edtPg2PlaceNm.setText("");
                        }else {
                            llPg2Dist.setVisibility(View.VISIBLE);
                            llPg2Block.setVisibility(View.VISIBLE);
                            llPg2PlaceNm.setVisibility(View.VISIBLE);
                            llPg2PlaceNmOth.setVisibility(View.GONE);
                            edtPg2PlaceNm.setText("");
                        }

                        // This local array shadows the parameter and holds districts for the
                        // chosen facility code, not facility types. The free-text branch above
                        // never reaches this, so the district spinner keeps whatever list it last
                        // had.
                        String[][] strFaciInfo = dataManager.selectAborDistNm(str_faci_code);
                        // Setting a new adapter makes Android report a selection at position 0
                        // once the spinner is laid out, so the district listener runs and loads
                        // the next level without a tap.
                        addDataToDtSpn(strFaciInfo);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Fills the district spinner from rows of [name, code]. It looks the view up by id into a
     * local that hides the field of the same name, and the listener reads that local.
     */
    private void addDataToDtSpn(final String[][] strInfo) {
        try {
            String[] arraySpinner = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++) {
                arraySpinner[i] = strInfo[i][0];
            }

            Spinner spnPg2Dist = (Spinner) getView().findViewById(R.id.spnPg2Dist);

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arraySpinner);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPg2Dist.setAdapter(arrayAdapter);

            spnPg2Dist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    String str_spn_value = spnPg2Dist.getItemAtPosition(position).toString();

                    for (int i = 0; i < strInfo.length; i++) {
                        if (strInfo[i][0].equalsIgnoreCase(str_spn_value)) {
                            str_faci_dt_code = strInfo[i][1];
                            str_faci_dt_name = strInfo[i][0];
                        }
                    }

                    System.out.println("str_faci_code at 1111 = "+str_faci_code);
                    // This set of codes must stay the same as the "district alone" set in the
                    // facility listener. Otherwise a layout with the block row hidden would be
                    // given a block list, or the reverse.
                    if (str_faci_code.equalsIgnoreCase("4")
                            || str_faci_code.equalsIgnoreCase("5")
                            || str_faci_code.equalsIgnoreCase("17")
                            || str_faci_code.equalsIgnoreCase("88")
                    ) {
                        // These types skip the block level, so places are looked up by district
                        // and facility code only.
                        String[][] strFaciSubInfo = dataManager.selectAborPlaceNmByDtFaciCd(str_faci_dt_code, str_faci_code);
                        addDataToPlaceNameSpn(strFaciSubInfo);
                    }else {
                        String[][] strFaciSubInfo = dataManager.selectAborBkNm(str_faci_dt_code);
                        addDataToBkSpn(strFaciSubInfo);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Fills the block spinner from rows of [name, code]. Each selection reloads the place list
     * filtered by district, block and facility code together. The district and facility codes are
     * whatever the earlier listeners last stored.
     */
    private void addDataToBkSpn(final String[][] strInfo) {
        try {
            String[] arraySpinner = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++) {
                arraySpinner[i] = strInfo[i][0];
            }

            Spinner spnPg2Block = (Spinner) getView().findViewById(R.id.spnPg2Block);

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arraySpinner);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPg2Block.setAdapter(arrayAdapter);

            spnPg2Block.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    String str_spn_value = spnPg2Block.getItemAtPosition(position).toString();

                    // Same label-to-code lookup as the facility spinner: the last match wins, and
                    // with no match the old block code is kept.
                    for (int i = 0; i < strInfo.length; i++) {
                        if (strInfo[i][0].equalsIgnoreCase(str_spn_value)) {
                            str_faci_bk_code = strInfo[i][1];
                            str_faci_bk_name = strInfo[i][0];
                        }
                    }
                    System.out.println("3... "+str_faci_dt_code+" , "+ str_faci_bk_code +" , "+str_faci_code);

                    String[][] strFaciSubInfo = dataManager.selectAborPlaceNmByDtBkFaciCd(str_faci_dt_code, str_faci_bk_code, str_faci_code);
                    addDataToPlaceNameSpn(strFaciSubInfo);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }


}
