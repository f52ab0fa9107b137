/*
 * Fills a RecyclerView with direct-child search results and opens the matching screen when a card
 * is tapped. A tap shows a progress dialog, stores the child ID in AppContext.DIR_CHILD_ID and
 * looks up that child's aefi_rsn values in the local table mst_dir_child_tracking_details. If any
 * value contains "4" an alert is shown; otherwise the host activity, cast to HomeInterface, opens
 * either the edit-registration fragment or the tracking fragment, chosen by
 * AppContext.DIR_CHILD_EDIT_STATUS. The progress dialog is dismissed three seconds later on those
 * paths, or at once if the lookup throws.
 */
package com.garreno.nhmwb.ebms.data.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.db.entities.DirChildSearchListItems;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import java.util.List;
import java.util.Random;

public class DirChildSearchListAdapter extends RecyclerView.Adapter<DirChildSearchListAdapter.ViewHolder> {

    private Context context;
    private List<DirChildSearchListItems> dirChildSearchListItems;
    private HomeInterface inter;

    /**
     * Created on each tap and dismissed by closeDialog or the catch in getDirChildDeathChecking,
     * so it always refers to the dialog from the latest tap.
     */
    private ProgressDialog dialog = null;
    private String str_resp_status = null;

    private String rch_Rch_Status="", str_ec_sc_code="";

    Activity activity;

    public DirChildSearchListAdapter(Activity activity, List<DirChildSearchListItems> listData) {
        this.activity = activity;
        this.dirChildSearchListItems = listData;
        // The hosting activity must implement HomeInterface; any other activity makes this cast
        // throw a ClassCastException.
        this.inter = (HomeInterface)activity;
        this.context =activity;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.direct_child_search_list_adapter, viewGroup, false);



        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        System.out.println("LIST DATA =" +dirChildSearchListItems.get(i).getChd_id()+" : "  +dirChildSearchListItems.get(i).getChd_type());

        viewHolder.txtChd_id.setText("Child ID: "+dirChildSearchListItems.get(i).getChd_id());
        viewHolder.txtChd_type.setText("Child type: "+dirChildSearchListItems.get(i).getChd_type());
        viewHolder.txtChd_gender.setText("Child sex: "+dirChildSearchListItems.get(i).getChd_sex());
        viewHolder.txtCg_nm.setText("Caregiver name: "+dirChildSearchListItems.get(i).getCg_nm());
        viewHolder.txtCg_phone.setText("Caregiver phone no: "+dirChildSearchListItems.get(i).getCg_mob_no());
        viewHolder.txtCg_add.setText("Caregiver address: "+dirChildSearchListItems.get(i).getCg_addr());



        System.out.println("LIST DATA ============");
        // Each bind draws a new random colour, so a card can change colour when it is scrolled off
        // screen and bound again.
        Random rnd = new Random();
        int r = rnd.nextInt(256 - 0) + 0;
        int g = rnd.nextInt(256 - 0) + 0;
        int b = rnd.nextInt(256 - 0) + 0;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.rgb(r, g, b));
        viewHolder.txtInitials.setBackground(drawable);
        // The badge shows the caregiver name's first character in upper case, or nothing when the
        // name is empty.
        viewHolder.txtInitials.setText(dirChildSearchListItems.get(i).getCg_nm().isEmpty() ? "" : (String.valueOf(dirChildSearchListItems.get(i).getCg_nm().charAt(0))).toUpperCase());


        viewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog = new ProgressDialog(activity);
                dialog.setMessage("Please Wait...");
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setCanceledOnTouchOutside(false);
                // The dialog cannot be dismissed by the user; only the code closes it.
                dialog.setCancelable(false);
                dialog.show();

                // The click uses the position captured when the card was bound. The ID is stored
                // globally so that the fragments opened next can read it.
                AppContext.DIR_CHILD_ID = dirChildSearchListItems.get(i).getChd_id();

                System.out.println("DIR_CHILD_ID = "+ AppContext.DIR_CHILD_ID);

                getDirChildDeathChecking();
            }
        });
    }

    @Override
    public int getItemCount() {
        return dirChildSearchListItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public TextView txtInitials,txtChd_id,txtChd_type,txtChd_gender,txtCg_nm,txtCg_phone,txtCg_add;
        public RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            txtInitials=(TextView)itemView.findViewById(R.id.txtInitials);
            txtChd_id=(TextView) itemView.findViewById(R.id.txtChd_id);
            txtChd_type=(TextView) itemView.findViewById(R.id.txtChd_type);
            txtChd_gender=(TextView) itemView.findViewById(R.id.txtChd_gender);
            txtCg_nm=(TextView) itemView.findViewById(R.id.txtCg_nm);
            txtCg_phone=(TextView) itemView.findViewById(R.id.txtCg_phone);
            txtCg_add=(TextView) itemView.findViewById(R.id.txtCg_add);

            relativeLayout=(RelativeLayout) itemView.findViewById(R.id.relativeLayout);

        }


    }

    private void getDirChildDeathChecking(){

        //=================DECLARED VARIABLE=====================
        ContentValues values = null;
        String death_id="";

        try{
            //================DECLARED CLASS OBJECT===================
            UserDataHelper helper =new UserDataHelper(activity);

            values = new ContentValues();

            // Single quotes in the ID are doubled, so an ID such as O'B is compared as the literal
            // text O'B.
            Cursor cursor=helper.getData("select aefi_rsn from mst_dir_child_tracking_details where chd_id ='" + String.valueOf(AppContext.DIR_CHILD_ID).replace("'", "''") + "'");

            System.out.println("death_cnt = "+ cursor.getCount());

            if(cursor.getCount() > 0){

                if (cursor.moveToFirst()) {

                    do{
                        // Each reason is added with a trailing comma; rows "2" and "4" give
                        // "2,4,".
                        death_id=death_id+cursor.getString(0)+",";

                        System.out.println("death_id..."+ death_id);

                    }while(cursor.moveToNext());
                }
                cursor.close();

                // The joined string is checked for the character "4" anywhere in it, so "2,4,"
                // shows the alert and does not open either fragment.
                if(death_id.contains("4")){

                    AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                    alertDialog.setTitle("Information");
                    alertDialog.setIcon(R.drawable.info);
                    alertDialog.setMessage("Child (" +AppContext.DIR_CHILD_ID+ ") has been death at Direct Child Tracking Stage.");
                    alertDialog.setCanceledOnTouchOutside(false);
                    alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    alertDialog.show();

                }else{

                    System.out.println("AppContext.DIR_CHILD_EDIT_STATUS1 = "+ AppContext.DIR_CHILD_EDIT_STATUS);

                    // Only the exact text "dir_ch_data_edit", ignoring case, opens the edit
                    // fragment; any other value opens the tracking fragment.
                    if(AppContext.DIR_CHILD_EDIT_STATUS.equalsIgnoreCase("dir_ch_data_edit")){
                        inter.addEditDirectChildRegFrag(true);
                    }else{
                        inter.addDirectChildTrackingFrag(true);
                    }


                }//===============END DEATH ID CHECK==================

                // Runs after either the alert or the fragment change, so the progress dialog stays
                // up for three more seconds.
                closeDialog();

            }else{
                // When the child has no tracking rows, no check is made and the screen opens the
                // same way as on the non-"4" path.
                cursor.close();

                System.out.println("AppContext.DIR_CHILD_EDIT_STATUS2 = "+ AppContext.DIR_CHILD_EDIT_STATUS);

                if(AppContext.DIR_CHILD_EDIT_STATUS.equalsIgnoreCase("dir_ch_data_edit")){
                    inter.addEditDirectChildRegFrag(true);
                }else{
                    inter.addDirectChildTrackingFrag(true);
                }

                closeDialog();
            }

        }catch(Exception e){
            e.printStackTrace();
            // When the lookup fails the dialog is closed at once and no screen is opened.
            dialog.dismiss();
        }
    }

    private void closeDialog(){
        // Created on the UI thread from the click, so the delayed dismiss runs on that thread's
        // looper 3000 ms later.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 3000);
    }
}
