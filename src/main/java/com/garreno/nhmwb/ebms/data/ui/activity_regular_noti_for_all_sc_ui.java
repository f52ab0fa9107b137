/*
 * Screen that shows the regular notifications for the sc_id stored in the "Preferences" shared
 * preferences. init wires the two buttons and starts getDataFromWeb. That method posts the app
 * version and code, then turns the bracketed, quoted text reply into readable text by plain string
 * splitting and puts it in txtNotiMsg. The progress dialog field is shared by the request start
 * and both response callbacks. The export button copies whatever txtNotiMsg currently shows into a
 * one-page PDF on external storage.
 */
package com.garreno.nhmwb.ebms.data.ui;

import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;

public class activity_regular_noti_for_all_sc_ui extends AppCompatActivity {

    private TextView txtHeading;
    private TextView txtNotiMsg;
    private Button btnOk;
    private ProgressDialog progressDialog = null;
    private String str_resp_status = null;
    private String msg = null;
    private String noti_yn = null;
    private String freq = null;
    /**
     * Defaults to an empty string and stays that way when the preference has no "sc_id" entry;
     * that empty value is then sent to the server.
     */
    private String sc_code = "";

    private Button btnExport;
    TextPaint textPaint;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_regular_noti_for_all_sc_ui);

        init();
    }

    private void init() {
        // Any exception during setup is only printed, so the screen stays up with whatever was
        // wired before the failure.
        try {
            sc_code = this.getBaseContext().getSharedPreferences("Preferences",
                    Context.MODE_PRIVATE).getString("sc_id", "");
            System.out.println("sc_code = " + sc_code);

            txtHeading = (TextView) findViewById(R.id.txtHeading);
            txtHeading.setBackgroundResource(R.color.noti_heading_color);

            txtNotiMsg = (TextView) findViewById(R.id.txtNotiMsg);

            btnOk = (Button) findViewById(R.id.btnOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    finish();
                }
            });

            btnExport = (Button) findViewById(R.id.btnExport);
            btnExport.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The text is read when the button is pressed, so an export before the reply
                    // arrives writes the layout's initial text.
                    create_Pdf("MatriMa_notification", txtNotiMsg.getText().toString());

                }
            });

            getDataFromWeb();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
        }
    }

    private void getDataFromWeb() {
        try {
            System.out.println("getDataFromWeb.....regular notification msg from Web");

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            // Back can cancel the dialog while a tap outside cannot; cancelling does not stop the
            // request, whose callbacks still run.
            progressDialog.setCancelable(true);
            progressDialog.show();

            JsonObject jObj = new JsonObject();
            jObj.addProperty("app_ver", getResources().getString(R.string.app_version));
            jObj.addProperty("sc_code", sc_code);

            System.out.println("noti Json: " + jObj.toString());

            AsyncHttpClient client = new AsyncHttpClient();
            RequestParams params = new RequestParams();
            // The JSON object travels as the single form field "data" of the POST.
            params.put("data", jObj);

            System.out.println("NOTI_REGLR_ALL_SC_URL : http://notices.example/ebms/mobile/regularnotiallscMulti");
            // Loopj delivers the handler's callbacks on the thread that created it, here the UI
            // thread, so they can touch views directly.
            client.post(this.getBaseContext(), AppContext.NOTI_REGLR_ALL_SC_MULTI_URL, params,
                    new AsyncHttpResponseHandler() {

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              byte[] response) {
                            // The dialog is dismissed before parsing, so a parse failure below
                            // still leaves the screen usable.
                            if (progressDialog != null
                                    && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            String str_resp = new String(response);

                            System.out.println("noti_resp =  " + str_resp);

                            try {
                                System.out.println("reg_noti_response = " + str_resp);

                                // The literal reply "no_data" (any case) means nothing to show;
                                // txtNotiMsg keeps its layout text.
                                if (str_resp.equalsIgnoreCase("no_data")) {
                                    Toast.makeText(getApplicationContext(), "Data not found.", Toast.LENGTH_LONG).show();
                                } else {
                                    // Strip the outer bracket and the trailing characters of the raw response
                                    String str_resp_1 = str_resp.substring(1, str_resp.length() - 5);
                                    System.out.println("reg_noti_response1 = " + str_resp_1);

                                    // "],[" between records means the reply holds more than one
                                    // notification; otherwise the single-record branch below is
                                    // used.
                                    if (str_resp_1.contains("],[")) {
                                        String final_noti_str = "";
                                        // Each piece is one record. For example,
                                        // ["7","Hi","x"],["8","Yo","y" splits into ["7","Hi","x"
                                        // and ["8","Yo","y".
                                        String[] arrSpltData = str_resp_1.split("],");
                                        System.out.println("split_cnt = " + arrSpltData.length);

                                        for (int i = 0; i < arrSpltData.length; i++) {
                                            System.out.println("SPLT VAL = " + arrSpltData[i]);

                                            // Splitting a record on "," takes field 1 as the
                                            // message text. For ["7","Hi","x" the parts are ["7,
                                            // Hi, x", so index 1 is Hi. A record without that
                                            // separator throws and ends in the catch toast.
                                            String[] arrSpltData_1 = arrSpltData[i].split("\",\"");
                                            System.out.println("arrSpltData cnt = "
                                                    + arrSpltData_1.length);

                                            System.out.println("arrSpltData msg = "
                                                    + arrSpltData_1[1]);

                                            String tmp_str = "<b>" + "Notification " + String.valueOf(i + 1) + ":"
                                                    + "</b>";

                                            Spanned spanned = Html.fromHtml(tmp_str);

                                            // Concatenation takes only the Spanned's plain text,
                                            // so the tags vanish and each block reads
                                            // "Notification N:", a newline, the message, then
                                            // three newlines.
                                            final_noti_str = final_noti_str + spanned + "\n" + arrSpltData_1[1] + "\n\n\n";
                                        }

                                        // Each caret inside the joined text becomes a paragraph
                                        // break. For example, "a^b" becomes "a\n\nb\n\n".
                                        String arrFinalStr[] = final_noti_str.split("\\^");

                                        String last_noti = "";
                                        for (int i = 0; i < arrFinalStr.length; i++) {
                                            last_noti = last_noti + arrFinalStr[i] + "\n\n";
                                        }

                                        txtNotiMsg.setText(last_noti);

                                    } else {
                                        System.out.println("msg..............");

                                        // The single-record path assumes at least four fields: the
                                        // log line reads indexes 0 to 3, and fewer fields throw
                                        // before setText. Only field 1 is shown.
                                        String[] arrSpltData_1 = str_resp_1.split("\",\"");

                                        System.out.println("str_resp len = " +
                                                arrSpltData_1.length);

                                        System.out.println("split_resp = "
                                                + arrSpltData_1[0] + " , "
                                                + arrSpltData_1[1] + " , "
                                                + arrSpltData_1[2] + " , "
                                                + arrSpltData_1[3]);
                                        txtNotiMsg.setText(arrSpltData_1[1]);
                                    }

                                }

                                // str_resp_status is compared with three error values; on a match
                                // the msg_no_interner layout is shown in a dialog.
                                if ("error".equalsIgnoreCase(str_resp_status)
                                        || "error_json".equalsIgnoreCase(str_resp_status)
                                        || "error_exception".equalsIgnoreCase(str_resp_status)) {
                                    if (progressDialog != null
                                            && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }

                                    AlertDialog alertDialog = new AlertDialog.Builder(
                                            activity_regular_noti_for_all_sc_ui.this).create();
                                    alertDialog.setCanceledOnTouchOutside(false);

                                    LayoutInflater inflater = LayoutInflater.from(getBaseContext());
                                    View vv = inflater.inflate(R.layout.msg_no_interner, null);
                                    alertDialog.setView(vv);

                                    // The listener body is empty; pressing OK just closes the
                                    // dialog.
                                    alertDialog.setButton("OK",
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {

                                                }
                                            });

                                    alertDialog.show();

                                } else if ("done".equalsIgnoreCase(str_resp_status)) {

                                }

                            } catch (Exception e) {
                                System.out.println("ERROR : " + e.getMessage());
                                Toast.makeText(getApplicationContext(), "Unable to load notification.", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              byte[] errorResponse, Throwable e) {
                            try {

                                if (progressDialog != null
                                        && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        }
                    });

        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
        }
    }

    /**
     * Measures the whole string as one unwrapped line, so the height comes from the tallest and
     * deepest glyphs, not from the wrapped layout.
     */
    private float getTextHeight(String text, Paint paint) {
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return rect.height();
    }

    private void create_Pdf(String file_str, String text) {
        try {
            PdfDocument document = new PdfDocument();
            PdfDocument.PageInfo pageInfo =
                    new PdfDocument.PageInfo.Builder(300, 2000, 1).create();

            // Start a page
            PdfDocument.Page page = document.startPage(pageInfo);

            // Draw something on the page
            Canvas canvas = page.getCanvas();

            Paint paint = new Paint();
            paint.setColor(Color.BLACK);

            // Initialize the TextPaint object for StaticLayout
            textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            // The text size scales with screen density; a density of 2.0 gives 10 units on the
            // page.
            textPaint.setTextSize(5 * getResources().getDisplayMetrics().density);
            textPaint.setColor(Color.BLACK);

            // Create the static layout for the text

            Rect bounds = canvas.getClipBounds();
            // The layout wraps the text to the canvas clip width with spacing multiplier 1.0 and
            // extra 1.0, so long lines break instead of running off the page.
            final StaticLayout sl = new StaticLayout(
                    text, textPaint, bounds.width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 1.0f, true);

            // save and restore keep the translation below from outliving this drawing step.
            canvas.save();

            float layoutHeight = getTextHeight(text, textPaint);
            int numberOfTextLines = sl.getLineCount();
            float textHeight = numberOfTextLines * layoutHeight;

            float currentX = bounds.exactCenterY();
            float currentY = 0;

            currentY = 40;

            // Shifts the origin 40 points down so the wrapped text starts below the top edge.
            canvas.translate(bounds.left, currentY);

            sl.draw(canvas);
            canvas.restore();

            // A page must be finished before the document can be written out.
            document.finishPage(page);

            // Files are written under a MatriMa_notification folder at the root of external
            // storage; the folder is created when absent.
            String directory_path = Environment.getExternalStorageDirectory().getPath() + "/MatriMa_notification/";

            System.out.println("directory_path = " + directory_path);

            File file1 = new File(directory_path);
            if (!file1.exists()) {
                file1.mkdirs();
            }

            // write the document content
            String targetPdf = directory_path + file_str + "_"
                    + Utility.getTime1() + ".pdf";

            System.out.println("targetPdf = " + targetPdf);

            File file = new File(targetPdf);
            // try-with-resources closes the stream whether writing succeeds or fails, and each
            // outcome gets its own toast.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                document.writeTo(fos);
                System.out.println("pdf done");

                Toast.makeText(this, "PDF file created successfully.\nYour file saved at MatriMa_notification folder.", Toast.LENGTH_LONG).show();

            } catch (IOException e) {
                System.out.println("pdf error = " + e.getMessage());
                Toast.makeText(this, "PDF file could not be created.", Toast.LENGTH_LONG).show();
            }

            // close the document
            document.close();
        } catch (Exception e) {
            System.out.println("ERROR : " + e.getMessage());
        }
    }

    /**
     * Builds a 300 by 600 single-page PDF. The name is drawn at point (20, 20), then a fixed
     * sample sentence is drawn at the canvas origin. The file is saved in the same folder with the
     * same naming as create_Pdf.
     */
    private void createPdf(String filename, String text) {
        try {
            PdfDocument document = new PdfDocument();
            PdfDocument.PageInfo pageInfo =
                    new PdfDocument.PageInfo.Builder(300, 600, 1).create();

            // Start a page
            PdfDocument.Page page = document.startPage(pageInfo);

            // Draw something on the page
            Canvas canvas = page.getCanvas();
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            // drawText uses the given point as the baseline, so the name sits just under the top
            // edge.
            canvas.drawText(filename, 20, 20, paint);

            TextPaint textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            // At density 2.0 the sample text is 32 units tall, so it overlaps the name drawn at
            // the top.
            textPaint.setTextSize(16 * getResources().getDisplayMetrics().density);

            textPaint.setColor(Color.BLACK);

           // Using the measured width of the sentence as the layout width makes it fit on one line
           // without wrapping.
           int mTextWidth = (int)textPaint.measureText("This is some text. This is some text. This is some text.");
            System.out.println("width = " + mTextWidth);

            final StaticLayout sl = new StaticLayout("This is some text. This is some text. This is some text.",
                    textPaint, mTextWidth, Layout.Alignment.ALIGN_NORMAL,
                    1f, 0f, false);

            // Without a translation the layout draws from the page's top-left corner.
            sl.draw(canvas);

            document.finishPage(page);

            String directory_path = Environment.getExternalStorageDirectory().getPath() + "/MatriMa_notification/";

            System.out.println("directory_path = " + directory_path);

            File file1 = new File(directory_path);
            if (!file1.exists()) {
                file1.mkdirs();
            }

            // write the document content
            String targetPdf = directory_path + filename + "_"
                    + Utility.getTime1() + ".pdf";

            System.out.println("targetPdf = " + targetPdf);

            File file = new File(targetPdf);
            try {
                document.writeTo(new FileOutputStream(file));
                System.out.println("pdf done");

                Toast.makeText(this, "PDF file created successfully.\nYour file saved at MatriMa_notification folder.", Toast.LENGTH_LONG).show();

            } catch (IOException e) {
                System.out.println("pdf error = " + e.getMessage());
            }

            // close the document
            document.close();
        } catch (Exception e) {
            System.out.println("PDF ERROR : " + e.getMessage());
        }
    }

}
