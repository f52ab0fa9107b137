/*
 * Dialog button listener that cancels its dialog and then, through the given
 * EditEligibleCoupleVisitUI's inter field, asks the host to show the edit eligible couple visit
 * fragment.
 */
package com.garreno.nhmwb.ebms.data.ui.edit;

import android.content.DialogInterface;

class EditEligibleCoupleVisitCancelListener implements DialogInterface.OnClickListener {
    final EditEligibleCoupleVisitUI ui;

    EditEligibleCoupleVisitCancelListener(final EditEligibleCoupleVisitUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
        this.ui.inter.addEditEligibleCoupleVstFrag(true);
    }
}
