package com.garreno.nhmwb.ebms.data.ui.frags;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

/**
 * Synchronize screen. When its view is created it sets the shared header, then shows a notice that
 * must be answered before init() runs.
 */
public class SynchronizeDataUI extends Fragment {

    private Context context;

    private CheckBox chUpECVst,chUpPncM,chUpPncC,chUpAnc,chUpPG1,chUpPG2,chUpChReg,chUpChTrack,chUpChMedical,chUpDelv,chChildClsUpdatStus;
    private CheckBox chDwAnc,chDwDirChReg,chDwDirChMedical,chDwDirChTrack,chDwBank,chDwInfDtls,chDwPG1,chDwPG2;
    private CheckBox chDwChReg,chDwChTrack,chDwChMedical,chDwPncM,chDwPncC,chDwECReg,chDwECVst,chDirUpChTrack,chDirUpChMedical,chDwDelv;

    private Menu menu = null;

    private  String str_resp_status = null;

    private String str_sc_code = "";
    private String str_anm_code = "";
    private String str_migr_stat = "";

    private HomeInterface inter;

    private ProgressDialog progressDialog =null;

    private  int intChildCnt = 0;

    String app_ver = "";

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        // The host activity must implement HomeInterface, or this cast throws ClassCastException.
        // The header views are read from it in onViewCreated, which runs after attach.
        inter = (HomeInterface) activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sync_survey_data_ui, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With this false, the fragment's onCreateOptionsMenu is not called, so the rtdas_ui menu
        // is not added.
        setHasOptionsMenu(false);

        inter.getHeaderTextView().setText("Synchronize");
        inter.getHeaderImageView().setVisibility(View.GONE);
        inter.getHeaderDeleteView().setVisibility(View.GONE);

        app_ver = getResources().getString(R.string.app_version);

        AppContext.BACK_PRESS_STS = false;

        // context is the activity stored in onAttach, so the dialog is built with an Activity
        // context.
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setTitle("Information");
        // With cancel disabled, neither back press nor an outside touch can dismiss the notice.
        // Only Close or Continue can, and both run init(), so init() is reached either way.
        builder.setCancelable(false);


        builder.setIcon(R.drawable.info);

        builder.setMessage("ট্যাবলেট বা মোবাইল ফোন এ মাতৃমা এপ্লিকেশন এর মধ্যে Synchronize অপসনটি কোন সময় এবং কোন পরিস্থিতিতে ব্যবহার করতে হয়?\n" +
                "\n" +
                "Synchronize অপসন এর কাজ হলো অতিরিক্ত কোনো তথ্য (যেটা আপনার ট্যাবলেট বা মোবাইল ফোন এ এন্ট্রি হয়নি) ওয়েব সার্ভার থেকে আপনার ট্যাবলেট বা মোবাইল ফোন এ ডাউনলোড করে নিয়ে আসা| উদাহরণ স্বরূপ বলা যায় যে ডাটা এন্ট্রি অপারেটর যদি কোনো গর্ভবতী মহিলার প্রসব সংক্রান্ত তথ্য ওয়েব পোর্টাল এ এন্ট্রি করে থাকেন তাহলে সেই তথ্যটি আপনার ট্যাবলেট বা মোবাইল ফোন এ ডাউনলোড করার জন্য Synchronize অপসনটি ব্যবহার করতে পারেন|\n" +
                "\n" +
                "অফলাইন এ এন্ট্রি করা তথ্য আপনার ট্যাবলেট বা মোবাইল ফোন থেকে আপলোড করার জন্য ‘Upload Status’ অপসনটি ব্যবহার করবেন| Synchronize অপসনটি ব্যবহার করার কোনো প্রয়োজন নেই|\n" +
                "\n" +
                "সামান্য কিছু ভুল বোঝাবুঝির জন্য দেখা যাচ্ছে যে ANM দিদিরা একই দিনে অনেকবার করে Synchronize অপসনটি ব্যবহার করছেন, হয়ত Synchronize করার কারণটি না বুঝে| এর ফলে ওয়েব সার্ভার এ অকারণে প্রচুর load (চাপ) পড়ছে এবং দিনের ব্যস্ত সময়ে ডেলিভারি পয়েন্ট থেকে সার্ভার access করতে অসুবিধা হচ্ছে|\n" +
                "\n" +
                "এমতাবস্থায় সকল ANM দিদিদের কাছে অনুরোধ যে আপনারা সকাল ১১ টার  আগে অথবা বিকেল ৪ টের পরে প্রয়োজন অনুসারে Synchronize অপসনটি ব্যবহার করবেন| দিনের অন্য সময়ে ( সকাল ১১ টা  থেকে বিকেল ৪ টে পর্যন্ত) Synchronize অপসনটি ব্যবহার করলেও সেটি আপাতত কাজ করবে না|\n" +
                "\n" +
                "Synchronize অপসনটি ব্যবহার না করলেও ANM দিদিরা ট্যাবলেট বা মোবাইল ফোন এ নিজেদের স্বাভাবিক কাজকর্ম করতে পারবেন (যেমন, EC Registration, EC Visit, PW Registration, ANC Service Delivery, Child Registration, PNC Service Delivery, Child Immunization etc.)| এছাড়াও migrate-in গর্ভবতী মহিলার তথ্যও ANM দিদিরা ট্যাবলেট বা মোবাইল ফোন এ লিপিবদ্ধ করতে পারবেন| ইন্টারনেট পরিষেবা না থাকলেও অফলাইন এ তথ্য লিপিবদ্ধ করতে পারবেন এবং দিনের যেকোনো সময়ে ‘Upload Status’ অপসনটি ব্যবহার করে ট্যাবলেট বা মোবাইল ফোন এ জমে থাকা তথ্য ওয়েব সার্ভার এ আপলোড করতে পারবেন| \n" +
                "\n" +
                "যেকোনরকম সহায়তার জন্য মাতৃমা Helpdesk - এ যোগাযোগ করতে পারেন|\n");

        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                init();
            }
        });

        builder.setPositiveButton("Continue", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                init();
            }
        });

        final  android.app.AlertDialog dialog = builder.create();

        // Buttons are styled in the show listener because getButton returns null until the dialog
        // has been shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.WHITE);

                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundResource(R.drawable.rec_text_edit3);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundResource(R.drawable.rec_text_edit3);

                // The cast relies on the dialog's button bar being a LinearLayout, and throws
                // ClassCastException otherwise. The same params object is set on both buttons, so
                // both get weight 10 and share the row equally.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.getButton(DialogInterface.BUTTON_POSITIVE).getLayoutParams();
                layoutParams.weight = 10;
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setLayoutParams(layoutParams);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setLayoutParams(layoutParams);
            }
        });

        dialog.show();
    }

    /**
     * Returns true only when there is an active network and it reports connected. No network at
     * all gives false rather than an exception.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
