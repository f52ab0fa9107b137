package com.garreno.nhmwb.ebms.data.ui.edit;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edit screen for the delivery section. Buttons p1 to p8 switch between the edit pages of one
 * record.
 */
public class EditPregnantWomanDeliveryUI extends Fragment {

	private HomeInterface inter;
	private Context context;

	/**
	 * Index of the last page button pressed, from 0 for p1 to 7 for p8.
	 */
	private int count = 0;
	boolean booEcVstcheck = false,
			booPG1check = false,
			booPG2check = false,
			booANCcheck = false;

	private ProgressDialog dialog = null;

	private String startTime = null,
			dateImei = null,
			str_resp_status = null,
			str_prev_dt = "",
			str_curr_dt = "",
			str_dl_date = "",
			str_MCT_ID = "",
			str_EC_STATUS = "";

	/**
	 * Only building and starting the task is inside this try. Exceptions thrown in doInBackground
	 * run on another thread and are not caught here.
	 */
	private void deliveryUpdate(String delv_dt, String fin_yr_delv, String delv_tm, String delv_place_id,
								String delv_loc, String delv_loc_oth, String delv_conduct_nm, String delv_conduct_oth,
								String delv_type_nm, String delv_completion_id, String delv_completion_oth, String delv_outcome,
								String delv_lbirth, String delv_sbirth, String discharge_dt, String discharge_tm,
								String usr_cd, String delv_dt_old, String payment_recv_yn, String payment_jsy_dt,
								String payment_chq_no, String name_e) {
		try {
			@SuppressLint("StaticFieldLeak")
			class GetTasks extends AsyncTask<Context, Void, Void> {

				@Override
				protected Void doInBackground(Context... contexts) {
					// AppContext.MCT_ID is read when the background work runs, not when this
					// method is called.
					DataClient.getInstance(getContext()).getAppDatabase()
							.pWDeliveryDao()
							.getDeliveryUpdateEdit(
									AppContext.MCT_ID,
									delv_dt, fin_yr_delv, delv_tm,
									delv_place_id, delv_loc, delv_loc_oth,
									delv_conduct_nm, delv_conduct_oth, delv_type_nm,
									delv_completion_id, delv_completion_oth, delv_outcome,
									delv_lbirth, delv_sbirth, discharge_dt,
									discharge_tm, usr_cd, delv_dt_old,
									payment_recv_yn, payment_jsy_dt, payment_chq_no,
									name_e);
					return null;
				}

				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}
			GetTasks get = new GetTasks();
			get.execute(context);
		} catch (Exception e) {
			System.out.println("ERROR : "+e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
		}
	}

	/**
	 * Passes the new and the old delivery date with AppContext.MCT_ID to the infant-details DAO.
	 * It does not wait for the result.
	 */
	private void InfDtlsDlvryDateUpdate(String delv_dt, String delv_dt_old) {
		try {
			@SuppressLint("StaticFieldLeak")
			class GetTasks extends AsyncTask<Context, Void, Void> {

				@Override
				protected Void doInBackground(Context... contexts) {
					DataClient.getInstance(getContext()).getAppDatabase()
							.pWInfantDetailsDao()
							.getDtlsDlvryDateUpdate(
									AppContext.MCT_ID,
									delv_dt, delv_dt_old);
					return null;
				}

				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}
			GetTasks get = new GetTasks();
			get.execute(context);
		} catch (Exception e) {
			System.out.println("ERROR : "+e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
		}
	}

	/**
	 * Sends the facility values and delivery date for AppContext.MCT_ID to the child registration
	 * DAO. It does not wait for the result.
	 */
	private void childRegPlaceOfBirthUpdate(String facil_name, String hlthfaci, String delv_dt) {
		try {
			@SuppressLint("StaticFieldLeak")
			class GetTasks extends AsyncTask<Context, Void, Void> {

				@Override
				protected Void doInBackground(Context... contexts) {
					DataClient.getInstance(getContext()).getAppDatabase()
							.childRegDao()
							.getChildRegPlcOfDelvUpdateEdit(
									AppContext.MCT_ID,
									facil_name, hlthfaci, delv_dt);
					return null;
				}

				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}

			GetTasks get = new GetTasks();
			get.execute(context);
		} catch (Exception e) {
			System.out.println("ERROR : "+e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
		}
	}

	private void addListenerToPageBtn() {
		try {
			System.out.println("addListenerToPageBtn......");

			final LinearLayout linBtnLyt = getView().findViewById(R.id.btnLay);
			@SuppressLint("ResourceType")
			final LinearLayout linPageLyt = getView().findViewById(R.id.page);

			getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					count = 0;
					// equalsIgnoreCase throws if MCT_ID is null, so it must be non-null. An empty
					// id is restored from the saved fields, so the next page opens on the same
					// record.
					if (AppContext.MCT_ID.equalsIgnoreCase("")) {
						AppContext.MCT_ID = str_MCT_ID;
						AppContext.EC_STATUS = str_EC_STATUS;
					}

					inter.addEditEligibleCoupleRegFrag(true);
				}
			});

			getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					count = 1;
					if (AppContext.MCT_ID.equalsIgnoreCase("")) {
						AppContext.MCT_ID = str_MCT_ID;
						AppContext.EC_STATUS = str_EC_STATUS;
					}
					System.out.println("booEcVstcheck = " + booEcVstcheck);
					// All page flags start false, so every gated page shows a toast until its flag
					// is set.
					if (!booEcVstcheck) {
						showToast("There is no data in EC Visit to edit.");
					} else {
						inter.addEditEligibleCoupleVstFrag(true);
					}
				}
			});

			getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					count = 2;
					if (AppContext.MCT_ID.equalsIgnoreCase("")) {
						AppContext.MCT_ID = str_MCT_ID;
						AppContext.EC_STATUS = str_EC_STATUS;
					}
					if (!booPG1check) {
						showToast("There is no data in PW PG1 to edit.");
					} else {
						inter.addEditPregnantWomanPg1Frag(true);
					}
				}
			});

			getPageBtn(R.id.p4).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					count = 3;
					if (AppContext.MCT_ID.equalsIgnoreCase("")) {
						AppContext.MCT_ID = str_MCT_ID;
						AppContext.EC_STATUS = str_EC_STATUS;
					}
					if (!booPG2check) {
						showToast("There is no data in PW PG2 to edit.");
					} else {
						inter.addEditPregnantWomanPg2Frag(true);
					}
				}
			});

			getPageBtn(R.id.p5).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					count = 4;
					if (AppContext.MCT_ID.equalsIgnoreCase("")) {
						AppContext.MCT_ID = str_MCT_ID;
						AppContext.EC_STATUS = str_EC_STATUS;
					}
					if (!booANCcheck) {
						showToast("There is no data in PW ANC to edit.");
					} else {
						inter.addEditPregnantWomanANCFrag(true);
					}
				}
			});

			// The delivery page is the current one: highlight it and reset the others.
			getPageBtn(R.id.p6).setOnClickListener(new View.OnClickListener() {
				@SuppressLint("ResourceAsColor")
				@Override
				public void onClick(View v) {
					count = 5;
					// This button opens no fragment. It only marks p6 and resets the other seven
					// buttons.
					v.setBackgroundResource(R.drawable.bg_button_border);
					getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
					getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
					getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
					getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
					getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
					getView().findViewById(R.id.p7).setBackgroundResource(R.drawable.bg_button_pressed);
					getView().findViewById(R.id.p8).setBackgroundResource(R.drawable.bg_button_pressed);
				}
			});

			getPageBtn(R.id.p7).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					count = 6;

					if (AppContext.MCT_ID.equalsIgnoreCase("")) {
						AppContext.MCT_ID = str_MCT_ID;
						AppContext.EC_STATUS = str_EC_STATUS;
					}

					// The infant-details page opens only when EC_STATUS is "MP", in any letter
					// case.
					if (AppContext.EC_STATUS.equalsIgnoreCase("MP"))
						inter.addEditPregnantWomanInfantDetailsFrag(true);
					else
						showToast("There is no data in PW Infant Details to edit.");
				}
			});

			getPageBtn(R.id.p8).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					count = 7;

					if (AppContext.MCT_ID.equalsIgnoreCase("")) {
						AppContext.MCT_ID = str_MCT_ID;
						AppContext.EC_STATUS = str_EC_STATUS;
					}

					// PNC is reachable only for "MP". The search uses str_dl_date, which starts as
					// "".
					if (AppContext.EC_STATUS.equalsIgnoreCase("MP"))
						getPNCMotherData(str_dl_date);
					else
						showToast("There is no data in PW PNC to edit.");
				}
			});

		} catch (Exception e) {
			System.out.println("ERROR : "+e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
		}
	}

	private void getLastTwoDeliveryDate() {
		// Each call replaces startTime and the shared AppContext.FILE_NAME with a new file name.
		startTime = getFileName();
		AppContext.FILE_NAME = startTime;
		String ssn_frmt = dateImei;

		// dateImei is used when set, and FILE_NAME only when it is null.
		if (ssn_frmt == null)
			ssn_frmt = AppContext.FILE_NAME;

		// Splits the session file name on its underscores.
		String ssn_dt = null, ssn_dt1 = null, ssn_frmt1 = null;
		// The session name must hold at least two underscores, or indexOf returns -1 and substring
		// throws outside the try below. For "X_Y_Z", ssn_dt is "X", ssn_dt1 is "Y" and ssn_frmt1
		// is "Z".
		ssn_dt = ssn_frmt.substring(0, ssn_frmt.indexOf("_"));
		ssn_frmt1 = ssn_frmt.substring(ssn_frmt.indexOf("_") + 1, ssn_frmt.length());
		ssn_dt1 = ssn_frmt1.substring(0, ssn_frmt1.indexOf("_"));
		ssn_frmt1 = ssn_frmt1.substring(ssn_frmt1.indexOf("_") + 1, ssn_frmt1.length());
		ssn_frmt1 = ssn_frmt1.substring(0, ssn_frmt1.length());
		try {
			JsonObject json = new JsonObject();
			json.addProperty("mct_id", AppContext.MCT_ID);
			System.out.println("getLastTwoDeliveryDate = "+json.toString());
			dialog = new ProgressDialog(getActivity());
			dialog.setCanceledOnTouchOutside(false);
			// Back can close the progress dialog, but that does not cancel the call, and its
			// callbacks still run.
			dialog.setCancelable(true);
			dialog.setMessage("Please Wait...");
			dialog.show();

			ApiInterface apiService = RetrofitClient.getClient(2, false).create(ApiInterface.class);
			// The request body carries only mct_id.
			Call<ResponseBody> call = apiService.callEcRegUpload("https://portal.example/ebms/mobile/pw.deliverydateEdit", json.toString());
			System.out.println("USER_PW_DELIVERY_DATE_EDIT: https://portal.example/ebms/mobile/pw.deliverydateEdit");
			call.enqueue(new Callback<ResponseBody>() {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					if (response != null && response.body() != null) {
						try {
							JSONObject obj = null;
							// An OkHttp ResponseBody can be read only once, so the body text is
							// parsed here and nowhere else.
							obj = new JSONObject(response.body().string());
							str_resp_status = obj.getString("status");
							str_prev_dt = obj.getString("prev_dt");
							str_curr_dt = obj.getString("curr_dt");

							// Each "N/A" becomes "", so a date the server marks as missing reaches
							// getAllANCDate as an empty string.
							if (str_prev_dt.contains("N/A"))
								str_prev_dt = str_prev_dt.replace("N/A", "");

							if (str_curr_dt.contains("N/A"))
								str_curr_dt = str_curr_dt.replace("N/A", "");

							System.out.println("str_resp_status = " + str_prev_dt + " : " + str_curr_dt);

							getAllANCDate(str_prev_dt, str_curr_dt);

						} catch (Exception e) {

						}
						// str_resp_status is a field that is never reset, so a failed parse keeps
						// the last call's value. A status of null or any "error" value shows the
						// alert, "done" only closes the progress dialog, and any other value does
						// neither.
						if (str_resp_status == null || str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
							call.cancel();
							dialog.dismiss();
							android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()
					).create();
							alertDialog.setCanceledOnTouchOutside(false);
							alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
							alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.cancel();

									// Confirming the alert leaves this screen for the modules
									// page.
									inter.addModulesFrag(true);
								}
							});
							alertDialog.show();
						} else if (str_resp_status.equalsIgnoreCase("done")) {
							call.cancel();
							dialog.dismiss();
						}
					} else {
						// Retrofit gives a null body for non-2xx responses, so server errors also
						// end here.
						System.out.println("ERROR>>>>>>>>>>>>>>>");

						call.cancel();
						dialog.dismiss();
						android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()
				).create();
						alertDialog.setCanceledOnTouchOutside(false);
						alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
						alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
							@Override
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
					// Network and conversion failures show the same alert as an error status.
					call.cancel();
					dialog.dismiss();
					android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()
		).create();
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
					alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.cancel();

							inter.addModulesFrag(true);
						}
					});
					alertDialog.show();
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
		}
	}

	/**
	 * PNC editing opens if rows exist for this delivery date. Mother rows are checked first, then
	 * infant rows, and getMaxDeliveryDate runs only if both are empty.
	 */
	private void getPNCMotherData(String str_delv_date) {
		System.out.println("getPNCMotherData = " + str_delv_date);
		try {
			@SuppressLint("StaticFieldLeak")
			class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

				@Override
				protected List<PWPNC> doInBackground(Void... voids) {
					List<PWPNC> dataList = DataClient.getInstance(getContext())
							.getAppDatabase()
							.pWPNCDao()
							.tableDisplay(AppContext.MCT_ID, str_delv_date);
					return dataList;
				}

				@Override
				protected void onPostExecute(List<PWPNC> dataList) {
					super.onPostExecute(dataList);
					System.out.println("pWPNC size() = " + dataList.size());
					// With no mother PNC rows, the infant PNC rows still decide whether the edit
					// page opens.
					if (dataList.size() == 0) {
						getPNCInfantData(str_delv_date);
					} else {
						inter.addEditPregnantWomanPNCFrag(true);
					}
				}
			}

			GetTasks get = new GetTasks();
			get.execute();
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
		}
	}

	private void getPNCInfantData(String str_delv_date) {
		System.out.println("getPNCInfantData = " + str_delv_date);

		try {
			@SuppressLint("StaticFieldLeak")
			class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

				@Override
				protected List<PWPNCinfant> doInBackground(Void... voids) {
					List<PWPNCinfant> dataList = DataClient.getInstance(getContext())
							.getAppDatabase()
							.pWPNCinfantDao()
							.tableDisplay(AppContext.MCT_ID, str_delv_date);

					return dataList;
				}

				@Override
				protected void onPostExecute(List<PWPNCinfant> dataList) {
					super.onPostExecute(dataList);
					System.out.println("getPNCInfantData_size = " + dataList.size());
					// Neither mother nor infant PNC rows exist for this date.
					if (dataList.size() == 0) {
						getMaxDeliveryDate();
					} else {
						inter.addEditPregnantWomanPNCFrag(true);
					}
				}
			}

			GetTasks get = new GetTasks();
			get.execute();
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
		}
	}

}
