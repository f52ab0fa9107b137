package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.adapter.ReportLineListMotherAdapter;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ReportLineListMotherUI;
import com.garreno.nhmwb.ebms.data.ui.frags.SynchronizeDataUI;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanPg1UI;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanPg2UI;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.junit.Test;

/** Issue 3, J42: the mother line list shows the sub-centre's mothers; a row opens her next step. */
public class MotherLineListTest extends AppTest {

    private static final String SC = "09011001";

    @Test
    public void listShowsMothersAndOpensTheirNextStep() throws Exception {
        // Two mothers registered on another device: one found pregnant at her visit (PW1), one
        // whose page 1 is filled too (PW2); the app downloads them through the synchronize screen.
        String first = pregnantMother("Lina Mondal", "090110101");
        String second = pregnantMother("Dipa Bag", "090110103");
        post("pw.pg1Upload", "sid", SC, "mct_id", second, "sl_no", "8", "lst_vis_dt", "2024-03-01",
                "pw_reg_dt", "2024-03-05", "pw_name", "Dipa Bag", "hus_name", "Husband Of Dipa Bag",
                "st_code", "19", "dt_code", "09", "lvl", "Block", "bk_code", "09011", "vill_code", "090110103",
                "pw_add", "Chandpur", "pw_pin", "743001", "mob_no", "9830033333", "pw_age", "23",
                "fin_year", "2023-2024", "anm_id", "50001", "asha_id", "110103");
        logIn();
        shadowOf(home).clickMenuItem(R.id.syncData);
        waitFor(() -> shown() instanceof SynchronizeDataUI && dialog() != null && dialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> dialogMessage().startsWith("Data Upload and Download Complete."));
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> shown() instanceof ModulesUI);

        RecyclerView.ViewHolder row = openListRow("Lina Mondal");
        assertEquals("Husband Name: Husband Of Lina Mondal", text(row, R.id.txtHus));
        assertEquals("MS ID: " + first, text(row, R.id.txtMs));
        assertEquals("Mobile: 9830033333", text(row, R.id.txtMb));
        assertEquals("Reg Date: 10-01-2024", text(row, R.id.txtRegDt));
        assertEquals("Village Name: Amtala", text(row, R.id.txtVl));
        assertEquals("Status: PG1", text(row, R.id.txtStat));
        assertEquals("L", text(row, R.id.txtInitials));
        row.itemView.performClick();
        idle();
        assertTrue(shown() instanceof PregnantWomanPg1UI);
        assertEquals(first, AppContext.MCT_ID);
        waitFor(() -> "Lina Mondal".equals(((TextView) view(R.id.edtPg1WmnNm)).getText().toString()));
        assertEquals(first, ((TextView) view(R.id.edtPg1MsId)).getText().toString());

        row = openListRow("Dipa Bag");
        assertEquals("Village Name: Chandpur", text(row, R.id.txtVl));
        assertEquals("Status: PG2", text(row, R.id.txtStat));
        row.itemView.performClick();
        idle();
        assertTrue(shown() instanceof PregnantWomanPg2UI);
        assertEquals(second, AppContext.MCT_ID);
        assertEquals(second, ((TextView) view(R.id.edtPg2MsId)).getText().toString());
    }

    /** Opens the list from the options menu and returns the row of the woman named. */
    private RecyclerView.ViewHolder openListRow(String woman) throws Exception {
        shadowOf(home).clickMenuItem(R.id.list_mother);
        waitFor(() -> shown() instanceof ReportLineListMotherUI
                && ((RecyclerView) home.findViewById(R.id.rvReptLineListMother)).getAdapter() != null);
        RecyclerView list = view(R.id.rvReptLineListMother);
        assertTrue(list.getAdapter() instanceof ReportLineListMotherAdapter);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (text(row, R.id.txtWmn).endsWith(".  Woman Name: " + woman)) {
                return row;
            }
        }
        throw new AssertionError(woman + " is not listed");
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** Posts a couple and a visit that found the woman pregnant; returns her MS id. */
    private static String pregnantMother(String woman, String village) throws Exception {
        String ms = new JSONObject(post("ec.regUpload", "sid", SC, "cn_bk_code", "09011", "vl_code", village,
                "anm_id", "50001", "asha_id", "110101", "srl_no", "8", "name_wom", woman, "name_husb",
                "Husband Of " + woman, "whos_mobile", "1", "mob_no", "9830033333", "reg_dt", "2024-01-10",
                "fin_yr", "2023-2024", "cur_age_yr", "23", "age_marrg", "20", "cur_age_yr_husb", "28",
                "age_marrg_husb", "24", "ec_stcd", "19", "ec_dtcd", "09", "ec_lvl", "Block", "ec_bkub_cd", "09011",
                "ec_vl_cd", village, "m_add", "Amtala", "pin_cd", "743001", "religion", "1", "m_cast", "1",
                "apl_bpl", "1", "app_ver", "13")).getString("ms_code");
        post("ec.vstUploadNewVer", "sid", SC, "mct_id", ms, "vill_code", village, "anm_id", "50001",
                "asha_id", "110101", "fin_yr", "2023-2024", "visit_id", "1", "visit_dt", "2024-02-15",
                "use_fmpm_yn", "N", "use_fmp_method", "N/A", "msd_prd", "Y", "preg_test_yn", "Y",
                "preg_test_stat", "P", "app_ver", "13");
        return ms;
    }

    private static String post(String path, String... nameValues) throws Exception {
        JsonObject data = new JsonObject();
        for (int i = 0; i < nameValues.length; i += 2) {
            data.addProperty(nameValues[i], nameValues[i + 1]);
        }
        String reply = server("mobile/" + path, "data", data.toString());
        assertTrue(path + ": " + reply, reply.contains("done"));
        return reply;
    }
}
