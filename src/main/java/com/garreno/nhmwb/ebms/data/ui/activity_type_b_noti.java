/*
 * Fetches one type-B notification from the server, turns its bracketed text reply into a string
 * grid, shows that grid as a table and can export it as a PDF. The flow runs init, then
 * getDataFromWeb, then getPlaceNotiData, then displayDataTable, and fills arr_noti, whose row 0 is
 * styled as the header both on screen and in the PDF. AppContext holds the shared state: NOTI_ID
 * picks the notification, TYPE_B_NOTI_MSG is the heading, and TYPE_B_NOTI_DATE is set while
 * parsing and later used in the PDF title.
 */
package com.garreno.nhmwb.ebms.data.ui;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.garreno.nhmwb.ebms.data.ui.util.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.Header;

public class activity_type_b_noti extends AppCompatActivity {

    private TextView txtHeading;
    private TableLayout tableNoti;
    private Button btnOk, btnExport;

    /**
     * One dialog instance shared between getDataFromWeb and its response callbacks, so each
     * callback can dismiss it whichever path the request takes.
     */
    private ProgressDialog progressDialog = null;
    private String str_resp_status = null, sc_code = "";
    private String str_noti_id="";

    /**
     * Parsed notification grid, row 0 shown as the header. It stays null until a reply has been
     * parsed, and while it is null the export button does nothing.
     */
    String [][] arr_noti=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_b_noti);


        init();
    }

    @Override
    protected void onDestroy() {
        // Only cleared when the activity is really closing, so a rotation or other recreation
        // keeps the heading and date.
        if(isFinishing()){
            AppContext.TYPE_B_NOTI_MSG="";
            AppContext.TYPE_B_NOTI_DATE="";
        }
        super.onDestroy();
    }

    private void init(){
        try{

            //===============SET SHAERD PREFERENCE VALUE==================
            SharedPreferences preferences = getBaseContext().getSharedPreferences("Preferences", MODE_PRIVATE);
            // Falls back to an empty code when no "sc_id" has been stored, and the request is
            // still sent with that empty value.
            sc_code = preferences.getString("sc_id", "");

            System.out.println("SharedPreferences_str_app = "+ AppContext.NOTI_ID);
            System.out.println("sc_code = "+ sc_code);

            txtHeading = (TextView) findViewById(R.id.txtHeading);
            txtHeading.setBackgroundResource(R.color.noti_heading_color);
            txtHeading.setText(AppContext.TYPE_B_NOTI_MSG);

            tableNoti = (TableLayout) findViewById(R.id.tableNoti);

            btnOk = (Button) findViewById(R.id.btnOk);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            btnExport = (Button) findViewById(R.id.btnExport);
            btnExport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Exports whatever grid is loaded at the moment of the tap; before the reply
                    // arrives arr_noti is null and create_Pdf returns without a message.
                    create_Pdf("notification", arr_noti);
                }
            });

            // Loading starts right after the views are bound, because the response handlers write
            // into tableNoti.
            getDataFromWeb();


        }catch(Exception e){System.out.println("ERROR : "+ e.getMessage());}
    }

    private void getDataFromWeb(){
        try{

            System.out.println("getDataFromWeb.....");

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please Wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            // Back can close the dialog, but the request keeps running and its callbacks still
            // update the table.
            progressDialog.setCancelable(true);
            progressDialog.show();

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("sc_code", sc_code);
            jsonObject.addProperty("noti_id", AppContext.NOTI_ID);

            System.out.println("noti Json: " + jsonObject.toString());

            AsyncHttpClient asyncHttpClient=new AsyncHttpClient();

            RequestParams requestParams=new RequestParams();
            // The whole JSON object is sent as one form field named "data", not as a JSON body.
            requestParams.put("data",jsonObject);

            System.out.println("NOTI_TYPE_B_DTLS_URL : http://ebms-server.example/ebms/mobile/typebnotificationdtls");

            // The loopj handler delivers onSuccess and onFailure on the thread that created it,
            // here the UI thread, so the callbacks can change views directly.
            asyncHttpClient.post(getBaseContext(), AppContext.NOTI_TYPE_B_DTLS_URL, requestParams, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    String response=new String(responseBody);

                    System.out.println("NOTI_TYPE_B_DTLS_URL_response = " + response);

                    try {

                        // The literal reply "no_data", in any letter case, means nothing was
                        // found. The table is emptied, header row included.
                        if(response.equalsIgnoreCase("no_data")){

                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            Toast.makeText(getBaseContext(), "Data not found!", Toast.LENGTH_LONG).show();

                            tableNoti.removeAllViews();

                        }else{
                            getPlaceNotiData(response);

                            // The ID is cleared only after a reply has been parsed. After
                            // "no_data", a parse error or a failed request it stays set.
                            AppContext.NOTI_ID="";
                        }

                    }catch (Exception ex){
                        // Any exception thrown while parsing or building the table lands here and
                        // is shown as "Data not found!".
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(getBaseContext(), "Data not found!", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // Every failure shows the connection message, including replies that arrived
                    // with an HTTP error status.
                    Toast.makeText(getBaseContext(), "No Internet Connection is Available.", Toast.LENGTH_LONG).show();
                }
            });

        }catch(Exception e){System.out.println("ERROR : "+ e.getMessage());}
    }

    private void getPlaceNotiData(String strData){
        // Drops the first character and the last five characters of the reply before splitting. A
        // reply shorter than six characters throws here and reaches the caller's catch.
        String strData1=strData.substring(1, strData.length()-5);
        System.out.println("strData11 = "+ strData1);

        // Records are separated by "],". The opening bracket of each record after the first is
        // left on its first field.
        String[] splitData=strData1.split("],");
        System.out.println("split_cnt = "+ splitData.length);

        String[] arrSpltData=null;
        int cnt=0;

        // TYPE_B_NOTI_DATE is overwritten on each pass, so after the loop it holds the last field
        // of the last record.
        for(int totcnt=0; totcnt<splitData.length; totcnt++){

            // Fields are split on "," together with its surrounding quotes. For a record
            // ["A","B","D this gives ["A, B and D; D becomes the date and is not put into the
            // grid.
            arrSpltData=splitData[totcnt].split("\",\"");

            // last field of each record is the notification date
            AppContext.TYPE_B_NOTI_DATE=arrSpltData[arrSpltData.length-1];

            System.out.println("arrSpltData_cnt = "+ arrSpltData.length+" , "+AppContext.TYPE_B_NOTI_DATE);

            if(totcnt==0){
                // The grid width comes from the first record, one less than its field count, so
                // later records are expected to have the same number of fields.
                arr_noti =new String[splitData.length][arrSpltData.length-1];
            }

            for(cnt=0; cnt<arrSpltData.length-1; cnt++){
                if(cnt==0){
                    // Cuts two leading characters from the first field, so ["A becomes A.
                    arr_noti[totcnt][cnt]=arrSpltData[cnt].substring(2, arrSpltData[0].length());
                }else{
                    // Empty fields and "N/A", in any case, are shown as "-".
                    if(arrSpltData[cnt].equalsIgnoreCase("") || arrSpltData[cnt].equalsIgnoreCase("N/A")){
                        arr_noti[totcnt][cnt]="-";
                    }else{
                        arr_noti[totcnt][cnt]=arrSpltData[cnt];
                    }
                }
            }
        }

        displayDataTable(arr_noti);

    }

    private void displayDataTable(String data[][]){
        System.out.println("data =>>>>>>>>>>>>>>>> " + data.length);

        TableRow tbl_row=null; //header row

        // Keeps whatever view is at index 0 and removes everything else, so repeated loads replace
        // the data rows instead of adding to them.
        tbl_row=(TableRow) tableNoti.getChildAt(0); //get first row (count start from 0)

        tableNoti.removeAllViews();
        tableNoti.addView(tbl_row);    //add header row

        if(data !=null){
            // Columns are counted from row 0 only.
            int totCol=data[0].length;
            int totRow=data.length;
            int loopUp=totCol*data.length;
            int rowCnt=-1;
            int cellCnt=-1;

            TableLayout.LayoutParams rowLp=new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);

            TableRow.LayoutParams cellLp=null;
            // A width of 0 with weight 1 makes all cells in a row share the width equally.
            cellLp=new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, 1.0f);
            cellLp.setMargins(1, 1, 1, 1);    //Ltrb

            ScrollView sv=new ScrollView(this);

            TableRow[] tr=new TableRow[totRow];//row
            TextView[] tv_cell=new TextView[loopUp]; //cell


            for(int cnt=0; cnt<data.length; cnt++){

                rowCnt++;
                tr[rowCnt]=new TableRow(this);

                for(int colCnt=0; colCnt<data[cnt].length; colCnt++){
                    cellCnt++;
                    tv_cell[cellCnt]=new TextView(this);
                    tv_cell[cellCnt].setLayoutParams(cellLp);
                    tv_cell[cellCnt].setGravity(Gravity.CENTER);
                    tv_cell[cellCnt].setWidth(100);

                    // Data row 0 gets the header colours and larger text. Any header row from the
                    // layout stays above it.
                    if(cnt==0){     //header row...
                        tv_cell[cellCnt].setBackgroundColor(Color.parseColor("#3d6fc9"));
                        tv_cell[cellCnt].setTextColor(Color.WHITE);
                        tv_cell[cellCnt].setTextSize(15);
                        tv_cell[cellCnt].setHeight(80);

                    }else{
                        tv_cell[cellCnt].setBackgroundColor(Color.parseColor("#E6E6E6"));
                        tv_cell[cellCnt].setTextColor(Color.parseColor("#003366"));
                        tv_cell[cellCnt].setTextSize(12);
                        tv_cell[cellCnt].setHeight(80);
                    }
                    tv_cell[cellCnt].setText(data[cnt][colCnt]);

                    tr[rowCnt].addView(tv_cell[cellCnt]);

                    TableRow thistr=tr[rowCnt];
                    TextView[] thistv=new TextView[data[cnt].length];
                    for(int childCnt=0; childCnt<thistr.getChildCount(); childCnt++){
                        thistv[childCnt]=(TextView)thistr.getChildAt(childCnt);
                    }
                }
                // Rows are added in data order after the kept index-0 view.
                tableNoti.addView(tr[rowCnt]);    //add row with the index of rowCnt
            }
        }
    }

    private void create_Pdf(String tbl_nm, String exportData[][]){
        if(exportData !=null){
            try{
                Document document = new Document();
                // Files go to a fixed folder under external storage, and the folder is created on
                // first use.
                String directory_path = Environment.getExternalStorageDirectory().getPath() + "/MatriMa_notification/";

                System.out.println("directory_path = "+ directory_path);

                File file = new File(directory_path);
                if (!file.exists()) {
                    file.mkdirs();
                }

                // Each export uses a new name built from the table name and the value of
                // Utility.getTime1().
                String targetPdf = directory_path+ tbl_nm +"_"+ Utility.getTime1()+".pdf";

                System.out.println("targetPdf = "+ targetPdf);

                File pdfFile = new File(targetPdf);

                try{

                    // The writer must be attached before open(), and open() must run before
                    // anything is added to the document.
                    PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
                    document.open();

                    PdfPTable titleTable=new PdfPTable(1);

                    // The title joins the current heading with the date from the last parsed
                    // record, passed through Utility.getViewDate.
                    titleTable.addCell(AppContext.TYPE_B_NOTI_MSG +" as on "+ Utility.getViewDate(AppContext.TYPE_B_NOTI_DATE));

                    // The title table has one column and one cell, so row 0 holds just that title
                    // cell.
                    for(PdfPCell cell: titleTable.getRow(0).getCells()){
                        cell.setBackgroundColor(new BaseColor(194, 238, 245));
                        cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                        cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                        cell.setBorderColor(BaseColor.BLACK);
                        cell.setFixedHeight(30f);
                    }

                    document.add(titleTable);


                    PdfPTable tbl = null;

                    int totCol = exportData[0].length;
                    int totRow = exportData.length;

                    System.out.println("totRow = "+ totRow+" , totCol = "+ totCol);

                    tbl = new PdfPTable(totCol);
                    tbl.getDefaultCell().setHorizontalAlignment(Element.ALIGN_LEFT);

                    // Cells are added row by row, and iText wraps to a new row after every totCol
                    // cells. The first totCol cells are data row 0, which the loop below styles.
                    for(int cnt=0; cnt<totRow; cnt++){
                        for(int pos=0; pos<totCol; pos++){
                            tbl.addCell(exportData[cnt][pos]);
                        }
                    }

                    // style the header row only
                    for(PdfPCell cell: tbl.getRow(0).getCells()){
                        cell.setBackgroundColor(new BaseColor(194, 238, 245));
                        cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
                        cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
                        cell.setBorderColor(BaseColor.BLACK);
                    }

                    document.add(tbl);


                    // Closing the document writes the rest of the PDF to the file, and only then
                    // is the success message shown.
                    document.close();

                    Toast.makeText(this, "PDF file created successfully.\nYour file saved at MatriMa_notification folder.", Toast.LENGTH_LONG).show();

                }catch(IOException ex){
                    System.out.println("pdf error = "+ ex.getMessage());
                    Toast.makeText(this, "PDF file could not be created.", Toast.LENGTH_LONG).show();
                }



            }catch(Exception e){
                // Exceptions other than IOException, such as iText document errors, are only
                // logged here, and no message is shown.
                System.out.println("ERROR : "+ e.getMessage());
            }
        }
    }

}
