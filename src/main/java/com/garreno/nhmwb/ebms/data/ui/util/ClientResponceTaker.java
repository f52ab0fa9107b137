/*
 * Wraps AsyncHttpPost so that its reply lands in dataResp. The constructor starts the request at
 * once, and the overriding callback copies a non-null result in when the task finishes on the main
 * thread. Until then getDataResp returns null, since dataResp has no starting value.
 */
package com.garreno.nhmwb.ebms.data.ui.util;

import android.content.Context;

import java.util.HashMap;

public  class  ClientResponceTaker  {

    String dataResp;
        HashMap<String, String> postDataRes;
        Context con;
        String url;


    public String getDataResp() {
        return dataResp;
    }

    public void setDataResp(String dataResp) {
        this.dataResp = dataResp;
    }

    public ClientResponceTaker(final HashMap<String, String> postData, Context context, String url){
            postDataRes=postData;
            this.con=context;
            this.url=url;
         new AsyncHttpPost(postDataRes,con,this.url){
             @Override
             public void onResponseReceived(Object result) {
                 if(result!=null) {
                     setDataResp(result.toString());
                 }
             }
         };

    }
}
