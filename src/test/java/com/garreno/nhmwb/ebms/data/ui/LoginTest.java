/*
 * Checks the login screen against the test server. A wrong password leaves the user on LoginUI
 * with an error dialog. A successful logIn() fills the Room tables for the ANM, villages and ASHAs
 * and remembers the user name in preferences.
 */
package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garreno.nhmwb.ebms.data.ui.db.entities.ANMDetails;
import com.garreno.nhmwb.ebms.data.ui.frags.LoginUI;

import org.junit.Test;

import java.util.List;

public class LoginTest extends AppTest {

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // Ends any login the server holds for USER before the attempt, the same call logOut in
        // MotherChainTest uses to end a server login. The refusal then comes from the wrong
        // password alone.
        server("mobile/anm.logoutInfo", "user_name", USER, "user_pwd", PASSWORD);
        start();
        type(R.id.edtUsrNm, USER);
        type(R.id.edtUsrPwd, "wrong");
        click(R.id.btnProceed);
        // The server reply arrives asynchronously, so the test waits for the dialog text.
        waitFor(() -> "Please enter valid User credentials!".equals(dialogMessage()));
        assertTrue(shown() instanceof LoginUI);
    }

    @Test
    public void loginStoresTheAnmAndOpensModules() throws Exception {
        logIn();
        List<ANMDetails> anm = room(db -> db.anmDetailsDao().getAll());
        assertEquals(ANM, anm.get(0).getAnm_id());
        assertEquals("Amtala SC", anm.get(0).getSc_name());
        // Three villages and three ASHAs are stored for this ANM.
        assertEquals(3, (int) room(db -> db.villDetailsDao().getAll().size()));
        assertEquals(3, (int) room(db -> db.ashaDetailsDao().getAll().size()));
        // The "" default makes the check fail if the user name was never stored.
        assertEquals(USER, prefs().getString("usr_name", ""));
    }
}
