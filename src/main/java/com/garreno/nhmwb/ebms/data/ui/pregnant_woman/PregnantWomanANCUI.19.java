package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Fragment that lists the saved ANC visits of the mother in AppContext.MCT_ID and validates the
 * dates typed into the visit form.
 */
public class PregnantWomanANCUI extends Fragment {

    private EditText edtPwAncVisitDate1, edtPwAncVisitDate2, edtPwAncVisitDate3, edtPwAncVisitDate4;
    private EditText edtPwAncLMPdate1, edtPwAncWkPreg1, edtPwAncWkPreg2, edtPwAncWkPreg3, edtPwAncWkPreg4;
    private EditText edtPwAncOGTTDate1, edtPwAncOGTTDate2, edtPwAncOGTTDate4, edtPwAncOGTTDate3;
    private EditText edtPwAncTDdoseDate1, edtPwAncTDdoseDate3, edtPwAncTDdoseDate2, edtPwAncTDdoseDate4;
    private EditText edtPwAncRefDate1, edtPwAncRefDate2, edtPwAncRefDate3, edtPwAncRefDate4;
    private EditText edtPwAncDeathDate1, edtPwAncDeathDate2, edtPwAncDeathDate3, edtPwAncDeathDate4;
    private EditText edtPwAncAborDate1, edtPwAncAborDate2, edtPwAncAborDate3, edtPwAncAborDate4;
    private ProgressDialog dialog = null;
    private String strLMP = "";
    /**
     * Table data for displayAncTable. Row 0 holds the column headings and each later row holds one
     * visit, always 7 columns wide.
     */
    String[][] arrAnc;
    private TableLayout tabAncStats;
    private TextView txtAncMother;
    private String strANCvstdate1, strANCvstdate2, strANCvstdate3;
    private String strAbortion;
    private Boolean booDeliveryCheck;


    /**
     * Validates one date entry against today, the LMP and the earlier ANC visit dates. strType
     * names the field, as in "anc2" or "abor3". On rejection, that field is cleared and a toast
     * explains why.
     */
    private boolean checkDate(String strDate,String strType) {
        boolean validOrNot = false;
        try {

            // Dates must be in dd-MM-yyyy form. SimpleDateFormat is lenient by default, so an
            // out-of-range day or month rolls over into a later date instead of failing to parse.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date date = sdf.parse(strDate);
            // Round-tripping the current time through the format drops the time of day, so
            // currDate is today at midnight. A date entered as today then compares equal and
            // passes, where comparing against new Date() directly would still pass but by a few
            // hours' margin.
            Date currDate = sdf.parse(sdf.format(new Date()));
            Date lmpDate = null, ancDate1 = null, ancDate2 = null, ancDate3 = null;

            if (!edtPwAncLMPdate1.getText().toString().equalsIgnoreCase("")) {
                lmpDate = sdf.parse(edtPwAncLMPdate1.getText().toString());
            }
            System.out.println("ANC1Date = " + strANCvstdate1);
            // strANCvstdate1..3 must be non-null before this runs. Only ParseException is caught,
            // so a NullPointerException from equalsIgnoreCase would escape this method.
            if (!strANCvstdate1.equalsIgnoreCase("")) {
                ancDate1 = sdf.parse(strANCvstdate1);
            }
            System.out.println("ANC2Date = " + strANCvstdate2);
            if (!strANCvstdate2.equalsIgnoreCase("")) {
                ancDate2 = sdf.parse(strANCvstdate2);
            }
            if (!strANCvstdate3.equalsIgnoreCase("")) {
                ancDate3 = sdf.parse(strANCvstdate3);
            }

            // The future-date test runs first, so a future date gets only this message and none of
            // the ordering rules below. Each call raises at most one message, because the whole
            // chain is one if/else.
            if(date.compareTo(currDate)>0){

                if(strType.equalsIgnoreCase("anc1")){
                    edtPwAncVisitDate1.setText("");
                    Toast.makeText(getActivity(),"ANC1 Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }else  if(strType.equalsIgnoreCase("ogtt1")){
                    edtPwAncOGTTDate1.setText("");
                    Toast.makeText(getActivity(),"ANV1 OGTT Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("tdtt1")){
                    edtPwAncTDdoseDate1.setText("");
                    Toast.makeText(getActivity(),"ANC1 TDTT Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("ref1")){
                    edtPwAncRefDate1.setText("");
                    Toast.makeText(getActivity(),"ANC1 Referral Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("death1")){
                    edtPwAncDeathDate1.setText("");
                    Toast.makeText(getActivity(),"ANC1 Death Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("abor1")){
                    edtPwAncAborDate1.setText("");
                    Toast.makeText(getActivity(),"ANC1 Abortion Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }

                else   if(strType.equalsIgnoreCase("anc2")){
                    edtPwAncVisitDate2.setText("");
                    Toast.makeText(getActivity(),"ANC2 Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("ogtt2")){
                    edtPwAncOGTTDate2.setText("");
                    Toast.makeText(getActivity(),"ANV2 OGTT Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("tdtt2")){
                    edtPwAncTDdoseDate2.setText("");
                    Toast.makeText(getActivity(),"ANC2 TDTT Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("ref2")){
                    edtPwAncRefDate2.setText("");
                    Toast.makeText(getActivity(),"ANC2 Referral Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("death2")){
                    edtPwAncDeathDate2.setText("");
                    Toast.makeText(getActivity(),"ANC2 Death Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("abor2")){
                    edtPwAncAborDate2.setText("");
                    Toast.makeText(getActivity(),"ANC2 Abortion Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }


                else   if(strType.equalsIgnoreCase("anc3")){
                    edtPwAncVisitDate3.setText("");
                    Toast.makeText(getActivity(),"ANC3 Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("ogtt3")){
                    edtPwAncOGTTDate3.setText("");
                    Toast.makeText(getActivity(),"ANV3 OGTT Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("tdtt3")){
                    edtPwAncTDdoseDate3.setText("");
                    Toast.makeText(getActivity(),"ANC3 TDTT Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("ref3")){
                    edtPwAncRefDate3.setText("");
                    Toast.makeText(getActivity(),"ANC3 Referral Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("death3")){
                    edtPwAncDeathDate3.setText("");
                    Toast.makeText(getActivity(),"ANC3 Death Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("abor3")){
                    edtPwAncAborDate3.setText("");
                    Toast.makeText(getActivity(),"ANC3 Abortion Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }


                else   if(strType.equalsIgnoreCase("anc4")){
                    edtPwAncVisitDate4.setText("");
                    Toast.makeText(getActivity(),"ANC4 Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("ogtt4")){
                    edtPwAncOGTTDate4.setText("");
                    Toast.makeText(getActivity(),"ANV4 OGTT Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("tdtt4")){
                    edtPwAncTDdoseDate4.setText("");
                    Toast.makeText(getActivity(),"ANC4 TDTT Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("ref4")){
                    edtPwAncRefDate4.setText("");
                    Toast.makeText(getActivity(),"ANC4 Referral Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("death4")){
                    edtPwAncDeathDate4.setText("");
                    Toast.makeText(getActivity(),"ANC4 Death Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }
                else  if(strType.equalsIgnoreCase("abor4")){
                    edtPwAncAborDate4.setText("");
                    Toast.makeText(getActivity(),"ANC4 Abortion Date cannot be greater than Current Date!",Toast.LENGTH_SHORT).show();
                }


            }
            else if (Utility.getDaysBetween(date, lmpDate) < 35 && strType.equalsIgnoreCase("anc1")) {
                // Clearing the week-of-pregnancy field together with the visit date leaves no week
                // value beside an empty visit date.
                edtPwAncVisitDate1.setText("");
                edtPwAncWkPreg1.setText("");
                showToast("ANC1 Date should be minimum 35days after LMP Date!");
            }
            else if (ancDate1!=null && date.compareTo(ancDate1) <= 0 && strType.equalsIgnoreCase("anc2")) {
                edtPwAncVisitDate2.setText("");
                edtPwAncWkPreg2.setText("");
                showToast("ANC2 Date should be greater than ANC1 Date!");
            } else if (ancDate2!=null && date.compareTo(ancDate2) <= 0 && strType.equalsIgnoreCase("anc3")) {
                edtPwAncVisitDate3.setText("");
                edtPwAncWkPreg3.setText("");
                showToast("ANC3 Date should be greater than ANC2 Date!");
            } else if (ancDate3!=null && date.compareTo(ancDate3) <= 0 && strType.equalsIgnoreCase("anc4")) {
                edtPwAncVisitDate4.setText("");
                edtPwAncWkPreg4.setText("");
                showToast("ANC4 Date should be greater than ANC3 Date!");
            }
            else if (ancDate1!=null && date.compareTo(ancDate1) <= 0 && strType.equalsIgnoreCase("abor2")) {
                edtPwAncAborDate2.setText("");
                showToast("Abortion Date should be greater than ANC1 Date!");
            } else if (ancDate2!=null && date.compareTo(ancDate2) <= 0 && strType.equalsIgnoreCase("abor3")) {
                edtPwAncAborDate3.setText("");
                showToast("Abortion Date should be greater than ANC2 Date!");
            } else if (ancDate3!=null && date.compareTo(ancDate3) <= 0 && strType.equalsIgnoreCase("abor4")) {
                edtPwAncAborDate4.setText("");
                showToast("Abortion Date should be greater than ANC3 Date!");
            }
            else if (ancDate1!=null && date.compareTo(ancDate1) <= 0 && strType.equalsIgnoreCase("death2")) {
                edtPwAncDeathDate2.setText("");
                showToast("Death Date should be greater than ANC1 Date!");
            } else if (ancDate2!=null && date.compareTo(ancDate2) <= 0 && strType.equalsIgnoreCase("death3")) {
                edtPwAncDeathDate3.setText("");
                showToast("Death Date should be greater than ANC2 Date!");
            } else if (ancDate3!=null && date.compareTo(ancDate3) <= 0 && strType.equalsIgnoreCase("death4")) {
                edtPwAncDeathDate4.setText("");
                showToast("Death Date should be greater than ANC3 Date!");
            }
            else if (date.compareTo(currDate) < 0 || date.compareTo(currDate) == 0) {
                validOrNot = true;
            } else {
                validOrNot = false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("ERROR : " + e.getMessage());
            StackTraceElement[] insObj = e.getStackTrace();
            validOrNot = false;
            // The log records the line of the top stack frame, which is where the exception was
            // thrown, not the line inside this method.
            int lineNo = insObj[0].getLineNumber();
            createExceptionFile(lineNo, e, getLogFileName(), PregnantWomanANCUI.this.getClass().getName());
        }

        return validOrNot;
    }

    private void getAllANCData() {

        try {
            System.out.println("getAllANCData....." + strLMP);
            // The database read runs in doInBackground, off the UI thread. onPostExecute runs on
            // the UI thread, so only it touches views and fields used by the form.
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    // Records are selected by mother id, the LMP converted by
                    // Utility.getSavedDate, and the literal "savecon". strLMP must be set before
                    // this call.
                    List<PWANC> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .getAllAnc(AppContext.MCT_ID, Utility.getSavedDate(strLMP), "savecon");
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWANC> taskList) {
                    super.onPostExecute(taskList);
                    System.out.println("getAllANCData size() = " + taskList.size());
                    if (taskList.size() != 0) {
                        // One heading row plus one row per record. For example, 3 records give a 4
                        // x 7 array.
                        arrAnc = new String[taskList.size() + 1][7];
                        arrAnc[0][0] = "ANC Visit No";
                        arrAnc[0][1] = "Visit Date";
                        arrAnc[0][2] = "Week of Pregnancy";
                        arrAnc[0][3] = "Abortion";
                        arrAnc[0][4] = "Abortion Date";
                        arrAnc[0][5] = "Death";
                        arrAnc[0][6] = "Death Date";
                        // A non-empty strAbortion shows only the heading row, whatever the query
                        // returned. strAbortion must be non-null here.
                        if(strAbortion.equalsIgnoreCase("")){


                            for (int i = 1; i <= taskList.size(); i++) {
                                System.out.println("VAl = " + taskList.get(i - 1).getAnc_visit_no());
                                arrAnc[i][0] = taskList.get(i - 1).getAnc_visit_no();
                                if (!taskList.get(i - 1).getAnc_date().equalsIgnoreCase("") &&
                                        !taskList.get(i - 1).getAnc_date().equalsIgnoreCase("N/A")) {
                                    arrAnc[i][1] = Utility.getViewDate(taskList.get(i - 1).getAnc_date());
                                    strANCvstdate1 = Utility.getViewDate(taskList.get(i - 1).getAnc_date());
                                }
                                if (taskList.size() == 2) {
                                    strANCvstdate2 = Utility.getViewDate(taskList.get(1).getAnc_date());
                                }
                                if (taskList.size() == 3) {
                                    strANCvstdate3 = Utility.getViewDate(taskList.get(2).getAnc_date());
                                }
                                arrAnc[i][2] = taskList.get(i - 1).getWeek_preg();
                                String strAne1Abor;
                                // "0", an empty string and "N/A" all count as no abortion. Any
                                // other stored value shows as "Yes".
                                if (taskList.get(i - 1).getAbortion().equalsIgnoreCase("0") || taskList.get(i - 1).getAbortion().equalsIgnoreCase("") || taskList.get(i - 1).getAbortion().equalsIgnoreCase("N/A")) {
                                    strAne1Abor = "No";
                                } else {
                                    strAne1Abor = "Yes";
                                }
                                arrAnc[i][3] = strAne1Abor;
                                // The same three values mean no date, shown as "-" instead of
                                // being passed to Utility.getViewDate.
                                if (taskList.get(i - 1).getAbortion_date().equalsIgnoreCase("0") || taskList.get(i - 1).getAbortion_date().equalsIgnoreCase("") || taskList.get(i - 1).getAbortion_date().equalsIgnoreCase("N/A")) {
                                    arrAnc[i][4] = "-";
                                } else {
                                    arrAnc[i][4] = Utility.getViewDate(taskList.get(i - 1).getAbortion_date());
                                }
                                String strAne1Death;
                                if (taskList.get(i - 1).getMatrnal_death().equalsIgnoreCase("0") || taskList.get(i - 1).getMatrnal_death().equalsIgnoreCase("") || taskList.get(i - 1).getMatrnal_death().equalsIgnoreCase("N/A")) {
                                    strAne1Death = "No";
                                } else {
                                    strAne1Death = "Yes";
                                }
                                arrAnc[i][5] = strAne1Death;
                                if (taskList.get(i - 1).getDeath_date().equalsIgnoreCase("0") || taskList.get(i - 1).getDeath_date().equalsIgnoreCase("") || taskList.get(i - 1).getDeath_date().equalsIgnoreCase("N/A")) {
                                    arrAnc[i][6] = "-";
                                } else {
                                    arrAnc[i][6] = Utility.getViewDate(taskList.get(i - 1).getDeath_date());
                                }
                            }
                        }else{
                            // The array is replaced here, so the data rows sized above are dropped
                            // and only the headings remain.
                            arrAnc = new String[1][7];
                            arrAnc[0][0] = "ANC Visit No";
                            arrAnc[0][1] = "Visit Date";
                            arrAnc[0][2] = "Week of Pregnancy";
                            arrAnc[0][3] = "Abortion";
                            arrAnc[0][4] = "Abortion Date";
                            arrAnc[0][5] = "Death";
                            arrAnc[0][6] = "Death Date";
                        }
                        displayAncTable(arrAnc);
                        txtAncMother.setVisibility(View.VISIBLE);
                        txtAncMother.setText("MS Id : " + AppContext.MCT_ID);
                        // booDeliveryCheck is true only when at least one record exists. With an
                        // empty result, the table and the mother id label are left as they were.
                        booDeliveryCheck = true;
                    } else {
                        booDeliveryCheck = false;
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            StackTraceElement[] insObj = e.getStackTrace();
            int lineNo = insObj[0].getLineNumber();
            createExceptionFile(lineNo, e, getLogFileName(), PregnantWomanANCUI.this.getClass().getName());
        }
    }

    private void displayAncTable(String[][] tmpData) {
        try {
            System.out.println("anc data =>>>>>>>>>>>>>>>> " + tmpData.length);
            // The first row already in the layout is kept and re-added after clearing, so repeated
            // calls do not stack old rows below it.
            TableRow tm = (TableRow) tabAncStats.getChildAt(0);
            tabAncStats.removeAllViews();
            tabAncStats.addView(tm);
            String[][] mainStats = tmpData;

            if (mainStats == null) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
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
            } else if (mainStats[0][0].equalsIgnoreCase("N/A")) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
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
                int totcols = mainStats[0].length;
                int totrw = mainStats.length;
                int totViews = mainStats.length * totcols;

                TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Width 0 with weight 1 makes every column take an equal share of the row. One
                // params object is shared by all cells.
                TableRow.LayoutParams lp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                lp.setMargins(1, 1, 1, 1);

                ScrollView scrollView = new ScrollView(getActivity());
                HorizontalScrollView horizontalScrollView = new HorizontalScrollView(getActivity());

                TableRow[] tabRows = new TableRow[totrw];
                TextView[] tvrows = new TextView[totViews];

                // k runs across all cells of all rows, so cell (i, j) lands at i * totcols + j. In
                // a 4 x 7 table, row 2 column 3 is index 17, and totViews is 28.
                int k = -1;
                int m = -1;
                for (int i = 0; i < mainStats.length; i++) {
                    m++;
                    tabRows[m] = new TableRow(getActivity());
                    for (int j = 0; j < mainStats[i].length; j++) {
                        k++;

                        tvrows[k] = new TextView(getActivity());
                        tvrows[k].setLayoutParams(lp);
                        tvrows[k].setGravity(Gravity.CENTER);
                        // setWidth and setHeight take pixels, so cell size does not scale with
                        // screen density.
                        tvrows[k].setWidth(100);
                        tvrows[k].setHeight(80);
                        // Row 0 of the array gets the heading colours and larger text. Every other
                        // row gets the body style.
                        if (i == 0) {
                            tvrows[k].setBackgroundColor(Color.parseColor("#3d6fc9"));
                            tvrows[k].setTextColor(Color.WHITE);
                            tvrows[k].setTextSize(18);

                        } else {
                            tvrows[k].setBackgroundColor(Color.parseColor("#E6E6E6"));
                            tvrows[k].setTextColor(Color.parseColor("#003366"));
                            tvrows[k].setTextSize(16);
                        }
                        tvrows[k].setText(mainStats[i][j]);
                        tabRows[m].addView(tvrows[k]);
                        TableRow row = tabRows[m];
                        TextView[] cOlumntArr = new TextView[mainStats[i].length];
                        for (int tRow = 0; tRow < row.getChildCount(); tRow++) {
                            cOlumntArr[tRow] = (TextView) row.getChildAt(tRow);

                        }

                    }
                    tabAncStats.addView(tabRows[m]);
                }
            }

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            StackTraceElement[] insObj = e.getStackTrace();
            int lineNo = insObj[0].getLineNumber();
            createExceptionFile(lineNo, e, getLogFileName(), PregnantWomanANCUI.this.getClass().getName());
        }
    }

}
