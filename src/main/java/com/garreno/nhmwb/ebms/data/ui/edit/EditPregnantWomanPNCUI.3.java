package com.garreno.nhmwb.ebms.data.ui.edit;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import java.util.List;

/**
 * Fragment for editing PNC details of the mother and child tied to AppContext.MCT_ID. All database
 * reads run in AsyncTasks, and their results drive dialogs and section visibility.
 */
public class EditPregnantWomanPNCUI extends Fragment {

    private Spinner spnPncDeathM;
    private ProgressDialog dialog = null;

    private String str_pnc_period_code_m, str_pnc_period_name_m;
    private String str_mct_ch_id, str_pnc_period_code_c;

    /**
     * Fills both the mother and child name fields from the registration header of
     * AppContext.MCT_ID. With several rows, the last row's name is the one left in the fields.
     * With no rows, the fields stay as they are.
     */
    private void getMotherName() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    // Runs on a worker thread. The result is handed to onPostExecute on the UI
                    // thread, which is the only place the views are touched.
                    List<EcRegistration> ecRegistration = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2Header(AppContext.MCT_ID);

                    return ecRegistration;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size() = " + ecRegistration.size());
                    if (ecRegistration.size() > 0) {
                        for (int i = 0; i < ecRegistration.size(); i++) {
                            System.out.println("getWoman_nm_anc = " + ecRegistration.get(i).getWoman_nm());
                            edtPncMthrNameM.setText(ecRegistration.get(i).getWoman_nm());
                            edtPncMthrNameC.setText(ecRegistration.get(i).getWoman_nm());
                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // Only exceptions thrown while building or starting the task land here. Failures
            // inside doInBackground or onPostExecute happen later on other threads and skip this
            // catch.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), EditPregnantWomanPNCUI.this.getClass().getName());
        }
    }

    private Context context;


    /**
     * Looks up infant PNC rows for this mother and child and blocks further entry when any row
     * records a death with a date.
     */
    private void pncChildDeathChecking(String str_mct_ch_id) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    List<PWPNCinfant> pncInfantDeath = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao()
                            .pncInfDeathCheck(AppContext.MCT_ID, str_mct_ch_id);

                    return pncInfantDeath;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> pncInfantDeath) {
                    super.onPostExecute(pncInfantDeath);

                    System.out.println("pnc child death = " + pncInfantDeath.size() + " , " + AppContext.MCT_ID + " , " + str_mct_ch_id);

                    for (int i = 0; i < pncInfantDeath.size(); i++) {
                        System.out.println("death = " + pncInfantDeath.get(i).getInf_dth() + " , death date = " + pncInfantDeath.get(i).getInf_dth_dt());
                        // A child counts as dead only when inf_dth is "1" and the death date is
                        // non-empty. A flag of "1" with an empty date is ignored. Each matching
                        // row opens its own dialog.
                        if (pncInfantDeath.get(i).getInf_dth().equalsIgnoreCase("1") && !pncInfantDeath.get(i).getInf_dth_dt().equalsIgnoreCase("")) {
                            final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                            alert.setTitle("Information");
                            alert.setIcon(R.drawable.info);
                            alert.setMessage("This child has been death!");
                            alert.setCanceledOnTouchOutside(false);
                            alert.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {


                                    dialog.cancel();
                                    // Dismissing sends the user back to the search screen, so this
                                    // child's PNC entry cannot go on.
                                    inter.addSearchFrag(true);

                                }
                            });
                            alert.show();
                        } else if (pncInfantDeath.get(i).getInf_dth().equalsIgnoreCase("0")) {
                        }

                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();


        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), EditPregnantWomanPNCUI.this.getClass().getName());
        }

    }


    /**
     * Cleans the child id and asks for confirmation. The upload path checks the child's PNC period
     * before any validation.
     */
    private void PncChildDataCheck() {
        try {


            // Nothing happens unless checkAutoDateTime() returns true.
            if (checkAutoDateTime() == true) {
                System.out.println("str_mct_ch_id = " + str_mct_ch_id);
                // Strip the trailing "(...)" part when the id is not a plain 10-character id
                if (str_mct_ch_id.length() != 10) {
                    // Keeps everything before the first "(", so "ABC123(2)" becomes "ABC123". A
                    // value that is not 10 characters long must contain "(", or substring(0, -1)
                    // throws and the empty catch below ends the method with no dialog shown.
                    str_mct_ch_id = str_mct_ch_id.substring(0, str_mct_ch_id.indexOf("("));

                }

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                alertDialog.setTitle("Confirmation");
                alertDialog.setIcon(R.drawable.questions);
                alertDialog.setMessage("Do you want to Upload?");


                // On pressing Review button
                alertDialog.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });

                // On pressing Upload button
                alertDialog.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        System.out.println("str_pnc_period_code_c = " + str_pnc_period_code_c);
                        // "Select" means no period was chosen. Period "1" has no earlier period,
                        // so it goes straight to validation.
                        if (str_pnc_period_code_c.equalsIgnoreCase("Select")) {
                            showToast("Please select PNC Period.");
                        } else if (str_pnc_period_code_c.equalsIgnoreCase("1")) {
                            validateDetailsPncC();
                        } else {
                            System.out.println("elseeeeee");
                            // Any period code other than "Select" or "1" must parse as an integer.
                            // The previous period is looked up first, so "3" checks period "2".
                            getPreviousPncC(String.valueOf(Integer.valueOf(str_pnc_period_code_c) - 1));
                        }
                    }

                });
                // Showing Alert Message
                alertDialog.show();


            }
        } catch (Exception e) {
        }
    }

    /**
     * Mother-side counterpart of the child period check. The lookup is keyed by AppContext.MCT_ID,
     * the selected period code and the given delivery date.
     */
    private void pncPeriodChecking(final String strDelvDate) {
        try {
            System.out.println("pncPeriodChecking ==== " + strDelvDate);
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    List<PWPNC> tableBlnkCheck = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .tableBlnkCheck(AppContext.MCT_ID, str_pnc_period_code_m, strDelvDate);
                    return tableBlnkCheck;
                }

                @Override
                protected void onPostExecute(List<PWPNC> tableBlnkCheck) {
                    super.onPostExecute(tableBlnkCheck);
                    System.out.println("pnc tbl blank check = " + tableBlnkCheck.size());
                    // Goes on only when no PNC row exists yet for this mother, period and delivery
                    // date. One existing row is enough to block the entry with a toast.
                    if (tableBlnkCheck.size() == 0) {

                        // Period "1" has no earlier period and is validated directly.
                        if (str_pnc_period_code_m.equalsIgnoreCase("1")) {
                            validateDetailsPncM();
                        } else {
                            // Same rule as the child path: the mother's period code must be
                            // numeric, and "4" checks period "3" for the same delivery date.
                            getPreviousPncM(String.valueOf(Integer.valueOf(str_pnc_period_code_m) - 1), strDelvDate);
                        }
                    } else {
                        showToast("PW PNC Period " + str_pnc_period_name_m + " data already entered.");
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), EditPregnantWomanPNCUI.this.getClass().getName());
        }
    }

    private HomeInterface inter;


    /**
     * Reads the delivery rows for AppContext.MCT_ID. It opens or closes the mother section unless
     * a row marks death at delivery. With no delivery rows nothing changes.
     */
    private void deathM() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> tableBlnkCheck = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .tableBlnkCheck(AppContext.MCT_ID);

                    return tableBlnkCheck;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> tableBlnkCheck) {
                    super.onPostExecute(tableBlnkCheck);
                    System.out.println("pnc m tbl blank check = " + tableBlnkCheck.size());

                    if (tableBlnkCheck.size() > 0) {

                        for (int i = 0; i < tableBlnkCheck.size(); i++) {
                            String strDelvComp = tableBlnkCheck.get(i).getDelv_completion_id();
                            String strDelvComp1 = tableBlnkCheck.get(i).getDelv_completion_id();
                            System.out.println("strDelvComp>>>>>>>" + strDelvComp);
                            // Any completion id containing "G" is treated as death at delivery.
                            // The dialog only informs and leaves the sections unchanged. The check
                            // runs per delivery row, so several rows can give several dialogs or
                            // toggles.
                            if (strDelvComp.contains("G")) {

                                final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                                alert.setTitle("Information");
                                alert.setIcon(R.drawable.info);
                                alert.setMessage("This mother is dead at Delivery Stage.");
                                alert.setCanceledOnTouchOutside(false);
                                alert.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {


                                        dialog.cancel();

                                    }
                                });
                                alert.show();
                            } else {
                                System.out.println("SSSSSSSSSSSSS " + llPncMsIdM.getVisibility() + " , " + View.VISIBLE);

                                // Acts as a toggle. An expanded mother section collapses, and a
                                // collapsed one opens.
                                if (llPncMsIdM.getVisibility() == View.VISIBLE) {

                                    System.out.println("strDelvComp>>>>>>>if");
                                    collapsePNCmother();
                                } else {
                                    System.out.println("strDelvComp>>>>>>>else");

                                    Drawable arrow;
                                    arrow = ContextCompat.getDrawable(context, R.drawable.plus);

                                    arrow = ContextCompat.getDrawable(context, R.drawable.minus);
                                    // The minus icon marks the open state. collapsePNCmother puts
                                    // the plus icon back.
                                    expnBtnPncM.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
                                    // Set the visibility of the layouts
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
                                    // The "other" danger-sign field stays hidden when the section
                                    // opens, even though its row is shown.
                                    edtPncDengerSignMOther.setVisibility(View.GONE);
                                    llPncRefFaciM.setVisibility(View.VISIBLE);
                                    llPncPncRefPlacM.setVisibility(View.VISIBLE);
                                    llPncPncRefPlacOtherM.setVisibility(View.VISIBLE);
                                    llPncMthrDeath.setVisibility(View.VISIBLE);
                                    llPncRemarksM.setVisibility(View.VISIBLE);
                                    llPncSaveContinueM.setVisibility(View.VISIBLE);
                                    llPncStatsM.setVisibility(View.VISIBLE);


                                }
                                // Runs on both branches, so the child section is always closed
                                // after this toggle.
                                collapsePNCchild();
                            }
                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), EditPregnantWomanPNCUI.this.getClass().getName());
        }
    }

    /**
     * Same delivery-death check and section toggle as deathM, but task creation is not wrapped in
     * a try/catch.
     */
    private void getDeliveryDeathM() {

        class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

            @Override
            protected List<PWDelivery> doInBackground(Void... voids) {
                List<PWDelivery> tableBlnkCheck = DataClient.getInstance(getContext())
                        .getAppDatabase()
                        .pWDeliveryDao()
                        .tableBlnkCheck(AppContext.MCT_ID);

                return tableBlnkCheck;
            }

            @Override
            protected void onPostExecute(List<PWDelivery> tableBlnkCheck) {
                super.onPostExecute(tableBlnkCheck);
                System.out.println("pnc m tbl blank check = " + tableBlnkCheck.size());

                if (tableBlnkCheck.size() > 0) {

                    for (int i = 0; i < tableBlnkCheck.size(); i++) {
                        String strDelvComp = tableBlnkCheck.get(i).getDelv_completion_id();
                        String strDelvComp1 = tableBlnkCheck.get(i).getDelv_completion_id();
                        System.out.println("strDelvComp>>>>>>>" + strDelvComp);
                        if (strDelvComp.contains("G")) {

                            final AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                            alert.setTitle("Information");
                            alert.setIcon(R.drawable.info);
                            alert.setMessage("This mother is dead at Delivery Stage.");
                            alert.setCanceledOnTouchOutside(false);
                            alert.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {


                                    dialog.cancel();

                                }
                            });
                            alert.show();
                        } else {


                            if (llPncMsIdM.getVisibility() == View.VISIBLE) {

                                System.out.println("strDelvComp>>>>>>>if");
                                collapsePNCmother();
                            } else {
                                System.out.println("strDelvComp>>>>>>>else");

                                Drawable arrow;
                                arrow = ContextCompat.getDrawable(context, R.drawable.plus);

                                arrow = ContextCompat.getDrawable(context, R.drawable.minus);
                                expnBtnPncM.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
                                // Set the visibility of the layouts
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
                            // Same as in deathM: the child section always ends up closed.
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
     * Hides every mother PNC row and shows the plus icon. The death spinner is reset so a stale
     * death choice does not carry over.
     */
    private void collapsePNCmother() {
        try {

            Drawable arrow;
            arrow = ContextCompat.getDrawable(context, R.drawable.plus);
            expnBtnPncM.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
            // Hide the layouts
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
            // Resets the death spinner to its first entry and hides the death-detail rows, so a
            // reopened section starts with no death details shown. Expanding never shows these
            // three rows again by itself.
            spnPncDeathM.setSelection(0);
            llPncDeathDateM.setVisibility(View.GONE);
            llPncProCauseDeathM.setVisibility(View.GONE);
            llPncPlaceOfDeathM.setVisibility(View.GONE);
            llPncRemarksM.setVisibility(View.GONE);
            llPncSaveContinueM.setVisibility(View.GONE);

            llPncStatsM.setVisibility(View.GONE);

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), EditPregnantWomanPNCUI.this.getClass().getName());
        }
    }

    // PNC Mother
    private Button expnBtnPncM;
    private LinearLayout llPncMsIdM, llPncSlNoM, llPncRegDateM, llPncFinYrM, llPncDelvryDateM, llPncMthrNameM, llPncDeathDateM,
            llPwAncHealthProvNmM, llPncPerdM, llPwAncVisitDateM, llPncIfaTabGivn, llPNCCalTab, llPncPpcMthod, llPncPpcMthodOther,
            llPncDengerSignM, llPncRefFaciM, llPncPncRefPlacM, llPncPncRefPlacOtherM, llPncMthrDeath, llPncProCauseDeathM, llPncPlaceOfDeathM,
            llPncSaveContinueM, llPncStatsM, llPncRemarksM;


    private EditText edtPncMthrNameM, edtPncMthrNameC, edtPncDengerSignMOther;

}
