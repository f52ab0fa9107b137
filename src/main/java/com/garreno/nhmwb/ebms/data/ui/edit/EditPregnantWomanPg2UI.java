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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.text.SimpleDateFormat;

/**
 * Second page of the pregnant woman edit screen.
 */
public class EditPregnantWomanPg2UI extends Fragment {
	private Context 				context;
	private Spinner 				spnPwTrcVl, spnPwTrcAsha, spnPg2LastLastOutComPreg, spnPg2LastOutComPreg, spnPg2Dist,
						spnPg2Block, spnPg2PlaceNm, spnExpDelvFacility, spnPg2TestVDRL, spnPg2VDRLreslt,
						spnPg2HIVtst, spnPg2TestHIVres, spnPg2BloodGrpMthr, spnPg2BloodGrp;
	private EditText 				edtPg2MsId, edtPg2PwSlNo, edtPg2RegDate, edtPg2MothrName,
						edtPg2FinYear, edtPg2EDDdate, edtPg2RegdWithin12Wk, edtPg2LMPdate, edtPg2PlaceNm, edtPg2PlaceNmDisply, edtPg2PastIllnessOther,
						edtPg2LastPregOther, edtPg2TotPastPreg, edtPg2LastLastPregOther, edtPg2VDRLdtdt, edtPg2HIVtstDate;
	private DatePickerDialog dpdLMPdatePickr, dpdVDRLdatePickr, dpdHIVdatePickr;
	private TextView 				txtPg2PlaceNm;
	private LinearLayout 			llPg2Dist, llPg2Block, llPg2PlaceNm, llPg2PlaceNmOth, llPg2PlaceNmDisply,
						llPg2LastPreg, llPg2LastLastPreg, llPg2VDRLdtdt, llTestHIV, llPg2HIVtestDate,
						llTestHIVtestRes, llPg2BloodGrp;
	private CheckBox 				chkPg2LastPreg1, chkPg2LastPreg2, chkPg2LastPreg3, chkPg2LastPreg4, chkPg2LastPreg5,
						chkPg2LastPreg6, chkPg2LastPreg7, chkPg2LastPreg8, chkPg2LastPreg9, chkPg2LastPreg10,
						chkPg2LastPreg11, chkPg2LastPreg12, chkPg2LastPregOther, chkPg2LastPregNone, chkPg2LastLastPreg1, chkPg2LastLastPreg2,
						chkPg2LastLastPreg3, chkPg2LastLastPreg4, chkPg2LastLastPreg5, chkPg2LastLastPreg6, chkPg2LastLastPreg7, chkPg2LastLastPreg8,
						chkPg2LastLastPreg9, chkPg2LastLastPreg10, chkPg2LastLastPreg11, chkPg2LastLastPreg12, chkPg2LastLastPregOther,
						chkPg2LastLastPregNone , chkPg2PastIllness1, chkPg2PastIllness2, chkPg2PastIllness3, chkPg2PastIllness4, chkPg2PastIllness5,
						chkPg2PastIllness6, chkPg2PastIllness7, chkPg2PastIllness8, chkPg2PastIllness9, chkPg2PastIllnessOther, chkPg2PastIllnessNone;
	private String str_usr_nm, dt_code_sp, dt_name_sp, bk_code_sp, bk_name_sp, sc_code_sp, sc_name_sp, anm_code_sp, anm_name_sp,
	vill_code, vill_name, asha_code, asha_name, sl_no, pw_reg_dt, pw_fin_year_reg_dt, pw_name, str_EC_STATUS, strANCdate1,
	strANCdate2, strANCdate3, strANCdate4, str_old_lmp_date;

	/**
	 * Weeks from the LMP date to the first and second ANC dates. These stay null until a non-empty
	 * ANC date parses.
	 */
	private Integer weeks1, weeks2 ;

	



	/**
	 * Reads the session and previous-page values from SharedPreferences, binds every view on this
	 * page and wires the date pickers and the save button. It must run after the fragment's view
	 * exists, since every lookup goes through getView().
	 */
	private void addFormListener() {
		try {
			// A key missing from the "Preferences" file comes back as an empty string, not null.
			SharedPreferences shared = getActivity().getSharedPreferences("Preferences",Context.MODE_PRIVATE);
			str_usr_nm 		= shared.getString("usr_name", "");

			bk_code_sp 		= shared.getString("bk_id", "");
			bk_name_sp 		= shared.getString("bk_nm", "");
			sc_code_sp 		= shared.getString("sc_id", "");
			sc_name_sp 		= shared.getString("sc_nm", "");
			anm_code_sp 	= shared.getString("anm_id", "");
			anm_name_sp 	= shared.getString("anm_nm", "");
			dt_code_sp 		= shared.getString("dt_id", "");
			dt_name_sp 		= shared.getString("dt_nm", "");

			// This is the same "Preferences" file, read for the values passed on from the previous
			// page.
			SharedPreferences shared2 = getActivity().getSharedPreferences("Preferences",Context.MODE_PRIVATE);
			vill_code		= shared2.getString("vill_code", "");
			vill_name		= shared2.getString("vill_name", "");
			asha_code 		= shared2.getString("asha_code", "");
			asha_name 		= shared2.getString("asha_name", "");
			sl_no 			= shared2.getString("sl_no", "");
			pw_reg_dt 		= shared2.getString("pw_reg_dt", "");
			pw_fin_year_reg_dt 	= shared2.getString("pw_fin_year_reg_dt", "");
			pw_name 		= shared2.getString("pw_name", "");

			str_migr_stat 	= "sync";
			System.out.println("Previous page data = " + sl_no + " ---  " + pw_reg_dt + " ---  " + pw_name);

			spnPwTrcVl=(Spinner) getView().findViewById(R.id.spnPwTrcVl);
			spnPwTrcAsha=(Spinner) getView().findViewById(R.id.spnPwTrcAsha);
			edtPg2MsId=(EditText) getView().findViewById(R.id.edtPg2MsId);
			// The ID field is filled from AppContext.MCT_ID, not from preferences.
			edtPg2MsId.setText(AppContext.MCT_ID);
			edtPg2PwSlNo=(EditText) getView().findViewById(R.id.edtPg2PwSlNo);
			edtPg2RegDate=(EditText) getView().findViewById(R.id.edtPg2RegDate);
			edtPg2MothrName=(EditText) getView().findViewById(R.id.edtPg2MothrName);
			edtPg2LMPdate=(EditText) getView().findViewById(R.id.edtPg2LMPdate);
			// With no input type and no focus, the keyboard never opens, so the date can only be
			// set through the picker on click.
			edtPg2LMPdate.setInputType(InputType.TYPE_NULL);
			edtPg2LMPdate.setFocusable(false);
			edtPg2LMPdate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The LMP date can be picked only when str_EC_STATUS is neither CD nor MP,
					// ignoring case. The toast treats those two statuses as a completed delivery.
					// str_EC_STATUS must be set before the first click.
					if(!str_EC_STATUS.equalsIgnoreCase("CD") && !str_EC_STATUS.equalsIgnoreCase("MP"))
					{
						// dpdLMPdatePickr must already be built when this listener fires.
						dpdLMPdatePickr.show();
					} else
					{
						showToast("LMP Date cannot be changed as the Delivery is done.");
					}
				}
			});

			edtPg2FinYear=(EditText) getView().findViewById(R.id.edtPg2FinYear);
			edtPg2EDDdate=(EditText) getView().findViewById(R.id.edtPg2EDDdate);
			edtPg2RegdWithin12Wk=(EditText) getView().findViewById(R.id.edtPg2RegdWithin12Wk);
			spnPg2BloodGrpMthr=(Spinner) getView().findViewById(R.id.spnPg2BloodGrpMthr);
			spnPg2BloodGrp=(Spinner) getView().findViewById(R.id.spnPg2BloodGrp);
			llPg2BloodGrp=(LinearLayout) getView().findViewById(R.id.llPg2BloodGrp);

			chkPg2PastIllness1=(CheckBox) getView().findViewById(R.id.chkPg2PastIllness1);
			chkPg2PastIllness2=(CheckBox) getView().findViewById(R.id.chkPg2PastIllness2);
			chkPg2PastIllness3=(CheckBox) getView().findViewById(R.id.chkPg2PastIllness3);
			chkPg2PastIllness4=(CheckBox) getView().findViewById(R.id.chkPg2PastIllness4);
			chkPg2PastIllness5=(CheckBox) getView().findViewById(R.id.chkPg2PastIllness5);
			chkPg2PastIllness6=(CheckBox) getView().findViewById(R.id.chkPg2PastIllness6);
			chkPg2PastIllness7=(CheckBox) getView().findViewById(R.id.chkPg2PastIllness7);
			chkPg2PastIllness8=(CheckBox) getView().findViewById(R.id.chkPg2PastIllness8);
			chkPg2PastIllness9=(CheckBox) getView().findViewById(R.id.chkPg2PastIllness9);
			chkPg2PastIllnessOther=(CheckBox) getView().findViewById(R.id.chkPg2PastIllnessOther);
			chkPg2PastIllnessNone=(CheckBox) getView().findViewById(R.id.chkPg2PastIllnessNone);
			edtPg2PastIllnessOther=(EditText) getView().findViewById(R.id.edtPg2PastIllnessOther);

			chkPg2LastPreg1=(CheckBox) getView().findViewById(R.id.chkPg2LastPreg1);
			chkPg2LastPreg2=(CheckBox) getView().findViewById(R.id.chkPg2LastPreg2);
			chkPg2LastPreg3=(CheckBox) getView().findViewById(R.id.chkPg2LastPreg3);
			chkPg2LastPreg4=(CheckBox) getView().findViewById(R.id.chkPg2LastPreg4);
			chkPg2LastPreg5=(CheckBox) getView().findViewById(R.id.chkPg2LastPreg5);
			chkPg2LastPreg6=(CheckBox) getView().findViewById(R.id.chkPg2LastPreg6);
			chkPg2LastPreg7=(CheckBox) getView().findViewById(R.id.chkPg2LastPreg7);
			chkPg2LastPreg8=(CheckBox) getView().findViewById(R.id.chkPg2LastPreg8);
			chkPg2LastPreg9=(CheckBox) getView().findViewById(R.id.chkPg2LastPreg9);
			chkPg2LastPreg10=(CheckBox) getView().findViewById(R.id.chkPg2LastPreg10);
			chkPg2LastPreg11=(CheckBox) getView().findViewById(R.id.chkPg2LastPreg11);
			chkPg2LastPreg12=(CheckBox) getView().findViewById(R.id.chkPg2LastPreg12);
			chkPg2LastPregOther=(CheckBox) getView().findViewById(R.id.chkPg2LastPregOther);
			edtPg2LastPregOther=(EditText) getView().findViewById(R.id.edtPg2LastPregOther);
			chkPg2LastPregNone=(CheckBox) getView().findViewById(R.id.chkPg2LastPregNone);
			edtPg2TotPastPreg=(EditText) getView().findViewById(R.id.edtPg2TotPastPreg);
			spnPg2LastOutComPreg=(Spinner) getView().findViewById(R.id.spnPg2LastOutComPreg);
			chkPg2LastLastPreg1=(CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg1);
			chkPg2LastLastPreg2=(CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg2);
			chkPg2LastLastPreg3=(CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg3);
			chkPg2LastLastPreg4=(CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg4);
			chkPg2LastLastPreg5=(CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg5);
			chkPg2LastLastPreg6=(CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg6);
			chkPg2LastLastPreg7=(CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg7);
			chkPg2LastLastPreg8=(CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg8);
			chkPg2LastLastPreg9=(CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg9);
			chkPg2LastLastPreg10=(CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg10);
			chkPg2LastLastPreg11=(CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg11);
			chkPg2LastLastPreg12=(CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg12);
			chkPg2LastLastPregOther=(CheckBox) getView().findViewById(R.id.chkPg2LastLastPregOther);
			edtPg2LastLastPregOther=(EditText) getView().findViewById(R.id.edtPg2LastLastPregOther);
			chkPg2LastLastPregNone=(CheckBox) getView().findViewById(R.id.chkPg2LastLastPregNone);
			spnPg2LastLastOutComPreg=(Spinner) getView().findViewById(R.id.spnPg2LastLastOutComPreg);

			spnPg2Dist=(Spinner) getView().findViewById(R.id.spnPg2Dist);
			spnPg2Block=(Spinner) getView().findViewById(R.id.spnPg2Block);
			spnPg2PlaceNm=(Spinner) getView().findViewById(R.id.spnPg2PlaceNm);
			txtPg2PlaceNm=(TextView) getView().findViewById(R.id.txtPg2PlaceNm);
			edtPg2PlaceNm=(EditText) getView().findViewById(R.id.edtPg2PlaceNm);
			edtPg2PlaceNmDisply=(EditText) getView().findViewById(R.id.edtPg2PlaceNmDisply);

			spnExpDelvFacility=(Spinner) getView().findViewById(R.id.spnExpDelvFacility);

			llPg2VDRLdtdt=(LinearLayout) getView().findViewById(R.id.llPg2VDRLdtdt);
			llTestHIV=(LinearLayout) getView().findViewById(R.id.llTestHIV);
			llPg2HIVtestDate=(LinearLayout) getView().findViewById(R.id.llPg2HIVtestDate);
			llTestHIVtestRes=(LinearLayout) getView().findViewById(R.id.llTestHIVtestRes);
			llPg2Dist=(LinearLayout) getView().findViewById(R.id.llPg2Dist);
			llPg2Block=(LinearLayout) getView().findViewById(R.id.llPg2Block);
			llPg2PlaceNm=(LinearLayout) getView().findViewById(R.id.llPg2PlaceNm);
			llPg2PlaceNmOth=(LinearLayout) getView().findViewById(R.id.llPg2PlaceNmOth);
			llPg2PlaceNmDisply=(LinearLayout) getView().findViewById(R.id.llPg2PlaceNmDisply);
			llPg2LastPreg=(LinearLayout) getView().findViewById(R.id.llPg2LastPreg);
			llPg2LastLastPreg=(LinearLayout) getView().findViewById(R.id.llPg2LastLastPreg);

			spnPg2TestVDRL=(Spinner) getView().findViewById(R.id.spnPg2TestVDRL);
			edtPg2VDRLdtdt=(EditText) getView().findViewById(R.id.edtPg2VDRLdtdt);
			// Same picker-only entry as the LMP field, for the VDRL test date.
			edtPg2VDRLdtdt.setInputType(InputType.TYPE_NULL);
			edtPg2VDRLdtdt.setFocusable(false);
			edtPg2VDRLdtdt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dpdVDRLdatePickr.show();
				}
			});

			spnPg2VDRLreslt=(Spinner) getView().findViewById(R.id.spnPg2VDRLreslt);
			spnPg2HIVtst=(Spinner) getView().findViewById(R.id.spnPg2HIVtst);
			edtPg2HIVtstDate=(EditText) getView().findViewById(R.id.edtPg2HIVtstDate);
			// Same picker-only entry as the LMP field, for the HIV test date.
			edtPg2HIVtstDate.setInputType(InputType.TYPE_NULL);
			edtPg2HIVtstDate.setFocusable(false);
			edtPg2HIVtstDate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dpdHIVdatePickr.show();
				}
			});
			spnPg2TestHIVres=(Spinner) getView().findViewById(R.id.spnPg2TestHIVres);


			getView().findViewById(R.id.btnPg2SaveContinue).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The confirmation dialog opens only when checkAutoDateTime returns true.
					// Otherwise the tap does nothing here.
					if (checkAutoDateTime()){
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setTitle("Confirmation");
						builder.setIcon(R.drawable.questions);
						builder.setMessage("Do you want to Upload?");

						//Review starts
						builder.setPositiveButton("Review", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
							}
						});//review end

						//Upload Start
						builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The dialog is closed before the weeks are computed and before
								// validation or getMaxANCDate runs.
								dialog.cancel();
								// Pattern is two-digit day, two-digit month and four-digit year,
								// separated by dashes. Both the LMP field and the converted ANC
								// dates must use this form.
								SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
								// Weeks are worked out only for ANC dates that are not empty. Each
								// strANCdateN must be non-null by the time Upload is pressed,
								// because equalsIgnoreCase is called on it outside the try.
								if(!strANCdate1.equalsIgnoreCase("")){
									try {
										System.out.println("lmp_dt = " + edtPg2LMPdate.getText().toString() + " , " + strANCdate1);
										// The ANC date goes through Utility.getViewDate so that it
										// matches the dd-MM-yyyy pattern used for the LMP text. If
										// either date fails to parse, weeks1 keeps whatever value
										// it had before.
										weeks1 = Utility.getWeeksBetween(sdf.parse(edtPg2LMPdate.getText().toString()), sdf.parse(Utility.getViewDate(strANCdate1)));
										System.out.println("weeks_1 = " + String.valueOf(weeks1));
									} catch (Exception e) {}
								}
								if(!strANCdate2.equalsIgnoreCase("")){
									try {
										weeks2 = Utility.getWeeksBetween(sdf.parse(edtPg2LMPdate.getText().toString()), sdf.parse(Utility.getViewDate(strANCdate2)));
										System.out.println("weeks_2 = " + String.valueOf(weeks2));
									} catch (Exception e) {}
								}
								if(!strANCdate3.equalsIgnoreCase("")){
									try {
										weeks3 = Utility.getWeeksBetween(sdf.parse(edtPg2LMPdate.getText().toString()), sdf.parse(Utility.getViewDate(strANCdate3)));
										System.out.println("weeks_3 = " + String.valueOf(weeks3));
									} catch (Exception e) {}
								}
								if(!strANCdate4.equalsIgnoreCase("")){
									try {
										weeks4 = Utility.getWeeksBetween(sdf.parse(edtPg2LMPdate.getText().toString()), sdf.parse(Utility.getViewDate(strANCdate4)));
										System.out.println("weeks_4 = " + String.valueOf(weeks4));
									} catch (Exception e) {}
								}

								// The LMP field shows dates in display form, while
								// str_old_lmp_date is compared against Utility.getSavedDate of
								// that text. Only an unchanged LMP goes straight to
								// validateDetails; any change goes through getMaxANCDate first.
								if(str_old_lmp_date.equalsIgnoreCase(Utility.getSavedDate(edtPg2LMPdate.getText().toString()))){
									validateDetails();
								}
								else{
									getMaxANCDate();
								}
							}
						});
						builder.show();
					}
				}
			});
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}






}
