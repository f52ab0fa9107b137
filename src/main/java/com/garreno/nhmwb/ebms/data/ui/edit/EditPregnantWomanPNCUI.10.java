package com.garreno.nhmwb.ebms.data.ui.edit;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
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
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Edit screen for PNC records. Lookups are keyed by AppContext.MCT_ID, and each query runs in a
 * local AsyncTask. The results fill the M and C forms, the two tables and the read-only village
 * and ASHA spinners.
 */
public class EditPregnantWomanPNCUI extends Fragment {

    private ProgressDialog dialog = null;

    private TableLayout tabPncStatsM, tabPncStatsC;

    private EditText edtPncSlNoM, edtPncRegDateM, edtPncFinYrM, edtPncVisitDateM, edtPncDeathDateM;
    private EditText edtPncSlNoC, edtPncRegDateC, edtPncFinYrC;
    private Spinner spnPncDeathM, spnPncPerdM;

    private Spinner spnPwTrcVl, spnPwTrcAsha;

    private CheckBox chkPncDengerSignC1, chkPncDengerSignC2, chkPncDengerSignC3, chkPncDengerSignC4, chkPncDengerSignC5, chkPncDengerSignC6, chkPncDengerSignC7, chkPncDengerSignC8, chkPncDengerSignCNone, chkPncDengerSignCOther;
    private CheckBox chkPncDengerSignM1, chkPncDengerSignM2, chkPncDengerSignM3, chkPncDengerSignM4, chkPncDengerSignM5, chkPncDengerSignM6, chkPncDengerSignM7, chkPncDengerSignMNone, chkPncDengerSignMOther;

    // Maps comma-separated checkbox tags to their labels, without the 3-character prefix
    private String displayDangerSignM(String strData) {
        String strDanSignM = "";
        try {
            System.out.println("strData ==> " + strData);
            // A null strData throws here, and the catch returns null. An empty strData gives one
            // empty token, which matches a checkbox only if that box's tag is empty. Trailing
            // empty tokens are dropped by split, so "a,b," gives two tokens.
            String strArrVal[] = strData.split(",");
            for (int i = 0; i < strArrVal.length; i++) {

                // Every token is tested against every checkbox, case-insensitively. Labels come
                // out in the order of the input tokens, not the order of the boxes. A token
                // repeated in the input adds its label twice. A label shorter than 3 characters
                // throws in substring, and the method then returns null.
                if (chkPncDengerSignM1.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    // substring(3, length) drops the first three characters of the label. For
                    // example, a 10-character label yields its characters 3 to 9.
                    strDanSignM = strDanSignM + chkPncDengerSignM1.getText().toString().substring(3, chkPncDengerSignM1.getText().length()) + ",";
                }
                if (chkPncDengerSignM2.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignM = strDanSignM + chkPncDengerSignM2.getText().toString().substring(3, chkPncDengerSignM2.getText().length()) + ",";
                }
                if (chkPncDengerSignM3.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignM = strDanSignM + chkPncDengerSignM3.getText().toString().substring(3, chkPncDengerSignM3.getText().length()) + ",";
                }
                if (chkPncDengerSignM4.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignM = strDanSignM + chkPncDengerSignM4.getText().toString().substring(3, chkPncDengerSignM4.getText().length()) + ",";
                }
                if (chkPncDengerSignM5.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignM = strDanSignM + chkPncDengerSignM5.getText().toString().substring(3, chkPncDengerSignM5.getText().length()) + ",";
                }
                if (chkPncDengerSignM6.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignM = strDanSignM + chkPncDengerSignM6.getText().toString().substring(3, chkPncDengerSignM6.getText().length()) + ",";
                }
                if (chkPncDengerSignM7.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignM = strDanSignM + chkPncDengerSignM7.getText().toString().substring(3, chkPncDengerSignM7.getText().length()) + ",";
                }
                if (chkPncDengerSignMNone.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignM = strDanSignM + chkPncDengerSignMNone.getText().toString().substring(3, chkPncDengerSignMNone.getText().length()) + ",";
                }
                if (chkPncDengerSignMOther.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignM = strDanSignM + chkPncDengerSignMOther.getText().toString().substring(3, chkPncDengerSignMOther.getText().length()) + ",";
                }
            }
            // Each label was added with a trailing comma, so the last character is removed: "A,B,"
            // becomes "A,B". If nothing matched, the string stays empty and is returned as "".
            if (!strDanSignM.trim().isEmpty()) {
                strDanSignM = strDanSignM.substring(0, strDanSignM.length() - 1);
            }

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // Failures are logged with the line number of the top stack frame, and the method
            // returns null rather than a partial string.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            return null;
        }
        return strDanSignM;
    }

    private void getVillAshaDataFromANCpage() {
        try {

            // doInBackground runs the query on a worker thread. onPostExecute runs on the UI
            // thread, which is why the spinners are only touched there.
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {
                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> pWANC = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .findByName(AppContext.MCT_ID, "1");
                    return pWANC;
                }

                @Override
                protected void onPostExecute(List<PWANC> pWANC) {
                    super.onPostExecute(pWANC);

                    System.out.println("pWANC.size() = " + pWANC.size());

                    for (int i = 0; i < pWANC.size(); i++) {

                        System.out.println("DATA H = " + pWANC.get(i).getMdds_code() + " : " + pWANC.get(i).getAsha_id());

                        // Each record starts two more asynchronous lookups. With several records,
                        // the selection made for a later record can replace the one made for an
                        // earlier record.
                        getVillName(pWANC.get(i).getMdds_code());
                        getAshaName(pWANC.get(i).getAsha_id());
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

    private void getDataFromPrevPage() {
        try {

            System.out.println("getDataFromPrevPage........................." + AppContext.MCT_ID);

            // The same pattern as the ANC lookup: query in the background, then fill the text
            // fields on the UI thread.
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

                    System.out.println("pWDelivery.size() = " + pWDelivery.size());

                    // Every record writes the same fields, so after the loop the fields hold the
                    // values of the last record in the list.
                    for (int i = 0; i < pWDelivery.size(); i++) {

                        // An "N/A" serial number is passed through Utility.checkEdtData before
                        // display. Any other value is shown exactly as stored.
                        if (pWDelivery.get(i).getSl_no().equalsIgnoreCase("N/A")) {
                            edtPncSlNoM.setText(Utility.checkEdtData(pWDelivery.get(i).getSl_no()));
                        } else {
                            edtPncSlNoM.setText(pWDelivery.get(i).getSl_no());
                        }
                        edtPncRegDateM.setText(Utility.getViewDate(pWDelivery.get(i).getPreg_reg_dt()));
                        edtPncFinYrM.setText(checkDataOpposite(checkData(pWDelivery.get(i).getFin_yr_delv())));

                        // The C form receives the same serial number, registration date and
                        // financial year as the M form, taken from the same record.
                        if (pWDelivery.get(i).getSl_no().equalsIgnoreCase("N/A")) {
                            edtPncSlNoC.setText(Utility.checkEdtData(pWDelivery.get(i).getSl_no()));
                        } else {
                            edtPncSlNoC.setText(pWDelivery.get(i).getSl_no());
                        }
                        edtPncRegDateC.setText(Utility.getViewDate(pWDelivery.get(i).getPreg_reg_dt()));
                        edtPncFinYrC.setText(checkDataOpposite(checkData(pWDelivery.get(i).getFin_yr_delv())));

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

    private void displayPncMTable(String[][] data) {

        try {

            System.out.println("data =>>>>>>>>>>>>>>>> " + data.length);

            // Keep only the header row
            TableRow tabRow = (TableRow) tabPncStatsM.getChildAt(0);
            tabPncStatsM.removeAllViews();
            tabPncStatsM.addView(tabRow);

            if (data == null) {

                AlertDialog alertDialog = new AlertDialog.Builder(
                        getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();

            } else if (data[0][0].equalsIgnoreCase("N/A")) {

                AlertDialog alertDialog = new AlertDialog.Builder(
                        getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();

            } else {

                // data is row-major. data.length is the number of table rows, and data[0].length
                // is the number of cells per row. The variables named columns and rows hold those
                // two values in that order.
                int rows = data[0].length;
                int columns = data.length;
                int tabCneltLocStCdCount = 0, tabCneltLocStCdTempCount = 0;
                // The cell array is sized as row count times the width of the first row. For
                // example, 3 rows of 4 give 12 TextViews. A later row longer than data[0] pushes
                // jTbCnt past the end, and the catch then leaves a partly built table.
                tabCneltLocStCdTempCount = (data.length * rows);
                tabCneltLocStCdCount = tabCneltLocStCdCount + tabCneltLocStCdTempCount;

                TableLayout.LayoutParams tableLayoutParams
                        = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                TableRow.LayoutParams llp
                        = new TableRow.LayoutParams(0,
                        TableRow.LayoutParams.MATCH_PARENT, 1);

                // The shared params use width 0 and weight 1, which splits each row into equal
                // columns. The 1 px margins leave gaps between the cell backgrounds.
                llp.setMargins(1, 1, 1, 1);

                ScrollView sv = new ScrollView(getActivity());
                HorizontalScrollView hsv = new HorizontalScrollView(getActivity());
                TableRow[] tabCnteltStCdRow = new TableRow[columns];
                TextView[] tvTabCneltStCdSlNo = new TextView[tabCneltLocStCdCount];

                // iTbCnt always equals i. jTbCnt counts cells across the whole table and is never
                // reset per row, so each cell keeps its own slot.
                int iTbCnt = -1, jTbCnt = -1;
                for (int i = 0; i < data.length; i++) {
                    iTbCnt = iTbCnt + 1;
                    tabCnteltStCdRow[iTbCnt] = new TableRow(getActivity());

                    for (int j = 0; j < data[i].length; j++) {
                        jTbCnt = jTbCnt + 1;
                        tvTabCneltStCdSlNo[jTbCnt] = new TextView(getActivity());
                        tvTabCneltStCdSlNo[jTbCnt].setLayoutParams(llp);
                        tvTabCneltStCdSlNo[jTbCnt].setGravity(Gravity.CENTER);

                        // The first row of data is given header styling: blue background, white 18
                        // sp text, height 80. This is added below the header row kept from the
                        // layout.
                        if (i == 0) {

                            tvTabCneltStCdSlNo[jTbCnt].setBackgroundColor(Color.parseColor("#3d6fc9"));
                            tvTabCneltStCdSlNo[jTbCnt].setTextColor(Color.WHITE);
                            tvTabCneltStCdSlNo[jTbCnt].setTextSize(18);
                            tvTabCneltStCdSlNo[jTbCnt].setWidth(100);
                            tvTabCneltStCdSlNo[jTbCnt].setHeight(80);

                        } else {

                            // Body cells are grey with dark text. Their height is 200 here and 220
                            // in the C table, and setWidth and setHeight take pixels.
                            tvTabCneltStCdSlNo[jTbCnt].setBackgroundColor(Color.parseColor("#E6E6E6"));
                            tvTabCneltStCdSlNo[jTbCnt].setTextColor(Color.parseColor("#003366"));
                            tvTabCneltStCdSlNo[jTbCnt].setTextSize(16);
                            tvTabCneltStCdSlNo[jTbCnt].setWidth(100);
                            tvTabCneltStCdSlNo[jTbCnt].setHeight(200);
                        }

                        tvTabCneltStCdSlNo[jTbCnt].setText(data[i][j]);


                        tabCnteltStCdRow[iTbCnt].addView(tvTabCneltStCdSlNo[jTbCnt]);

                        TableRow row = tabCnteltStCdRow[iTbCnt];
                        TextView[] tvColoumnValue = new TextView[data[i].length];

                        for (int k = 0; k < row.getChildCount(); k++) {

                            tvColoumnValue[k] = (TextView) row.getChildAt(k);

                        }

                    }

                    // The row is attached only after all of its cells have been added.
                    tabPncStatsM.addView(tabCnteltStCdRow[iTbCnt]);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void displayPncCTable(String[][] data) {

        try {

            System.out.println("data =>>>>>>>>>>>>>>>> " + data.length);

            // Keep only the header row
            TableRow tabRow = (TableRow) tabPncStatsC.getChildAt(0);
            tabPncStatsC.removeAllViews();
            tabPncStatsC.addView(tabRow);

            if (data == null) {

                AlertDialog alertDialog = new AlertDialog.Builder(
                        getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();

            } else if (data[0][0].equalsIgnoreCase("N/A")) {

                AlertDialog alertDialog = new AlertDialog.Builder(
                        getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();

            } else {

                // The same row-major sizing rule as the M table applies. Every row must be no
                // wider than data[0].
                int rows = data[0].length;
                int columns = data.length;
                int tabCneltLocStCdCount = 0, tabCneltLocStCdTempCount = 0;
                tabCneltLocStCdTempCount = (data.length * rows);
                tabCneltLocStCdCount = tabCneltLocStCdCount + tabCneltLocStCdTempCount;

                TableLayout.LayoutParams tableLayoutParams
                        = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                TableRow.LayoutParams llp
                        = new TableRow.LayoutParams(0,
                        TableRow.LayoutParams.MATCH_PARENT, 1);

                llp.setMargins(1, 1, 1, 1);

                ScrollView sv = new ScrollView(getActivity());
                HorizontalScrollView hsv = new HorizontalScrollView(getActivity());
                TableRow[] tabCnteltStCdRow = new TableRow[columns];
                TextView[] tvTabCneltStCdSlNo = new TextView[tabCneltLocStCdCount];

                int iTbCnt = -1, jTbCnt = -1;
                for (int i = 0; i < data.length; i++) {
                    iTbCnt = iTbCnt + 1;
                    tabCnteltStCdRow[iTbCnt] = new TableRow(getActivity());

                    for (int j = 0; j < data[i].length; j++) {
                        jTbCnt = jTbCnt + 1;
                        tvTabCneltStCdSlNo[jTbCnt] = new TextView(getActivity());
                        tvTabCneltStCdSlNo[jTbCnt].setLayoutParams(llp);
                        tvTabCneltStCdSlNo[jTbCnt].setGravity(Gravity.CENTER);

                        if (i == 0) {

                            tvTabCneltStCdSlNo[jTbCnt].setBackgroundColor(Color.parseColor("#3d6fc9"));
                            tvTabCneltStCdSlNo[jTbCnt].setTextColor(Color.WHITE);
                            tvTabCneltStCdSlNo[jTbCnt].setTextSize(18);
                            tvTabCneltStCdSlNo[jTbCnt].setWidth(100);
                            tvTabCneltStCdSlNo[jTbCnt].setHeight(80);

                        } else {

                            tvTabCneltStCdSlNo[jTbCnt].setBackgroundColor(Color.parseColor("#E6E6E6"));
                            tvTabCneltStCdSlNo[jTbCnt].setTextColor(Color.parseColor("#003366"));
                            tvTabCneltStCdSlNo[jTbCnt].setTextSize(16);
                            tvTabCneltStCdSlNo[jTbCnt].setWidth(100);
                            tvTabCneltStCdSlNo[jTbCnt].setHeight(220);
                        }

                        tvTabCneltStCdSlNo[jTbCnt].setText(data[i][j]);


                        tabCnteltStCdRow[iTbCnt].addView(tvTabCneltStCdSlNo[jTbCnt]);

                        TableRow row = tabCnteltStCdRow[iTbCnt];
                        TextView[] tvColoumnValue = new TextView[data[i].length];

                        for (int k = 0; k < row.getChildCount(); k++) {

                            tvColoumnValue[k] = (TextView) row.getChildAt(k);

                        }

                    }

                    tabPncStatsC.addView(tabCnteltStCdRow[iTbCnt]);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void getVillName(String strVillCode) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> vill = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .villDetailsDao()
                            .getVillName(strVillCode);
                    return vill;
                }

                @Override
                protected void onPostExecute(List<VillDetails> vill) {
                    super.onPostExecute(vill);

                    System.out.println("villDetails size() = " + vill.size());

                    for (int i = 0; i < vill.size(); i++) {

                        System.out.println("VILL NAME = " + vill.get(i).getVill_name());

                        // The village spinner is disabled only when the lookup returns at least
                        // one row. With no match, it stays editable and keeps its current
                        // selection.
                        spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl, vill.get(i).getVill_name()));
                        spnPwTrcVl.setEnabled(false);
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

    private void getAshaName(String strAshaCode) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> asha = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ashaDetailsDao()
                            .getAshaName(strAshaCode);
                    return asha;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> asha) {
                    super.onPostExecute(asha);

                    System.out.println("ashaDetails size() = " + asha.size());

                    for (int i = 0; i < asha.size(); i++) {

                        System.out.println("ASHA NAME = " + asha.get(i).getAsha_name());

                        // The ASHA spinner is locked the same way: it is selected and disabled
                        // only when a name is found.
                        spnPwTrcAsha.setSelection(Utility.getSpnIndex(spnPwTrcAsha, asha.get(i).getAsha_name()));
                        spnPwTrcAsha.setEnabled(false);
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

    // Maps comma-separated checkbox tags to their labels, without the 3-character prefix
    private String displayDangerSignC(String strData) {
        String strDanSignC = "";
        try {
            System.out.println("strData ==> " + strData);
            String strArrVal[] = strData.split(",");
            for (int i = 0; i < strArrVal.length; i++) {

                if (chkPncDengerSignC1.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignC1.getText().toString().substring(3, chkPncDengerSignC1.getText().length()) + ",";
                }
                if (chkPncDengerSignC2.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignC2.getText().toString().substring(3, chkPncDengerSignC2.getText().length()) + ",";
                }
                if (chkPncDengerSignC3.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignC3.getText().toString().substring(3, chkPncDengerSignC3.getText().length()) + ",";
                }
                if (chkPncDengerSignC4.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignC4.getText().toString().substring(3, chkPncDengerSignC4.getText().length()) + ",";
                }
                if (chkPncDengerSignC5.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignC5.getText().toString().substring(3, chkPncDengerSignC5.getText().length()) + ",";
                }
                if (chkPncDengerSignC6.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignC6.getText().toString().substring(3, chkPncDengerSignC6.getText().length()) + ",";
                }
                if (chkPncDengerSignC7.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignC7.getText().toString().substring(3, chkPncDengerSignC7.getText().length()) + ",";
                }
                if (chkPncDengerSignC8.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignC8.getText().toString().substring(3, chkPncDengerSignC8.getText().length()) + ",";
                }
                if (chkPncDengerSignCNone.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignCNone.getText().toString().substring(3, chkPncDengerSignCNone.getText().length()) + ",";
                }
                if (chkPncDengerSignCOther.getTag().toString().equalsIgnoreCase(strArrVal[i]) == true) {
                    strDanSignC = strDanSignC + chkPncDengerSignCOther.getText().toString().substring(3, chkPncDengerSignCOther.getText().length()) + ",";
                }
            }
            if (!strDanSignC.trim().isEmpty()) {
                strDanSignC = strDanSignC.substring(0, strDanSignC.length() - 1);
            }

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            return null;
        }
        return strDanSignC;
    }

    private void validateDetailsPncM() {
        try {
            // A "Yes" death answer needs only the death date. The period and visit date checks are
            // skipped, and the upload goes ahead.
            if (spnPncDeathM.getSelectedItem().toString().equalsIgnoreCase("Yes")) {

                if (edtPncDeathDateM.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Mother Death Date!");
                } else {
                    uploadDataWebPncM();
                }

            } else if (spnPncPerdM.getSelectedItemPosition() == 0) {
                showToast("Please Select PNC Period!");
            } else if (edtPncVisitDateM.getText().toString().equalsIgnoreCase("") || edtPncVisitDateM.getText().toString().equalsIgnoreCase("N/A")) {
                showToast("Please Enter Date of HBNC/PNC Visit!");
            } else {
                uploadDataWebPncM();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
}
