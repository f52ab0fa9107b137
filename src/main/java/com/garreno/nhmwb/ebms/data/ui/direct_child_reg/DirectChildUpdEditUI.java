/*
 * Shows a retained fragment with two radio choices for immunization data of direct children: one
 * to update it and one to edit it. After onAttach stores the host activity as HomeInterface,
 * onViewCreated sets the header and hooks a header-image exit prompt that returns to the modules
 * screen. It then calls addFormListener, which reads the anm_id and sc_id preferences and wires
 * the radio group. Either choice writes a mode into two shared AppContext flags and asks the host
 * for the direct child search fragment. Exceptions are appended to a per-device, per-anm_code,
 * per-day text log through getLogFileName and createExceptionFile.
 */
package com.garreno.nhmwb.ebms.data.ui.direct_child_reg;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DirectChildUpdEditUI extends Fragment {

	private Context context;

	private HomeInterface inter;

	private LinearLayout llProceed, llSrch, llTempID;
	private RadioGroup rdImmuUpdEditGrp;
	private RecyclerView rvChildSrchList;
	private ProgressDialog progressDialog = null;
	/**
	 * Filled from the "Preferences" file in addFormListener; the empty defaults let getLogFileName
	 * still build a name if it runs before that read succeeds.
	 */
	private String anm_code_sp = "", sc_code_sp = "";
	private String str_resp_status = null, str_resp_mct_id = null;

	private int count = 0;
	private Menu menu = null;
	private ProgressDialog dialog = null;

	@Override
	public void onAttach(Activity activity) {
		// The context is stored before super so the dialogs built later have it; the cast throws
		// ClassCastException if the host activity does not implement HomeInterface.
		context = activity;
		super.onAttach(activity);
		inter = (HomeInterface) activity;
	}

	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			final Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_direct_child_upd_edit_ui, container, false);
		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps this fragment instance across configuration changes, so its fields survive
		// activity re-creation.
		setRetainInstance(true);
	}

	// this will create the action menu tool bar
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.rtdas_ui, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Without this call onCreateOptionsMenu is never invoked and the rtdas_ui menu would not
		// appear.
		setHasOptionsMenu(true);
		inter.getHeaderTextView().setText("Update/Edit Immu. data\nof Direct Children");
		inter.getHeaderTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.del_heading));
		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "Yes" dismisses the dialog and switches the host to the modules fragment; "No"
				// only dismisses it, leaving this screen in place.
				new AlertDialog.Builder(context)
						.setTitle("Information").setIcon(R.drawable.info)
						.setMessage("Do you want to exit?")
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
										inter.addModulesFrag(true);
									}
								})
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
									}
								}).show();
			}
		});
		ScrollView scroll = (ScrollView) getActivity().findViewById(R.id.scroll);
		addFormListener();
	}

	private void addFormListener() {
		try {
			// Missing keys give empty strings, so anm_code_sp also ends up empty in the log file
			// name.
			SharedPreferences loginuser = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
			anm_code_sp = loginuser.getString("anm_id", "");
			sc_code_sp = loginuser.getString("sc_id", "");

			llTempID = ((LinearLayout) getView().findViewById(R.id.llTempID));
			llProceed = ((LinearLayout) getView().findViewById(R.id.llProceed));
			llSrch = ((LinearLayout) getView().findViewById(R.id.llSrch));
			rdImmuUpdEditGrp = (RadioGroup) getView().findViewById(R.id.rdImmuUpdEditGrp);

			((RadioGroup) getView().findViewById(R.id.rdImmuUpdEditGrp)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					try {
						RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
						// The label is matched ignoring case, so it must equal one of the two
						// texts below apart from letter case; any other label changes nothing.
						String radioBtn = (String) radioButton.getText();

						if (radioBtn.equalsIgnoreCase("Update Immunization Data of Direct Children")) {
							// In both branches one flag gets a marker and the other is cleared, so
							// exactly one of the two shared flags is non-empty before the same
							// search fragment opens.
							AppContext.DIR_CHILD_SEARCH_STATUS = "dir_ch_search";
							AppContext.DIR_CHILD_EDIT_STATUS = "";
							inter.addDirectChildSearchFrag(true);
						} else if (radioBtn.equalsIgnoreCase("Edit Immunization Data of Direct Children")) {
							AppContext.DIR_CHILD_SEARCH_STATUS = "";
							AppContext.DIR_CHILD_EDIT_STATUS = "dir_ch_data_edit";
							inter.addDirectChildSearchFrag(true);
						}
					} catch (Exception e) {
						System.out.println("ERROR : " + e.getMessage());
						// Only the line number of the top stack frame is logged, alongside the
						// exception's toString text.
						createExceptionFile(e.getStackTrace()[0].getLineNumber(),
								e, getLogFileName(), this.getClass().getName());
					}
				}
			});
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(),
					e, getLogFileName(), this.getClass().getName());
		}
	}

	private LinearLayout getMainLay() {
		return ((LinearLayout) getView().findViewById(R.id.mainLay));
	}

	// this will hide the keyboard from screen
	public void hideKeyboard(Activity activity) {
		// Acts only when a view in the activity has focus, because that view supplies the window
		// token; HIDE_NOT_ALWAYS keeps a keyboard that the user opened explicitly.
		InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		View view = activity.getCurrentFocus();
		if (view != null)
			inputManager.hideSoftInputFromWindow(view.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Appends rather than overwrites, because FileWriter is opened with append true. Each entry is
	 * a separator line carrying Utility.getTime1(), then the class name, line number and
	 * exception. A failed write is only printed to stderr, and the finally block closes the writer
	 * whenever it was created. A null logFileName still gives a name, since concatenation turns it
	 * into the text "null".
	 */
	private void createExceptionFile(int intLineNo, Exception exp,
									 String logFileName, String className) {

		System.err.println("intLineNo = " + intLineNo);
		PrintWriter pw = null;
		try {
			pw = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + logFileName + ".txt", true)));
			pw.println("\n------------------------" + Utility.getTime1() + "------------------------");
			pw.println("Class Name : " + className + "\nLine No : "
					+ intLineNo + "\nError : " + exp);

		} catch (IOException ioe) {
			System.err.println("here in exception " + ioe);
		} finally {
			if (pw != null) {
				pw.close();
			}
		}

	}

	/**
	 * Builds deviceId_anmCode_date with the date in dd-MM-yyyy form, so all errors from one device
	 * and ANM code on one day go to a single file.
	 */
	private String getLogFileName() {
		try {
			Calendar cal = Calendar.getInstance();
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			TelephonyManager manager = null;
			String deviceId = null;
			try {

				manager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

				deviceId = manager.getDeviceId();
			} catch (Exception e) {
				System.out.println("IMEI ERROR = " + e.getMessage());
				deviceId = "11111" + AppContext.ANM_MOBILE_NO;
			}
			return deviceId + "_" + anm_code_sp + "_" + sdf.format(cal.getTime());
		} catch (Exception e) {
			// The caller then passes null on to createExceptionFile as the file name.
			return null;
		}
	}

	private void closeDialog() {
		// The Handler is bound to the calling thread's looper; the dialog field must be non-null
		// when the delayed task runs.
		final Handler handler = new Handler();
		// Dismisses the dialog 1000 ms after the call instead of at once.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				dialog.dismiss();
			}
		}, 1000);
	}

}
