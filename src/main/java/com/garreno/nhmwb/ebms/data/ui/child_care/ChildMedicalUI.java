/*
 * Shows and submits a child-tracking medical visit form for one child at one immunisation stage,
 * covering feeding, IFA, weight, diarrhoea and pneumonia questions. On view creation it opens the
 * local database and reads block, sub-centre, ANM and child values from the "Preferences" shared
 * preferences. It then binds the views, fills the village and ASHA spinners through AsyncTasks
 * over the app database DAOs, and prefills the form from any saved ChildMedical rows. Saving needs
 * automatic date and time, a village, an ASHA and a visit date. The coded answers are posted as
 * JSON with Retrofit and, depending on the reply, written locally with an upload flag of "1" after
 * "done" or "0" after an error status, an unreadable reply or a network failure. Most steps catch
 * exceptions and append them to a per-day log file.
 */
package com.garreno.nhmwb.ebms.data.ui.child_care;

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
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.Gravity;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChildMedicalUI extends Fragment {
	/**
	 * Host activity seen through HomeInterface; it supplies the header views and the navigation
	 * calls addChildTrackingFrag and addChildMedicalFrag.
	 */
	private HomeInterface inter;
	private Context context;

	/**
	 * Index of the child of mainLay that is visible; onViewCreated shows child 0 at start, and the
	 * page buttons set it to 0, 1 or 2.
	 */
	private int count = 0;

	private Spinner spnPwTrcVl, spnCMexcluBrstfd6Mnth, spnPwTrcAsha, spnCMageChldFeedIndicat, spnCMcompFeed6Mnth, spnCMtakeIFA,
			spnCMwhetherSuffDiarrh15day, spnCMgivenORS15day, spnCMsuffFromDiarhPrsnt,
			spnCMgivenORSdiarhPrsnt, spnCMzincTabGiven, spnCMsuffFromPneumLast15Day, spnCMantibticGiven,
			spnCMchildReferred, spnCMsuffFromPneumAtPresnt, spnCMantibticGivenAtPresnt, spnCMchildReferredAtPresnt;
	private LinearLayout llCMageChldFeedIndicat, llCMgivenORS15day, llCMgivenORSdiarhPrsnt, llCMmr1Statement,
			llCMantibticGiven, llCMchildReferred, llCMzincTabGiven, llCMantibticGivenAtPresnt, llCMchildReferredAtPresnt;
	private TextView txtCMmr1Statement;
	private EditText edtCMMsid, edtCMDoBChild, edtCMHealthProvNm, edtCMvisitDate, edtCMweight;

	private LocalDataManager dataManager;

	private LocationManager locationManager;

	private String str_usr_nm = "";
	private String bk_code_sp = "", bk_name_sp = "", sc_code_sp = "", sc_name_sp = "", anm_code_sp = "", anm_name_sp = "";
	/**
	 * Child and location values read from shared preferences in addFormListener; vill_code and
	 * asha_code become the spinner defaults when no saved record exists.
	 */
	private String vill_code = "", asha_code = "", mob_no = "", del_date = "", inf_sex = "", birth_weight = "", place_del = "", loc_del = "";
	private String immu_mr_stat = "", child_dob = "";
	/**
	 * Last coded answers built in uploadDataWeb, where a "No" spinner answer becomes "2" and any
	 * other answer becomes "1".
	 */
	private String Breastfeeding = "", Complentary_Feeding = "", ifa = "", Diarrhoea = "", ORS_Given = "", diarrhoea_prsnt = "", ors_given_prsnt = "", znc_ors = "";
	private String Pneumonia_15d = "", Antibiotics_Given = "", penumon_15d_ref = "", Pneumonia_prsnt = "", Antibiotics_Given_prsnt = "", penumon_prsnt_ref = "";

	/**
	 * Rows of [code, name] loaded from the village and ASHA tables; spinner position p maps to row
	 * p - 1 because position 0 is "Select".
	 */
	private String[][] vlData = null, ashaData = null;
	/**
	 * Code and name of the chosen village and ASHA, reset to "" when "Select" is picked;
	 * str_visit_date holds the picked date in yyyy-MM-dd form.
	 */
	private String str_child_med_vl_code = "", str_child_med_vl_name = "", str_child_med_asha_code = "", str_child_med_asha_name = "", str_visit_date = "";

	private Calendar calDatePicker;
	private DatePickerDialog dpdVisitDatePickr;

	/**
	 * Progress dialog shown while the upload runs; every branch of the Retrofit callback that
	 * stores data dismisses it.
	 */
	private ProgressDialog dialog = null;

	private String startTime = null;
	/**
	 * Set by getFileName to "<device id>_yyyy-MM-dd_HH-mm-ss"; uploadDataWeb splits it into the
	 * id, date and time sent with the record.
	 */
	private String dateImei = null;
	/**
	 * Holds the same string as dateImei and is sent as file_id and stored in the local row.
	 */
	private String fileId = null;
	private String str_resp_status = null;
	/**
	 * User id taken from the last row of mst_user_id; it stays null if that table is empty or
	 * cannot be read.
	 */
	private String strUserId = null;

	private Menu menu = null;

	/**
	 * The host activity must implement HomeInterface, otherwise the cast throws ClassCastException
	 * when the fragment attaches.
	 */
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
		inter = (HomeInterface) context;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_child_medical_ui, container, false);
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this fragment instance, with its fields, across configuration changes such as
		// rotation instead of creating a new one.
		setRetainInstance(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.rtdas_ui, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Sets the shared header title and shows the header image, which acts as a back button for
		// this screen.
		inter.getHeaderTextView().setText("Child Tracking Medical");
		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Confirms before leaving because unsaved answers are lost; "Yes" asks the host to
				// show the child tracking fragment and "No" only closes the dialog.
				new AlertDialog.Builder(context)
						.setTitle("Warning!")
						.setIcon(R.drawable.warn)
						.setMessage("You will lose your data which you have entered and not saved yet!")
						.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
								inter.addChildTrackingFrag(true);
							}
						})
						.setNegativeButton("No",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}
						})
						.show();
			}
		});

		ScrollView scrollView = (ScrollView) getActivity().findViewById(R.id.scroll);

		// Hides every page of the form and then shows only the one at count, which is 0 on first
		// creation.
		for (int i = 0; i < getMainLay().getChildCount(); i++)
			getMainLay().getChildAt(i).setVisibility(View.GONE);

		getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
		try {
			// The local database must be created and opened before getChildMedicalData and
			// uploadDataWeb call dataManager.selectImmuId; a creation IOException becomes an Error
			// that ends the app.
			dataManager = new LocalDataManager(context);
			dataManager.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		try {
			dataManager.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		// Order matters here: addFormListener binds the views and reads immu_mr_stat, and
		// addListener and getChildMedicalData use those fields, so running them earlier would
		// throw NullPointerException into the catch below.
		try {
			addListenerToPageBtn();
			addFormListener();
			addListener();

			getVlList();
			getAshaList();
			openVisitDatePickr();

			// Runs after getVlList and getAshaList so that its later village and ASHA selections
			// find adapters already set; AsyncTask.execute runs tasks one at a time in the order
			// they were started.
			getChildMedicalData();

			getUserId();
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			// Logs only the line number of the top stack frame, which may lie inside a library
			// rather than in this class.
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	private void addFormListener() {
		try {
			// Reads the block, sub-centre and ANM identity and the immunisation stage; an absent
			// key gives "", which leaves the matching fields blank.
			SharedPreferences pref3 = getActivity().getSharedPreferences("Preferences", getActivity().MODE_PRIVATE);
			str_usr_nm 		= pref3.getString("usr_name", "");
			bk_code_sp 		= pref3.getString("bk_id", "");
			bk_name_sp 		= pref3.getString("bk_nm", "");
			sc_code_sp 		= pref3.getString("sc_id", "");
			sc_name_sp 		= pref3.getString("sc_nm", "");
			anm_code_sp 	= pref3.getString("anm_id", "");
			anm_name_sp 	= pref3.getString("anm_nm", "");
			immu_mr_stat	= pref3.getString("immu_mr_stat", "");
			child_dob 		= pref3.getString("child_dob", "");
			System.out.println("child_dob = " + child_dob);

			// Same preferences file as above, read again for the child's village, ASHA and
			// delivery details.
			SharedPreferences pref 	= getActivity().getSharedPreferences("Preferences", getActivity().MODE_PRIVATE);
			vill_code 		= pref.getString("vill_code", "");
			asha_code 		= pref.getString("asha_code", "");
			mob_no 			= pref.getString("mob_no", "");
			del_date 		= pref.getString("del_date", "");
			inf_sex 		= pref.getString("inf_sex", "");
			birth_weight 	= pref.getString("birth_weight", "");
			place_del 		= pref.getString("place_del", "");
			loc_del 		= pref.getString("loc_del", "");
			System.out.println("Child data = " + inf_sex + " ---  " + birth_weight + "----- " + place_del + " ---  " + loc_del);
			System.out.println("VILL ASHA = " + vill_code + "----- " + asha_code);

			edtCMMsid			= (EditText) getView().findViewById(R.id.edtCMMsid);
			// The child id comes from the app-wide AppContext.MCT_CHILD_ID, which is also the key
			// used to find saved rows.
			edtCMMsid.setText(AppContext.MCT_CHILD_ID);

			edtCMDoBChild		= (EditText) getView().findViewById(R.id.edtCMDoBChild);
			edtCMDoBChild.setText(child_dob);

			edtCMHealthProvNm	= (EditText) getView().findViewById(R.id.edtCMHealthProvNm);
			edtCMHealthProvNm.setText(anm_name_sp);

			spnPwTrcVl 			= (Spinner) getView().findViewById(R.id.spnPwTrcVl);
			spnPwTrcAsha 		= (Spinner) getView().findViewById(R.id.spnPwTrcAsha);
			spnCMexcluBrstfd6Mnth= (Spinner) getView().findViewById(R.id.spnCMexcluBrstfd6Mnth);
			spnCMcompFeed6Mnth	= (Spinner) getView().findViewById(R.id.spnCMcompFeed6Mnth);
			spnCMageChldFeedIndicat= (Spinner) getView().findViewById(R.id.spnCMageChldFeedIndicat);

			edtCMvisitDate		= (EditText) getView().findViewById(R.id.edtCMvisitDate);
			// The visit date can't be typed or focused, so a tap only opens the date picker and
			// the field changes only through checkDate's checks.
			edtCMvisitDate.setInputType(InputType.TYPE_NULL);
			edtCMvisitDate.setFocusable(false);
			edtCMvisitDate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dpdVisitDatePickr.show();
				}
			});

			edtCMweight			= (EditText) getView().findViewById(R.id.edtCMweight);

			spnCMtakeIFA 				= (Spinner) getView().findViewById(R.id.spnCMtakeIFA);
			spnCMwhetherSuffDiarrh15day = (Spinner) getView().findViewById(R.id.spnCMwhetherSuffDiarrh15day);
			spnCMgivenORS15day			= (Spinner) getView().findViewById(R.id.spnCMgivenORS15day);
			spnCMsuffFromDiarhPrsnt		= (Spinner) getView().findViewById(R.id.spnCMsuffFromDiarhPrsnt);
			spnCMgivenORSdiarhPrsnt		= (Spinner) getView().findViewById(R.id.spnCMgivenORSdiarhPrsnt);
			spnCMzincTabGiven			= (Spinner) getView().findViewById(R.id.spnCMzincTabGiven);

			spnCMsuffFromPneumLast15Day	= (Spinner) getView().findViewById(R.id.spnCMsuffFromPneumLast15Day);
			spnCMantibticGiven			= (Spinner) getView().findViewById(R.id.spnCMantibticGiven);
			spnCMchildReferred			= (Spinner) getView().findViewById(R.id.spnCMchildReferred);

			spnCMsuffFromPneumAtPresnt	= (Spinner) getView().findViewById(R.id.spnCMsuffFromPneumAtPresnt);
			spnCMantibticGivenAtPresnt	= (Spinner) getView().findViewById(R.id.spnCMantibticGivenAtPresnt);
			spnCMchildReferredAtPresnt	= (Spinner) getView().findViewById(R.id.spnCMchildReferredAtPresnt);

			txtCMmr1Statement			= (TextView) getView().findViewById(R.id.txtCMmr1Statement);

			llCMageChldFeedIndicat	= (LinearLayout) getView().findViewById(R.id.llCMageChldFeedIndicat);
			llCMgivenORS15day		= (LinearLayout) getView().findViewById(R.id.llCMgivenORS15day);
			llCMgivenORSdiarhPrsnt	= (LinearLayout) getView().findViewById(R.id.llCMgivenORSdiarhPrsnt);
			llCMmr1Statement		= (LinearLayout) getView().findViewById(R.id.llCMmr1Statement);
			llCMantibticGiven		= (LinearLayout) getView().findViewById(R.id.llCMantibticGiven);
			llCMchildReferred		= (LinearLayout) getView().findViewById(R.id.llCMchildReferred);
			llCMzincTabGiven		= (LinearLayout) getView().findViewById(R.id.llCMzincTabGiven);
			llCMantibticGivenAtPresnt= (LinearLayout) getView().findViewById(R.id.llCMantibticGivenAtPresnt);
			llCMchildReferredAtPresnt= (LinearLayout) getView().findViewById(R.id.llCMchildReferredAtPresnt);

			// Weight allows at most 2 digits before the point and 3 after it.
			decimalPtChecking(edtCMweight, 2, 3);

			// Any stage other than "MR-1", including "", gets the MR-2 / OPV-B instruction text.
			if (immu_mr_stat.equalsIgnoreCase("MR-1"))
				txtCMmr1Statement.setText("When child comes for first dose MR-1 (Between 9-12 month) take the weight of the child and ask the mother if child diarrhoea and or pneumonia (Fever and Fast breathing / chest-in-drawing) in last 15 days?");
			else
				txtCMmr1Statement.setText("When child comes for first dose MR-2 / OPV-B (Between 16-24 month) take the weight of the child and ask the mother if child diarrhoea and or pneumonia (Fever and Fast breathing / chest-in-drawing) in last 15 days?");

			getView().findViewById(R.id.btnCRSaveUpload).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// checkAutoDateTime returns false right away after showing its dialog, so the
					// user must tap the button again after enabling automatic time.
					if (checkAutoDateTime()) {
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setTitle("Confirmation");
						builder.setIcon(R.drawable.questions);
						builder.setMessage("Do you want to Upload?");
						// "Review" has no action of its own; the builder's buttons close the
						// dialog, so the user goes back to the form.
						builder.setPositiveButton("Review",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

							}
						});

						// Only the "Upload" button starts validation and upload.
						builder.setNegativeButton("Upload",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								validateDetails();
								dialog.cancel();
							}
						});

						AlertDialog alertDialog = builder.create();
						alertDialog.show();
					}
				}
			});

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	private void addListener() {
		try {
			// Each listener below reveals a follow-up row when its answer is "Yes"; for any other
			// answer it hides the row and puts the follow-up spinner back at position 0, which
			// fires that spinner's own listener if the position changed.
			spnCMcompFeed6Mnth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
					if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Yes")) {
						llCMageChldFeedIndicat.setVisibility(View.VISIBLE);
					} else {
						llCMageChldFeedIndicat.setVisibility(View.GONE);
						spnCMageChldFeedIndicat.setSelection(0);
					}
				}

				public void onNothingSelected(AdapterView<?> adapterView) { }
			});

			// Whether ORS was given in the last 15 days is asked only when diarrhoea in the last
			// 15 days is "Yes".
			spnCMwhetherSuffDiarrh15day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
					if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Yes")) {
						llCMgivenORS15day.setVisibility(View.VISIBLE);
					} else {
						llCMgivenORS15day.setVisibility(View.GONE);
						spnCMgivenORS15day.setSelection(0);
					}
				}

				public void onNothingSelected(AdapterView<?> adapterView) { }
			});

			// Hiding the ORS-at-present row also resets that spinner, and through the next
			// listener may hide the zinc row as well.
			spnCMsuffFromDiarhPrsnt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
					if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Yes")) {
						llCMgivenORSdiarhPrsnt.setVisibility(View.VISIBLE);
					} else {
						llCMgivenORSdiarhPrsnt.setVisibility(View.GONE);
						spnCMgivenORSdiarhPrsnt.setSelection(0);
					}
				}

				public void onNothingSelected(AdapterView<?> adapterView) { }
			});

			// The zinc question depends on ORS being given at present, which in turn depends on
			// present diarrhoea.
			spnCMgivenORSdiarhPrsnt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
					if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Yes")) {
						llCMzincTabGiven.setVisibility(View.VISIBLE);
					} else {
						llCMzincTabGiven.setVisibility(View.GONE);
						spnCMzincTabGiven.setSelection(0);
					}
				}

				public void onNothingSelected(AdapterView<?> adapterView) { }
			});

			// One answer controls two follow-ups here, antibiotics and referral, and both are
			// shown, hidden and reset together.
			spnCMsuffFromPneumLast15Day.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
					if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Yes")) {
						llCMantibticGiven.setVisibility(View.VISIBLE);
						llCMchildReferred.setVisibility(View.VISIBLE);
					} else {
						llCMantibticGiven.setVisibility(View.GONE);
						llCMchildReferred.setVisibility(View.GONE);
						spnCMantibticGiven.setSelection(0);
						spnCMchildReferred.setSelection(0);
					}
				}

				public void onNothingSelected(AdapterView<?> adapterView) { }
			});

			// Same pairing as the 15-day pneumonia question, applied to pneumonia at present.
			spnCMsuffFromPneumAtPresnt.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
					if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Yes")) {
						llCMantibticGivenAtPresnt.setVisibility(View.VISIBLE);
						llCMchildReferredAtPresnt.setVisibility(View.VISIBLE);
					} else {
						llCMantibticGivenAtPresnt.setVisibility(View.GONE);
						llCMchildReferredAtPresnt.setVisibility(View.GONE);
						spnCMantibticGivenAtPresnt.setSelection(0);
						spnCMchildReferredAtPresnt.setSelection(0);
					}
				}

				public void onNothingSelected(AdapterView<?> adapterView) { }
			});
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Reads the locally stored user id into strUserId for the upload and the local row; any
	 * exception is ignored and leaves strUserId as it was.
	 */
	private void getUserId() {
		try {
			ContentValues contentValues = new ContentValues();
			UserDataHelper dh2 = new UserDataHelper(getActivity());
			Cursor cUser = dh2.getData("select * from mst_user_id");
			System.out.println("ec_user_id_cnt = " + cUser.getCount());
			if (cUser.getCount() > 0) {
				if (cUser.moveToFirst()) {
					do {
						System.out.println("user_id..." + cUser.getString(0));
						// The loop overwrites strUserId on each row, so with several rows the last
						// one read wins.
						strUserId = cUser.getString(0);
					} while (cUser.moveToNext());
				}
			}
			cUser.close();
			dh2.close();
		} catch (Exception e) { }
	}

	/**
	 * Loads all villages on a background thread and fills the village spinner on the main thread
	 * when done.
	 */
	private void getVlList() {
		try {
			class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
				@Override
				protected List<VillDetails> doInBackground(Void... voids) {
					List<VillDetails> villDetails = DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao().getAll();
					return villDetails;
				}

				@Override
				protected void onPostExecute(List<VillDetails> villDetails) {
					super.onPostExecute(villDetails);
					// vlData is replaced only after the query returns, so until then it is null
					// and the village spinner has no adapter.
					vlData = new String[villDetails.size()][2];
					for (int i = 0; i < villDetails.size(); i++) {
						vlData[i][0] = villDetails.get(i).getVill_code();
						vlData[i][1] = villDetails.get(i).getVill_name();
					}
					addDataToVlSpn();
				}
			}
			GetTasks gt = new GetTasks();
			gt.execute();
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Builds the village spinner entries as "Select" followed by each village name, in the same
	 * order as vlData.
	 */
	private void addDataToVlSpn() {
		try {
			String listArray[] = new String[vlData.length + 1];
			listArray[0] = "Select";
			for (int j = 0; j < vlData.length; j++)
				listArray[j + 1] = vlData[j][1];

			ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, listArray);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnPwTrcVl.setAdapter(adapter);
			spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> adapterView, View v, int i, long lng) {
					if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
						str_child_med_vl_code = "";
						str_child_med_vl_name = "";
					} else {
						// Position 0 is "Select", so picking position 3 reads vlData[2]; the code
						// and name chosen here are what uploadDataWeb sends.
						str_child_med_vl_code = vlData[(i - 1)][0];
						str_child_med_vl_name = vlData[(i - 1)][1];
					}
				}

				public void onNothingSelected(AdapterView<?> adapterView) { }
			});
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Same as getVlList, but for the ASHA table, and it ends by filling the ASHA spinner.
	 */
	private void getAshaList() {
		try {
			class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
				@Override
				protected List<AshaDetails> doInBackground(Void... voids) {
					List<AshaDetails> ashaDetails = DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao().getAll();
					return ashaDetails;
				}

				@Override
				protected void onPostExecute(List<AshaDetails> ashaDetails) {
					super.onPostExecute(ashaDetails);
					ashaData = new String[ashaDetails.size()][2];
					for (int i = 0; i < ashaDetails.size(); i++) {
						ashaData[i][0] = ashaDetails.get(i).getAsha_code();
						ashaData[i][1] = ashaDetails.get(i).getAsha_name();
					}
					addDataToAshaSpn();
				}
			}
			GetTasks gt = new GetTasks();
			gt.execute();
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Builds the ASHA spinner as "Select" followed by each ASHA name, in ashaData order.
	 */
	private void addDataToAshaSpn() {
		try {
			String listArray[] = new String[ashaData.length + 1];
			listArray[0] = "Select";
			for (int j = 0; j < ashaData.length; j++)
				listArray[j + 1] = ashaData[j][1];

			ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, listArray);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnPwTrcAsha.setAdapter(adapter);
			spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> adapterView, View v, int i, long lng) {
					if (adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")) {
						str_child_med_asha_code = "";
						str_child_med_asha_name = "";
					} else {
						// As with villages, position i reads ashaData[i - 1], so position 1 gives
						// the first ASHA row.
						str_child_med_asha_code = ashaData[(i - 1)][0];
						str_child_med_asha_name = ashaData[(i - 1)][1];
					}
				}

				public void onNothingSelected(AdapterView<?> adapterView) { }
			});
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Prefills the form from saved ChildMedical rows that match the current child id and the
	 * immunisation id for immu_mr_stat.
	 */
	private void getChildMedicalData() {
		System.out.println("getChildMedicalData = " + AppContext.MCT_CHILD_ID + " , " + dataManager.selectImmuId(immu_mr_stat));

		try {
			class GetTasks extends AsyncTask<Void, Void, List<ChildMedical>> {
				@Override
				protected List<ChildMedical> doInBackground(Void... voids) {
					// The immunisation id comes from the stage read from preferences, so an MR-1
					// visit and an MR-2 visit of the same child load different rows.
					List<ChildMedical> childMedical = DataClient.getInstance(getContext()).getAppDatabase().childMedicalDao().findByName(AppContext.MCT_CHILD_ID, dataManager.selectImmuId(immu_mr_stat));
					return childMedical;
				}

				@Override
				protected void onPostExecute(List<ChildMedical> childMedical) {
					super.onPostExecute(childMedical);
					System.out.println("childMedical size() = " + childMedical.size());
					// With no saved row, the village and ASHA spinners are preset from the
					// preference codes, and every other field keeps its layout default.
					if (childMedical.size() == 0) {
						getVillName(vill_code);
						getAshaName(asha_code);
					} else {
						// Every matching row is applied in turn, so when there are several the
						// last row's values stay on screen.
						for (int i = 0; i < childMedical.size(); i++) {
							System.out.println("VILL = " + childMedical.get(i).getMdds_code() + " , " + childMedical.get(i).getAsha_id());
							getVillName(childMedical.get(i).getMdds_code());
							getAshaName(childMedical.get(i).getAsha_id());

							// Stored codes map back to spinner text with "2" giving "No" and any
							// other value giving "Yes"; Utility.getSpnIndex finds the spinner
							// position of that text.
							spnCMexcluBrstfd6Mnth.setSelection(Utility.getSpnIndex(spnCMexcluBrstfd6Mnth, (childMedical.get(i).getBreastfeeding().equalsIgnoreCase("2") ? "No" : "Yes")));
							spnCMcompFeed6Mnth.setSelection(Utility.getSpnIndex(spnCMcompFeed6Mnth, (childMedical.get(i).getComplentary_Feeding().equalsIgnoreCase("2") ? "No" : "Yes")));
							spnCMageChldFeedIndicat.setSelection(Utility.getSpnIndex(spnCMageChldFeedIndicat,  childMedical.get(i).getMonth_Complentary_Feeding()));

							System.out.println("med_vst_date = " + childMedical.get(i).getVisit_Date());
							// The stored date goes through Utility.getViewDate for display;
							// str_visit_date is not set here, and uploadDataWeb reads the text
							// field rather than that field.
							edtCMvisitDate.setText(Utility.getViewDate(childMedical.get(i).getVisit_Date()));

							edtCMweight.setText(childMedical.get(i).getChild_Weight());

							spnCMtakeIFA.setSelection(Utility.getSpnIndex(spnCMtakeIFA, (childMedical.get(i).getIfa().equalsIgnoreCase("2") ? "No" : "Yes")));
							spnCMwhetherSuffDiarrh15day.setSelection(Utility.getSpnIndex(spnCMwhetherSuffDiarrh15day, (childMedical.get(i).getDiarrhoea().equalsIgnoreCase("2") ? "No" : "Yes")));
							spnCMgivenORS15day.setSelection(Utility.getSpnIndex(spnCMgivenORS15day, (childMedical.get(i).getORS_Given().equalsIgnoreCase("2") ? "No" : "Yes")));
							spnCMsuffFromDiarhPrsnt.setSelection(Utility.getSpnIndex(spnCMsuffFromDiarhPrsnt, (childMedical.get(i).getDiarrhoea_prsnt().equalsIgnoreCase("2") ? "No" : "Yes")));
							spnCMgivenORSdiarhPrsnt.setSelection(Utility.getSpnIndex(spnCMgivenORSdiarhPrsnt, (childMedical.get(i).getORS_Given_prsnt().equalsIgnoreCase("2") ? "No" : "Yes")));
							spnCMzincTabGiven.setSelection(Utility.getSpnIndex(spnCMzincTabGiven, (childMedical.get(i).getZnc_ors().equalsIgnoreCase("2") ? "No" : "Yes")));

							// Pneumonia has three answers: "2" gives "No", "1" gives "Yes" and
							// anything else gives "Do not know", matching the "99" written on
							// upload.
							String pw = (childMedical.get(i).getPneumonia_15d().equalsIgnoreCase("2") ? "No" : (childMedical.get(i).getPneumonia_15d().equalsIgnoreCase("1") ? "Yes" : "Do not know"));
							spnCMsuffFromPneumLast15Day.setSelection(Utility.getSpnIndex(spnCMsuffFromPneumLast15Day, pw));

							spnCMantibticGiven.setSelection(Utility.getSpnIndex(spnCMantibticGiven, (childMedical.get(i).getAntibiotics_Given().equalsIgnoreCase("2") ? "No" : "Yes")));
							spnCMchildReferred.setSelection(Utility.getSpnIndex(spnCMchildReferred, (childMedical.get(i).getPenumon_15d_ref().equalsIgnoreCase("2") ? "No" : "Yes")));

							String pw1 = (childMedical.get(i).getPneumonia_prsnt().equalsIgnoreCase("2") ? "No" : (childMedical.get(i).getPneumonia_prsnt().equalsIgnoreCase("1") ? "Yes" : "Do not know"));
							spnCMsuffFromPneumAtPresnt.setSelection(Utility.getSpnIndex(spnCMsuffFromPneumAtPresnt, pw1));
							spnCMantibticGivenAtPresnt.setSelection(Utility.getSpnIndex(spnCMantibticGivenAtPresnt, (childMedical.get(i).getAntibiotics_Given_prsnt().equalsIgnoreCase("2") ? "No" : "Yes")));
							spnCMchildReferredAtPresnt.setSelection(Utility.getSpnIndex(spnCMchildReferredAtPresnt, (childMedical.get(i).getPenumon_prsnt_ref().equalsIgnoreCase("2") ? "No" : "Yes")));
						}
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

	/**
	 * Selects the village whose code matches strVillCode by looking up its name and choosing the
	 * spinner entry with that name.
	 */
	private void getVillName(final String strVillCode) {
		try {
			class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
				@Override
				protected List<VillDetails> doInBackground(Void... voids) {
					List<VillDetails> villDetails = DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao().getVillName(strVillCode);
					return villDetails;
				}

				@Override
				protected void onPostExecute(List<VillDetails> villDetails) {
					super.onPostExecute(villDetails);

					System.out.println("villDetails size() = " + villDetails.size());

					for (int i = 0; i < villDetails.size(); i++) {
						System.out.println("VILL NAME = " + villDetails.get(i).getVill_name());
						// Selection is by name, so two villages with the same name resolve to the
						// same spinner position; with no match the selection is left unchanged.
						spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl, villDetails.get(i).getVill_name()));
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

	/**
	 * Selects the ASHA with code strAshaCode by name, in the same way as getVillName.
	 */
	private void getAshaName(final String strAshaCode) {
		try {
			class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
				@Override
				protected List<AshaDetails> doInBackground(Void... voids) {
					List<AshaDetails> ashaDetails = DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao().getAshaName(strAshaCode);
					return ashaDetails;
				}

				@Override
				protected void onPostExecute(List<AshaDetails> ashaDetails) {
					super.onPostExecute(ashaDetails);

					System.out.println("ashaDetails size() = " + ashaDetails.size());

					for (int i = 0; i < ashaDetails.size(); i++) {
						System.out.println("ASHA NAME = " + ashaDetails.get(i).getAsha_name());
						spnPwTrcAsha.setSelection(Utility.getSpnIndex(spnPwTrcAsha, ashaDetails.get(i).getAsha_name()));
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

	/**
	 * Builds the visit date picker once, starting at today's date; edtCMvisitDate shows it on
	 * click.
	 */
	private void openVisitDatePickr() {
		try {
			calDatePicker = Calendar.getInstance();
			dpdVisitDatePickr = new DatePickerDialog(getActivity(),
					new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
							String str_day = "", str_month = "";
							String strDisplayDt = "", strSaveDt = "";
							// DatePicker gives a 0-based month, so it is shifted to 1-12 before
							// formatting.
							monthOfYear++;

							// Pads the month and day to two digits: month index 2 with day 7 gives
							// month "03" and day "07", which form display text "07-03-<year>" and
							// saved text "<year>-03-07".
							if (String.valueOf(monthOfYear).length() > 1) {
								str_month = String.valueOf(monthOfYear);
								if (String.valueOf(dayOfMonth).length() > 1) {
									str_day = String.valueOf(dayOfMonth);
									strDisplayDt = str_day + "-" + str_month + "-" + year;
									strSaveDt = year + "-" + str_month + "-" + str_day;
								} else {
									str_day = "0" + dayOfMonth;
									strDisplayDt = str_day + "-" + str_month + "-" + year;
									strSaveDt = year + "-" + str_month + "-" + str_day;
								}
							} else {
								str_month = "0" + monthOfYear;
								if (String.valueOf(dayOfMonth).length() > 1) {
									str_day = String.valueOf(dayOfMonth);
									strDisplayDt = str_day + "-" + str_month + "-" + year;
									strSaveDt = year + "-" + str_month + "-" + str_day;
								} else {
									str_day = "0" + dayOfMonth;
									strDisplayDt = str_day + "-" + str_month + "-" + year;
									strSaveDt = year + "-" + str_month + "-" + str_day;
								}
							}

							// The date is shown and kept only if checkDate accepts it; a future
							// date leaves the field as it was, and a date before birth clears it.
							if (checkDate(strDisplayDt, "vst")) {
								edtCMvisitDate.setText(strDisplayDt);
								str_visit_date = strSaveDt;
							}
						}
					}, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Returns true when str_curr_date, in dd-MM-yyyy form, is not after today and, for "vst", not
	 * before the date of birth shown in the form.
	 */
	private boolean checkDate(String str_curr_date, String strCd) {
		boolean bl_check = false;
		try {
			SimpleDateFormat dt = new SimpleDateFormat("dd-MM-yyyy");
			Date firstDte = dt.parse(str_curr_date);
			// Formatting and re-parsing today drops the time of day, so a visit dated today
			// compares equal to it rather than earlier.
			Date currDate = dt.parse(dt.format(new Date()));
			Date dobDate = null;
			if (!edtCMDoBChild.getText().toString().equalsIgnoreCase("")) {
				dobDate = dt.parse(edtCMDoBChild.getText().toString());
				System.out.println("dob = " + dobDate);
			}
			// The future-date check runs first, so a future date gets only this message even when
			// it also precedes the date of birth.
			if (firstDte.compareTo(currDate) > 0) {
				if (strCd.equalsIgnoreCase("vst"))
					showToast("Date of Visit cannot be greater than Current Date!");
			} else if ((dobDate != null) && firstDte.compareTo(dobDate) < 0 && strCd.equalsIgnoreCase("vst")) {
				edtCMvisitDate.setText("");
				showToast("Date of Visit cannot be less than Date of Birth!");
			} else if (firstDte.compareTo(currDate) < 0 || firstDte.compareTo(currDate) == 0) {
				bl_check = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
		return bl_check;
	}

	/**
	 * Checks village, then ASHA, then visit date, stopping at the first missing one with a toast;
	 * the other answers are not required.
	 */
	private void validateDetails() {
		try {
			if (spnPwTrcVl.getSelectedItemPosition() == 0) {
				showToast("Please Select Village Name!");
			} else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
				showToast("Please Select Asha Name!");
			} else if (edtCMvisitDate.getText().toString().equalsIgnoreCase("")) {
				showToast("Please Enter Date of Visit!");
			} else {
				uploadDataWeb();
			}
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Builds the upload JSON from the form, posts it, and depending on the server's status stores
	 * the record locally and updates the child's registration status.
	 */
	private void uploadDataWeb() {
		// getFileName also sets fileId and dateImei, so each tap on Upload gets a new id and time
		// stamp.
		startTime = getFileName();
		AppContext.FILE_NAME = startTime;

		String strImeiDate = dateImei == null ? AppContext.FILE_NAME : dateImei;

		// For "<id>_2000-01-02_03-04-05" the splits give imei "<id>", date "2000-01-02" and time
		// "03-04-05"; time is whatever follows the second underscore.
		String imei 	= strImeiDate.substring(0, strImeiDate.indexOf("_"));
		strImeiDate 	= strImeiDate.substring(strImeiDate.indexOf("_") + 1, strImeiDate.length());
		String date 	= strImeiDate.substring(0, strImeiDate.indexOf("_"));
		strImeiDate 	= strImeiDate.substring(strImeiDate.indexOf("_") + 1, strImeiDate.length());
		String time		= strImeiDate.substring(0, strImeiDate.length());

		try {
			JsonObject jobj = new JsonObject();
			jobj.addProperty("app_ver", getResources().getString(R.string.app_version));
			jobj.addProperty("file_id", fileId);
			jobj.addProperty("obj_dt", date);
			jobj.addProperty("obj_time", time);
			jobj.addProperty("obj_imei", imei);
			// checkData removes each "//'" sequence and checkDataOpposite removes each backslash
			// before Utility.checkVal handles the text.
			jobj.addProperty("mct_ch_id", Utility.checkVal(checkDataOpposite(checkData(edtCMMsid.getText().toString()))));

			// The immunisation id is looked up again from the stage, the same way as when the
			// saved rows were loaded.
			jobj.addProperty("imm_id", dataManager.selectImmuId(immu_mr_stat));
			jobj.addProperty("ch_dob", Utility.getSavedDate(edtCMDoBChild.getText().toString()));

			// Each Yes/No answer is sent as "2" for "No" and "1" otherwise, so a hidden follow-up
			// reset to position 0 is sent as "1" unless that entry reads "No".
			Breastfeeding = (spnCMexcluBrstfd6Mnth.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1");
			jobj.addProperty("Breastfeeding", Breastfeeding);

			Complentary_Feeding	= (spnCMcompFeed6Mnth.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1");
			jobj.addProperty("Complentary_Feeding", Complentary_Feeding);

			// The feeding age is sent as the spinner's text, not as a code, and
			// getChildMedicalData selects it back by that same text.
			jobj.addProperty("Month_Complentary_Feeding", spnCMageChldFeedIndicat.getSelectedItem().toString());

			jobj.addProperty("Visit_Date", Utility.getSavedDate(edtCMvisitDate.getText().toString()));

			jobj.addProperty("Child_Weight", Utility.checkVal(checkDataOpposite(checkData(edtCMweight.getText().toString()))));

			ifa	= (spnCMtakeIFA.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1");
			jobj.addProperty("ifa", ifa);

			Diarrhoea = (spnCMwhetherSuffDiarrh15day.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1");
			jobj.addProperty("Diarrhoea", Diarrhoea);

			ORS_Given = (spnCMgivenORS15day.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1");
			jobj.addProperty("ORS_Given", ORS_Given);

			diarrhoea_prsnt	= (spnCMsuffFromDiarhPrsnt.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1");
			jobj.addProperty("diarrhoea_prsnt", diarrhoea_prsnt);

			ors_given_prsnt	= (spnCMgivenORSdiarhPrsnt.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1");
			jobj.addProperty("ors_given_prsnt", ors_given_prsnt);

			znc_ors	= (spnCMzincTabGiven.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1");
			jobj.addProperty("znc_ors", znc_ors);

			// "No" gives "2", "Yes" gives "1" and any other answer gives "99".
			Pneumonia_15d = (spnCMsuffFromPneumLast15Day.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : (spnCMsuffFromPneumLast15Day.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" : "99" ));
			jobj.addProperty("Pneumonia_15d", Pneumonia_15d);
			Antibiotics_Given	= (spnCMantibticGiven.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1");
			jobj.addProperty("Antibiotics_Given", Antibiotics_Given);
			penumon_15d_ref	= (spnCMchildReferred.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1");
			jobj.addProperty("penumon_15d_ref", penumon_15d_ref);
			Pneumonia_prsnt	= (spnCMsuffFromPneumAtPresnt.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : (spnCMsuffFromPneumAtPresnt.getSelectedItem().toString().equalsIgnoreCase("Yes") ? "1" : "99" ));
			jobj.addProperty("Pneumonia_prsnt", Pneumonia_prsnt);
			Antibiotics_Given_prsnt	= (spnCMantibticGivenAtPresnt.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1");
			jobj.addProperty("Antibiotics_Given_prsnt", Antibiotics_Given_prsnt);
			penumon_prsnt_ref = (spnCMchildReferredAtPresnt.getSelectedItem().toString().equalsIgnoreCase("No") ? "2" : "1");
			jobj.addProperty("penumon_prsnt_ref", penumon_prsnt_ref);

			// Location and user ids come from preferences, from the spinner choices and from
			// getUserId; a null strUserId is added as a JSON null.
			jobj.addProperty("sid", sc_code_sp);
			jobj.addProperty("vcode", str_child_med_vl_code);
			jobj.addProperty("anm_id", anm_code_sp);
			jobj.addProperty("asha_id", str_child_med_asha_code);
			jobj.addProperty("cn_bk_code", bk_code_sp);
			jobj.addProperty("usr_cd", strUserId);

			System.out.println("Child Medical Json: " + jobj.toString());

			// The dialog can be cancelled with Back but not by touching outside; cancelling does
			// not stop the request.
			dialog = new ProgressDialog(getActivity());
			dialog.setCanceledOnTouchOutside(false);
			dialog.setCancelable(true);
			dialog.setMessage("Please Wait...");

			dialog.show();

			// The JSON is sent as a string to the medical upload URL, and request and response
			// bodies and headers are logged.
			ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
			String callURL = AppContext.USER_CHILD_TRACKING_MEDICAL_UPLOAD;
			Call<ResponseBody> call = apiService.callChildMedicalUpload(callURL, jobj.toString());
			System.out.println("URL: " + callURL);
			// Retrofit on Android runs these callbacks on the main thread, so they can update
			// dialogs and the UI directly.
			call.enqueue(new Callback<ResponseBody>() {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					// A reply with no body skips status parsing and is handled by the final else
					// as a failed upload.
					if (response != null && response.body() != null) {
						str_resp_status = null;
						try {
							// If the body cannot be read or has no "status" key, str_resp_status
							// stays null. When that is null, the comparisons below
							// throw and the catch stores the record with upload flag "0".
							JSONObject object = new JSONObject(response.body().string());
							str_resp_status = object.getString("status");
							System.out.println("1.... " + str_resp_status);
						} catch (Exception e) { }

						try {
							// A server error status keeps the record locally with upload flag "0"
							// and shows the no-connection layout; OK reopens this form.
							if(str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
								call.cancel();
								dialog.dismiss();

								// date, time and imei here are the values split out before the
								// request, so the local row matches what was sent.
								insertLocalDb(jobj, date, time, imei, "0");

								android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
								alertDialog.setCanceledOnTouchOutside(false);
								alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
								alertDialog.setButton("OK",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.cancel();
										inter.addChildMedicalFrag(true);
									}
								});
								alertDialog.show();
							} else if (str_resp_status.equalsIgnoreCase("old_apk")) {
								call.cancel();
								dialog.dismiss();

								android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
								alertDialog.setTitle("Error");
								alertDialog.setMessage("Please update your application from Google PlayStore!");
								alertDialog.setCanceledOnTouchOutside(false);
								alertDialog.setButton("OK",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.cancel();
									}
								});
								alertDialog.show();
							} else if (str_resp_status.equalsIgnoreCase("done")) {
								call.cancel();
								dialog.dismiss();

								insertLocalDb(jobj, date, time, imei, "1");

								updateRchStatusChildReg("CT");

								android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
								alertDialog.setTitle("Information");
								alertDialog.setIcon(R.drawable.info);
								alertDialog.setMessage("File successfully uploaded in the server.");
								alertDialog.setCanceledOnTouchOutside(false);
								alertDialog.setButton("OK",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										dialog.cancel();
										inter.addChildMedicalFrag(true);
									}
								});
								alertDialog.show();
							}
						} catch (Exception e) {
							call.cancel();
							dialog.dismiss();

							insertLocalDb(jobj, date, time, imei, "0");

							android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
							alertDialog.setCanceledOnTouchOutside(false);
							alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
							alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();
									inter.addChildMedicalFrag(true);
								}
							});
							alertDialog.show();
						}
					} else {
						call.cancel();
						dialog.dismiss();

						insertLocalDb(jobj, date, time, imei, "0");

						android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
						alertDialog.setCanceledOnTouchOutside(false);
						alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
						alertDialog.setButton("OK",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
								inter.addChildMedicalFrag(true);
							}
						});
						alertDialog.show();
					}
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					call.cancel();
					dialog.dismiss();

					insertLocalDb(jobj, date, time, imei, "0");
					updateRchStatusChildReg("CT");

					android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();
							inter.addChildMedicalFrag(true);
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

	/**
	 * Turns the upload JSON into one ChildMedical row and inserts it on a background thread; upl
	 * is the upload flag, "1" for sent and "0" otherwise.
	 */
	private void insertLocalDb(JsonObject jobj, String date, String time, String imei, String upl) {
		try {
			// Properties are then read back by key; a key missing from jobj would make get()
			// return null and send the exception to the catch, so nothing is inserted.
			JsonObject object = new Gson().fromJson(jobj, JsonObject.class);

			List<ChildMedical> lstChildMedical = new ArrayList();
			ChildMedical childMedical = new ChildMedical();

			childMedical.setMct_ch_id(object.get("mct_ch_id").getAsString());
			childMedical.setImm_id(object.get("imm_id").getAsString());
			childMedical.setCh_dob(object.get("ch_dob").getAsString());

			// The delivery date column is filled with the visit date, the same value as Visit_Date
			// below.
			childMedical.setDelv_dt(object.get("Visit_Date").getAsString());
			childMedical.setSid(object.get("sid").getAsString());
			childMedical.setMdds_code(object.get("vcode").getAsString());
			// Village name, ASHA code, block code and user id come from the fragment's fields
			// instead of the JSON.
			childMedical.setName_e(str_child_med_vl_name);
			childMedical.setAnm_id(object.get("anm_id").getAsString());
			childMedical.setAsha_id(str_child_med_asha_code);
			childMedical.setVisit_Date(object.get("Visit_Date").getAsString());
			childMedical.setChild_Weight(object.get("Child_Weight").getAsString());
			childMedical.setIfa(object.get("ifa").getAsString());
			childMedical.setDiarrhoea(object.get("Diarrhoea").getAsString());
			childMedical.setORS_Given(object.get("ORS_Given").getAsString());
			childMedical.setDiarrhoea_prsnt(object.get("diarrhoea_prsnt").getAsString());
			childMedical.setORS_Given_prsnt(object.get("ors_given_prsnt").getAsString());
			childMedical.setZnc_ors(object.get("znc_ors").getAsString());
			childMedical.setPneumonia_15d(object.get("Pneumonia_15d").getAsString());
			childMedical.setAntibiotics_Given(object.get("Antibiotics_Given").getAsString());
			childMedical.setPenumon_15d_ref(object.get("penumon_15d_ref").getAsString());
			childMedical.setPneumonia_prsnt(object.get("Pneumonia_prsnt").getAsString());
			childMedical.setAntibiotics_Given_prsnt(object.get("Antibiotics_Given_prsnt").getAsString());
			childMedical.setPenumon_prsnt_ref(object.get("penumon_prsnt_ref").getAsString());
			childMedical.setBreastfeeding(object.get("Breastfeeding").getAsString());
			childMedical.setComplentary_Feeding(object.get("Complentary_Feeding").getAsString());
			childMedical.setMonth_Complentary_Feeding(object.get("Month_Complentary_Feeding").getAsString());
			childMedical.setCn_bk_code(bk_code_sp);
			childMedical.setUsr_cd(strUserId);
			// Every local row is given registration status "CT", whatever the server replied.
			childMedical.setRch_stat("CT");
			childMedical.setUpd_stat(upl);
			childMedical.setApp_ver(getResources().getString(R.string.app_version));
			childMedical.setFile_id(fileId);
			childMedical.setObj_dt_tm(date + " " + time);
			childMedical.setObj_imei(imei);

			lstChildMedical.add(childMedical);

			// The insert runs off the main thread; onPostExecute does nothing beyond the base
			// call, so no result is shown.
			@SuppressLint("StaticFieldLeak")
			class GetTasks extends AsyncTask<Context, Void, Void> {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().childMedicalDao().insertAll(lstChildMedical);
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
				}
			}
			GetTasks gt = new GetTasks();
			gt.execute(context);
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Sets the registration status of the infant row for AppContext.MCT_ID and MCT_CHILD_ID to
	 * strRCH, on a background thread.
	 */
	private void updateRchStatusChildReg(final String strRCH) {
		try {
			@SuppressLint("StaticFieldLeak")
			class GetTasks extends AsyncTask<Context, Void, Void> {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().getInfantDetlsRchStatusUpdate(AppContext.MCT_ID, AppContext.MCT_CHILD_ID, strRCH);
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);
				}
			}
			GetTasks gt = new GetTasks();
			gt.execute(context);
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Wires the three page buttons; each one records its page index in count.
	 */
	private void addListenerToPageBtn() {
		try {
			@SuppressWarnings("unused")
			LinearLayout llLay 		= (LinearLayout) getView().findViewById(R.id.btnLay);
			LinearLayout constLay	= (LinearLayout) getView().findViewById(R.id.page);

			// The p1 and p2 handlers only set count, while p3 also changes the button backgrounds.
			getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					count = 0;
				}
			});

			getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					count = 1;
				}
			});
			// p3 takes the border background and p1 and p2 take the pressed background.
			getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					count = 2;
					v.setBackgroundResource(R.drawable.bg_button_border);
					getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
					getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
				}
			});
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Looks up the page container on each call; it needs the fragment's view, so it can't be used
	 * before onViewCreated.
	 */
	private LinearLayout getMainLay() {
		return (LinearLayout) getView().findViewById(R.id.mainLay);
	}

	/**
	 * Shows only the child of mainLay at index count; a count past the last child would make
	 * getChildAt return null and throw.
	 */
	private void addPage() {
		for (int i = 0; i < getMainLay().getChildCount(); i++) {
			getMainLay().getChildAt(i).setVisibility(View.GONE);
		}
		getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
	}

	private Button getPageBtn(int id) {
		return (Button) getView().findViewById(id);
	}

	/**
	 * Spinner adapter that draws every row, closed or dropped down, with R.layout.custom, showing
	 * dataArray text in black at size 16.
	 */
	public class MyAdapter extends ArrayAdapter<String> {
		String[] dataArray = null;
		public MyAdapter(Context context, int textViewResourceId, String[] objects) {
			super(context, textViewResourceId, objects);
			dataArray = objects;
		}

		/**
		 * Inflates a new row on every call and does not reuse convertView; position indexes
		 * dataArray directly.
		 */
		public View getCustomView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater=getLayoutInflater();
			View row=inflater.inflate(R.layout.custom, parent, false);
			TextView label=(TextView) row.findViewById(R.id.tvLanguage);
			label.setText(dataArray[position]);
			label.setTextSize(16.0f);
			label.setTextColor(Color.BLACK);

			return(row);
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent){
			return getCustomView(position, convertView, parent);
		}
	}

	/**
	 * Returns true only when the device uses network-provided date and time; otherwise it shows a
	 * dialog that can open the date settings and returns false.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private boolean checkAutoDateTime() {
		boolean bl_check = false;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// A missing setting defaults to 0, which counts as automatic time being off.
			if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) != 0) {
				bl_check = true;
			} else {
				android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
				alertDialog.setTitle("Error");
				alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
				alertDialog.setButton("Settings",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The request code 0 result is not handled here; the user returns and taps
						// Upload again.
						startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
						dialog.cancel();
					}
				});
				alertDialog.setButton2("Cancel",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				alertDialog.show();
			}
		} else {
			// Before API 17 the same AUTO_TIME key is read from Settings.System.
			if (Settings.System.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) != 0) {
				bl_check = true;
			} else {
				android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
				alertDialog.setTitle("Error");
				alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
				alertDialog.setButton("Settings",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS), 0);
						dialog.cancel();
					}
				});
				alertDialog.setButton2("Cancel",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				alertDialog.show();
			}
		}

		return bl_check;
	}

	/**
	 * replaceAll treats "//'" as a regex matching that exact three-character sequence, so "a//'b"
	 * gives "ab" while single slashes and apostrophes stay.
	 */
	private String checkData(String str) {
		String str_res = "";
		String c = "//'";
		str_res = str.replaceAll(c, "");
		return str_res;
	}

	/**
	 * The Java literal is the regex \\, which matches one backslash, so every backslash is
	 * removed: "a\b" gives "ab".
	 */
	private String checkDataOpposite(String str) {
		String str_res = "";
		String c = "\\\\";
		str_res = str.replaceAll(c, "");
		return str_res;
	}

	/**
	 * Builds "<device id>_yyyy-MM-dd_HH-mm-ss" and stores it in both fileId and dateImei; returns
	 * null only if something outside the device-id lookup throws.
	 */
	private String getFileName() {
		try {
			Calendar c = Calendar.getInstance();
			SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
			String str_imei;

			try {
				// getDeviceId may throw, for example without the phone-state permission; the
				// fallback id is "11111" followed by AppContext.ANM_MOBILE_NO.
				str_imei = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			} catch (Exception e) {
				System.out.println("IMEI ERROR = " + e.getMessage());
				str_imei = "11111" + AppContext.ANM_MOBILE_NO;
			}

			// Both strings come from the same Calendar reading, so fileId and dateImei are always
			// equal.
			fileId = str_imei + "_" + ft.format(c.getTime());
			dateImei = str_imei + "_" + ft.format(c.getTime());

			return dateImei;
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
			return null;
		}
	}

	// Limits the field to a number with the given digits before and after the decimal point
	private void decimalPtChecking(final EditText editText, final int digtBeforeDeci, final int digtAfterDeci) {
		try {
			editText.setFilters(new InputFilter[]{
					new InputFilter()
					{
						@Override
						public CharSequence filter(CharSequence source, int start, int end,
												   Spanned dest, int dstart, int dend)
						{

							// The filter checks the text as it would be after the edit, by
							// applying the change to a copy of the current contents.
							StringBuilder builder = new StringBuilder(dest);
							builder.replace(dstart, dend, source
									.subSequence(start, end).toString());
							// With 2 and 3 the pattern accepts "", "7", "12", "12.5", ".125" and
							// "12.345", but rejects "123", "1.2345" and any leading zero such as
							// "0.5".
							if (!builder.toString().matches(
									"(([1-9]{1})([0-9]{0," + (digtBeforeDeci - 1) + "})?)?(\\.[0-9]{0," + digtAfterDeci + "})?"))
							{

								// A rejected deletion returns the removed text so the field is
								// unchanged: deleting the "1" from "10" would leave "0", which
								// fails, so "10" stays; a rejected insertion returns "" and drops
								// the typed text.
								if(source.length()==0)
									return dest.subSequence(dstart, dend);
								return "";
							}

							return null;
						}

					} });
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Shows a long toast in the centre of the screen, using the application context.
	 */
	public void showToast(String msg) {
		try {
			Toast toast = Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
			toast.show();
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Builds the log file name "<device id>_<ANM code>_dd-MM-yyyy", so each device and ANM gets
	 * one log file per day.
	 */
	private String getLogFileName() {
		try {
			Calendar c = Calendar.getInstance();
			SimpleDateFormat ft = new SimpleDateFormat("dd-MM-yyyy");
			String str_imei;

			try {
				str_imei = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			} catch (Exception e) {
				System.out.println("IMEI ERROR = " + e.getMessage());
				str_imei = "11111" + AppContext.ANM_MOBILE_NO;
			}

			// The device id falls back to "11111" plus the ANM mobile number, as in getFileName.
			return (str_imei + "_" + anm_code_sp + "_" + ft.format(c.getTime()));
		} catch (Exception e) {
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
			return null;
		}
	}

	/**
	 * Appends one entry to "<filename>.txt" under Utility.getRTDASPathsuper(): a separator with
	 * Utility.getTime1(), then the class name, line number and exception text.
	 */
	private void createExceptionFile(int intLineNo, Exception error, String filename, String className) {
		PrintWriter out = null;
		try {
			System.err.println("intLineNo = " + intLineNo);
			// The FileWriter is opened in append mode, so earlier entries in the same daily file
			// are kept; a write IOException is only printed.
			out = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + filename + ".txt", true)));
			out.println("\n------------------------" + Utility.getTime1() + "------------------------");
			out.println("Class Name : " + className + "\nLine No : " + intLineNo + "\nError : " + error);
		} catch (IOException e) {
			System.err.println("here in exception " + e);
		} finally {
			if (out != null)
				out.close();
		}
	}
}
