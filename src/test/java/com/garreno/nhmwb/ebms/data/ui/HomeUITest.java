/*
 * Drives the home activity under Robolectric to check which screen it opens first and whether a
 * screen survives recreation. Each test reaches the activity through helpers inherited from
 * AppTest and reads the current fragment through shown(). The rotation test keeps the home field
 * pointing at the newest activity instance, because recreate() replaces it. The launch test also
 * prints the server setting, the header and every visible text field, so running it shows what the
 * first screen holds.
 */
package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garreno.nhmwb.ebms.data.ui.datamanager.UserDataHelper;
import com.garreno.nhmwb.ebms.data.ui.eligible_couple.EligibleCoupleRegUI;
import com.garreno.nhmwb.ebms.data.ui.frags.LoginUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class HomeUITest extends AppTest {

    /** Also the README's start command: prints what the first screen shows. */
    @Test
    public void firstLaunchShowsLogin() {
        start();
        // With nothing stored from an earlier login, the first screen is the login fragment.
        assertTrue(shown() instanceof LoginUI);
        assertEquals("ANM Login (Live Version 13, 2.2)", home.getHeaderTextView().getText().toString());
        System.out.println("Server: " + AppContext.URL_SYSTEM);
        System.out.println("Screen: " + home.getHeaderTextView().getText());
        print(shown().getView());
    }

    /**
     * Walks the view tree depth first. A group is never printed itself, only its descendants. A
     * TextView, including subclasses such as EditText and Button, is printed only while it is
     * VISIBLE. A child of a hidden group is still visited and printed if its own visibility is
     * VISIBLE.
     */
    private void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets instead, so a blank input still shows up.
            // If the hint is null too, the line reads "[null]".
            String shown = text.getText().length() > 0 ? text.getText().toString() : "[" + text.getHint() + "]";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
    }

    @Test
    public void recordedLoginOpensModules() {
        // Seeds a remembered login before the activity starts: firstLaunch set to false, a stored
        // user name, and the same user id as a row of mst_user_id. commit() writes synchronously,
        // so the values are in place when start() runs.
        prefs().edit().putBoolean("firstLaunch", false).putString("usr_name", "anm1").commit();
        ContentValues user = new ContentValues();
        user.put("user_id", "anm1");
        new UserDataHelper(RuntimeEnvironment.getApplication()).insertData(user, "mst_user_id");

        start();
        assertTrue(shown() instanceof ModulesUI);
        assertEquals("Modules (Live Version 13, 2.2)", home.getHeaderTextView().getText().toString());
    }

    @Test
    public void rotationKeepsTheScreenAndWhatWasTyped() throws Exception {
        logIn();
        // A fresh controller is built after logIn() because recreate() needs the
        // ActivityController, not just the activity.
        ActivityController<HomeUI> app = Robolectric.buildActivity(HomeUI.class).setup();
        home = app.get();
        click(R.id.btnDataEntry);
        waitFor(() -> shown() instanceof EligibleCoupleRegUI);
        type(R.id.edtEcWmnNm, "Sima Rotated");
        // The back stack depth is taken before recreation so it can be compared afterwards.
        int backStack = home.getSupportFragmentManager().getBackStackEntryCount();

        // recreate() destroys the activity and rebuilds it from its saved state, as a rotation
        // does. The old home reference would then point at a destroyed instance, which is why the
        // next line reassigns it.
        app.recreate();
        home = app.get();
        idle();
        assertTrue(shown() instanceof EligibleCoupleRegUI);
        assertEquals("Sima Rotated", text(R.id.edtEcWmnNm));
        assertEquals(backStack, home.getSupportFragmentManager().getBackStackEntryCount());
    }
}
