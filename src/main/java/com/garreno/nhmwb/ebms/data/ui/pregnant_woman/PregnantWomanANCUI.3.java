package com.garreno.nhmwb.ebms.data.ui.pregnant_woman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.SQLException;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import java.io.IOException;

/**
 * Form fragment for a pregnant woman's antenatal visits. Most values come in four copies with
 * suffixes 1 to 4, one set for each ANC visit section, and the four sets are filled the same way.
 */
public class PregnantWomanANCUI extends Fragment  
{


	String arrAnc[][] = null;

	private String str_usr_nm = "";
	private String dt_code_sp = "", dt_name_sp = "";
	private String bk_code_sp = "", bk_name_sp = "";
	private String vl_code_sp = "", vl_name_sp = "";
	private String sc_code_sp = "", sc_name_sp = "";
	private String anm_code_sp = "", anm_name_sp = "";
	private String vill_code = "", vill_name = "";	
	private String asha_code = "", asha_name = "";	
	private String sl_no = "";
	private String pw_reg_dt = "", pw_fin_year_reg_dt = "";
	private String pw_name = "";
	private String lmp_dt = "", fin_yr_as_per_lmp = "", edd_dt = "";	
	private String abort_yn1 = "", abort_yn2 = "", abort_yn3 = "", abort_yn4 = "";
	private String abort_type1 = "", abort_type2 = "", abort_type3 = "", abort_type4 = "";
	private String abort_faci1 = "", abort_faci2 = "", abort_faci3 = "", abort_faci4 = "";
	private String abortion_mtdh1 = "", abortion_mtdh2 = "", abortion_mtdh3 = "", abortion_mtdh4 = "";	
	private String is_pmsma_yn1 = "", is_pmsma_yn2 = "", is_pmsma_yn3 = "", is_pmsma_yn4 = "";	
	private String mat_death_yn1 = "", mat_death_yn2 = "", mat_death_yn3 = "", mat_death_yn4 = "";
	private String PwANC1CausDeath = "", PwANC2CausDeath = "", PwANC3CausDeath = "", PwANC4CausDeath = "";
	private String ogtt1 = "", ogtt2 = "", ogtt3 = "", ogtt4 = "";
	private String tt_dose1 = "", tt_dose2 = "", tt_dose3 = "", tt_dose4 = "";
	private String foet_pos1 = "", foet_pos2 = "", foet_pos3 = "", foet_pos4 = "";
	private String foet_mov1 = "", foet_mov2 = "", foet_mov3 = "", foet_mov4 = "";
	private String urine_test1 = "", urine_test2 = "", urine_test3 = "", urine_test4 = "";
	private String urine_sugar1 = "", urine_sugar2 = "", urine_sugar3 = "", urine_sugar4 = "";
	private String urine_alb1 = "", urine_alb2 = "", urine_alb3 = "", urine_alb4 = "";
	private String blood_sugar1 = "", blood_sugar2 = "", blood_sugar3 = "", blood_sugar4 = "";
	private String PwANC1HighRisk = "", PwANC2HighRisk = "", PwANC3HighRisk = "", PwANC4HighRisk = "";
	
	private String str_place_name_disp1 = "", str_place_name_disp2 = "", str_place_name_disp3 = "", str_place_name_disp4 = "";
	private String str_ref_faci_place_code_disp1 = "",str_ref_faci_place_code_disp2 = "",str_ref_faci_place_code_disp3 = "",str_ref_faci_place_code_disp4 = "";
	private String str_ref_faci_place_name_disp1 = "",str_ref_faci_place_name_disp2 = "",str_ref_faci_place_name_disp3 = "",str_ref_faci_place_name_disp4 = "";
	
	private String str_abor_faci1_code = "", str_abor_faci2_code = "", str_abor_faci3_code = "", str_abor_faci4_code = "";
	private String str_abor_faci1_name = "", str_abor_faci2_name = "", str_abor_faci3_name = "", str_abor_faci4_name = "";	
	private String str_abor_place_nm1_code = "", str_abor_place_nm2_code = "", str_abor_place_nm3_code = "", str_abor_place_nm4_code = "";	
	private String str_abor_dist_code1 = "", str_abor_dist_code2 = "", str_abor_dist_code3 = "", str_abor_dist_code4 = "";
	private String str_abor_dist_name1 = "", str_abor_dist_name2 = "", str_abor_dist_name3 = "", str_abor_dist_name4 = "";
	private String str_abor_bk_code1 = "", str_abor_bk_code2 = "", str_abor_bk_code3 = "", str_abor_bk_code4 = "";
	private String str_abor_bk_name1 = "", str_abor_bk_name2 = "", str_abor_bk_name3 = "", str_abor_bk_name4 = "";
	
	private String str_abor_place_nm1_name = "", str_abor_place_nm2_name = "", str_abor_place_nm3_name = "", str_abor_place_nm4_name = "";	
	private String str_ref_faci1_code = "", str_ref_faci2_code = "", str_ref_faci3_code = "", str_ref_faci4_code = "";
	private String str_ref_faci1_name = "", str_ref_faci2_name = "", str_ref_faci3_name = "", str_ref_faci4_name = "";
	private String str_ref_faci_plc_code1 = "", str_ref_faci_plc_code2 = "";
	private String str_ref_faci_plc_code3 = "", str_ref_faci_plc_code4 = "";
	private String str_ref_faci_plc_name1 = "", str_ref_faci_plc_name2 = "";
	
	private String startTime = null;

	public PregnantWomanANCUI() {
		// Screen state shared with the rest of the class starts out blank
		str_ref_faci_plc_name3 = "";
		str_ref_faci_plc_name4 = "";
		str_place_nm1_code = "";
		str_place_nm2_code = "";
		str_place_nm3_code = "";
		str_place_nm4_code = "";
		str_place_nm1_name = "";
		str_place_nm2_name = "";
		str_place_nm3_name = "";
		str_place_nm4_name = "";
		str_ppc_meth1_code = "";
		str_ppc_meth2_code = "";
		str_ppc_meth3_code = "";
		str_ppc_meth4_code = "";
		str_ppc_meth1_name = "";
		str_ppc_meth2_name = "";
		str_ppc_meth3_name = "";
		str_ppc_meth4_name = "";
		booSaveSatus1 = false;
		booSaveSatus2 = false;
		booSaveSatus3 = false;
		booSaveSatus4 = false;
		dateImei = null;
		fileId = null;
		str_resp_status = null;
		strUserId = null;
		vlData = null;
		ashaData = null;
		str_anc_vl_code = "";
		str_anc_vl_name = "";
		str_anc_asha_code = "";
		str_anc_asha_name = "";
		strAbortion = "";
		strAbortionDate = "";
		strANCvstdate1 = "";
		strANCvstdate2 = "";
		strANCvstdate3 = "";
		str_anc1_date = "";
		str_anc2_date = "";
		str_anc3_date = "";
		str_anc4_date = "";
		str_ogtt1_date = "";
		str_ogtt2_date = "";
		str_ogtt3_date = "";
		str_ogtt4_date = "";
		str_tdtt1_date = "";
		str_tdtt2_date = "";
		str_tdtt3_date = "";
		str_tdtt4_date = "";
		str_ref1_date = "";
		str_ref2_date = "";
		str_ref3_date = "";
		str_ref4_date = "";
		str_death1_date = "";
		str_death2_date = "";
		str_death3_date = "";
		str_death4_date = "";
		str_abor1_date = "";
		str_abor2_date = "";
		str_abor3_date = "";
		str_abor4_date = "";
		strRefFaciPlace = "";
		booDeliveryCheck = false;
		menu = null;
	}

	
	/**
	 * The host activity must implement HomeInterface, or this cast throws ClassCastException. The
	 * activity is also kept as the context for dialogs and the database helper.
	 */
	@Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        inter = (HomeInterface) activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_pregnant_woman_anc_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, so the field values survive while
        // the view is rebuilt. onViewCreated therefore runs again and wires up the new view each
        // time.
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

        inter.getHeaderTextView().setText("Pregnant Woman ANC");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // Leaving through the header image discards whatever has been entered but not yet saved,
        // so the user confirms first.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                alertDialogBuilder
                        .setTitle("Warning!")
                        .setIcon(R.drawable.warn)
                        .setMessage(
                                "You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        // Both global values are reset before the search screen is
                                        // added, so no selection from this form remains in
                                        // AppContext.
                                        AppContext.EC_STATUS = "";
                                        AppContext.MCT_ID = "";
                                        inter.addSearchFrag(true);
                                    }
                                });
                alertDialogBuilder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();

                            }
                        });

                AlertDialog alertDialog3 = alertDialogBuilder.create();
                alertDialog3.show();
			}
		});
        ScrollView scroll=(ScrollView)
		getActivity().findViewById(R.id.scroll);		
		
		// All child pages are hidden and then only the one at index count is shown. count must be
		// between 0 and getChildCount() - 1, because getChildAt returns null outside that range
		// and the next call would fail.
		for(int index=0;index<getMainLay().getChildCount();index++)
			getMainLay().getChildAt(index).setVisibility(View.GONE);
		getMainLay().getChildAt(count).setVisibility(View.VISIBLE);		
			
		// The database is created and opened before any setup step below, since the spinner
		// loaders and lookups read through dataManager. A create failure becomes an Error, which
		// the catch at the end does not handle.
		try {
			dataManager = new LocalDataManager(context);
			dataManager.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		// An open failure is passed out of onViewCreated instead of being logged below.
		try {
			dataManager.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		
		// The first exception in this block ends it, so the steps after the failing one are
		// skipped and only a log entry is written.
		try {			
			addListenerToPageBtn();
			addFormListener();
			
			addListenerANC1();
			addListenerANC2();
			addListenerANC3();
			addListenerANC4();
			
			getVlList();
			getAshaList();
			
			openANC1datePickr();
			openANC2datePickr();				
			openANC3datePickr();
			openANC4datePickr();				
			
			openOGTT1datePickr();
			openOGTT2datePickr();				
			openOGTT3datePickr();
			openOGTT4datePickr();
			
			openTDTT1datePickr();
			openTDTT2datePickr();				
			openTDTT3datePickr();
			openTDTT4datePickr();
			
			openRef1datePickr();
			openRef2datePickr();				
			openRef3datePickr();
			openRef4datePickr();
			
			openDeath1datePickr();
			openDeath2datePickr();				
			openDeath3datePickr();
			openDeath4datePickr();
			
			openAbor1datePickr();				
			openAbor2datePickr();
			openAbor3datePickr();
			openAbor4datePickr();

			// Each list is queried once, and the same array feeds all four visit spinners.
			String[][] strDataAborFaci = dataManager.selectAbortionFaci();
			addDataToAborFaciSpnANC1(strDataAborFaci);
			addDataToAborFaciSpnANC2(strDataAborFaci);
			addDataToAborFaciSpnANC3(strDataAborFaci);
			addDataToAborFaciSpnANC4(strDataAborFaci);
			
			String[][] strDataRefFaci = dataManager.selectRefFaci();
			addDataToRefFaciSpnANC1(strDataRefFaci);
			addDataToRefFaciSpnANC2(strDataRefFaci);
			addDataToRefFaciSpnANC3(strDataRefFaci);
			addDataToRefFaciSpnANC4(strDataRefFaci);
			
			String[][] strDataPpcMeth = dataManager.selectPwAncContrMeth();
			addDataToPpcMethSpnANC1(strDataPpcMeth);
			addDataToPpcMethSpnANC2(strDataPpcMeth);
			addDataToPpcMethSpnANC3(strDataPpcMeth);
			addDataToPpcMethSpnANC4(strDataPpcMeth);
			
			// These calls run last, after every listener and every spinner list above is in place.
			getVillAsha();				
			getLMPfromPg2();
			getPreviousdatafromPg2();
			getUserId();
								
		} catch (Exception e) {
			System.out.println("ERROR : " + e.getMessage());
			// Frame 0 is the innermost one, so the line number recorded is where the exception
			// arose, which may be in a called method rather than here.
			createExceptionFile(e.getStackTrace()[0].getLineNumber(),e, getLogFileName(), getClass().getName());
		}
    }

}
