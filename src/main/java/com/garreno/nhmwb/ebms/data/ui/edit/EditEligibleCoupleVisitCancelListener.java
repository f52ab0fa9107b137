package com.garreno.nhmwb.ebms.data.ui.edit;

import android.content.DialogInterface;

/**
 * Cancels the dialog, then returns to the eligible-couple visit edit screen.
 */
class EditEligibleCoupleVisitCancelListener implements DialogInterface.OnClickListener {
    final EditEligibleCoupleVisitUI$14 parentListener;

    EditEligibleCoupleVisitCancelListener(final EditEligibleCoupleVisitUI$14 parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
        this.parentListener.this$0.inter.addEditEligibleCoupleVstFrag(true);
    }
}
