package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Fragment that shows PNC details for the record in AppContext.MCT_ID. Every database read runs in
 * an AsyncTask, and its results are applied to the views in onPostExecute on the UI thread.
 */
public class PregnantWomanPNCUI extends Fragment {

    private ProgressDialog dialog = null;
    /**
     * Rows of the infant PNC table. Row 0 holds the column headers and rows 1..n hold one visit
     * each, so the array is always one row longer than the query result.
     */
    String[][] arrPncC;

    private EditText edtPncMthrNameM, edtPncRegDateM, edtPncSlNoM, edtPncFinYrM, edtPncMthrNameC,
            edtPncRegDateC, edtPncSlNoC, edtPncFinYrC;

    private CheckBox chkPncDengerSignM1, chkPncDengerSignM2, chkPncDengerSignM3, chkPncDengerSignM4, chkPncDengerSignM5,
            chkPncDengerSignM6, chkPncDengerSignM7, chkPncDengerSignMNone, chkPncDengerSignMOther;

    private Spinner spnPwTrcVl;

    private TableLayout tabPncStatsM, tabPncStatsC;


    /**
     * Fills the mother (M) and child (C) header fields from the PWDelivery rows for
     * AppContext.MCT_ID. An empty result leaves the fields as they were.
     */
    private void getDataFromPrevPage() {
        try {
            System.out.println("getDataFromPrevPage........................."+ AppContext.MCT_ID);
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> pWDelivery = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return pWDelivery;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> pWDelivery) {
                    super.onPostExecute(pWDelivery);
                    System.out.println("pWDelivery.size() = "+pWDelivery.size());
                    // Every row overwrites the same fields, so when several rows come back the
                    // last one is what stays on screen.
                    for(int i=0; i<pWDelivery.size(); i++){
                        // An "N/A" serial number goes through Utility.checkEdtData. Any other
                        // value is shown as stored.
                        if(pWDelivery.get(i).getSl_no().equalsIgnoreCase("N/A")){
                            edtPncSlNoM.setText(Utility.checkEdtData(pWDelivery.get(i).getSl_no()));
                        }else{
                            edtPncSlNoM.setText(pWDelivery.get(i).getSl_no());
                        }

                        edtPncRegDateM.setText(Utility.getViewDate(pWDelivery.get(i).getPreg_reg_dt()));
                        edtPncFinYrM.setText(checkDataOpposite(checkData(pWDelivery.get(i).getFin_yr_delv())));
                        System.out.println("pWDelivery.mother_nm = "+pWDelivery.get(i).getPw_name());
                        edtPncMthrNameM.setText(checkDataOpposite(checkData(pWDelivery.get(i).getPw_name())));

                        if(pWDelivery.get(i).getSl_no().equalsIgnoreCase("N/A")){
                            edtPncSlNoC.setText(Utility.checkEdtData(pWDelivery.get(i).getSl_no()));
                        }else{
                            edtPncSlNoC.setText(pWDelivery.get(i).getSl_no());
                        }

                        edtPncRegDateC.setText(Utility.getViewDate(pWDelivery.get(i).getPreg_reg_dt()));
                        edtPncFinYrC.setText(checkDataOpposite(checkData(pWDelivery.get(i).getFin_yr_delv())));

                        edtPncMthrNameC.setText(pWDelivery.get(i).getPw_name());
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch(Exception ex){
            // This catch only covers creating and starting the task. Anything thrown later in
            // doInBackground or onPostExecute runs outside this try block.
            System.out.println("ERROR : "+ ex.getMessage());
            // Logs the line number of the innermost stack frame together with the exception.
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(), getClass().getName());
        }
    }

    /**
     * Reads the PWANC rows for AppContext.MCT_ID with the second key "1", then looks up the
     * village and ASHA for each row.
     */
    private void getVillAshaDataFromANCpage(){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> pWANC = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .findByName(AppContext.MCT_ID,"1");
                    return pWANC;
                }

                @Override
                protected void onPostExecute(List<PWANC> pWANC) {
                    super.onPostExecute(pWANC);
                    System.out.println("pWANC.size() = "+pWANC.size());
                    // Each row starts its own background lookup. They finish in no fixed order, so
                    // with several rows the spinner ends on whichever lookup completes last.
                    for(int i=0; i<pWANC.size(); i++) {
                        System.out.println("DATA H = "+pWANC.get(i).getMdds_code()+" : "+pWANC.get(i).getAsha_id());
                        getVillName(pWANC.get(i).getMdds_code());
                        getAshaName(pWANC.get(i).getAsha_id());
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch(Exception ex){
            System.out.println("ERROR : "+ ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(), getClass().getName());
        }
    }

    /**
     * Turns a comma-separated list of codes into the matching mother danger-sign labels. Each code
     * is compared, ignoring case, with the tag of every checkbox. The output follows the order of
     * the codes, and a repeated code is listed twice.
     */
    private String displayDangerSignM(String strData){
        try{
            System.out.println("strData ==> "+strData);
            String strDanagerSign="";
            // Codes are split on "," only, so a code with a space next to the comma will not match
            // any tag.
            String[] tokens = strData.split(",");
            for(int i=0; i<tokens.length; i++){
                if(chkPncDengerSignM1.getTag().toString().equalsIgnoreCase(tokens[i])){
                    // The first three characters of the checkbox text are dropped and only the
                    // rest is used. A label shorter than three characters throws, and the method
                    // returns null.
                    strDanagerSign += chkPncDengerSignM1.getText().toString().substring(3,chkPncDengerSignM1.getText().length()) +",";
                }
                if(chkPncDengerSignM2.getTag().toString().equalsIgnoreCase(tokens[i])){
                    strDanagerSign += chkPncDengerSignM2.getText().toString().substring(3,chkPncDengerSignM2.getText().length()) +",";
                }
                if(chkPncDengerSignM3.getTag().toString().equalsIgnoreCase(tokens[i])){
                    strDanagerSign += chkPncDengerSignM3.getText().toString().substring(3,chkPncDengerSignM3.getText().length()) +",";
                }
                if(chkPncDengerSignM4.getTag().toString().equalsIgnoreCase(tokens[i])){
                    strDanagerSign += chkPncDengerSignM4.getText().toString().substring(3,chkPncDengerSignM4.getText().length()) +",";
                }
                if(chkPncDengerSignM5.getTag().toString().equalsIgnoreCase(tokens[i])){
                    strDanagerSign += chkPncDengerSignM5.getText().toString().substring(3,chkPncDengerSignM5.getText().length()) +",";
                }
                if(chkPncDengerSignM6.getTag().toString().equalsIgnoreCase(tokens[i])){
                    strDanagerSign += chkPncDengerSignM6.getText().toString().substring(3,chkPncDengerSignM6.getText().length()) +",";
                }
                if(chkPncDengerSignM7.getTag().toString().equalsIgnoreCase(tokens[i])){
                    strDanagerSign += chkPncDengerSignM7.getText().toString().substring(3,chkPncDengerSignM7.getText().length()) +",";
                }
                if(chkPncDengerSignMNone.getTag().toString().equalsIgnoreCase(tokens[i])){
                    strDanagerSign += chkPncDengerSignMNone.getText().toString().substring(3,chkPncDengerSignMNone.getText().length()) +",";
                }
                if(chkPncDengerSignMOther.getTag().toString().equalsIgnoreCase(tokens[i])){
                    strDanagerSign += chkPncDengerSignMOther.getText().toString().substring(3,chkPncDengerSignMOther.getText().length())+",";
                }
            }
            // Removes the trailing comma left after the last label. If nothing matched, the empty
            // string is returned unchanged.
            if(!strDanagerSign.trim().isEmpty()){

                strDanagerSign = strDanagerSign.substring(0, strDanagerSign.length()-1);
            }
            return strDanagerSign;
        }catch(Exception ex){
            System.out.println("ERROR : "+ ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(), getClass().getName());
            // Callers get null both for a null input and for any other failure.
            return null;
        }
    }

    /**
     * Builds the infant PNC table for AppContext.MCT_ID and the given child id. The header fields
     * are also refreshed from the delivery record.
     */
    private void getPNCChildData(String strchildId){
        try {
            System.out.println("getPNCChildData......" + strchildId);
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    List<PWPNCinfant> pWPNCinfant = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao()
                            .findByChildId(AppContext.MCT_ID, strchildId);
                    return pWPNCinfant;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> pWPNCinfant) {
                    super.onPostExecute(pWPNCinfant);
                    System.out.println("pWPNCinfant size() = " + pWPNCinfant.size());
                    getDataFromPrevPage();
                    // With no infant visits the table is hidden and arrPncC is not rebuilt.
                    if (pWPNCinfant.size() == 0) {
                        getDataFromPrevPage();
                        tabPncStatsC.setVisibility(View.GONE);
                    } else {
                        tabPncStatsC.setVisibility(View.VISIBLE);
                        // Holds n visits plus the header row. Visit i comes from list index i-1,
                        // so 3 visits give a 4x4 array with the visits in rows 1 to 3.
                        arrPncC = new String[pWPNCinfant.size() + 1][4];
                        arrPncC[0][0] = "PNC Period";
                        arrPncC[0][1] = "PNC Date";
                        arrPncC[0][2] = "Danger Sign";
                        arrPncC[0][3] = "Death";
                        for (int i = 1; i <= pWPNCinfant.size(); i++) {
                            String period = "";
                            // pp_id values "1" to "7" map to the visit labels below. Any other
                            // value leaves the period cell empty.
                            if (pWPNCinfant.get(i - 1).getPp_id().equalsIgnoreCase("1")) {
                                period = "1st Day Visit";
                            } else if (pWPNCinfant.get(i - 1).getPp_id().equalsIgnoreCase("2")) {
                                period = "3rd Day visit";
                            } else if (pWPNCinfant.get(i - 1).getPp_id().equalsIgnoreCase("3")) {
                                period = "7th Day visit";
                            } else if (pWPNCinfant.get(i - 1).getPp_id().equalsIgnoreCase("4")) {
                                period = "14th Day visit";
                            } else if (pWPNCinfant.get(i - 1).getPp_id().equalsIgnoreCase("5")) {
                                period = "21st Day visit";
                            } else if (pWPNCinfant.get(i - 1).getPp_id().equalsIgnoreCase("6")) {
                                period = "28th Day visit";
                            } else if (pWPNCinfant.get(i - 1).getPp_id().equalsIgnoreCase("7")) {
                                period = "42nd Day visit";
                            }
                            arrPncC[i][0] = period;
                            System.out.println("view inf DATE =" + pWPNCinfant.get(i - 1).getPnc_dt());
                            // A date with '-' at index 4 (year first, as in "YYYY-MM-DD") is
                            // converted with Utility.getViewDate. Any other form is shown as
                            // stored.
                            if (pWPNCinfant.get(i - 1).getPnc_dt().toString().indexOf("-") == 4) {
                                arrPncC[i][1] = Utility.getViewDate(pWPNCinfant.get(i - 1).getPnc_dt());
                            } else {
                                arrPncC[i][1] = pWPNCinfant.get(i - 1).getPnc_dt();
                            }
                            // When the codes contain "Z", the free-text danger sign is appended
                            // after a "-".
                            if (pWPNCinfant.get(i - 1).getInf_dang_sgn().contains("Z")) {
                                arrPncC[i][2] = displayDangerSignC(pWPNCinfant.get(i - 1).getInf_dang_sgn()) + "-" + pWPNCinfant.get(i - 1).getInf_dang_sgn_oth();
                            } else {
                                arrPncC[i][2] = displayDangerSignC(pWPNCinfant.get(i - 1).getInf_dang_sgn());
                            }

                            String strDeath = "No";
                            // Only "0" is shown as "No". Every other value, including an empty
                            // one, is shown as "Yes".
                            if (pWPNCinfant.get(i - 1).getInf_dth().equalsIgnoreCase("0")) {
                                strDeath = "No";
                            } else {
                                strDeath = "Yes";
                            }
                            arrPncC[i][3] = strDeath;
                        }
                        displayPncCTable(arrPncC);
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch(Exception ex){
            System.out.println("ERROR : "+ ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(), getClass().getName());
        }
    }

    /**
     * Renders a header-plus-rows string matrix into tabPncStatsM. A first cell of "N/A" shows a
     * "No Data Found" alert instead of rows.
     */
    private void displayPncMTable(String[][] data) {
        try {
            System.out.println("data =>>>>>>>>>>>>>>>> " + data.length);
            // The first child is the header row from the layout. It is kept and everything after
            // it is cleared, so repeated calls replace the rows instead of piling them up.
            TableRow tr = (TableRow) tabPncStatsM.getChildAt(0);
            tabPncStatsM.removeAllViews();
            tabPncStatsM.addView(tr);
            if (data == null) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();
            } else if (data[0][0].equalsIgnoreCase("N/A")) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();
            } else {
                int rows = data.length;
                int columns = data[0].length;
                // 1) create tableLayout params
                TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                // 2) create tableRow params
                TableRow.LayoutParams TRparams = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, (float) 1);
                // With width 0 and weight 1 set above, every column gets an equal share of the row
                // width. The 1-pixel margins leave a small gap around each cell. One params object
                // is shared by all cells.
                TRparams.setMargins(1, 1, 1, 1);
                ScrollView sv = new ScrollView(getActivity());
                HorizontalScrollView hsv = new HorizontalScrollView(getActivity());
                TableRow[] TRs = new TableRow[rows];
                // Cells are stored row by row, so cell (r, c) sits at r*columns + c. For 3 rows of
                // 4 columns that is 12 TextViews, and cell (2, 1) is at index 9. This only holds
                // when no row is wider than row 0.
                TextView[] TVs = new TextView[rows * columns];
                int trcount = -1;
                int tvCount = -1;
                for (int r = 0; r < data.length; r++) {
                    trcount++;
                    TRs[trcount] = new TableRow(getActivity());
                    for (int c = 0; c < data[r].length; c++) {
                        tvCount++;
                        TVs[tvCount] = new TextView(getActivity());
                        TVs[tvCount].setLayoutParams(TRparams);
                        TVs[tvCount].setGravity(Gravity.CENTER);
                        // Row 0 of the data is drawn as a header, in white 18-size text on blue.
                        // The other rows use dark 16-size text on grey.
                        if (r == 0) {
                            TVs[tvCount].setBackgroundColor(Color.parseColor("#3d6fc9"));
                            TVs[tvCount].setTextColor(Color.WHITE);
                            TVs[tvCount].setTextSize(18);
                            TVs[tvCount].setWidth(100);
                            TVs[tvCount].setHeight(80);
                        } else {
                            TVs[tvCount].setBackgroundColor(Color.parseColor("#E6E6E6"));
                            TVs[tvCount].setTextColor(Color.parseColor("#003366"));
                            TVs[tvCount].setTextSize(16);
                            TVs[tvCount].setWidth(100);
                            // Data rows here are 200 high. The infant table uses 220.
                            TVs[tvCount].setHeight(200);
                        }
                        TVs[tvCount].setText(data[r][c]);
                        TRs[trcount].addView(TVs[tvCount]);
                        TableRow row = TRs[trcount];
                        TextView[] tv1 = new TextView[data[r].length];
                        for (int i = 0; i < row.getChildCount(); i++) {
                            tv1[i] = (TextView) row.getChildAt(i);
                        }
                    }
                    // Rows are added after the header row that was kept from the layout.
                    tabPncStatsM.addView(TRs[trcount]);
                }
            }
        } catch (Exception ex) {
            System.out.println("ERROR : "+ ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same as displayPncMTable but for tabPncStatsC, with data rows 220 high.
     */
    private void displayPncCTable(String[][] data) {
        try {
            System.out.println("data =>>>>>>>>>>>>>>>> " + data.length);
            // Keeps the header row from the layout and drops all earlier data rows before new ones
            // are added.
            TableRow tr = (TableRow) tabPncStatsC.getChildAt(0);
            tabPncStatsC.removeAllViews();
            tabPncStatsC.addView(tr);
            if (data == null) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();
            } else if (data[0][0].equalsIgnoreCase("N/A")) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();
            } else {
                int rows = data.length;
                int columns = data[0].length;
                // 1) create tableLayout params
                TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                // 2) create tableRow params
                TableRow.LayoutParams TRparams = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, (float) 1);
                TRparams.setMargins(1, 1, 1, 1);
                ScrollView sv = new ScrollView(getActivity());
                HorizontalScrollView hsv = new HorizontalScrollView(getActivity());
                TableRow[] TRs = new TableRow[rows];
                TextView[] TVs = new TextView[rows * columns];
                int trcount = -1;
                int tvCount = -1;
                for (int r = 0; r < data.length; r++) {
                    trcount++;
                    TRs[trcount] = new TableRow(getActivity());
                    for (int c = 0; c < data[r].length; c++) {
                        tvCount++;
                        TVs[tvCount] = new TextView(getActivity());
                        TVs[tvCount].setLayoutParams(TRparams);
                        TVs[tvCount].setGravity(Gravity.CENTER);
                        if (r == 0) {
                            TVs[tvCount].setBackgroundColor(Color.parseColor("#3d6fc9"));
                            TVs[tvCount].setTextColor(Color.WHITE);
                            TVs[tvCount].setTextSize(18);
                            TVs[tvCount].setWidth(100);
                            TVs[tvCount].setHeight(80);
                        } else {
                            TVs[tvCount].setBackgroundColor(Color.parseColor("#E6E6E6"));
                            TVs[tvCount].setTextColor(Color.parseColor("#003366"));
                            TVs[tvCount].setTextSize(16);
                            TVs[tvCount].setWidth(100);
                            TVs[tvCount].setHeight(220);
                        }
                        TVs[tvCount].setText(data[r][c]);
                        TRs[trcount].addView(TVs[tvCount]);
                        TableRow row = TRs[trcount];
                        TextView[] tv1 = new TextView[data[r].length];
                        for (int i = 0; i < row.getChildCount(); i++) {
                            tv1[i] = (TextView) row.getChildAt(i);
                        }
                    }
                    tabPncStatsC.addView(TRs[trcount]);
                }
            }
        } catch (Exception ex) {
            System.out.println("ERROR : "+ ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(), getClass().getName());
        }
    }

    /**
     * Looks up the village for the given code and selects it in spnPwTrcVl by name. An empty
     * result leaves the selection unchanged.
     */
    private void getVillName(String strVillCode){
        try{
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>>{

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
                    System.out.println("villDetails size() = "+villDetails.size());

                    for(int i=0; i<villDetails.size(); i++){
                        System.out.println("VILL NAME = "+villDetails.get(i).getVill_name());
                        // The selection index comes from matching the village name. With several
                        // rows, the last row's name is the one that stays selected.
                        spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl,villDetails.get(i).getVill_name()));
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch(Exception ex){
            System.out.println("ERROR : "+ ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(), getClass().getName());
        }
    }

}
