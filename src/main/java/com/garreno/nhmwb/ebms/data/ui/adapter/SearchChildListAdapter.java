/*
 * Lists children found by a search in a RecyclerView and sends a tap on a row to the screen that
 * fits the child's status. Binding fills the row's text from its item and draws a coloured
 * initial. A tap shows a blocking spinner, stores the mother and child MS ids in AppContext, turns
 * the displayed status label back into its status code and branches on that code. Depending on the
 * status and on AppContext.SEARCH_EDIT_STATUS, it asks the HomeInterface host to open a
 * registration, tracking or edit screen, or it shows an information dialog. Every branch schedules
 * the spinner to close three seconds later.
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
import com.garreno.nhmwb.ebms.data.ui.db.entities.SearchChildListItems;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class SearchChildListAdapter extends RecyclerView.Adapter<SearchChildListAdapter.ViewHolder> {
    Activity activity;
    private List<SearchChildListItems> searchChildListItems;
    private HomeInterface inter;
    private ProgressDialog dialog = null;

    /**
     * Keeps the caller's list by reference. The cast throws ClassCastException if the activity
     * does not implement HomeInterface.
     */
    public SearchChildListAdapter(Activity activity, List<SearchChildListItems> searchChildListItems) {
        this.activity = activity;
        this.searchChildListItems = searchChildListItems;
        inter = (HomeInterface) activity;
    }

    @NonNull
    @Override
    public SearchChildListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_child_list_adapter,
                parent, false);
        SearchChildListAdapter.ViewHolder vh = new SearchChildListAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A code-to-label table, rebuilt on every bind and captured by the row's click listener,
        // where it is used in reverse to find the code whose label equals the item's status.
        final HashMap<String, String> hash_map = new HashMap<>();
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

        System.out.println("CHILD LIST DATA = "+searchChildListItems.get(position).getInfant_nm()+" , "+searchChildListItems.get(position).getC_stat());
        holder.txtChildNm.setText("Child Name: "+searchChildListItems.get(position).getInfant_nm());
        holder.txtMthrNm.setText("Mother Name: "+searchChildListItems.get(position).getPreg_mom_nm());
        holder.txtMthrMsId.setText("Mother MS ID: "+searchChildListItems.get(position).getMct_id());
        holder.txtChildMsId.setText("Child MS ID: "+searchChildListItems.get(position).getMct_ch_id());
        holder.txtChildRchId.setText("Child RCH ID:"+searchChildListItems.get(position).getRch_id());
        holder.txtDob.setText("DOB: "+searchChildListItems.get(position).getDelv_dt());
        holder.txtStat.setText("Status: "+searchChildListItems.get(position).getC_stat());

        // nextInt(256) gives 0 to 255 per channel, and a new colour is drawn on every bind, so a
        // row can change colour when it is rebound.
        Random rnd = new Random();
        int min = 0;
        int max = 255;
        int r = rnd.nextInt(max - min + 1)+min;
        int g = rnd.nextInt(max - min + 1)+min;
        int b = rnd.nextInt(max - min + 1)+min;

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.rgb(r, g, b));
        holder.txtInitials.setBackground(shape);
        // The first character of the infant's name in upper case; an empty name throws
        // StringIndexOutOfBoundsException.
        holder.txtInitials.setText(String.valueOf(searchChildListItems.get(position).getInfant_nm().charAt(0)).toUpperCase());

        holder.relativeLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The spinner cannot be cancelled by the user, so only closeDialog removes it; it
                // is kept in the field so that closeDialog can reach it.
                dialog = new ProgressDialog(activity);
                dialog.setMessage("Please Wait...");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();

                String status = searchChildListItems.get(position).getC_stat();

                // Both ids are written to shared state before routing, so the screens opened below
                // and the dialog texts use this child's ids.
                AppContext.MCT_ID = searchChildListItems.get(position).getMct_id();
                AppContext.MCT_CHILD_ID = searchChildListItems.get(position).getMct_ch_id();

                // map a status label back to its status code
                for (String key : hash_map.keySet()) {
                    // Every key whose label equals the current status replaces it: "Tracking"
                    // becomes "CT". The comparison is case-sensitive, and "Death" belongs to both
                    // INAC1 and INAC3, so which of those two wins depends on HashMap iteration
                    // order.
                    if (hash_map.get(key).equals(status)) {
                        System.out.println("right key = "+key);
                        status = key;
                    }
                }

                // Each branch accepts either the code or the label, ignoring case, so a status
                // such as "registration", which the case-sensitive lookup misses, still ends up
                // here.
                if(status.equalsIgnoreCase("CR") || status.equalsIgnoreCase("Registration")){
                    AppContext.CHILD_STATUS = "CR";
                    // The search screen is closed through addSearchFrag(false). In edit mode a
                    // registered child only gets a dialog saying there is nothing to edit;
                    // otherwise child registration opens.
                    inter.addSearchFrag(false);

                    if(AppContext.SEARCH_EDIT_STATUS.equalsIgnoreCase("edit")){
                        System.out.println("data_edit_CR.....");
                        final AlertDialog alertDialog1 = new AlertDialog.Builder(activity).create();
                        alertDialog1.setTitle("Information");
                        alertDialog1.setIcon(R.drawable.info);
                        alertDialog1.setMessage("There is no Child ("+AppContext.MCT_CHILD_ID+") Information to edit data.");
                        alertDialog1.setCanceledOnTouchOutside(false);
                        alertDialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });
                        alertDialog1.show();
                    }else{
                        inter.addChildRegFrag(true);
                    }
                    closeDialog();
                }else if(status.equalsIgnoreCase("CT") || status.equalsIgnoreCase("Tracking")){
                    AppContext.CHILD_STATUS = "CT";
                    inter.addSearchFrag(false);

                    // In edit mode a tracked child opens in the edit registration screen;
                    // otherwise it opens in the tracking screen.
                    if(AppContext.SEARCH_EDIT_STATUS.equalsIgnoreCase("edit")){
                        System.out.println("data_edit_CT.....");
                        inter.addEditChildRegFrag(true);
                    }else{
                        inter.addChildTrackingFrag(true);
                    }

                    closeDialog();
                }else if(status.equalsIgnoreCase("INAC8") || status.equalsIgnoreCase("Child Death")){
                    AppContext.CHILD_STATUS = "INAC8";
                    // A dead child opens no screen; only a dialog naming the child id is shown.
                    final AlertDialog alertDialog1 = new AlertDialog.Builder(activity).create();
                    alertDialog1.setTitle("Information");
                    alertDialog1.setIcon(R.drawable.info);
                    alertDialog1.setMessage("Child ("+AppContext.MCT_CHILD_ID+") has been death at Child Tracking Stage.");
                    alertDialog1.setCanceledOnTouchOutside(false);
                    alertDialog1.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    alertDialog1.show();
                    closeDialog();
                }else if(status.equalsIgnoreCase("INAC7") || status.equalsIgnoreCase("Child Death.")){
                    AppContext.CHILD_STATUS = "INAC7";
                    final AlertDialog alertDialog1 = new AlertDialog.Builder(activity).create();
                    alertDialog1.setTitle("Information");
                    alertDialog1.setIcon(R.drawable.info);
                    alertDialog1.setMessage("Child ("+AppContext.MCT_CHILD_ID+") has been death at Infant PNC Stage.");
                    alertDialog1.setCanceledOnTouchOutside(false);
                    alertDialog1.setButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    alertDialog1.show();
                    closeDialog();
                }else{
                    // Any other status, such as PW1, opens nothing and only closes the spinner.
                    closeDialog();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchChildListItems.size();
    }

    /**
     * Posts the dismissal to a Handler on the calling thread's Looper, here the UI thread because
     * it runs from a click, 3000 ms after the call. The dialog field is read when the runnable
     * runs, not when it is posted.
     */
    private void closeDialog(){
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, 3000);
    }

    /**
     * Each row widget is found once, when the holder is created, so binding only sets text and
     * listeners.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtChildNm;
        public TextView txtMthrNm;
        public TextView txtMthrMsId;
        public TextView txtChildMsId;
        public TextView txtChildRchId;
        public TextView txtDob;
        public TextView txtStat;
        public TextView txtInitials;
        public RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            txtChildNm = (TextView) itemView.findViewById(R.id.txtChildNm);
            txtMthrNm = (TextView) itemView.findViewById(R.id.txtMthrNm);
            txtMthrMsId = (TextView) itemView.findViewById(R.id.txtMthrMsId);
            txtChildMsId = (TextView) itemView.findViewById(R.id.txtChildMsId);
            txtChildRchId = (TextView) itemView.findViewById(R.id.txtChildRchId);
            txtDob = (TextView) itemView.findViewById(R.id.txtDob);
            txtStat = (TextView) itemView.findViewById(R.id.txtStat);
            txtInitials = (TextView) itemView.findViewById(R.id.txtInitials);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
        }
    }
}
