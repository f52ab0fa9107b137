package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Fragment for one antenatal visit (ANC4) plus its OGTT, TD dose and referral dates. Each date has
 * an EditText showing dd-MM-yyyy and a String field holding the same date as yyyy-MM-dd.
 */
public class PregnantWomanANCUI extends Fragment {

	private EditText edtPwAncWkPreg4;
	private LinearLayout llPwAncNoFaTab4;
	private LinearLayout llPwAncFundlHghtSizeUtrs4;
	private EditText edtPwAncNoFaTab4;
	private EditText edtPwAncFundlHghtSizeUtrs4;
	private LinearLayout llPwAncFoeMove4;
	private LinearLayout llPwAncFoeHertRate4;
	private EditText edtPwAncFoeHertRate4;
	private Spinner spnPwAncFoeMove4;
	private Spinner spnPwAncFoePosi4;
	private Spinner spnPwAncContrMeth4;
	private EditText edtPwAncContrMethOther4;
	private LinearLayout llPwAncFoePosi4;
	private LinearLayout llPwAncNoFaTabGivn4;
	private LinearLayout llPwAncContrMeth4;
	private EditText edtPwAncVisitDate4;
	private EditText edtPwAncLMPdate4;
	private EditText edtPwAncNoFaTabGivn4;
	private DatePickerDialog dpdANC4DatePickr;
	/**
	 * Shared by every date-picker builder below. Each one resets it to now, so every dialog opens
	 * on today's date.
	 */
	private Calendar calDatePicker;

	/**
	 * The ANC4 visit date as yyyy-MM-dd. The EditText shows it as dd-MM-yyyy. It stays unchanged
	 * until checkDate accepts a picked date.
	 */
	private String str_anc4_date;

	/*
	 * ANC OGTT Date 1
	 */
	private EditText edtPwAncOGTTDate1;
	private DatePickerDialog dpdOGTT1DatePickr;
	private String str_ogtt1_date;

	/*
	 * ANC OGTT Date 2
	 */
	private EditText edtPwAncOGTTDate2;
	private DatePickerDialog dpdOGTT2DatePickr;
	private String str_ogtt2_date;

	/*
	 * ANC OGTT Date 3
	 */
	private EditText edtPwAncOGTTDate3;
	private DatePickerDialog dpdOGTT3DatePickr;
	private String str_ogtt3_date;

	/*
	 * ANC OGTT Date 4
	 */
	private EditText edtPwAncOGTTDate4;
	private DatePickerDialog dpdOGTT4DatePickr;
	private String str_ogtt4_date;

	/*
	 * ANC TD Dose Date 1
	 */
	private EditText edtPwAncTDdoseDate1;
	private DatePickerDialog dpdTDTT1DatePickr;
	private String str_tdtt1_date;

	/*
	 * ANC TD Dose Date 2
	 */
	private EditText edtPwAncTDdoseDate2;
	private DatePickerDialog dpdTDTT2DatePickr;
	private String str_tdtt2_date;

	/*
	 * ANC TD Dose Date 3
	 */
	private EditText edtPwAncTDdoseDate3;
	private DatePickerDialog dpdTDTT3DatePickr;
	private String str_tdtt3_date;

	/*
	 * ANC TD Dose Date 4
	 */
	private EditText edtPwAncTDdoseDate4;
	private DatePickerDialog dpdTDTT4DatePickr;
	private String str_tdtt4_date;

	/*
	 * ANC Referral Date 1
	 */
	private EditText edtPwAncRefDate1;
	private DatePickerDialog dpdRef1DatePickr;
	private String str_ref1_date;
	
	/**
	 * Builds the ANC4 visit-date dialog. On an accepted date it also recomputes weeks of pregnancy
	 * from the LMP date and shows or hides the week-dependent fields.
	 */
	private void openANC4datePickr() {
		try {

			// Read once, when the dialog is built. The dialog starts on the date current at that
			// moment, not when it is shown.
			calDatePicker = Calendar.getInstance();
			
			dpdANC4DatePickr = new DatePickerDialog(getActivity(),
					(DatePickerDialog.OnDateSetListener) (view, year, monthOfYear, dayOfMonth) -> {
						// DatePickerDialog reports months from 0 (January) to 11, so this turns
						// them into 1 to 12 before formatting.
						monthOfYear = monthOfYear + 1;
						String str_set_date = null;
						String str_valid_date = null;

						// Pads month and day to two digits. For 5 March 2024 this gives
						// "05-03-2024" to show and "2024-03-05" to store. Both strings are built
						// in every branch, so neither reaches checkDate or the fields as null.
						if (String.valueOf(monthOfYear).length() > 1) {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						} else {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-0" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-0"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						}

						// Only a date accepted by checkDate for the "anc4" tag changes the
						// EditText, the stored value or the visibility below. On rejection the
						// earlier date and layout stay as they were.
						if (checkDate(str_set_date, "anc4")) {
							edtPwAncVisitDate4.setText(str_set_date);
							str_anc4_date = str_valid_date;


							// Stays 0 if either date fails to parse. With 0, the same rules as
							// under 12 weeks apply: only llPwAncNoFaTab4 is shown, and every other
							// week-dependent field is hidden and cleared.
							int weeks = 0;
							// Must match the dd-MM-yyyy text in edtPwAncLMPdate4 and str_set_date.
							// SimpleDateFormat.parse throws on an empty or differently formatted
							// LMP field, and that is caught just below.
							SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
							try {
								Date lmpdate = myFormat.parse(edtPwAncLMPdate4.getText().toString());
								Date visitdate = myFormat.parse(str_set_date);

								weeks = Utility.getWeeksBetween(lmpdate,visitdate);

							} catch (Exception e) {
								// Catches only parse or week-calculation failures, so the visit
								// date is still saved and the layout is still updated.
								System.out.println("here "+e.getLocalizedMessage());
							}
							edtPwAncWkPreg4.setText("" + weeks);

								// show only the fields that apply at this week of pregnancy
								if (weeks >= 12) {
									// Each threshold is checked on its own, so their order does
									// not matter. At 20 weeks: fundal-height, NoFaTabGivn and
									// FoeMove are visible; NoFaTab, heart rate, ContrMeth and
									// FoePosi are hidden. A hidden field is always cleared (text
									// set to "" or spinner set to 0), so a value entered for an
									// earlier week is not kept once that field no longer applies.
									llPwAncNoFaTab4.setVisibility(View.GONE);
									// Below and at or above 12 weeks, llPwAncNoFaTab4 and
									// llPwAncFundlHghtSizeUtrs4 swap, so exactly one of them is
									// visible.
									edtPwAncNoFaTab4.setText("");
									llPwAncFundlHghtSizeUtrs4.setVisibility(View.VISIBLE);
								} else {
									llPwAncNoFaTab4.setVisibility(View.VISIBLE);
									llPwAncFundlHghtSizeUtrs4.setVisibility(View.GONE);
									edtPwAncFundlHghtSizeUtrs4.setText("");
								}

								if (weeks >= 14) {
									llPwAncNoFaTabGivn4.setVisibility(View.VISIBLE);
								} else {
									llPwAncNoFaTabGivn4.setVisibility(View.GONE);
									edtPwAncNoFaTabGivn4.setText("");
								}

								if (weeks >= 24) {
									llPwAncFoeHertRate4.setVisibility(View.VISIBLE);
								} else {
									llPwAncFoeHertRate4.setVisibility(View.GONE);
									edtPwAncFoeHertRate4.setText("");
								}

								if (weeks >= 32) {
									llPwAncFoePosi4.setVisibility(View.VISIBLE);
								} else {
									llPwAncFoePosi4.setVisibility(View.GONE);
									spnPwAncFoePosi4.setSelection(0);
								}

								if (weeks >= 18) {
									llPwAncFoeMove4.setVisibility(View.VISIBLE);
								} else {
									llPwAncFoeMove4.setVisibility(View.GONE);
									spnPwAncFoeMove4.setSelection(0);
								}

								if (weeks >= 28) {
									llPwAncContrMeth4.setVisibility(View.VISIBLE);
								} else {
									llPwAncContrMeth4.setVisibility(View.GONE);
									// Clears the "other" text along with the spinner, so no free
									// text is left without its method.
									spnPwAncContrMeth4.setSelection(0);
									edtPwAncContrMethOther4.setText("");
								}

						}
					}, calDatePicker.get(Calendar.YEAR),
					calDatePicker.get(Calendar.MONTH),
					calDatePicker.get(Calendar.DAY_OF_MONTH));

		} catch (Exception e) {
			// Covers only building the dialog. The listener runs later, when a date is picked, so
			// exceptions thrown inside it do not reach this catch.
			System.out.println("ERROR : " + e.getMessage());
			// Logs the line number of the innermost stack frame, the point where the exception was
			// thrown.
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
					getLogFileName(), getClass().getName());
		}

	}
	
	/**
	 * Builds the OGTT 1 date dialog. It formats the date like the ANC4 picker but updates only
	 * edtPwAncOGTTDate1 and str_ogtt1_date.
	 */
	private void openOGTT1datePickr() {
		try {

			calDatePicker = Calendar.getInstance();
			dpdOGTT1DatePickr = new DatePickerDialog(getActivity(),
					(DatePickerDialog.OnDateSetListener) (view, year, monthOfYear, dayOfMonth) -> {
						monthOfYear = monthOfYear + 1;
						String str_set_date = null;
						String str_valid_date = null;

						if (String.valueOf(monthOfYear).length() > 1) {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						} else {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-0" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-0"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						}

						// The tag tells checkDate which date is being set. A rejected date leaves
						// both the field and str_ogtt1_date unchanged.
						if (checkDate(str_set_date, "ogtt1")) {
							edtPwAncOGTTDate1.setText(str_set_date);
							str_ogtt1_date = str_valid_date;
						}
					}, calDatePicker.get(Calendar.YEAR),
					calDatePicker.get(Calendar.MONTH),
					calDatePicker.get(Calendar.DAY_OF_MONTH));

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
					getLogFileName(), getClass().getName());
		}

	}
	
	/**
	 * Builds the OGTT 2 date dialog. An accepted date goes to edtPwAncOGTTDate2 and
	 * str_ogtt2_date.
	 */
	private void openOGTT2datePickr() {
		try {

			calDatePicker = Calendar.getInstance();
			dpdOGTT2DatePickr = new DatePickerDialog(getActivity(),
					(DatePickerDialog.OnDateSetListener) (view, year, monthOfYear, dayOfMonth) -> {
						monthOfYear = monthOfYear + 1;
						String str_set_date = null;
						String str_valid_date = null;

						if (String.valueOf(monthOfYear).length() > 1) {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						} else {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-0" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-0"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						}

						if (checkDate(str_set_date, "ogtt2")) {
							edtPwAncOGTTDate2.setText(str_set_date);
							str_ogtt2_date = str_valid_date;
						}
					}, calDatePicker.get(Calendar.YEAR),
					calDatePicker.get(Calendar.MONTH),
					calDatePicker.get(Calendar.DAY_OF_MONTH));

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
					getLogFileName(), getClass().getName());
		}

	}
	
	/**
	 * Builds the OGTT 3 date dialog. An accepted date goes to edtPwAncOGTTDate3 and
	 * str_ogtt3_date.
	 */
	private void openOGTT3datePickr() {
		try {

			calDatePicker = Calendar.getInstance();
			dpdOGTT3DatePickr = new DatePickerDialog(getActivity(),
					(DatePickerDialog.OnDateSetListener) (view, year, monthOfYear, dayOfMonth) -> {
						monthOfYear = monthOfYear + 1;
						String str_set_date = null;
						String str_valid_date = null;

						if (String.valueOf(monthOfYear).length() > 1) {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						} else {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-0" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-0"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						}

						if (checkDate(str_set_date, "ogtt3")) {
							edtPwAncOGTTDate3.setText(str_set_date);
							str_ogtt3_date = str_valid_date;
						}
					}, calDatePicker.get(Calendar.YEAR),
					calDatePicker.get(Calendar.MONTH),
					calDatePicker.get(Calendar.DAY_OF_MONTH));

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
					getLogFileName(), getClass().getName());
		}

	}
	
	/**
	 * Builds the OGTT 4 date dialog. An accepted date goes to edtPwAncOGTTDate4 and
	 * str_ogtt4_date.
	 */
	private void openOGTT4datePickr() {
		try {

			calDatePicker = Calendar.getInstance();
			
			dpdOGTT4DatePickr = new DatePickerDialog(getActivity(),
					(DatePickerDialog.OnDateSetListener) (view, year, monthOfYear, dayOfMonth) -> {
						monthOfYear = monthOfYear + 1;
						String str_set_date = null;
						String str_valid_date = null;

						if (String.valueOf(monthOfYear).length() > 1) {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						} else {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-0" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-0"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						}

						if (checkDate(str_set_date, "ogtt4")) {
							edtPwAncOGTTDate4.setText(str_set_date);
							str_ogtt4_date = str_valid_date;
						}
					}, calDatePicker.get(Calendar.YEAR),
					calDatePicker.get(Calendar.MONTH),
					calDatePicker.get(Calendar.DAY_OF_MONTH));

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
					getLogFileName(), getClass().getName());
		}

	}
	
	/**
	 * Builds the TD dose 1 date dialog. An accepted date goes to edtPwAncTDdoseDate1 and
	 * str_tdtt1_date, checked under the "tdtt1" tag.
	 */
	private void openTDTT1datePickr() {
		try {

			calDatePicker = Calendar.getInstance();

			dpdTDTT1DatePickr = new DatePickerDialog(getActivity(),
					(DatePickerDialog.OnDateSetListener) (view, year, monthOfYear, dayOfMonth) -> {
						monthOfYear = monthOfYear + 1;
						String str_set_date = null;
						String str_valid_date = null;

						if (String.valueOf(monthOfYear).length() > 1) {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						} else {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-0" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-0"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						}

						if (checkDate(str_set_date, "tdtt1")) {
							edtPwAncTDdoseDate1.setText(str_set_date);
							str_tdtt1_date = str_valid_date;
						}
					}, calDatePicker.get(Calendar.YEAR),
					calDatePicker.get(Calendar.MONTH),
					calDatePicker.get(Calendar.DAY_OF_MONTH));

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
					getLogFileName(), getClass().getName());
		}

	}
	
	/**
	 * Builds the TD dose 2 date dialog. An accepted date goes to edtPwAncTDdoseDate2 and
	 * str_tdtt2_date.
	 */
	private void openTDTT2datePickr() {
		try {

			calDatePicker = Calendar.getInstance();
			
			dpdTDTT2DatePickr = new DatePickerDialog(getActivity(),
					(DatePickerDialog.OnDateSetListener) (view, year, monthOfYear, dayOfMonth) -> {
						monthOfYear = monthOfYear + 1;
						String str_set_date = null;
						String str_valid_date = null;

						if (String.valueOf(monthOfYear).length() > 1) {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						} else {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-0" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-0"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						}

						if (checkDate(str_set_date, "tdtt2")) {
							edtPwAncTDdoseDate2.setText(str_set_date);
							str_tdtt2_date = str_valid_date;
						}
					}, calDatePicker.get(Calendar.YEAR),
					calDatePicker.get(Calendar.MONTH),
					calDatePicker.get(Calendar.DAY_OF_MONTH));

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
					getLogFileName(), getClass().getName());
		}

	}
	
	/**
	 * Builds the TD dose 3 date dialog. An accepted date goes to edtPwAncTDdoseDate3 and
	 * str_tdtt3_date.
	 */
	private void openTDTT3datePickr() {
		try {

			calDatePicker = Calendar.getInstance();


			dpdTDTT3DatePickr = new DatePickerDialog(getActivity(),
					(DatePickerDialog.OnDateSetListener) (view, year, monthOfYear, dayOfMonth) -> {
						monthOfYear = monthOfYear + 1;
						String str_set_date = null;
						String str_valid_date = null;

						if (String.valueOf(monthOfYear).length() > 1) {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						} else {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-0" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-0"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						}

						if (checkDate(str_set_date, "tdtt3")) {
							edtPwAncTDdoseDate3.setText(str_set_date);
							str_tdtt3_date = str_valid_date;
						}
					}, calDatePicker.get(Calendar.YEAR),
					calDatePicker.get(Calendar.MONTH),
					calDatePicker.get(Calendar.DAY_OF_MONTH));

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
					getLogFileName(), getClass().getName());
		}

	}
	
	/**
	 * Builds the TD dose 4 date dialog. An accepted date goes to edtPwAncTDdoseDate4 and
	 * str_tdtt4_date.
	 */
	private void openTDTT4datePickr() {
		try {

			calDatePicker = Calendar.getInstance();

			dpdTDTT4DatePickr = new DatePickerDialog(getActivity(),
					(DatePickerDialog.OnDateSetListener) (view, year, monthOfYear, dayOfMonth) -> {
						monthOfYear = monthOfYear + 1;
						String str_set_date = null;
						String str_valid_date = null;

						if (String.valueOf(monthOfYear).length() > 1) {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						} else {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-0" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-0"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						}

						if (checkDate(str_set_date, "tdtt4")) {
							edtPwAncTDdoseDate4.setText(str_set_date);
							str_tdtt4_date = str_valid_date;
						}
					}, calDatePicker.get(Calendar.YEAR),
					calDatePicker.get(Calendar.MONTH),
					calDatePicker.get(Calendar.DAY_OF_MONTH));

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
					getLogFileName(), getClass().getName());
		}

	}
	
	/**
	 * Builds the referral 1 date dialog. An accepted date goes to edtPwAncRefDate1 and
	 * str_ref1_date, checked under the "ref1" tag.
	 */
	private void openRef1datePickr() {
		try {

			calDatePicker = Calendar.getInstance();


			dpdRef1DatePickr = new DatePickerDialog(getActivity(),
					(DatePickerDialog.OnDateSetListener) (view, year, monthOfYear, dayOfMonth) -> {
						monthOfYear = monthOfYear + 1;
						String str_set_date = null;
						String str_valid_date = null;

						if (String.valueOf(monthOfYear).length() > 1) {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						} else {
							if (String.valueOf(dayOfMonth).length() > 1) {
								str_set_date = dayOfMonth + "-0" + monthOfYear
										+ "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-" + dayOfMonth;
							} else {
								str_set_date = "0" + dayOfMonth + "-0"
										+ monthOfYear + "-" + year;

								str_valid_date = year + "-0" + monthOfYear
										+ "-0" + dayOfMonth;
							}
						}

						if (checkDate(str_set_date, "ref1")) {
							edtPwAncRefDate1.setText(str_set_date);
							str_ref1_date = str_valid_date;
						}
					}, calDatePicker.get(Calendar.YEAR),
					calDatePicker.get(Calendar.MONTH),
					calDatePicker.get(Calendar.DAY_OF_MONTH));

		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e,
					getLogFileName(), getClass().getName());
		}

	}
}
