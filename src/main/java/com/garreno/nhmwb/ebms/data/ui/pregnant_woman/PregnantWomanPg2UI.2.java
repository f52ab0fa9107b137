package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

// Second page of the pregnant-woman form.
public class PregnantWomanPg2UI extends Fragment {
    /**
     * Everything starts as an empty string, so string calls on these fields are safe even before
     * addFormListener has loaded preferences.
     */
    private String str_usr_nm = "", dt_code_sp = "", dt_name_sp = "", bk_code_sp = "", bk_name_sp = "", sc_code_sp = "", sc_name_sp = "", anm_code_sp = "", anm_name_sp = "", vill_code = "", vill_name = "", asha_code = "", asha_name = "", sl_no = "", pw_reg_dt = "", pw_fin_year_reg_dt = "", pw_name = "";

    private DatePickerDialog dpdLMPdatePickr, dpdVDRLdatePickr, dpdHIVdatePickr;

    private Spinner spnPwTrcVl, spnPwTrcAsha;
    private EditText edtPg2MsId, edtPg2PwSlNo, edtPg2RegDate, edtPg2MothrName, edtPg2LMPdate, edtPg2FinYear, edtPg2EDDdate, edtPg2RegdWithin12Wk, edtPg2PastIllnessOther, edtPg2TotPastPreg, edtPg2LastPregOther, edtPg2LastLastPregOther, edtPg2PlaceNm, edtPg2PlaceNmDisply, edtPg2VDRLdtdt, edtPg2HIVtstDate;
    private Context context;
    private Spinner spnPg2BloodGrpMthr;

    private Spinner spnPg2BloodGrp;

    private LinearLayout llPg2BloodGrp, llPg2LastPreg, llPg2LastLastPreg;

    private CheckBox chkPg2PastIllness1, chkPg2PastIllness2, chkPg2PastIllness3, chkPg2PastIllness4, chkPg2PastIllness5,
            chkPg2PastIllness6, chkPg2PastIllness7, chkPg2PastIllness8, chkPg2PastIllness9, chkPg2PastIllnessOther, chkPg2PastIllnessNone;

    private CheckBox chkPg2LastPreg1, chkPg2LastPreg2, chkPg2LastPreg3, chkPg2LastPreg4, chkPg2LastPreg5, chkPg2LastPreg6,
            chkPg2LastPreg7, chkPg2LastPreg8, chkPg2LastPreg9, chkPg2LastPreg10, chkPg2LastPreg11, chkPg2LastPreg12, chkPg2LastPregNone, chkPg2LastPregOther;


    private CheckBox chkPg2LastLastPreg1, chkPg2LastLastPreg2, chkPg2LastLastPreg3, chkPg2LastLastPreg4, chkPg2LastLastPreg5, chkPg2LastLastPreg6,
            chkPg2LastLastPreg7, chkPg2LastLastPreg8, chkPg2LastLastPreg9, chkPg2LastLastPreg10, chkPg2LastLastPreg11, chkPg2LastLastPreg12, chkPg2LastLastPregNone, chkPg2LastLastPregOther;


    private Spinner spnPg2LastOutComPreg, spnPg2LastLastOutComPreg;

    private LinearLayout llPg2Dist, llPg2Block, llPg2PlaceNm, llPg2PlaceNmOth, llPg2PlaceNmDisply, llPg2VDRLdtdt, llTestHIV, llPg2HIVtestDate, llTestHIVtestRes;
    private Spinner spnPg2Dist, spnPg2Block, spnPg2PlaceNm, spnExpDelvFacility;
    private TextView txtPg2PlaceNm;

    private Spinner spnPg2VDRLreslt, spnPg2HIVtst, spnPg2TestVDRL, spnPg2TestHIVres;

    /**
     * True only after "Yes" in the save dialog. False after the upload button is pressed.
     */
    private boolean booSaveSatus = false;


    // Loads saved preferences, binds the views and attaches the date pickers and the save and upload buttons.
    private void addFormListener() {
        // Every lookup below calls getView(), so this method must run after the fragment's view
        // exists and before it is destroyed. Any exception stops the remaining bindings and
        // listeners for the rest of the page.
        try {
            // Mode 0 is MODE_PRIVATE. A missing key yields an empty string, so these fields are
            // never null after loading.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Preferences", 0);
            str_usr_nm = sharedPreferences.getString("usr_name", "");
            bk_code_sp = sharedPreferences.getString("bk_id", "");
            bk_name_sp = sharedPreferences.getString("bk_nm", "");
            sc_code_sp = sharedPreferences.getString("sc_id", "");
            sc_name_sp = sharedPreferences.getString("sc_nm", "");
            anm_code_sp = sharedPreferences.getString("anm_id", "");
            anm_name_sp = sharedPreferences.getString("anm_nm", "");
            dt_code_sp = sharedPreferences.getString("dt_id", "");
            dt_name_sp = sharedPreferences.getString("dt_nm", "");
            // This reads the same "Preferences" file a second time. These keys hold values the
            // previous page stored for this woman.
            SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("Preferences", 0);
            vill_code = sharedPreferences1.getString("vill_code", "");
            vill_name = sharedPreferences1.getString("vill_name", "");
            asha_code = sharedPreferences1.getString("asha_code", "");
            asha_name = sharedPreferences1.getString("asha_name", "");
            sl_no = sharedPreferences1.getString("sl_no", "");
            pw_reg_dt = sharedPreferences1.getString("pw_reg_dt", "");
            pw_fin_year_reg_dt = sharedPreferences1.getString("pw_fin_year_reg_dt", "");
            pw_name = sharedPreferences1.getString("pw_name", "");
            System.out.println("Previous page data = " + sl_no + " ---  " + pw_reg_dt + " ---  " + pw_name);

            spnPwTrcVl = getView().findViewById(R.id.spnPwTrcVl);
            spnPwTrcAsha = getView().findViewById(R.id.spnPwTrcAsha);
            edtPg2MsId = getView().findViewById(R.id.edtPg2MsId);
            // The ID is copied once at bind time. A later change to AppContext.MCT_ID does not
            // update this field.
            edtPg2MsId.setText(AppContext.MCT_ID);
            edtPg2PwSlNo = getView().findViewById(R.id.edtPg2PwSlNo);
            edtPg2RegDate = getView().findViewById(R.id.edtPg2RegDate);
            edtPg2MothrName = getView().findViewById(R.id.edtPg2MothrName);
            edtPg2LMPdate = getView().findViewById(R.id.edtPg2LMPdate);
            // TYPE_NULL plus no focus keeps the soft keyboard closed, so the date can only come
            // from dpdLMPdatePickr. That picker is not created here and must exist before the
            // field is tapped, or the click throws a NullPointerException.
            edtPg2LMPdate.setInputType(InputType.TYPE_NULL);
            edtPg2LMPdate.setFocusable(false);
            edtPg2LMPdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdLMPdatePickr.show();
                }
            });

            edtPg2FinYear = getView().findViewById(R.id.edtPg2FinYear);
            edtPg2EDDdate = getView().findViewById(R.id.edtPg2EDDdate);
            edtPg2RegdWithin12Wk = getView().findViewById(R.id.edtPg2RegdWithin12Wk);
            spnPg2BloodGrpMthr = getView().findViewById(R.id.spnPg2BloodGrpMthr);
            spnPg2BloodGrp = getView().findViewById(R.id.spnPg2BloodGrp);
            llPg2BloodGrp = getView().findViewById(R.id.llPg2BloodGrp);

            chkPg2PastIllness1 = getView().findViewById(R.id.chkPg2PastIllness1);
            chkPg2PastIllness2 = getView().findViewById(R.id.chkPg2PastIllness2);
            chkPg2PastIllness3 = getView().findViewById(R.id.chkPg2PastIllness3);

            chkPg2PastIllness4 = getView().findViewById(R.id.chkPg2PastIllness4);
            chkPg2PastIllness5 = getView().findViewById(R.id.chkPg2PastIllness5);
            chkPg2PastIllness6 = getView().findViewById(R.id.chkPg2PastIllness6);

            chkPg2PastIllness7 = getView().findViewById(R.id.chkPg2PastIllness7);
            chkPg2PastIllness8 = getView().findViewById(R.id.chkPg2PastIllness8);
            chkPg2PastIllness9 = getView().findViewById(R.id.chkPg2PastIllness9);

            chkPg2PastIllnessOther = getView().findViewById(R.id.chkPg2PastIllnessOther);
            chkPg2PastIllnessNone = getView().findViewById(R.id.chkPg2PastIllnessNone);
            edtPg2PastIllnessOther = getView().findViewById(R.id.edtPg2PastIllnessOther);

            chkPg2LastPreg1 = getView().findViewById(R.id.chkPg2LastPreg1);
            chkPg2LastPreg2 = getView().findViewById(R.id.chkPg2LastPreg2);
            chkPg2LastPreg3 = getView().findViewById(R.id.chkPg2LastPreg3);

            chkPg2LastPreg4 = getView().findViewById(R.id.chkPg2LastPreg4);
            chkPg2LastPreg5 = getView().findViewById(R.id.chkPg2LastPreg5);
            chkPg2LastPreg6 = getView().findViewById(R.id.chkPg2LastPreg6);

            chkPg2LastPreg7 = getView().findViewById(R.id.chkPg2LastPreg7);
            chkPg2LastPreg8 = getView().findViewById(R.id.chkPg2LastPreg8);
            chkPg2LastPreg9 = getView().findViewById(R.id.chkPg2LastPreg9);

            chkPg2LastPreg10 = getView().findViewById(R.id.chkPg2LastPreg10);
            chkPg2LastPreg11 = getView().findViewById(R.id.chkPg2LastPreg11);
            chkPg2LastPreg12 = getView().findViewById(R.id.chkPg2LastPreg12);
            chkPg2LastPregOther = getView().findViewById(R.id.chkPg2LastPregOther);
            edtPg2LastPregOther = getView().findViewById(R.id.edtPg2LastPregOther);
            chkPg2LastPregNone = getView().findViewById(R.id.chkPg2LastPregNone);
            edtPg2TotPastPreg = getView().findViewById(R.id.edtPg2TotPastPreg);
            spnPg2LastOutComPreg = getView().findViewById(R.id.spnPg2LastOutComPreg);

            chkPg2LastLastPreg1 = getView().findViewById(R.id.chkPg2LastLastPreg1);
            chkPg2LastLastPreg2 = getView().findViewById(R.id.chkPg2LastLastPreg2);
            chkPg2LastLastPreg3 = getView().findViewById(R.id.chkPg2LastLastPreg3);
            chkPg2LastLastPreg4 = getView().findViewById(R.id.chkPg2LastLastPreg4);
            chkPg2LastLastPreg5 = getView().findViewById(R.id.chkPg2LastLastPreg5);
            chkPg2LastLastPreg6 = getView().findViewById(R.id.chkPg2LastLastPreg6);
            chkPg2LastLastPreg7 = getView().findViewById(R.id.chkPg2LastLastPreg7);
            chkPg2LastLastPreg8 = getView().findViewById(R.id.chkPg2LastLastPreg8);
            chkPg2LastLastPreg9 = getView().findViewById(R.id.chkPg2LastLastPreg9);
            chkPg2LastLastPreg10 = getView().findViewById(R.id.chkPg2LastLastPreg10);
            chkPg2LastLastPreg11 = getView().findViewById(R.id.chkPg2LastLastPreg11);
            chkPg2LastLastPreg12 = getView().findViewById(R.id.chkPg2LastLastPreg12);
            chkPg2LastLastPregOther = getView().findViewById(R.id.chkPg2LastLastPregOther);
            edtPg2LastLastPregOther = getView().findViewById(R.id.edtPg2LastLastPregOther);
            chkPg2LastLastPregNone = getView().findViewById(R.id.chkPg2LastLastPregNone);

            spnPg2LastLastOutComPreg = getView().findViewById(R.id.spnPg2LastLastOutComPreg);
            spnPg2Dist = getView().findViewById(R.id.spnPg2Dist);
            spnPg2Block = getView().findViewById(R.id.spnPg2Block);
            spnPg2PlaceNm = getView().findViewById(R.id.spnPg2PlaceNm);
            txtPg2PlaceNm = getView().findViewById(R.id.txtPg2PlaceNm);
            edtPg2PlaceNm = getView().findViewById(R.id.edtPg2PlaceNm);
            edtPg2PlaceNmDisply = getView().findViewById(R.id.edtPg2PlaceNmDisply);
            spnExpDelvFacility = getView().findViewById(R.id.spnExpDelvFacility);

            llPg2VDRLdtdt = getView().findViewById(R.id.llPg2VDRLdtdt);
            llTestHIV = getView().findViewById(R.id.llTestHIV);
            llPg2HIVtestDate = getView().findViewById(R.id.llPg2HIVtestDate);
            llTestHIVtestRes = getView().findViewById(R.id.llTestHIVtestRes);

            llPg2Dist = getView().findViewById(R.id.llPg2Dist);
            llPg2Block = getView().findViewById(R.id.llPg2Block);
            llPg2PlaceNm = getView().findViewById(R.id.llPg2PlaceNm);
            llPg2PlaceNmOth = getView().findViewById(R.id.llPg2PlaceNmOth);
            llPg2PlaceNmDisply = getView().findViewById(R.id.llPg2PlaceNmDisply);
            llPg2LastPreg = getView().findViewById(R.id.llPg2LastPreg);
            llPg2LastLastPreg = getView().findViewById(R.id.llPg2LastLastPreg);

            spnPg2TestVDRL = getView().findViewById(R.id.spnPg2TestVDRL);
            edtPg2VDRLdtdt = getView().findViewById(R.id.edtPg2VDRLdtdt);
            // The VDRL date is also picker-only. dpdVDRLdatePickr must be assigned before the
            // first tap.
            edtPg2VDRLdtdt.setInputType(InputType.TYPE_NULL);
            edtPg2VDRLdtdt.setFocusable(false);
            edtPg2VDRLdtdt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdVDRLdatePickr.show();
                }
            });
            spnPg2VDRLreslt = getView().findViewById(R.id.spnPg2VDRLreslt);
            spnPg2HIVtst = getView().findViewById(R.id.spnPg2HIVtst);
            edtPg2HIVtstDate = getView().findViewById(R.id.edtPg2HIVtstDate);
            // The HIV test date is also picker-only. dpdHIVdatePickr must be assigned before the
            // first tap.
            edtPg2HIVtstDate.setInputType(InputType.TYPE_NULL);
            edtPg2HIVtstDate.setFocusable(false);
            edtPg2HIVtstDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdHIVdatePickr.show();
                }
            });
            spnPg2TestHIVres = getView().findViewById(R.id.spnPg2TestHIVres);

            getView().findViewById(R.id.btnPg2Save).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Both buttons do nothing unless checkAutoDateTime returns true, so no save or
                    // upload starts without that check passing.
                    if (checkAutoDateTime()) {

                        // A blank LMP date means the picker was never used. In that case nothing
                        // is saved, and every history, illness and place answer below is reset so
                        // it cannot be kept without a date.
                        if (edtPg2LMPdate.getText().toString().equalsIgnoreCase("")) {
                            showToast("Please enter LMP date first!");

                            // Selection 0 is each spinner's first entry. The reset assumes that
                            // entry is the neutral "not chosen" item in every adapter.
                            spnPg2BloodGrpMthr.setSelection(0);
                            spnPg2BloodGrp.setSelection(0);
                            chkPg2PastIllness1.setChecked(false);
                            chkPg2PastIllness2.setChecked(false);
                            chkPg2PastIllness3.setChecked(false);
                            chkPg2PastIllness4.setChecked(false);
                            chkPg2PastIllness5.setChecked(false);
                            chkPg2PastIllness6.setChecked(false);
                            chkPg2PastIllness7.setChecked(false);
                            chkPg2PastIllness8.setChecked(false);
                            chkPg2PastIllness9.setChecked(false);
                            chkPg2PastIllnessOther.setChecked(false);
                            chkPg2PastIllnessNone.setChecked(false);
                            edtPg2PastIllnessOther.setText("");

                            edtPg2TotPastPreg.setText("");

                            chkPg2LastPreg1.setChecked(false);
                            chkPg2LastPreg2.setChecked(false);
                            chkPg2LastPreg3.setChecked(false);
                            chkPg2LastPreg4.setChecked(false);
                            chkPg2LastPreg5.setChecked(false);
                            chkPg2LastPreg6.setChecked(false);
                            chkPg2LastPreg7.setChecked(false);
                            chkPg2LastPreg8.setChecked(false);
                            chkPg2LastPreg9.setChecked(false);
                            chkPg2LastPreg10.setChecked(false);
                            chkPg2LastPreg11.setChecked(false);
                            chkPg2LastPreg12.setChecked(false);
                            chkPg2LastPregOther.setChecked(false);
                            edtPg2LastPregOther.setText("");
                            chkPg2LastPregNone.setChecked(false);
                            spnPg2LastOutComPreg.setSelection(0);

                            chkPg2LastLastPreg1.setChecked(false);
                            chkPg2LastLastPreg2.setChecked(false);
                            chkPg2LastLastPreg3.setChecked(false);
                            chkPg2LastLastPreg4.setChecked(false);
                            chkPg2LastLastPreg5.setChecked(false);
                            chkPg2LastLastPreg6.setChecked(false);
                            chkPg2LastLastPreg7.setChecked(false);
                            chkPg2LastLastPreg8.setChecked(false);
                            chkPg2LastLastPreg9.setChecked(false);
                            chkPg2LastLastPreg10.setChecked(false);
                            chkPg2LastLastPreg11.setChecked(false);
                            chkPg2LastLastPreg12.setChecked(false);
                            chkPg2LastLastPregOther.setChecked(false);
                            edtPg2LastLastPregOther.setText("");
                            chkPg2LastLastPregNone.setChecked(false);
                            spnPg2LastLastOutComPreg.setSelection(0);

                            spnPg2PlaceNm.setSelection(0);
                            edtPg2PlaceNm.setText("");
                            spnExpDelvFacility.setSelection(0);

                        } else {
                            // The dialog is built on the stored context, which must be a live
                            // activity context when the button is pressed.
                            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Confirmation");
                            builder.setIcon(R.drawable.questions);
                            builder.setMessage("Do you want to save?\nIf yes, you can not change data.");
                            // The empty handler still closes the dialog, because AlertDialog
                            // dismisses itself after any button click. Nothing is saved on this
                            // button.
                            builder.setPositiveButton("No", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            // The action that saves is attached to the negative slot and labelled
                            // "Yes", while the positive slot is labelled "No" and does nothing.
                            // The labels and handlers must stay paired if the buttons are ever
                            // moved between slots.
                            builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The flag is set before uploadDataWeb runs, so it already
                                    // reads true during that call. The upload button clears it
                                    // again before validateDetails.
                                    booSaveSatus = true;
                                    uploadDataWeb();
                                    // cancel() runs after uploadDataWeb returns, so the dialog
                                    // stays open for the whole duration of that call.
                                    dialog.cancel();
                                }
                            });

                            builder.show();
                        }
                    }
                }
            });


            getView().findViewById(R.id.btnPg2SaveContinue).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (checkAutoDateTime()) {
                        // The flag is cleared before the confirmation is shown, so a "Yes" from an
                        // earlier save does not carry over into the upload path.
                        booSaveSatus = false;

                        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Confirmation");
                        builder.setIcon(R.drawable.questions);
                        builder.setMessage("Do you want to Upload?\nIf you upload, you can not get back to previous form! ");
                        builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        // As in the save dialog, the acting button sits in the negative slot. Here
                        // "Review" only closes the dialog so the user can go on editing.
                        builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Validation runs only after the user confirms the upload.
                                // Pressing "Review" skips it entirely.
                                validateDetails();
                                dialog.cancel();
                            }
                        });


                        builder.show();
                    }
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            // Only the top stack frame's line number is logged, together with the class name, into
            // the file named by getLogFileName.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
}
