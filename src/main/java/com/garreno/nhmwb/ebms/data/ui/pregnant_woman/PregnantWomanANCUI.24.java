package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

// Fills the ANC registration form from stored pregnancy, village and ASHA records, and
// restores the high-risk symptom checkboxes from saved text.
// Members used here but declared elsewhere in the class:
//   private String getLogFileName();
//   private void createExceptionFile(int i, Exception e, String s, String s1);
public class PregnantWomanANCUI extends Fragment {

    private Spinner spnPwTrcVl, spnPwTrcAsha;
    private CheckBox chkPwAncSymHighRisk1, chkPwAncSymHighRisk2, chkPwAncSymHighRisk3, chkPwAncSymHighRisk4,
            chkPwAncSymHighRisk5, chkPwAncSymHighRisk6, chkPwAncSymHighRisk7, chkPwAncSymHighRiskNone1, chkPwAncSymHighRiskOther1;
    private CheckBox chkPwAnc2SymHighRisk1, chkPwAnc2SymHighRisk2, chkPwAnc2SymHighRisk3, chkPwAnc2SymHighRisk4,
            chkPwAnc2SymHighRisk5, chkPwAnc2SymHighRisk6, chkPwAnc2SymHighRisk7, chkPwAnc2SymHighRiskNone1, chkPwAnc2SymHighRiskOther1;

    private EditText edtPwAncSlNo1,edtPwAncSlNo2,edtPwAncSlNo3,edtPwAncSlNo4,
            edtPwAncRegDate1,edtPwAncRegDate2,edtPwAncRegDate3,edtPwAncRegDate4, edtPwAnc2SymHighRiskOther1,
            edtPwAncMothrName1,edtPwAncMothrName2,edtPwAncMothrName3,edtPwAncMothrName4;
    private EditText edtPwAncLMPdate1, edtPwAncFinYear1, edtPwAncEDDdate1, edtPwAncSymHighRiskOther1;
    private EditText edtPwAncLMPdate2, edtPwAncFinYear2, edtPwAncEDDdate2;
    private EditText edtPwAncLMPdate3, edtPwAncFinYear3, edtPwAncEDDdate3;
    private EditText edtPwAncLMPdate4, edtPwAncFinYear4, edtPwAncEDDdate4;

    private String strMotherNm="";

    /**
     * Looks up the stored pregnancy rows for AppContext.MCT_ID and selects the matching village
     * and ASHA in the spinners, without filling any text fields.
     */
    private void getDataFromPrevPageVillAsha(){
        try{

            // The database query runs in doInBackground, off the main thread, and the spinner
            // updates run in onPostExecute, back on the UI thread.
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> pWPG2 = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);
                    return pWPG2;
                }

                @Override
                protected void onPostExecute(List<PWPG2> pWPG2) {
                    super.onPostExecute(pWPG2);

                    System.out.println("pWPG2.size() = " + pWPG2.size());

                    // Each pass reads row 0, not row x, so a list of n rows starts n identical
                    // village and ASHA lookups. An empty list leaves both spinners unchanged.
                    for (int x=0; x<pWPG2.size(); x++) {

                        getVillName(pWPG2.get(0).getVill_code());
                        getAshaName(pWPG2.get(0).getAsha_id());

                    }

                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // The line number comes from the top stack frame, where the exception was thrown.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Fills the first page's fields. Serial number, mother name, village and ASHA always come from
     * row 0, while the registration, LMP, financial-year and EDD fields come from row x, so with
     * several rows the last row's values stay on screen.
     */
    private void getDataFromPrevPage1(){
        try{

            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> pWPG2 = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);
                    return pWPG2;
                }

                @Override
                protected void onPostExecute(List<PWPG2> pWPG2) {
                    super.onPostExecute(pWPG2);

                    System.out.println("pWPG2.size getDataFromPrevPage1 = " + pWPG2.size());

                    for (int x=0; x<pWPG2.size(); x++) {

                        System.out.println("DATA H = " + pWPG2.get(x).getVill_code() + " : " + pWPG2.get(x).getAsha_id());
                        System.out.println("DATA Mth = " + pWPG2.get(x).getSl_no_rch_reg() + " : " + pWPG2.get(x).getPreg_reg_date() + " : " + pWPG2.get(x).getMother_name());

                        // Each call starts its own background query, so the spinner selection is
                        // applied whenever that query returns, not in loop order.
                        getVillName(pWPG2.get(0).getVill_code());
                        getAshaName(pWPG2.get(0).getAsha_id());

                        edtPwAncSlNo1.setText(Utility.checkEdtData(pWPG2.get(0).getSl_no_rch_reg()));
                        System.out.println("POS = " + pWPG2.get(x).getPreg_reg_date());
                        // A dash at index 4 means a yyyy-MM-dd date that needs converting for display
                        int pos = pWPG2.get(x).getPreg_reg_date().toString().indexOf("-");
                        if(pos == 4){
                            edtPwAncRegDate1.setText(Utility.getViewDate(pWPG2.get(x).getPreg_reg_date()));
                            // The second page's registration date is also filled here.
                            // getDataFromPrevPage2 later overwrites it from row 0.
                            edtPwAncRegDate2.setText(Utility.getViewDate(pWPG2.get(x).getPreg_reg_date()));
                        }else{
                            edtPwAncRegDate1.setText(pWPG2.get(x).getPreg_reg_date());
                            edtPwAncRegDate2.setText(pWPG2.get(x).getPreg_reg_date());
                        }

                        // Keeps the first row's mother name in a field, apart from the text shown
                        // in the EditText.
                        strMotherNm = pWPG2.get(0).getMother_name();
                        System.out.println("MTHR = " + pWPG2.get(0).getMother_name());
                        edtPwAncMothrName1.setText(pWPG2.get(0).getMother_name());

                        System.out.println("getLmp_date = " + pWPG2.get(x).getLmp_date() + " : " + pWPG2.get(x).getFin_year());
                        edtPwAncLMPdate1.setText(Utility.getViewDate(pWPG2.get(x).getLmp_date()));
                        edtPwAncFinYear1.setText(pWPG2.get(x).getFin_year());
                        edtPwAncEDDdate1.setText(Utility.getViewDate(pWPG2.get(x).getEdd_date()));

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

    /**
     * Same as page 1 but fills the fields with suffix 2. Here the registration date also comes
     * from row 0, so it is the same on every pass.
     */
    private void getDataFromPrevPage2(){
        try{

            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> pWPG2 = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);
                    return pWPG2;
                }

                @Override
                protected void onPostExecute(List<PWPG2> pWPG2) {
                    super.onPostExecute(pWPG2);

                    System.out.println("pWPG2.size() = " + pWPG2.size());

                    for (int x=0; x<pWPG2.size(); x++) {

                        System.out.println("getDataFromPrevPage2 = " + pWPG2.get(x).getLmp_date() + " : " + pWPG2.get(x).getEdd_date());

                        getVillName(pWPG2.get(0).getVill_code());
                        getAshaName(pWPG2.get(0).getAsha_id());

                        edtPwAncSlNo2.setText(Utility.checkEdtData(pWPG2.get(0).getSl_no_rch_reg()));

                        System.out.println("POS2 = " + pWPG2.get(0).getPreg_reg_date());

                        // A value like 2024-01-15 has its first dash at index 4 and is converted
                        // for display. Any other format is shown as stored.
                        int pos = pWPG2.get(0).getPreg_reg_date().toString().indexOf("-");
                        System.out.println("POS3 = " + pos);
                        if(pos == 4){
                            edtPwAncRegDate2.setText(Utility.getViewDate(pWPG2.get(0).getPreg_reg_date()));
                        }else{
                            edtPwAncRegDate2.setText(pWPG2.get(0).getPreg_reg_date());
                        }

                        edtPwAncMothrName2.setText(pWPG2.get(0).getMother_name());

                        edtPwAncLMPdate2.setText(Utility.getViewDate(pWPG2.get(x).getLmp_date()));
                        edtPwAncFinYear2.setText(pWPG2.get(x).getFin_year());
                        edtPwAncEDDdate2.setText(Utility.getViewDate(pWPG2.get(x).getEdd_date()));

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

    /**
     * Same pattern for the fields with suffix 3. Row 0 supplies serial number, registration date
     * and mother name, and row x supplies LMP, financial year and EDD.
     */
    private void getDataFromPrevPage3(){
        try{

            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> pWPG2 = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);
                    return pWPG2;
                }

                @Override
                protected void onPostExecute(List<PWPG2> pWPG2) {
                    super.onPostExecute(pWPG2);

                    System.out.println("pWPG2.size() = " + pWPG2.size());

                    for (int x=0; x<pWPG2.size(); x++) {

                        System.out.println("DATA H = " + pWPG2.get(x).getVill_code() + " : " + pWPG2.get(x).getAsha_id());

                        getVillName(pWPG2.get(0).getVill_code());
                        getAshaName(pWPG2.get(0).getAsha_id());

                        edtPwAncSlNo3.setText(Utility.checkEdtData(pWPG2.get(0).getSl_no_rch_reg()));

                        System.out.println("POS2 = " + pWPG2.get(0).getPreg_reg_date());

                        int pos = pWPG2.get(0).getPreg_reg_date().toString().indexOf("-");
                        System.out.println("POS3 = " + pos);
                        if(pos == 4){
                            edtPwAncRegDate3.setText(Utility.getViewDate(pWPG2.get(0).getPreg_reg_date()));
                        }else{
                            edtPwAncRegDate3.setText(pWPG2.get(0).getPreg_reg_date());
                        }

                        edtPwAncMothrName3.setText(pWPG2.get(0).getMother_name());
                        edtPwAncLMPdate3.setText(Utility.getViewDate(pWPG2.get(x).getLmp_date()));
                        edtPwAncFinYear3.setText(pWPG2.get(x).getFin_year());
                        edtPwAncEDDdate3.setText(Utility.getViewDate(pWPG2.get(x).getEdd_date()));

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

    /**
     * Same pattern for the fields with suffix 4, with the same split between row 0 and row x.
     */
    private void getDataFromPrevPage4(){
        try{

            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    List<PWPG2> pWPG2 = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .findByName(AppContext.MCT_ID);
                    return pWPG2;
                }

                @Override
                protected void onPostExecute(List<PWPG2> pWPG2) {
                    super.onPostExecute(pWPG2);

                    System.out.println("pWPG2.size() = " + pWPG2.size());

                    for (int x=0; x<pWPG2.size(); x++) {

                        System.out.println("DATA H = " + pWPG2.get(x).getVill_code() + " : " + pWPG2.get(x).getAsha_id());

                        getVillName(pWPG2.get(0).getVill_code());
                        getAshaName(pWPG2.get(0).getAsha_id());
                        edtPwAncSlNo4.setText(Utility.checkEdtData(pWPG2.get(0).getSl_no_rch_reg()));
                        int pos = pWPG2.get(0).getPreg_reg_date().toString().indexOf("-");
                        if(pos == 4){
                            edtPwAncRegDate4.setText(Utility.getViewDate(pWPG2.get(0).getPreg_reg_date()));
                        }else{
                            edtPwAncRegDate4.setText(pWPG2.get(0).getPreg_reg_date());
                        }

                        edtPwAncMothrName4.setText(pWPG2.get(0).getMother_name());
                        edtPwAncLMPdate4.setText(Utility.getViewDate(pWPG2.get(x).getLmp_date()));
                        edtPwAncFinYear4.setText(pWPG2.get(x).getFin_year());
                        edtPwAncEDDdate4.setText(Utility.getViewDate(pWPG2.get(x).getEdd_date()));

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

    /**
     * Selects the village spinner entry whose text equals the name found for strVillCode. How a
     * missing name maps to an index is left to Utility.getSpnIndex.
     */
    private void getVillName(String strVillCode){
        try{

            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villDetails = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .villDetailsDao()
                            .getVillName(strVillCode);
                    return villDetails;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);

                    System.out.println("villDetails size() = " + villDetails.size());

                    // If the code matches several rows, each selection replaces the last, so the
                    // final row's name stays selected. No rows leaves the selection as it was.
                    for (int x=0; x<villDetails.size(); x++) {
                        System.out.println("VILL NAME = " + villDetails.get(x).getVill_name());
                        spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl, villDetails.get(x).getVill_name()));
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

    /**
     * Selects the ASHA spinner entry for the name found under strAshaCode, in the same way as
     * getVillName.
     */
    private void getAshaName(String strAshaCode){
        try{

            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetails = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ashaDetailsDao()
                            .getAshaName(strAshaCode);
                    return ashaDetails;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetails) {
                    super.onPostExecute(ashaDetails);

                    System.out.println("ashaDetails size() = " + ashaDetails.size());

                    // With several matches the last name wins. With none the spinner is not
                    // touched.
                    for (int x=0; x<ashaDetails.size(); x++) {
                        System.out.println("ASHA NAME = " + ashaDetails.get(x).getAsha_name());
                        spnPwTrcAsha.setSelection(Utility.getSpnIndex(spnPwTrcAsha, ashaDetails.get(x).getAsha_name()));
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

    /**
     * Restores the first set of high-risk checkboxes from a comma-separated list of checkbox tags.
     */
    private void displayHighRisk1(String strData){
        try{
            System.out.println("strData ==> " + strData);

            // Tokens are not trimmed, so in "a, b" the second token is " b" and will not match a
            // tag "b". An empty string gives one empty token, which only matches an empty tag.
            String[] strSplitData = strData.split(",");

            // Boxes are only ever checked, never cleared, so boxes checked before this call stay
            // checked. A null strData or a box with no tag throws into the catch below, and boxes
            // already handled for earlier tokens keep their state.
            for (int x=0; x<strSplitData.length; x++){

                // Tags compare ignoring case, so the token "A" matches a tag "a".
                if(chkPwAncSymHighRisk1.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAncSymHighRisk1.setChecked(true);
                }
                if(chkPwAncSymHighRisk2.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAncSymHighRisk2.setChecked(true);
                }
                if(chkPwAncSymHighRisk3.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAncSymHighRisk3.setChecked(true);
                }
                if(chkPwAncSymHighRisk4.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAncSymHighRisk4.setChecked(true);
                }
                if(chkPwAncSymHighRisk5.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAncSymHighRisk5.setChecked(true);
                }
                if(chkPwAncSymHighRisk6.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAncSymHighRisk6.setChecked(true);
                }
                if(chkPwAncSymHighRisk7.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAncSymHighRisk7.setChecked(true);
                }
                if(chkPwAncSymHighRiskNone1.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAncSymHighRiskNone1.setChecked(true);
                }
                // Checking "other" also reveals its free-text field. Nothing here hides that field
                // again.
                if(chkPwAncSymHighRiskOther1.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAncSymHighRiskOther1.setChecked(true);
                    edtPwAncSymHighRiskOther1.setVisibility(View.VISIBLE);
                }

            }

        }catch (Exception e){

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());

        }
    }

    /**
     * Mirrors displayHighRisk1 for the second checkbox set (chkPwAnc2...) and its own "other" text
     * field.
     */
    private void displayHighRisk2(String strData){
        try{
            System.out.println("strData ==> " + strData);

            // Split on commas with no trimming. The same token rules as displayHighRisk1 apply.
            String[] strSplitData = strData.split(",");

            for (int x=0; x<strSplitData.length; x++){

                if(chkPwAnc2SymHighRisk1.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAnc2SymHighRisk1.setChecked(true);
                }
                if(chkPwAnc2SymHighRisk2.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAnc2SymHighRisk2.setChecked(true);
                }
                if(chkPwAnc2SymHighRisk3.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAnc2SymHighRisk3.setChecked(true);
                }
                if(chkPwAnc2SymHighRisk4.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAnc2SymHighRisk4.setChecked(true);
                }
                if(chkPwAnc2SymHighRisk5.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAnc2SymHighRisk5.setChecked(true);
                }
                if(chkPwAnc2SymHighRisk6.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAnc2SymHighRisk6.setChecked(true);
                }
                if(chkPwAnc2SymHighRisk7.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAnc2SymHighRisk7.setChecked(true);
                }
                if(chkPwAnc2SymHighRiskNone1.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAnc2SymHighRiskNone1.setChecked(true);
                }
                // The second set's "other" box reveals edtPwAnc2SymHighRiskOther1, not the first
                // set's field.
                if(chkPwAnc2SymHighRiskOther1.getTag().toString().equalsIgnoreCase(strSplitData[x])){
                    chkPwAnc2SymHighRiskOther1.setChecked(true);
                    edtPwAnc2SymHighRiskOther1.setVisibility(View.VISIBLE);
                }

            }

        }catch (Exception e){

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());

        }
    }

}
