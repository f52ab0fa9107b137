/*
 * Gathers a work plan request: a plan type from a fixed list, a village from the local database
 * and a number of days. It stores them in the private "Preferences" file and then opens the work
 * plan display screen. getVlList loads villages asynchronously and fills vlData and the village
 * spinner together; validateDetails reads both and maps the spinner position back to a village
 * code. The show button works only when automatic date and time is on.
 */
package com.garreno.nhmwb.ebms.data.ui.frags;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.util.List;

/**
 * Collects the work plan choices that WorkPlanDispDataUI reads from Preferences: wk_plan_for,
 * day_status, perd_for_next and vill_code. WorkPlanDispDataUI serves both the child and the
 * pregnant woman plans (it picks the endpoint from wk_plan_for), so every choice opens it.
 */
public class WorkPlanUI extends Fragment {
    private Context context;
    private HomeInterface inter;
    private Spinner spnWkPlanFor, spnWkPlanVill;
    private EditText edtWkPlanDays;
    /**
     * Village codes and names, one row per village, in the same order as the village spinner after
     * its "Select" entry. Starts empty rather than null so it is valid before the database load
     * finishes.
     */
    private String[][] vlData = new String[0][2];

    // Labels as WorkPlanDispDataUI shows them, and the wk_plan_for value each one stores.
    private static final String[] WK_PLAN_FOR_NAME = {"Select", "Child (0-1 Year)", "Child (0-2 Year)", "Pregnant Woman"};
    /**
     * Shares its index with WK_PLAN_FOR_NAME. Position 0 is rejected in validateDetails, so the
     * empty code is never stored. Example: "Child (0-2 Year)" at position 2 stores "02".
     */
    private static final String[] WK_PLAN_FOR_CODE = {"", "01", "02", "Pregnant Woman"};

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
        inter = (HomeInterface) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work_plan_ui, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(false);

        inter.getHeaderTextView().setText("Work Plan");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        // Replaces the shared header image's listener so it asks before returning to the modules
        // screen.
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context)
                        .setTitle("Confirmation")
                        .setIcon(R.drawable.questions)
                        .setMessage("Do you want to exit from Workplan?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                inter.addModulesFrag(true);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });

        spnWkPlanFor = view.findViewById(R.id.spnWkPlanFor);
        spnWkPlanVill = view.findViewById(R.id.spnWkPlanVill);
        edtWkPlanDays = view.findViewById(R.id.edtWkPlanDays);

        ArrayAdapter<String> forAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, WK_PLAN_FOR_NAME);
        forAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnWkPlanFor.setAdapter(forAdapter);

        // Starts the village load. Until it finishes, the village spinner has no adapter, and
        // validateDetails treats that as no selection.
        getVlList();

        view.findViewById(R.id.btnWkPlanShow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkAutoDateTime()) {
                    validateDetails();
                }
            }
        });
    }

    // Villages of the sub-centre, as the other screens fill their village spinners.
    private void getVlList() {
        class GetTasks extends AsyncTask<Void, Void, List<VillDetails>> {
            @Override
            protected List<VillDetails> doInBackground(Void... voids) {
                // Runs on a background thread, which keeps the database query off the main thread.
                return DataClient.getInstance(getContext()).getAppDatabase()
                        .villDetailsDao()
                        .getAll();
            }

            @Override
            protected void onPostExecute(List<VillDetails> vllist) {
                super.onPostExecute(vllist);
                vlData = new String[vllist.size()][2];
                String[] names = new String[vllist.size() + 1];
                names[0] = "Select";
                // Names are shifted by one because index 0 is "Select". With villages A and B,
                // names is {"Select", A, B}, and vlData holds rows 0 and 1.
                for (int i = 0; i < vllist.size(); i++) {
                    vlData[i][0] = vllist.get(i).getVill_code();
                    vlData[i][1] = vllist.get(i).getVill_name();
                    names[i + 1] = vlData[i][1];
                }
                ArrayAdapter<String> vlAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, names);
                vlAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spnWkPlanVill.setAdapter(vlAdapter);
            }
        }
        // Uses a new task object each time, since an AsyncTask can be executed only once.
        new GetTasks().execute();
    }

    private void validateDetails() {
        String str_days = edtWkPlanDays.getText().toString().trim();
        if (spnWkPlanFor.getSelectedItemPosition() == 0) {
            Toast.makeText(getActivity(), "Please Select Work Plan For!", Toast.LENGTH_SHORT).show();
        } else if (spnWkPlanVill.getSelectedItemPosition() <= 0) {
            Toast.makeText(getActivity(), "Please Select Village Name!", Toast.LENGTH_SHORT).show();
        } else if (str_days.equalsIgnoreCase("") || Integer.parseInt(str_days) == 0) {
            edtWkPlanDays.requestFocus();
            Toast.makeText(getActivity(), "Please Enter Number of Days!", Toast.LENGTH_SHORT).show();
        } else {
            int days = Integer.parseInt(str_days);
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
            editor.putString("wk_plan_for", WK_PLAN_FOR_CODE[spnWkPlanFor.getSelectedItemPosition()]);
            editor.putString("day_status", String.valueOf(days));
            // Stores whatever Utility.getFutureDate returns for this day count, alongside the
            // count itself in day_status.
            editor.putString("perd_for_next", Utility.getFutureDate(days));
            // Subtracts 1 to skip the "Select" entry: spinner position 2 reads vlData[1], the
            // second village.
            editor.putString("vill_code", vlData[spnWkPlanVill.getSelectedItemPosition() - 1][0]);
            // commit writes synchronously, so the four values are saved before the display screen
            // is opened to read them.
            editor.commit();
            inter.addWorkPlanDispDataFrag(true);
        }
    }

    private boolean checkAutoDateTime() {
        // If the setting is absent, the default 0 applies and the check fails.
        if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) != 0) {
            return true;
        }
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle("Error");
        alertDialog.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
        alertDialog.setButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivityForResult(new Intent(Settings.ACTION_DATE_SETTINGS), 0);
                dialog.cancel();
            }
        });
        alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
        // Returns as soon as the dialog is shown, so this tap saves nothing; the user taps show
        // again once automatic time is on.
        return false;
    }
}
