package com.garreno.nhmwb.ebms.data.ui.edit;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

/**
 * Fragment for editing a registration record. Its widget fields stay null until addFormListener()
 * has run against an inflated view.
 */
public class EditEligibleCoupleRegUI extends Fragment {

    private EditText edtEcSlNo, edtEcWmnNm, edtEcHusNm, edtEcFinYr, edtHealthProvNm,
            edtEcWmnCurAge, edtEcWmnMrgAge, edtEcWmnRsWrd, edtEcHusBrnchNm, edtEcMbNo,
            edtEcRegDate, edtEcWmnAcntNum, edtEcHusCurAge, edtEcHusMrgAge, edtEcWmnBrnchNm, edtEcWmnIfscCd,
            edtEcWmnAdhrCrd, edtEcHusAcntNum, edtEcHusIfscCd, edtEcHusAdhrCrd, edtEcAdd, edtEcAddPin,
            edtEcWmnRsBkUb_disp, edtEcWmnRsBkUb_blk_disp, edtEcWmnRsVlDisp, edtEcWmnRsSt_disp, edtEcWmnRsDt_oth_st_disp, edtEcInfrtleRef_disp,
            edtEcInfrtleRefOth;
    private Spinner  spnEcHusAdhrLnk, spnEcWmnAdhrLnk, spnEcWmnRsBkUb;
    private Spinner spnEcWhMbNo, spnEcAsha, spnEcVl, spnEcRlgn, spnEcCst, spnEcEcoSts, spnEcChldBrnMl, spnEcChldBrnFml, spnEcLvChldBrnMl, spnEcLvChldBrnFml, spnEcYngChldAgeYrs, spnEcYngChldAgeMnths, spnEcYngChldSex;
    private Spinner spnEcInfrtle, spnEcInfrtleYs, spnEcInfrtleRef;
    private Spinner spnEcWmnBnkNm, spnEcHusBnkNm;
    private Spinner spnEcWmnRsSt, spnEcWmnRsDt, spnEcWmnRsLvl, spnEcWmnRsVl;
    private RadioGroup rdEcWmnBnkAvl, rdEcHusBnkAvl;
    private TextView txtEcVl, txtEcWmnRsBkUb;
    private CheckBox chkEcResiDntInfo,chkEcWmnRsStOth;
    private CheckBox chkEcInferEdit;
    private DatePickerDialog dpdRegDatePickr;


    private Context context;

    private LinearLayout llEcYngChldDet, llEcInfrtleYs, llEcInfrtleRef, llEcInfrtleRefOth, llEc1State, llEcWmnRsSt, llEcWmnRsDt, llEcWmnRsBkUb, llEcWmnRsBkUb_disp, llEcWmnRsBkUb_blk_disp, llEcWmnRsVl, llEcWmnRsVlDisp, llEcWmnRsWrd, llEcWmnRsSt_disp, llEcWmnRsDt_oth_st_disp, llEcInfrtleRef_disp;

    private String str_usr_nm, str_migr_stat;
    private String bk_code_sp, bk_name_sp, dt_name_sp, sc_name_sp, anm_name_sp;
    private String dt_code_sp, sc_code_sp, anm_code_sp;


    // Reads the saved login preferences, binds the form widgets and wires the
    // registration date picker and the save button with its confirmation dialog.
    private void addFormListener() {

        try {
            // Mode 0 is MODE_PRIVATE. Keys that were never saved read as an empty string, so the
            // ids and names below can be empty but never null. getActivity() and getView() must
            // both be non-null here, so this can only be called while the fragment is attached and
            // its view exists.
            SharedPreferences pref = getActivity().getSharedPreferences("Preferences", 0);
            str_usr_nm = pref.getString("usr_name", "");

            bk_code_sp = pref.getString("bk_id", "");
            bk_name_sp = pref.getString("bk_nm", "");
            sc_code_sp = pref.getString("sc_id", "");
            sc_name_sp = pref.getString("sc_nm", "");
            anm_code_sp = pref.getString("anm_id", "");
            anm_name_sp = pref.getString("anm_nm", "");
            dt_code_sp = pref.getString("dt_id", "");
            dt_name_sp = pref.getString("dt_nm", "");


            // The migration status is fixed to "sync" whatever is stored in the preferences.
            str_migr_stat = "sync";

            System.out.println("AAAAA = " + bk_code_sp + "  --  " + bk_name_sp + "  --  " + sc_code_sp);
            System.out.println("ANM_MOBILE_NO ec reg = " + AppContext.ANM_MOBILE_NO);
            // Widgets are bound in sequence inside a single try. If one lookup or cast throws,
            // every widget after it stays null, and the save button below never gets its listener.
            spnEcVl = (Spinner) getView().findViewById(R.id.spnEcVl);

            txtEcVl = (TextView) getView().findViewById(R.id.txtEcVl);
            chkEcResiDntInfo = (CheckBox) getView().findViewById(R.id.chkEcResiDntInfo);
            chkEcInferEdit = (CheckBox) getView().findViewById(R.id.chkEcInferEdit);
            edtEcSlNo = (EditText) getView().findViewById(R.id.edtEcSlNo);
            edtHealthProvNm = (EditText) getView().findViewById(R.id.edtHealthProvNm);
            spnEcAsha = (Spinner) getView().findViewById(R.id.spnEcAsha);
            edtEcWmnNm = (EditText) getView().findViewById(R.id.edtEcWmnNm);
            edtEcHusNm = (EditText) getView().findViewById(R.id.edtEcHusNm);
            rdEcWmnBnkAvl = (RadioGroup) getView().findViewById(R.id.rdEcWmnBnkAvl);
            edtEcWmnAcntNum = (EditText) getView().findViewById(R.id.edtEcWmnAcntNum);
            spnEcWmnBnkNm = (Spinner) getView().findViewById(R.id.spnEcWmnBnkNm);
            edtEcWmnBrnchNm = (EditText) getView().findViewById(R.id.edtEcWmnBrnchNm);
            edtEcWmnIfscCd = (EditText) getView().findViewById(R.id.edtEcWmnIfscCd);
            edtEcWmnAdhrCrd = (EditText) getView().findViewById(R.id.edtEcWmnAdhrCrd);
            spnEcWmnAdhrLnk = (Spinner) getView().findViewById(R.id.spnEcWmnAdhrLnk);
            rdEcHusBnkAvl = (RadioGroup) getView().findViewById(R.id.rdEcHusBnkAvl);
            edtEcHusAcntNum = (EditText) getView().findViewById(R.id.edtEcHusAcntNum);
            spnEcHusBnkNm = (Spinner) getView().findViewById(R.id.spnEcHusBnkNm);
            edtEcHusBrnchNm = (EditText) getView().findViewById(R.id.edtEcHusBrnchNm);
            edtEcHusIfscCd = (EditText) getView().findViewById(R.id.edtEcHusIfscCd);
            edtEcHusAdhrCrd = (EditText) getView().findViewById(R.id.edtEcHusAdhrCrd);
            spnEcHusAdhrLnk = (Spinner) getView().findViewById(R.id.spnEcHusAdhrLnk);
            spnEcWhMbNo = (Spinner) getView().findViewById(R.id.spnEcWhMbNo);
            edtEcMbNo = (EditText) getView().findViewById(R.id.edtEcMbNo);

            edtEcRegDate = (EditText) getView().findViewById(R.id.edtEcRegDate);
            // TYPE_NULL plus non-focusable keeps the soft keyboard closed and stops typing, so the
            // date can only be entered through the picker.
            edtEcRegDate.setInputType(InputType.TYPE_NULL);
            edtEcRegDate.setFocusable(false);
            edtEcRegDate.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // dpdRegDatePickr is read when the field is tapped, not when the listener is
                    // set. It must be assigned before the first tap, and this call runs outside
                    // both catch blocks.
                    dpdRegDatePickr.show();
                }
            });
            edtEcFinYr = (EditText) getView().findViewById(R.id.edtEcFinYr);
            edtEcWmnCurAge = (EditText) getView().findViewById(R.id.edtEcWmnCurAge);
            edtEcWmnMrgAge = (EditText) getView().findViewById(R.id.edtEcWmnMrgAge);
            edtEcHusCurAge = (EditText) getView().findViewById(R.id.edtEcHusCurAge);
            edtEcHusMrgAge = (EditText) getView().findViewById(R.id.edtEcHusMrgAge);
            chkEcWmnRsStOth = (CheckBox) getView().findViewById(R.id.chkEcWmnRsStOth);
            spnEcWmnRsSt = (Spinner) getView().findViewById(R.id.spnEcWmnRsSt);
            spnEcWmnRsDt = (Spinner) getView().findViewById(R.id.spnEcWmnRsDt);
            spnEcWmnRsLvl = (Spinner) getView().findViewById(R.id.spnEcWmnRsLvl);
            llEcWmnRsBkUb = (LinearLayout) getView().findViewById(R.id.llEcWmnRsBkUb);
            llEcWmnRsBkUb_disp = (LinearLayout) getView().findViewById(R.id.llEcWmnRsBkUb_disp);
            llEcWmnRsBkUb_blk_disp = (LinearLayout) getView().findViewById(R.id.llEcWmnRsBkUb_blk_disp);
            edtEcWmnRsBkUb_blk_disp = (EditText) getView().findViewById(R.id.edtEcWmnRsBkUb_blk_disp);
            edtEcWmnRsBkUb_disp = (EditText) getView().findViewById(R.id.edtEcWmnRsBkUb_disp);
            txtEcWmnRsBkUb = (TextView) getView().findViewById(R.id.txtEcWmnRsBkUb);
            spnEcWmnRsBkUb = (Spinner) getView().findViewById(R.id.spnEcWmnRsBkUb);
            llEcWmnRsVl = (LinearLayout) getView().findViewById(R.id.llEcWmnRsVl);
            llEcWmnRsVlDisp = (LinearLayout) getView().findViewById(R.id.llEcWmnRsVlDisp);
            spnEcWmnRsVl = (Spinner) getView().findViewById(R.id.spnEcWmnRsVl);
            edtEcWmnRsVlDisp = (EditText) getView().findViewById(R.id.edtEcWmnRsVlDisp);
            llEcWmnRsWrd = (LinearLayout) getView().findViewById(R.id.llEcWmnRsWrd);
            edtEcWmnRsWrd = (EditText) getView().findViewById(R.id.edtEcWmnRsWrd);
            edtEcAdd = (EditText) getView().findViewById(R.id.edtEcAdd);
            edtEcAddPin = (EditText) getView().findViewById(R.id.edtEcAddPin);
            spnEcRlgn = (Spinner) getView().findViewById(R.id.spnEcRlgn);
            spnEcCst = (Spinner) getView().findViewById(R.id.spnEcCst);
            spnEcEcoSts = (Spinner) getView().findViewById(R.id.spnEcEcoSts);
            spnEcChldBrnMl = (Spinner) getView().findViewById(R.id.spnEcChldBrnMl);
            spnEcChldBrnFml = (Spinner) getView().findViewById(R.id.spnEcChldBrnFml);
            spnEcLvChldBrnMl = (Spinner) getView().findViewById(R.id.spnEcLvChldBrnMl);
            spnEcLvChldBrnFml = (Spinner) getView().findViewById(R.id.spnEcLvChldBrnFml);
            llEcYngChldDet = (LinearLayout) getView().findViewById(R.id.llEcYngChldDet);
            spnEcYngChldAgeYrs = (Spinner) getView().findViewById(R.id.spnEcYngChldAgeYrs);
            spnEcYngChldAgeMnths = (Spinner) getView().findViewById(R.id.spnEcYngChldAgeMnths);
            spnEcYngChldSex = (Spinner) getView().findViewById(R.id.spnEcYngChldSex);
            spnEcInfrtle = (Spinner) getView().findViewById(R.id.spnEcInfrtle);
            llEcInfrtleYs = (LinearLayout) getView().findViewById(R.id.llEcInfrtleYs);
            spnEcInfrtleYs = (Spinner) getView().findViewById(R.id.spnEcInfrtleYs);
            llEcInfrtleRef = (LinearLayout) getView().findViewById(R.id.llEcInfrtleRef);
            spnEcInfrtleRef = (Spinner) getView().findViewById(R.id.spnEcInfrtleRef);
            llEcInfrtleRefOth = (LinearLayout) getView().findViewById(R.id.llEcInfrtleRefOth);
            edtEcInfrtleRefOth = (EditText) getView().findViewById(R.id.edtEcInfrtleRefOth);
            edtEcInfrtleRef_disp = (EditText) getView().findViewById(R.id.edtEcInfrtleRef_disp);
            llEc1State = (LinearLayout) getView().findViewById(R.id.llEc1State);
            llEcWmnRsSt = (LinearLayout) getView().findViewById(R.id.llEcWmnRsSt);
            llEcWmnRsSt_disp = (LinearLayout) getView().findViewById(R.id.llEcWmnRsSt_disp);
            edtEcWmnRsSt_disp = (EditText) getView().findViewById(R.id.edtEcWmnRsSt_disp);
            llEcInfrtleRef_disp = (LinearLayout) getView().findViewById(R.id.llEcInfrtleRef_disp);
            llEcWmnRsDt = (LinearLayout) getView().findViewById(R.id.llEcWmnRsDt);
            llEcWmnRsDt_oth_st_disp = (LinearLayout) getView().findViewById(R.id.llEcWmnRsDt_oth_st_disp);
            edtEcWmnRsDt_oth_st_disp = (EditText) getView().findViewById(R.id.edtEcWmnRsDt_oth_st_disp);

            // Prefills the provider name with the stored ANM name. This is blank when none was
            // saved.
            edtHealthProvNm.setText(anm_name_sp);


            // The save button is looked up only to attach this listener and is not kept in a
            // field.
            getView().findViewById(R.id.btnEc1Save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the keyboard before the dialog appears so the dialog is not covered.
                    hideKeyboard(getActivity());
                    // If checkAutoDateTime() returns false, the click does nothing further and
                    // shows no dialog.
                    if (checkAutoDateTime()) {
                        try {
                            if (checkAutoDateTime()) {
                                // Uses the context field, not getActivity(), so that field must be
                                // set by the time the button is pressed.
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("Confirmation");
                                builder.setIcon(R.drawable.questions);
                                builder.setMessage("Do you want to Upload?");
                                // "Review" sits in the positive slot but only dismisses the
                                // dialog, so nothing is uploaded. Swapping the listeners would
                                // swap which side of the dialog starts the upload.
                                builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Only closes the dialog so the data can be reviewed
                                    }
                                });
                                // The upload action is placed on the negative button. Its position
                                // in the dialog follows that slot, not the label.
                                builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Closes the dialog before checkingEC2Exist() runs, so any
                                        // dialog that check opens is not stacked under this one.
                                        dialog.cancel();
                                        checkingEC2Exist();
                                    }
                                });
                                builder.show();
                            }
                        } catch (Exception ex) {
                            // This catch only covers building and showing the dialog at click
                            // time. Setup failures are handled by the outer catch.
                            System.out.println("ERROR : " + ex.getMessage());
                            // The log records the line of the first stack frame together with this
                            // listener's class name.
                            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
                        }
                    }
                }
            });
        } catch (Exception ex) {
            // Any failure while binding widgets ends up here. The form stays partly wired, and the
            // error is only logged.
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

}
