/*
 * Dialog click handler that cancels the dialog, then, when the pregnancy test status is "P" in any
 * case, sets RCH status "PW1" and opens pregnant-woman page one; otherwise it reopens the
 * eligible-couple visit fragment.
 */
package com.garreno.nhmwb.ebms.data.ui.eligible_couple;

import android.content.DialogInterface;

class ContinueVisitClickListener implements DialogInterface.OnClickListener {
    final EligibleCoupleVisitUI ui;

    ContinueVisitClickListener(EligibleCoupleVisitUI ui){
        this.ui = ui;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        if (ui.preg_test_stat.equalsIgnoreCase("P")) {
            ui.updateRchStatusEcReg("PW1");
            ui.inter.addPregnantWomanPg1Frag(true);
        } else
            ui.inter.addEligibleCoupleVstFrag(true);
    }
}
