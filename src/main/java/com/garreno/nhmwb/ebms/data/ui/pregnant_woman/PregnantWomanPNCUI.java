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

/**
 * Fragment holding the postnatal care forms for the mother and the child, shown one page of the
 * main layout at a time.
 */
public class PregnantWomanPNCUI extends Fragment {

	/*******************************************************
	 * Declaration of Variables & Classes
	 *******************************************************
	 */
	private HomeInterface inter;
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

	private EditText edtPncDeathDateM, edtPncSlNoM;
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
	private String dt_code_sp = "", dt_name_sp = "", bk_code_sp = "", bk_name_sp = "",
			vl_code_sp = "", vl_name_sp = "", sc_code_sp = "", sc_name_sp = "",
			anm_code_sp = "", anm_name_sp = "";
	private String vill_code = "", vill_name = "", asha_code = "", asha_name = "";
	private String sl_no = "", pw_reg_dt = "", pw_fin_year_reg_dt = "", pw_name = "", lmp_dt = "";
	private String fin_yr_as_per_lmp = "", edd_dt = "";
	private String del_date = "", del_fin_year = "", del_outcom ="", live_birth = "", 
			still_birth = "", mct_ch_id = "", pnc_period = "", pnc_period_c = "", pnc_ppc_method = "";
	private String pncDengerSignM="";
	private String pncDengerSignC="";
	
	private String pnc_m_death = "", pnc_c_death = "", pncProCauseDeathM = "", pncProCauseDeathC = "";
	private String pnc_m_death_place = "", pnc_c_death_place = "", inf_feaver = "";
	private String strchildId="";
	
	private String[][] vlData = null;
    private String[][] ashaData = null;
	
	private String str_pnc_vl_code = "", str_pnc_vl_name = "";
	private String str_pnc_asha_code = "", str_pnc_asha_name = "";
	private String str_pnc_visit_date_m = "", str_pnc_visit_date_c = "";
	private String str_death_date_m = "", str_death_date_c = "";
	
	private String str_pnc_period_code_m = "", str_pnc_period_name_m = "";
	private String str_pnc_period_code_c = "", str_pnc_period_name_c = "";
	private String str_ref_faci_code_m = "", str_ref_faci_code_c = "";
	private String str_ref_faci_name_m = "", str_ref_faci_name_c = "";
	private String str_ref_place_code_m = "", str_ref_place_code_c = "";
	private String str_ref_place_name_m = "", str_ref_place_name_c = "";
	
	private boolean booSaveSatus1 = false, booSaveSatus2 = false;
	private String str_mct_ch_id="";


	String[][] arrPncM, arrPncC;
	private String startTime = null;
	private String dateImei = null;
	private String fileId = null;
	private String str_resp_status = null;
	private String strUserId = null;
	/**
	 * Index of the child of the main layout that is currently shown; starts at the first page.
	 */
	private int count=0;
	private Menu menu=null;
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		// The host activity must implement HomeInterface, otherwise this cast throws
		// ClassCastException while attaching.
		inter = (HomeInterface) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_pregnant_woman_pnc_ui,container, false);
		return view;
	}
	
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Keeps this instance across configuration changes, so fields such as count and the
	    // entered strings survive a rotation and onCreate is not run again for it.
	    setRetainInstance(true);
	  }
	  
	  @Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.rtdas_ui, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		inter.getHeaderTextView().setText("Pregnant Woman PNC");
		inter.getHeaderImageView().setVisibility(View.VISIBLE);

		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Leaving through the header image discards unsaved input, so the user must
				// confirm first; "No" only closes the dialog and keeps the form as it is.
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
										// Both values are cleared before going back to search, so
										// nothing from this record carries over to the next one.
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
		// count selects the page to show and must lie between 0 and the child count minus one,
		// otherwise getChildAt returns null and this line throws. Because the instance is
		// retained, a recreated view reopens on the last page shown.
		getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
		
		/***Instantiate Database***/
		try 
		 { dataManager = new LocalDataManager(this.context);
		   // An IOException here becomes an Error, which the catch (Exception) block below does
		   // not catch, so failing to create the database ends onViewCreated with that Error.
		   dataManager.createDataBase();
		 } catch (IOException e) 
		{throw new Error("Unable to create database");} 
		// android.database.SQLException is unchecked, so rethrowing it lets an open failure leave
		// onViewCreated before any listener or spinner is set up.
		try 
		{ dataManager.openDataBase();
		} catch(SQLException sqle)
		{throw sqle;}
		
		
		 try {
			 addListenerToPageBtn();
			 addFormListener();
			 addListener();
			 getVlList();
			 getAshaList();
			 
			 
			 openPncVisitdatePickrM();
			 openPncVisitdatePickrC();
			 openPncDeathdatePickrM();
			 openPncDeathdatePickrC();
			 
			 getVillAshaDataFromANCpage();
			 
			 // One query result feeds both the mother and the child PNC period spinners, so both
			 // offer the same list.
			 String[][] arrPnc = dataManager.selectPncPeriod();
			 addDataToPncPeriodM(arrPnc);
			 addDataToPncPeriodC(arrPnc);
			 
			 // The same facility list is shared by the mother and child referral spinners.
			 String[][] arrPlaceDelvryData = dataManager.selectPlaceDelvry("MP");
			 addDataToRefFaciSpnM(arrPlaceDelvryData);
			 addDataToRefFaciSpnC(arrPlaceDelvryData);
			
			 getUserId();
		 }catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			Integer intLineNo = e.getStackTrace()[0].getLineNumber();
			String strLogFileName = getLogFileName();
			createExceptionFile(intLineNo, e, strLogFileName, this.getClass()
					.getName());
		}
		
	}
}
