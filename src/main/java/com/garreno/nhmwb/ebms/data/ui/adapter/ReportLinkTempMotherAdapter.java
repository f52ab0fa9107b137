/*
 * Shows candidate mothers in a RecyclerView and, when a row is tapped, links the temporary ID held
 * in AppContext.TEMPORARY_ID to that row's MS ID on the server. A tap first validates the ID and
 * asks for confirmation. uploadDataWeb then posts the link request and chooses a dialog from the
 * returned status. Only the status "done" stores the returned MS ID in str_resp_mct_id and starts
 * getEcRegData. That step begins a strict chain that fetches each record table for the mother,
 * parses positional JSON arrays and queues local writes before requesting the next table. A
 * "no_data" reply skips ahead, while a null body or a network failure ends the chain with a toast.
 */
package com.garreno.nhmwb.ebms.data.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ReportLinkTempMotherItems;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds one row per ReportLinkTempMotherItems entry. The fields below are written by the click
 * handler and by every network callback, so each download step reads whatever the link response
 * last stored, above all str_resp_mct_id. The steps run one after another, each started from the
 * end of the previous step's handling, and there is no central loop driving them.
 */
public class ReportLinkTempMotherAdapter extends RecyclerView.Adapter<ReportLinkTempMotherAdapter.ViewHolder> {

    /**
     * Backing rows, kept as the list reference passed to the constructor. getItemCount and every
     * bind read it directly, and the click handler reads it again at tap time using the index
     * captured at bind time.
     */
    private List<ReportLinkTempMotherItems> reportLinkTempMotherItems;
    /**
     * Host activity. The same object is also stored as context and cast to HomeInterface in the
     * constructor, so dialogs, toasts, inflation and database access all run against this
     * activity.
     */
    Activity activity;
    private Context context;
    /**
     * Navigation callbacks on the host. addLinkTemporaryIDFrag(true) is called after the
     * confirmation Cancel and after the link result dialogs. addModulesFrag(true) is called after
     * the error dialogs and after the completion dialog at the end of the download chain.
     */
    private HomeInterface inter;
    /**
     * Progress dialog for the link request. uploadDataWeb creates and shows it, and the link
     * callbacks dismiss it. closeDialog captures whichever instance this field holds at call time
     * and dismisses that one three seconds later.
     */
    private ProgressDialog dialog = null;
    /**
     * Status text of the row last confirmed in the click handler, copied from the item at tap
     * time.
     */
    private String rch_Rch_Status = "";
    /**
     * Confirmation text built at tap time as comma-separated label and value pairs. The dialog
     * replaces each comma with a line break, so every pair shows on its own line.
     */
    private String str_mct_name = "";
    /**
     * Code-to-label map filled on every bind. put replaces the value for an equal key, so repeated
     * binds always leave the same 14 entries, and INAC1 and INAC3 share one label.
     */
    final HashMap<String, String> hash_map = new HashMap<>();

    /**
     * Both are filled from the link response and reset to null when that response cannot be
     * parsed. status selects which dialog appears, and mct_id is the MS ID that every later
     * download request sends and every Room delete uses.
     */
    private String str_resp_status = null, str_resp_mct_id = null;
    /**
     * Checked before each dismiss throughout the download chain. Every check tests for null and
     * isShowing first, so the chain behaves the same whether or not a dialog has been assigned to
     * this field.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Migration flag sent unchanged with every table download request, alongside str_resp_mct_id.
     * The eligible couple visits request sends it as migr_stat.
     */
    private String str_migr_stat = "migrate";
    /**
     * App version text, loaded from R.string.app_version just before the child tracking request.
     * That request is the only download that sends it.
     */
    String app_ver = "";

    /**
     * The activity must implement HomeInterface. Otherwise the cast below throws
     * ClassCastException and the adapter is never constructed.
     */
    public ReportLinkTempMotherAdapter(Activity activity, List<ReportLinkTempMotherItems> reportLinkTempMotherItems) {
        this.activity = activity;
        this.reportLinkTempMotherItems = reportLinkTempMotherItems;
        inter = ((HomeInterface) activity);
        this.context = activity;
    }

    /**
     * Looks up the row's text views and layout once, when the row is inflated. Later binds then
     * only set text and background on the cached views instead of searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtWmn, txtHus, txtMs, txtRch, txtMb, txtRegDt, txtVl, txtStat, txtInitials;
        public RelativeLayout relativeLayout;

        public ViewHolder(View v) {
            super(v);

            txtWmn = v.findViewById(R.id.txtWmn);
            txtHus = v.findViewById(R.id.txtHus);
            txtMs = v.findViewById(R.id.txtMs);
            txtRch = v.findViewById(R.id.txtRch);
            txtMb = v.findViewById(R.id.txtMb);

            txtRegDt = v.findViewById(R.id.txtRegDt);
            txtVl = v.findViewById(R.id.txtVl);
            txtStat = v.findViewById(R.id.txtStat);
            txtInitials = v.findViewById(R.id.txtInitials);

            relativeLayout = v.findViewById(R.id.relativeLayout);
        }
    }

    /**
     * Inflates link_temporary_id_adapter with attachToRoot false. RecyclerView, not inflate,
     * attaches the row to its parent, while the parent still supplies the layout params.
     */
    @NonNull
    @Override
    public ReportLinkTempMotherAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.link_temporary_id_adapter, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    /**
     * Fills one row from the item at position and attaches the tap handler that starts the link
     * flow for that item.
     */
    @Override
    public void onBindViewHolder(@NonNull ReportLinkTempMotherAdapter.ViewHolder holder, int position) {
        // The map is refilled on each bind. Because put overwrites equal keys, the second and
        // later binds leave its contents unchanged.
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
        hash_map.put("INAC1", "Death");
        hash_map.put("INAC3", "Death");
        hash_map.put("INAC7", "Child Death.");
        hash_map.put("INAC8", "Child Death");

        // Each field is fetched from the list again by position. String concatenation turns a null
        // getter result into the text null, so for example a missing husband name shows as
        // "Husband Name: null".
        holder.txtWmn.setText(reportLinkTempMotherItems.get(position).getSl_no() + ".  Woman Name: " + reportLinkTempMotherItems.get(position).getWoman_name());
        holder.txtHus.setText("Husband Name: " + reportLinkTempMotherItems.get(position).getHusband_name());
        holder.txtMs.setText("MS ID: " + reportLinkTempMotherItems.get(position).getMs_id());
        holder.txtRch.setText("RCH ID: " + reportLinkTempMotherItems.get(position).getRch_id());
        holder.txtMb.setText("Mobile: " + reportLinkTempMotherItems.get(position).getMb_no());

        holder.txtRegDt.setText("Reg Date: " + reportLinkTempMotherItems.get(position).getReg_date());
        holder.txtVl.setText("Village Name: " + reportLinkTempMotherItems.get(position).getVl_name());
        holder.txtStat.setText("Status: " + reportLinkTempMotherItems.get(position).getStatus());

        // A new Random is created for each bind, so a row gets a new circle color every time it is
        // bound again, for example after scrolling back into view.
        Random rnd = new Random();
        int int_min = 0;
        int int_max = 256;
        // nextInt(256) returns 0 to 255, and adding int_min of 0 keeps that range, which matches
        // what Color.rgb accepts. Draws of 12, 200 and 97 become Color.rgb(12, 200, 97).
        int color1 = rnd.nextInt((int_max - int_min)) + int_min;
        int color2 = rnd.nextInt((int_max - int_min)) + int_min;
        int color3 = rnd.nextInt((int_max - int_min)) + int_min;

        // An oval GradientDrawable filled with the random color becomes the background of the
        // initials view, giving a colored circle behind the letter.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.rgb(color1, color2, color3));
        holder.txtInitials.setBackground(gradientDrawable);
        // Shows the first character of the woman name in upper case, so "rina" shows R. An empty
        // name makes charAt(0) throw StringIndexOutOfBoundsException, and a null name throws
        // NullPointerException.
        holder.txtInitials.setText(String.valueOf(reportLinkTempMotherItems.get(position).getWoman_name().charAt(0)).toUpperCase());

        // The listener captures the bind-time position but reads AppContext.TEMPORARY_ID only when
        // tapped. An ID stored after the row was bound is therefore the one checked.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                System.out.println("sc_anm = " + AppContext.SC_ID + " , " + AppContext.ANM_ID);
                // Prints the global SC_ID and ANM_ID, which uploadDataWeb later sends as sid and
                // anm_id. An empty temporary ID is rejected first, before the prefix and length
                // checks.
                if (AppContext.TEMPORARY_ID.equalsIgnoreCase("")) {
                    Utility.showToast(context, "Please enter valid Temporary ID.");
                    // Each rejected value is cleared, so later taps keep failing until a new
                    // temporary ID is stored in AppContext.
                    AppContext.TEMPORARY_ID = "";
                } else if ((!AppContext.TEMPORARY_ID.startsWith("T1") && !AppContext.TEMPORARY_ID.startsWith("t1")) || !(AppContext.TEMPORARY_ID.length() == 12)) {
                    // A valid temporary ID starts with T1 and is 12 characters long
                    Utility.showToast(context, "Please enter valid Temporary ID.");
                    // T10000012345 has 12 characters and starts with T1, so it passes. T1234 fails
                    // on length, and A10000012345 fails on the prefix even though its length is
                    // right.
                    AppContext.TEMPORARY_ID = "";
                } else {
                    // The row status and MS ID are copied at tap time. AppContext.MCT_ID is
                    // global, so this value becomes the mct_id that uploadDataWeb sends.
                    rch_Rch_Status = reportLinkTempMotherItems.get(position).getStatus();
                    AppContext.MCT_ID = reportLinkTempMotherItems.get(position).getMs_id();
                    System.out.println("link_mother = " + str_mct_name + " , " + AppContext.MCT_ID + " , " + AppContext.TEMPORARY_ID);
                    // Pairs are joined with commas so the dialog can turn each comma into a line
                    // break. A comma inside a name or ID would also start a new line at that
                    // point.
                    str_mct_name = "Name : " + reportLinkTempMotherItems.get(position).getWoman_name() +
                            "," + "Husband Name : " + reportLinkTempMotherItems.get(position).getHusband_name() +
                            "," + "MS ID : " + AppContext.MCT_ID +
                            "," + "Temporary ID : " + AppContext.TEMPORARY_ID;
                    // Not cancelable, so the back key cannot dismiss it and the user has to press
                    // one of the two buttons.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setCancelable(false);
                    // Inflated with a null root because the AlertDialog supplies the parent when
                    // setView attaches the layout. The text is aligned to the start so each label
                    // and value line reads left to right.
                    View view2 = LayoutInflater.from(context).inflate(R.layout.msg_link_temp_id, null);
                    TextView txtMsg2 = view2.findViewById(R.id.txtMsg2);
                    txtMsg2.setText(str_mct_name.replace(",", "\n"));
                    txtMsg2.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                    builder.setView(view2);
                    // The positive slot carries the Cancel label. It returns through
                    // addLinkTemporaryIDFrag(true) and clears the temporary ID, so the next
                    // attempt needs a new ID.
                    builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            inter.addLinkTemporaryIDFrag(true);
                            AppContext.TEMPORARY_ID = "";
                        }
                    });
                    // The negative slot carries the Yes label. It closes this dialog, schedules
                    // the delayed dismiss of the earlier progress dialog and then sends the link
                    // request.
                    builder.setNegativeButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // closeDialog runs before uploadDataWeb assigns a new ProgressDialog,
                            // so it captures the earlier one. On the first link that earlier one
                            // is null, and nothing is dismissed three seconds later.
                            closeDialog();
                            uploadDataWeb();
                        }
                    });

                    // The dialog's buttons exist only after show, so the styling below has to
                    // follow this call. getButton would return null before it.
                    AlertDialog dialog = builder.create();
                    dialog.show();

                    // BUTTON2 is the negative button, the one labeled Yes, and BUTTON1 is the
                    // positive one labeled Cancel. Both get blue 20sp text with their case kept as
                    // written.
                    Button nbutton = dialog.getButton(DialogInterface.BUTTON2);
                    nbutton.setTextColor(Color.BLUE);
                    nbutton.setAllCaps(false);
                    nbutton.setTextSize(20);

                    Button pbutton = dialog.getButton(DialogInterface.BUTTON1);
                    pbutton.setTextColor(Color.BLUE);
                    pbutton.setAllCaps(false);
                    pbutton.setTextSize(20);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count equals the backing list size, read fresh on each call, so adding or
        // removing items in the caller's list changes it after notify calls.
        return reportLinkTempMotherItems.size();
    }

    /**
     * Dismisses, three seconds later, whichever ProgressDialog the dialog field holds at call
     * time. Assigning a new dialog afterwards does not change which one this dismisses, and a null
     * capture does nothing.
     */
    private void closeDialog() {
        final ProgressDialog oldDialog = dialog;
        // Handler() binds to the calling thread's looper. Called from the confirmation button,
        // that is the main thread, so the dismiss runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (oldDialog != null) {
                    oldDialog.dismiss();
                }
            }
        }, 3000);
    }

    /**
     * Hides the soft keyboard for the given activity, using the window token of its focused view.
     * Nothing happens when no view has focus.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        if (view != null) {
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
    }


    /**
     * Sends the link request built from the global IDs and shows a progress dialog while it is in
     * flight. The callback chooses a dialog by the server's status, and only "done" starts the
     * download chain.
     */
    private void uploadDataWeb() {
        try {
            // The body carries tmp_id, mct_id, sid and anm_id, all read from AppContext at call
            // time. For example, temporary ID T10000012345 with MS ID 42 goes out as tmp_id
            // T10000012345 and mct_id 42, with SC_ID as sid and ANM_ID as anm_id.
            JsonObject jsonObj = new JsonObject();
            jsonObj.addProperty("tmp_id", AppContext.TEMPORARY_ID);
            jsonObj.addProperty("mct_id", AppContext.MCT_ID);
            jsonObj.addProperty("sid", AppContext.SC_ID);
            jsonObj.addProperty("anm_id", AppContext.ANM_ID);
            System.out.println("link_Json: " + jsonObj.toString());

            // Back can cancel the dialog, but outside touches cannot. Cancelling it only hides it;
            // the request keeps running and its callback still shows a result dialog.
            dialog = new ProgressDialog(context);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setMessage("Please Wait...");
            dialog.show();

            // Asks RetrofitClient for a client that logs request and response bodies and headers.
            // Retrofit on Android delivers enqueue callbacks on the main thread, so the callbacks
            // below can create and show dialogs directly.
            ApiInterface service = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

            // The endpoint comes from AppContext.PW_LINK_TEMPORARY_ID, and the JSON object is
            // passed as its string form.
            Call<ResponseBody> call = service.callPwLinkWithTempId(AppContext.PW_LINK_TEMPORARY_ID, jsonObj.toString());

            System.out.println("Link_URL: http://ebms.example/ebms/mobile/pw.linkTempId");

            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A null response or body skips parsing entirely and goes to the final else,
                    // which shows the msg_no_interner1 dialog.
                    if (response != null && response.body() != null) {
                        String strJsonObj = null;
                        try {
                            // body().string() consumes the body, so it can be read only once. The
                            // reply must be a JSON object holding both status and mct_id; if
                            // either key is missing, getString throws and control reaches the
                            // catch.
                            strJsonObj = response.body().string();
                            JSONObject jobj = new JSONObject(strJsonObj);
                            str_resp_status = jobj.getString("status");
                            str_resp_mct_id = jobj.getString("mct_id");
                            System.out.println("Proc_output =  " + str_resp_status + " : " + str_resp_mct_id);

                        } catch (Exception ex) {
                            // On any parse error both fields are nulled. The println below does
                            // not throw, so the inner catch is skipped and control goes on to the
                            // status checks. There the null status throws, and the outer catch
                            // shows the msg_no_interner1 dialog.
                            str_resp_status = null;
                            str_resp_mct_id = null;
                            try {
                                System.out.println("Pro error");
                            } catch (Exception ex2) {
                                call.cancel();
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                alertDialog.setCanceledOnTouchOutside(false);
                                View view = LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null);
                                alertDialog.setView(view);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });
                                alertDialog.show();
                                return;
                            }
                        }

                        try {
                            // Statuses are compared ignoring case, so DONE matches done. A status
                            // outside these five shows no dialog, and only the shared dismiss
                            // after the if-chain runs.
                            if (str_resp_status.equalsIgnoreCase("wrong_tmp_id")) {
                                // wrong_tmp_id shows the invalid temporary ID message with the
                                // cross icon. OK leads back through addLinkTemporaryIDFrag(true),
                                // and nothing is downloaded.
                                call.cancel();
                                dialog.dismiss();

                                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.cross);
                                alertDialog.setMessage("Please enter valid Temporary ID.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addLinkTemporaryIDFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("done")) {
                                // For done, the download chain is started before the success
                                // dialog is built. Downloads therefore run while the dialog is on
                                // screen and continue after OK is pressed.
                                call.cancel();
                                dialog.dismiss();

                                // getEcRegData reads str_resp_mct_id, which was set from this same
                                // response a few lines above.
                                getEcRegData();

                                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                // The message shows the MS ID from the response, the same value
                                // every download in the chain sends.
                                alertDialog.setMessage("Mother and child together successfully linked with the sub centre.\nMS Id : " + str_resp_mct_id);
                                alertDialog.setCanceledOnTouchOutside(false);

                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addLinkTemporaryIDFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("data_linked")) {
                                // data_linked and data_linked_sc show the same already-registered
                                // text but ask for another mother or another temporary ID. Neither
                                // starts any download.
                                dialog.dismiss();
                                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("Mother already registered in MatriMa,\n" +
                                        "Please select another mother.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addLinkTemporaryIDFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("data_linked_sc")) {
                                dialog.dismiss();

                                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("Mother already registered in MatriMa,\n" +
                                        "Please enter another Temporary ID.");
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addLinkTemporaryIDFrag(true);
                                    }
                                });
                                alertDialog.show();
                            } else if (str_resp_status.equalsIgnoreCase("wrong_date")) {
                                // wrong_date shows the MS ID returned by the server next to the
                                // last service date message. OK leads back through
                                // addLinkTemporaryIDFrag(true).
                                dialog.dismiss();

                                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setIcon(R.drawable.info);
                                alertDialog.setMessage("Please change last service date from Data Edit Module." + "\nMS Id : " + str_resp_mct_id);
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addLinkTemporaryIDFrag(true);
                                    }
                                });
                                alertDialog.show();
                            }
                        } catch (Exception e) {
                            // This catch handles any exception in the status handling, including
                            // the null status left by a parse failure. It cancels the call,
                            // dismisses the progress dialog if it is still shown and shows the
                            // msg_no_interner1 dialog, whose OK calls addModulesFrag(true).
                            call.cancel();

                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }

                            AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            View view = LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null);
                            alertDialog.setView(view);
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                            alertDialog.show();
                        }
                    } else {
                        // A null response or body gets the same msg_no_interner1 dialog and
                        // addModulesFrag(true) as the failure path.
                        call.cancel();
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        View view = LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null);
                        alertDialog.setView(view);
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addModulesFrag(true);
                            }
                        });
                        alertDialog.show();
                    }
                    // Runs after every branch above, so the progress dialog is dismissed even for
                    // an unrecognised status. The isShowing check skips the dismiss where a branch
                    // already did it.
                    call.cancel();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    System.out.println("onFailure................");
                    call.cancel();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                    alertDialog.setCanceledOnTouchOutside(false);
                    View view = LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null);
                    alertDialog.setView(view);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            inter.addModulesFrag(true);
                        }
                    });
                    alertDialog.show();
                }
            });

        } catch (final Exception E) {
            // Only exceptions raised while building or enqueuing the request land here. Anything
            // that goes wrong after enqueue arrives through the callback methods instead.
            System.out.println("ERROR : " + E.getMessage());
        }
    }

    /**
     * Removes local eligible couple registration rows for str_resp_mct_id in a background
     * AsyncTask. AsyncTask.execute uses the shared serial executor, so this delete finishes before
     * the insert task that insertEcReg queues later.
     */
    private void deleteDataFromEcReg() {
        try {
            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    // Reads str_resp_mct_id when the task runs rather than when it is queued. The
                    // link response has already set it by then.
                    DataClient.getInstance(context).getAppDatabase()
                            .ecRegistrationDao().deletePW(str_resp_mct_id);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }.execute(context);
        } catch (Exception e) {

        }
    }

    // Starts the chain that downloads every table of the linked mother, one after another
    private void getEcRegData() {
        // The first request sends str_resp_mct_id and the migrate flag through callEcRegMigrate.
        // The reply is either the text no_data or a JSON array of row arrays. A new client and
        // service are obtained for this step and again for every later Retrofit step.
        System.out.println("Downloading Eligible Couple Registration data...temp = " + str_resp_mct_id + " , " + str_migr_stat);
        ApiInterface service = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);

        service.callEcRegMigrate("mobile/ec.regInfo", str_resp_mct_id, str_migr_stat).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Each step dismisses progressDialog on entry and again on each exit path. The
                // null and isShowing checks turn the repeated calls into no-ops once the dialog is
                // gone.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A null response or body stops the whole chain here with a toast, and no later
                // table is requested.
                if (response == null || response.body() == null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String str_resp;
                    try {
                        str_resp = response.body();
                        System.out.println("ec_reg_Data_resp :::: " + str_resp);
                        // A literal no_data reply, in any case, skips this table. No local rows
                        // are deleted, and the eligible couple visits step is requested next.
                        if (str_resp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                            getEcVstData();
                        } else {
                            // The delete is queued before parsing. If the reply then fails JSON
                            // parsing, the old rows are still removed while nothing new is
                            // inserted.
                            deleteDataFromEcReg();
                            getEcRegPlaceData(str_resp);
                            call.cancel();
                        }
                    } catch (Exception ex) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure ends the chain at this table. Tables from earlier steps stay
                // written, and later tables are not fetched.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
                Toast.makeText(context, "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Parses the reply as an array of arrays and builds one EcRegistration per inner array,
     * reading fields by position. Every inner array needs at least 70 entries because index 69 is
     * read; a shorter one throws JSONException.
     */
    private void getEcRegPlaceData(String str_resp) {
        try {
            JSONArray js = new JSONArray(str_resp);
            List<EcRegistration> ecRegData = new ArrayList<>();

            for (int i = 0; i < js.length(); i++) {
                JSONArray jb = js.getJSONArray(i);
                EcRegistration ecRegistration = new EcRegistration();

                // jb.get(k).toString() turns numbers into their text and a JSON null into the
                // string "null". Absent values are therefore stored as that four-letter text, not
                // as null.
                ecRegistration.setDt_code(jb.get(0).toString());
                ecRegistration.setDt_name(jb.get(1).toString());
                ecRegistration.setBk_code(jb.get(2).toString());
                ecRegistration.setBk_name(jb.get(3).toString());
                ecRegistration.setSc_code(jb.get(4).toString());
                ecRegistration.setSc_name(jb.get(5).toString());
                ecRegistration.setVl_code(jb.get(6).toString());
                ecRegistration.setVl_name(jb.get(7).toString());
                ecRegistration.setMct_id(jb.get(8).toString());
                ecRegistration.setMct_disp_id(jb.get(9).toString());
                ecRegistration.setMct_id_yr(jb.get(10).toString());
                ecRegistration.setSrl_no(jb.get(11).toString());
                ecRegistration.setAnm_id(jb.get(12).toString());
                ecRegistration.setAsha_id(jb.get(13).toString());

                // Prints the woman name at index 14 for each row before storing it.
                System.out.println("mthr_nm = " + jb.get(14).toString());
                ecRegistration.setWoman_nm(jb.get(14).toString());
                ecRegistration.setHusband_nm(jb.get(15).toString());
                ecRegistration.setEnrl_no(jb.get(16).toString());
                ecRegistration.setAadhaar_no(jb.get(17).toString());
                ecRegistration.setBnk_ac_no(jb.get(18).toString());
                ecRegistration.setBnk_nm(jb.get(19).toString());
                ecRegistration.setAadhaar_lnkd(jb.get(20).toString());
                ecRegistration.setBnk_brnch(jb.get(21).toString());
                ecRegistration.setIfsc_cd(jb.get(22).toString());
                ecRegistration.setHus_enrl_no(jb.get(23).toString());
                ecRegistration.setHus_aadhaar_no(jb.get(24).toString());
                ecRegistration.setHus_bnk_ac_no(jb.get(25).toString());
                ecRegistration.setHus_bnk_nm(jb.get(26).toString());
                ecRegistration.setHus_aadhaar_lnkd(jb.get(27).toString());
                ecRegistration.setHus_bnk_brnch(jb.get(28).toString());
                ecRegistration.setHus_ifsc_cd(jb.get(29).toString());
                ecRegistration.setWhos_mob(jb.get(30).toString());
                ecRegistration.setMob_no(jb.get(31).toString());
                ecRegistration.setReg_dt(jb.get(32).toString());
                ecRegistration.setFin_yr(jb.get(33).toString());
                ecRegistration.setCur_age_yr(jb.get(34).toString());
                ecRegistration.setAge_mrg(jb.get(35).toString());
                ecRegistration.setHus_cur_age_yr(jb.get(36).toString());
                ecRegistration.setHus_age_mrg(jb.get(37).toString());
                ecRegistration.setEc_st_cd(jb.get(38).toString());
                ecRegistration.setEc_dt_cd(jb.get(39).toString());
                ecRegistration.setEc_lvl(jb.get(40).toString());
                ecRegistration.setEc_bk_ub_cd(jb.get(41).toString());
                ecRegistration.setEc_vl_cd(jb.get(42).toString());
                ecRegistration.setEc_add(jb.get(43).toString());
                ecRegistration.setEc_pin(jb.get(44).toString());
                ecRegistration.setEc_relgn(jb.get(45).toString());
                ecRegistration.setEc_cas(jb.get(46).toString());
                ecRegistration.setEc_apl_bpl(jb.get(47).toString());
                ecRegistration.setEc_chld_brn_m(jb.get(48).toString());
                ecRegistration.setEc_chld_brn_f(jb.get(49).toString());
                ecRegistration.setEc_chld_liv_m(jb.get(50).toString());
                ecRegistration.setEc_chld_liv_f(jb.get(51).toString());
                ecRegistration.setEc_yng_chld_age_y(jb.get(52).toString());
                ecRegistration.setEc_yng_chld_age_m(jb.get(53).toString());
                ecRegistration.setEc_yng_chld_sx(jb.get(54).toString());
                ecRegistration.setEc_infrtl_stat(jb.get(55).toString());
                ecRegistration.setEc_infrtl_y_ref(jb.get(56).toString());
                ecRegistration.setEc_ref_dtl(jb.get(57).toString());
                ecRegistration.setEc_benf_stat(jb.get(58).toString());
                ecRegistration.setEc_inact_cs(jb.get(59).toString());
                ecRegistration.setElig_cs(jb.get(60).toString());

                ecRegistration.setUsr_cd(jb.get(61).toString());
                ecRegistration.setApp_ver(jb.get(62).toString());
                ecRegistration.setFile_id(jb.get(63).toString());
                ecRegistration.setObj_dt_tm(jb.get(64).toString());
                ecRegistration.setObj_imei(jb.get(65).toString());
                // Indexes 66 and 67 are skipped, and rch_stat and rch_id come from 68 and 69. An
                // inner array of 68 or 69 entries throws JSONException on these reads.
                ecRegistration.setRch_stat(jb.get(68).toString());
                ecRegistration.setRch_id(jb.get(69).toString());

                ecRegData.add(ecRegistration);
            }
            // Rows are inserted only after every inner array has parsed. One malformed row
            // discards the whole batch, because the exception skips this call.
            insertEcReg(ecRegData);

        } catch (JSONException e) {
            // Unlike the later parse steps, a JSON error here shows a toast and still continues
            // the chain with the eligible couple visits download.
            e.printStackTrace();
            Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
            getEcVstData();
        }
    }

    /**
     * Queues the Room insert in a background AsyncTask and requests the visits table at once,
     * without waiting for the insert to finish. The serial AsyncTask executor still runs the
     * earlier queued delete before this insert.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertEcReg(List<EcRegistration> ecRegData) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... contexts) {

                // Uses the adapter's context field rather than the contexts argument passed to
                // execute; both refer to the same activity.
                DataClient.getInstance(context).getAppDatabase()
                        .ecRegistrationDao().insertAll(ecRegData);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Starting the next download here, right after queuing, means the network request and the
        // database insert run side by side.
        getEcVstData();
    }

    /**
     * Deletes old visit rows synchronously through UserDataHelper on the calling thread. Single
     * quotes in the ID are doubled, so a'b becomes a''b inside the SQL literal, and String.valueOf
     * turns a null ID into the text null.
     */
    private void deleteDataFromEcVst(String str_mct_code) {
        try {
            UserDataHelper userDataHelper = new UserDataHelper(context);
            // The table name here must match the one getEcVstData passes to insertEcVst, so the
            // delete clears the same table the new rows go into.
            userDataHelper.deleteData("delete from mst_ec_visit_details_new_ver where mct_id = '" + String.valueOf(str_mct_code).replace("'", "''") + "'");
            userDataHelper.close();
        } catch (Exception e) {

        }
    }

    /**
     * This step uses AsyncHttpClient instead of Retrofit, with a 25 * 1000 = 25000 ms timeout.
     * sc_code and anm_code are sent as empty strings, and the mother is identified only by
     * migr_mct_code and migr_stat.
     */
    private void getEcVstData() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(25 * 1000);
        RequestParams params = new RequestParams();


        params.put("sc_code", "");
        params.put("anm_code", "");
        params.put("migr_mct_code", str_resp_mct_id);
        params.put("migr_stat", str_migr_stat);

        System.out.println("ec2 mig: http://ebms.example/ebms/mobile/ec.vstInfoNewVer");
        // Posts the form parameters to AppContext.USER_EC_VST_FETCH_NEW_VER. The handler's
        // callbacks run on the thread that created it, here the main thread.
        client.post(context, AppContext.USER_EC_VST_FETCH_NEW_VER, params, new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The bytes are decoded with the platform default charset, which is UTF-8 on
                // Android.
                String str_resp = new String(response);
                try {
                    System.out.println("ec2 mig nwver response = " + str_resp);
                    // A no_data reply skips the visits table and goes on to PG1, with no local
                    // delete.
                    if (str_resp.equalsIgnoreCase("no_data")) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                        getPwPg1Data();
                        return;
                    } else {
                        // Old visit rows are deleted synchronously before parsing, unlike the
                        // queued deletes of the Room tables. substring(0, length) yields the whole
                        // reply unchanged.
                        deleteDataFromEcVst(str_resp_mct_id);
                        String str_Data = str_resp.substring(0, str_resp.length());

                        // The table name passed here selects the column mapping inside
                        // insertEcVst.
                        getEcVstPlaceData(str_Data, "mst_ec_visit_details_new_ver");

                        System.out.println("Data :::: ");
                    }
                } catch (Exception ex) {
                    // Exceptions from parsing or inserting end the chain here with a toast. One
                    // example is a row shorter than 30 columns, whose
                    // ArrayIndexOutOfBoundsException passes through getEcVstPlaceData uncaught.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                    return;
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] response, Throwable error) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(context, "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }

    /**
     * Converts each inner array into a String[] of the same length without a fixed schema;
     * insertEcVst gives the columns their meaning later. A JSON error only prints the trace, so
     * the chain stops without any message.
     */
    private void getEcVstPlaceData(String strGetData, String str_ec_vst_table) {
        try {
            JSONArray js = new JSONArray(strGetData);
            List<String[]> data = new ArrayList<>();
            for (int i = 0; i < js.length(); i++) {
                JSONArray jb = js.getJSONArray(i);
                String[] value = new String[jb.length()];

                for (int j = 0; j < jb.length(); j++) {
                    value[j] = jb.getString(j);
                }
                data.add(value);
            }
            insertEcVst(data, str_ec_vst_table);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes each row through UserDataHelper on the calling thread and only then requests PG1.
     * Unlike the Room steps, these rows are therefore stored before the next download begins.
     */
    private void insertEcVst(List<String[]> data, String str_ec_vst_table) {
        UserDataHelper userDataHelper = new UserDataHelper(context);
        for (int i = 0; i < data.size(); i++) {
            ContentValues contentValues = new ContentValues();
            // Columns are mapped for mst_ec_visit_details_new_ver, the table name getEcVstData
            // passes in.
            if (str_ec_vst_table.equalsIgnoreCase("mst_ec_visit_details_new_ver")) {
                // Each value is trimmed before it is stored, so " 12 " becomes "12".
                contentValues.put("mct_id", data.get(i)[0].trim());
                contentValues.put("name_wom", data.get(i)[1].trim());
                contentValues.put("cur_age_yr", data.get(i)[2].trim());
                contentValues.put("fin_yr", data.get(i)[3].trim());
                contentValues.put("reg_dt", data.get(i)[4].trim());

                contentValues.put("mdds_code", data.get(i)[5].trim());
                contentValues.put("name_e", data.get(i)[6].trim());
                contentValues.put("anm_id", data.get(i)[7].trim());
                contentValues.put("anm_nm", data.get(i)[8].trim());
                contentValues.put("asha_id", data.get(i)[9].trim());

                contentValues.put("asha_nm", data.get(i)[10].trim());
                contentValues.put("vst_no", data.get(i)[11].trim());
                contentValues.put("vst_dt", data.get(i)[12].trim());
                contentValues.put("use_fmpm_yn", data.get(i)[13].trim());
                contentValues.put("use_fmp_method", data.get(i)[14].trim());

                contentValues.put("use_fmp_method_oth", data.get(i)[15].trim());
                contentValues.put("fmpm_vldfr", data.get(i)[16].trim());
                contentValues.put("msd_prd", data.get(i)[17].trim());
                contentValues.put("preg_test_yn", data.get(i)[18].trim());
                contentValues.put("preg_test_stat", data.get(i)[19].trim());

                contentValues.put("remarks", data.get(i)[20].trim());
                contentValues.put("usr_cd", data.get(i)[21].trim());
                contentValues.put("app_ver", data.get(i)[22].trim());
                contentValues.put("file_id", data.get(i)[23].trim());
                contentValues.put("obj_dt_tm", data.get(i)[24].trim());

                contentValues.put("obj_imei", data.get(i)[25].trim());
                // Columns 27 and 28 are not copied. upd_stat is set to 1 for every downloaded row,
                // and rch_id comes from column 29, so each row needs at least 30 entries.
                contentValues.put("rch_stat", data.get(i)[26].trim());

                contentValues.put("upd_stat", "1");
                contentValues.put("rch_id", data.get(i)[29].trim());
            }
            userDataHelper.insertData(contentValues, str_ec_vst_table);
        }
        // The helper is closed once after all rows are written, before the chain moves on to PG1.
        userDataHelper.close();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        getPwPg1Data();
    }

    /**
     * Deletes local PG1 rows for the given ID in a background task, queued on the serial AsyncTask
     * executor ahead of the insert from insertPwPg1Vst. Exceptions thrown while queuing are
     * ignored.
     */
    private void deleteDataFromPG1(final String str_mct_id) {
        try {
            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(context).getAppDatabase()
                            .pWPG1Dao().deletePW(str_mct_id);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }.execute(context);
        } catch (Exception e) {

        }
    }

    /**
     * Follows the registration step's pattern. A null body stops the chain, no_data skips to PG2,
     * and any other reply deletes the old PG1 rows, then parses and inserts the new ones.
     */
    private void getPwPg1Data() {
        ApiInterface service = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        service.callPwPg1Migrate("mobile/pw.pg1Info", str_resp_mct_id, str_migr_stat).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response == null || response.body() == null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String str_resp;
                    try {
                        str_resp = response.body();
                        // A no_data reply leaves existing PG1 rows untouched and requests PG2
                        // next.
                        if (str_resp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPwPg2Data();
                        } else {
                            // The delete is queued with str_resp_mct_id before parsing, so the old
                            // PG1 rows are removed even if the reply cannot be parsed.
                            deleteDataFromPG1(str_resp_mct_id);

                            getPwPg1PlaceData(str_resp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ex) {
                        // Any exception here, thrown from parsing, row mapping or queuing, ends
                        // the chain at PG1 with the no-data toast.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure stops the chain at PG1, while the registration and visit rows
                // already handled stay in place.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
                Toast.makeText(context, "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Maps each inner array to PWPG1 by position. Index 16 is skipped and the last index read is
     * 48, so each row needs at least 49 entries. A JSON error prints the trace, and the chain
     * stops without a toast.
     */
    private void getPwPg1PlaceData(String str_resp) {
        try {
            JSONArray js = new JSONArray(str_resp);
            List<PWPG1> addReportLinkTempMotherList = new ArrayList<>();

            for (int i = 0; i < js.length(); i++) {
                JSONArray jb = js.getJSONArray(i);
                PWPG1 model = new PWPG1();

                // The last visit date comes first and mct_id second, so this table's column order
                // differs from the registration reply.
                model.setLst_vst_date(jb.get(0).toString());
                model.setMct_id(jb.get(1).toString());
                model.setSl_no_rch_reg(jb.get(2).toString());
                model.setHelth_prov_name_id(jb.get(3).toString());
                model.setAsha_name_id(jb.get(4).toString());
                model.setPreg_reg_date(jb.get(5).toString());
                model.setPw_name(jb.get(6).toString());
                model.setHus_name(jb.get(7).toString());
                model.setSt_code(jb.get(8).toString());
                model.setSt_name(jb.get(9).toString());
                model.setDt_code(jb.get(10).toString());
                model.setDt_name(jb.get(11).toString());
                model.setLebel(jb.get(12).toString());
                model.setBk_code(jb.get(13).toString());
                model.setBk_name(jb.get(14).toString());
                model.setVl_code(jb.get(15).toString());
                model.setPg1_add(jb.get(17).toString());
                model.setPg1_pin(jb.get(18).toString());
                model.setMob_no_whom(jb.get(19).toString());
                model.setMob_no(jb.get(20).toString());
                model.setJsy_benef(jb.get(21).toString());
                model.setPaymnt_rec(jb.get(22).toString());
                model.setPg1_cast(jb.get(23).toString());
                model.setPg1_relgn(jb.get(24).toString());
                model.setPg1_age(jb.get(25).toString());
                model.setPg1_dob(jb.get(26).toString());
                model.setPg1_wgt(jb.get(27).toString());
                model.setMigrt_sts(jb.get(28).toString());
                model.setApl_bpl(jb.get(29).toString());
                model.setSc_code(jb.get(30).toString());
                model.setSc_name(jb.get(31).toString());
                model.setMdds_code(jb.get(32).toString());
                model.setName_e(jb.get(33).toString());
                model.setAnm_id(jb.get(34).toString());
                model.setAnm_name(jb.get(35).toString());
                model.setAsha_id(jb.get(36).toString());
                model.setAsha_name(jb.get(37).toString());
                model.setFin_year(jb.get(38).toString());
                model.setPw_ht(jb.get(39).toString());
                model.setUsr_cd(jb.get(40).toString());
                model.setObj_ins_dt(jb.get(41).toString());
                model.setObj_upd_dt(jb.get(42).toString());
                model.setApp_ver(jb.get(43).toString());
                model.setFile_id(jb.get(44).toString());
                model.setObj_dt_tm(jb.get(45).toString());
                model.setObj_imei(jb.get(46).toString());
                model.setRch_stat(jb.get(47).toString());
                model.setRch_id(jb.get(48).toString());

                // upd_stat is set to 1 on every downloaded PG1 row; the reply carries no value for
                // it.
                model.setUpd_stat("1");
                addReportLinkTempMotherList.add(model);
            }
            insertPwPg1Vst(addReportLinkTempMotherList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the Room insert and requests PG2 at once, so the insert and the next download run
     * side by side.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPg1Vst(List<PWPG1> reportLinkTempMotherList) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... contexts) {

                DataClient.getInstance(context).getAppDatabase()
                        .pWPG1Dao().insertAll(reportLinkTempMotherList);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        getPwPg2Data();
    }

    /**
     * Deletes local PG2 rows for the given ID in a background task, queued ahead of the insert
     * from insertPwPg2Vst on the same serial executor. Exceptions thrown while queuing are
     * ignored.
     */
    private void deleteDataFromPG2(final String str_mct_id) {
        try {
            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(context).getAppDatabase()
                            .pWPG2Dao().deletePW(str_mct_id);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }.execute(context);
        } catch (Exception e) {

        }
    }

    /**
     * Sends str_resp_mct_id and the migrate flag through callPwPg2Migrate. no_data skips to ANC,
     * and a null body or a network failure ends the chain.
     */
    private void getPwPg2Data() {
        ApiInterface service = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        service.callPwPg2Migrate("mobile/pw.pg2Info", str_resp_mct_id, str_migr_stat).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response == null || response.body() == null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String str_resp;
                    try {
                        str_resp = response.body();
                        // A no_data reply leaves existing PG2 rows untouched and goes on to ANC.
                        if (str_resp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPwANCData();
                        } else {
                            // The delete is queued before parsing, so the old PG2 rows go even if
                            // the new reply fails to parse.
                            deleteDataFromPG2(str_resp_mct_id);
                            getPwPg2PlaceData(str_resp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ex) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
                Toast.makeText(context, "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads indexes 0 through 42 with none skipped, so each row needs at least 43 entries. mct_id
     * comes first here, unlike PG1 where it is at index 1.
     */
    private void getPwPg2PlaceData(String str_resp) {
        try {
            JSONArray js = new JSONArray(str_resp);
            List<PWPG2> addReportLinkTempMotherList = new ArrayList<>();

            for (int i = 0; i < js.length(); i++) {
                JSONArray jb = js.getJSONArray(i);
                PWPG2 model = new PWPG2();


                model.setMct_id(jb.get(0).toString());
                model.setSl_no_rch_reg(jb.get(1).toString());
                model.setPreg_reg_date(jb.get(2).toString());
                model.setMother_name(jb.get(3).toString());
                model.setLmp_date(jb.get(4).toString());
                model.setFin_year(jb.get(5).toString());
                model.setEdd_date(jb.get(6).toString());
                model.setReg_12Wk_preg(jb.get(7).toString());
                model.setBlood_grp(jb.get(8).toString());
                model.setBlood_grp_mthr(jb.get(9).toString());
                model.setPast_ill(jb.get(10).toString());
                model.setTot_no_preg(jb.get(11).toString());
                model.setLst_preg(jb.get(12).toString());
                model.setLst_preg_outcome(jb.get(13).toString());
                model.setLst_lst_preg(jb.get(14).toString());
                model.setLst_lst_preg_outcome(jb.get(15).toString());
                model.setExp_faci_delv(jb.get(16).toString());
                model.setPlace_name(jb.get(17).toString());
                model.setVdrl_rpr_test(jb.get(18).toString());
                model.setVdrl_rpr_test_dt(jb.get(19).toString());
                model.setVdrl_rpr_test_res(jb.get(20).toString());
                model.setHiv_scrn_test(jb.get(21).toString());
                model.setHiv_scrn_test_dt(jb.get(22).toString());
                model.setHiv_scrn_test_res(jb.get(23).toString());
                model.setAnm_id(jb.get(24).toString());
                model.setAnm_name(jb.get(25).toString());
                model.setAsha_id(jb.get(26).toString());
                model.setAsha_name(jb.get(27).toString());
                model.setVill_code(jb.get(28).toString());
                model.setName_e(jb.get(29).toString());
                model.setPast_ill_na(jb.get(30).toString());
                model.setOther_ill(jb.get(31).toString());
                model.setPw2_usr_code(jb.get(32).toString());

                model.setObj_ins_dt(jb.get(33).toString());
                model.setObj_upd_dt(jb.get(34).toString());
                model.setApp_ver(jb.get(35).toString());
                model.setFile_id(jb.get(36).toString());
                model.setObj_dt_tm(jb.get(37).toString());
                model.setObj_imei(jb.get(38).toString());
                model.setRch_stat(jb.get(39).toString());
                model.setLst_to_lst_preg_oth(jb.get(40).toString());
                model.setLst_preg_oth(jb.get(41).toString());
                model.setRch_id(jb.get(42).toString());

                // upd_stat 1 is set on every downloaded PG2 row before it is added to the batch.
                model.setUpd_stat("1");
                addReportLinkTempMotherList.add(model);
            }
            insertPwPg2Vst(addReportLinkTempMotherList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the PG2 insert and requests ANC right away, without waiting for the write.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPg2Vst(List<PWPG2> reportLinkTempMotherList) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... contexts) {

                DataClient.getInstance(context).getAppDatabase()
                        .pWPG2Dao().insertAll(reportLinkTempMotherList);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        getPwANCData();
    }

    /**
     * Deletes local ANC rows for the given ID in a background task, queued ahead of the insert
     * from insertPwANC. Exceptions thrown while queuing are ignored.
     */
    private void deleteDataFromANC(final String str_mct_id) {
        try {
            new AsyncTask<Context, Void, Void>() {
                @Override
                protected Void doInBackground(Context... contexts) {

                    DataClient.getInstance(context).getAppDatabase()
                            .pWANCDao().deletePW(str_mct_id);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                }
            }.execute(context);
        } catch (Exception e) {

        }
    }

    /**
     * Sends str_resp_mct_id and the migrate flag through callPwAncMigrate. no_data goes on to
     * delivery, and a null body or a network failure ends the chain.
     */
    private void getPwANCData() {
        ApiInterface service = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        service.callPwAncMigrate("mobile/pw.ancInfo", str_resp_mct_id, str_migr_stat).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response == null || response.body() == null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String str_resp;
                    try {
                        str_resp = response.body();
                        if (str_resp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPwDeliveryData();

                        } else {
                            // The old ANC rows are queued for deletion before the new reply is
                            // parsed.
                            deleteDataFromANC(str_resp_mct_id);
                            getPwANCPlaceData(str_resp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ex) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
                Toast.makeText(context, "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads indexes 0 through 66, so each row needs at least 67 entries. Each row starts with the
     * visit number and mct_id, and a reply with three visits produces three PWANC objects inserted
     * together.
     */
    private void getPwANCPlaceData(String str_resp) {
        try {
            JSONArray js = new JSONArray(str_resp);
            List<PWANC> addReportLinkTempMotherList = new ArrayList<>();

            for (int i = 0; i < js.length(); i++) {
                JSONArray jb = js.getJSONArray(i);
                PWANC model = new PWANC();


                model.setAnc_visit_no(jb.get(0).toString());
                model.setMct_id(jb.get(1).toString());
                model.setSl_no_rch_reg(jb.get(2).toString());
                model.setPreg_reg_date(jb.get(3).toString());
                model.setMother_name(jb.get(4).toString());
                model.setLmp_date(jb.get(5).toString());
                model.setFin_year(jb.get(6).toString());
                model.setEdd_date(jb.get(7).toString());
                model.setFaci_done(jb.get(8).toString());
                model.setFaci_place_name(jb.get(9).toString());
                model.setFaci_place_name_other(jb.get(10).toString());

                model.setAbortion(jb.get(11).toString());
                model.setAbortion_date(jb.get(12).toString());
                model.setAbortion_type(jb.get(13).toString());
                model.setAbortion_faci(jb.get(14).toString());
                model.setWeek_preg(jb.get(15).toString());
                model.setIs_pmsma_yn(jb.get(16).toString());
                model.setAnc_date(jb.get(17).toString());
                model.setWght_pw(jb.get(18).toString());
                model.setBp_sys(jb.get(19).toString());
                model.setBp_dia(jb.get(20).toString());
                model.setHb(jb.get(21).toString());
                model.setUrine_test(jb.get(22).toString());
                model.setUrine_sugar(jb.get(23).toString());
                model.setUrine_albu(jb.get(24).toString());
                model.setBlood_sugar(jb.get(25).toString());
                model.setFasting(jb.get(26).toString());
                model.setOgtt(jb.get(27).toString());
                model.setOgtt_date(jb.get(28).toString());
                model.setPost_prandial(jb.get(29).toString());
                model.setTt_dose(jb.get(30).toString());
                model.setTt_date(jb.get(31).toString());
                model.setNo_folic_acid(jb.get(32).toString());
                model.setNo_ifa_tab(jb.get(33).toString());
                model.setSize_of_uterus(jb.get(34).toString());
                model.setFoetal_heart_rate(jb.get(35).toString());
                model.setFoetal_presen(jb.get(36).toString());
                model.setFoetal_move(jb.get(37).toString());
                model.setSymp_high_risk(jb.get(38).toString());
                model.setSymp_high_risk_oth(jb.get(39).toString());
                model.setRef_faci(jb.get(40).toString());
                model.setRef_faci_place(jb.get(41).toString());
                model.setRef_faci_place_oth(jb.get(42).toString());
                model.setRef_date(jb.get(43).toString());
                model.setMatrnal_death(jb.get(44).toString());
                model.setDeath_date(jb.get(45).toString());
                model.setProb_cause_death(jb.get(46).toString());
                model.setProb_cause_death_oth(jb.get(47).toString());

                // The sub centre, ANM, ASHA and village fields sit at indexes 48 through 55, after
                // the clinical fields rather than before them.
                model.setSid(jb.get(48).toString());
                model.setSc_nm_e(jb.get(49).toString());
                model.setAnm_id(jb.get(50).toString());
                model.setAnm_name(jb.get(51).toString());
                model.setAsha_id(jb.get(52).toString());
                model.setAsha_name(jb.get(53).toString());
                model.setMdds_code(jb.get(54).toString());
                model.setName_e(jb.get(55).toString());
                model.setAnc_plcnm_oth(jb.get(56).toString());
                model.setAbortion_mtdh(jb.get(57).toString());
                model.setPpc_method(jb.get(58).toString());
                model.setPpc_mdth_oth(jb.get(59).toString());

                model.setRec_ins_dt(jb.get(60).toString());
                model.setRec_upd_dt(jb.get(61).toString());
                model.setApp_ver(jb.get(62).toString());
                model.setFile_id(jb.get(63).toString());
                model.setObj_dt_tm(jb.get(64).toString());
                model.setObj_imei(jb.get(65).toString());
                model.setRch_stat(jb.get(66).toString());

                // save_stat is set to savecon and upd_stat to 1 on every downloaded visit; neither
                // value comes from the reply.
                model.setSave_stat("savecon");
                model.setUpd_stat("1");
                addReportLinkTempMotherList.add(model);
            }
            insertPwANC(addReportLinkTempMotherList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the ANC insert and requests delivery at once.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwANC(List<PWANC> reportLinkTempMotherList) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... contexts) {

                DataClient.getInstance(context).getAppDatabase()
                        .pWANCDao().insertAll(reportLinkTempMotherList);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        getPwDeliveryData();
    }

    /**
     * Sends str_resp_mct_id and the migrate flag through callPwDeliveryMigrate. Unlike the steps
     * before it, this one deletes nothing locally before inserting. no_data goes on to infant
     * details.
     */
    private void getPwDeliveryData() {
        ApiInterface service = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        service.callPwDeliveryMigrate("mobile/pw.deliveryInfo", str_resp_mct_id, str_migr_stat).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response == null || response.body() == null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String str_resp;
                    try {
                        str_resp = response.body();
                        System.out.println("res_getPwDeliveryData = " + str_resp);

                        if (str_resp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPWInfantDetailsData();
                        } else {
                            // The reply is parsed and inserted directly, with no delete queued
                            // first.
                            getPwDeliveryPlaceData(str_resp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ex) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
                Toast.makeText(context, "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads indexes 0 through 37 into PWDelivery, so each row needs at least 38 entries. The two
     * prints log the row count and then each index as it goes, for example 0, 1 and 2 for a
     * three-row reply.
     */
    private void getPwDeliveryPlaceData(String str_resp) {
        try {
            JSONArray js = new JSONArray(str_resp);
            System.out.println("AAA = " + js.length());
            List<PWDelivery> data = new ArrayList<>();

            for (int i = 0; i < js.length(); i++) {
                System.out.println("Downloading delivery data. Please Wait...test " + i);
                JSONArray jb = js.getJSONArray(i);
                PWDelivery pwDelivery = new PWDelivery();

                pwDelivery.setMct_id(jb.get(0).toString());
                pwDelivery.setSl_no(jb.get(1).toString());

                pwDelivery.setPreg_reg_dt(jb.get(2).toString());
                pwDelivery.setPw_name(jb.get(3).toString());
                pwDelivery.setLast_anc_dt(jb.get(4).toString());
                pwDelivery.setEdd_dt(jb.get(5).toString());
                pwDelivery.setAnm_id(jb.get(6).toString());
                pwDelivery.setAnm_name(jb.get(7).toString());

                pwDelivery.setAsha_id(jb.get(8).toString());
                pwDelivery.setAsha_name(jb.get(9).toString());
                pwDelivery.setVill_code(jb.get(10).toString());
                pwDelivery.setName_e(jb.get(11).toString());


                pwDelivery.setDelv_dt(jb.get(12).toString());
                pwDelivery.setFin_yr_delv(jb.get(13).toString());
                pwDelivery.setDelv_tm(jb.get(14).toString());
                pwDelivery.setDelv_place_id(jb.get(15).toString());
                pwDelivery.setDelv_loc(jb.get(16).toString());
                pwDelivery.setDelv_loc_oth(jb.get(17).toString());
                pwDelivery.setDelv_conduct_nm(jb.get(18).toString());
                pwDelivery.setDelv_conduct_oth(jb.get(19).toString());
                pwDelivery.setDelv_type_nm(jb.get(20).toString());
                pwDelivery.setDelv_completion_id(jb.get(21).toString());
                pwDelivery.setDelv_completion_oth(jb.get(22).toString());
                pwDelivery.setDelv_none(jb.get(23).toString());
                pwDelivery.setDelv_outcome(jb.get(24).toString());
                pwDelivery.setDelv_lbirth(jb.get(25).toString());
                pwDelivery.setDelv_sbirth(jb.get(26).toString());
                pwDelivery.setDischarge_dt(jb.get(27).toString());
                pwDelivery.setDischarge_tm(jb.get(28).toString());
                pwDelivery.setPayment_recv_yn(jb.get(29).toString());
                pwDelivery.setPayment_jsy_dt(jb.get(30).toString());
                pwDelivery.setPayment_chq_no(jb.get(31).toString());
                pwDelivery.setApp_ver(jb.get(32).toString());
                pwDelivery.setFile_id(jb.get(33).toString());
                pwDelivery.setObj_dt_tm(jb.get(34).toString());
                pwDelivery.setObj_imei(jb.get(35).toString());
                pwDelivery.setRch_stat(jb.get(36).toString());
                pwDelivery.setRch_id(jb.get(37).toString());
                // upd_stat is set to 1 on each downloaded delivery row.
                pwDelivery.setUpd_stat("1");

                data.add(pwDelivery);
            }
            insertPwDelivery(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues only the insert, with no delete before it, and requests infant details at once.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwDelivery(List<PWDelivery> pwDelivery) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... contexts) {

                DataClient.getInstance(context).getAppDatabase()
                        .pWDeliveryDao().insertAll(pwDelivery);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        getPWInfantDetailsData();
    }

    /**
     * Sends str_resp_mct_id and the migrate flag through callPwInfantDetailsMigrate. no_data goes
     * on to mother PNC, and this step also deletes nothing before inserting.
     */
    private void getPWInfantDetailsData() {
        System.out.println("Downloading Infant Details data. Please Wait...test");
        ApiInterface service = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        service.callPwInfantDetailsMigrate("mobile/pw.infantdetailsInfo", str_resp_mct_id, str_migr_stat).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response == null || response.body() == null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String str_resp;
                    try {
                        str_resp = response.body();
                        System.out.println("resp_getPWInfantDetailsData = " + str_resp);
                        if (str_resp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPWPNCData();
                        } else {
                            getPwInfantDetailsPlaceData(str_resp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ex) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
                Toast.makeText(context, "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Indexes 21 and 32 are skipped, and rch_id is read from 33, so each row needs at least 34
     * entries. mct_ch_id comes first and mct_id second.
     */
    private void getPwInfantDetailsPlaceData(String str_resp) {
        try {
            JSONArray js = new JSONArray(str_resp);
            List<PWInfantDetails> pwDelivery = new ArrayList<>();

            for (int i = 0; i < js.length(); i++) {
                JSONArray jb = js.getJSONArray(i);
                PWInfantDetails pwInfantDetails = new PWInfantDetails();

                pwInfantDetails.setMct_ch_id(jb.get(0).toString());
                pwInfantDetails.setMct_id(jb.get(1).toString());
                pwInfantDetails.setSl_no(jb.get(2).toString());

                pwInfantDetails.setPreg_reg_dt(jb.get(3).toString());
                pwInfantDetails.setInfant_no(jb.get(4).toString());
                pwInfantDetails.setDelv_dt(jb.get(5).toString());
                pwInfantDetails.setFin_yr_delv(jb.get(6).toString());
                pwInfantDetails.setInfant_term(jb.get(7).toString());
                pwInfantDetails.setPreg_mom_nm(jb.get(8).toString());
                pwInfantDetails.setInfant_sex(jb.get(9).toString());
                pwInfantDetails.setInfant_cry_at_birth(jb.get(10).toString());
                pwInfantDetails.setIf_no_resuc_dn(jb.get(11).toString());
                pwInfantDetails.setInfant_ref_high_manage(jb.get(12).toString());
                pwInfantDetails.setInfant_birth_defect(jb.get(13).toString());
                pwInfantDetails.setInfant_wght_kg(jb.get(14).toString());
                pwInfantDetails.setInfant_breast_feed_1hr(jb.get(15).toString());
                pwInfantDetails.setEbf_tm(jb.get(16).toString());
                pwInfantDetails.setInfant_opv0_dose(jb.get(17).toString());
                pwInfantDetails.setInfant_bcg_dose(jb.get(18).toString());
                pwInfantDetails.setInfant_hepb0_dose(jb.get(19).toString());
                pwInfantDetails.setInfant_vitk_dose(jb.get(20).toString());

                pwInfantDetails.setAnm_id(jb.get(22).toString());
                pwInfantDetails.setAsha_id(jb.get(23).toString());
                pwInfantDetails.setSid(jb.get(24).toString());
                pwInfantDetails.setInfant_nm(jb.get(25).toString());

                pwInfantDetails.setApp_ver(jb.get(26).toString());
                pwInfantDetails.setFile_id(jb.get(27).toString());
                pwInfantDetails.setObj_dt_tm(jb.get(28).toString());
                pwInfantDetails.setObj_imei(jb.get(29).toString());
                // c_stat and m_stat come from indexes 30 and 31, followed by the fixed upd_stat of
                // 1.
                pwInfantDetails.setC_stat(jb.get(30).toString());
                pwInfantDetails.setM_stat(jb.get(31).toString());
                pwInfantDetails.setRch_id(jb.get(33).toString());
                pwInfantDetails.setUpd_stat("1");

                pwDelivery.add(pwInfantDetails);

            }
            insertPwInfantDetails(pwDelivery);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues the infant details insert and requests mother PNC without waiting.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwInfantDetails(List<PWInfantDetails> pwInfantDetails) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... contexts) {

                DataClient.getInstance(context).getAppDatabase()
                        .pWInfantDetailsDao().insertAll(pwInfantDetails);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        getPWPNCData();
    }

    /**
     * Sends str_resp_mct_id and the migrate flag through callPwPncMigrate. no_data goes on to
     * infant PNC, and a null body or a network failure ends the chain.
     */
    private void getPWPNCData() {
        ApiInterface service = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        service.callPwPncMigrate("mobile/pw.pncInfo", str_resp_mct_id, str_migr_stat).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response == null || response.body() == null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String str_resp;
                    try {
                        str_resp = response.body();
                        System.out.println("resp_getPWPNCData = " + str_resp);
                        if (str_resp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                            getPWPNCinfantData();
                        } else {
                            getPwPNCPlaceData(str_resp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ex) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
                Toast.makeText(context, "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads indexes 0 through 38, so each row needs at least 39 entries. The debug print reads
     * indexes 12 to 15, which are also stored below.
     */
    private void getPwPNCPlaceData(String str_resp) {
        try {
            JSONArray js = new JSONArray(str_resp);
            List<PWPNC> data = new ArrayList<>();

            for (int i = 0; i < js.length(); i++) {
                JSONArray jb = js.getJSONArray(i);
                PWPNC pwpnc = new PWPNC();

                pwpnc.setPnc_vis_no(jb.get(0).toString());
                pwpnc.setMct_id(jb.get(1).toString());
                pwpnc.setSl_no(jb.get(2).toString());

                pwpnc.setPreg_reg_dt(jb.get(3).toString());
                pwpnc.setFin_yr_delv(jb.get(4).toString());
                pwpnc.setDelv_dt(jb.get(5).toString());
                pwpnc.setPw_name(jb.get(6).toString());
                pwpnc.setSid(jb.get(7).toString());
                pwpnc.setSc_nm_e(jb.get(8).toString());
                pwpnc.setAnm_id(jb.get(9).toString());
                pwpnc.setAnm_name(jb.get(10).toString());
                pwpnc.setAsha_id(jb.get(11).toString());
                pwpnc.setAsha_name(jb.get(12).toString());
                System.out.println("PNC_tbl = " + jb.get(12).toString() + " , " + jb.get(13) + " , " + jb.get(14) + " , " + jb.get(15));
                pwpnc.setMdds_code(jb.get(13).toString());
                pwpnc.setName_e(jb.get(14).toString());
                pwpnc.setPp_id(jb.get(15).toString());
                pwpnc.setPnc_dt(jb.get(16).toString());
                pwpnc.setPnc_cal_tab(jb.get(17).toString());
                pwpnc.setPnc_ifa_tab(jb.get(18).toString());
                pwpnc.setPpc_id(jb.get(19).toString());
                pwpnc.setPnc_ppc_method_oth(jb.get(20).toString());
                pwpnc.setMds_id(jb.get(21).toString());
                pwpnc.setPnc_m_dang_sign_oth(jb.get(22).toString());
                pwpnc.setPnc_ref_faci(jb.get(23).toString());
                pwpnc.setPnc_ref_place(jb.get(24).toString());
                pwpnc.setPnc_ref_place_oth(jb.get(25).toString());
                pwpnc.setPnc_m_death(jb.get(26).toString());
                pwpnc.setDth_det(jb.get(27).toString());
                pwpnc.setPnc_m_death_pcause(jb.get(28).toString());
                pwpnc.setPnc_m_death_pcause_oth(jb.get(29).toString());
                pwpnc.setPnc_m_death_place(jb.get(30).toString());
                pwpnc.setPnc_remarks(jb.get(31).toString());
                pwpnc.setMct_ch_id(jb.get(32).toString());

                pwpnc.setApp_ver(jb.get(33).toString());
                pwpnc.setFile_id(jb.get(34).toString());
                pwpnc.setObj_dt_tm(jb.get(35).toString());
                pwpnc.setObj_imei(jb.get(36).toString());
                pwpnc.setRch_stat(jb.get(37).toString());
                pwpnc.setRch_id(jb.get(38).toString());
                pwpnc.setUpd_stat("1");

                data.add(pwpnc);
            }
            insertPwPNC(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * From this step on, the old rows are deleted inside the same background task, right before
     * insertAll, so the delete and the insert always run in that order. If the reply cannot be
     * parsed, this method is never reached and the old rows stay.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPNC(List<PWPNC> pwpnc) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... contexts) {

                // Deletes by str_resp_mct_id, the ID the request was made with, rather than by any
                // value in the downloaded rows.
                DataClient.getInstance(context).getAppDatabase()
                        .pWPNCDao().deletePW(str_resp_mct_id);
                DataClient.getInstance(context).getAppDatabase()
                        .pWPNCDao().insertAll(pwpnc);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        getPWPNCinfantData();
    }

    /**
     * Sends str_resp_mct_id and the migrate flag through callPwPncInfantMigrate. no_data goes on
     * to child registration.
     */
    private void getPWPNCinfantData() {
        ApiInterface service = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        service.callPwPncInfantMigrate("mobile/pw.pncInfantInfo", str_resp_mct_id, str_migr_stat).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response == null || response.body() == null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String str_resp;
                    try {
                        str_resp = response.body();
                        if (str_resp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                            getchildRegData();
                        } else {
                            getPwPNCInfantPlaceData(str_resp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ex) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
                Toast.makeText(context, "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads indexes 0 through 37, so each row needs at least 38 entries. rch_ch_id and mct_ch_id
     * come before the visit details.
     */
    private void getPwPNCInfantPlaceData(String str_resp) {
        try {
            JSONArray js = new JSONArray(str_resp);
            List<PWPNCinfant> data = new ArrayList<>();

            for (int i = 0; i < js.length(); i++) {
                JSONArray jb = js.getJSONArray(i);
                PWPNCinfant pwpnCinfant = new PWPNCinfant();

                pwpnCinfant.setSl_no(jb.get(0).toString());
                pwpnCinfant.setMct_id(jb.get(1).toString());
                pwpnCinfant.setRch_ch_id(jb.get(2).toString());

                pwpnCinfant.setMct_ch_id(jb.get(3).toString());
                pwpnCinfant.setPreg_reg_dt(jb.get(4).toString());
                pwpnCinfant.setFin_yr_delv(jb.get(5).toString());
                pwpnCinfant.setDelv_dt(jb.get(6).toString());
                pwpnCinfant.setPw_name(jb.get(7).toString());
                pwpnCinfant.setSid(jb.get(8).toString());
                pwpnCinfant.setSc_nm_e(jb.get(9).toString());
                pwpnCinfant.setAnm_id(jb.get(10).toString());
                pwpnCinfant.setAnm_name(jb.get(11).toString());
                pwpnCinfant.setAsha_id(jb.get(12).toString());
                pwpnCinfant.setAsha_name(jb.get(13).toString());

                pwpnCinfant.setPp_id(jb.get(14).toString());
                pwpnCinfant.setPnc_dt(jb.get(15).toString());
                pwpnCinfant.setWgt_kg(jb.get(16).toString());
                pwpnCinfant.setInf_dang_sgn(jb.get(17).toString());
                pwpnCinfant.setInf_dang_sgn_oth(jb.get(18).toString());
                pwpnCinfant.setRef_faci(jb.get(19).toString());
                pwpnCinfant.setRef_faci_oth(jb.get(20).toString());
                pwpnCinfant.setPnc_ref_place(jb.get(21).toString());
                pwpnCinfant.setInf_dth(jb.get(22).toString());
                pwpnCinfant.setDth_det(jb.get(23).toString());
                pwpnCinfant.setInf_dth_dt(jb.get(24).toString());
                pwpnCinfant.setInf_dth_cs(jb.get(25).toString());
                pwpnCinfant.setInf_dth_cs_oth(jb.get(26).toString());
                pwpnCinfant.setPlace_dth(jb.get(27).toString());
                pwpnCinfant.setPnc_remarks(jb.get(28).toString());
                pwpnCinfant.setMdds_code(jb.get(29).toString());
                pwpnCinfant.setName_e(jb.get(30).toString());
                pwpnCinfant.setInf_feaver(jb.get(31).toString());

                pwpnCinfant.setApp_ver(jb.get(32).toString());
                pwpnCinfant.setFile_id(jb.get(33).toString());
                pwpnCinfant.setObj_dt_tm(jb.get(34).toString());
                pwpnCinfant.setObj_imei(jb.get(35).toString());
                pwpnCinfant.setRch_stat(jb.get(36).toString());
                pwpnCinfant.setRch_id(jb.get(37).toString());
                pwpnCinfant.setUpd_stat("1");

                data.add(pwpnCinfant);
            }
            insertPwPNCinfant(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes by str_resp_mct_id and then inserts inside one background task, then requests child
     * registration at once.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertPwPNCinfant(List<PWPNCinfant> pwpnCinfant) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... contexts) {

                DataClient.getInstance(context).getAppDatabase()
                        .pWPNCinfantDao().deletePW(str_resp_mct_id);
                DataClient.getInstance(context).getAppDatabase()
                        .pWPNCinfantDao().insertAll(pwpnCinfant);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        getchildRegData();
    }

    /**
     * Sends str_resp_mct_id and the migrate flag through callChildRegMigrate. no_data goes on to
     * child tracking, and a null body or a network failure ends the chain.
     */
    private void getchildRegData() {
        ApiInterface service = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        service.callChildRegMigrate("mobile/ch.childRegInfo", str_resp_mct_id, str_migr_stat).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response == null || response.body() == null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String str_resp;
                    try {
                        str_resp = response.body();
                        if (str_resp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                            getchildTrackingData();
                        } else {
                            getChildRegPlaceData(str_resp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ex) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
                Toast.makeText(context, "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads indexes 0 through 35, so each row needs at least 36 entries. The child's IDs come
     * first, and the mct_id that matches the requested ID sits at index 10.
     */
    private void getChildRegPlaceData(String str_resp) {
        try {
            JSONArray js = new JSONArray(str_resp);
            List<ChildReg> data = new ArrayList<>();

            for (int i = 0; i < js.length(); i++) {
                JSONArray jb = js.getJSONArray(i);
                ChildReg child = new ChildReg();

                child.setMct_ch_id(jb.get(0).toString());
                child.setMct_ch_reg(jb.get(1).toString());
                child.setMct_ch_reg_dt(jb.get(2).toString());
                child.setFin_yr_delv(jb.get(3).toString());
                child.setInfant_name(jb.get(4).toString());
                child.setInfant_sex(jb.get(5).toString());
                child.setName_wom(jb.get(6).toString());
                child.setName_husb(jb.get(7).toString());
                child.setInfant_ref_mob(jb.get(8).toString());
                child.setInfant_mob(jb.get(9).toString());
                child.setMct_id(jb.get(10).toString());
                child.setM_add(jb.get(11).toString());
                child.setInfant_brth_cerif(jb.get(12).toString());
                child.setDelv_dt(jb.get(13).toString());
                child.setInfant_wght_kg(jb.get(14).toString());
                child.setFacil_name(jb.get(15).toString());
                child.setHlthfaci(jb.get(16).toString());
                child.setInfant_religion(jb.get(17).toString());
                child.setInfant_caste(jb.get(18).toString());
                child.setAnm_id(jb.get(19).toString());
                child.setAnm_name(jb.get(20).toString());
                child.setAsha_id(jb.get(21).toString());
                child.setAsha_name(jb.get(22).toString());
                child.setInfant_enrl_no(jb.get(23).toString());
                child.setInfant_aadhaar_no(jb.get(24).toString());
                child.setInf_stat(jb.get(25).toString());
                child.setSid(jb.get(26).toString());
                child.setSc_nm_e(jb.get(27).toString());
                child.setMdds_code(jb.get(28).toString());
                child.setName_e(jb.get(29).toString());
                child.setApp_ver(jb.get(30).toString());
                child.setFile_id(jb.get(31).toString());
                child.setObj_dt_tm(jb.get(32).toString());
                child.setObj_imei(jb.get(33).toString());
                child.setRch_stat(jb.get(34).toString());
                child.setRch_ch_id(jb.get(35).toString());
                child.setUpd_stat("1");

                data.add(child);
            }
            insertChildReg(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes by str_resp_mct_id, the same ID used for the request, and then inserts the new child
     * registration rows in one background task.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertChildReg(List<ChildReg> childReg) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... contexts) {

                DataClient.getInstance(context).getAppDatabase()
                        .childRegDao().deletePW(str_resp_mct_id);
                DataClient.getInstance(context).getAppDatabase()
                        .childRegDao().insertAll(childReg);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        getchildTrackingData();
    }

    /**
     * The only request that also sends app_ver, read from R.string.app_version just before the
     * call. no_data goes on to child medical.
     */
    private void getchildTrackingData() {
        app_ver = context.getString(R.string.app_version);
        System.out.println("app_ver_rept = " + app_ver);
        ApiInterface service = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        service.callChildTrackingMigrate("mobile/ch.childTrackingInfo2ndPhase", str_resp_mct_id, str_migr_stat, app_ver).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response == null || response.body() == null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String str_resp;
                    try {
                        str_resp = response.body();
                        if (str_resp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                            getchildMedicalData();
                        } else {
                            getChildTrackingPlaceData(str_resp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ex) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
                Toast.makeText(context, "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads indexes 0 through 40, so each row needs at least 41 entries. rch_ch_id comes first and
     * rch_stat last, and upd_stat is fixed at 1.
     */
    private void getChildTrackingPlaceData(String str_resp) {
        try {
            JSONArray js = new JSONArray(str_resp);
            List<ChildTracking> data = new ArrayList<>();

            for (int i = 0; i < js.length(); i++) {
                JSONArray jb = js.getJSONArray(i);
                ChildTracking track = new ChildTracking();

                track.setRch_ch_id(jb.get(0).toString());
                track.setMct_ch_id(jb.get(1).toString());
                track.setMct_ch_reg(jb.get(2).toString());
                track.setFin_yr_delv(jb.get(3).toString());
                track.setMct_ch_reg_dt(jb.get(4).toString());
                track.setInfant_name(jb.get(5).toString());
                track.setInfant_sex(jb.get(6).toString());
                track.setName_wom(jb.get(7).toString());
                track.setMct_id(jb.get(8).toString());
                track.setM_add(jb.get(9).toString());
                track.setDelv_dt(jb.get(10).toString());
                track.setInfant_wght_kg(jb.get(11).toString());

                track.setFacil_code(jb.get(12).toString());
                track.setFacil_name(jb.get(13).toString());
                track.setRel_nm(jb.get(14).toString());
                track.setCname(jb.get(15).toString());
                track.setSid(jb.get(16).toString());
                track.setSc_nm_e(jb.get(17).toString());
                track.setMdds_code(jb.get(18).toString());
                track.setName_e(jb.get(19).toString());
                track.setAnm_id(jb.get(20).toString());
                track.setAnm_name(jb.get(21).toString());
                track.setAsha_id(jb.get(22).toString());

                track.setAsha_name(jb.get(23).toString());
                track.setImm_id(jb.get(24).toString());
                track.setImmu_nm(jb.get(25).toString());
                track.setInfant_immu_dt(jb.get(26).toString());
                track.setAefi_serius(jb.get(27).toString());
                track.setAefi_name(jb.get(28).toString());
                track.setAefi_rsn(jb.get(29).toString());
                track.setRsn_name(jb.get(30).toString());
                track.setVacc_nm(jb.get(31).toString());
                track.setVacc_batch(jb.get(32).toString());
                track.setVacc_exp_dt(jb.get(33).toString());
                track.setVacc_mfg(jb.get(34).toString());
                track.setAefi_remarks(jb.get(35).toString());
                track.setApp_ver(jb.get(36).toString());
                track.setFile_id(jb.get(37).toString());
                track.setObj_dt_tm(jb.get(38).toString());
                track.setObj_imei(jb.get(39).toString());
                track.setRch_stat(jb.get(40).toString());
                track.setUpd_stat("1");

                data.add(track);
            }
            insertChildTracking(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes by str_resp_mct_id and then inserts in one background task, before requesting child
     * medical.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertChildTracking(List<ChildTracking> trackings) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... contexts) {

                DataClient.getInstance(context).getAppDatabase()
                        .childTrackingDao().deletePW(str_resp_mct_id);
                DataClient.getInstance(context).getAppDatabase()
                        .childTrackingDao().insertAll(trackings);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        getchildMedicalData();
    }

    /**
     * Last download step. Its no_data branch shows a toast and ends the chain without the
     * completion dialog, which only insertChildMedical shows.
     */
    private void getchildMedicalData() {
        ApiInterface service = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
        service.callChildMedicalMigrate("mobile/ch.childMedicalInfo", str_resp_mct_id, str_migr_stat).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (response == null || response.body() == null) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    call.cancel();
                    Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    String str_resp;
                    try {
                        str_resp = response.body();
                        System.out.println("med_resp = " + str_resp);
                        if (str_resp.equalsIgnoreCase("no_data")) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            call.cancel();
                            Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                        } else {
                            getChildMedicalPlaceData(str_resp);
                            System.out.println("Data :::: ");
                            call.cancel();
                        }
                    } catch (Exception ex) {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        call.cancel();
                        Toast.makeText(context, "No Data to Download!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                call.cancel();
                Toast.makeText(context, "No Internet Connection is Available. Internet Connection is required", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads indexes 0 through 29, so each row needs at least 30 entries. The rows carry mct_ch_id
     * at index 0 and no mct_id field.
     */
    private void getChildMedicalPlaceData(String str_resp) {
        try {
            JSONArray js = new JSONArray(str_resp);
            List<ChildMedical> data = new ArrayList<>();

            for (int i = 0; i < js.length(); i++) {
                JSONArray jb = js.getJSONArray(i);
                ChildMedical med = new ChildMedical();

                med.setMct_ch_id(jb.get(0).toString());
                med.setDelv_dt(jb.get(1).toString());
                med.setSid(jb.get(2).toString());
                med.setMdds_code(jb.get(3).toString());
                med.setName_e(jb.get(4).toString());
                med.setAnm_id(jb.get(5).toString());
                med.setAsha_id(jb.get(6).toString());
                med.setVisit_Date(jb.get(7).toString());
                med.setChild_Weight(jb.get(8).toString());
                med.setIfa(jb.get(9).toString());
                med.setDiarrhoea(jb.get(10).toString());
                med.setORS_Given(jb.get(11).toString());
                med.setDiarrhoea_prsnt(jb.get(12).toString());
                med.setORS_Given_prsnt(jb.get(13).toString());
                med.setZnc_ors(jb.get(14).toString());
                med.setPneumonia_15d(jb.get(15).toString());
                med.setAntibiotics_Given(jb.get(16).toString());
                med.setPenumon_15d_ref(jb.get(17).toString());
                med.setPneumonia_prsnt(jb.get(18).toString());
                med.setAntibiotics_Given_prsnt(jb.get(19).toString());
                med.setPenumon_prsnt_ref(jb.get(20).toString());
                med.setBreastfeeding(jb.get(21).toString());
                med.setComplentary_Feeding(jb.get(22).toString());
                med.setMonth_Complentary_Feeding(jb.get(23).toString());
                med.setApp_ver(jb.get(24).toString());
                med.setFile_id(jb.get(25).toString());
                med.setObj_dt_tm(jb.get(26).toString());
                med.setObj_imei(jb.get(27).toString());
                med.setRch_stat(jb.get(28).toString());
                med.setRch_ch_id(jb.get(29).toString());
                med.setUpd_stat("1");

                data.add(med);
            }
            insertChildMedical(data);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows are deleted per child ID from the downloaded list rather than by str_resp_mct_id, since
     * these rows carry no mct_id. A child ID that appears twice repeats its delete before the
     * single insertAll.
     */
    @SuppressLint("StaticFieldLeak")
    private void insertChildMedical(List<ChildMedical> medicals) {
        new AsyncTask<Context, Void, Void>() {
            @Override
            protected Void doInBackground(Context... contexts) {

                // An empty list skips the deletes and inserts nothing, but the completion dialog
                // below still appears.
                for (ChildMedical medical : medicals) {
                    DataClient.getInstance(context).getAppDatabase()
                            .childMedicalDao().deleteCH(medical.getMct_ch_id());
                }

                DataClient.getInstance(context).getAppDatabase()
                        .childMedicalDao().insertAll(medicals);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute(context);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The completion dialog appears as soon as the insert is queued, before the write has
        // finished. Its OK button leads to addModulesFrag(true).
        AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.setTitle("Information");
        alertDialog.setIcon(R.drawable.info);
        alertDialog.setMessage("Data Download Complete!\n" + "Press OK to Continue...");
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                inter.addModulesFrag(true);
            }
        });
        alertDialog.show();
    }
}
