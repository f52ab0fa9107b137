/*
 * Runs the second page of a pregnant-woman registration form for the woman in AppContext.MCT_ID.
 * It fills the form from a locally saved page-2 record or, if none exists, from the page-1 record,
 * and locks every field that already holds a stored value. Spinner, checkbox and count listeners
 * show or hide the dependent sections. Save writes the encoded answers to the local Room table,
 * while Save and Continue posts them as JSON through Retrofit and stores the result locally. The
 * facility, district, block and place spinners share str_faci_* fields that the upload later
 * reads.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import java.io.IOException;
import java.util.Calendar;
import android.content.SharedPreferences;
import android.text.InputType;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AdapterView;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.AsyncTask;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;
import android.graphics.Color;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import android.widget.ArrayAdapter;
import com.google.gson.Gson;
import java.util.ArrayList;
import android.widget.DatePicker;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.Button;
import android.widget.Toast;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;

// Pregnant woman PG2 screen: fields and the fragment lifecycle callbacks that set up
// the screen and start its data loading.
public class PregnantWomanPg2UI extends Fragment
{

	/**
	 * Set from the host activity in onAttach and used for dialogs, spinner adapters and as the
	 * argument handed to the database AsyncTasks. Nothing here resets it, so it holds the activity
	 * the fragment was last attached to.
	 */
	private Context context;
	/**
	 * The host activity cast to HomeInterface in onAttach. It owns the header text and image and
	 * the navigation calls (addSearchFrag, addPregnantWomanANCFrag, addPregnantWomanPg2Frag,
	 * addModulesFrag) that every closing dialog ends with. A host that does not implement the
	 * interface fails the cast at attach time.
	 */
	private HomeInterface inter;
	/**
	 * Zero-based index of the mainLay child that is shown. The p1 to p6 buttons set it to 0
	 * through 5 and addPage reveals that child, so the layout must have at least six children for
	 * every button to work.
	 */
	private int count = 0;

	/**
	 * Text boxes of the form. The LMP, VDRL and HIV date boxes accept no typing and open a date
	 * picker, so only dates that passed checkDate reach them. Registration date, financial year,
	 * EDD and the twelve-week answer are filled by code, either from the stored record or from the
	 * LMP pick.
	 */
	private EditText edtPg2PwSlNo,edtPg2RegDate,edtPg2PlaceNmDisply,edtPg2MsId
					,edtPg2PlaceNm,edtPg2LMPdate,edtPg2EDDdate
					,edtPg2VDRLdtdt,edtPg2HIVtstDate,edtPg2TotPastPreg
					,edtPg2LastPregOther,edtPg2LastLastPregOther
					,edtPg2PastIllnessOther,edtPg2FinYear,edtPg2RegdWithin12Wk
					,edtPg2MothrName;
	/**
	 * Three checkbox groups: past illness, last pregnancy and the pregnancy before that. Each
	 * box's view tag is the code written into a comma-joined value on upload and matched again on
	 * reload. Each group has a None box that clears the others and an Other box that reveals a
	 * free-text box.
	 */
	private CheckBox chkPg2LastPreg1,chkPg2LastPreg2,chkPg2LastPreg3,chkPg2LastPreg4,chkPg2LastPreg5
			,chkPg2LastPreg6,chkPg2LastPreg7,chkPg2LastPreg8,chkPg2LastPreg9
			,chkPg2LastPreg10,chkPg2LastPreg11,chkPg2LastPreg12,chkPg2LastPregNone,chkPg2LastPregOther
			,chkPg2LastLastPreg1,chkPg2LastLastPreg2,chkPg2LastLastPreg3,chkPg2LastLastPreg4,chkPg2LastLastPreg5
			,chkPg2LastLastPreg6,chkPg2LastLastPreg7,chkPg2LastLastPreg8,chkPg2LastLastPreg9
			,chkPg2LastLastPreg10,chkPg2LastLastPreg11,chkPg2LastLastPreg12,chkPg2LastLastPregNone,chkPg2LastLastPregOther
			,chkPg2PastIllness1,chkPg2PastIllness2,chkPg2PastIllness3,chkPg2PastIllness4,chkPg2PastIllness5
			,chkPg2PastIllness6,chkPg2PastIllness7,chkPg2PastIllness8,chkPg2PastIllness9
			,chkPg2PastIllnessNone,chkPg2PastIllnessOther;
	/**
	 * Choice fields. Most start with a placeholder at position 0 that reset code selects with
	 * setSelection(0); the village and ASHA spinners get a "Select" item at position 0 from their
	 * adapters, and the facility chain spinners are filled from dataManager rows.
	 */
	private Spinner spnPg2BloodGrp,spnPg2BloodGrpMthr,spnPg2LastOutComPreg
			,spnPg2LastLastOutComPreg,spnPg2TestVDRL,spnPg2TestHIVres
			,spnPg2VDRLreslt,spnPg2HIVtst,spnPg2PlaceNm
			,spnPg2Block,spnPg2Dist,spnExpDelvFacility
			,spnPwTrcVl,spnPwTrcAsha;
	/**
	 * Label of the place spinner; getPwPg2Data turns it grey when a stored place locks the spinner
	 * and black when the place can still be chosen.
	 */
	private TextView txtPg2PlaceNm;
	/**
	 * Containers whose visibility hides or shows a whole question group, so hidden answers are
	 * also cleared by the listeners that hide them.
	 */
	private LinearLayout llPg2LastPreg
			,llPg2LastLastPreg
			,llPg2BloodGrp,llPg2HIVtestDate
			,llPg2VDRLdtdt
			,llTestHIV,llTestHIVtestRes,llPg2PlaceNm
			,llPg2Dist,llPg2Block
			,llPg2PlaceNmOth,llPg2PlaceNmDisply;
	
	private DatePickerDialog dpdDelDatePickr;
	/**
	 * Captured as the current time by each open...datePickr method; it only supplies the year,
	 * month and day the three picker dialogs open on.
	 */
	private Calendar calDatePicker;
	/**
	 * Built once by openLMPdatePickr during onViewCreated; the LMP box's click listener only calls
	 * show() on it.
	 */
	private DatePickerDialog dpdLMPdatePickr;
	/**
	 * Built once by openVDRLdatePickr; the VDRL date box's click listener shows it.
	 */
	private DatePickerDialog dpdVDRLdatePickr;
	/**
	 * Built once by openHIVdatePickr; the HIV date box's click listener shows it.
	 */
	private DatePickerDialog dpdHIVdatePickr;
	private LocationManager locationManager;
	/**
	 * Opened in onViewCreated before any listener or lookup that queries it. It supplies the
	 * facility, district, block and place tables as String[][] rows (name in column 0, code in
	 * column 1), plus the name lookups used when a saved record is reloaded.
	 */
	private LocalDataManager dataManager;
	
	/**
	 * Selection state of the cascading facility, district, block and place spinners, written by
	 * their listeners and read by uploadDataWeb. str_faci_place_code_disply keeps the place code
	 * from a reloaded record and is used when the place spinner still shows "Select".
	 */
	private String str_faci_code="",str_faci_name="",str_faci_dt_code=""
			,str_faci_dt_name="",str_faci_bk_code="",str_faci_bk_name=""
			,str_faci_place_code="",str_faci_place_name=""
			,str_faci_place_code_disply="";
	
	/**
	 * Rows of {code, name} copied from the Room village and ASHA tables. Their spinners put
	 * "Select" first, so spinner position p maps to row p − 1; for example position 3 reads row 2.
	 */
	private String[][] vlData,ashaData;
	
	/**
	 * Code and name of the village and ASHA currently chosen, set by the spinner listeners and
	 * emptied when "Select" is chosen; insertLocalDb stores the two codes with the record.
	 */
	private String str_pg2_vl_code="",str_pg2_vl_name="",str_pg2_asha_code="",str_pg2_asha_name="";

	/**
	 * Encoded answers computed by uploadDataWeb from the widgets. The local-save path reads these
	 * fields again after uploadDataWeb has filled them in the same call, so they are only current
	 * during and after a save.
	 */
	private String str_bld_grp_yn="",reg_12_wk="",str_bld_grp_m=""
			,Pg2PastIllness="",Lst_preg="",lst_preg_outcm=""
			,Lst_to_lst_preg="",lst_to_lst_preg_outcm=""
			,str_vdr_rpr_test_dnd="",str_vdr_rpr_test_result=""
			,str_hiv_scrn_test_dnd="",str_hiv_scrn_test_result=""
			,str_usr_nm="";

	/**
	 * Area and worker values read from the "Preferences" file in addFormListener. anm_code_sp goes
	 * into every saved row and into the log file name, and sc_code_sp is sent as sid.
	 */
	private String dt_code_sp="",dt_name_sp="",bk_code_sp="",bk_name_sp=""
			,vl_code_sp="",vl_name_sp="",sc_code_sp="",sc_name_sp=""
			,anm_code_sp="",anm_name_sp="";

	/**
	 * Values that the earlier page leaves in the same "Preferences" file, read in addFormListener
	 * with empty-string defaults.
	 */
	private String ms_id="",vill_code="",vill_name="",asha_code="",asha_name=""
			,sl_no="",pw_reg_dt="",pw_fin_year_reg_dt="",pw_name="";

	/**
	 * yyyy-MM-dd copies of the last LMP, VDRL and HIV dates that passed checkDate, kept beside the
	 * dd-MM-yyyy text shown in the boxes.
	 */
	private String str_lmp_date="",str_vdrl_date="",str_hiv_date="",strAborDate="";

	/**
	 * Progress dialog shown while an upload is in flight; each handled server reply and the
	 * failure callback dismiss it.
	 */
	private ProgressDialog dialog = null;
	/**
	 * Set true by Save and false by Save and Continue before uploadDataWeb runs; it chooses
	 * between the local-table path and the network upload.
	 */
	private boolean booSaveSatus = false;
	/**
	 * Latest page-1 registration date for this woman, filled by getMaxPregRegDateFromPG1. It keys
	 * the page-2 lookup and is stored as preg_reg_date on insert; it stays empty until that
	 * background lookup finishes.
	 */
	private String strPwRegDt = "";
	/**
	 * Stamp of the current save, copied into AppContext.FILE_NAME by uploadDataWeb.
	 */
	private String startTime = null;
	/**
	 * Device id plus time stamp from getFileName, in the form id_yyyy-MM-dd_HH-mm-ss;
	 * uploadDataWeb splits it on underscores.
	 */
	private String dateImei = null;
	/**
	 * Same stamp as dateImei, sent as file_id and stored with the local row.
	 */
	private String fileId = null;
	/**
	 * User id read from mst_user_id by getUserId; it stays null if that table has no rows or the
	 * read fails, and is sent as user_code.
	 */
	private String strUserId = null;
	/**
	 * status field of the last server reply. It is reset to null before each parse, so a body that
	 * cannot be parsed leaves it null.
	 */
	private String str_resp_status = null;
	private Menu menu = null;

	@Override
	public void onAttach( Activity activity )
	{
		// Runs before any view exists, so context and inter are ready for onViewCreated and for
		// every later dialog.
		super.onAttach( activity );
		this.context = activity;
		inter = ( HomeInterface ) activity;
	}
	//On Create View
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View rootView = inflater.inflate( R.layout.fragment_pregnant_woman_pg2_ui, container, false );
		return rootView;
	}
	//On Create
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// Keeps this fragment instance across configuration changes, so fields such as count and
		// the selection state survive while the views are rebuilt and onViewCreated runs again.
		setRetainInstance( true );
	}
	//On Create Options Menu
	@Override
	public void onCreateOptionsMenu( Menu menu, MenuInflater inflater )
	{
		// Adds the items of the rtdas_ui menu resource to the host's options menu.
		inflater.inflate( R.menu.rtdas_ui, menu );
		super.onCreateOptionsMenu( menu, inflater );
	}
	//On View Created
	@Override
	public void onViewCreated( View view, Bundle savedInstanceState )
	{
		super.onViewCreated( view, savedInstanceState );
		// The header belongs to the host activity; this screen puts its own title there and shows
		// the header image as a back control.
		inter.getHeaderTextView().setText( "Pregnant Woman PG2" );
		inter.getHeaderImageView().setVisibility( View.VISIBLE );
		
		// Tapping the header image warns that unsaved answers are lost; Yes clears the current
		// record's ids and returns to the search screen, No only closes the dialog.
		inter.getHeaderImageView().setOnClickListener( new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{
				new AlertDialog.Builder( context )
						.setTitle( "Warning!" )
						.setIcon( R.drawable.warn )
						.setMessage( "You will lose your data which you have entered and not saved yet!" )
						.setPositiveButton( "Yes", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick( DialogInterface dialog, int which )
							{
								dialog.dismiss();
								// Both shared ids are cleared before leaving, so the next screen
								// does not keep using this woman's MCT_ID.
								AppContext.EC_STATUS = "";
								AppContext.MCT_ID = "";
								inter.addSearchFrag( true );
							}
						} )
						.setNegativeButton( "No", new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick( DialogInterface dialog, int which )
							{
								dialog.dismiss();
							}
						} )
						.show();
			}
		} );
		
		ScrollView scroll = ( ScrollView ) getActivity().findViewById( R.id.scroll );
		
		// Show only the current page of the form
		for ( int i = 0; i < getMainLay().getChildCount(); i++ )
		{
			getMainLay().getChildAt( i ).setVisibility( View.GONE );
		}
		
		getMainLay().getChildAt( count ).setVisibility( View.VISIBLE );
		
		try
		{
			// The local database file must exist before any lookup below; a failure to create it
			// is turned into an Error, which ends the app instead of letting the form run without
			// its tables.
			dataManager = new LocalDataManager( context );
			dataManager.createDataBase();
		}
		catch( IOException ioe )
		{
			throw new Error( "Unable to create database" );
		}
		
		try
		{
			// An open failure is rethrown unchanged, again stopping setup before listeners that
			// query dataManager are attached.
			dataManager.openDataBase();
		}
		catch( SQLException sqle )
		{
			throw sqle;
		}
		
		try
		{
			// Order matters: addFormListener binds every view field that addListenerPG2, the date
			// pickers and the facility spinner use, so moving it later would make those calls
			// fail. The village list, ASHA list and page-1 lookup start background tasks whose
			// results arrive later on the main thread.
			addListenerToPageBtn();
			addFormListener();
			addListenerPG2();
			getVlList();
			getAshaList();
			openVDRLdatePickr();
			openLMPdatePickr();
			openHIVdatePickr();
			// Starts the chain that finds the latest registration date and then loads either the
			// saved page-2 record or the page-1 data.
			getMaxPregRegDateFromPG1();
			// Fills the facility spinner synchronously from the local database; its listener then
			// drives the district, block and place spinners.
			addDataToFaciTypeSpn( dataManager.selectExpFaciDelv() );
			// Reads the user id used as user_code in every upload and local row.
			getUserId();
		}
		catch( Exception exp )
		{
			// Any exception stops the remaining setup steps; it is printed and appended to today's
			// log file with the line number of the top stack frame.
			System.out.println( "ERROR : " + exp.getMessage() );
			createExceptionFile( exp.getStackTrace()[0].getLineNumber(),
			exp,
			getLogFileName(),
			getClass().getName() );
		}
	}

    // Loads saved preferences, binds the views and attaches the date pickers and the save and upload buttons.
    private void addFormListener() {
        try {
            // Every key is read with an empty-string default, so a missing key leaves the field as
            // "" rather than null.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_usr_nm = sharedPreferences.getString("usr_name", "");
            bk_code_sp = sharedPreferences.getString("bk_id", "");
            bk_name_sp = sharedPreferences.getString("bk_nm", "");
            sc_code_sp = sharedPreferences.getString("sc_id", "");
            sc_name_sp = sharedPreferences.getString("sc_nm", "");
            anm_code_sp = sharedPreferences.getString("anm_id", "");
            anm_name_sp = sharedPreferences.getString("anm_nm", "");
            dt_code_sp = sharedPreferences.getString("dt_id", "");
            dt_name_sp = sharedPreferences.getString("dt_nm", "");
            SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            vill_code = sharedPreferences1.getString("vill_code", "");
            vill_name = sharedPreferences1.getString("vill_name", "");
            asha_code = sharedPreferences1.getString("asha_code", "");
            asha_name = sharedPreferences1.getString("asha_name", "");
            sl_no = sharedPreferences1.getString("sl_no", "");
            pw_reg_dt = sharedPreferences1.getString("pw_reg_dt", "");
            pw_fin_year_reg_dt = sharedPreferences1.getString("pw_fin_year_reg_dt", "");
            pw_name = sharedPreferences1.getString("pw_name", "");
            System.out.println("Previous page data = " + sl_no + " ---  " + pw_reg_dt + " ---  " + pw_name);

            // The village and ASHA spinners are bound here, but their adapters are only set when
            // getVlList and getAshaList finish.
            spnPwTrcVl = getView().findViewById(R.id.spnPwTrcVl);
            spnPwTrcAsha = getView().findViewById(R.id.spnPwTrcAsha);
            edtPg2MsId = getView().findViewById(R.id.edtPg2MsId);
            // Shows the current MCT_ID at once; getPwPg2Data later writes the stored mct_id over
            // it if a saved page-2 record exists.
            edtPg2MsId.setText(AppContext.MCT_ID);
            edtPg2PwSlNo = getView().findViewById(R.id.edtPg2PwSlNo);
            edtPg2RegDate = getView().findViewById(R.id.edtPg2RegDate);
            edtPg2MothrName = getView().findViewById(R.id.edtPg2MothrName);
            edtPg2LMPdate = getView().findViewById(R.id.edtPg2LMPdate);
            // No keyboard input and no focus, so the only way to fill the LMP box is the picker,
            // whose listener accepts a date only after checkDate passes.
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
            // Same no-typing setup as the LMP box; the VDRL date can only come from its picker.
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
            // Same no-typing setup; the HIV test date can only come from its picker.
            edtPg2HIVtstDate.setInputType(InputType.TYPE_NULL);
            edtPg2HIVtstDate.setFocusable(false);
            edtPg2HIVtstDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dpdHIVdatePickr.show();
                }
            });
            spnPg2TestHIVres = getView().findViewById(R.id.spnPg2TestHIVres);

            // Save first requires automatic network time; checkAutoDateTime shows its own dialog
            // and returns false when it is off, and nothing else happens then.
            getView().findViewById(R.id.btnPg2Save).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (checkAutoDateTime()) {

                        // Without an LMP date nothing is saved; instead the answers that follow
                        // LMP are reset to their defaults and unchecked, so they have to be
                        // entered again after an LMP date is picked.
                        if (edtPg2LMPdate.getText().toString().equalsIgnoreCase("")) {
                            showToast("Please enter LMP date first!");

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
                            // The dialog's positive slot is labelled No and does nothing, while
                            // the negative slot is labelled Yes and saves; the labels, not the
                            // slot names, carry the meaning.
                            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setTitle("Confirmation");
                            builder.setIcon(R.drawable.questions);
                            builder.setMessage("Do you want to save?\nIf yes, you can not change data.");
                            builder.setPositiveButton("No", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Setting the flag to true before uploadDataWeb makes it take
                                    // the local-table branch instead of the network call.
                                    booSaveSatus = true;
                                    uploadDataWeb();
                                    dialog.cancel();
                                }
                            });

                            builder.show();
                        }
                    }
                }
            });


            // Save and Continue does not check LMP here, because validateDetails checks village,
            // ASHA and LMP before anything is sent.
            getView().findViewById(R.id.btnPg2SaveContinue).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (checkAutoDateTime()) {
                        // The flag is cleared before the dialog opens, so uploadDataWeb takes the
                        // network branch when Upload is chosen.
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
                        builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Review only closes the dialog; Upload runs validateDetails,
                                // which reports the first missing item with a toast or starts the
                                // upload.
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Wires the rules that tie dependent questions to their controlling spinner, checkbox or count
     * box, clearing answers whenever their section is hidden.
     */
    private void addListenerPG2(){
        try {
            // TO get VDRL Date (If Done)
            spnPg2TestVDRL
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int pos, long id) {
                            if (parent.getItemAtPosition(pos).toString()
                                    .equalsIgnoreCase("Done")) {
                                llPg2VDRLdtdt
                                        .setVisibility(View.VISIBLE);
                            } else {
                                llPg2VDRLdtdt
                                        .setVisibility(View.GONE);
                                edtPg2VDRLdtdt.setText("");
                                spnPg2VDRLreslt.setSelection(0);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });

            // TO get HIV Test Date (If Done)
            spnPg2HIVtst
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int pos, long id) {
                            if (parent.getItemAtPosition(pos).toString()
                                    .equalsIgnoreCase("Done")) {
                                llPg2HIVtestDate
                                        .setVisibility(View.VISIBLE);
                            } else {
                                llPg2VDRLdtdt
                                        .setVisibility(View.GONE);
                                edtPg2HIVtstDate.setText("");
                                spnPg2TestHIVres.setSelection(0);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });

            // BLOOD GROUP MOTHER
            spnPg2BloodGrpMthr
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        // Done reveals the blood-group row; any other value hides it and resets
                        // the group spinner to position 0, which uploadDataWeb encodes as "0".
                        @Override
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int pos, long id) {
                            if (parent.getItemAtPosition(pos).toString()
                                    .equalsIgnoreCase("Done")) {
                                llPg2BloodGrp
                                        .setVisibility(View.VISIBLE);
                            } else {
                                llPg2BloodGrp
                                        .setVisibility(View.GONE);
                                spnPg2BloodGrp.setSelection(0);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });

            // Done reveals the VDRL date row and the HIV test row. Any other value hides both,
            // clears the VDRL date and resets the HIV test spinner, whose own listener then hides
            // and clears the HIV date and result when it fires.
            spnPg2TestVDRL
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int pos, long id) {
                            if (parent.getItemAtPosition(pos).toString()
                                    .equalsIgnoreCase("Done")) {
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
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });

            // TO get HIV Test Date (If Done)
            spnPg2HIVtst
                    .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent,
                                                   View view, int pos, long id) {
                            if (parent.getItemAtPosition(pos).toString()
                                    .equalsIgnoreCase("Done")) {
                                llPg2HIVtestDate
                                        .setVisibility(View.VISIBLE);
                                llTestHIVtestRes
                                        .setVisibility(View.VISIBLE);
                            } else {
                                llPg2HIVtestDate
                                        .setVisibility(View.GONE);
                                llTestHIVtestRes
                                        .setVisibility(View.GONE);
                                edtPg2HIVtstDate.setText("");
                                spnPg2TestHIVres.setSelection(0);

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });

            //Check List for Past Illness
            chkPg2PastIllness1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking any specific illness unchecks None, keeping None exclusive;
                    // unchecking a box leaves None as it is.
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

            chkPg2PastIllnessNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking None unchecks every illness box and Other, and hides and empties
                    // the Other text so no stale free text is saved.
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

            chkPg2PastIllnessOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Other reveals its text box and moves focus to it; unchecking Other hides the
                    // box and empties it, and checking it also unchecks None.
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

            // Last Pregnancy
            chkPg2LastPreg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same exclusivity rule as the illness group: any specific last-pregnancy box
                    // unchecks the group's None box.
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

            chkPg2LastPregNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checking None for the last pregnancy unchecks the twelve specific boxes and
                    // Other, and hides and clears the Other text.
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

            chkPg2LastPregOther.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Other for the last pregnancy reveals and focuses its text box; unchecking
                    // hides and clears it.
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


            // Last Last Pregnancy
            chkPg2LastLastPreg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same exclusivity rule for the pregnancy before last: any specific box
                    // unchecks that group's None box.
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
                    // Checking None for the pregnancy before last unchecks its twelve boxes and
                    // Other and clears the Other text.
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
                    // Other for the pregnancy before last reveals and focuses its text box;
                    // unchecking hides and clears it.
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

            // The count of past pregnancies decides how many past-pregnancy sections are shown;
            // the whole text is re-read on every change.
            edtPg2TotPastPreg.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty text hides both past-pregnancy sections and clears every box, text and
                    // outcome in them, so nothing from a hidden section is sent.
                    if (edtPg2TotPastPreg.getText().toString().equalsIgnoreCase("")) {
                        llPg2LastPreg.setVisibility(View.GONE);

                        //Last Preg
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

                        //Last Last Preg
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
                        // Any other non-empty value, such as 2 or 3, shows both sections and keeps
                        // what was already entered.
                        llPg2LastPreg.setVisibility(View.VISIBLE);
                        llPg2LastLastPreg.setVisibility(View.VISIBLE);

                    }
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(),
                    getClass().getName());
        }
    }

    // Reads the stored user id; the last row found wins.
    private void getUserId() {
        try {
            // Reads every row of mst_user_id through UserDataHelper; column 0 of the last row read
            // wins, so with several rows only the final one counts.
            UserDataHelper villageDBHelper = new UserDataHelper(getActivity());

            ContentValues values1 = new ContentValues();

            Cursor ec_user_id_cursor = villageDBHelper.getData("select * from mst_user_id");

            System.out.println("ec_user_id_cnt = " + ec_user_id_cursor.getCount());

            // With no rows, strUserId keeps its earlier value, which is null on a fresh instance.
            if (ec_user_id_cursor.getCount() > 0) {
                if (ec_user_id_cursor.moveToFirst()) {
                    do {
                        System.out.println("user_id..." + ec_user_id_cursor.getString(0));
                        strUserId = ec_user_id_cursor.getString(0);
                    } while (ec_user_id_cursor.moveToNext());
                }
            }
            // Cursor and helper are closed after the loop; any exception before here is caught and
            // ignored, leaving the id as it was.
            ec_user_id_cursor.close();
            villageDBHelper.close();
        } catch (Exception e) {
        }
    }

    // Selects the village with the given code in the village spinner.
    private void getVillName(final String strVillCode) {
        try {
            // The Room query runs off the main thread in doInBackground, and the spinner is
            // touched only in onPostExecute, which runs on the main thread.
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> villDetailsList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .villDetailsDao()
                            .getVillName(strVillCode);
                    return villDetailsList;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);
                    System.out.println("villDetails size() = " + villDetails.size());
                    for (int i = 0; i < villDetails.size(); i++) {
                        System.out.println("VILL NAME = " + villDetails.get(i).getVill_name());
                        // The village is chosen by name through the index Utility.getSpnIndex
                        // returns; that selection fires the spinner listener, which sets
                        // str_pg2_vl_code from vlData. With several rows the last one's index is
                        // applied.
                        spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl, villDetails.get(i).getVill_name()));
                    }
                }
            }

            GetTasks getTasks = new GetTasks();
            getTasks.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    // Selects the ASHA with the given code in the ASHA spinner.
    private void getAshaName(final String strAshaCode) {
        try {
            // Same pattern as getVillName: the ASHA row is looked up by code in the background and
            // selected by name on the main thread.
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> ashaDetailsList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .ashaDetailsDao()
                            .getAshaName(strAshaCode);
                    return ashaDetailsList;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetails) {
                    super.onPostExecute(ashaDetails);
                    System.out.println("ashaDetails size() = " + ashaDetails.size());
                    for (int i = 0; i < ashaDetails.size(); i++) {
                        System.out.println("ASHA NAME = " + ashaDetails.get(i).getAsha_name());
                        // Selecting by name fires the ASHA spinner listener, which fills
                        // str_pg2_asha_code; the last of several rows wins.
                        spnPwTrcAsha.setSelection(Utility.getSpnIndex(spnPwTrcAsha, ashaDetails.get(i).getAsha_name()));
                    }
                }
            }

            GetTasks getTasks = new GetTasks();
            getTasks.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    // Finds the latest pregnancy registration date from page 1 and, if found, loads the page 2 data.
    private void getMaxPregRegDateFromPG1() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

                @Override
                protected List<PWPG1> doInBackground(Void... voids) {

                    // All page-1 rows for the current MCT_ID are fetched in the background; their
                    // registration dates decide which page-2 record to load.
                    List<PWPG1> pWPG1s = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWPG1Dao()
                            .findByName(AppContext.MCT_ID);

                    return pWPG1s;
                }

                @Override
                protected void onPostExecute(List<PWPG1> pWPG1s) {
                    super.onPostExecute(pWPG1s);
                    System.out.println("pWPG1 size() = " + pWPG1s.size());

                    // With no page-1 rows nothing is loaded and strPwRegDt stays empty, so the
                    // form keeps only what addFormListener put in it.
                    if (pWPG1s.size() > 0) {
                        String PwRegDt = "";
                        for (int i = 0; i < pWPG1s.size(); i++) {
                            // The dates are joined with a trailing comma each, then the last
                            // character is dropped; two rows "a" and "b" give "a,b," and then
                            // "a,b".
                            PwRegDt = PwRegDt + pWPG1s.get(i).getPreg_reg_date() + ",";
                            System.out.println("PwRegDt = " + PwRegDt);
                        }
                        PwRegDt = PwRegDt.substring(0, PwRegDt.length() - 1);
                        // Utility.getMaxdate receives the comma-joined list, and its result
                        // becomes the registration date that keys the page-2 lookup and the
                        // inserted row.
                        strPwRegDt = Utility.getMaxdate(PwRegDt);
                        System.out.println("strPwRegDt = " + strPwRegDt);

                        // An empty result skips the page-2 lookup.
                        if (!strPwRegDt.equalsIgnoreCase("")) {
                            getPwPg2Data();
                        }
                    }
                }
            }
            GetTasks getTasks = new GetTasks();
            getTasks.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void getPwPg2Data() {
        try {
            System.out.println("getPwPg2Data....." + strPwRegDt);
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    // Only page-2 rows stored with save status "save" for this woman and
                    // registration date are returned; rows written after an upload attempt carry
                    // "savecon" and are not reloaded here.
                    List<PWPG2> taskList = DataClient.getInstance(getContext())
                            .getAppDatabase()
                            .pWPG2Dao()
                            .getPg2Data(AppContext.MCT_ID,strPwRegDt,"save");

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPG2> taskList) {
                    super.onPostExecute(taskList);
                    System.out.println("pg2 size() = " + taskList.size());
                    // No locally saved page-2 row means the form is started from the page-1 record
                    // instead.
                    if (taskList.size() == 0) {
                        getDataFromPrevPage();
                    } else {

                        // Each returned row is applied in turn, so with several rows the last one
                        // decides every field.
                        for (int i = 0; i < taskList.size(); i++) {
                            System.out.println("pg2 VILL = " + taskList.get(i).getVill_code() + " , " + taskList.get(i).getAsha_id()+ " , " + taskList.get(i).getLmp_date());
                            // Both lookups are asynchronous; they select the stored village and
                            // ASHA in their spinners when they finish.
                            getVillName(taskList.get(i).getVill_code());
                            getAshaName(taskList.get(i).getAsha_id());
                            edtPg2MsId.setText(taskList.get(i).getMct_id());
                            edtPg2PwSlNo.setText(Utility.checkEdtData(taskList.get(i).getSl_no_rch_reg()));
                            // A stored date whose first dash is at index 4 (a four-digit year
                            // first) is passed through Utility.getViewDate; any other form is
                            // shown as stored.
                            if(String.valueOf(taskList.get(i).getPreg_reg_date().indexOf('-')).equalsIgnoreCase("4")){// yyyy-MM-dd
                                edtPg2RegDate.setText(Utility.getViewDate(taskList.get(i).getPreg_reg_date()));
                            }else{// already in display form
                                edtPg2RegDate.setText(taskList.get(i).getPreg_reg_date());
                            }
                            edtPg2MothrName.setText(Utility.checkEdtData(taskList.get(i).getMother_name()));
                            System.out.println("getLmp_date = "+taskList.get(i).getLmp_date());
                            // A stored LMP date is shown and locked; when none is stored, the box
                            // stays enabled so the picker can still be used.
                            if(Utility.getViewDate(taskList.get(i).getLmp_date()).equalsIgnoreCase("")){
                                edtPg2LMPdate.setEnabled(true);
                            }else{
                                edtPg2LMPdate.setText(Utility.getViewDate(taskList.get(i).getLmp_date()));
                                edtPg2LMPdate.setEnabled(false);
                            }
                            if(taskList.get(i).getFin_year().equalsIgnoreCase("N/A")){
                                edtPg2FinYear.setText(Utility.checkEdtData(taskList.get(i).getFin_year()));
                            }else{
                                edtPg2FinYear.setText(taskList.get(i).getFin_year());
                            }
                            edtPg2EDDdate.setText(Utility.getViewDate(taskList.get(i).getEdd_date()));
                            String strRegdWithin12Wk = "";
                            // The stored flag "1" is shown as Yes and any other value as No.
                            if(taskList.get(i).getReg_12Wk_preg().equalsIgnoreCase("1")){
                                strRegdWithin12Wk = "Yes";
                            }else{
                                strRegdWithin12Wk = "No";
                            }
                            edtPg2RegdWithin12Wk.setText(strRegdWithin12Wk);

                            // "0" or "N/A" means no blood-group answer is stored, so the spinner
                            // stays editable; otherwise the stored answer is shown and locked.
                            if(taskList.get(i).getBlood_grp().equalsIgnoreCase("0")||taskList.get(i).getBlood_grp().equalsIgnoreCase("N/A")){
                                spnPg2BloodGrpMthr.setEnabled(true);
                            }else{
                                String strBloodGrpDone = "";
                                // Stored codes map back to the labels uploadDataWeb encodes: "1"
                                // Done, "2" Not Done, anything else the Select item.
                                if(taskList.get(i).getBlood_grp().equalsIgnoreCase("1")){
                                    strBloodGrpDone= "Done";
                                }else if(taskList.get(i).getBlood_grp().equalsIgnoreCase("2")){
                                    strBloodGrpDone = "Not Done";
                                }else {
                                    strBloodGrpDone = "Select";
                                }

                                spnPg2BloodGrpMthr.setSelection(Utility.getSpnIndex(spnPg2BloodGrpMthr, strBloodGrpDone));
                                spnPg2BloodGrpMthr.setEnabled(false);

                                // The group itself is locked only when a non-empty code is stored;
                                // "0" or "N/A" leaves it editable.
                                if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("0")||taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("N/A")){
                                     spnPg2BloodGrp.setEnabled(true);
                                }else{
                                    llPg2BloodGrp.setVisibility(View.VISIBLE);
                                    String strMthBldGrp = "";
                                    // Codes 1 to 8 map back to the eight group labels in the same
                                    // order uploadDataWeb uses to encode them; any other code
                                    // selects Select.
                                    if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("1")){
                                        strMthBldGrp= "A+ve";
                                    }else if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("2")){
                                        strMthBldGrp = "B+ve";
                                    }else if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("3")){
                                        strMthBldGrp = "AB+ve";
                                    }else if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("4")){
                                        strMthBldGrp = "O+ve";
                                    }else if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("5")){
                                        strMthBldGrp = "A-ve";
                                    }else if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("6")){
                                        strMthBldGrp = "B-ve";
                                    }else if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("7")){
                                        strMthBldGrp = "AB-ve";
                                    }else if(taskList.get(i).getBlood_grp_mthr().equalsIgnoreCase("8")){
                                        strMthBldGrp = "O-ve";
                                    }else {
                                        strMthBldGrp = "Select";
                                    }
                                    spnPg2BloodGrp.setSelection(Utility.getSpnIndex(spnPg2BloodGrp, strMthBldGrp));
                                    spnPg2BloodGrp.setEnabled(false);
                                }
                            }

                            // Stored past-illness codes are comma-joined tags; empty or "N/A"
                            // leaves the whole group editable, and any other value is ticked and
                            // then locked.
                            String strPastill = taskList.get(i).getPast_ill();
                            System.out.println("strPastill = "+strPastill);
                            if(strPastill.equalsIgnoreCase("")||strPastill.equalsIgnoreCase("N/A")){
                                chkPg2PastIllness1.setEnabled(true);
                                chkPg2PastIllness2.setEnabled(true);
                                chkPg2PastIllness3.setEnabled(true);
                                chkPg2PastIllness4.setEnabled(true);
                                chkPg2PastIllness5.setEnabled(true);
                                chkPg2PastIllness6.setEnabled(true);
                                chkPg2PastIllness7.setEnabled(true);
                                chkPg2PastIllness8.setEnabled(true);
                                chkPg2PastIllness9.setEnabled(true);
                                chkPg2PastIllnessOther.setEnabled(true);
                                chkPg2PastIllnessNone.setEnabled(true);
                                edtPg2PastIllnessOther.setEnabled(true);
                            }else{
                                // displayPastIllness runs first so that isChecked on the Other box
                                // reflects the stored value before its text is filled.
                                displayPastIllness(strPastill);
                                if (chkPg2PastIllnessOther.isChecked()) {
                                    edtPg2PastIllnessOther.setVisibility(View.VISIBLE);
                                    edtPg2PastIllnessOther.setText(taskList.get(i).getOther_ill());
                                } else {
                                    edtPg2PastIllnessOther.setVisibility(View.GONE);
                                    edtPg2PastIllnessOther.setText("");
                                }
                                // Once a stored answer is shown, every box in the group is
                                // disabled, so a saved answer cannot be changed on this screen.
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
                            }

                            System.out.println("total preg = "+taskList.get(i).getTot_no_preg().toString());
                            // An empty stored count leaves the box editable; a stored count is
                            // shown and locked, and setting the text also fires the count watcher.
                            if(Utility.checkEdtData(taskList.get(i).getTot_no_preg()).equalsIgnoreCase("")){
                                edtPg2TotPastPreg.setEnabled(true);
                            }else{
                                edtPg2TotPastPreg.setText(Utility.checkEdtData(taskList.get(i).getTot_no_preg()));
                                edtPg2TotPastPreg.setEnabled(false);
                            }

                            System.out.println("TOTpreg = "+Utility.checkEdtData(taskList.get(i).getTot_no_preg()));
                            // A stored count of "1" shows only the last-pregnancy section and
                            // fills and locks its boxes and outcome.
                            if(Utility.checkEdtData(taskList.get(i).getTot_no_preg()).equalsIgnoreCase("1")){
                                System.out.println("iffffff");
                                llPg2LastPreg.setVisibility(View.VISIBLE);
                                String strLastPreg = taskList.get(i).getLst_preg();
                                System.out.println("strLastPreg = "+strLastPreg);
                                // An empty stored last-pregnancy value keeps the boxes editable;
                                // otherwise they are ticked from the stored tags and locked.
                                if(strLastPreg.equalsIgnoreCase("")){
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
                                }else{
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
                                // A stored value containing the letter Z reveals the Other text
                                // box and fills it with the stored free text.
                                if (strLastPreg.contains("Z")) {
                                    edtPg2LastPregOther.setVisibility(View.VISIBLE);
                                    edtPg2LastPregOther.setText(Utility.checkEdtData(taskList.get(i).getLst_preg_oth()));
                                }
                                String strOutComePreg = "";
                                // Stored outcome codes map back to labels: "1" Live Birth, "2"
                                // Still Birth, "3" Abortion; anything else gives Select and leaves
                                // the spinner editable.
                                if (taskList.get(i).getLst_preg_outcome().equalsIgnoreCase("1")) {
                                    strOutComePreg = "Live Birth";
                                } else if (taskList.get(i).getLst_preg_outcome().equalsIgnoreCase("2")) {
                                    strOutComePreg = "Still Birth";
                                } else if (taskList.get(i).getLst_preg_outcome().equalsIgnoreCase("3")) {
                                    strOutComePreg = "Abortion";
                                } else {
                                    strOutComePreg = "Select";
                                }
                                if (strOutComePreg.equalsIgnoreCase("") || strOutComePreg.equalsIgnoreCase("Select")) {
                                    spnPg2LastOutComPreg.setEnabled(true);
                                } else {
                                    spnPg2LastOutComPreg.setSelection(Utility.getSpnIndex(spnPg2LastOutComPreg, strOutComePreg));
                                    spnPg2LastOutComPreg.setEnabled(false);
                                }
                            }else{
                                System.out.println("elseeeeee");
                                llPg2LastPreg.setVisibility(View.GONE);
                            }

                            // The empty first branch skips counts of "" and "1"; any other stored
                            // count fills both past-pregnancy sections.
                            if(Utility.checkEdtData(taskList.get(i).getTot_no_preg()).equalsIgnoreCase("")||Utility.checkEdtData(taskList.get(i).getTot_no_preg()).equalsIgnoreCase("1")){}else{
                                // This block repeats the last-pregnancy fill for counts above one,
                                // then goes on to the pregnancy before last.
                                llPg2LastPreg.setVisibility(View.VISIBLE);
                                String strLastPreg = taskList.get(i).getLst_preg();
                                if(strLastPreg.equalsIgnoreCase("")){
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
                                }else{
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
                                    edtPg2LastPregOther.setText(Utility.checkEdtData(taskList.get(i).getLst_preg_oth()));
                                }
                                String strOutComePreg = "";
                                if (taskList.get(i).getLst_preg_outcome().equalsIgnoreCase("1")) {
                                    strOutComePreg = "Live Birth";
                                } else if (taskList.get(i).getLst_preg_outcome().equalsIgnoreCase("2")) {
                                    strOutComePreg = "Still Birth";
                                } else if (taskList.get(i).getLst_preg_outcome().equalsIgnoreCase("3")) {
                                    strOutComePreg = "Abortion";
                                } else {
                                    strOutComePreg = "Select";
                                }
                                if (strOutComePreg.equalsIgnoreCase("") || strOutComePreg.equalsIgnoreCase("Select")) {
                                    spnPg2LastOutComPreg.setEnabled(true);
                                } else {
                                    spnPg2LastOutComPreg.setSelection(Utility.getSpnIndex(spnPg2LastOutComPreg, strOutComePreg));
                                    spnPg2LastOutComPreg.setEnabled(false);
                                }
                                // The pregnancy before last follows the same rule: empty keeps the
                                // boxes editable, otherwise they are ticked from stored tags and
                                // locked.
                                String strLastLastPreg = taskList.get(i).getLst_lst_preg();
                                if(strLastLastPreg.equalsIgnoreCase("")){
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
                                }else{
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
                                // Z in the stored value reveals and fills the Other text for the
                                // pregnancy before last.
                                if (strLastLastPreg.contains("Z")) {
                                    edtPg2LastLastPregOther.setVisibility(View.VISIBLE);
                                    edtPg2LastLastPregOther.setText(taskList.get(i).getLst_to_lst_preg_oth());
                                }
                                String strlast_last_preg_outcm = "";
                                // Same outcome code mapping as for the last pregnancy, and Select
                                // keeps the spinner editable.
                                if (taskList.get(i).getLst_lst_preg_outcome().equalsIgnoreCase("1")) {
                                    strlast_last_preg_outcm = "Live Birth";
                                } else if (taskList.get(i).getLst_lst_preg_outcome().equalsIgnoreCase("2")) {
                                    strlast_last_preg_outcm = "Still Birth";
                                } else if (taskList.get(i).getLst_lst_preg_outcome().equalsIgnoreCase("3")) {
                                    strlast_last_preg_outcm = "Abortion";
                                } else {
                                    strlast_last_preg_outcm = "Select";
                                }
                                System.out.println("lst_to_lst_preg_outcm = "+strlast_last_preg_outcm);
                                if (strlast_last_preg_outcm.equalsIgnoreCase("") || strlast_last_preg_outcm.equalsIgnoreCase("Select")) {
                                    spnPg2LastLastOutComPreg.setEnabled(true);
                                } else {
                                    spnPg2LastLastOutComPreg.setSelection(Utility.getSpnIndex(spnPg2LastLastOutComPreg, strlast_last_preg_outcm));
                                    spnPg2LastLastOutComPreg.setEnabled(false);
                                }
                            }

                            System.out.println("faci delv = "+taskList.get(i).getExp_faci_delv()+" , "+taskList.get(i).getPlace_name());
                            // A facility stored as "0", "Select" or "N/A" leaves the facility
                            // spinner editable; any other code is turned into a name and locked.
                            if(taskList.get(i).getExp_faci_delv().equalsIgnoreCase("0")||taskList.get(i).getExp_faci_delv().equalsIgnoreCase("Select")||taskList.get(i).getExp_faci_delv().equalsIgnoreCase("N/A")) {
                                spnExpDelvFacility.setEnabled(true);
                            }else{
                             // The stored facility code is turned into the name shown in the
                             // spinner through dataManager, using the "PW2" key.
                             String strPlaceDelv = dataManager.selectPlaceDelvryName("PW2",taskList.get(i).getExp_faci_delv());
                                spnExpDelvFacility.setSelection(Utility.getSpnIndex(spnExpDelvFacility, strPlaceDelv));
                                spnExpDelvFacility.setEnabled(false);
                            }
                            // Facility codes 19, 21, 22 and 27, or Select, use the free-text place
                            // box: district, block and place spinners are hidden and the stored
                            // place name is shown, locked.
                            if(taskList.get(i).getExp_faci_delv().equalsIgnoreCase("19")||taskList.get(i).getExp_faci_delv().equalsIgnoreCase("21")||taskList.get(i).getExp_faci_delv().equalsIgnoreCase("22")||taskList.get(i).getExp_faci_delv().equalsIgnoreCase("27")||taskList.get(i).getExp_faci_delv().equalsIgnoreCase("Select")){
                                llPg2Dist.setVisibility(View.GONE);
                                llPg2Block.setVisibility(View.GONE);
                                llPg2PlaceNm.setVisibility(View.GONE);
                                llPg2PlaceNmOth.setVisibility(View.VISIBLE);
                                edtPg2PlaceNm.setText(taskList.get(i).getPlace_name());
                                edtPg2PlaceNm.setEnabled(false);
                                llPg2PlaceNmDisply.setVisibility(View.GONE);
                                edtPg2PlaceNmDisply.setEnabled(true);
                                edtPg2PlaceNmDisply.setText("");
                            }else{
                                // Any other facility shows the district, block and place spinners
                                // plus a read-only box holding the name of the stored place.
                                llPg2Dist.setVisibility(View.VISIBLE);
                                llPg2Block.setVisibility(View.VISIBLE);
                                llPg2PlaceNm.setVisibility(View.VISIBLE);
                                llPg2PlaceNmDisply.setVisibility(View.VISIBLE);
                                llPg2PlaceNmOth.setVisibility(View.GONE);
                                edtPg2PlaceNm.setText("");
                                edtPg2PlaceNm.setEnabled(true);
                                // A stored place of "" or Select leaves the place spinner enabled
                                // with a black label; otherwise it is disabled and the label
                                // greyed.
                                if (taskList.get(i).getPlace_name().equalsIgnoreCase("") || taskList.get(i).getPlace_name().equalsIgnoreCase("Select")){
                                    spnPg2PlaceNm.setEnabled(true);
                                    txtPg2PlaceNm.setTextColor(Color.BLACK);
                                }else{
                                    spnPg2PlaceNm.setEnabled(false);
                                    txtPg2PlaceNm.setTextColor(Color.rgb(212,212,206));
                                }

                                System.out.println("place code = "+taskList.get(i).getPlace_name()+" , "+str_faci_place_code);
                                // The stored place code is kept so uploadDataWeb can send it again
                                // while the place spinner still shows Select.
                                str_faci_place_code_disply = taskList.get(i).getPlace_name();
                                System.out.println("place name = "+dataManager.selectPlaceNamePG2(taskList.get(i).getPlace_name(),taskList.get(i).getExp_faci_delv()));
                                // The stored place code and facility code are turned into a place
                                // name by dataManager for display, and the box is then locked.
                                edtPg2PlaceNmDisply.setText(dataManager.selectPlaceNamePG2(taskList.get(i).getPlace_name(),taskList.get(i).getExp_faci_delv()));
                                edtPg2PlaceNmDisply.setEnabled(false);
                            }

                            String strTestVDRL = "";
                            // Only the stored value "1" counts as Done; in that case the spinner
                            // is set to Done and locked, otherwise it stays editable at its
                            // current choice.
                            if(taskList.get(i).getVdrl_rpr_test().equalsIgnoreCase("1")) {
                                strTestVDRL = "Done";
                            }else {
                                strTestVDRL = "Not Done";
                            }
                            if (strTestVDRL.equalsIgnoreCase("Not Done")) {
                                spnPg2TestVDRL.setEnabled(true);
                            } else {
                                spnPg2TestVDRL.setSelection(Utility.getSpnIndex(spnPg2TestVDRL, strTestVDRL));
                                spnPg2TestVDRL.setEnabled(false);
                            }
                            // When VDRL is Done, the date and HIV rows are shown and the stored
                            // date and result are filled and locked if present.
                            if (taskList.get(i).getVdrl_rpr_test().equalsIgnoreCase("1")) {
                                llPg2VDRLdtdt.setVisibility(View.VISIBLE);
                                llTestHIV.setVisibility(View.VISIBLE);
                                if (taskList.get(i).getVdrl_rpr_test_dt().equalsIgnoreCase("")) {
                                    edtPg2VDRLdtdt.setEnabled(true);
                                } else {
                                    edtPg2VDRLdtdt.setText(Utility.getViewDate(taskList.get(i).getVdrl_rpr_test_dt()));
                                    edtPg2VDRLdtdt.setEnabled(false);
                                }
                                String strTestVdrlreslt = "";
                                // Result codes map back to labels: "P" Reactive, "N" Non-Reactive,
                                // anything else Select, which keeps the result spinner editable.
                                if(taskList.get(i).getVdrl_rpr_test_res().equalsIgnoreCase("P")) {
                                    strTestVdrlreslt = "Reactive";
                                }else if(taskList.get(i).getVdrl_rpr_test_res().equalsIgnoreCase("N")){
                                    strTestVdrlreslt = "Non-Reactive";
                                }else{
                                    strTestVdrlreslt = "Select";
                                }
                                if (strTestVdrlreslt.equalsIgnoreCase("Select")){
                                    spnPg2VDRLreslt.setEnabled(true);
                                } else {
                                    spnPg2VDRLreslt.setSelection(Utility.getSpnIndex(spnPg2VDRLreslt, strTestVdrlreslt));
                                    spnPg2VDRLreslt.setEnabled(false);
                                }
                            }

                            String strTestHIVtst = "";
                            // HIV test "1" is Done and locks the spinner; any other value keeps it
                            // editable.
                            if(taskList.get(i).getHiv_scrn_test().equalsIgnoreCase("1")) {
                                strTestHIVtst = "Done";
                            }else{
                                strTestHIVtst = "Not Done";
                            }
                            if (strTestHIVtst.equalsIgnoreCase("Not Done")) {
                                spnPg2HIVtst.setEnabled(true);
                            } else {
                                spnPg2HIVtst.setSelection(Utility.getSpnIndex(spnPg2HIVtst, strTestHIVtst));
                                spnPg2HIVtst.setEnabled(false);
                            }
                            // When HIV testing is Done, the date and result rows are shown and any
                            // stored date and result are filled and locked.
                            if (taskList.get(i).getHiv_scrn_test().equalsIgnoreCase("1")) {
                                llPg2HIVtestDate.setVisibility(View.VISIBLE);
                                llTestHIVtestRes.setVisibility(View.VISIBLE);
                                if (taskList.get(i).getHiv_scrn_test_dt().equalsIgnoreCase("")) {
                                    edtPg2HIVtstDate.setEnabled(true);
                                } else {
                                    edtPg2HIVtstDate.setText(Utility.getViewDate(taskList.get(i).getHiv_scrn_test_dt()));
                                    edtPg2HIVtstDate.setEnabled(false);
                                }


                                String strTestHIVres = "";
                                // Result codes map back to labels: "R" to the ICTC referral item,
                                // "N" Non-Reactive, anything else Select.
                                if(taskList.get(i).getHiv_scrn_test_res().equalsIgnoreCase("R")) {
                                    strTestHIVres = "Reffer to ICTC";
                                }else if(taskList.get(i).getHiv_scrn_test_res().equalsIgnoreCase("N")){
                                    strTestHIVres = "Non-Reactive";
                                }else{
                                    strTestHIVres = "Select";
                                }
                                if (strTestHIVres.equalsIgnoreCase("Select")) {
                                    spnPg2TestHIVres.setEnabled(true);
                                } else {
                                    spnPg2TestHIVres.setSelection(Utility.getSpnIndex(spnPg2TestHIVres, strTestHIVres));
                                    spnPg2TestHIVres.setEnabled(false);
                                }
                            }

                        }
                    }
                }

            }

            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private void getDataFromPrevPage() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

                @Override
                protected List<PWPG1> doInBackground(Void... voids) {
                    // Reads the page-1 rows for the current MCT_ID again; this path runs only when
                    // no saved page-2 row exists.
                    List<PWPG1> pWPG1List = DataClient.getInstance(getContext()).getAppDatabase().pWPG1Dao().findByName(AppContext.MCT_ID);

                    return pWPG1List;
                }

                @Override
                protected void onPostExecute(List<PWPG1> pWPG1) {
                    super.onPostExecute(pWPG1);
                    System.out.println("pWPG1.size() = " + pWPG1.size());

                    // Each page-1 row in turn fills the header fields, so with several rows the
                    // last one wins.
                    for (int j = 0; j < pWPG1.size(); j++) {
                        System.out.println("DATA PrevPage = " + pWPG1.get(j).getMdds_code() + " : " + pWPG1.get(j).getAsha_id());
                        // The page-1 record holds the village under mdds_code; it is passed to the
                        // village lookup that selects the spinner.
                        getVillName(pWPG1.get(j).getMdds_code());
                        getAshaName(pWPG1.get(j).getAsha_id());
                        System.out.println("SL NO H = " + pWPG1.get(j).getSl_no_rch_reg());
                        edtPg2PwSlNo.setText(Utility.checkEdtData(pWPG1.get(j).getSl_no_rch_reg()));
                        // The page-1 registration date is passed through Utility.getViewDate
                        // before being shown.
                        edtPg2RegDate.setText(Utility.getViewDate(pWPG1.get(j).getPreg_reg_date()));
                        edtPg2MothrName.setText(pWPG1.get(j).getPw_name());
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), PregnantWomanPg2UI.this.getClass().getName());
        }
    }

    /**
     * Ticks every illness box whose tag equals one of the comma-separated values, ignoring case;
     * it only checks boxes and never unchecks them.
     */
    private void displayPastIllness(String strData) {
        try {
            System.out.println("strData ==> " + strData);
            // An input such as "a,c" becomes ["a","c"]; every box is compared with every piece, so
            // the order of the pieces does not matter.
            String strArr[] = strData.split(",");

            for (int i = 0; i < strArr.length; i++) {
                if (chkPg2PastIllness1.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness1.setChecked(true);
                }
                if (chkPg2PastIllness2.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness2.setChecked(true);
                }
                if (chkPg2PastIllness3.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness3.setChecked(true);
                }
                if (chkPg2PastIllness4.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness4.setChecked(true);
                }
                if (chkPg2PastIllness5.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness5.setChecked(true);
                }
                if (chkPg2PastIllness6.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness6.setChecked(true);
                }
                if (chkPg2PastIllness7.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness7.setChecked(true);
                }
                if (chkPg2PastIllness8.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness8.setChecked(true);
                }
                if (chkPg2PastIllness9.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllness9.setChecked(true);
                }
                // A matched Other box also reveals its text box; getPwPg2Data then fills that
                // text.
                if (chkPg2PastIllnessOther.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllnessOther.setChecked(true);
                    edtPg2PastIllnessOther.setVisibility(View.VISIBLE);
                }
                if (chkPg2PastIllnessNone.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2PastIllnessNone.setChecked(true);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), PregnantWomanPg2UI.this.getClass().getName());
        }
    }

    /**
     * Same tag matching for the last-pregnancy group; boxes are only ever checked here, never
     * cleared.
     */
    private void displayLastPreg(String lastPreg) {
        try {
            System.out.println("strData ==> " + lastPreg);
            String strArr[] = lastPreg.split(",");

            for (int i = 0; i < strArr.length; i++) {
                if (chkPg2LastPreg1.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg1.setChecked(true);
                }
                if (chkPg2LastPreg2.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg2.setChecked(true);
                }
                if (chkPg2LastPreg3.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg3.setChecked(true);
                }
                if (chkPg2LastPreg4.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg4.setChecked(true);
                }
                if (chkPg2LastPreg5.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg5.setChecked(true);
                }
                if (chkPg2LastPreg6.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg6.setChecked(true);
                }
                if (chkPg2LastPreg7.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg7.setChecked(true);
                }
                if (chkPg2LastPreg8.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg8.setChecked(true);
                }
                if (chkPg2LastPreg9.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg9.setChecked(true);
                }
                if (chkPg2LastPreg10.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg10.setChecked(true);
                }
                if (chkPg2LastPreg11.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg11.setChecked(true);
                }
                if (chkPg2LastPreg12.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPreg12.setChecked(true);
                }
                // A matched Other box reveals its text box.
                if (chkPg2LastPregOther.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPregOther.setChecked(true);
                    edtPg2LastPregOther.setVisibility(View.VISIBLE);
                }
                if (chkPg2LastPregNone.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastPregNone.setChecked(true);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), PregnantWomanPg2UI.this.getClass().getName());
        }
    }

    /**
     * Same tag matching for the pregnancy-before-last group.
     */
    private void displayLastLastPreg(String secLastPreg) {
        try {
            System.out.println("strData ==> " + secLastPreg);
            String strArr[] = secLastPreg.split(",");

            for (int i = 0; i < strArr.length; i++) {
                if (chkPg2LastLastPreg1.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg1.setChecked(true);
                }
                if (chkPg2LastLastPreg2.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg2.setChecked(true);
                }
                if (chkPg2LastLastPreg3.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg3.setChecked(true);
                }
                if (chkPg2LastLastPreg4.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg4.setChecked(true);
                }
                if (chkPg2LastLastPreg5.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg5.setChecked(true);
                }
                if (chkPg2LastLastPreg6.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg6.setChecked(true);
                }
                if (chkPg2LastLastPreg7.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg7.setChecked(true);
                }
                if (chkPg2LastLastPreg8.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg8.setChecked(true);
                }
                if (chkPg2LastLastPreg9.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg9.setChecked(true);
                }
                if (chkPg2LastLastPreg10.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg10.setChecked(true);
                }
                if (chkPg2LastLastPreg11.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg11.setChecked(true);
                }
                if (chkPg2LastLastPreg12.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPreg12.setChecked(true);
                }
                // A matched Other box reveals its text box.
                if (chkPg2LastLastPregOther.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPregOther.setChecked(true);
                    edtPg2LastLastPregOther.setVisibility(View.VISIBLE);
                }
                if (chkPg2LastLastPregNone.getTag().toString().equalsIgnoreCase(strArr[i])) {
                    chkPg2LastLastPregNone.setChecked(true);
                }
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), PregnantWomanPg2UI.this.getClass().getName());
        }
    }

    private void validateDetails() {
        try {
            // Position 0 of the village and ASHA spinners is the "Select" item, so it means
            // nothing was chosen; the first missing item is reported and the upload does not
            // start.
            if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                showToast("Please Select Village Name!");

            } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                showToast("Please Select Asha Name!");

            } else if (edtPg2LMPdate.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter LMP date!");

            } else {
                // LMP, financial year and EDD are written to the "Preferences" file before the
                // upload; commit writes synchronously, so they are stored before uploadDataWeb
                // runs.
                SharedPreferences preferences = getActivity().getSharedPreferences("Preferences", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("lmp_dt", Utility.getSavedDate(edtPg2LMPdate.getText().toString()));
                // Financial year text is stripped by checkData and checkDataOpposite and then
                // passed through Utility.checkVal.
                editor.putString("fin_yr_as_per_lmp", Utility.checkVal(checkDataOpposite(checkData(edtPg2FinYear.getText().toString()))));
                editor.putString("edd_dt", Utility.getSavedDate(edtPg2EDDdate.getText().toString()));
                editor.commit();

                uploadDataWeb();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), PregnantWomanPg2UI.this.getClass().getName());
        }
    }

    private void uploadDataWeb() {
        // A fresh stamp is made on every save; getFileName also sets fileId and dateImei as side
        // effects.
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        String myString;
        // dateImei was just set by getFileName, so it is the usual source of the stamp;
        // AppContext.FILE_NAME is used only when it is null.
        if (dateImei != null) {
            myString = dateImei;
        } else {
            myString = AppContext.FILE_NAME;
        }
        // The file name is split as IMEI_DATE_TIME
        String IMEI = myString.substring(0, myString.indexOf("_"));
        // The stamp is cut at underscores. For "id_Y-MM-DD_10-05-30", IMEI is "id", DATE is
        // "Y-MM-DD" and TIME is "10-05-30".
        myString = myString.substring(myString.indexOf("_") + 1, myString.length());

        // Second segment, the yyyy-MM-dd part of the stamp.
        String DATE = myString.substring(0, myString.indexOf("_"));
        myString = myString.substring(myString.indexOf("_") + 1, myString.length());

        // Remainder after the second underscore, the HH-mm-ss part; insertLocalDb later turns its
        // dashes into colons.
        String TIME = myString.substring(0, myString.length());
        try {
            // The same JsonObject feeds the server call and, through insertLocalDb, the local row,
            // so every key added here must also be read there.
            JsonObject jobj = new JsonObject();
            jobj.addProperty("app_ver", getResources().getString(R.string.app_version));
            jobj.addProperty("file_id", fileId);
            jobj.addProperty("obj_dt", DATE);
            jobj.addProperty("obj_time", TIME);
            jobj.addProperty("obj_imei", IMEI);
            jobj.addProperty("mct_id", AppContext.MCT_ID);

            // Dates come from the visible dd-MM-yyyy boxes through Utility.getSavedDate, not from
            // the str_*_date fields.
            jobj.addProperty("lmp_dt", Utility.getSavedDate(edtPg2LMPdate.getText().toString()));
            jobj.addProperty("fin_yr_lmp", edtPg2FinYear.getText().toString());
            jobj.addProperty("edd_dt", Utility.getSavedDate(edtPg2EDDdate.getText().toString()));

            // "Yes", ignoring case, becomes "1"; anything else, including an empty box, becomes
            // "0".
            boolean bool12wk = edtPg2RegdWithin12Wk.getText().toString().equalsIgnoreCase("Yes") ? true : false;
            reg_12_wk = bool12wk ? "1" : "0";
            System.out.println("reg_12_wk = " + reg_12_wk);

            jobj.addProperty("reg_12_wk", reg_12_wk);
            System.out.println("111 = " + str_lmp_date);
            System.out.println("22 = " + Utility.checkVal(checkDataOpposite(checkData(edtPg2FinYear.getText().toString()))));
            System.out.println("33 = " + Utility.getSavedDate(edtPg2EDDdate.getText().toString()));
            System.out.println("44 = " + Utility.checkVal(checkDataOpposite(checkData(edtPg2RegdWithin12Wk.getText().toString()))));
            // Done sets the flag; the next line then encodes Done as "1", Not Done as "2" and any
            // other choice as "0".
            boolean boolBldGrp = spnPg2BloodGrpMthr.getSelectedItem().toString().equalsIgnoreCase("Done") ? true : spnPg2BloodGrpMthr.getSelectedItem().toString().equalsIgnoreCase("Not Done") ? false : false;
            str_bld_grp_yn = boolBldGrp ? "1" : spnPg2BloodGrpMthr.getSelectedItem().toString().equalsIgnoreCase("Not Done") ? "2" : "0";
            System.out.println("bld_grp_yn = " + str_bld_grp_yn);

            jobj.addProperty("bld_grp_yn", str_bld_grp_yn);

            // The eight group labels map to "1" through "8" in a fixed order that getPwPg2Data
            // reverses on reload; any other item, such as Select, becomes "0".
            str_bld_grp_m = spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("A+ve") ? "1" : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("B+ve") ? "2" : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("AB+ve")
                    ? "3" : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("O+ve") ? "4" : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("A-ve") ? "5" : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("B-ve")
                    ? "6" : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("AB-ve") ? "7" : spnPg2BloodGrp.getSelectedItem().toString().equalsIgnoreCase("O-ve") ? "8" : "0";
            System.out.println("per_mob_no = " + str_bld_grp_m);

            jobj.addProperty("bld_grp_m", str_bld_grp_m);

            // The field is reset before collecting, so ticks from an earlier save in the same
            // instance are not carried over.
            Pg2PastIllness = "";
            // These local lookups shadow the fields of the same name and return the same views;
            // each ticked box appends its tag and a comma.
            CheckBox chkPg2PastIllness1 = (CheckBox) getView().findViewById(R.id.chkPg2PastIllness1);
            if (chkPg2PastIllness1.isChecked()) {
                Pg2PastIllness = Pg2PastIllness + chkPg2PastIllness1.getTag().toString() + ",";
            }
            CheckBox chkPg2PastIllness2 = (CheckBox) getView().findViewById(R.id.chkPg2PastIllness2);
            if (chkPg2PastIllness2.isChecked()) {
                Pg2PastIllness = Pg2PastIllness + chkPg2PastIllness2.getTag().toString() + ",";
            }
            CheckBox chkPg2PastIllness3 = (CheckBox) getView().findViewById(R.id.chkPg2PastIllness3);
            if (chkPg2PastIllness3.isChecked()) {
                Pg2PastIllness = Pg2PastIllness + chkPg2PastIllness3.getTag().toString() + ",";
            }
            CheckBox chkPg2PastIllness4 = (CheckBox) getView().findViewById(R.id.chkPg2PastIllness4);
            if (chkPg2PastIllness4.isChecked()) {
                Pg2PastIllness = Pg2PastIllness + chkPg2PastIllness4.getTag().toString() + ",";
            }
            CheckBox chkPg2PastIllness5 = (CheckBox) getView().findViewById(R.id.chkPg2PastIllness5);
            if (chkPg2PastIllness5.isChecked()) {
                Pg2PastIllness = Pg2PastIllness + chkPg2PastIllness5.getTag().toString() + ",";
            }
            CheckBox chkPg2PastIllness6 = (CheckBox) getView().findViewById(R.id.chkPg2PastIllness6);
            if (chkPg2PastIllness6.isChecked()) {
                Pg2PastIllness = Pg2PastIllness + chkPg2PastIllness6.getTag().toString() + ",";
            }
            CheckBox chkPg2PastIllness7 = (CheckBox) getView().findViewById(R.id.chkPg2PastIllness7);
            if (chkPg2PastIllness7.isChecked()) {
                Pg2PastIllness = Pg2PastIllness + chkPg2PastIllness7.getTag().toString() + ",";
            }
            CheckBox chkPg2PastIllness8 = (CheckBox) getView().findViewById(R.id.chkPg2PastIllness8);
            if (chkPg2PastIllness8.isChecked()) {
                Pg2PastIllness = Pg2PastIllness + chkPg2PastIllness8.getTag().toString() + ",";
            }
            CheckBox chkPg2PastIllness9 = (CheckBox) getView().findViewById(R.id.chkPg2PastIllness9);
            if (chkPg2PastIllness9.isChecked()) {
                Pg2PastIllness = Pg2PastIllness + chkPg2PastIllness9.getTag().toString() + ",";
            }
            CheckBox chkPg2PastIllnessOther = (CheckBox) getView().findViewById(R.id.chkPg2PastIllnessOther);
            if (chkPg2PastIllnessOther.isChecked()) {
                Pg2PastIllness = Pg2PastIllness + chkPg2PastIllnessOther.getTag().toString() + ",";
            }
            CheckBox chkPg2PastIllnessNone = (CheckBox) getView().findViewById(R.id.chkPg2PastIllnessNone);
            if (chkPg2PastIllnessNone.isChecked()) {
                Pg2PastIllness = Pg2PastIllness + chkPg2PastIllnessNone.getTag().toString() + ",";
            }
            System.out.println("Pg2PastIllness = " + Pg2PastIllness);
            // Two ticked boxes tagged a and c give "a,c," and the last character is removed,
            // giving "a,c"; with nothing ticked, the empty string is sent.
            if (!Pg2PastIllness.trim().isEmpty()) {
                Pg2PastIllness = Pg2PastIllness.substring(0, Pg2PastIllness.length() - 1);
                jobj.addProperty("past_ill", Pg2PastIllness);
            } else {
                jobj.addProperty("past_ill", Pg2PastIllness);
            }

            // past_ill_na is always sent empty.
            jobj.addProperty("past_ill_na", "");
            // Free text is stripped of //' sequences and backslashes before it is sent.
            jobj.addProperty("past_ill_oth", checkDataOpposite(checkData(edtPg2PastIllnessOther.getText().toString())));

            // The past-pregnancy count is sent as past_obstr_hist after the same stripping.
            jobj.addProperty("past_obstr_hist", checkDataOpposite(checkData(edtPg2TotPastPreg.getText().toString())));

            // Collected like the illness group: ticked tags joined by commas, with the trailing
            // comma removed.
            Lst_preg = "";
            CheckBox chkPg2LastPreg1 = (CheckBox) getView().findViewById(R.id.chkPg2LastPreg1);
            if (chkPg2LastPreg1.isChecked()) {
                Lst_preg = Lst_preg + chkPg2LastPreg1.getTag().toString() + ",";
            }
            CheckBox chkPg2LastPreg2 = (CheckBox) getView().findViewById(R.id.chkPg2LastPreg2);
            if (chkPg2LastPreg2.isChecked()) {
                Lst_preg = Lst_preg + chkPg2LastPreg2.getTag().toString() + ",";
            }
            CheckBox chkPg2LastPreg3 = (CheckBox) getView().findViewById(R.id.chkPg2LastPreg3);
            if (chkPg2LastPreg3.isChecked()) {
                Lst_preg = Lst_preg + chkPg2LastPreg3.getTag().toString() + ",";
            }
            CheckBox chkPg2LastPreg4 = (CheckBox) getView().findViewById(R.id.chkPg2LastPreg4);
            if (chkPg2LastPreg4.isChecked()) {
                Lst_preg = Lst_preg + chkPg2LastPreg4.getTag().toString() + ",";
            }
            CheckBox chkPg2LastPreg5 = (CheckBox) getView().findViewById(R.id.chkPg2LastPreg5);
            if (chkPg2LastPreg5.isChecked()) {
                Lst_preg = Lst_preg + chkPg2LastPreg5.getTag().toString() + ",";
            }
            CheckBox chkPg2LastPreg6 = (CheckBox) getView().findViewById(R.id.chkPg2LastPreg6);
            if (chkPg2LastPreg6.isChecked()) {
                Lst_preg = Lst_preg + chkPg2LastPreg6.getTag().toString() + ",";
            }
            CheckBox chkPg2LastPreg7 = (CheckBox) getView().findViewById(R.id.chkPg2LastPreg7);
            if (chkPg2LastPreg7.isChecked()) {
                Lst_preg = Lst_preg + chkPg2LastPreg7.getTag().toString() + ",";
            }
            CheckBox chkPg2LastPreg8 = (CheckBox) getView().findViewById(R.id.chkPg2LastPreg8);
            if (chkPg2LastPreg8.isChecked()) {
                Lst_preg = Lst_preg + chkPg2LastPreg8.getTag().toString() + ",";
            }
            CheckBox chkPg2LastPreg9 = (CheckBox) getView().findViewById(R.id.chkPg2LastPreg9);
            if (chkPg2LastPreg9.isChecked()) {
                Lst_preg = Lst_preg + chkPg2LastPreg9.getTag().toString() + ",";
            }
            CheckBox chkPg2LastPreg10 = (CheckBox) getView().findViewById(R.id.chkPg2LastPreg10);
            if (chkPg2LastPreg10.isChecked()) {
                Lst_preg = Lst_preg + chkPg2LastPreg10.getTag().toString() + ",";
            }
            CheckBox chkPg2LastPreg11 = (CheckBox) getView().findViewById(R.id.chkPg2LastPreg11);
            if (chkPg2LastPreg11.isChecked()) {
                Lst_preg = Lst_preg + chkPg2LastPreg11.getTag().toString() + ",";
            }
            CheckBox chkPg2LastPreg12 = (CheckBox) getView().findViewById(R.id.chkPg2LastPreg12);
            if (chkPg2LastPreg12.isChecked()) {
                Lst_preg = Lst_preg + chkPg2LastPreg12.getTag().toString() + ",";
            }
            CheckBox chkPg2LastPregOther = (CheckBox) getView().findViewById(R.id.chkPg2LastPregOther);
            if (chkPg2LastPregOther.isChecked()) {
                Lst_preg = Lst_preg + chkPg2LastPregOther.getTag().toString() + ",";
            }
            CheckBox chkPg2LastPregNone = (CheckBox) getView().findViewById(R.id.chkPg2LastPregNone);
            if (chkPg2LastPregNone.isChecked()) {
                Lst_preg = Lst_preg + chkPg2LastPregNone.getTag().toString() + ",";
            }
            System.out.println("Lst_preg = " + Lst_preg);
            if (!Lst_preg.trim().isEmpty()) {
                Lst_preg = Lst_preg.substring(0, Lst_preg.length() - 1);
                jobj.addProperty("lst_preg", Lst_preg);
            } else {
                jobj.addProperty("lst_preg", Lst_preg);
            }

            // Other text for the last pregnancy is stripped and then passed through
            // Utility.checkVal.
            jobj.addProperty("lst_preg_oth", Utility.checkVal(checkDataOpposite(checkData(edtPg2LastPregOther.getText().toString()))));

            // Outcome labels encode as "1" Live Birth, "2" Still Birth, "3" Abortion and "0" for
            // anything else.
            lst_preg_outcm = spnPg2LastOutComPreg.getSelectedItem().toString().equalsIgnoreCase("Live Birth") ? "1" : spnPg2LastOutComPreg.getSelectedItem().toString().equalsIgnoreCase("Still Birth") ? "2" : spnPg2LastOutComPreg.getSelectedItem().toString().equalsIgnoreCase("Abortion") ? "3"
                    : "0";
            System.out.println("lst_preg_outcm = " + lst_preg_outcm);
            jobj.addProperty("lst_preg_outcm", lst_preg_outcm);

            // Same tag collection for the pregnancy before last.
            Lst_to_lst_preg = "";
            CheckBox chkPg2LastLastPreg1 = (CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg1);
            if (chkPg2LastLastPreg1.isChecked()) {
                Lst_to_lst_preg = Lst_to_lst_preg + chkPg2LastLastPreg1.getTag().toString() + ",";
            }
            CheckBox chkPg2LastLastPreg2 = (CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg2);
            if (chkPg2LastLastPreg2.isChecked()) {
                Lst_to_lst_preg = Lst_to_lst_preg + chkPg2LastLastPreg2.getTag().toString() + ",";
            }
            CheckBox chkPg2LastLastPreg3 = (CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg3);
            if (chkPg2LastLastPreg3.isChecked()) {
                Lst_to_lst_preg = Lst_to_lst_preg + chkPg2LastLastPreg3.getTag().toString() + ",";
            }
            CheckBox chkPg2LastLastPreg4 = (CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg4);
            if (chkPg2LastLastPreg4.isChecked()) {
                Lst_to_lst_preg = Lst_to_lst_preg + chkPg2LastLastPreg4.getTag().toString() + ",";
            }
            CheckBox chkPg2LastLastPreg5 = (CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg5);
            if (chkPg2LastLastPreg5.isChecked()) {
                Lst_to_lst_preg = Lst_to_lst_preg + chkPg2LastLastPreg5.getTag().toString() + ",";
            }
            CheckBox chkPg2LastLastPreg6 = (CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg6);
            if (chkPg2LastLastPreg6.isChecked()) {
                Lst_to_lst_preg = Lst_to_lst_preg + chkPg2LastLastPreg6.getTag().toString() + ",";
            }
            CheckBox chkPg2LastLastPreg7 = (CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg7);
            if (chkPg2LastLastPreg7.isChecked()) {
                Lst_to_lst_preg = Lst_to_lst_preg + chkPg2LastLastPreg7.getTag().toString() + ",";
            }
            CheckBox chkPg2LastLastPreg8 = (CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg8);
            if (chkPg2LastLastPreg8.isChecked()) {
                Lst_to_lst_preg = Lst_to_lst_preg + chkPg2LastLastPreg8.getTag().toString() + ",";
            }
            CheckBox chkPg2LastLastPreg9 = (CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg9);
            if (chkPg2LastLastPreg9.isChecked()) {
                Lst_to_lst_preg = Lst_to_lst_preg + chkPg2LastLastPreg9.getTag().toString() + ",";
            }
            CheckBox chkPg2LastLastPreg10 = (CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg10);
            if (chkPg2LastLastPreg10.isChecked()) {
                Lst_to_lst_preg = Lst_to_lst_preg + chkPg2LastLastPreg10.getTag().toString() + ",";
            }
            CheckBox chkPg2LastLastPreg11 = (CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg11);
            if (chkPg2LastLastPreg11.isChecked()) {
                Lst_to_lst_preg = Lst_to_lst_preg + chkPg2LastLastPreg11.getTag().toString() + ",";
            }
            CheckBox chkPg2LastLastPreg12 = (CheckBox) getView().findViewById(R.id.chkPg2LastLastPreg12);
            if (chkPg2LastLastPreg12.isChecked()) {
                Lst_to_lst_preg = Lst_to_lst_preg + chkPg2LastLastPreg12.getTag().toString() + ",";
            }
            CheckBox chkPg2LastLastPregOther = (CheckBox) getView().findViewById(R.id.chkPg2LastLastPregOther);
            if (chkPg2LastLastPregOther.isChecked()) {
                Lst_to_lst_preg = Lst_to_lst_preg + chkPg2LastLastPregOther.getTag().toString() + ",";
            }
            CheckBox chkPg2LastLastPregNone = (CheckBox) getView().findViewById(R.id.chkPg2LastLastPregNone);
            if (chkPg2LastLastPregNone.isChecked()) {
                Lst_to_lst_preg = Lst_to_lst_preg + chkPg2LastLastPregNone.getTag().toString() + ",";
            }
            System.out.println("Lst_to_lst_preg = " + Lst_to_lst_preg);
            if (!Lst_to_lst_preg.trim().isEmpty()) {
                Lst_to_lst_preg = Lst_to_lst_preg.substring(0, Lst_to_lst_preg.length() - 1);
                jobj.addProperty("lst_to_lst_preg", Lst_to_lst_preg);
            } else {
                jobj.addProperty("lst_to_lst_preg", Lst_to_lst_preg);
            }

            jobj.addProperty("lst_to_lst_preg_oth", Utility.checkVal(checkDataOpposite(checkData(edtPg2LastLastPregOther.getText().toString()))));

            // Same outcome encoding for the pregnancy before last.
            lst_to_lst_preg_outcm = spnPg2LastLastOutComPreg.getSelectedItem().toString().equalsIgnoreCase("Live Birth") ? "1" : spnPg2LastLastOutComPreg.getSelectedItem().toString().equalsIgnoreCase("Still Birth") ? "2" : spnPg2LastLastOutComPreg.getSelectedItem().toString().equalsIgnoreCase("Abortion") ? "3" : "0";
            System.out.println("lst_to_lst_preg_outcm = " + lst_to_lst_preg_outcm);

            jobj.addProperty("lst_to_lst_preg_outcm", lst_to_lst_preg_outcm);

            // A facility still on Select is sent as "0"; otherwise its code from the facility
            // listener is sent.
            if (str_faci_code.equalsIgnoreCase("Select")) {
                jobj.addProperty("expt_faclty_del", "0");
            } else {
                jobj.addProperty("expt_faclty_del", str_faci_code);
            }
            // Because && binds tighter than ||, each pair means "not null and equal"; codes 19,
            // 21, 22, 27 or Select send the typed place name.
            if (str_faci_code != null && str_faci_code.equalsIgnoreCase("19") || str_faci_code != null && str_faci_code.equalsIgnoreCase("21") || str_faci_code != null && str_faci_code.equalsIgnoreCase("22") ||
                    str_faci_code != null && str_faci_code.equalsIgnoreCase("27") || str_faci_code != null && str_faci_code.equalsIgnoreCase("Select")) {
                System.out.println("if....");
                jobj.addProperty("place_nm", checkDataOpposite(checkData(edtPg2PlaceNm.getText().toString())));
            } else {
                System.out.println("else...." + str_faci_code + " : " + str_faci_place_code + " : " + str_faci_place_code_disply);
                if (str_faci_code.equalsIgnoreCase("Select")) {
                    jobj.addProperty("place_nm", "0");
                } else if (str_faci_place_code.equalsIgnoreCase("Select")) {
                    // A place spinner left on Select falls back to the place code kept from the
                    // reloaded record.
                    jobj.addProperty("place_nm", str_faci_place_code_disply);
                } else {
                    // Otherwise the code of the place chosen in the place spinner is sent.
                    jobj.addProperty("place_nm", str_faci_place_code);
                }
            }

            // VDRL is "1" only when Done is chosen, "0" otherwise.
            str_vdr_rpr_test_dnd = spnPg2TestVDRL.getSelectedItem().toString().equalsIgnoreCase("Done") ? "1" : "0";

            jobj.addProperty("vdr_rpr_test_dnd", str_vdr_rpr_test_dnd);
            jobj.addProperty("vdr_rpr_test_dt", Utility.getSavedDate(edtPg2VDRLdtdt.getText().toString()));
            // VDRL results encode as "P" Reactive, "N" Non-Reactive and "0" otherwise.
            str_vdr_rpr_test_result = spnPg2VDRLreslt.getSelectedItem().toString().equalsIgnoreCase("Reactive") ? "P" : spnPg2VDRLreslt.getSelectedItem().toString().equalsIgnoreCase("Non-Reactive") ? "N" : "0";

            jobj.addProperty("vdr_rpr_test_result", str_vdr_rpr_test_result);
            // HIV screening is "1" only when Done is chosen.
            str_hiv_scrn_test_dnd = spnPg2HIVtst.getSelectedItem().toString().equalsIgnoreCase("Done") ? "1" : "0";

            jobj.addProperty("hiv_scrn_test_dnd", str_hiv_scrn_test_dnd);
            jobj.addProperty("hiv_scrn_test_dt", Utility.getSavedDate(edtPg2HIVtstDate.getText().toString()));
            // HIV results encode as "R" for the ICTC referral item, "N" Non-Reactive and "0"
            // otherwise.
            str_hiv_scrn_test_result = spnPg2TestHIVres.getSelectedItem().toString().equalsIgnoreCase("Reffer to ICTC") ? "R" : spnPg2TestHIVres.getSelectedItem().toString().equalsIgnoreCase("Non-Reactive") ? "N" : "0";

            jobj.addProperty("hiv_scrn_test_result", str_hiv_scrn_test_result);
            // strUserId may still be null here if getUserId found no row.
            jobj.addProperty("user_code", strUserId);
            jobj.addProperty("sid", sc_code_sp);

            System.out.println("Json pg2 : " + jobj.toString());

            // Save and Continue takes this network branch; Save takes the local branch further
            // down.
            if (!booSaveSatus) {
                dialog = new ProgressDialog(getActivity());
                // Taps outside do not close the progress dialog, but the back key can.
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(true);
                dialog.setMessage("Please Wait...");
                dialog.show();

                // A Retrofit instance is built for each upload, with the logging option named by
                // RetrofitClient.LOG_REQ_RES_BODY_HEADERS.
                Retrofit retrofit = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false);
                ApiInterface apiInterface = retrofit.create(ApiInterface.class);

                // The JSON goes to the endpoint named by AppContext.USER_PW_PG2_UPLOAD as a single
                // string argument.
                Call<ResponseBody> call1 = apiInterface.callPwPg2Upload(AppContext.USER_PW_PG2_UPLOAD, jobj.toString());
                System.out.println("URL: http://mobile-api.example/ebms/mobile/pw.pg2Upload");

                // enqueue runs the call off the main thread; on Android, Retrofit delivers both
                // callbacks on the main thread, so dialogs can be shown from them.
                call1.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // A reply with a body is parsed; a null response or body takes the offline
                        // branch below.
                        if (response != null && response.body() != null) {
                            try {
                                str_resp_status = null;
                                // The body is read once as text and its status field taken; a
                                // parse failure is ignored and leaves the status null.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                str_resp_status = jsonObject.getString("status");
                                System.out.println("1.... " + str_resp_status);
                            } catch (Exception e) {

                            }
                            try {
                                // Server error statuses keep the record locally with upload flag
                                // "0" and save status "savecon", mark the registration "PA", and
                                // show the no-internet layout.
                                if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json")
                                        || str_resp_status.equalsIgnoreCase("error_exception")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    // upd_stat "0" makes insertLocalDb store rch_stat "PW2".
                                    insertLocalDb(jobj, DATE, TIME, IMEI, "0", "savecon");
                                    // The registration table is marked "PA" on every branch that
                                    // stores the record, whether or not the server accepted it.
                                    updateRchStatusEcReg("PA");
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    final View dialogView = LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null);
                                    alertDialog.setView(dialogView);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addPregnantWomanANCFrag(true);
                                        }
                                    });
                                    alertDialog.show();
                                } else {
                                    // old_apk stores nothing; the user is told to update the app
                                    // and is taken to the ANC screen.
                                    if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                        call.cancel();
                                        dialog.dismiss();
                                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                        alertDialog.setTitle("Error");
                                        alertDialog.setMessage("Please update your application from Google PlayStore!");
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                inter.addPregnantWomanANCFrag(true);
                                            }
                                        });
                                        alertDialog.show();
                                    } else if (str_resp_status.equalsIgnoreCase("done")) {
                                        call.cancel();
                                        dialog.dismiss();
                                        insertLocalDb(jobj, DATE, TIME, IMEI, "1", "savecon");
                                        updateRchStatusEcReg("PA");
                                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                        alertDialog.setTitle("Information");
                                        alertDialog.setIcon(R.drawable.info);
                                        alertDialog.setMessage("File successfully uploaded in the server.");
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                inter.addPregnantWomanANCFrag(true);
                                            }
                                        });
                                        alertDialog.show();
                                    } else if (str_resp_status.equalsIgnoreCase("data_exist")) {
                                        dialog.dismiss();
                                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                        alertDialog.setTitle("Information");
                                        alertDialog.setIcon(R.drawable.info);
                                        alertDialog.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + AppContext.MCT_ID);
                                        alertDialog.setCanceledOnTouchOutside(false);
                                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                inter.addModulesFrag(true);
                                            }
                                        });
                                        alertDialog.show();
                                    }
                                }
                            } catch (Exception e) {
                                // A null status makes the comparisons above throw, so an
                                // unparsable body also ends here: the record is stored locally
                                // with flag "0".
                                call.cancel();
                                dialog.dismiss();
                                insertLocalDb(jobj, DATE, TIME, IMEI, "0", "savecon");
                                updateRchStatusEcReg("PA");

                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                final View dialogView = LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null);
                                alertDialog.setView(dialogView);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addPregnantWomanANCFrag(true);
                                    }
                                });
                                alertDialog.show();
                            }
                        } else {
                            // No body at all is treated like a network failure: local copy with
                            // flag "0", registration marked "PA", no-internet dialog.
                            call.cancel();
                            dialog.dismiss();
                            insertLocalDb(jobj, DATE, TIME, IMEI, "0", "savecon");
                            updateRchStatusEcReg("PA");

                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            final View dialogView = LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null);
                            alertDialog.setView(dialogView);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addPregnantWomanANCFrag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure follows the same offline path, so no answer entered
                        // is lost when the network is down.
                        call.cancel();
                        dialog.dismiss();
                        insertLocalDb(jobj, DATE, TIME, IMEI, "0", "savecon");
                        updateRchStatusEcReg("PA");

                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        final View dialogView = LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null);
                        alertDialog.setView(dialogView);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addPregnantWomanANCFrag(true);
                            }
                        });
                        alertDialog.show();
                    }
                });
            } else {
                // Local-save branch: the Room query runs in the background and the
                // insert-or-update choice is made on the main thread.
                class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {
                    @Override
                    protected List<PWPG2> doInBackground(Void... voids) {
                        // Looks for an existing locally saved ("save") page-2 row for this woman.
                        List<PWPG2> taskList = DataClient.getInstance(getContext()).getAppDatabase().pWPG2Dao().tableBlnkCheck(AppContext.MCT_ID, "save");
                        return taskList;
                    }

                    @Override
                    protected void onPostExecute(List<PWPG2> tasks) {
                        super.onPostExecute(tasks);
                        System.out.println("save clicked = " + tasks.size());
                        // With no saved row, the answers are inserted with upload flag "0" and
                        // save status "save", so getPwPg2Data can reload them later.
                        if (tasks.size() == 0) {
                            System.out.println("if..............");
                            insertLocalDb(jobj, DATE, TIME, IMEI, "0", "save");
                        } else {
                            System.out.println("else..............=== " + str_faci_code + " : " + " : " + str_faci_place_code_disply);
                            System.out.println("edtPg2RegDate == "+Utility.getSavedDate(edtPg2RegDate.getText().toString()));
                            String str_place_nm = "";
                            // With an existing row, the place name is chosen by the same rule as
                            // the upload: free text for 19, 21, 22, 27 or Select, else the chosen
                            // or kept place code.
                            if (str_faci_code.equalsIgnoreCase("19") || str_faci_code.equalsIgnoreCase("21") || str_faci_code.equalsIgnoreCase("22") || str_faci_code.equalsIgnoreCase("27") ||
                                    str_faci_code.equalsIgnoreCase("Select")) {
                                str_place_nm = checkDataOpposite(checkData(edtPg2PlaceNm.getText().toString()));
                                System.out.println("if...." + str_place_nm);
                            } else {
                                if(str_faci_place_code.equalsIgnoreCase("Select")){
                                    str_place_nm = str_faci_place_code_disply;
                                }else{
                                    str_place_nm = str_faci_place_code;
                                }
                            }
                            // Updates the saved row with the encoded fields computed above; the
                            // registration date here comes from the box through
                            // Utility.getSavedDate, while insertLocalDb stores strPwRegDt.
                            updatePg2LocalDb(Utility.getSavedDate(edtPg2RegDate.getText().toString()),Utility.getSavedDate(edtPg2LMPdate.getText().toString()), edtPg2FinYear.getText().toString(), Utility.getSavedDate(edtPg2EDDdate.getText().toString()), reg_12_wk,
                                    str_bld_grp_yn, str_bld_grp_m, Pg2PastIllness, checkDataOpposite(checkData(edtPg2PastIllnessOther.getText().toString())), checkDataOpposite(checkData(edtPg2TotPastPreg.getText().toString())), Lst_preg,
                                    checkDataOpposite(checkData(edtPg2LastPregOther.getText().toString())), lst_preg_outcm, Lst_to_lst_preg, checkDataOpposite(checkData(edtPg2LastLastPregOther.getText().toString())), lst_to_lst_preg_outcm,
                                    str_faci_code, str_place_nm, str_vdr_rpr_test_dnd,Utility.getSavedDate(edtPg2VDRLdtdt.getText().toString()),
                                    str_vdr_rpr_test_result, str_hiv_scrn_test_dnd, Utility.getSavedDate(edtPg2HIVtstDate.getText().toString()), str_hiv_scrn_test_result);
                        }
                        // The success dialog is shown right after starting the insert or update,
                        // without waiting for the background write to finish.
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setTitle("Information");
                        alertDialog.setIcon(R.drawable.info);
                        alertDialog.setMessage("Data successfully saved.");
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                // OK reopens this page through the host, so the form reloads from
                                // the saved row and locks the fields that now hold values.
                                inter.addPregnantWomanPg2Frag(true);
                            }
                        });
                        alertDialog.show();
                    }
                }

                GetTasks gt = new GetTasks();
                gt.execute();
            }
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Hands every encoded page-2 answer to pWPG2Dao().getPg2Update for the current MCT_ID on a
     * background thread; the order of arguments must match the DAO method.
     */
    private void updatePg2LocalDb(final String preg_reg_date, final String lmp_date, final String fin_year, final String edd_date, final String reg_12Wk_preg, final String bld_grp_yn, final String bld_grp_m,
                                  final String Pg2PastIllness, final String Pg2PastIllnessOth, final String Pg2TotPastPreg, final String Lst_preg,
                                  final String Pg2LastPregOther, final String lst_preg_outcm, final String lst_lst_preg, final String lst_to_lst_preg_oth,
                                  final String lst_lst_preg_outcome, final String exp_faci_delv, final String place_name, final String str_vdr_rpr_test_dnd,
                                  final String str_vdrl_date, final String str_vdr_rpr_test_result, final String str_hiv_scrn_test_dnd,
                                  final String str_hiv_date, final String str_hiv_scrn_test_result) {
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... params) {
                    // The write runs in doInBackground; onPostExecute does nothing, so callers are
                    // not told when it finishes.
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG2Dao()
                            .getPg2Update(AppContext.MCT_ID, preg_reg_date, lmp_date, fin_year, edd_date, reg_12Wk_preg, bld_grp_yn, bld_grp_m, Pg2PastIllness, Pg2PastIllnessOth, Pg2TotPastPreg,
                                    Lst_preg, Pg2LastPregOther, lst_preg_outcm, lst_lst_preg, lst_to_lst_preg_oth, lst_lst_preg_outcome, exp_faci_delv, place_name,
                                    str_vdr_rpr_test_dnd, str_vdrl_date, str_vdr_rpr_test_result, str_hiv_scrn_test_dnd, str_hiv_date, str_hiv_scrn_test_result);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    //################# update ec_registration table ####################
    private void updateRchStatusEcReg(final String strRCH) {
        // Sets the ec_registration status of the current MCT_ID through ecRegistrationDao on a
        // background thread; uploadDataWeb passes "PA".
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2RchStatusUpdate(AppContext.MCT_ID, strRCH);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    //################# update  ec_registration_table ####################
    private void updateVillCodeNameEcReg(final String strvl_code, final String strvl_name) {
        // Writes a village code and name for the current MCT_ID into ec_registration through
        // ecRegistrationDao on a background thread.
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... params) {
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .ecRegistrationDao()
                            .getEc2VillCodeNameUpdate(AppContext.MCT_ID, strvl_code, strvl_name);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    private void insertLocalDb(JsonObject jsonObject, String strDate, String strTime, String obj_imei, String upd_stat, final String save_stat) {
        try {
            // The record is built from the JSON keys added in uploadDataWeb, so a key renamed
            // there must be renamed here too, or get() returns null and the insert is abandoned in
            // the catch.
            JsonObject mJson = new Gson().fromJson(jsonObject, JsonObject.class);
            final List<PWPG2> lstPWPG2 = new ArrayList<>();

            final PWPG2 pwpg2 = new PWPG2();

            pwpg2.setMct_id(AppContext.MCT_ID);
            // Serial number, mother's name and LMP are read from the boxes, not from the JSON.
            pwpg2.setSl_no_rch_reg(edtPg2PwSlNo.getText().toString());
            System.out.println("edtPg2RegDate = " + edtPg2RegDate.getText().toString() + " : " + strPwRegDt);
            // The registration date stored is strPwRegDt from the page-1 lookup, not the text in
            // the registration date box.
            pwpg2.setPreg_reg_date(strPwRegDt);
            pwpg2.setMother_name(edtPg2MothrName.getText().toString());
            System.out.println("lmp ins = " + mJson.get("lmp_dt").getAsString() + " , " + Utility.getSavedDate(edtPg2LMPdate.getText().toString()));
            pwpg2.setLmp_date(Utility.getSavedDate(edtPg2LMPdate.getText().toString()));
            // The rest of the answers come from the JSON under the keys uploadDataWeb used, so the
            // local row matches what was sent.
            pwpg2.setFin_year(mJson.get("fin_yr_lmp").getAsString());
            pwpg2.setEdd_date(mJson.get("edd_dt").getAsString());
            pwpg2.setReg_12Wk_preg(mJson.get("reg_12_wk").getAsString());

            System.out.println("111 insertLocalDb = " + mJson.get("lmp_dt").getAsString());
            System.out.println("22 = " + mJson.get("fin_yr_lmp").getAsString());
            System.out.println("33 = " + mJson.get("edd_dt").getAsString());
            System.out.println("44 = " + mJson.get("reg_12_wk").getAsString());

            System.out.println("past_ill_oth = " + mJson.get("past_ill_oth").getAsString());
            pwpg2.setBlood_grp(mJson.get("bld_grp_yn").getAsString());
            pwpg2.setBlood_grp_mthr(mJson.get("bld_grp_m").getAsString());
            pwpg2.setPast_ill(mJson.get("past_ill").getAsString());
            pwpg2.setPast_ill_na(mJson.get("past_ill_na").getAsString());
            pwpg2.setOther_ill(mJson.get("past_ill_oth").getAsString());
            pwpg2.setTot_no_preg(mJson.get("past_obstr_hist").getAsString());
            pwpg2.setLst_preg(mJson.get("lst_preg").getAsString());
            pwpg2.setLst_preg_oth(mJson.get("lst_preg_oth").getAsString());
            pwpg2.setLst_preg_outcome(mJson.get("lst_preg_outcm").getAsString());
            pwpg2.setLst_lst_preg(mJson.get("lst_to_lst_preg").getAsString());
            pwpg2.setLst_to_lst_preg_oth(mJson.get("lst_to_lst_preg_oth").getAsString());
            pwpg2.setLst_lst_preg_outcome(mJson.get("lst_to_lst_preg_outcm").getAsString());
            pwpg2.setExp_faci_delv(mJson.get("expt_faclty_del").getAsString());
            pwpg2.setPlace_name(mJson.get("place_nm").getAsString());
            pwpg2.setVdrl_rpr_test(mJson.get("vdr_rpr_test_dnd").getAsString());
            pwpg2.setVdrl_rpr_test_dt(mJson.get("vdr_rpr_test_dt").getAsString());
            pwpg2.setVdrl_rpr_test_res(mJson.get("vdr_rpr_test_result").getAsString());
            pwpg2.setHiv_scrn_test(mJson.get("hiv_scrn_test_dnd").getAsString());
            pwpg2.setHiv_scrn_test_dt(mJson.get("hiv_scrn_test_dt").getAsString());
            pwpg2.setHiv_scrn_test_res(mJson.get("hiv_scrn_test_result").getAsString());
            // ANM id comes from the preferences, and ASHA and village codes from the spinner
            // selections, since none of them are in the JSON.
            pwpg2.setAnm_id(anm_code_sp);
            pwpg2.setAsha_id(str_pg2_asha_code);
            pwpg2.setVill_code(str_pg2_vl_code);
            // Upload flag "0" (saved only or upload failed) stores rch_stat "PW2"; "1" (server
            // accepted) stores "PA".
            if (upd_stat.equalsIgnoreCase("0")) {
                pwpg2.setRch_stat("PW2");
            } else {
                pwpg2.setRch_stat("PA");
            }
            // getAsString on the user_code value requires a non-null id; when strUserId was null,
            // the exception is caught below and no row is inserted.
            pwpg2.setPw2_usr_code(mJson.get("user_code").getAsString());
            pwpg2.setSid(mJson.get("sid").getAsString());
            pwpg2.setUpd_stat(upd_stat);
            // "save" marks a Save-button row that getPwPg2Data reloads; "savecon" marks a row
            // written after an upload attempt.
            pwpg2.setSave_stat(save_stat);
            pwpg2.setApp_ver(getResources().getString(R.string.app_version));
            pwpg2.setFile_id(fileId);
            // The time segment "10-05-30" becomes "10:05:30", giving a stored value of DATE plus a
            // space plus the time.
            pwpg2.setObj_dt_tm(strDate + " " + strTime.replace("-", ":"));
            pwpg2.setObj_imei(obj_imei);
            lstPWPG2.add(pwpg2);

            class SavePg2 extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... voids) {
                    // The insert runs on a background thread; the list always holds the single
                    // record built above.
                    DataClient.getInstance(getContext()).getAppDatabase()
                            .pWPG2Dao()
                            .insert(lstPWPG2);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }
            SavePg2 gt = new SavePg2();
            gt.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    /**
     * Loads every village from Room in the background and builds the spinner when the rows arrive.
     */
    private void getVlList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> taskList = DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao()
                            .getAll();
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<VillDetails> tasks) {
                    super.onPostExecute(tasks);
                    // Each row becomes {code, name}; an empty table gives an empty array and a
                    // spinner holding only "Select".
                    vlData = new String[tasks.size()][2];
                    for (int i = 0; i < tasks.size(); i++) {
                        vlData[i][0] = tasks.get(i).getVill_code();
                        vlData[i][1] = tasks.get(i).getVill_name();
                    }

                    // The adapter is set only after the rows arrive, so the village spinner is
                    // empty until then.
                    addDataPG2VlSpn();
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    private void addDataPG2VlSpn() {
        try {
            // One extra slot holds "Select" at index 0, so village i appears at spinner position i
            // + 1.
            String[] items_list = new String[vlData.length + 1];
            items_list[0] = "Select";
            for (int i = 0; i < vlData.length; i++) {
                items_list[i + 1] = vlData[i][1];
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items_list);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcVl.setAdapter(adapter);
            spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing "Select" clears the village code and name, so validateDetails and
                    // the saved record see no village.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_pg2_vl_code = "";
                        str_pg2_vl_name = "";
                    } else {
                        // Position 3 reads vlData[2], undoing the one-place shift added by
                        // "Select".
                        str_pg2_vl_code = vlData[position - 1][0];
                        str_pg2_vl_name = vlData[position - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    /**
     * Loads every ASHA from Room in the background and builds the ASHA spinner when the rows
     * arrive.
     */
    private void getAshaList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> taskList = DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao()
                            .getAll();
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> tasks) {
                    super.onPostExecute(tasks);
                    // Each row becomes {code, name}, which the ASHA spinner listener reads with
                    // the same one-place shift.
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
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }

    }

    private void addDataPG2AshaSpn() {
        try {
            // Index 0 holds "Select", so ASHA i appears at spinner position i + 1.
            String[] items_list = new String[ashaData.length + 1];
            items_list[0] = "Select";
            for (int i = 0; i < ashaData.length; i++) {
                items_list[i + 1] = ashaData[i][1];
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items_list);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcAsha.setAdapter(adapter);
            spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_pg2_asha_code = "";
                        str_pg2_asha_name = "";
                    } else {
                        // Position p reads ashaData[p − 1]; "Select" clears the code and name
                        // instead.
                        str_pg2_asha_code = ashaData[position - 1][0];
                        str_pg2_asha_name = ashaData[position - 1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass().getName());
        }
    }

    //Facility Type
    private void addDataToFaciTypeSpn(final String[][] strFaciInfo){
        try{
            // The facility rows already include whatever first item the database returns; no
            // "Select" item is added here.
            int count = strFaciInfo.length;
            String[] tarFaciNames = new String[count];
            for(int i=0; i<strFaciInfo.length; i++){
                tarFaciNames[i] = strFaciInfo[i][0];
            }

            // The facility spinner is looked up again and the field updated to the view that
            // receives the adapter.
            spnExpDelvFacility = (Spinner) this.getView().findViewById(R.id.spnExpDelvFacility);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, tarFaciNames);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnExpDelvFacility.setAdapter(arrayAdapter);
            spnExpDelvFacility.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                    // The selected name is matched back to its code by scanning all rows; with
                    // duplicate names the last match sets str_faci_code.
                    String selectedItem = spnExpDelvFacility.getItemAtPosition(position).toString(); // this contains name of selected spinner item
                    for (int z = 0; z < strFaciInfo.length; z++) {
                        if (strFaciInfo[z][0].equalsIgnoreCase(selectedItem)){
                            str_faci_code = strFaciInfo[z][1];
                            str_faci_name = strFaciInfo[z][0];
                        }
                    }


                    System.out.println("str_faci_code = "+str_faci_code);
                    // Codes 19, 21, 22 and 27, or Select, use the free-text place box, and the
                    // district, block and place spinners are hidden.
                    if(str_faci_code.equalsIgnoreCase("19") || str_faci_code.equalsIgnoreCase("21") ||
                            str_faci_code.equalsIgnoreCase("22") || str_faci_code.equalsIgnoreCase("27") || str_faci_code.equalsIgnoreCase("Select")){
                        llPg2Dist.setVisibility(View.GONE);
                        llPg2Block.setVisibility(View.GONE);
                        llPg2PlaceNm.setVisibility(View.GONE);
                        llPg2PlaceNmOth.setVisibility(View.VISIBLE);
                    }else{
                        // Codes 4, 5, 17 and 88 show district and place but no block; any other
                        // facility shows all three spinners. Both empty the free-text place box.
                        if(str_faci_code.equalsIgnoreCase("5") || str_faci_code.equalsIgnoreCase("4") ||
                                str_faci_code.equalsIgnoreCase("17") || str_faci_code.equalsIgnoreCase("88")){
                            llPg2Dist .setVisibility(View.VISIBLE);
                            llPg2Block.setVisibility(View.GONE);
                            llPg2PlaceNm.setVisibility(View.VISIBLE);
                            llPg2PlaceNmOth.setVisibility(View.GONE);
                            edtPg2PlaceNm.setText("");
                        }else{
                            llPg2Dist .setVisibility(View.VISIBLE);
                            llPg2Block.setVisibility(View.VISIBLE);
                            llPg2PlaceNm.setVisibility(View.VISIBLE);
                            llPg2PlaceNmOth.setVisibility(View.GONE);
                            edtPg2PlaceNm.setText("");
                        }
                        //Select District Name
                        final String[][] distInfo = dataManager.selectAborDistNm(str_faci_code);
                        // Districts for the chosen facility are loaded from the database, and
                        // their spinner's listener continues the chain.
                        addDataToDtSpn(distInfo);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent){

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName() );
        }
    }

    /**
     * Fills the district spinner from rows of {name, code}; choosing a district sets
     * str_faci_dt_code and loads the next level.
     */
    private void addDataToDtSpn(final String[][] strInfo){
        try{
            int count = strInfo.length;
            String[] tarNames = new String[count];
            for(int i=0; i<strInfo.length; i++){
                tarNames[i] = strInfo[i][0];// first column holds the name
            }
            Spinner spnPg2Dist = (Spinner) this.getView().findViewById(R.id.spnPg2Dist);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, tarNames);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPg2Dist.setAdapter(arrayAdapter);
            spnPg2Dist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                    // selectedItem contains the name of selected district
                    String selectedItem = spnPg2Dist.getItemAtPosition(position).toString(); // this contains name of selected spinner item
                    // The district name is matched back to its code; the last matching row wins.
                    for (int z = 0; z < strInfo.length; z++) {
                        if (strInfo[z][0].equalsIgnoreCase(selectedItem)){
                            str_faci_dt_code = strInfo[z][1];
                            str_faci_dt_name = strInfo[z][0];
                        }
                    }
                    System.out.println("str_faci_code at 1111 = "+str_faci_code);
                    // Facilities 4, 5, 17 and 88 go straight from district to place names; others
                    // load the blocks of that district and facility first.
                    if(str_faci_code.equalsIgnoreCase("4") || str_faci_code.equalsIgnoreCase("5") ||
                            str_faci_code.equalsIgnoreCase("17") || str_faci_code.equalsIgnoreCase("88")){
                        //Select place names by district and facility
                        final String[][] PlaceInfo = dataManager.selectAborPlaceNmByDtFaciCd(str_faci_dt_code, str_faci_code);
                        // Place names for the district and facility fill the place spinner.
                        addDataToPlaceNameSpn(PlaceInfo);
                    }else{
                        //Select Block Name
                        final String[][] bkInfo = dataManager.selectAborBkNmPG2(str_faci_code, str_faci_dt_code);
                        // Blocks for the facility and district fill the block spinner, whose
                        // listener loads the place names.
                        addDataToBkSpn(bkInfo);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent){

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName() );
        }
    }

    /**
     * Fills the block spinner from rows of {name, code}; choosing a block sets str_faci_bk_code.
     */
    private void addDataToBkSpn(final String[][] strInfo){
        try{
            int count = strInfo.length;
            String[] tarNames = new String[count];
            for(int i=0; i<strInfo.length; i++){
                tarNames[i] = strInfo[i][0];
            }
            Spinner spnPg2Block = (Spinner) this.getView().findViewById(R.id.spnPg2Block);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, tarNames);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPg2Block.setAdapter(arrayAdapter);
            spnPg2Block.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                    // selectedItem contains the name of selected Block
                    String selectedItem = spnPg2Block.getItemAtPosition(position).toString(); // this contains name of selected spinner item
                    for (int z = 0; z < strInfo.length; z++) {
                        if (strInfo[z][0].equalsIgnoreCase(selectedItem)){
                            str_faci_bk_code = strInfo[z][1];
                            str_faci_bk_name = strInfo[z][0];
                        }
                    }
                    System.out.println("3... "+str_faci_dt_code+" , "+str_faci_bk_code+" , "+str_faci_code);
                    //Select place names by district, block and facility
                    final String[][] PlaceInfo = dataManager.selectAborPlaceNmByDtBkFaciCd(str_faci_dt_code, str_faci_bk_code, str_faci_code);
                    // Place names for the district, block and facility fill the place spinner.
                    addDataToPlaceNameSpn(PlaceInfo);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent){

                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName() );
        }
    }

    /**
     * Fills the place spinner from rows of {name, code}; choosing a place sets
     * str_faci_place_code, which uploadDataWeb sends unless it is "Select".
     */
    private void addDataToPlaceNameSpn(final String[][] strInfo){
        try{
            int count = strInfo.length;
            String[] tarNames = new String[count];
            for(int i=0; i<strInfo.length; i++){
                tarNames[i] = strInfo[i][0];
            }

            Spinner spnPg2PlaceNm = (Spinner) this.getView().findViewById(R.id.spnPg2PlaceNm);
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, tarNames);

            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPg2PlaceNm.setAdapter(arrayAdapter);
            spnPg2PlaceNm.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
                    // selectedItem contains the name of selected Place Name
                    String selectedItem = spnPg2PlaceNm.getItemAtPosition(position).toString(); // this contains name of selected spinner item
                    // The place name is matched back to its code; the last matching row wins, and
                    // a name with no match leaves the previous code in place.
                    for (int z = 0; z < strInfo.length; z++) {
                        if (strInfo[z][0].equalsIgnoreCase(selectedItem)){
                            str_faci_place_code = strInfo[z][1];
                            str_faci_place_name = strInfo[z][0];
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent){
                }
            });
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName() );
        }
    }

    private void openLMPdatePickr(){
        try{
            // The dialog opens on today's date; only its callback decides what is accepted.
            calDatePicker = Calendar.getInstance();
            dpdLMPdatePickr = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener(){
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth){
                            String strDate="", str_mysql_Date="";
                            // monthOfYear is zero-based, so January arrives as 0 and becomes 1.
                            int mnth = monthOfYear+1;
                            String monthVal = String.valueOf(mnth);
                            String dayVal = String.valueOf(dayOfMonth);
                            // Single-digit months and days get a leading zero: monthOfYear 0 and
                            // day 5 give "05-01-Y" for display and "Y-01-05" for storage.
                            if(monthVal.length()>1){
                                if(dayVal.length()>1){
                                    strDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                    str_mysql_Date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth; // yyyy-MM-dd form
                                }else{
                                    strDate = "0"+dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                    str_mysql_Date = year + "-" + (monthOfYear + 1) + "-0"+dayOfMonth; // yyyy-MM-dd form
                                }
                            }else{
                                if(dayVal.length()>1){
                                    strDate = dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year;
                                    str_mysql_Date = year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth; // yyyy-MM-dd form
                                }else{
                                    strDate = "0"+dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year;
                                    str_mysql_Date = year + "-0" + (monthOfYear + 1) + "-0"+dayOfMonth; // yyyy-MM-dd form
                                }
                            }
                            //---------------------------
                            boolean checkChkDate = checkDate(strDate,"lmp");
                            //-------------------------------
                            if(checkChkDate) {
                                // Only a date that passed checkDate is written; a rejected pick
                                // leaves the box cleared by checkDate.
                                edtPg2LMPdate.setText(strDate);
                                str_lmp_date = str_mysql_Date;

                                //Populate financial year and set the financial year
                                if ((monthOfYear + 1) <= 3) {
                                    if (dayOfMonth == 31) {
                                        edtPg2FinYear.setText((year - 1) + "-" + (year));
                                    } else {
                                        edtPg2FinYear.setText((year - 1) + "-" + (year));
                                    }
                                } else {
                                    // Months April to December give "Y-(Y+1)", and January to
                                    // March above give "(Y−1)-Y"; a pick in month 2 of year Y
                                    // fills "(Y−1)-Y".
                                    edtPg2FinYear.setText((year) + "-" + (year + 1));
                                }

                                //EDD = LMP + 280 days
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                // EDD is LMP plus 280 days, shown as dd-MM-yyyy; if the yyyy-MM-dd
                                // parse failed, the calendar would still hold now, giving today
                                // plus 280.
                                Calendar c = Calendar.getInstance();
                                try {
                                    //Setting the date to the given date
                                    c.setTime(sdf.parse(str_mysql_Date));
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                //Number of Days to add
                                c.add(Calendar.DAY_OF_MONTH, 280);
                                //Date after adding the days to the given date
                                sdf = new SimpleDateFormat("dd-MM-yyyy");
                                // Calendar.add carries across month and year ends, so the 280 days
                                // need no manual month arithmetic.
                                String newDate = sdf.format(new Date(c.getTimeInMillis()));
                                System.out.println("EDD date:" + newDate);
                                //Setting the EDD date
                                edtPg2EDDdate.setText(newDate);

                                //Regd Within 12 Weeks of Gestation: days between Reg date and LMP date <= 84 then Yes else No
                                String str_reg_dt = edtPg2RegDate.getText().toString();
                                // DaysDiff stays 0 when either date fails to parse, for example an
                                // empty registration date, which then gives "Yes".
                                Integer DaysDiff = 0;
                                SimpleDateFormat sdformat = new SimpleDateFormat("dd-MM-yyyy");
                                try {
                                    Date dateRegDt = sdformat.parse(str_reg_dt);
                                    Date dateLMPdt = sdformat.parse(strDate);
                                    DaysDiff = Utility.getDaysBetween(dateRegDt, dateLMPdt);
                                    System.out.println("days = " + DaysDiff);
                                } catch (Exception exception) {
                                    System.out.println("here "+exception.getLocalizedMessage());
                                }
                                // 84 days is twelve weeks; a gap of 84 or less between
                                // registration and LMP, as returned by Utility.getDaysBetween,
                                // shows Yes, and 85 shows No.
                                if (DaysDiff <= 84) {
                                    edtPg2RegdWithin12Wk.setText("Yes");
                                } else {
                                    edtPg2RegdWithin12Wk.setText("No");
                                }
                            }
                        }
                    }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName() );
        }
    }

    private void openVDRLdatePickr(){
        try{
            //<<--------For Date picker---->>>
            calDatePicker  = Calendar.getInstance();
            // Same padding and checking as the LMP picker, with no derived fields: the date is
            // accepted only when checkDate passes for "vdrl".
            dpdVDRLdatePickr = new DatePickerDialog(getActivity(),
                    new DatePickerDialog.OnDateSetListener(){
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth){
                            String strDate="", str_mysql_Date="";
                            int mnth = monthOfYear+1;
                            String monthVal = String.valueOf(mnth);
                            String dayVal = String.valueOf(dayOfMonth);
                            if(monthVal.length()>1){
                                if(dayVal.length()>1){
                                    strDate = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                    str_mysql_Date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth; // yyyy-MM-dd form
                                }else{
                                    strDate = "0"+dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                    str_mysql_Date = year + "-" + (monthOfYear + 1) + "-0"+dayOfMonth; // yyyy-MM-dd form
                                }
                            }else{
                                if(dayVal.length()>1){
                                    strDate = dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year;
                                    str_mysql_Date = year + "-0" + (monthOfYear + 1) + "-" + dayOfMonth; // yyyy-MM-dd form
                                }else{
                                    strDate = "0"+dayOfMonth + "-0" + (monthOfYear + 1) + "-" + year;
                                    str_mysql_Date = year + "-0" + (monthOfYear + 1) + "-0"+dayOfMonth; // yyyy-MM-dd form
                                }
                            }
                            //---------------------------
                            boolean checkChkDate = checkDate(strDate,"vdrl");
                            //-------------------------------
                            if(checkChkDate){
                                // The padded dd-MM-yyyy text is shown and the yyyy-MM-dd form kept
                                // in str_vdrl_date.
                                edtPg2VDRLdtdt.setText(strDate);
                                str_vdrl_date = str_mysql_Date;
                            }
                        }
                    }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        }catch (Exception ex){
            System.out.println("ERROR : "+ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(), ex, getLogFileName(), getClass().getName() );
        }
    }

    private void openHIVdatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdHIVdatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    String format = "";
                    String format1 = "";
                    // The month is made one-based in place, so the padding checks below test the
                    // real month number.
                    monthOfYear = monthOfYear + 1;

                    if (String.valueOf(monthOfYear).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            format = dayOfMonth + "-" + monthOfYear + "-" + year;
                            format1 = year + "-" + monthOfYear + "-" + dayOfMonth;
                        } else {
                            format = "0" + dayOfMonth + "-" + monthOfYear + "-" + year;
                            format1 = year + "-" + monthOfYear + "-0" + dayOfMonth;
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            format = dayOfMonth + "-0" + monthOfYear + "-" + year;
                            format1 = year + "-0" + monthOfYear + "-" + dayOfMonth;
                        } else {
                            format = "0" + dayOfMonth + "-0" + monthOfYear + "-" + year;
                            format1 = year + "-0" + monthOfYear + "-0" + dayOfMonth;
                        }
                    }

                    // Accepted only when checkDate passes for "hiv"; the dd-MM-yyyy form is shown
                    // and the yyyy-MM-dd form kept in str_hiv_date.
                    if (checkDate(format, "hiv")) {
                        edtPg2HIVtstDate.setText(format);
                        str_hiv_date = format1;
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }

    // Validates a picked date (dd-MM-yyyy) against today, the registration date and the LMP date
    private boolean checkDate(String date, String strId) {
        // Returns true only when the picked date passes every rule for its strId; every rejection
        // clears the affected box itself and most also show a toast.
        boolean intCheck = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

            final Date date1 = sdf.parse(date);

            // Formatting and re-parsing today drops the time of day, so today's date compares
            // equal to a pick of today instead of earlier.
            Date todaysdate = sdf.parse(sdf.format(new Date()));
            // The registration date box must hold dd-MM-yyyy; if it is empty, the parse throws,
            // the catch returns false and no date can be accepted.
            Date regdate = sdf.parse(edtPg2RegDate.getText().toString());

            Date lmpdate = null;
            // LMP is optional here; when empty, lmpdate stays null and the checks against LMP are
            // skipped.
            if (!edtPg2LMPdate.getText().toString().equalsIgnoreCase("")) {
                lmpdate = sdf.parse(edtPg2LMPdate.getText().toString());
            }

            // compare is positive only for a day after today.
            int compare = date1.compareTo(todaysdate);
            int intDays = 0;
            intDays = Utility.getDaysBetween(regdate, date1);

            System.out.println("LMP date1 = " + date1 + " , " + regdate + " , " + intDays);

            try {
                intDays = Utility.getDaysBetween(date1, regdate);
                System.out.println("intDays  : " + String.valueOf(intDays));
            } catch (Exception ex) {
                System.out.println("here " + ex.getLocalizedMessage());
            }

            // Future dates are rejected first for all three fields, each clearing only its own
            // box.
            if (compare > 0) {
                if (strId.equalsIgnoreCase("lmp")) {
                    edtPg2LMPdate.setText("");
                    showToast("LMP Date cannot be greater than Current Date!");
                } else if (strId.equalsIgnoreCase("vdrl")) {
                    edtPg2VDRLdtdt.setText("");
                    showToast("VDRL Date cannot be greater than Current Date!");
                } else if (strId.equalsIgnoreCase("hiv")) {
                    edtPg2HIVtstDate.setText("");
                    showToast("HIV Screening Date cannot be greater than Current Date!");
                }
            } else if (Utility.getDaysBetween(regdate, date1) < 35 && strId.equalsIgnoreCase("lmp")) {
                // For LMP, a value below 35 from Utility.getDaysBetween(regdate, date1) rejects
                // the pick and also clears the financial year, EDD and twelve-week answers derived
                // from it.
                edtPg2LMPdate.setText("");
                showToast("LMP Date should be minimum 35 days before Registration Date!");
                edtPg2FinYear.setText("");
                edtPg2EDDdate.setText("");
                edtPg2RegdWithin12Wk.setText("");
            } else if (lmpdate != null && date1.compareTo(lmpdate) < 0 && strId.equalsIgnoreCase("vdrl")) {
                // VDRL and HIV test dates earlier than the LMP date are rejected.
                edtPg2VDRLdtdt.setText("");
                showToast("DRL/RPR Date cannot be less than LMP Date!");
            } else if (lmpdate != null && date1.compareTo(lmpdate) < 0 && strId.equalsIgnoreCase("hiv")) {
                edtPg2HIVtstDate.setText("");
                showToast("Date of HIV Screening test conducted cannot be less than LMP Date!");
            } else if (date1.compareTo(todaysdate) < 0 || date1.compareTo(todaysdate) == 0) {
                // A date of today or earlier is accepted for LMP; VDRL and HIV picks are refused
                // while no LMP exists, and both test date boxes are cleared.
                if (edtPg2LMPdate.getText().toString().equalsIgnoreCase("")) {
                    if (strId.equalsIgnoreCase("vdrl") || strId.equalsIgnoreCase("hiv")) {
                        showToast("Please enter LMP Date first!");
                        edtPg2VDRLdtdt.setText("");
                        edtPg2HIVtstDate.setText("");
                    } else {
                        intCheck = true;
                    }
                } else {
                    intCheck = true;
                }
            }


        } catch (ParseException e) {
            // A parse failure is logged and leaves the result false.
            e.printStackTrace();
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
        System.out.println("BOOOL = " + intCheck);
        return intCheck;
    }

    private void addListenerToPageBtn() {
        try {
            LinearLayout ll = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout lay = (LinearLayout) getView().findViewById(R.id.page);

            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Each page button stores its zero-based page index in count before addPage
                    // redraws.
                    count = 0;
                    addPage();
                }
            });

            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only the p2 handler changes button backgrounds, marking itself with the
                    // border style and the others with the pressed style.
                    count = 1;
                    v.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
                    addPage();
                }
            });

            getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    count = 2;
                    addPage();
                }
            });

            getPageBtn(R.id.p4).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    count = 3;
                    addPage();
                }
            });

            getPageBtn(R.id.p5).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    count = 4;
                    addPage();
                }
            });

            getPageBtn(R.id.p6).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    count = 5;
                    addPage();
                }
            });
        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }

    private LinearLayout getMainLay() {
        // Looked up on every call, so it always refers to the current view after a rebuild.
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    private void addPage() {
        try {
            // Hides every child of mainLay, then shows the one at count; count 2 shows the third
            // child.
            for (int i = 0; i < getMainLay().getChildCount(); i++) {
                getMainLay().getChildAt(i).setVisibility(View.GONE);
            }
            getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
    }

    private Button getPageBtn(int id) {
        return (Button) getView().findViewById(id);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {
        // From API 17, JELLY_BEAN_MR1, the auto-time flag is read from Settings.Global; older
        // releases read Settings.System.
        int sdkVersion = Build.VERSION.SDK_INT;
        boolean blChk = true;
        if (sdkVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // An auto-time value of 0 means automatic network time is off; the dialog offers the
            // date settings screen and the method returns false.
            if (Settings.Global.getInt(this.getActivity().getContentResolver(),
                    Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        getActivity());

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Error");
                alertDialog
                        .setMessage("Auto update of date and time needs to be enabled before "
                                + "proceeding. Please go to settings and enable the auto update of "
                                + "date and time.");
                alertDialog.setButton("Settings",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Opens the system date and time settings; the request code 0
                                // result is not handled in the code shown.
                                startActivityForResult(
                                        new Intent(
                                                Settings.ACTION_DATE_SETTINGS),
                                        0);

                                dialog.cancel();
                            }
                        });
                alertDialog.setButton2("Cancel",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int which) {

                                dialog.cancel();
                            }
                        });

                alertDialog.show();
                // Returning false stops both save buttons until automatic time is turned on.
                blChk = false;
            }
        } else {
            // Same check and dialog for releases before API 17.
            if (Settings.System.getInt(this.getActivity().getContentResolver(),
                    Settings.System.AUTO_TIME, 0) == 0) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                        getActivity());

                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setTitle("Error");
                alertDialog
                        .setMessage("Auto update of date and time needs to be enabled before "
                                + "proceeding. Please go to settings and enable the auto update of "
                                + "date and time.");
                alertDialog.setButton("Settings",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog1,
                                                int which) {

                                startActivityForResult(
                                        new Intent(
                                                Settings.ACTION_DATE_SETTINGS),
                                        0);

                                dialog1.cancel();
                            }
                        });
                alertDialog.setButton2("Cancel",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog1,
                                                int which) {

                                dialog1.cancel();
                            }
                        });

                alertDialog.show();
                blChk = false;
            }
        }
        return blChk;
    }

    private String getFileName() {
        try {
            Calendar cal = Calendar.getInstance();
            // The stamp format uses only dashes and one underscore between date and time, so
            // uploadDataWeb can cut it at underscores.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

            String imeiNo = "";

            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(
                        Context.TELEPHONY_SERVICE);
                // TelephonyManager.getDeviceId may throw when the permission is missing; the catch
                // then builds an id from a fixed prefix and AppContext.ANM_MOBILE_NO.
                imeiNo = telephonyManager.getDeviceId();
            } catch (Exception ex) {
                System.out.println("IMEI ERROR = " + ex.getMessage());
                imeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }

            // fileId and dateImei get the same id_yyyy-MM-dd_HH-mm-ss text, built from one
            // Calendar reading.
            fileId = imeiNo + "_" + sdf.format(cal.getTime());
            dateImei = imeiNo + "_" + sdf.format(cal.getTime());
            return dateImei;
        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
        // Reached only after an exception, in which case callers get null.
        return null;
    }

    public void showToast(String data) {
        // Uses the application context and centres a long toast, so messages show even while a
        // dialog is open.
        Toast toast = Toast.makeText(getActivity().getApplicationContext(),
                data, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private String checkData(String data) {
        // replaceAll takes a regular expression; this one removes each run of two slashes followed
        // by an apostrophe.
        return data.replaceAll("//'", "");
    }

    private String checkDataOpposite(String data) {
        // The Java literal is the regex \\, which matches one backslash, so every backslash is
        // removed.
        return data.replaceAll("\\\\", "");
    }

    private int getInt(EditText edt) {
        // Returns 0 for empty text and, after logging, for text Integer.valueOf cannot parse, such
        // as "2a" or a number beyond the int range.
        int intEDT = 0;
        try {
            if (!edt.getText().toString().equalsIgnoreCase(""))
                intEDT = Integer.valueOf(edt.getText().toString());
        } catch (Exception e) {

            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }

        return intEDT;
    }

    private String getLogFileName() {
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String imeiNo = "";

            try {
                TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(
                        Context.TELEPHONY_SERVICE);
                imeiNo = telephonyManager.getDeviceId();
            } catch (Exception ex) {
                System.out.println("IMEI ERROR = " + ex.getMessage());
                imeiNo = "11111" + AppContext.ANM_MOBILE_NO;
            }

            // Log name is device id, ANM code and today's dd-MM-yyyy, so each device and ANM gets
            // one log file per day.
            String finalPath = imeiNo + "_" + anm_code_sp + "_" + sdf.format(cal.getTime());
            return finalPath;
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), this.getClass()
                    .getName());
        }
        return null;
    }

    /**
     * ArrayAdapter that draws every row, closed and dropped down, with the custom layout instead
     * of the platform spinner rows.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        String mydata[] = null;

        public MyAdapter(Context ctx, int layoutResourceId, String[] data) {
            super(ctx, layoutResourceId, data);
            mydata = data;
        }

        @Override
        public View getDropDownView(final int position, View convertView,
                                    ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }


        public View getCustomView(final int position, View convertView,
                                  ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            // A new row is inflated on each call and its tvLanguage label set to mydata[position]
            // at 16 sp in black.
            View row = inflater.inflate(R.layout.custom, parent, false);
            TextView label = (TextView) row.findViewById(R.id.tvLanguage);
            label.setText(mydata[position]);
            label.setTextSize(16);
            label.setTextColor(Color.BLACK);
            return row;
        }
    }

    private void createExceptionFile(int intLNo, Exception ex, String transID,
                                     String aClass) {
        System.err.println("intLineNo = " + intLNo);
        PrintWriter pw = null;
        try {
            // Opens the log file in append mode under Utility.getRTDASPathsuper(), named transID
            // plus ".txt", so each failure adds a block.
            pw = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper() + transID + ".txt", true)));
            pw.println("\n------------------------" + Utility.getTime1() + "------------------------");
            // Each block records the class name, the line number passed in and the exception's
            // toString text.
            pw.println("Class Name : " + aClass + "\nLine No : " + intLNo + "\nError : " + ex);
            pw.close();
        } catch (IOException ioe) {
            System.err.println("here in exception " + ioe);
        } finally {
            if (pw != null) {
                pw.close();
            }
        }
    }
}
