/*
 * Binds each mother record to a card listing her details under a circle showing her initial on a
 * random colour. A tap reads the row's status label and maps it back to a status code through
 * hash_map. It stores that code and the record's MS ID in the static AppContext fields, then asks
 * the host activity, through HomeInterface, to show the form for the code. A spinner opens on each
 * tap and every branch calls closeDialog to dismiss it; the INAC1 branch shows an alert instead of
 * a form.
 */
package com.garreno.nhmwb.ebms.data.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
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

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ReportLineListMotherItems;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Rows of the mother line list (ReportLineListMotherUI), shown with the eligible couple row layout.
 * A tap opens the screen of the mother's next step for her status; a dead mother gets a message.
 */
public class ReportLineListMotherAdapter extends RecyclerView.Adapter<ReportLineListMotherAdapter.ViewHolder> {
    Activity activity;
    private List<ReportLineListMotherItems> reportLineListMotherItems;
    private HomeInterface inter;
    /**
     * Holds the spinner of the latest tap. Each tap replaces it, and closeDialog dismisses
     * whatever this field refers to when its delay ends.
     */
    private ProgressDialog dialog = null;
    private String rch_Rch_Status = "";
    // Status code for each label the list shows. Only the codes the mother list queries are here,
    // so "Death" maps back to INAC1 alone.
    final HashMap<String, String> hash_map = new HashMap<>();
    /**
     * The activity passed in must implement HomeInterface, or the cast below throws
     * ClassCastException when the adapter is built.
     */
    public ReportLineListMotherAdapter(Activity activity, List<ReportLineListMotherItems> reportLineListMotherItems) {
        this.activity = activity;
        this.reportLineListMotherItems = reportLineListMotherItems;
        inter = (HomeInterface) activity;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_line_list_ec_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Filled on every bind. put replaces the value of a key already present, so the map stays
        // at these seven entries however many rows bind.
        hash_map.put("PW1","PG1");
        hash_map.put("PW2","PG2");
        hash_map.put("PA","ANC");
        hash_map.put("DE","Delivery");
        hash_map.put("CD","Infant");
        hash_map.put("MP","PNC");
        hash_map.put("INAC1","Death");
        holder.txtWmn.setText(reportLineListMotherItems.get(position).getSl_no() + ".  Woman Name: " + reportLineListMotherItems.get(position).getWoman_name());
        holder.txtHus.setText("Husband Name: " + reportLineListMotherItems.get(position).getHusband_name());
        holder.txtMs.setText("MS ID: " + reportLineListMotherItems.get(position).getMs_id());
        holder.txtRch.setText("RCH ID: " + reportLineListMotherItems.get(position).getRch_id());
        holder.txtMb.setText("Mobile: " + reportLineListMotherItems.get(position).getMb_no());
        holder.txtRegDt.setText("Reg Date: " + reportLineListMotherItems.get(position).getReg_date());
        holder.txtVl.setText("Village Name: " + reportLineListMotherItems.get(position).getVl_name());
        holder.txtStat.setText("Status: " + reportLineListMotherItems.get(position).getStatus());

        Random rand = new Random();
        // 255 - 0 + 1 = 256, so nextInt yields 0 to 255, the full range of one colour channel, and
        // + 0 changes nothing. A new colour is drawn on every bind, so a row that is recycled
        // while scrolling gets a different circle colour.
        int r = rand.nextInt(255 - 0 + 1) + 0;
        int g = rand.nextInt(255 - 0 + 1) + 0;
        int b = rand.nextInt(255 - 0 + 1) + 0;

        GradientDrawable draw_c = new GradientDrawable();
        draw_c.setShape(GradientDrawable.OVAL);
        draw_c.setColor(Color.rgb(r, g, b));

        holder.txtInitials.setBackground(draw_c);
        // Shows the first character of the woman name, upper-cased, so a name starting with 's'
        // shows 'S'. The name must be non-null and non-empty, because charAt(0) throws otherwise.
        holder.txtInitials.setText(String.valueOf(reportLineListMotherItems.get(position).getWoman_name().charAt(0)).toUpperCase());

        // The listener reads the record at the position captured here at bind time, which is final
        // for that reason.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = new ProgressDialog(activity);
                dialog.setMessage("Please Wait...");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();

                rch_Rch_Status = reportLineListMotherItems.get(position).getStatus();
                // Both statics are written before any fragment call below, so they already hold
                // this row's values when HomeInterface acts.
                AppContext.MCT_ID = reportLineListMotherItems.get(position).getMs_id();
                System.out.println("rch_Rch_Status = " + rch_Rch_Status + " , " + AppContext.MCT_ID);
                // Translate a status label back to its status code
                for (String entry : hash_map.keySet()) {
                    // Reverse lookup: the entry whose label equals the status replaces the status
                    // with that entry's code, so 'ANC' becomes 'PA' and takes the ANC branch.
                    // Labels are unique, so at most one entry matches, and a status that is
                    // already a code or matches no label stays as it is. The checks below call
                    // equalsIgnoreCase on the status, so it must be non-null.
                    if (hash_map.get(entry).equals(rch_Rch_Status)) {
                        rch_Rch_Status = entry;
                    }
                }

                // Each branch records its code in AppContext.EC_STATUS, calls addSearchFrag(false)
                // before the form's own add call with true, then schedules the spinner's
                // dismissal. Matching ignores case, so a status 'pa' also takes the ANC branch.
                if (rch_Rch_Status.equalsIgnoreCase("PW1")) {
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
                } else if (rch_Rch_Status.equalsIgnoreCase("INAC1")) {
                    // The INAC1 code, shown as Death, opens no form: EC_STATUS and the fragments
                    // are left untouched, and only an information alert appears.
                    AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Mother has been death.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                    closeDialog();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return reportLineListMotherItems.size();
    }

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
     * Dismisses the spinner 3000 ms (three seconds) after the call, so it stays over the newly
     * shown form for that time. new Handler() binds to the calling thread's Looper; since this is
     * called from the click listener, that is the main thread, where dialogs must be dismissed.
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
}
