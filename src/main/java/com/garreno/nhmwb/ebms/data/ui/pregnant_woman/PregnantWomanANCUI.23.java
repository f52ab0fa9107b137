package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;
import java.util.List;

/**
 * Fragment for the fourth ANC visit form. Every field that already has a stored value is filled
 * and disabled, and fields without one stay editable.
 */
public class PregnantWomanANCUI extends Fragment {

	private TextView txtPwAncNmRefFaci4;
    private LocalDataManager dataManager;
	/**
	 * strLMP is the LMP used as part of the lookup key for the saved record.
	 */
	private String strLMP = "",str_place_name_disp4,str_ref_faci_place_name_disp4,str_ref_faci_place_code_disp4;


	/*-----------------------------------------FOURTH-ANC-----------------------------------------*/
	private EditText edtPwAncSlNo4, edtPwAncVisitDate4, edtPwAncMothrName4, edtPwAncWkPreg4,edtPwAncPlaceNm4,edtPwAncPlaceNm4_disp,  edtPwAncWgt4, edtPwAncBpSys4, edtPwAncBpDia4, edtPwAncHb4, edtPwAncNoFaTab4,
			edtPwAncNoFaTabGivn4, edtPwAncFundlHghtSizeUtrs4, edtPwAncFoeHertRate4, edtPwAncFasting4, edtPwAncPostPrad4, edtPwAncOGTTDate4, edtPwAncTDdoseDate4, edtPwAnc4SymHighRiskOther1,
			edtPwAncNmRefFaciPlaceNm4,edtPwAncNmRefFaciPlaceNm4_disp, edtPwAncRefDate4, edtPwAncWkPregAbor4, edtPwAncAborDate4, edtPwAncDeathDate4, edtPwAnc4CausDeathOther1, edtPwAncFinYear4,
			edtPwAncContrMethOther4;
	private Spinner spnPwAncPMSMAVisit4,spnPwAncUrin4,spnPwAncUrinSug4,spnPwAncUrinAlb4,spnPwAncBldSugrTst4, spnPwAncOGTTDone4,spnPwAncTDdose4,spnPwAncFoePosi4,spnPwAncFoeMove4,spnPwAncRefFaci4,spnPwAncNmRefFaciPlaceNm4,
			spnPwAncAbortion4, spnPwAncDeath4,spnPwAncMethAbortn4, spnPwAncAborType4, spnPwAncAborFaci4,spnPwAncFacility4,spnPwAncContrMeth4;
	private LinearLayout llPwAncFundlHghtSizeUtrs4,llPwAncNoFaTabGivn4,llPwAncNoFaTab4,llPwAncFoeHertRate4,llPwAncFoePosi4,llPwAncFoeMove4,llPwAncContrMeth4,
			llPwAncNmRefFaciPlaceNm4_disp;
	private CheckBox chkPwAnc4SymHighRisk1,chkPwAnc4SymHighRisk2,chkPwAnc4SymHighRisk3,chkPwAnc4SymHighRisk4,chkPwAnc4SymHighRisk5,chkPwAnc4SymHighRisk6,chkPwAnc4SymHighRisk7,chkPwAnc4SymHighRiskNone1,chkPwAnc4SymHighRiskOther1,
			chkPwAncCausDeath4_1,chkPwAncCausDeath4_2,chkPwAncCausDeath4_3,chkPwAncCausDeath4_4,chkPwAncCausDeath4_5,chkPwAncCausDeath4_6,chkPwAncCausDeath4_7,
			chkPwAncCausDeath4_8,chkPwAncCausDeath4_9,chkPwAncCausDeath4_10,chkPwAncCausDeath4_11,chkPwAncCausDeath4_12,chkPwAncCausDeath4_13,chkPwAncCausDeath4_14,chkPwAnc4CausDeathOther1;
	/*-----------------------------------------FOURTH-ANC-----------------------------------------*/


	/*--------------------------------------------FOURTH-ANC---------------------------------------------*/

	// Loads the saved fourth ANC record and fills the form; falls back to the previous page data when none exists
	private void getANC4Data() {
		try
		{
			System.out.println("getANC4Data...... ");
			// The query runs in doInBackground off the main thread. onPostExecute then applies the
			// rows to the views on the main thread.
			class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {


				@Override
				protected List<PWANC> doInBackground(Void... voids) {

					// The saved record is looked up by the current MCT_ID, visit number "4", the
					// LMP converted by Utility.getSavedDate, and status "save".
					return DataClient.getInstance(getContext())
							.getAppDatabase()
							.pWANCDao().findByNameChk(AppContext.MCT_ID,"4",
									Utility.getSavedDate(strLMP),"save");


				}

				@Override
				protected void onPostExecute(final List<PWANC> ANCList) {

					super.onPostExecute(ANCList);
					System.out.println("ANC4 size() = "+ANCList.size());
					// With no saved fourth visit, the form is filled from the previous page
					// instead.
					if (ANCList.size() == 0)
					{

						getDataFromPrevPage4();

					}
					else
					{

						// Each returned row is applied to the same widgets, so with several rows
						// the last row's values are the ones left on screen. Serial number, mother
						// name and financial year always come from row 0.
						for (int i = 0; i<ANCList.size();i++)
						{
							System.out.println("Abortion type = "+ANCList.get(i).getAbortion()+" , "+ANCList.get(i).getMdds_code()+" , "+ANCList.get(i).getAsha_id());
							getVillName(ANCList.get(i).getMdds_code());
							getAshaName(ANCList.get(i).getAsha_id());

							edtPwAncSlNo4.setText(ANCList.get(0).getSl_no_rch_reg());
							edtPwAncMothrName4.setText(ANCList.get(0).getMother_name());

							System.out.println("anc4_lmp_fin_year = "+ANCList.get(0).getFin_year());
							edtPwAncFinYear4.setText(ANCList.get(0).getFin_year());

							System.out.println("getFaci_done = "+ANCList.get(i).getFaci_done()+" , "+ANCList.get(i).getFaci_place_name());

							// An empty or "Select" facility leaves the spinner editable. Otherwise
							// the stored code is turned into its label through
							// selectPlaceDelvryName with the "PA" key, and the choice is locked.
							if (ANCList.get(i).getFaci_done().equalsIgnoreCase("") || ANCList.get(i).getFaci_done().equalsIgnoreCase("Select"))
							{
								spnPwAncAborFaci4.setEnabled(true);
							}
							else
							{
								String strAbortionFaci = dataManager.selectPlaceDelvryName("PA",ANCList.get(i).getFaci_done());
								spnPwAncAborFaci4.setSelection(Utility.getSpnIndex(spnPwAncAborFaci4, strAbortionFaci));
								spnPwAncAborFaci4.setEnabled(false);
							}



							// Facility codes 19, 20, 21, 22 and 99 carry a free-text place name.
							// Every other code resolves its display name with selectPlaceNamePG2,
							// using both the place code and the facility code.
							if (ANCList.get(i).getFaci_done().equalsIgnoreCase("19") || ANCList.get(i).getFaci_done().equalsIgnoreCase("20") ||
									ANCList.get(i).getFaci_done().equalsIgnoreCase("21") || ANCList.get(i).getFaci_done().equalsIgnoreCase("22") ||
									ANCList.get(i).getFaci_done().equalsIgnoreCase("99"))
							{
								String strPlaceName =  Utility.checkEdtData(ANCList.get(i).getFaci_place_name_other());
								if (strPlaceName.equalsIgnoreCase(""))
								{
									edtPwAncPlaceNm4.setEnabled(true);
								}
								else
								{
									edtPwAncPlaceNm4.setText(Utility.checkEdtData(ANCList.get(i).getFaci_place_name_other()));
									edtPwAncPlaceNm4.setEnabled(false);
								}
							}
							else
							{


								System.out.println("getFaci_place_name 4 = "+ANCList.get(i).getFaci_place_name());

								// An empty or "N/A" place code hides the display field and clears
								// its text.
								if (ANCList.get(i).getFaci_place_name().equalsIgnoreCase("") || ANCList.get(i).getFaci_place_name().equalsIgnoreCase("N/A"))
								{
									edtPwAncPlaceNm4_disp.setVisibility(View.GONE);
									edtPwAncPlaceNm4_disp.setText("");
								}
								else
								{

									// This keeps the stored place code, not the resolved display
									// name.
									str_place_name_disp4 = ANCList.get(i).getFaci_place_name();
									System.out.println("XXXX = "+ANCList.get(i).getFaci_place_name()+" : "+ANCList.get(i).getFaci_done());
									String str_PAHC_place_name = dataManager.selectPlaceNamePG2(ANCList.get(i).getFaci_place_name(), ANCList.get(i).getFaci_done());
									System.out.println("YYYYY = "+str_PAHC_place_name);

									edtPwAncPlaceNm4_disp.setText(dataManager.selectPlaceNamePG2(ANCList.get(i).getFaci_place_name(), ANCList.get(i).getFaci_done()));
									edtPwAncPlaceNm4_disp.setVisibility(View.VISIBLE);
									edtPwAncPlaceNm4_disp.setEnabled(false);

								}

							}


							System.out.println("getAnc_date = "+ANCList.get(i).getAnc_date()+" , "+ANCList.get(i).getWeek_preg());
							if (ANCList.get(i).getAnc_date().equalsIgnoreCase(""))
							{
								edtPwAncVisitDate4.setEnabled(true);
							}
							else
							{
								// Stored dates are converted with Utility.getViewDate before
								// display, and the field is locked once filled.
								edtPwAncVisitDate4.setText(Utility.getViewDate(ANCList.get(i).getAnc_date()));
								edtPwAncVisitDate4.setEnabled(false);
							}



							edtPwAncWkPreg4.setText(Utility.checkEdtData(ANCList.get(i).getWeek_preg()));

							// The visible sections follow the stored week of pregnancy. Below 12
							// the folic-acid count shows; from 12 the fundal height shows instead.
							// IFA tablets appear from 14, heart rate from 24, movement and
							// contraception from 28, and position from 32. Hidden fields are
							// cleared so no stale value stays behind. For example, week 26 shows
							// fundal height, IFA and heart rate, and hides folic acid, movement,
							// position and contraception.
							if (!ANCList.get(i).getWeek_preg().equalsIgnoreCase("")) {
								System.out.println("IF.......ANC4");
								if (Integer.valueOf(ANCList.get(i).getWeek_preg()) >= 12) {
									llPwAncNoFaTab4.setVisibility(View.GONE);
									edtPwAncNoFaTab4.setText("");

									llPwAncFundlHghtSizeUtrs4.setVisibility(View.VISIBLE);
								} else {
									llPwAncNoFaTab4.setVisibility(View.VISIBLE);

									llPwAncFundlHghtSizeUtrs4.setVisibility(View.GONE);
									edtPwAncFundlHghtSizeUtrs4.setText("");
								}

								if (Integer.valueOf(ANCList.get(i).getWeek_preg()) >= 14) {
									llPwAncNoFaTabGivn4.setVisibility(View.VISIBLE);
								} else {
									llPwAncNoFaTabGivn4.setVisibility(View.GONE);
									edtPwAncNoFaTabGivn4.setText("");
								}

								if (Integer.valueOf(ANCList.get(i).getWeek_preg()) >= 24) {
									llPwAncFoeHertRate4.setVisibility(View.VISIBLE);
								} else {
									llPwAncFoeHertRate4.setVisibility(View.GONE);
									edtPwAncFoeHertRate4.setText("");
								}

								if (Integer.valueOf(ANCList.get(i).getWeek_preg()) >= 32) {
									llPwAncFoePosi4.setVisibility(View.VISIBLE);
								} else {
									llPwAncFoePosi4.setVisibility(View.GONE);
									spnPwAncFoePosi4.setSelection(0);
								}

								if (Integer.valueOf(ANCList.get(i).getWeek_preg()) >= 28) {
									llPwAncFoeMove4.setVisibility(View.VISIBLE);
								} else {
									llPwAncFoeMove4.setVisibility(View.GONE);
									spnPwAncFoeMove4.setSelection(0);
								}

								if (Integer.valueOf(ANCList.get(i).getWeek_preg()) >= 28) {
									llPwAncContrMeth4.setVisibility(View.VISIBLE);
								} else {
									llPwAncContrMeth4.setVisibility(View.GONE);
									spnPwAncContrMeth4.setSelection(0);
									edtPwAncContrMethOther4.setText("");
								}
							}

							// Weight is locked once a real value is stored, and empty or "N/A"
							// stays editable.
							if (ANCList.get(i).getWght_pw().equalsIgnoreCase("") || ANCList.get(i).getWght_pw().equalsIgnoreCase("N/A"))
							{
								edtPwAncWgt4.setEnabled(true);
							}
							else
							{
								edtPwAncWgt4.setText(Utility.checkEdtData(ANCList.get(i).getWght_pw()));
								edtPwAncWgt4.setEnabled(false);
							}


							// Only "Y" and "N" map to spinner labels. Any other stored flag leaves
							// the PMSMA spinner editable.
							String strPmsma = "";
							if (ANCList.get(i).getIs_pmsma_yn().equalsIgnoreCase("Y"))
							{
								strPmsma = "Yes";
							}
							else if (ANCList.get(i).getIs_pmsma_yn().equalsIgnoreCase("N"))
							{
								strPmsma = "No";
							}
							if (strPmsma.equalsIgnoreCase(""))
							{
								spnPwAncPMSMAVisit4.setEnabled(true);
							}
							else
							{
								spnPwAncPMSMAVisit4.setSelection(Utility.getSpnIndex(spnPwAncPMSMAVisit4, strPmsma));
								spnPwAncPMSMAVisit4.setEnabled(false);
							}


							if (Utility.checkEdtData(ANCList.get(i).getBp_sys()).equalsIgnoreCase(""))
							{
								edtPwAncBpSys4.setEnabled(true);
							}
							else
							{
								edtPwAncBpSys4.setText(Utility.checkEdtData(ANCList.get(i).getBp_sys()));
								edtPwAncBpSys4.setEnabled(false);
							}



							if (Utility.checkEdtData(ANCList.get(i).getBp_dia()).equalsIgnoreCase(""))
							{
								edtPwAncBpDia4.setEnabled(true);
							}
							else
							{
								edtPwAncBpDia4.setText(Utility.checkEdtData(ANCList.get(i).getBp_dia()));
								edtPwAncBpDia4.setEnabled(false);
							}


							if (Utility.checkEdtData(ANCList.get(i).getHb()).equalsIgnoreCase(""))
							{
								edtPwAncHb4.setEnabled(true);
							}
							else
							{
								edtPwAncHb4.setText(Utility.checkEdtData(ANCList.get(i).getHb()));
								edtPwAncHb4.setEnabled(false);
							}



							System.out.println("urin test = "+ANCList.get(i).getUrine_test()+" , "+ANCList.get(i).getUrine_sugar()+" , "+ANCList.get(i).getUrine_albu());

							// Urine test code "1" means Done and "2" means Not done. "0" or "N/A"
							// leaves the spinner editable, and any other code passes "Select" as
							// the label.
							if (ANCList.get(i).getUrine_test().equalsIgnoreCase("0") || ANCList.get(i).getUrine_test().equalsIgnoreCase("N/A"))
							{
								spnPwAncUrin4.setEnabled(true);

							}
							else
							{   String strUrineTest = "Select";
								if (ANCList.get(i).getUrine_test().equalsIgnoreCase("1"))
								{
									strUrineTest = "Done";
								}
								else
								if (ANCList.get(i).getUrine_test().equalsIgnoreCase("2"))
								{
									strUrineTest = "Not done";
								}



								spnPwAncUrin4.setSelection(Utility.getSpnIndex(spnPwAncUrin4, strUrineTest));
								spnPwAncUrin4.setEnabled(false);





							}


							// Only "N" or "N/A" keeps the sugar spinner editable. Every other
							// stored value is shown as Present and locked.
							if (ANCList.get(i).getUrine_sugar().equalsIgnoreCase("N") || ANCList.get(i).getUrine_sugar().equalsIgnoreCase("N/A"))
							{
								spnPwAncUrinSug4.setEnabled(true);
							}
							else
							{   String strUrineSugar = "Absent";
								if (ANCList.get(i).getUrine_sugar().equalsIgnoreCase("N"))
								{
									strUrineSugar = "Absent";
								}
								else
								{
									strUrineSugar = "Present";
								}


								spnPwAncUrinSug4.setSelection(Utility.getSpnIndex(spnPwAncUrinSug4, strUrineSugar));
								spnPwAncUrinSug4.setEnabled(false);
							}



							// Same rule as urine sugar: only "N" or "N/A" stays editable, and any
							// other value shows Present.
							if (ANCList.get(i).getUrine_albu().equalsIgnoreCase("N")  || ANCList.get(i).getUrine_albu().equalsIgnoreCase("N/A"))
							{
								spnPwAncUrinAlb4.setEnabled(true);
							}
							else
							{   String strUrineAlbu = "Absent";
								if (ANCList.get(i).getUrine_albu().equalsIgnoreCase("N"))
								{
									strUrineAlbu = "Absent";
								}
								else
								{
									strUrineAlbu = "Present";
								}


								spnPwAncUrinAlb4.setSelection(Utility.getSpnIndex(spnPwAncUrinAlb4, strUrineAlbu));

								spnPwAncUrinAlb4.setEnabled(false);
							}




							System.out.println("urin test  = "+ANCList.get(i).getUrine_test()+" , "+ANCList.get(i).getUrine_sugar()+" , "+ANCList.get(i).getUrine_albu());


							// Blood sugar test uses the same 0/1/2 coding as the urine test.
							if (ANCList.get(i).getBlood_sugar().equalsIgnoreCase("0") || ANCList.get(i).getBlood_sugar().equalsIgnoreCase("N/A"))
							{
								spnPwAncBldSugrTst4.setEnabled(true);
							}
							else
							{   String strBloodSugar = "Select";
								if (ANCList.get(i).getBlood_sugar().equalsIgnoreCase("1"))
								{
									strBloodSugar = "Done";
								}
								else if(ANCList.get(i).getBlood_sugar().equalsIgnoreCase("2"))
								{
									strBloodSugar = "Not done";
								}


								spnPwAncBldSugrTst4.setSelection(Utility.getSpnIndex(spnPwAncBldSugrTst4, strBloodSugar));
								spnPwAncBldSugrTst4.setEnabled(false);
							}



							if (Utility.checkEdtData(ANCList.get(i).getFasting()).equalsIgnoreCase(""))
							{
								edtPwAncFasting4.setEnabled(true);
							}
							else
							{
								edtPwAncFasting4.setText(Utility.checkEdtData(ANCList.get(i).getFasting()));
								edtPwAncFasting4.setEnabled(false);
							}




							if (Utility.checkEdtData(ANCList.get(i).getPost_prandial()).equalsIgnoreCase(""))
							{
								edtPwAncPostPrad4.setEnabled(true);
							}
							else
							{
								edtPwAncPostPrad4.setText(Utility.checkEdtData(ANCList.get(i).getPost_prandial()));
								edtPwAncPostPrad4.setEnabled(false);
							}




							// The OGTT spinner is matched by the stored value itself, with no code
							// mapping.
							if (ANCList.get(i).getOgtt().equalsIgnoreCase("") || ANCList.get(i).getOgtt().equalsIgnoreCase("N/A"))
							{
								spnPwAncOGTTDone4.setEnabled(true);
							}
							else
							{
								spnPwAncOGTTDone4.setSelection(Utility.getSpnIndex(spnPwAncOGTTDone4, ANCList.get(i).getOgtt()));
								spnPwAncOGTTDone4.setEnabled(false);
							}




							if (ANCList.get(i).getOgtt_date().equalsIgnoreCase("") || ANCList.get(i).getOgtt_date().equalsIgnoreCase("N/A"))
							{
								edtPwAncOGTTDate4.setEnabled(true);
							}
							else
							{
								edtPwAncOGTTDate4.setText(Utility.getViewDate(ANCList.get(i).getOgtt_date()));
								edtPwAncOGTTDate4.setEnabled(false);
							}




							// TD dose codes 13, 14 and 17 map to TD1, TD2 and TDB. "0", "N/A" and
							// empty stay editable. Any other code passes "Select" as the label.
							if (ANCList.get(i).getTt_dose().equalsIgnoreCase("0") || ANCList.get(i).getTt_dose().equalsIgnoreCase("N/A") || ANCList.get(i).getTt_dose().equalsIgnoreCase(""))
							{
								spnPwAncTDdose4.setEnabled(true);
							}
							else
							{
								String strTT_dose = "Select";
								if (ANCList.get(i).getTt_dose().equalsIgnoreCase("13"))
									strTT_dose = "TD1";
								else if (ANCList.get(i).getTt_dose().equalsIgnoreCase("14"))
									strTT_dose = "TD2";
								else if (ANCList.get(i).getTt_dose().equalsIgnoreCase("17"))
									strTT_dose = "TDB";

								spnPwAncTDdose4.setSelection(Utility.getSpnIndex(spnPwAncTDdose4, strTT_dose));
								spnPwAncTDdose4.setEnabled(false);

							}




							if (ANCList.get(i).getTt_date().equalsIgnoreCase("") || ANCList.get(i).getTt_date().equalsIgnoreCase("N/A"))
							{
								edtPwAncTDdoseDate4.setEnabled(true);
							}
							else
							{
								edtPwAncTDdoseDate4.setText(Utility.getViewDate(ANCList.get(i).getTt_date()));
								edtPwAncTDdoseDate4.setEnabled(false);
							}




							if (ANCList.get(i).getNo_folic_acid().equalsIgnoreCase("") || ANCList.get(i).getNo_folic_acid().equalsIgnoreCase("N/A"))
							{
								edtPwAncNoFaTab4.setEnabled(true);
							}
							else
							{
								edtPwAncNoFaTab4.setText(ANCList.get(i).getNo_folic_acid());
								edtPwAncNoFaTab4.setEnabled(false);
							}




							if (ANCList.get(i).getNo_ifa_tab().equalsIgnoreCase("") || ANCList.get(i).getNo_ifa_tab().equalsIgnoreCase("N/A"))
							{
								edtPwAncNoFaTabGivn4.setEnabled(true);
							}
							else
							{
								edtPwAncNoFaTabGivn4.setText(ANCList.get(i).getNo_ifa_tab());
								edtPwAncNoFaTabGivn4.setEnabled(false);
							}

							if (ANCList.get(i).getSize_of_uterus().equalsIgnoreCase("") || ANCList.get(i).getSize_of_uterus().equalsIgnoreCase("N/A"))
							{
								edtPwAncFundlHghtSizeUtrs4.setEnabled(true);
							}
							else
							{
								edtPwAncFundlHghtSizeUtrs4.setText(ANCList.get(i).getSize_of_uterus());
								edtPwAncFundlHghtSizeUtrs4.setEnabled(false);
							}


							if (ANCList.get(i).getFoetal_heart_rate().equalsIgnoreCase("") || ANCList.get(i).getFoetal_heart_rate().equalsIgnoreCase("N/A"))
							{
								edtPwAncFoeHertRate4.setEnabled(true);
							}
							else
							{
								edtPwAncFoeHertRate4.setText(ANCList.get(i).getFoetal_heart_rate());
								edtPwAncFoeHertRate4.setEnabled(false);
							}


							// Presentation codes "1" and "3" have labels. Other non-zero codes
							// pass "Select".
							if (ANCList.get(i).getFoetal_presen().equalsIgnoreCase("") || ANCList.get(i).getFoetal_presen().equalsIgnoreCase("0") || ANCList.get(i).getFoetal_presen().equalsIgnoreCase("N/A"))
							{
								spnPwAncFoePosi4.setEnabled(true);
							}
							else
							{    String foe_posi_pg4 = "Select";
								if (ANCList.get(i).getFoetal_presen().equalsIgnoreCase("1"))
									foe_posi_pg4 = "Vertical/Head";
								else if (ANCList.get(i).getFoetal_presen().equalsIgnoreCase("3"))
									foe_posi_pg4 = "Transverse/Longitudinal";

								spnPwAncFoePosi4.setSelection(Utility.getSpnIndex(spnPwAncFoePosi4, foe_posi_pg4));
								spnPwAncFoePosi4.setEnabled(false);

							}


							// Movement codes 1 to 4 map to Normal, Increased, Decreased and
							// Absent. Any other non-empty code other than "0" shows as "Not
							// Applicable".
							if (ANCList.get(i).getFoetal_move().equalsIgnoreCase("") || ANCList.get(i).getFoetal_move().equalsIgnoreCase("0") || ANCList.get(i).getFoetal_move().equalsIgnoreCase("N/A"))
							{
								spnPwAncFoeMove4.setEnabled(true);
							}
							else
							{   String foe_move_pg4 = "Select";
								if (ANCList.get(i).getFoetal_move().equalsIgnoreCase("1"))
									foe_move_pg4 = "Normal";
								else if (ANCList.get(i).getFoetal_move().equalsIgnoreCase("2"))
									foe_move_pg4 = "Increased";
								else if (ANCList.get(i).getFoetal_move().equalsIgnoreCase("3"))
									foe_move_pg4 = "Decreased";
								else if (ANCList.get(i).getFoetal_move().equalsIgnoreCase("4"))
									foe_move_pg4 = "Absent";
								else
									foe_move_pg4 = "Not Applicable";

								spnPwAncFoeMove4.setSelection(Utility.getSpnIndex(spnPwAncFoeMove4, foe_move_pg4));
								spnPwAncFoeMove4.setEnabled(false);

							}

							// The high-risk symptoms are stored as one combined string. Once any
							// value exists, every symptom checkbox and the Other text are locked.
							String strHighRisk4 = ANCList.get(i).getSymp_high_risk();
							System.out.println("strHighRisk  = "+strHighRisk4);

							if (strHighRisk4.equalsIgnoreCase("") || strHighRisk4.equalsIgnoreCase("N/A"))
							{

								chkPwAnc4SymHighRisk1.setEnabled(true);
								chkPwAnc4SymHighRisk2.setEnabled(true);
								chkPwAnc4SymHighRisk3.setEnabled(true);
								chkPwAnc4SymHighRisk4.setEnabled(true);
								chkPwAnc4SymHighRisk5.setEnabled(true);
								chkPwAnc4SymHighRisk6.setEnabled(true);
								chkPwAnc4SymHighRisk7.setEnabled(true);
								chkPwAnc4SymHighRiskNone1.setEnabled(true);
								chkPwAnc4SymHighRiskOther1.setEnabled(true);
								edtPwAnc4SymHighRiskOther1.setEnabled(true);

							}
							else
							{
								displayHighRisk4(strHighRisk4);

								// A "Z" in the stored symptom string marks the Other symptom. Its
								// free text comes from the separate symp_high_risk_oth column.
								if (strHighRisk4.contains("Z"))
								{
									edtPwAnc4SymHighRiskOther1.setVisibility(View.VISIBLE);
									edtPwAnc4SymHighRiskOther1.setText(Utility.checkEdtData(ANCList.get(i).getSymp_high_risk_oth()));
								}
								else
								{
									edtPwAnc4SymHighRiskOther1.setVisibility(View.GONE);
									edtPwAnc4SymHighRiskOther1.setText("");
								}


								chkPwAnc4SymHighRisk1.setEnabled(false);
								chkPwAnc4SymHighRisk2.setEnabled(false);
								chkPwAnc4SymHighRisk3.setEnabled(false);
								chkPwAnc4SymHighRisk4.setEnabled(false);
								chkPwAnc4SymHighRisk5.setEnabled(false);
								chkPwAnc4SymHighRisk6.setEnabled(false);
								chkPwAnc4SymHighRisk7.setEnabled(false);
								chkPwAnc4SymHighRiskNone1.setEnabled(false);
								chkPwAnc4SymHighRiskOther1.setEnabled(false);
								edtPwAnc4SymHighRiskOther1.setEnabled(false);
							}


							System.out.println("REF FACI = "+ANCList.get(i).getRef_faci()+" , "+ANCList.get(i).getRef_faci_name());
							System.out.println("place oth = "+ANCList.get(i).getRef_faci_place()+" , "+ANCList.get(i).getRef_faci_place_name()+" , "+ANCList.get(i).getRef_faci_place_oth());

							// The referral spinner is matched by the stored facility name, not by
							// its code. "0", "Select" and "N/A" keep it editable.
							if (ANCList.get(i).getRef_faci().equalsIgnoreCase("0") || ANCList.get(i).getRef_faci().equalsIgnoreCase("Select") || ANCList.get(i).getRef_faci().equalsIgnoreCase("N/A"))
							{
								spnPwAncRefFaci4.setEnabled(true);
							}
							else
							{
								spnPwAncRefFaci4.setSelection(Utility.getSpnIndex(spnPwAncRefFaci4, ANCList.get(i).getRef_faci_name()));
								spnPwAncRefFaci4.setEnabled(false);
							}




							// Referral facility code "21" takes a free-text place. Any other code
							// shows the stored place name in a separate read-only field. In that
							// case the place spinner is disabled and its label is greyed to
							// rgb(212,212,206).
							if (ANCList.get(i).getRef_faci().equalsIgnoreCase("21"))
							{
								if (Utility.checkEdtData(ANCList.get(i).getRef_faci_place_oth()).equalsIgnoreCase(""))
								{
									edtPwAncNmRefFaciPlaceNm4.setEnabled(true);
								}
								else
								{
									edtPwAncNmRefFaciPlaceNm4.setText(Utility.checkEdtData(ANCList.get(i).getRef_faci_place_oth()));
									edtPwAncNmRefFaciPlaceNm4.setEnabled(false);
								}
							}
							else
							{
								System.out.println("REF FACI 4 = "+ANCList.get(i).getRef_faci_place()+" , "+ANCList.get(i).getRef_faci_place_name());

								// An empty, "Select" or "N/A" referral place hides the whole
								// display row and clears its text.
								if (ANCList.get(i).getRef_faci_place().equalsIgnoreCase("") || ANCList.get(i).getRef_faci_place().equalsIgnoreCase("Select") || ANCList.get(i).getRef_faci_place().equalsIgnoreCase("N/A"))
								{
									llPwAncNmRefFaciPlaceNm4_disp.setVisibility(View.GONE);
									edtPwAncNmRefFaciPlaceNm4_disp.setText("");
								}
								else
								{

									spnPwAncNmRefFaciPlaceNm4.setEnabled(false);
									txtPwAncNmRefFaci4.setTextColor(Color.rgb(212,212,206));
									llPwAncNmRefFaciPlaceNm4_disp.setVisibility(View.VISIBLE);
									// Both the referral place code and its name are kept in fields
									// after loading.
									str_ref_faci_place_code_disp4 = ANCList.get(i).getRef_faci_place();
									str_ref_faci_place_name_disp4 = ANCList.get(i).getRef_faci_place_name();
									edtPwAncNmRefFaciPlaceNm4_disp.setText(ANCList.get(i).getRef_faci_place_name());
									edtPwAncNmRefFaciPlaceNm4_disp.setEnabled(false);


								}

							}



							if (ANCList.get(i).getRef_date().equalsIgnoreCase("") || ANCList.get(i).getRef_date().equalsIgnoreCase("N/A"))
							{
								edtPwAncRefDate4.setEnabled(true);
							}
							else
							{
								edtPwAncRefDate4.setText(Utility.getViewDate(ANCList.get(i).getRef_date()));
								edtPwAncRefDate4.setEnabled(false);
							}




							//-----------LAST COLUMN WHEN PW IS ABORTED------------//

							if (ANCList.get(i).getAbortion().equalsIgnoreCase("0") && ANCList.get(i).getAnc_date().equalsIgnoreCase(""))
							{
								spnPwAncAbortion4.setEnabled(true);
							}
							else
							{
								String strAbortion = "No";
								if (ANCList.get(i).getAbortion().equalsIgnoreCase("1"))
								{
									strAbortion = "Yes";
								}
								spnPwAncAbortion4.setSelection(Utility.getSpnIndex(spnPwAncAbortion4, strAbortion));
								spnPwAncAbortion4.setEnabled(false);

							}


							// The abortion date is shown only when it is neither empty nor "N/A".
							if (ANCList.get(i).getAbortion_date().equalsIgnoreCase("") || ANCList.get(i).getAbortion_date().equalsIgnoreCase("N/A"))
							{
								edtPwAncAborDate4.setEnabled(true);
							}
							else
							{
								System.out.println("Abortion_date 4 = "+ANCList.get(i).getAbortion_date());
								edtPwAncAborDate4.setText(Utility.getViewDate(ANCList.get(i).getAbortion_date()));
								edtPwAncAborDate4.setEnabled(false);
							}






							System.out.println("WK PREG 4 = "+ANCList.get(i).getAbor_week_preg());
							edtPwAncWkPregAbor4.setText(ANCList.get(i).getAbor_week_preg());



							System.out.println("getAbortion_type = "+ANCList.get(i).getAbortion_type());

							// Only a null abortion type keeps the spinner editable, so an empty
							// string is locked with the "Select" label. Code "5" is Induced and
							// "6" is Spontaneous.
							if (ANCList.get(i).getAbortion_type() == null)
							{
								spnPwAncAborType4.setEnabled(true);
							}
							else
							{    String abortion_type4 = "Select";
								if (ANCList.get(i).getAbortion_type().equalsIgnoreCase("5"))
									abortion_type4 = "Induced";
								else if (ANCList.get(i).getAbortion_type().equalsIgnoreCase("6"))
									abortion_type4 = "Spontaneous";

								spnPwAncAborType4.setSelection(Utility.getSpnIndex(spnPwAncAborType4, abortion_type4));
								spnPwAncAborType4.setEnabled(false);


							}


							System.out.println("getAbortion_faci = "+ANCList.get(i).getAbortion_faci());
							if (ANCList.get(i).getAbortion_faci().equalsIgnoreCase("") || ANCList.get(i).getAbortion_faci().equalsIgnoreCase("0") || ANCList.get(i).getAbortion_faci().equalsIgnoreCase("N/A"))
							{
								spnPwAncFacility4.setEnabled(true);
							}
							else
							{
								// The facility spinner is set only when the abortion type is "5".
								// Codes 1 and 3 map to the two hospital labels, and any other code
								// passes "0" as the label.
								if (ANCList.get(i).getAbortion_type().equalsIgnoreCase("5"))
								{
									String abortion_faci = "0";
									if (ANCList.get(i).getAbortion_faci().equalsIgnoreCase("1"))
										abortion_faci = "Govt. Hospital";
									else if (ANCList.get(i).getAbortion_faci().equalsIgnoreCase("3"))
										abortion_faci = "Pvt. Hospital";

									spnPwAncFacility4.setSelection(Utility.getSpnIndex(spnPwAncFacility4, abortion_faci));
									spnPwAncFacility4.setEnabled(false);

								}
							}


							// Method codes 1, 2, 3 and 99 map to MMA, MVA, EVA and Other. Other
							// codes pass "Select".
							if (ANCList.get(i).getAbortion_mtdh().equalsIgnoreCase("") || ANCList.get(i).getAbortion_mtdh().equalsIgnoreCase("N/A"))
							{
								spnPwAncMethAbortn4.setEnabled(true);
							}
							else
							{    String strAbortion_mtdh = "Select";
								if (ANCList.get(i).getAbortion_mtdh().equalsIgnoreCase("1"))
									strAbortion_mtdh = "MMA";
								else if (ANCList.get(i).getAbortion_mtdh().equalsIgnoreCase("2"))
									strAbortion_mtdh = "MVA";
								else if (ANCList.get(i).getAbortion_mtdh().equalsIgnoreCase("3"))
									strAbortion_mtdh = "EVA";
								else if (ANCList.get(i).getAbortion_mtdh().equalsIgnoreCase("99"))
									strAbortion_mtdh = "Other";

								spnPwAncMethAbortn4.setSelection(Utility.getSpnIndex(spnPwAncMethAbortn4, strAbortion_mtdh));
								spnPwAncMethAbortn4.setEnabled(false);


							}



							//-----------LAST COLUMN WHEN PW DIES------------//

							if (ANCList.get(i).getAbortion().equalsIgnoreCase("0") && ANCList.get(i).getAnc_date().equalsIgnoreCase(""))
							{
								spnPwAncDeath4.setEnabled(true);
							}
							else
							{
								String strDeath = "No";
								if (ANCList.get(i).getMatrnal_death().equalsIgnoreCase("1"))
								{
									strDeath = "Yes";
								}
								spnPwAncDeath4.setSelection(Utility.getSpnIndex(spnPwAncDeath4, strDeath));
								spnPwAncDeath4.setEnabled(false);

								System.out.println("strPwAncDeath4 = "+strDeath);

								// Death date and causes are filled only when death is Yes. The
								// date field is locked whether or not a date is stored.
								if (strDeath.equalsIgnoreCase("Yes"))
								{

									if (ANCList.get(i).getDeath_date().equalsIgnoreCase("") || ANCList.get(i).getDeath_date().equalsIgnoreCase("N/A"))
									{
										edtPwAncDeathDate4.setEnabled(false);
									}
									else
									{
										edtPwAncDeathDate4.setText(Utility.getViewDate(ANCList.get(i).getDeath_date()));
										edtPwAncDeathDate4.setEnabled(false);
									}




									String strProbCauseDeath4 = ANCList.get(i).getProb_cause_death();


									if (strProbCauseDeath4.equalsIgnoreCase("") || strProbCauseDeath4.equalsIgnoreCase("N/A"))
									{

										chkPwAncCausDeath4_1.setEnabled(true);
										chkPwAncCausDeath4_2.setEnabled(true);
										chkPwAncCausDeath4_3.setEnabled(true);
										chkPwAncCausDeath4_4.setEnabled(true);
										chkPwAncCausDeath4_5.setEnabled(true);
										chkPwAncCausDeath4_6.setEnabled(true);
										chkPwAncCausDeath4_7.setEnabled(true);
										chkPwAncCausDeath4_8.setEnabled(true);
										chkPwAncCausDeath4_9.setEnabled(true);
										chkPwAncCausDeath4_10.setEnabled(true);
										chkPwAncCausDeath4_11.setEnabled(true);
										chkPwAncCausDeath4_12.setEnabled(true);
										chkPwAncCausDeath4_13.setEnabled(true);
										chkPwAncCausDeath4_14.setEnabled(true);
										chkPwAnc4CausDeathOther1.setEnabled(true);
									}
									else
									{
										displayProbCauseDeath4(strProbCauseDeath4);

										chkPwAncCausDeath4_1.setEnabled(false);
										chkPwAncCausDeath4_2.setEnabled(false);
										chkPwAncCausDeath4_3.setEnabled(false);
										chkPwAncCausDeath4_4.setEnabled(false);
										chkPwAncCausDeath4_5.setEnabled(false);
										chkPwAncCausDeath4_6.setEnabled(false);
										chkPwAncCausDeath4_7.setEnabled(false);
										chkPwAncCausDeath4_8.setEnabled(false);
										chkPwAncCausDeath4_9.setEnabled(false);
										chkPwAncCausDeath4_10.setEnabled(false);
										chkPwAncCausDeath4_11.setEnabled(false);
										chkPwAncCausDeath4_12.setEnabled(false);
										chkPwAncCausDeath4_13.setEnabled(false);
										chkPwAncCausDeath4_14.setEnabled(false);
										chkPwAnc4CausDeathOther1.setEnabled(false);
									}



									// A lowercase "o" in the stored cause string marks the Other
									// cause, and its text is then shown read-only. Without it, the
									// Other field is hidden, emptied and left enabled.
									if (strProbCauseDeath4.contains("o"))
									{
										edtPwAnc4CausDeathOther1.setVisibility(View.VISIBLE);
										edtPwAnc4CausDeathOther1.setText(Utility.checkEdtData(ANCList.get(i).getProb_cause_death_oth()));
										edtPwAnc4CausDeathOther1.setEnabled(false);
									}
									else
									{
										edtPwAnc4CausDeathOther1.setVisibility(View.GONE);
										edtPwAnc4CausDeathOther1.setText("");
										edtPwAnc4CausDeathOther1.setEnabled(true);
									}
								}

							}




							System.out.println("PPC = "+ANCList.get(i).getPpc_method_name());


							// The contraceptive spinner is matched by the stored method name
							// itself.
							if (ANCList.get(i).getPpc_method_name().equalsIgnoreCase("") || ANCList.get(i).getPpc_method_name().equalsIgnoreCase("Select") || ANCList.get(i).getPpc_method_name().equalsIgnoreCase("N/A"))
							{
								spnPwAncContrMeth4.setEnabled(true);
							}
							else
							{

								spnPwAncContrMeth4.setSelection(Utility.getSpnIndex(spnPwAncContrMeth4,ANCList.get(i).getPpc_method_name()));
								spnPwAncContrMeth4.setEnabled(false);
							}



							if (ANCList.get(i).getPpc_mdth_oth().equalsIgnoreCase("") || ANCList.get(i).getPpc_mdth_oth().equalsIgnoreCase("N/A"))
							{
								edtPwAncContrMethOther4.setEnabled(true);
							}
							else
							{   System.out.println("PPC = "+ANCList.get(i).getPpc_method_name());
								edtPwAncContrMethOther4.setText(Utility.checkEdtData(ANCList.get(i).getPpc_mdth_oth()));
								edtPwAncContrMethOther4.setEnabled(false);
							}

						}
					}
				}
			}

			GetTasks gt = new GetTasks();
			gt.execute();

		}
		catch (Exception e)
		{
			System.out.println("ERROR : "+e.getMessage());
			// The log entry records the line number from the top stack frame of the exception.
			createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
		}

	}





}
