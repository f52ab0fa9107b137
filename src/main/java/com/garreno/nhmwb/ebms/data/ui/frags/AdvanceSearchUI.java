/*
 * Advanced search screen for eligible-couple records. When the view is created it sets the shared
 * header, opens the local database and binds the form, then loads villages and ASHA workers in
 * background tasks whose results fill two spinners. Each spinner stores the chosen item's code in
 * a field. The offline search button first confirms automatic date and time is on, then checks
 * that at least one criterion is filled and runs a background query with those codes plus the text
 * boxes. Matching records are written to standard output. The host activity must implement
 * HomeInterface, which supplies the header views and fragment navigation.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;

import java.io.IOException;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class AdvanceSearchUI extends Fragment {
    private List<String> lst_data=null;

    /**
     * Rows of [code, name] built from the village and ASHA query results; row n backs spinner
     * position n+1, since position 0 holds the "Select" prompt.
     */
    private String[][] vlData=null,ashaData=null;

    private Context context;
    private LocalDataManager dataManager;

    private Spinner spnAsVill,spnAsAsha;
    private EditText edtAsRch,edtAsWmnAdhr,edtAsWmnNm,edtAsHusNm,edtAsMobNo,edtAsBankAcntNum;
    private Button btnSrchOfln,btnSrchOnln;
    private TableLayout layoutable;

    private LocationManager locationManager;
    private HomeInterface inter;

    /**
     * Code and name of the current spinner choices; they are reset to empty strings when "Select"
     * is chosen, and the two codes are passed into the search query.
     */
    private String str_vl_code="",str_vl_name="",str_asha_code="",str_asha_name="";

    private Menu menu = null;
    public AdvanceSearchUI() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity actiivity) {
        super.onAttach(actiivity);
        this.context = actiivity;
        this.inter = (HomeInterface) actiivity;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState){
        // Inflate the layout for this fragment
        return layoutInflater.inflate(R.layout.fragment_adv_search_ui,viewGroup,false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so the loaded arrays and
        // selected codes survive a rotation.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Runs because setHasOptionsMenu(true) is called in onViewCreated; adds the rtdas_ui menu
        // items to the host's options menu.
        inflater.inflate(R.menu.rtdas_ui, menu);

        super.onCreateOptionsMenu(menu,inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view,savedInstanceState);
        setHasOptionsMenu(true);
        // Sets the shared header title and shows its image, which acts as the back button wired
        // below.
        inter.getHeaderTextView().setText("Advance Search");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // Tapping the header image navigates to the regular search fragment.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inter.addSearchFrag(true);
            }
        });

        // The database must be created and opened before the loaders below run; a failed creation
        // becomes an Error and an open failure is rethrown, so either aborts view setup.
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

        // Order matters: addFormListener binds the spinners that the two loaders' onPostExecute
        // methods fill, so it must run first.
        addFormListener();
        getVlList();
        getAshaList();
    }

    /**
     * Looks up the form views into fields and wires the offline search button; the text read here
     * is taken when the view is first created, so it reflects the initial contents, while the
     * search itself reads the boxes again at click time.
     */
    private void addFormListener(){
        spnAsVill=getView().findViewById(R.id.spnAsVill);
        spnAsAsha=getView().findViewById(R.id.spnAsAsha);

        edtAsRch=getView().findViewById(R.id.edtAsRch);
        edtAsWmnAdhr=getView().findViewById(R.id.edtAsWmnAdhr);
        edtAsWmnNm=getView().findViewById(R.id.edtAsWmnNm);
        edtAsHusNm=getView().findViewById(R.id.edtAsHusNm);
        edtAsMobNo=getView().findViewById(R.id.edtAsMobNo);
        edtAsBankAcntNum=getView().findViewById(R.id.edtAsBankAcntNum);


        layoutable=getView().findViewById(R.id.tabAsEc);

        String vill=edtAsRch.getText().toString();
        String cmnt=edtAsWmnAdhr.getText().toString();
        // Strips each "//'" sequence and then every backslash from the name; see checkData and
        // checkDataOpposite.
        String wmnNm=checkDataOpposite(checkData(edtAsWmnNm.getText().toString()));
        String husNm=checkDataOpposite(checkData(edtAsHusNm.getText().toString()));
        String benNum=edtAsMobNo.getText().toString();      //mob_no
        String accNum=edtAsBankAcntNum.getText().toString();

        System.out.println("vill = "+vill+" , "+cmnt+" , "+wmnNm);
        System.out.println("vill = "+husNm+" , "+benNum+" , "+accNum);

        getView().findViewById(R.id.btnSrchOfln).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // search only when automatic date and time is enabled
                if (checkAutoDateTime()){
                    validateDetails();
                }
            }
        });
    }

    /**
     * Rejects the search with a toast when both spinners are on "Select" and all six text boxes
     * are empty; otherwise it passes the raw box contents, without the checkData cleanup, to the
     * query, and the spinner codes are read from the fields inside the task.
     */
    private void validateDetails(){
        if(str_vl_code.equalsIgnoreCase("") && str_asha_code.equalsIgnoreCase("") &&
                edtAsRch.getText().toString().equalsIgnoreCase("") &&
                edtAsWmnAdhr.getText().toString().equalsIgnoreCase("") &&
                edtAsWmnNm.getText().toString().equalsIgnoreCase("") &&
                edtAsHusNm.getText().toString().equalsIgnoreCase("") &&
                edtAsMobNo.getText().toString().equalsIgnoreCase("") &&
                edtAsBankAcntNum.getText().toString().equalsIgnoreCase("")){
            showToast("Please enter any search variable!");
        }else {
            getAdvanceSearchResult(edtAsRch.getText().toString(),edtAsWmnAdhr.getText().toString(),
                    edtAsWmnNm.getText().toString(),edtAsHusNm.getText().toString(),
                    edtAsMobNo.getText().toString(),edtAsBankAcntNum.getText().toString());
        }
    }

    private void getAdvanceSearchResult(final String rch_id, final String aadhaar_no, final String woman_nm,  final String husband_nm,
                                        final String mob_no, final String bnk_ac_no){
        // Local AsyncTask: the DAO query runs off the main thread and onPostExecute handles the
        // list on the main thread.
        class GetTasks extends AsyncTask<Void, Void, List<EcRegistration>> {
            @Override
            protected List<EcRegistration> doInBackground(Void... params) {

                // str_vl_code and str_asha_code are read when the background work runs, so a
                // spinner change between the click and that moment is reflected in the query.
                List<EcRegistration> ecRegistration = DataClient.getInstance(getContext()).getAppDatabase()
                        .ecRegistrationDao()
                        .getAdvSearchAll(str_vl_code,str_asha_code,rch_id,aadhaar_no,
                                woman_nm,husband_nm,mob_no,bnk_ac_no);
                return ecRegistration;
            }

            @Override
            protected void onPostExecute(List<EcRegistration> ecRegistration) {
                super.onPostExecute(ecRegistration);
                System.out.println("ecRegistration size() = "+ecRegistration.size());
                // Logs three fields per line for each matching record; an empty list logs just the
                // size of 0.
                if (ecRegistration.size()>0){
                    for (int i=0;i<ecRegistration.size();i++){
                        System.out.println("vill = "+ ecRegistration.get(i).getVl_code()+" , "+
                                ecRegistration.get(i).getAsha_id()+" , "+
                                ecRegistration.get(i).getRch_id());

                        System.out.println("vill = "+ ecRegistration.get(i).getWoman_nm()+" , "+
                                ecRegistration.get(i).getHusband_nm()+" , "+
                                ecRegistration.get(i).getMob_no());

                        System.out.println("vill = "+ ecRegistration.get(i).getRch_stat()+" , "+
                                ecRegistration.get(i).getBnk_ac_no()+" , "+
                                ecRegistration.get(i).getEc_add());
                    }
                }
            }
        }

        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * Loads every village in the background, converts the list to the vlData [code, name] table
     * and then fills the village spinner.
     */
    private void getVlList(){
        class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
            @Override
            protected List<VillDetails> doInBackground(Void... params) {

                List<VillDetails> villDetails = DataClient.getInstance(getContext()).getAppDatabase()
                        .villDetailsDao()
                        .getAll();
                return villDetails;
            }

            @Override
            protected void onPostExecute(List<VillDetails> villsDetails) {
                super.onPostExecute(villsDetails);

                // Example: three villages give a 3 by 2 array, and addDataToVillSpn then builds
                // four spinner labels.
                vlData=new String[villsDetails.size()][2];
                for(int f=0;f<villsDetails.size();f++){
                    vlData[f][0]=villsDetails.get(f).getVill_code();
                    vlData[f][1]=villsDetails.get(f).getVill_name();
                }

                addDataToVillSpn();
            }
        }

        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * Builds labels with "Select" at index 0 followed by the village names, so the spinner is one
     * longer than vlData; requires vlData to be filled first.
     */
    private void addDataToVillSpn(){
        String[] spnData = new String[vlData.length+1];
        spnData[0]="Select";
        for(int h=0;h<vlData.length;h++){
            spnData[h+1]=vlData[h][1];
        }
        //Creating the ArrayAdapter instance having the village list
        ArrayAdapter aa = new ArrayAdapter(context,android.R.layout.simple_spinner_item,spnData);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        spnAsVill.setAdapter(aa);

        // Example: choosing position 2 stores vlData[1]; choosing "Select" clears both fields. The
        // check compares the label text, so any village whose name equals "Select" ignoring case
        // is also treated as no selection.
        spnAsVill.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")){
                    str_vl_code="";
                    str_vl_name="";
                }else{
                    str_vl_code=vlData[i-1][0];
                    str_vl_name=vlData[i-1][1];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Same pattern as getVlList for ASHA workers: query all rows, build ashaData as [code, name],
     * then fill the ASHA spinner.
     */
    private void getAshaList(){
        class GetTasks extends AsyncTask<Void, Void, List<AshaDetails>> {
            @Override
            protected List<AshaDetails> doInBackground(Void... params) {

                List<AshaDetails> villDetails = DataClient.getInstance(getContext()).getAppDatabase()
                        .ashaDetailsDao()
                        .getAll();
                return villDetails;
            }

            @Override
            protected void onPostExecute(List<AshaDetails> ashaDetails) {
                super.onPostExecute(ashaDetails);

                ashaData=new String[ashaDetails.size()][2];
                for(int f=0;f<ashaDetails.size();f++){
                    ashaData[f][0]=ashaDetails.get(f).getAsha_code();
                    ashaData[f][1]=ashaDetails.get(f).getAsha_name();
                }

                addDataToAshaSpn();
            }
        }

        GetTasks gt = new GetTasks();
        gt.execute();
    }

    /**
     * Mirrors addDataToVillSpn with ashaData; a position i above 0 maps to ashaData[i-1].
     */
    private void addDataToAshaSpn(){
        String[] spnData = new String[ashaData.length+1];
        spnData[0]="Select";
        for(int h=0;h<ashaData.length;h++){
            spnData[h+1]=ashaData[h][1];
        }
        //Creating the ArrayAdapter instance having the ASHA list
        ArrayAdapter aa = new ArrayAdapter(context,android.R.layout.simple_spinner_item,spnData);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        spnAsAsha.setAdapter(aa);

        spnAsAsha.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(adapterView.getItemAtPosition(i).toString().equalsIgnoreCase("Select")){
                    str_asha_code="";
                    str_asha_name="";
                }else{
                    str_asha_code=ashaData[i-1][0];
                    str_asha_name=ashaData[i-1][1];
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Returns true only when the automatic time setting is non-zero; otherwise it shows an error
     * dialog and returns false, so the user must press search again after enabling it. API 17 and
     * later read Settings.Global, older versions Settings.System; a missing setting defaults to 0
     * and is treated as off.
     */
    @TargetApi(17)
    private boolean checkAutoDateTime() {
        if (Build.VERSION.SDK_INT >= 17) {
            if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(
                        getActivity()).create();
                // Setting Dialog Title
                alertDialog.setTitle("Error");
                // Setting Dialog Message
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                // On pressing Settings button
                alertDialog.setButton("Settings",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Opens the system date and time settings screen so the user can
                                // turn on automatic time.
                                Intent intent = new Intent(
                                        Settings.ACTION_DATE_SETTINGS);
                                startActivityForResult(intent, 0);
                                dialog.cancel();
                            }
                        });
                // on pressing cancel button
                alertDialog.setButton2("Cancel",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        });
                // Showing Alert Message
                alertDialog.show();
            } else {
                return true;
            }
        } else {
            // Pre-17 branch: the same dialog, but the setting is read from Settings.System.
            if (Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AUTO_TIME, 0) == 0) {
                AlertDialog alertDialog = new AlertDialog.Builder(
                        getActivity()).create();
                // Setting Dialog Title
                alertDialog.setTitle("Error");
                // Setting Dialog Message
                alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
                // On pressing Settings button
                alertDialog.setButton("Settings",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Intent intent = new Intent(
                                        Settings.ACTION_DATE_SETTINGS);
                                startActivityForResult(intent, 0);
                                dialog.cancel();
                            }
                        });
                // on pressing cancel button
                alertDialog.setButton2("Cancel",
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.cancel();
                            }
                        });
                // Showing Alert Message
                alertDialog.show();
            } else {
                return true;
            }

        }
        return false;
    }

    /**
     * Shows a long toast centered on screen, built from the application context rather than the
     * activity.
     */
    public void showToast(String message){
        Toast toast = Toast.makeText(getActivity().getApplicationContext(),
                message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    private String checkData(String username){
        // The pattern is a regular expression that matches the literal three characters "//'", so
        // each such run is deleted; a single quote on its own is left in place. Example: "a//'b"
        // becomes "ab".
        String name_loc = username.replaceAll("//'", "");
        return name_loc;
    }

    private String checkDataOpposite(String username){
        // The Java literal is two backslashes, which as a regex matches one backslash, so every
        // backslash is removed. Example: "a\b" becomes "ab".
        String name_loc = username.replaceAll("\\\\", "");
        return name_loc;
    }
}
