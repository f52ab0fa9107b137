/*
 * Edits the second page of a pregnant woman's record, keyed by AppContext.MCT_ID, in a fragment
 * hosted through HomeInterface. onViewCreated binds widgets and listeners, fills the village, ASHA
 * and facility lists, then asks the server for the previous and current delivery dates; that reply
 * starts a local search for the latest page-1 registration date, which loads the stored page-2 row
 * and sets the booDelCheck and booANCcheck flags. Save computes ANC week counts, checks deliveries
 * if the LMP changed, validates and uploads, and only a "done" reply updates local tables.
 * AsyncTask and Retrofit results reach shared fields in no fixed order.
 */
package com.garreno.nhmwb.ebms.data.ui.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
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
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import java.util.Date;
import java.util.List;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.graphics.Color;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import java.text.ParseException;
import java.util.Calendar;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Second page of the pregnant woman edit screen.
 */
public class EditPregnantWomanPg2UI extends Fragment {
	/**
	 * Host activity captured in onAttach. It is used to build dialogs and adapters, and it is the
	 * argument handed to the background update tasks.
	 */
	private Context 				context;
	/**
	 * Spinners bound in addFormListener. The district, block and place lists are later filled by
	 * addDataToDtSpn, addDataToBkSpn and addDataToPlaceNameSpn. Those methods look their spinners
	 * up again into local variables instead of using these fields. spnExpDelvFacility is looked up
	 * a second time in addDataToFaciTypeSpn.
	 */
	private Spinner 				spnPwTrcVl, spnPwTrcAsha, spnPg2LastLastOutComPreg, spnPg2LastOutComPreg, spnPg2Dist,
						spnPg2Block, spnPg2PlaceNm, spnExpDelvFacility, spnPg2TestVDRL, spnPg2VDRLreslt,
						spnPg2HIVtst, spnPg2TestHIVres, spnPg2BloodGrpMthr, spnPg2BloodGrp;
	/**
	 * Text fields bound in addFormListener. The LMP, VDRL and HIV date fields take no keyboard
	 * input and only receive dd-MM-yyyy text, either from their pickers or from getPwPg2Data.
	 * Other methods parse these fields back with a dd-MM-yyyy SimpleDateFormat, so that display
	 * format has to be kept.
	 */
	private EditText 				edtPg2MsId, edtPg2PwSlNo, edtPg2RegDate, edtPg2MothrName,
						edtPg2FinYear, edtPg2EDDdate, edtPg2RegdWithin12Wk, edtPg2LMPdate, edtPg2PlaceNm, edtPg2PlaceNmDisply, edtPg2PastIllnessOther,
						edtPg2LastPregOther, edtPg2TotPastPreg, edtPg2LastLastPregOther, edtPg2VDRLdtdt, edtPg2HIVtstDate;
	/**
	 * Date pickers built once during onViewCreated by openLMPdatePickr, openVDRLdatePickr and
	 * openHIVdatePickr. They are only shown from the click listeners of the matching date fields,
	 * so the builders have to run before the user can tap a date.
	 */
	private DatePickerDialog dpdLMPdatePickr, dpdVDRLdatePickr, dpdHIVdatePickr;
	/**
	 * Label of the place list. getPwPg2Data greys it out when a stored place locks that list, and
	 * turns it black when the list stays open.
	 */
	private TextView 				txtPg2PlaceNm;
	/**
	 * Sections shown or hidden as answers change. The district, block and place rows follow the
	 * chosen facility type. The last and last-but-one pregnancy sections follow the total of past
	 * pregnancies. The test rows follow the VDRL, HIV and blood group spinners.
	 */
	private LinearLayout 			llPg2Dist, llPg2Block, llPg2PlaceNm, llPg2PlaceNmOth, llPg2PlaceNmDisply,
						llPg2LastPreg, llPg2LastLastPreg, llPg2VDRLdtdt, llTestHIV, llPg2HIVtestDate,
						llTestHIVtestRes, llPg2BloodGrp;
	/**
	 * Checkbox groups for past illness, last pregnancy and last-but-one pregnancy. Each box's view
	 * tag holds the code stored for it, and the display methods tick a box when a comma-separated
	 * stored token equals its tag, ignoring case. Within each group, listeners in addListenerPG2
	 * keep the None box and the other boxes from being ticked together.
	 */
	private CheckBox 				chkPg2LastPreg1, chkPg2LastPreg2, chkPg2LastPreg3, chkPg2LastPreg4, chkPg2LastPreg5,
						chkPg2LastPreg6, chkPg2LastPreg7, chkPg2LastPreg8, chkPg2LastPreg9, chkPg2LastPreg10,
						chkPg2LastPreg11, chkPg2LastPreg12, chkPg2LastPregOther, chkPg2LastPregNone, chkPg2LastLastPreg1, chkPg2LastLastPreg2,
						chkPg2LastLastPreg3, chkPg2LastLastPreg4, chkPg2LastLastPreg5, chkPg2LastLastPreg6, chkPg2LastLastPreg7, chkPg2LastLastPreg8,
						chkPg2LastLastPreg9, chkPg2LastLastPreg10, chkPg2LastLastPreg11, chkPg2LastLastPreg12, chkPg2LastLastPregOther,
						chkPg2LastLastPregNone , chkPg2PastIllness1, chkPg2PastIllness2, chkPg2PastIllness3, chkPg2PastIllness4, chkPg2PastIllness5,
						chkPg2PastIllness6, chkPg2PastIllness7, chkPg2PastIllness8, chkPg2PastIllness9, chkPg2PastIllnessOther, chkPg2PastIllnessNone;
	/**
	 * Session and record values. Area, user and previous-page values come from the "Preferences"
	 * shared preferences in addFormListener. strANCdate1 to strANCdate4 start empty and are filled
	 * by getANCData; an empty value means no visit date is known, and Save then computes no week
	 * count for that visit. str_old_lmp_date holds the LMP as stored in the page-2 row.
	 */
	private String str_usr_nm, dt_code_sp, dt_name_sp, bk_code_sp, bk_name_sp, sc_code_sp, sc_name_sp, anm_code_sp, anm_name_sp,
	vill_code, vill_name, asha_code, asha_name, sl_no, pw_reg_dt, pw_fin_year_reg_dt, pw_name, str_EC_STATUS, strANCdate1 = "",
	strANCdate2 = "", strANCdate3 = "", strANCdate4 = "", str_old_lmp_date;

	/**
	 * Weeks from the LMP date to the first and second ANC dates. These stay 0 (no visit to
	 * update) until a non-empty ANC date parses.
	 */
	private Integer weeks1 = 0, weeks2 = 0;
	private String str_migr_stat = "";

	/**
	 * Keeps the activity as context and casts it to HomeInterface. The hosting activity has to
	 * implement that interface, or attaching throws ClassCastException. All navigation and the
	 * header views go through this reference.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
		inter = (HomeInterface) activity;
	}

	/**
	 * Inflates the page layout without attaching it, because the fragment manager adds the
	 * returned view itself. All widget lookups wait until onViewCreated, when getView() returns
	 * this view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_edit_pregnant_woman_pg2_ui, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The header title and back icon belong to the host activity and are reached through
		// HomeInterface.
		inter.getHeaderTextView().setText("Data Edit - PW PG2");
		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		// The header icon leaves the screen only after confirmation. Yes clears
		// AppContext.EC_STATUS and AppContext.MCT_ID and then shows the modules screen, so the
		// next screen starts without the selected record. No only closes the dialog.
		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(context)
						.setTitle("Warning!")
						.setIcon(R.drawable.warn)
						.setMessage("You will lose your data which you have entered and not saved yet!")
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								AppContext.EC_STATUS = "";
								AppContext.MCT_ID = "";
								inter.addModulesFrag(true);
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).show();
			}
		});

		// show only the current page of the form
		for (int i = 0; i < getMainLay().getChildCount(); i++)
			getMainLay().getChildAt(i).setVisibility(View.GONE);
		// On a new fragment count still holds the int default 0 at this point, so the first child
		// of mainLay is the one shown.
		getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

		// Prepares the local database before any of the setup below runs, because the facility and
		// place lookups need it. An IOException becomes an Error, and a SQLException from opening
		// is rethrown. The try block that follows catches neither, so either one stops the
		// fragment from starting.
		try {
			dataManager = new LocalDataManager(context);
			dataManager.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			dataManager.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		try {
			// Copies of the record key and status, taken before anything else runs. The page
			// buttons put them back into AppContext when it has been cleared, and the LMP field's
			// click listener tests the status copy.
			str_MCT_ID = AppContext.MCT_ID;
			str_EC_STATUS = AppContext.EC_STATUS;
			// Starts the background search for the latest ANC date. Its result lands in strLstAnc,
			// which getMaxPregRegDateFromPG1 reads once the server reply has come back.
			getANCdatefromANC();
			addListenerToPageBtn();
			// Order matters here. addFormListener binds the widget fields that every later step
			// writes to, so a later call moved above it throws a NullPointerException. The catch
			// below logs it and skips every remaining step. The database calls in this block run
			// as AsyncTasks, so their results arrive later and in no fixed order.
			addFormListener();
			addListenerPG2();
			// The village and ASHA lists load in the background. getVillName and getAshaName,
			// which getPwPg2Data starts later, select entries in these spinners by name.
			getVlList();
			getAshaList();
			// Builds the three date pickers, each opening on today's date. The fields created by
			// addFormListener only show them on click.
			openLMPdatePickr();
			openVDRLdatePickr();
			openHIVdatePickr();
			// Facility types are read from the local database on the main thread. The spinner's
			// listener runs once after layout for the first entry and sets up the district, block
			// and place rows for it.
			addDataToFaciTypeSpn(dataManager.selectExpFaciDelv());
			// Sets strUserId, which is sent as user_code on upload and passed to pg2Update after a
			// successful one.
			getUserId();
			getMotherName();
			// The reply hands the delivery dates on, and the page-2 record is loaded after it.
			getLastTwoDeliveryDate();
		} catch (Exception e) {
			// Every failure in the setup chain ends here. The message goes to standard output, and
			// createExceptionFile appends an entry to the day's log file with the line number from
			// the first stack frame.
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	



	/**
	 * Loads the session values, binds every widget on the page to its field, makes the three date
	 * fields open their pickers and installs the Save flow. It has to run before addListenerPG2
	 * and before every loader that writes to the widgets.
	 */
	private void addFormListener() {
		try {
			// Keys missing from the "Preferences" file give empty strings rather than null.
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

			// Reads the same preference file again through a second handle. This time it takes the
			// record values the earlier page left there, which are printed below as previous page
			// data.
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
			// Shows the key from AppContext at once. getPwPg2Data later overwrites it with the
			// mct_id stored in the page-2 row.
			edtPg2MsId.setText(AppContext.MCT_ID);
			edtPg2PwSlNo=(EditText) getView().findViewById(R.id.edtPg2PwSlNo);
			edtPg2RegDate=(EditText) getView().findViewById(R.id.edtPg2RegDate);
			edtPg2MothrName=(EditText) getView().findViewById(R.id.edtPg2MothrName);
			edtPg2LMPdate=(EditText) getView().findViewById(R.id.edtPg2LMPdate);
			// With input type none and no focus, the keyboard never opens, so the text can only
			// come from the picker opened on click.
			edtPg2LMPdate.setInputType(InputType.TYPE_NULL);
			edtPg2LMPdate.setFocusable(false);
			edtPg2LMPdate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The LMP cannot be changed while the status copy is "CD" or "MP". Those same
					// two statuses let the page buttons open the delivery screen.
					if(!str_EC_STATUS.equalsIgnoreCase("CD") && !str_EC_STATUS.equalsIgnoreCase("MP"))
					{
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
			// Same read-only arrangement as the LMP field. The VDRL picker opens without a status
			// check, and checkDate later refuses a date before the LMP.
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
			edtPg2HIVtstDate.setInputType(InputType.TYPE_NULL);
			edtPg2HIVtstDate.setFocusable(false);
			edtPg2HIVtstDate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dpdHIVdatePickr.show();
				}
			});
			spnPg2TestHIVres=(Spinner) getView().findViewById(R.id.spnPg2TestHIVres);


			// Save starts only when automatic date and time is on. Otherwise checkAutoDateTime
			// shows its own dialog and this click does nothing more, so the user has to press Save
			// again after changing the setting.
			getView().findViewById(R.id.btnPg2SaveContinue).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (checkAutoDateTime()){
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setTitle("Confirmation");
						builder.setIcon(R.drawable.questions);
						builder.setMessage("Do you want to Upload?");

						//Review starts
						builder.setPositiveButton("Review", new DialogInterface.OnClickListener()
						{
							// Pressing Review just closes the dialog and leaves the form as it is
							// for further changes; nothing is uploaded.
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
							}
						});//review end

						//Upload Start
						builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Upload is wired to the negative button. The dialog closes first.
								// Then the weeks from the LMP now in the field to each known ANC
								// date are worked out before any check, so a changed LMP also
								// changes the week counts written after a successful upload.
								dialog.cancel();
								// ANC dates are kept in their stored form and pass through
								// Utility.getViewDate, so both sides parse with this dd-MM-yyyy
								// pattern. A parse failure is swallowed and leaves that week count
								// at its earlier value, which is 0 on a fresh fragment.
								SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
								// Weeks are worked out only for ANC dates that are not empty; a visit
								// not stored keeps its empty date.
								if(!strANCdate1.equalsIgnoreCase("")){
									try {
										System.out.println("lmp_dt = " + edtPg2LMPdate.getText().toString() + " , " + strANCdate1);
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

								// The LMP is compared in the stored form that Utility.getSavedDate
								// produces. If it is unchanged, Save goes straight to validation.
								// A changed LMP, or no stored LMP because no page-2 row was
								// loaded, goes through getMaxANCDate and getDeliveryData first,
								// and those can refuse the change when a delivery is on record.
								if(str_old_lmp_date != null && str_old_lmp_date.equalsIgnoreCase(Utility.getSavedDate(edtPg2LMPdate.getText().toString()))){
									validateDetails();
								}
								else{
									getMaxANCDate();
								}
							}
						});
						// The dialog offers only Review and Upload. Dismissing it any other way
						// uploads nothing.
						builder.show();
					}
				}
			});
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

    /**
     * Adds the show/hide rules for dependent sections and keeps each None box from being ticked
     * with the rest of its group. A spinner that holds entries runs its item-selected listener
     * once after layout for its first entry. So when the page opens, dependent rows are hidden and
     * cleared, and the selections made later by getPwPg2Data open them again.
     */
    private void addListenerPG2() {
        try {
            spnPg2TestVDRL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = parent.getItemAtPosition(position).toString();
                    if (item.equalsIgnoreCase("Done")) {
                        llPg2VDRLdtdt.setVisibility(View.VISIBLE);

                    } else {
                        llPg2VDRLdtdt.setVisibility(View.GONE);
                        edtPg2VDRLdtdt.setText("");
                        spnPg2VDRLreslt.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            spnPg2HIVtst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = parent.getItemAtPosition(position).toString();
                    if (item.equalsIgnoreCase("Done")) {
                        llPg2HIVtestDate.setVisibility(View.VISIBLE);
                    } else {
                        llPg2VDRLdtdt.setVisibility(View.GONE);
                        edtPg2HIVtstDate.setText("");
                        spnPg2TestHIVres.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Done shows the blood group row. Any other answer hides the row and moves the group
            // back to its first entry, so the upload then sends group code "0".
            spnPg2BloodGrpMthr.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = parent.getItemAtPosition(position).toString();
                    if (item.equalsIgnoreCase("Done")) {
                        llPg2BloodGrp.setVisibility(View.VISIBLE);
                    } else {
                        llPg2BloodGrp.setVisibility(View.GONE);
                        spnPg2BloodGrp.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Done shows the VDRL date row and the whole HIV section together. Any other choice
            // hides both, empties the VDRL date and puts the HIV test spinner back to its first
            // entry. When that changes the selection, the HIV listener below runs and clears the
            // HIV date and result as well.
            spnPg2TestVDRL.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = parent.getItemAtPosition(position).toString();
                    if (item.equalsIgnoreCase("Done")) {
                        llPg2VDRLdtdt.setVisibility(View.VISIBLE);
                        llTestHIV.setVisibility(View.VISIBLE);
                    } else {
                        llPg2VDRLdtdt.setVisibility(View.GONE);
                        llTestHIV.setVisibility(View.GONE);
                        edtPg2VDRLdtdt.setText("");
                        spnPg2HIVtst.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Done shows the HIV date and result rows. Any other choice hides them, empties the
            // date and resets the result to its first entry, so an upload then sends test code
            // "0".
            spnPg2HIVtst.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String item = parent.getItemAtPosition(position).toString();
                    if (item.equalsIgnoreCase("Done")) {
                        llPg2HIVtestDate.setVisibility(View.VISIBLE);
                        llTestHIVtestRes.setVisibility(View.VISIBLE);
                    } else {
                        llPg2HIVtestDate.setVisibility(View.GONE);
                        llTestHIVtestRes.setVisibility(View.GONE);
                        edtPg2HIVtstDate.setText("");
                        spnPg2TestHIVres.setSelection(0);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Ticking any of the nine numbered illness boxes unticks None. Unticking one leaves
            // None alone, so the group can end up with nothing ticked.
            chkPg2PastIllness1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness1.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllness2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness2.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllness3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness3.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllness4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness4.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllness5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness5.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllness6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness6.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllness7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness7.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllness8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness8.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            chkPg2PastIllness9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllness9.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                    }
                }
            });

            // Ticking None unticks every other illness box, then hides and empties the
            // other-illness text, so none of those values can be saved next to None. Unticking
            // None changes nothing else.
            chkPg2PastIllnessNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllnessNone.isChecked()) {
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
                        edtPg2PastIllnessOther.setVisibility(View.GONE);
                        edtPg2PastIllnessOther.setText("");
                    }
                }
            });

            // Ticking Other shows its text box and moves focus there. Unticking it hides the box
            // and empties it, so stale text is not kept.
            chkPg2PastIllnessOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2PastIllnessOther.isChecked()) {
                        chkPg2PastIllnessNone.setChecked(false);
                        edtPg2PastIllnessOther.setVisibility(View.VISIBLE);
                        edtPg2PastIllnessOther.requestFocus();
                    } else {
                        edtPg2PastIllnessOther.setVisibility(View.GONE);
                        edtPg2PastIllnessOther.setText("");
                    }
                }
            });

            // Follows the same rule as the illness group: each of the twelve numbered
            // last-pregnancy boxes unticks None when ticked.
            chkPg2LastPreg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg1.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg2.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg3.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg4.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg5.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg6.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });
            chkPg2LastPreg7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg7.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg8.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg9.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg10.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg11.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastPreg12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPreg12.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                    }
                }
            });

            // None in the last-pregnancy group clears all twelve numbered boxes, Other and its
            // text.
            chkPg2LastPregNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPregNone.isChecked()) {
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
                        edtPg2LastPregOther.setVisibility(View.GONE);
                        edtPg2LastPregOther.setText("");
                    }
                }
            });

            // Other in the last-pregnancy group behaves like Other for illness: a shown, focused
            // text box when ticked, and a hidden, emptied one when not.
            chkPg2LastPregOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastPregOther.isChecked()) {
                        chkPg2LastPregNone.setChecked(false);
                        edtPg2LastPregOther.setVisibility(View.VISIBLE);
                        edtPg2LastPregOther.requestFocus();
                    } else {
                        edtPg2LastPregOther.setVisibility(View.GONE);
                        edtPg2LastPregOther.setText("");
                    }
                }
            });

            // The last-but-one pregnancy group follows the same None and Other rules as the
            // last-pregnancy group, using its own boxes and text field.
            chkPg2LastLastPreg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg1.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg2.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg3.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });


            chkPg2LastLastPreg4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg4.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg5.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg6.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg7.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg8.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg9.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg9.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg10.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg10.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg11.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg11.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPreg12.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPreg12.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                    }
                }
            });

            chkPg2LastLastPregNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPregNone.isChecked()) {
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
                        edtPg2LastLastPregOther.setVisibility(View.GONE);
                        edtPg2LastLastPregOther.setText("");
                    }
                }
            });

            chkPg2LastLastPregOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (chkPg2LastLastPregOther.isChecked()) {
                        chkPg2LastLastPregNone.setChecked(false);
                        edtPg2LastLastPregOther.setVisibility(View.VISIBLE);
                        edtPg2LastLastPregOther.requestFocus();
                    } else {
                        edtPg2LastLastPregOther.setVisibility(View.GONE);
                        edtPg2LastLastPregOther.setText("");
                    }
                }
            });

            // Keeps the pregnancy-history sections in step with the total. Empty text hides and
            // clears both sections, including their outcome spinners. "1" shows only the
            // last-pregnancy section and clears the last-but-one section. Any other text shows
            // both, and that includes 0 and non-numbers, which getInt turns into 0. Example:
            // typing "1" and then "3" shows both sections with the last-but-one one blank. setText
            // from getPwPg2Data runs this watcher too.
            edtPg2TotPastPreg.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (edtPg2TotPastPreg.getText().toString().equalsIgnoreCase("")) {
                        llPg2LastPreg.setVisibility(View.GONE);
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
                        chkPg2LastPregNone.setChecked(false);
                        edtPg2LastPregOther.setText("");
                        spnPg2LastOutComPreg.setSelection(0);

                        llPg2LastLastPreg.setVisibility(View.GONE);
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
                        chkPg2LastLastPregNone.setChecked(false);
                        edtPg2LastLastPregOther.setText("");
                        spnPg2LastLastOutComPreg.setSelection(0);

                    } else if (getInt(edtPg2TotPastPreg) == 1) {
                        llPg2LastPreg.setVisibility(View.VISIBLE);
                        llPg2LastLastPreg.setVisibility(View.GONE);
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
                        chkPg2LastLastPregNone.setChecked(false);
                        edtPg2LastLastPregOther.setText("");
                        spnPg2LastLastOutComPreg.setSelection(0);

                    } else {

                        llPg2LastPreg.setVisibility(View.VISIBLE);
                        llPg2LastLastPreg.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());

        }



    }

    /**
     * str_resp_status is shared by the delivery-date request and the upload, and uploadDataWeb
     * resets it before parsing. strLstAnc holds the latest ANC date from getANCdatefromANC.
     * startTime holds the last name returned by getFileName, and dateImei the same name, which
     * getFileName also sets itself.
     */
    private String str_resp_status, strLstAnc, startTime, dateImei;
    /**
     * The record's latest page-1 registration date, set in getMaxPregRegDateFromPG1. It selects
     * the page-2 row in getPwPg2Data and is sent as pw_reg_dt_old.
     */
    private String strPwRegDt;

    /**
     * One progress dialog field shared by both network requests. Each request creates a new
     * dialog, and its callbacks dismiss whatever this field holds at that moment.
     */
    private ProgressDialog dialog;
    private HomeInterface inter;

    /**
     * Both flags are set in getMaxPregRegDateFromPG1 and stay false until it finishes. booANCcheck
     * lets the ANC page button open the ANC screen. booDelCheck lets a changed LMP pass
     * getDeliveryData when deliveries exist.
     */
    boolean booANCcheck, booDelCheck;

    /**
     * Previous and current delivery dates from the server, later parsed as dd-MM-yyyy. Any "N/A"
     * is replaced with an empty string, so empty means no date.
     */
    private String str_prev_dt, str_curr_dt;

    /**
     * Finds the latest ANC date for AppContext.MCT_ID in the background and keeps it in strLstAnc.
     * With no ANC rows the field keeps its earlier value, which is null on a new fragment.
     */
    private void getANCdatefromANC(){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {

                    List<PWANC> pwancList = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao()
                            .getAllAncDate1(AppContext.MCT_ID);
                    return pwancList;
                }

                @Override
                protected void onPostExecute(List<PWANC> pwancList1) {
                    super.onPostExecute(pwancList1);

                    System.out.println("getAllANCDate_size = " + pwancList1.size());

                    if ( pwancList1.size() != 0) {
                        String str = "";
                        for (int pw = 0; pw < pwancList1.size(); pw++) {
                            str += pwancList1.get(pw).getAnc_date() + ",";
                        }
                        // The dates are joined with commas for Utility.getMaxdate. With rows A and
                        // B the loop builds "A,B,", and this substring removes the last comma to
                        // leave "A,B".
                        String str1 = str.substring(0, str.length() - 1);
                        String maxDate = Utility.getMaxdate(str1);
                        System.out.println("max_anc_date = " + maxDate);
                        strLstAnc = maxDate;
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Keeps column 0 of the last row of mst_user_id in strUserId. Any failure, such as a missing
     * table, is silently ignored and leaves strUserId as it was, which is null on a new fragment.
     */
    private void getUserId() {
        try {
            UserDataHelper dbH = new UserDataHelper(getActivity());
            Cursor cur = dbH.getData("select * from mst_user_id");
            if (cur.getCount() > 0) {
                if (cur.moveToFirst()) {
                    do {
                        strUserId = cur.getString(0);
                    } while (cur.moveToNext());
                }
            }
            cur.close();
        } catch (Exception e) {
        }
    }

    /**
     * Reads the EC registration header rows for the record in the background and shows the woman's
     * name.
     */
    private void getMotherName(){

        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {

                    List<EcRegistration> ecRegistration = DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2Header(AppContext.MCT_ID);

                    return ecRegistration;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);

                    System.out.println("ecRegistration.size() = "+ecRegistration.size());
                    // With several rows the name from the last row stays in the field. With no
                    // rows the field is left unchanged.
                    if (ecRegistration.size() > 0) {
                        for (int i=0;i<ecRegistration.size(); i++)
                            edtPg2MothrName.setText(ecRegistration.get(i).getWoman_nm());
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Selects the stored village in spnPwTrcVl by name and then disables the spinner, so the
     * village can be seen but not edited. Utility.getSpnIndex searches the spinner's current
     * entries, so the outcome depends on getVlList having filled the spinner first; the two tasks
     * run independently.
     */
    private void getVillName(final String strVillCode){

        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villDetails = DataClient.getInstance(getContext()).getAppDatabase()

                            .villDetailsDao()
                            .getVillName(strVillCode);
                    return villDetails;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);

                    System.out.println("villDetails size() = " + villDetails.size());

                    // Every matching row selects and locks the spinner in turn. With no rows, the
                    // spinner stays enabled and keeps its selection.
                    for (int i = 0 ; i < villDetails.size(); i++){
                        System.out.println("VILL NAME = " + villDetails.get(i).getVill_name());
                        spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl, villDetails.get(i).getVill_name()));

                        spnPwTrcVl.setEnabled(false);
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Does the same as getVillName, but for the ASHA spinner that getAshaList fills.
     */
    private void getAshaName(final String strAshaCode){

        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetails = DataClient.getInstance(getContext()).getAppDatabase()

                            .ashaDetailsDao()
                            .getAshaName(strAshaCode);
                    return ashaDetails;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetails) {
                    super.onPostExecute(ashaDetails);

                    System.out.println("ashaDetails size() = " + ashaDetails.size());
                    for (int i = 0 ; i < ashaDetails.size(); i++){
                        System.out.println("ASHA NAME = " + ashaDetails.get(i).getAsha_name());

                        spnPwTrcAsha.setSelection(Utility.getSpnIndex(spnPwTrcAsha, ashaDetails.get(i).getAsha_name()));

                        spnPwTrcAsha.setEnabled(false);
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Asks the server for the previous and current delivery dates of this record. The reply is
     * needed to fill the page, because its dates feed getMaxPregRegDateFromPG1, which loads the
     * page-2 row. An error reply, an empty body or a network failure shows the no-connection
     * dialog, whose OK returns to the modules screen.
     */
    private void getLastTwoDeliveryDate() {


        // getFileName also sets fileId and dateImei as side effects. The same name is published in
        // AppContext.FILE_NAME.
        startTime = getFileName();

        AppContext.FILE_NAME = startTime;

        String dateImei = this.dateImei == null ? AppContext.FILE_NAME : this.dateImei;

        String strdate = dateImei.substring(0, dateImei.indexOf("_"));

        String strIMEI = dateImei.substring(dateImei.indexOf("_") + 1, dateImei.length());
        String strImeiNo = strIMEI.substring(0, strIMEI.indexOf("_"));

        String streendtime = strIMEI.substring(strIMEI.indexOf("_") + 1, strIMEI.length());
        streendtime = streendtime.substring(0, streendtime.length());

        try{

            // Only the record key is sent, in the form {"mct_id": ...}.
            JsonObject object = new JsonObject();
            object.addProperty("mct_id", AppContext.MCT_ID);

            System.out.println("getLastTwoDeliveryDate = "+object.toString());

            // The progress dialog ignores taps outside it but can still be cancelled with Back.
            // The request carries on either way.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            Call<ResponseBody> call1;
            // Posts the JSON text through callEcRegUpload to the endpoint named by
            // AppContext.USER_PW_DELIVERY_DATE_EDIT.
            call1 = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class)
                    .callEcRegUpload(AppContext.USER_PW_DELIVERY_DATE_EDIT, object.toString());

            System.out.println("USER_PW_DELIVERY_DATE_EDIT: https://health-portal.example/ebms/mobile/pw.deliverydateEdit");

            // Retrofit delivers these callbacks on the Android main thread, so they can touch
            // views and start AsyncTasks directly.
            call1.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {


                    // A response without a body is treated like a failure in the else branch
                    // below.
                    if ((response != null) && (response.body() != null)) {
                        try {

                            // The body can be read only once. status, prev_dt and curr_dt all have
                            // to be present, because getString throws for a missing key and the
                            // empty catch then skips the rest of this block.
                            JSONObject object1 = new JSONObject(response.body().string());

                            str_resp_status = object1.getString("status");
                            str_prev_dt = object1.getString("prev_dt");
                            str_curr_dt = object1.getString("curr_dt");

                            // A value of "N/A" becomes "", which getMaxPregRegDateFromPG1 reads as
                            // no date.
                            if (str_prev_dt.contains("N/A"))
                                str_prev_dt = str_prev_dt.replace("N/A","");

                            if (str_curr_dt.contains("N/A"))
                                str_curr_dt = str_curr_dt.replace("N/A","");

                            System.out.println("str_resp_status = "+str_prev_dt + " : " + str_curr_dt);

                            // Starts the local registration-date lookup while this callback is
                            // still deciding what to do with the dialog.
                            getMaxPregRegDateFromPG1(str_prev_dt, str_curr_dt);

                        }catch (Exception e){}

                        // an unreadable body leaves no status; treat it as an error
                        if (str_resp_status == null
                                || str_resp_status.equalsIgnoreCase("error")
                                || str_resp_status.equalsIgnoreCase("error_json")
                                || str_resp_status.equalsIgnoreCase("error_exception")){
                            // An error status cancels the call, closes the progress dialog and
                            // shows the no-connection layout. Its OK leaves for the modules
                            // screen.
                            call.cancel();
                            dialog.dismiss();

                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                            alertDialog.show();

                        }else if(str_resp_status.equalsIgnoreCase("done")){
                            call.cancel();
                            dialog.dismiss();

                        }
                    }else{
                        // A missing response or body gets the same dialog and exit as an error
                        // status.
                        call.cancel();
                        dialog.dismiss();

                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addModulesFrag(true);
                            }
                        });
                        alertDialog.show();
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {


                    // A failed request, for example with no network, gets the same dialog and
                    // exit.
                    call.cancel();
                    dialog.dismiss();

                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addModulesFrag(true);
                        }
                    });
                    alertDialog.show();
                }
            });


        }catch (Exception e){
            e.printStackTrace();
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Finds the record's latest page-1 registration date and loads the page-2 row for it. It then
     * sets the two navigation flags from the registration, ANC and delivery dates. All of this
     * shares one try block, so the first failure, such as a date that does not parse, silently
     * leaves the remaining flags at their earlier values.
     */
    private void getMaxPregRegDateFromPG1(final String str_prev_dt, final String str_curr_dt){

        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

                @Override
                protected List<PWPG1> doInBackground(Void... voids) {
                    List<PWPG1> pwpg1 = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG1Dao()
                            .findByName(AppContext.MCT_ID);
                    return pwpg1;
                }

                @Override
                protected void onPostExecute(List<PWPG1> pwpg1s) {
                    super.onPostExecute(pwpg1s);

                    System.out.println("pWPG1 size() = " + pwpg1s.size());
                    String str = "";

                    // With no page-1 rows nothing below runs. No page-2 row is loaded, and both
                    // flags keep their earlier values, which are false on a new fragment.
                    if (pwpg1s.size() > 0){

                        try {
                            for (int pw = 0; pw < pwpg1s.size(); pw++) {
                                str += pwpg1s.get(pw).getPreg_reg_date() + ",";
                                System.out.println("PwRegDt = " + str);
                            }

                            // Removes the comma left after the last joined registration date
                            // before Utility.getMaxdate picks the latest one.
                            String str1 = str.substring(0, str.length() - 1);
                            String pwPregRegDate = Utility.getMaxdate(str1);
                            strPwRegDt = pwPregRegDate;
                            System.out.println("strPwRegDt = "+strPwRegDt);
                            // getPwPg2Data reads strPwRegDt inside its background task, so the
                            // field is set before this call. An empty result loads no page-2 row
                            // and leaves the form blank.
                            if (!strPwRegDt.equalsIgnoreCase(""))
                                getPwPg2Data();

                            // The registration date is parsed directly with this dd-MM-yyyy
                            // pattern. The ANC date goes through Utility.getViewDate first, the
                            // same conversion used for stored dates elsewhere on this page.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date regDt = null, ancDt = null, prevDt = null, currDt = null;
                            System.out.println("strPwRegDt = "+strPwRegDt);
                            if (!strPwRegDt.equalsIgnoreCase("")) {
                                regDt = sdf.parse(strPwRegDt);
                                System.out.println("regDt = " + regDt);
                            }
                            System.out.println("strLstAnc = "+strLstAnc);
                            // An empty strLstAnc leaves ancDt null, and that null is what
                            // Utility.getDateExistBetween receives.
                            if (!strLstAnc.equalsIgnoreCase("")) {
                                ancDt = sdf.parse(Utility.getViewDate(strLstAnc));
                                System.out.println("ancDt = " + ancDt);
                            }

                            System.out.println("str_prev_dt = "+str_prev_dt);
                            if (!str_prev_dt.equalsIgnoreCase("")) {
                                prevDt = sdf.parse(str_prev_dt);
                                System.out.println("prev_dt = " + prevDt);
                            }

                            // With no current delivery date, booDelCheck is not touched and keeps
                            // its previous value.
                            if (!str_curr_dt.equalsIgnoreCase("")) {
                                currDt = sdf.parse(str_curr_dt);

                                System.out.println("curr_dt = " + currDt + " , " + regDt.compareTo(currDt));

                                // booDelCheck becomes true only when the registration date is
                                // strictly earlier than the current delivery date, which is the
                                // case where Date.compareTo returns -1. The same day or a later
                                // one gives false.
                                if (regDt.compareTo(currDt) == -1) {

                                    booDelCheck = true;

                                } else {
                                    booDelCheck = false;
                                }
                            }

                            // With no previous delivery, the ANC screen is allowed. Otherwise the
                            // latest ANC date has to fall between the previous and current
                            // delivery dates, as judged by Utility.getDateExistBetween.
                            if (str_prev_dt.equalsIgnoreCase("")) {
                                booANCcheck = true;
                            } else {
                                booANCcheck = Utility.getDateExistBetween(prevDt, currDt, ancDt);
                            }

                            System.out.println("getDelivryPntChecking_else =  , "+ booANCcheck);
                        }catch (Exception e){}
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Opened in onViewCreated and used on the main thread for the facility, district, block and
     * place lookups.
     */
    private LocalDataManager dataManager;
    /**
     * str_old_edd_date keeps the stored EDD so that eddDateUpdateInDelivery can find the delivery
     * rows to rewrite. str_faci_place_code is set by the place list's listener.
     * str_faci_place_code_disply keeps the stored place code.
     */
    private String str_old_edd_date, str_faci_place_code, str_faci_place_code_disply;

    /**
     * Loads the page-2 row for AppContext.MCT_ID and strPwRegDt and copies it into the form.
     * Stored values are mostly shown read-only, while empty parts of the pregnancy history stay
     * editable. Further background tasks started from here fetch the village and ASHA names and
     * the four ANC visit dates.
     */
    private void getPwPg2Data() {
        try {
            System.out.println("getPwPg2Data....." + strPwRegDt);

            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {
                @Override
                protected List<PWPG2> doInBackground(Void... voids) {

                    List<PWPG2> pWPG2List = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .getPg2Data_edit(AppContext.MCT_ID, strPwRegDt);
                    return pWPG2List;
                }

                @Override
                protected void onPostExecute(List<PWPG2> pWPG2List) {
                    super.onPostExecute(pWPG2List);
                    System.out.println("pg2 size() = " + pWPG2List.size());
                    // With no row, the form keeps what setup put there: the key from AppContext
                    // and every spinner at its first entry.
                    if (pWPG2List.size() > 0) {

                        // With several rows, each one is applied in turn, so the last row's values
                        // are the ones left on screen.
                        for (int i = 0; i < pWPG2List.size(); i++) {
                            System.out.println("pg2 VILL = " + pWPG2List.get(i).getVill_code() + " , " + pWPG2List.get(i).getAsha_id() +
                                    " , " + pWPG2List.get(i).getLmp_date()
                            );

                            // These name lookups select and lock the village and ASHA spinners
                            // when they finish, independently of the rest of this loop.
                            getVillName(pWPG2List.get(i).getVill_code());
                            getAshaName(pWPG2List.get(i).getAsha_id());
                            edtPg2MsId.setText(pWPG2List.get(i).getMct_id());
                            edtPg2PwSlNo.setText(Utility.checkEdtData(pWPG2List.get(i).getSl_no_rch_reg()));
                            System.out.println("getPreg_reg_date = " + pWPG2List.get(i).getPreg_reg_date());
                            System.out.println("POS = " + String.valueOf(pWPG2List.get(i).getPreg_reg_date().indexOf(45)));
                            // a '-' at index 4 means the stored date is year-first and needs converting for display
                            if (String.valueOf(pWPG2List.get(i).getPreg_reg_date().indexOf(45)).equalsIgnoreCase("4")) {
                                edtPg2RegDate.setText(Utility
                                        .getViewDate(pWPG2List.get(i).getPreg_reg_date()));
                            }
                            else {
                                edtPg2RegDate.setText(pWPG2List.get(i).getPreg_reg_date());
                            }

                            System.out.println("getLmp_date = " + pWPG2List.get(i).getLmp_date());
                            edtPg2LMPdate.setText(Utility
                                    .getViewDate(pWPG2List.get(i).getLmp_date()));
                            // The stored LMP is kept unconverted. Save compares the edited date
                            // against it in stored form, and lmpDateUpdateInANC uses it to find
                            // the ANC rows to rewrite.
                            str_old_lmp_date = pWPG2List.get(i).getLmp_date();

                            // Each visit number starts its own lookup keyed by the stored LMP. The
                            // lookups fill strANCdate1 to strANCdate4 when they finish, and a
                            // visit still empty at Upload gets no week count.
                            getANCData("1",str_old_lmp_date);
                            getANCData("2",str_old_lmp_date);
                            getANCData("3",str_old_lmp_date);
                            getANCData("4",str_old_lmp_date);

                            // A stored "N/A" financial year goes through Utility.checkEdtData
                            // before display. Any other value is shown as stored.
                            if (pWPG2List.get(i).getFin_year().equalsIgnoreCase("N/A")) {
                                edtPg2FinYear.setText(Utility.checkEdtData(pWPG2List.get(i).getFin_year()));
                            } else {
                                edtPg2FinYear.setText(pWPG2List.get(i).getFin_year());
                            }

                            edtPg2EDDdate.setText(Utility
                                    .getViewDate(pWPG2List.get(i).getEdd_date()));
                            str_old_edd_date = pWPG2List.get(i).getEdd_date();

                            String strPwRegDate = edtPg2RegDate.getText().toString();
                            String strLMPdate = edtPg2LMPdate.getText().toString();
                            // The within-12-weeks answer is recomputed from the dates on screen
                            // rather than read from the row. Up to 84 days gives "Yes", so 84
                            // shows Yes and 85 shows No. If either date fails to parse, days_edit
                            // stays 0 and the answer is "Yes".
                            Integer days_edit = 0;
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            try {
                                days_edit = Utility.getDaysBetween(sdf.parse(strPwRegDate), sdf.parse(strLMPdate));
                                System.out.println("days_edit = " + days_edit);
                            } catch (Exception e) {
                                System.out.println("here " + e.getLocalizedMessage());
                            }
                            if (days_edit <= 84) {
                                edtPg2RegdWithin12Wk.setText("Yes");
                            } else {
                                edtPg2RegdWithin12Wk.setText("No");
                            }

                           // Blood group test code "1" shows Done and "2" shows Not Done. "0" or
                           // "N/A" leave the spinner untouched. The group itself is shown only
                           // when its code is not "0" or "N/A", using the same 1 to 8 table that
                           // uploadDataWeb turns back into codes.
                           if (!(pWPG2List.get(i).getBlood_grp().equalsIgnoreCase("0") || pWPG2List.get(i).getBlood_grp().equalsIgnoreCase("N/A"))) {
                                String strBloodGroup = "";
                                if (pWPG2List.get(i).getBlood_grp().equalsIgnoreCase("1")) {
                                    strBloodGroup = "Done";
                                } else if (pWPG2List.get(i).getBlood_grp().equalsIgnoreCase("2")) {
                                    strBloodGroup = "Not Done";
                                } else {
                                    strBloodGroup = "Select";
                                }

                                // A changed selection also runs the listener from addListenerPG2
                                // after layout, which shows or hides the group row to match the
                                // loaded answer.
                                spnPg2BloodGrpMthr.setSelection(Utility.getSpnIndex(spnPg2BloodGrpMthr, strBloodGroup));
                                System.out.println("getBlood_grp_method = " + pWPG2List.get(i).getBlood_grp_mthr());

                                if (!(pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("0")) && !pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("N/A")) {
                                    llPg2BloodGrp.setVisibility(View.VISIBLE);

                                    String strBloodGroup1 = "";
                                    if (pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("1")) {
                                        strBloodGroup1 = "A+ve";
                                    } else if (pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("2")) {
                                        strBloodGroup1 = "B+ve";
                                    } else if (pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("3")) {
                                        strBloodGroup1 = "AB+ve";
                                    } else if (pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("4")) {
                                        strBloodGroup1 = "O+ve";
                                    } else if (pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("5")) {
                                        strBloodGroup1 = "A-ve";
                                    } else if (pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("6")) {
                                        strBloodGroup1 = "B-ve";
                                    } else if (pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("7")) {
                                        strBloodGroup1 = "AB-ve";
                                    } else if (pWPG2List.get(i).getBlood_grp_mthr().equalsIgnoreCase("8")) {
                                        strBloodGroup1 = "O-ve";
                                    } else {
                                        strBloodGroup1 = "Select";
                                    }

                                    spnPg2BloodGrp.setSelection(Utility.getSpnIndex(spnPg2BloodGrp, strBloodGroup1));
                                }else {
                                    llPg2BloodGrp.setVisibility(View.GONE);
                                }
                            }

                            // Stored illness codes tick their boxes. The whole illness group is
                            // then disabled whatever was stored, even when nothing was, so past
                            // illness can be seen here but not changed.
                            String strPastill = pWPG2List.get(i).getPast_ill();
                            System.out.println("strPastill = " + strPastill);
                            if (!(strPastill.equalsIgnoreCase("") || strPastill.equalsIgnoreCase("N/A"))) {
                                displayPastIllness(strPastill);
                                if (chkPg2PastIllnessOther.isChecked()) {
                                    edtPg2PastIllnessOther.setVisibility(View.VISIBLE);
                                    edtPg2PastIllnessOther.setText(pWPG2List.get(i).getOther_ill());
                                } else {
                                    edtPg2PastIllnessOther.setVisibility(View.GONE);
                                    edtPg2PastIllnessOther.setText("");
                                }
                            }
                            chkPg2PastIllness1.setEnabled(false);
                            chkPg2PastIllness2.setEnabled(false);
                            chkPg2PastIllness3.setEnabled(false);
                            chkPg2PastIllness4.setEnabled(false);
                            chkPg2PastIllness5.setEnabled(false);
                            chkPg2PastIllness6.setEnabled(false);
                            chkPg2PastIllness7.setEnabled(false);
                            chkPg2PastIllness8.setEnabled(false);
                            chkPg2PastIllness9.setEnabled(false);
                            chkPg2PastIllnessOther.setEnabled(false);
                            chkPg2PastIllnessNone.setEnabled(false);
                            edtPg2PastIllnessOther.setEnabled(false);


                            System.out.println("total preg = " + pWPG2List.get(i).getTot_no_preg().toString());
                            // This setText runs the TextWatcher from addListenerPG2, which shows
                            // the sections and clears their boxes. The stored boxes are ticked
                            // only after this setText, so moving the display calls before it would
                            // lose them.
                            if (!Utility.checkEdtData(pWPG2List.get(i).getTot_no_preg()).equalsIgnoreCase("")) {
                                edtPg2TotPastPreg.setText(Utility.checkEdtData(pWPG2List.get(i).getTot_no_preg()));
                            }
                            // The total is locked once loaded. The sections shown below follow the
                            // stored value.
                            edtPg2TotPastPreg.setEnabled(false);

                            System.out.println("TOTpreg = " + Utility.checkEdtData(pWPG2List.get(i).getTot_no_preg()));
                            // With a total of "1", only the last-pregnancy section is used. The
                            // stored codes are ticked, the whole group is locked, and a stored
                            // list containing "Z" shows the other-text field with its stored text.
                            if (Utility.checkEdtData(pWPG2List.get(i).getTot_no_preg()).equalsIgnoreCase("1")) {
                                System.out.println("iffffff");
                                llPg2LastPreg.setVisibility(View.VISIBLE);

                                String strLastPreg = pWPG2List.get(i).getLst_preg();
                                System.out.println("strLastPreg = " + strLastPreg);
                                if (!strLastPreg.equalsIgnoreCase("")) {
                                    displayLastPreg(strLastPreg);
                                }
                                chkPg2LastPreg1.setEnabled(false);
                                chkPg2LastPreg2.setEnabled(false);
                                chkPg2LastPreg3.setEnabled(false);
                                chkPg2LastPreg4.setEnabled(false);
                                chkPg2LastPreg5.setEnabled(false);
                                chkPg2LastPreg6.setEnabled(false);
                                chkPg2LastPreg7.setEnabled(false);
                                chkPg2LastPreg8.setEnabled(false);
                                chkPg2LastPreg9.setEnabled(false);
                                chkPg2LastPreg10.setEnabled(false);
                                chkPg2LastPreg11.setEnabled(false);
                                chkPg2LastPreg12.setEnabled(false);
                                chkPg2LastPregOther.setEnabled(false);
                                chkPg2LastPregNone.setEnabled(false);
                                edtPg2LastPregOther.setEnabled(false);
                                if (strLastPreg.contains("Z")) {
                                    edtPg2LastPregOther.setVisibility(View.VISIBLE);
                                    edtPg2LastPregOther.setText(Utility.checkEdtData(pWPG2List.get(i).getLst_preg_oth()));
                                }

                                // Outcome codes "1", "2" and "3" map to Live Birth, Still Birth
                                // and Abortion. Any other code stays "Select", which leaves the
                                // spinner as it is and still enabled.
                                String strLastOutComPreg = "";
                                if (pWPG2List.get(i).getLst_preg_outcome().equalsIgnoreCase("1")) {
                                    strLastOutComPreg = "Live Birth";
                                } else if (pWPG2List.get(i).getLst_preg_outcome().equalsIgnoreCase("2")) {
                                    strLastOutComPreg = "Still Birth";
                                } else if (pWPG2List.get(i).getLst_preg_outcome().equalsIgnoreCase("3")) {
                                    strLastOutComPreg = "Abortion";
                                } else {
                                    strLastOutComPreg = "Select";
                                }

                                if (!strLastOutComPreg.equalsIgnoreCase("") && !strLastOutComPreg.equalsIgnoreCase("Select")) {
                                    spnPg2LastOutComPreg.setSelection(Utility.getSpnIndex(spnPg2LastOutComPreg, strLastOutComPreg));
                                    spnPg2LastOutComPreg.setEnabled(false);
                                }
                            } else {
                                System.out.println("elseeeeee");
                                llPg2LastPreg.setVisibility(View.GONE);
                            }

                            // A total other than empty or "1" shows both history sections. In each
                            // section an empty stored list leaves the boxes editable, while a
                            // stored list is ticked and locked. An outcome with a known code is
                            // selected and locked; otherwise its spinner stays editable.
                            if (!Utility.checkEdtData(pWPG2List.get(i).getTot_no_preg()).equalsIgnoreCase("")) {
                                if (!Utility.checkEdtData(pWPG2List.get(i).getTot_no_preg()).equalsIgnoreCase("1")) {
                                    llPg2LastPreg.setVisibility(View.VISIBLE);

                                    String strLastPreg = pWPG2List.get(i).getLst_preg();

                                    if (strLastPreg.equalsIgnoreCase("")) {
                                        chkPg2LastPreg1.setEnabled(true);
                                        chkPg2LastPreg2.setEnabled(true);
                                        chkPg2LastPreg3.setEnabled(true);
                                        chkPg2LastPreg4.setEnabled(true);
                                        chkPg2LastPreg5.setEnabled(true);
                                        chkPg2LastPreg6.setEnabled(true);
                                        chkPg2LastPreg7.setEnabled(true);
                                        chkPg2LastPreg8.setEnabled(true);
                                        chkPg2LastPreg9.setEnabled(true);
                                        chkPg2LastPreg10.setEnabled(true);
                                        chkPg2LastPreg11.setEnabled(true);
                                        chkPg2LastPreg12.setEnabled(true);
                                        chkPg2LastPregOther.setEnabled(true);
                                        chkPg2LastPregNone.setEnabled(true);
                                        edtPg2LastPregOther.setEnabled(true);
                                    } else {
                                        displayLastPreg(strLastPreg);
                                        chkPg2LastPreg1.setEnabled(false);
                                        chkPg2LastPreg2.setEnabled(false);
                                        chkPg2LastPreg3.setEnabled(false);
                                        chkPg2LastPreg4.setEnabled(false);
                                        chkPg2LastPreg5.setEnabled(false);
                                        chkPg2LastPreg6.setEnabled(false);
                                        chkPg2LastPreg7.setEnabled(false);
                                        chkPg2LastPreg8.setEnabled(false);
                                        chkPg2LastPreg9.setEnabled(false);
                                        chkPg2LastPreg10.setEnabled(false);
                                        chkPg2LastPreg11.setEnabled(false);
                                        chkPg2LastPreg12.setEnabled(false);
                                        chkPg2LastPregOther.setEnabled(false);
                                        chkPg2LastPregNone.setEnabled(false);
                                        edtPg2LastPregOther.setEnabled(false);
                                    }

                                    if (strLastPreg.contains("Z")) {
                                        edtPg2LastPregOther.setVisibility(View.VISIBLE);
                                        edtPg2LastPregOther.setText(Utility.checkEdtData(pWPG2List.get(i).getLst_preg_oth()));
                                    }

                                    String strLastOutComPreg = "";
                                    if (pWPG2List.get(i).getLst_preg_outcome().equalsIgnoreCase("1")) {
                                        strLastOutComPreg = "Live Birth";
                                    } else if (pWPG2List.get(i).getLst_preg_outcome().equalsIgnoreCase("2")) {
                                        strLastOutComPreg = "Still Birth";
                                    } else if (pWPG2List.get(i).getLst_preg_outcome().equalsIgnoreCase("3")) {
                                        strLastOutComPreg = "Abortion";
                                    } else {
                                        strLastOutComPreg = "Select";
                                    }

                                    if (!(strLastOutComPreg.equalsIgnoreCase("") || strLastOutComPreg.equalsIgnoreCase("Select"))) {
                                        spnPg2LastOutComPreg.setSelection(Utility.getSpnIndex(spnPg2LastOutComPreg, strLastOutComPreg));
                                        spnPg2LastOutComPreg.setEnabled(false);
                                    } else {
                                        spnPg2LastOutComPreg.setEnabled(true);
                                    }

                                    // The last-but-one group uses the same rule: a stored list is
                                    // ticked and locked, an empty one stays editable, and "Z"
                                    // shows the other text.
                                    String strLastLastPreg = pWPG2List.get(i).getLst_lst_preg();
                                    if (strLastLastPreg.equalsIgnoreCase("")) {
                                        chkPg2LastLastPreg1.setEnabled(true);
                                        chkPg2LastLastPreg2.setEnabled(true);
                                        chkPg2LastLastPreg3.setEnabled(true);
                                        chkPg2LastLastPreg4.setEnabled(true);
                                        chkPg2LastLastPreg5.setEnabled(true);
                                        chkPg2LastLastPreg6.setEnabled(true);
                                        chkPg2LastLastPreg7.setEnabled(true);
                                        chkPg2LastLastPreg8.setEnabled(true);
                                        chkPg2LastLastPreg9.setEnabled(true);
                                        chkPg2LastLastPreg10.setEnabled(true);
                                        chkPg2LastLastPreg11.setEnabled(true);
                                        chkPg2LastLastPreg12.setEnabled(true);
                                        chkPg2LastLastPregOther.setEnabled(true);
                                        chkPg2LastLastPregNone.setEnabled(true);
                                        edtPg2LastLastPregOther.setEnabled(true);
                                    } else {
                                        displayLastLastPreg(strLastLastPreg);
                                        chkPg2LastLastPreg1.setEnabled(false);
                                        chkPg2LastLastPreg2.setEnabled(false);
                                        chkPg2LastLastPreg3.setEnabled(false);
                                        chkPg2LastLastPreg4.setEnabled(false);
                                        chkPg2LastLastPreg5.setEnabled(false);
                                        chkPg2LastLastPreg6.setEnabled(false);
                                        chkPg2LastLastPreg7.setEnabled(false);
                                        chkPg2LastLastPreg8.setEnabled(false);
                                        chkPg2LastLastPreg9.setEnabled(false);
                                        chkPg2LastLastPreg10.setEnabled(false);
                                        chkPg2LastLastPreg11.setEnabled(false);
                                        chkPg2LastLastPreg12.setEnabled(false);
                                        chkPg2LastLastPregOther.setEnabled(false);
                                        chkPg2LastLastPregNone.setEnabled(false);
                                        edtPg2LastLastPregOther.setEnabled(false);
                                    }
                                    if (strLastLastPreg.contains("Z")) {
                                        edtPg2LastLastPregOther.setVisibility(View.VISIBLE);
                                        edtPg2LastLastPregOther.setText(pWPG2List.get(i).getLst_to_lst_preg_oth());
                                    }

                                    String strLastLastOutComPreg = "";
                                    if (pWPG2List.get(i).getLst_lst_preg_outcome().equalsIgnoreCase("1")) {
                                        strLastLastOutComPreg = "Live Birth";
                                    } else if (pWPG2List.get(i).getLst_lst_preg_outcome().equalsIgnoreCase("2")) {
                                        strLastLastOutComPreg = "Still Birth";
                                    } else if (pWPG2List.get(i).getLst_lst_preg_outcome().equalsIgnoreCase("3")) {
                                        strLastLastOutComPreg = "Abortion";
                                    } else {
                                        strLastLastOutComPreg = "Select";
                                    }
                                    System.out.println("lst_to_lst_preg_outcm = " + strLastLastOutComPreg);
                                    if (!(strLastLastOutComPreg.equalsIgnoreCase("") || strLastLastOutComPreg.equalsIgnoreCase("Select"))) {
                                        spnPg2LastLastOutComPreg.setSelection(Utility.getSpnIndex(spnPg2LastLastOutComPreg, strLastLastOutComPreg));
                                        spnPg2LastLastOutComPreg.setEnabled(false);
                                    }else {
                                        spnPg2LastLastOutComPreg.setEnabled(true);
                                    }
                                }
                            }

                            System.out.println("faci delv = " +pWPG2List.get(i).getExp_faci_delv() + " , "  + pWPG2List.get(i).getPlace_name());
                            // A stored facility code other than "0", "Select" or "N/A" is turned
                            // into its name by dataManager.selectPlaceDelvryName and selected. The
                            // spinner is disabled in every case, so the facility type cannot be
                            // changed here. A changed selection also runs the listener from
                            // addDataToFaciTypeSpn, which sets up the place rows and district list
                            // for that type.
                            if (!(pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("0")) &&
                                    !pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("Select")
                                    && !pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("N/A")) {
                                spnExpDelvFacility.setSelection(Utility.getSpnIndex(spnExpDelvFacility,
                                        dataManager.selectPlaceDelvryName("PW2", pWPG2List.get(i).getExp_faci_delv())));
                            }
                            spnExpDelvFacility.setEnabled(false);

                            // Codes 19, 21, 22, 27 and "Select" hide the district, block and list
                            // rows. They show the stored place as read-only free text.
                            if (pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("19") || pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("21") ||
                                    pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("22") || pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("27") ||
                                    pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("Select")) {
                                llPg2Dist.setVisibility(View.GONE);
                                llPg2Block.setVisibility(View.GONE);
                                llPg2PlaceNm.setVisibility(View.GONE);
                                llPg2PlaceNmOth.setVisibility(View.VISIBLE);
                                edtPg2PlaceNm.setText(pWPG2List.get(i).getPlace_name());
                                edtPg2PlaceNm.setEnabled(false);
                                llPg2PlaceNmDisply.setVisibility(View.GONE);
                                edtPg2PlaceNmDisply.setEnabled(true);
                                edtPg2PlaceNmDisply.setText("");
                            } else if (pWPG2List.get(i).getExp_faci_delv().equalsIgnoreCase("3")) {

                                // For code 3, dataManager.selectPlaceNamePG2 turns the stored
                                // place code into a name, which is shown read-only in the
                                // free-text field.
                                edtPg2PlaceNm.setText(dataManager.selectPlaceNamePG2(pWPG2List.get(i).getPlace_name(), pWPG2List.get(i).getExp_faci_delv()));
                                edtPg2PlaceNm.setEnabled(false);
                                llPg2PlaceNmDisply.setVisibility(View.GONE);
                            } else {
                                // Other codes show the district, block and place rows plus a
                                // read-only display of the stored place's name. When a place is
                                // stored, the district and place lists are disabled and the label
                                // is greyed; otherwise the place list stays open for a choice.
                                llPg2Dist.setVisibility(View.VISIBLE);
                                llPg2Block.setVisibility(View.VISIBLE);
                                llPg2PlaceNm.setVisibility(View.VISIBLE);
                                llPg2PlaceNmDisply.setVisibility(View.VISIBLE);
                                llPg2PlaceNmOth.setVisibility(View.GONE);
                                edtPg2PlaceNm.setText("");
                                edtPg2PlaceNm.setEnabled(true);

                                if (!(pWPG2List.get(i).getPlace_name().equalsIgnoreCase(""))
                                        && !pWPG2List.get(i).getPlace_name().equalsIgnoreCase("Select")) {
                                    spnPg2Dist.setEnabled(false);
                                    spnPg2PlaceNm.setEnabled(false);
                                    txtPg2PlaceNm.setTextColor(Color.rgb(212, 212, 206));
                                } else {
                                    spnPg2PlaceNm.setEnabled(true);
                                    txtPg2PlaceNm.setTextColor(Color.BLACK);
                                }
                                System.out.println("place code = " + pWPG2List.get(i).getPlace_name() + " , " + str_faci_place_code);
                                str_faci_place_code_disply = pWPG2List.get(i).getPlace_name();
                                System.out.println("place name = " +   dataManager.selectPlaceNamePG2(pWPG2List.get(i).getPlace_name(), pWPG2List.get(i).getExp_faci_delv()) );
                                edtPg2PlaceNmDisply.setText( dataManager.selectPlaceNamePG2(pWPG2List.get(i).getPlace_name(), pWPG2List.get(i).getExp_faci_delv()) );
                                edtPg2PlaceNmDisply.setEnabled(false);
                            }


                            // VDRL code "1" shows Done and any other code shows Not Done, and the
                            // test spinner is locked either way. For Done the date and result are
                            // shown read-only: "P" is shown as Reactive and "N" as Non-Reactive.
                            String strTestVdrl = pWPG2List.get(i).getVdrl_rpr_test().equalsIgnoreCase("1") ? "Done" : "Not Done";
                            spnPg2TestVDRL.setSelection(Utility.getSpnIndex(spnPg2TestVDRL, strTestVdrl));
                            spnPg2TestVDRL.setEnabled(false);

                            if (pWPG2List.get(i).getVdrl_rpr_test().equalsIgnoreCase("1")) {
                                llPg2VDRLdtdt.setVisibility(View.VISIBLE);
                                llTestHIV.setVisibility(View.VISIBLE);

                                edtPg2VDRLdtdt.setText(Utility.getViewDate(pWPG2List.get(i).getVdrl_rpr_test_dt()));
                                edtPg2VDRLdtdt.setEnabled(false);

                                String strVrdlResult = "";
                                if (pWPG2List.get(i).getVdrl_rpr_test_res().equalsIgnoreCase("P")) {
                                    strVrdlResult = "Reactive";
                                } else if (pWPG2List.get(i).getVdrl_rpr_test_res().equalsIgnoreCase("N")) {
                                    strVrdlResult = "Non-Reactive";
                                } else {
                                    strVrdlResult = "Select";
                                }

                                spnPg2VDRLreslt.setSelection(Utility.getSpnIndex(spnPg2VDRLreslt, strVrdlResult));
                                spnPg2VDRLreslt.setEnabled(false);
                            }

                            // Only a Done HIV test is selected here, and the HIV spinner is not
                            // locked.
                            String strHivTest = pWPG2List.get(i).getHiv_scrn_test().equalsIgnoreCase("1") ? "Done" : "Not Done";
                            if (strHivTest.equalsIgnoreCase("Done")){
                                spnPg2HIVtst.setSelection(Utility.getSpnIndex(spnPg2HIVtst, strHivTest));
                            }

                            if (pWPG2List.get(i).getHiv_scrn_test().equalsIgnoreCase("1")) {
                                llPg2HIVtestDate.setVisibility(View.VISIBLE);
                                llTestHIVtestRes.setVisibility(View.VISIBLE);

                                // For code "1", the date is filled only when one is stored. Result
                                // code "R" or "N" selects its label, and any other result code
                                // leaves the result spinner as it is.
                                if (!pWPG2List.get(i).getHiv_scrn_test_dt().equalsIgnoreCase(""))
                                {
                                    edtPg2HIVtstDate.setText(Utility.getViewDate(pWPG2List.get(i).getHiv_scrn_test_dt()));

                                }

                                String strHivTestResult = "";
                                if (pWPG2List.get(i).getHiv_scrn_test_res().equalsIgnoreCase("R")) {
                                    strHivTestResult = "Reffer to ICTC";
                                } else if (pWPG2List.get(i).getHiv_scrn_test_res().equalsIgnoreCase("N")) {
                                    strHivTestResult = "Non-Reactive";
                                } else {
                                    strHivTestResult = "Select";
                                }
                                if (!strHivTestResult.equalsIgnoreCase("Select")){
                                    spnPg2TestHIVres.setSelection(Utility.getSpnIndex(spnPg2TestHIVres, strHivTestResult));

                                }
                            }
                        }
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Looks up ANC rows for one visit number and the given LMP, passing "savecon" as the fourth
     * query argument, and keeps the last row's date in the matching strANCdateN field. Visit
     * numbers outside 1 to 4 are looked up but stored nowhere. With no rows, the field keeps its
     * value.
     */
    private void getANCData(final String str_vis_no, String str_LMP) {

        try {

            System.out.println("getANCData1 = " + str_LMP);

            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {

                    List<PWANC> pwanc = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao().getANCdate(AppContext.MCT_ID, str_vis_no, str_LMP, "savecon");

                    return pwanc;
                }

                @Override
                protected void onPostExecute(List<PWANC> pwanc) {
                    super.onPostExecute(pwanc);

                    System.out.println("getAllANCData size() = " + pwanc.size());

                    if (pwanc.size() > 0) {

                        for (int i = 0; i < pwanc.size(); i++) {

                            System.out.println("anc_date = " + str_vis_no + " , " + pwanc.get(i).getAnc_date());

                            if (str_vis_no.equalsIgnoreCase("1")) {

                                strANCdate1 = pwanc.get(i).getAnc_date();

                            } else if (str_vis_no.equalsIgnoreCase("2")) {

                                strANCdate2 = pwanc.get(i).getAnc_date();

                            } else if (str_vis_no.equalsIgnoreCase("3")) {

                                strANCdate3 = pwanc.get(i).getAnc_date();

                            } else if (str_vis_no.equalsIgnoreCase("4")) {

                                strANCdate4 = pwanc.get(i).getAnc_date();
                            }
                        }
                    }
                }
            }

            GetTasks g = new GetTasks();
            g.execute();

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Ticks each illness box whose tag equals one of the comma-separated tokens, ignoring case.
     * Example: "a,C" ticks the boxes tagged A and c. Tokens keep any spaces, so " a" matches no
     * tag. Boxes are only ever ticked here, never cleared.
     */
    private void displayPastIllness(String strData) {

        try {

                System.out.println("strData ==> " + strData);

                String[] arr = strData.split(",");

                for(int i=0; i<arr.length; i++) {

                    if(chkPg2PastIllness1.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness1.setChecked(true);
                    }
                    if(chkPg2PastIllness2.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness2.setChecked(true);
                    }
                    if(chkPg2PastIllness3.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness3.setChecked(true);
                    }
                    if(chkPg2PastIllness4.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness4.setChecked(true);
                    }
                    if(chkPg2PastIllness5.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness5.setChecked(true);
                    }
                    if(chkPg2PastIllness6.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness6.setChecked(true);
                    }

                    if(chkPg2PastIllness7.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness7.setChecked(true);
                    }

                    if(chkPg2PastIllness8.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness8.setChecked(true);
                    }

                    if(chkPg2PastIllness9.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllness9.setChecked(true);
                    }

                    // A matching Other token also makes its text box visible. The text itself is
                    // filled by the caller.
                    if(chkPg2PastIllnessOther.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllnessOther.setChecked(true);
                        edtPg2PastIllnessOther.setVisibility(View.VISIBLE);
                    }

                    if(chkPg2PastIllnessNone.getTag().toString().equalsIgnoreCase(arr[i])) {
                        chkPg2PastIllnessNone.setChecked(true);
                    }
                }

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Uses the same matching as displayPastIllness, for the twelve last-pregnancy boxes, Other and
     * None.
     */
    private void displayLastPreg(String strData) {

        try {

            System.out.println("strData ==> " + strData);

            String[] arr = strData.split(",");

            for(int i=0; i<arr.length; i++) {

                if(chkPg2LastPreg1.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg1.setChecked(true);
                }
                if(chkPg2LastPreg2.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg2.setChecked(true);
                }
                if(chkPg2LastPreg3.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg3.setChecked(true);
                }
                if(chkPg2LastPreg4.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg4.setChecked(true);
                }
                if(chkPg2LastPreg5.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg5.setChecked(true);
                }
                if(chkPg2LastPreg6.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg6.setChecked(true);
                }

                if(chkPg2LastPreg7.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg7.setChecked(true);
                }

                if(chkPg2LastPreg8.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg8.setChecked(true);
                }

                if(chkPg2LastPreg9.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg9.setChecked(true);
                }

                if(chkPg2LastPreg10.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg10.setChecked(true);
                }

                if(chkPg2LastPreg11.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg11.setChecked(true);
                }

                if(chkPg2LastPreg12.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPreg12.setChecked(true);
                }

                if(chkPg2LastPregOther.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPregOther.setChecked(true);
                    edtPg2LastPregOther.setVisibility(View.VISIBLE);
                }

                if(chkPg2LastPregNone.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastPregNone.setChecked(true);
                }
            }

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Uses the same matching, for the last-but-one pregnancy group.
     */
    private void displayLastLastPreg(String strData) {

        try {

            System.out.println("strData ==> " + strData);

            String[] arr = strData.split(",");

            for(int i=0; i<arr.length; i++) {

                if(chkPg2LastLastPreg1.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg1.setChecked(true);

                }
                if(chkPg2LastLastPreg2.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg2.setChecked(true);

                }
                if(chkPg2LastLastPreg3.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg3.setChecked(true);

                }
                if(chkPg2LastLastPreg4.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg4.setChecked(true);

                }
                if(chkPg2LastLastPreg5.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg5.setChecked(true);

                }
                if(chkPg2LastLastPreg6.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg6.setChecked(true);

                }

                if(chkPg2LastLastPreg7.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg7.setChecked(true);

                }

                if(chkPg2LastLastPreg8.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg8.setChecked(true);

                }

                if(chkPg2LastLastPreg9.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg9.setChecked(true);

                }

                if(chkPg2LastLastPreg10.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg10.setChecked(true);

                }

                if(chkPg2LastLastPreg11.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg11.setChecked(true);

                }

                if(chkPg2LastLastPreg12.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPreg12.setChecked(true);

                }

                if(chkPg2LastLastPregOther.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPregOther.setChecked(true);
                    edtPg2LastLastPregOther.setVisibility(View.VISIBLE);
                }

                if(chkPg2LastLastPregNone.getTag().toString().equalsIgnoreCase(arr[i])) {
                    chkPg2LastLastPregNone.setChecked(true);
                }
            }

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Runs when Save finds that the LMP changed. With no ANC rows the change is validated
     * directly. Otherwise the latest ANC date is found and handed to getDeliveryData, which
     * decides whether a recorded delivery blocks the change.
     */
    private void getMaxANCDate() {

        try {

            System.out.println("getMaxANCDate...... ");

            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {

                    List<PWANC> pwanc = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWANCDao()
                            .getAllAncDate1(AppContext.MCT_ID);

                    return pwanc;
                }

                @Override
                protected void onPostExecute(List<PWANC> pwanc) {
                    super.onPostExecute(pwanc);

                    System.out.println("pWANC.size() = " + pwanc.size());

                    if(pwanc.size() == 0) {

                        validateDetails();

                    } else {

                        String str = "";
                        for(int i = 0; i< pwanc.size(); i++) {

                            str = str+""+pwanc.get(i).getAnc_date()+",";
                        }

                        // drop the trailing comma
                        str = str.substring(0, str.length() - 1);

                        System.out.println("max_date = " + Utility.getMaxdate(str));

                        getDeliveryData(Utility.getMaxdate(str));
                    }
                }
            }

            GetTasks g = new GetTasks();
            g.execute();

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Looks up delivery rows through findByName_edit with the record key and the latest ANC date.
     */
    private void getDeliveryData(String strMaxAncDt) {

        System.out.println("getDeliveryData = " + strMaxAncDt);

        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {

                    List<PWDelivery> delDatas = DataClient.getInstance(getContext()).getAppDatabase()
                            .pWDeliveryDao()
                            .findByName_edit(AppContext.MCT_ID, strMaxAncDt);

                    return delDatas;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> delDatas) {
                    super.onPostExecute(delDatas);

                    System.out.println("getDeliveryData_size = " + delDatas.size());

                    // With no delivery rows, the LMP change goes ahead. With rows, it goes ahead
                    // only if booDelCheck is set; otherwise the user is told the LMP cannot change
                    // and nothing is uploaded.
                    if(delDatas.size() == 0) {

                        validateDetails();

                    } else {

                        if(booDelCheck) {

                            validateDetails();

                        } else {

                            showToast("LMP Date cannot be changed as the Delivery is done.");
                        }
                    }
                }
            }

            GetTasks g = new GetTasks();
            g.execute();

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * The last check before upload is that the LMP is not empty; it can be empty after checkDate
     * refused a picked date. The LMP, financial year and EDD are then written to the "Preferences"
     * file with commit, which writes at once, before uploadDataWeb builds its request from the
     * form.
     */
    private void validateDetails() {

        try {

            if (edtPg2LMPdate.getText().toString().equalsIgnoreCase("")) {

                showToast("Please Enter LMP date!");

            } else {

                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                editor.putString("lmp_dt", Utility.getSavedDate(edtPg2LMPdate.getText().toString()));
                // Before it is stored, the financial year loses every "//'" sequence through
                // checkData and every backslash through checkDataOpposite, then goes through
                // Utility.checkVal. A plain year range with neither sequence reaches checkVal
                // unchanged.
                editor.putString("fin_yr_as_per_lmp", Utility.checkVal(checkDataOpposite(checkData(edtPg2FinYear.getText().toString()))));
                editor.putString("edd_dt", Utility.getSavedDate(edtPg2EDDdate.getText().toString()));
                editor.commit();

                uploadDataWeb();
            }

        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());

            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Codes worked out from the widgets in uploadDataWeb and reused after a "done" reply, so that
     * pg2Update writes exactly what was sent.
     */
    private String reg_12_wk, str_bld_grp_yn, str_bld_grp_m, str_hiv_scrn_test_dnd, str_hiv_scrn_test_result;
    private String strUserId;

    /**
     * Set by getFileName together with dateImei and sent as file_id.
     */
    private String fileId;
    private Integer weeks3 = 0, weeks4 = 0;

    /**
     * Builds the page-2 edit request from the form and posts it. Only a "done" reply changes local
     * data: background tasks then update the page-2 row, the ANC rows' LMP, financial year and
     * EDD, the delivery rows' EDD and the visits' week counts. Error statuses and failures reopen
     * this page without any local change, and "data_exist" leaves for the modules screen.
     */
    private void uploadDataWeb() {
        // Refreshes the file name, fileId and dateImei for this request, so each upload carries
        // the current time.
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        // file name has the form <imei>_<date>_<time>
        String dateImei = this.dateImei;
        if(dateImei==null){
            dateImei=AppContext.FILE_NAME;
        }
        // Splits "<id>_<date>_<time>" at its underscores. The part before the first underscore
        // goes to obj_imei, the next part to obj_dt and the rest to obj_time. Example: "X_D_T"
        // gives X, D and T.
        String strImei=dateImei.substring(0,dateImei.indexOf("_"));
        String str=dateImei.substring(dateImei.indexOf("_")+1,dateImei.length());
        String strDate=str.substring(0,str.indexOf("_"));
        String strTime=str.substring(str.indexOf("_")+1,str.length());
        String strTime1=strTime.substring(0,strTime.length());
        try {
            JsonObject pg2_edit_Json = new JsonObject();
            pg2_edit_Json.addProperty("app_ver", getResources().getString(R.string.app_version));
            pg2_edit_Json.addProperty("file_id", fileId);
            pg2_edit_Json.addProperty("obj_dt", strDate);
            pg2_edit_Json.addProperty("obj_time", strTime1);
            pg2_edit_Json.addProperty("obj_imei", strImei);
            // The LMP and EDD are sent in the stored form from Utility.getSavedDate. The financial
            // year is sent as shown.
            pg2_edit_Json.addProperty("lmp_dt", Utility.getSavedDate(edtPg2LMPdate.getText().toString()));
            pg2_edit_Json.addProperty("fin_yr_lmp", edtPg2FinYear.getText().toString());
            pg2_edit_Json.addProperty("edd_dt", Utility.getSavedDate(edtPg2EDDdate.getText().toString()));
            // Each answer becomes the code that the request and pg2Update share. For this one, Yes
            // gives "1" and anything else gives "0".
            reg_12_wk=edtPg2RegdWithin12Wk.getText().toString().equalsIgnoreCase("Yes")?"1":"0";
            System.out.println("reg_12_wk = " + reg_12_wk);
            pg2_edit_Json.addProperty("reg_12_wk", reg_12_wk);
            // Done gives "1", Not Done gives "2", and anything else, such as the first entry,
            // gives "0".
            str_bld_grp_yn = spnPg2BloodGrpMthr.getSelectedItem().toString().equalsIgnoreCase("Done") ? "1"
                    : spnPg2BloodGrpMthr.getSelectedItem().toString().equalsIgnoreCase("Not Done") ? "2" : "0";
            System.out.println("bld_grp_yn = " + str_bld_grp_yn);
            pg2_edit_Json.addProperty("bld_grp_yn", str_bld_grp_yn);
            // The blood groups A+ve, B+ve, AB+ve, O+ve, A-ve, B-ve, AB-ve and O-ve give "1" to "8"
            // in that order. Anything else gives "0". getPwPg2Data uses this same table in
            // reverse.
            str_bld_grp_m = spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("A+ve") ? "1"
                    : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("B+ve") ? "2"
                    : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("AB+ve") ? "3"
                    : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("O+ve") ? "4"
                    : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("A-ve") ? "5"
                    : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("B-ve") ? "6"
                    : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("AB-ve") ? "7"
                    : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("O-ve") ? "8" : "0";
            System.out.println("per_mob_no = " + str_bld_grp_m);
            pg2_edit_Json.addProperty("bld_grp_m", str_bld_grp_m);
            // HIV Done gives "1", and anything else gives "0". For the result, Reffer to ICTC
            // gives "R", Non-Reactive gives "N", and anything else gives "0".
            str_hiv_scrn_test_dnd = spnPg2HIVtst.getSelectedItem().toString().equalsIgnoreCase("Done") ? "1" : "0";
            pg2_edit_Json.addProperty("hiv_scrn_test_dnd", str_hiv_scrn_test_dnd);
            pg2_edit_Json.addProperty("hiv_scrn_test_dt", Utility.getSavedDate(edtPg2HIVtstDate.getText().toString()));
            str_hiv_scrn_test_result = spnPg2TestHIVres.getSelectedItem().toString().equalsIgnoreCase("Reffer to ICTC") ? "R" :
                    spnPg2TestHIVres.getSelectedItem().toString().equalsIgnoreCase("Non-Reactive") ? "N" : "0";
            pg2_edit_Json.addProperty("hiv_scrn_test_result", str_hiv_scrn_test_result);
            // Identifies the record and row: the key, the old registration date that selected the
            // page-2 row, and the user code read by getUserId.
            pg2_edit_Json.addProperty("mct_id", AppContext.MCT_ID);
            pg2_edit_Json.addProperty("pw_reg_dt_old",strPwRegDt);
            pg2_edit_Json.addProperty("user_code",strUserId);
            System.out.println("pg2_edit_Json : " + pg2_edit_Json.toString());
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();
            // Posts through callPwPg2Upload to the endpoint named by AppContext.USER_PW_PG2_EDIT.
            // The callbacks run on the main thread.
            Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class)
                    .callPwPg2Upload(AppContext.USER_PW_PG2_EDIT, pg2_edit_Json.toString());
            System.out.println("URL: http://ebms-server.example/ebms/mobile/pw.pg2Edit");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response != null && response.body() != null) {
                        // Cleared first, so a status left over from the delivery-date request
                        // cannot be taken for this reply. If the body cannot be read, it stays
                        // null, the first comparison below throws, and the catch shows the generic
                        // error dialog.
                        str_resp_status = null;
                        try {
                            JSONObject jsonResponse = new JSONObject(response.body().string());
                            str_resp_status = jsonResponse.getString("status");
                            System.out.println("1.... " + str_resp_status);
                        } catch (Exception e) {

                        }
                        try {
                            if (str_resp_status.equalsIgnoreCase("error") ||
                                    str_resp_status.equalsIgnoreCase("error_json") ||
                                    str_resp_status.equalsIgnoreCase("error_exception")) {
                                // Error statuses show the no-connection layout. Its OK reopens
                                // this page through addEditPregnantWomanPg2Frag, which reloads it
                                // from local data.
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanPg2Frag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog.Builder objBuilder = new AlertDialog.Builder(getActivity());
                                AlertDialog objAlertDialog = objBuilder.create();
                                objAlertDialog.setTitle("Error");
                                objAlertDialog.setMessage("Please update your application from Google PlayStore!");
                                objAlertDialog.setCanceledOnTouchOutside(false);
                                objAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanPg2Frag(true);
                                    }
                                });
                                objAlertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                // On "done", the local copies are brought into line with what the
                                // server accepted. Each update below is its own AsyncTask started
                                // with execute(), and since API 11 those run one at a time in the
                                // order they are queued.
                                call.cancel();
                                dialog.dismiss();
                                // The page-2 row is found by the registration date on screen,
                                // converted with Utility.getSavedDate.
                                pg2Update(Utility.getSavedDate(edtPg2LMPdate.getText().toString()),edtPg2FinYear.getText().toString(),
                                        Utility.getSavedDate(edtPg2EDDdate.getText().toString()),reg_12_wk,
                                        str_bld_grp_yn,str_bld_grp_m,str_hiv_scrn_test_dnd,
                                        Utility.getSavedDate(edtPg2HIVtstDate.getText().toString()),
                                        str_hiv_scrn_test_result,strUserId,
                                        Utility.getSavedDate(edtPg2RegDate.getText().toString()));
                                // ANC rows keyed by the old LMP get the new LMP, financial year
                                // and EDD. Delivery rows keyed by the old EDD get the new EDD.
                                lmpDateUpdateInANC(Utility.getSavedDate(edtPg2LMPdate.getText().toString()), edtPg2FinYear.getText().toString(),
                                        Utility.getSavedDate(edtPg2EDDdate.getText().toString()), str_old_lmp_date);
                                eddDateUpdateInDelivery(Utility.getSavedDate(edtPg2EDDdate.getText().toString()), str_old_edd_date);

                                System.out.println("weeks1 "+ weeks1.toString());
                                // Only visits whose week count is not 0 are updated. Visits with
                                // no known date keep their stored value.
                                if (weeks1 != 0) {
                                    System.out.println("weeks1_if "+ weeks1.toString());
                                    gestAgeUpdateInANC("1", weeks1.toString());
                                }
                                if (weeks2!= 0) {
                                    gestAgeUpdateInANC("2",  weeks2.toString());
                                }
                                if (weeks3!= 0) {
                                    gestAgeUpdateInANC("3", weeks3.toString());
                                }
                                if (weeks4!= 0) {
                                    gestAgeUpdateInANC("4", weeks4.toString());
                                }
                                // The success message's OK reopens this page, which reloads the
                                // form from the updated local rows.
                                AlertDialog.Builder objBuilder = new AlertDialog.Builder(getActivity());
                                AlertDialog objAlertDialog = objBuilder.create();
                                objAlertDialog.setTitle("Information");
                                objAlertDialog.setIcon(R.drawable.info);
                                objAlertDialog.setMessage("File successfully uploaded in the server.");
                                objAlertDialog.setCanceledOnTouchOutside(false);
                                objAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addEditPregnantWomanPg2Frag(true);
                                    }
                                });
                                objAlertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                dialog.dismiss();
                                AlertDialog.Builder objBuilder = new AlertDialog.Builder(getActivity());
                                AlertDialog objAlertDialog = objBuilder.create();
                                objAlertDialog.setTitle("Information");
                                objAlertDialog.setIcon(R.drawable.info);
                                objAlertDialog.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + AppContext.MCT_ID);
                                objAlertDialog.setCanceledOnTouchOutside(false);
                                objAlertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });
                                objAlertDialog.show();
                            }
                        } catch (Exception e) {
                            // Any exception while handling the reply, including a null status,
                            // ends here with the generic error dialog. Its OK reopens this page.
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addEditPregnantWomanPg2Frag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    } else {
                        // A missing response or body gets the same dialog and reload.
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addEditPregnantWomanPg2Frag(true);
                            }
                        });
                        alertDialog.show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A failed request, for example with no network, gets the same dialog and
                    // reload. Nothing is written locally.
                    call.cancel();
                    dialog.dismiss();
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addEditPregnantWomanPg2Frag(true);
                        }
                    });
                    alertDialog.show();
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void pg2Update(String lmp_date, String fin_year, String edd_date, String reg_12Wk_preg,
                           String blood_grp, String blood_grp_mthr, String hiv_scrn_test,  String hiv_scrn_test_dt,
                           String hiv_scrn_test_res, String pw2_usr_code, String preg_reg_date_old) {
        // Background update of the page-2 row through getPg2UpdateEdit with the edited values. The
        // parameters are never reassigned, which lets the anonymous task read them. Nothing
        // follows on the main thread.
        try {
            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWPG2Dao().getPg2UpdateEdit(AppContext.MCT_ID, lmp_date, fin_year, edd_date, reg_12Wk_preg,
                            blood_grp, blood_grp_mthr, hiv_scrn_test, hiv_scrn_test_dt, hiv_scrn_test_res, pw2_usr_code, preg_reg_date_old);

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void lmpDateUpdateInANC(String lmp_date, String fin_year, String edd_date, String lmp_date_old) {
        try {
            // Background rewrite of the ANC rows for this record, keyed by the old LMP, with the
            // new LMP, financial year and EDD passed to getLMPdateUpdateEdit.
            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().getLMPdateUpdateEdit(AppContext.MCT_ID, lmp_date, fin_year, edd_date, lmp_date_old);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * The village and ASHA tables as {code, name} rows. Row i sits at spinner position i + 1,
     * because "Select" takes position 0.
     */
    private String[][] ashaData, vlData;

    /**
     * The current selections of the facility, district, block, village and ASHA lists, set by the
     * spinner listeners. The facility code also decides which lists the district listener loads.
     */
    private String str_faci_code;
    private String str_faci_name;

    private String str_faci_dt_code;
    private String str_faci_dt_name;

    private String str_faci_bk_code;
    private String str_faci_bk_name;

    private String str_pg2_vl_code;
    private String str_pg2_vl_name;

    private String str_pg2_asha_code;
    private String str_pg2_asha_name;

    private void eddDateUpdateInDelivery(String edd_date, String edd_date_old){
        try {
            // Background rewrite of the delivery rows, keyed by the record and the old EDD, with
            // the new EDD.
            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... voids) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWDeliveryDao().getDeliveryEddDateUpdateEdit(AppContext.MCT_ID, edd_date, edd_date_old);
                    return null;
                }
                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }.execute(context);
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Background update of ANC records for AppContext.MCT_ID and the LMP shown, which
     * lmpDateUpdateInANC, queued first, has written to this pregnancy's visits. Nothing is run on
     * the main thread afterwards, so callers get no signal when the update is done.
     */
    private void gestAgeUpdateInANC(String vis_no, String week_preg){
        System.out.println("gestAgeUpdateInANC = "+vis_no+" , "+week_preg);
        // The LMP is read from the field here on the main thread and converted to stored form
        // before the task starts, so the background code never touches the view.
        String lmp_date = Utility.getSavedDate(edtPg2LMPdate.getText().toString());
        try {
            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... voids) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().getGestAgeUpdateEdit(AppContext.MCT_ID, vis_no, week_preg, lmp_date);
                    return null;
                }
                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }.execute(context);
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Loads every village in the background and copies them into vlData before building the
     * spinner, so the adapter and vlData always hold the same rows.
     */
    private void getVlList(){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> taskList = DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao().getAll();
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<VillDetails> tasks) {
                    super.onPostExecute(tasks);

                    vlData = new String[tasks.size()][2];
                    for (int i = 0; i < tasks.size(); i++) {
                        vlData[i][0] = tasks.get(i).getVill_code();
                        vlData[i][1] = tasks.get(i).getVill_name();
                    }
                    addDataPG2VlSpn();

                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Builds the village spinner with "Select" first. Example: rows {c1, n1} and {c2, n2} give
     * "Select", n1 and n2. Choosing position 2 reads vlData[1] and sets the code to c2, while
     * "Select" sets both values to empty strings.
     */
    private void addDataPG2VlSpn() {
        try {


            String[] arraySpinner = new String[vlData.length + 1];
            arraySpinner[0] = "Select";
            for (int i = 0; i < vlData.length; i++) {
                arraySpinner[i + 1] = vlData[i][1];
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arraySpinner);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcVl.setAdapter(arrayAdapter);


            spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // The check is made on the shown text, so position 0 always maps to no
                    // village.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_pg2_vl_code = "";
                        str_pg2_vl_name = "";
                    } else {
                        // Subtracting 1 undoes the shift that "Select" adds at position 0.
                        str_pg2_vl_code = vlData[position - 1][0];
                        str_pg2_vl_name = vlData[position - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }


    /**
     * Does the same as getVlList, for the ASHA list.
     */
    private void getAshaList(){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> taskList = DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao().getAll();
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> tasks) {
                    super.onPostExecute(tasks);

                    ashaData = new String[tasks.size()][2];
                    for (int i = 0; i < tasks.size(); i++) {
                        ashaData[i][0] = tasks.get(i).getAsha_code();
                        ashaData[i][1] = tasks.get(i).getAsha_name();
                    }
                    addDataPG2AshaSpn();

                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }


    /**
     * Builds the ASHA spinner the same way as the village spinner: "Select" first, then names,
     * with position p read from ashaData[p - 1].
     */
    private void addDataPG2AshaSpn() {
        try {
            String[] arraySpinner = new String[ashaData.length + 1];
            arraySpinner[0] = "Select";
            for (int i = 0; i < ashaData.length; i++) {
                arraySpinner[i + 1] = ashaData[i][1];
            }
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arraySpinner);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcAsha.setAdapter(arrayAdapter);

            spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_pg2_asha_code = "";
                        str_pg2_asha_name = "";
                    } else {
                        str_pg2_asha_code = ashaData[position - 1][0];
                        str_pg2_asha_name = ashaData[position - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Fills the facility-type spinner from {name, code} rows, without adding a "Select" entry of
     * its own. The listener finds the code by a case-insensitive name match; the last match wins,
     * and the previous code is kept when nothing matches. It then chooses which place inputs to
     * show and, for list-based types, loads the district list for that code.
     */
    private void addDataToFaciTypeSpn(final String[][] strFaciInfo) {
        try {
            String[] arraySpinner = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++) {
                arraySpinner[i] = strFaciInfo[i][0];
            }

            spnExpDelvFacility = (Spinner) getView().findViewById(R.id.spnExpDelvFacility);

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arraySpinner);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnExpDelvFacility.setAdapter(arrayAdapter);

            spnExpDelvFacility.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    String str_spn_value = spnExpDelvFacility.getItemAtPosition(position).toString();

                    for (int i = 0; i < strFaciInfo.length; i++) {
                        if (strFaciInfo[i][0].equalsIgnoreCase(str_spn_value)) {
                            str_faci_code  = strFaciInfo[i][1];
                            str_faci_name  = strFaciInfo[i][0];
                        }
                    }
                    System.out.println("str_faci_code = " + str_faci_code);

                    // These facility types use the free-text place field instead of district/block/place lists
                    if (str_faci_code.equalsIgnoreCase("19")
                            || str_faci_code.equalsIgnoreCase("21")
                            || str_faci_code.equalsIgnoreCase("22")
                            || str_faci_code.equalsIgnoreCase("27")
                            || str_faci_code.equalsIgnoreCase("3")
                            || str_faci_code.equalsIgnoreCase("Select")
                            ){
                        // These types show only the free-text place row and load no district list.
                        llPg2Dist.setVisibility(View.GONE);
                        llPg2Block.setVisibility(View.GONE);
                        llPg2PlaceNm.setVisibility(View.GONE);
                        llPg2PlaceNmOth.setVisibility(View.VISIBLE);
                    }else {
                        // These facility types are picked by district alone, without a block
                        if (str_faci_code.equalsIgnoreCase("5")
                                || str_faci_code.equalsIgnoreCase("4")
                                || str_faci_code.equalsIgnoreCase("17")
                                || str_faci_code.equalsIgnoreCase("88")
                        ) {
                            // District-only types hide the block row and empty any typed place.
                            llPg2Dist.setVisibility(View.VISIBLE);
                            llPg2Block.setVisibility(View.GONE);
                            llPg2PlaceNm.setVisibility(View.VISIBLE);
                            llPg2PlaceNmOth.setVisibility(View.GONE);
                            edtPg2PlaceNm.setText("");
                        }else {
                            llPg2Dist.setVisibility(View.VISIBLE);
                            llPg2Block.setVisibility(View.VISIBLE);
                            llPg2PlaceNm.setVisibility(View.VISIBLE);
                            llPg2PlaceNmOth.setVisibility(View.GONE);
                            edtPg2PlaceNm.setText("");
                        }

                        // District rows for this facility code are read on the main thread and
                        // fill the district spinner. That spinner's listener then loads blocks or
                        // places, so one facility choice cascades down the lists.
                        String[][] strFaciInfo = dataManager.selectAborDistNm(str_faci_code);
                        addDataToDtSpn(strFaciInfo);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Fills the district spinner from {name, code} rows. On selection the district code is found
     * by name.
     */
    private void addDataToDtSpn(final String[][] strInfo) {
        try {
            String[] arraySpinner = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++) {
                arraySpinner[i] = strInfo[i][0];
            }

            Spinner spnPg2Dist = (Spinner) getView().findViewById(R.id.spnPg2Dist);

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arraySpinner);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPg2Dist.setAdapter(arrayAdapter);

            spnPg2Dist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    String str_spn_value = spnPg2Dist.getItemAtPosition(position).toString();

                    for (int i = 0; i < strInfo.length; i++) {
                        if (strInfo[i][0].equalsIgnoreCase(str_spn_value)) {
                            str_faci_dt_code = strInfo[i][1];
                            str_faci_dt_name = strInfo[i][0];
                        }
                    }

                    System.out.println("str_faci_code at 1111 = "+str_faci_code);
                    // For facility codes 4, 5, 17 and 88, places are listed directly by district
                    // and facility. For other codes, the district's block list is loaded first.
                    if (str_faci_code.equalsIgnoreCase("4")
                            || str_faci_code.equalsIgnoreCase("5")
                            || str_faci_code.equalsIgnoreCase("17")
                            || str_faci_code.equalsIgnoreCase("88")
                    ) {
                        String[][] strFaciSubInfo = dataManager.selectAborPlaceNmByDtFaciCd(str_faci_dt_code, str_faci_code);
                        addDataToPlaceNameSpn(strFaciSubInfo);
                    }else {
                        String[][] strFaciSubInfo = dataManager.selectAborBkNm(str_faci_dt_code);
                        addDataToBkSpn(strFaciSubInfo);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Fills the block spinner from {name, code} rows. A block choice lists places using the
     * district, block and facility codes held in the fields, so the district listener has to have
     * run first.
     */
    private void addDataToBkSpn(final String[][] strInfo) {
        try {
            String[] arraySpinner = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++) {
                arraySpinner[i] = strInfo[i][0];
            }

            Spinner spnPg2Block = (Spinner) getView().findViewById(R.id.spnPg2Block);

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arraySpinner);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPg2Block.setAdapter(arrayAdapter);

            spnPg2Block.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    String str_spn_value = spnPg2Block.getItemAtPosition(position).toString();

                    for (int i = 0; i < strInfo.length; i++) {
                        if (strInfo[i][0].equalsIgnoreCase(str_spn_value)) {
                            str_faci_bk_code = strInfo[i][1];
                            str_faci_bk_name = strInfo[i][0];
                        }
                    }
                    System.out.println("3... "+str_faci_dt_code+" , "+ str_faci_bk_code +" , "+str_faci_code);

                    String[][] strFaciSubInfo = dataManager.selectAborPlaceNmByDtBkFaciCd(str_faci_dt_code, str_faci_bk_code, str_faci_code);
                    addDataToPlaceNameSpn(strFaciSubInfo);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName());
        }
    }

	/**
	 * Today's date, taken when each picker is built, is the date that picker opens on.
	 */
	private Calendar calDatePicker;
	/**
	 * Index of the page within mainLay and of the page button pressed. The button handler sets it
	 * from 0 to 7.
	 */
	private int count;
	/**
	 * str_faci_place_name is set together with the place code. str_lmp_date, str_vdrl_date and
	 * str_hiv_date hold the picked dates in yyyy-MM-dd form.
	 */
	private String str_faci_place_name, str_MCT_ID, str_lmp_date, str_vdrl_date, str_hiv_date;

	/**
	 * Fills the place spinner from {name, code} rows and records the chosen place's code and name,
	 * matched by name ignoring case.
	 */
	private void addDataToPlaceNameSpn(String[][] strInfo) {
		try {
			String[] strPlaceNm = new String[strInfo.length];

			for(int i = 0; i < strInfo.length; i++)
			{
				String strBlockId = strInfo[i][0];
				strPlaceNm[i] = strBlockId;
			}

			Spinner spnPg2PlaceNm = (Spinner) getView().findViewById(R.id.spnPg2PlaceNm);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strPlaceNm);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnPg2PlaceNm.setAdapter(adapter);
			spnPg2PlaceNm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					String str = spnPg2PlaceNm.getItemAtPosition(arg2).toString();
					for (int i = 0; i < strInfo.length; i++)
					{
						if (strInfo[i][0].equalsIgnoreCase(str))
						{
							str_faci_place_code = strInfo[i][1];
							str_faci_place_name = strInfo[i][0];
						}
					}
				}
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Builds the LMP picker. An accepted date fills the LMP field and, from it, the financial
	 * year, the EDD and the within-12-weeks answer. checkDate clears a refused date.
	 */
	private void openLMPdatePickr() {
		try {
			calDatePicker = Calendar.getInstance();

			dpdLMPdatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// Picker months start at 0, hence the +1. Day and month are zero-padded to two
					// digits in both forms: month index 2 and day 5 of year Y give "05-03-Y" for
					// the field and "Y-03-05" for str_lmp_date.
					int nMonth = monthOfYear + 1;

					String strDate = "", newEDDdate = "";
	    			if(String.valueOf(nMonth).length()>1)
	    				if(String.valueOf(dayOfMonth).length()>1) {
							strDate = dayOfMonth+"-"+nMonth+"-"+year;
							newEDDdate = year+"-"+nMonth+"-"+dayOfMonth;
	    				}	
	    				else {
	    					strDate = "0"+dayOfMonth+"-"+nMonth+"-"+year;
	    					newEDDdate = year+"-"+nMonth+"-"+"0"+dayOfMonth;
	    				}
	    			else
	    				if(String.valueOf(dayOfMonth).length()>1) {
	    					strDate = dayOfMonth+"-"+"0"+nMonth+"-"+year;
	    					newEDDdate = year+"-"+"0"+nMonth+"-"+dayOfMonth;
	    				}	
	    				else {
		    				strDate = "0"+dayOfMonth+"-"+"0"+nMonth+"-"+year;
		    				newEDDdate = year+"-"+"0"+nMonth+"-"+"0"+dayOfMonth;
	    				}

	    			// checkDate shows its own toast and clears fields when it refuses, so nothing
	    			// else happens here in that case.
	    			if(checkDate(strDate, "lmp")) {
						edtPg2LMPdate.setText(strDate);
						str_lmp_date = newEDDdate;

	    				// January to March belong to the financial year that began the year
	    				// before. Month 3 of year Y gives "(Y-1)-Y", and month 4 gives "Y-(Y+1)".
	    				if(nMonth <= 3) {
	    					if(dayOfMonth == 31)
		    					edtPg2FinYear.setText((year-1) + "-" + year);
	    					else
	    						edtPg2FinYear.setText((year-1) + "-" + year);
	    				} else {
	    					edtPg2FinYear.setText(year + "-" + (year + 1));
	    				}

	    			// calculating EDD
	    				SimpleDateFormat simpledateformat_sql = new SimpleDateFormat("yyyy-MM-dd");
	    				Calendar calendar_lmp = Calendar.getInstance();

	    				try{
							calendar_lmp.setTime(simpledateformat_sql.parse(newEDDdate));
						} catch(ParseException localParseException){
							localParseException.printStackTrace();
						}

	    				// The EDD is the LMP plus 280 days. Calendar carries the addition across
	    				// month and year ends, and the result is shown in dd-MM-yyyy.
	    				calendar_lmp.add(Calendar.DATE, 280);

	    				SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MM-yyyy");
							long dateMillis = calendar_lmp.getTimeInMillis();
							Date date_edd = new Date(dateMillis);
					    String edd_date = simpledateformat.format(date_edd);
							System.out.println("EDD date:"+edd_date);

							edtPg2EDDdate.setText(edd_date);

	    			// Calculating Registration with in 12 week
    						String strRegdDate = edtPg2RegDate.getText().toString();
    						// Recomputes the within-12-weeks answer for the new LMP against the
    						// registration date on screen. A parse failure leaves intDays at 0 and
    						// gives "Yes".
    						Integer intDays = 0;
    						SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

							try {
								Date date1 = sdf.parse(strRegdDate);
								Date date2 = sdf.parse(strDate);
								intDays = Utility.getDaysBetween(date1, date2);
								System.out.println("days = "+intDays);
							} catch(Exception e) {
								System.out.println("here "+e.getLocalizedMessage());
							}	
		    				
							// register within 12 week (84 days)
							if(intDays <= 84)
		    					edtPg2RegdWithin12Wk.setText("Yes");
		    				else
		    					edtPg2RegdWithin12Wk.setText("No");
	    			}
				}
			}, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Builds the VDRL picker with the same zero-padded formatting as the LMP picker. A date that
	 * checkDate accepts fills the field and str_vdrl_date.
	 */
	private void openVDRLdatePickr() {
		try {
			calDatePicker = Calendar.getInstance();

			dpdVDRLdatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					int nMonth = monthOfYear + 1;

					String strDate = "", newVDRLdate = "";
	    			if(String.valueOf(nMonth).length() > 1)
	    				if(String.valueOf(dayOfMonth).length() > 1) {
							strDate = dayOfMonth+"-"+nMonth+"-"+year;
							newVDRLdate = year+"-"+nMonth+"-"+dayOfMonth;
	    				} else {
							strDate = "0"+dayOfMonth+"-"+nMonth+"-"+year;
							newVDRLdate = year+"-"+nMonth+"-"+"0"+dayOfMonth;
	    				}
	    			else
	    				if(String.valueOf(dayOfMonth).length() > 1) {
							strDate = dayOfMonth+"-"+"0"+nMonth+"-"+year;
							newVDRLdate = year+"-"+"0"+nMonth+"-"+dayOfMonth;
	    				} else {
							strDate = "0"+dayOfMonth+"-"+"0"+nMonth+"-"+year;
							newVDRLdate = year+"-"+"0"+nMonth+"-"+"0"+dayOfMonth;
	    				}

					if(checkDate(strDate, "vdrl")) {
						edtPg2VDRLdtdt.setText(strDate);
						str_vdrl_date = newVDRLdate;
					}
				}
			}, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Builds the HIV picker the same way. An accepted date fills the HIV date field and
	 * str_hiv_date.
	 */
	private void openHIVdatePickr() {
		try {
			calDatePicker = Calendar.getInstance();

			dpdHIVdatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					int nMonth = monthOfYear + 1;

					String strDate = "", newHIVdate = "";
	    			if(String.valueOf(nMonth).length()>1)
	    				if(String.valueOf(dayOfMonth).length()>1) {
							strDate = dayOfMonth+"-"+nMonth+"-"+year;
							newHIVdate = year+"-"+nMonth+"-"+dayOfMonth;
						} else {
							strDate = "0"+dayOfMonth+"-"+nMonth+"-"+year;
							newHIVdate = year+"-"+nMonth+"-"+"0"+dayOfMonth;
						}
	    			else
	    				if(String.valueOf(dayOfMonth).length()>1) {
							strDate = dayOfMonth+"-"+"0"+nMonth+"-"+year;
							newHIVdate = year+"-"+"0"+nMonth+"-"+dayOfMonth;
						} else {
							strDate = "0"+dayOfMonth+"-"+"0"+nMonth+"-"+year;
							newHIVdate = year+"-"+"0"+nMonth+"-"+"0"+dayOfMonth;
						}
					
					if(checkDate(strDate, "hiv")) {
						edtPg2HIVtstDate.setText(strDate);
						str_hiv_date = newHIVdate;
					}
				}
			}, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Decides whether a picked date may be kept. Later than today fails for every type. For LMP,
	 * fewer than 35 days from getDaysBetween(registration, picked) fails and also clears the
	 * financial year, EDD and 12-week answer. For VDRL and HIV, a date before the LMP on screen
	 * fails, and having no LMP yet fails and clears both test dates. Anything else passes.
	 */
	private boolean checkDate(String strDate, String strDateType) {
		boolean bln = false;
		SimpleDateFormat sdfNew = new SimpleDateFormat("dd-MM-yyyy");
		Date RegDate, EnteredDate;
		Date LMPdate = null;
		try {
			EnteredDate = sdfNew.parse(strDate);
			// Formatting today and parsing it back drops the time of day, so picking today
			// compares equal and is accepted.
			Date CurrentDate = sdfNew.parse(sdfNew.format(new Date()));
			// An empty or unreadable registration date throws ParseException here, so the method
			// logs it and returns false.
			RegDate = sdfNew.parse(edtPg2RegDate.getText().toString());	// registration date
			if(!edtPg2LMPdate.getText().toString().equalsIgnoreCase(""))
				LMPdate = sdfNew.parse(edtPg2LMPdate.getText().toString());	// LMP date

			Integer intRegDays = Utility.getDaysBetween(RegDate, EnteredDate);
			System.out.println("LMP date1 = "+EnteredDate+" , "+RegDate+" , "+intRegDays);

			Integer intDays = 0;
			try{
				// Returns number of difference of days by using Date1 and Date2
				intDays = Utility.getDaysBetween(EnteredDate, RegDate);
				System.out.println("intDays  : "+String.valueOf(intDays));
			} catch(Exception e) {
				System.out.println("here "+e.getLocalizedMessage());
			}

			// Date.compareTo above 0 means the picked day is after today.
			if(EnteredDate.compareTo(CurrentDate) > 0 ) {	// Enter date is > than current date
				if(strDateType.equalsIgnoreCase("lmp")) {
					edtPg2LMPdate.setText(""); showToast("LMP Date cannot be greater than Current Date!");
				} else if(strDateType.equalsIgnoreCase("vdrl")) {
					edtPg2VDRLdtdt.setText(""); showToast("VDRL Date cannot be greater than Current Date!");
				} else if(strDateType.equalsIgnoreCase("hiv")) {
					edtPg2HIVtstDate.setText(""); showToast("HIV Screening Date cannot be greater than Current Date!");
				}
			} else {
					if(Utility.getDaysBetween(RegDate, EnteredDate) < 35 && strDateType.equalsIgnoreCase("lmp")) {
						edtPg2LMPdate.setText(""); showToast("LMP Date should be minimum 35 days before Registration Date!");
						edtPg2FinYear.setText("");
						edtPg2EDDdate.setText("");
						edtPg2RegdWithin12Wk.setText("");
					}
					else if(LMPdate !=null && (EnteredDate.compareTo(LMPdate) < 0) && strDateType.equalsIgnoreCase("vdrl")) {
						edtPg2VDRLdtdt.setText(""); showToast("DRL/RPR Date cannot be less than LMP Date!");
					} else if(LMPdate !=null && (EnteredDate.compareTo(LMPdate) < 0) && strDateType.equalsIgnoreCase("hiv")) {
						edtPg2HIVtstDate.setText(""); showToast("Date of HIV Screening test conducted cannot be less than LMP Date!");
					}
					else if((EnteredDate.compareTo(CurrentDate) < 0) || (EnteredDate.compareTo(CurrentDate) == 0)) {
						// A VDRL or HIV date needs an LMP. Both test date fields are emptied, not
						// just the one being picked.
						if(edtPg2LMPdate.getText().toString().equalsIgnoreCase("") && (strDateType.equalsIgnoreCase("vdrl") || strDateType.equalsIgnoreCase("hiv"))) {
							showToast("Please enter LMP Date first!");
							edtPg2VDRLdtdt.setText("");
							edtPg2HIVtstDate.setText("");
						} else
							bln = true;
					}
			}
		} catch (ParseException e) {
			e.printStackTrace();
			System.out.println("ERROR : " + e.getMessage());createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}

		System.out.println("BOOOL = " + bln);
		return bln;
	}

	/**
	 * Wires the eight page buttons. p4 is this page and only changes the button backgrounds. Every
	 * other button first restores AppContext.MCT_ID and EC_STATUS from the copies taken in
	 * onViewCreated if the key has been cleared, then opens its screen. The ANC, delivery, infant
	 * and PNC pages open only when the status or stored data allow it.
	 */
	private void addListenerToPageBtn() {
		try {
			LinearLayout totalLayout = (LinearLayout) getView().findViewById(R.id.btnLay);
			LinearLayout childLinearLayout = (LinearLayout) getView().findViewById(R.id.page);
			View.OnClickListener pButtonClick = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					switch (v.getId()) {
						case R.id.p1:
							count = 0;
							if(AppContext.MCT_ID.equalsIgnoreCase(""))
							{
								AppContext.MCT_ID = str_MCT_ID;
								AppContext.EC_STATUS = str_EC_STATUS;
							}
							inter.addEditEligibleCoupleRegFrag(true);
							break;
						case R.id.p2:
							count = 1;
							if(AppContext.MCT_ID.equalsIgnoreCase(""))
							{
								AppContext.MCT_ID = str_MCT_ID;
								AppContext.EC_STATUS = str_EC_STATUS;
							}
							inter.addEditEligibleCoupleVstFrag(true);
							break;
						case R.id.p3:
							count = 2;
							if(AppContext.MCT_ID.equalsIgnoreCase(""))
							{
								AppContext.MCT_ID = str_MCT_ID;
								AppContext.EC_STATUS = str_EC_STATUS;
							}
							inter.addEditPregnantWomanPg1Frag(true);
							break;
						case R.id.p4:
							// current page: highlight it and reset the other page buttons
							count = 3;
							v.setBackgroundResource(R.drawable.bg_button_border);
							getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
							getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
							getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
							getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
							getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
							getView().findViewById(R.id.p7).setBackgroundResource(R.drawable.bg_button_pressed);
							getView().findViewById(R.id.p8).setBackgroundResource(R.drawable.bg_button_pressed);
							break;
						case R.id.p5:
							count = 4;
							if(AppContext.MCT_ID.equalsIgnoreCase(""))
							{
								AppContext.MCT_ID = str_MCT_ID;
								AppContext.EC_STATUS = str_EC_STATUS;
							}
							// The ANC page opens only after ancDataCheck has confirmed rows and
							// flags in the background.
							ancDataCheck();
							break;
						case R.id.p6:
							count = 5;
							if(AppContext.MCT_ID.equalsIgnoreCase(""))
							{
								AppContext.MCT_ID = str_MCT_ID;
								AppContext.EC_STATUS = str_EC_STATUS;
							}
							// The delivery page needs status "CD" or "MP". The infant and PNC
							// pages below need "MP".
							if(AppContext.EC_STATUS.equalsIgnoreCase("CD") || AppContext.EC_STATUS.equalsIgnoreCase("MP"))
								inter.addEditPregnantWomanDeliveryFrag(true);
							else
								showToast("There is no data in PW Delivery to edit.");
							break;
						case R.id.p7:
							count = 6;
							if(AppContext.MCT_ID.equalsIgnoreCase(""))
							{
								AppContext.MCT_ID = str_MCT_ID;
								AppContext.EC_STATUS = str_EC_STATUS;
							}
							if(AppContext.EC_STATUS.equalsIgnoreCase("MP"))
								inter.addEditPregnantWomanInfantDetailsFrag(true);
							else
								showToast("There is no data in PW Infant Details to edit.");
							break;
						case R.id.p8:
							count = 7;
							if(AppContext.MCT_ID.equalsIgnoreCase(""))
							{
								AppContext.MCT_ID = str_MCT_ID;
								AppContext.EC_STATUS = str_EC_STATUS;
							}
							// For PNC, the latest delivery date decides whether there are mother
							// or infant PNC rows to edit.
							if(AppContext.EC_STATUS.equalsIgnoreCase("MP"))
								getMaxDeliveryDate();
							else
								showToast("There is no data in PW PNC to edit.");
							break;
					}
				}
			};

			// Each id has to be a Button in the layout, because getPageBtn casts to Button.
			getPageBtn(R.id.p1).setOnClickListener(pButtonClick);
			getPageBtn(R.id.p2).setOnClickListener(pButtonClick);
			getPageBtn(R.id.p3).setOnClickListener(pButtonClick);
			getPageBtn(R.id.p4).setOnClickListener(pButtonClick);
			getPageBtn(R.id.p5).setOnClickListener(pButtonClick);
			getPageBtn(R.id.p6).setOnClickListener(pButtonClick);
			getPageBtn(R.id.p7).setOnClickListener(pButtonClick);
			getPageBtn(R.id.p8).setOnClickListener(pButtonClick);

		} catch(Exception e) {
			System.out.println("ERROR : " + e.getMessage());createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

    private String str_dl_date;
    /**
     * Opens the ANC edit screen only when ANC rows exist, booANCcheck is set and the status is
     * "DE", "CD" or "MP". Both kinds of refusal show the same toast. booANCcheck stays false until
     * getMaxPregRegDateFromPG1 has finished, so a press before then is refused.
     */
    private void ancDataCheck() {
        try{
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> workerPWANC = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .dataExistCheck(AppContext.MCT_ID);
                    return workerPWANC;
                }
                @Override
                protected void onPostExecute(List<PWANC> workerPWANCs) {
                    super.onPostExecute(workerPWANCs);
                    if (workerPWANCs.size()==0) {
                        showToast("There is no data in PW ANC to edit.");
                    } else if(booANCcheck && workerPWANCs.size()!=0 && (AppContext.EC_STATUS.equalsIgnoreCase("DE")
                            ||AppContext.EC_STATUS.equalsIgnoreCase("CD")
                            ||AppContext.EC_STATUS.equalsIgnoreCase("MP"))){
                        inter.addEditPregnantWomanANCFrag(true);
                    }else {
                        showToast("There is no data in PW ANC to edit.");
                    }
                }
            }
            new GetTasks().execute();
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),this.getClass().getName());
        }
    }
    /**
     * Finds the latest delivery date and passes it to the PNC checks.
     */
    private void getMaxDeliveryDate(){
        try{
            System.out.println("getMaxDeliveryDate.....");
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> pw_delivery_details = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return pw_delivery_details;
                }
                @Override
                protected void onPostExecute(List<PWDelivery> pw_delivery_details) {
                    super.onPostExecute(pw_delivery_details);
                    System.out.println("Delivery size() ::: "+pw_delivery_details.size());
                    // With no delivery rows nothing happens and no message is shown.
                    if ((pw_delivery_details.size() > 0)) {
                        String full_str="";
                        for (int i =0; i<pw_delivery_details.size();i++){
                            full_str = full_str + pw_delivery_details.get(i).getDelv_dt() + ",";
                        }
                        // Removes the trailing comma from the joined delivery dates before
                        // getMaxdate picks the latest.
                        String str = full_str.substring(0, full_str.length() - 1);
                        System.out.println("full str_dl_date = " + str);
                        // Latest of all delivery dates
                        str_dl_date = Utility.getMaxdate(str);
                        getPNCMotherData(str_dl_date);
                    }
                }
            }
            new GetTasks().execute();
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),this.getClass().getName());
        }
    }
    /**
     * Mother PNC rows for the latest delivery open the PNC screen. With none, the infant PNC rows
     * decide.
     */
    private void getPNCMotherData(String str_dl_date){
        System.out.println("getPNCMotherData = "+str_dl_date);
        try{
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    List<PWPNC> pwpnc = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .tableDisplay(AppContext.MCT_ID, str_dl_date);
                    return pwpnc;
                }
                @Override
                protected void onPostExecute(List<PWPNC> pwpnc) {
                    super.onPostExecute(pwpnc);
                    System.out.println("pWPNC size() = "+pwpnc.size());
                    if(pwpnc.size() == 0){
                        getPNCInfantData(str_dl_date);
                    }else{
                        inter.addEditPregnantWomanPNCFrag(true);
                    }
                }
            }
            new GetTasks().execute();
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),this.getClass().getName());
        }
    }
    /**
     * Infant PNC rows open the PNC screen. With none, this page-2 screen is opened again, which
     * reloads it.
     */
    private void getPNCInfantData(String str_dl_date){
        System.out.println("getPNCInfantData = "+str_dl_date);
        try{
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    List<PWPNCinfant> infant = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao()
                            .tableDisplay(AppContext.MCT_ID,str_dl_date);
                    return infant;
                }
                @Override
                protected void onPostExecute(List<PWPNCinfant> infant) {
                    super.onPostExecute(infant);
                    System.out.println("getPNCInfantData_size = "+infant.size());
                    if(infant.size() == 0){
                        inter.addEditPregnantWomanPg2Frag(true);
                    }else{
                        inter.addEditPregnantWomanPNCFrag(true);
                    }
                }
            }
            new GetTasks().execute();
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),this.getClass().getName());
        }
    }
    /**
     * Parent of the form's page sections. Each child is one page, indexed by count.
     */
    private LinearLayout getMainLay() {
        return (LinearLayout) this.getView().findViewById(R.id.mainLay);
    }

    /**
     * Shows only the child of mainLay at index count. A count past the last child throws, and the
     * exception is logged.
     */
    private void addPage() {
        try {
            for (int i = 0; i < getMainLay().getChildCount(); i++) {
                getMainLay().getChildAt(i).setVisibility(View.GONE);
            }
            getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),this.getClass().getName());
        }
    }

    private Button getPageBtn(int pageBtn) {
        return (Button) this.getView().findViewById(pageBtn);
    }
    /**
     * Returns true only when the device sets its time automatically. API 17 and later read
     * Settings.Global.AUTO_TIME; older versions read Settings.System.AUTO_TIME, each defaulting to
     * 0 when the setting is missing. Otherwise it shows a dialog and returns false straight away,
     * without waiting for the user.
     */
    @TargetApi(17)
    private boolean checkAutoDateTime() {
         /* Date/Time Auto-Update Check */
        if (Build.VERSION.SDK_INT >= 17) {
            if (Settings.Global.getInt(getActivity().getContentResolver(),Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage(
                        "Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alert.setButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent openSettings = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                        // Opens the system date settings. The dialog is closed whether or not the
                        // user then changes anything.
                        startActivityForResult(openSettings, 0);
                        dialog.cancel();
                    }
                });
                alert.setButton2("Cancel",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alert.show();
            } else
                return true;
        } else {
            // Same check and dialog for versions before API 17.
            if (Settings.System.getInt(getActivity().getContentResolver(),Settings.System.AUTO_TIME, 0) == 0) {
                AlertDialog alert = new AlertDialog.Builder(getActivity()).create();
                alert.setTitle("Error");
                alert.setMessage(
                        "Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alert.setButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent openSettings = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                        startActivityForResult(openSettings, 0);
                        dialog.cancel();
                    }
                });
                alert.setButton2("Cancel",new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alert.show();
            } else
                return true;
        }
        return false;
    }
    /**
     * Builds "<device id>_yyyy-MM-dd_HH-mm-ss" from one Calendar reading and stores it in both
     * fileId and dateImei. Returns null only if something other than reading the device id fails.
     */
    private String getFileName() {
        try{
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String strImeiNo = null;
            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(
                        Context.TELEPHONY_SERVICE);
                strImeiNo = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                // When getDeviceId throws, for example a SecurityException without phone-state
                // permission, the id becomes a fixed prefix joined with AppContext.ANM_MOBILE_NO.
                strImeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // Both fields format the same Calendar instance, so they always hold identical text.
            fileId = strImeiNo + "_" + mdformat.format(calendar.getTime());
            dateImei = strImeiNo + "_" + mdformat.format(calendar.getTime());
            return dateImei;
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),this.getClass().getName());
        }
        return null;
    }
    /**
     * Shows a long toast centred on screen through the application context. It needs the fragment
     * to be attached, because getActivity() supplies that context.
     */
    public void showToast(String string) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), string, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Removes every literal "//'" sequence. replaceAll treats the pattern as a regex, but none of
     * its characters is special. Example: "a//'b" becomes "ab".
     */
    private String checkData(String fullName) {
        fullName = fullName.replaceAll("//'", "");
        return fullName;
    }

    /**
     * The Java literal is the regex \\, which matches one backslash, so every backslash is
     * removed: a\b becomes ab.
     */
    private String checkDataOpposite(String fullName) {
        fullName = fullName.replaceAll("\\\\", "");
        return fullName;
    }

    /**
     * Reads the field as an int. Empty text gives 0, and so does anything Integer.valueOf rejects,
     * such as "2a", which is also logged. "3" gives 3.
     */
    private int getInt(EditText editText) {
        int val = 0;
        try{
            if (!editText.getText().toString().equalsIgnoreCase("")) {
                val = Integer.valueOf(editText.getText().toString());
            }
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,getLogFileName(),this.getClass().getName());
        }
        return val;
    }

    /**
     * Builds the log name "<device id>_<anm_code_sp>_dd-MM-yyyy", so each device, ANM code and day
     * share one log file. The device id falls back the same way as in getFileName.
     */
    private String getLogFileName() {
        try{
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat mdformat = new SimpleDateFormat("dd-MM-yyyy");
            String strImeiNo = null;
            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(
                        Context.TELEPHONY_SERVICE);
                strImeiNo = telephonyManager.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                strImeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }
            return strImeiNo + "_" + anm_code_sp+"_"+mdformat.format(calendar.getTime());
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),this.getClass().getName());
        }
        return null;
    }
    /**
     * Appends an entry to Utility.getRTDASPathsuper() followed by fileName and ".txt". The entry
     * holds a separator with Utility.getTime1(), the class name, the line number the caller took
     * from the first stack frame, and the exception text. A write failure is only printed to
     * standard error.
     */
    private void createExceptionFile(int intLineNo, Exception ex, String fileName, String className) {
        System.err.println("intLineNo = "+intLineNo);
        PrintWriter out = null;
        try {
            // FileWriter opens in append mode, so earlier entries in the day's file are kept. The
            // writer is closed in finally.
            out = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + fileName+".txt", true)));
            out.println("\n------------------------" + Utility.getTime1() + "------------------------");
            out.println("Class Name : "+className+"\nLine No : " + intLineNo + "\nError : " + ex);
        } catch (IOException e) {
            System.err.println("here in exception " + e);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }
    /**
     * Spinner adapter that draws both the closed spinner and each drop-down row from
     * R.layout.custom, putting the item text into tvLanguage at size 16 in black.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        String[] dataArray;
        /**
         * Keeps the same array it hands to ArrayAdapter, so the positions in getCustomView match
         * the adapter's items.
         */
        public MyAdapter(Context context, int textViewResourceId,String[] objects) {
            super(context, textViewResourceId, objects);
            this.dataArray = objects;
        }

        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, View convertView,
                                  ViewGroup parent) {

            // Because this is an inner class, getLayoutInflater resolves to the enclosing
            // fragment's method; ArrayAdapter itself has none.
            LayoutInflater inflater=getLayoutInflater();
            View row=inflater.inflate(R.layout.custom, parent, false);
            TextView label=(TextView)row.findViewById(R.id.tvLanguage);
            label.setText(dataArray[position]);
            label.setTextSize(16);
            label.setTextColor(Color.BLACK);
            return row;
        }
    }
}
