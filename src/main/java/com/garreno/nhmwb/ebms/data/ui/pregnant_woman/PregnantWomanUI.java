/*
 * Drives a six-page data-entry form inside one fragment, where page buttons choose which child of
 * the main layout is visible and only that child is shown. Date fields cannot be typed into and
 * get their values only from date-picker dialogs. Each picker's callback formats the chosen day,
 * has checkDate reject days after today (EDD excepted), then shows the dd-MM-yyyy text and keeps a
 * yyyy-MM-dd copy in a matching string field. Time fields use 24-hour time pickers, four buttons
 * run an accordion of expandable ANC sections, and summary text views get fixed literal text. GPS
 * updates, requested in onViewCreated and removed in onDestroyView, write the latitude and
 * longitude labels that addFormListener must bind first.
 */
package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The fragment is its own LocationListener, so the GPS provider calls onLocationChanged here until
 * onDestroyView removes the updates.
 */
public class PregnantWomanUI extends Fragment implements LocationListener{

	/**
	 * Host activity cast in onAttach; it supplies the header text and image views and the call
	 * that leaves this form, and the cast throws ClassCastException if the activity does not
	 * implement HomeInterface.
	 */
	private HomeInterface inter;
	/**
	 * Index of the mainLay child currently shown, set to 0 through 5 by page buttons p1 through
	 * p6; it starts at 0 so the first page appears, and because the instance is retained it
	 * survives a view rebuild and reopens the same page.
	 */
	private int count=0;
	/**
	 * Each dialog is built once per view creation by its open...DatePickr method and shown by the
	 * click listener of the matching field; the listeners read these fields only at click time, so
	 * building them after addFormListener is fine.
	 */
	private DatePickerDialog dpdRegDatePickr, dpdLmpDatePickr, dpdEddDatePickr, dpdDelDatePickr, dpdDisDatePickr, dpdInfOpvDatePickr, dpdInfBcgDatePickr, dpdInfHepDatePickr, dpdInfVitDatePickr, dpdPncVstDatePickr, dpdPnbVstDatePickr;
	/**
	 * Shared scratch calendar that each open...DatePickr method resets to the current moment, used
	 * only for the initial day of the dialog it is building.
	 */
	private Calendar calDatePicker;
	
	/**
	 * Read-only fields that show picked values; the date fields are written only when checkDate
	 * accepts a pick, and the two time fields are written by their time pickers.
	 */
	private EditText edtPwRegDate, edtPwLmpDate, edtPwEddDate, edtPnmVstDate, edtDlDelDate, edtDlDisDate, edtDlDelTime, edtDlDisTime, edtInfOpvDate, edtInfBcgDate, edtInfHepDate, edtInfVitDate, edtPnbVstDate;
	
	/**
	 * Headers of the four expandable sections; each carries a plus or minus icon on its right that
	 * mirrors the matching colpsSts flag.
	 */
	private Button expnBtnAnc1, expnBtnAnc2, expnBtnAnc3, expnBtnAnc4;
	
	private ExpandableRelativeLayout expnLayAnc1, expnLayAnc2, expnLayAnc3, expnLayAnc4;
	
	private TextView txtPwAncNm, txtPwAncMb, txtPwAncAge, txtPwAncLmp, txtPwAncSr, txtPwAncRch, txtPwAncEdd;
	
	private TextView txtDlTrcNm, txtDlTrcMb, txtDlTrcAge, txtDlTrcLmp, txtDlTrcSr, txtDlTrcRch, txtDlTrcEdd;
	
	private TextView txtInfTrcNm, txtInfTrcMb, txtInfTrcAge, txtInfTrcDel, txtInfTrcSr, txtInfTrcRch, txtInfTrcNo;
	
	private TextView txtPnmTrcNm, txtPnmTrcMb, txtPnmTrcAge, txtPnmTrcDel, txtPnmTrcSr, txtPnmTrcRch, txtPnmTrcVst;
	
	private TextView txtPnbTrcNm, txtPnbTrcMb, txtPnbTrcAge, txtPnbTrcDel, txtPnbTrcSr, txtPnbTrcRch, txtPnbTrcVst;
	
    /**
     * True means the section's button shows the plus icon; the accordion handlers keep at most one
     * of the four flags false at a time.
     */
    private boolean colpsStsAnc1=true, colpsStsAnc2=true, colpsStsAnc3=true, colpsStsAnc4=true;
    
    /**
     * yyyy-MM-dd copies of the last accepted dates, empty until a pick passes checkDate; a
     * rejected pick clears the visible field but leaves the previous value here.
     */
    private String str_reg_date="", str_lmp_date="", str_edd_date="", str_del_date="", str_dis_date="", str_pnc_vst_date="", str_inf_opv_date="", str_inf_bcg_date="", str_inf_hep_date="", str_inf_vit_date="", str_pnb_vst_date="";
	
	/**
	 * Bound in addFormListener and written by setLocation and onLocationChanged, so they must be
	 * bound before either runs.
	 */
	private TextView latitudeField=null, longitudeField=null;
	
	private LocationManager locationManager;
	
	/**
	 * Created and opened only when null, so a retained instance keeps its open database across
	 * view rebuilds instead of creating it again.
	 */
	private LocalDataManager dataManager;
	
	private Context context;
	private Menu menu = null;
		
	/**
	 * Runs before onCreateView, so context and inter are ready for onViewCreated and for every
	 * dialog built there.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
		inter = (HomeInterface) context;		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view=inflater.inflate(R.layout.fragment_pregnant_woman_ui, container, false);
		return view;
	}
	
	@Override	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeping the instance means fields such as count, dataManager and the str_ dates outlive
		// an activity re-creation, while every view reference is re-bound on the next
		// onViewCreated.
		setRetainInstance (true);	
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		// Inflates the rtdas_ui menu into the host's menu before handing over to the superclass.
		menuInflater.inflate(R.menu.rtdas_ui, menu);
		super.onCreateOptionsMenu(menu, menuInflater);
	}
	
	@Override
	public void onDestroyView() {
		// Stops GPS callbacks before the views they write to are torn down; each onViewCreated
		// requests updates again, so requests and removals stay paired.
		locationManager.removeUpdates(this);
		super.onDestroyView();
	}
	
	/**
	 * Order matters here: the header is set, the saved page is shown, the database is opened,
	 * views are bound by the listener methods, the pickers are built, and only then does location
	 * handling start, because setLocation writes to labels bound in addFormListener.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		inter.getHeaderTextView().setText("Pregnant Woman");
		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		// The header image acts as a back control; it first asks for confirmation because unsaved
		// field values are lost when the host switches fragments.
		inter.getHeaderImageView().setOnClickListener(new View.OnClickListener()
		{
           @Override
           public void onClick(View v)
           {
        	        new AlertDialog.Builder(context)
        	        .setTitle("Warning!")
        	        .setMessage("You will lose your data which you have entered and not saved yet!")
        	        .setPositiveButton("Yes",
        	        new DialogInterface.OnClickListener() {
            	        // Yes dismisses the dialog and asks the host to show the task-selection
            	        // fragment, passing true.
            	        public void onClick(DialogInterface dialog, int which) {
            	        	dialog.dismiss();
            	        	inter.addTaskSelectionFrag(true);
            	         }
            	 }).setNegativeButton("No",
            	        new DialogInterface.OnClickListener() {
            	        // No only dismisses, leaving the form and its entered values in place.
            	        public void onClick(DialogInterface dialog, int which) {
            	            dialog.dismiss();
            	        }
            	 }).show();		           	  
           }    	
        }); 
		
		ScrollView _ScrollView = (ScrollView) getActivity().findViewById (R.id.scroll);
		
		// Hides every page and then reveals the child at count, so one page is visible; count must
		// be below the child count, since getChildAt returns null out of range and the next call
		// would then throw.
		for (int i = 0; i < getMainLay().getChildCount(); i++) 
		    getMainLay().getChildAt(i).setVisibility(View.GONE);
		getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
		
		if (dataManager == null) {
		try {
			// Uses the application context so the data manager does not hold a reference to the
			// activity that a retained fragment outlives.
			dataManager = new LocalDataManager(context.getApplicationContext());
			dataManager.createDataBase();
							
		} catch (IOException ioe) {
			// A failure to create the database becomes an Error, which stops the app instead of
			// letting the form run without storage.
			throw new Error("Unable to create database");
		}
		
		try {
			// SQLException from opening is rethrown unchanged, so an open failure propagates out
			// of onViewCreated.
			dataManager.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		}
		
		// Both methods look views up through getView(), which returns the inflated layout only
		// once onCreateView has returned.
		addListenerToPageBtn();
		
		addFormListener();
		
		// Builds every date picker; each dialog starts on today's day, the day its open method
		// runs.
		openRegDatePickr();
		openLmpDatePickr();
		openEddDatePickr();
		openDelDatePickr();
		openDisDatePickr();
		openPncVstDatePickr();
		openInfOpvDatePickr();
		openInfBcgDatePickr();
		openInfHepDatePickr();
		openInfVitDatePickr();
		openPnbVstDatePickr();
		
		locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
		// Asks for GPS fixes at least 2000 ms apart with no minimum distance, so even a stationary
		// device keeps refreshing the labels; setLocation then shows the last known fix at once
		// instead of waiting for the first callback.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, this);		
		setLocation();
		
		// onViewCreated already runs on the UI thread, so runOnUiThread executes this at once;
		// with no last-known GPS fix the location-settings prompt is shown.
		getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        		if(location==null) {
        			showSettings();						
        		}
            }
        });	
		
	}
	
	/**
	 * Binds every form view, wires date fields to their pickers and time fields to fresh time
	 * pickers, fills the five summary blocks with fixed text, and sets up the four-section
	 * accordion.
	 */
	private void addFormListener() {
		latitudeField = (TextView) getView().findViewById(R.id.txtLati);
		longitudeField = (TextView) getView().findViewById(R.id.txtLong);
		
		edtPwRegDate=(EditText)getView().findViewById(R.id.edtPwRegDate);
		// TYPE_NULL keeps the soft keyboard away and non-focusable means a tap goes straight to
		// the click listener, so the picker is the only way to enter a value.
		edtPwRegDate.setInputType(InputType.TYPE_NULL);
		edtPwRegDate.setFocusable(false);
		edtPwRegDate.setOnClickListener(new View.OnClickListener()
	      {
	          @Override
	          public void onClick(View v)
	          {
	        	  dpdRegDatePickr.show();  
	          }
	      });	
		
		edtPwLmpDate=(EditText)getView().findViewById(R.id.edtPwLmpDate);
		edtPwLmpDate.setInputType(InputType.TYPE_NULL);
		edtPwLmpDate.setFocusable(false);
		edtPwLmpDate.setOnClickListener(new View.OnClickListener()
	      {
	          @Override
	          public void onClick(View v)
	          {
	        	  dpdLmpDatePickr.show();  
	          }
	      });	
		
		edtPwEddDate=(EditText)getView().findViewById(R.id.edtPwEddDate);
		edtPwEddDate.setInputType(InputType.TYPE_NULL);
		edtPwEddDate.setFocusable(false);
		edtPwEddDate.setOnClickListener(new View.OnClickListener()
	      {
	          @Override
	          public void onClick(View v)
	          {
	        	  dpdEddDatePickr.show();  
	          }
	      });	
		
		// ANC summary block; the lines below set fixed literal text and nothing here reads from
		// dataManager.
		txtPwAncNm=(TextView)getView().findViewById(R.id.txtPwAncNm);
		txtPwAncMb=(TextView)getView().findViewById(R.id.txtPwAncMb);
		txtPwAncAge=(TextView)getView().findViewById(R.id.txtPwAncAge);
		txtPwAncLmp=(TextView)getView().findViewById(R.id.txtPwAncLmp);
		txtPwAncSr=(TextView)getView().findViewById(R.id.txtPwAncSr);
		txtPwAncRch=(TextView)getView().findViewById(R.id.txtPwAncRch);
		txtPwAncEdd=(TextView)getView().findViewById(R.id.txtPwAncEdd);
		
		txtPwAncNm.setText("Meena Kumari W/O Suresh");
		txtPwAncMb.setText("Mob: 1234567890");
		txtPwAncAge.setText("Age: 22 years");
		txtPwAncLmp.setText("LMP: 12-FEB-2016");
		txtPwAncSr.setText("Sr. No. in RCH Register: 3");
		txtPwAncRch.setText("RCH ID: 128000339679");
		txtPwAncEdd.setText("EDD: 16-NOV-2016");
		
		// Fetched once and shared by all four section buttons: plus marks a collapsed section,
		// minus an expanded one.
		final Drawable drawablePlus = ContextCompat.getDrawable(context, R.drawable.plus);
		final Drawable drawableMinus = ContextCompat.getDrawable(context, R.drawable.minus);
		
		expnBtnAnc1=(Button)getView().findViewById(R.id.expnBtnAnc1);
		expnBtnAnc2=(Button)getView().findViewById(R.id.expnBtnAnc2);
		expnBtnAnc3=(Button)getView().findViewById(R.id.expnBtnAnc3);
		expnBtnAnc4=(Button)getView().findViewById(R.id.expnBtnAnc4);
		
		expnLayAnc1=(ExpandableRelativeLayout)getView().findViewById(R.id.expnLayAnc1);
		expnLayAnc2=(ExpandableRelativeLayout)getView().findViewById(R.id.expnLayAnc2);
		expnLayAnc3=(ExpandableRelativeLayout)getView().findViewById(R.id.expnLayAnc3);
		expnLayAnc4=(ExpandableRelativeLayout)getView().findViewById(R.id.expnLayAnc4);
		
		// Accordion for section 1: flip its own flag and icon, reset the first other section whose
		// flag says expanded, then toggle section 1 and collapse the rest. Resetting just one
		// other section works because at most one flag is ever false. Example: section 3 open, tap
		// 1, flag1 becomes false with minus, flag3 goes back to true with plus, layout 1 opens and
		// layout 3 collapses.
		expnBtnAnc1.setOnClickListener(new View.OnClickListener() 
        { 
                @Override 
                public void onClick(View v) 
                {
                	if(colpsStsAnc1){
                		expnBtnAnc1.setCompoundDrawablesWithIntrinsicBounds(null, null,drawableMinus, null);
                		colpsStsAnc1=false;
                	}else if(!colpsStsAnc1){
                		expnBtnAnc1.setCompoundDrawablesWithIntrinsicBounds(null, null,drawablePlus, null);
                		colpsStsAnc1=true;
                	}		
                	if(!colpsStsAnc2){
                		expnBtnAnc2.setCompoundDrawablesWithIntrinsicBounds(null, null,drawablePlus, null);
                		colpsStsAnc2=true;
                	}else if(!colpsStsAnc3){
                		expnBtnAnc3.setCompoundDrawablesWithIntrinsicBounds(null, null,drawablePlus, null);
                		colpsStsAnc3=true;
                	}else if(!colpsStsAnc4){
                		expnBtnAnc4.setCompoundDrawablesWithIntrinsicBounds(null, null,drawablePlus, null);
                		colpsStsAnc4=true;
                	}
                	// collapse() on a section that is already collapsed leaves it collapsed, so
                	// all three can be called without checking which one was open.
                	expnLayAnc1.toggle();
        			expnLayAnc2.collapse();
        			expnLayAnc3.collapse();
        			expnLayAnc4.collapse();
                } 
        }); 
		
		// Same accordion rule as section 1 with section 2 as the toggled one; the else-if chain
		// checks sections 1, 3 and 4 in that order.
		expnBtnAnc2.setOnClickListener(new View.OnClickListener() 
        { 
                @Override 
                public void onClick(View v) 
                {
                	if(colpsStsAnc2){
                		expnBtnAnc2.setCompoundDrawablesWithIntrinsicBounds(null, null,drawableMinus, null);
                		colpsStsAnc2=false;
                	}else if(!colpsStsAnc2){
                		expnBtnAnc2.setCompoundDrawablesWithIntrinsicBounds(null, null,drawablePlus, null);
                		colpsStsAnc2=true;
                	}		
                	if(!colpsStsAnc1){
                		expnBtnAnc1.setCompoundDrawablesWithIntrinsicBounds(null, null,drawablePlus, null);
                		colpsStsAnc1=true;
                	}else if(!colpsStsAnc3){
                		expnBtnAnc3.setCompoundDrawablesWithIntrinsicBounds(null, null,drawablePlus, null);
                		colpsStsAnc3=true;
                	}else if(!colpsStsAnc4){
                		expnBtnAnc4.setCompoundDrawablesWithIntrinsicBounds(null, null,drawablePlus, null);
                		colpsStsAnc4=true;
                	}
                	expnLayAnc1.collapse();
        			expnLayAnc2.toggle();
        			expnLayAnc3.collapse();
        			expnLayAnc4.collapse();
                } 
        }); 	
		
		// Same accordion rule with section 3 toggled; sections 1, 2 and 4 are checked for the one
		// expanded section to reset.
		expnBtnAnc3.setOnClickListener(new View.OnClickListener() 
        { 
                @Override 
                public void onClick(View v) 
                {
                	if(colpsStsAnc3){
                		expnBtnAnc3.setCompoundDrawablesWithIntrinsicBounds(null, null,drawableMinus, null);
                		colpsStsAnc3=false;
                	}else if(!colpsStsAnc3){
                		expnBtnAnc3.setCompoundDrawablesWithIntrinsicBounds(null, null,drawablePlus, null);
                		colpsStsAnc3=true;
                	}		
                	if(!colpsStsAnc1){
                		expnBtnAnc1.setCompoundDrawablesWithIntrinsicBounds(null, null,drawablePlus, null);
                		colpsStsAnc1=true;
                	}else if(!colpsStsAnc2){
                		expnBtnAnc2.setCompoundDrawablesWithIntrinsicBounds(null, null,drawablePlus, null);
                		colpsStsAnc2=true;
                	}else if(!colpsStsAnc4){
                		expnBtnAnc4.setCompoundDrawablesWithIntrinsicBounds(null, null,drawablePlus, null);
                		colpsStsAnc4=true;
                	}
                	expnLayAnc1.collapse();
        			expnLayAnc2.collapse();
        			expnLayAnc3.toggle();
        			expnLayAnc4.collapse();
                } 
        }); 
		
		// Same accordion rule with section 4 toggled; sections 1, 2 and 3 are checked for the one
		// expanded section to reset.
		expnBtnAnc4.setOnClickListener(new View.OnClickListener() 
        { 
                @Override 
                public void onClick(View v) 
                {
                	if(colpsStsAnc4){
                		expnBtnAnc4.setCompoundDrawablesWithIntrinsicBounds(null, null,drawableMinus, null);
                		colpsStsAnc4=false;
                	}else if(!colpsStsAnc4){
                		expnBtnAnc4.setCompoundDrawablesWithIntrinsicBounds(null, null,drawablePlus, null);
                		colpsStsAnc4=true;
                	}		
                	if(!colpsStsAnc1){
                		expnBtnAnc1.setCompoundDrawablesWithIntrinsicBounds(null, null,drawablePlus, null);
                		colpsStsAnc1=true;
                	}else if(!colpsStsAnc2){
                		expnBtnAnc2.setCompoundDrawablesWithIntrinsicBounds(null, null,drawablePlus, null);
                		colpsStsAnc2=true;
                	}else if(!colpsStsAnc3){
                		expnBtnAnc3.setCompoundDrawablesWithIntrinsicBounds(null, null,drawablePlus, null);
                		colpsStsAnc3=true;
                	}
                	expnLayAnc1.collapse();
        			expnLayAnc2.collapse();
        			expnLayAnc3.collapse();
        			expnLayAnc4.toggle();
                } 
        });   
		
		// Delivery-page summary block, filled with fixed literal text in the lines below.
		txtDlTrcNm=(TextView)getView().findViewById(R.id.txtDlTrcNm);
		txtDlTrcMb=(TextView)getView().findViewById(R.id.txtDlTrcMb);
		txtDlTrcAge=(TextView)getView().findViewById(R.id.txtDlTrcAge);
		txtDlTrcLmp=(TextView)getView().findViewById(R.id.txtDlTrcLmp);
		txtDlTrcSr=(TextView)getView().findViewById(R.id.txtDlTrcSr);
		txtDlTrcRch=(TextView)getView().findViewById(R.id.txtDlTrcRch);
		txtDlTrcEdd=(TextView)getView().findViewById(R.id.txtDlTrcEdd);
		
		txtDlTrcNm.setText("Lata Devi W/O Mohan, Vijaykumar");
		txtDlTrcMb.setText("Mob: 1234567890");
		txtDlTrcAge.setText("Age: 20 years");
		txtDlTrcLmp.setText("LMP: 12-FEB-2016");
		txtDlTrcSr.setText("Sr. No. in RCH Register: 12");
		txtDlTrcRch.setText("RCH ID: 128000339679");
		txtDlTrcEdd.setText("EDD: 18-NOV-2016");
		
		// Delivery date field; its picker validates with tag "del" and stores the yyyy-MM-dd form
		// in str_del_date.
		edtDlDelDate=(EditText)getView().findViewById(R.id.edtDlDelDate);
		edtDlDelDate.setInputType(InputType.TYPE_NULL);
		edtDlDelDate.setFocusable(false);
		edtDlDelDate.setOnClickListener(new View.OnClickListener()
	      {
	          @Override
	          public void onClick(View v)
	          {
	        	  dpdDelDatePickr.show();  
	          }
	      });	
		
		// Each tap builds a new time picker opened at the current hour and minute in 24-hour mode;
		// the result is not checked against today and is kept only as the field's text.
		edtDlDelTime=(EditText)getView().findViewById(R.id.edtDlDelTime);
		edtDlDelTime.setInputType(InputType.TYPE_NULL);
		edtDlDelTime.setFocusable(false);
		edtDlDelTime.setOnClickListener(new View.OnClickListener() 
        { 
                @Override 
                public void onClick(View v) 
                {
                	Calendar mcurrentTime = Calendar.getInstance();
                	int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                	int minute = mcurrentTime.get(Calendar.MINUTE);
                	TimePickerDialog mTimePicker;
                	mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                		@Override
                		public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                			// %02d pads both parts to two digits, so hour 9 and minute 5 become
                			// "09:05".
                			edtDlDelTime.setText(String.format("%02d:%02d", selectedHour, selectedMinute));
                		}
                	}, hour, minute, true);//Yes 24 hour time
                	mTimePicker.setTitle("Select Time");
                	mTimePicker.show();
                } 
        }); 	
		
		// Discharge date field; its picker validates with tag "dis" and stores into str_dis_date.
		edtDlDisDate=(EditText)getView().findViewById(R.id.edtDlDisDate);
		edtDlDisDate.setInputType(InputType.TYPE_NULL);
		edtDlDisDate.setFocusable(false);
		edtDlDisDate.setOnClickListener(new View.OnClickListener()
	      {
	          @Override
	          public void onClick(View v)
	          {
	        	  dpdDisDatePickr.show();  
	          }
	      });	
		
		// Discharge time works like the delivery time: a fresh 24-hour picker per tap, result
		// written as HH:mm text only.
		edtDlDisTime=(EditText)getView().findViewById(R.id.edtDlDisTime);
		edtDlDisTime.setInputType(InputType.TYPE_NULL);
		edtDlDisTime.setFocusable(false);
		edtDlDisTime.setOnClickListener(new View.OnClickListener() 
        { 
                @Override 
                public void onClick(View v) 
                {
                	Calendar mcurrentTime = Calendar.getInstance();
                	int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                	int minute = mcurrentTime.get(Calendar.MINUTE);
                	TimePickerDialog mTimePicker;
                	mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                		@Override
                		public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                			edtDlDisTime.setText(String.format("%02d:%02d", selectedHour, selectedMinute));
                		}
                	}, hour, minute, true);//Yes 24 hour time
                	mTimePicker.setTitle("Select Time");
                	mTimePicker.show();
                } 
        }); 	
		
		// Infant-page summary block with fixed literal text.
		txtInfTrcNm=(TextView)getView().findViewById(R.id.txtInfTrcNm);
		txtInfTrcMb=(TextView)getView().findViewById(R.id.txtInfTrcMb);
		txtInfTrcAge=(TextView)getView().findViewById(R.id.txtInfTrcAge);
		txtInfTrcDel=(TextView)getView().findViewById(R.id.txtInfTrcDel);
		txtInfTrcSr=(TextView)getView().findViewById(R.id.txtInfTrcSr);
		txtInfTrcRch=(TextView)getView().findViewById(R.id.txtInfTrcRch);
		txtInfTrcNo=(TextView)getView().findViewById(R.id.txtInfTrcNo);
		
		txtInfTrcNm.setText("First Baby of Lata Devi");
		txtInfTrcMb.setText("Mob: 1234567890");
		txtInfTrcAge.setText("Age: 20 years");
		txtInfTrcDel.setText("Date of Delivery: 20-JUNE-2016");
		txtInfTrcSr.setText("Sr. No. in RCH Register: 12");
		txtInfTrcRch.setText("RCH ID: 128000339679");
		txtInfTrcNo.setText("Infant: 1");
		
		// Four dose-date fields follow, each opening its own picker whose checkDate tag (inf_opv,
		// inf_bcg, inf_hep, inf_vit) chooses the toast and the field cleared on a future date.
		edtInfOpvDate=(EditText)getView().findViewById(R.id.edtInfOpvDate);
		edtInfOpvDate.setInputType(InputType.TYPE_NULL);
		edtInfOpvDate.setFocusable(false);
		edtInfOpvDate.setOnClickListener(new View.OnClickListener()
	      {
	          @Override
	          public void onClick(View v)
	          {
	        	  dpdInfOpvDatePickr.show();  
	          }
	      });	
		
		edtInfBcgDate=(EditText)getView().findViewById(R.id.edtInfBcgDate);
		edtInfBcgDate.setInputType(InputType.TYPE_NULL);
		edtInfBcgDate.setFocusable(false);
		edtInfBcgDate.setOnClickListener(new View.OnClickListener()
	      {
	          @Override
	          public void onClick(View v)
	          {
	        	  dpdInfBcgDatePickr.show();  
	          }
	      });	
		
		edtInfHepDate=(EditText)getView().findViewById(R.id.edtInfHepDate);
		edtInfHepDate.setInputType(InputType.TYPE_NULL);
		edtInfHepDate.setFocusable(false);
		edtInfHepDate.setOnClickListener(new View.OnClickListener()
	      {
	          @Override
	          public void onClick(View v)
	          {
	        	  dpdInfHepDatePickr.show();  
	          }
	      });	
		
		edtInfVitDate=(EditText)getView().findViewById(R.id.edtInfVitDate);
		edtInfVitDate.setInputType(InputType.TYPE_NULL);
		edtInfVitDate.setFocusable(false);
		edtInfVitDate.setOnClickListener(new View.OnClickListener()
	      {
	          @Override
	          public void onClick(View v)
	          {
	        	  dpdInfVitDatePickr.show();  
	          }
	      });	
		
		// Summary block for the PNC(W) visit page, filled with fixed literal text.
		txtPnmTrcNm=(TextView)getView().findViewById(R.id.txtPnmTrcNm);
		txtPnmTrcMb=(TextView)getView().findViewById(R.id.txtPnmTrcMb);
		txtPnmTrcAge=(TextView)getView().findViewById(R.id.txtPnmTrcAge);
		txtPnmTrcDel=(TextView)getView().findViewById(R.id.txtPnmTrcDel);
		txtPnmTrcSr=(TextView)getView().findViewById(R.id.txtPnmTrcSr);
		txtPnmTrcRch=(TextView)getView().findViewById(R.id.txtPnmTrcRch);
		txtPnmTrcVst=(TextView)getView().findViewById(R.id.txtPnmTrcVst);
		
		txtPnmTrcNm.setText("Lata Devi W/O Mohan, Vijaykumar");
		txtPnmTrcMb.setText("Mob: 1234567890");
		txtPnmTrcAge.setText("Age: 20 years");
		txtPnmTrcDel.setText("Date of Delivery: 20-JUNE-2016");
		txtPnmTrcSr.setText("Sr. No. in RCH Register: 12");
		txtPnmTrcRch.setText("RCH ID: 128000339679");
		txtPnmTrcVst.setText("Visit No.: 2");
		
		// The visit date on this page is served by dpdPncVstDatePickr and validated with tag
		// "pnc_vst".
		edtPnmVstDate=(EditText)getView().findViewById(R.id.edtPnmVstDate);
		edtPnmVstDate.setInputType(InputType.TYPE_NULL);
		edtPnmVstDate.setFocusable(false);
		edtPnmVstDate.setOnClickListener(new View.OnClickListener()
	      {
	          @Override
	          public void onClick(View v)
	          {
	        	  dpdPncVstDatePickr.show();  
	          }
	      });	
		
		// Summary block for the PNC(C) visit page, filled with fixed literal text.
		txtPnbTrcNm=(TextView)getView().findViewById(R.id.txtPnbTrcNm);
		txtPnbTrcMb=(TextView)getView().findViewById(R.id.txtPnbTrcMb);
		txtPnbTrcAge=(TextView)getView().findViewById(R.id.txtPnbTrcAge);
		txtPnbTrcDel=(TextView)getView().findViewById(R.id.txtPnbTrcDel);
		txtPnbTrcSr=(TextView)getView().findViewById(R.id.txtPnbTrcSr);
		txtPnbTrcRch=(TextView)getView().findViewById(R.id.txtPnbTrcRch);
		txtPnbTrcVst=(TextView)getView().findViewById(R.id.txtPnbTrcVst);	
		
		txtPnbTrcNm.setText("First Baby of Lata Devi");
		txtPnbTrcMb.setText("Mob: 1234567890");
		txtPnbTrcAge.setText("Age: 20 years");
		txtPnbTrcDel.setText("Date of Delivery: 20-JUNE-2016");
		txtPnbTrcSr.setText("Sr. No. in RCH Register: 12");
		txtPnbTrcRch.setText("RCH ID: 128000339679");
		txtPnbTrcVst.setText("Visit No.: 1");
		
		// Visit date for this page, served by dpdPnbVstDatePickr with tag "pnb_vst".
		edtPnbVstDate=(EditText)getView().findViewById(R.id.edtPnbVstDate);
		edtPnbVstDate.setInputType(InputType.TYPE_NULL);
		edtPnbVstDate.setFocusable(false);
		edtPnbVstDate.setOnClickListener(new View.OnClickListener()
	      {
	          @Override
	          public void onClick(View v)
	          {
	        	  dpdPnbVstDatePickr.show();  
	          }
	      });
	}
	
	/**
	 * Builds the registration-date dialog opened on today; on a pick it makes a dd-MM-yyyy string
	 * for display and validation and a yyyy-MM-dd string for storage, writing both only when
	 * checkDate accepts the day.
	 */
	private void openRegDatePickr() {
		
		calDatePicker = Calendar.getInstance();
		
		dpdRegDatePickr = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
		    @Override
		    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
		            String date;
		            String date1;
		            // DatePicker months are zero-based, so this turns index 2 into 3 before it is
		            // printed.
		            monthOfYear++;
		            // A one-character month or day gets a leading "0", so both strings always have
		            // two-digit parts. Example: day 5 with month index 2 gives month 3 and the
		            // strings "05-03-" plus the year, and the year plus "-03-05".
		            if(String.valueOf(monthOfYear).length()>1){
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }else{
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }
		            
		           // Field and string are only set on acceptance; a future date is handled inside
		           // checkDate, which clears the field and shows a toast.
		           if(checkDate(date, "reg")){
		        	   edtPwRegDate.setText(date);
		        	   str_reg_date=date1;
		           }		            
		    }
		},calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),calDatePicker.get(Calendar.DAY_OF_MONTH));		
	}
	
	/**
	 * LMP picker with the same formatting; tag "lmp" rejects days after today, and accepted picks
	 * go to edtPwLmpDate and str_lmp_date.
	 */
	private void openLmpDatePickr() {
		
		calDatePicker = Calendar.getInstance();
		
		dpdLmpDatePickr = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
		    @Override
		    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
		            String date;
		            String date1;
		            monthOfYear++;
		            if(String.valueOf(monthOfYear).length()>1){
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }else{
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }		            
		           if(checkDate(date, "lmp")){
		        	   edtPwLmpDate.setText(date);
		        	   str_lmp_date=date1;
		           }		               
		    }
		},calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),calDatePicker.get(Calendar.DAY_OF_MONTH));		
	}
	
	/**
	 * EDD picker with the same formatting; because checkDate exempts the "edd" tag from the future
	 * check, any well-formed day is accepted into edtPwEddDate and str_edd_date.
	 */
	private void openEddDatePickr() {
		
		calDatePicker = Calendar.getInstance();
		
		dpdEddDatePickr = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
		    @Override
		    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
		            String date;
		            String date1;
		            monthOfYear++;
		            if(String.valueOf(monthOfYear).length()>1){
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }else{
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }		            
		           // Set when the EDD date is valid; it may lie after today.
		           if(checkDate(date, "edd")){
		        	   edtPwEddDate.setText(date);
		        	   str_edd_date=date1;
		           }		               
		    }
		},calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),calDatePicker.get(Calendar.DAY_OF_MONTH));		
	}
	
	/**
	 * Delivery-date picker; tag "del" rejects future days, and accepted picks fill edtDlDelDate
	 * and str_del_date.
	 */
	private void openDelDatePickr() {
		
		calDatePicker = Calendar.getInstance();
		
		dpdDelDatePickr = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
		    @Override
		    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
		            String date;
		            String date1;
		            monthOfYear++;
		            if(String.valueOf(monthOfYear).length()>1){
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }else{
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }		            
		           if(checkDate(date, "del")){
		        	   edtDlDelDate.setText(date);
		        	   str_del_date=date1;
		           }		               
		    }
		},calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),calDatePicker.get(Calendar.DAY_OF_MONTH));		
	}
	
	/**
	 * Discharge-date picker; tag "dis" rejects future days, and accepted picks fill edtDlDisDate
	 * and str_dis_date.
	 */
	private void openDisDatePickr() {
		
		calDatePicker = Calendar.getInstance();
		
		dpdDisDatePickr = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
		    @Override
		    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
		            String date;
		            String date1;
		            monthOfYear++;
		            if(String.valueOf(monthOfYear).length()>1){
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }else{
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }	
		           
		           if(checkDate(date, "dis")){
		        	   edtDlDisDate.setText(date);
		        	   str_dis_date=date1;
		           }		                      
		    }
		},calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),calDatePicker.get(Calendar.DAY_OF_MONTH));		
	}
	
	/**
	 * Picker for the PNC(W) visit date; tag "pnc_vst" rejects future days, and accepted picks fill
	 * edtPnmVstDate and str_pnc_vst_date.
	 */
	private void openPncVstDatePickr() {
		
		calDatePicker = Calendar.getInstance();
		
		dpdPncVstDatePickr = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
		    @Override
		    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
		            String date;
		            String date1;
		            monthOfYear++;
		            if(String.valueOf(monthOfYear).length()>1){
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }else{
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }		            
		           if(checkDate(date, "pnc_vst")){
		        	   edtPnmVstDate.setText(date);
		        	   str_pnc_vst_date=date1;
		           }		               
		    }
		},calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),calDatePicker.get(Calendar.DAY_OF_MONTH));		
	}
	
	/**
	 * OPV dose-date picker; tag "inf_opv" rejects future days, and accepted picks fill
	 * edtInfOpvDate and str_inf_opv_date.
	 */
	private void openInfOpvDatePickr() {
		
		calDatePicker = Calendar.getInstance();
		
		dpdInfOpvDatePickr = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
		    @Override
		    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
		            String date;
		            String date1;
		            monthOfYear++;
		            if(String.valueOf(monthOfYear).length()>1){
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }else{
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }		            
		           if(checkDate(date, "inf_opv")){
		        	   edtInfOpvDate.setText(date);
		        	   str_inf_opv_date=date1;
		           }		               
		    }
		},calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),calDatePicker.get(Calendar.DAY_OF_MONTH));		
	}
	
	/**
	 * BCG dose-date picker; tag "inf_bcg" rejects future days, and accepted picks fill
	 * edtInfBcgDate and str_inf_bcg_date.
	 */
	private void openInfBcgDatePickr() {
		
		calDatePicker = Calendar.getInstance();
		
		dpdInfBcgDatePickr = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
		    @Override
		    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
		            String date;
		            String date1;
		            monthOfYear++;
		            if(String.valueOf(monthOfYear).length()>1){
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }else{
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }			                  
				   if(checkDate(date, "inf_bcg")){
					   edtInfBcgDate.setText(date);
		        	   str_inf_bcg_date=date1;
		           }		            		                      
		    }
		},calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),calDatePicker.get(Calendar.DAY_OF_MONTH));		
	}
	
	/**
	 * HEP dose-date picker; tag "inf_hep" rejects future days, and accepted picks fill
	 * edtInfHepDate and str_inf_hep_date.
	 */
	private void openInfHepDatePickr() {
		
		calDatePicker = Calendar.getInstance();
		
		dpdInfHepDatePickr = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
		    @Override
		    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
		            String date;
		            String date1;
		            monthOfYear++;
		            if(String.valueOf(monthOfYear).length()>1){
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }else{
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }		            
		           if(checkDate(date, "inf_hep")){
		        	   edtInfHepDate.setText(date);
		        	   str_inf_hep_date=date1;
		           }		               
		    }
		},calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),calDatePicker.get(Calendar.DAY_OF_MONTH));		
	}
	
	/**
	 * Vitamin dose-date picker; tag "inf_vit" rejects future days, and accepted picks fill
	 * edtInfVitDate and str_inf_vit_date.
	 */
	private void openInfVitDatePickr() {
		
		calDatePicker = Calendar.getInstance();
		
		dpdInfVitDatePickr = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
		    @Override
		    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
		            String date;
		            String date1;
		            monthOfYear++;
		            if(String.valueOf(monthOfYear).length()>1){
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }else{
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }
		           
		           if(checkDate(date, "inf_vit")){
		        	   edtInfVitDate.setText(date);
		        	   str_inf_vit_date=date1;
		           }		               
		    }
		},calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),calDatePicker.get(Calendar.DAY_OF_MONTH));		
	}
	
	/**
	 * Picker for the PNC(C) visit date; tag "pnb_vst" rejects future days, and accepted picks fill
	 * edtPnbVstDate and str_pnb_vst_date.
	 */
	private void openPnbVstDatePickr() {
		
		calDatePicker = Calendar.getInstance();
		
		dpdPnbVstDatePickr = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
		    @Override
		    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
		            String date;
		            String date1;
		            monthOfYear++;
		            if(String.valueOf(monthOfYear).length()>1){
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-"+monthOfYear+"-"+year;
		            		date1 = year+"-"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }else{
		            	if(String.valueOf(dayOfMonth).length()>1){
		            		date = dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-"+dayOfMonth;
		            	}else{
		            		date = "0"+dayOfMonth+"-0"+monthOfYear+"-"+year;
		            		date1 = year+"-0"+monthOfYear+"-0"+dayOfMonth;
		            	}		            	
		            }		           
		           if(checkDate(date, "pnb_vst")){
		        	   edtPnbVstDate.setText(date);
		        	   str_pnb_vst_date=date1;
		           }		               
		    }
		},calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),calDatePicker.get(Calendar.DAY_OF_MONTH));		
	}
	
	/**
	 * Returns true only when strDate parses as dd-MM-yyyy and is not after today, except that an
	 * EDD ("edd") may be after today. Otherwise a future date
	 * clears the field picked by type and shows a toast. An unknown type returns false and clears
	 * nothing. A parse failure returns false after printing the stack trace.
	 */
	private boolean checkDate(String strDate, String type){			 
		boolean correctType=false;		
        // Uses the same dd-MM-yyyy pattern the pickers produce, so every picker string parses; the
        // pattern runs in the default locale.
        SimpleDateFormat sdfrmt = new SimpleDateFormat("dd-MM-yyyy");
        /* Create Date object
         * parse the string into date 
         */
        try
        {
            Date javaDate = sdfrmt.parse(strDate);
            // Formatting now and parsing it back drops the time of day, so today's date compares
            // equal (compareTo returns 0) and is accepted, while tomorrow compares greater than
            // zero and is rejected.
            Date todayDate = sdfrmt.parse(sdfrmt.format(new Date()));
            
            // Only a day strictly after today, with any tag other than edd, enters the rejection
            // branch; today and past days fall through to the else.
            if(javaDate.compareTo(todayDate) > 0 && !type.equalsIgnoreCase("edd")){
            	
            	// The tag picks which field to clear and which message to show; the clear matters
            	// because the caller writes only on success, so without it a previously accepted
            	// date would stay visible after a rejected pick.
            	if(type.equalsIgnoreCase("reg")){
   				   edtPwRegDate.setText("");
   				   Toast.makeText(getActivity(), "PW Registration Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();

              	}else if(type.equalsIgnoreCase("lmp")){
     				   edtPwLmpDate.setText("");
     				   Toast.makeText(getActivity(), "PW LMP Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();

                	}else if(type.equalsIgnoreCase("edd")){
       				   edtPwEddDate.setText("");
       				   Toast.makeText(getActivity(), "PW EDD Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();

                  	}else if(type.equalsIgnoreCase("del")){
         				   edtDlDelDate.setText("");
         				   Toast.makeText(getActivity(), "PW Delivery Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();

                    	}else if(type.equalsIgnoreCase("dis")){
           				   edtDlDisDate.setText("");
           				   Toast.makeText(getActivity(), "PW Discharge Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();

                      	}else if(type.equalsIgnoreCase("pnc_vst")){
             				   edtPnmVstDate.setText("");
             				   Toast.makeText(getActivity(), "PNC(W) Visit Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();

                        	}else if(type.equalsIgnoreCase("inf_opv")){
               				   edtInfOpvDate.setText("");
               				   Toast.makeText(getActivity(), "Infant OPV0 Birth Dose Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();

                          	}else if(type.equalsIgnoreCase("inf_bcg")){
                 				   edtInfBcgDate.setText("");
                 				   Toast.makeText(getActivity(), "Infant BCG Birth Dose Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();

                            }else if(type.equalsIgnoreCase("inf_hep")){
                 				   edtInfHepDate.setText("");
                 				   Toast.makeText(getActivity(), "Infant HEP B0 Birth Dose Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();

                            }else if(type.equalsIgnoreCase("inf_vit")){
                 				   edtInfVitDate.setText("");
                 				   Toast.makeText(getActivity(), "Infant Vitamin K Birth Dose Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();

                            }else if(type.equalsIgnoreCase("pnb_vst")){
                 				   edtPnbVstDate.setText("");
                 				   Toast.makeText(getActivity(), "PNC(C) Visit Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();

                            }
            	
            }else{
            	// Reached for today, any past day, and any EDD day, including future ones.
            	correctType=true;
            }
         
       } 
       catch (ParseException e)  
       {
           e.printStackTrace();
       }

       return correctType;		 
	}
	
	/**
	 * Wires six page buttons, p1 to p6, to page indexes 0 to 5; the tapped button gets the border
	 * background, the other five get the pressed background, and addPage then shows the matching
	 * child.
	 */
	private void addListenerToPageBtn() {
	LinearLayout btnLayout = (LinearLayout)getView().findViewById(R.id.btnLay);
	
	LinearLayout pageLayout = (LinearLayout)getView().findViewById(R.id.page);
	
		// Example: tapping p1 sets count to 0 and addPage reveals the first child of mainLay.
		getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				count=0;
				v.setBackgroundResource(R.drawable.bg_button_border);
				getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
				addPage();
			}
		});
		
		getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				count=1;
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
				count=2;
				v.setBackgroundResource(R.drawable.bg_button_border);
				getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
				addPage();
			}
		});
		
		// Example: tapping p4 sets count to 3, so addPage reveals the fourth child of mainLay and
		// hides the rest.
		getPageBtn(R.id.p4).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				count=3;
				v.setBackgroundResource(R.drawable.bg_button_border);
				getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
				addPage();
			}
		});
		
		getPageBtn(R.id.p5).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				count=4;
				v.setBackgroundResource(R.drawable.bg_button_border);
				getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
				addPage();
			}
		});
		
		getPageBtn(R.id.p6).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				count=5;
				v.setBackgroundResource(R.drawable.bg_button_border);
				getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p4).setBackgroundResource(R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
				addPage();
			}
		});
	}
	
    /**
     * Looks the layout up again on each call, so it works only while getView() is non-null,
     * between onCreateView and onDestroyView.
     */
    private LinearLayout getMainLay(){
    	return (LinearLayout) getView().findViewById(R.id.mainLay);
    }
    
    /**
     * Same hide-all-then-show-one step as onViewCreated; count must index an existing child or
     * getChildAt returns null and setVisibility throws.
     */
    private void addPage() {	
		for (int i = 0; i < getMainLay().getChildCount(); i++) {
		    getMainLay().getChildAt(i).setVisibility(View.GONE);
		}
		getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
	}
   
    /**
     * The id must belong to a Button in the inflated layout, or the cast throws.
     */
    private Button getPageBtn(int id){
		return (Button) getView().findViewById(id);
	}
	
	/**
	 * Reports whether automatic date and time is on, reading Settings.Global from API 17 and
	 * Settings.System before it; a missing value counts as 0, meaning off.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private boolean checkAutoDateTime() {
	if (Build.VERSION.SDK_INT >= 17) {
        // When off, the dialog offering the date settings screen is shown and false is returned at
        // once, because show() does not wait for the user's choice.
        if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
        	AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
	        builder.setTitle("Error");
	        builder.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
	        
	        builder.setButton("Settings", new DialogInterface.OnClickListener() {
	            
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	// Opens the system date settings with request code 0 and then closes the
	            	// prompt.
	            	startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS),0);
	                dialog.cancel();
	            }
	        });
	        builder.setButton2("Cancel", new DialogInterface.OnClickListener() {
	            
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                dialog.cancel();
	            }
	        });

	        builder.show();
	        return false;
        }
        else return true;
    }
    else
    {
        // Pre-17 branch with the same dialog and return values, only the setting is read from
        // Settings.System.
        if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) == 0) {
	        AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
	        builder.setTitle("Error");
	        builder.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
	        
	        builder.setButton("Settings", new DialogInterface.OnClickListener() {
	            
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	startActivityForResult(new Intent(android.provider.Settings.ACTION_DATE_SETTINGS),0);
	                dialog.cancel();
	            }
	        });
	        builder.setButton2("Cancel", new DialogInterface.OnClickListener() {
	            
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                dialog.cancel();
	            }
	        });

	        builder.show();
	        return false;
        }
        else return true;
    }
	}
	
	/**
	 * Makes sure the directory from Utility.getRTDASPathsuper() exists, with toasts when external
	 * storage is not mounted or the directory cannot be written; it goes on to mkdirs even after
	 * the unmounted toast.
	 */
	private void createStoreFile() {
	// Check if media is mounted or available.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(getActivity(), "SD Card is not mounted.  It is "+ Environment.getExternalStorageState()+ ".", Toast.LENGTH_LONG).show();
		}
		
		File file = new File(Utility.getRTDASPathsuper());
		System.out.println(Utility.getRTDASPathsuper());
		if (!file.exists()) {
			file.mkdirs();
		}
		
		if (!file.canWrite()) {
			Toast.makeText(getActivity().getApplicationContext(), R.string.strNoSdCard,Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * Single-button alert that uses the wrong-location title and message resources; OK just
	 * cancels it.
	 */
	private void showWrongLatLong() {
		
		AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
        builder.setTitle(getString(R.string.strWrongLocation));
        builder.setMessage(getString(R.string.strWrongLocationMessage));
        
        builder.setButton(getResources().getString(R.string.Strok), new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
	}
	
	/**
	 * Removes every run of the three characters slash, slash, quote, since both slashes are
	 * literal in the regex; for example "a//'b" becomes "ab".
	 */
	private String checkData(String str) {
		String name="";
		name=str.replaceAll("//'", "");	
	  	return name;
	}
	
	/**
	 * The Java literal is the regex for one backslash, so every backslash is removed; for example
	 * a\'b becomes a'b.
	 */
	private String checkDataOpposite(String str) {
		String name="";
		name=str.replaceAll("\\\\", "");
		return name;
	}
	
	/**
	 * Inner, non-static class, so getLayoutInflater in getCustomView resolves to the enclosing
	 * fragment's inflater and the adapter works only while that fragment is attached.
	 */
	public class MyAdapter extends ArrayAdapter<String> {
	    String[] dataArray;
	    public MyAdapter(Context context, int textViewResourceId,String[] objects) {
	        super(context, textViewResourceId, objects);
	        this.dataArray = objects;

	    }

	    /**
	     * Inflates a new row each time without reusing convertView, putting dataArray[position]
	     * into tvLanguage as 16 sp black text; position must be within the array passed to the
	     * constructor.
	     */
	    public View getCustomView(int position, View convertView, ViewGroup parent) {
	        LayoutInflater inflater = getLayoutInflater();
	        View row = inflater.inflate(R.layout.custom, parent, false);
	        TextView tv = (TextView) row.findViewById(R.id.tvLanguage);
	        tv.setText(dataArray[position]);
	        tv.setTextSize(16);
	        tv.setTextColor(Color.BLACK);

	        return row;
	    }

	    /**
	     * Dropdown rows and the closed-spinner view share the same row layout and styling.
	     */
	    @Override
	    public View getDropDownView(int position, View convertView, ViewGroup parent) {
	        return getCustomView(position, convertView, parent);
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {

	        return getCustomView(position, convertView, parent);
	    }
	}
	
	/**
	 * Updates only when a last-known GPS fix exists, then shows the delivered fix cut to 10
	 * characters; for example 12.3456789012 becomes "12.3456789", a cut rather than a rounding.
	 */
	@Override
	public void onLocationChanged(Location location) {
		
		if (locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER) != null){
            String latitude = String.valueOf(location.getLatitude());
            if (latitude.length() > 10){
                latitude = latitude.substring(0,10);
            }
            String longitude = String.valueOf(location.getLongitude());
            if (longitude.length() > 10)
                longitude = longitude.substring(0,10);
            latitudeField.setText(latitude);
            longitudeField.setText(longitude);
	    }	
	}
	
	/**
	 * Empty bodies that satisfy LocationListener; enabling or disabling the provider changes
	 * nothing on screen.
	 */
	@Override
	public void onProviderDisabled(String provider) {
		
	}
	
	@Override
	public void onProviderEnabled(String provider) {
		
	}
	
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		
	}
	
	/**
	 * Shows the last known GPS fix with the same 10-character cut as onLocationChanged and returns
	 * true, or writes placeholder labels and returns false when no fix exists yet.
	 */
	private boolean setLocation() {
		
		boolean flag=false;
		
 		Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        
        if(location!=null) {
        	flag=true;
            String latitude = String.valueOf(location.getLatitude());
            if (latitude.length() > 10){
                latitude = latitude.substring(0,10);
            }
            String longitude = String.valueOf(location.getLongitude());
            if (longitude.length() > 10)
                longitude = longitude.substring(0,10);
            latitudeField.setText(latitude);
            longitudeField.setText(longitude);            
		}else{
		    latitudeField.setText("LATITUDE");//Displays lat,long strings in the text fields
		    longitudeField.setText("LONGITUDE");
		}	   
        
        return flag;
	}
	
	/**
	 * Prompt with two buttons: Settings opens the system location-source screen, and Skip cancels
	 * the prompt and leaves the placeholder labels.
	 */
	private void showSettings() {
		
		AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
        builder.setTitle(getString(R.string.strImproveLocation));
        builder.setMessage(getString(R.string.strImproveLocationMessage));
        
        builder.setButton(getString(R.string.strSettings), new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
            	startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        });
        builder.setButton2(getString(R.string.strSkip), new DialogInterface.OnClickListener() {
            
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        
        builder.show();
	}
	
}
