/*
 * Lets a user correct one child's registration record and send the change to the server. On view
 * creation it opens the local databases, finds the form views and fills the village and worker
 * spinners from the app database. It then loads the record selected by AppContext.MCT_ID and
 * AppContext.MCT_CHILD_ID into the form and disables most fields, leaving registration date, child
 * name, whose mobile, mobile number and birth weight editable. Saving requires automatic device
 * time. validateDetails then checks the editable fields, stores some of them in SharedPreferences
 * and calls uploadDataWeb, which posts JSON through Retrofit. Only a "done" reply writes the same
 * values into the local tables.
 */
package com.garreno.nhmwb.ebms.data.ui.edit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form state lives in fields shared by the async loaders, the spinner listeners and the upload
 * callback. Every query and update is keyed by AppContext.MCT_ID and AppContext.MCT_CHILD_ID, so
 * both must be set before this fragment is shown.
 */
public class EditChildRegUI extends Fragment {
    private HomeInterface inter;
    private LocalDataManager dataManager;
    private DatePickerDialog dpdBrthDatePickr, dpdRegDatePickr;
    private Calendar calDatePicker;
    private Spinner spnCRWhosMobile,spnCRReligion,spnCRCaste,spnPwTrcAsha,spnPwTrcVl;
    private EditText edtCRMsid,edtCRMsIdMother,edtCRSlNoRCH,edtCRHealthProvNm,edtCRRegDate,edtCRDlvryFinYear,edtCRChildName,edtCRSexChild,edtCRFatherName,edtCRMotherName,edtCRMoblieNo,edtCRAddress
            ,edtCRBirthCertifNo,edtCRDoBChild,edtCRWeightBirth,edtCRPlaceOfBirth,edtCRPlaceName,edtCRChildAadhaar;
    /**
     * Index of the child of R.id.mainLay that is visible; onViewCreated and addPage show only this
     * child and hide the others. It starts at 0, and the page buttons change it.
     */
    private int count=0;
    /**
     * Filled from the "Preferences" SharedPreferences in addFormListener; a missing key gives an
     * empty string, not null. anm_name_sp pre-fills the health provider field, and anm_code_sp
     * becomes part of the daily log file name built by getLogFileName.
     */
    private String str_usr_nm="",dt_code_sp="",dt_name_sp="",bk_code_sp="",bk_name_sp="",vl_code_sp="",vl_name_sp=""
            ,sc_code_sp="",sc_name_sp="",anm_code_sp="",anm_name_sp="",vill_code="",vill_name="",asha_code="",asha_name="",
            pw_name="",hus_name="",address="",whos_mob_no="",mob_no="",del_date="",inf_sex="",birth_weight="",place_del=""
            ,loc_del="",infant_sex="",infant_ref_mob="",infant_religion="",infant_caste="";
    /**
     * Each row holds [code, name] for one village or worker, in the order the DAO returned them.
     * Spinner position p maps to row p-1, because position 0 is the extra "Select" entry added
     * when the adapter is built.
     */
    private String[][] vlData, ashaData = null;
    /**
     * The village and worker code/name pairs follow the current spinner selection and are emptied
     * when "Select" is chosen. str_old_reg_date keeps the stored registration date exactly as
     * loaded, and str_reg_date holds the last accepted pick in yyyy-MM-dd form.
     */
    private String str_child_reg_vl_code="",str_child_reg_vl_name="",str_child_reg_asha_code="",str_child_reg_asha_name="",
            str_reg_date="",str_old_reg_date="",str_migr_stat="";
    private Context context;
    private ProgressDialog dialog = null;
    /**
     * startTime, dateImei and fileId all receive the identifier string built by getFileName.
     * str_resp_status holds the last server status, or null when the reply could not be read.
     * strUserId is set by getUserId and stays null if mst_user_id has no rows.
     */
    private String startTime = null, dateImei = null, fileId = null, str_resp_status = null,strUserId=null;
    private Menu menu = null;
    private LocationManager locationManager;

    /**
     * Keeps the host activity both as the Context for dialogs, adapters and databases and as the
     * HomeInterface used for header views and screen changes. A host that does not implement
     * HomeInterface makes the cast throw ClassCastException at attach time.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.context = context;
        this.inter = (HomeInterface) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_child_reg_ui, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With retain instance on, the fragment object and its field values survive a
        // configuration change while the view is rebuilt. onViewCreated then runs again on the
        // same fields, including count.
        setRetainInstance(true);
    }

    /**
     * Inflates the rtdas_ui menu resource into the options menu passed in by the host, before the
     * default Fragment handling.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater mo) {
        mo.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, mo);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        inter.getHeaderTextView().setText("Data Edit - Child Registration");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // The header image works as a back control. After the user confirms losing unsaved input,
        // the child status and child id in AppContext are emptied, so later screens do not reuse
        // this child, and the modules screen is shown instead.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context).setTitle("Warning!").setIcon(R.drawable.warn).setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                AppContext.CHILD_STATUS = "";
                                AppContext.MCT_CHILD_ID = "";
                                inter.addModulesFrag(true);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
            }
        });
        final ScrollView scroll = (ScrollView) getActivity().findViewById(R.id.scroll);
        // Hides every page of the main layout and then shows only the page at count. This is 0 on
        // first display; after a retained-instance rebuild it is whatever index a page button last
        // recorded.
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
        // createDataBase failures become an Error that ends the fragment, and SQLException from
        // openDataBase is rethrown unchanged. In this class, dataManager is read only by the
        // place-of-delivery lookups in getDataFromPrevPageDelivery.
        try {
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            dataManager.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        // The loaders below run as AsyncTasks started with execute(), which runs tasks one at a
        // time in start order. The village and worker lists are therefore filled before the
        // child's saved village and worker are looked up and selected. addFormListener must run
        // before any task reaches onPostExecute, because those callbacks use the views it finds.
        // Any exception skips the remaining steps and is only logged to the daily file.
        try {
            addListenerToPageBtn();
            addFormListener();
            getVlList();
            getAshaList();
            openRegDatePickr();
            getVillAshaDataFromPNCpage();
            getChildRegData();
            getUserId();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }

    }
    /**
     * Reads every row of mst_user_id and keeps the first column of the row read last, so with
     * several rows the last one wins. Errors are swallowed without a log. The cursor is closed in
     * finally whenever the query returned one.
     */
    private void getUserId() {
        Cursor cursor = null;
        try {
            UserDataHelper dataHelper = new UserDataHelper(getActivity());
            ContentValues contentValues=new ContentValues();
            cursor = dataHelper.getData("select * from mst_user_id");
            System.out.println("ec_user_id_cnt = "+cursor.getCount());
            if(cursor.getCount()>0) {
                if (cursor.moveToFirst()) {
                    do {
                        System.out.println("user_id..."+cursor.getString(0));
                        strUserId =  cursor.getString(0);
                    } while (cursor.moveToNext());
                }
            }
        }catch (Exception e){}
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Loads the user's area and stored child values from the "Preferences" file, finds each form
     * view, pre-fills the provider name, and wires the registration date field and the save
     * button. sp and sp1 open the same preferences file.
     */
    private void addFormListener(){
        try {
            SharedPreferences sp = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            str_usr_nm = sp.getString("usr_name", "");
            bk_code_sp = sp.getString("bk_id", "");
            bk_name_sp = sp.getString("bk_nm", "");
            sc_code_sp = sp.getString("sc_id", "");
            sc_name_sp = sp.getString("sc_nm", "");
            anm_code_sp = sp.getString("anm_id", "");
            anm_name_sp = sp.getString("anm_nm", "");
            dt_code_sp = sp.getString("dt_id", "");
            dt_name_sp = sp.getString("dt_nm", "");
            str_migr_stat = "sync";
            SharedPreferences sp1 = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            vill_code = sp1.getString("vill_code", "");
            vill_name = sp1.getString("vill_name", "");
            asha_code = sp1.getString("asha_code", "");
            asha_name = sp1.getString("asha_name", "");
            pw_name = sp1.getString("pw_name", "");
            hus_name = sp1.getString("hus_name", "");
            address = sp1.getString("address", "");
            whos_mob_no = sp1.getString("whos_mob_no", "");
            mob_no = sp1.getString("mob_no", "");
            del_date = sp1.getString("del_date", "");
            inf_sex = sp1.getString("inf_sex", "");
            birth_weight = sp1.getString("birth_weight", "");
            place_del = sp1.getString("place_del", "");
            loc_del = sp1.getString("loc_del", "");
            System.out.println("Child data = " + inf_sex + " ---  " + birth_weight + "----- " + place_del + " ---  " + loc_del);
            System.out.println("VILL ASHA = " + vill_name + " ---  " + vill_code + "----- " + asha_name + " ---  " + asha_code);
            System.out.println("OTHERS = " + pw_name + " ---  " + hus_name + " ---  " + address);
            spnPwTrcVl = (Spinner) getView().findViewById(R.id.spnPwTrcVl);
            spnPwTrcAsha = (Spinner) getView().findViewById(R.id.spnPwTrcAsha);
            edtCRMsid = (EditText) getView().findViewById(R.id.edtCRMsid);
            // Pre-filled from AppContext.MCT_CHILD_ID, and the mother id below from
            // AppContext.MCT_ID. Neither field is disabled in this class. uploadDataWeb sends
            // their text as mct_ch_id and mct_id, while the local updates use the AppContext
            // values themselves.
            edtCRMsid.setText(AppContext.MCT_CHILD_ID);
            edtCRSlNoRCH = (EditText) getView().findViewById(R.id.edtCRSlNoRCH);
            edtCRHealthProvNm = (EditText) getView().findViewById(R.id.edtCRHealthProvNm);
            edtCRHealthProvNm.setText(anm_name_sp);
            edtCRRegDate = (EditText) getView().findViewById(R.id.edtCRRegDate);
            // The registration date is not typed. With no input type and no focus, a tap only
            // opens dpdRegDatePickr, so the text comes from onDateSet in dd-MM-yyyy form, from the
            // loaded record, or is cleared by checkDate.
            edtCRRegDate.setInputType(InputType.TYPE_NULL);
            edtCRRegDate.setFocusable(false);
            edtCRRegDate.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dpdRegDatePickr.show();
                }
            });
            edtCRDlvryFinYear = (EditText) getView().findViewById(R.id.edtCRDlvryFinYear);
            edtCRChildName = (EditText) getView().findViewById(R.id.edtCRChildName);
            edtCRSexChild = (EditText) getView().findViewById(R.id.edtCRSexChild);
            edtCRMotherName = (EditText) getView().findViewById(R.id.edtCRMotherName);
            edtCRFatherName = (EditText) getView().findViewById(R.id.edtCRFatherName);
            spnCRWhosMobile = (Spinner) getView().findViewById(R.id.spnCRWhosMobile);
            edtCRMoblieNo = (EditText) getView().findViewById(R.id.edtCRMoblieNo);
            edtCRMsIdMother = (EditText) getView().findViewById(R.id.edtCRMsIdMother);
            edtCRMsIdMother.setText(AppContext.MCT_ID);
            edtCRAddress = (EditText) getView().findViewById(R.id.edtCRAddress);
            edtCRBirthCertifNo = (EditText) getView().findViewById(R.id.edtCRBirthCertifNo);
            edtCRDoBChild = (EditText) getView().findViewById(R.id.edtCRDoBChild);
            edtCRWeightBirth = (EditText) getView().findViewById(R.id.edtCRWeightBirth);
            edtCRPlaceOfBirth = (EditText) getView().findViewById(R.id.edtCRPlaceOfBirth);
            edtCRPlaceName = (EditText) getView().findViewById(R.id.edtCRPlaceName);
            spnCRReligion = (Spinner) getView().findViewById(R.id.spnCRReligion);
            spnCRCaste = (Spinner) getView().findViewById(R.id.spnCRCaste);
            edtCRChildAadhaar = (EditText) getView().findViewById(R.id.edtCRChildAadhaar);
            // checkAutoDateTime returns false while it shows its own settings dialog, so with
            // automatic time off nothing more happens and the user must press the button again.
            // Only "Upload", placed in the negative slot, runs validateDetails; "Review" just
            // closes the dialog and leaves the form as it is.
            getView().findViewById(R.id.btnCRSaveContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkAutoDateTime()) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                        alertDialogBuilder.setTitle("Confirmation");
                        alertDialogBuilder.setIcon(R.drawable.questions);
                        alertDialogBuilder
                                .setMessage("Do you want to Upload?")
                                .setPositiveButton("Review", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        alertDialogBuilder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                validateDetails();
                                dialog.cancel();
                            }
                        });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }

                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Reads every village row on a background thread, then on the main thread copies code and name
     * into vlData and builds the spinner. This try covers only creating and starting the task; an
     * exception inside doInBackground or onPostExecute is not caught here.
     */
    private void getVlList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> taskList = DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao().getAll();
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);
                    // An empty table gives a zero-row vlData and a spinner holding only "Select".
                    vlData = new String[villDetails.size()][2];
                    for (int i = 0; i < villDetails.size(); i++) {
                        vlData[i][0] = villDetails.get(i).getVill_code();
                        vlData[i][1] = villDetails.get(i).getVill_name();
                    }
                    addDataToVlSpn();
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    private void addDataToVlSpn() {
        try {
            // The names array is one longer than vlData because "Select" sits at index 0. With
            // three villages, positions 1 to 3 show vlData[0] to vlData[2].
            String[] VILname = new String[vlData.length + 1];
            VILname[0] = "Select";
            for (int j = 0; j < vlData.length; j++) {
                VILname[j + 1] = vlData[j][1];
            }
            ArrayAdapter<String> vlAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, VILname);
            vlAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcVl.setAdapter(vlAdapter);
            spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Setting the adapter and each later setSelection call, including the one in
                    // getVillName, fire this callback, so the stored village code and name always
                    // match the spinner. Position 2, for example, reads vlData[1].
                    String vill_selcted = adapterView.getItemAtPosition(i).toString();
                    if (vill_selcted.equalsIgnoreCase("Select")) {
                        str_child_reg_vl_code = "";
                        str_child_reg_vl_name = "";
                    } else {
                        str_child_reg_vl_code = vlData[i - 1][0];
                        str_child_reg_vl_name = vlData[i - 1][1];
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
     * Works like getVlList for workers: every AshaDetails row is copied into ashaData as [code,
     * name] on the main thread, and addDataToAshaSpn then builds the worker spinner.
     */
    private void getAshaList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> taskList = DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao().getAll();
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetails) {
                    super.onPostExecute(ashaDetails);
                    ashaData = new String[ashaDetails.size()][2];
                    for (int i = 0; i < ashaDetails.size(); i++) {
                        ashaData[i][0] = ashaDetails.get(i).getAsha_code();
                        ashaData[i][1] = ashaDetails.get(i).getAsha_name();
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
            // Uses the same layout as the village spinner, with "Select" first and then the worker
            // names in ashaData order, so position i maps to ashaData[i-1].
            String[] ashaName = new String[ashaData.length + 1];
            ashaName[0] = "Select";
            for (int j = 0; j < ashaData.length; j++) {
                ashaName[j + 1] = ashaData[j][1];
            }
            ArrayAdapter<String> vlAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, ashaName);
            vlAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcAsha.setAdapter(vlAdapter);
            spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Stores the selected worker's code and name from ashaData, or empties both
                    // when "Select" is chosen. The selection made by getAshaName also passes
                    // through here.
                    String vill_selcted = adapterView.getItemAtPosition(i).toString();
                    if (vill_selcted.equalsIgnoreCase("Select")) {
                        str_child_reg_asha_code = "";
                        str_child_reg_asha_name = "";
                    } else {
                        str_child_reg_asha_code = ashaData[i - 1][0];
                        str_child_reg_asha_name = ashaData[i - 1][1];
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
     * Finds PWANC rows for AppContext.MCT_ID, called with the second argument "1". For each row it
     * selects and locks the village and worker spinners by looking up names from the row's
     * mdds_code and asha_id. getChildRegData starts the same lookups from the child record later
     * in the serial queue, so its selection is applied after these.
     */
    private void getVillAshaDataFromPNCpage() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {
                @Override
                protected List<PWANC> doInBackground(Void... voids) {
                    List<PWANC> taskList = DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().findByName(AppContext.MCT_ID,"1");
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWANC> pWANC) {
                    super.onPostExecute(pWANC);
                    System.out.println("pWANC.size() = "+pWANC.size());
                    for(int i=0;i<pWANC.size();i++){
                        System.out.println("DATA vl asha = "+pWANC.get(i).getMdds_code()+" : "+pWANC.get(i).getAsha_id());

                        getVillName(pWANC.get(i).getMdds_code());
                        getAshaName(pWANC.get(i).getAsha_id());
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
     * Loads the ChildReg rows that match both the mother and child ids. Only when at least one
     * exists does it start the parent-name and birth-date loaders and copy each row into the form;
     * with several rows, the last row's values remain. Stored codes become spinner labels, and ""
     * or "N/A" become blank text. Serial number, financial year, sex, address, religion, caste,
     * certificate, birth place, place name and Aadhaar are locked.
     */
    private void getChildRegData(){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<ChildReg>> {
                @Override
                protected List<ChildReg> doInBackground(Void... voids) {
                    List<ChildReg> taskList = DataClient.getInstance(getContext()).getAppDatabase().childRegDao().findByName(AppContext.MCT_ID,AppContext.MCT_CHILD_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<ChildReg> childReg) {
                    super.onPostExecute(childReg);
                    System.out.println("getChildRegData_size = "+childReg.size()+" , "+AppContext.MCT_CHILD_ID);
                    if(childReg.size()>0){
                        getDataFromPrevPageEC();
                        getChildDOB();
                        for(int i=0;i<childReg.size();i++){
                            System.out.println("VILL = "+childReg.get(i).getMdds_code()+" , "+childReg.get(i).getAsha_id());
                            getVillName(childReg.get(i).getMdds_code());
                            getAshaName(childReg.get(i).getAsha_id());

                            // Empty and "N/A" both show as blank. Any other value passes through
                            // checkData and then checkDataOpposite, which remove "//'" sequences
                            // and backslashes before display.
                            if(childReg.get(i).getMct_ch_reg().equalsIgnoreCase("") || childReg.get(i).getMct_ch_reg().equalsIgnoreCase("N/A")){
                                edtCRSlNoRCH.setText("");
                            }else{
                                edtCRSlNoRCH.setText(checkDataOpposite(checkData(childReg.get(i).getMct_ch_reg())));
                            }
                            edtCRSlNoRCH.setEnabled(false);

                            // The displayed date goes through Utility.getViewDate, while
                            // str_old_reg_date keeps the raw stored string. The upload sends that
                            // unchanged value as mct_ch_reg_dt_old next to the new date, and
                            // childRegUpdate receives it too.
                            edtCRRegDate.setText(Utility.getViewDate(childReg.get(i).getMct_ch_reg_dt()));
                            str_old_reg_date = childReg.get(i).getMct_ch_reg_dt();
                            System.out.println("str_old_reg_date = "+str_old_reg_date+" , "+childReg.get(i).getInfant_name());

                            edtCRDlvryFinYear.setText(checkDataOpposite(checkData(childReg.get(i).getFin_yr_delv())));
                            edtCRDlvryFinYear.setEnabled(false);

                            edtCRChildName.setText(checkDataOpposite(checkData(childReg.get(i).getInfant_name())));

                            // Maps the stored sex code to text: M gives Male, F Female, T Other.
                            // Any other code leaves the locked field blank.
                            String str_sex="";
                            if(childReg.get(i).getInfant_sex().equalsIgnoreCase("M")){
                                str_sex="Male";
                            }else if(childReg.get(i).getInfant_sex().equalsIgnoreCase("F")){
                                str_sex="Female";
                            }else if(childReg.get(i).getInfant_sex().equalsIgnoreCase("T")){
                                str_sex="Other";
                            }
                            edtCRSexChild.setText(str_sex);
                            edtCRSexChild.setEnabled(false);

                            // Converts the stored whose-mobile letter to a spinner label.
                            // uploadDataWeb converts labels back with the same table (Mother W,
                            // Father H, Neighbour N, Relative R, Other O), so the two tables must
                            // change together.
                            String ref="";
                            if(childReg.get(i).getInfant_ref_mob().equalsIgnoreCase("W")){
                                ref="Mother";
                            }else if(childReg.get(i).getInfant_ref_mob().equalsIgnoreCase("H")){
                                ref="Father";
                            }else if(childReg.get(i).getInfant_ref_mob().equalsIgnoreCase("N")){
                                ref="Neighbour";
                            } else if(childReg.get(i).getInfant_ref_mob().equalsIgnoreCase("R")){
                                ref="Relative";
                            }else if(childReg.get(i).getInfant_ref_mob().equalsIgnoreCase("O")){
                                ref="Other";
                            }
                            spnCRWhosMobile.setSelection(Utility.getSpnIndex(spnCRWhosMobile,ref));

                            edtCRMoblieNo.setText(childReg.get(i).getInfant_mob());

                            if(childReg.get(i).getM_add().equalsIgnoreCase("N/A") || childReg.get(i).getM_add().equalsIgnoreCase("")){
                                edtCRAddress.setText("");
                            }else{
                                edtCRAddress.setText(childReg.get(i).getM_add());
                            }
                            edtCRAddress.setEnabled(false);

                            // Religion codes 1, 2, 3, 4 and 99 map to the labels shown, and other
                            // codes give an empty label. The religion and caste spinners are then
                            // locked, but validateDetails still saves their selected text to
                            // preferences.
                            String religin="";
                            if(childReg.get(i).getInfant_religion().equalsIgnoreCase("1")){
                                religin="Christian";
                            }else if(childReg.get(i).getInfant_religion().equalsIgnoreCase("2")){
                                religin="Hindu";
                            }else if(childReg.get(i).getInfant_religion().equalsIgnoreCase("3")){
                                religin="Muslim";
                            }else if(childReg.get(i).getInfant_religion().equalsIgnoreCase("4")){
                                religin="Sikh";
                            } else if(childReg.get(i).getInfant_religion().equalsIgnoreCase("99")){
                                religin="Other";
                            }
                            spnCRReligion.setSelection(Utility.getSpnIndex(spnCRReligion,religin));
                            spnCRReligion.setEnabled(false);



                            // Caste uses the same scheme, but only the codes 1, 2 and 99 have
                            // labels.
                            String caste="";
                            if(childReg.get(i).getInfant_caste().equalsIgnoreCase("1")){
                                caste="SC";
                            }else if(childReg.get(i).getInfant_caste().equalsIgnoreCase("2")){
                                caste="ST";
                            }else if(childReg.get(i).getInfant_caste().equalsIgnoreCase("99")){
                                caste="Other";
                            }
                            spnCRCaste.setSelection(Utility.getSpnIndex(spnCRCaste,caste));

                            spnCRCaste.setEnabled(false);

                            if(childReg.get(i).getInfant_brth_cerif().equalsIgnoreCase("") || childReg.get(i).getInfant_brth_cerif().equalsIgnoreCase("N/A")){
                                edtCRBirthCertifNo.setText("");
                            }else{
                                edtCRBirthCertifNo.setText(checkDataOpposite(checkData(childReg.get(i).getInfant_brth_cerif())));
                            }

                            edtCRBirthCertifNo.setEnabled(false);

                            // Birth weight is shown as stored, with no "N/A" check or character
                            // stripping, and stays editable because the upload sends it.
                            edtCRWeightBirth.setText(childReg.get(i).getInfant_wght_kg());

                            if(childReg.get(i).getFacil_name().equalsIgnoreCase("") || childReg.get(i).getFacil_name().equalsIgnoreCase("N/A")){
                                edtCRPlaceOfBirth.setText("");
                            }else{
                                edtCRPlaceOfBirth.setText(checkDataOpposite(checkData(childReg.get(i).getFacil_name())));
                            }

                            edtCRPlaceOfBirth.setEnabled(false);

                            System.out.println("plc name = "+childReg.get(i).getHlthfaci());
                            if(childReg.get(i).getHlthfaci().equalsIgnoreCase("") || childReg.get(i).getHlthfaci().equalsIgnoreCase("N/A")){
                                edtCRPlaceName.setText("");
                            }else{
                                edtCRPlaceName.setText(checkDataOpposite(checkData(childReg.get(i).getHlthfaci())));
                            }

                            edtCRPlaceName.setEnabled(false);

                            if(childReg.get(i).getInfant_aadhaar_no().equalsIgnoreCase("") || childReg.get(i).getInfant_aadhaar_no().equalsIgnoreCase("N/A")){
                                edtCRChildAadhaar.setText("");
                            }else{
                                edtCRChildAadhaar.setText(checkDataOpposite(checkData(childReg.get(i).getInfant_aadhaar_no())));
                            }
                            edtCRChildAadhaar.setEnabled(false);
                        }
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
     * Fills and locks the mother and father names from the EcRegistration rows of
     * AppContext.MCT_ID. A husband name of "" or "N/A" shows as blank. With several rows, the last
     * one's names remain.
     */
    private void getDataFromPrevPageEC(){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {
                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {
                    List<EcRegistration> taskList = DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size() = "+ecRegistration.size());
                    for(int i=0;i<ecRegistration.size();i++){
                        edtCRMotherName.setText(ecRegistration.get(i).getWoman_nm());
                        edtCRMotherName.setEnabled(false);
                        if(ecRegistration.get(i).getHusband_nm().equalsIgnoreCase("N/A") || ecRegistration.get(i).getHusband_nm().equalsIgnoreCase("") ){
                            edtCRFatherName.setText("");
                        }else{
                            edtCRFatherName.setText(ecRegistration.get(i).getHusband_nm());
                        }
                        edtCRFatherName.setEnabled(false);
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
     * Sets the birth date field from each PWDelivery row's delivery date through
     * Utility.getViewDate; the last row wins. checkDate parses this text as dd-MM-yyyy, so a
     * registration date is compared with the birth date only once this task has finished.
     */
    private void getChildDOB(){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> taskList = DataClient.getInstance(getContext()).getAppDatabase().pWDeliveryDao().findByName(AppContext.MCT_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> ecRegistration) {
                    super.onPostExecute(ecRegistration);
                    System.out.println("ecRegistration.size() = "+ecRegistration.size());
                    for(int i=0;i<ecRegistration.size();i++){
                        edtCRDoBChild.setText(Utility.getViewDate(ecRegistration.get(i).getDelv_dt()));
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
     * Looks up the delivery that matches the mother and the given delivery date. The birth place
     * comes from the [1][0] entry of the table dataManager returns for the place id. The place
     * name uses the named location unless that lookup gives "" or "Select"; in that case the
     * free-text other location is shown.
     */
    private void getDataFromPrevPageDelivery(final String str_del_date){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {
                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {
                    List<PWDelivery> taskList = DataClient.getInstance(getContext()).getAppDatabase().pWDeliveryDao().getPrevDataDelivery(AppContext.MCT_ID,str_del_date);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> pWDelivery) {
                    super.onPostExecute(pWDelivery);
                    System.out.println("pWDelivery.size() = "+pWDelivery.size());
                    for(int i=0;i<pWDelivery.size();i++){
                        System.out.println("Delv_place_id = "+pWDelivery.get(i).getDelv_place_id()+" : "+pWDelivery.get(i).getDelv_loc()+" : "+pWDelivery.get(i).getDelv_loc_oth());
                        String [][] strPlacebrth = dataManager.selectPlaceDlvyForChldReg("DE", pWDelivery.get(i).getDelv_place_id());
                        edtCRPlaceOfBirth.setText(strPlacebrth[1][0]);
                        String strLocDlv=dataManager.selectLocDelvryName(pWDelivery.get(i).getDelv_place_id(),pWDelivery.get(i).getDelv_loc());
                        System.out.println("strLocDlv = "+strLocDlv);
                        if(strLocDlv.equalsIgnoreCase("") || strLocDlv.equalsIgnoreCase("Select")){
                            edtCRPlaceName.setText(pWDelivery.get(i).getDelv_loc_oth());
                        }else{
                            edtCRPlaceName.setText(strLocDlv);
                        }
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
     * Finds the village rows with the given mdds_code, selects the spinner entry whose label
     * equals the village name, and disables the spinner. Because the spinner listener fires on the
     * selection, the chosen village code and name are recorded as well.
     */
    private void getVillName(final String mdds_code){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
                @Override
                protected List<VillDetails> doInBackground(Void... voids) {
                    List<VillDetails> taskList = DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao().getVillName(mdds_code);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);
                    System.out.println("villDetails size() = "+villDetails.size());
                    for(int i=0;i<villDetails.size();i++){
                        System.out.println("VILL NAME = "+villDetails.get(i).getVill_name());
                        spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl,villDetails.get(i).getVill_name()));
                        spnPwTrcVl.setEnabled(false);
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
     * Works like getVillName for the worker spinner: rows are matched by asha_id, the entry is
     * selected by worker name, and the spinner is then disabled.
     */
    private void getAshaName(final String asha_id){
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {
                    List<AshaDetails> taskList = DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao().getAshaName(asha_id);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetails) {
                    super.onPostExecute(ashaDetails);
                    System.out.println("ashaDetails size() = "+ashaDetails.size());
                    for(int i=0;i<ashaDetails.size();i++){
                        System.out.println("ASHA NAME = "+ashaDetails.get(i).getAsha_name());
                        spnPwTrcAsha.setSelection(Utility.getSpnIndex(spnPwTrcAsha,ashaDetails.get(i).getAsha_name()));
                        spnPwTrcAsha.setEnabled(false);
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
     * Creates the registration date dialog once, starting at the date current when this method
     * runs. The date field's click handler only shows this same dialog again.
     */
    private void openRegDatePickr(){
        try {
            calDatePicker = Calendar.getInstance();
            dpdRegDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int selectedYear,int selectedMonth, int selectedDay) {
                    String selMonth = "", selDay = "";
                    // DatePicker months start at 0, so one is added before padding. Day 5 of month
                    // index 2 in year Y gives show_format 05-03-Y and save_format Y-03-05. The
                    // four branches differ only in which of month and day get a leading zero.
                    int tempMonth = selectedMonth + 1;
                    String show_format = "",save_format="";
                    if (String.valueOf(tempMonth).length() > 1) {
                        selMonth = String.valueOf(tempMonth);
                        if (String.valueOf(selectedDay).length() > 1) {
                            selDay = String.valueOf(selectedDay);
                            show_format = selDay + "-" + selMonth + "-" + selectedYear;
                            save_format =  selectedYear + "-" + selMonth + "-" + selDay;
                        } else {
                            selDay = "0" + String.valueOf(selectedDay);
                            show_format = selDay + "-" + selMonth + "-" + selectedYear;
                            save_format = selectedYear  + "-" + selMonth + "-" + selDay;
                        }
                    } else {
                        selMonth = "0" + String.valueOf(tempMonth);
                        if (String.valueOf(selectedDay).length() > 1) {
                            selDay = String.valueOf(selectedDay);
                            show_format = selDay + "-" + selMonth + "-" + selectedYear;
                            save_format =  selectedYear  + "-" + selMonth + "-" + selDay;
                        } else {
                            selDay = "0" + String.valueOf(selectedDay);
                            show_format = selDay + "-" + selMonth + "-" + selectedYear;
                            save_format = selectedYear  + "-" + selMonth + "-" + selDay;
                        }
                    }
                    // The pick is kept only when checkDate accepts it. A rejected pick leaves the
                    // earlier text and str_reg_date unchanged, except that a date before birth
                    // also clears both date fields inside checkDate.
                    boolean blnChk=checkDate(show_format,"reg");
                    if(blnChk==true){
                        edtCRRegDate.setText(show_format);
                        str_reg_date=save_format;
                        // The financial year starts in April. Months 1 to 3 give (Y-1)-Y, so any
                        // day in March of Y, the 31st included, shows (Y-1)-Y; April to December
                        // give Y-(Y+1).
                        if(tempMonth<=3){
                            if(selectedDay==31){
                                edtCRDlvryFinYear.setText((selectedYear-1) + "-" + (selectedYear));
                            }else{
                                edtCRDlvryFinYear.setText((selectedYear-1) + "-" + (selectedYear));
                            }
                        }else{
                            edtCRDlvryFinYear.setText((selectedYear) + "-" + (selectedYear+1));
                        }
                    }
                }
            }, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),calDatePicker.get(Calendar.DAY_OF_MONTH));

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Parses the picked date and today's date with the same dd-MM-yyyy pattern. Formatting and
     * then reparsing today drops the time of day, so picking today compares equal and is accepted.
     * A date after today is refused, with a toast only for "reg". For "reg", a date before a
     * non-empty birth date clears both fields and is refused. Otherwise the result is true, and an
     * unparseable date returns false after logging.
     */
    private boolean checkDate(String strReqDate,String checkType){
        boolean flag=false;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date date_req = simpleDateFormat.parse(strReqDate);
            Date present_date=simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            Date date_dob=null;
            if(!edtCRDoBChild.getText().toString().equalsIgnoreCase("")){
                date_dob=simpleDateFormat.parse(edtCRDoBChild.getText().toString());
                System.out.println("dob = "+date_dob);
            }
            if(date_req.compareTo(present_date) > 0){
                if(checkType.equalsIgnoreCase("reg")) {
                    showToast("Child Registration Date cannot be greater than Current Date!");
                }
            }else if (date_dob!=null && date_req.compareTo(date_dob) < 0 && checkType.equalsIgnoreCase("reg")) {
                edtCRRegDate.setText("");
                edtCRDlvryFinYear.setText("");
                showToast("Date of Registration cannot be less than Date of Birth of Child!");
            }else if(date_req.compareTo(present_date) < 0 || date_req.compareTo(present_date) == 0){
                flag=true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
        return flag;
    }


    /**
     * Checks in a fixed order and stops at the first problem with a toast: registration date,
     * child name, a whose-mobile choice past position 0, a mobile number of at least 10
     * characters, then a non-empty birth weight. When all pass, it commits serial number,
     * financial year, date, name, religion and caste to preferences synchronously, then starts the
     * upload.
     */
    private void validateDetails(){
        try {
            if(edtCRRegDate.getText().toString().equalsIgnoreCase("")){
                showToast("Please Enter Date of Registration!");
            }else if(edtCRChildName.getText().toString().equalsIgnoreCase("")){
                showToast("Please Enter Name of Child!");
            }else if(spnCRWhosMobile.getSelectedItemPosition()==0){
                showToast("Please Select Whose Mobile!");
            }else{
                // Only presence and length are checked, so any text of 10 or more characters
                // passes this test.
                if(edtCRMoblieNo.getText().toString().equalsIgnoreCase("") || edtCRMoblieNo.getText().toString().length()<10){
                    showToast("Please Enter Valid Mobile No!");
                }else{
                    if(edtCRWeightBirth.getText().toString().equalsIgnoreCase("")){
                        showToast("Please Enter Valid Weight at Birth (kg)!");
                    }else{
                        SharedPreferences.Editor editor = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
                        editor.putString("cr_slno", checkDataOpposite(checkData(edtCRSlNoRCH.getText().toString())));
                        editor.putString("cr_finyr", checkDataOpposite(checkData(edtCRDlvryFinYear.getText().toString())));
                        editor.putString("cr_reg_date", checkDataOpposite(checkData(edtCRRegDate.getText().toString())));
                        editor.putString("inf_name", checkDataOpposite(checkData(edtCRChildName.getText().toString())));
                        editor.putString("inf_relgn", spnCRReligion.getSelectedItem().toString());
                        editor.putString("inf_caste", spnCRCaste.getSelectedItem().toString());
                        editor.commit();
                        uploadDataWeb();
                    }
                }
            }

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * Builds a fresh identifier with getFileName and splits it into device id, date and time. It
     * then posts the editable values as one JSON string to AppContext.USER_CHILD_REG_EDIT_NEW with
     * Retrofit's enqueue. The callbacks run later on the main thread, while a progress dialog
     * waits.
     */
    private void uploadDataWeb() {
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;
        // getFileName has just set this.dateImei, so the fallback to AppContext.FILE_NAME is used
        // only when that field is still null.
        String dateImei = this.dateImei;
        if (dateImei == null) {
            dateImei = AppContext.FILE_NAME;
        }
        // The identifier has the form id_yyyy-MM-dd_HH-mm-ss. The text before the first underscore
        // becomes obj_imei, the next part up to the following underscore becomes obj_dt, and the
        // rest becomes obj_time.
        String app_imei = dateImei.substring(0, dateImei.indexOf("_"));
        String app_imei1 = dateImei.substring(dateImei.indexOf("_") + 1, dateImei.length());
        String obj_dt = app_imei1.substring(0, app_imei1.indexOf("_"));
        String obj_tme = app_imei1.substring(app_imei1.indexOf("_") + 1, app_imei1.length());
        String obj_time = obj_tme.substring(0, obj_tme.length());

        try {
            JsonObject postData = new JsonObject();
            postData.addProperty("app_ver", getResources().getString(R.string.app_version));
            postData.addProperty("file_id", fileId);
            postData.addProperty("obj_dt", obj_dt);
            postData.addProperty("obj_time", obj_time);
            postData.addProperty("obj_imei", app_imei);

            // Reverses the label table used when loading: the selected whose-mobile label becomes
            // W, H, N, R or O. validateDetails has already refused position 0, the "Select" entry.
            infant_ref_mob="";
            if(spnCRWhosMobile.getSelectedItem().toString().equalsIgnoreCase("Mother")){
                infant_ref_mob="W";
            }else if(spnCRWhosMobile.getSelectedItem().toString().equalsIgnoreCase("Father")){
                infant_ref_mob="H";
            }else if(spnCRWhosMobile.getSelectedItem().toString().equalsIgnoreCase("Neighbour")){
                infant_ref_mob="N";
            }else if(spnCRWhosMobile.getSelectedItem().toString().equalsIgnoreCase("Relative")){
                infant_ref_mob="R";
            }else if(spnCRWhosMobile.getSelectedItem().toString().equalsIgnoreCase("Other")){
                infant_ref_mob="O";
            }
            postData.addProperty("infant_ref_mob", infant_ref_mob);
            postData.addProperty("infant_mob", checkDataOpposite(checkData(edtCRMoblieNo.getText().toString())));
            // The sent date is converted from the displayed text by Utility.getSavedDate.
            // str_reg_date from the picker is not read here.
            postData.addProperty("mct_ch_reg_dt",Utility.getSavedDate(edtCRRegDate.getText().toString()));
            postData.addProperty("infant_name",checkDataOpposite(checkData(edtCRChildName.getText().toString())));
            postData.addProperty("infant_wght_kg", checkDataOpposite(checkData(edtCRWeightBirth.getText().toString())));
            postData.addProperty("mct_ch_id", checkDataOpposite(checkData(edtCRMsid.getText().toString())));
            postData.addProperty("mct_id", checkDataOpposite(checkData(edtCRMsIdMother.getText().toString())));
            postData.addProperty("mct_ch_reg_dt_old", str_old_reg_date);
            // When mst_user_id had no rows, strUserId is null, and Gson stores user_code as JSON
            // null.
            postData.addProperty("user_code", strUserId);
            System.out.println("Child_reg_edit_Json: " + postData.toString());
            // The progress dialog can be closed with the back key while the request continues;
            // every callback path below calls dismiss on it again.
            dialog = new ProgressDialog(getActivity());
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();
            ApiInterface apiService = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            Call<ResponseBody> call = apiService.callChildRegUpload(AppContext.USER_CHILD_REG_EDIT_NEW, postData.toString());
            System.out.println("URL: " + AppContext.USER_CHILD_REG_EDIT_NEW);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Only a non-null body is parsed. A reply without one, including an HTTP error
                    // reply, for which Retrofit's body() returns null, goes to the generic message
                    // dialog in the else branch.
                    if (response != null && response.body() != null) {
                        try {
                            // A body that is not JSON, or has no "status", clears
                            // str_resp_status. The comparisons below then throw and the catch
                            // shows the generic message dialog.
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            str_resp_status = jsonObject.getString("status");
                            System.out.println("1.... " + str_resp_status);
                        } catch (Exception e) {
                            str_resp_status = null;
                        }
                        try {
                            // The three error statuses share the msg_no_interner layout, "old_apk"
                            // asks for an application update, and only "done" changes local data.
                            // A status string matching none of these takes no branch.
                            if (str_resp_status.equalsIgnoreCase("error") || str_resp_status.equalsIgnoreCase("error_json") || str_resp_status.equalsIgnoreCase("error_exception")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null));
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        inter.addEditChildRegFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                call.cancel();
                                dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Error");
                                alertDialog.setMessage("Please update your application from Google PlayStore!");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        inter.addEditChildRegFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                dialog.dismiss();
                                childRegUpdate(infant_ref_mob,checkDataOpposite(checkData(edtCRMoblieNo.getText().toString())),Utility.getSavedDate(edtCRRegDate.getText().toString()),
                                        checkDataOpposite(checkData(edtCRChildName.getText().toString())),checkDataOpposite(checkData(edtCRWeightBirth.getText().toString())),strUserId,str_old_reg_date);
                                updateChildNameInfntDtls(checkDataOpposite(checkData(edtCRChildName.getText().toString())));
                                insertChildNewName(AppContext.MCT_ID,AppContext.MCT_CHILD_ID,checkDataOpposite(checkData(edtCRChildName.getText().toString())));
                                insertChildBirthWeight(checkDataOpposite(checkData(edtCRWeightBirth.getText().toString())));
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("File successfully uploaded in the server.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        inter.addEditChildRegFrag(true);
                                    }
                                });
                                alertDialog.show();
                            }
                        } catch (Exception e) {
                            // Reached when str_resp_status is null, or when any step in the
                            // branches above throws; either way the generic message dialog is
                            // shown and OK reopens the edit screen.
                            call.cancel();
                            dialog.dismiss();
                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    inter.addEditChildRegFrag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    } else {
                        call.cancel();
                        dialog.dismiss();
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                inter.addEditChildRegFrag(true);
                            }
                        });
                        alertDialog.show();
                    }
                }
                // Network or conversion failures end like an unreadable reply: the progress dialog
                // closes, and OK reopens the edit screen through inter.addEditChildRegFrag.
                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    dialog.dismiss();
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            inter.addEditChildRegFrag(true);
                        }
                    });
                    alertDialog.show();
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Writes mct_id, mct_ch_id and the new name as one ContentValues row into mst_child_new_name
     * through UserDataHelper.insertData. It runs synchronously on the calling thread, which is the
     * main thread when called from the upload callback.
     */
    private void insertChildNewName(final String mct_id,final String mct_ch_id,final String str_child_new_name){
        try {
            UserDataHelper dataHelper = new UserDataHelper(getActivity());
            ContentValues contentValues=new ContentValues();
            contentValues.put("mct_id",mct_id);
            contentValues.put("mct_ch_id",mct_ch_id);
            contentValues.put("ch_new_name",str_child_new_name);
            dataHelper.insertData(contentValues,"mst_child_new_name");
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Updates the birth weight in the infant details table for the current AppContext mother and
     * child ids on a background thread. doInBackground takes the database from getContext(), not
     * from the Context passed to execute.
     */
    private void insertChildBirthWeight(final String str_birth_wgt){
        System.out.println("insertChildNewName = "+str_birth_wgt);
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().getChildBirthWeightUpdate(AppContext.MCT_ID,AppContext.MCT_CHILD_ID,str_birth_wgt);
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }



    /**
     * Receives every value as a parameter, computed when the server replied, and passes them with
     * the two AppContext ids to the ChildReg DAO update on a background thread. Edits made to the
     * form after that moment do not change what is written.
     */
    private void childRegUpdate(final String infant_ref_mob,final String infant_mob,final String mct_ch_reg_dt,
                                final String infant_name,final String infant_wght_kg,final String user_code,final String old_reg_date){
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient.getInstance(getContext()).getAppDatabase().childRegDao().getChildRegUpdateEdit(AppContext.MCT_ID,AppContext.MCT_CHILD_ID,
                            infant_ref_mob,infant_mob,mct_ch_reg_dt,infant_name,infant_wght_kg,user_code,old_reg_date);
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Sets the given status string on the infant detail row for the current AppContext mother and
     * child ids, on a background thread.
     */
    private void updateRchStatusChildReg(final String strRCH){
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().getInfantDetlsRchStatusUpdate(AppContext.MCT_ID,AppContext.MCT_CHILD_ID,strRCH);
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }
    /**
     * Copies the new child name into the infant detail row for the current AppContext mother and
     * child ids on a background thread, alongside the name written by childRegUpdate.
     */
    private void updateChildNameInfntDtls(final String strChildName){
        try {
            class GetTasks extends AsyncTask<Context, Void, Void> {
                @Override
                protected Void doInBackground(Context... contexts) {
                    DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().getInfantDetlsChildNameUpdate(AppContext.MCT_ID,AppContext.MCT_CHILD_ID,strChildName);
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
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    /**
     * p1 returns to page 0, gives itself the border background and the other two buttons the
     * pressed background, and redraws. p2 records page 1, but leaves this screen only when
     * tracking rows exist. p3 only records page 2 and does not change the visible page.
     */
    private void addListenerToPageBtn() {
        try {
            final LinearLayout btnLayout = (LinearLayout) getView().findViewById(R.id.btnLay);
            final LinearLayout page = (LinearLayout) getView().findViewById(R.id.page);
            getPageBtn(R.id.p1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 0;
                    v.setBackgroundResource(R.drawable.bg_button_border);
                    getView().findViewById(R.id.p2).setBackgroundResource(R.drawable.bg_button_pressed);
                    getView().findViewById(R.id.p3).setBackgroundResource(R.drawable.bg_button_pressed);
                    addPage();
                }
            });
            getPageBtn(R.id.p2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 1;
                    checkingChildImmuDataForEdit();
                }
            });
            getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    count = 2;
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
        }
    }

    private LinearLayout getMainLay() {
        // Looks the layout up again on every call, so it works only while the fragment's view
        // exists.
        return (LinearLayout) getView().findViewById(R.id.mainLay);
    }

    /**
     * Makes exactly one child of the main layout visible, the one at count, and hides every other
     * child.
     */
    private void addPage() {
        for (int i = 0; i < getMainLay().getChildCount(); i++) {
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }
        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
    }

    private Button getPageBtn(int id) {
        return (Button) getView().findViewById(id);
    }

    /**
     * Queries ChildTracking by the child id alone. An empty result keeps the user here with a
     * toast, and one or more rows switch to the tracking edit screen through HomeInterface.
     */
    private void checkingChildImmuDataForEdit() {
        try {
            System.out.println("CHHHH = "+AppContext.MCT_CHILD_ID);
            class GetTasks extends AsyncTask<Void, Void, List<ChildTracking>> {
                @Override
                protected List<ChildTracking> doInBackground(Void... voids) {
                    List<ChildTracking> taskList = DataClient.getInstance(getContext()).getAppDatabase().childTrackingDao().getChildTrack(AppContext.MCT_CHILD_ID);
                    return taskList;
                }

                @Override
                protected void onPostExecute(List<ChildTracking> childTracking) {
                    super.onPostExecute(childTracking);
                    System.out.println("getChildImmuDataForDisplay size() = " + childTracking.size());
                    if (childTracking.size() == 0) {
                        showToast("Please enter Child Tracking Information to edit data.");
                    }else{
                        inter.addEditChildTrackingFrag(true);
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
     * Reads the automatic-time setting from Settings.Global on API 17 and above and from
     * Settings.System below, treating a missing value as 0. When the setting is off, it shows a
     * dialog offering the date settings screen and returns false at once. The dialog's buttons
     * cannot change the value already returned, so the caller must run the check again.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean checkAutoDateTime() {
        boolean isDateTimeAuto = false;
        int val = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            val = Settings.Global.getInt(getActivity().getContentResolver(),Settings.Global.AUTO_TIME,0);
            if (val == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. " + "Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                        startActivityForResult(intent, 0);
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
                isDateTimeAuto = true;
            }
        } else {
            val = Settings.System.getInt(getActivity().getContentResolver(),Settings.System.AUTO_TIME,0);
            if (val == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. " + "Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);
                        startActivityForResult(intent, 0);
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
                isDateTimeAuto = true;
            }
        }
        return isDateTimeAuto;
    }


    /**
     * replaceAll treats its first argument as a regex, but "//'" holds no special characters, so
     * it removes each literal pair of slashes followed by an apostrophe. A lone apostrophe or
     * slash is kept. A null value throws NullPointerException.
     */
    private String checkData(String val) {
        String change_text = val;
        change_text = change_text.replaceAll("//'", "");
        return change_text;
    }

    /**
     * The Java literal "\\\\" is the regex for one backslash, so every backslash is removed; the
     * text a\b becomes ab.
     */
    private String checkDataOpposite(String val) {
        String change_text = val;
        change_text = change_text.replaceAll("\\\\", "");
        return change_text;
    }

    /**
     * Joins the device id and the current time as yyyy-MM-dd_HH-mm-ss with an underscore, and
     * stores the result in both fileId and dateImei. getDeviceId can throw, for example without
     * phone-state permission; the id then becomes the prefix 11111 followed by
     * AppContext.ANM_MOBILE_NO.
     */
    private String getFileName() {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
            String imei_no = null;
            try {
                TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                imei_no = tm.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                imei_no = "11111" + AppContext.ANM_MOBILE_NO;
            }
            fileId = imei_no + "_" + df1.format(c.getTime());
            dateImei = imei_no + "_" + df1.format(c.getTime());
            return dateImei;
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            return null;
        }
    }

    /**
     * Shows a long toast centred on screen, using the application context. It calls getActivity(),
     * so it works only while the fragment is attached.
     */
    public void showToast(String str) {
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), str, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * Names the daily log as device id, ANM code and dd-MM-yyyy joined by underscores, so errors
     * from one day on one device append to the same file. Before addFormListener runs, anm_code_sp
     * is empty, which gives two adjacent underscores. The device id fallback matches getFileName.
     */
    private String getLogFileName() {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df1 = new SimpleDateFormat("dd-MM-yyyy");
            String imei_no = null;
            try {
                TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                imei_no = tm.getDeviceId();
            } catch (Exception e) {
                System.out.println("IMEI ERROR = " + e.getMessage());
                imei_no = "11111" + AppContext.ANM_MOBILE_NO;
            }
            return imei_no + "_" + anm_code_sp + "_" + df1.format(c.getTime());
        } catch (Exception e) {
            createExceptionFile(e.getStackTrace()[0].getLineNumber(), e, getLogFileName(), getClass().getName());
            return null;
        }
    }

    /**
     * Appends a block to the .txt file under Utility.getRTDASPathsuper(); the block holds a
     * timestamp line, the class name, the line number of the exception's top stack frame, and the
     * exception text. FileWriter is opened in append mode, so earlier entries stay. Write failures
     * are only printed to stderr, and the writer is closed in finally.
     */
    private void createExceptionFile(int intLineNo, Exception e, String intFileName, String class_name) {
        System.err.println("intLineNo = " + intLineNo);
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new BufferedWriter(new FileWriter(
                    Utility.getRTDASPathsuper() + intFileName + ".txt",
                    true)));
            writer.println("\n------------------------" + Utility.getTime1()
                    + "------------------------");
            writer.println("Class Name : " + class_name + "\nLine No : "
                    + intLineNo + "\nError : " + e);

        } catch (IOException e1) {
            System.err.println("here in exception " + e1);
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }


    /**
     * Draws both the closed item and each drop-down row with R.layout.custom, showing
     * arr[position] in its tvLanguage view as black 16sp text. Each call inflates a new row,
     * without reusing convertView.
     */
    public class MyAdapter extends ArrayAdapter<String> {
        String[] arr;

        /**
         * Keeps its own reference to the objects array so getCustomView can read the label for a
         * position directly.
         */
        public MyAdapter(Context ctx, int txtViewResourceId, String[] objects) {
            super(ctx, txtViewResourceId, objects);
            this.arr = objects;
        }

        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        public View getCustomView(int position, @Nullable View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View mySpinner = inflater.inflate(R.layout.custom, parent, false);
            TextView main_text = (TextView) mySpinner.findViewById(R.id.tvLanguage);
            main_text.setText(arr[position]);
            main_text.setTextSize(16);
            main_text.setTextColor(Color.BLACK);
            return mySpinner;
        }
    }
}
