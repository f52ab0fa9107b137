/*
 * Shows a list of women's records in a RecyclerView, where each row has a checkbox that marks the
 * record for deletion. Binding fills a row's text from its list item and restores the tick from
 * the item's selected flag. Ticking a box flips that flag and adds or removes the row's MS id in
 * the shared AppContext.arr_str_delmark collection, which, together with AppContext.MCT_ID, is the
 * state this adapter shares with the rest of the app. The host activity must implement
 * HomeInterface, which the adapter uses to reveal the delete header and to open other screens. A
 * background database check can look up children tagged to a mother and warn with a dialog when
 * any are found.
 */
package com.garreno.nhmwb.ebms.data.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.db.DataClient;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ReportMarkForDeleteItems;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ReportMarkForDeleteAdapter extends RecyclerView.Adapter<ReportMarkForDeleteAdapter.ViewHolder> {
    Activity activity;
    /**
     * The caller's list is kept by reference, so it is the adapter's source of rows, and each
     * item's selected flag is changed in place.
     */
    private List<ReportMarkForDeleteItems> reportMarkForDeleteItems;
    /**
     * Assigned the same list object as reportMarkForDeleteItems, so a change made through either
     * field shows in both.
     */
    private List<ReportMarkForDeleteItems> selected;
    private HomeInterface inter;
    private ProgressDialog dialog = null;
    private String rch_Rch_Status = "";
    /**
     * Set only when the asynchronous child lookup finishes: true when the mother has no tagged
     * child, false when she has one.
     */
    private boolean booInfantCheck = false;
    final HashMap<String, String> hash_map = new HashMap<>();

    /**
     * Set by a row tap and only printed when a checkbox is unticked, so it holds the name of the
     * last tapped row, not necessarily the ticked one.
     */
    String strWomanName="";

    /**
     * The cast throws ClassCastException if the activity does not implement HomeInterface.
     */
    public ReportMarkForDeleteAdapter(Activity activity, List<ReportMarkForDeleteItems> reportMarkForDeleteItems) {
        this.activity = activity;
        this.reportMarkForDeleteItems = reportMarkForDeleteItems;
        selected = reportMarkForDeleteItems;
        inter = (HomeInterface) activity;
    }

    @NonNull
    @Override
    public ReportMarkForDeleteAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the row
        // still gets the parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_mark_for_delete_adapter,
                parent, false);
        ReportMarkForDeleteAdapter.ViewHolder vh = new ReportMarkForDeleteAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ReportMarkForDeleteItems itemList = reportMarkForDeleteItems.get(position);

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

        // Each line is a fixed label plus the raw getter value, so a null value appears as the
        // text "null" through string concatenation.
        holder.chkMarkForDelete.setText("Woman Name: "+reportMarkForDeleteItems.get(position).getWoman_name());
        holder.txtHus.setText("Husband Name: "+reportMarkForDeleteItems.get(position).getHusband_name());
        holder.txtMs.setText("MS ID: "+reportMarkForDeleteItems.get(position).getMs_id());
        holder.txtRch.setText("RCH ID: "+reportMarkForDeleteItems.get(position).getRch_id());
        holder.txtMb.setText("Mobile: "+reportMarkForDeleteItems.get(position).getMb_no());
        holder.txtRegDt.setText("Reg Date: "+reportMarkForDeleteItems.get(position).getReg_date());
        holder.txtVl.setText("Village Name: "+reportMarkForDeleteItems.get(position).getVl_name());
        holder.txtStat.setText("Status: "+reportMarkForDeleteItems.get(position).getStatus());
        holder.txtAadhaar.setText("Aadhaar No: "+reportMarkForDeleteItems.get(position).getAadhaar_no());
        // Row views are recycled, so the tick must be restored from the model on every bind, or a
        // reused view would keep the previous row's tick.
        holder.chkMarkForDelete.setChecked(reportMarkForDeleteItems.get(position).getSelected());

        Random rnd = new Random();
        int min = 0;
        int max = 255;
        // nextInt(256) gives 0 to 255, so each channel spans the full range. A new colour is drawn
        // on every bind, so a row can change colour when it scrolls back into view.
        int r = rnd.nextInt(max - min + 1)+min;
        int g = rnd.nextInt(max - min + 1)+min;
        int b = rnd.nextInt(max - min + 1)+min;

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.rgb(r, g, b));
        holder.txtInitials.setBackground(shape);
        // The initial is the first character of the name in upper case: a name starting with "r"
        // shows "R". An empty name throws StringIndexOutOfBoundsException.
        holder.txtInitials.setText(String.valueOf(reportMarkForDeleteItems.get(position).getWoman_name().charAt(0)).toUpperCase());

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap only records state: the MS id goes into the shared AppContext.MCT_ID
                // and the name into strWomanName, while the status is only printed.
                String strRch_Rch_Status = reportMarkForDeleteItems.get(position).getStatus();
                AppContext.MCT_ID = reportMarkForDeleteItems.get(position).getMs_id();

                System.out.println("rch_Rch_Status = "+reportMarkForDeleteItems.get(position).getWoman_name()
                        +" , "+strRch_Rch_Status
                        +" , "+AppContext.MCT_ID);


                strWomanName = reportMarkForDeleteItems.get(position).getWoman_name();
            }
        });

        // The position stored as the tag is read back in the click handler: tag Integer 3 becomes
        // "3" through toString, and parseInt returns 3.
        holder.chkMarkForDelete.setTag(position);
        holder.chkMarkForDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    inter.getHeaderDeleteView().setVisibility(View.VISIBLE);

                    // MCT_ID has to be set first, because it is the key added to or removed from
                    // arr_str_delmark below.
                    AppContext.MCT_ID = reportMarkForDeleteItems.get(position).getMs_id();

                    System.out.println("MARK_MCT_ID = "+AppContext.MARK_MCT_ID);

                    Integer pos = Integer.parseInt(holder.chkMarkForDelete.getTag().toString());
                    // A selected item is cleared and its id removed; an unselected one is set and
                    // its id added, so the item flag and the shared collection change together.
                    // Any exception is caught and ignored, so the toggle stops wherever it failed.
                    if (reportMarkForDeleteItems.get(pos).getSelected()) {
                        reportMarkForDeleteItems.get(pos).setSelected(false);
                        System.out.println("strWomanName = "+strWomanName);
                        AppContext.arr_str_delmark.remove(AppContext.MCT_ID);
                    } else {
                        reportMarkForDeleteItems.get(pos).setSelected(true);
                        AppContext.arr_str_delmark.add(AppContext.MCT_ID);
                    }
                } catch (Exception ai) {

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return reportMarkForDeleteItems.size();
    }

    /**
     * Runs the getCheckChild query for the mother id on a background thread through AsyncTask, and
     * handles the result on the UI thread in onPostExecute. Because the work is asynchronous,
     * booInfantCheck changes only after the query finishes, so code that reads it straight after
     * this call sees the previous value.
     */
    private void getInfantDetlsChecking(final String strMotherId){
        try {
            System.out.println("getInfantDetlsChecking.....= "+strMotherId);
            class GetTasks extends AsyncTask<Void, Void, List<PWInfantDetails>> {

                @Override
                protected List<PWInfantDetails> doInBackground(Void... voids) {
                    List<PWInfantDetails> taskList = DataClient.getInstance(activity).getAppDatabase()
                            .pWInfantDetailsDao()
                            .getCheckChild(strMotherId);

                    return taskList;
                }

                @Override
                protected void onPostExecute(List<PWInfantDetails> tasks) {
                    super.onPostExecute(tasks);
                    System.out.println("getInfantDetlsChecking_size = "+tasks.size());

                    // No rows means no tagged child. One or more rows show a dialog that a touch
                    // outside cannot dismiss; its OK button cancels it and asks the host for the
                    // modules screen through addModulesFrag(true).
                    if(tasks.size()==0){
                        booInfantCheck = true;
                    }else{
                        booInfantCheck = false;
                        final AlertDialog alertDialog1 = new AlertDialog.Builder(activity).create();
                        alertDialog1.setTitle("Information");
                        alertDialog1.setIcon(R.drawable.info);
                        alertDialog1.setMessage("This mother is already has a child, tagged with her, hence her name cannot be deleted.");
                        alertDialog1.setCanceledOnTouchOutside(false);
                        alertDialog1.setButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        inter.addModulesFrag(true);
                                    }
                                });
                        alertDialog1.show();
                    }
                }
            }

            GetTasks gt = new GetTasks();
            gt.execute();
        }catch (Exception e){
            System.out.println("ERROR : "+e.getMessage());
        }
    }

    /**
     * Posts the dismissal to a Handler on the calling thread's Looper 3000 ms later, and the
     * runnable reads the dialog field when it runs.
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
     * Splits on "~" and returns true for at most five pieces: "a~b~c" gives 3 pieces and true, and
     * "a~b~c~d~e~f" gives 6 and false. String.split drops trailing empty pieces, so "a~b~~~"
     * counts as 2.
     */
    private boolean countOccurences(String str)
    {
        String[] str1;
        str1 = str.split("~");

        System.out.println("LLL = "+str1.length);
        if(str1.length<=5) {
            return true;
        }else{
            return false;
        }
    }

    /**
     * Each row widget is looked up once, when the holder is created, so binding only sets values.
     * An id missing from the inflated layout leaves its field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtHus;
        public TextView txtMs;
        public TextView txtRch;
        public TextView txtMb;
        public TextView txtRegDt;
        public TextView txtVl;
        public TextView txtStat;
        public TextView txtAadhaar;
        public CheckBox chkMarkForDelete;
        public TextView txtInitials;
        public RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            txtHus = (TextView) itemView.findViewById(R.id.txtHus);
            txtMs = (TextView) itemView.findViewById(R.id.txtMs);
            txtRch = (TextView) itemView.findViewById(R.id.txtRch);
            txtMb = (TextView) itemView.findViewById(R.id.txtMb);
            txtRegDt = (TextView) itemView.findViewById(R.id.txtRegDt);
            txtVl = (TextView) itemView.findViewById(R.id.txtVl);
            txtStat = (TextView) itemView.findViewById(R.id.txtStat);
            txtAadhaar = (TextView) itemView.findViewById(R.id.txtAadhaar);
            chkMarkForDelete = (CheckBox) itemView.findViewById(R.id.chkMarkForDelete);
            txtInitials = (TextView) itemView.findViewById(R.id.txtInitials);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
        }
    }
}
