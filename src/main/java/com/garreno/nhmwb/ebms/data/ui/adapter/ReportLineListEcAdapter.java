/*
 * Binds a list of woman records into cards in a RecyclerView and, on a tap, either asks the server
 * whether the record may be opened for a visit or shows a notice for a recorded death. Binding
 * fills the card text, draws a circle in a random colour with the first letter of the woman's
 * name, and sets a click handler. The handler shows a non-cancelable progress dialog, stores the
 * MS ID in AppContext.MCT_ID and maps the status label to a code through hash_map. For EC2 it
 * calls getPwPresentChecking, whose asynchronous Retrofit callback decides which fragment the host
 * activity opens through HomeInterface. The progress dialog and the last server status are fields
 * shared by every row and by the network callback.
 */
package com.garreno.nhmwb.ebms.data.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ReportLineListEcItems;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.ApiInterface;
import com.garreno.nhmwb.ebms.data.ui.module_retrofit.RetrofitClient;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportLineListEcAdapter extends RecyclerView.Adapter<ReportLineListEcAdapter.ViewHolder> {
    /**
     * The same object as activity, kept as a Context for building the alert dialogs inside the
     * network callback.
     */
    private Context context;
    Activity activity;
    private List<ReportLineListEcItems> reportLineListEcItems;
    private HomeInterface inter;
    /**
     * Holds the progress dialog from the latest tap; both closeDialog and the network callback
     * dismiss whichever dialog this field references when they run.
     */
    private ProgressDialog dialog = null;
    private String rch_Rch_Status = "";
    /**
     * Maps status codes to display labels, for example EC2 to itself and INAC1 to Death; the click
     * handler searches it by value to recover a code from a label.
     */
    final HashMap<String, String> hash_map = new HashMap<>();
    /**
     * Status string from the last server reply; it is set to null when the body cannot be parsed
     * or has no status key, and that routes the reply to the connection-message dialog.
     */
    private String str_resp_status = null;
    /**
     * The activity must implement HomeInterface, or the cast throws ClassCastException; the list
     * is kept by reference, not copied.
     */
    public ReportLineListEcAdapter(Activity activity, List<ReportLineListEcItems> reportLineListEcItems) {
        this.activity = activity;
        this.reportLineListEcItems = reportLineListEcItems;
        inter = (HomeInterface) activity;
        context = activity;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so RecyclerView attaches the view itself while the
        // parent still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_line_list_ec_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Refilled on every bind; repeated puts overwrite the same fourteen keys, so the map does
        // not grow.
        hash_map.put("EC2","EC2");
        hash_map.put("PW1","PG1");
        hash_map.put("PW2","PG2");
        hash_map.put("PA","ANC");
        hash_map.put("DE","Delivery");
        hash_map.put("CD","Infant");
        hash_map.put("MP","PNC");
        hash_map.put("CP","Child PNC");
        hash_map.put("CR","Registration");
        hash_map.put("CT","Tracking");
        hash_map.put("INAC1","Death");
        hash_map.put("INAC3","Death");
        hash_map.put("INAC7","Child Death.");
        hash_map.put("INAC8","Child Death");
        holder.txtWmn.setText(reportLineListEcItems.get(position).getSl_no() + ".  Woman Name: " + reportLineListEcItems.get(position).getWoman_name());
        holder.txtHus.setText("Husband Name: " + reportLineListEcItems.get(position).getHusband_name());
        holder.txtMs.setText("MS ID: " + reportLineListEcItems.get(position).getMs_id());
        holder.txtRch.setText("RCH ID: " + reportLineListEcItems.get(position).getRch_id());
        holder.txtMb.setText("Mobile: " + reportLineListEcItems.get(position).getMb_no());
        holder.txtRegDt.setText("Reg Date: " + reportLineListEcItems.get(position).getReg_date());
        holder.txtVl.setText("Village Name: " + reportLineListEcItems.get(position).getVl_name());
        holder.txtStat.setText("Status: " + reportLineListEcItems.get(position).getStatus());

        Random rand = new Random();
        // Each channel is nextInt(256), giving 0 to 255; the colour is drawn again on every bind,
        // so it can change when the row is rebound.
        int r = rand.nextInt(255 - 0 + 1) + 0;
        int g = rand.nextInt(255 - 0 + 1) + 0;
        int b= rand.nextInt(255 - 0 + 1) + 0;

        GradientDrawable draw_c = new GradientDrawable();
        draw_c.setShape(GradientDrawable.OVAL);
        draw_c.setColor(Color.rgb(r,g,b));

        holder.txtInitials.setBackground(draw_c);
        // Shows the upper-cased first character of the woman name, e.g. sita gives S.
        holder.txtInitials.setText(String.valueOf(reportLineListEcItems.get(position).getWoman_name().charAt(0)).toUpperCase());

        // position is captured at bind time, so the handler reads the item that was at that index
        // when the row was bound.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner ignores outside touches and the back key, so only a dismiss call
                // removes it.
                dialog  = new  ProgressDialog(activity);
                dialog.setMessage("Please Wait...");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();

                // The status is read into a local, so the lookup loop rewrites only this copy and
                // never the item's own status.
                String str_rch_rch_status = reportLineListEcItems.get(position).getStatus();
                AppContext.MCT_ID = reportLineListEcItems.get(position).getMs_id();
                System.out.println("rch_Rch_Status = " + str_rch_rch_status + " , " + AppContext.MCT_ID);
                // Translate a status label back to its status code
                for (String entry : hash_map.keySet()) {
                    // When a label equals the row status, the local becomes that label's key; e.g.
                    // a row with status EC2 keeps EC2, because that key maps to itself.
                    if(hash_map.get(entry).equals(str_rch_rch_status)){
                        System.out.println("right key = " + entry);
                        str_rch_rch_status = entry;
                    }
                }
                // Only EC2 reaches the server; closeDialog is still scheduled, so the spinner goes
                // away either from the response callback or after three seconds, whichever comes
                // first.
                if(str_rch_rch_status.equalsIgnoreCase("EC2")){
                    AppContext.EC_STATUS = "EC2";
                    getPwPresentChecking(AppContext.MCT_ID);
                    closeDialog();
                }else if(str_rch_rch_status.equalsIgnoreCase("INAC1")){
                    AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Mother has been death.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                    closeDialog();
                }else{
                    // Any other status dismisses the spinner at once rather than after the delay.
                    dialog.dismiss();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return reportLineListEcItems.size();
    }

    /**
     * Looks up each card view once per holder so binding can set text without searching the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtWmn, txtHus, txtMs, txtRch, txtMb, txtRegDt, txtVl, txtStat;
        public TextView txtInitials;
        public RelativeLayout relativeLayout;


        public ViewHolder(View view) {
            super(view);
            txtWmn = (TextView) view.findViewById(R.id.txtWmn);
            txtHus = (TextView) view.findViewById(R.id.txtHus);
            txtMs = (TextView) view.findViewById(R.id.txtMs);
            txtRch = (TextView) view.findViewById(R.id.txtRch);
            txtMb = (TextView) view.findViewById(R.id.txtMb);
            txtRegDt = (TextView) view.findViewById(R.id.txtRegDt);
            txtVl = (TextView) view.findViewById(R.id.txtVl);
            txtStat = (TextView) view.findViewById(R.id.txtStat);
            txtInitials = (TextView) view.findViewById(R.id.txtInitials);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        }
    }

    /**
     * Posts the dismiss 3000 ms later on the creating thread's looper, the UI thread when called
     * from a click; it dismisses whatever the dialog field holds at that moment.
     */
    private void closeDialog() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 3000);

    }

    /**
     * Sends the MS ID as the JSON body {"mct_id": id} and acts on the reply's status field: done
     * opens the visit fragment, pw_deleted shows a notice asking the user to synchronise, and a
     * reply that cannot be read shows the msg_no_interner1 layout, whose OK button opens the
     * modules fragment. enqueue runs the call asynchronously, so this method returns before any
     * reply arrives, and exceptions while building the request are printed and swallowed.
     */
    private void getPwPresentChecking(String str_ms_id){
        System.out.println("getPwPresentChecking = " + str_ms_id);
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mct_id", str_ms_id);
            System.out.println("Json: " + jsonObject.toString());
            ApiInterface apiInterface;
            Call<ResponseBody> call;
            apiInterface = RetrofitClient.getClient(RetrofitClient.LOG_REQ_RES_BODY_HEADERS, false).create(ApiInterface.class);
            // The JSON is passed as a string, together with the endpoint path held in
            // AppContext.PW_PRESENT_CHECK.
            call = apiInterface.callPWPresentCheck(AppContext.PW_PRESENT_CHECK, jsonObject.toString());
            System.out.println("PW_PRESENT_CHECK_URL: http://api.example/ebms/mobile/pw.presentCheck");

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(final Call<ResponseBody> call, Response<ResponseBody> response) {
                    // With Retrofit, a reply whose HTTP status is not successful has a null body,
                    // so it takes the else branch and shows the connection message.
                    if (response != null && response.body() != null) {
                        JSONObject resp_keydata = null;
                        try {
                            // body().string() reads the whole stream once; a parse error or a
                            // missing status key lands in the catch and leaves str_resp_status
                            // null.
                            resp_keydata = new JSONObject(response.body().string());
                            str_resp_status = resp_keydata.getString("status");
                            System.out.println("str_resp_status = " + str_resp_status);
                        } catch (Exception e) {
                            str_resp_status = null;
                        }

                        try {
                            // A null status makes equalsIgnoreCase throw NullPointerException, and
                            // the catch below turns that into the connection message; a status
                            // other than done or pw_deleted does nothing here and falls through to
                            // the cleanup after the if.
                            if (str_resp_status.equalsIgnoreCase("done")) {
                                call.cancel();
                                // Dismisses only if the spinner is still showing, since
                                // closeDialog's timer may already have hidden it.
                                if(dialog!=null && dialog.isShowing()){
                                    dialog.dismiss();
                                }
                                inter.addEligibleCoupleVstFrag(true);
                            }else if(str_resp_status.equalsIgnoreCase("pw_deleted")){
                                call.cancel();
                                if(dialog!=null && dialog.isShowing()){
                                    dialog.dismiss();
                                }
                                AlertDialog alertDialog =
                                        new AlertDialog.Builder(context).create();
                                alertDialog.setTitle("Information");
                                alertDialog.setCancelable(false);
                                alertDialog.setIcon(R.drawable.info);
                                // The MS ID is put in the message so the user can tell which
                                // record was removed on the server.
                                alertDialog.setMessage("File is already deleted.\nPlease Synchronize.\nMS ID: " + str_ms_id);
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.setButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                dialog.cancel();
                                            }
                                        });
                                alertDialog.show();
                            }
                        }catch (Exception e){
                            call.cancel();
                            if(dialog!=null && dialog.isShowing()){
                                dialog.dismiss();
                            }
                            final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                            alertDialog.setCanceledOnTouchOutside(false);
                            // Shows the msg_no_interner1 layout as the dialog body; OK closes it
                            // and asks the host to open the modules fragment.
                            alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    inter.addModulesFrag(true);
                                }
                            });
                            alertDialog.show();
                        }

                    } else {
                        System.out.println("DDDDDDDDDDDDDDDDD");
                        call.cancel();
                        if(dialog!=null && dialog.isShowing()){
                            dialog.dismiss();
                        }
                        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                        alertDialog.setCanceledOnTouchOutside(false);
                        alertDialog.setView(LayoutInflater.from(context).inflate(R.layout.msg_no_interner1, null));
                        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                inter.addModulesFrag(true);
                            }
                        });
                        alertDialog.show();
                    }
                    // This runs after every branch above, so the spinner is gone when the callback
                    // finishes, even for a status the code does not recognise.
                    call.cancel();
                    if(dialog!=null && dialog.isShowing()){
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    call.cancel();
                    if(dialog!=null && dialog.isShowing()){
                        dialog.dismiss();
                    }
                    // When the request fails outright, the visit fragment is still opened, without
                    // any server check.
                    inter.addEligibleCoupleVstFrag(true);
                }
            });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
        }

    }
}
