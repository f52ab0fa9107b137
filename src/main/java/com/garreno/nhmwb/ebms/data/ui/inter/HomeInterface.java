/*
 * Declares the calls a host implements so callers can add and remove each named screen, reach
 * shared header and layout views, control the keyboard and move back. Screens come in add/remove
 * pairs, and every add method takes addToBackStack as its first argument, so each screen can be
 * shown with or without a back-stack entry. The interface holds no state and fixes no call order.
 * The implementer decides what adding, removing, clearing and going back actually do.
 */
package com.garreno.nhmwb.ebms.data.ui.inter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Contract only: callers hold a HomeInterface reference and never see the implementing class, so
 * any new screen needs a matching add/remove pair here plus an implementation in every
 * implementer.
 */
public interface HomeInterface {
    /**
     * Pattern for each pair below: the add method passes addToBackStack through to the
     * implementer, and the remove method takes no arguments, so it can only act on whatever the
     * implementer tracks for that screen.
     */
    void addLoginFrag(boolean addToBackStack);
    void removeLoginFrag();
    void addModulesFrag(boolean addToBackStack);
    void removeModulesFrag();
    void addSynchronizeFrag(boolean addToBackStack);
    void removeSynchronizeFrag();
    void addWorkPlanFrag(boolean addToBackStack);
    void removeWorkPlanFrag();
    void addEligibleCoupleRegFrag(boolean addToBackStack);
    void removeEligibleCoupleRegFrag();
    void addEditEligibleCoupleRegFrag(boolean addToBackStack);
    void removeEditEligibleCoupleRegFrag();
    void addEligibleCoupleVstFrag(boolean addToBackStack);
    void removeEligibleCoupleVstFrag();
    void addEditEligibleCoupleVstFrag(boolean addToBackStack);
    void removeEditEligibleCoupleVstFrag();
    void addPregnantWomanFrag(boolean addToBackStack);
    void removePregnantWomanFrag();
    void addPregnantWomanPg1Frag(boolean addToBackStack);
    void removePregnantWomanPg1Frag();
    void addEditPregnantWomanPg1Frag(boolean addToBackStack);
    void removeEditPregnantWomanPg1Frag();
    void addPregnantWomanPg2Frag(boolean addToBackStack);
    void removePregnantWomanPg2Frag();
    void addEditPregnantWomanPg2Frag(boolean addToBackStack);
    void removeEditPregnantWomanPg2Frag();
    void addPregnantWomanANCFrag(boolean addToBackStack);
    void removePregnantWomanANCFrag();
    void addEditPregnantWomanANCFrag(boolean addToBackStack);
    void removeEditPregnantWomanANCFrag();
    void addPregnantWomanPNCFrag(boolean addToBackStack);
    void removePregnantWomanPNCFrag();
    void addEditPregnantWomanPNCFrag(boolean addToBackStack);
    void removeEditPregnantWomanPNCFrag();
    void addPregnantWomanInfantDetailsFrag(boolean addToBackStack);
    void removePregnantWomanInfantDetailsFrag();
    void addEditPregnantWomanInfantDetailsFrag(boolean addToBackStack);
    void removeEditPregnantWomanInfantDetailsFrag();
    void addPregnantWomanDeliveryFrag(boolean addToBackStack);
    void removePregnantWomanDeliveryFrag();
    void addEditPregnantWomanDeliveryFrag(boolean addToBackStack);
    void removeEditPregnantWomanDeliveryFrag();
    void addChildRegFrag(boolean addToBackStack);
    void removeChildRegFrag();
    void addEditChildRegFrag(boolean addToBackStack);
    void removeEditChildRegFrag();
    void addChildMedicalFrag(boolean addToBackStack);
    void removeChildMedicalFrag();
    void addEditDirectChildMedicalFrag(boolean addToBackStack);
    void removeEditDirectChildMedicalFrag();
    void addChildTrackingFrag(boolean addToBackStack);
    void removeChildTrackingFrag();
    void addEditChildTrackingFrag(boolean addToBackStack);
    void removeEditChildTrackingFrag();
    void addChngPwdFrag(boolean addToBackStack);
    void removeChngPwdFrag();
    void addLogOutFrag(boolean addToBackStack);
    void removeLogOutFrag();
    void addMigrateFrag(boolean addToBackStack);
    void removeMigrateFrag();
    void addDirectChildRegFrag(boolean addToBackStack);
    void removeDirectChildRegFrag();
    void addEditDirectChildRegFrag(boolean addToBackStack);
    void removeEditDirectChildRegFrag();
    void addDirectChildTrackingFrag(boolean addToBackStack);
    void removeDirectChildTrackingFrag();
    void addEditDirectChildTrackingFrag(boolean addToBackStack);
    void removeEditDirectChildTrackingFrag();
    void addDirectChildMedicalFrag(boolean addToBackStack);
    void removeDirectChildMedicalFrag();
    void addEduVideoFaqFrag(boolean addToBackStack);
    void removeEduVideoFaqFrag();
    void addAdvSearchFrag(boolean addToBackStack);
    void removeAdvSearchFrag();
    void addChildCareFrag(boolean addToBackStack);
    void removeChildCareFrag();
    void addDashboardSCwiseFrag(boolean addToBackStack);
    void removeDashboardSCwiseFrag();
    void addSearchFrag(boolean addToBackStack);
    void removeSearchFrag();
    void addWorkPlanPwDispDataFrag(boolean addToBackStack);
    void removeWorkPlanPwDispDataFrag();
    void addLinkTemporaryIDFrag(boolean addToBackStack);
    void removeLinkTemporaryIDFrag();
    void addScProfileFrag(boolean addToBackStack);
    void removeScProfileFrag();
    void addVillageProfileFrag(boolean addToBackStack);
    void removeVillageProfileFrag();
    void addReportLineListMotherFrag(boolean addToBackStack);
    void removeReportLineListMotherFrag();
    void addReportLineListEcFrag(boolean addToBackStack);
    void removeReportLineListEcFrag();
    void addReportLineListChildFrag(boolean addToBackStack);
    void removeReportLineListChildFrag();
    void addReportMarkForDeleteFrag(boolean addToBackStack);
    void removeReportMarkForDeleteFrag();
    void addDisplayEduVideoFrag(boolean addToBackStack);
    void removeDisplayEduVideoFrag();
    /**
     * The only add method with extra arguments: a files string and an isSaveData flag reach the
     * implementer alongside the back-stack flag, and the interface sets no format for the string.
     */
    void addUploadFrag(boolean addToBackStack,String files,boolean isSaveData);
    void removeUploadFrag();
    void addDirectChildUpdEditFrag(boolean addToBackStack);
    void removeDirectChildUpdEditFrag();
    void addDirectChildMigrateDataFrag(boolean addToBackStack);
    void removeDirectChildMigrateDataFrag();
    void addDirectChildSearchFrag(boolean addToBackStack);
    void removeDirectChildSearchFrag();
    void addTaskSelectionFrag(boolean addToBackStack);
    void removeTaskSelectionFrag();
    /**
     * Bulk counterpart to the single remove methods; nothing here ties it to clearBackStack, so
     * either effect must be requested through its own call.
     */
    void removeAllFrag();
    /**
     * Takes an invert flag whose meaning the implementer defines; removeUploadStatus below takes
     * no arguments and is its counterpart.
     */
    void uploadStatus(boolean invert);
    void removeUploadStatus();
    /**
     * Receives a View from the caller, whereas hideKeyboard takes none and so acts on whatever the
     * implementer itself holds.
     */
    void setupUI(View view);
    void hideKeyboard();
    void addWorkPlanDispDataFrag(boolean addToBackStack);
    void removeWorkPlanDispDataFrag();
    void clearBackStack();

    /**
     * These accessors return views supplied by the implementer rather than by the calling screen,
     * so a change a caller makes to their text or image is made on shared views.
     */
    TextView getHeaderTextView();
    ImageView getHeaderImageView();
    ImageView getHeaderDeleteView();

    /**
     * Returns the implementer's androidx CoordinatorLayout, the one layout object callers can
     * reach directly.
     */
    CoordinatorLayout getCoordinatorLay();

    /**
     * Back navigation is delegated entirely; callers do not manipulate the back stack themselves
     * except through clearBackStack.
     */
    void goBack();

}
