/*
 * Runs a paged child-registration form inside a host activity that implements HomeInterface. When
 * the view is created it opens the bundled local database, binds the form widgets, and fills the
 * village and asha spinners from the Room-backed DataClient. It then prefills the form from a
 * saved ChildReg row for AppContext.MCT_ID and AppContext.MCT_CHILD_ID or, when no such row
 * exists, from the eligible-couple, infant and delivery tables. Saving checks the fields, builds a
 * JSON body and posts it through Retrofit. Depending on the server status it stores a local
 * ChildReg row flagged 1 on success or 0 otherwise, and returns to the tracking screen. Lookups
 * run as AsyncTasks whose onPostExecute writes straight into views, so those views must be bound
 * before the tasks finish.
 */
package com.garreno.nhmwb.ebms.data.ui.child_care;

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

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retained fragment that owns the form state. Every background lookup writes into its view fields,
 * and every handled exception is appended to a per-day log file through createExceptionFile.
 */
public class ChildRegUI extends Fragment
{
    /**
     * Set in onAttach and used to build dialogs, adapters and inflaters before and after the view
     * exists.
     */
    private Context context;
    /**
     * Host activity cast in onAttach; it supplies the header views and the navigation calls
     * addSearchFrag and addChildTrackingFrag.
     */
    private HomeInterface inter;
    /**
     * Index of the child of mainLay that is visible. It starts at 0, so the first page shows.
     * Because the instance is retained, a later value survives into the next onViewCreated.
     */
    private int count = 0;
    /**
     * The Save button resets this to false before the confirmation dialog, and uploadDataWeb sends
     * the request only while it is false.
     */
    private boolean booSaveSatus = false;
    /**
     * Built once in openRegDatePickr and shown whenever the registration-date field is tapped.
     */
    private DatePickerDialog dpdRegDatePickr;
    private Calendar calDatePicker;
    /**
     * Opened in onViewCreated. getDataFromPrevPageDelivery later uses it for the place-of-delivery
     * and location lookups.
     */
    private LocalDataManager dataManager;
    /**
     * Values read from the "Preferences" file in addFormListener. The anm, sub-centre and block
     * codes are sent with the upload, and the anm name prefills the health-provider field. The
     * infant_ fields are filled during upload with the coded sex, mobile-owner, religion and caste
     * values.
     */
    private String str_usr_nm = "",dt_code_sp = "", dt_name_sp = "", bk_code_sp = "", bk_name_sp = "", vl_code_sp = "", vl_name_sp = "", sc_code_sp = "", sc_name_sp = "", anm_code_sp = "", anm_name_sp = "", vill_code = "",
            vill_name = "", asha_code = "", asha_name = "", pw_name = "", hus_name = "", address = "", whos_mob_no = "", mob_no = "", del_date = "", inf_sex = "", birth_weight = "", place_del = "", loc_del = "",
            infant_sex = "",infant_ref_mob = "",infant_religion = "",infant_caste = "";
    /**
     * Rows of {code, name}. Row i belongs to spinner position i + 1, because position 0 holds
     * "Select".
     */
    private String[][] vlData = null, ashaData = null;
    /**
     * Progress dialog shown while the upload request runs. Each response and failure branch that
     * handles the result dismisses it.
     */
    private ProgressDialog dialog = null;
    private Spinner spnCRWhosMobile,spnPwTrcVl,spnPwTrcAsha,spnCRReligion,spnCRCaste;
    private EditText edtCRMsid,edtCRSlNoRCH,edtCRHealthProvNm,edtCRChildName,edtCRRegDate,edtCRDlvryFinYear,edtCRSexChild,edtCRMotherName,edtCRFatherName,edtCRMoblieNo,edtCRAddress,edtCRBirthCertifNo,edtCRDoBChild,edtCRWeightBirth,edtCRPlaceOfBirth,edtCRPlaceName,edtCRMsIdMother,edtCRChildAadhaar;
    /**
     * startTime, dateImei and fileId all come from getFileName, as a device id followed by a
     * timestamp.
     */
    private String startTime = null;
    private String dateImei = null, fileId = null;
    /**
     * str_resp_status holds the "status" string of the last server reply. strUserId holds the
     * first column of the last row read from mst_user_id, and stays null when that table is empty.
     */
    private String str_resp_status = null, strUserId = null;
    /**
     * The village and asha codes chosen in the spinners, empty while "Select" is chosen.
     * str_reg_date is the registration date in year-month-day form, which is the form sent to the
     * server.
     */
    private String str_child_reg_vl_code = "", str_child_reg_vl_name = "", str_child_reg_asha_code = "", str_child_reg_asha_name = "", str_reg_date = "";
    private Menu menu = null;

    /**
     * Uses the Activity overload of onAttach. It stores the context and the host interface before
     * any view exists; if the activity does not implement HomeInterface, the cast throws
     * ClassCastException here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_child_reg_ui, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header image acts as a back control. It first asks for confirmation, because leaving
        // drops whatever has been typed and not saved.
        inter.getHeaderTextView().setText("Child Registration");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog alertDialog = new AlertDialog.Builder(context)
                        .setTitle("Warning!")
                        .setIcon(R.drawable.warn)
                        .setMessage("You will lose your data which you have entered and not saved yet!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Clearing the child status and child id before leaving keeps the
                                // next form from prefilling with this child's data.
                                AppContext.CHILD_STATUS = "";
                                AppContext.MCT_CHILD_ID = "";
                                inter.addSearchFrag(true);

                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        ScrollView scrl = (ScrollView) getActivity().findViewById(R.id.scroll);

        // Hides every page of mainLay and shows only the one at count. On first creation that is
        // page 0; after a rebuild of a retained instance it is whichever page count last held.
        for(int i=0;i<getMainLay().getChildCount();i++){
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }

        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

        // A failure to copy or create the local database is turned into an Error, which stops the
        // fragment instead of leaving dataManager unusable.
        try
        {
            dataManager = new LocalDataManager(context);
            dataManager.createDataBase();
        }
        catch(IOException ioe)
        {
            throw new Error("Unable to create database");
        }
        //Open the database
        try
        {
            // android.database.SQLException is unchecked, so rethrowing it unchanged lets an open
            // failure end onViewCreated.
            dataManager.openDataBase();
        }
        catch(SQLException sqle)
        {
            throw sqle;
        }

        // Order matters. addFormListener binds the widgets synchronously, so they exist before any
        // AsyncTask started below reaches onPostExecute. openRegDatePickr builds the dialog before
        // the user can tap the date field. Starting getVlList and getAshaList first lets their
        // adapters be set before the later lookups select entries in those spinners. If any step
        // throws, the steps after it are skipped and the error is only logged.
        try {
            addListenerToPageBtn();
            addFormListener();
            getVlList();
            getAshaList();
            openRegDatePickr();
            getVillAshaDataFromPNCpage();
            getChildRegData();
            getUserId();

        }
        catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
            // The line number comes from the top stack frame of the exception, which is where it
            // was thrown.
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }

    }

    /**
     * Loads the saved session values, binds every form widget, prefills the ids and provider name,
     * and wires the registration-date field and the Save button.
     */
    private void addFormListener() {
        try {
            // Both sp and sp2 read the same "Preferences" file. A missing key yields an empty
            // string, so none of these fields is ever null.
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

            SharedPreferences sp2 = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
            vill_code = sp2.getString("vill_code", "");
            vill_name = sp2.getString("vill_name", "");
            asha_code = sp2.getString("asha_code", "");
            asha_name = sp2.getString("asha_name", "");
            pw_name = sp2.getString("pw_name", "");
            hus_name = sp2.getString("hus_name", "");
            address = sp2.getString("address", "");
            whos_mob_no = sp2.getString("whos_mob_no", "");
            mob_no = sp2.getString("mob_no", "");
            del_date = sp2.getString("del_date", "");
            inf_sex = sp2.getString("inf_sex", "");
            birth_weight = sp2.getString("birth_weight", "");
            place_del = sp2.getString("place_del", "");
            loc_del = sp2.getString("loc_del", "");

            // Only the anm, sub-centre, block and district values from these preferences are used
            // again in this class; the rest only reach the debug output here.
            System.out.println("Child data = "+inf_sex+" ---  "+birth_weight+"----- "+place_del+" ---  "+loc_del);
            System.out.println("VILL ASHA = "+vill_name+" ---  "+vill_code+"----- "+asha_name+" ---  "+asha_code);
            System.out.println("OTHERS = "+pw_name+" ---  "+hus_name+" ---  "+address);

            spnPwTrcVl = (Spinner) getView().findViewById(R.id.spnPwTrcVl);
            spnPwTrcAsha = (Spinner) getView().findViewById(R.id.spnPwTrcAsha);

            edtCRMsid = (EditText) getView().findViewById(R.id.edtCRMsid);
            // The child and mother ids shown in the form come from AppContext, which the calling
            // screen fills in; they are read once here, when the view is created.
            edtCRMsid.setText(AppContext.MCT_CHILD_ID);

            edtCRSlNoRCH = (EditText) getView().findViewById(R.id.edtCRSlNoRCH);

            edtCRHealthProvNm = (EditText) getView().findViewById(R.id.edtCRHealthProvNm);
            edtCRHealthProvNm.setText(anm_name_sp);

            edtCRRegDate = (EditText) getView().findViewById(R.id.edtCRRegDate);
            // With no input type and no focus the keyboard never opens, so the date picker is the
            // only way to set this field. That keeps the text in dd-MM-yyyy form, which checkDate
            // and validateDetails rely on.
            edtCRRegDate.setInputType(InputType.TYPE_NULL);
            edtCRRegDate.setFocusable(false);
            edtCRRegDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dpdRegDatePickr is built later in onViewCreated by openRegDatePickr. A tap
                    // can only arrive after onViewCreated returns, so it is set by then.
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

            getView().findViewById(R.id.btnCRSaveContinue).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When automatic date and time is off, checkAutoDateTime shows its own dialog
                    // and returns false, so no confirmation appears and the user must tap Save
                    // again once the setting is on.
                    if (checkAutoDateTime()){
                        booSaveSatus = false;
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Confirmation");
                        builder.setIcon(R.drawable.questions);
                        builder.setMessage("Do you want to Upload?\nIf you upload, you can not get back to previous form! ");
                        // "Review" has an empty handler; the dialog closes on the click itself and
                        // the user stays on the form.
                        builder.setPositiveButton("Review", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {

                            }
                        });
                        // Only the "Upload" button leads to validateDetails, which either shows
                        // the first missing-field message or goes on to upload.
                        builder.setNegativeButton("Upload", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                validateDetails();
                                arg0.cancel();
                            }
                        });
                        builder.show();
                    }
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }

    /**
     * Reads every row of mst_user_id and keeps the first column of the last row visited. An empty
     * table leaves strUserId null, and any exception is swallowed without logging, so the upload
     * then carries a null user_code.
     */
    private void getUserId() {
        try {
            UserDataHelper DH = new UserDataHelper(getActivity());
            ContentValues values = new ContentValues();
            String selectQuery = "select * from mst_user_id";
            Cursor cr2 = DH.getData(selectQuery);
            System.out.println("ec_user_id_cnt = " + cr2.getCount());
            if (cr2.getCount() > 0) {
                if (cr2.moveToFirst()) {
                    do {
                        System.out.println("user_id..."+cr2.getString(0));
                        strUserId = cr2.getString(0);
                    } while (cr2.moveToNext());
                }
            }
            // The cursor is closed only on the normal path; an exception before this line skips
            // the close.
            cr2.close();
        } catch (Exception e) {

        }
    }


    /**
     * Loads all villages off the main thread and then fills the village spinner. AsyncTask.execute
     * uses the serial executor, so this query finishes, and its onPostExecute is queued, before
     * the later lookups that select a village by name.
     */
    private void getVlList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {

                    // The anonymous task calls getContext() when it runs, so it relies on the
                    // fragment still being attached at that point.
                    return DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao().getAll();
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);

                    // An empty table gives a zero-length array, and the spinner then holds only
                    // "Select".
                    vlData = new String[villDetails.size()][2];

                    for(int i=0;i<villDetails.size();i++){
                        vlData[i][0] = villDetails.get(i).getVill_code();
                        vlData[i][1] = villDetails.get(i).getVill_name();
                    }

                    // The adapter is built only once vlData exists, because the spinner's
                    // selection handler indexes into it.
                    addDataToVlSpn();
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }

    private void addDataToVlSpn() {
        try {
            // Builds the spinner labels one slot longer than the data, with "Select" first. For
            // example, two villages give three labels: "Select" and the two names in query order.
            String spn[] = new String[vlData.length + 1];
            spn[0] = "Select";
            for(int i=0;i<vlData.length;i++){
                spn[i+1] = vlData[i][1];
            }

            ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, spn);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcVl.setAdapter(adapter);

            // Keeps str_child_reg_vl_code and str_child_reg_vl_name in step with the spinner.
            // Selections made in code through setSelection also run this handler.
            spnPwTrcVl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The "Select" row clears both values, so validateDetails sees position 0 and
                    // the upload never carries a stale code.
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_child_reg_vl_code = "";
                        str_child_reg_vl_name = "";
                    } else {
                        // Spinner position p maps to vlData[p - 1]. For example, position 2 takes
                        // the code and name from vlData[1].
                        str_child_reg_vl_code = vlData[position-1][0];
                        str_child_reg_vl_name = vlData[position-1][1];
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }

    /**
     * Same pattern as getVlList, for asha workers. Rows go into ashaData and the asha spinner, and
     * the selection sets str_child_reg_asha_code and str_child_reg_asha_name.
     */
    private void getAshaList() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {

                    return DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao().getAll();
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetails) {
                    super.onPostExecute(ashaDetails);

                    // An empty asha table leaves the spinner with "Select" only, so
                    // validateDetails will refuse the form until a row exists.
                    ashaData = new String[ashaDetails.size()][2];

                    for(int i=0;i<ashaDetails.size();i++){
                        ashaData[i][0] = ashaDetails.get(i).getAsha_code();
                        ashaData[i][1] = ashaDetails.get(i).getAsha_name();
                    }

                    addDataToAshaSpn();
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }

    private void addDataToAshaSpn() {
        try {
            // Labels start with "Select", so asha row i sits at spinner position i + 1.
            String spn[] = new String[ashaData.length + 1];
            spn[0] = "Select";
            for(int i=0;i<ashaData.length;i++){
                spn[i+1] = ashaData[i][1];
            }

            ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, spn);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnPwTrcAsha.setAdapter(adapter);

            spnPwTrcAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (parent.getItemAtPosition(position).toString().equalsIgnoreCase("Select")) {
                        str_child_reg_asha_code = "";
                        str_child_reg_asha_name = "";
                    } else {
                        // Position p reads ashaData[p - 1]; position 0 never reaches this branch.
                        str_child_reg_asha_code = ashaData[position-1][0];
                        str_child_reg_asha_name = ashaData[position-1][1];
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }

    /**
     * Preselects village and asha from the antenatal rows of the mother. For each PWANC row
     * returned for AppContext.MCT_ID and "1", it starts the name lookups that move the two
     * spinners.
     */
    private void getVillAshaDataFromPNCpage() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWANC>> {

                @Override
                protected List<PWANC> doInBackground(Void... voids) {

                    return DataClient.getInstance(getContext()).getAppDatabase().pWANCDao().findByName(AppContext.MCT_ID,"1");
                }

                @Override
                protected void onPostExecute(List<PWANC> pWANC) {
                    super.onPostExecute(pWANC);

                    System.out.println("pWANC.size() = "+pWANC.size());

                    // Each row starts its own lookups, so with several rows the spinners end on
                    // whichever lookup finishes last. getChildRegData can start lookups later that
                    // override these.
                    for (int i = 0; i < pWANC.size(); i++) {
                        System.out.println("DATA vl asha = " + pWANC.get(i).getMdds_code()+ " : " + pWANC.get(i).getAsha_id());

                        getVillName(pWANC.get(i).getMdds_code());
                        getAshaName(pWANC.get(i).getAsha_id());
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }

    /**
     * Prefills the form. It looks for a saved ChildReg row for the current mother id and child id.
     * With none, it starts the eligible-couple and infant-details lookups; otherwise it restores
     * each field from the saved row.
     */
    private void getChildRegData() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<ChildReg>> {

                @Override
                protected List<ChildReg> doInBackground(Void... voids) {
                    // AppContext ids are read when the task runs, not when it is created, so
                    // changing them in between changes what is loaded.
                    return DataClient.getInstance(getContext()).getAppDatabase().childRegDao().findByName(AppContext.MCT_ID,AppContext.MCT_CHILD_ID);
                }
                @Override
                protected void onPostExecute(List<ChildReg> childReg) {
                    super.onPostExecute(childReg);

                    System.out.println("childReg size() = "+childReg.size());

                    // An empty result means this child has not been registered before, so the form
                    // is seeded from the mother's eligible-couple record and the infant details
                    // instead.
                    if(childReg.size()==0) {
                        getDataFromPrevPageEC();
                        getDataFromPrevPageInfantDetls();
                    }else {
                        // The try around execute does not cover this method: onPostExecute runs
                        // later on the main thread, so an exception here, such as a null field on
                        // a saved row, is not logged by createExceptionFile. With several rows,
                        // the last one's values remain in the form.
                        for (int i = 0; i < childReg.size(); i++) {
                            System.out.println("VILL = " + childReg.get(i).getMdds_code() + " , " + childReg.get(i).getAsha_id());
                            getVillName(childReg.get(i).getMdds_code());
                            getAshaName(childReg.get(i).getAsha_id());

                            // Saved text passes through checkData and then checkDataOpposite, the
                            // same two filters applied before the upload.
                            edtCRChildName.setText(checkDataOpposite(checkData(childReg.get(i).getInfant_name())));
                            edtCRSexChild.setText(checkDataOpposite(checkData(childReg.get(i).getInfant_sex())));

                            edtCRMotherName.setText(checkDataOpposite(checkData(childReg.get(i).getName_wom())));

                            // "N/A" and an empty value both show as an empty field, so the user
                            // sees no placeholder text.
                            if (childReg.get(i).getName_husb().equalsIgnoreCase("N/A") || childReg.get(i).getName_husb().equalsIgnoreCase("")) {
                                edtCRFatherName.setText("");
                            } else {
                                edtCRFatherName.setText(checkDataOpposite(checkData(childReg.get(i).getName_husb())));
                            }

                            // Turns the stored mobile-owner code into the spinner label. For
                            // example "W" becomes "Mother" and "R" becomes "Relative". This is the
                            // reverse of the mapping in uploadDataWeb, so the two must change
                            // together.
                            String whos = "";
                            if (childReg.get(i).getInfant_ref_mob().equalsIgnoreCase("W")) {
                                whos = "Mother";
                            } else if (childReg.get(i).getInfant_ref_mob().equalsIgnoreCase("H")) {
                                whos = "Father";
                            } else if (childReg.get(i).getInfant_ref_mob().equalsIgnoreCase("N")) {
                                whos = "Neighbour";
                            } else if (childReg.get(i).getInfant_ref_mob().equalsIgnoreCase("R")) {
                                whos = "Relative";
                            } else if (childReg.get(i).getInfant_ref_mob().equalsIgnoreCase("O")) {
                                whos = "Other";
                            }

                            spnCRWhosMobile.setSelection(Utility.getSpnIndex(spnCRWhosMobile, whos));

                            if (childReg.get(i).getInfant_mob().equalsIgnoreCase("N/A") || childReg.get(i).getInfant_mob().equalsIgnoreCase("")) {
                                edtCRMoblieNo.setText("");
                            } else {
                                edtCRMoblieNo.setText(checkDataOpposite(checkData(childReg.get(i).getInfant_mob())));
                            }

                            if (childReg.get(i).getM_add().equalsIgnoreCase("N/A") || childReg.get(i).getM_add().equalsIgnoreCase("")) {
                                edtCRAddress.setText("");
                            } else {
                                edtCRAddress.setText(checkDataOpposite(checkData(childReg.get(i).getM_add())));
                            }

                            if(childReg.get(i).getInfant_brth_cerif().equalsIgnoreCase("") || childReg.get(i).getInfant_brth_cerif().equalsIgnoreCase("N/A")){
                                edtCRBirthCertifNo.setText("");
                            }else {
                                edtCRBirthCertifNo.setText(checkDataOpposite(checkData(childReg.get(i).getInfant_brth_cerif())));
                            }

                            // Utility.getViewDate converts the stored delivery date into the form
                            // used by the date-of-birth field. checkDate later parses that field
                            // as dd-MM-yyyy.
                            edtCRDoBChild.setText(Utility.getViewDate(childReg.get(i).getDelv_dt()));

                            if(childReg.get(i).getInfant_wght_kg().equalsIgnoreCase("") || childReg.get(i).getInfant_wght_kg().equalsIgnoreCase("N/A")){
                                edtCRWeightBirth.setText("");
                            }else {
                                edtCRWeightBirth.setText(checkDataOpposite(checkData(childReg.get(i).getInfant_wght_kg())));
                            }

                            // The saved facility name and health-facility values go back into the
                            // place-of-birth and place-name fields, matching how insertLocalDb
                            // stored delv_place and delv_loc.
                            edtCRPlaceOfBirth.setText(checkDataOpposite(checkData(childReg.get(i).getFacil_name())));
                            System.out.println("plc name = "+childReg.get(i).getHlthfaci());
                            edtCRPlaceName.setText(checkDataOpposite(checkData(childReg.get(i).getHlthfaci())));

                            // Religion codes 1 to 4 and 99 map to the spinner labels. For example
                            // "3" becomes "Muslim". Any other code becomes an empty label, which
                            // Utility.getSpnIndex then has to resolve. uploadDataWeb performs the
                            // reverse mapping.
                            String relgn = "";
                            if (childReg.get(i).getInfant_religion().equalsIgnoreCase("1")) {
                                relgn = "Christian";
                            } else if (childReg.get(i).getInfant_religion().equalsIgnoreCase("2")) {
                                relgn = "Hindu";
                            } else if (childReg.get(i).getInfant_religion().equalsIgnoreCase("3")) {
                                relgn = "Muslim";
                            } else if (childReg.get(i).getInfant_religion().equalsIgnoreCase("4")) {
                                relgn = "Sikh";
                            } else if (childReg.get(i).getInfant_religion().equalsIgnoreCase("99")) {
                                relgn = "Other";
                            } else {
                                relgn = "";
                            }

                            spnCRReligion.setSelection(Utility.getSpnIndex(spnCRReligion, relgn));

                            // Caste codes "1", "2" and "99" map to "SC", "ST" and "Other";
                            // anything else becomes an empty label. This mirrors the reverse
                            // mapping in uploadDataWeb.
                            String caste = "";
                            if (childReg.get(i).getInfant_caste().equalsIgnoreCase("1")) {
                                caste = "SC";
                            } else if (childReg.get(i).getInfant_caste().equalsIgnoreCase("2")) {
                                caste = "ST";
                            } else if (childReg.get(i).getInfant_caste().equalsIgnoreCase("99")) {
                                caste = "Other";
                            } else {
                                caste = "";
                            }

                            spnCRCaste.setSelection(Utility.getSpnIndex(spnCRCaste, caste));

                        }
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }

    /**
     * Seeds the mother-related fields from the EcRegistration rows for AppContext.MCT_ID. It runs
     * only when no saved ChildReg row exists.
     */
    private void getDataFromPrevPageEC() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {

                @Override
                protected List<EcRegistration> doInBackground(Void... voids) {

                    return DataClient.getInstance(getContext()).getAppDatabase().ecRegistrationDao().findByName(AppContext.MCT_ID);
                }

                @Override
                protected void onPostExecute(List<EcRegistration> ecRegistration) {
                    super.onPostExecute(ecRegistration);

                    System.out.println("ecRegistration.size() = "+ecRegistration.size());

                    for (int i = 0; i < ecRegistration.size(); i++)
                    {
                        // The child's name is seeded from the mother's name. For example, a woman
                        // named Rina gives "Baby of Rina", which the user can then edit.
                        edtCRChildName.setText("Baby of "+ecRegistration.get(i).getWoman_nm());

                        edtCRMotherName.setText(ecRegistration.get(i).getWoman_nm());

                        if (ecRegistration.get(i).getHusband_nm().equalsIgnoreCase("N/A") || ecRegistration.get(i).getHusband_nm().equalsIgnoreCase("")) {
                            edtCRFatherName.setText("");
                        } else {
                            edtCRFatherName.setText(ecRegistration.get(i).getHusband_nm());
                        }

                        // Same code-to-label mapping as in getChildRegData, reading the whos_mob
                        // value of the eligible-couple record.
                        String whos = "";
                        if (ecRegistration.get(i).getWhos_mob().equalsIgnoreCase("W")) {
                            whos = "Mother";
                        } else if (ecRegistration.get(i).getWhos_mob().equalsIgnoreCase("H")) {
                            whos = "Father";
                        } else if (ecRegistration.get(i).getWhos_mob().equalsIgnoreCase("N")) {
                            whos = "Neighbour";
                        } else if (ecRegistration.get(i).getWhos_mob().equalsIgnoreCase("R")) {
                            whos = "Relative";
                        } else if (ecRegistration.get(i).getWhos_mob().equalsIgnoreCase("O")) {
                            whos = "Other";
                        }

                        spnCRWhosMobile.setSelection(Utility.getSpnIndex(spnCRWhosMobile, whos));

                        if (ecRegistration.get(i).getMob_no().equalsIgnoreCase("N/A") || ecRegistration.get(i).getMob_no().equalsIgnoreCase("")) {
                            edtCRMoblieNo.setText("");
                        } else {
                            edtCRMoblieNo.setText(ecRegistration.get(i).getMob_no());
                        }

                        if (ecRegistration.get(i).getEc_add().equalsIgnoreCase("N/A") || ecRegistration.get(i).getEc_add().equalsIgnoreCase("")) {
                            edtCRAddress.setText("");
                        } else {
                            edtCRAddress.setText(ecRegistration.get(i).getEc_add());
                        }

                        // Religion and caste are copied from the couple record with the same code
                        // tables used for the saved ChildReg row.
                        String relgn = "";
                        System.out.println("rel = " + ecRegistration.get(i).getEc_relgn());
                        if (ecRegistration.get(i).getEc_relgn().equalsIgnoreCase("1")) {
                            relgn = "Christian";
                        } else if (ecRegistration.get(i).getEc_relgn().equalsIgnoreCase("2")) {
                            relgn = "Hindu";
                        } else if (ecRegistration.get(i).getEc_relgn().equalsIgnoreCase("3")) {
                            relgn = "Muslim";
                        } else if (ecRegistration.get(i).getEc_relgn().equalsIgnoreCase("4")) {
                            relgn = "Sikh";
                        } else if (ecRegistration.get(i).getEc_relgn().equalsIgnoreCase("99")) {
                            relgn = "Other";
                        } else {
                            relgn = "";
                        }

                        spnCRReligion.setSelection(Utility.getSpnIndex(spnCRReligion, relgn));

                        String caste = "";
                        if (ecRegistration.get(i).getEc_cas().equalsIgnoreCase("1")) {
                            caste = "SC";
                        } else if (ecRegistration.get(i).getEc_cas().equalsIgnoreCase("2")) {
                            caste = "ST";
                        } else if (ecRegistration.get(i).getEc_cas().equalsIgnoreCase("99")) {
                            caste = "Other";
                        } else {
                            caste = "";
                        }

                        spnCRCaste.setSelection(Utility.getSpnIndex(spnCRCaste, caste));

                        System.out.println("caste = "+ecRegistration.get(i).getEc_cas());

                    }


                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }

    /**
     * Fills the place of birth and place name from the delivery record of the mother for the given
     * delivery date. getDataFromPrevPageInfantDetls calls it with the infant's delivery date.
     */
    private void getDataFromPrevPageDelivery(String strDelvDate) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {

                    // strDelvDate is never reassigned, so the local class can capture it.
                    return DataClient.getInstance(getContext()).getAppDatabase().pWDeliveryDao().getPrevDataDelivery(AppContext.MCT_ID,strDelvDate);
                }

                @Override
                protected void onPostExecute(List<PWDelivery> pWDelivery) {
                    super.onPostExecute(pWDelivery);

                    System.out.println("pWDelivery.size() = "+pWDelivery.size());

                    for (int i = 0; i < pWDelivery.size(); i++) {
                        System.out.println("Delv_place_id = " + pWDelivery.get(i).getDelv_place_id()+" : "+pWDelivery.get(i).getDelv_loc()+" : "+pWDelivery.get(i).getDelv_loc_oth());

                        // Looks up the delivery place through dataManager with the "DE" key and
                        // the stored place id, and shows the cell at [1][0] of the table it
                        // returns. This runs on the main thread, inside onPostExecute.
                        String[][] strPlace = dataManager.selectPlaceDlvyForChldReg("DE",pWDelivery.get(i).getDelv_place_id());
                        edtCRPlaceOfBirth.setText(strPlace[1][0]);

                        String strLocDlv = dataManager.selectLocDelvryName(pWDelivery.get(i).getDelv_place_id(),pWDelivery.get(i).getDelv_loc());
                        System.out.println("strLocDlv = "+strLocDlv);
                        // When the location id has no name, or resolves only to "Select", the
                        // free-text other-location value is shown instead.
                        if(strLocDlv.equalsIgnoreCase("") || strLocDlv.equalsIgnoreCase("Select")) {
                            edtCRPlaceName.setText(pWDelivery.get(i).getDelv_loc_oth());
                        }else {
                            edtCRPlaceName.setText(strLocDlv);
                        }

                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }

    /**
     * Seeds the date of birth, sex and birth weight from the infant-details rows for the current
     * mother id and child id, and chains the delivery lookup for each row.
     */
    private void getDataFromPrevPageInfantDetls() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {

                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {

                    return DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().getSexWghtofChld(AppContext.MCT_ID,AppContext.MCT_CHILD_ID);
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> pWInfantDetails) {
                    super.onPostExecute(pWInfantDetails);

                    System.out.println("getDataFromPrevPageInfantDetls_size = "+pWInfantDetails.size());

                    for (int i = 0; i < pWInfantDetails.size(); i++) {
                        System.out.println("getDelv_dt = " + i+" : "+ pWInfantDetails.get(i).getDelv_dt());
                        // The date of birth is filled here, so checkDate can reject a registration
                        // date before it. Until this task finishes, the field is empty and
                        // checkDate skips that comparison.
                        edtCRDoBChild.setText(Utility.getViewDate(pWInfantDetails.get(i).getDelv_dt()));

                        // The raw stored delivery date is passed on, not the converted display
                        // text, because the delivery query matches on the stored value.
                        getDataFromPrevPageDelivery(pWInfantDetails.get(i).getDelv_dt());

                        // Maps the stored sex code to the display word: "M" gives "Male", "F"
                        // gives "Female", "T" gives "Other", and anything else leaves the field
                        // empty. uploadDataWeb maps these words back to the same codes.
                        String sex = "";
                        if (pWInfantDetails.get(i).getInfant_sex().equalsIgnoreCase("M")) {
                            sex = "Male";
                        } else if (pWInfantDetails.get(i).getInfant_sex().equalsIgnoreCase("F")) {
                            sex = "Female";
                        } else if (pWInfantDetails.get(i).getInfant_sex().equalsIgnoreCase("T")) {
                            sex = "Other";
                        } else {
                            sex = "";
                        }
                        edtCRSexChild.setText(sex);

                        if (pWInfantDetails.get(i).getInfant_wght_kg().equalsIgnoreCase("") || pWInfantDetails.get(i).getInfant_wght_kg().equalsIgnoreCase("N/A")) {
                            edtCRWeightBirth.setText("");
                        } else {
                            edtCRWeightBirth.setText((pWInfantDetails.get(i).getInfant_wght_kg()));
                        }
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }


    /**
     * Finds the village name for a code and moves the village spinner to the entry with that name.
     * If the code is not found, the query returns no rows and the selection stays as it was.
     */
    private void getVillName(final String strVillCode) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {

                @Override
                protected List<VillDetails> doInBackground(Void... voids) {

                    return DataClient.getInstance(getContext()).getAppDatabase().villDetailsDao().getVillName(strVillCode);
                }

                @Override
                protected void onPostExecute(List<VillDetails> villDetails) {
                    super.onPostExecute(villDetails);

                    System.out.println("villDetails size() = " + villDetails.size());

                    for (int i = 0; i < villDetails.size(); i++) {
                        System.out.println("VILL NAME = " + villDetails.get(i).getVill_name());

                        // The selection is by name, through Utility.getSpnIndex. setSelection also
                        // runs the spinner's item listener, which updates str_child_reg_vl_code
                        // from vlData.
                        spnPwTrcVl.setSelection(Utility.getSpnIndex(spnPwTrcVl, villDetails.get(i).getVill_name()));

                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }

    /**
     * Finds the asha name for a code and selects it in the asha spinner. The spinner listener then
     * sets str_child_reg_asha_code and str_child_reg_asha_name.
     */
    private void getAshaName(final String strAshaCode) {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {

                @Override
                protected List<AshaDetails> doInBackground(Void... voids) {

                    return DataClient.getInstance(getContext()).getAppDatabase().ashaDetailsDao().getAshaName(strAshaCode);
                }

                @Override
                protected void onPostExecute(List<AshaDetails> ashaDetails) {
                    super.onPostExecute(ashaDetails);

                    System.out.println("ashaDetails size() = " + ashaDetails.size());

                    for (int i = 0; i < ashaDetails.size(); i++) {
                        System.out.println("ASHA NAME = " + ashaDetails.get(i).getAsha_name());

                        spnPwTrcAsha.setSelection(Utility.getSpnIndex(spnPwTrcAsha, ashaDetails.get(i).getAsha_name()));
                    }

                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }


    /**
     * Builds the registration date picker, starting at today's date. On a valid pick it fills the
     * date field, the year-month-day value that is uploaded, and the financial year.
     */
    private void openRegDatePickr() {
        try {
            calDatePicker = Calendar.getInstance();
            dpdRegDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // DatePicker months count from 0, so one is added. Single-digit days and
                    // months get a leading zero in both forms. For example, day 5 of the third
                    // month gives monthOfYear 2, intMonth 3, strDate "05-03-year" and strDateTemp
                    // "year-03-05".
                    int intMonth = monthOfYear + 1;
                    String strDate = "", strDateTemp = "";
                    if (String.valueOf(intMonth).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            strDate = dayOfMonth + "-" + intMonth + "-" + year;
                            strDateTemp = year + "-" + intMonth + "-" + dayOfMonth;
                        } else {
                            strDate = "0" + dayOfMonth + "-" + intMonth + "-" + year;
                            strDateTemp = year + "-" + intMonth + "-0" + dayOfMonth;
                        }
                    } else {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            strDate = dayOfMonth + "-0" + intMonth + "-" + year;
                            strDateTemp = year + "-0" + intMonth + "-" + dayOfMonth;
                        } else {
                            strDate = "0" + dayOfMonth + "-0" + intMonth + "-" + year;
                            strDateTemp = year + "-0" + intMonth + "-0" + dayOfMonth;
                        }
                    }

                    // The text is set only when checkDate accepts the date, so a rejected pick
                    // leaves the fields as they were or, when the date is before the date of
                    // birth, cleared by checkDate.
                    if (checkDate(strDate, "reg")) {
                        edtCRRegDate.setText("" + strDate);
                        str_reg_date = strDateTemp;
                        // The financial year runs from the fourth month to the third month of the
                        // next year. A date in months 1 to 3 of year Y gives "(Y-1)-Y"; any later
                        // month gives "Y-(Y+1)".
                        if (intMonth <=3) {
                            if(dayOfMonth == 31) {
                                edtCRDlvryFinYear.setText((year - 1) + "-" + (year));
                            }else {
                                edtCRDlvryFinYear.setText((year - 1) + "-" + (year));
                            }
                        } else {
                            edtCRDlvryFinYear.setText(year + "-" + (year + 1));
                        }
                    }

                }
            },
                    calDatePicker.get(Calendar.YEAR),calDatePicker.get(Calendar.MONTH),
                    calDatePicker.get(Calendar.DAY_OF_MONTH));
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }

    }

    /**
     * Returns true only when the date is not after today and, when a date of birth is shown, not
     * before it. The toasts and the clearing of fields happen only when strDateCrnt is "reg".
     */
    private boolean checkDate(String date, String strDateCrnt) {
        boolean booStatus = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date strDate = sdf.parse(date);
            // Formatting today and parsing it back drops the time of day, so a date picked for
            // today compares equal to currentDate and is accepted.
            Date currentDate = sdf.parse(sdf.format(new Date()));

            Date dob = null;
            // An empty date-of-birth field skips the birth-date check; the date must then only be
            // no later than today.
            if(!edtCRDoBChild.getText().toString().equalsIgnoreCase("")) {
                dob = sdf.parse(edtCRDoBChild.getText().toString());
                System.out.println("dob = "+dob);
            }

            // A future date gives a toast and returns false, leaving any earlier registration date
            // in place.
            if (strDate.compareTo(currentDate) > 0) {
                if(strDateCrnt.equalsIgnoreCase("reg")) {
                    showToast("Child Registration Date cannot be greater than Current Date!");
                }
            }else if(dob!=null && strDate.compareTo(dob)<0 && strDateCrnt.equalsIgnoreCase("reg")) {
                edtCRRegDate.setText("");
                edtCRDlvryFinYear.setText("");
                showToast("Date of Registration cannot be less than Date of Birth of Child!");
            }else if (strDate.compareTo(currentDate) < 0 || strDate.compareTo(currentDate) == 0) {
                booStatus = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }

        return booStatus;
    }


    /**
     * Checks the required fields in a fixed order and shows a message only for the first one that
     * fails. When all pass, it saves some values to preferences and starts the upload.
     */
    private void validateDetails() {
        try {
            // Position 0 of every spinner here is the "Select" entry, so a value of 0 means
            // nothing was chosen.
            if (spnPwTrcVl.getSelectedItemPosition() == 0) {
                showToast("Please Select Village Name!");

            } else if (spnPwTrcAsha.getSelectedItemPosition() == 0) {
                showToast("Please Select Asha Name!");

            } else if (edtCRRegDate.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Date of Registration!");

            } else if (edtCRChildName.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Name of Child!");

            } else if (spnCRWhosMobile.getSelectedItemPosition() == 0) {
                showToast("Please Select Whose Mobile!");

            } else if ((edtCRMoblieNo.getText().toString().equalsIgnoreCase("")) || (edtCRMoblieNo.getText().toString().length() < 10)) {
                showToast("Please Enter Valid Mobile No!");

            } else if (edtCRAddress.getText().toString().equalsIgnoreCase("")) {
                showToast("Please Enter Valid Address!");

            } else {

                // commit writes synchronously, so these values are on disk before the upload
                // starts.
                SharedPreferences sp = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE);
                SharedPreferences.Editor Ed = sp.edit();
                Ed.putString("cr_slno", checkDataOpposite(checkData(edtCRSlNoRCH.getText().toString())));
                Ed.putString("cr_finyr", checkDataOpposite(checkData(edtCRDlvryFinYear.getText().toString())));
                Ed.putString("cr_reg_date", checkDataOpposite(checkData(edtCRRegDate.getText().toString())));
                Ed.putString("inf_name", checkDataOpposite(checkData(edtCRChildName.getText().toString())));
                Ed.putString("inf_relgn", spnCRReligion.getSelectedItem().toString());
                Ed.putString("inf_caste", spnCRCaste.getSelectedItem().toString());
                Ed.commit();

                uploadDataWeb();

            }
        } catch (Exception e) {
            System.out.println("ERROR : " +e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }

    }

    /**
     * Sends the form to the server and stores the outcome locally. The callback branches decide
     * the upload flag and which infant-details updates run, then return to the tracking screen.
     */
    private void uploadDataWeb() {

        // getFileName also sets fileId and dateImei, so after a successful call strFileName is the
        // fresh dateImei; AppContext.FILE_NAME is used only when dateImei is null.
        startTime = getFileName();
        AppContext.FILE_NAME = startTime;

        final String strFileName = (dateImei != null) ? dateImei : AppContext.FILE_NAME;

        // Splits a name of the form id_yyyy-MM-dd_HH-mm-ss at the first two underscores. For
        // example "A1_yyyy-MM-dd_HH-mm-ss" gives obj_imei "A1", obj_dt "yyyy-MM-dd" and obj_time
        // "HH-mm-ss". The split needs an id with no underscore in it.
        final String mobile_no = strFileName.substring(0, strFileName.indexOf("_"));

        String strRest = strFileName.substring(strFileName.indexOf("_")+1, strFileName.length());
        final String obj_dt = strRest.substring(0, strRest.indexOf("_"));

        String strRest2 = strRest.substring(strRest.indexOf("_")+1, strRest.length());
        final String obj_tm = strRest2.substring(0, strRest2.length());
        try {

            // The JSON keys here are the ones insertLocalDb reads back, so renaming one means
            // changing both places.
            JsonObject jobj = new JsonObject();
            jobj.addProperty("app_ver", getResources().getString(R.string.app_version));
            jobj.addProperty("file_id", fileId);
            jobj.addProperty("obj_dt", obj_dt);
            jobj.addProperty("obj_time", obj_tm);
            jobj.addProperty("obj_imei", mobile_no);

            jobj.addProperty("mct_ch_id", checkDataOpposite(checkData(edtCRMsid.getText().toString())));
            jobj.addProperty("mct_ch_reg", checkDataOpposite(checkData(edtCRSlNoRCH.getText().toString())));
            // The registration date is sent in the year-month-day form kept by the date picker,
            // not the day-first text shown in the field.
            jobj.addProperty("mct_ch_reg_dt", str_reg_date);
            jobj.addProperty("fin_yr_delv", checkDataOpposite(checkData(edtCRDlvryFinYear.getText().toString())));
            System.out.println("infant_name = "+checkDataOpposite(checkData(edtCRChildName.getText().toString())));
            jobj.addProperty("infant_name", checkDataOpposite(checkData(edtCRChildName.getText().toString())));
            // Maps the sex text to the code read back by getDataFromPrevPageInfantDetls and
            // getChildRegData: "Male" gives "M", "Female" gives "F", "Other" gives "T". Any other
            // text is sent as an empty string.
            infant_sex = checkDataOpposite(checkData(edtCRSexChild.getText().toString())).equalsIgnoreCase("Male") ? "M" : checkDataOpposite(checkData(edtCRSexChild.getText().toString())).equalsIgnoreCase("Female") ? "F" : checkDataOpposite(checkData(edtCRSexChild.getText().toString())).equalsIgnoreCase("Other") ? "T" : "";
            jobj.addProperty("infant_sex", infant_sex );
            jobj.addProperty("infant_mom_nm", checkDataOpposite(checkData(edtCRMotherName.getText().toString())));
            jobj.addProperty("infant_father_nm", checkDataOpposite(checkData(edtCRFatherName.getText().toString())));
            // Maps the mobile-owner label to its single-letter code, the reverse of the table in
            // getChildRegData. For example "Neighbour" gives "N". validateDetails has already
            // refused "Select".
            infant_ref_mob = spnCRWhosMobile.getSelectedItem().toString().equalsIgnoreCase("Mother") ? "W" : spnCRWhosMobile.getSelectedItem().toString().equalsIgnoreCase("Father") ? "H" : spnCRWhosMobile.getSelectedItem().toString().equalsIgnoreCase("Neighbour") ? "N" : spnCRWhosMobile.getSelectedItem().toString().equalsIgnoreCase("Relative") ? "R" : spnCRWhosMobile.getSelectedItem().toString().equalsIgnoreCase("Other") ? "O" : "";
            jobj.addProperty("infant_ref_mob", infant_ref_mob);
            jobj.addProperty("infant_mob", checkDataOpposite(checkData(edtCRMoblieNo.getText().toString())));
            jobj.addProperty("mct_id", checkDataOpposite(checkData(edtCRMsIdMother.getText().toString())));
            jobj.addProperty("infant_add", checkDataOpposite(checkData(edtCRAddress.getText().toString())));
            jobj.addProperty("infant_brth_cerif", checkDataOpposite(checkData(edtCRBirthCertifNo.getText().toString())));
            jobj.addProperty("infant_wght_kg", checkDataOpposite(checkData(edtCRWeightBirth.getText().toString())));
            jobj.addProperty("delv_place", checkDataOpposite(checkData(edtCRPlaceOfBirth.getText().toString())));
            jobj.addProperty("delv_loc", checkDataOpposite(checkData(edtCRPlaceName.getText().toString())));
            // Religion labels map to "1" to "4" and "99". Any other selection, including "Select",
            // is sent as "0", which the restore code shows as an empty choice.
            infant_religion = spnCRReligion.getSelectedItem().toString().equalsIgnoreCase("Christian") ? "1" : spnCRReligion.getSelectedItem().toString().equalsIgnoreCase("Hindu") ? "2" : spnCRReligion.getSelectedItem().toString().equalsIgnoreCase("Muslim") ? "3" : spnCRReligion.getSelectedItem().toString().equalsIgnoreCase("Sikh") ? "4" : spnCRReligion.getSelectedItem().toString().equalsIgnoreCase("Other") ? "99" : "0";
            jobj.addProperty("infant_religion", infant_religion);
            // Caste uses the same scheme: "SC" gives "1", "ST" gives "2", "Other" gives "99", and
            // anything else gives "0".
            infant_caste = spnCRCaste.getSelectedItem().toString().equalsIgnoreCase("SC") ? "1" : spnCRCaste.getSelectedItem().toString().equalsIgnoreCase("ST") ? "2" : spnCRCaste.getSelectedItem().toString().equalsIgnoreCase("Other") ? "99" : "0";
            jobj.addProperty("infant_caste", infant_caste);
            jobj.addProperty("anm_id", anm_code_sp);
            jobj.addProperty("asha_id", str_child_reg_asha_code);
            jobj.addProperty("infant_enrl_no", "");
            jobj.addProperty("infant_aadhaar_no", checkDataOpposite(checkData(edtCRChildAadhaar.getText().toString())));
            jobj.addProperty("sid", sc_code_sp);
            jobj.addProperty("vill_code", str_child_reg_vl_code);
            jobj.addProperty("cn_bk_code", bk_code_sp);
            jobj.addProperty("user_code", strUserId);


            System.out.println("Child Reg Json: " + jobj.toString());
            // booSaveSatus is reset by the Save button, so with the flow shown the request is sent
            // for every confirmed upload.
            if (booSaveSatus == false) {
                dialog = new ProgressDialog(getActivity());
                dialog.setCanceledOnTouchOutside(false);
                // The progress dialog can be cancelled with back. Cancelling only hides it; the
                // request keeps running and its callback still saves and navigates.
                dialog.setCancelable(true);
                dialog.setMessage("Please Wait...");
                dialog.show();

                String url = AppContext.USER_CHILD_REG_UPLOAD;

                // The client logs request and response bodies and headers, so the whole
                // registration JSON appears in the HTTP log.
                ApiInterface service = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

                Call<ResponseBody> call = service.callChildRegUpload(url, jobj.toString());
                System.out.println("URL: " + url);

                // Retrofit on Android delivers these callbacks on the main thread, which is why
                // they can touch views and show dialogs directly.
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        // A reply without a body, including most non-success HTTP codes, goes to
                        // the final else branch and is saved locally as not uploaded.
                        if (response != null && response.body() != null) {
                            try {
                                // If the body is not JSON or has no "status", str_resp_status
                                // keeps its previous value. When that value is null, the next
                                // check throws, and the catch below treats the reply as an error.
                                JSONObject jsonObject = new JSONObject(response.body().string());
                                str_resp_status = jsonObject.getString("status");
                                System.out.println("1.... " + str_resp_status);
                            } catch (Exception e) {
                            }
                            try {
                                // These three error statuses store the record with upload flag "0"
                                // (rch_stat "CR"), show the no-internet layout, and then return to
                                // the tracking screen.
                                if (str_resp_status.equalsIgnoreCase("error")
                                        || str_resp_status.equalsIgnoreCase("error_json")
                                        || str_resp_status.equalsIgnoreCase("error_exception")) {

                                    call.cancel();
                                    dialog.dismiss();

                                    insertLocalDb(jobj, obj_dt, obj_tm, mobile_no, "0");

                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    View v = LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null);
                                    alertDialog.setView(v);

                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addChildTrackingFrag(true);
                                        }
                                    });
                                    alertDialog.show();
                                }else if (str_resp_status.equalsIgnoreCase("old_apk")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Error");
                                    alertDialog.setMessage("Please update your application from Google PlayStore!");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addChildTrackingFrag(true);
                                        }
                                    });
                                    alertDialog.show();
                                }else if (str_resp_status.equalsIgnoreCase("done")) {
                                    call.cancel();
                                    dialog.dismiss();
                                    insertLocalDb(jobj, obj_dt, obj_tm, mobile_no, "1");
                                    updateRchStatusChildReg("CT");
                                    updateChildNameInfntDtls(checkDataOpposite(checkData(edtCRChildName.getText().toString())));
                                    insertChildNewName(AppContext.MCT_ID,AppContext.MCT_CHILD_ID,checkDataOpposite(checkData(edtCRChildName.getText().toString())));
                                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Information");
                                    alertDialog.setIcon(R.drawable.info);
                                    alertDialog.setMessage("File successfully uploaded in the server.");
                                    alertDialog.setCanceledOnTouchOutside(false);
                                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            inter.addChildTrackingFrag(true);
                                        }
                                    });
                                    alertDialog.show();
                                }
                            } catch (Exception e) {
                                call.cancel();
                                dialog.dismiss();
                                insertLocalDb(jobj, obj_dt, obj_tm, mobile_no, "0");
                                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                View v = LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null);
                                alertDialog.setView(v);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addChildTrackingFrag(true);
                                    }
                                });
                                alertDialog.show();
                            }
                        } else {
                            call.cancel();

                            dialog.dismiss();
                            insertLocalDb(jobj, obj_dt, obj_tm, mobile_no, "0");

                            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            View v = LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null);
                            alertDialog.setView(v);

                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addChildTrackingFrag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        call.cancel();
                        dialog.dismiss();
                        insertLocalDb(jobj, obj_dt, obj_tm, mobile_no, "0");
                        updateRchStatusChildReg("CT");
                        updateChildNameInfntDtls(checkDataOpposite(checkData(edtCRChildName.getText().toString())));
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        View v = LayoutInflater.from(context).inflate(R.layout.msg_no_interner, null);
                        alertDialog.setView(v);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addChildTrackingFrag(true);
                            }
                        });
                        alertDialog.show();

                    }
                });
            }
        } catch (Exception e) {
            System.out.println("ERROR : " +e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }

    /**
     * Turns the upload JSON into a ChildReg entity and inserts it on a background thread. The
     * upload flag decides both upd_stat and rch_stat.
     */
    private void insertLocalDb(final JsonObject jsonObject, String obj_dt, String obj_tm, String mobile_no, String strUploadStatus) {
        try {
            // Reads every field from this JsonObject, so each key sent in uploadDataWeb must be
            // present; a missing key makes get return null and the getAsString call throw.
            JsonObject jobJson = new Gson().fromJson(jsonObject, JsonObject.class);

            final List<ChildReg> listChildReg = new ArrayList<ChildReg>();

            ChildReg childReg = new ChildReg();
            childReg.setMct_ch_id(jobJson.get("mct_ch_id").getAsString());
            childReg.setMct_ch_reg(jobJson.get("mct_ch_reg").getAsString());
            System.out.println("child reg dt = "+jobJson.get("mct_ch_reg_dt").getAsString()+" - "+jobJson.get("mct_ch_reg").getAsString());
            childReg.setMct_ch_reg_dt(jobJson.get("mct_ch_reg_dt").getAsString());
            childReg.setFin_yr_delv(jobJson.get("fin_yr_delv").getAsString());
            childReg.setInfant_name(jobJson.get("infant_name").getAsString());
            childReg.setInfant_sex(jobJson.get("infant_sex").getAsString());
            // Several JSON keys land in differently named columns: infant_mom_nm becomes name_wom,
            // infant_father_nm becomes name_husb, infant_add becomes m_add, delv_place becomes
            // facil_name and delv_loc becomes hlthfaci. getChildRegData reads these columns back
            // into the same fields.
            childReg.setName_wom(jobJson.get("infant_mom_nm").getAsString());
            childReg.setName_husb(jobJson.get("infant_father_nm").getAsString());
            childReg.setInfant_ref_mob(jobJson.get("infant_ref_mob").getAsString());
            childReg.setInfant_mob(jobJson.get("infant_mob").getAsString());
            childReg.setMct_id(jobJson.get("mct_id").getAsString());
            childReg.setM_add(jobJson.get("infant_add").getAsString());
            childReg.setInfant_brth_cerif(jobJson.get("infant_brth_cerif").getAsString());
            childReg.setInfant_wght_kg(jobJson.get("infant_wght_kg").getAsString());
            childReg.setFacil_name(jobJson.get("delv_place").getAsString());
            childReg.setHlthfaci(jobJson.get("delv_loc").getAsString());
            childReg.setInfant_religion(jobJson.get("infant_religion").getAsString());
            childReg.setInfant_caste(jobJson.get("infant_caste").getAsString());
            // The anm, asha, village and user values come from the fragment fields rather than the
            // JSON, so they hold whatever those fields contain when the callback runs.
            childReg.setAnm_id(anm_code_sp);
            childReg.setAsha_id(str_child_reg_asha_code);
            childReg.setInfant_enrl_no(jobJson.get("infant_enrl_no").getAsString());
            childReg.setInfant_aadhaar_no(jobJson.get("infant_aadhaar_no").getAsString());
            childReg.setSid(jobJson.get("sid").getAsString());
            // Both mdds_code and vill_code get the chosen village code. getChildRegData looks the
            // village up again through mdds_code.
            childReg.setMdds_code(str_child_reg_vl_code);
            childReg.setVill_code(str_child_reg_vl_code);
            childReg.setCn_bk_code(bk_code_sp);
            childReg.setUser_code(strUserId);

            // Flag "0" gives status "CR"; any other flag, in practice "1", gives "CT".
            if(strUploadStatus.equalsIgnoreCase("0")) {
                childReg.setRch_stat("CR");
            }else {
                childReg.setRch_stat("CT");
            }
            childReg.setUpd_stat(strUploadStatus);
            childReg.setApp_ver(getResources().getString(R.string.app_version));
            childReg.setFile_id(fileId);
            // obj_dt_tm joins the date and time parts split from the file name with a space, for
            // example "yyyy-MM-dd HH-mm-ss".
            childReg.setObj_dt_tm(obj_dt+" "+obj_tm);
            childReg.setObj_imei(mobile_no);


            listChildReg.add(childReg);

            class NonScheduleAsync extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... contexts) {

                    // The insert runs off the main thread; nothing waits for it, and navigation
                    // may already have left this fragment when it completes.
                    DataClient.getInstance(getContext()).getAppDatabase().childRegDao().insertAll(listChildReg);
                    return null;
                }

                @Override
                protected void onPostExecute(Void unused) {
                    super.onPostExecute(unused);


                }

            }
            NonScheduleAsync gt = new NonScheduleAsync();
            gt.execute(context);

        } catch (Exception e) {
            System.out.println("ERROR : " +e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }

    /**
     * Records a child's new name in mst_child_new_name through UserDataHelper. It runs
     * synchronously on the calling thread and is called only from the "done" branch of the upload.
     */
    private void insertChildNewName(String mct_id, String mct_ch_id, String ch_new_name) {
        System.out.println("insertChildNewName = "+mct_id+" , "+mct_ch_id+" , "+ch_new_name);
        try {
            UserDataHelper DH = new UserDataHelper(getActivity());
            ContentValues values = new ContentValues();
            values.put("mct_id", mct_id);
            values.put("mct_ch_id", mct_ch_id);
            values.put("ch_new_name", ch_new_name);
            DH.insertData(values, "mst_child_new_name");
        } catch (Exception e) {
            System.out.println("ERROR : " +e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }

    /**
     * Updates the RCH status of the infant-details row for the current mother id and child id on a
     * background thread. The ids are read from AppContext when the task runs.
     */
    private void updateRchStatusChildReg(final String strRCH) {
        try {
            class NonScheduleAsync extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().getInfantDetlsRchStatusUpdate(AppContext.MCT_ID,AppContext.MCT_CHILD_ID,strRCH);
                    return null;
                }

                @Override
                protected void onPostExecute(Void unused) {
                    super.onPostExecute(unused);

                }
            }

            NonScheduleAsync gt = new NonScheduleAsync();
            gt.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " +e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }

    /**
     * Writes the registered child name into the infant-details row for the current mother id and
     * child id, off the main thread. The name is passed in already filtered through checkData and
     * checkDataOpposite.
     */
    private void updateChildNameInfntDtls(final String strChildName) {
        try {
            class NonScheduleAsync extends AsyncTask<Context, Void, Void> {

                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(getContext()).getAppDatabase().pWInfantDetailsDao().getInfantDetlsChildNameUpdate(AppContext.MCT_ID,AppContext.MCT_CHILD_ID,strChildName);
                    return null;
                }

                @Override
                protected void onPostExecute(Void unused) {
                    super.onPostExecute(unused);

                }
            }

            NonScheduleAsync gt = new NonScheduleAsync();
            gt.execute(context);
        } catch (Exception e) {
            System.out.println("ERROR : " +e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }

    /**
     * Wires the page buttons. p1 sets count to 0, restyles the three buttons and shows the first
     * page at once. p2 and p3 only store their index in count, which onViewCreated uses when the
     * view is next built.
     */
    private void addListenerToPageBtn() {
        try {
            LinearLayout btnLay = (LinearLayout) getView().findViewById(R.id.btnLay);
            LinearLayout lay = (LinearLayout) getView().findViewById(R.id.page);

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
                }
            });

            getPageBtn(R.id.p3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = 2;
                }
            });
        } catch (Exception e) {
            System.out.println("ERROR : "+e.getMessage());
            createExceptionFile(e.getStackTrace()[0].getLineNumber(),e,getLogFileName(),ChildRegUI.this.getClass().getName());
        }
    }

    /**
     * Looks the container up on every call, so it always refers to the current view, and it needs
     * the view to exist.
     */
    private LinearLayout getMainLay() {
        return ((LinearLayout) getView().findViewById(R.id.mainLay));
    }

    /**
     * Shows only the page at index count. count must be below the child count of mainLay:
     * getChildAt then returns null and the visibility call throws.
     */
    private void addPage() {

        for(int i=0;i<getMainLay().getChildCount();i++){
            getMainLay().getChildAt(i).setVisibility(View.GONE);
        }

        getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
    }

    private Button getPageBtn(int p) {
        return (Button) getView().findViewById(p);
    }

    /**
     * Returns true only when the system's automatic date and time setting is on. Otherwise it
     * shows a dialog that can open the date settings, and returns false.
     */
    @TargetApi(17)
    @SuppressWarnings("deprecation")
    private boolean checkAutoDateTime() {
        int result = 0;
        // From API 17 the setting is read from Settings.Global; older systems keep it in
        // Settings.System. In both cases a missing value defaults to 0 and counts as off.
        if (Build.VERSION.SDK_INT >= 17) {
            boolean isAutoDateTimeChecked = false;
            isAutoDateTimeChecked = Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) != 0;
            if (!isAutoDateTimeChecked) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                alertDialog.setTitle("Error");
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system date settings. The result is not handled, so the user
                        // taps Save again after returning.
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
                result = 0;
            } else {
                result = 1;
            }
        } else {
            boolean isAutoTimeEnabled = false;
            isAutoTimeEnabled = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) != 0;
            if (!isAutoTimeEnabled) {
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
                result = 0;
            } else {
                result = 1;
            }
        }

        if (result == 1)
            return true;
        else
            return false;

    }

    //Removes the literal sequence //' from the text
    private String checkData(String str) {

        // replaceAll treats the pattern as a regex, but these three characters have no special
        // meaning, so the match is literal. For example a//'b becomes ab, while a single quote on
        // its own is kept.
        str = str.replaceAll("//'", "");

        return str;
    }

    //Removes all backslashes from the text
    private String checkDataOpposite(String str) {

        // The Java literal "\\\\" is the regex \\, which matches one backslash. For example a\b\c
        // becomes abc. A null argument throws here.
        str = str.replaceAll("\\\\", "");

        return str;
    }

    /**
     * Builds the upload id as device id, underscore, timestamp. The same string is kept in fileId
     * and dateImei, and a null is returned if anything outside the device-id lookup fails.
     */
    private String getFileName() {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");

            String imei = "111111111111111";
            try {
                // Any exception from the device-id lookup, such as a missing phone permission,
                // falls back to "11111" followed by AppContext.ANM_MOBILE_NO.
                TelephonyManager tel = (TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
                imei = tel.getDeviceId();
            } catch (Exception ex) {
                String mobileNo = AppContext.ANM_MOBILE_NO;
                System.out.println("IMEI ERROR = " + ex.getMessage());
                imei = "11111" + mobileNo;
            }

            // The time pattern uses hyphens and a single underscore, so uploadDataWeb can split
            // the id at the first two underscores.
            fileId = imei + "_" + df.format(c.getTime());
            dateImei = imei + "_" + df.format(c.getTime());


            return dateImei;

        } catch (Exception ex) {
            System.out.println("ERROR : " +ex.getMessage());
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),ChildRegUI.this.getClass().getName());
            return null;
        }
    }

    /**
     * Names the error log as device id, anm code and day, so each device and anm writes one log
     * file per day. anm_code_sp is empty until addFormListener has run.
     */
    private String getLogFileName() {
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");

            String imei = "111111111111111";
            try {
                TelephonyManager tel = (TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
                imei = tel.getDeviceId();
            } catch (Exception ex) {
                String mobileNo = AppContext.ANM_MOBILE_NO;
                System.out.println("IMEI ERROR = " + ex.getMessage());
                imei = "11111" + mobileNo;
            }

            return imei + "_" + anm_code_sp + "_" + df.format(c.getTime());

        } catch (Exception ex) {
            createExceptionFile(ex.getStackTrace()[0].getLineNumber(),ex,getLogFileName(),ChildRegUI.this.getClass().getName());
            return null;
        }
    }

    public void showToast(String msg){
        // Uses the application context and centres a long toast. getActivity() must still return
        // the activity when this is called.
        Toast toast = Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    //Appends the error details to the log file
    private void createExceptionFile(int intLineNo, Exception e, String strErrorFileName,String strPath) {

        // Appends to a .txt file under the folder from Utility.getRTDASPathsuper(); the true flag
        // on FileWriter keeps earlier entries. It writes a time separator, the class name, the
        // line number and the exception's string form, not its stack trace. A write failure is
        // only printed, and finally closes the writer.
        PrintWriter out = null;
        System.err.println("intLineNo = "+intLineNo);
        try {
            out = new PrintWriter(new BufferedWriter(new FileWriter(Utility.getRTDASPathsuper()+strErrorFileName+".txt", true)));
            out.println("\n------------------------"+Utility.getTime1()+"------------------------");
            out.println("Class Name : "+strPath+"\nLine No : "+intLineNo+"\nError : "+e);

        } catch (IOException s) {
            System.err.println("here in exception "+s);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }


    /**
     * Spinner adapter that draws both the closed and drop-down views with R.layout.custom, showing
     * each string in black at size 16.
     */
    public class MyAdapter extends ArrayAdapter<String>{
        String[] dataArray;
        public MyAdapter(@NonNull Context context, @LayoutRes int resource, String[] arr) {
            super(context, resource,arr);
            dataArray=arr;
        }

        /**
         * Inflates a new row on every call and ignores convertView. It uses the outer fragment's
         * getLayoutInflater, so the fragment must be attached when this runs.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.custom, parent,false);
            TextView label=(TextView)row.findViewById(R.id.tvLanguage);
            label.setText(dataArray[position]);
            label.setTextSize(16);
            label.setTextColor(Color.BLACK);
            return row;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position,convertView,parent);
        }
    }

}
