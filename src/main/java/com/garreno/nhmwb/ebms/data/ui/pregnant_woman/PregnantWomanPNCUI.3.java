package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import java.util.List;

/**
 * Fragment for post-natal care entry for a mother and her infant. Every database check here is
 * keyed by the current AppContext.MCT_ID, so that must be set before any check runs.
 */
public class PregnantWomanPNCUI extends Fragment{
    private ProgressDialog dialog = null;
    private Context context;
    private LinearLayout
            llPncMsIdM, llPncSlNoM, llPncRegDateM, llPncFinYrM, llPncDelvryDateM, llPncMthrNameM,
            llPwAncHealthProvNmM, llPncPerdM, llPwAncVisitDateM, llPncIfaTabGivn, llPncPpcMthod, llPNCCalTab,
            llPncPpcMthodOther, llPncDengerSignM, llPncRefFaciM, llPncPncRefPlacM, llPncMthrDeath,
            llPncDeathDateM, llPncProCauseDeathM, llPncPlaceOfDeathM, llPncPncRefPlacOtherM,
            llPncSaveContinueM, llPncRemarksM, llPncStatsM;

    private Spinner spnPncDeathM;
    private EditText  edtPncDengerSignMOther;

    private HomeInterface inter;

    /**
     * The _m values drive the mother checks and the _c values drive the infant checks. A code of
     * "Select" means no period has been chosen.
     */
    private String str_pnc_period_code_m, str_pnc_period_code_c;
    private String str_pnc_period_name_m, str_pnc_period_name_c;

    private String strUserId;

    private boolean booSaveSatus2;

    private Button expnBtnPncM;

    /**
     * May hold a bracketed suffix after the id. PncChildDataCheck strips it in place, so later
     * reads see the shortened id.
     */
    private String str_mct_ch_id;

    /**
     * Keeps the first column of the last row read. If the table is empty or the read fails,
     * strUserId keeps whatever value it had before.
     */
    private void getUserId() {
        try {
            UserDataHelper db = new UserDataHelper(getActivity());
            ContentValues values = new ContentValues();
            String query = "select * from mst_user_id";
            Cursor cursor = db.getData(query);
            System.out.println("ec_user_id_cnt = " + cursor.getCount());
            if(cursor.getCount() > 0){
                if (cursor.moveToFirst()) {
                    do {
                        System.out.println("user_id..." + cursor.getString(0));
                        strUserId = cursor.getString(0);
                    } while (cursor.moveToNext());
                }
            }
        }catch (Exception e){

        }
    }

    /**
     * Looks up this infant's PNC rows and, for each row marked dead, shows a blocking dialog whose
     * OK returns to the search screen.
     */
    private void pncChildDeathChecking(String str_mct_ch_id) {
        try{
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {
                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    List<PWPNCinfant> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao()
                            .pncInfDeathCheck(AppContext.MCT_ID, str_mct_ch_id);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> taskList) {
                    super.onPostExecute(taskList);
                    // The surrounding try only covers creating and starting the task. Exceptions
                    // raised here run later on the UI thread and are not caught by it.
                    System.out.println("pnc child death = " + taskList.size() + " , " + AppContext.MCT_ID + " , " + str_mct_ch_id);

                    for (int i = 0; i < taskList.size(); i++) {
                        System.out.println("death = " + taskList.get(i).getInf_dth() + " , death date = " + taskList.get(i).getInf_dth_dt());
                        // Both conditions are needed: the death flag "1" and a non-empty death
                        // date. Several matching rows open one dialog each.
                        if(taskList.get(i).getInf_dth().equalsIgnoreCase("1") && !taskList.get(i).getInf_dth_dt().equalsIgnoreCase("")){
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("This child has been death!");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addSearchFrag(true);
                                        }
                                    });
                            alertDialog.show();
                        } else if (taskList.get(i).getInf_dth().equalsIgnoreCase("0")) {
                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            // Index 0 of the stack trace is the frame that threw, so the logged line number is
            // where the failure happened.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Does nothing unless checkAutoDateTime() returns true. Otherwise it asks for confirmation,
     * then checks the infant PNC table before validation.
     */
    private void PncChildDataCheck() {
        try {
            boolean date_booSaveStatus = checkAutoDateTime();
            if (date_booSaveStatus) {

                booSaveSatus2 = false;

                System.out.println("str_mct_ch_id = " + str_mct_ch_id);

                // Drop the bracketed suffix from the child id
                if (str_mct_ch_id.length() != 10) {
                    // A 10-character id is left as is. "ABCDEFGHIJ(1)" becomes "ABCDEFGHIJ". An id
                    // of another length with no "(" makes indexOf return -1, so substring throws,
                    // the empty catch swallows it and no dialog appears.
                    str_mct_ch_id = str_mct_ch_id.substring(0, str_mct_ch_id.indexOf("("));
                }

                AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(context);
                alertDialog1.setTitle("Confirmation");
                alertDialog1.setIcon(R.drawable.questions);
                // The button labels are swapped against their roles. "Review" only dismisses the
                // dialog, and "Upload" starts the check.
                alertDialog1.setMessage("11  Do you want to Upload?\nIf you upload, you can not get back to previous form! ");
                alertDialog1.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog1.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {
                            @Override
                            protected List<PWPNCinfant> doInBackground(Void... voids) {
                                // This uses the stripped child id, so the stripping above must
                                // happen first or no row would match.
                                List<PWPNCinfant> taskList = DataClient
                                        .getInstance(getContext())
                                        .getAppDatabase()
                                        .pWPNCinfantDao()
                                        .tableBlnkCheck(AppContext.MCT_ID, str_pnc_period_code_c, str_mct_ch_id);
                                System.out.println("AAAA = " + AppContext.MCT_ID + " , " + str_pnc_period_code_c + " , " + str_mct_ch_id);
                                return taskList;
                            }

                            @Override
                            protected void onPostExecute(List<PWPNCinfant> taskList) {
                                super.onPostExecute(taskList);
                                System.out.println("pnc infant tbl blank check = " + taskList.size());
                                // Only an empty result for this period lets entry continue. Any
                                // existing row means the period was already saved.
                                if (taskList.size() == 0) {
                                    if(str_pnc_period_code_c.equalsIgnoreCase("1") || str_pnc_period_code_c.equalsIgnoreCase("Select")){
                                        validateDetailsPncC();
                                    } else {
                                        // Period "3" becomes "2", so the previous period is
                                        // checked before this one is accepted. Any code other than
                                        // "Select" must be numeric or valueOf throws.
                                        int a = Integer.valueOf(str_pnc_period_code_c);
                                        getPreviousPncC(String.valueOf(a - 1)); // get previous pnc period
                                    }
                                } else {
                                    showToast("Infant PNC Period " + str_pnc_period_name_c + " data already entered.");
                                }
                            }
                        }
                        GetTasks gt = new GetTasks();
                        gt.execute();

                        // This closes the confirmation at once. The query result arrives later in
                        // onPostExecute.
                        dialog.cancel();
                    }
                });
                alertDialog1.show();
            }
        }catch (Exception e){

        }
    }

    ///////////////////// Mother /////////////////////////

    private void pncPeriodChecking(String strDelvDate) {
        // Mother counterpart of the infant check. Existing rows are matched on mother, period and
        // delivery date, so the same period under another delivery date counts as blank.
        try{
            System.out.println("pncPeriodChecking ==== " + strDelvDate);

            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {
                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    List<PWPNC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .tableBlnkCheck(AppContext.MCT_ID, str_pnc_period_code_m, strDelvDate);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPNC> taskList) {
                    super.onPostExecute(taskList);
                    System.out.println("pnc tbl blank check = " + taskList.size());
                    if (taskList.size() == 0) {
                        // Period 1, or no period chosen, has no predecessor and goes straight to
                        // validation.
                        if(str_pnc_period_code_m.equalsIgnoreCase("1") || str_pnc_period_code_m.equalsIgnoreCase("Select")){
                            validateDetailsPncM();
                        } else {
                            int a = Integer.valueOf(str_pnc_period_code_m);
                            getPreviousPncM(String.valueOf(a - 1), strDelvDate); // get previous pnc period
                        }
                    } else {
                        showToast("PW PNC Period " + str_pnc_period_name_m + " data already entered.");
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Reads the delivery rows for this mother. Any completion id containing "G" shows a
     * dead-mother notice and leaves the form closed. Otherwise it toggles the mother section and
     * closes the infant section.
     */
    private void deathM() {
        try{
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .tableBlnkCheck(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> taskList) {
                    super.onPostExecute(taskList);
                    System.out.println("pnc m tbl blank check = " + taskList.size());
                    // No delivery row means nothing happens, so the section cannot be opened
                    // before a delivery is recorded.
                    if (taskList.size() > 0) {
                        for (int i = 0; i < taskList.size(); i++) {
                            String strDelvComp = taskList.get(i).getDelv_completion_id();
                            String strDelvCompDeathDate = taskList.get(i).getDelv_completion_id();

                            System.out.println("strDelvComp>>>>>>>" + strDelvComp);

                            // contains, not equals, so any completion id with a "G" anywhere in it
                            // counts.
                            if (strDelvComp.contains("G")) {
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("This mother is dead at Delivery Stage.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });
                                alertDialog.show();
                            } else {
                                // The visibility of llPncMsIdM is the only open/closed state for
                                // the whole mother section.
                                System.out.println("SSSSSSSSSSSSS " + llPncMsIdM.getVisibility() + " , " + View.VISIBLE);
                                // Each qualifying row flips the section. With an even number of
                                // such rows, it ends where it started.
                                if (llPncMsIdM.getVisibility() == View.VISIBLE) {
                                    System.out.println("strDelvComp>>>>>>>if");
                                    collapsePNCmother();
                                } else {
                                    System.out.println("strDelvComp>>>>>>>else");
                                    Drawable plus;
                                    plus = ContextCompat.getDrawable(context, R.drawable.plus);

                                    Drawable minus;
                                    minus = ContextCompat.getDrawable(context, R.drawable.minus);

                                    // The minus icon marks the section as open, and
                                    // collapsePNCmother sets the plus icon back.
                                    expnBtnPncM.setCompoundDrawablesWithIntrinsicBounds(null, null, minus, null);

                                    llPncMsIdM.setVisibility(View.VISIBLE);
                                    llPncSlNoM.setVisibility(View.VISIBLE);
                                    llPncRegDateM.setVisibility(View.VISIBLE);
                                    llPncFinYrM.setVisibility(View.VISIBLE);
                                    llPncDelvryDateM.setVisibility(View.VISIBLE);
                                    llPncMthrNameM.setVisibility(View.VISIBLE);
                                    llPwAncHealthProvNmM.setVisibility(View.VISIBLE);
                                    llPncPerdM.setVisibility(View.VISIBLE);
                                    llPwAncVisitDateM.setVisibility(View.VISIBLE);
                                    llPncIfaTabGivn.setVisibility(View.VISIBLE);
                                    llPNCCalTab.setVisibility(View.VISIBLE);
                                    llPncPpcMthod.setVisibility(View.VISIBLE);
                                    llPncPpcMthodOther.setVisibility(View.VISIBLE);
                                    llPncDengerSignM.setVisibility(View.VISIBLE);
                                    // The free-text danger-sign box starts hidden on every expand.
                                    // The death date, cause and place rows are not shown here
                                    // either.
                                    edtPncDengerSignMOther.setVisibility(View.GONE);
                                    llPncRefFaciM.setVisibility(View.VISIBLE);
                                    llPncPncRefPlacM.setVisibility(View.VISIBLE);
                                    llPncPncRefPlacOtherM.setVisibility(View.VISIBLE);
                                    llPncMthrDeath.setVisibility(View.VISIBLE);
                                    llPncRemarksM.setVisibility(View.VISIBLE);
                                    llPncSaveContinueM.setVisibility(View.VISIBLE);
                                    llPncStatsM.setVisibility(View.VISIBLE);
                                }

                                // The infant section is closed whichever way the mother section
                                // went, so both are never open after a toggle.
                                collapsePNCchild();
                            }
                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same logic as deathM but without the try/catch, so a failure while starting the task reaches
     * the caller.
     */
    private void getDeliveryDeathM() {
        class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
            @Override
            protected List<PWDelivery> doInBackground(Void... voids) {
                List<PWDelivery> taskList = DataClient
                        .getInstance(getContext())
                        .getAppDatabase()
                        .pWDeliveryDao()
                        .tableBlnkCheck(AppContext.MCT_ID);
                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWDelivery> taskList) {
                super.onPostExecute(taskList);
                System.out.println("pnc m tbl blank check = " + taskList.size());
                if (taskList.size() > 0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        String strDelvComp = taskList.get(i).getDelv_completion_id();
                        String strDelvCompDeathDate = taskList.get(i).getDelv_completion_id();

                        System.out.println("strDelvComp>>>>>>>" + strDelvComp);

                        if (strDelvComp.contains("G")) {
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("This mother is dead at Delivery Stage.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                            alertDialog.show();
                        } else {
                            if (llPncMsIdM.getVisibility() == View.VISIBLE) {
                                System.out.println("strDelvComp>>>>>>>if");
                                collapsePNCmother();
                            } else {
                                System.out.println("strDelvComp>>>>>>>else");
                                Drawable plus;
                                plus = ContextCompat.getDrawable(context, R.drawable.plus);

                                Drawable minus;
                                minus = ContextCompat.getDrawable(context, R.drawable.minus);

                                expnBtnPncM.setCompoundDrawablesWithIntrinsicBounds(null, null, minus, null);

                                llPncMsIdM.setVisibility(View.VISIBLE);
                                llPncSlNoM.setVisibility(View.VISIBLE);
                                llPncRegDateM.setVisibility(View.VISIBLE);
                                llPncFinYrM.setVisibility(View.VISIBLE);
                                llPncDelvryDateM.setVisibility(View.VISIBLE);
                                llPncMthrNameM.setVisibility(View.VISIBLE);
                                llPwAncHealthProvNmM.setVisibility(View.VISIBLE);
                                llPncPerdM.setVisibility(View.VISIBLE);
                                llPwAncVisitDateM.setVisibility(View.VISIBLE);
                                llPncIfaTabGivn.setVisibility(View.VISIBLE);
                                llPNCCalTab.setVisibility(View.VISIBLE);
                                llPncPpcMthod.setVisibility(View.VISIBLE);
                                llPncPpcMthodOther.setVisibility(View.VISIBLE);
                                llPncDengerSignM.setVisibility(View.VISIBLE);
                                edtPncDengerSignMOther.setVisibility(View.GONE);
                                llPncRefFaciM.setVisibility(View.VISIBLE);
                                llPncPncRefPlacM.setVisibility(View.VISIBLE);
                                llPncPncRefPlacOtherM.setVisibility(View.VISIBLE);
                                llPncMthrDeath.setVisibility(View.VISIBLE);
                                llPncRemarksM.setVisibility(View.VISIBLE);
                                llPncSaveContinueM.setVisibility(View.VISIBLE);
                                llPncStatsM.setVisibility(View.VISIBLE);
                            }

                            collapsePNCchild();
                        }
                    }
                }
            }
        }
        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * Hides every mother row and resets the death choice. Reopening the section therefore starts
     * with no death details shown.
     */
    private void collapsePNCmother() {
        try{
            Drawable plus; /* Add plus at right */
            plus = ContextCompat.getDrawable(context, R.drawable.plus);
            expnBtnPncM.setCompoundDrawablesWithIntrinsicBounds(null, null, plus, null);

            llPncMsIdM.setVisibility(View.GONE);
            llPncSlNoM.setVisibility(View.GONE);
            llPncRegDateM.setVisibility(View.GONE);
            llPncFinYrM.setVisibility(View.GONE);
            llPncDelvryDateM.setVisibility(View.GONE);
            llPncMthrNameM.setVisibility(View.GONE);
            llPwAncHealthProvNmM.setVisibility(View.GONE);
            llPncPerdM.setVisibility(View.GONE);
            llPwAncVisitDateM.setVisibility(View.GONE);
            llPncIfaTabGivn.setVisibility(View.GONE);
            llPNCCalTab.setVisibility(View.GONE);
            llPncPpcMthod.setVisibility(View.GONE);
            llPncPpcMthodOther.setVisibility(View.GONE);
            llPncDengerSignM.setVisibility(View.GONE);
            llPncRefFaciM.setVisibility(View.GONE);
            llPncPncRefPlacM.setVisibility(View.GONE);
            llPncPncRefPlacOtherM.setVisibility(View.GONE);
            llPncMthrDeath.setVisibility(View.GONE);
            // The selection is reset before the death date, cause and place rows are hidden, so
            // the hidden rows match a cleared choice.
            spnPncDeathM.setSelection(0);
            llPncDeathDateM.setVisibility(View.GONE);
            llPncProCauseDeathM.setVisibility(View.GONE);
            llPncPlaceOfDeathM.setVisibility(View.GONE);
            llPncRemarksM.setVisibility(View.GONE);
            llPncSaveContinueM.setVisibility(View.GONE);
            llPncStatsM.setVisibility(View.GONE);
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

}
