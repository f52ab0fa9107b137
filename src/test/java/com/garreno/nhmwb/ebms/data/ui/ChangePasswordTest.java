/*
 * Drives the password change reached from the options menu, checking the password kept in shared
 * preferences under "usr_pwd" at each step. The first test tries a confirmation that does not
 * match, then one that does, then logs out and back in with the new password. The second test
 * turns the device while the change request is still waiting for its reply. Both tests finish by
 * asking the server to log out with NEW_PASSWORD and to set the password back to PASSWORD, so
 * later tests that log in with PASSWORD still can.
 */
package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import com.garreno.nhmwb.ebms.data.ui.frags.ChangePasswordUI;
import com.garreno.nhmwb.ebms.data.ui.frags.LoginUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;

import org.junit.Test;

/** Change the password from the options menu, then log out and in with the new one. */
public class ChangePasswordTest extends AppTest {

    /**
     * The finally blocks send this as the current password when they set the account back, so it
     * must match what the tests typed.
     */
    private static final String NEW_PASSWORD = "amtala-chpwd7";

    @Test
    public void changePasswordThenLogInWithIt() throws Exception {
        try {
            logIn();
            shadowOf(home).clickMenuItem(R.id.chngPwd);
            idle();
            assertTrue(shown() instanceof ChangePasswordUI);
            type(R.id.edtCurrPwd, PASSWORD);
            type(R.id.edtNewPwd, NEW_PASSWORD);
            // The confirmation has one extra trailing character, so it differs from the new
            // password: the mismatch toast must appear and the stored password must stay PASSWORD.
            type(R.id.edtConfNewPwd, NEW_PASSWORD + "x");
            click(R.id.btnChngPwd);
            assertEquals("New Password and Confirm Password do not match!", toast());
            assertEquals(PASSWORD, prefs().getString("usr_pwd", ""));

            type(R.id.edtConfNewPwd, NEW_PASSWORD);
            click(R.id.btnChngPwd);
            // The success message appears only once the server reply arrives, so the test polls
            // for it instead of asserting at once.
            waitFor(() -> "Password changed successfully.".equals(dialogMessage()));
            assertEquals(NEW_PASSWORD, prefs().getString("usr_pwd", ""));
            press(DialogInterface.BUTTON_POSITIVE);
            // Accepting the success dialog returns to the modules screen.
            assertTrue(shown() instanceof ModulesUI);

            // The logout sends the stored password: the server must accept the new one.
            shadowOf(home).clickMenuItem(R.id.logOut);
            idle();
            assertEquals("Do you want to logout?", dialogMessage());
            press(DialogInterface.BUTTON_POSITIVE);
            waitFor(() -> "Logged Out Successfully.".equals(dialogMessage()));
            press(DialogInterface.BUTTON_POSITIVE);
            assertTrue(shown() instanceof LoginUI);

            type(R.id.edtUsrNm, USER);
            type(R.id.edtUsrPwd, NEW_PASSWORD);
            click(R.id.btnProceed);
            waitFor(() -> shown() instanceof ModulesUI);
            assertEquals(NEW_PASSWORD, prefs().getString("usr_pwd", ""));
        } finally {
            // Runs even when an assertion above fails, so the server account is set back to
            // PASSWORD whichever step stopped the test.
            server("mobile/anm.logoutInfo", "user_name", USER, "user_pwd", NEW_PASSWORD);
            server("mobile/anm.updatePassword", "user_name", USER, "curr_pwd", NEW_PASSWORD,
                    "conf_new_pwd", PASSWORD);
        }
    }

    @Test
    public void turningTheDeviceBeforeTheReplyStillStoresTheNewPassword() throws Exception {
        try {
            logIn();
            shadowOf(home).clickMenuItem(R.id.chngPwd);
            idle();
            type(R.id.edtCurrPwd, PASSWORD);
            type(R.id.edtNewPwd, NEW_PASSWORD);
            type(R.id.edtConfNewPwd, NEW_PASSWORD);
            // Turning the device makes the activity and its screens anew; holding the main
            // message queue keeps the reply out until the old screen is gone.
            synchronized (Looper.getMainLooper().getQueue()) {
                // The main MessageQueue enqueues under a lock on itself, so a reply posted from
                // another thread blocks here until the recreate and idle below have run.
                click(R.id.btnChngPwd);
                home.recreate();
                idle();
            }
            // Only the preference is checked, because the screen that sent the request is gone;
            // the new password must still be stored.
            waitFor(() -> NEW_PASSWORD.equals(prefs().getString("usr_pwd", "")));
        } finally {
            server("mobile/anm.logoutInfo", "user_name", USER, "user_pwd", NEW_PASSWORD);
            server("mobile/anm.updatePassword", "user_name", USER, "curr_pwd", NEW_PASSWORD,
                    "conf_new_pwd", PASSWORD);
        }
    }
}
