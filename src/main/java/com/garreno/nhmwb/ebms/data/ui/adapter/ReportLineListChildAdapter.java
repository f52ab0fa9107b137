/*
 * Binds a list of child report items into cards inside a RecyclerView and, on a tap, opens the
 * registration or tracking screen for that child or shows a notice for a recorded death. Each bind
 * fills the card text from the item at that position, draws a circle in a random colour with the
 * first letter of the child's name, and installs a click handler. The click handler shows a
 * blocking progress dialog and writes the mother ID, child ID and a status code into static fields
 * on AppContext. It then asks the host activity, through HomeInterface, to switch fragments. On
 * every branch, closeDialog hides the progress dialog three seconds later, and the status map and
 * progress dialog are fields shared by all rows.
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
import com.garreno.nhmwb.ebms.data.ui.db.entities.ReportLineListChildItems;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ReportLineListChildAdapter extends RecyclerView.Adapter<ReportLineListChildAdapter.ViewHolder> {
    Activity activity;
    private List<ReportLineListChildItems> reportLineListChildItems;
    private HomeInterface inter;
    /**
     * Holds the progress dialog from the latest tap; closeDialog's delayed task dismisses
     * whichever dialog this field references at the moment it runs.
     */
    private ProgressDialog dialog = null;
    /**
     * Status of the last tapped row, first as read from the item and then possibly rewritten to a
     * code by the lookup loop; it is a field because the anonymous click handler cannot reassign a
     * local of the enclosing method.
     */
    private String rch_Rch_Status = "";
    /**
     * Maps status codes to display labels, for example CR to Registration; the click handler
     * searches it by value to turn a label back into a code.
     */
    final HashMap<String, String> hash_map = new HashMap<>();
    /**
     * The activity must implement HomeInterface, because the cast in the last line throws
     * ClassCastException otherwise; the list is kept by reference, so later changes the caller
     * makes to it show up here.
     */
    public ReportLineListChildAdapter(Activity activity, List<ReportLineListChildItems> reportLineListChildItems) {
        this.activity = activity;
        this.reportLineListChildItems = reportLineListChildItems;
        inter = (HomeInterface) activity;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the parent still supplies layout params while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_child_list_adapter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The map is refilled on every bind, but put with the same keys only overwrites, so it
        // stays at fourteen entries after the first bind.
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
        // Any exception while reading the item or setting text is printed and swallowed, so the
        // colour circle and click handler below are still set for this row.
        try {
            System.out.println("CHILD LIST STATS = " +  reportLineListChildItems.get(position).getC_stat());
            holder.txtChildNm.setText(reportLineListChildItems.get(position).getSl_no() + ".  Child Name: " + reportLineListChildItems.get(position).getInfant_nm());
            holder.txtMthrNm.setText("Mother Name: " + reportLineListChildItems.get(position).getPreg_mom_nm());
            holder.txtMthrMsId.setText("Mother MS ID: " + reportLineListChildItems.get(position).getMct_id());
            holder.txtChildMsId.setText("Child MS ID: " + reportLineListChildItems.get(position).getMct_ch_id());
            holder.txtChildRchId.setText("Child RCH ID:" + reportLineListChildItems.get(position).getRch_id());
            holder.txtDob.setText("DOB: " + reportLineListChildItems.get(position).getDelv_dt());
            holder.txtStat.setText("Status: " + reportLineListChildItems.get(position).getC_stat());
        } catch (Exception e) {
            System.out.println("ERROR child : " + e.getMessage());
        }

        Random rand = new Random();
        // Each channel is nextInt(256), a value from 0 to 255; a new colour is drawn on every
        // bind, so a row's circle can change colour when it scrolls back into view.
        int r = rand.nextInt(255 - 0 + 1) + 0;
        int g = rand.nextInt(255 - 0 + 1) + 0;
        int b= rand.nextInt(255 - 0 + 1) + 0;

        GradientDrawable draw_c = new GradientDrawable();
        draw_c.setShape(GradientDrawable.OVAL);
        draw_c.setColor(Color.rgb(r,g,b));

        holder.txtInitials.setBackground(draw_c);
        String infantNm = reportLineListChildItems.get(position).getInfant_nm();
        // Shows the upper-cased first letter of the infant name, e.g. anita gives A; a null or
        // empty name leaves the circle blank instead of throwing.
        holder.txtInitials.setText(infantNm == null || infantNm.isEmpty() ? "" : String.valueOf(infantNm.charAt(0)).toUpperCase());

        // position is captured when the row is bound, so the handler reads the item that sat at
        // that index at bind time.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner ignores outside touches and the back key, so it stays up until
                // closeDialog's delayed dismiss runs.
                dialog  = new  ProgressDialog(activity);
                dialog.setMessage("Please Wait...");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();

                rch_Rch_Status = reportLineListChildItems.get(position).getC_stat();
                // The IDs are stored in static AppContext fields before any fragment switch, so
                // they are already set when addChildRegFrag or addChildTrackingFrag is called.
                AppContext.MCT_ID = reportLineListChildItems.get(position).getMct_id();
                AppContext.MCT_CHILD_ID = reportLineListChildItems.get(position).getMct_ch_id();
                System.out.println("maa child = " +  rch_Rch_Status + " , " + AppContext.MCT_ID + " , " + AppContext.MCT_CHILD_ID);
                // Translate a status label back to its status code
                for (String entry : hash_map.keySet()) {
                    if(hash_map.get(entry) == rch_Rch_Status){
                        System.out.println("right key = " + entry);
                        rch_Rch_Status = entry;
                    }
                }

                // Each branch accepts either the code or its label, compared ignoring case, so a
                // row with status Registration or CR takes the same route whether or not the
                // lookup loop rewrote it.
                if(rch_Rch_Status.equalsIgnoreCase("CR") || rch_Rch_Status.equalsIgnoreCase("Registration")){
                    AppContext.CHILD_STATUS = "CR";
                    // Hides the search fragment before showing the child registration fragment;
                    // the tracking branch follows the same order.
                    inter.addSearchFrag(false);
                    inter.addChildRegFrag(true);
                    closeDialog();
                }else if(rch_Rch_Status.equalsIgnoreCase("CT") || rch_Rch_Status.equalsIgnoreCase("Tracking")){
                    AppContext.CHILD_STATUS = "CT";
                    inter.addSearchFrag(false);
                    inter.addChildTrackingFrag(true);
                    closeDialog();
                }
                else  if(rch_Rch_Status.equalsIgnoreCase("INAC8") || rch_Rch_Status.equalsIgnoreCase("Child Death")){

                    // Death statuses set CHILD_STATUS and show an information alert, but open no
                    // fragment.
                    AppContext.CHILD_STATUS = "INAC8";

                    AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Child (" + AppContext.MCT_CHILD_ID + ") has been death at Child Tracking Stage.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                    closeDialog();
                }
                else  if(rch_Rch_Status.equalsIgnoreCase("INAC7") || rch_Rch_Status.equalsIgnoreCase("Child Death.")){

                    // INAC7 is matched by the label Child Death. with a trailing full stop, which
                    // is the only thing that keeps it apart from INAC8's label Child Death.
                    AppContext.CHILD_STATUS = "INAC7";

                    AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Child (" + AppContext.MCT_CHILD_ID + ") has been death at Infant PNC Stage.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK",new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();
                    closeDialog();
                }
                else {
                    // Any other status opens nothing and only schedules the delayed close of the
                    // spinner.
                    closeDialog();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return reportLineListChildItems.size();
    }

    /**
     * Looks up each card view once when the holder is created, so onBindViewHolder can set text
     * without searching the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txtSl_No;
        public TextView txtChildNm;
        public TextView txtMthrNm;
        public TextView txtMthrMsId;
        public TextView txtChildMsId;
        public TextView txtChildRchId;
        public TextView txtDob;
        public TextView txtStat;
        public TextView txtInitials;
        public RelativeLayout relativeLayout;
        public ViewHolder(View view) {
            super(view);
            txtSl_No = (TextView) view.findViewById(R.id.txtSl_No);
            txtChildNm = (TextView) view.findViewById(R.id.txtChildNm);
            txtMthrNm = (TextView) view.findViewById(R.id.txtMthrNm);
            txtMthrMsId = (TextView) view.findViewById(R.id.txtMthrMsId);
            txtChildMsId = (TextView) view.findViewById(R.id.txtChildMsId);
            txtChildRchId = (TextView) view.findViewById(R.id.txtChildRchId);
            txtDob = (TextView) view.findViewById(R.id.txtDob);
            txtStat = (TextView) view.findViewById(R.id.txtStat);
            txtInitials = (TextView) view.findViewById(R.id.txtInitials);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        }
    }

    /**
     * Posts the dismiss 3000 ms later on the thread that creates the Handler, which is the UI
     * thread when called from a click; every click branch calls it, so the spinner stays about
     * three seconds even when the fragment switches at once.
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
