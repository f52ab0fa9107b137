package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;


import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.frags.LoginUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class HomeUITest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.url();
    }

    private Fragment shown(HomeUI home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.home_frag_container);
    }

    /** Also the README's start command: prints what the first screen shows. */
    @Test
    public void firstLaunchShowsLogin() {
        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        assertTrue(shown(home) instanceof LoginUI);
        assertEquals("ANM Login (Live Version 13, 2.2)", home.getHeaderTextView().getText().toString());
        System.out.println("Server: " + AppContext.URL_SYSTEM);
        System.out.println("Screen: " + home.getHeaderTextView().getText());
        print(shown(home).getView());
    }

    private void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
    }

    @Test
    public void recordedLoginOpensModules() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit()
                .putBoolean("firstLaunch", false).putString("usr_name", "anm1").commit();
        ContentValues user = new ContentValues();
        user.put("user_id", "anm1");
        new UserDataHelper(context).insertData(user, "mst_user_id");

        HomeUI home = Robolectric.buildActivity(HomeUI.class).setup().get();
        assertTrue(shown(home) instanceof ModulesUI);
        assertEquals("Modules (Live Version 13, 2.2)", home.getHeaderTextView().getText().toString());
    }
}
