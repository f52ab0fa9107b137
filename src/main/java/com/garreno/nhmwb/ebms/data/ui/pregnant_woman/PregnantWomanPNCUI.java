/*
 * Records post-natal care (PNC) visits for one woman and her infants as a fragment with a
 * collapsible mother section and a collapsible infant section; the woman is the one whose id is in
 * AppContext.MCT_ID. onViewCreated binds the views and fills the village, ASHA, PNC period and
 * referral spinners from the local databases, and opening either section reloads the latest
 * delivery date, the visit history table and the infant list through chained AsyncTasks. Spinner
 * listeners and date pickers write the chosen codes into string fields, and the save path later
 * reads those fields instead of the widgets. Saving runs a fixed chain: a death check, a
 * duplicate-period check, a previous-period and date-order check, field validation, and then a
 * Retrofit upload whose outcome decides how the record is stored locally. Most caught exceptions
 * are not shown to the user but appended to a per-day log file by createExceptionFile.
 */
package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.SQLException;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import java.io.IOException;
import java.util.Calendar;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.InputType;
import androidx.core.content.ContextCompat;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;
import android.content.ContentValues;
import android.database.Cursor;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.widget.AdapterView;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Toast;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.TableRow;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.Spanned;
import com.google.gson.Gson;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * A Fragment whose host activity must implement HomeInterface. It reads the woman's id from
 * AppContext.MCT_ID and the worker hierarchy from SharedPreferences, and it leaves the screen only
 * through the HomeInterface calls addSearchFrag and addPregnantWomanPNCFrag. Almost all state
 * lives in fields, because the AsyncTask callbacks, spinner listeners, picker callbacks and
 * Retrofit callbacks share it across separate calls. Most of that state exists only as long as the
 * fragment instance does.
 */
public class PregnantWomanPNCUI extends Fragment {

	/*******************************************************
	 * Declaration of Variables & Classes
	 *******************************************************
	 */
	private HomeInterface inter;
	/**
	 * The attaching activity, kept for building adapters, dialogs, drawables and database helpers.
	 * It is set in onAttach, before any view work in onViewCreated runs.
	 */
	private Context context;

	/***(1)Declaration of Linear-Layout***/

	/**Main LinearLayout*/
	private LinearLayout llPwAncVisitDateM, llPwAncVisitDateC,llPwAncHealthProvNmM,llPwAncHealthProvNmC;





	/**LinearLayout at PNC_mother*/
	private LinearLayout llPncRegDateM, llPncStatsM, llPncSlNoM, llPncDelvryDateM,
			llPncMthrNameM,llPncFinYrM,llPncPerdM,llPncPncRefPlacM,
			llPncPlaceOfDeathM, llPncDengerSignM,llPncRefFaciM,llPncMsIdM,
			llPncPncRefPlacOtherM,llPncMthrDeath,llPncProCauseDeathM,llPncDeathDateM,
			llPncRemarksM,llPncSaveContinueM;

	/**LinearLayout at PNC_Child*/
	private LinearLayout llPncRegDateC,llPncStatsC,llPncSlNoC,llPncDeathDateC,
			llPncMthrNameC,llPncFinYrC,llPncPerdC,llPncPncRefPlacC,
			llPncPlaceOfDeathC,llPncDengerSignC,llPncRefFaciC,llPncMsIdC,
			llPncPncRefPlacOtherC,llPncChildDeath,llPncProCauseDeathC,
			llPncRemarksC,llPncSaveContinueC, llPncDelvryDateC;

	/**
	 * Mother death date field, which is read-only and filled only by its picker, and the serial
	 * number field, which is filled from the delivery record by getDataFromPrevPage.
	 */
	private EditText edtPncDeathDateM, edtPncSlNoM;
	/**
	 * Rows for the tablets given, the infant registration number, the infant weight and the
	 * contraceptive method. llPncPpcMthodC sits in the infant section and is hidden, with the
	 * temperature answer reset, when an infant death is chosen.
	 */
	private LinearLayout llPncIfaTabGivn, llPncInfantRegNo, llPncWeightOfInfnt,llPncPpcMthod,llPNCCalTab,
			llPncPpcMthodOther,llPncPpcMthodC;
	
	
	/**Declaration of TableLayout At PNC Mother*/
	
	private TableLayout tabPncStatsM , tabPncStatsC;
	
	/***(2)Delcaration of Buttons*****/
	private Button expnBtnPncM, expnBtnPncC;


	
	/***(3)Declaration of ExpandableRelative-Layout***/
	private ExpandableRelativeLayout expnLayAnc2;
	
	/***(4)Declaration of Boolean***/
	private boolean colpsStsPncMother=true,colpsStsPncChild=true;

	
	
	/***(5)Declaration of other types of Classes e.g TextView,EditText,etc***/
	private EditText  edtPncPncRefPlacOtherM, edtPncPncRefPlacOtherC,edtPncVisitDateM, 
					  edtPncProCauseDeathMOther, edtPncProCauseDeathCOther,edtPncDeathDateC, edtPncMthrNameM,
					  edtPncIfaTabGivn,edtPncCalTabGivn,edtPncMthrNameC, edtPncWeightOfInfnt,edtPncRemarksM,
					  edtPncPpcMthodOther,edtPncRemarksC,edtPncSlNoC,edtPncDelvryDateM, edtPncDelvryDateC,
					  edtPncDengerSignMOther,edtPncDengerSignCOther,edtPncVisitDateC,edtPncHealthProvNmM,
					  edtPncHealthProvNmC,edtPncRegDateM,edtPncRegDateC,edtPncFinYrM,edtPncFinYrC,
					  edtPncMsIdM,edtPncMsIdC;
	/**
	 * Label of the mother death date row; it is bound in addFormListener together with the rest of
	 * the mother section.
	 */
	private TextView txtPncDeathDateM;
	
	/***(6)Declaration of CheckBox Classes***/
	private CheckBox chkPncDengerSignM1,chkPncDengerSignM2,chkPncDengerSignM3,chkPncDengerSignM4,chkPncProCauseDeathM1,
						chkPncProCauseDeathM2,chkPncProCauseDeathM3,	chkPncProCauseDeathM4,chkPncProCauseDeathMOther,chkPncDengerSignMNone,
						chkPncDengerSignMOther,chkPncDengerSignM5,chkPncDengerSignM6,chkPncDengerSignM7,
						
						chkPncDengerSignC1,chkPncDengerSignC2,chkPncDengerSignC3,chkPncDengerSignC4,chkPncProCauseDeathC1,
						chkPncProCauseDeathC2,chkPncProCauseDeathC3,	chkPncProCauseDeathC4,chkPncProCauseDeathC5,chkPncDengerSignCNone,
						chkPncDengerSignCOther,chkPncProCauseDeathCOther,chkPncDengerSignC5,chkPncDengerSignC6,chkPncDengerSignC7,chkPncDengerSignC8;
	
	

	/***(6)Declaration of Calender Classes***/
	private Calendar calDatePicker;
	/**
	 * Picker dialogs built once in onViewCreated. The read-only date fields bound in
	 * addFormListener only call show() on them, and each dialog's callback validates the date
	 * through checkDate before writing it.
	 */
	private DatePickerDialog dpdPncVisitDateM,dpdPncVisitDateC,dpdPncDeathDateM,dpdPncDeathDateC;

	
	/***(7)Declaration of Spinner Classes***/
	
	private Spinner spnPncTempCheckPncVst,spnPncPlaceOfDeathM,spnPncInfantRegNo,spnPncPerdM,spnPncPncRefPlacM,spnPncPpcMthod,spnPncRefFaciM,spnPncDeathM,
					spnPncPlaceOfDeathC,spnPncPerdC,spnPncPncRefPlacC,spnPncRefFaciC,spnPncDeathC,
					spnPwTrcVl,spnPwTrcAsha;
	
	/***(8)Declaration of ProgressDialog Classes***/
	
	private ProgressDialog dialog = null;
	
	/***(9)Declaration of local database access***/

	private LocalDataManager dataManager;
	
	/***(10)Declaration of LocationManager Classes***/
	
	private LocationManager locationManager;
	
	/**(11)Declaration of String*/
	private String str_usr_nm="";
	/**
	 * Worker hierarchy codes and names from the Preferences file. anm_code_sp is sent as anm_id
	 * and also forms part of the log file name, sc_code_sp is sent as sid, bk_code_sp as
	 * cn_bk_code, and anm_name_sp prefills both health provider fields and is stored as the ANM
	 * name of local records.
	 */
	private String dt_code_sp = "", dt_name_sp = "", bk_code_sp = "", bk_name_sp = "",
			vl_code_sp = "", vl_name_sp = "", sc_code_sp = "", sc_name_sp = "",
			anm_code_sp = "", anm_name_sp = "";
	/**
	 * Village and ASHA values from preferences. vill_code becomes the village code of stored
	 * infant records and asha_name the ASHA name of both kinds of stored record, while the
	 * uploaded JSON carries the codes chosen in the spinners.
	 */
	private String vill_code = "", vill_name = "", asha_code = "", asha_name = "";
	/**
	 * Registration values copied from preferences when the form is built. The header fields shown
	 * on screen are filled from the delivery table by getDataFromPrevPage instead.
	 */
	private String sl_no = "", pw_reg_dt = "", pw_fin_year_reg_dt = "", pw_name = "", lmp_dt = "";
	private String fin_yr_as_per_lmp = "", edd_dt = "";
	/**
	 * Delivery values from preferences plus working values. pnc_ppc_method holds the letter code
	 * that uploadDataWebPncM computes from the contraceptive method spinner on each mother upload.
	 */
	private String del_date = "", del_fin_year = "", del_outcom ="", live_birth = "", 
			still_birth = "", mct_ch_id = "", pnc_period = "", pnc_period_c = "", pnc_ppc_method = "";
	/**
	 * Comma-joined tags of the ticked mother danger-sign boxes, rebuilt from an empty string on
	 * each upload.
	 */
	private String pncDengerSignM="";
	/**
	 * Comma-joined tags of the ticked infant danger-sign boxes, rebuilt from an empty string on
	 * each upload.
	 */
	private String pncDengerSignC="";
	
	/**
	 * Death flags ('1' when the death spinner says Yes, '0' otherwise) and the joined
	 * cause-of-death tags, all computed during an upload.
	 */
	private String pnc_m_death = "", pnc_c_death = "", pncProCauseDeathM = "", pncProCauseDeathC = "";
	/**
	 * Death place codes and the infant temperature answer ('1' for Yes, '2' for No, empty
	 * otherwise), computed during an upload.
	 */
	private String pnc_m_death_place = "", pnc_c_death_place = "", inf_feaver = "";
	/**
	 * All infant spinner entries joined with commas; each entry reads 'childId(Baby of name)'.
	 */
	private String strchildId="";
	
	/**
	 * Rows of [code, name] filled by getVlList. The village spinner shows a 'Select' entry first,
	 * so spinner position p maps to row p-1.
	 */
	private String[][] vlData = null;
    /**
     * Rows of [code, name] filled by getAshaList, with the same position-minus-one rule as vlData.
     */
    private String[][] ashaData = null;
	
	/**
	 * Village chosen in spnPwTrcVl. Both values become empty when 'Select' is chosen; the code is
	 * sent as vill_code for the mother and vlcode for the infant, and stored as the mother
	 * record's village code.
	 */
	private String str_pnc_vl_code = "", str_pnc_vl_name = "";
	/**
	 * ASHA chosen in spnPwTrcAsha, emptied on 'Select' in the same way; the code is sent as
	 * asha_id.
	 */
	private String str_pnc_asha_code = "", str_pnc_asha_name = "";
	/**
	 * Visit dates in yyyy-MM-dd form, written by the visit pickers only when checkDate accepts the
	 * date.
	 */
	private String str_pnc_visit_date_m = "", str_pnc_visit_date_c = "";
	/**
	 * Death dates in yyyy-MM-dd form from the death pickers. These strings, not the text on
	 * screen, are sent as pnc_m_death_dt and dth_dt.
	 */
	private String str_death_date_m = "", str_death_date_c = "";
	
	/**
	 * Mother period code and label from spnPncPerdM. The code keys the duplicate and
	 * previous-period lookups; '1' and the placeholder 'Select' skip the previous-period lookup.
	 */
	private String str_pnc_period_code_m = "", str_pnc_period_name_m = "";
	/**
	 * Infant period code and label from spnPncPerdC, used in the same way for the infant checks.
	 */
	private String str_pnc_period_code_c = "", str_pnc_period_name_c = "";
	/**
	 * Referral facility codes; a value of 'Select' is sent as '0'. The code also decides whether
	 * the place spinner or the free-text place field is shown.
	 */
	private String str_ref_faci_code_m = "", str_ref_faci_code_c = "";
	private String str_ref_faci_name_m = "", str_ref_faci_name_c = "";
	/**
	 * Referral place codes; a value of 'Select' is sent as an empty string.
	 */
	private String str_ref_place_code_m = "", str_ref_place_code_c = "";
	private String str_ref_place_name_m = "", str_ref_place_name_c = "";
	
	/**
	 * booSaveSatus1 chooses the path in both upload methods: false sends the record to the server.
	 * The mother save button sets it to false before confirming; booSaveSatus2 is set to false in
	 * PncChildDataCheck.
	 */
	private boolean booSaveSatus1 = false, booSaveSatus2 = false;
	/**
	 * Selected infant id with the '(Baby of ...)' part removed. It keys every infant query and is
	 * sent as mct_ch_id.
	 */
	private String str_mct_ch_id="";


	/**
	 * Table contents for the history views: row 0 holds the column titles, then one row follows
	 * per stored visit, with four columns each.
	 */
	String[][] arrPncM, arrPncC;
	/**
	 * Name returned by getFileName; it is also published as AppContext.FILE_NAME at the start of
	 * each upload.
	 */
	private String startTime = null;
	/**
	 * Device id, date and time joined as '<id>_<yyyy-MM-dd>_<HH-mm-ss>' by getFileName; the upload
	 * methods split it back into its three parts.
	 */
	private String dateImei = null;
	/**
	 * Same string as dateImei. It is sent as file_id and stored with each local record.
	 */
	private String fileId = null;
	/**
	 * Value of 'status' in the latest upload response; it is reset to null before each parse.
	 */
	private String str_resp_status = null;
	/**
	 * User id read from mst_user_id by getUserId and sent as user_code.
	 */
	private String strUserId = null;
	/**
	 * Index of the child of mainLay that is shown. The page buttons set it and addPage shows that
	 * child only.
	 */
	private int count=0;
	private Menu menu=null;
	
	
	/**
	 * Casts the activity to HomeInterface, so a host that does not implement it fails here with
	 * ClassCastException rather than later in a click handler.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		inter = (HomeInterface) context;
	}

	/**
	 * Only inflates the layout. Views are looked up in onViewCreated, once getView() returns this
	 * view, and every getView().findViewById call in the class depends on that order.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pregnant_woman_pnc_ui,container, false);
		return view;
	}
	
	  /**
	   * setRetainInstance keeps this fragment instance, and so fields such as count and the chosen
	   * codes, across activity recreation; a new view is still inflated and rebound each time.
	   */
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setRetainInstance(true);
	  }
	  
	  /**
	   * Adds the rtdas_ui menu items to the options menu.
	   */
	  @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.rtdas_ui, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	/**
	 * Sets the header, shows the page given by count, opens the local database and then runs the
	 * setup methods in a fixed order, logging any exception thrown during setup instead of
	 * stopping.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The header image acts as a leave control; its click handler is set next.
		inter.getHeaderTextView().setText("Pregnant Woman PNC");
		inter.getHeaderImageView().setVisibility(View.VISIBLE);

		// Leaving asks first, because entries not yet saved are lost; only Yes leaves the form.
		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog diaBox = new AlertDialog.Builder(context)
						.setTitle("Warning!")
						.setIcon(R.drawable.warn)
						.setMessage("You will lose your data which you have entered and not saved yet!")
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
										// The shared selection is cleared before the search
										// fragment opens, so later screens do not read this
										// woman's id.
										AppContext.EC_STATUS="";
									 	 AppContext.MCT_ID="";
										inter.addSearchFrag(true);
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
		
		final ScrollView svMain = (ScrollView)getActivity().findViewById(R.id.scroll);
		// Only the current page of the main layout is shown
		for(int i=0;i<getMainLay().getChildCount();i++)
		{
			getMainLay().getChildAt(i).setVisibility(View.GONE);
		}
		// count is 0 on first creation. Because the instance is retained, a rebuilt view shows the
		// page that was last chosen.
		getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
		
		/***Instantiate Database***/
		try 
		 { dataManager = new LocalDataManager(this.context);
		   dataManager.createDataBase();
		 } catch (IOException e) 
		{throw new Error("Unable to create database");} 
		// An SQLException from opening is rethrown unchanged; it is raised before the setup block
		// below and is not caught there.
		try 
		{ dataManager.openDataBase();
		} catch(SQLException sqle)
		{throw sqle;}
		
		
		 try {
			 // addFormListener has to run before addListener and the spinner loaders, since it
			 // binds the views they attach listeners and adapters to.
			 addListenerToPageBtn();
			 addFormListener();
			 addListener();
			 // Both loaders run as AsyncTasks and fill their spinners when the rows arrive, after
			 // this method has returned.
			 getVlList();
			 getAshaList();
			 
			 
			 // The picker dialogs are built after the date fields are bound; the fields' click
			 // listeners only show these dialogs.
			 openPncVisitdatePickrM();
			 openPncVisitdatePickrC();
			 openPncDeathdatePickrM();
			 openPncDeathdatePickrC();
			 
			 // Preselects village and ASHA from the woman's ANC record. It starts after the list
			 // loaders, and AsyncTask.execute runs tasks one at a time, so the spinners have
			 // adapters before the names are matched.
			 getVillAshaDataFromANCpage();
			 
			 // The same [label, code] period rows fill both period spinners.
			 String[][] arrPnc = dataManager.selectPncPeriod();
			 addDataToPncPeriodM(arrPnc);
			 addDataToPncPeriodC(arrPnc);
			 
			 // Delivery places fetched with the code 'MP' fill both referral facility spinners.
			 String[][] arrPlaceDelvryData = dataManager.selectPlaceDelvry("MP");
			 addDataToRefFaciSpnM(arrPlaceDelvryData);
			 addDataToRefFaciSpnC(arrPlaceDelvryData);
			
			 // The user id is read synchronously from the user database.
			 getUserId();
		 }catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			// The log records the line of the top stack frame; the log file name groups entries by
			// device, ANM and day.
			Integer intLineNo = e.getStackTrace()[0].getLineNumber();
			String strLogFileName = getLogFileName();
			createExceptionFile(intLineNo, e, strLogFileName, this.getClass()
					.getName());
		}
		
	}

    /**
     * Loads preferences, binds the views of both sections and installs the expand and save
     * handlers. It reads getView(), so it has to be called from onViewCreated or later; any
     * exception is logged and the rest of the binding is skipped.
     */
    private void addFormListener() {
      
        try
        {
            // The same Preferences file is read three times into separate handles; each value
            // defaults to an empty string when absent.
            SharedPreferences pref = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

            str_usr_nm = pref.getString("usr_name", "");

            SharedPreferences prefHier = getActivity().getSharedPreferences("Preferences",
                    Context.MODE_PRIVATE);
            bk_code_sp = prefHier.getString("bk_id", "");
            bk_name_sp = prefHier.getString("bk_nm", "");
            sc_code_sp = prefHier.getString("sc_id", "");
            sc_name_sp = prefHier.getString("sc_nm", "");
            anm_code_sp = prefHier.getString("anm_id", "");
            anm_name_sp = prefHier.getString("anm_nm", "");
            dt_code_sp = prefHier.getString("dt_id", "");
            dt_name_sp = prefHier.getString("dt_nm", "");

            SharedPreferences pref1 = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);

            vill_code = pref1.getString("vill_code", "");
            vill_name = pref1.getString("vill_name", "");
            asha_code = pref1.getString("asha_code", "");
            asha_name = pref1.getString("asha_name", "");

            sl_no = pref1.getString("sl_no", "");
            pw_reg_dt = pref1.getString("pw_reg_dt", "");
            pw_fin_year_reg_dt = pref1.getString("pw_fin_year_reg_dt", "");
            pw_name = pref1.getString("pw_name", "");
            lmp_dt = pref1.getString("lmp_dt", "");
            fin_yr_as_per_lmp = pref1.getString("fin_yr_as_per_lmp", "");
            edd_dt = pref1.getString("edd_dt", "");
            del_date = pref1.getString("del_date", "");
            del_fin_year = pref1.getString("del_fin_year", "");
            del_outcom = pref1.getString("del_outcom", "");
            live_birth = pref1.getString("live_birth", "");
            still_birth = pref1.getString("still_birth", "");



            spnPwTrcVl = getView().findViewById(R.id.spnPwTrcVl);
            spnPwTrcAsha = getView().findViewById(R.id.spnPwTrcAsha);



            edtPncMsIdM = getView().findViewById(R.id.edtPncMsIdM);
            // Both id fields show the mother id chosen on the previous screen.
            edtPncMsIdM.setText(AppContext.MCT_ID);
            edtPncSlNoM = getView().findViewById(R.id.edtPncSlNoM);
            edtPncRegDateM = getView().findViewById(R.id.edtPncRegDateM);
            edtPncFinYrM = getView().findViewById(R.id.edtPncFinYrM);
            edtPncDelvryDateM = getView().findViewById(R.id.edtPncDelvryDateM);
            edtPncMthrNameM = getView().findViewById(R.id.edtPncMthrNameM);
            edtPncHealthProvNmM = getView().findViewById(R.id.edtPncHealthProvNmM);
            // The health provider name defaults to the ANM name from preferences.
            edtPncHealthProvNmM.setText(anm_name_sp);

            spnPncPerdM = getView().findViewById(R.id.spnPncPerdM);

            edtPncVisitDateM = getView().findViewById(R.id.edtPncVisitDateM);
            // No keyboard and no focus: the date can only come from the picker, which validates it
            // through checkDate.
            edtPncVisitDateM.setInputType(InputType.TYPE_NULL);
            edtPncVisitDateM.setFocusable(false);
            edtPncVisitDateM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdPncVisitDateM.show();
                }
            });

            edtPncIfaTabGivn = getView().findViewById(R.id.edtPncIfaTabGivn);
            edtPncCalTabGivn = getView().findViewById(R.id.edtPncCalTabGivn);

            spnPncPpcMthod = getView().findViewById(R.id.spnPncPpcMthod);
            edtPncPpcMthodOther = getView().findViewById(R.id.edtPncPpcMthodOther);

            chkPncDengerSignM1 = getView().findViewById(R.id.chkPncDengerSignM1);
            chkPncDengerSignM2 = getView().findViewById(R.id.chkPncDengerSignM2);
            chkPncDengerSignM3 = getView().findViewById(R.id.chkPncDengerSignM3);
            chkPncDengerSignM4 = getView().findViewById(R.id.chkPncDengerSignM4);
            chkPncDengerSignM5 = getView().findViewById(R.id.chkPncDengerSignM5);
            chkPncDengerSignM6 = getView().findViewById(R.id.chkPncDengerSignM6);
            chkPncDengerSignM7 = getView().findViewById(R.id.chkPncDengerSignM7);

            chkPncDengerSignMNone = getView().findViewById(R.id.chkPncDengerSignMNone);
            chkPncDengerSignMOther = getView().findViewById(R.id.chkPncDengerSignMOther);
            edtPncDengerSignMOther = getView().findViewById(R.id.edtPncDengerSignMOther);

            spnPncRefFaciM = getView().findViewById(R.id.spnPncRefFaciM);
            spnPncPncRefPlacM = getView().findViewById(R.id.spnPncPncRefPlacM);
            edtPncPncRefPlacOtherM = getView().findViewById(R.id.edtPncPncRefPlacOtherM);
            spnPncDeathM = getView().findViewById(R.id.spnPncDeathM);

            txtPncDeathDateM = getView().findViewById(R.id.txtPncDeathDateM);
            edtPncDeathDateM = getView().findViewById(R.id.edtPncDeathDateM);
            edtPncDeathDateM.setInputType(InputType.TYPE_NULL);
            edtPncDeathDateM.setFocusable(false);
            edtPncDeathDateM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdPncDeathDateM.show();
                }
            });

            chkPncProCauseDeathM1 = getView().findViewById(R.id.chkPncProCauseDeathM1);
            chkPncProCauseDeathM2 = getView().findViewById(R.id.chkPncProCauseDeathM2);
            chkPncProCauseDeathM3 = getView().findViewById(R.id.chkPncProCauseDeathM3);
            chkPncProCauseDeathM4 = getView().findViewById(R.id.chkPncProCauseDeathM4);
            chkPncProCauseDeathMOther = getView().findViewById(R.id.chkPncProCauseDeathMOther);
            edtPncProCauseDeathMOther = getView().findViewById(R.id.edtPncProCauseDeathMOther);
            spnPncPlaceOfDeathM = getView().findViewById(R.id.spnPncPlaceOfDeathM);
            edtPncRemarksM = getView().findViewById(R.id.edtPncRemarksM);
            tabPncStatsM = getView().findViewById(R.id.tabPncStatsM);

            llPncMsIdM = getView().findViewById(R.id.llPncMsIdM);
            llPncSlNoM = getView().findViewById(R.id.llPncSlNoM);
            llPncRegDateM = getView().findViewById(R.id.llPncRegDateM);
            llPncFinYrM = getView().findViewById(R.id.llPncFinYrM);
            llPncDelvryDateM = getView().findViewById(R.id.llPncDelvryDateM);
            llPncMthrNameM = getView().findViewById(R.id.llPncMthrNameM);
            llPwAncHealthProvNmM = getView().findViewById(R.id.llPwAncHealthProvNmM);
            llPncPerdM = getView().findViewById(R.id.llPncPerdM);
            llPwAncVisitDateM = getView().findViewById(R.id.llPwAncVisitDateM);
            llPncIfaTabGivn = getView().findViewById(R.id.llPncIfaTabGivn);
            llPNCCalTab = getView().findViewById(R.id.llPNCCalTab);
            llPncPpcMthod = getView().findViewById(R.id.llPncPpcMthod);
            llPncPpcMthodOther = getView().findViewById(R.id.llPncPpcMthodOther);
            llPncDengerSignM = getView().findViewById(R.id.llPncDengerSignM);
            llPncRefFaciM = getView().findViewById(R.id.llPncRefFaciM);
            llPncPncRefPlacM = getView().findViewById(R.id.llPncPncRefPlacM);
            llPncPncRefPlacOtherM = getView().findViewById(R.id.llPncPncRefPlacOtherM);
            llPncMthrDeath = getView().findViewById(R.id.llPncMthrDeath);
            llPncDeathDateM = getView().findViewById(R.id.llPncDeathDateM);
            llPncProCauseDeathM = getView().findViewById(R.id.llPncProCauseDeathM);
            llPncPlaceOfDeathM = getView().findViewById(R.id.llPncPlaceOfDeathM);
            llPncRemarksM = getView().findViewById(R.id.llPncRemarksM);
            llPncSaveContinueM = getView().findViewById(R.id.llPncSaveContinueM);
            llPncStatsM = getView().findViewById(R.id.llPncStatsM);

            edtPncMsIdC = getView().findViewById(R.id.edtPncMsIdC);
            System.out.println("AppContext.MCT_ID = "+ AppContext.MCT_ID);
            edtPncMsIdC.setText(AppContext.MCT_ID);
            edtPncSlNoC = getView().findViewById(R.id.edtPncSlNoC);
            edtPncRegDateC = getView().findViewById(R.id.edtPncRegDateC);
            edtPncFinYrC = getView().findViewById(R.id.edtPncFinYrC);
            edtPncDelvryDateC = getView().findViewById(R.id.edtPncDelvryDateC);
            edtPncMthrNameC = getView().findViewById(R.id.edtPncMthrNameC);

            edtPncHealthProvNmC = getView().findViewById(R.id.edtPncHealthProvNmC);
            edtPncHealthProvNmC.setText(anm_name_sp);
            spnPncPerdC = getView().findViewById(R.id.spnPncPerdC);

            edtPncVisitDateC = getView().findViewById(R.id.edtPncVisitDateC);
            edtPncVisitDateC.setInputType(InputType.TYPE_NULL);
            edtPncVisitDateC.setFocusable(false);
            edtPncVisitDateC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdPncVisitDateC.show();
                }
            });

            spnPncInfantRegNo = getView().findViewById(R.id.spnPncInfantRegNo);
            edtPncWeightOfInfnt = getView().findViewById(R.id.edtPncWeightOfInfnt);
            spnPncTempCheckPncVst = getView().findViewById(R.id.spnPncTempCheckPncVst);
            chkPncDengerSignC1 = getView().findViewById(R.id.chkPncDengerSignC1);
            chkPncDengerSignC2 = getView().findViewById(R.id.chkPncDengerSignC2);
            chkPncDengerSignC3 = getView().findViewById(R.id.chkPncDengerSignC3);
            chkPncDengerSignC4 = getView().findViewById(R.id.chkPncDengerSignC4);
            chkPncDengerSignC5 = getView().findViewById(R.id.chkPncDengerSignC5);
            chkPncDengerSignC6 = getView().findViewById(R.id.chkPncDengerSignC6);
            chkPncDengerSignC7 = getView().findViewById(R.id.chkPncDengerSignC7);
            chkPncDengerSignC8 = getView().findViewById(R.id.chkPncDengerSignC8);
            chkPncDengerSignCNone = getView().findViewById(R.id.chkPncDengerSignCNone);
            chkPncDengerSignCOther = getView().findViewById(R.id.chkPncDengerSignCOther);
            edtPncDengerSignCOther = getView().findViewById(R.id.edtPncDengerSignCOther);

            spnPncRefFaciC = getView().findViewById(R.id.spnPncRefFaciC);
            spnPncPncRefPlacC = getView().findViewById(R.id.spnPncPncRefPlacC);
            edtPncPncRefPlacOtherC = getView().findViewById(R.id.edtPncPncRefPlacOtherC);
            spnPncDeathC = getView().findViewById(R.id.spnPncDeathC);
            edtPncDeathDateC = getView().findViewById(R.id.edtPncDeathDateC);
            edtPncDeathDateC.setInputType(InputType.TYPE_NULL);
            edtPncDeathDateC.setFocusable(false);
            edtPncDeathDateC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dpdPncDeathDateC.show();
                }
            });

            chkPncProCauseDeathC1 = getView().findViewById(R.id.chkPncProCauseDeathC1);
            chkPncProCauseDeathC2 = getView().findViewById(R.id.chkPncProCauseDeathC2);
            chkPncProCauseDeathC3 = getView().findViewById(R.id.chkPncProCauseDeathC3);
            chkPncProCauseDeathC4 = getView().findViewById(R.id.chkPncProCauseDeathC4);
            chkPncProCauseDeathC5 = getView().findViewById(R.id.chkPncProCauseDeathC5);
            chkPncProCauseDeathCOther = getView().findViewById(R.id.chkPncProCauseDeathCOther);
            edtPncProCauseDeathCOther = getView().findViewById(R.id.edtPncProCauseDeathCOther);
            spnPncPlaceOfDeathC = getView().findViewById(R.id.spnPncPlaceOfDeathC);
            edtPncRemarksC = getView().findViewById(R.id.edtPncRemarksC);
            tabPncStatsC = getView().findViewById(R.id.tabPncStatsC);

            llPncMsIdC = getView().findViewById(R.id.llPncMsIdC);
            llPncSlNoC = getView().findViewById(R.id.llPncSlNoC);
            llPncRegDateC = getView().findViewById(R.id.llPncRegDateC);
            llPncFinYrC = getView().findViewById(R.id.llPncFinYrC);
            llPncDelvryDateC = getView().findViewById(R.id.llPncDelvryDateC);
            llPncMthrNameC = getView().findViewById(R.id.llPncMthrNameC);
            llPwAncHealthProvNmC = getView().findViewById(R.id.llPwAncHealthProvNmC);
            llPncPerdC = getView().findViewById(R.id.llPncPerdC);
            llPwAncVisitDateC = getView().findViewById(R.id.llPwAncVisitDateC);
            llPncInfantRegNo = getView().findViewById(R.id.llPncInfantRegNo);
            llPncWeightOfInfnt = getView().findViewById(R.id.llPncWeightOfInfnt);
            llPncPpcMthodC = getView().findViewById(R.id.llPncPpcMthodC);
            llPncDengerSignC = getView().findViewById(R.id.llPncDengerSignC);
            llPncRefFaciC = getView().findViewById(R.id.llPncRefFaciC);
            llPncPncRefPlacC = getView().findViewById(R.id.llPncPncRefPlacC);
            llPncPncRefPlacOtherC = getView().findViewById(R.id.llPncPncRefPlacOtherC);
            llPncChildDeath = getView().findViewById(R.id.llPncChildDeath);
            llPncDeathDateC = getView().findViewById(R.id.llPncDeathDateC);
            llPncProCauseDeathC = getView().findViewById(R.id.llPncProCauseDeathC);
            llPncPlaceOfDeathC = getView().findViewById(R.id.llPncPlaceOfDeathC);
            llPncRemarksC = getView().findViewById(R.id.llPncRemarksC);
            llPncSaveContinueC = getView().findViewById(R.id.llPncSaveContinueC);
            llPncStatsC = getView().findViewById(R.id.llPncStatsC);

            // Weight accepts at most two digits before the point and three after it;
            // decimalPtChecking shows the accepted and refused forms.
            decimalPtChecking(edtPncWeightOfInfnt ,2,3);


            // dr2 is used later by the infant expand handler; the mother handlers load their own
            // copies of the images.
            Drawable dr1 = ContextCompat.getDrawable(context, R.drawable.plus);
            Drawable dr2 = ContextCompat.getDrawable(context, R.drawable.minus);



            expnBtnPncM = getView().findViewById(R.id.expnBtnPncM);
            expnBtnPncC = getView().findViewById(R.id.expnBtnPncC);
            expnLayAnc2 = getView().findViewById(R.id.expnLayAnc2);


            // Mother expand: stored PNC visits are read first, so the section is refused when a
            // mother death is already recorded.
            expnBtnPncM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                        @Override
                        protected List<PWPNC> doInBackground(Void... voids) {


                            // All stored mother PNC rows for this woman, across every period and
                            // delivery.
                            List<PWPNC> taskList = DataClient
                                    .getInstance(getContext())
                                    .getAppDatabase()
                                    .pWPNCDao()
                                    .findByName(AppContext.MCT_ID);

                            return taskList;
                        }

                        @Override
                        protected void onPostExecute(List<PWPNC> taskList) {
                            super.onPostExecute(taskList);
                            System.out.println("pnc m death = " + taskList.size());

                            String strMdeath = "";
                            // Refreshes the delivery date, history table and infant list. It runs
                            // as its own task, so those fields fill in after this handler has
                            // finished.
                            getDeliveryDate();
                            if (taskList.size() != 0) {

                                // The loop stops at the first row whose death flag is '1'; one
                                // such row is enough to block the section.
                                for (int i = 0; i < taskList.size(); i++) {
                                    System.out.println("Mdeat = " + taskList.get(i).getPnc_m_death() + " , " + taskList.get(i).getDth_det());
                                    if (taskList.get(i).getPnc_m_death().equalsIgnoreCase("1")) {
                                        strMdeath = taskList.get(i).getPnc_m_death();
                                        break;
                                    }
                                }
                                if (strMdeath.equalsIgnoreCase("1")) {
                                    showToast("This mother is dead.");
                                }
                                else
                                {
                                    // Toggles the section: an open section closes; otherwise the
                                    // header fields are reloaded and the rows shown. The
                                    // danger-sign Other text stays hidden until its box is ticked.
                                    if (llPncMsIdM.getVisibility() == View.VISIBLE)
                                    {
                                        System.out.println("strDelvComp>>>>>>>if");
                                        collapsePNCmother();
                                    }
                                    else
                                    {
                                        System.out.println("strDelvComp>>>>>>>else");
                                        getDataFromPrevPage();
                                        Drawable dr1 = ContextCompat.getDrawable(context, R.drawable.plus);
                                        Drawable dr2 = ContextCompat.getDrawable(context, R.drawable.minus);
                                        expnBtnPncM.setCompoundDrawablesWithIntrinsicBounds(null, null
                                                , dr2, null);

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
                                    // Only one section is open at a time, so the infant section
                                    // closes whichever way the mother section went.
                                    collapsePNCchild();
                                }
                            } else {
                                // With no PNC rows yet, deathM decides from the delivery record
                                // instead.
                                deathM();
                            }
                        }
                    };

                    GetTasks gt = new GetTasks();
                    gt.execute();
                }
            });

            // Infant expand: refuses to open when the delivery record shows no child.
            expnBtnPncC.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                        @Override
                        protected List<PWDelivery> doInBackground(Void... voids) {


                            // Delivery rows for this woman; when there are none, this click does
                            // nothing at all.
                            List<PWDelivery> taskList = DataClient
                                    .getInstance(getContext())
                                    .getAppDatabase()
                                    .pWDeliveryDao()
                                    .tableBlnkCheck(AppContext.MCT_ID);

                            return taskList;
                        }

                        @Override
                        protected void onPostExecute(final List<PWDelivery> taskList) {
                            super.onPostExecute(taskList);

                            System.out.println("pnc tbl blank check = " + taskList.size());
                            getDeliveryDate();
                            if (taskList.size() > 0) {

                                String strDelOuctome = "", strDelSBirth = "";


                                // Only the last row's outcome and still-birth values remain after
                                // the loop.
                                for (int i = 0; i < taskList.size(); i++) {
                                    strDelOuctome = taskList.get(i).getDelv_outcome();
                                    strDelSBirth = taskList.get(i).getDelv_sbirth();

                                    System.out.println(">>>>>>>" + strDelOuctome + " = " + strDelSBirth);
                                }

                                // Equal outcome and still-birth strings, for example both '2',
                                // give the no-child message and keep the section closed.
                                if (strDelOuctome.equalsIgnoreCase(strDelSBirth)) {
                                    showToast("There is no child of this mother.");
                                } else {
                                    if (llPncMsIdC.getVisibility() == View.VISIBLE) {
                                        collapsePNCchild();
                                    } else {
                                        // dr2 is the minus image loaded when the form was built.
                                        expnBtnPncC.setCompoundDrawablesWithIntrinsicBounds(null, null
                                                , dr2, null);

                                        llPncMsIdC.setVisibility(View.VISIBLE);
                                        llPncSlNoC.setVisibility(View.VISIBLE);
                                        llPncRegDateC.setVisibility(View.VISIBLE);
                                        llPncFinYrC.setVisibility(View.VISIBLE);
                                        llPncDelvryDateC.setVisibility(View.VISIBLE);
                                        llPncMthrNameC.setVisibility(View.VISIBLE);
                                        llPwAncHealthProvNmC.setVisibility(View.VISIBLE);
                                        llPncPerdC.setVisibility(View.VISIBLE);
                                        llPwAncVisitDateC.setVisibility(View.VISIBLE);
                                        llPncInfantRegNo.setVisibility(View.VISIBLE);
                                        llPncWeightOfInfnt.setVisibility(View.VISIBLE);
                                        llPncPpcMthodC.setVisibility(View.VISIBLE);
                                        llPncDengerSignC.setVisibility(View.VISIBLE);
                                        llPncRefFaciC.setVisibility(View.VISIBLE);
                                        llPncPncRefPlacC.setVisibility(View.VISIBLE);
                                        llPncPncRefPlacOtherC.setVisibility(View.VISIBLE);
                                        llPncChildDeath.setVisibility(View.VISIBLE);
                                        llPncRemarksC.setVisibility(View.VISIBLE);
                                        llPncSaveContinueC.setVisibility(View.VISIBLE);
                                        llPncStatsC.setVisibility(View.VISIBLE);
                                    }
                                    // Opening or closing the infant section closes the mother
                                    // section.
                                    collapsePNCmother();
                                }
                            }
                        }
                    }

                    GetTasks gt = new GetTasks();
                    gt.execute();
                }
            });



            // Click events
            getView().findViewById(R.id.btnPncSaveContinueM).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Saving needs automatic network time; without it checkAutoDateTime shows its
                    // dialog and nothing else happens.
                    if (checkAutoDateTime())
                    {
                        // false makes uploadDataWebPncM send the record to the server.
                        booSaveSatus1 = false;
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Confirmation");
                        builder.setIcon(R.drawable.questions);
                        builder.setMessage("Do you want to Upload?\nIf you upload, you can not get back to previous form!");

                        // The positive button only closes the dialog so the form can be checked
                        // again; nothing is saved.
                        builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                        // Upload first finds the delivery date, because mother visits are keyed by
                        // it.
                        builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                                    @Override
                                    protected List<PWDelivery> doInBackground(Void... voids) {


                                        // Every delivery row for this woman.
                                        List<PWDelivery> taskList = DataClient
                                                .getInstance(getContext())
                                                .getAppDatabase()
                                                .pWDeliveryDao()
                                                .findByName(AppContext.MCT_ID);

                                        return taskList;
                                    }

                                    @Override
                                    protected void onPostExecute(final List<PWDelivery> taskList) {
                                        super.onPostExecute(taskList);
                                        System.out.println("Delivery size upload = " + taskList.size());
                                        // Without delivery rows the chain stops without a message.
                                        if (taskList.size() > 0) {
                                            String strDate = "";
                                            for (int i = 0; i < taskList.size(); i++) {
                                                // Dates are joined with commas and the trailing
                                                // comma is dropped; two rows a and b give 'a,b' for
                                                // Utility.getMaxdate.
                                                strDate = strDate + taskList.get(i).getDelv_dt()+",";
                                            }
                                            String str_dlv = Utility.getMaxdate(strDate.substring(0, strDate.length() - 1));
                                            System.out.println("str_dlv = "+str_dlv);
                                            // The delivery date keys the duplicate-period check
                                            // and, through it, the previous-period check.
                                            pncPeriodChecking(str_dlv);
                                        }
                                    }

                                }
                                GetTasks gt = new GetTasks();
                                gt.execute();

                            }
                        });
                        builder.show();

                    }

                }
            });

            // Infant save: the stored visits of the selected infant are checked for a recorded
            // death first.
            getView().findViewById(R.id.btnPncSaveContinueC).setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {

                    class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                        @Override
                        protected List<PWPNCinfant> doInBackground(Void... voids) {


                            // Stored infant rows for this mother and the selected infant id;
                            // before any infant is chosen the id is empty.
                            List<PWPNCinfant> taskList = DataClient
                                    .getInstance(getContext())
                                    .getAppDatabase()
                                    .pWPNCinfantDao()
                                    .pncInfDeathCheck(AppContext.MCT_ID,str_mct_ch_id);

                            return taskList;
                        }

                        @Override
                        protected void onPostExecute(List<PWPNCinfant> taskList) {
                            super.onPostExecute(taskList);
                            System.out.println("pnc child death = " + taskList.size() + " , " + AppContext.MCT_ID + " , " + str_mct_ch_id);

                            String strDth="";
                            // No stored rows means nothing blocks the save, so the field checks
                            // follow.
                            if (taskList.size() == 0){

                                System.out.println("pnc child death 1");
                                PncChildDataCheck();
                            }
                            else
                            {
                                System.out.println("pnc child death 2");
                                for(int i=0;i<taskList.size();i++){

                                    // The death flags are joined; flags '0' and '1' give '0,1,'
                                    // and then '0,1' once the trailing comma goes.
                                    strDth = strDth+taskList.get(i).getInf_dth()+",";
                                    System.out.println("strDth before = "+strDth);

                                }

                                    // Any flag containing '1' blocks the save and, after OK,
                                    // returns to the search screen.
                                    if (strDth.substring(0, strDth.length() - 1).contains("1")) {

                                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                        alertDialog.setTitle("Information");
                                        alertDialog.setIcon(R.drawable.info);
                                        alertDialog.setMessage("This child has been death!");
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                inter.addSearchFrag(true);

                                            }
                                        });
                                        alertDialog.show();
                                    }
                                    else
                                    {
                                        System.out.println("pnc child death 3");
                                        PncChildDataCheck();
                                    }


                            }
                        }
                    };

                    GetTasks gt = new GetTasks();
                    gt.execute();

                }
            });


        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(),this.getClass().getName());
        }
    }

    /**
     * Reads mst_user_id and keeps the first column of the last row in strUserId. Any exception is
     * swallowed, which leaves strUserId as it was.
     */
    private void getUserId() {
        try {
            UserDataHelper db = new UserDataHelper(getActivity());
            ContentValues values = new ContentValues();
            String query = "select * from mst_user_id";
            Cursor cursor = db.getData(query);
            System.out.println("ec_user_id_cnt = " + cursor.getCount());
            // moveToFirst and then moveToNext walk every row, so with several rows the last one
            // wins.
            if(cursor.getCount() > 0){
                if (cursor.moveToFirst()) {
                    do {
                        System.out.println("user_id..." + cursor.getString(0));
                        strUserId = cursor.getString(0);
                    } while (cursor.moveToNext());
                }
            }
            // Cursor and helper are closed on the path without an exception.
            cursor.close();
            db.close();
        }catch (Exception e){

        }
    }

    /**
     * Shows the child-death alert for each stored row of this infant whose flag is '1' and whose
     * death date is not empty, and returns to the search screen on OK. Rows with flag '0', or with
     * an empty date, do nothing.
     */
    private void pncChildDeathChecking(String str_mct_ch_id) {
        try{
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {
                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    List<PWPNCinfant> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao()
                            .pncInfDeathCheck(AppContext.MCT_ID, str_mct_ch_id);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> taskList) {
                    super.onPostExecute(taskList);
                    System.out.println("pnc child death = " + taskList.size() + " , " + AppContext.MCT_ID + " , " + str_mct_ch_id);

                    for (int i = 0; i < taskList.size(); i++) {
                        System.out.println("death = " + taskList.get(i).getInf_dth() + " , death date = " + taskList.get(i).getInf_dth_dt());
                        if(taskList.get(i).getInf_dth().equalsIgnoreCase("1") && !taskList.get(i).getInf_dth_dt().equalsIgnoreCase("")){
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("This child has been death!");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addSearchFrag(true);
                                        }
                                    });
                            alertDialog.show();
                        } else if (taskList.get(i).getInf_dth().equalsIgnoreCase("0")) {
                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Infant save checks that follow the death check: automatic time, then an infant chosen, then
     * a confirmation whose Upload button starts the duplicate-period check. Exceptions here are
     * swallowed without logging.
     */
    private void PncChildDataCheck() {
        try {
            boolean date_booSaveStatus = checkAutoDateTime();
            if (date_booSaveStatus) {

                // Reset at the start of each infant save attempt.
                booSaveSatus2 = false;

                System.out.println("str_mct_ch_id = " + str_mct_ch_id);

                // An empty id means no infant entry has been selected yet.
                if (str_mct_ch_id.equalsIgnoreCase("")) {
                    showToast("Please Select Infant Registration No!");
                    return;
                }

                // Drop the bracketed suffix from the child id
                if (str_mct_ch_id.length() != 10 && str_mct_ch_id.indexOf("(") >= 0) {
                    // A 10-character id, or one with no "(", is left as is. "ABCDEFGHIJ(1)"
                    // becomes "ABCDEFGHIJ".
                    str_mct_ch_id = str_mct_ch_id.substring(0, str_mct_ch_id.indexOf("("));
                }

                AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(context);
                alertDialog1.setTitle("Confirmation");
                alertDialog1.setIcon(R.drawable.questions);
                alertDialog1.setMessage("11  Do you want to Upload?\nIf you upload, you can not get back to previous form! ");
                // The positive button only closes the dialog.
                alertDialog1.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog1.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {
                            @Override
                            protected List<PWPNCinfant> doInBackground(Void... voids) {
                                // Rows already stored for this mother, infant and period; any row
                                // means the period has been entered.
                                List<PWPNCinfant> taskList = DataClient
                                        .getInstance(getContext())
                                        .getAppDatabase()
                                        .pWPNCinfantDao()
                                        .tableBlnkCheck(AppContext.MCT_ID, str_pnc_period_code_c, str_mct_ch_id);
                                System.out.println("AAAA = " + AppContext.MCT_ID + " , " + str_pnc_period_code_c + " , " + str_mct_ch_id);
                                return taskList;
                            }

                            @Override
                            protected void onPostExecute(List<PWPNCinfant> taskList) {
                                super.onPostExecute(taskList);
                                System.out.println("pnc infant tbl blank check = " + taskList.size());
                                if (taskList.size() == 0) {
                                    // The first period has no earlier one, and 'Select' goes
                                    // straight to validation, which then rejects the unchosen
                                    // period.
                                    if(str_pnc_period_code_c.equalsIgnoreCase("1") || str_pnc_period_code_c.equalsIgnoreCase("Select")){
                                        validateDetailsPncC();
                                    } else {
                                        // The previous period is the code minus one, so code '4'
                                        // looks up '3'. The code must be numeric at this point.
                                        int a = Integer.valueOf(str_pnc_period_code_c);
                                        getPreviousPncC(String.valueOf(a - 1)); // get previous pnc period
                                    }
                                } else {
                                    showToast("Infant PNC Period " + str_pnc_period_name_c + " data already entered.");
                                }
                            }
                        }
                        GetTasks gt = new GetTasks();
                        gt.execute();

                        // The dialog closes at once; the task keeps running and reports through
                        // toasts or the upload dialogs.
                        dialog.cancel();
                    }
                });
                alertDialog1.show();
            }
        }catch (Exception e){

        }
    }

    ///////////////////// Mother /////////////////////////

    private void pncPeriodChecking(String strDelvDate) {
        // Mother duplicate-period check for the given delivery date: an existing row for the same
        // period stops the save, while a new first period goes to validation and any later period
        // goes to getPreviousPncM.
        try{
            System.out.println("pncPeriodChecking ==== " + strDelvDate);

            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {
                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    // Rows matching mother id, period code and delivery date.
                    List<PWPNC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .tableBlnkCheck(AppContext.MCT_ID, str_pnc_period_code_m, strDelvDate);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPNC> taskList) {
                    super.onPostExecute(taskList);
                    System.out.println("pnc tbl blank check = " + taskList.size());
                    if (taskList.size() == 0) {
                        if(str_pnc_period_code_m.equalsIgnoreCase("1") || str_pnc_period_code_m.equalsIgnoreCase("Select")){
                            validateDetailsPncM();
                        } else {
                            int a = Integer.valueOf(str_pnc_period_code_m);
                            // Period code '2' makes getPreviousPncM look up code '1' for the same
                            // delivery date.
                            getPreviousPncM(String.valueOf(a - 1), strDelvDate); // get previous pnc period
                        }
                    } else {
                        showToast("PW PNC Period " + str_pnc_period_name_m + " data already entered.");
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Runs when the mother has no PNC rows yet: it reads the delivery rows and either reports a
     * death at delivery or toggles the mother section open or closed. Each delivery row is handled
     * in turn.
     */
    private void deathM() {
        try{
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .tableBlnkCheck(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> taskList) {
                    super.onPostExecute(taskList);
                    System.out.println("pnc m tbl blank check = " + taskList.size());
                    // With no delivery rows nothing is shown.
                    if (taskList.size() > 0) {
                        for (int i = 0; i < taskList.size(); i++) {
                            String strDelvComp = taskList.get(i).getDelv_completion_id();
                            String strDelvCompDeathDate = taskList.get(i).getDelv_completion_id();

                            System.out.println("strDelvComp>>>>>>>" + strDelvComp);

                            // A completion id containing 'G' gives the died-at-delivery message
                            // and leaves the section closed.
                            if (strDelvComp.contains("G")) {
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("This mother is dead at Delivery Stage.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                            }
                                        });
                                alertDialog.show();
                            } else {
                                System.out.println("SSSSSSSSSSSSS " + llPncMsIdM.getVisibility() + " , " + View.VISIBLE);
                                // Same toggle as the expand handler; the header fields are filled
                                // separately, since the expand click has already started
                                // getDeliveryDate.
                                if (llPncMsIdM.getVisibility() == View.VISIBLE) {
                                    System.out.println("strDelvComp>>>>>>>if");
                                    collapsePNCmother();
                                } else {
                                    System.out.println("strDelvComp>>>>>>>else");
                                    Drawable plus;
                                    plus = ContextCompat.getDrawable(context, R.drawable.plus);

                                    Drawable minus;
                                    minus = ContextCompat.getDrawable(context, R.drawable.minus);

                                    expnBtnPncM.setCompoundDrawablesWithIntrinsicBounds(null, null, minus, null);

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

                                // Opening or closing the mother section here also closes the
                                // infant section.
                                collapsePNCchild();
                            }
                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Same steps as deathM, without the surrounding exception handler.
     */
    private void getDeliveryDeathM() {
        class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
            @Override
            protected List<PWDelivery> doInBackground(Void... voids) {
                List<PWDelivery> taskList = DataClient
                        .getInstance(getContext())
                        .getAppDatabase()
                        .pWDeliveryDao()
                        .tableBlnkCheck(AppContext.MCT_ID);
                return taskList;
            }

            @Override
            protected void onPostExecute(List<PWDelivery> taskList) {
                super.onPostExecute(taskList);
                System.out.println("pnc m tbl blank check = " + taskList.size());
                if (taskList.size() > 0) {
                    for (int i = 0; i < taskList.size(); i++) {
                        String strDelvComp = taskList.get(i).getDelv_completion_id();
                        String strDelvCompDeathDate = taskList.get(i).getDelv_completion_id();

                        System.out.println("strDelvComp>>>>>>>" + strDelvComp);

                        if (strDelvComp.contains("G")) {
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setTitle("Information");
                            alertDialog.setIcon(R.drawable.info);
                            alertDialog.setMessage("This mother is dead at Delivery Stage.");
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                        }
                                    });
                            alertDialog.show();
                        } else {
                            if (llPncMsIdM.getVisibility() == View.VISIBLE) {
                                System.out.println("strDelvComp>>>>>>>if");
                                collapsePNCmother();
                            } else {
                                System.out.println("strDelvComp>>>>>>>else");
                                Drawable plus;
                                plus = ContextCompat.getDrawable(context, R.drawable.plus);

                                Drawable minus;
                                minus = ContextCompat.getDrawable(context, R.drawable.minus);

                                expnBtnPncM.setCompoundDrawablesWithIntrinsicBounds(null, null, minus, null);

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
     * Closes the mother section: plus image, every row hidden, and the death answer put back to
     * the first item.
     */
    private void collapsePNCmother() {
        try{
            Drawable plus; /* Add plus at right */
            plus = ContextCompat.getDrawable(context, R.drawable.plus);
            expnBtnPncM.setCompoundDrawablesWithIntrinsicBounds(null, null, plus, null);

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
            // Returning the death spinner to its first item means the next opening starts without
            // a death answer.
            spnPncDeathM.setSelection(0);
            llPncDeathDateM.setVisibility(View.GONE);
            llPncProCauseDeathM.setVisibility(View.GONE);
            llPncPlaceOfDeathM.setVisibility(View.GONE);
            llPncRemarksM.setVisibility(View.GONE);
            llPncSaveContinueM.setVisibility(View.GONE);
            llPncStatsM.setVisibility(View.GONE);
        }catch (Exception e){
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
                    getLogFileName(), this.getClass().getName());
        }
    }

    //============================================PNC C TAB====================================================
     
    private void collapsePNCchild(){
        // Closes the infant section the same way; unlike the mother section, the infant death
        // spinner keeps its answer.
        try {
            Drawable imgCollapse = ContextCompat.getDrawable(context, R.drawable.plus);
            expnBtnPncC.setCompoundDrawablesWithIntrinsicBounds(null, null, imgCollapse, null);
            llPncMsIdC.setVisibility(View.GONE);
            llPncSlNoC.setVisibility(View.GONE);
            llPncRegDateC.setVisibility(View.GONE);
            llPncFinYrC.setVisibility(View.GONE);
            llPncDelvryDateC.setVisibility(View.GONE);
            llPncMthrNameC.setVisibility(View.GONE);
            llPwAncHealthProvNmC.setVisibility(View.GONE);
            llPncPerdC.setVisibility(View.GONE);
            llPwAncVisitDateC.setVisibility(View.GONE);
            llPncInfantRegNo.setVisibility(View.GONE);
            llPncWeightOfInfnt.setVisibility(View.GONE);
            llPncPpcMthodC.setVisibility(View.GONE);
            llPncDengerSignC.setVisibility(View.GONE);
            llPncRefFaciC.setVisibility(View.GONE);
            llPncPncRefPlacC.setVisibility(View.GONE);
            llPncPncRefPlacOtherC.setVisibility(View.GONE);
            llPncChildDeath.setVisibility(View.GONE);
            llPncDeathDateC.setVisibility(View.GONE);
            llPncProCauseDeathC.setVisibility(View.GONE);
            llPncPlaceOfDeathC.setVisibility(View.GONE);
            llPncRemarksC.setVisibility(View.GONE);
            llPncSaveContinueC.setVisibility(View.GONE);
            llPncStatsC.setVisibility(View.GONE);
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }
    }

    /**
     * Checks that the previous period exists for the same delivery date and that the new visit
     * date is not earlier than that visit; the parameters shadow the fields of the same name.
     */
    private void getPreviousPncM(final String str_pnc_period_code_m, final String strDelvDate){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    List<PWPNC> pwPncLst =
                            DataClient
                                    .getInstance(getContext())
                                    .getAppDatabase()
                                    .pWPNCDao()
                                    .tableBlnkCheck(AppContext.MCT_ID, str_pnc_period_code_m, strDelvDate);
                    return pwPncLst;
                }

                @Override
                protected void onPostExecute(List<PWPNC> pwPncLst) {
                    super.onPostExecute(pwPncLst);

                    System.out.println("pnc tbl blank check prev= "+pwPncLst.size()+" , "+str_pnc_period_code_m);

                    // With no previous row, the earlier period has to be entered first.
                    if (pwPncLst.size() == 0) {
                        showToast("Please Enter Previous PW PNC Period Details!");
                    } else {
                        for (int k = 0; k < pwPncLst.size(); k++) {
                            try {
                                //Comparison of pnc period maintenance
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                // Stored dates pass through Utility.getViewDate so that both sides
                                // are parsed as dd-MM-yyyy.
                                Date tableDate = dateFormat.parse(Utility.getViewDate(pwPncLst.get(k).getPnc_dt()));

                                // The visit date is read when the result arrives, not when the
                                // check started, and a visit on the same day as the previous one
                                // passes. An empty visit date, as when a death is recorded, is
                                // left to the validation.
                                if (edtPncVisitDateM.getText().toString().equalsIgnoreCase("")) {
                                    validateDetailsPncM();
                                    continue;
                                }
                                // compareTo below zero means the new visit is earlier; a parse
                                // failure is printed and skips that row.
                                if (dateFormat.parse(edtPncVisitDateM.getText().toString()).compareTo(tableDate) < 0) {
                                    showToast("Date of HBNC/PNC Visit cannot be less than previous Date of HBNC/PNC Visit!");
                                } else {
                                    validateDetailsPncM();
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }
    }

    /**
     * Infant version of the previous-period check: the previous period has to exist for this
     * mother and infant, and the visit date must not be earlier. No delivery date is part of this
     * lookup.
     */
    private void getPreviousPncC(final String str_pnc_period_code_c){
        try {
            System.out.println("getPreviousPncC == "+AppContext.MCT_ID+" , "+str_pnc_period_code_c+" , "+str_mct_ch_id);

            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    List<PWPNCinfant> pwPncLstC =
                            DataClient
                                    .getInstance(getContext())
                                    .getAppDatabase()
                                    .pWPNCinfantDao()
                                    .tableBlnkCheck(AppContext.MCT_ID, str_pnc_period_code_c, str_mct_ch_id);
                    return pwPncLstC;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> pwPncLstC) {
                    super.onPostExecute(pwPncLstC);

                    System.out.println("pnc ch tbl blank check prev = "+pwPncLstC.size()+" , "+str_pnc_period_code_c);

                    // With no previous row, the earlier infant period has to be entered first.
                    if (pwPncLstC.size() == 0) {
                        showToast("Please Enter Previous Infant PNC Period Details!");
                    } else {
                         for (int k = 0; k < pwPncLstC.size(); k++) {
                            try {
                                //Comparison of pnc period maintenance
                                SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                // The stored date is brought to dd-MM-yyyy before parsing, as in
                                // the mother check.
                                Date tableDate = dateFormat.parse(Utility.getViewDate(pwPncLstC.get(k).getPnc_dt()));

                                if (edtPncVisitDateC.getText().toString().equalsIgnoreCase("")) {
                                    validateDetailsPncC();
                                    continue;
                                }
                                Date currentDate = dateFormat.parse(edtPncVisitDateC.getText().toString());

                                System.out.println("pnc_date_prev = "+tableDate+"  ,  pnc_date_curr = "+currentDate);

                                // An earlier date is refused with a toast; an equal or later one
                                // goes to validation.
                                if (currentDate.compareTo(tableDate) < 0) {
                                    showToast("Date of HBNC/PNC Visit cannot be less than previous Date of HBNC/PNC Visit!");
                                } else {
                                    validateDetailsPncC();
                                }

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();

        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),getClass().getName());
        }
    }

    /**
     * Installs the show and hide rules: 'Other' choices reveal their text fields, the death
     * spinners swap the visit fields for death fields, and the None danger sign excludes the
     * others. Hidden fields are also cleared so their old values are not sent.
     */
    private void addListener(){
        try {
            spnPncPpcMthod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String bengData1 = parent.getItemAtPosition(position).toString();
                    // Matching is on the spinner text 'Other', ignoring case.
                    if (bengData1.equalsIgnoreCase("Other")) {
                        llPncPpcMthodOther.setVisibility(View.VISIBLE);
                        edtPncPpcMthodOther.requestFocus();
                    }else{
                        llPncPpcMthodOther.setVisibility(View.GONE);
                        edtPncPpcMthodOther.setText("");
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            spnPncDeathM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String Data1 = parent.getItemAtPosition(position).toString();
                    // A death replaces the visit: visit date, tablets and method are hidden and
                    // emptied, so the upload sends the death date as pnc_dt and empty tablet
                    // values.
                    if (Data1.equalsIgnoreCase("Yes")) {
                        llPwAncVisitDateM.setVisibility(View.GONE);
                        edtPncVisitDateM.setText("");
                        llPncIfaTabGivn.setVisibility(View.GONE);
                        edtPncIfaTabGivn.setText("");
                        llPNCCalTab.setVisibility(View.GONE);
                        edtPncCalTabGivn.setText("");
                        llPncPpcMthod.setVisibility(View.GONE);
                        spnPncPpcMthod.setSelection(0);

                        llPncDeathDateM.setVisibility(View.VISIBLE);
                        llPncProCauseDeathM.setVisibility(View.VISIBLE);
                        llPncPlaceOfDeathM.setVisibility(View.VISIBLE);
                    }else{
                        // Any other answer brings back the visit fields and clears every death
                        // field, including the cause boxes, the cause text and the place.
                        llPwAncVisitDateM.setVisibility(View.VISIBLE);
                        llPncIfaTabGivn.setVisibility(View.VISIBLE);
                        llPNCCalTab.setVisibility(View.VISIBLE);
                        llPncPpcMthod.setVisibility(View.VISIBLE);

                        llPncDeathDateM.setVisibility(View.GONE);
                        edtPncDeathDateM.setText("");
                        llPncProCauseDeathM.setVisibility(View.GONE);
                        chkPncProCauseDeathM1.setChecked(false);
                        chkPncProCauseDeathM2.setChecked(false);
                        chkPncProCauseDeathM3.setChecked(false);
                        chkPncProCauseDeathM4.setChecked(false);
                        chkPncProCauseDeathMOther.setChecked(false);
                        edtPncProCauseDeathMOther.setVisibility(View.GONE);
                        edtPncProCauseDeathMOther.setText("");
                        llPncPlaceOfDeathM.setVisibility(View.GONE);
                        spnPncPlaceOfDeathM.setSelection(0);
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Ticking any specific danger sign unticks None; the same rule is set on each of the
            // boxes M1 to M7.
            chkPncDengerSignM1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignM1.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignM2.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignM3.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignM4.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignM5.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignM6.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignM7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignM7.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                    }
                }
            });

            // Ticking None unticks every specific sign and Other and clears the Other text;
            // unticking None changes nothing else.
            chkPncDengerSignMNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignMNone.isChecked()){
                        chkPncDengerSignM1.setChecked(false);
                        chkPncDengerSignM2.setChecked(false);
                        chkPncDengerSignM3.setChecked(false);
                        chkPncDengerSignM4.setChecked(false);
                        chkPncDengerSignM5.setChecked(false);
                        chkPncDengerSignM6.setChecked(false);
                        chkPncDengerSignM7.setChecked(false);
                        chkPncDengerSignMOther.setChecked(false);
                        edtPncDengerSignMOther.setVisibility(View.GONE);
                        edtPncDengerSignMOther.setText("");
                    }
                }
            });
            // Ticking Other shows its text field and unticks None; unticking Other hides the text
            // and clears it.
            chkPncDengerSignMOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignMOther.isChecked()){
                        chkPncDengerSignMNone.setChecked(false);
                        edtPncDengerSignMOther.setVisibility(View.VISIBLE);
                        edtPncDengerSignMOther.requestFocus();
                    }else{
                        edtPncDengerSignMOther.setVisibility(View.GONE);
                        edtPncDengerSignMOther.setText("");
                    }
                }
            });

            // Cause Other reveals its text field; the cause boxes have no None box, so they can be
            // combined freely.
            chkPncProCauseDeathMOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncProCauseDeathMOther.isChecked()){
                        edtPncProCauseDeathMOther.setVisibility(View.VISIBLE);
                        edtPncProCauseDeathMOther.requestFocus();
                    }else{
                        edtPncProCauseDeathMOther.setVisibility(View.GONE);
                        edtPncProCauseDeathMOther.setText("");
                    }
                }
            });
            // Infant version of the death rule: a death hides the visit date, weight and the
            // llPncPpcMthodC row and resets the temperature answer; any other answer clears every
            // death field.
            spnPncDeathC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String Data1 = parent.getItemAtPosition(position).toString();
                    if (Data1.equalsIgnoreCase("Yes")) {
                        llPwAncVisitDateC.setVisibility(View.GONE);
                        edtPncVisitDateC.setText("");
                        llPncWeightOfInfnt.setVisibility(View.GONE);
                        edtPncWeightOfInfnt.setText("");
                        llPncPpcMthodC.setVisibility(View.GONE);
                        spnPncTempCheckPncVst.setSelection(0);
                        llPncDeathDateC.setVisibility(View.VISIBLE);
                        llPncProCauseDeathC.setVisibility(View.VISIBLE);
                        llPncPlaceOfDeathC.setVisibility(View.VISIBLE);
                    }else{
                        llPwAncVisitDateC.setVisibility(View.VISIBLE);
                        llPncWeightOfInfnt.setVisibility(View.VISIBLE);
                        llPncPpcMthodC.setVisibility(View.VISIBLE);

                        llPncDeathDateC.setVisibility(View.GONE);
                        edtPncDeathDateC.setText("");

                        llPncProCauseDeathC.setVisibility(View.GONE);
                        chkPncProCauseDeathC1.setChecked(false);
                        chkPncProCauseDeathC2.setChecked(false);
                        chkPncProCauseDeathC3.setChecked(false);
                        chkPncProCauseDeathC4.setChecked(false);
                        chkPncProCauseDeathC5.setChecked(false);
                        chkPncProCauseDeathCOther.setChecked(false);
                        edtPncProCauseDeathCOther.setVisibility(View.GONE);
                        edtPncProCauseDeathCOther.setText("");
                        llPncPlaceOfDeathC.setVisibility(View.GONE);
                        spnPncPlaceOfDeathC.setSelection(0);

                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Same None-exclusion rule for the infant boxes C1 to C8.
            chkPncDengerSignC1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignC1.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignC2.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignC3.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignC4.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignC5.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignC6.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC7.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignC7.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            chkPncDengerSignC8.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignC8.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                    }
                }
            });

            // Ticking infant None unticks all eight specific signs and Other and clears the Other
            // text.
            chkPncDengerSignCNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignCNone.isChecked()){
                        chkPncDengerSignC1.setChecked(false);
                        chkPncDengerSignC2.setChecked(false);
                        chkPncDengerSignC3.setChecked(false);
                        chkPncDengerSignC4.setChecked(false);
                        chkPncDengerSignC5.setChecked(false);
                        chkPncDengerSignC6.setChecked(false);
                        chkPncDengerSignC7.setChecked(false);
                        chkPncDengerSignC8.setChecked(false);
                        chkPncDengerSignCOther.setChecked(false);
                        edtPncDengerSignCOther.setVisibility(View.GONE);
                        edtPncDengerSignCOther.setText("");
                    }
                }
            });
            // Infant Other shows its text field and unticks None; unticking it hides and clears
            // the text.
            chkPncDengerSignCOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncDengerSignCOther.isChecked()){
                        chkPncDengerSignCNone.setChecked(false);
                        edtPncDengerSignCOther.setVisibility(View.VISIBLE);
                        edtPncDengerSignCOther.requestFocus();
                    }else{
                        edtPncDengerSignCOther.setVisibility(View.GONE);
                        edtPncDengerSignCOther.setText("");
                    }
                }
            });
            // Infant cause Other shows or hides and clears its text field.
            chkPncProCauseDeathCOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(chkPncProCauseDeathCOther.isChecked()){
                        edtPncProCauseDeathCOther.setVisibility(View.VISIBLE);
                        edtPncProCauseDeathCOther.requestFocus();
                    }else{
                        edtPncProCauseDeathCOther.setVisibility(View.GONE);
                        edtPncProCauseDeathCOther.setText("");
                    }
                }
            });
        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }


    /**
     * Loads every village into vlData on a background thread and then fills the village spinner.
     */
    private void getVlList(){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> vlList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .villDetailsDao()
                            .getAll();
                    return vlList;
                }
                @Override
                protected void onPostExecute(List<VillDetails> Gps) {
                    super.onPostExecute(Gps);
                    // vlData is replaced by an array sized to the rows, so an empty table leaves
                    // only 'Select' in the spinner.
                    vlData = new String[Gps.size()][2];
                    for(int k=0;k<Gps.size();k++){
                        vlData[k][0] = Gps.get(k).getVill_code();
                        vlData[k][1] = Gps.get(k).getVill_name();
                    }
                    addDataToVlSpn();
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),getClass().getName());
        }
    }

    private void addDataToVlSpn() {
        try {
            // One extra slot holds the leading 'Select' entry.
            String[] arraySpinner = new String[this.vlData.length + 1];
            // 'Select' at position 0 is what validation treats as no village chosen.
            arraySpinner[0] = "Select";
            for (int i = 0; i < this.vlData.length; i++) {
                arraySpinner[i + 1] = this.vlData[i][1];
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spnPwTrcVl.setAdapter(adapter);
            this.spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        PregnantWomanPNCUI.this.str_pnc_vl_code = "";
                        PregnantWomanPNCUI.this.str_pnc_vl_name = "";
                        return;
                    }
                    // Position 3 maps to vlData[2], because position 0 is 'Select'.
                    PregnantWomanPNCUI.this.str_pnc_vl_code = PregnantWomanPNCUI.this.vlData[position - 1][0];
                    PregnantWomanPNCUI.this.str_pnc_vl_name = PregnantWomanPNCUI.this.vlData[position - 1][1];
                }
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }


    /**
     * Loads every ASHA into ashaData on a background thread and then fills the ASHA spinner.
     */
    private void getAshaList() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetailsList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ashaDetailsDao()
                            .getAll();
                    return ashaDetailsList;
                }
                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetailsList) {
                    super.onPostExecute(ashaDetailsList);
                    // ashaData is rebuilt to the size of the returned rows.
                    ashaData = new String[ashaDetailsList.size()][2];
                    for (int i = 0; i < ashaDetailsList.size(); i++) {
                        ashaData[i][0] = ashaDetailsList.get(i).getAsha_code();
                        ashaData[i][1] = ashaDetailsList.get(i).getAsha_name();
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
    private void addDataToAshaSpn() {
        try {
            // One extra slot holds the leading 'Select' entry.
            String[] arraySpinner = new String[this.ashaData.length + 1];
            arraySpinner[0] = "Select";
            for (int i = 0; i < this.ashaData.length; i++) {
                arraySpinner[i + 1] = this.ashaData[i][1];
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spnPwTrcAsha.setAdapter(adapter);
            this.spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        PregnantWomanPNCUI.this.str_pnc_asha_code = "";
                        PregnantWomanPNCUI.this.str_pnc_asha_name = "";
                        return;
                    }
                    // Position 2 maps to ashaData[1], because position 0 is 'Select'.
                    PregnantWomanPNCUI.this.str_pnc_asha_code = PregnantWomanPNCUI.this.ashaData[position - 1][0];
                    PregnantWomanPNCUI.this.str_pnc_asha_name = PregnantWomanPNCUI.this.ashaData[position - 1][1];
                }
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }



    /**
     * Fills the infant registration spinner with the children of this mother for the given
     * delivery date; selecting an entry loads that infant's history.
     */
    private void getInfantRegNoPopulate(final String strDelvDate) {
        try {
            System.out.println("inside getInfantRegNoPopulate = " + strDelvDate);
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {
                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {
                    // Infant rows for this mother and delivery date.
                    List<PWInfantDetails> pWInfantDetailsList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .infantNoCalculation_new(AppContext.MCT_ID, strDelvDate);
                    return pWInfantDetailsList;
                }

                @Override
                protected void onPostExecute(final List<PWInfantDetails> pWInfantDetails) {
                    super.onPostExecute(pWInfantDetails);

                    System.out.println("pWInfantDetails size() = " + pWInfantDetails.size());

                    // With no infant rows the spinner keeps its earlier adapter and str_mct_ch_id
                    // is not changed.
                    if (pWInfantDetails.size() > 0) {
                        strchildId = "";
                        for (int i = 0; i < pWInfantDetails.size(); i++) {
                            // Each entry reads 'childId(Baby of motherName)'; entries are joined
                            // with commas before the trailing one is dropped.
                            strchildId = strchildId + pWInfantDetails.get(i).getMct_ch_id()+"(Baby of "+pWInfantDetails.get(i).getPreg_mom_nm()+"),";
                        }
                        strchildId = strchildId.substring(0, strchildId.length() - 1);
                        System.out.println("strchildId 123 = " + strchildId);

                        // Splitting on commas gives back one entry per child.
                        final String[] arraySpinner = strchildId.split(",");
                        spnPncInfantRegNo = (Spinner) getView().findViewById(R.id.spnPncInfantRegNo);
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, arraySpinner);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spnPncInfantRegNo.setAdapter(adapter);

                        // Setting an adapter makes the spinner select its first item, which fires
                        // this listener and loads the first infant's history without a tap.
                        spnPncInfantRegNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                String selectedItemText = spnPncInfantRegNo.getItemAtPosition(position).toString();

                                // The loop finds the entry equal to the text shown; if two entries
                                // are equal, the last one wins.
                                for (int j = 0; j < arraySpinner.length; j++) {
                                    if (arraySpinner[j].equalsIgnoreCase(selectedItemText)) {
                                        str_mct_ch_id = arraySpinner[j];
                                    }
                                }

                                // keep only the child id before "(Baby of ...)"
                                int first = str_mct_ch_id.indexOf('(');
                                str_mct_ch_id = str_mct_ch_id.substring(0, first);

                                System.out.println("str_mct_ch_id = " + str_mct_ch_id);
                                // Loads the stored visits of that infant into the infant table.
                                getPNCChildData(str_mct_ch_id);
                            }

                            @Override
                            public void onNothingSelected(AdapterView<?> arg0) {
                            }
                        });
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
     * Builds the mother visit-date picker, opening on today. A chosen date is formatted, checked,
     * and only then written to the field and to str_pnc_visit_date_m.
     */
    private void openPncVisitdatePickrM() {
        try {
            this.calDatePicker = Calendar.getInstance();
            this.dpdPncVisitDateM = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    // DatePicker months start at 0, so January arrives as 0 and becomes 1.
                    month += 1;
                    String date, ddate;
                    // Single-digit parts get a leading zero: day 5 with month index 2 gives
                    // '05-03-<year>' for display and '<year>-03-05' for storage.
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(day).length() > 1) {
                            date = day + "-" + month + "-" + year;
                            ddate = year + "-" + month + "-" + day;
                        } else {
                            date = "0" + day + "-" + month + "-" + year;
                            ddate = year + "-" + month + "-" + "0" + day;
                        }
                    } else {
                        if (String.valueOf(day).length() > 1) {
                            date = day + "-" + "0" + month + "-" + year;
                            ddate = year + "-" + "0" + month + "-" + day;
                        } else {
                            date = "0" + day + "-" + "0" + month + "-" + year;
                            ddate = year + "-" + "0" + month + "-" + "0" + day;
                        }
                    }
                    // A rejected date leaves the field as checkDate left it, which is empty.
                    if (PregnantWomanPNCUI.this.checkDate(date, "vstm")) {
                        PregnantWomanPNCUI.this.edtPncVisitDateM.setText(date);
                        PregnantWomanPNCUI.this.str_pnc_visit_date_m = ddate;
                    }
                }
            }, this.calDatePicker.get(1), this.calDatePicker.get(2), this.calDatePicker.get(5));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Infant visit-date picker, checked with type 'vstc' and stored in str_pnc_visit_date_c.
     */
    private void openPncVisitdatePickrC() {
        try {
            this.calDatePicker = Calendar.getInstance();
            this.dpdPncVisitDateC = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    month += 1;
                    String date, ddate;
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(day).length() > 1) {
                            date = day + "-" + month + "-" + year;
                            ddate = year + "-" + month + "-" + day;
                        } else {
                            date = "0" + day + "-" + month + "-" + year;
                            ddate = year + "-" + month + "-" + "0" + day;
                        }
                    } else {
                        if (String.valueOf(day).length() > 1) {
                            date = day + "-" + "0" + month + "-" + year;
                            ddate = year + "-" + "0" + month + "-" + day;
                        } else {
                            date = "0" + day + "-" + "0" + month + "-" + year;
                            ddate = year + "-" + "0" + month + "-" + "0" + day;
                        }
                    }
                    // Only an accepted date reaches the field and the stored string.
                    if (PregnantWomanPNCUI.this.checkDate(date, "vstc")) {
                        PregnantWomanPNCUI.this.edtPncVisitDateC.setText(date);
                        PregnantWomanPNCUI.this.str_pnc_visit_date_c = ddate;
                    }
                }
            }, this.calDatePicker.get(1), this.calDatePicker.get(2), this.calDatePicker.get(5));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    //Death date pickers -- starts
    private void openPncDeathdatePickrM() {
        // Mother death-date picker, checked with type 'deathm'; the yyyy-MM-dd value goes to
        // str_death_date_m, which the upload sends.
        try {
            this.calDatePicker = Calendar.getInstance();
            this.dpdPncDeathDateM = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    month += 1;
                    String date, ddate;
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(day).length() > 1) {
                            date = day + "-" + month + "-" + year;
                            ddate = year + "-" + month + "-" + day;
                        } else {
                            date = "0" + day + "-" + month + "-" + year;
                            ddate = year + "-" + month + "-" + "0" + day;
                        }
                    } else {
                        if (String.valueOf(day).length() > 1) {
                            date = day + "-" + "0" + month + "-" + year;
                            ddate = year + "-" + "0" + month + "-" + day;
                        } else {
                            date = "0" + day + "-" + "0" + month + "-" + year;
                            ddate = year + "-" + "0" + month + "-" + "0" + day;
                        }
                    }
                    // An accepted death date is shown as dd-MM-yyyy and kept as yyyy-MM-dd.
                    if (PregnantWomanPNCUI.this.checkDate(date, "deathm")) {
                        PregnantWomanPNCUI.this.edtPncDeathDateM.setText(date);
                        PregnantWomanPNCUI.this.str_death_date_m = ddate;
                    }
                }
            }, this.calDatePicker.get(1), this.calDatePicker.get(2), this.calDatePicker.get(5));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Infant death-date picker, checked with type 'deathc' and stored in str_death_date_c.
     */
    private void openPncDeathdatePickrC() {
        try {
            this.calDatePicker = Calendar.getInstance();
            this.dpdPncDeathDateC = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    month += 1;
                    String date, ddate;
                    if (String.valueOf(month).length() > 1) {
                        if (String.valueOf(day).length() > 1) {
                            date = day + "-" + month + "-" + year;
                            ddate = year + "-" + month + "-" + day;
                        } else {
                            date = "0" + day + "-" + month + "-" + year;
                            ddate = year + "-" + month + "-" + "0" + day;
                        }
                    } else {
                        if (String.valueOf(day).length() > 1) {
                            date = day + "-" + "0" + month + "-" + year;
                            ddate = year + "-" + "0" + month + "-" + day;
                        } else {
                            date = "0" + day + "-" + "0" + month + "-" + year;
                            ddate = year + "-" + "0" + month + "-" + "0" + day;
                        }
                    }
                    // An accepted infant death date is shown and kept in both forms.
                    if (PregnantWomanPNCUI.this.checkDate(date, "deathc")) {
                        PregnantWomanPNCUI.this.edtPncDeathDateC.setText(date);
                        PregnantWomanPNCUI.this.str_death_date_c = ddate;
                    }
                }
            }, this.calDatePicker.get(1), this.calDatePicker.get(2), this.calDatePicker.get(5));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    //Death date pickers -- ends

    private boolean checkDate(String date, String date_type) {
        // Accepts a dd-MM-yyyy date for one of the four fields named by date_type: it must not be
        // after today and, when a mother delivery date is shown, not before it. On rejection that
        // field is emptied and a message shown; a parse error returns false.
        boolean chkdt = false;
        try {
            Date getDateDelv = null;
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date date1 = sdf.parse(date);
            // Formatting and reparsing today drops the time of day, so a date equal to today
            // compares as 0 and passes.
            Date date2 = sdf.parse(sdf.format(new Date()));

            // The mother delivery field is used for all four types; getDeliveryDate writes the
            // same date into both sections.
            if (!this.edtPncDelvryDateM.getText().toString().equalsIgnoreCase("")) {
                getDateDelv = sdf.parse(this.edtPncDelvryDateM.getText().toString());
                System.out.println("date m delvry = " + getDateDelv);
            }

            // Future dates are refused first, for every type.
            if (date1.compareTo(date2) > 0) {
                if (date_type.equalsIgnoreCase("vstm")) {
                    this.edtPncVisitDateM.setText("");
                    Toast.makeText(getActivity(), "Date of HBNC/PNC Visit cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();
                } else if (date_type.equalsIgnoreCase("vstc")) {
                    this.edtPncVisitDateC.setText("");
                    Toast.makeText(getActivity(), "Date of HBNC/PNC Visit cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();
                } else if (date_type.equalsIgnoreCase("deathm")) {
                    this.edtPncDeathDateM.setText("");
                    Toast.makeText(getActivity(), "Mother Death Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();
                } else if (date_type.equalsIgnoreCase("deathc")) {
                    this.edtPncDeathDateC.setText("");
                    Toast.makeText(getActivity(), "Infant Death Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();
                }
            } else if (getDateDelv != null && date1.compareTo(getDateDelv) < 0 && date_type.equalsIgnoreCase("vstm")) {
                this.edtPncVisitDateM.setText("");
                showToast("Date of HBNC/PNC Visit cannot be less than Delivery Date!");
            } else if (getDateDelv != null && date1.compareTo(getDateDelv) < 0 && date_type.equalsIgnoreCase("vstc")) {
                this.edtPncVisitDateC.setText("");
                showToast("Date of HBNC/PNC Visit cannot be less than Delivery Date!");
            } else if (getDateDelv != null && date1.compareTo(getDateDelv) < 0 && date_type.equalsIgnoreCase("deathm")) {
                this.edtPncDeathDateM.setText("");
                showToast("Mother Death Date cannot be less than Delivery Date!");
            } else if (getDateDelv != null && date1.compareTo(getDateDelv) < 0 && date_type.equalsIgnoreCase("deathc")) {
                this.edtPncDeathDateC.setText("");
                showToast("Infant Death Date cannot be less than Delivery Date!");
            } else if (date1.compareTo(date2) < 0 || date1.compareTo(date2) == 0) {
                // Reached only when no rule failed. With today at day 10 and delivery at day 4 of
                // the same month, day 4 passes and day 3 is refused.
                chkdt = true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            System.out.println("ERROR : " + exception.getMessage());
            createExceptionFile(exception.getStackTrace()[0].getLineNumber(), exception, getLogFileName(), getClass().getName());
        }
        // false for every rejection and for any exception.
        return chkdt;
    }

    /**
     * Fills the mother period spinner from [label, code] rows and records the code of the chosen
     * label.
     */
    private void addDataToPncPeriodM(final String[][] strInfo) {
        try {
            // Only labels go into the spinner; the codes stay in strInfo and are looked up on
            // selection.
            String[] arraySpinner = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++) {
                arraySpinner[i] = strInfo[i][0];
            }
            this.spnPncPerdM = (Spinner) getView().findViewById(R.id.spnPncPerdM);
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.spnPncPerdM.setAdapter(adapter);

            this.spnPncPerdM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String strPncPeriodM = PregnantWomanPNCUI.this.spnPncPerdM.getItemAtPosition(position).toString();

                    // Labels are compared ignoring case; if two rows share a label, the later row
                    // sets the code.
                    for (int i = 0; i < strInfo.length; i++) {
                        if (strInfo[i][0].equalsIgnoreCase(strPncPeriodM)) {
                            PregnantWomanPNCUI.this.str_pnc_period_code_m = strInfo[i][1];
                            PregnantWomanPNCUI.this.str_pnc_period_name_m = strInfo[i][0];
                        }
                    }
                }

                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Infant version, writing str_pnc_period_code_c and str_pnc_period_name_c.
     */
    private void addDataToPncPeriodC(final String[][] strInfo) {
        try {
            String[] arraySpinner = new String[strInfo.length];
            for (int i = 0; i < strInfo.length; i++) {
                arraySpinner[i] = strInfo[i][0];
            }
            spnPncPerdC = getView().findViewById(R.id.spnPncPerdC);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPncPerdC.setAdapter(adapter);
            spnPncPerdC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String str_pnc_crec = spnPncPerdC.getItemAtPosition(i).toString();
                    for (int j = 0; j < strInfo.length; j++) {
                        if (strInfo[j][0].equalsIgnoreCase(str_pnc_crec)) {
                            // Selection stores the code of the matching label for the infant
                            // period checks.
                            str_pnc_period_code_c = strInfo[j][1];
                            str_pnc_period_name_c = strInfo[j][0];
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Fills the mother referral facility spinner. Each choice reloads the place list for that
     * facility and decides between the place spinner and the free-text place field.
     */
    private void addDataToRefFaciSpnM(final String[][] strFaciInfo) {
        try {
            String[] arraySpinner = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++) {
                arraySpinner[i] = strFaciInfo[i][0];
            }
            spnPncRefFaciM = getView().findViewById(R.id.spnPncRefFaciM);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPncRefFaciM.setAdapter(adapter);

            spnPncRefFaciM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String str_ref_faci_crec = spnPncRefFaciM.getItemAtPosition(i).toString();
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(str_ref_faci_crec)) {
                            str_ref_faci_code_m = strFaciInfo[j][1];
                            str_ref_faci_name_m = strFaciInfo[j][0];
                        }
                    }
                    // Place rows for the chosen facility code are fetched synchronously on the UI
                    // thread.
                    String[][] strInfoPlace = dataManager.selectPlaceNm(str_ref_faci_code_m);
                    addDataToRefPlaceSpnM(strInfoPlace);
                    System.out.println("Referral Place Name = " + strInfoPlace.length + "   CODE = " + str_ref_faci_code_m);
                    // Facility codes '5', '2', '1' and the placeholder 'Select' keep the place
                    // spinner; any other code hides it, resets its choice and shows the free-text
                    // field instead.
                    if (str_ref_faci_code_m.equalsIgnoreCase("5") ||
                            str_ref_faci_code_m.equalsIgnoreCase("2") ||
                            str_ref_faci_code_m.equalsIgnoreCase("1") ||
                            str_ref_faci_code_m.equalsIgnoreCase("Select")) {
                        llPncPncRefPlacM.setVisibility(View.VISIBLE);
                        llPncPncRefPlacOtherM.setVisibility(View.GONE);
                        edtPncPncRefPlacOtherM.setText("");
                    } else {
                        llPncPncRefPlacM.setVisibility(View.GONE);
                        // Resetting the place spinner avoids sending a place chosen under a
                        // different facility.
                        spnPncPncRefPlacM.setSelection(0);
                        llPncPncRefPlacOtherM.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Refills the mother referral place spinner and records the code of the chosen place.
     */
    private void addDataToRefPlaceSpnM(final String[][] strFaciInfo) {
        try {
            String[] arraySpinner = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++) {
                arraySpinner[i] = strFaciInfo[i][0];
            }
            spnPncPncRefPlacM = getView().findViewById(R.id.spnPncPncRefPlacM);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPncPncRefPlacM.setAdapter(adapter);

            spnPncPncRefPlacM.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String str_ref_place_crec = spnPncPncRefPlacM.getItemAtPosition(i).toString();
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(str_ref_place_crec)) {
                            str_ref_place_code_m = strFaciInfo[j][1];
                            str_ref_place_name_m = strFaciInfo[j][0];
                        }
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Infant version of the referral facility rules, using the same codes.
     */
    private void addDataToRefFaciSpnC(final String[][] strFaciInfo) {
        try {
            String[] arraySpinner = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++) {
                arraySpinner[i] = strFaciInfo[i][0];
            }
            spnPncRefFaciC = getView().findViewById(R.id.spnPncRefFaciC);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPncRefFaciC.setAdapter(adapter);
            spnPncRefFaciC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String str_ref_faci_crec = spnPncRefFaciC.getItemAtPosition(i).toString();
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(str_ref_faci_crec)) {
                            str_ref_faci_code_c = strFaciInfo[j][1];
                            str_ref_faci_name_c = strFaciInfo[j][0];
                        }
                    }
                    // Places for the chosen infant facility are fetched on the UI thread.
                    String[][] strInfoPlace = dataManager.selectPlaceNm(str_ref_faci_code_c);
                    addDataToRefPlaceSpnC(strInfoPlace);
                    System.out.println("Referral Place Name = " + strInfoPlace.length + "   CODE = " + str_ref_faci_code_c);
                    if (str_ref_faci_code_c.equalsIgnoreCase("5") ||
                            str_ref_faci_code_c.equalsIgnoreCase("2") ||
                            str_ref_faci_code_c.equalsIgnoreCase("1") ||
                            str_ref_faci_code_c.equalsIgnoreCase("Select")) {
                        llPncPncRefPlacC.setVisibility(View.VISIBLE);
                        llPncPncRefPlacOtherC.setVisibility(View.GONE);
                        edtPncPncRefPlacOtherC.setText("");
                    } else {
                        llPncPncRefPlacC.setVisibility(View.GONE);
                        spnPncPncRefPlacC.setSelection(0);
                        llPncPncRefPlacOtherC.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Refills the infant referral place spinner and records the chosen place code.
     */
    private void addDataToRefPlaceSpnC(final String[][] strFaciInfo) {
        try {
            String[] arraySpinner = new String[strFaciInfo.length];
            for (int i = 0; i < strFaciInfo.length; i++) {
                arraySpinner[i] = strFaciInfo[i][0];
            }
            spnPncPncRefPlacC = getView().findViewById(R.id.spnPncPncRefPlacC);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arraySpinner);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPncPncRefPlacC.setAdapter(adapter);

            spnPncPncRefPlacC.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    String str_ref_place_crec = spnPncPncRefPlacC.getItemAtPosition(i).toString();
                    for (int j = 0; j < strFaciInfo.length; j++) {
                        if (strFaciInfo[j][0].equalsIgnoreCase(str_ref_place_crec)) {
                            str_ref_place_code_c = strFaciInfo[j][1];
                            str_ref_place_name_c = strFaciInfo[j][0];
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Finds this woman's delivery dates, takes the one returned by Utility.getMaxdate, shows it in
     * both sections, and then loads the mother history and the infant list for that delivery.
     */
    private void getDeliveryDate() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("Delivery size() = " + tasks.size());
                    if (tasks.size() > 0) {
                        String strDelvDateAraray = "";
                        for (int i = 0; i < tasks.size(); i++) {
                            // Dates are joined with commas for getMaxdate; the trailing comma is
                            // dropped next.
                            strDelvDateAraray += tasks.get(i).getDelv_dt() + ",";
                        }
                        strDelvDateAraray = strDelvDateAraray.substring(0, strDelvDateAraray.length() - 1);
                        String strDelvDate = Utility.getMaxdate(strDelvDateAraray);
                        edtPncDelvryDateM.setText(Utility.getViewDate(strDelvDate));
                        edtPncDelvryDateC.setText(Utility.getViewDate(strDelvDate));
                        // Both loaders receive the delivery date in its stored form, not the
                        // display form produced by getViewDate.
                        getPNCMotherData(strDelvDate);
                        getInfantRegNoPopulate(strDelvDate);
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
     * Loads the mother visits for the delivery date and shows them in tabPncStatsM; the header
     * fields are refreshed in either case.
     */
    private void getPNCMotherData(final String strDelvDate) {
        System.out.println("getPNCMotherData = " + strDelvDate);
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {

                @Override
                protected List<PWPNC> doInBackground(Void... voids) {
                    List<PWPNC> taskList = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCDao()
                            .tableDisplay(AppContext.MCT_ID, strDelvDate);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPNC> taskslist) {
                    super.onPostExecute(taskslist);
                    System.out.println("pWPNC size() = " + taskslist.size());
                    // Both branches refresh the header fields; only a non-empty list rebuilds the
                    // table.
                    if (taskslist.size() == 0) {
                        getDataFromPrevPage();
                    } else {
                        getDataFromPrevPage();

                        // One extra row holds the column titles.
                        arrPncM = new String[taskslist.size() + 1][4];
                        arrPncM[0][0] = "PNC Period";
                        arrPncM[0][1] = "PNC Date";
                        arrPncM[0][2] = "Danger Sign";
                        arrPncM[0][3] = "Mother Death";
                        for (int i = 1; i <= taskslist.size(); i++) {
                            System.out.println("getPp_id.... " + taskslist.get(i - 1).getPp_id());
                            String str_pnc_period_name_m = "";
                            // Period codes '1' to '7' map to the visit names shown on screen.
                            if (taskslist.get(i - 1).getPp_id().equalsIgnoreCase("1")) {
                                str_pnc_period_name_m = "1st Day Visit";
                            } else if (taskslist.get(i - 1).getPp_id().equalsIgnoreCase("2")) {
                                str_pnc_period_name_m = "3rd Day visit";
                            } else if (taskslist.get(i - 1).getPp_id().equalsIgnoreCase("3")) {
                                str_pnc_period_name_m = "7th Day visit";
                            } else if (taskslist.get(i - 1).getPp_id().equalsIgnoreCase("4")) {
                                str_pnc_period_name_m = "14th Day visit";
                            } else if (taskslist.get(i - 1).getPp_id().equalsIgnoreCase("5")) {
                                str_pnc_period_name_m = "21st Day visit";
                            } else if (taskslist.get(i - 1).getPp_id().equalsIgnoreCase("6")) {
                                str_pnc_period_name_m = "28th Day visit";
                            } else if (taskslist.get(i - 1).getPp_id().equalsIgnoreCase("7")) {
                                str_pnc_period_name_m = "42nd Day visit";
                            }

                            // A code outside '1' to '7' is shown as 'Death'.
                            if(str_pnc_period_name_m.equalsIgnoreCase(""))
                            {
                                arrPncM[i][0] = "Death";
                            } else {
                                arrPncM[i][0] = str_pnc_period_name_m;
                                
                            }

                            // A date whose first '-' is at index 4 starts with a four-digit year
                            // and is converted for display; other dates are shown as stored.
                            if (taskslist.get(i - 1).getPnc_dt().toString().indexOf("-") == 4)
                                arrPncM[i][1] = Utility.getViewDate(taskslist.get(i - 1).getPnc_dt());
                            else
                                arrPncM[i][1] = taskslist.get(i - 1).getPnc_dt();
                            // When the sign codes contain 'Z', the free-text other sign is
                            // appended after a hyphen.
                            if (taskslist.get(i - 1).getMds_id().contains("Z")) {
                                arrPncM[i][2] = displayDangerSignM(taskslist.get(i - 1).getMds_id()) + "-" + taskslist.get(i - 1).getPnc_m_dang_sign_oth();
                            } else {
                                arrPncM[i][2] = displayDangerSignM(taskslist.get(i - 1).getMds_id());
                            }

                            String str_pnc_m_death = "";
                            // Any flag other than '0' shows as Yes.
                            if (taskslist.get(i - 1).getPnc_m_death().equalsIgnoreCase("0")) {
                                str_pnc_m_death = "No";
                            } else {
                                str_pnc_m_death = "Yes";
                            }
                            arrPncM[i][3] = str_pnc_m_death;
                        }
                        // The finished array replaces every row of the table except its first.
                        displayPncMTable(arrPncM);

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
     * Copies serial number, registration date, delivery financial year and mother name from the
     * delivery rows into both sections; with several rows the last row's values remain.
     */
    private void getDataFromPrevPage() {
        try {
            System.out.println("getDataFromPrevPage........................."+ AppContext.MCT_ID);
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> pWDelivery = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);
                    return pWDelivery;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> pWDelivery) {
                    super.onPostExecute(pWDelivery);
                    System.out.println("pWDelivery.size() = "+pWDelivery.size());
                    for(int i=0; i<pWDelivery.size(); i++){
                        // 'N/A' is passed through Utility.checkEdtData before display; any other
                        // serial number is shown as stored.
                        if(pWDelivery.get(i).getSl_no().equalsIgnoreCase("N/A")){
                            edtPncSlNoM.setText(Utility.checkEdtData(pWDelivery.get(i).getSl_no()));
                        }else{
                            edtPncSlNoM.setText(pWDelivery.get(i).getSl_no());
                        }

                        edtPncRegDateM.setText(Utility.getViewDate(pWDelivery.get(i).getPreg_reg_dt()));
                        // Financial year and mother name pass through checkData and
                        // checkDataOpposite, which strip '//'' sequences and backslashes.
                        edtPncFinYrM.setText(checkDataOpposite(checkData(pWDelivery.get(i).getFin_yr_delv())));
                        System.out.println("pWDelivery.mother_nm = "+pWDelivery.get(i).getPw_name());
                        edtPncMthrNameM.setText(checkDataOpposite(checkData(pWDelivery.get(i).getPw_name())));

                        if(pWDelivery.get(i).getSl_no().equalsIgnoreCase("N/A")){
                            edtPncSlNoC.setText(Utility.checkEdtData(pWDelivery.get(i).getSl_no()));
                        }else{
                            edtPncSlNoC.setText(pWDelivery.get(i).getSl_no());
                        }

                        edtPncRegDateC.setText(Utility.getViewDate(pWDelivery.get(i).getPreg_reg_dt()));
                        edtPncFinYrC.setText(checkDataOpposite(checkData(pWDelivery.get(i).getFin_yr_delv())));

                        // The infant section shows the mother name without those filters.
                        edtPncMthrNameC.setText(pWDelivery.get(i).getPw_name());
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch(Exception ex){
            System.out.println("ERROR : "+ ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(), getClass().getName());
        }
    }

    /**
     * Looks up the woman's ANC records with the second argument '1' and preselects their village
     * and ASHA by name.
     */
    private void getVillAshaDataFromANCpage(){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> pWANC = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWANCDao()
                            .findByName(AppContext.MCT_ID,"1");
                    return pWANC;
                }

                @Override
                protected void onPostExecute(List<PWANC> pWANC) {
                    super.onPostExecute(pWANC);
                    System.out.println("pWANC.size() = "+pWANC.size());
                    for(int i=0; i<pWANC.size(); i++) {
                        System.out.println("DATA H = "+pWANC.get(i).getMdds_code()+" : "+pWANC.get(i).getAsha_id());
                        // Each row starts two more lookups; with several rows, the last lookup to
                        // finish sets the spinners.
                        getVillName(pWANC.get(i).getMdds_code());
                        getAshaName(pWANC.get(i).getAsha_id());
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch(Exception ex){
            System.out.println("ERROR : "+ ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(), getClass().getName());
        }
    }

    /**
     * Turns stored danger-sign codes into labels: each comma-separated code is compared with every
     * mother checkbox tag, and a match adds that box's label without its first three characters.
     * Returns null when an exception is logged.
     */
    private String displayDangerSignM(String strData){
        try{
            System.out.println("strData ==> "+strData);
            String strDanagerSign="";
            // An empty stored value splits into one empty token, which matches no tag.
            String[] tokens = strData.split(",");
            for(int i=0; i<tokens.length; i++){
                if(chkPncDengerSignM1.getTag().toString().equalsIgnoreCase(tokens[i])){
                    // substring(3) drops the first three characters of the label, so a label '1.
                    // X' gives 'X'.
                    strDanagerSign += chkPncDengerSignM1.getText().toString().substring(3,chkPncDengerSignM1.getText().length()) +",";
                }
                if(chkPncDengerSignM2.getTag().toString().equalsIgnoreCase(tokens[i])){
                    strDanagerSign += chkPncDengerSignM2.getText().toString().substring(3,chkPncDengerSignM2.getText().length()) +",";
                }
                if(chkPncDengerSignM3.getTag().toString().equalsIgnoreCase(tokens[i])){
                    strDanagerSign += chkPncDengerSignM3.getText().toString().substring(3,chkPncDengerSignM3.getText().length()) +",";
                }
                if(chkPncDengerSignM4.getTag().toString().equalsIgnoreCase(tokens[i])){
                    strDanagerSign += chkPncDengerSignM4.getText().toString().substring(3,chkPncDengerSignM4.getText().length()) +",";
                }
                if(chkPncDengerSignM5.getTag().toString().equalsIgnoreCase(tokens[i])){
                    strDanagerSign += chkPncDengerSignM5.getText().toString().substring(3,chkPncDengerSignM5.getText().length()) +",";
                }
                if(chkPncDengerSignM6.getTag().toString().equalsIgnoreCase(tokens[i])){
                    strDanagerSign += chkPncDengerSignM6.getText().toString().substring(3,chkPncDengerSignM6.getText().length()) +",";
                }
                if(chkPncDengerSignM7.getTag().toString().equalsIgnoreCase(tokens[i])){
                    strDanagerSign += chkPncDengerSignM7.getText().toString().substring(3,chkPncDengerSignM7.getText().length()) +",";
                }
                if(chkPncDengerSignMNone.getTag().toString().equalsIgnoreCase(tokens[i])){
                    strDanagerSign += chkPncDengerSignMNone.getText().toString().substring(3,chkPncDengerSignMNone.getText().length()) +",";
                }
                if(chkPncDengerSignMOther.getTag().toString().equalsIgnoreCase(tokens[i])){
                    strDanagerSign += chkPncDengerSignMOther.getText().toString().substring(3,chkPncDengerSignMOther.getText().length())+",";
                }
            }
            // The trailing comma is dropped when at least one label matched; no match returns an
            // empty string.
            if(!strDanagerSign.trim().isEmpty()){

                strDanagerSign = strDanagerSign.substring(0, strDanagerSign.length()-1);
            }
            return strDanagerSign;
        }catch(Exception ex){
            System.out.println("ERROR : "+ ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(), getClass().getName());
            return null;
        }
    }

    /**
     * Loads the stored visits of one infant and fills tabPncStatsC, hiding the table when there
     * are none.
     */
    private void getPNCChildData(String strchildId){
        try {
            System.out.println("getPNCChildData......" + strchildId);
            class GetTasks extends AsyncTask<Void, Void, List<PWPNCinfant>> {

                @Override
                protected List<PWPNCinfant> doInBackground(Void... voids) {
                    List<PWPNCinfant> pWPNCinfant = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .pWPNCinfantDao()
                            .findByChildId(AppContext.MCT_ID, strchildId);
                    return pWPNCinfant;
                }

                @Override
                protected void onPostExecute(List<PWPNCinfant> pWPNCinfant) {
                    super.onPostExecute(pWPNCinfant);
                    System.out.println("pWPNCinfant size() = " + pWPNCinfant.size());
                    // The header fields are refreshed on every load.
                    getDataFromPrevPage();
                    if (pWPNCinfant.size() == 0) {
                        getDataFromPrevPage();
                        tabPncStatsC.setVisibility(View.GONE);
                    } else {
                        tabPncStatsC.setVisibility(View.VISIBLE);
                        // One extra row holds the column titles.
                        arrPncC = new String[pWPNCinfant.size() + 1][4];
                        arrPncC[0][0] = "PNC Period";
                        arrPncC[0][1] = "PNC Date";
                        arrPncC[0][2] = "Danger Sign";
                        arrPncC[0][3] = "Death";
                        for (int i = 1; i <= pWPNCinfant.size(); i++) {
                            String period = "";
                            if (pWPNCinfant.get(i - 1).getPp_id().equalsIgnoreCase("1")) {
                                period = "1st Day Visit";
                            } else if (pWPNCinfant.get(i - 1).getPp_id().equalsIgnoreCase("2")) {
                                period = "3rd Day visit";
                            } else if (pWPNCinfant.get(i - 1).getPp_id().equalsIgnoreCase("3")) {
                                period = "7th Day visit";
                            } else if (pWPNCinfant.get(i - 1).getPp_id().equalsIgnoreCase("4")) {
                                period = "14th Day visit";
                            } else if (pWPNCinfant.get(i - 1).getPp_id().equalsIgnoreCase("5")) {
                                period = "21st Day visit";
                            } else if (pWPNCinfant.get(i - 1).getPp_id().equalsIgnoreCase("6")) {
                                period = "28th Day visit";
                            } else if (pWPNCinfant.get(i - 1).getPp_id().equalsIgnoreCase("7")) {
                                period = "42nd Day visit";
                            }
                            // Unlike the mother table, an unknown period code leaves the cell
                            // empty.
                            arrPncC[i][0] = period;
                            System.out.println("view inf DATE =" + pWPNCinfant.get(i - 1).getPnc_dt());
                            if (pWPNCinfant.get(i - 1).getPnc_dt().toString().indexOf("-") == 4) {
                                arrPncC[i][1] = Utility.getViewDate(pWPNCinfant.get(i - 1).getPnc_dt());
                            } else {
                                arrPncC[i][1] = pWPNCinfant.get(i - 1).getPnc_dt();
                            }
                            // Codes containing 'Z' get the free-text other sign after a hyphen.
                            if (pWPNCinfant.get(i - 1).getInf_dang_sgn().contains("Z")) {
                                arrPncC[i][2] = displayDangerSignC(pWPNCinfant.get(i - 1).getInf_dang_sgn()) + "-" + pWPNCinfant.get(i - 1).getInf_dang_sgn_oth();
                            } else {
                                arrPncC[i][2] = displayDangerSignC(pWPNCinfant.get(i - 1).getInf_dang_sgn());
                            }

                            String strDeath = "No";
                            // Flag '0' shows No; anything else shows Yes.
                            if (pWPNCinfant.get(i - 1).getInf_dth().equalsIgnoreCase("0")) {
                                strDeath = "No";
                            } else {
                                strDeath = "Yes";
                            }
                            arrPncC[i][3] = strDeath;
                        }
                        displayPncCTable(arrPncC);
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch(Exception ex){
            System.out.println("ERROR : "+ ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(), getClass().getName());
        }
    }

    /**
     * Rebuilds the mother history table from data: the first existing row is kept and all others
     * removed, then one TableRow of centred TextViews is added per data row, with row 0 styled as
     * a header.
     */
    private void displayPncMTable(String[][] data) {
        try {
            System.out.println("data =>>>>>>>>>>>>>>>> " + data.length);
            // The current first row is taken before removeAllViews and added back, so it stays at
            // the top.
            TableRow tr = (TableRow) tabPncStatsM.getChildAt(0);
            tabPncStatsM.removeAllViews();
            tabPncStatsM.addView(tr);
            if (data == null) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();
            } else if (data[0][0].equalsIgnoreCase("N/A")) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();
            } else {
                // Every row is assumed to have as many cells as row 0.
                int rows = data.length;
                int columns = data[0].length;
                // 1) create tableLayout params
                TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                // 2) create tableRow params
                TableRow.LayoutParams TRparams = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, (float) 1);
                // Width 0 with weight 1 shares the row width equally among the cells.
                TRparams.setMargins(1, 1, 1, 1);
                ScrollView sv = new ScrollView(getActivity());
                HorizontalScrollView hsv = new HorizontalScrollView(getActivity());
                TableRow[] TRs = new TableRow[rows];
                TextView[] TVs = new TextView[rows * columns];
                int trcount = -1;
                int tvCount = -1;
                // Rows and cells are numbered in reading order, so cell c of row r is TVs[r *
                // columns + c].
                for (int r = 0; r < data.length; r++) {
                    trcount++;
                    TRs[trcount] = new TableRow(getActivity());
                    for (int c = 0; c < data[r].length; c++) {
                        tvCount++;
                        TVs[tvCount] = new TextView(getActivity());
                        TVs[tvCount].setLayoutParams(TRparams);
                        TVs[tvCount].setGravity(Gravity.CENTER);
                        // Row 0 of data holds the column titles and gets the header colours and a
                        // shorter height.
                        if (r == 0) {
                            TVs[tvCount].setBackgroundColor(Color.parseColor("#3d6fc9"));
                            TVs[tvCount].setTextColor(Color.WHITE);
                            TVs[tvCount].setTextSize(18);
                            TVs[tvCount].setWidth(100);
                            TVs[tvCount].setHeight(80);
                        } else {
                            TVs[tvCount].setBackgroundColor(Color.parseColor("#E6E6E6"));
                            TVs[tvCount].setTextColor(Color.parseColor("#003366"));
                            TVs[tvCount].setTextSize(16);
                            TVs[tvCount].setWidth(100);
                            TVs[tvCount].setHeight(200);
                        }
                        TVs[tvCount].setText(data[r][c]);
                        TRs[trcount].addView(TVs[tvCount]);
                        TableRow row = TRs[trcount];
                        TextView[] tv1 = new TextView[data[r].length];
                        for (int i = 0; i < row.getChildCount(); i++) {
                            tv1[i] = (TextView) row.getChildAt(i);
                        }
                    }
                    // Each finished row is appended below the kept first row.
                    tabPncStatsM.addView(TRs[trcount]);
                }
            }
        } catch (Exception ex) {
            System.out.println("ERROR : "+ ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(), getClass().getName());
        }
    }

    /**
     * Same construction for the infant table; its data rows are 220 pixels high instead of 200.
     */
    private void displayPncCTable(String[][] data) {
        try {
            System.out.println("data =>>>>>>>>>>>>>>>> " + data.length);
            TableRow tr = (TableRow) tabPncStatsC.getChildAt(0);
            tabPncStatsC.removeAllViews();
            tabPncStatsC.addView(tr);
            if (data == null) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();
            } else if (data[0][0].equalsIgnoreCase("N/A")) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setTitle("Information");
                alertDialog.setIcon(R.drawable.info);
                alertDialog.setMessage("No Data Found!!!");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
                dialog.dismiss();
            } else {
                int rows = data.length;
                int columns = data[0].length;
                // 1) create tableLayout params
                TableLayout.LayoutParams tableParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                // 2) create tableRow params
                TableRow.LayoutParams TRparams = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, (float) 1);
                TRparams.setMargins(1, 1, 1, 1);
                ScrollView sv = new ScrollView(getActivity());
                HorizontalScrollView hsv = new HorizontalScrollView(getActivity());
                TableRow[] TRs = new TableRow[rows];
                TextView[] TVs = new TextView[rows * columns];
                int trcount = -1;
                int tvCount = -1;
                for (int r = 0; r < data.length; r++) {
                    trcount++;
                    TRs[trcount] = new TableRow(getActivity());
                    for (int c = 0; c < data[r].length; c++) {
                        tvCount++;
                        TVs[tvCount] = new TextView(getActivity());
                        TVs[tvCount].setLayoutParams(TRparams);
                        TVs[tvCount].setGravity(Gravity.CENTER);
                        if (r == 0) {
                            TVs[tvCount].setBackgroundColor(Color.parseColor("#3d6fc9"));
                            TVs[tvCount].setTextColor(Color.WHITE);
                            TVs[tvCount].setTextSize(18);
                            TVs[tvCount].setWidth(100);
                            TVs[tvCount].setHeight(80);
                        } else {
                            TVs[tvCount].setBackgroundColor(Color.parseColor("#E6E6E6"));
                            TVs[tvCount].setTextColor(Color.parseColor("#003366"));
                            TVs[tvCount].setTextSize(16);
                            TVs[tvCount].setWidth(100);
                            // Data rows are taller here than in the mother table.
                            TVs[tvCount].setHeight(220);
                        }
                        TVs[tvCount].setText(data[r][c]);
                        TRs[trcount].addView(TVs[tvCount]);
                        TableRow row = TRs[trcount];
                        TextView[] tv1 = new TextView[data[r].length];
                        for (int i = 0; i < row.getChildCount(); i++) {
                            tv1[i] = (TextView) row.getChildAt(i);
                        }
                    }
                    tabPncStatsC.addView(TRs[trcount]);
                }
            }
        } catch (Exception ex) {
            System.out.println("ERROR : "+ ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(), getClass().getName());
        }
    }

    /**
     * Selects in the village spinner the name of the village with this code, through
     * Utility.getSpnIndex.
     */
    private void getVillName(String strVillCode){
        try{
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>>{

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villDetails = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .villDetailsDao()
                            .getVillName(strVillCode);
                    return villDetails;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);
                    System.out.println("villDetails size() = "+villDetails.size());

                    for(int i=0; i<villDetails.size(); i++){
                        System.out.println("VILL NAME = "+villDetails.get(i).getVill_name());
                        // Changing the selection fires the spinner listener, which stores the code
                        // and name in str_pnc_vl_code and str_pnc_vl_name.
                        spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl,villDetails.get(i).getVill_name()));
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        }catch(Exception ex){
            System.out.println("ERROR : "+ ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(), getClass().getName());
        }
    }

    /**
     * Selects in the ASHA spinner the name of the ASHA with this code.
     */
    private void getAshaName(String strAshaCode) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetails = DataClient
                            .getInstance(getContext())
                            .getAppDatabase()
                            .ashaDetailsDao()
                            .getAshaName(strAshaCode);
                    return ashaDetails;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetails) {
                    super.onPostExecute(ashaDetails);
                    System.out.println("ashaDetails size() = " + ashaDetails.size());

                    for (int i = 0; i < ashaDetails.size(); i++) {
                        System.out.println("ASHA NAME = " + ashaDetails.get(i).getAsha_name());
                        // The ASHA listener then stores the code and name in str_pnc_asha_code and
                        // str_pnc_asha_name.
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


    //    Pregnant woman PNC Child  VIEW DETAILS
    private String displayDangerSignC(String strData) {
        // Infant version of displayDangerSignM over the ten infant boxes, C1 to C8 plus None and
        // Other; returns null when an exception is logged.
        String dangerSign = "";
        try {
            System.out.println("strData ==> " + strData);
            String data[] = strData.split(",");
            for (int i = 0; i < data.length; i++) {

                if ((chkPncDengerSignC1.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignC1.getText().toString().substring(3, chkPncDengerSignC1.getText().length()) + ",";
                if ((chkPncDengerSignC2.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignC2.getText().toString().substring(3, chkPncDengerSignC2.getText().length()) + ",";
                if ((chkPncDengerSignC3.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignC3.getText().toString().substring(3, chkPncDengerSignC3.getText().length()) + ",";
                if ((chkPncDengerSignC4.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignC4.getText().toString().substring(3, chkPncDengerSignC4.getText().length()) + ",";
                if ((chkPncDengerSignC5.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignC5.getText().toString().substring(3, chkPncDengerSignC5.getText().length()) + ",";
                if ((chkPncDengerSignC6.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignC6.getText().toString().substring(3, chkPncDengerSignC6.getText().length()) + ",";
                if ((chkPncDengerSignC7.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignC7.getText().toString().substring(3, chkPncDengerSignC7.getText().length()) + ",";
                if ((chkPncDengerSignC8.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignC8.getText().toString().substring(3, chkPncDengerSignC8.getText().length()) + ",";
                if ((chkPncDengerSignCNone.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignCNone.getText().toString().substring(3, chkPncDengerSignCNone.getText().length()) + ",";
                if ((chkPncDengerSignCOther.getTag().toString().equalsIgnoreCase(data[i])))
                    dangerSign += chkPncDengerSignCOther.getText().toString().substring(3, chkPncDengerSignCOther.getText().length()) + ",";

            }
            if (!dangerSign.trim().isEmpty()) {
                dangerSign = dangerSign.substring(0, dangerSign.length() - 1);
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            // null reaches the table cell when an exception was logged.
            return null;
        }
        return dangerSign;
    }

    // PREGNANT WOMEN PNC MOTHER
    private void validateDetailsPncM() {
        // Mother field checks in order, stopping at the first failure with a toast and otherwise
        // calling uploadDataWebPncM. A recorded death needs a death date in place of a visit date.
        try {
            if (spnPncDeathM.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                // Position 0 is the 'Select' entry in the village, ASHA and period spinners.
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (spnPncPerdM.getSelectedItemPosition() == 0) {
                    showToast("Please Select PNC Period!");
                } else if (edtPncDeathDateM.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Mother Death Date!");
                } else {
                    uploadDataWebPncM();
                }

            } else if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                showToast("Please Select Village Name!");
            } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                showToast("Please Select Asha Name!");
            } else if (spnPncPerdM.getSelectedItemPosition() == 0) {
                showToast("Please Select PNC Period!");
            } else if (edtPncVisitDateM.getText().toString().equalsIgnoreCase("") || edtPncVisitDateM.getText().toString().equalsIgnoreCase("N/A")) {
                // A visit date reading 'N/A' counts as empty.
                showToast("Please Enter Date of HBNC/PNC Visit!");
            } else {
                uploadDataWebPncM();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    // PREGNANT WOMEN PNC CHILD
    private void validateDetailsPncC() {
        // Infant field checks: the same order as for the mother, plus a weight when no death is
        // recorded.
        try {
            if (spnPncDeathC.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                    showToast("Please Select Village Name!");
                } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                    showToast("Please Select Asha Name!");
                } else if (spnPncPerdC.getSelectedItemPosition() == 0) {
                    showToast("Please Select PNC Period!");
                } else if (edtPncDeathDateC.getText().toString().equalsIgnoreCase("")) {
                    showToast("Please Enter Infant Death Date!");
                } else {
                    uploadDataWebPncC();
                }

            } else if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                showToast("Please Select Village Name!");
            } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                showToast("Please Select Asha Name!");
            } else if (spnPncPerdC.getSelectedItemPosition() == 0) {
                showToast("Please Select PNC Period!");
            } else if (edtPncVisitDateC.getText().toString().equalsIgnoreCase("") || edtPncVisitDateC.getText().toString().equalsIgnoreCase("N/A")) {
                showToast("Please Enter Date of HBNC/PNC Visit!");
            } else if (edtPncWeightOfInfnt.getText().toString().equalsIgnoreCase("") || edtPncWeightOfInfnt.getText().toString().equalsIgnoreCase("N/A")) {
                // Weight is required when no death is recorded, and 'N/A' counts as empty.
                showToast("Please Enter Weight of Infant(Kg)!");
            } else if (spnPncDeathC.getSelectedItem().toString().equalsIgnoreCase("Yes") && edtPncDeathDateC.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Infant Death Date!");
            } else {
                uploadDataWebPncC();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Overwrites the stored mother visit for this woman and period through getPncUpdateM on a
     * background thread; nothing follows when it finishes.
     */
    private void updatePncLocalDbM(final String pp_id, final String pnc_dt, final String pnc_cal_tab, final String pnc_ifa_tab, final String ppc_id,
                                   final String pnc_ppc_method_oth, final String mds_id, final String pnc_m_dang_sign_oth, final String pnc_ref_faci,
                                   final String pnc_ref_place, final String pnc_ref_place_oth, final String pnc_m_death, final String dth_det,
                                   final String pnc_m_death_pcause, final String pnc_m_death_pcause_oth, final String pnc_m_death_place, final String pnc_remarks,
                                   final String delv_dt) {
        try {
            class UpdatePncLocalDbM extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWPNCDao().getPncUpdateM(AppContext.MCT_ID, pp_id,
                            pnc_dt, pnc_cal_tab, pnc_ifa_tab, ppc_id, pnc_ppc_method_oth, mds_id, pnc_m_dang_sign_oth, pnc_ref_faci,
                            pnc_ref_place, pnc_ref_place_oth, pnc_m_death, dth_det, pnc_m_death_pcause, pnc_m_death_pcause_oth,
                            pnc_m_death_place, pnc_remarks, delv_dt);
                    return null;
                }

                @Override
                protected void onPostExecute(Void s) {
                    super.onPostExecute(s);
                }
            }
            // its for local db data update
            UpdatePncLocalDbM started = new UpdatePncLocalDbM();
            started.execute(context);
            // end  for local db data update
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Builds the mother visit JSON from the form and the chosen codes, then either posts it with
     * Retrofit and stores it locally with an upload flag or, when booSaveSatus1 is true, only
     * inserts or updates the local record.
     */
    private void uploadDataWebPncM() {
        System.out.println("uploadDataWebPncM......");
        // getFileName also sets fileId and this.dateImei, so all of them carry the same timestamp.
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        // The local copy is split below; the field keeps the full string.
        String dateImei = this.dateImei;
        if (dateImei == null) {
            dateImei = AppContext.FILE_NAME;
        }
        // file name is laid out as imei_date_time
        String imei = dateImei.substring(0, dateImei.indexOf("_"));
        // Splitting '<id>_<yyyy-MM-dd>_<HH-mm-ss>' at the first underscore gives the id, and the
        // rest splits into date and time.
        dateImei = dateImei.substring(dateImei.indexOf("_")+1, dateImei.length());
        String date = dateImei.substring(0, dateImei.indexOf("_"));
        String time = dateImei.substring(dateImei.indexOf("_")+1, dateImei.length());

        try {
            JsonObject jobj = new JsonObject();
            jobj.addProperty("app_ver", getResources().getString(R.string.app_version));
            jobj.addProperty("file_id", fileId);
            jobj.addProperty("obj_dt", date);
            jobj.addProperty("obj_time", time);
            jobj.addProperty("obj_imei", imei);
            jobj.addProperty("mct_id", AppContext.MCT_ID);
            // Text values pass through checkData and checkDataOpposite, which strip '//''
            // sequences and backslashes.
            jobj.addProperty("sl_no", checkDataOpposite(checkData(edtPncSlNoM.getText().toString())));
            // Screen dates are dd-MM-yyyy; Utility.getSavedDate converts them for sending.
            jobj.addProperty("preg_reg_dt", Utility.getSavedDate(edtPncRegDateM.getText().toString()));
            jobj.addProperty("fin_yr_delv", checkDataOpposite(checkData(edtPncFinYrM.getText().toString())));
            jobj.addProperty("delv_dt", Utility.getSavedDate(edtPncDelvryDateM.getText().toString()));
            jobj.addProperty("anm_id", anm_code_sp);
            jobj.addProperty("asha_id", str_pnc_asha_code);
            jobj.addProperty("pnc_period", str_pnc_period_code_m);
            // With a death recorded, the death date is sent as pnc_dt, because the visit date
            // field was emptied.
            if (spnPncDeathM.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                jobj.addProperty("pnc_dt", Utility.getSavedDate(edtPncDeathDateM.getText().toString()));
            } else {
                jobj.addProperty("pnc_dt", Utility.getSavedDate(edtPncVisitDateM.getText().toString()));
            }
            jobj.addProperty("pnc_ifa_tab", checkDataOpposite(checkData(edtPncIfaTabGivn.getText().toString())));
            jobj.addProperty("pnc_cal_tab", checkDataOpposite(checkData(edtPncCalTabGivn.getText().toString())));
            // The method codes are the ones EditPregnantWomanPNCUI shows back as these labels.
            String strPpc = spnPncPpcMthod.getSelectedItem().toString();
            pnc_ppc_method = strPpc.equalsIgnoreCase("Post-Purtum IUCD (PPIUCD-Within 48 hrs of Delivery)") ? "A"
                    : strPpc.equalsIgnoreCase("Condom") ? "B"
                    : strPpc.equalsIgnoreCase("Sterilization (Male)") ? "C"
                    : strPpc.equalsIgnoreCase("Post-Purtum Sterilization (PPS-Within 7 Days of Delivery)") ? "D"
                    : strPpc.equalsIgnoreCase("None") ? "E"
                    : strPpc.equalsIgnoreCase("IUCD CU 380A(10 YRS)") ? "G"
                    : strPpc.equalsIgnoreCase("IUCD CU 375(5 YRS)") ? "H"
                    : strPpc.equalsIgnoreCase("Injectable Contraceptive") ? "J"
                    : strPpc.equalsIgnoreCase("Contchroman pills(Chhaya)") ? "N"
                    : strPpc.equalsIgnoreCase("Progesterone only pill") ? "O" : "";
            // A label outside the list sends an empty method code; 'Condom', for example, sends
            // 'B'.
            jobj.addProperty("pnc_ppc_method", pnc_ppc_method);
            jobj.addProperty("pnc_ppc_method_oth", checkDataOpposite(checkData(edtPncPpcMthodOther.getText().toString())));

            pncDengerSignM = "";
            // Tags of ticked boxes are joined in this fixed order, so ticking the second box and
            // Other gives '<tag2>,<tagOther>'.
            CheckBox[] dangerSignsM = {chkPncDengerSignM1, chkPncDengerSignM2, chkPncDengerSignM3, chkPncDengerSignM4,
                    chkPncDengerSignM5, chkPncDengerSignM6, chkPncDengerSignM7, chkPncDengerSignMNone, chkPncDengerSignMOther};
            for (CheckBox chk : dangerSignsM) {
                if (chk.isChecked()) {
                    pncDengerSignM = pncDengerSignM + chk.getTag().toString() + ",";
                }
            }
            // The trailing comma is removed only when at least one box was ticked.
            if (!pncDengerSignM.trim().isEmpty()) {
                pncDengerSignM = pncDengerSignM.substring(0, pncDengerSignM.length() - 1);
            }
            jobj.addProperty("pnc_m_dang_sign", pncDengerSignM);
            jobj.addProperty("pnc_m_dang_sign_oth", checkDataOpposite(checkData(edtPncDengerSignMOther.getText().toString())));
            // 'Select' becomes '0'; a code never set by the listener stays empty.
            if (str_ref_faci_code_m.equalsIgnoreCase("Select")) {
                jobj.addProperty("pnc_ref_faci", "0");
            } else {
                jobj.addProperty("pnc_ref_faci", str_ref_faci_code_m);
            }
            // An unchosen place ('Select') is sent as an empty string.
            if (str_ref_place_code_m.equalsIgnoreCase("Select")) {
                jobj.addProperty("pnc_ref_place", "");
            } else {
                jobj.addProperty("pnc_ref_place", str_ref_place_code_m);
            }
            jobj.addProperty("pnc_ref_place_oth", checkDataOpposite(checkData(edtPncPncRefPlacOtherM.getText().toString())));
            // Death flag '1' or '0' from the death spinner.
            if (spnPncDeathM.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                pnc_m_death = "1";
            } else {
                pnc_m_death = "0";
            }
            jobj.addProperty("pnc_m_death", pnc_m_death);
            // Sent as the picker stored it; empty when no death date was picked.
            jobj.addProperty("pnc_m_death_dt", str_death_date_m);

            pncProCauseDeathM = "";
            CheckBox[] causesDeathM = {chkPncProCauseDeathM1, chkPncProCauseDeathM2, chkPncProCauseDeathM3,
                    chkPncProCauseDeathM4, chkPncProCauseDeathMOther};
            for (CheckBox chk : causesDeathM) {
                if (chk.isChecked()) {
                    pncProCauseDeathM = pncProCauseDeathM + chk.getTag().toString() + ",";
                }
            }
            if (!pncProCauseDeathM.trim().isEmpty()) {
                pncProCauseDeathM = pncProCauseDeathM.substring(0, pncProCauseDeathM.length() - 1);
            }
            jobj.addProperty("pnc_m_death_pcause", pncProCauseDeathM);
            jobj.addProperty("pnc_m_death_pcause_oth", checkDataOpposite(checkData(edtPncProCauseDeathMOther.getText().toString())));
            // Home, Hospital and Transit map to '1', '2' and '3'; anything else maps to an empty
            // string.
            String strDeadPlace = spnPncPlaceOfDeathM.getSelectedItem().toString();
            pnc_m_death_place = strDeadPlace.equalsIgnoreCase("Home") ? "1"
                    : strDeadPlace.equalsIgnoreCase("Hospital") ? "2"
                    : strDeadPlace.equalsIgnoreCase("Transit") ? "3" : "";
            jobj.addProperty("pnc_m_death_place", pnc_m_death_place);
            jobj.addProperty("pnc_remarks", checkDataOpposite(checkData(edtPncRemarksM.getText().toString())));

            jobj.addProperty("sid", sc_code_sp);
            jobj.addProperty("vill_code", str_pnc_vl_code);
            jobj.addProperty("cn_bk_code", bk_code_sp);
            jobj.addProperty("user_code", strUserId);

            System.out.println("pnc mother Json: " + jobj.toString());
            // false sends the record to the server.
            if (booSaveSatus1 == false) {
                dialog = new ProgressDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setMessage("Please Wait...");
                dialog.show();
                // The JSON travels as a string to AppContext.USER_PW_PNC_UPLOAD.
                Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class)
                        .callPwPncUpload(AppContext.USER_PW_PNC_UPLOAD, jobj.toString());
                System.out.println("PNC Mother URL: " + AppContext.USER_PW_PNC_UPLOAD);
                // Retrofit on Android runs these callbacks on the main thread, so dialogs can be
                // shown directly.
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response != null) {
                            if ((response.body() != null)) {
                                // A body that cannot be parsed, or that has no 'status', leaves
                                // this null; the comparison below then throws into the catch that
                                // stores the record as not uploaded.
                                str_resp_status = null;
                                try {
                                    JSONObject reader = new JSONObject(response.body().string());
                                    str_resp_status = reader.getString("status");
                                    System.out.println("1.... " + str_resp_status);
                                } catch (Exception e) {
                                }
                                try {
                                    // Server-reported errors keep the data: it is stored with
                                    // upd_stat '0' and the no-connection layout is shown.
                                    if ((str_resp_status.equalsIgnoreCase("error")) ||
                                            (str_resp_status.equalsIgnoreCase("error_json")) ||
                                            (str_resp_status.equalsIgnoreCase("error_exception"))) {
                                        call.cancel();
                                        dialog.dismiss();
                                        insertLocalDbM(jobj, date, time, imei, "0");
                                        AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                                        ad.setCanceledOnTouchOutside(false);
                                        ad.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                        ad.setButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                inter.addPregnantWomanPNCFrag(true);
                                            }
                                        });
                                        ad.show();
                                    } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                        // An outdated app version stores nothing and asks for an
                                        // update.
                                        call.cancel();
                                        dialog.dismiss();
                                        AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                                        ad.setTitle("Error");
                                        ad.setMessage("Please update your application from Google PlayStore!");
                                        ad.setCanceledOnTouchOutside(false);
                                        ad.setButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                inter.addPregnantWomanPNCFrag(true);
                                            }
                                        });
                                        ad.show();
                                    } else if (str_resp_status.equalsIgnoreCase("done")) {
                                        call.cancel();
                                        dialog.dismiss();

                                        // Success stores the record with upd_stat '1'.
                                        insertLocalDbM(jobj, date, time, imei, "1");
                                        AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                                        ad.setTitle("Information");
                                        ad.setIcon(R.drawable.info);
                                        ad.setMessage("File successfully uploaded in the server.");
                                        ad.setCanceledOnTouchOutside(false);
                                        ad.setButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                // Reopening this fragment after OK starts the form
                                                // again.
                                                inter.addPregnantWomanPNCFrag(true);
                                            }
                                        });
                                        ad.show();
                                    }
                                } catch (Exception ex) {
                                    // Any exception while handling the status falls back to a
                                    // local copy marked not uploaded.
                                    call.cancel();
                                    dialog.dismiss();
                                    insertLocalDbM(jobj, date, time, imei, "0");
                                    AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                                    ad.setCanceledOnTouchOutside(false);
                                    ad.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                    ad.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addPregnantWomanPNCFrag(true);
                                        }
                                    });
                                    ad.show();
                                }
                            } else {
                                // An empty body is handled like a failed upload.
                                call.cancel();
                                dialog.dismiss();
                                insertLocalDbM(jobj, date, time, imei, "0");
                                AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                                ad.setCanceledOnTouchOutside(false);
                                ad.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                ad.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addPregnantWomanPNCFrag(true);
                                    }
                                });
                                ad.show();
                            }
                        } else {
                            // A null response is handled like a failed upload.
                            call.cancel();
                            dialog.dismiss();
                            insertLocalDbM(jobj, date, time, imei, "0");
                            AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                            ad.setCanceledOnTouchOutside(false);
                            ad.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                            ad.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addPregnantWomanPNCFrag(true);
                                }
                            });
                            ad.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network failure: the record is kept locally as not uploaded.
                        call.cancel();
                        dialog.dismiss();
                        insertLocalDbM(jobj, date, time, imei, "0");
                        AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                        ad.setCanceledOnTouchOutside(false);
                        ad.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                        ad.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addPregnantWomanPNCFrag(true);
                            }
                        });
                        ad.show();
                    }
                });
            } else {
                // Saved on the device only: the stored visit of this period is updated, or added
                // when there is none.
                class GetTasks extends AsyncTask<Void, Void, List<PWPNC>> {
                    @Override
                    protected List<PWPNC> doInBackground(Void... voids) {
                        return DataClient.getInstance(getContext()).getAppDatabase().pWPNCDao()
                                .tableBlnkCheck(AppContext.MCT_ID, str_pnc_period_code_m, jobj.get("delv_dt").getAsString());
                    }

                    @Override
                    protected void onPostExecute(List<PWPNC> taskList) {
                        super.onPostExecute(taskList);
                        // With no stored row for this period and delivery date, one is inserted as
                        // not uploaded; otherwise the existing row is overwritten.
                        if (taskList.size() == 0) {
                            insertLocalDbM(jobj, date, time, imei, "0");
                        } else {
                            // Arguments follow updatePncLocalDbM's parameter order, mapping the
                            // JSON keys to the stored column names.
                            updatePncLocalDbM(jobj.get("pnc_period").getAsString(), jobj.get("pnc_dt").getAsString(),
                                    jobj.get("pnc_cal_tab").getAsString(), jobj.get("pnc_ifa_tab").getAsString(),
                                    jobj.get("pnc_ppc_method").getAsString(), jobj.get("pnc_ppc_method_oth").getAsString(),
                                    jobj.get("pnc_m_dang_sign").getAsString(), jobj.get("pnc_m_dang_sign_oth").getAsString(),
                                    jobj.get("pnc_ref_faci").getAsString(), jobj.get("pnc_ref_place").getAsString(),
                                    jobj.get("pnc_ref_place_oth").getAsString(), jobj.get("pnc_m_death").getAsString(),
                                    jobj.get("pnc_m_death_dt").getAsString(), jobj.get("pnc_m_death_pcause").getAsString(),
                                    jobj.get("pnc_m_death_pcause_oth").getAsString(), jobj.get("pnc_m_death_place").getAsString(),
                                    jobj.get("pnc_remarks").getAsString(), jobj.get("delv_dt").getAsString());
                        }
                    }
                }
                new GetTasks().execute();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Builds the infant visit JSON and posts it to AppContext.USER_PW_INFANT_PNC_UPLOAD. Response
     * handling matches the mother upload, except that a successful upload of a death also updates
     * the infant's status.
     */
    private void uploadDataWebPncC() {
        System.out.println("uploadDataWebPncC......");
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        String dateImei = this.dateImei;
        if (dateImei == null) {
            dateImei = AppContext.FILE_NAME;
        }
        // file name is laid out as imei_date_time
        String imei = dateImei.substring(0, dateImei.indexOf("_"));
        // The same split as the mother upload gives id, date and time.
        dateImei = dateImei.substring(dateImei.indexOf("_")+1, dateImei.length());
        String date = dateImei.substring(0, dateImei.indexOf("_"));
        String timePart = dateImei.substring(dateImei.indexOf("_")+1, dateImei.length());
        String time = timePart.substring(0, timePart.length());

        try {
            String applicationVer = getResources().getString(R.string.app_version);
            JsonObject jobj = new JsonObject();
            jobj.addProperty("app_ver", applicationVer);
            jobj.addProperty("file_id", fileId);
            jobj.addProperty("obj_dt", date);//1
            jobj.addProperty("obj_time", time);//2
            jobj.addProperty("obj_imei", imei);//3
            jobj.addProperty("mct_id", AppContext.MCT_ID);//1
            System.out.println("str_mct_ch_id web = " + str_mct_ch_id);
            // A ten-character id, or one without '(', is sent unchanged; otherwise only the part
            // before '(' is sent.
            if (str_mct_ch_id.length() == 10 || str_mct_ch_id.indexOf("(") < 0) {
                jobj.addProperty("mct_ch_id", str_mct_ch_id);//2
            } else {
                jobj.addProperty("mct_ch_id", str_mct_ch_id.substring(0, str_mct_ch_id.indexOf("(")));//2
            }
            System.out.println("sl_no = " + checkDataOpposite(checkData(edtPncSlNoC.getText().toString())));
            jobj.addProperty("sl_no", checkDataOpposite(checkData(edtPncSlNoC.getText().toString())));//3
            jobj.addProperty("anm_id", anm_code_sp);//4
            jobj.addProperty("asha_id", str_pnc_asha_code);//5
            System.out.println("pnc_period c = " + pnc_period_c);
            jobj.addProperty("pnc_period", str_pnc_period_code_c);//6
            // A recorded death sends the death date as pnc_dt.
            if (spnPncDeathC.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                jobj.addProperty("pnc_dt", Utility.getSavedDate(edtPncDeathDateC.getText().toString()));//7
            } else {
                jobj.addProperty("pnc_dt", Utility.getSavedDate(edtPncVisitDateC.getText().toString()));//7
            }
            jobj.addProperty("wgt_kg", checkDataOpposite(checkData(edtPncWeightOfInfnt.getText().toString())));//9
            // Temperature answer: Yes gives '1', No gives '2', anything else an empty string.
            if (spnPncTempCheckPncVst.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                inf_feaver = "1";
            } else if (spnPncTempCheckPncVst.getSelectedItem().toString().equalsIgnoreCase("No")) {
                inf_feaver = "2";
            } else {
                inf_feaver = "";
            }
            System.out.println("inf_feaver = " + inf_feaver);
            jobj.addProperty("inf_feaver", inf_feaver);//9

            pncDengerSignC = "";
            // Boxes are looked up again by id here; they are the same views as the fields bound in
            // addFormListener.
            CheckBox PncDengerSignC1 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC1);
            if (PncDengerSignC1.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignC1.getTag().toString() + ",";
            }
            CheckBox PncDengerSignC2 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC2);
            if (PncDengerSignC2.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignC2.getTag().toString() + ",";
            }
            CheckBox PncDengerSignC3 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC3);
            if (PncDengerSignC3.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignC3.getTag().toString() + ",";
            }
            CheckBox PncDengerSignC4 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC4);
            if (PncDengerSignC4.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignC4.getTag().toString() + ",";
            }
            CheckBox PncDengerSignC5 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC5);
            if (PncDengerSignC5.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignC5.getTag().toString() + ",";
            }
            CheckBox PncDengerSignC6 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC6);
            if (PncDengerSignC6.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignC6.getTag().toString() + ",";
            }
            CheckBox PncDengerSignC7 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC7);
            if (PncDengerSignC7.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignC7.getTag().toString() + ",";
            }
            CheckBox PncDengerSignC8 = (CheckBox) getView().findViewById(R.id.chkPncDengerSignC8);
            if (PncDengerSignC8.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignC8.getTag().toString() + ",";
            }
            CheckBox PncDengerSignCNone = (CheckBox) getView().findViewById(R.id.chkPncDengerSignCNone);
            if (PncDengerSignCNone.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignCNone.getTag().toString() + ",";
            }
            CheckBox PncDengerSignCOther = (CheckBox) getView().findViewById(R.id.chkPncDengerSignCOther);
            if (PncDengerSignCOther.isChecked()) {
                pncDengerSignC = pncDengerSignC + PncDengerSignCOther.getTag().toString() + ",";
            }

            System.out.println("pncDengerSignC = " + pncDengerSignC);
            // The trailing comma is removed when any box was ticked; the key is sent either way.
            if (!pncDengerSignC.trim().isEmpty()) {
                pncDengerSignC = pncDengerSignC.substring(0, pncDengerSignC.length() - 1);
                jobj.addProperty("inf_dang_sgn", pncDengerSignC);//10
            } else {
                jobj.addProperty("inf_dang_sgn", pncDengerSignC);//10
            }
            jobj.addProperty("inf_dang_sgn_oth", checkDataOpposite(checkData(edtPncDengerSignCOther.getText().toString())));//11
            // 'Select' becomes '0', as for the mother.
            if (str_ref_faci_code_c.equalsIgnoreCase("Select")) {
                jobj.addProperty("pnc_ref_faci", "0");
            } else {
                jobj.addProperty("pnc_ref_faci", str_ref_faci_code_c);//12
            }
            if (str_ref_place_code_c.equalsIgnoreCase("Select")) {
                jobj.addProperty("pnc_ref_place", "");//13
            } else {
                jobj.addProperty("pnc_ref_place", str_ref_place_code_c);//13
            }
            jobj.addProperty("pnc_ref_place_oth", checkDataOpposite(checkData(edtPncPncRefPlacOtherC.getText().toString())));//14
            if (spnPncDeathC.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                pnc_c_death = "1";
            } else {
                pnc_c_death = "0";
            }
            System.out.println("inf_dth = " + pnc_c_death);
            jobj.addProperty("inf_dth", pnc_c_death);//15
            // str_death_date_c from the picker; empty without a picked date.
            jobj.addProperty("dth_dt", str_death_date_c);//16

            pncProCauseDeathC = "";
            CheckBox ProCauseDeathC1 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC1);
            if (ProCauseDeathC1.isChecked()) {
                pncProCauseDeathC = pncProCauseDeathC + ProCauseDeathC1.getTag().toString() + ",";
            }
            CheckBox ProCauseDeathC2 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC2);
            if (ProCauseDeathC2.isChecked()) {
                pncProCauseDeathC = pncProCauseDeathC + ProCauseDeathC2.getTag().toString() + ",";
            }
            CheckBox ProCauseDeathC3 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC3);
            if (ProCauseDeathC3.isChecked()) {
                pncProCauseDeathC = pncProCauseDeathC + ProCauseDeathC3.getTag().toString() + ",";
            }
            CheckBox ProCauseDeathC4 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC4);
            if (ProCauseDeathC4.isChecked()) {
                pncProCauseDeathC = pncProCauseDeathC + ProCauseDeathC4.getTag().toString() + ",";
            }
            CheckBox ProCauseDeathC5 = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathC5);
            if (ProCauseDeathC5.isChecked()) {
                pncProCauseDeathC = pncProCauseDeathC + ProCauseDeathC5.getTag().toString() + ",";
            }

            CheckBox ProCauseDeathCOther = (CheckBox) getView().findViewById(R.id.chkPncProCauseDeathCOther);
            if (ProCauseDeathCOther.isChecked()) {
                pncProCauseDeathC = pncProCauseDeathC + ProCauseDeathCOther.getTag().toString() + ",";
            }

            System.out.println("pncProCauseDeathC = " + pncProCauseDeathC);
            if (!pncProCauseDeathC.trim().isEmpty()) {
                pncProCauseDeathC = pncProCauseDeathC.substring(0, pncProCauseDeathC.length() - 1);
                jobj.addProperty("dth_cs", pncProCauseDeathC);//17
            } else {
                jobj.addProperty("dth_cs", pncProCauseDeathC);//17
            }
            jobj.addProperty("dth_cs_oth", checkDataOpposite(checkData(edtPncProCauseDeathCOther.getText().toString())));//18
            String str_dead_place_c;
            str_dead_place_c = "";
            if (spnPncPlaceOfDeathC.getSelectedItem().toString().equalsIgnoreCase("Home")) {
                str_dead_place_c = "1";
            } else if (spnPncPlaceOfDeathC.getSelectedItem().toString().equalsIgnoreCase("Hospital")) {
                str_dead_place_c = "2";
            } else if (spnPncPlaceOfDeathC.getSelectedItem().toString().equalsIgnoreCase("Transit")) {
                str_dead_place_c = "3";
            }
            pnc_c_death_place = str_dead_place_c;
            System.out.println("dth_plc = " + pnc_c_death_place);
            jobj.addProperty("dth_plc", pnc_c_death_place);//19

            jobj.addProperty("pnc_remarks", checkDataOpposite(checkData(edtPncRemarksC.getText().toString())));//20

            // The infant JSON names the village key 'vlcode', where the mother JSON uses
            // 'vill_code'.
            jobj.addProperty("sid", sc_code_sp);
            jobj.addProperty("vlcode", str_pnc_vl_code);
            jobj.addProperty("cn_bk_code",bk_code_sp); //head
            jobj.addProperty("user_code",strUserId); //head

            System.out.println("pnc inf Json: " + jobj.toString());
            // Server path, chosen by the same flag as the mother upload.
            if (booSaveSatus1 == false) {
                dialog = new ProgressDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setMessage("Please Wait...");
                dialog.show();
                Call<ResponseBody> call;
                call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class)
                        .callPwPncInfantUpload(AppContext.USER_PW_INFANT_PNC_UPLOAD, jobj.toString());
                System.out.println("PNC Infant URL: http://portal.example/ebms/mobile/" + "pw.pncInfantUpload");
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response != null) {
                            if ((response.body() != null)) {
                                str_resp_status = null;
                                try {
                                    JSONObject reader = new JSONObject(response.body().string());
                                    str_resp_status = reader.getString("status");
                                    System.out.println("1.... " + str_resp_status);
                                } catch (Exception e) {
                                }
                                try {
                                    if ((str_resp_status.equalsIgnoreCase("error")) ||
                                            (str_resp_status.equalsIgnoreCase("error_json")) ||
                                            (str_resp_status.equalsIgnoreCase("error_exception"))) {
                                        call.cancel();
                                        dialog.dismiss();
                                        // Server-reported error: stored locally with upd_stat '0'.
                                        insertLocalDbC(jobj, date, time, imei, "0");
                                        AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                                        ad.setCanceledOnTouchOutside(false);
                                        ad.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                        ad.setButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                inter.addPregnantWomanPNCFrag(true);
                                            }
                                        });
                                        ad.show();
                                    } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                        call.cancel();
                                        dialog.dismiss();
                                        AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                                        ad.setTitle("Error");
                                        ad.setMessage("Please update your application from Google PlayStore!");
                                        ad.setCanceledOnTouchOutside(false);
                                        ad.setButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                inter.addPregnantWomanPNCFrag(true);
                                            }
                                        });
                                        ad.show();
                                    } else if (str_resp_status.equalsIgnoreCase("done")) {
                                        call.cancel();
                                        dialog.dismiss();

                                        // Success stores the record with upd_stat '1'.
                                        insertLocalDbC(jobj, date, time, imei, "1");
                                        AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                                        ad.setTitle("Information");
                                        ad.setIcon(R.drawable.info);
                                        ad.setMessage("File successfully uploaded in the server.");
                                        ad.setCanceledOnTouchOutside(false);
                                        ad.setButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                // After a successful upload of an infant death, the
                                                // infant record's status is set to INAC7 before the
                                                // form is reopened.
                                                if (spnPncDeathC.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                                                    updateRchStatusInfantDetls("INAC7");
                                                    inter.addPregnantWomanPNCFrag(true);
                                                } else {
                                                    System.out.println("d else....");
                                                    inter.addPregnantWomanPNCFrag(true);
                                                }
                                            }
                                        });
                                        ad.show();
                                    }
                                } catch (Exception ex) {
                                    call.cancel();
                                    dialog.dismiss();
                                    insertLocalDbC(jobj, date, time, imei, "0");
                                    AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                                    ad.setCanceledOnTouchOutside(false);
                                    ad.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                    ad.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addPregnantWomanPNCFrag(true);
                                        }
                                    });
                                    ad.show();
                                }
                            } else {
                                call.cancel();
                                dialog.dismiss();
                                insertLocalDbC(jobj, date, time, imei, "0");
                                AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                                ad.setCanceledOnTouchOutside(false);
                                ad.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                ad.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addPregnantWomanPNCFrag(true);
                                    }
                                });
                                ad.show();
                            }
                        } else {
                            call.cancel();
                            dialog.dismiss();
                            insertLocalDbC(jobj, date, time, imei, "0");
                            AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                            ad.setCanceledOnTouchOutside(false);
                            ad.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                            ad.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addPregnantWomanPNCFrag(true);
                                }
                            });
                            ad.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        call.cancel();
                        dialog.dismiss();
                        insertLocalDbC(jobj, date, time, imei, "0");
                        AlertDialog ad = new AlertDialog.Builder(getActivity()).create();
                        ad.setCanceledOnTouchOutside(false);
                        ad.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                        ad.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addPregnantWomanPNCFrag(true);
                            }
                        });
                        ad.show();
                    }
                });
            }// end PNC save status 0
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Sets the eligible-couple record's status for AppContext.MCT_ID to strRCH on a background
     * thread.
     */
    private void updateRchStatusEcReg(final String strRCH) {
        try {
            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... arg0) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao().getEc2RchStatusUpdate(AppContext.MCT_ID, strRCH);

                    return null;
                }

                @Override
                protected void onPostExecute(Void v) {
                    super.onPostExecute(v);
                }

            }.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0]
                    .getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }


    /**
     * Sets the status of the selected infant, found by mother id and str_mct_ch_id, to strRCH on a
     * background thread.
     */
    private void updateRchStatusInfantDetls(final String strRCH) {
        System.out.println("updateRchStatusInfantDetls "+strRCH+" , "+AppContext.MCT_ID+" , "+AppContext.MCT_CHILD_ID+" , "+str_mct_ch_id);

        try {
            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... arg0) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao()
                            .getInfantDetlsRchStatusUpdate(AppContext.MCT_ID, str_mct_ch_id,strRCH);
                    return null;
                }

                @Override
                protected void onPostExecute(Void v) {
                    super.onPostExecute(v);
                }

            }.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0]
                    .getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }


    /**
     * Turns the upload JSON into one PWPNC entity, adds names and codes from fields, marks it with
     * updStatus ('1' uploaded, '0' not uploaded) and inserts it on a background thread.
     */
    private void insertLocalDbM(final JsonObject modelAncJson1, final String obj_dt,
                                final String obj_tm, final String obj_imei, final String updStatus) {
        try {
            JsonObject object = new Gson().fromJson(modelAncJson1, JsonObject.class);
            final List<PWPNC> lstPWPNC = new ArrayList<>();
            PWPNC pwpnc = new PWPNC();

            pwpnc.setMct_id(object.get("mct_id").getAsString());
            pwpnc.setSl_no(object.get("sl_no").getAsString());
            pwpnc.setPreg_reg_dt(object.get("preg_reg_dt").getAsString());
            pwpnc.setFin_yr_delv(object.get("fin_yr_delv").getAsString());
            pwpnc.setDelv_dt(object.get("delv_dt").getAsString());
            pwpnc.setAnm_id(object.get("anm_id").getAsString());
            pwpnc.setAnm_name(anm_name_sp);
            // The ASHA code comes from the same field that filled the JSON's asha_id, and the name
            // from preferences.
            pwpnc.setAsha_id(str_pnc_asha_code);
            pwpnc.setAsha_name(asha_name);
            pwpnc.setPp_id(object.get("pnc_period").getAsString());
            pwpnc.setPnc_dt(object.get("pnc_dt").getAsString());

            pwpnc.setPnc_ifa_tab(object.get("pnc_ifa_tab").getAsString());
            pwpnc.setPnc_cal_tab(object.get("pnc_cal_tab").getAsString());
            pwpnc.setPpc_id(object.get("pnc_ppc_method").getAsString());
            pwpnc.setPnc_ppc_method_oth(object.get("pnc_ppc_method_oth").getAsString());
            pwpnc.setMds_id(object.get("pnc_m_dang_sign").getAsString());
            pwpnc.setPnc_m_dang_sign_oth(object.get("pnc_m_dang_sign_oth").getAsString());
            pwpnc.setPnc_ref_faci(object.get("pnc_ref_faci").getAsString());
            pwpnc.setPnc_ref_place(object.get("pnc_ref_place").getAsString());
            pwpnc.setPnc_ref_place_oth(object.get("pnc_ref_place_oth").getAsString());
            pwpnc.setPnc_m_death(object.get("pnc_m_death").getAsString());
            pwpnc.setPnc_m_death_pcause(object.get("pnc_m_death_pcause").getAsString());
            pwpnc.setPnc_m_death_pcause_oth(object.get("pnc_m_death_pcause_oth").getAsString());
            // The JSON key pnc_m_death_dt is stored as dth_det.
            pwpnc.setDth_det(object.get("pnc_m_death_dt").getAsString());
            pwpnc.setPnc_m_death_place(object.get("pnc_m_death_place").getAsString());
            pwpnc.setPnc_remarks(object.get("pnc_remarks").getAsString());

            pwpnc.setSid(object.get("sid").getAsString());
            pwpnc.setSc_nm_e(sc_name_sp);
            pwpnc.setMdds_code(str_pnc_vl_code);
            pwpnc.setCn_bk_code(bk_code_sp);
            pwpnc.setUsr_cd(object.get("user_code").getAsString());
            // 'MP' is the fixed status stored on every mother PNC record built here.
            pwpnc.setRch_stat("MP");
            // '1' after a successful upload, '0' otherwise.
            pwpnc.setUpd_stat(updStatus);
            pwpnc.setApp_ver(getResources().getString(R.string.app_version));
            pwpnc.setFile_id(fileId);
            // A time of '14-05-30' becomes '14:05:30', so obj_dt_tm reads '<date> 14:05:30'.
            pwpnc.setObj_dt_tm(obj_dt+" "+obj_tm.replace("-", ":"));
            pwpnc.setObj_imei(obj_imei);

            lstPWPNC.add(pwpnc);

            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... arg0) {
                    // insertAll receives a one-element list.
                    DataClient.getInstance(getContext()).getAppDatabase().pWPNCDao().insertAll(lstPWPNC);
                    return null;
                }

                @Override
                protected void onPostExecute(Void v) {
                    super.onPostExecute(v);
                }

            }.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0]
                    .getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }


    /**
     * Infant version: builds one PWPNCinfant from the upload JSON and inserts it with the given
     * upload flag on a background thread.
     */
    private void insertLocalDbC(final JsonObject modelAncJson1, final String obj_dt,
                                final String obj_tm, final String obj_imei, final String updStatus) {
        try {
            System.out.println("insertLocalDbC....");
            JsonObject object = new Gson().fromJson(modelAncJson1, JsonObject.class);
            final List<PWPNCinfant> lstPWPNCinfant = new ArrayList<>();
            PWPNCinfant pwPNCinfant = new PWPNCinfant();

            pwPNCinfant.setMct_id(object.get("mct_id").getAsString());
            pwPNCinfant.setMct_ch_id(object.get("mct_ch_id").getAsString());
            pwPNCinfant.setSl_no(object.get("sl_no").getAsString());
            pwPNCinfant.setSid(object.get("sid").getAsString());
            // The village code here is vill_code from preferences, not the spinner choice that was
            // sent as vlcode.
            pwPNCinfant.setMdds_code(vill_code);
            pwPNCinfant.setCn_bk_code(bk_code_sp);
            pwPNCinfant.setAnm_id(object.get("anm_id").getAsString());
            pwPNCinfant.setAnm_name(anm_name_sp);
            pwPNCinfant.setAsha_id(object.get("asha_id").getAsString());
            pwPNCinfant.setAsha_name(asha_name);

            pwPNCinfant.setPp_id(object.get("pnc_period").getAsString());
            pwPNCinfant.setPnc_dt(object.get("pnc_dt").getAsString());
            pwPNCinfant.setWgt_kg(object.get("wgt_kg").getAsString());
            pwPNCinfant.setInf_feaver(object.get("inf_feaver").getAsString());
            pwPNCinfant.setInf_dang_sgn(object.get("inf_dang_sgn").getAsString());
            pwPNCinfant.setInf_dang_sgn_oth(object.get("inf_dang_sgn_oth").getAsString());

            pwPNCinfant.setRef_faci(object.get("pnc_ref_faci").getAsString());
            pwPNCinfant.setPnc_ref_place(object.get("pnc_ref_place").getAsString());
            // The place-other text is stored as ref_faci_oth.
            pwPNCinfant.setRef_faci_oth(object.get("pnc_ref_place_oth").getAsString());
            pwPNCinfant.setInf_dth(object.get("inf_dth").getAsString());
            pwPNCinfant.setInf_dth_dt(object.get("dth_dt").getAsString());
            pwPNCinfant.setInf_dth_cs(object.get("dth_cs").getAsString());
            pwPNCinfant.setInf_dth_cs_oth(object.get("dth_cs_oth").getAsString());
            pwPNCinfant.setPlace_dth(object.get("dth_plc").getAsString());
            pwPNCinfant.setPnc_remarks(object.get("pnc_remarks").getAsString());


            pwPNCinfant.setSc_nm_e(sc_name_sp);
            pwPNCinfant.setUsr_cd(object.get("user_code").getAsString());
            // 'CP' is the fixed status stored on every infant PNC record built here.
            pwPNCinfant.setRch_stat("CP");
            pwPNCinfant.setUpd_stat(updStatus);
            pwPNCinfant.setApp_ver(getResources().getString(R.string.app_version));
            pwPNCinfant.setFile_id(fileId);
            pwPNCinfant.setObj_dt_tm(obj_dt+" "+obj_tm.replace("-", ":"));
            pwPNCinfant.setObj_imei(obj_imei);

            lstPWPNCinfant.add(pwPNCinfant);

            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... arg0) {
                    // insertAll receives a one-element list.
                    DataClient.getInstance(getContext()).getAppDatabase().pWPNCinfantDao().insertAll(lstPWPNCinfant);
                    return null;
                }

                @Override
                protected void onPostExecute(Void v) {
                    super.onPostExecute(v);
                }

            }.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0]
                    .getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }


    /**
     * Builds '<deviceId>_<yyyy-MM-dd>_<HH-mm-ss>' from the current time, stores it in fileId and
     * dateImei and returns it; returns null when anything else throws.
     */
    private String getFileName() {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String intImeiNo;
            try {
                // getDeviceId can throw, for example without phone-state permission; the fallback
                // id is '11111' followed by AppContext.ANM_MOBILE_NO.
                TelephonyManager TelephonyMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                intImeiNo = TelephonyMgr.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                intImeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // Both strings use the same Calendar instant, so they are equal.
            fileId = intImeiNo + "_" + df.format(c.getTime());
            dateImei = intImeiNo + "_" + df.format(c.getTime());
            return dateImei;
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0]
                    .getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
            return null;
        }
    }


    /**
     * Wires the six page buttons: each sets count to its page index, 0 to 5, and calls addPage.
     */
    private void addListenerToPageBtn()
    {
        try
        {
            LinearLayout btnLay = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout page1 = (LinearLayout) getView().findViewById(R.id.page);
            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0)
                {
                    // Page indexes start at 0, matching the child order of mainLay.
                    count = 0;
                    addPage();
                }
            });
            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0)
                {
                    count = 1;
                    addPage();
                }
            });

            getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0)
                {
                    count = 2;
                    addPage();
                }
            });

            getPageBtn(R.id.p4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0)
                {
                    count = 3;
                    addPage();
                }
            });

            getPageBtn(R.id.p5).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View arg0)
                {
                    count = 4;
                    addPage();
                }
            });

            getPageBtn(R.id.p6).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View arg0)
                {
                    // The sixth button also marks itself with the border background and the other
                    // five with the pressed background.
                    count = 5;
                    addPage();
                    arg0.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
                }
            });
        }
        catch (Exception e)
        {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0]
                    .getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }

    /**
     * The container whose children are the pages; it is looked up again on each call.
     */
    private LinearLayout getMainLay(){
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Hides every page and shows the child at count; count has to be below the child count.
     */
    private void addPage(){
        for(int i=0; i <getMainLay().getChildCount(); i++){
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
    }

    /**
     * Looks up a page button by id in the current view.
     */
    private Button getPageBtn(int id){
        return (Button) getView().findViewById(id);
    }

    /**
     * Returns true only when automatic date and time is on. Otherwise it shows a dialog whose
     * Settings button opens the system date settings, and returns false at once without waiting
     * for the user.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {
        boolean isAutoTimeEnabled = false;
        // From API 17 the flag is read from Settings.Global; older versions read it from
        // Settings.System.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The settings screen is started for a result with request code 0.
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
            }
            else{
                isAutoTimeEnabled = true;
            }
        } else {
            //noinspection deprecation
            if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) == 0) {

                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                        dialog.cancel();
                    }
                });
                alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialog.show();
            } else {
                isAutoTimeEnabled = true;
            }
        }
        // false whenever the dialog was shown.
        return isAutoTimeEnabled;
    }



    /**
     * Removes every '//'' sequence; replaceAll treats the pattern as a regex, but '/' and ''' have
     * no special meaning there.
     */
    private String checkData(String data){
        data = data.replaceAll("//'", "");
        return data;
    }


    /**
     * Removes every backslash, so text typed as a\b becomes ab.
     */
    private String checkDataOpposite(String data){
        // To check "\"
        data = data.replaceAll("\\\\", "");
        return data;
    }



    /**
     * Spinner adapter that renders both the closed view and the drop-down rows with
     * R.layout.custom, showing the label in black 16sp text.
     */
    public class MyAdapter extends ArrayAdapter<String>
    {
        String[] spinnerLabels;

        /**
         * The labels array is kept to look up the text for each position.
         */
        public MyAdapter(Context ctx, int txtViewResourceId,String[] objects)
        {
            super(ctx, txtViewResourceId, objects);
            spinnerLabels = objects;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt)
        {
            return getCustomView(position, cnvtView, prnt);
        }
        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt)
        {
            return getCustomView(pos, cnvtView, prnt);
        }
        /**
         * A new view is inflated for every call; convertView is not reused.
         */
        public View getCustomView(int position, View convertView,ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // Rows attach to the parent's layout params without being added to it.
            View mySpinner = inflater.inflate(R.layout.custom, parent, false);
            TextView main_text = (TextView) mySpinner .findViewById(R.id.tvLanguage);
            main_text.setText(spinnerLabels[position]);
            main_text.setTextSize(16);
            main_text.setTextColor(Color.BLACK);

            return mySpinner;
        }
    }


    /**
     * Installs an input filter allowing a number with at most digtBeforeDeci digits before the
     * point, the first from 1 to 9, and at most digtAfterDeci after it. With 2 and 3, '12.345' and
     * '.5' pass, while '123' and '0.5' are refused.
     */
    private void decimalPtChecking(EditText editText, int digtBeforeDeci, int digtAfterDeci){
        try {
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                           int dend) {
                    // The filter checks the text as it would look after the edit, built by putting
                    // the new characters in place of the replaced range.
                    StringBuilder result = new StringBuilder(dest);
                    result.replace(dstart, dend, source.subSequence(start, end).toString());
                    // Both parts of the pattern are optional, so an empty field passes.
                    if (!result.toString().matches("(([1-9]{1})([0-9]{0,"+(digtBeforeDeci-1)+"})?)?(\\" + "." + "[0-9]{0,"+digtAfterDeci+"})?"))
                    {
                        // A refused deletion has an empty source; returning the removed text keeps
                        // it, so the deletion does not happen.
                        if(source.length()==0) {
                            return dest.subSequence(dstart, dend);
                        }
                        // A refused insertion returns an empty string, so nothing is inserted.
                        return "";
                    }
                    // null accepts the change as typed.
                    return null;
                }
            };
            editText.setFilters(new InputFilter[] { filter });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0]
                    .getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }


    /**
     * Shows a long toast centred on screen, using the application context.
     */
    public void showToast(final String message)
    {
        try
        {
            final Toast toast = Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
        catch (Exception e)
        {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(), this.getClass().getName());			}
    }



    /**
     * Log name '<deviceId>_<anm_code_sp>_dd-MM-yyyy', so each device, ANM and day gets one file.
     */
    private String getLogFileName(){
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String intImeiNo;
            try {
                TelephonyManager TelephonyMgr = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                intImeiNo = TelephonyMgr.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                intImeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }
            // anm_code_sp is empty until addFormListener has read preferences.
            String strLogFileName = intImeiNo + "_"+anm_code_sp+"_" + df.format(c.getTime());
            return strLogFileName;
        } catch (Exception e) {
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(), this.getClass().getName());		}
        return null;
    }


    /**
     * Appends a separator with Utility.getTime1, the class name, the line number and the exception
     * to '<strFileName>.txt' under Utility.getRTDASPathsuper(); an IOException is only printed.
     */
    private void createExceptionFile(int intLineNo, Exception error,String strFileName,String clsName)
    {
        PrintWriter writer = null;
        try {
            System.err.println("intLineNo = "+intLineNo);
            // FileWriter with append set to true keeps earlier entries.
            writer = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper()+strFileName+".txt", true)));
            writer.println("\n------------------------"+Utility.getTime1()+"------------------------");
            writer.println("Class Name : "+clsName+"\nLine No : "+intLineNo+"\nError : "+error);
        } catch (IOException e) {
            System.err.println("here in exception "+e);
        }finally {
            // The writer is closed in finally, after a failed write as well.
            if (writer != null)
                writer.close();
        }
    }
}
