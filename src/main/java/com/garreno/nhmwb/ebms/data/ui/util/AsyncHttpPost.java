/*
 * Sends a map of form fields as a UTF-8 form-encoded POST on an AsyncTask background thread and
 * hands the reply body to onResponseReceived once the task finishes. The constructor calls execute
 * itself, so building the object starts the request, and AsyncTask requires that to happen on the
 * main thread. doInBackground keeps the body only on HTTP 200 and turns any exception into the
 * text network. onPostExecute then passes retData to onResponseReceived, which a subclass
 * overrides to receive the reply.
 */
package com.garreno.nhmwb.ebms.data.ui.util;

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
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class AsyncHttpPost  extends AsyncTask<String, Integer,String> implements ClientResponce{
    private HashMap<String, String> mData = null;
    private String retData = "";
    private Context con;
    private String urlString;
    public AsyncHttpPost(HashMap<String, String> data, Context con,String urlString) {
        System.out.println("inside asynhttppost");
        mData = data;
        this.con = con;
        this.urlString=urlString;
        // Starting the task here means each object runs once; calling execute on it again throws
        // IllegalStateException.
        execute(new String[]{this.urlString});
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        Log.d("do in back ground....","do in background");
        HttpClient httpclient = new DefaultHttpClient();
        // Posts to the urlString field, which holds the same value the constructor passed to
        // execute.
        HttpPost httppost = new HttpPost(urlString);
        try {

            List<NameValuePair> ObNameValuePair = new ArrayList<NameValuePair>();
            Iterator<String> it = mData.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                ObNameValuePair.add(new BasicNameValuePair(key, mData.get(key)));
            }
            httppost.setEntity(new UrlEncodedFormEntity(ObNameValuePair, HTTP.UTF_8));

            HttpResponse response = httpclient.execute(httppost);
            // On any status other than 200, retData keeps its earlier value, which is the empty
            // string on a fresh object. A 500 reply therefore reaches the callback as an empty
            // string rather than as network.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                byte[] data = EntityUtils.toByteArray(response.getEntity());
                retData = new String(data, "UTF-8");
            }
            Log.d("Here", retData);
        } catch (UnsupportedEncodingException e) {
            retData = "network";
        } catch (Exception e) {
            retData = "network";
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
        return retData;
    }

    @Override
    protected void onPostExecute(String result) {
        onResponseReceived(retData);

    }


    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    public String getRetData() {
        return this.retData;
    }

    public void setRetData(String retData) {
        this.retData = retData;
    }

    @Override
    public void onResponseReceived(Object result) {
        setRetData(result.toString());
    }
}
