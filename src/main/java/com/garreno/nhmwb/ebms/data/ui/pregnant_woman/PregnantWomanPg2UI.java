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

// Pregnant woman PG2 screen: fields and the fragment lifecycle callbacks that set up
// the screen and start its data loading.
public class PregnantWomanPg2UI extends Fragment
{

	private Context context;
	private HomeInterface inter;
	/**
	 * This is the index of the visible child in getMainLay(); it starts at the first page.
	 */
	private int count = 0;

	private EditText edtPg2PwSlNo,edtPg2RegDate,edtPg2PlaceNmDisply,edtPg2MsId
					,edtPg2PlaceNm,edtPg2LMPdate,edtPg2EDDdate
					,edtPg2VDRLdtdt,edtPg2HIVtstDate,edtPg2TotPastPreg
					,edtPg2LastPregOther,edtPg2LastLastPregOther
					,edtPg2PastIllnessOther,edtPg2FinYear,edtPg2RegdWithin12Wk
					,edtPg2MothrName;
	private CheckBox chkPg2LastPreg1,chkPg2LastPreg2,chkPg2LastPreg3,chkPg2LastPreg4,chkPg2LastPreg5
			,chkPg2LastPreg6,chkPg2LastPreg7,chkPg2LastPreg8,chkPg2LastPreg9
			,chkPg2LastPreg10,chkPg2LastPreg11,chkPg2LastPreg12,chkPg2LastPregNone,chkPg2LastPregOther
			,chkPg2LastLastPreg1,chkPg2LastLastPreg2,chkPg2LastLastPreg3,chkPg2LastLastPreg4,chkPg2LastLastPreg5
			,chkPg2LastLastPreg6,chkPg2LastLastPreg7,chkPg2LastLastPreg8,chkPg2LastLastPreg9
			,chkPg2LastLastPreg10,chkPg2LastLastPreg11,chkPg2LastLastPreg12,chkPg2LastLastPregNone,chkPg2LastLastPregOther
			,chkPg2PastIllness1,chkPg2PastIllness2,chkPg2PastIllness3,chkPg2PastIllness4,chkPg2PastIllness5
			,chkPg2PastIllness6,chkPg2PastIllness7,chkPg2PastIllness8,chkPg2PastIllness9
			,chkPg2PastIllnessNone,chkPg2PastIllnessOther;
	private Spinner spnPg2BloodGrp,spnPg2BloodGrpMthr,spnPg2LastOutComPreg
			,spnPg2LastLastOutComPreg,spnPg2TestVDRL,spnPg2TestHIVres
			,spnPg2VDRLreslt,spnPg2HIVtst,spnPg2PlaceNm
			,spnPg2Block,spnPg2Dist,spnExpDelvFacility
			,spnPwTrcVl,spnPwTrcAsha;
	private TextView txtPg2PlaceNm;
	private LinearLayout llPg2LastPreg
			,llPg2LastLastPreg
			,llPg2BloodGrp,llPg2HIVtestDate
			,llPg2VDRLdtdt
			,llTestHIV,llTestHIVtestRes,llPg2PlaceNm
			,llPg2Dist,llPg2Block
			,llPg2PlaceNmOth,llPg2PlaceNmDisply;
	
	private DatePickerDialog dpdDelDatePickr;
	private Calendar calDatePicker;
	private DatePickerDialog dpdLMPdatePickr;
	private DatePickerDialog dpdVDRLdatePickr;
	private DatePickerDialog dpdHIVdatePickr;
	private LocationManager locationManager;
	private LocalDataManager dataManager;
	
	private String str_faci_code="",str_faci_name="",str_faci_dt_code=""
			,str_faci_dt_name="",str_faci_bk_code="",str_faci_bk_name=""
			,str_faci_place_code="",str_faci_place_name=""
			,str_faci_place_code_disply="";
	
	private String[][] vlData,ashaData;
	
	private String str_pg2_vl_code="",str_pg2_vl_name="",str_pg2_asha_code="",str_pg2_asha_name="";

	private String str_bld_grp_yn="",reg_12_wk="",str_bld_grp_m=""
			,Pg2PastIllness="",Lst_preg="",lst_preg_outcm=""
			,Lst_to_lst_preg="",lst_to_lst_preg_outcm=""
			,str_vdr_rpr_test_dnd="",str_vdr_rpr_test_result=""
			,str_hiv_scrn_test_dnd="",str_hiv_scrn_test_result=""
			,str_usr_nm="";

	private String dt_code_sp="",dt_name_sp="",bk_code_sp="",bk_name_sp=""
			,vl_code_sp="",vl_name_sp="",sc_code_sp="",sc_name_sp=""
			,anm_code_sp="",anm_name_sp="";

	private String ms_id="",vill_code="",vill_name="",asha_code="",asha_name=""
			,sl_no="",pw_reg_dt="",pw_fin_year_reg_dt="",pw_name="";

	private String str_lmp_date="",str_vdrl_date="",str_hiv_date="",strAborDate="";

	private ProgressDialog dialog = null;
	private boolean booSaveSatus = false;
	private String strPwRegDt = "";
	private String startTime = null;
	private String dateImei = null;
	private String fileId = null;
	private String strUserId = null;
	private String str_resp_status = null;
	private Menu menu = null;

	@Override
	public void onAttach( Activity activity )
	{
		super.onAttach( activity );
		this.context = activity;
		// The cast fails with a ClassCastException if the host activity does not implement
		// HomeInterface, so this fragment can only be attached to such an activity.
		inter = ( HomeInterface ) activity;
	}
	//On Create View
	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
	{
		View rootView = inflater.inflate( R.layout.fragment_pregnant_woman_pg2_ui, container, false );
		return rootView;
	}
	//On Create
	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// The retained instance keeps the entered fields across configuration changes instead of
		// rebuilding the fragment.
		setRetainInstance( true );
	}
	//On Create Options Menu
	@Override
	public void onCreateOptionsMenu( Menu menu, MenuInflater inflater )
	{
		inflater.inflate( R.menu.rtdas_ui, menu );
		super.onCreateOptionsMenu( menu, inflater );
	}
	//On View Created
	@Override
	public void onViewCreated( View view, Bundle savedInstanceState )
	{
		super.onViewCreated( view, savedInstanceState );
		inter.getHeaderTextView().setText( "Pregnant Woman PG2" );
		inter.getHeaderImageView().setVisibility( View.VISIBLE );
		
		// Leaving through the header image asks for confirmation first, because unsaved input on
		// this form is discarded.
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
								// The shared status and id are cleared before going back to
								// search, so they are not carried into the next record.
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
		
		// The page with index count is shown; with count at 0 this is the first child, and an
		// index past the last child makes getChildAt return null.
		getMainLay().getChildAt( count ).setVisibility( View.VISIBLE );
		
		try
		{
			dataManager = new LocalDataManager( context );
			dataManager.createDataBase();
		}
		catch( IOException ioe )
		{
			// An Error is not an Exception, so a failed database creation escapes every catch in
			// this method and is never logged by the handler below.
			throw new Error( "Unable to create database" );
		}
		
		try
		{
			// The database must be open before the setup steps below run, because
			// addDataToFaciTypeSpn reads from dataManager.
			dataManager.openDataBase();
		}
		catch( SQLException sqle )
		{
			throw sqle;
		}
		
		// One try block covers every setup step, so the first failure skips all the steps after it
		// and leaves their fields at their defaults.
		try
		{
			addListenerToPageBtn();
			addFormListener();
			addListenerPG2();
			getVlList();
			getAshaList();
			openVDRLdatePickr();
			openLMPdatePickr();
			openHIVdatePickr();
			getMaxPregRegDateFromPG1();
			addDataToFaciTypeSpn( dataManager.selectExpFaciDelv() );
			getUserId();
		}
		catch( Exception exp )
		{
			System.out.println( "ERROR : " + exp.getMessage() );
			// Only the top stack frame's line is logged; an exception with an empty stack trace
			// would throw again here, from inside the catch block.
			createExceptionFile( exp.getStackTrace()[0].getLineNumber(),
			exp,
			getLogFileName(),
			getClass().getName() );
		}
	}
}
