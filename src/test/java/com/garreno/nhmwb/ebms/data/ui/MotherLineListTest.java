/*
 * Tests the mother line list on the home screen. Two pregnant mothers are posted to the server,
 * and the app logs in and synchronizes. The list is then opened from the options menu, and each
 * mother's row text is checked. Clicking a row must open the page for her next step and set the
 * shared static AppContext.MCT_ID. openListRow is called again for the second mother because
 * clicking a row replaces the list with a form.
 */
package com.garreno.nhmwb.ebms.data.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garreno.nhmwb.ebms.data.ui.adapter.ReportLineListMotherAdapter;
import com.garreno.nhmwb.ebms.data.ui.frags.ReportLineListMotherUI;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanPg1UI;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanPg2UI;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

import org.junit.Test;

/** The mother line list shows the sub-centre's mothers; a row opens her next step. */
public class MotherLineListTest extends AppTest {

    @Test
    public void listShowsMothersAndOpensTheirNextStep() throws Exception {
        // Two mothers registered on another device: one found pregnant at her visit (PW1), one
        // whose page 1 is filled too (PW2); the app downloads them through the synchronize screen.
        String first = pregnantMother("Lina Mondal", "090110101");
        String second = pregnantMother("Dipa Bag", "090110103");
        // Only the second mother gets page 1, so her status reads PG2 while the first stays PG1;
        // the page-1 mobile 9830033333 also matches the couple's own.
        postPg1(second, "Dipa Bag", "090110103", "2024-03-05", "lst_vis_dt", "2024-03-01",
                "hus_name", "Husband Of Dipa Bag", "pw_add", "Chandpur", "mob_no", "9830033333", "asha_id", "110103");
        logIn();
        synchronize();

        RecyclerView.ViewHolder row = openListRow("Lina Mondal");
        assertEquals("Husband Name: Husband Of Lina Mondal", text(row, R.id.txtHus));
        assertEquals("MS ID: " + first, text(row, R.id.txtMs));
        assertEquals("Mobile: 9830033333", text(row, R.id.txtMb));
        // The couple was posted with "2024-01-10" in pregnantMother, and the row shows it
        // day-first as 10-01-2024.
        assertEquals("Reg Date: 10-01-2024", text(row, R.id.txtRegDt));
        assertEquals("Village Name: Amtala", text(row, R.id.txtVl));
        assertEquals("Status: PG1", text(row, R.id.txtStat));
        // The initials view holds the first letter of the name, so "Lina Mondal" gives "L".
        assertEquals("L", text(row, R.id.txtInitials));
        row.itemView.performClick();
        // idle lets the fragment transaction started by the click run before shown() is checked.
        idle();
        assertTrue(shown() instanceof PregnantWomanPg1UI);
        assertEquals(first, AppContext.MCT_ID);
        // The form fields are filled after the page opens, so the test waits for the name instead
        // of reading it at once.
        waitFor(() -> "Lina Mondal".equals(text(R.id.edtPg1WmnNm)));
        assertEquals(first, text(R.id.edtPg1MsId));

        row = openListRow("Dipa Bag");
        assertEquals("Village Name: Chandpur", text(row, R.id.txtVl));
        assertEquals("Status: PG2", text(row, R.id.txtStat));
        row.itemView.performClick();
        idle();
        assertTrue(shown() instanceof PregnantWomanPg2UI);
        assertEquals(second, AppContext.MCT_ID);
        assertEquals(second, text(R.id.edtPg2MsId));
    }

    /** Opens the list from the options menu and returns the row of the woman named. */
    private RecyclerView.ViewHolder openListRow(String woman) throws Exception {
        shadowOf(home).clickMenuItem(R.id.list_mother);
        // Both conditions are needed because the list fragment can be shown before its
        // RecyclerView has an adapter; reading the count then would fail on null.
        waitFor(() -> shown() instanceof ReportLineListMotherUI
                && ((RecyclerView) home.findViewById(R.id.rvReptLineListMother)).getAdapter() != null);
        RecyclerView list = view(R.id.rvReptLineListMother);
        assertTrue(list.getAdapter() instanceof ReportLineListMotherAdapter);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling and idling lays out position i so findViewHolderForAdapterPosition returns
            // a bound holder instead of null for rows off screen.
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // The name view reads "<something>.  Woman Name: <name>", so matching the end ignores
            // whatever numbering comes before the period.
            if (text(row, R.id.txtWmn).endsWith(".  Woman Name: " + woman)) {
                return row;
            }
        }
        // Reached only when no row among all adapter positions carries the name.
        throw new AssertionError(woman + " is not listed");
    }

    private static String text(RecyclerView.ViewHolder row, int id) {
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** Posts a couple and a visit that found the woman pregnant; returns her MS id. */
    private static String pregnantMother(String woman, String village) throws Exception {
        // The husband name is built as "Husband Of " plus the woman's name, which the row check
        // for txtHus relies on.
        String ms = postCouple(woman, "Husband Of " + woman, village, "2024-01-10", "mob_no", "9830033333");
        postVisit(ms, village, "2024-02-15");
        return ms;
    }
}
