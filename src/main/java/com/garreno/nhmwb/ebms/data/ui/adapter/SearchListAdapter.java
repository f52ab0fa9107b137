/*
 * Binds search-result rows for women's records into a RecyclerView and, when a row is tapped,
 * decides which data-entry or edit screen to open for that record. A tap stores the row's MS ID in
 * AppContext.MCT_ID and its status label in rch_Rch_Status, shows a progress spinner, and posts
 * the ID to a server presence check through Retrofit. In edit mode a "done" reply goes straight to
 * goWithNormalFlowDataEdit. Otherwise the status label either routes directly through
 * goWithNormalFlow or first runs a chain of local-database checks on PG2 LMP dates, PG1
 * registration dates, delivery dates and infant rows; each check is an AsyncTask that hands off to
 * the next one, to the normal route or to a backlog confirmation dialog. Navigation goes through
 * HomeInterface calls on the host activity, and the methods share the progress dialog field, the
 * status field and several AppContext statics.
 */
package com.garreno.nhmwb.ebms.data.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.db.entities.SearchListItems;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter over a caller-supplied list of SearchListItems. The constructor stores the reference
 * without copying it, so changes the caller makes to that list appear only after the usual
 * RecyclerView notify calls. The hosting Activity must implement HomeInterface.
 */
public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.ViewHolder> {

    private List<SearchListItems> searchListItems;
    Activity activity;
    private HomeInterface inter;
    private Context context;
    /**
     * Progress spinner for the most recent row tap. Each tap replaces it. The network callbacks
     * and closeDialog dismiss whatever instance the field refers to at that moment, not
     * necessarily the one created for their own tap.
     */
    private ProgressDialog dialog = null;
    /**
     * rch_Rch_Status first holds the tapped row's status as shown on screen, a label such as "PG1"
     * or "ANC". goWithNormalFlow and goWithNormalFlowDataEdit later overwrite it with the matching
     * code key from hash_map, such as "PW1". Every check in between compares labels, not codes.
     */
    private String rch_Rch_Status="",str_ec_sc_code="";
    /**
     * Maps status codes to the labels shown in the list. It is filled in onBindViewHolder and read
     * in reverse when routing. Two codes share the label "Death", so that label maps back to
     * either INAC1 or INAC3, and both take the same branch.
     */
    final HashMap<String, String> hash_map = new HashMap<>();
    /**
     * Status field of the last presence-check reply. It is reset to null before each parse, so a
     * failed parse leaves it null.
     */
    private String str_resp_status=null;
    /**
     * The cast to HomeInterface throws ClassCastException during construction if the activity does
     * not implement it. context and activity refer to the same object.
     */
    public SearchListAdapter(Activity activity, List<SearchListItems> searchListItems) {
        this.activity = activity;
        this.searchListItems = searchListItems;
        this.inter = (HomeInterface) activity;
        context = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false so that RecyclerView adds the row itself, while the row still gets
        // layout params generated by the parent.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Refilled on every bind. put overwrites equal keys, so the map keeps exactly these
        // fourteen entries and the repeated calls only cost time. A row can be tapped only after
        // it has been bound, so the map is populated before any routing reads it.
        hash_map.put("EC2", "EC2");
        hash_map.put("PW1", "PG1");
        hash_map.put("PW2", "PG2");
        hash_map.put("PA", "ANC");
        hash_map.put("DE", "Delivery");
        hash_map.put("CD", "Infant");
        hash_map.put("MP", "PNC");
        hash_map.put("CP", "Child PNC");
        hash_map.put("CR", "Registration");
        hash_map.put("CT", "Tracking");
        hash_map.put("INAC1","Death");
        hash_map.put("INAC3","Death");
        hash_map.put("INAC7","Child Death.");
        hash_map.put("INAC8","Child Death");

        System.out.println("LIST DATA ="+searchListItems.get(position).getVl_name()+" : "+searchListItems.get(position).getStatus());

        // Each field gets a fixed English prefix. A null field value is shown as the text "null",
        // because that is how string concatenation renders a null reference.
        holder.txtWmn.setText("Woman Name: "+searchListItems.get(position).getWoman_name());
        holder.txtHus.setText("Husband Name: "+searchListItems.get(position).getHusband_name());
        holder.txtMs.setText("MS ID: "+searchListItems.get(position).getMs_id());
        holder.txtRch.setText("RCH ID: "+searchListItems.get(position).getRch_id());
        holder.txtMb.setText("Mobile: "+searchListItems.get(position).getMb_no());
        holder.txtRegDt.setText("Reg Date: "+searchListItems.get(position).getReg_date());
        holder.txtVl.setText("Village Name: "+searchListItems.get(position).getVl_name());
        holder.txtStat.setText("Status: "+searchListItems.get(position).getStatus());
        // nextInt(256) yields 0 to 255 for each channel, so every bind draws a new random avatar
        // colour. A row that is scrolled away and bound again will usually change colour.
        Random r = new Random();
        int red = r.nextInt(255 - 0 + 1) + 0;
        int green = r.nextInt(255 - 0 + 1) + 0;
        int blue = r.nextInt(255 - 0 + 1) + 0;
        // A fresh oval drawable is created on each bind, so rows never share one mutable
        // background.
        GradientDrawable draw = new GradientDrawable();
        draw.setShape(GradientDrawable.OVAL);
        draw.setColor(Color.rgb(red, green, blue));
        holder.txtInitials.setBackground(draw);
        // The initial is the first character of the woman's name in upper case. This needs a
        // non-empty name, because charAt(0) on an empty string throws
        // StringIndexOutOfBoundsException.
        holder.txtInitials.setText(String.valueOf(searchListItems.get(position).getWoman_name().charAt(0)).toUpperCase());
        // position is the bind-time index captured as final by the listener, and the tapped row is
        // read again through it.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner cannot be cancelled by the user. It stays until a presence-check
                // callback or closeDialog dismisses it.
                dialog = new ProgressDialog(activity);
                dialog.setMessage("Please Wait...");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();

                // Stored in a field rather than passed as an argument, because the whole
                // asynchronous chain below reads it and goWithNormalFlow rewrites it from label to
                // code.
                rch_Rch_Status = searchListItems.get(position).getStatus();
                System.out.println("rch_Rch_Status = "+rch_Rch_Status);

                // The static MCT_ID is the key used by every DAO query in the check chain, so it
                // must be set before the presence check starts.
                AppContext.MCT_ID = searchListItems.get(position).getMs_id();
                getPwPresentChecking(AppContext.MCT_ID);
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchListItems.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does not repeat
     * findViewById. relativeLayout is the tap target.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtWmn,txtHus,txtMs,txtRch,txtMb,txtRegDt,txtVl,txtStat,txtInitials;
        public RelativeLayout relativeLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            txtWmn = (TextView) itemView.findViewById(R.id.txtWmn);
            txtHus = (TextView) itemView.findViewById(R.id.txtHus);
            txtMs = (TextView) itemView.findViewById(R.id.txtMs);
            txtRch = (TextView) itemView.findViewById(R.id.txtRch);
            txtMb = (TextView) itemView.findViewById(R.id.txtMb);
            txtRegDt = (TextView) itemView.findViewById(R.id.txtRegDt);
            txtVl = (TextView) itemView.findViewById(R.id.txtVl);
            txtStat = (TextView) itemView.findViewById(R.id.txtStat);
            txtInitials = (TextView) itemView.findViewById(R.id.txtInitials);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
        }
    }

    /**
     * Dismisses the progress dialog three seconds later through a Handler on the calling thread's
     * Looper. For these callers that thread is the main thread, since they run in Retrofit
     * callbacks, onPostExecute or dialog button clicks. The dismissal applies to whatever the
     * dialog field holds when the delay expires.
     */
    private void closeDialog() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, 3000);
    }
    /**
     * Sends {"mct_id": id} as a JSON string to the presence-check endpoint and routes on the
     * reply's "status" field. enqueue runs the request off the main thread. On Android, Retrofit
     * delivers onResponse and onFailure on the main thread, so the callbacks may change dialogs
     * and fragments directly.
     */
    private void getPwPresentChecking(final String str_ms_id) {
        System.out.println("getPwPresentChecking = "+str_ms_id);
        try {
            JsonObject obj = new JsonObject();
            obj.addProperty("mct_id", str_ms_id);
            System.out.println("Json: " + obj.toString());
            // The client is built with request and response logging. The JSON is passed as a
            // string together with the endpoint constant AppContext.PW_PRESENT_CHECK.
            Call<ResponseBody> call = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class).callPWPresentCheck(AppContext.PW_PRESENT_CHECK, obj.toString());
            System.out.println("PW_PRESENT_CHECK_URL: http://portal.example/ebms/mobile/pw.presentCheck");
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // For unsuccessful HTTP responses Retrofit returns a null body(), so such
                    // replies also go to the connection-message dialog in the else branch.
                    if (response != null && response.body() != null) {
                        try {
                            // Reset first so that a status from an earlier tap cannot survive a
                            // parse failure. string() consumes the body stream, which can be read
                            // only once. Any JSON or I/O error here is swallowed and leaves the
                            // field null.
                            str_resp_status = null;
                            JSONObject jObj = new JSONObject(response.body().string());
                            str_resp_status = jObj.getString("status");
                            System.out.println("str_resp_status = "+str_resp_status);
                        } catch (Exception ex) {

                        }
                        // With str_resp_status null, the first equalsIgnoreCase throws
                        // NullPointerException and the catch below shows the connection-message
                        // dialog. A status that is neither "done" nor "pw_deleted" matches no
                        // branch and only reaches the final spinner dismissal after this block.
                        try {
                            if (str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                // Edit mode skips every local-database check and routes straight
                                // to the edit screens.
                                if (AppContext.SEARCH_EDIT_STATUS.equalsIgnoreCase("edit")) {
                                    goWithNormalFlowDataEdit();
                                } else {
                                    System.out.println("else_search.....");
                                    // Only these four labels (EC2, PG1, PNC, Death) route
                                    // directly. Every other label, for example "ANC" or
                                    // "Delivery", first goes through the gestational-age and
                                    // backlog checks that start in getGestAgeBackLogcheck. The
                                    // match is exact apart from case, so "Child PNC" takes the
                                    // check path.
                                    if (rch_Rch_Status.equalsIgnoreCase("EC2") || rch_Rch_Status.equalsIgnoreCase("PG1") || rch_Rch_Status.equalsIgnoreCase("PNC") || rch_Rch_Status.equalsIgnoreCase("Death")){
                                        goWithNormalFlow();
                                    }
                                    else {
                                        getGestAgeBackLogcheck();
                                    }
                                }
                            } else if (str_resp_status.equalsIgnoreCase("pw_deleted")) {
                                // The server reports the record as deleted, so no screen opens.
                                // The alert shows the MS ID, and its OK button only closes the
                                // alert.
                                call.cancel();
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                AlertDialog alrt_dialog = new AlertDialog.Builder(context).create();
                                alrt_dialog.setTitle("Information");
                                alrt_dialog.setCancelable(false);
                                alrt_dialog.setIcon(R.drawable.info);
                                alrt_dialog.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + str_ms_id);
                                alrt_dialog.setCanceledOnTouchOutside(false);
                                alrt_dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                                alrt_dialog.show();
                            }
                        } catch (Exception ex) {
                            // Reached on a null status or on any exception thrown while routing.
                            // The OK button sends the user back to the modules screen through
                            // addModulesFrag(true).
                            call.cancel();
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            // From this declaration on, the local AlertDialog shadows the dialog
                            // field. The null check just above still refers to the progress
                            // spinner.
                            AlertDialog dialog = new AlertDialog.Builder(context).create();
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            dialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface di, int which) {
                                    di.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                            dialog.show();
                        }
                    } else {
                        System.out.println("DDDDDDDDDDDDDDDDD");
                        // Shows the same connection-message dialog as the catch above, here for a
                        // reply with no readable body.
                        call.cancel();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        AlertDialog dialog = new AlertDialog.Builder(context).create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        dialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface di, int which) {
                                di.cancel();
                                inter.addModulesFrag(true);
                            }
                        });
                        dialog.show();
                    }
                    // Runs after every branch above. The local AlertDialogs are out of scope here,
                    // so this dismisses the progress spinner field, including when the status
                    // matched nothing.
                    call.cancel();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // On a network failure, edit mode sends the user back through the
                    // connection-message dialog. Search mode runs the same local routing as a
                    // "done" reply and proceeds from local data alone.
                    call.cancel();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (AppContext.SEARCH_EDIT_STATUS.equalsIgnoreCase("edit")) {
                        AlertDialog dialog = new AlertDialog.Builder(context).create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        dialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface di, int which) {
                                di.cancel();
                                inter.addModulesFrag(true);
                            }
                        });
                        dialog.show();
                    } else {
                        System.out.println("else_search.....");
                        if (rch_Rch_Status.equalsIgnoreCase("EC2") || rch_Rch_Status.equalsIgnoreCase("PG1") || rch_Rch_Status.equalsIgnoreCase("PNC") || rch_Rch_Status.equalsIgnoreCase("Death")){
                            goWithNormalFlow();
                        }
                        else {
                            getGestAgeBackLogcheck();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or enqueuing the request reach this catch.
            // Errors inside the callbacks are handled within them.
            System.out.println("ERROR : " + e.getMessage());
        }
    }

    /**
     * Converts the stored label back to its status code. Each matched code hides the search
     * fragment, opens the matching data-entry fragment, records the code in AppContext.EC_STATUS
     * and schedules the spinner's dismissal. Codes with no branch (CP, CR, CT, INAC7, INAC8) and
     * labels found in no map entry open nothing. Any exception is swallowed.
     */
    private void goWithNormalFlow() {
        System.out.println("goWithNormalFlow");
        try {
            // map the displayed status label back to its status code
            for (String key : hash_map.keySet()) {
                // The comparison is case-sensitive, and the loop keeps going after a match. No
                // code other than "EC2" equals any label, so a rewritten value cannot match again:
                // "PG1" becomes "PW1" and stays "PW1". Running this on an already converted code
                // leaves it unchanged. For "Death", HashMap iteration order decides whether INAC1
                // or INAC3 survives.
                if (hash_map.get(key).equals(rch_Rch_Status)) {
                    rch_Rch_Status = key;
                }
            }

            // In each branch the search fragment is hidden before the target fragment is added.
            // The spinner goes away only after the three-second delay in closeDialog.
            if (rch_Rch_Status.equalsIgnoreCase("EC2")) {
                AppContext.EC_STATUS = "EC2";
                inter.addSearchFrag(false);
                inter.addEligibleCoupleVstFrag(true);
                closeDialog();
            } else if (rch_Rch_Status.equalsIgnoreCase("PW1")) {
                AppContext.EC_STATUS = "PW1";
                inter.addSearchFrag(false);
                inter.addPregnantWomanPg1Frag(true);
                closeDialog();
            } else if (rch_Rch_Status.equalsIgnoreCase("PW2")) {
                AppContext.EC_STATUS = "PW2";
                inter.addSearchFrag(false);
                inter.addPregnantWomanPg2Frag(true);
                closeDialog();
            } else if (rch_Rch_Status.equalsIgnoreCase("PA")) {
                AppContext.EC_STATUS = "PA";
                inter.addSearchFrag(false);
                inter.addPregnantWomanANCFrag(true);
                closeDialog();
            } else if (rch_Rch_Status.equalsIgnoreCase("DE")) {
                AppContext.EC_STATUS = "DE";
                inter.addSearchFrag(false);
                inter.addPregnantWomanDeliveryFrag(true);
                closeDialog();
            } else if (rch_Rch_Status.equalsIgnoreCase("CD")) {
                AppContext.EC_STATUS = "CD";
                inter.addSearchFrag(false);
                inter.addPregnantWomanInfantDetailsFrag(true);
                closeDialog();
            } else if (rch_Rch_Status.equalsIgnoreCase("MP")) {
                AppContext.EC_STATUS = "MP";
                inter.addSearchFrag(false);
                inter.addPregnantWomanPNCFrag(true);
                closeDialog();
            } else if (rch_Rch_Status.equalsIgnoreCase("INAC1") || rch_Rch_Status.equalsIgnoreCase("INAC3")) {
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                dialog.setTitle("Information");
                dialog.setIcon(R.drawable.info);
                dialog.setMessage("Mother has been death.");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dialog.show();
                closeDialog();
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Uses the same label-to-code conversion and branch layout as goWithNormalFlow, but every
     * branch opens an edit fragment. The order of stages is EC registration, EC visit, PG1, PG2,
     * ANC, Delivery, Infant, PNC, and each code opens the edit screen for the stage before its
     * own. For example, EC2 opens EC registration edit, PW2 (PG2) opens PG1 edit and MP (PNC)
     * opens infant-details edit.
     */
    private void goWithNormalFlowDataEdit() {
        System.out.println("goWithNormalFlowDataEdit");
        try {
            // map the displayed status label back to its status code
            for (String key : hash_map.keySet()) {
                // Same case-sensitive reverse lookup as in goWithNormalFlow, with the same outcome
                // for the shared "Death" label.
                if (hash_map.get(key).equals(rch_Rch_Status)) {
                    rch_Rch_Status = key;
                }
            }

            if (rch_Rch_Status.equalsIgnoreCase("EC2")) {
                AppContext.EC_STATUS = "EC2";
                inter.addSearchFrag(false);
                inter.addEditEligibleCoupleRegFrag(true);
                closeDialog();
            } else if (rch_Rch_Status.equalsIgnoreCase("PW1")) {
                AppContext.EC_STATUS = "PW1";
                inter.addSearchFrag(false);
                inter.addEditEligibleCoupleVstFrag(true);
                closeDialog();
            } else if (rch_Rch_Status.equalsIgnoreCase("PW2")) {
                AppContext.EC_STATUS = "PW2";
                inter.addSearchFrag(false);
                inter.addEditPregnantWomanPg1Frag(true);
                closeDialog();
            } else if (rch_Rch_Status.equalsIgnoreCase("PA")) {
                AppContext.EC_STATUS = "PA";
                inter.addSearchFrag(false);
                inter.addEditPregnantWomanPg2Frag(true);
                closeDialog();
            } else if (rch_Rch_Status.equalsIgnoreCase("DE")) {
                AppContext.EC_STATUS = "DE";
                inter.addSearchFrag(false);
                inter.addEditPregnantWomanANCFrag(true);
                closeDialog();
            } else if (rch_Rch_Status.equalsIgnoreCase("CD")) {
                AppContext.EC_STATUS = "CD";
                inter.addSearchFrag(false);
                inter.addEditPregnantWomanDeliveryFrag(true);
                closeDialog();
            } else if (rch_Rch_Status.equalsIgnoreCase("MP")) {
                AppContext.EC_STATUS = "MP";
                inter.addSearchFrag(false);
                inter.addEditPregnantWomanInfantDetailsFrag(true);
                closeDialog();
            } else if (rch_Rch_Status.equalsIgnoreCase("INAC1") || rch_Rch_Status.equalsIgnoreCase("INAC3")) {
                AlertDialog dialog = new AlertDialog.Builder(activity).create();
                dialog.setTitle("Information");
                dialog.setIcon(R.drawable.info);
                dialog.setMessage("Mother has been death.");
                dialog.setCanceledOnTouchOutside(false);
                dialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                dialog.show();
                closeDialog();
            }

        } catch (Exception ex) {
        }
    }

    /**
     * Looks up infant rows matching both AppContext.MCT_ID and AppContext.SC_ID off the main
     * thread. It then hides the search fragment and opens the PNC edit screen when no row exists,
     * otherwise the infant-details edit screen. Both statics are read on the worker thread, so
     * they must be set before execute().
     */
    private void getInfantDetailsScCode() {
        try {
            System.out.println("getInfantDetailsScCode = " + AppContext.MCT_ID + " , " + AppContext.SC_ID);

            // Method-local AsyncTask subclass. doInBackground runs the Room query on a worker
            // thread, and onPostExecute receives the list on the main thread, where fragment
            // changes are allowed.
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {

                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {

                    List<PWInfantDetails> taskList = DataClient
                            .getInstance(context)
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .getScCode(AppContext.MCT_ID, AppContext.SC_ID);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> tasks) {
                    super.onPostExecute(tasks);
                    // Room returns an empty list when nothing matches, so size() == 0 is the test
                    // for "no infant row for this ID and code".
                    System.out.println("getInfantDetailsScCode_size = " + tasks.size());
                    inter.addSearchFrag(false);
                    if (tasks.size() == 0) {
                        inter.addEditPregnantWomanPNCFrag(true);
                    } else {
                        inter.addEditPregnantWomanInfantDetailsFrag(true);
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception ex) {

        }
    }

    /**
     * First local check in search mode. It reads the LMP dates of the PG2 rows for the current
     * MCT_ID and, from the latest LMP and the current status label, decides whether to open the
     * normal screen directly or go on to the delivery checks. rch_Rch_Status still holds the
     * display label here, for example "ANC", because only goWithNormalFlow converts it to a code.
     */
    private void getGestAgeBackLogcheck() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWPG2>> {

                @Override
                protected List<PWPG2> doInBackground(Void... voids) {
                    // Only the LMP date of each returned PG2 row is used below.
                    List<PWPG2> taskList = DataClient
                            .getInstance(activity)
                            .getAppDatabase()
                            .pWPG2Dao()
                            .getLMP(AppContext.MCT_ID);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPG2> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("pg2 size getGestAgeBackLogcheck = " + tasks.size());

                    if (tasks.size() == 0) {
                      // if no PG2 data available
                        getPwRegDataBackLogcheck();
                    } else {
                        // if PG2 data available
                        try {
                            // Formatting today's date and parsing it back with the same pattern
                            // drops the time of day, so curdt matches the day-only dates parsed
                            // later.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date curdt = sdf.parse(sdf.format(new Date()));
                            String strLMPdt = "";
                            // Joins every LMP as "d1,d2,...," for Utility.getMaxdate. The next
                            // statement drops the trailing comma.
                            for (int i = 0; i < tasks.size(); i++) {
                                strLMPdt += tasks.get(i).getLmp_date() + ",";
                            }
                            // tasks is non-empty in this branch, so the string ends with a comma
                            // and the substring length cannot go negative.
                            strLMPdt = strLMPdt.substring(0, strLMPdt.length() - 1);
                            // Removes only "N/A" entries that are followed by a comma. [N/A, d1]
                            // becomes "d1", while [d1, N/A] keeps its final "N/A" for getMaxdate
                            // to handle.
                            if (strLMPdt.contains("N/A,")) {
                                strLMPdt = strLMPdt.replace("N/A,", "");
                            }
                            System.out.println("strLMPdt = " + strLMPdt);
                            System.out.println("LMP = " + Utility.getViewDate(Utility.getMaxdate(strLMPdt)));
                            // An empty view date for the latest LMP means there is no usable LMP,
                            // so the delivery table decides the next step through getDlvryData.
                            if (Utility.getViewDate(Utility.getMaxdate(strLMPdt)).equalsIgnoreCase("")) {
                                getDlvryData();
                            } else {
                                // Parsed with the same day-only pattern as curdt, so the two dates
                                // compare whole day to whole day.
                                Date lmpdt = sdf.parse(Utility.getViewDate(Utility.getMaxdate(strLMPdt)));

                                System.out.println("Gestational age = " + Utility.getDaysBetween(curdt, lmpdt) + " , STATUS = " + rch_Rch_Status);

                                // The day gap returned by Utility.getDaysBetween is compared with
                                // the fixed threshold 392. Any gap above it goes to the delivery
                                // checks, whatever the status label.
                                if (Utility.getDaysBetween(curdt, lmpdt) > 392) {
                                    getDlvryDataBackLogcheck();
                                } else {
                                    // && binds tighter than ||, so this is three (gap < 392 AND
                                    // label) pairs joined by OR. A gap of 100 with label "ANC",
                                    // "Delivery" or "PG2" opens the normal screen. A gap of 100
                                    // with any other label, or a gap of exactly 392, goes to
                                    // getDlvryDataBackLogcheck.
                                    if (Utility.getDaysBetween(curdt, lmpdt) < 392 && rch_Rch_Status.equalsIgnoreCase("Delivery") || Utility.getDaysBetween(curdt, lmpdt) < 392 && rch_Rch_Status.equalsIgnoreCase("ANC") || Utility.getDaysBetween(curdt, lmpdt) < 392 && rch_Rch_Status.equalsIgnoreCase("PG2")) {
                                        goWithNormalFlow();
                                    } else {
                                        getDlvryDataBackLogcheck();
                                    }

                                }
                            }
                        } catch (Exception ex) {
                            // Any parse or date-helper failure falls back to the delivery-table
                            // route, so the chain still continues.
                            getDlvryData();
                        }
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
        }
    }

    /**
     * Reached when there is no PG2 row, or through getDlvryData when there is no delivery row. It
     * reads the PG1 rows for MCT_ID and compares the latest pregnancy registration date with
     * today. No PG1 rows, or a gap of 392 or less, open the normal screen; a larger gap asks
     * whether to enter backlog data.
     */
    private void getPwRegDataBackLogcheck() {
        try {
            System.out.println("getPwRegDataBackLogcheck.....");
            class GetTasks extends AsyncTask<Void, Void, List<PWPG1>> {

                @Override
                protected List<PWPG1> doInBackground(Void... voids) {

                    List<PWPG1> taskList = DataClient
                            .getInstance(activity)
                            .getAppDatabase()
                            .pWPG1Dao()
                            .findByName(AppContext.MCT_ID);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWPG1> tasks) {
                    super.onPostExecute(tasks);

                    System.out.println("getPwRegDataBackLogcheck size() = " + tasks.size());

                    if (tasks.size() == 0) {
                        // No PG1 registration is stored, so there is nothing to compare and the
                        // status routes directly.
                        goWithNormalFlow();
                    } else {
                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date curdt = sdf.parse(sdf.format(new Date()));
                            String strRegdt = "";
                            for (int i = 0; i < tasks.size(); i++) {
                                strRegdt += tasks.get(i).getPreg_reg_date() + ",";
                            }
                            // Same join-and-max approach as the LMP check, but without the "N/A"
                            // filter. An unparseable result throws into the catch below, which
                            // ends the chain without navigation.
                            Date dltDt = sdf.parse(Utility.getViewDate(Utility.getMaxdate(strRegdt.substring(0, strRegdt.length() - 1))));
                            System.out.println("gap betwn preg_reg_date and curnt dt = " + Utility.getDaysBetween(curdt, dltDt));
                            if (Utility.getDaysBetween(curdt, dltDt) > 392) {
                                // BACK_LOG_STS is raised while the prompt is built and shown and
                                // reset just after show() below. show() returns at once without
                                // waiting for a button, so the flag is already false again by the
                                // time either button handler runs.
                                AppContext.BACK_LOG_STS = true;
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle("Confirmation");
                                builder.setIcon(R.drawable.questions);
                                // The message pairs an English prompt with a non-Latin passage.
                                // The same text appears in all three backlog prompts of this
                                // adapter, so a change to it has to be repeated in each.
                                builder.setMessage("Do you want to enter backlog data against this ID (delivery details and subsequent child registration) OR want to continue with the latest/current pregnancy details? This action cannot be undone. Please proceed with caution...\n\n" +
                                        "\u09a8\u09bf\u09b0\u09cd\u09a7\u09be\u09b0\u09bf\u09a4 \u0995\u09bf\u099b\u09c1 parameter-\u098f\u09b0 \u09ad\u09bf\u09a4\u09cd\u09a4\u09bf\u09a4\u09c7, \u098f\u0987 \u09ae\u09be\u09a4\u09c3\u09ae\u09be \u09aa\u09cb\u09b0\u09cd\u099f\u09be\u09b2 \u098f Eligible Couple (EC) \u098f\u09b0 auto re-registration \u099a\u09be\u09b2\u09c1 \u09b9\u09df\u09c7\u099b\u09c7| EC Re-Registration-\u098f\u09b0 \u099c\u09a8\u09cd\u09af\u09c7 \u098f\u0996\u09a8 \u09a5\u09c7\u0995\u09c7 \u0986\u09b0 helpdesk-\u098f \u099c\u09be\u09a8\u09be\u09a8\u09cb\u09b0 \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8 \u09a8\u09c7\u0987| \u09b8\u0982\u09b6\u09cd\u09b2\u09bf\u09b7\u09cd\u099f \u0997\u09b0\u09cd\u09ad\u09ac\u09a4\u09c0 \u09ae\u09b9\u09bf\u09b2\u09be\u09b0 \u09af\u09c7 PW ID-\u099f\u09bf \u09a6\u09bf\u09df\u09c7 search \u0995\u09b0\u09b2\u09c7\u09a8, \u09a4\u09be\u0981\u09b0 \u09aa\u09c2\u09b0\u09cd\u09ac\u09ac\u09b0\u09cd\u09a4\u09c0 \u09a4\u09a5\u09cd\u09af (Backlog Data)\u09aa\u09c2\u09b0\u09a3 \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u09a8? (\u09a4\u09ac\u09c7 \u0995\u09c7\u09ac\u09b2 \u09aa\u09c2\u09b0\u09cd\u09ac\u09ac\u09b0\u09cd\u09a4\u09c0 \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u0993 \u09b6\u09bf\u09b6\u09c1\u09b0 \u09a8\u09bf\u09ac\u09a8\u09cd\u09a7\u09c0\u0995\u09b0\u09a3 \u098f\u09b0 \u09a4\u09a5\u09cd\u09af \u09aa\u09c2\u09b0\u09a3 \u0995\u09b0\u09be \u09af\u09be\u09ac\u09c7)\n\n" +
                                        "\u0985\u09a5\u09ac\u09be\n\n" +
                                        "\u09b8\u0982\u09b6\u09cd\u09b2\u09bf\u09b7\u09cd\u099f \u0997\u09b0\u09cd\u09ad\u09ac\u09a4\u09c0 \u09ae\u09b9\u09bf\u09b2\u09be\u09b0 \u09af\u09c7 PW ID-\u099f\u09bf \u09a6\u09bf\u09df\u09c7 search \u0995\u09b0\u09b2\u09c7\u09a8, \u09a4\u09be\u0981\u09b0 \u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8 \u0997\u09b0\u09cd\u09ad\u09be\u09ac\u09b8\u09cd\u09a5\u09be\u09b0 \u09a4\u09a5\u09cd\u09af \u09a6\u09bf\u09a4\u09c7 \u099a\u09be\u09a8? \u0986\u09aa\u09a8\u09bf \u09af\u09c7 \u09b8\u09bf\u09a6\u09cd\u09a7\u09be\u09a8\u09cd\u09a4 \u09a8\u09c7\u09ac\u09c7\u09a8, \u09b8\u09c7\u099f\u09bf \u0986\u09b0 \u09aa\u09c2\u09b0\u09cd\u09ac\u09be\u09ac\u09b8\u09cd\u09a5\u09be\u09af\u09bc \u09ab\u09c7\u09b0\u09be\u09a8\u09cb \u09af\u09be\u09ac\u09c7 \u09a8\u09be. \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8 \u0985\u09a8\u09c1\u09af\u09be\u09df\u09c0 \u09b8\u09a0\u09bf\u0995 \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8|\n");
                                // "Current Pregnancy" opens the eligible-couple visit screen and
                                // "Enter Backlog" opens the delivery screen. Both also schedule
                                // the spinner's dismissal.
                                builder.setNegativeButton("Current Pregnancy",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                inter.addEligibleCoupleVstFrag(true);
                                                closeDialog();
                                            }
                                        });
                                builder.setPositiveButton("Enter Backlog",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                                inter.addPregnantWomanDeliveryFrag(true);
                                                closeDialog();
                                            }
                                        });

                                AlertDialog dialog = builder.create();

                                // Button styling waits for onShow because getButton returns null
                                // until the AlertDialog has been shown.
                                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                                    @Override
                                    public void onShow(DialogInterface arg0) {
                                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
                                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundResource(R.drawable.rec_text_edit2);
                                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.rec_text_edit1);
                                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                                        // Assumes the button bar lays out its buttons with
                                        // LinearLayout.LayoutParams. The same params object, with
                                        // weight 10, is set on both buttons, so they take equal
                                        // shares of the row.
                                        LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) dialog.getButton(AlertDialog.BUTTON_POSITIVE).getLayoutParams();
                                        positiveButtonLL.weight = 10;
                                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setLayoutParams(positiveButtonLL);
                                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setLayoutParams(positiveButtonLL);
                                    }
                                });
                                dialog.show();
                                // Schedules the spinner's dismissal three seconds later. The
                                // confirmation dialog stays open on its own until it is closed.
                                closeDialog();
                                AppContext.BACK_LOG_STS = false;
                            } else {
                                // Registration gap of 392 or less: the status routes normally.
                                goWithNormalFlow();
                            }
                        } catch (Exception ex) {

                        }
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
        }
    }

    /**
     * Reads the delivery rows for MCT_ID. With none, the user chooses between entering backlog
     * delivery data (delivery screen) and continuing with the current pregnancy (eligible-couple
     * visit screen). With rows, the latest delivery date is compared with today: a gap of 80
     * reaches getInfantDadaBackLogcheck, and a gap of exactly 72 goes to goWithNormalFlow.
     */
    private void getDlvryDataBackLogcheck() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {

                    List<PWDelivery> taskList = DataClient
                            .getInstance(activity)
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> tasks) {
                    super.onPostExecute(tasks);

                    System.out.println("pWDelivery size getDlvryDataBackLogcheck = " + tasks.size());

                    if (tasks.size() == 0) {
                        // if delivery data is not available
                        AppContext.BACK_LOG_STS = true;
                        // Same prompt text and button layout as in getPwRegDataBackLogcheck. Here
                        // too, BACK_LOG_STS is true only until the reset right after show().
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Confirmation");
                        builder.setIcon(R.drawable.questions);
                        builder.setMessage("Do you want to enter backlog data against this ID (delivery details and subsequent child registration) OR want to continue with the latest/current pregnancy details? This action cannot be undone. Please proceed with caution...\n\n" +
                                "\u09a8\u09bf\u09b0\u09cd\u09a7\u09be\u09b0\u09bf\u09a4 \u0995\u09bf\u099b\u09c1 parameter-\u098f\u09b0 \u09ad\u09bf\u09a4\u09cd\u09a4\u09bf\u09a4\u09c7, \u098f\u0987 \u09ae\u09be\u09a4\u09c3\u09ae\u09be \u09aa\u09cb\u09b0\u09cd\u099f\u09be\u09b2 \u098f Eligible Couple (EC) \u098f\u09b0 auto re-registration \u099a\u09be\u09b2\u09c1 \u09b9\u09df\u09c7\u099b\u09c7| EC Re-Registration-\u098f\u09b0 \u099c\u09a8\u09cd\u09af\u09c7 \u098f\u0996\u09a8 \u09a5\u09c7\u0995\u09c7 \u0986\u09b0 helpdesk-\u098f \u099c\u09be\u09a8\u09be\u09a8\u09cb\u09b0 \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8 \u09a8\u09c7\u0987| \u09b8\u0982\u09b6\u09cd\u09b2\u09bf\u09b7\u09cd\u099f \u0997\u09b0\u09cd\u09ad\u09ac\u09a4\u09c0 \u09ae\u09b9\u09bf\u09b2\u09be\u09b0 \u09af\u09c7 PW ID-\u099f\u09bf \u09a6\u09bf\u09df\u09c7 search \u0995\u09b0\u09b2\u09c7\u09a8, \u09a4\u09be\u0981\u09b0 \u09aa\u09c2\u09b0\u09cd\u09ac\u09ac\u09b0\u09cd\u09a4\u09c0 \u09a4\u09a5\u09cd\u09af (Backlog Data)\u09aa\u09c2\u09b0\u09a3 \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u09a8? (\u09a4\u09ac\u09c7 \u0995\u09c7\u09ac\u09b2 \u09aa\u09c2\u09b0\u09cd\u09ac\u09ac\u09b0\u09cd\u09a4\u09c0 \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u0993 \u09b6\u09bf\u09b6\u09c1\u09b0 \u09a8\u09bf\u09ac\u09a8\u09cd\u09a7\u09c0\u0995\u09b0\u09a3 \u098f\u09b0 \u09a4\u09a5\u09cd\u09af \u09aa\u09c2\u09b0\u09a3 \u0995\u09b0\u09be \u09af\u09be\u09ac\u09c7)\n\n" +
                                "\u0985\u09a5\u09ac\u09be\n\n" +
                                "\u09b8\u0982\u09b6\u09cd\u09b2\u09bf\u09b7\u09cd\u099f \u0997\u09b0\u09cd\u09ad\u09ac\u09a4\u09c0 \u09ae\u09b9\u09bf\u09b2\u09be\u09b0 \u09af\u09c7 PW ID-\u099f\u09bf \u09a6\u09bf\u09df\u09c7 search \u0995\u09b0\u09b2\u09c7\u09a8, \u09a4\u09be\u0981\u09b0 \u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8 \u0997\u09b0\u09cd\u09ad\u09be\u09ac\u09b8\u09cd\u09a5\u09be\u09b0 \u09a4\u09a5\u09cd\u09af \u09a6\u09bf\u09a4\u09c7 \u099a\u09be\u09a8? \u0986\u09aa\u09a8\u09bf \u09af\u09c7 \u09b8\u09bf\u09a6\u09cd\u09a7\u09be\u09a8\u09cd\u09a4 \u09a8\u09c7\u09ac\u09c7\u09a8, \u09b8\u09c7\u099f\u09bf \u0986\u09b0 \u09aa\u09c2\u09b0\u09cd\u09ac\u09be\u09ac\u09b8\u09cd\u09a5\u09be\u09af\u09bc \u09ab\u09c7\u09b0\u09be\u09a8\u09cb \u09af\u09be\u09ac\u09c7 \u09a8\u09be. \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8 \u0985\u09a8\u09c1\u09af\u09be\u09df\u09c0 \u09b8\u09a0\u09bf\u0995 \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8|\n");
                        builder.setNegativeButton("Current Pregnancy",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        inter.addEligibleCoupleVstFrag(true);
                                        closeDialog();
                                    }
                                });
                        builder.setPositiveButton("Enter Backlog",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        inter.addPregnantWomanDeliveryFrag(true);
                                        closeDialog();
                                    }
                                });

                        AlertDialog dialog = builder.create();

                        // Styled inside onShow for the same reason as in the registration check:
                        // the buttons do not exist before the dialog is shown.
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface arg0) {
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundResource(R.drawable.rec_text_edit2);
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.rec_text_edit1);
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                                LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) dialog.getButton(AlertDialog.BUTTON_POSITIVE).getLayoutParams();
                                positiveButtonLL.weight = 10;
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setLayoutParams(positiveButtonLL);
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setLayoutParams(positiveButtonLL);
                            }
                        });
                        dialog.show();
                        closeDialog();
                        AppContext.BACK_LOG_STS = false;
                    } else {
                        try {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date curdt = sdf.parse(sdf.format(new Date()));
                            String strDltDt = "";
                            for (int i = 0; i < tasks.size(); i++) {
                                strDltDt += tasks.get(i).getDelv_dt() + ",";
                            }
                            // Drops the trailing comma. There is no "N/A" filtering here, so every
                            // delivery date goes to getMaxdate as stored.
                            strDltDt = strDltDt.substring(0, strDltDt.length() - 1);
                            System.out.println("Dly dt = " + Utility.getViewDate(Utility.getMaxdate(strDltDt)));
                            Date dltDt = sdf.parse(Utility.getViewDate(Utility.getMaxdate(strDltDt)));
                            System.out.println("gap betwn dlv and curnt dt = " + Utility.getDaysBetween(curdt, dltDt));
                            // Threshold of 72 on the day gap. A gap of exactly 72 counts as recent
                            // and opens the normal screen.
                            if (Utility.getDaysBetween(curdt, dltDt) > 72) {
                                getInfantDadaBackLogcheck();
                            } else {
                                goWithNormalFlow();
                            }
                        } catch (Exception ex) {

                        }
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
        }
    }

    /**
     * Last check in the chain, reached only after the latest delivery is more than 72 days old. It
     * fetches infant rows for MCT_ID through infantNoCalculation. No rows raise the backlog
     * prompt, and any rows open the normal screen.
     */
    private void getInfantDadaBackLogcheck() {
        try {
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {

                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {

                    List<PWInfantDetails> taskList = DataClient
                            .getInstance(context)
                            .getAppDatabase()
                            .pWInfantDetailsDao()
                            .infantNoCalculation(AppContext.MCT_ID);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> tasks) {
                    super.onPostExecute(tasks);

                    System.out.println("getInfantDadaBackLogcheck size() = " + tasks.size());

                    if (tasks.size() == 0) {
                        // In this prompt "Enter Backlog" opens infant details rather than
                        // delivery. A delivery row is already known to exist on this path.
                        AppContext.BACK_LOG_STS = true;
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Confirmation");
                        builder.setIcon(R.drawable.questions);
                        builder.setMessage("Do you want to enter backlog data against this ID (delivery details and subsequent child registration) OR want to continue with the latest/current pregnancy details? This action cannot be undone. Please proceed with caution...\n\n" +
                                "\u09a8\u09bf\u09b0\u09cd\u09a7\u09be\u09b0\u09bf\u09a4 \u0995\u09bf\u099b\u09c1 parameter-\u098f\u09b0 \u09ad\u09bf\u09a4\u09cd\u09a4\u09bf\u09a4\u09c7, \u098f\u0987 \u09ae\u09be\u09a4\u09c3\u09ae\u09be \u09aa\u09cb\u09b0\u09cd\u099f\u09be\u09b2 \u098f Eligible Couple (EC) \u098f\u09b0 auto re-registration \u099a\u09be\u09b2\u09c1 \u09b9\u09df\u09c7\u099b\u09c7| EC Re-Registration-\u098f\u09b0 \u099c\u09a8\u09cd\u09af\u09c7 \u098f\u0996\u09a8 \u09a5\u09c7\u0995\u09c7 \u0986\u09b0 helpdesk-\u098f \u099c\u09be\u09a8\u09be\u09a8\u09cb\u09b0 \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8 \u09a8\u09c7\u0987| \u09b8\u0982\u09b6\u09cd\u09b2\u09bf\u09b7\u09cd\u099f \u0997\u09b0\u09cd\u09ad\u09ac\u09a4\u09c0 \u09ae\u09b9\u09bf\u09b2\u09be\u09b0 \u09af\u09c7 PW ID-\u099f\u09bf \u09a6\u09bf\u09df\u09c7 search \u0995\u09b0\u09b2\u09c7\u09a8, \u09a4\u09be\u0981\u09b0 \u09aa\u09c2\u09b0\u09cd\u09ac\u09ac\u09b0\u09cd\u09a4\u09c0 \u09a4\u09a5\u09cd\u09af (Backlog Data)\u09aa\u09c2\u09b0\u09a3 \u0995\u09b0\u09a4\u09c7 \u099a\u09be\u09a8? (\u09a4\u09ac\u09c7 \u0995\u09c7\u09ac\u09b2 \u09aa\u09c2\u09b0\u09cd\u09ac\u09ac\u09b0\u09cd\u09a4\u09c0 \u09a1\u09c7\u09b2\u09bf\u09ad\u09be\u09b0\u09bf \u0993 \u09b6\u09bf\u09b6\u09c1\u09b0 \u09a8\u09bf\u09ac\u09a8\u09cd\u09a7\u09c0\u0995\u09b0\u09a3 \u098f\u09b0 \u09a4\u09a5\u09cd\u09af \u09aa\u09c2\u09b0\u09a3 \u0995\u09b0\u09be \u09af\u09be\u09ac\u09c7)\n\n" +
                                "\u0985\u09a5\u09ac\u09be\n\n" +
                                "\u09b8\u0982\u09b6\u09cd\u09b2\u09bf\u09b7\u09cd\u099f \u0997\u09b0\u09cd\u09ad\u09ac\u09a4\u09c0 \u09ae\u09b9\u09bf\u09b2\u09be\u09b0 \u09af\u09c7 PW ID-\u099f\u09bf \u09a6\u09bf\u09df\u09c7 search \u0995\u09b0\u09b2\u09c7\u09a8, \u09a4\u09be\u0981\u09b0 \u09ac\u09b0\u09cd\u09a4\u09ae\u09be\u09a8 \u0997\u09b0\u09cd\u09ad\u09be\u09ac\u09b8\u09cd\u09a5\u09be\u09b0 \u09a4\u09a5\u09cd\u09af \u09a6\u09bf\u09a4\u09c7 \u099a\u09be\u09a8? \u0986\u09aa\u09a8\u09bf \u09af\u09c7 \u09b8\u09bf\u09a6\u09cd\u09a7\u09be\u09a8\u09cd\u09a4 \u09a8\u09c7\u09ac\u09c7\u09a8, \u09b8\u09c7\u099f\u09bf \u0986\u09b0 \u09aa\u09c2\u09b0\u09cd\u09ac\u09be\u09ac\u09b8\u09cd\u09a5\u09be\u09af\u09bc \u09ab\u09c7\u09b0\u09be\u09a8\u09cb \u09af\u09be\u09ac\u09c7 \u09a8\u09be. \u09aa\u09cd\u09b0\u09df\u09cb\u099c\u09a8 \u0985\u09a8\u09c1\u09af\u09be\u09df\u09c0 \u09b8\u09a0\u09bf\u0995 \u09a8\u09bf\u09b0\u09cd\u09ac\u09be\u099a\u09a8 \u0995\u09b0\u09c1\u09a8|\n");
                        builder.setNegativeButton("Current Pregnancy",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        inter.addEligibleCoupleVstFrag(true);
                                        closeDialog();
                                    }
                                });
                        // Positive button: opens the infant-details screen for entering backlog
                        // data.
                        builder.setPositiveButton("Enter Backlog",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                        inter.addPregnantWomanInfantDetailsFrag(true);
                                        closeDialog();
                                    }
                                });

                        AlertDialog dialog = builder.create();

                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface arg0) {
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE);
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundResource(R.drawable.rec_text_edit2);
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.rec_text_edit1);
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                                LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) dialog.getButton(AlertDialog.BUTTON_POSITIVE).getLayoutParams();
                                positiveButtonLL.weight = 10;
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setLayoutParams(positiveButtonLL);
                                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setLayoutParams(positiveButtonLL);
                            }
                        });
                        dialog.show();
                        closeDialog();
                        AppContext.BACK_LOG_STS = false;
                    } else {
                        // Infant rows exist, so goWithNormalFlow routes on the status code.
                        goWithNormalFlow();
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
        }

    }

    /**
     * Fallback for when the LMP check yields no usable date or fails. With no delivery rows it
     * checks the registration date through getPwRegDataBackLogcheck. Otherwise it hands over to
     * getDlvryDataBackLogcheck, which runs the same delivery query again.
     */
    private void getDlvryData() {
        try {

            class GetTasks extends AsyncTask<Void, Void, List<PWDelivery>> {

                @Override
                protected List<PWDelivery> doInBackground(Void... voids) {

                    List<PWDelivery> taskList = DataClient
                            .getInstance(activity)
                            .getAppDatabase()
                            .pWDeliveryDao()
                            .findByName(AppContext.MCT_ID);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWDelivery> tasks) {
                    super.onPostExecute(tasks);
                    // An empty result means no delivery is recorded for MCT_ID.
                    if (tasks.size() == 0) {
                        getPwRegDataBackLogcheck();
                    } else {
                        getDlvryDataBackLogcheck();
                    }
                }
            }
            GetTasks gt = new GetTasks();
            gt.execute();
        } catch (Exception ex) {
            System.out.println("ERROR : " + ex.getMessage());
        }
    }

}
