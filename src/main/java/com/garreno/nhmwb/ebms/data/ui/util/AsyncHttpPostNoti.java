/*
 * Posts a map of form fields to the URL given as the first execute argument, with the same UTF-8
 * form encoding and HTTP 200 check as AsyncHttpPost. Unlike that class, the constructor does not
 * start the task, so the caller must call execute(url), and the failure text is neto rather than
 * network. onPostExecute does nothing, so the reply is read through AsyncTask's get or through
 * getRetData after the task has ended. Each field is written to the log together with its value on
 * the way.
 */
package com.garreno.nhmwb.ebms.data.ui.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class AsyncHttpPostNoti  extends AsyncTask<String, Integer,String> {
    private HashMap<String, String> mData = null;
    private String retData = "";
    private ProgressDialog progressDialog = null;
    private Context con;


    /**
     * Only stores the fields and context; no request is sent until execute is called with the URL.
     */
    public AsyncHttpPostNoti(HashMap<String, String> data, Context con) {
        mData = data;
        this.con = con;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        Log.d("Here","doInbackground");
        HttpClient httpclient = new DefaultHttpClient();
        // params[0] is read before the try, so calling execute with no arguments throws
        // ArrayIndexOutOfBoundsException on the worker thread instead of returning neto.
        HttpPost httppost = new HttpPost(params[0]);
        Log.d("Here.....1",params[0]);
        try {

            List<NameValuePair> ObNameValuePair = new ArrayList<NameValuePair>();
            Iterator<String> it = mData.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                ObNameValuePair.add(new BasicNameValuePair(key, mData.get(key)));
                Log.d("key and value",key+"="+mData.get(key));
            }
            httppost.setEntity(new UrlEncodedFormEntity(ObNameValuePair, HTTP.UTF_8));

            HttpResponse response = httpclient.execute(httppost);
            StatusLine statusLine = response.getStatusLine();
            System.out.println("status code  :  "+statusLine.getStatusCode());
            if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
                Log.d("Here.....3","hhttp status ok");
                byte[] data = EntityUtils.toByteArray(response.getEntity());
                Log.d("Here.....4",data.toString());
                retData = new String(data, "UTF-8");
                Log.d("Here.....5",retData);
            }else{
                Log.d("Here.....3","hhttp status not ok");
            }
            Log.d("Here",retData);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.d("Here","doInbackground......1st catch");
            retData = "neto";
        } catch (Exception e) {
            Log.d("Here","doInbackground......2nd catch");
            retData = "neto";
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        return retData;
    }

    /**
     * Left empty, so nothing is called back; callers must check getRetData later or block on get.
     */
    @Override
    protected void onPostExecute(String result) {


    }


    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        progressDialog.setProgress(values[0]);
    }


    public String getRetData() {
        return this.retData;
    }

    public void setRetData(String retData) {
        this.retData = retData;
    }
}
