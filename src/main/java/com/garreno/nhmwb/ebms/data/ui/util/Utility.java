/*
 * Static helpers for an Android app. They build folder paths under an app directory on external
 * storage, convert date strings between dd-MM-yyyy and yyyy-MM-dd, count spans between dates, and
 * normalise form values before saving or showing them. They also show dialogs, toasts and the soft
 * keyboard. Every path helper appends a subfolder to getAppPathsuper, and createExceptionFile
 * appends to a file in the getRTDASPathsuper folder, stamping each entry with getTime1. The class
 * keeps no state; each method works only from its arguments, the clock or the device environment.
 */
package com.garreno.nhmwb.ebms.data.ui.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class Utility {

    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;

    /**
     * Picks a storage root for the running SDK and appends the app folder, so the result always
     * ends in '/' and callers can append subfolder names directly.
     */
    public static String getAppPathsuper() {
        String direc = "";
        // On SDK 11 to 17, the SECONDARY_STORAGE environment variable is preferred, and primary
        // external storage is the fallback when it is unset.
        if (Build.VERSION.SDK_INT > 10 && Build.VERSION.SDK_INT <= 17) {
            direc = System.getenv("SECONDARY_STORAGE");
            if (direc == null) {
                direc = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            // Cuts the value at the first ':', keeping only the first path when the variable lists
            // several.
            if (direc.contains(":")) {
                int ind = direc.indexOf(":");
                direc = direc.substring(0, ind);
            }
        } else {
            direc = Environment.getExternalStorageDirectory().getAbsolutePath();
            int ind = direc.indexOf("mnt");
            if (ind != -1) {
                // Keeps characters 4 to 10, so "/mnt/sdcard" becomes "/sdcard".
                direc = direc.substring(4, 11) + "";
            }
        }
        direc += "/garreno/wb_matrima/";
        return direc;

    }

    public static String getRTDASPathsuper() {
        return getAppPathsuper() + "log/";
    }

    public static String getFileName() {
        final Calendar cl = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        // Joins the IMEI and a second-resolution timestamp with no separator before "DT_", giving
        // the shape "ID_<imei>DT_yyyy-MM-dd_HH-mm-ss".
        return "ID_" + AppContext.IMEI_NO + "DT_" + sdf.format(cl.getTime());
    }

    public static void showException(Context ctx, String title, String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(ctx).create();
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        // The single "Ok" button only cancels the dialog; no other action runs.
        alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

    public static String getRTDASPathsuperTemp() {
        return getAppPathsuper() + "temp/";
    }

    public static String getRTDASPathsuperProfilePic() {
        return getAppPathsuper() + "prfpic/";
    }

    public static String checkData2(String check) {
        // The replacement text yields a backslash before each apostrophe, so "O'Neil" becomes
        // "O\'Neil".
        return check.replaceAll("'", "\\\\'");
    }

    public static String checkVal(String value) {
        String val = "N/A";
        try {
            // The checks are case-insensitive, so "", "null", "NA" and "Select" in any case all
            // leave "N/A". A null value throws inside the try, the exception is swallowed, and the
            // result is also "N/A".
            if (!value.equalsIgnoreCase("") && !value.equalsIgnoreCase("NULL") && !value.equalsIgnoreCase("null") && !value.equalsIgnoreCase("NA") && !value.equalsIgnoreCase("Select") && value != null) {
                val = value;
            }
        } catch (Exception e) {
        }
        // CR and LF each become "####" and apostrophes become "-", so "a\r\nb" gives "a########b".
        return val.replace("\n", "####").replace("\r", "####").replaceAll("'", "-");
    }

    public static String check2Val(String value) {
        String val = "(NULL)";
        try {
            // "N/A", "" and "Select" map to "(NULL)", and so does a null value, through the caught
            // exception.
            if (!value.equalsIgnoreCase("N/A") && !value.equalsIgnoreCase("") && !value.equalsIgnoreCase("Select")) {
                val = value;
            }
        } catch (Exception e) {

        }
        return val.replace("\n", "####").replace("\r", "####").replaceAll("'", "-");
    }

    public static String getDate() {
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        return df.format(new Date());
    }

    public static String getReversedDate() {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        return df.format(new Date());
    }

    public static String getYesterdayDate() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        String strYesturdayDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        System.out.println("Yesterday date =" + strYesturdayDate);
        return strYesturdayDate;
    }

    public static String getFutureDate(int intNoOfDaysCurrentDate) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, intNoOfDaysCurrentDate);
        String strFutureDate = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        System.out.println("Future date =" + strFutureDate);
        return strFutureDate;
    }

    /**
     * Returns the first item whose toString matches test, ignoring case. When nothing matches it
     * returns 0, which cannot be told apart from a match at position 0.
     */
    public static int getSpnIndex(Spinner spin, String test) {
        int index = 0;
        for (int i = 0; i < spin.getCount(); i++) {
            if (spin.getItemAtPosition(i).toString().equalsIgnoreCase(test)) {
                index = i;
                break;
            }

        }
        return index;
    }

    public static String checkCmbData(String date) {
        // replaceAll treats "Select" as a pattern, so every occurrence in the text is replaced,
        // not only the whole value.
        date = date.replaceAll("Select", "N/A");
        return date;
    }

    public static String checkEdtData(String date) {
        date = date.replaceAll("N/A", "");
        return date;
    }

    public static String getViewDate(String date) {
        String vew_date = "";

        if (date == null) {
            System.out.println("");
        } else if (!date.equalsIgnoreCase("N/A") && !date.equalsIgnoreCase("") && !date.isEmpty()) {
            // Turns "yyyy-MM-dd" into "dd-MM-yyyy", for example "2024-03-07" into "07-03-2024".
            // Null, "" and "N/A" give "".
            vew_date = date.substring(8, date.length()) + "-" + date.substring(5, 7) + "-" + date.substring(0, 4);
        }
        return vew_date;
    }

    public static String getSavedDate(String date) {
        String reverce_date = "";

        if (!date.equalsIgnoreCase("N/A") && !date.equalsIgnoreCase("")) {
            // The reverse of getViewDate: "07-03-2024" becomes "2024-03-07". "N/A" and "" give "".
            reverce_date = date.substring(6, date.length()) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2);
        }
        System.out.println("Date : " + reverce_date);
        return reverce_date;
    }

    /**
     * Counts one-week steps from the first date until the second is reached, so any part week
     * counts as a whole one. Nine days apart gives 2, and reversed arguments give the negated
     * count.
     */
    public static int getWeeksBetween(Date tmpDate1, Date tmpDate2) {
        if (tmpDate2.before(tmpDate1)) {
            return -getWeeksBetween(tmpDate2, tmpDate1);
        }

        // Both dates are moved to midnight first, so times of day cannot add or remove a step.
        tmpDate1 = resetTime(tmpDate1);
        tmpDate2 = resetTime(tmpDate2);

        Calendar cal1 = new GregorianCalendar();
        cal1.setTime(tmpDate1);

        int difference = 0;

        while (cal1.getTime().before(tmpDate2)) {
            cal1.add(Calendar.WEEK_OF_YEAR, 1);
            difference++;
        }
        return difference;
    }

    /**
     * Reset hours, minutes, seconds and millis.
     *
     * @param date the date
     * @return the new date
     */
    public static Date resetTime(Date date) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * Whole calendar months from date1 to date2. For Jan 31 to Mar 1 the month difference is 2,
     * the day difference 1 - 31 is negative so adjust is -1, and the result is 1.
     */
    public static int getMonthsBetween(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        // An incomplete last month is not counted
        int adjust = 0;
        if (cal2.get(Calendar.DAY_OF_MONTH) - cal1.get(Calendar.DAY_OF_MONTH) < 0) {
            adjust = -1;
        }
        return adjust + (cal2.get(Calendar.MONTH) - cal1.get(Calendar.MONTH))
                + (cal2.get(Calendar.YEAR) - cal1.get(Calendar.YEAR)) * 12;
    }

    public static int getDaysBetween(Date from, Date to) {
        // Subtracts to from from, so the result is positive when from is later. The division
        // truncates toward zero, so 47 hours gives 1 day and -47 hours gives -1.
        long different = from.getTime() - to.getTime();
        return (int) (different / (1000 * 60 * 60 * 24));
    }

    /*
    Checks whether a date lies strictly between two dates.
    */
    public static boolean getDateExistBetween(Date dt_from_date, Date dt_till_date, Date order_date) {
        System.out.println("boocheck_date1 = " + dt_from_date.compareTo(order_date));
        System.out.println("boocheck_date2 = " + order_date.compareTo(dt_till_date));
        // Both comparisons are strict, so an order date equal to either bound returns false.
        if (dt_from_date.compareTo(order_date) < 0 && order_date.compareTo(dt_till_date) < 0) {
            System.out.println("if....");
            return true;
        }
        System.out.println("else......");
        return false;
    }

    public static String getFinYear(String date) {
        String fin_yr = "";

        // Expects "dd-MM-yyyy"; the parts are day, month and year.
        String str_fin_yr[] = date.split("-");

        // January to March belong to the year that began the previous April: "15-02-2024" gives
        // "2023-2024", while "10-05-2024" gives "2024-2025".
        if (Integer.valueOf(str_fin_yr[1]) <= 3) {
            if (Integer.valueOf(str_fin_yr[0]) == 31) {
                fin_yr = (Integer.valueOf(str_fin_yr[2]) - 1) + "-" + Integer.valueOf(str_fin_yr[2]);
            } else {
                fin_yr = (Integer.valueOf(str_fin_yr[2]) - 1) + "-" + Integer.valueOf(str_fin_yr[2]);
            }
        } else {
            fin_yr = (Integer.valueOf(str_fin_yr[2])) + "-" + (Integer.valueOf(str_fin_yr[2]) + 1);
        }
        return fin_yr;
    }

    /**
     * Builds "h:m:AM" text from a 24-hour time. Minutes are not zero-padded and hour 0 is shown as
     * 12, so (0, 5) gives "12:5:AM" and (13, 30) gives "1:30:PM".
     */
    public static String getTimeWithAmPm(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        String strAM_PM = "";
        String strTime = "";
        if (c.get(Calendar.AM_PM) == Calendar.AM) {
            strAM_PM = "AM";
        } else if (c.get(Calendar.AM_PM) == Calendar.PM) {
            strAM_PM = "PM";
        }

        if (c.get(Calendar.HOUR) == 0) {
            strTime = "12" + ":" + c.get(Calendar.MINUTE) + ":" + strAM_PM;
        } else {
            strTime = c.get(Calendar.HOUR) + ":" + c.get(Calendar.MINUTE) + ":" + strAM_PM;
        }
        System.out.println("strTime = " + strTime);
        return strTime;
    }

    /**
     * Input is comma-separated "yyyy-MM-dd" values, for example "2024-01-05,2024-03-02" gives
     * "2024-03-02". Empty and "N/A" parts are skipped. Returns null for "", for "N/A", when no
     * part is left, or when any part fails to parse.
     */
    public static String getMaxdate(String multipledates) {
        try {
            if (!(multipledates.equalsIgnoreCase(""))
                    && !(multipledates.equalsIgnoreCase("N/A"))) {
                String[] d;
                d = multipledates.split(",");
                List<Date> dates = new ArrayList<Date>();

                DateFormat formatter;
                formatter = new SimpleDateFormat("yyyy-MM-dd");
                for (int i = 0; i < d.length; i++) {
                    if (!d[i].toString().equalsIgnoreCase("")
                            && !d[i].toString().equalsIgnoreCase("N/A")) {
                        // Each part is parsed as it stands, so a part with spaces around it fails
                        // to parse and the whole call returns null.
                        dates.add(formatter.parse(d[i]));
                    }
                }
                if (dates.isEmpty()) {
                    return null;
                }
                return formatter.format(Collections.max(dates)).toString();
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        return null;
    }

    /**
     * Follows the same input rules and null results as getMaxdate but returns the earliest date,
     * so "2024-01-05,2024-03-02" gives "2024-01-05".
     */
    public static String getMindate(String multipledates) {
        try {
            if (!(multipledates.equalsIgnoreCase(""))
                    && !(multipledates.equalsIgnoreCase("N/A"))) {
                String[] d = multipledates.split(",");
                List<Date> dates = new ArrayList<Date>();

                DateFormat formatter;
                formatter = new SimpleDateFormat("yyyy-MM-dd");
                for (int i = 0; i < d.length; i++) {
                    if (!d[i].toString().equalsIgnoreCase("")
                            && !d[i].toString().equalsIgnoreCase("N/A")) {
                        dates.add(formatter.parse(d[i]));
                    }
                }
                if (dates.isEmpty()) {
                    return null;
                }
                return formatter.format(Collections.min(dates)).toString();
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        return null;
    }

    public static String getTime() {
        final Calendar cl = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(cl.getTime());
    }

    public static String getTime1() {
        final Calendar cl = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        return sdf.format(cl.getTime());
    }

	/* -----------------------------------	TOGGLE SOFT KEY BOARD ----------------------------------- */

    public static void toggleSoftKeyboard(Context ctx) {
        try {
            InputMethodManager imm = (InputMethodManager) ctx
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Shows the keyboard when it is hidden and hides it when it is shown; a failure here
            // is printed, not thrown.
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* -----------------------------------	CREATE FILE FOR SAVING EXCEPTION ----------------------------------- */

    public static void createExceptionFile(final Exception ex, String FileName, String ClassName) {

        PrintWriter pw = null;
        try {
            // The second FileWriter argument opens the file for appending, so each call adds an
            // entry after the earlier ones. The log folder must already exist, or FileWriter
            // throws an IOException and nothing is written.
            pw = new PrintWriter(
                    new BufferedWriter(new FileWriter(getRTDASPathsuper()
                            + FileName + ".txt", true)));
            pw.println("\n------------------------" + getTime1() + "------------------------");
            pw.println("Class Name : " + ClassName + " () \nError : " + ex);
        } catch (IOException e) {
            // Write failures are only printed, so callers get no sign that logging failed.
            System.err.println("here in exception " + e);
        } finally {
            if (pw != null) {
                // Closing the PrintWriter flushes the buffered text to the file; it runs in
                // finally so the file is also released when println fails.
                pw.close();
            }
        }
    }

    public static String toTitleCase(String str) {

        if (str == null || str.isEmpty()) {
            return "";
        }

        if (str.length() == 1) {
            return str.toUpperCase();
        }

        // Splitting on single spaces leaves empty words between repeated spaces, and each still
        // adds a space, so inner runs of spaces survive while trim removes only the trailing one.
        // "hELLO wORLD" gives "Hello World".
        String[] words = str.split(" ");
        StringBuilder ret = new StringBuilder(str.length());
        for (String word : words) {
            char[] chars = word.toLowerCase().toCharArray();
            if (chars.length > 0) {
                chars[0] = Character.toUpperCase(chars[0]);
            }
            ret.append(new String(chars));
            ret.append(" ");
        }
        return ret.toString().trim();
    }

    public static void showToast(Context context, String message) {
        // The message is inserted into HTML without escaping, so any markup in it is rendered and
        // not shown as text. The toast is centred on screen and uses the long duration.
        Toast toast = Toast.makeText(context, Html.fromHtml("<font color='#000000' ><b>" + message + "</b></font>"), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

}
