package com.garreno.nhmwb.ebms.data.ui.edit;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Edit screen for the pregnancy-registration page: LMP, EDD, financial year, the 12-week flag,
 * VDRL and HIV dates, and the place-name spinner. Every date picked is kept in two forms,
 * dd-MM-yyyy in the text field and yyyy-MM-dd in the str_*_date fields.
 */
public class EditPregnantWomanPg2UI extends Fragment {
	private EditText edtPg2RegDate, edtPg2LMPdate, edtPg2EDDdate, edtPg2FinYear, edtPg2RegdWithin12Wk, edtPg2HIVtstDate, edtPg2VDRLdtdt;
	private Spinner spnPg2PlaceNm;
	private Calendar calDatePicker;
	private DatePickerDialog dpdVDRLdatePickr, dpdLMPdatePickr, dpdHIVdatePickr;
	private int count;
	private Context context;
	private String str_faci_place_code, str_faci_place_name, str_MCT_ID, str_EC_STATUS, str_lmp_date, str_vdrl_date, str_hiv_date;
	private HomeInterface inter;

	/**
	 * Each row of strInfo holds a display name at index 0 and a code at index 1. The spinner lists
	 * the names in row order, and an empty array gives an empty spinner.
	 */
	private void addDataToPlaceNameSpn(String[][] strInfo) {
		try {
			String[] strPlaceNm = new String[strInfo.length];

			for(int i = 0; i < strInfo.length; i++)
			{
				String strBlockId = strInfo[i][0];
				strPlaceNm[i] = strBlockId;
			}

			// getView() is null until the fragment's view exists, so this must run after it is
			// created.
			Spinner spnPg2PlaceNm = (Spinner) getView().findViewById(R.id.spnPg2PlaceNm);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, strPlaceNm);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spnPg2PlaceNm.setAdapter(adapter);
			spnPg2PlaceNm.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					String str = spnPg2PlaceNm.getItemAtPosition(arg2).toString();
					// Names are matched ignoring case and the loop does not stop early. With
					// duplicate names, the last matching row sets the code.
					for (int i = 0; i < strInfo.length; i++)
					{
						if (strInfo[i][0].equalsIgnoreCase(str))
						{
							str_faci_place_code = strInfo[i][1];
							str_faci_place_name = strInfo[i][0];
						}
					}
				}
				public void onNothingSelected(AdapterView<?> arg0) {
				}
			});
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Only creates the dialog, preset to today's date; it does not show it.
	 */
	private void openLMPdatePickr() {
		try {
			calDatePicker = Calendar.getInstance();

			dpdLMPdatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// DatePicker months are zero-based, so January arrives as 0.
					int nMonth = monthOfYear + 1;

					String strDate = "", newEDDdate = "";
	    			// Day and month are zero-padded so both strings parse with fixed-width
	    			// patterns. For example, 5 March 2024 becomes "05-03-2024" for display and
	    			// "2024-03-05" for storage.
	    			if(String.valueOf(nMonth).length()>1)
	    				if(String.valueOf(dayOfMonth).length()>1) {
							strDate = dayOfMonth+"-"+nMonth+"-"+year;
							newEDDdate = year+"-"+nMonth+"-"+dayOfMonth;
	    				}	
	    				else {
	    					strDate = "0"+dayOfMonth+"-"+nMonth+"-"+year;
	    					newEDDdate = year+"-"+nMonth+"-"+"0"+dayOfMonth;
	    				}
	    			else
	    				if(String.valueOf(dayOfMonth).length()>1) {
	    					strDate = dayOfMonth+"-"+"0"+nMonth+"-"+year;
	    					newEDDdate = year+"-"+"0"+nMonth+"-"+dayOfMonth;
	    				}	
	    				else {
		    				strDate = "0"+dayOfMonth+"-"+"0"+nMonth+"-"+year;
		    				newEDDdate = year+"-"+"0"+nMonth+"-"+"0"+dayOfMonth;
	    				}

	    			// checkDate clears the field and shows its own message on rejection. The text,
	    			// the stored date and the derived fields are set only when it returns true.
	    			if(checkDate(strDate, "lmp")) {
						edtPg2LMPdate.setText(strDate);
						str_lmp_date = newEDDdate;

	    				// The financial year runs April to March, so January to March fall in the
	    				// year that began the previous April. For example, an LMP of 15-02-2024
	    				// gives "2023-2024", and one of 10-04-2024 gives "2024-2025".
	    				if(nMonth <= 3) {
	    					if(dayOfMonth == 31)
		    					edtPg2FinYear.setText((year-1) + "-" + year);
	    					else
	    						edtPg2FinYear.setText((year-1) + "-" + year);
	    				} else {
	    					edtPg2FinYear.setText(year + "-" + (year + 1));
	    				}

	    			// calculating EDD
	    				SimpleDateFormat simpledateformat_sql = new SimpleDateFormat("yyyy-MM-dd");
	    				Calendar calendar_lmp = Calendar.getInstance();

	    				try{
							// If this parse failed, the calendar would keep the current time and
							// the EDD would be counted from today.
							calendar_lmp.setTime(simpledateformat_sql.parse(newEDDdate));
						} catch(ParseException localParseException){
							localParseException.printStackTrace();
						}

	    				// EDD is LMP plus 280 days (40 weeks). For example, an LMP of 01-01-2024
	    				// gives an EDD of 07-10-2024, counting 29 February.
	    				calendar_lmp.add(Calendar.DATE, 280);

	    				SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MM-yyyy");
							long dateMillis = calendar_lmp.getTimeInMillis();
							Date date_edd = new Date(dateMillis);
					    String edd_date = simpledateformat.format(date_edd);
							System.out.println("EDD date:"+edd_date);

							edtPg2EDDdate.setText(edd_date);

	    			// Calculating Registration with in 12 week
    						String strRegdDate = edtPg2RegDate.getText().toString();
    						// If either date fails to parse, intDays stays 0 and the flag is set
    						// to "Yes".
    						Integer intDays = 0;
    						SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

							try {
								Date date1 = sdf.parse(strRegdDate);
								Date date2 = sdf.parse(strDate);
								intDays = Utility.getDaysBetween(date1, date2);
								System.out.println("days = "+intDays);
							} catch(Exception e) {
								System.out.println("here "+e.getLocalizedMessage());
							}	
		    				
							// register within 12 week (84 days)
							if(intDays <= 84)
		    					edtPg2RegdWithin12Wk.setText("Yes");
		    				else
		    					edtPg2RegdWithin12Wk.setText("No");
	    			}
				}
			}, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Same date handling as the LMP picker, without the derived fields.
	 */
	private void openVDRLdatePickr() {
		try {
			calDatePicker = Calendar.getInstance();

			dpdVDRLdatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					int nMonth = monthOfYear + 1;

					String strDate = "", newVDRLdate = "";
	    			if(String.valueOf(nMonth).length() > 1)
	    				if(String.valueOf(dayOfMonth).length() > 1) {
							strDate = dayOfMonth+"-"+nMonth+"-"+year;
							newVDRLdate = year+"-"+nMonth+"-"+dayOfMonth;
	    				} else {
							strDate = "0"+dayOfMonth+"-"+nMonth+"-"+year;
							newVDRLdate = year+"-"+nMonth+"-"+"0"+dayOfMonth;
	    				}
	    			else
	    				if(String.valueOf(dayOfMonth).length() > 1) {
							strDate = dayOfMonth+"-"+"0"+nMonth+"-"+year;
							newVDRLdate = year+"-"+"0"+nMonth+"-"+dayOfMonth;
	    				} else {
							strDate = "0"+dayOfMonth+"-"+"0"+nMonth+"-"+year;
							newVDRLdate = year+"-"+"0"+nMonth+"-"+"0"+dayOfMonth;
	    				}

					if(checkDate(strDate, "vdrl")) {
						edtPg2VDRLdtdt.setText(strDate);
						str_vdrl_date = newVDRLdate;
					}
				}
			}, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Same date handling as the VDRL picker, checked as type "hiv".
	 */
	private void openHIVdatePickr() {
		try {
			calDatePicker = Calendar.getInstance();

			dpdHIVdatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					int nMonth = monthOfYear + 1;

					String strDate = "", newHIVdate = "";
	    			if(String.valueOf(nMonth).length()>1)
	    				if(String.valueOf(dayOfMonth).length()>1) {
							strDate = dayOfMonth+"-"+nMonth+"-"+year;
							newHIVdate = year+"-"+nMonth+"-"+dayOfMonth;
						} else {
							strDate = "0"+dayOfMonth+"-"+nMonth+"-"+year;
							newHIVdate = year+"-"+nMonth+"-"+"0"+dayOfMonth;
						}
	    			else
	    				if(String.valueOf(dayOfMonth).length()>1) {
							strDate = dayOfMonth+"-"+"0"+nMonth+"-"+year;
							newHIVdate = year+"-"+"0"+nMonth+"-"+dayOfMonth;
						} else {
							strDate = "0"+dayOfMonth+"-"+"0"+nMonth+"-"+year;
							newHIVdate = year+"-"+"0"+nMonth+"-"+"0"+dayOfMonth;
						}
					
					if(checkDate(strDate, "hiv")) {
						edtPg2HIVtstDate.setText(strDate);
						str_hiv_date = newHIVdate;
					}
				}
			}, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH), calDatePicker.get(Calendar.DAY_OF_MONTH));
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}

	/**
	 * Returns true only when every rule passes. No date may be after today. An LMP must pass the
	 * 35-day check against the registration date. VDRL and HIV dates need an LMP already entered
	 * and may not fall before it.
	 */
	private boolean checkDate(String strDate, String strDateType) {
		boolean bln = false;
		SimpleDateFormat sdfNew = new SimpleDateFormat("dd-MM-yyyy");
		Date RegDate, EnteredDate;
		Date LMPdate = null;
		try {
			EnteredDate = sdfNew.parse(strDate);
			// Formatting and re-parsing drops the time of day, so a date picked as today compares
			// equal to CurrentDate rather than earlier.
			Date CurrentDate = sdfNew.parse(sdfNew.format(new Date()));
			// An empty or malformed registration date throws ParseException here. It is caught
			// below, and the method returns false without showing a message.
			RegDate = sdfNew.parse(edtPg2RegDate.getText().toString());	// registration date
			// The LMP is optional at this point; when it is empty, LMPdate stays null and the
			// before-LMP checks are skipped.
			if(!edtPg2LMPdate.getText().toString().equalsIgnoreCase(""))
				LMPdate = sdfNew.parse(edtPg2LMPdate.getText().toString());	// LMP date

			Integer intRegDays = Utility.getDaysBetween(RegDate, EnteredDate);
			System.out.println("LMP date1 = "+EnteredDate+" , "+RegDate+" , "+intRegDays);

			Integer intDays = 0;
			try{
				// Returns number of difference of days by using Date1 and Date2
				intDays = Utility.getDaysBetween(EnteredDate, RegDate);
				System.out.println("intDays  : "+String.valueOf(intDays));
			} catch(Exception e) {
				System.out.println("here "+e.getLocalizedMessage());
			}

			// Only a date strictly after today is rejected, so today itself passes.
			if(EnteredDate.compareTo(CurrentDate) > 0 ) {	// Enter date is > than current date
				if(strDateType.equalsIgnoreCase("lmp")) {
					edtPg2LMPdate.setText(""); showToast("LMP Date cannot be greater than Current Date!");
				} else if(strDateType.equalsIgnoreCase("vdrl")) {
					edtPg2VDRLdtdt.setText(""); showToast("VDRL Date cannot be greater than Current Date!");
				} else if(strDateType.equalsIgnoreCase("hiv")) {
					edtPg2HIVtstDate.setText(""); showToast("HIV Screening Date cannot be greater than Current Date!");
				}
			} else {
					// This check applies only to the LMP. On failure it also clears the financial
					// year, EDD and 12-week fields derived from the earlier LMP.
					if(Utility.getDaysBetween(RegDate, EnteredDate) < 35 && strDateType.equalsIgnoreCase("lmp")) {
						edtPg2LMPdate.setText(""); showToast("LMP Date should be minimum 35 days before Registration Date!");
						edtPg2FinYear.setText("");
						edtPg2EDDdate.setText("");
						edtPg2RegdWithin12Wk.setText("");
					}
					else if(LMPdate !=null && (EnteredDate.compareTo(LMPdate) < 0) && strDateType.equalsIgnoreCase("vdrl")) {
						edtPg2VDRLdtdt.setText(""); showToast("DRL/RPR Date cannot be less than LMP Date!");
					} else if(LMPdate !=null && (EnteredDate.compareTo(LMPdate) < 0) && strDateType.equalsIgnoreCase("hiv")) {
						edtPg2HIVtstDate.setText(""); showToast("Date of HIV Screening test conducted cannot be less than LMP Date!");
					}
					else if((EnteredDate.compareTo(CurrentDate) < 0) || (EnteredDate.compareTo(CurrentDate) == 0)) {
						// Both the VDRL and HIV fields are cleared here, whichever of the two was
						// being entered.
						if(edtPg2LMPdate.getText().toString().equalsIgnoreCase("") && (strDateType.equalsIgnoreCase("vdrl") || strDateType.equalsIgnoreCase("hiv"))) {
							showToast("Please enter LMP Date first!");
							edtPg2VDRLdtdt.setText("");
							edtPg2HIVtstDate.setText("");
						} else
							bln = true;
					}
			}
		} catch (ParseException e) {
			e.printStackTrace();
			System.out.println("ERROR : " + e.getMessage());createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}

		System.out.println("BOOOL = " + bln);
		return bln;
	}

	/**
	 * One listener serves all eight page buttons. count records the index of the button pressed, 0
	 * to 7.
	 */
	private void addListenerToPageBtn() {
		try {
			LinearLayout totalLayout = (LinearLayout) getView().findViewById(R.id.btnLay);
			LinearLayout childLinearLayout = (LinearLayout) getView().findViewById(R.id.page);
			View.OnClickListener pButtonClick = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					switch (v.getId()) {
						case R.id.p1:
							count = 0;
							// An empty MCT_ID is refilled from this screen's values before moving
							// on, so the next page opens on the same record.
							if(AppContext.MCT_ID.equalsIgnoreCase(""))
							{
								AppContext.MCT_ID = str_MCT_ID;
								AppContext.EC_STATUS = str_EC_STATUS;
							}
							inter.addEditEligibleCoupleRegFrag(true);
							break;
						case R.id.p2:
							count = 1;
							if(AppContext.MCT_ID.equalsIgnoreCase(""))
							{
								AppContext.MCT_ID = str_MCT_ID;
								AppContext.EC_STATUS = str_EC_STATUS;
							}
							inter.addEditEligibleCoupleVstFrag(true);
							break;
						case R.id.p3:
							count = 2;
							if(AppContext.MCT_ID.equalsIgnoreCase(""))
							{
								AppContext.MCT_ID = str_MCT_ID;
								AppContext.EC_STATUS = str_EC_STATUS;
							}
							inter.addEditPregnantWomanPg1Frag(true);
							break;
						case R.id.p4:
							// current page: highlight it and reset the other page buttons
							count = 3;
							// p4 does not change pages; it only restyles the buttons.
							v.setBackgroundResource(R.drawable.bg_button_border);
							getView().findViewById(R.id.p1).setBackgroundResource(R.drawable.bg_button_pressed);
							getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
							getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
							getView().findViewById(R.id.p5).setBackgroundResource(R.drawable.bg_button_pressed);
							getView().findViewById(R.id.p6).setBackgroundResource(R.drawable.bg_button_pressed);
							getView().findViewById(R.id.p7).setBackgroundResource(R.drawable.bg_button_pressed);
							getView().findViewById(R.id.p8).setBackgroundResource(R.drawable.bg_button_pressed);
							break;
						case R.id.p5:
							count = 4;
							if(AppContext.MCT_ID.equalsIgnoreCase(""))
							{
								AppContext.MCT_ID = str_MCT_ID;
								AppContext.EC_STATUS = str_EC_STATUS;
							}
							ancDataCheck();
							break;
						case R.id.p6:
							count = 5;
							if(AppContext.MCT_ID.equalsIgnoreCase(""))
							{
								AppContext.MCT_ID = str_MCT_ID;
								AppContext.EC_STATUS = str_EC_STATUS;
							}
							// The delivery page opens only for EC_STATUS "CD" or "MP"; infant
							// details and PNC open only for "MP".
							if(AppContext.EC_STATUS.equalsIgnoreCase("CD") || AppContext.EC_STATUS.equalsIgnoreCase("MP"))
								inter.addEditPregnantWomanDeliveryFrag(true);
							else
								showToast("There is no data in PW Delivery to edit.");
							break;
						case R.id.p7:
							count = 6;
							if(AppContext.MCT_ID.equalsIgnoreCase(""))
							{
								AppContext.MCT_ID = str_MCT_ID;
								AppContext.EC_STATUS = str_EC_STATUS;
							}
							if(AppContext.EC_STATUS.equalsIgnoreCase("MP"))
								inter.addEditPregnantWomanInfantDetailsFrag(true);
							else
								showToast("There is no data in PW Infant Details to edit.");
							break;
						case R.id.p8:
							count = 7;
							if(AppContext.MCT_ID.equalsIgnoreCase(""))
							{
								AppContext.MCT_ID = str_MCT_ID;
								AppContext.EC_STATUS = str_EC_STATUS;
							}
							if(AppContext.EC_STATUS.equalsIgnoreCase("MP"))
								getMaxDeliveryDate();
							else
								showToast("There is no data in PW PNC to edit.");
							break;
					}
				}
			};

			getPageBtn(R.id.p1).setOnClickListener(pButtonClick);
			getPageBtn(R.id.p2).setOnClickListener(pButtonClick);
			getPageBtn(R.id.p3).setOnClickListener(pButtonClick);
			getPageBtn(R.id.p4).setOnClickListener(pButtonClick);
			getPageBtn(R.id.p5).setOnClickListener(pButtonClick);
			getPageBtn(R.id.p6).setOnClickListener(pButtonClick);
			getPageBtn(R.id.p7).setOnClickListener(pButtonClick);
			getPageBtn(R.id.p8).setOnClickListener(pButtonClick);

		} catch(Exception e) {
			System.out.println("ERROR : " + e.getMessage());createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}
	}
}
