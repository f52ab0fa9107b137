/*
 * Android fragment that shows a paged form for a child's medical follow-up visit, prefills it from
 * any record already saved locally for the child ID in AppContext, and uploads the answers as
 * JSON. onViewCreated opens the local database, binds the views, reads the worker and child
 * context from the "Preferences" shared preferences, wires show/hide rules between dependent
 * dropdowns, loads the village and ASHA lists on a background thread, and restores saved answers.
 * Saving first checks that automatic time is on, then asks for confirmation and checks the visit
 * date before uploadDataWeb posts the JSON with Retrofit. A "done" reply or a network failure
 * writes the same answers to mst_dir_child_medical_details with upload status "1" or "0". Answers
 * travel as "1"/"2" codes (plus "99" for the pneumonia "Do not know" case), and the code fields
 * set during upload are read again by insertLocalDb.
 */
package com.garreno.nhmwb.ebms.data.ui.direct_child_reg;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DirectChildMedicalUI extends Fragment {

	/**
	 * Host callbacks for the header bar and for switching fragments; onAttach sets it by casting
	 * the activity, so a host that does not implement HomeInterface fails there with
	 * ClassCastException.
	 */
	private HomeInterface inter;
	private Context context;

	/**
	 * Containers wrapping groups of questions; addListener switches the dependent ones between
	 * VISIBLE and GONE according to the answer of their controlling dropdown.
	 */
	private LinearLayout llCMageChldFeedIndicat, llCMgivenORS15day, llCMgivenORSdiarhPrsnt, llCMmr1Statement,
			llCMantibticGiven, llCMchildReferred, llCMantibticGivenAtPresnt, llCMchildReferredAtPresnt,
			llCMzincTabGiven;

	/**
	 * Instruction text whose wording is chosen in addFormListener from immu_mr_stat.
	 */
	private TextView txtCMmr1Statement;

	/**
	 * Yes/No style dropdowns whose selected text uploadDataWeb turns into answer codes;
	 * getDirChildMedicalData sets them back from stored codes.
	 */
	private Spinner spnPwTrcVl, spnPwTrcAsha, spnCMexcluBrstfd6Mnth, spnCMcompFeed6Mnth, spnCMageChldFeedIndicat,
			spnCMtakeIFA, spnCMwhetherSuffDiarrh15day, spnCMgivenORS15day, spnCMsuffFromDiarhPrsnt, spnCMgivenORSdiarhPrsnt,
			spnCMzincTabGiven, spnCMsuffFromPneumLast15Day, spnCMantibticGiven, spnCMchildReferred,
			spnCMsuffFromPneumAtPresnt, spnCMantibticGivenAtPresnt, spnCMchildReferredAtPresnt;

	/**
	 * The visit date field holds dd-MM-yyyy text; validateDetails checks its length and
	 * Utility.getSavedDate converts it for the JSON and the local row.
	 */
	private EditText edtCMvisitDate, edtCMweight, edtDirCMid, edtCMHealthProvNm;
	/**
	 * Index of the child of mainLay that is visible; the page buttons set it to 0, 1 or 2, and
	 * onViewCreated and addPage show that child while hiding the others.
	 */
	private int count = 0;

	/**
	 * Context read from shared preferences in addFormListener: immu_mr_stat picks the instruction
	 * text and the immunisation id, and sc_code_sp is sent as sid. The answer-code fields, from
	 * Breastfeeding to penumon_prsnt_ref, are set by uploadDataWeb and then read by insertLocalDb.
	 */
	private String str_usr_nm = "", bk_code_sp = "", bk_name_sp = "", sc_code_sp = "", sc_name_sp = "",
			anm_code_sp = "", anm_name_sp = "", vill_code = "", asha_code = "", mob_no = "", del_date = "",
			inf_sex = "", birth_weight = "", place_del = "", loc_del = "", immu_mr_stat = "", child_dob = "", Breastfeeding = "",
			Complentary_Feeding = "", ifa = "", Diarrhoea = "", ORS_Given = "", diarrhoea_prsnt = "", ors_given_prsnt = "",
			znc_ors = "", Pneumonia_15d = "", Antibiotics_Given = "", penumon_15d_ref = "", Pneumonia_prsnt = "",
			Antibiotics_Given_prsnt = "", penumon_prsnt_ref = "";

	/**
	 * Opened in onViewCreated and closed in onDestroyView; the prefill step and both upload paths
	 * ask it for the immunisation id.
	 */
	private LocalDataManager dataManager;

	/**
	 * Used only to give the picker its starting date.
	 */
	private Calendar calDatePicker;
	/**
	 * Created once by openVisitDatePickr with today as its start date; the visit date field's
	 * click listener shows it.
	 */
	private DatePickerDialog dpdVisitDatePickr;

	/**
	 * Rows of {code, name} copied from the DAO lists in onPostExecute, and null until then.
	 * Spinner position p maps to row p-1 because position 0 holds the "Select" entry.
	 */
	private String[][] vlData = null, ashaData = null;

	/**
	 * Code and name of the chosen village and ASHA; both are empty while "Select" is chosen.
	 */
	private String str_child_med_vl_code = "", str_child_med_vl_name = "", str_child_med_asha_code = "",
			str_child_med_asha_name = "";

	/**
	 * Visit date in yyyy-MM-dd form, set together with the dd-MM-yyyy field text when a picked
	 * date passes checkDate.
	 */
	private String str_visit_date = "";

	/**
	 * Progress dialog shown while the upload runs; the Retrofit callbacks dismiss it.
	 */
	private ProgressDialog dialog = null;

	/**
	 * fileId and dateImei hold the same device-id-plus-timestamp text built by getFileName.
	 * str_resp_status is the status of the last upload reply. strUserId comes from mst_user_id and
	 * stays null when that table is empty.
	 */
	private String fileId = null, dateImei = null, str_resp_status = null, strUserId = null;
	private Menu menu = null;
	/**
	 * Set to the full getFileName result on upload; inside uploadDataWeb a local of the same name,
	 * holding only the time part, shadows this field.
	 */
	private String startTime = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;

		// onViewCreated, the header dialog and the upload callbacks all go through this reference.
		inter = (HomeInterface) context;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
		// The layout holds mainLay with one child per page, the page buttons and every field bound
		// in addFormListener.
		View v = inflater.inflate(R.layout.fragment_direct_child_medical_ui, group, false);
		return v;
	}

	@Override
	public void onCreate(Bundle savedInstanceName) {
		super.onCreate(savedInstanceName);
		// Keeps this instance across configuration changes, so fields such as count and the
		// preference values survive while the view is rebuilt and onViewCreated runs again.
		setRetainInstance(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Adds the rtdas_ui menu entries to the options menu.
		inflater.inflate(R.menu.rtdas_ui, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// dataManager is still null if the view is destroyed before onViewCreated created it.
		if (dataManager != null) {
			dataManager.close();
		}
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceName) {
		super.onViewCreated(v, savedInstanceName);

		inter.getHeaderTextView().setText("Direct Child Tracking Medical");

		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		// The header image works as a cancel control: "Yes" drops unsaved input by switching to
		// the direct child tracking fragment, while "No" only closes the dialog.
		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Alert to cancel the work
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Warning!");
				builder.setIcon(R.drawable.warn);
				builder.setMessage("You will lose your data which you have entered and not saved yet!");
				builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
						inter.addDirectChildTrackingFrag(true);
					}
				});

				builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});

				builder.show();
			}
		});

		ScrollView scroll = (ScrollView) getActivity().findViewById(R.id.scroll);

		// Hides every page and then shows the one at index count, so a first load shows page 0 and
		// a retained instance returns to the last page set.
		for (int i = 0; i < getMainLay().getChildCount(); i++) {
			getMainLay().getChildAt(i).setVisibility(View.GONE);
		}

		getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

		// Create Database
		try {
			// An IOException from createDataBase ends with an Error, since the prefill and upload
			// steps both read immunisation ids through this manager.
			dataManager = new LocalDataManager(context);
			dataManager.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		// Open Database
		try {
			// An SQLException from opening is rethrown unchanged, so it leaves onViewCreated
			// instead of being logged like the steps below.
			dataManager.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		try {
			// Order matters: addFormListener binds the views and reads the preferences that
			// addListener and getDirChildMedicalData use. getVlList and getAshaList return at once
			// and fill their spinners later on the UI thread. The first exception skips every
			// later step and is logged.
			addListenerToPageBtn();
			addFormListener();
			addListener();
			getVlList();
			getAshaList();
			openVisitDatePickr();
			getDirChildMedicalData();
			getUserId();
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());
		}
	}

	/**
	 * Get all the Editview fields by their ids and do their work
	 * 
	 */
	private void addFormListener() {
		try {
			// Missing keys default to empty strings, so later code sees "" rather than null for
			// any of these values.
			SharedPreferences sp = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
			str_usr_nm = sp.getString("usr_name", "");
			bk_code_sp = sp.getString("bk_id", "");
			bk_name_sp = sp.getString("bk_nm", "");
			sc_code_sp = sp.getString("sc_id", "");
			sc_name_sp = sp.getString("sc_nm", "");
			anm_code_sp = sp.getString("anm_id", "");
			anm_name_sp = sp.getString("anm_nm", "");
			immu_mr_stat = sp.getString("immu_mr_stat", "");
			child_dob = sp.getString("child_dob", "");
			System.out.println("child_dob = " + child_dob);

			SharedPreferences spp = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
			vill_code = spp.getString("vill_code", "");
			asha_code = spp.getString("asha_code", "");
			mob_no = spp.getString("mob_no", "");

			del_date = spp.getString("del_date", "");
			inf_sex = spp.getString("inf_sex", "");
			birth_weight = spp.getString("birth_weight", "");
			place_del = spp.getString("place_del", "");
			loc_del = spp.getString("loc_del", "");

			System.out.println("Child data = " + inf_sex + " ---  " + birth_weight + "----- " + place_del + " ---  " + loc_del);
			System.out.println("VILL ASHA = " + vill_code + "----- " + asha_code);

			edtDirCMid = (EditText) getView().findViewById(R.id.edtDirCMid);
			// The same AppContext ID is the key getDirChildMedicalData uses to find a saved row,
			// and a found row writes its own ID back into this field.
			edtDirCMid.setText(AppContext.DIR_CHILD_ID);

			edtCMHealthProvNm = (EditText) getView().findViewById(R.id.edtCMHealthProvNm);
			edtCMHealthProvNm.setText(anm_name_sp);

			spnPwTrcVl = (Spinner) getView().findViewById(R.id.spnPwTrcVl);
			spnPwTrcAsha = (Spinner) getView().findViewById(R.id.spnPwTrcAsha);

			spnCMexcluBrstfd6Mnth = (Spinner) getView().findViewById(R.id.spnCMexcluBrstfd6Mnth);
			spnCMcompFeed6Mnth = (Spinner) getView().findViewById(R.id.spnCMcompFeed6Mnth);
			spnCMageChldFeedIndicat = (Spinner) getView().findViewById(R.id.spnCMageChldFeedIndicat);

			edtCMvisitDate = (EditText) getView().findViewById(R.id.edtCMvisitDate);
			// No typing and no focus, so the date picker is the only way to fill the field, and
			// its callback validates the date first.
			edtCMvisitDate.setInputType(InputType.TYPE_NULL);
			edtCMvisitDate.setFocusable(false);
			edtCMvisitDate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dpdVisitDatePickr.show();
				}
			});

			edtCMweight = (EditText) getView().findViewById(R.id.edtCMweight);

			spnCMtakeIFA = (Spinner) getView().findViewById(R.id.spnCMtakeIFA);
			spnCMwhetherSuffDiarrh15day = (Spinner) getView().findViewById(R.id.spnCMwhetherSuffDiarrh15day);
			spnCMgivenORS15day = (Spinner) getView().findViewById(R.id.spnCMgivenORS15day);
			spnCMsuffFromDiarhPrsnt = (Spinner) getView().findViewById(R.id.spnCMsuffFromDiarhPrsnt);
			spnCMgivenORSdiarhPrsnt = (Spinner) getView().findViewById(R.id.spnCMgivenORSdiarhPrsnt);
			spnCMzincTabGiven = (Spinner) getView().findViewById(R.id.spnCMzincTabGiven);
			spnCMsuffFromPneumLast15Day = (Spinner) getView().findViewById(R.id.spnCMsuffFromPneumLast15Day);
			spnCMantibticGiven = (Spinner) getView().findViewById(R.id.spnCMantibticGiven);
			spnCMchildReferred = (Spinner) getView().findViewById(R.id.spnCMchildReferred);
			spnCMsuffFromPneumAtPresnt = (Spinner) getView().findViewById(R.id.spnCMsuffFromPneumAtPresnt);
			spnCMantibticGivenAtPresnt = (Spinner) getView().findViewById(R.id.spnCMantibticGivenAtPresnt);
			spnCMchildReferredAtPresnt = (Spinner) getView().findViewById(R.id.spnCMchildReferredAtPresnt);

			txtCMmr1Statement = (TextView) getView().findViewById(R.id.txtCMmr1Statement);

			llCMageChldFeedIndicat = (LinearLayout) getView().findViewById(R.id.llCMageChldFeedIndicat);
			llCMgivenORS15day = (LinearLayout) getView().findViewById(R.id.llCMgivenORS15day);
			llCMgivenORSdiarhPrsnt = (LinearLayout) getView().findViewById(R.id.llCMgivenORSdiarhPrsnt);
			llCMmr1Statement = (LinearLayout) getView().findViewById(R.id.llCMmr1Statement);
			llCMantibticGiven = (LinearLayout) getView().findViewById(R.id.llCMantibticGiven);
			llCMchildReferred = (LinearLayout) getView().findViewById(R.id.llCMchildReferred);
			llCMzincTabGiven = (LinearLayout) getView().findViewById(R.id.llCMzincTabGiven);
			llCMantibticGivenAtPresnt = (LinearLayout) getView().findViewById(R.id.llCMantibticGivenAtPresnt);
			llCMchildReferredAtPresnt = (LinearLayout) getView().findViewById(R.id.llCMchildReferredAtPresnt);

			// Weight allows at most two digits before the point and three after, such as 12.345,
			// and cannot start with 0.
			decimalPtChecking(edtCMweight, 2, 3);

			// Any value other than MR-1 (case-insensitive), including an empty preference, shows
			// the MR-2 / OPV-B instruction.
			if (immu_mr_stat.equalsIgnoreCase("MR-1")) {

				txtCMmr1Statement.setText(
						"When child comes for first dose MR-1 (Between 9-12 month) take the weight of the child and ask the mother if child diarrhoea and or pneumonia (Fever and Fast breathing / chest-in-drawing) in last 15 days?");

			} else {
				txtCMmr1Statement.setText(
						"When child comes for first dose MR-2 / OPV-B (Between 16-24 month) take the weight of the child and ask the mother if child diarrhoea and or pneumonia (Fever and Fast breathing / chest-in-drawing) in last 15 days?");
			}

			getView().findViewById(R.id.btnCRSaveUpload).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// checkAutoDateTime shows its own dialog and returns false when automatic date
					// and time is off, so the confirmation only appears when it is on.
					boolean dateCheck = checkAutoDateTime();

					if (dateCheck) {
						// alert for uploading
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setTitle("Confirmation");
						builder.setIcon(R.drawable.questions);
						builder.setMessage("Do you want to Upload?");
						// The positive "Review" button has an empty handler and only closes the
						// dialog so the user can keep editing; the negative "Upload" button runs
						// validation and upload.
						builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
							}
						});

						builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int id) {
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
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());
		}
	}

	/**
	 * Used to decide which view is to be shown or hidden on selecting an item
	 * from a dropdown
	 * 
	 */
	private void addListener() {
		try {

			// Each listener below shows its follow-up container when the item text is "Yes"
			// (case-insensitive). Any other answer hides it and resets its dropdown to position 0,
			// so a hidden question is uploaded with the code of that first item.
			spnCMcompFeed6Mnth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {
						llCMageChldFeedIndicat.setVisibility(View.VISIBLE);
					} else {
						llCMageChldFeedIndicat.setVisibility(View.GONE);
						spnCMageChldFeedIndicat.setSelection(0);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

			spnCMwhetherSuffDiarrh15day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {
						llCMgivenORS15day.setVisibility(View.VISIBLE);
					} else {
						llCMgivenORS15day.setVisibility(View.GONE);
						spnCMgivenORS15day.setSelection(0);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

			spnCMsuffFromDiarhPrsnt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {
						llCMgivenORSdiarhPrsnt.setVisibility(View.VISIBLE);
					} else {
						llCMgivenORSdiarhPrsnt.setVisibility(View.GONE);
						spnCMgivenORSdiarhPrsnt.setSelection(0);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

			// This dropdown is itself a follow-up: when the diarrhoea-at-present listener resets
			// it to position 0, this listener can run in turn and hide and reset the zinc question
			// too.
			spnCMgivenORSdiarhPrsnt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {
						llCMzincTabGiven.setVisibility(View.VISIBLE);
					} else {
						llCMzincTabGiven.setVisibility(View.GONE);
						spnCMzincTabGiven.setSelection(0);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

			// Pneumonia dropdowns control two follow-ups each. Only "Yes" reveals them, so "No"
			// and "Do not know" both hide and reset them.
			spnCMsuffFromPneumLast15Day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {
						llCMantibticGiven.setVisibility(View.VISIBLE);
						llCMchildReferred.setVisibility(View.VISIBLE);
					} else {
						llCMantibticGiven.setVisibility(View.GONE);
						llCMchildReferred.setVisibility(View.GONE);
						spnCMantibticGiven.setSelection(0);
						spnCMchildReferred.setSelection(0);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

			spnCMsuffFromPneumAtPresnt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Yes")) {
						llCMantibticGivenAtPresnt.setVisibility(View.VISIBLE);
						llCMchildReferredAtPresnt.setVisibility(View.VISIBLE);
					} else {
						llCMantibticGivenAtPresnt.setVisibility(View.GONE);
						llCMchildReferredAtPresnt.setVisibility(View.GONE);
						spnCMantibticGivenAtPresnt.setSelection(0);
						spnCMchildReferredAtPresnt.setSelection(0);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}
			});

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());
		}
	}

	private void getUserId() {
		// Keeps column 0 of the last row of mst_user_id. With no rows, or on any exception (which
		// is not logged here), strUserId keeps its previous value, which is null on a first load.
		try {
			UserDataHelper sql = new UserDataHelper(getActivity());
			ContentValues value = new ContentValues();
			String query = "select * from mst_user_id";
			Cursor c = sql.getData(query);
			System.out.println("ec_user_id_cnt = " +c.getCount());
			if (c.getCount() > 0) {
				if (c.moveToFirst()) {
					do {
						System.out.println("user_id..." + c.getString(0));
						strUserId = c.getString(0);
					} while (c.moveToNext());
				}
			}
			c.close();
			sql.close();
		} catch (Exception e) {

		}

	}

	/**
	 * Loads the village list from the local database
	 * 
	 */
	private void getVlList() {

		try {
			// A local AsyncTask runs the DAO query off the UI thread, and onPostExecute comes back
			// on the UI thread to fill the spinner. getContext() is called in the background, so
			// the fragment must still be attached when the task runs.
			class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

				@Override
				protected List<VillDetails> doInBackground(Void... voids) {
					List<VillDetails> tasks = DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao()
							.getAll();
					return tasks;
				}

				@Override
				protected void onPostExecute(List<VillDetails> tasks) {
					super.onPostExecute(tasks);

					// List order from getAll becomes spinner order, one row per entity.
					vlData = new String[tasks.size()][2];

					for (int i = 0; i < tasks.size(); i++) {
						vlData[i][0] = tasks.get(i).getVill_code();
						vlData[i][1] = tasks.get(i).getVill_name();
					}

					addDataToVlSpn();
				}
			}

			GetTasks gt = new GetTasks();
			gt.execute();
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());
		}
	}

	/**
	 * Set the village list in the village spinner
	 * 
	 */
	private void addDataToVlSpn() {
		try {

			// One extra slot for the leading "Select" entry: with 3 villages the spinner holds 4
			// items, and position 2 maps to vlData[1].
			String[] listItems = new String[vlData.length + 1];
			listItems[0] = "Select";

			for (int i = 0; i < vlData.length; i++) {
				listItems[i + 1] = vlData[i][1];
			}

			ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,
					listItems);
			adapter_name.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnPwTrcVl.setAdapter(adapter_name);

			// Item Selection Listener
			spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3) {

					// Decided by item text rather than position, so choosing position 0 clears
					// both the code and the name.
					if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {

						str_child_med_vl_code = "";
						str_child_med_vl_name = "";
					} else {
						str_child_med_vl_code = vlData[position - 1][0];
						str_child_med_vl_name = vlData[position - 1][1];
					}
				}

				public void onNothingSelected(AdapterView<?> adapterView) {
					return;
				}
			});
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());
		}
	}

	/**
	 * Loads the ASHA list from the local database
	 * 
	 */
	private void getAshaList() {

		try {
			class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

				@Override
				protected List<AshaDetails> doInBackground(Void... voids) {
					List<AshaDetails> tasks = DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao()
							.getAll();
					return tasks;
				}

				@Override
				protected void onPostExecute(List<AshaDetails> tasks) {
					super.onPostExecute(tasks);

					// Same shape as vlData: column 0 is the ASHA code and column 1 the name shown
					// in the spinner.
					ashaData = new String[tasks.size()][2];

					for (int i = 0; i < tasks.size(); i++) {
						ashaData[i][0] = tasks.get(i).getAsha_code();
						ashaData[i][1] = tasks.get(i).getAsha_name();
					}
					addDataToAshaSpn();
				}
			}

			GetTasks gt = new GetTasks();
			gt.execute();
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());
		}
	}

	/**
	 * Set the ASHA list in the ASHA spinner
	 * 
	 */
	private void addDataToAshaSpn() {
		try {

			// Same layout as the village spinner: position p greater than 0 maps to ashaData[p-1].
			String[] listItems = new String[ashaData.length + 1];
			listItems[0] = "Select";

			for (int i = 0; i < ashaData.length; i++) {
				listItems[i + 1] = ashaData[i][1];
			}

			ArrayAdapter<String> adapter_name = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item,
					listItems);
			adapter_name.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnPwTrcAsha.setAdapter(adapter_name);

			// Item Selection Listener
			spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3) {

					if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {

						str_child_med_asha_code = "";
						str_child_med_asha_name = "";
					} else {
						str_child_med_asha_code = ashaData[position - 1][0];
						str_child_med_asha_name = ashaData[position - 1][1];
					}
				}

				public void onNothingSelected(AdapterView<?> adapterView) {
					return;
				}
			});
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());
		}
	}

	/**
	 * Get saved direct child medical details from the sql lite table
	 * 
	 */
	private void getDirChildMedicalData() {
		// Needs dataManager open and immu_mr_stat loaded, which the call order in onViewCreated
		// provides.
		System.out.println("getDirChildMedicalData = " + AppContext.DIR_CHILD_ID + " , "+ dataManager.selectImmuId(immu_mr_stat));
		try {
			UserDataHelper sql = new UserDataHelper(getActivity());
			ContentValues value = new ContentValues();
			// Single quotes in the ID are doubled so the value stays inside the SQL string
			// literal.
			String query = "select * from mst_dir_child_medical_details where mct_ch_id ='"
					+ String.valueOf(AppContext.DIR_CHILD_ID).replace("'", "''") + "'";
			Cursor c = sql.getData(query);
			System.out.println("ChildMedicalData_cnt = " + c.getCount());
			if (c.getCount() > 0) {
				if (c.moveToFirst()) {
					// If several rows match, each one overwrites the form and the last row's
					// values remain. A null column makes equalsIgnoreCase throw, which leaves the
					// later fields unset and logs the exception.
					do {
						System.out.println("ch_id..." + c.getString(0));

						edtDirCMid.setText(c.getString(0));

						// Stored codes map back to spinner text, "2" to "No" and any other value
						// to "Yes", and Utility.getSpnIndex turns that text into the position to
						// select.
						spnCMexcluBrstfd6Mnth.setSelection(Utility.getSpnIndex(spnCMexcluBrstfd6Mnth,
								c.getString(2).equalsIgnoreCase("2") ? "No" : "Yes"));

						spnCMcompFeed6Mnth.setSelection(Utility.getSpnIndex(spnCMcompFeed6Mnth,
								c.getString(3).equalsIgnoreCase("2") ? "No" : "Yes"));

						// The month value is stored as the spinner text itself, so it is matched
						// directly.
						spnCMageChldFeedIndicat.setSelection(Utility.getSpnIndex(spnCMageChldFeedIndicat, c.getString(4)));

						System.out.println("med_vst_date = " + c.getString(5));
						// Utility.getViewDate converts the stored date for display; str_visit_date
						// is not set here.
						edtCMvisitDate.setText(Utility.getViewDate(c.getString(5)));

						edtCMweight.setText(c.getString(6));

						spnCMtakeIFA.setSelection(
								Utility.getSpnIndex(spnCMtakeIFA, c.getString(7).equalsIgnoreCase("2") ? "No" : "Yes"));

						spnCMwhetherSuffDiarrh15day.setSelection(Utility.getSpnIndex(spnCMwhetherSuffDiarrh15day,
								c.getString(8).equalsIgnoreCase("2") ? "No" : "Yes"));

						spnCMgivenORS15day.setSelection(Utility.getSpnIndex(spnCMgivenORS15day,
								c.getString(9).equalsIgnoreCase("2") ? "No" : "Yes"));

						spnCMsuffFromDiarhPrsnt.setSelection(Utility.getSpnIndex(spnCMsuffFromDiarhPrsnt,
								c.getString(10).equalsIgnoreCase("2") ? "No" : "Yes"));

						spnCMgivenORSdiarhPrsnt.setSelection(Utility.getSpnIndex(spnCMgivenORSdiarhPrsnt,
								c.getString(11).equalsIgnoreCase("2") ? "No" : "Yes"));

						spnCMzincTabGiven.setSelection(Utility.getSpnIndex(spnCMzincTabGiven,
								c.getString(12).equalsIgnoreCase("2") ? "No" : "Yes"));						
			
						// Pneumonia columns use three codes: "2" gives "No", "1" gives "Yes" and
						// any other value gives "Do not know", which matches the "99" written by
						// uploadDataWeb.
						spnCMsuffFromPneumLast15Day.setSelection(Utility.getSpnIndex(spnCMsuffFromPneumLast15Day,
								c.getString(13).equalsIgnoreCase("2")?"No": c.getString(13).equalsIgnoreCase("1")?"Yes":"Do not know"));

						spnCMantibticGiven.setSelection(Utility.getSpnIndex(spnCMantibticGiven,
								c.getString(14).equalsIgnoreCase("2") ? "No" : "Yes"));

						spnCMchildReferred.setSelection(Utility.getSpnIndex(spnCMchildReferred,
								c.getString(15).equalsIgnoreCase("2") ? "No" : "Yes"));

						spnCMsuffFromPneumAtPresnt.setSelection(Utility.getSpnIndex(spnCMsuffFromPneumAtPresnt,
								c.getString(16).equalsIgnoreCase("2")?"No": c.getString(16).equalsIgnoreCase("1")?"Yes":"Do not know"));

						spnCMantibticGivenAtPresnt.setSelection(Utility.getSpnIndex(spnCMantibticGivenAtPresnt,
								c.getString(17).equalsIgnoreCase("2") ? "No" : "Yes"));

						spnCMchildReferredAtPresnt.setSelection(Utility.getSpnIndex(spnCMchildReferredAtPresnt,
								c.getString(18).equalsIgnoreCase("2") ? "No" : "Yes"));

					} while (c.moveToNext());
				}
			}
			c.close();
			sql.close();
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());
		}
	}

	private void openVisitDatePickr() {
		try {

			calDatePicker = Calendar.getInstance();
			dpdVisitDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// DatePicker months are zero-based, so index 2 becomes month 3.
					int month = monthOfYear + 1;

					String str_dis_date = "", str_dis_date1 = "";
					// Pads a one-digit day or month with a leading zero: day 7 of month 3 in year
					// Y gives display text "07-03-Y" and stored text "Y-03-07". The ten-character
					// display form is what validateDetails' length check expects.
					if (String.valueOf(month).length() > 1) {
						if (String.valueOf(dayOfMonth).length() > 1) {
							str_dis_date = dayOfMonth + "-" + month + "-" + year;
							str_dis_date1 = year + "-" + month + "-" + dayOfMonth;
						} else {
							str_dis_date = "0" + dayOfMonth + "-" + month + "-" + year;
							str_dis_date1 = year + "-" + month + "-0" + dayOfMonth;
						}
					} else {
						if (String.valueOf(dayOfMonth).length() > 1) {
							str_dis_date = dayOfMonth + "-0" + month + "-" + year;
							str_dis_date1 = year + "-0" + month + "-" + dayOfMonth;
						} else {
							str_dis_date = "0" + dayOfMonth + "-0" + month + "-" + year;
							str_dis_date1 = year + "-0" + month + "-0" + dayOfMonth;
						}
					}

					// A future date gets a toast and leaves both the field text and str_visit_date
					// unchanged.
					if (checkDate(str_dis_date, "vst")) {
						edtCMvisitDate.setText(str_dis_date);
						str_visit_date = str_dis_date1;
					}
				}
			}, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
					calDatePicker.get(Calendar.DAY_OF_MONTH));
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());
		}
	}

	/**
	 * Checks that the given date is not later than the current date
	 * 
	 * @param date_type
	 * 
	 */
	@SuppressLint("SimpleDateFormat")
	private boolean checkDate(String given_date, String date_type) {
		boolean val = false;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

			Date unDated = sdf.parse(given_date);

			// Formatting today and parsing it back through the same dd-MM-yyyy pattern drops the
			// time of day, so a visit dated today compares equal and passes.
			String strCurDate = sdf.format(new Date());
			Date curDate = sdf.parse(strCurDate);

			// True for today or earlier. A future date returns false and shows the toast only for
			// the "vst" type, and a ParseException also leaves the result false.
			if (unDated.compareTo(curDate) > 0) {

				if (date_type.equalsIgnoreCase("vst")) {
					Utility.showToast(context, "Date of Visit cannot be greater than Current Date!");
				}
			} else if (unDated.compareTo(curDate) < 0 || unDated.compareTo(curDate) == 0) {
				val = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());
		}
		return val;
	}

	private void validateDetails() {
		try {

			// Only the visit date is checked here: an empty value, or one shorter than the ten
			// characters of dd-MM-yyyy, stops the upload with a toast.
			if (edtCMvisitDate.getText().toString().equalsIgnoreCase("")
					|| edtCMvisitDate.getText().toString().length() < 10) {
				Utility.showToast(context, "Please Enter valid Date of Visit!");
			} else {
				uploadDataWeb();
			}

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());
		}
	}

	/**
	 * Upload the data to Web Server
	 * 
	 */
	private void uploadDataWeb() {

		// getFileName also sets fileId and dateImei, so it must run before dateImei is read below.
		startTime = getFileName();

		AppContext.FILE_NAME = startTime;

		String str = dateImei, strr = "", stre = "";
		if (str == null) {
			// Used only when dateImei is null; AppContext.FILE_NAME was just set to the same
			// getFileName result.
			str = AppContext.FILE_NAME;
		}
		// Splits "<deviceId>_<yyyy-MM-dd>_<HH-mm-ss>" at its underscores into device id, start
		// date and start time. The local startTime declared below shadows the field for the rest
		// of this method.
		String imeiNo = str.substring(0, str.indexOf("_"));
		strr = str.substring(str.indexOf("_") + 1, str.length());
		String startDate = strr.substring(0, strr.indexOf("_"));
		stre = strr.substring(strr.indexOf("_") + 1, strr.length());
		String startTime = stre.substring(0, stre.length());

		JsonObject jsonObject;
		try {

			jsonObject = new JsonObject();
			jsonObject.addProperty("app_ver", getResources().getString(R.string.app_version));
			jsonObject.addProperty("file_id", fileId);
			jsonObject.addProperty("obj_dt", startDate);
			jsonObject.addProperty("obj_time", startTime);

			// The ID goes through quote stripping, backslash stripping and then Utility.checkVal,
			// the same chain insertLocalDb applies, so the uploaded and stored IDs match.
			jsonObject.addProperty("mct_ch_id",
					Utility.checkVal(checkDataOpposite(checkData(edtDirCMid.getText().toString()))));

			jsonObject.addProperty("imm_id", dataManager.selectImmuId(immu_mr_stat));

			// "No" is coded "2" and any other text "1". The codes are kept in fields because
			// insertLocalDb writes them again once the reply arrives.
			Breastfeeding = spnCMexcluBrstfd6Mnth.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
			jsonObject.addProperty("Breastfeeding", Breastfeeding);
			
			Complentary_Feeding = spnCMcompFeed6Mnth.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
			jsonObject.addProperty("Complentary_Feeding", Complentary_Feeding);
			
			jsonObject.addProperty("Month_Complentary_Feeding", spnCMageChldFeedIndicat.getSelectedItem().toString());
			
			jsonObject.addProperty("Visit_Date", Utility.getSavedDate(edtCMvisitDate.getText().toString()));
			
			jsonObject.addProperty("Child_Weight", Utility.checkVal(checkDataOpposite(checkData(edtCMweight.getText().toString()))));
			
			ifa = spnCMtakeIFA.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
			jsonObject.addProperty("ifa", ifa);
			
			Diarrhoea = spnCMwhetherSuffDiarrh15day.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
			jsonObject.addProperty("Diarrhoea", Diarrhoea);

			ORS_Given = spnCMgivenORS15day.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
			jsonObject.addProperty("ORS_Given", ORS_Given);
			
			diarrhoea_prsnt = spnCMsuffFromDiarhPrsnt.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
			jsonObject.addProperty("diarrhoea_prsnt", diarrhoea_prsnt);
			
			ors_given_prsnt = spnCMgivenORSdiarhPrsnt.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
			jsonObject.addProperty("ors_given_prsnt", ors_given_prsnt);
			
			znc_ors = spnCMzincTabGiven.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
			jsonObject.addProperty("znc_ors", znc_ors);
			
			// Pneumonia answers have a third code: "No" gives "2", "Yes" gives "1" and any other
			// text gives "99".
			Pneumonia_15d = spnCMsuffFromPneumLast15Day.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : spnCMsuffFromPneumLast15Day.getSelectedItem().toString().equalsIgnoreCase("Yes")?"1":"99";
			jsonObject.addProperty("Pneumonia_15d", Pneumonia_15d);
			
			Antibiotics_Given = spnCMantibticGiven.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
			jsonObject.addProperty("Antibiotics_Given", Antibiotics_Given);
			
			penumon_15d_ref = spnCMchildReferred.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
			jsonObject.addProperty("penumon_15d_ref", penumon_15d_ref);
			
			Pneumonia_prsnt = spnCMsuffFromPneumAtPresnt.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : spnCMsuffFromPneumAtPresnt.getSelectedItem().toString().equalsIgnoreCase("Yes")?"1":"99";
			jsonObject.addProperty("Pneumonia_prsnt", Pneumonia_prsnt);
			
			Antibiotics_Given_prsnt = spnCMantibticGivenAtPresnt.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
			jsonObject.addProperty("Antibiotics_Given_prsnt", Antibiotics_Given_prsnt);
			
			penumon_prsnt_ref = spnCMchildReferredAtPresnt.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1";
			jsonObject.addProperty("penumon_prsnt_ref", penumon_prsnt_ref);
			
			jsonObject.addProperty("sid", sc_code_sp);
			jsonObject.addProperty("usr_cd", strUserId);

			System.out.println("Direct_Child_Medical_Json: " +jsonObject.toString());

			// Back can cancel the dialog, but a touch outside it cannot; the reply handlers
			// dismiss it.
			dialog = new ProgressDialog(getActivity());
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(true);
			dialog.setMessage("Please Wait...");
			dialog.show();

			// Sent asynchronously. Retrofit runs the callbacks below on the main thread, and they
			// capture the local startDate and startTime that insertLocalDb stores.
			Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callChildMedicalUpload(
					AppContext.USER_DIRECT_CHILD_MEDICAL_UPLOAD, jsonObject.toString());
			System.out.println("URL: https://health-portal.example/ebms/mobile/ch.directChildMedicalUpload");

			call.enqueue(new Callback<ResponseBody>() {

				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					// A missing response or body counts as no connection: nothing is stored
					// locally and the user is sent to the child medical fragment.
					if (response == null || response.body() == null) {
						call.cancel();
						// This still dismisses the ProgressDialog field, because the local
						// AlertDialog named dialog only comes into scope on the next line.
						dialog.dismiss();
						AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
						dialog.setCanceledOnTouchOutside(false);
						dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
						dialog.setButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface di, int i) {
								di.cancel();
								inter.addChildMedicalFrag(true);
							}
						});
						dialog.show();
					} else {

						// If the body is not JSON or has no "status", str_resp_status stays
						// null. A null value then fails the
						// comparisons below and ends in the catch block, which shows the
						// no-internet message.
						str_resp_status = null;
						try {
							JSONObject contractList = new JSONObject(response.body().string());
							str_resp_status = contractList.getString("status");
							System.out.println("1.... " + str_resp_status);
						} catch (Exception e) {

						}

						try {
							if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json")
									|| str_resp_status.equalsIgnoreCase("error_exception")) {
								call.cancel();
								dialog.dismiss();
								final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
								dialog.setCanceledOnTouchOutside(false);
								dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
								dialog.setButton("OK", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface di, int i) {
										di.cancel();
										inter.addChildMedicalFrag(true);
									}
								});
								dialog.show();
							} else if (str_resp_status.equalsIgnoreCase("old_apk")) {
								call.cancel();
								dialog.dismiss();
								final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
								dialog.setTitle("Error");
								dialog.setMessage("Please update your application from Google PlayStore!");
								dialog.setCanceledOnTouchOutside(false);
								dialog.setButton("OK", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface di, int i) {
										di.cancel();
									}
								});
								dialog.show();
							} else if (str_resp_status.equalsIgnoreCase("done")) {
								call.cancel();
								insertLocalDb(startDate, startTime, "1");
								dialog.dismiss();
								final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
								dialog.setTitle("Information");
								dialog.setIcon(R.drawable.info);
								dialog.setMessage("File successfully uploaded in the server.");
								dialog.setCanceledOnTouchOutside(false);
								dialog.setButton("OK", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface di, int i) {
										di.cancel();
										inter.addDirectChildMedicalFrag(true);
									}
								});
								dialog.show();
							}

						} catch (Exception e) {
							call.cancel();
							dialog.dismiss();
							final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
							dialog.setCanceledOnTouchOutside(false);
							dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
							dialog.setButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface di, int i) {
									di.cancel();
									inter.addChildMedicalFrag(true);
								}
							});
							dialog.show();
						}
					}
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					// A network failure stores the answers locally with upd_stat "0", so the
					// record is kept even though the server did not receive it.
					call.cancel();
					insertLocalDb(startDate, startTime, "0");
					dialog.dismiss();
					final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
					dialog.setCanceledOnTouchOutside(false);
					dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
					dialog.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface di, int i) {
							di.cancel();
							inter.addDirectChildMedicalFrag(true);
						}
					});
					dialog.show();
				}
			});
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());
		}
	}

	/**
	 * Saves the form data in the SQL Lite database with the given upload status
	 * 
	 */
	private void insertLocalDb(String startDate, String startTime, String upload_status) {
		try {
			UserDataHelper sql = new UserDataHelper(getActivity());
			ContentValues values = new ContentValues();
			// ID, weight, visit date and month value are read again from the views, but the coded
			// answers come from the fields set in uploadDataWeb, so this must only run after that
			// method has built them.
			values.put("mct_ch_id",
					Utility.checkVal(checkDataOpposite(checkData(edtDirCMid.getText().toString()))));
			
			values.put("imm_id", dataManager.selectImmuId(immu_mr_stat));

			values.put("Breastfeeding", Breastfeeding);
			
			values.put("Complentary_Feeding", Complentary_Feeding);
			
			values.put("Month_Complentary_Feeding", spnCMageChldFeedIndicat.getSelectedItem().toString());
			
			values.put("Visit_Date", Utility.getSavedDate(edtCMvisitDate.getText().toString()));
			
			values.put("Child_Weight", Utility.checkVal(checkDataOpposite(checkData(edtCMweight.getText().toString()))));
			
			values.put("ifa", ifa);
			
			values.put("Diarrhoea", Diarrhoea);
			
			values.put("ORS_Given", ORS_Given);
			
			values.put("Diarrhoea_prsnt", diarrhoea_prsnt);
			
			values.put("ORS_Given_prsnt", ors_given_prsnt);
			
			values.put("znc_ors", znc_ors);
			
			values.put("Pneumonia_15d", Pneumonia_15d);
			
			values.put("Antibiotics_Given", Antibiotics_Given);

			values.put("penumon_15d_ref", penumon_15d_ref);
			
			values.put("Pneumonia_prsnt", Pneumonia_prsnt);
			
			values.put("Antibiotics_Given_prsnt", Antibiotics_Given_prsnt);
			
			values.put("penumon_prsnt_ref", penumon_prsnt_ref);
			
			values.put("sid", sc_code_sp);
			
			values.put("usr_cd", strUserId);
			values.put("app_ver", getResources().getString(R.string.app_version));
			values.put("file_id", fileId);
			// Stored as "<yyyy-MM-dd> <HH-mm-ss>", the two parts split from the upload file name.
			values.put("obj_dt_tm", startDate + " " + startTime);
			values.put("upd_stat", upload_status);
			
			sql.insertData(values, "mst_dir_child_medical_details");
			values.clear();
			sql.close();

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());
		}
	}

	/**
	 * Adds click events to the buttons which work as pages
	 * 
	 */
	private void addListenerToPageBtn() {
		try {
			// linear layout for all the pages
			final LinearLayout btnLay = (LinearLayout) getView().findViewById(R.id.btnLay);
			LinearLayout pageLay = (LinearLayout) getView().findViewById(R.id.page);

			// Page 1
			getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Page 1
					count = 0;
				}
			});

			// Page 2
			getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Page 2
					count = 1;
				}
			});

			// Page 3
			getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// page 3
					count = 2;
					// setBackground
					v.setBackgroundResource(R.drawable.bg_button_border);
					getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
					getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
				}
			});
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());
		}
	}

	/**
	 * Returns the main layout holding the pages
	 * 
	 * @return LinearLayout
	 */
	private LinearLayout getMainLay() {
		// Looked up from the current view on every call, so it works only while the view exists.
		return (LinearLayout) getView().findViewById(R.id.mainLay);
	}

	/**
	 * Applies count by hiding every child of mainLay and showing the one at that index. An index
	 * at or beyond the child count makes getChildAt return null, and the call on it throws.
	 */
	private void addPage() {

		// first hide all then show the current one
		for (int i = 0; i < getMainLay().getChildCount(); i++) {
			getMainLay().getChildAt(i).setVisibility(View.GONE);
		}

		// current one
		getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
	}

	/**
	 * Returns the page button with the given id
	 * 
	 * @param id
	 * @return Button
	 */
	private Button getPageBtn(int id) {
		// Looks the button up in the current view, so it is valid only while the view exists.
		return ((Button) getView().findViewById(id));
	}

	/**
	 * To check that auto date:time if is enabled or not
	 * 
	 * @return boolean
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private boolean checkAutoDateTime() {

		// From API 17 the auto-time flag lives in Settings.Global and before that in
		// Settings.System. A missing key reads as 0, which counts as disabled.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {

			if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {

				final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
				dialog.setTitle("Error");
				dialog.setMessage(
						"Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
				dialog.setButton("Settings", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Opens the system date settings. The method has already returned false,
						// so the user must press save again after changing the setting.
						startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
						dialog.cancel();
					}
				});

				dialog.setButton2("Cancel", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

				dialog.show();

				// Returns at once, because the dialog does not block the caller.
				return false;
			} else {
				return true;
			}

		} else {
			if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) == 0) {

				final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
				dialog.setTitle("Error");
				dialog.setMessage(
						"Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
				dialog.setButton("Settings", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
						dialog.cancel();
					}
				});

				dialog.setButton2("Cancel", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});

				dialog.show();

				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Spinner adapter that draws both the closed spinner and its drop-down rows with
	 * R.layout.custom, showing black 16sp text from the array it was built with.
	 */
	public class MyAdapter extends ArrayAdapter<String> {
		String[] dataArray;

		public MyAdapter(Context context, int textViewResourceId, String[] objects) {
			super(context, textViewResourceId, objects);
			this.dataArray = objects;
		}

		@Override
		public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
			return getCustomView(position, cnvtView, prnt);
		}

		@Override
		public View getView(int pos, View cnvtView, ViewGroup prnt) {
			return getCustomView(pos, cnvtView, prnt);
		}

		public View getCustomView(int position, View convertView, ViewGroup parent) {
			// Uses the enclosing fragment's layout inflater and inflates a new row on every call
			// without reusing convertView.
			LayoutInflater inflater = getLayoutInflater();
			View mySpinner = inflater.inflate(R.layout.custom, parent, false);
			TextView main_text = (TextView) mySpinner.findViewById(R.id.tvLanguage);
			main_text.setText(dataArray[position]);
			main_text.setTextSize(16);
			main_text.setTextColor(Color.BLACK);

			return mySpinner;
		}

	}

	private String checkData(String errorData) {
		// The regex removes each literal "//'" sequence, so a lone apostrophe is left in place.
		return errorData.replaceAll("//'", "");
	}

	private String checkDataOpposite(String errorData) {
		// The pattern is one escaped backslash, so every backslash is removed: a\b becomes ab.
		return errorData.replaceAll("\\\\", "");
	}

	// It defines the file name
	private String getFileName() {
		try {

			java.util.Calendar cal = java.util.Calendar.getInstance();
			// Builds "<deviceId>_<yyyy-MM-dd_HH-mm-ss>"; fileId and dateImei get the same text
			// because both format the same Calendar instant.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

			String imeiNo = "";
			try {
				TelephonyManager telephonyManager = (TelephonyManager) getActivity()
						.getSystemService(Context.TELEPHONY_SERVICE);
				// getDeviceId can throw, for example a SecurityException without phone-state
				// permission. The fallback id is a fixed prefix followed by
				// AppContext.ANM_MOBILE_NO.
				imeiNo = telephonyManager.getDeviceId();
			} catch (Exception e) {
				System.out.println("IMEI ERROR = " + e.getMessage());
				imeiNo = "11111" + AppContext.ANM_MOBILE_NO;
			}

			fileId = imeiNo + "_" + sdf.format(cal.getTime());
			dateImei = imeiNo + "_" + sdf.format(cal.getTime());

			return dateImei;
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());

			return null;
		}

	}

	/**
	 * Decimal Point Checking
	 * 
	 */
	private void decimalPtChecking(EditText edtDecimalPt, final int digtBeforeDeci, final int digtAfterDeci) {
		try {
			edtDecimalPt.setFilters(new InputFilter[] { new InputFilter() {
				@Override
				public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
						int dend) {

					// Builds the text as it would read after the edit and tests that against the
					// pattern. With 2 and 3 the pattern is (([1-9])([0-9]{0,1})?)?(\.[0-9]{0,3})?,
					// which accepts "9", "12.345" and ".5" but rejects "123", "0.5" and "1.2345".
					StringBuilder builder = new StringBuilder(dest);
					builder.replace(dstart, dend, source.subSequence(start, end).toString());
					if (!builder.toString().matches("(([1-9]{1})([0-9]{0," + (digtBeforeDeci - 1) + "})?)?(\\.[0-9]{0,"
							+ digtAfterDeci + "})?")) {

						// An empty source means a deletion: if it is rejected, returning the
						// removed text keeps it, so deleting the "1" from "10.5" is refused
						// because "0.5" fails. A rejected insertion returns "" so nothing is
						// added.
						if (source.length() == 0)
							return dest.subSequence(dstart, dend);
						return "";
					}

					// Null accepts the edit unchanged.
					return null;
				}

			} });
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());
		}
	}

	private String getLogFileName() {

		try {

			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

			String imeiNo = "";
			try {
				TelephonyManager telephonyManager = (TelephonyManager) getActivity()
						.getSystemService(Context.TELEPHONY_SERVICE);
				imeiNo = telephonyManager.getDeviceId();
			} catch (Exception e) {
				System.out.println("IMEI ERROR = " + e.getMessage());
				imeiNo = "11111" + AppContext.ANM_MOBILE_NO;
			}

			// One log file per device, ANM code and day, so all errors of one day append to the
			// same file.
			return imeiNo + "_" + anm_code_sp + "_" + sdf.format(cal.getTime());

		} catch (Exception e) {
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),
					DirectChildMedicalUI.class.getName());

			return null;
		}
	}

	private void createExceptionFile(int intLineNo, Exception e, String strFileName, String className) {
		System.err.println("intLineNo = " + intLineNo);
		PrintWriter out = null;
		try {
			// Opens <Utility.getRTDASPathsuper()><name>.txt in append mode, so earlier entries are
			// kept. Callers pass the line of the first stack frame, which is where the exception
			// was thrown and may lie inside a called library.
			out = new PrintWriter(
					new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + strFileName + ".txt", true)));
			out.println("\n------------------------" + Utility.getTime1() + "------------------------");
			out.println("Class Name : " + className + "\nLine No : " + intLineNo
					+ "\nError : " + e + "");

		} catch (IOException ex) {
			// A write failure is only printed to stderr and is not rethrown to the caller.
			System.err.println("here in exception " + ex);
		} finally {
			if (out != null) {
				// Closing flushes the buffered writer; without it the entry could stay unwritten.
				out.close();
			}
		}
	}

}
