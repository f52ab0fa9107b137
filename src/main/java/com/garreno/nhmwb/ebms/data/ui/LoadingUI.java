package com.garreno.nhmwb.ebms.data.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by a tap on the notification GCMIntentService posts for a push message. It has no screen
 * of its own: it opens HomeUI, which picks login or the modules menu itself, and closes.
 */
public class LoadingUI extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, HomeUI.class));
        finish();
    }
}
