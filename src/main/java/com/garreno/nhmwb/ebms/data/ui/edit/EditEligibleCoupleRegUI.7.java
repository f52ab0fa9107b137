package com.garreno.nhmwb.ebms.data.ui.edit;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.BankDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Fragment for editing an eligible couple registration. Fills the bank, village, ASHA,
 * health, district and block spinners and handles their selection changes.
 */
public class EditEligibleCoupleRegUI extends Fragment {

    /**
     * Rows are [bank code, bank name], rebuilt on each getBankNameList() result. Row k is shown at
     * spinner position k + 1 because position 0 is "Select".
     */
    private String[][] bankData;

    /*Declaration of String variables*/
    private String str_wmn_bank_code, str_wmn_bank_name, str_hus_bank_code, str_hus_bank_name, str_bk_ub_lvl, str_wmn_dt_code,
           str_wmn_dt_name, str_wmn_bk_ub_code, str_wmn_bk_ub_name, str_wmn_vl_code, str_wmn_vl_name, str_wmn_hlth_code, str_wmn_hlth_name,
           bk_name_sp, str_child_liv_m, str_child_liv_f;


    /**
     * Used as the context for every spinner adapter built here, so it must be set before any
     * addData...Spn method runs.
     */
    private Context context;

    /*Declaration of Spinner variables*/
    private Spinner spnEcWmnBnkNm,spnEcHusBnkNm, spnEcVl, spnEcAsha, spnEcInfrtleRef, spnEcWmnRsDt, spnEcWmnRsBkUb, spnEcWmnRsVl;
    /*Declaration of Spinner variables*/

    /*Declaration of local data manager*/
    private LocalDataManager dataManager;


    /**
     * getBankNameByCode(...) :   this function is used to get bank name from bank table
     * using bank code selected wise
     */

    private void getBankNameByCode(final String strBankCd, final String strSts) {
        try {
            // The try only covers creating and starting the task. doInBackground and onPostExecute
            // run later, outside it, so errors thrown there are not caught or logged here.
            class GetTasks extends AsyncTask<Void, Void, List<BankDetails>> {
                @Override
                protected List<BankDetails> doInBackground(Void... voids) {
                    // Runs off the main thread. The spinners are touched only in onPostExecute,
                    // which runs back on the main thread.
                    List<BankDetails> bnkDtlsList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .bankDetailsDao()
                            .getBankNmByCd(strBankCd);
                    return bnkDtlsList;
                }

                @Override
                protected void onPostExecute(List<BankDetails> bnkDtlsList) {
                    super.onPostExecute(bnkDtlsList);
                    System.out.println("getBankNameByCode_size = " + bnkDtlsList.size());

                    for (int i = 0; i < bnkDtlsList.size(); i++){
                        System.out.println("bnk_nm = " + bnkDtlsList.get(i).getBank_name());
                        // "W" (any case) targets the woman's bank spinner. Any other value targets
                        // the husband's spinner.
                        if (strSts.equalsIgnoreCase("W")){
                            // This selects by name in whatever adapter the spinner holds when the
                            // result arrives. It finds the bank only if getBankNameList() has
                            // already filled the spinner. With several rows, the last one wins.
                            spnEcWmnBnkNm.setSelection(Utility.getSpnIndex(spnEcWmnBnkNm, bnkDtlsList.get(i).getBank_name()));
                        } else {
                            spnEcHusBnkNm.setSelection(Utility.getSpnIndex(spnEcHusBnkNm, bnkDtlsList.get(i).getBank_name()));
                        }

                    }

                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
        }
    }


    /**
     * getLiveChild() :   this function is used to get live child male and female
     * of the current eligible couple
     */

    private void getLiveChild() {

        try {
            System.out.println("getLiveChild....." + AppContext.MCT_ID);
            // AsyncTask.execute() runs tasks one at a time in submission order. Results therefore
            // reach the fields in the order the lookups were started.
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> bnkDtlsList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .findByName(AppContext.MCT_ID);
                    return bnkDtlsList;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> bnkDtlsList) {
                    super.onPostExecute(bnkDtlsList);

                    // If several rows match, the last row's counts are kept. With no rows, both
                    // fields keep their earlier values, which are null before the first load.
                    for (int i = 0; i < bnkDtlsList.size(); i++){
                        System.out.println("getLiveChild_str_chld_liv_m = " + bnkDtlsList.get(i).getEc_chld_liv_m() + " : " + bnkDtlsList.get(i).getEc_chld_liv_f());
                        str_child_liv_m = bnkDtlsList.get(i).getEc_chld_liv_m();
                        str_child_liv_f = bnkDtlsList.get(i).getEc_chld_liv_f();
                    }

                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex, getLogFileName(), getClass().getName());
        }

    }

    private void addDataToHlthSpn(final String[][] strHlthInfo) {
        try {
            // Column 0 is the label shown and column 1 is the code. This list has no "Select"
            // entry, so positions line up with rows directly.
            final String[] hlthList = new String[strHlthInfo.length];

            for (int i = 0; i < strHlthInfo.length; i++) {
                hlthList[i] = strHlthInfo[i][0];
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, hlthList);
            // Specify the layout to use when the list of choices appears
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            spnEcInfrtleRef.setAdapter(dataAdapter);

            spnEcInfrtleRef.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String selected = spnEcInfrtleRef.getItemAtPosition(i).toString();
                    // Matching is by label, ignoring case, not by position. With duplicate labels
                    // the last row's code wins. With no match, the earlier code and name are kept.
                    for (int j = 0; j < strHlthInfo.length; j++) {
                        if (strHlthInfo[j][0].equalsIgnoreCase(selected)) {
                            str_wmn_hlth_code = strHlthInfo[j][1];
                            str_wmn_hlth_name = strHlthInfo[j][0];
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }
    }

    /**
     * getVillName(strVillCode) :   this function is used to get the village name by village code
     * and select it in the village spinners
     */
    private void getVillName(final String strVillCode) {

        try {

            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villDetailsList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .villDetailsDao()
                            .getVillName(strVillCode);
                    return villDetailsList;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetailsList) {
                    super.onPostExecute(villDetailsList);
                    System.out.println("villDetails size() = " + villDetailsList.size());

                    for (int i = 0; i < villDetailsList.size(); i++){
                        System.out.println("VILL NAME = " + villDetailsList.get(i).getVill_name());
                        // The same village name is selected in both village spinners, each by its
                        // own adapter's index.
                        spnEcVl.setSelection(Utility.getSpnIndex(spnEcVl, villDetailsList.get(i).getVill_name()));
                        spnEcWmnRsVl.setSelection(Utility.getSpnIndex(spnEcWmnRsVl, villDetailsList.get(i).getVill_name()));
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }


    }


    /**
     * getAshaName(strAshaCode) :   this function is used to get the ASHA name by ASHA code
     * and select it in the ASHA spinner
     */
    private void getAshaName(final String strAshaCode) {

        try {

            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetailsList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ashaDetailsDao()
                            .getAshaName(strAshaCode);
                    return ashaDetailsList;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetailsList) {
                    super.onPostExecute(ashaDetailsList);
                    System.out.println("ashaDetails size() = " + ashaDetailsList.size());

                    for (int i = 0; i < ashaDetailsList.size(); i++){
                        System.out.println("ASHA NAME = " + ashaDetailsList.get(i).getAsha_name());
                        // With several matching rows, each one overrides the previous selection,
                        // so the last row decides.
                        spnEcAsha.setSelection(Utility.getSpnIndex(spnEcAsha, ashaDetailsList.get(i).getAsha_name()));
                    }


                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }


    }

    /**
     * getBankNameList() :   this function is used to get bank name and bank code list
     */
    private void getBankNameList() {

        try {

            class GetTasks extends AsyncTask<Void, Void, List<BankDetails>> {


                @Override
                protected List<BankDetails> doInBackground(Void... voids) {
                    List<BankDetails> bankList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .bankDetailsDao()
                            .getAll();
                    return bankList;
                }

                @Override
                protected void onPostExecute(List<BankDetails> bankList) {
                    super.onPostExecute(bankList);


                    // bankData is replaced before addDataBankSpn() runs, because that method and
                    // both listeners read it. An empty result leaves only "Select" in the
                    // spinners.
                    bankData = new String[bankList.size()][2];

                    for (int i = 0; i < bankList.size(); i++){
                        bankData[i][0] = bankList.get(i).getBank_code();
                        bankData[i][1] = bankList.get(i).getBank_name();
                    }

                    // Rebuilding sets new adapters and listeners on both bank spinners, so earlier
                    // selections there are lost.
                    addDataBankSpn();
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }


    }

    private void addDataBankSpn() {
        try {
            // Position 0 is "Select", so spinner position i maps to bankData[i - 1]
            final String[] bankList = new String[bankData.length + 1];
            bankList[0] = "Select";
            for (int i = 0; i < bankData.length; i++) {
                bankList[i+1] = bankData[i][1];
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, bankList);
            // Specify the layout to use when the list of choices appears
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            spnEcWmnBnkNm.setAdapter(dataAdapter);

            spnEcWmnBnkNm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String selected = adapterView.getItemAtPosition(i).toString();

                    // A "Select" choice clears the stored bank code and name to empty strings
                    // rather than leaving the previous bank.
                    if (selected.equalsIgnoreCase("Select")) {

                        str_wmn_bank_code = "";
                        str_wmn_bank_name = "";

                    } else {

                        // The position is shifted by one because of the "Select" entry, e.g.
                        // position 3 reads bankData[2]. This holds only while bankList and
                        // bankData come from the same bankData array.
                        str_wmn_bank_code = bankData[i-1][0];
                        str_wmn_bank_name = bankData[i-1][1];

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            // The husband spinner gets its own adapter over the same labels, so the same
            // one-position offset applies to it.
            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, bankList);
            // Specify the layout to use when the list of choices appears
            dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            spnEcHusBnkNm.setAdapter(dataAdapter1);

            spnEcHusBnkNm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String selected = adapterView.getItemAtPosition(i).toString();

                    if (selected.equalsIgnoreCase("Select")) {

                        str_hus_bank_code = "";
                        str_hus_bank_name = "";

                    } else {

                        // Same offset as the woman's spinner: position i reads bankData[i - 1].
                        str_hus_bank_code = bankData[i-1][0];
                        str_hus_bank_name = bankData[i-1][1];

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });



        } catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }

    }

    //This method is used to show all the list of District
    private void addDataToDtSpn(final String[][] strDtInfo) {
        try {
            final String[] distList = new String[strDtInfo.length];
            for (int i = 0; i < strDtInfo.length; i++) {
                distList[i] = strDtInfo[i][0];

            }


            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, distList);
            // Specify the layout to use when the list of choices appears
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            spnEcWmnRsDt.setAdapter(dataAdapter);

            // Setting an adapter makes the spinner report its first position once laid out. Each
            // district selection, including that first one, reloads the block/ULB spinner.
            spnEcWmnRsDt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String selected = spnEcWmnRsDt.getItemAtPosition(i).toString();

                    // With no matching label, str_wmn_dt_code keeps its earlier value. The
                    // block/ULB query then runs for that earlier district.
                    for (int j = 0; j < strDtInfo.length; j++) {
                        if (strDtInfo[j][0].equalsIgnoreCase(selected)) {
                            str_wmn_dt_code = strDtInfo[j][1];
                            str_wmn_dt_name = strDtInfo[j][0];
                        }

                    }
                    System.out.println("DIST_EC = " + str_wmn_dt_code + " , " + str_bk_ub_lvl);
                    // str_bk_ub_lvl picks which kind of unit selectBkUb returns for the district.
                    // It is passed as stored.
                    String[][] bkInfo = dataManager.selectBkUb(str_wmn_dt_code, str_bk_ub_lvl);
                    // This cascades further. Filling the block/ULB spinner selects an entry, which
                    // at Block level reloads the village spinner.
                    addDataToBkUbSpn(bkInfo);

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }

    }
    //This method is used to show all the list of Bk_ub
    private void addDataToBkUbSpn(final String[][] strBkUbInfo) {

        try {
            final String[] bkList = new String[strBkUbInfo.length];
            for (int i = 0; i < strBkUbInfo.length; i++) {
                bkList[i] = strBkUbInfo[i][0];
            }

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, bkList);
            // Specify the layout to use when the list of choices appears
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            spnEcWmnRsBkUb.setAdapter(dataAdapter);

            spnEcWmnRsBkUb.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String selected = spnEcWmnRsBkUb.getItemAtPosition(i).toString();
                    for (int j = 0; j < strBkUbInfo.length; j++) {
                        if (strBkUbInfo[j][0].equalsIgnoreCase(selected)) {
                            // A row whose code column is "Select" is the placeholder. It is stored
                            // as "N/A" for both code and name, not as an empty string.
                            if (strBkUbInfo[j][1].equalsIgnoreCase("Select")) {

                                str_wmn_bk_ub_code = "N/A";
                                str_wmn_bk_ub_name = "N/A";
                            } else {

                                str_wmn_bk_ub_code = strBkUbInfo[j][1];
                                str_wmn_bk_ub_name = strBkUbInfo[j][0];

                            }

                        }
                    }


                    // Villages are reloaded only when the level is "Block" (any case). For any
                    // other level the village spinner keeps its current list.
                    if (str_bk_ub_lvl.equalsIgnoreCase("Block")) {
                        String[][] vLList = dataManager.selectVl(str_wmn_bk_ub_code);
                        addDataToVLSpn(vLList);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // The saved block/ULB name is upper-cased before lookup, so it is matched against the
            // new list in upper case.
            System.out.println("bk_name_sp = " + bk_name_sp.toUpperCase());
            // This runs after the listener is set, so the saved entry drives the code fields and,
            // at Block level, the village reload.
            spnEcWmnRsBkUb.setSelection(Utility.getSpnIndex(spnEcWmnRsBkUb, bk_name_sp.toUpperCase()));

        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }
    //This method is used to show all the list of village
    private void addDataToVLSpn(final String[][] strVlInfo) {
        try {
            final String[] vLList = new String[strVlInfo.length];
            for (int i = 0; i < strVlInfo.length; i++) {
                vLList[i] = strVlInfo[i][0];

            }


            // Replacing the adapter drops any earlier village selection. A saved village has to be
            // selected again after this list is built.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, vLList);
            // Specify the layout to use when the list of choices appears
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Apply the adapter to the spinner
            spnEcWmnRsVl.setAdapter(dataAdapter);


            spnEcWmnRsVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String selected = spnEcWmnRsVl.getItemAtPosition(i).toString();
                    // With no matching label, the earlier village code and name are kept. With
                    // duplicate labels the last row wins.
                    for (int j = 0; j < strVlInfo.length; j++) {
                        if (strVlInfo[j][0].equalsIgnoreCase(selected)) {
                            str_wmn_vl_code = strVlInfo[j][1];
                            str_wmn_vl_name = strVlInfo[j][0];

                        }
                        System.out.println("str_wmn_vl_code = " + str_wmn_vl_code);

                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } catch (Exception ex){
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }
    }

}
