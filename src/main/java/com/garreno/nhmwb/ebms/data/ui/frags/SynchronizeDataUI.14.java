package com.garreno.nhmwb.ebms.data.ui.frags;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Downloads direct child tracking and medical data, stores the parsed rows in local tables,
 * clears older local tables, and shows the related progress and information dialogs.
 */
public class SynchronizeDataUI extends Fragment {
	private ProgressDialog progressDialog=null;
	private HomeInterface inter;
	private String str_sc_code = "";

	private Context context;

	private CheckBox chDwDirChMedical, chDwDirChTrack;

	private void placeDirChildTrackData(String jsonResults, String table_name) {
		try {
			JSONArray rootArray_ddd = new JSONArray(jsonResults);

			List<String[]> plist = new ArrayList<String[]>();

			for(int i = 0; i < rootArray_ddd.length(); i++) {
				JSONArray row = rootArray_ddd.getJSONArray(i);

				String[] dirDtls = new String[row.length()];
				for(int j = 0; j < row.length(); j++) {
					String str = row.getString(j);
					dirDtls[j] = str;
				}
				plist.add(dirDtls);
			}

			updateDirChildTrackData(plist, table_name);
		} catch(JSONException jex) {
			jex.printStackTrace();
		}
	}

	private void updateDirChildTrackData(List<String[]> masterDataList, String table) {
		ContentValues values;
		UserDataHelper dbh = new UserDataHelper(getActivity());
		dbh.deleteData("delete from "+table);  // Overwrite data

		for(int i = 0; i < masterDataList.size(); i++) {
			values = new ContentValues();

			if(table.equalsIgnoreCase("mst_dir_child_tracking_details")) {
				values.put("sid", masterDataList.get(i)[2].trim());
				values.put("chd_id", masterDataList.get(i)[3].trim());
				values.put("chd_type", "");
				values.put("chd_sex", "");
				values.put("cg_nm", "");
				values.put("cg_mob_no", "");
				values.put("imm_id", masterDataList.get(i)[4].trim());
				values.put("immu_nm", "");
				values.put("infant_immu_dt", masterDataList.get(i)[5].trim());
				values.put("aefi_serius", masterDataList.get(i)[6].trim());
				values.put("aefi_name", "");
				values.put("aefi_rsn", masterDataList.get(i)[7].trim());
				values.put("rsn_name", "");
				values.put("vacc_nm", masterDataList.get(i)[8].trim());
				values.put("vacc_batch", masterDataList.get(i)[9].trim());
				values.put("vacc_exp_dt", masterDataList.get(i)[10].trim());
				values.put("vacc_mfg", masterDataList.get(i)[11].trim());
				values.put("aefi_remarks", masterDataList.get(i)[12].trim());
				values.put("usr_cd", masterDataList.get(i)[13].trim());
				values.put("app_ver", masterDataList.get(i)[14].trim());
				values.put("file_id", masterDataList.get(i)[15].trim());
				values.put("obj_dt_tm", masterDataList.get(i)[16].trim());
				values.put("upd_stat", "1");
			}

			dbh.insertData(values, table);
		}

		if(progressDialog!=null)
			if(progressDialog.isShowing())
				progressDialog.dismiss();

		chDwDirChTrack.setChecked(true);
		getDirChildMedicalData();
	}

	private void getDirChildMedicalData() {
		System.out.println("getDirChildMedicalData..............");
		progressDialog = new ProgressDialog(getActivity());
		progressDialog.setMessage("Downloading Direct Child Tracking Medical data. Please Wait...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setCancelable(true);
		progressDialog.show();

		AsyncHttpClient client = new AsyncHttpClient();
		client.setTimeout(25000);
		RequestParams params = new RequestParams();
		params.put("sc_code", str_sc_code);
		params.put("migr_mct_code", "");
		params.put("migr_stat", "");
		System.out.println("Download : http://sync-host.example/ebms/mobile/ch.dirChildMedicalInfo , "+str_sc_code);

		client.post(getActivity(), "http://sync-host.example/ebms/mobile/ch.dirChildMedicalInfo",params, new  AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
				String response = new String(arg2);
				System.out.println("DirChildMedicalData_response = "+response);

				if(response.equalsIgnoreCase("no_data")) {
					try {
						if(progressDialog!=null)
							if(progressDialog.isShowing())
								progressDialog.dismiss();

						AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
						alertDialog.setTitle("Information");
						alertDialog.setIcon(R.drawable.info);
						alertDialog.setMessage("Data Upload and Download Complete.\nPress OK to Continue...");
						alertDialog.setCanceledOnTouchOutside(false);
						alertDialog.setButton("OK",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int which) {
								dialog.cancel();
								inter.addModulesFrag(true);
							}
						});

						alertDialog.show();
					} catch(Exception ex) {
						ex.printStackTrace();
					}
				} else {
					System.out.println("DirChildMedicalData_response_1 = "+response);
					String dir_ch_med_data = response.substring(0, response.length());

					System.out.println("dir_ch_med_data = "+dir_ch_med_data);
					placeDirChildMedicalData(dir_ch_med_data, "mst_dir_child_medical_details");
				}
			}

			@Override
			public void onFailure(int arg0, Header[] arg1, byte[] arg2, Throwable arg3) {
				try {
					if(progressDialog!=null)
						if(progressDialog.isShowing())
							progressDialog.dismiss();

					AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
					alertDialog.setTitle("Information");
					alertDialog.setIcon(R.drawable.info);
					alertDialog.setMessage("Since, there is no internet connection now, your data cannot be uploaded to/downloaded from the MatriMa server.");
					alertDialog.setCanceledOnTouchOutside(false);
					alertDialog.setButton("OK",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
							dialog.cancel();
							inter.addModulesFrag(true);
						}
					});

					alertDialog.show();
				} catch(Exception ex) {
					ex.printStackTrace();
				}
			}
		});
	}

	private void placeDirChildMedicalData(String jsonResults, String table_name) {
		try {
			JSONArray rootArray_ddd = new JSONArray(jsonResults);

			List<String[]> plist = new ArrayList<String[]>();

			for(int i = 0; i < rootArray_ddd.length(); i++) {
				JSONArray row = rootArray_ddd.getJSONArray(i);

				String[] dirDtls = new String[row.length()];
				for(int j = 0; j < row.length(); j++) {
					String str = row.getString(j);
					dirDtls[j] = str;
				}
				plist.add(dirDtls);
			}

			updateDirChildMedicalData(plist, table_name);
		} catch(JSONException jex) {
			jex.printStackTrace();
		}
	}

	private void updateDirChildMedicalData(List<String[]> masterDataList, String table) {
		ContentValues values;
		UserDataHelper dbh = new UserDataHelper(getActivity());
		dbh.deleteData("delete from "+table); // Overwrite data

		for(int i = 0; i < masterDataList.size(); i++) {
			values = new ContentValues();

			if(table.equalsIgnoreCase("mst_dir_child_medical_details")) {
				values.put("sid", masterDataList.get(i)[2].trim());
				values.put("mct_ch_id", masterDataList.get(i)[3].trim());
				values.put("imm_id", masterDataList.get(i)[4].trim());
				values.put("Breastfeeding", masterDataList.get(i)[5].trim());
				values.put("Complentary_Feeding", masterDataList.get(i)[6].trim());
				values.put("Month_Complentary_Feeding", masterDataList.get(i)[7].trim());
				values.put("Visit_Date", masterDataList.get(i)[8].trim());
				values.put("Child_Weight", masterDataList.get(i)[9].trim());
				values.put("ifa", masterDataList.get(i)[10].trim());
				values.put("Diarrhoea", masterDataList.get(i)[11].trim());
				values.put("ORS_Given", masterDataList.get(i)[12].trim());
				values.put("Diarrhoea_prsnt", masterDataList.get(i)[13].trim());
				values.put("ORS_Given_prsnt", masterDataList.get(i)[14].trim());
				values.put("znc_ors", masterDataList.get(i)[15].trim());
				values.put("Pneumonia_15d", masterDataList.get(i)[16].trim());
				values.put("Antibiotics_Given", masterDataList.get(i)[17].trim());
				values.put("penumon_15d_ref", masterDataList.get(i)[18].trim());
				values.put("Pneumonia_prsnt", masterDataList.get(i)[19].trim());
				values.put("Antibiotics_Given_prsnt", masterDataList.get(i)[20].trim());
				values.put("penumon_prsnt_ref", masterDataList.get(i)[21].trim());
				values.put("usr_cd", masterDataList.get(i)[22].trim());
				values.put("app_ver", masterDataList.get(i)[23].trim());
				values.put("file_id", masterDataList.get(i)[24].trim());
				values.put("obj_dt_tm", masterDataList.get(i)[25].trim());
				values.put("upd_stat", "1");
			}

			dbh.insertData(values, table);
		}

		if(progressDialog!=null)
			if(progressDialog.isShowing())
				progressDialog.dismiss();

		chDwDirChMedical.setChecked(true);

		AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
		alertDialog.setTitle("Information");
		alertDialog.setIcon(R.drawable.info);
		alertDialog.setMessage("Data Upload and Download Complete.\nPress OK to Continue...");
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.setButton("OK",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog,int which) {
				dialog.cancel();
				inter.addModulesFrag(true);
			}
		});

		alertDialog.show();

		AppContext.BACK_PRESS_STS = true;
	}

	private void deleteDataFromEcReg() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().delete();
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	private void deleteDataFromEcVst() {
		try {
			UserDataHelper dbh = new UserDataHelper(getActivity());
			dbh.deleteData("delete from mst_ec_visit_details_new_ver");
			dbh.close();
		} catch (Exception ex) {}
	}

	private void deleteDataFromEcVst_OLD() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().ecVisitDao().delete();
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	private void deleteDataFromPG1() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().delete();
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	private void deleteDataFromPG2() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().pWPG2Dao().delete();
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	private void deleteDataFromANC() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().delete();
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	private void deleteDataFromDelivery() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().pWDeliveryDao().delete();
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	private void deleteDataFromInfantDetls() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().delete();
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	private void deleteDataFromPncM() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().pWPNCDao().delete();
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	private void deleteDataFromPncC() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().pWPNCinfantDao().delete();
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	private void deleteDataFromChildReg() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().childRegDao().delete();
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	private void deleteDataFromChildTracking() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().childTrackingDao().delete();
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}

	private void deleteDataFromChildMedical() {
		try {
			new AsyncTask<Context, Void, Void>() {
				@Override
				protected Void doInBackground(Context... params) {
					DataClient.getInstance(getContext()).getAppDatabase().childMedicalDao().delete();
					return null;
				}
				@Override
				protected void onPostExecute(Void aVoid) {
					super.onPostExecute(aVoid);
				}
			}.execute(context);
		} catch (Exception ex) {}
	}
}
