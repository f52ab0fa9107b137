/*
 * Lists educational videos as buttons, and each button starts EducationalVideoUI with its own
 * "sl_no" extra from "1" to "12". onAttach stores the host as HomeInterface. onViewCreated sets
 * the header and a back prompt to the modules screen, then checks connectivity. Only when an
 * active network exists and reports connected does addFormListener wire the buttons. Otherwise a
 * dialog built from the msg_no_interner1 layout appears, and its OK button sends the user back to
 * the modules screen, so the list cannot be used offline.
 */
package com.garreno.nhmwb.ebms.data.ui.edu_video_faq;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;

public class EduVideoFaqUI extends Fragment {

    private Context context;
    private HomeInterface inter;
    private ProgressDialog dialog = null;
    private Menu menu = null;

    @Override
    public void onAttach(Activity activity) {
        context = activity;
        super.onAttach(activity);
        inter = (HomeInterface) activity;
    }

    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edu_video_faq_ui, container, false);
    }

    // this will create the action menu tool bar
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rtdas_ui, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // False here, so the rtdas_ui menu inflated by onCreateOptionsMenu is not shown.
        setHasOptionsMenu(false);
        inter.getHeaderTextView().setText("Educational Visual FAQ");
        inter.getHeaderImageView().setVisibility(View.VISIBLE);
        inter.getHeaderImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context).setTitle("Information")
                        .setIcon(R.drawable.info)
                        .setMessage("Do you want to go previous page?")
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
        // Two cases lead to the same offline dialog: getActiveNetworkInfo returning null, and a
        // network that exists but is not connected.
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
        if (netInfo != null) {
            if (netInfo.isConnected()) {
                addFormListener();
            } else {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
                // Touching outside the dialog does not close it; only OK or the back key do,
                // because the dialog stays cancelable.
                alertDialog.setCanceledOnTouchOutside(false);
                LayoutInflater mLayoutInflater = LayoutInflater.from(context);
                View view1 = mLayoutInflater.inflate(R.layout.msg_no_interner1, null);
                alertDialog.setView(view1);
                // OK cancels the dialog and then replaces this fragment with the modules fragment,
                // so the button list, which was never wired, is left.
                alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        inter.addModulesFrag(true);
                        return;
                    }
                });
                alertDialog.show();
            }
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
            alertDialog.setCanceledOnTouchOutside(false);
            LayoutInflater mLayoutInflater = LayoutInflater.from(context);
            View view1 = mLayoutInflater.inflate(R.layout.msg_no_interner1, null);
            alertDialog.setView(view1);
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    inter.addModulesFrag(true);
                    return;
                }
            });
            alertDialog.show();
        }
    }

    private void addFormListener() {
        getActivity().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();

        // Every handler follows one pattern: build an explicit intent to EducationalVideoUI, put
        // the button's number as the "sl_no" string and start it from the host activity. The
        // receiver turns that number into a video id.
        getView().findViewById(R.id.btnVideoLogin).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // This fragment stays in place while the video activity runs on top of it.
                Intent video = new Intent(getActivity(), EducationalVideoUI.class);
                video.putExtra("sl_no", "1");
                getActivity().startActivity(video);
            }
        });
        getView().findViewById(R.id.btnVideoSync).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent video = new Intent(getActivity(), EducationalVideoUI.class);
                video.putExtra("sl_no", "2");
                getActivity().startActivity(video);
            }
        });
        getView().findViewById(R.id.btnVideoEC).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent video = new Intent(getActivity(), EducationalVideoUI.class);
                video.putExtra("sl_no", "3");
                getActivity().startActivity(video);
            }
        });
        getView().findViewById(R.id.btnVideoECvst).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent video = new Intent(getActivity(), EducationalVideoUI.class);
                video.putExtra("sl_no", "4");
                getActivity().startActivity(video);
            }
        });
        getView().findViewById(R.id.btnVideoPW).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent video = new Intent(getActivity(), EducationalVideoUI.class);
                video.putExtra("sl_no", "5");
                getActivity().startActivity(video);
            }
        });
        getView().findViewById(R.id.btnVideoANC).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent video = new Intent(getActivity(), EducationalVideoUI.class);
                video.putExtra("sl_no", "6");
                getActivity().startActivity(video);
            }
        });
        getView().findViewById(R.id.btnVideoDelInf).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent video = new Intent(getActivity(), EducationalVideoUI.class);
                video.putExtra("sl_no", "7");
                getActivity().startActivity(video);
            }
        });
        getView().findViewById(R.id.btnVideoPNC).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent video = new Intent(getActivity(), EducationalVideoUI.class);
                video.putExtra("sl_no", "8");
                getActivity().startActivity(video);
            }
        });
        getView().findViewById(R.id.btnVideoChildReg).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent video = new Intent(getActivity(), EducationalVideoUI.class);
                video.putExtra("sl_no", "9");
                getActivity().startActivity(video);
            }
        });
        getView().findViewById(R.id.btnVideoChildImmu).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent video = new Intent(getActivity(), EducationalVideoUI.class);
                video.putExtra("sl_no", "10");
                getActivity().startActivity(video);
            }
        });
        getView().findViewById(R.id.btnVideoFileUpload).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent video = new Intent(getActivity(), EducationalVideoUI.class);
                video.putExtra("sl_no", "11");
                // "11" is the highest value the receiving activity compares explicitly.
                getActivity().startActivity(video);
            }
        });
        // The receiver matches "12" with no explicit test; it falls into its final else branch, as
        // any unmatched value would.
        getView().findViewById(R.id.btnVideoChangPass).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent video = new Intent(getActivity(), EducationalVideoUI.class);
                video.putExtra("sl_no", "12");
                getActivity().startActivity(video);
            }
        });
    }
}
