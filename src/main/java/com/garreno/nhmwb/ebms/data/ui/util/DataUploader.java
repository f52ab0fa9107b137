package com.garreno.nhmwb.ebms.data.ui.util;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts one file as the multipart part "file" to a URL and tells the UploadActionTaker on the main
 * thread whether the server took it (any 2xx reply). Call initValue first, then execute(); the
 * constructor does not start the task.
 */
public class DataUploader extends AsyncTask<Void, Void, Boolean> {
    private UploadActionTaker actionTaker;
    private String filePath;
    private String url;

    public DataUploader(UploadActionTaker actionTaker) {
        this.actionTaker = actionTaker;
    }

    public DataUploader initValue(String filePath, String url) {
        this.filePath = filePath;
        this.url = url;
        return this;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            File file = new File(filePath);
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            Request request = new Request.Builder().url(url).post(body).build();
            Response response = new OkHttpClient().newCall(request).execute();
            boolean accepted = response.isSuccessful();
            response.close();
            return accepted;
        } catch (Exception e) {
            Log.d("DataUploader", "upload failed: " + e.getMessage());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean uploaded) {
        if (uploaded) {
            actionTaker.uploadCompleted(filePath);
        } else {
            actionTaker.uploadInterrupted();
        }
    }
}
