/*
 * A child-care data-entry screen that runs inside a host activity, which supplies the header bar
 * and the way back to task selection. The layout holds the form's pages as children of one
 * container; three page buttons set an index, and one routine hides every child and shows the
 * child at that index. Birth and registration dates can only be set through date-picker dialogs:
 * each pick is shown as dd-MM-yyyy, kept as yyyy-MM-dd, and accepted only if it is not later than
 * today. The instance is retained, so the page index, the kept dates and the opened local database
 * outlive view re-creation, while onViewCreated rebinds views, listeners and pickers each time.
 */
package com.garreno.nhmwb.ebms.data.ui.child_care;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.garreno.nhmwb.ebms.data.ui.R;
import com.garreno.nhmwb.ebms.data.ui.datamanager.LocalDataManager;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChildCareUI extends Fragment {

	private Context context;


	/**
	 * Index of the visible child of mainLay, set to 0, 1 or 2 by the page buttons; mainLay must
	 * have a child at this index or getChildAt returns null and showing it fails.
	 */
	private int count = 0;
	
	private TextView latitudeField;
	private TextView longitudeField;
	
	private LocationManager locationManager;
	
	private HomeInterface inter;
	private LocalDataManager dataManager;
	private EditText edtCcBrthDate;

	/**
	 * Dates in yyyy-MM-dd form, empty until a pick passes checkDate; they are assigned only on
	 * success, so a rejected pick leaves the previous value.
	 */
	private String str_brth_date="",str_reg_date="";

	private EditText edtCcRegDate;

	/**
	 * Reassigned by each picker builder and read only for the dialog's initial year, month and
	 * day, which is today at build time.
	 */
	private Calendar calDatePicker;
	private DatePickerDialog dpdBrthDatePickr;
	private DatePickerDialog dpdRegDatePickr;

	
	@SuppressWarnings("deprecation")
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		context = activity;
		inter = (HomeInterface) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.fragment_child_care_ui,
				container, false);
		return rootview;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retaining the instance keeps count, dataManager and the kept dates across configuration
		// changes, which the null check on dataManager below relies on.
		setRetainInstance(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.rtdas_ui, menu);
		super.onCreateOptionsMenu(menu, inflater);
	}

	private Menu menu = null;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		inter.getHeaderTextView().setText("Child Care");
		inter.getHeaderImageView().setVisibility(View.VISIBLE);
		inter.getHeaderImageView().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new AlertDialog.Builder(context).setTitle("Warning!")
						.setIcon(R.drawable.warn)
						.setMessage("You will lose your data which you have entered and not saved yet!")
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();
										// Leaving discards unsaved input; the fragment saves
										// nothing before handing control back to the host.
										inter.addTaskSelectionFrag(true);

									}
								})
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										dialog.dismiss();

									}
								}).show();
			}
		});

		ScrollView scrollView = (ScrollView) getActivity().findViewById(
				R.id.scroll);
		// Same hide-all-then-show-one step as addPage, so after re-creation the page last chosen
		// through count is shown again.
		for (int i = 0; i < getMainLay().getChildCount(); i++) {
			getMainLay().getChildAt(i).setVisibility(View.GONE);
		}
		getMainLay().getChildAt(count).setVisibility(View.VISIBLE);

		// A failure to create the database is turned into an Error, so the screen cannot continue
		// without it.
		// The retained instance keeps its open database across view re-creation.
		if (dataManager == null) {
		try {
			dataManager = new LocalDataManager(context);
			dataManager.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			dataManager.openDataBase();

		} catch (SQLException sqle) {
			throw sqle;
		}
		}


		// Listeners are attached before the pickers are built, which works because the click
		// handlers only read the dialog fields when tapped, after this method has built both.
		addListenerToPageBtn();
		addFormListener();
        openBrthDatePickr();
        openRegDatePickr();
	}
	
	private void addFormListener() {
		latitudeField = (TextView) getView().findViewById(R.id.txtLati);
		longitudeField = (TextView) getView().findViewById(R.id.txtLong);
		edtCcBrthDate = (EditText) getView().findViewById(R.id.edtCcBrthDate);
        // With no input type and no focus, the soft keyboard never opens, so text only arrives
        // from the picker dialog through onDateSet.
        edtCcBrthDate.setInputType(InputType.TYPE_NULL);
        edtCcBrthDate.setFocusable(false);
        edtCcBrthDate.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dpdBrthDatePickr.show();

            }
        });


        edtCcRegDate = (EditText) getView().findViewById(R.id.edtCcRegDate);
        edtCcRegDate.setInputType(InputType.TYPE_NULL);
        edtCcRegDate.setFocusable(false);
        edtCcRegDate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dpdRegDatePickr.show();

            }
        });

	}

    private void openBrthDatePickr() {

        calDatePicker = Calendar.getInstance();

         dpdBrthDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {

                // DatePicker months run from 0, so 1 is added before formatting.
                monthOfYear = monthOfYear + 1;
                // shown as dd-MM-yyyy, kept as yyyy-MM-dd
                String selectedDate = "";
                String entered_date="";

                // A one-digit month or day gets a leading zero; for example day 5 with picker
                // month 2 becomes "05-03-" followed by the year for display, and the year followed
                // by "-03-05" to keep.
                if (String.valueOf(monthOfYear).length() > 1) {
                    if (String.valueOf(dayOfMonth).length() > 1) {
                        selectedDate = dayOfMonth + "-" + monthOfYear + "-"
                                + year;
                        entered_date = year + "-" + monthOfYear + "-"
                                + dayOfMonth;
                    } else{
                        selectedDate = "0"+dayOfMonth + "-" + monthOfYear + "-"
                                + year;
                        entered_date = year + "-" + monthOfYear + "-"+"0"
                                + dayOfMonth;
                    }

                }else{
                    if (String.valueOf(dayOfMonth).length() > 1) {
                        selectedDate = dayOfMonth + "-"+"0" + monthOfYear + "-"
                                + year;
                        entered_date = year + "-"+"0" + monthOfYear + "-"
                                + dayOfMonth;
                    } else{
                        selectedDate = "0"+dayOfMonth + "-"+"0" + monthOfYear + "-"
                                + year;

                        entered_date = year + "-"+"0" + monthOfYear + "-"+"0"
                                + dayOfMonth;
                    }
                }

                // The field text and the kept date change only when the displayed form passes
                // checkDate; a future date is cleared and reported there.
                if(checkDate(selectedDate, "brth")){

                    edtCcBrthDate.setText(selectedDate);
                    str_brth_date = entered_date;

                }
				
			}
		}, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
				calDatePicker.get(Calendar.DAY_OF_MONTH));
    }

	 private void openRegDatePickr() {

	        calDatePicker = Calendar.getInstance();
	         
	         dpdRegDatePickr = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
				
				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear,
						int dayOfMonth) {

	                monthOfYear = monthOfYear + 1;
	                // shown as dd-MM-yyyy, kept as yyyy-MM-dd
	                String selectedDate = "";
                    String entered_date="";
                    if (String.valueOf(monthOfYear).length() > 1) {
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            selectedDate = dayOfMonth + "-" + monthOfYear + "-"
                                    + year;
                            entered_date = year + "-" + monthOfYear + "-"
                                    + dayOfMonth;
                        } else{
                            selectedDate = "0"+dayOfMonth + "-" + monthOfYear + "-"
                                    + year;
                            entered_date = year + "-" + monthOfYear + "-"+"0"
                                    + dayOfMonth;
                        }

                    }else{
                        if (String.valueOf(dayOfMonth).length() > 1) {
                            selectedDate = dayOfMonth + "-"+"0" + monthOfYear + "-"
                                    + year;
                            entered_date = year + "-"+"0" + monthOfYear + "-"
                                    + dayOfMonth;
                        } else{
                            selectedDate = "0"+dayOfMonth + "-"+"0" + monthOfYear + "-"
                                    + year;

                            entered_date = year + "-"+"0" + monthOfYear + "-"+"0"
                                    + dayOfMonth;
                        }
                    }
                    // Same acceptance rule as the birth date, with "reg" selecting the
                    // registration field and message in checkDate.
                    if(checkDate(selectedDate, "reg")){

                        edtCcRegDate.setText(selectedDate);
                        str_reg_date = entered_date;

                    }
				}
			}, calDatePicker.get(Calendar.YEAR), calDatePicker.get(Calendar.MONTH),
					calDatePicker.get(Calendar.DAY_OF_MONTH));
	 }
	
	 /**
	  * Returns true only for a date on or before today; a future date clears the matching field,
	  * shows a toast and returns false, and an unparsable string returns false with no message.
	  */
	 private boolean checkDate(String selectedDate, String field_name){

		 boolean flag = false;
		 
		 Date selDate;

		 String dateString = "";
		 
		 try {
			 
			 	SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
			 
			    selDate = sdf2.parse(selectedDate);

			    Calendar now = Calendar.getInstance();
			    
			    // Formatting now and parsing it back drops the time of day, so a date picked for
			    // today compares equal to currentDate and is accepted.
			    dateString = sdf2.format(now.getTime());
			    
			    Date currentDate = sdf2.parse(dateString);

			if (selDate.compareTo(currentDate) > 0) {


                // The field name is matched ignoring case; any name other than "brth" or "reg"
                // still returns false for a future date but clears nothing and shows no message.
                if(field_name.equalsIgnoreCase("brth")){

                    edtCcBrthDate.setText("");
                    Toast.makeText(getActivity(),
                            "Child Birth Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();


                }
                else if(field_name.equalsIgnoreCase("reg")){
                    edtCcRegDate.setText("");
                    Toast.makeText(getActivity(),
                            "Child Registration Date cannot be greater than Current Date!", Toast.LENGTH_SHORT).show();

                }
			    
			} else if (selDate.compareTo(currentDate) < 0 || selDate.compareTo(currentDate) == 0) {
				flag = true;
				}
			
			} catch (ParseException e) {
			// The stack trace is printed and flag stays false, so the caller treats the pick as
			// rejected.
			e.printStackTrace();
		
			}
		 return flag;
		 
		 
	 }
	
	
	private void addListenerToPageBtn() {
		
		LinearLayout btnLay = (LinearLayout)getView().findViewById(R.id.btnLay);
		LinearLayout page = (LinearLayout)getView().findViewById(R.id.page);
		
		// Each page button stores its page index, draws itself with the border background and the
		// other two with the pressed background, then lets addPage show the page.
		getPageBtn(R.id.p1).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				count = 0;
				arg0.setBackgroundResource(R.drawable.bg_button_border);
				getView().findViewById(R.id.p2).setBackgroundResource(
						R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p3).setBackgroundResource(
						R.drawable.bg_button_pressed);

				addPage();
			}
		});

		getPageBtn(R.id.p2).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				count = 1;
				arg0.setBackgroundResource(R.drawable.bg_button_border);
				getView().findViewById(R.id.p1).setBackgroundResource(
						R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p3).setBackgroundResource(
						R.drawable.bg_button_pressed);

				addPage();
			}
		});


		getPageBtn(R.id.p3).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				count = 2;
				arg0.setBackgroundResource(R.drawable.bg_button_border);

				getView().findViewById(R.id.p1).setBackgroundResource(
						R.drawable.bg_button_pressed);
				getView().findViewById(R.id.p2).setBackgroundResource(
						R.drawable.bg_button_pressed);
				addPage();
			}
		});



		
	}

	private LinearLayout getMainLay() {

		// The container is looked up on every call, so it always comes from the current view,
		// which is needed after the retained fragment gets a new view.
		return (LinearLayout) getView().findViewById(R.id.mainLay);

	}

	private void addPage() {
		// Hiding every child before showing the one at count leaves exactly one page visible,
		// whatever was visible before.
		for (int i = 0; i < getMainLay().getChildCount(); i++) {
			getMainLay().getChildAt(i).setVisibility(View.GONE);
		}
		getMainLay().getChildAt(count).setVisibility(View.VISIBLE);
	}

	
	private Button getPageBtn(int btId) {

		return (Button) getView().findViewById(btId);

	}
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	@SuppressWarnings("deprecation")
	private boolean checkAutoDateTime()
	{

		// From API 17 the AUTO_TIME setting is read from Settings.Global, on older versions from
		// Settings.System; a missing value counts as 0, meaning off.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			if (Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0)
			{ 

				AlertDialog alertDialog = new AlertDialog.Builder(
						getActivity()).create();
				// Setting Dialog Title
				alertDialog.setTitle("Error");
				// Setting Dialog Message
				alertDialog
						.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
				// On pressing Settings button
				alertDialog.setButton("Settings",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(
										Settings.ACTION_DATE_SETTINGS);
								// The date settings screen is opened with request code 0.
								startActivityForResult(intent, 0);

								dialog.cancel();

							}
						});
				// on pressing Cancel button
				alertDialog.setButton2("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();

							}
						});
				alertDialog.show();
			}
			else{
				return true; 
			}
		}
		else
		{
			if (android.provider.Settings.System.getInt(getActivity().getContentResolver(), android.provider.Settings.System.AUTO_TIME, 0) == 0)
			{ 

				AlertDialog alertDialog = new AlertDialog.Builder(
						getActivity()).create();
				// Setting Dialog Title
				alertDialog.setTitle("Error");
				// Setting Dialog Message
				alertDialog
						.setMessage("Auto update of date and time needs to be enabled before proceeding. Please go to settings and enable the auto update of date and time.");
				// On pressing Settings button
				alertDialog.setButton("Settings",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(
										Settings.ACTION_DATE_SETTINGS);
								startActivityForResult(intent, 0);

								dialog.cancel();

							}
						});
				// on pressing Cancel button
				alertDialog.setButton2("Cancel",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();

							}
						});
				alertDialog.show();

			}

			else{
				return true; 
			}


		}

		return false;
	}

	private void createStoreFile() {
		// An unmounted state only produces a toast; the method carries on and still tries to
		// create the directory.
		String state = Environment.getExternalStorageState();

		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			Toast.makeText(
					getActivity(),
					"SD Card is not mounted.  It is " + state + ".", Toast.LENGTH_LONG).show();
		}

		File dir = new File (Utility.getRTDASPathsuper());
		System.out.println(Utility.getRTDASPathsuper());
		if (!dir.exists())
		{
			// mkdirs also creates any missing parent directories; its result is not checked, and
			// canWrite below is the only check made afterwards.
			dir.mkdirs();
		}

		if (!dir.canWrite())
		{
			Toast.makeText(getActivity().getApplicationContext(), 
					R.string.strNoSdCard, Toast.LENGTH_LONG).show();
		}
	}


	private void showWrongLatLong()
	{

		// A dialog whose title and message come from string resources; its single OK button only
		// closes it.
		AlertDialog alertDialog = new AlertDialog.Builder(
				getActivity()).create();
		// Setting Dialog Title
		alertDialog.setTitle(getString(R.string.strWrongLocation));
		// Setting Dialog Message
		alertDialog
				.setMessage(getString(R.string.strWrongLocationMessage));
		// on pressing OK button
		alertDialog.setButton(getResources().getString(R.string.Strok),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,
							int which) {
						dialog.cancel();

					}
				});
		alertDialog.show();

	}

	

	private String checkData(String string) {
		// Removes each occurrence of two slashes followed by an apostrophe; a lone apostrophe or
		// slash is kept, since the slash has no special meaning in the pattern.
		string = string.replaceAll("//'", "");
		return string;
	}

	private String checkDataOpposite(String string) {
		// The Java literal is the regex for one backslash, so every backslash is removed; for
		// example a\b becomes ab.
		string = string.replaceAll("\\\\", "");
		return string;
	}


	// Adapter Class

	public class MyAdapter extends ArrayAdapter<String> {
		/**
		 * The labels shown by the adapter, indexed by the position passed to getCustomView.
		 */
		String[] objects;

		public MyAdapter(Context context, int textViewResourceId,
				 String[] objects) {
			super(context, textViewResourceId, objects);
			this.objects = objects;

		}

		/**
		 * The closed spinner and its drop-down list share one row builder, so both look the same.
		 */
		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getCustomView(position, convertView, parent);
		}

		public View getCustomView(int position, View convertView,
				android.view.ViewGroup parent) {
			// getLayoutInflater resolves to the enclosing fragment's inflater, as ArrayAdapter has
			// no such method; a fresh row is inflated on every call because convertView is
			// ignored.
			LayoutInflater inflater = getLayoutInflater();
			View mySpinner = inflater.inflate(R.layout.custom, parent, false);
			TextView main_text = (TextView) mySpinner
					.findViewById(R.id.tvLanguage);
			main_text.setText(objects[position]);
			// Each row shows objects[position] in black at size 16, so position must lie within
			// the array.
			main_text.setTextSize(16);
			main_text.setTextColor(Color.BLACK);

			return mySpinner;

		}
	}

}
