/*
 * Hosts the app's screens as fragments, one at a time, in the single container
 * home_frag_container, and is the activity those screens navigate through. Every screen has an add
 * method that replaces the container's content under a fixed tag, and a remove method that looks
 * up that tag and detaches the fragment. onCreate picks the first screen from a stored preference.
 * onBackPressed uses the same tags to find which screen is visible and maps it to a short code.
 * sayGoodBye turns that code into a confirmation dialog that either finishes the activity or
 * returns to the modules screen.
 */
package com.garreno.nhmwb.ebms.data.ui;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garreno.nhmwb.ebms.data.ui.child_care.ChildCareUI;
import com.garreno.nhmwb.ebms.data.ui.child_care.ChildMedicalUI;
import com.garreno.nhmwb.ebms.data.ui.child_care.ChildRegUI;
import com.garreno.nhmwb.ebms.data.ui.child_care.ChildTrackingUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.DirectChildMedicalUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.DirectChildMigrateDataUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.DirectChildRegUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.DirectChildSearchUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.DirectChildTrackingUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.DirectChildUpdEditUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.EditDirectChildMedicalUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.EditDirectChildRegUI;
import com.garreno.nhmwb.ebms.data.ui.direct_child_reg.EditDirectChildTrackingUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditChildRegUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditChildTrackingUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditEligibleCoupleRegUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditEligibleCoupleVisitUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditPregnantWomanANCUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditPregnantWomanDeliveryUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditPregnantWomanInfantDetailsUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditPregnantWomanPNCUI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditPregnantWomanPg1UI;
import com.garreno.nhmwb.ebms.data.ui.edit.EditPregnantWomanPg2UI;
import com.garreno.nhmwb.ebms.data.ui.edu_video_faq.DisplayEduVideoUI;
import com.garreno.nhmwb.ebms.data.ui.edu_video_faq.EduVideoFaqUI;
import com.garreno.nhmwb.ebms.data.ui.eligible_couple.EligibleCoupleRegUI;
import com.garreno.nhmwb.ebms.data.ui.eligible_couple.EligibleCoupleVisitUI;
import com.garreno.nhmwb.ebms.data.ui.frags.AdvanceSearchUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ChangePasswordUI;
import com.garreno.nhmwb.ebms.data.ui.frags.DashboardSCwiseUI;
import com.garreno.nhmwb.ebms.data.ui.frags.LinkTemporaryIDUI;
import com.garreno.nhmwb.ebms.data.ui.frags.LoginUI;
import com.garreno.nhmwb.ebms.data.ui.frags.LogoutUI;
import com.garreno.nhmwb.ebms.data.ui.frags.MigrateDataUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ModulesUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ReportLineListChildUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ReportLineListEcUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ReportLineListMotherUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ReportMarkForDeleteUI;
import com.garreno.nhmwb.ebms.data.ui.frags.ScProfileUI;
import com.garreno.nhmwb.ebms.data.ui.frags.SearchUI;
import com.garreno.nhmwb.ebms.data.ui.frags.SynchronizeDataUI;
import com.garreno.nhmwb.ebms.data.ui.frags.TaskSelectionUI;
import com.garreno.nhmwb.ebms.data.ui.frags.UploadingStatusUI;
import com.garreno.nhmwb.ebms.data.ui.frags.UploadingUI;
import com.garreno.nhmwb.ebms.data.ui.frags.VillageProfileUI;
import com.garreno.nhmwb.ebms.data.ui.frags.WorkPlanDispDataUI;
import com.garreno.nhmwb.ebms.data.ui.frags.WorkPlanPwDispDataUI;
import com.garreno.nhmwb.ebms.data.ui.frags.WorkPlanUI;
import com.garreno.nhmwb.ebms.data.ui.inter.HomeInterface;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanANCUI;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanDeliveryUI;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanInfantDetailsUI;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanPNCUI;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanPg1UI;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanPg2UI;
import com.garreno.nhmwb.ebms.data.ui.pregnant_woman.PregnantWomanUI;
import com.garreno.nhmwb.ebms.data.ui.service.DataDownloadService;
import com.garreno.nhmwb.ebms.data.ui.util.AppContext;

/**
 * Implements HomeInterface: the add/remove pairs, goBack, clearBackStack, removeAllFrag, the
 * header and layout accessors, setupUI and hideKeyboard below are its overrides. The activity
 * keeps no per-screen state of its own. Which screen is showing is held entirely by the
 * FragmentManager and read back through the tag constants.
 */
@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class HomeUI extends AppCompatActivity implements HomeInterface {

    // Each tag constant below names the slot one screen's fragment occupies in the
    // FragmentManager. The add, remove and get helpers for a screen must all use the same
    // constant, or the lookups in onBackPressed will return null and that screen falls through to
    // finish().
    private static final String LOG_FRAG = "LOG_FRAG";
    private static final String LOG_OUT_FRAG = "LOG_OUT_FRAG";
    private static final String CHNG_PWD_FRAG = "CHNG_PWD_FRAG";
    private static final String MODULES_FRAG = "MODULES_FRAG";
    private static final String SEARCH_FRAG = "SEARCH_FRAG";
    private static final String ADV_SEARCH_FRAG = "ADV_SEARCH_FRAG";
    private static final String REPORT_LINE_LIST_EC_FRAG = "REPORT_LINE_LIST_EC_FRAG";
    private static final String REPORT_LINE_LIST_MOTHER_FRAG = "REPORT_LINE_LIST_MOTHER_FRAG";
    private static final String REPORT_LINE_LIST_CHILD_FRAG = "REPORT_LINE_LIST_CHILD_FRAG";
    private static final String TASK_SELECTION_FRAG = "TASK_SELECTION_FRAG";
    private static final String WORK_PLAN = "WORK_PLAN";
    private static final String WORK_PLAN_DISP_DATA = "WORK_PLAN_DISP_DATA";
    private static final String WORK_PLAN_PW_DISP_DATA = "WORK_PLAN_PW_DISP_DATA";
    private static final String DASHBOARD_SC_WISE = "DASHBOARD_SC_WISE";
    private static final String EDU_VIDEO_FAQ = "EDU_VIDEO_FAQ";
    private static final String DISPLAY_EDU_VIDEO_FAQ = "DISPLAY_EDU_VIDEO_FAQ";
    // The display-video screen is stored and looked up under DISPLAY_EDU_VIDEO_FAQ, not this
    // constant, in both addDisplayEduVideoFrag and getDisplayEduVideoUIFrag.
    private static final String DISPLAY_EDU_VIDEO_FRAG = "DISPLAY_EDU_VIDEO_FRAG";
    private static final String SYNCHRONIZE_FRAG = "SYNCHRONIZE_FRAG";
    private static final String MIGRATE_FRAG = "MIGRATE_FRAG";
    private static final String VILLAGE_PROFILE_FRAG = "VILLAGE_PROFILE_FRAG";
    private static final String SC_PROFILE_FRAG = "SC_PROFILE_FRAG";
    private static final String ELIGIBLE_COUPLE_REG_FRAG = "ELIGIBLE_COUPLE_REG_FRAG";
    private static final String ELIGIBLE_COUPLE_VST_FRAG = "ELIGIBLE_COUPLE_VST_FRAG";
    private static final String PREGNANT_WOMAN_FRAG = "PREGNANT_WOMAN_FRAG";
    private static final String PREGNANT_WOMAN_PG2_FRAG = "PREGNANT_WOMAN_PG2_FRAG";
    private static final String PREGNANT_WOMAN_PG1_FRAG = "PREGNANT_WOMAN_PG1_FRAG";
    private static final String PREGNANT_WOMAN_ANC_FRAG = "PREGNANT_WOMAN_ANC_FRAG";
    private static final String PREGNANT_WOMAN_DELIVERY_FRAG = "PREGNANT_WOMAN_DELIVERY_FRAG";
    private static final String PREGNANT_WOMAN_INFANT_DETAILS_FRAG = "PREGNANT_WOMAN_INFANT_DETAILS_FRAG";
    private static final String PREGNANT_WOMAN_PNC_FRAG = "PREGNANT_WOMAN_PNC_FRAG";
    private static final String CHILD_CARE_FRAG = "CHILD_CARE_FRAG";
    private static final String CHILD_REG_FRAG = "CHILD_REG_FRAG";
    private static final String CHILD_TRACKING_FRAG = "CHILD_TRACKING_FRAG";
    private static final String CHILD_MEDICAL_FRAG = "CHILD_MEDICAL_FRAG";
    private static final String EDIT_ELIGIBLE_COUPLE_REG_FRAG = "EDIT_ELIGIBLE_COUPLE_REG_FRAG";
    private static final String EDIT_ELIGIBLE_COUPLE_VST_FRAG = "EDIT_ELIGIBLE_COUPLE_VST_FRAG";
    private static final String EDIT_PREGNANT_WOMAN_PG1_FRAG = "EDIT_PREGNANT_WOMAN_PG1_FRAG";
    private static final String EDIT_PREGNANT_WOMAN_PG2_FRAG = "EDIT_PREGNANT_WOMAN_PG2_FRAG";
    private static final String EDIT_PREGNANT_WOMAN_ANC_FRAG = "EDIT_PREGNANT_WOMAN_ANC_FRAG";
    private static final String EDIT_PREGNANT_WOMAN_DELIVERY_FRAG = "EDIT_PREGNANT_WOMAN_DELIVERY_FRAG";
    private static final String EDIT_PREGNANT_WOMAN_INFANT_DETAILS_FRAG = "EDIT_PREGNANT_WOMAN_INFANT_DETAILS_FRAG";
    private static final String EDIT_PREGNANT_WOMAN_PNC_FRAG = "EDIT_PREGNANT_WOMAN_PNC_FRAG";
    private static final String EDIT_CHILD_REG_FRAG = "EDIT_CHILD_REG_FRAG";
    private static final String EDIT_CHILD_TRACKING_FRAG = "EDIT_CHILD_TRACKING_FRAG";
    private static final String LINK_TEMPORARY_ID_FRAG = "LINK_TEMPORARY_ID_FRAG";
    private static final String DIRECT_CHILD_REG_FRAG = "DIRECT_CHILD_REG_FRAG";
    // The spelling of these tag strings only has to match between the add, remove and get helpers
    // that share the constant. Renaming the constant's value is harmless as long as it stays
    // unique among the tags.
    private static final String DIRECT_CHILD_TRAKING_FRAG = "DIRECT_CHILD_TRAKING_FRAG";
    private static final String DIRECT_CHILD_MEDICAL_FRAG = "DIRECT_CHILD_MEDICAL_FRAG";
    private static final String DIRECT_CHILD_UPD_EDIT_FRAG = "DIRECT_CHILD_UPD_EDIT_FRAG";
    private static final String DIRECT_CHILD_SEARH_FRAG = "DIRECT_CHILD_SEARH_FRAG";
    private static final String DIRECT_CHILD_MIGRATE_FRAG = "DIRECT_CHILD_MIGRATE_FRAG";
    private static final String EDIT_DIRECT_CHILD_MEDICAL_FRAG = "EDIT_DIRECT_CHILD_MEDICAL_FRAG";
    private static final String EDIT_DIRECT_CHILD_TRAKING_FRAG = "EDIT_DIRECT_CHILD_TRAKING_FRAG";
    private static final String EDIT_DIRECT_CHILD_REG_FRAG = "EDIT_DIRECT_CHILD_REG_FRAG";
    private static final String UPLOADING_FRAG = "UPLOADING_FRAG";

    private static final String UPLOADING_STAT_FRAG = "UPLOADING_STAT_FRAG";
    private static final String REPORT_MARK_FOR_DELETE_FRAG = "REPORT_MARK_FOR_DELETE_FRAG";
    // Bundle key under which mPosition is written in onSaveInstanceState and read back in
    // onRestoreInstanceState.
    private static final String SELECTED_ITEM_POSITION = "ItemPosition";
    // Carried across activity recreation through the saved-state bundle. It starts at 0 on a fresh
    // start, which is also what getInt returns when the key is absent.
    private int mPosition;

    // Builds the toolbar and picks the first screen: login on a first launch, otherwise the
    // modules menu, and then starts the data download service unless it is running.
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar lookup and before any fragment transaction.
        // Every add method targets home_frag_container, which only exists once this layout is
        // inflated.
        setContentView(R.layout.home_ui);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        // Registering the toolbar as the action bar is what makes onCreateOptionsMenu inflate its
        // items onto it. onOptionsItemSelected then receives their taps.
        setSupportActionBar(toolbar);

        // The preference is read once per creation. Whatever other code writes to "firstLaunch"
        // only takes effect the next time the activity is created.
        boolean firstLaunch = firstLaunch();

        if (firstLaunch) {
            System.out.println("home_isNetworkAvailable_if");
            // Login is not put on the back stack, so popping the stack never returns to an empty
            // container beneath it. On recreation the restored screen stays.
            if (savedInstanceState == null) addLoginFrag(false);
        } else {
            System.out.println("home_isNetworkAvailable_else");
            // On recreation, super.onCreate has already restored earlier fragments and the back
            // stack, so the modules screen is added only on a fresh start.
            if (savedInstanceState == null) addModulesFrag(true);
            // Checked on every creation in the non-first-launch branch, including recreation after
            // rotation, since this test is not gated on savedInstanceState. Calling startService
            // on an already running service would only deliver another start command to it, and
            // this check skips even that.
            if (!isMyServiceRunning(DataDownloadService.class)) {
                startService(new Intent(this, DataDownloadService.class));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after super so the framework's own state (including the fragment back stack) is
        // saved first, and the position rides along in the same bundle.
        outState.putInt(SELECTED_ITEM_POSITION, mPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        // The framework only calls this when there is saved state, so inState is non-null here. It
        // runs after onCreate and onStart, so mPosition is still 0 during onCreate on a
        // recreation.
        mPosition = inState.getInt(SELECTED_ITEM_POSITION);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        // Returning true is what makes the inflated menu visible. Returning false would hide it
        // even though items were inflated.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The icon change is applied before the switch dispatches. Tapping list_ec therefore both
        // swaps its icon and opens the EC line-list screen.
        if (item.getItemId() == R.id.list_ec) {
            item.setIcon(R.drawable.ec);
        }

        // Each handled id opens its screen with a back-stack entry, so Back through goBack would
        // return to the screen that was showing when the menu was used. Each case returns true so
        // the event is treated as consumed.
        switch (item.getItemId()) {
            case R.id.chngPwd:
                addChngPwdFrag(true);
                return true;
            case R.id.eduVideoFaq:
                addEduVideoFaqFrag(true);
                return true;
            case R.id.syncData:
                addSynchronizeFrag(true);
                return true;
            case R.id.scProfile:
                addScProfileFrag(true);
                return true;
            case R.id.logOut:
                addLogOutFrag(true);
                return true;

            case R.id.uploadStatus:
                uploadStatus(true);
                return true;
            case R.id.list_ec:
                addReportLineListEcFrag(true);
                return true;
            case R.id.list_mother:
                addReportLineListMotherFrag(true);
                return true;
            case R.id.list_children:
                addReportLineListChildFrag(true);
                return true;

            default:
                // Ids not handled above fall to AppCompatActivity's default, which returns false
                // for items it does not recognise.
                return super.onOptionsItemSelected(item);
        }
    }

    // Returns true when a running service's component class name equals the given class's fully
    // qualified name. The match is exact string equality on names, so a subclass or a service of
    // another class with a similar name does not count.
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry rather than a capped count. On newer platform
        // levels this call only lists the caller's own services, which still covers
        // DataDownloadService because it belongs to this app.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // service.service is the ComponentName of the running service. getClassName gives its
            // fully qualified class name, in the same form as Class.getName().
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    // Reads the "firstLaunch" flag from the private "Preferences" file. When the key has never
    // been written, the default true is returned, so a fresh install always starts on the login
    // screen. Nothing in this class sets the flag.
    private boolean firstLaunch() {
        SharedPreferences sharedPreferences = getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("firstLaunch", true);
    }

    // Shows the login screen. onCreate calls it with false on a first launch. Back while it is
    // visible goes through the "Reg" code, whose Yes button finishes the activity.
    @Override
    public void addLoginFrag(boolean addToBackStack) {
        // Clearing any login fragment already registered under LOG_FRAG first keeps a single
        // instance under that tag. The removal commits its own transaction, queued ahead of the
        // replace below, so it runs first.
        removeLoginFrag();

        LoginUI loginFrag = new LoginUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        // replace detaches whatever fragments currently sit in home_frag_container and adds the
        // new one under the tag. The tag is what removeLoginFrag and getLoginFrag use to find it
        // again.
        mFragTran.replace(R.id.home_frag_container, loginFrag, LOG_FRAG);
        // With an unnamed back-stack entry, a later goBack pops this transaction and restores the
        // previous screen. Without it, the replace cannot be undone by popping.
        if (addToBackStack) mFragTran.addToBackStack(null);
        // The framework class's TRANSIT_NONE constant is passed to the androidx transaction, so
        // the screen change runs without an animation.
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        // commit only schedules the transaction; it runs on the main thread shortly after. Like
        // every commit in this class, it throws IllegalStateException if called after the
        // activity's state has been saved.
        mFragTran.commit();

    }

    @Override
    public void removeLoginFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        LoginUI loginFrag = (LoginUI) fragMgr.findFragmentByTag(LOG_FRAG);
        // The lookup can return a fragment that is added under the tag or one kept only by a
        // back-stack entry. Either way the found instance is the one removed.
        if (loginFrag != null)
            fragMgr.beginTransaction().remove(loginFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addLogOutFrag(boolean addToBackStack) {
        removeLogOutFrag();

        LogoutUI loginFrag = new LogoutUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, loginFrag, LOG_OUT_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeLogOutFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        LogoutUI loginFrag = (LogoutUI) fragMgr.findFragmentByTag(LOG_OUT_FRAG);
        if (loginFrag != null)
            fragMgr.beginTransaction().remove(loginFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addEduVideoFaqFrag(boolean addToBackStack) {
        removeEduVideoFaqFrag();

        EduVideoFaqUI eduVideoFaqFrag = new EduVideoFaqUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, eduVideoFaqFrag, EDU_VIDEO_FAQ);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeEduVideoFaqFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EduVideoFaqUI eduVideoFaqFrag = (EduVideoFaqUI) fragMgr.findFragmentByTag(EDU_VIDEO_FAQ);
        if (eduVideoFaqFrag != null)
            fragMgr.beginTransaction().remove(eduVideoFaqFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addDisplayEduVideoFrag(boolean addToBackStack) {
        removeDisplayEduVideoFrag();

        DisplayEduVideoUI displayEduVideoFaqFrag = new DisplayEduVideoUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, displayEduVideoFaqFrag, DISPLAY_EDU_VIDEO_FAQ);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeDisplayEduVideoFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        DisplayEduVideoUI displayEduVideoFaqFrag = (DisplayEduVideoUI) fragMgr.findFragmentByTag(DISPLAY_EDU_VIDEO_FAQ);
        if (displayEduVideoFaqFrag != null)
            fragMgr.beginTransaction().remove(displayEduVideoFaqFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addChngPwdFrag(boolean addToBackStack) {
        removeChngPwdFrag();

        ChangePasswordUI changePwdFrag = new ChangePasswordUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, changePwdFrag, CHNG_PWD_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeChngPwdFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        ChangePasswordUI chgPwdFrag = (ChangePasswordUI) fragMgr.findFragmentByTag(CHNG_PWD_FRAG);
        if (chgPwdFrag != null)
            fragMgr.beginTransaction().remove(chgPwdFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addSynchronizeFrag(boolean addToBackStack) {
        removeSynchronizeFrag();

        SynchronizeDataUI synchronizeFrag = new SynchronizeDataUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, synchronizeFrag, SYNCHRONIZE_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeSynchronizeFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        SynchronizeDataUI synchronizeFrag = (SynchronizeDataUI) fragMgr.findFragmentByTag(SYNCHRONIZE_FRAG);
        if (synchronizeFrag != null)
            fragMgr.beginTransaction().remove(synchronizeFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addMigrateFrag(boolean addToBackStack) {
        removeMigrateFrag();

        MigrateDataUI migrateFrag = new MigrateDataUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, migrateFrag, MIGRATE_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeMigrateFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        MigrateDataUI migrateFrag = (MigrateDataUI) fragMgr.findFragmentByTag(MIGRATE_FRAG);
        if (migrateFrag != null)
            fragMgr.beginTransaction().remove(migrateFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addModulesFrag(boolean addToBackStack) {
        removeModulesFrag();

        ModulesUI homeFrag = new ModulesUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, homeFrag, MODULES_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    // Removes ModulesUI if present under MODULES_FRAG.
    @Override
    public void removeModulesFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        ModulesUI homeFrag = (ModulesUI) fragMgr.findFragmentByTag(MODULES_FRAG);
        // The removal is committed separately and is not on the back stack. addModulesFrag relies
        // on it running before its own replace so only the new instance answers to MODULES_FRAG.
        if (homeFrag != null)
            fragMgr.beginTransaction().remove(homeFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addSearchFrag(boolean addToBackStack) {
        removeSearchFrag();

        SearchUI searchFrag = new SearchUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, searchFrag, SEARCH_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeSearchFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        SearchUI searchFrag = (SearchUI) fragMgr.findFragmentByTag(SEARCH_FRAG);
        if (searchFrag != null)
            fragMgr.beginTransaction().remove(searchFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addAdvSearchFrag(boolean addToBackStack) {
        removeAdvSearchFrag();

        AdvanceSearchUI advanceSearchFrag = new AdvanceSearchUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, advanceSearchFrag, ADV_SEARCH_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeAdvSearchFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        AdvanceSearchUI advanceSearchFrag = (AdvanceSearchUI) fragMgr.findFragmentByTag(ADV_SEARCH_FRAG);
        if (advanceSearchFrag != null)
            fragMgr.beginTransaction().remove(advanceSearchFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addReportLineListEcFrag(boolean addToBackStack) {
        removeReportLineListEcFrag();

        ReportLineListEcUI reportLineListEcFrag = new ReportLineListEcUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, reportLineListEcFrag, REPORT_LINE_LIST_EC_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeReportLineListEcFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        ReportLineListEcUI reportLineListEcFrag = (ReportLineListEcUI) fragMgr.findFragmentByTag(REPORT_LINE_LIST_EC_FRAG);
        if (reportLineListEcFrag != null)
            fragMgr.beginTransaction().remove(reportLineListEcFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addReportLineListMotherFrag(boolean addToBackStack) {
        removeReportLineListMotherFrag();

        ReportLineListMotherUI reportLineListMotherFrag = new ReportLineListMotherUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, reportLineListMotherFrag, REPORT_LINE_LIST_MOTHER_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeReportLineListMotherFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        ReportLineListMotherUI reportLineListMotherFrag = (ReportLineListMotherUI) fragMgr.findFragmentByTag(REPORT_LINE_LIST_MOTHER_FRAG);
        if (reportLineListMotherFrag != null)
            fragMgr.beginTransaction().remove(reportLineListMotherFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addReportLineListChildFrag(boolean addToBackStack) {
        removeReportLineListChildFrag();

        ReportLineListChildUI reportLineListChildFrag = new ReportLineListChildUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, reportLineListChildFrag, REPORT_LINE_LIST_CHILD_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeReportLineListChildFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        ReportLineListChildUI reportLineListChildFrag = (ReportLineListChildUI) fragMgr.findFragmentByTag(REPORT_LINE_LIST_CHILD_FRAG);
        if (reportLineListChildFrag != null)
            fragMgr.beginTransaction().remove(reportLineListChildFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addReportMarkForDeleteFrag(boolean addToBackStack) {
        removeReportMarkForDeleteFrag();
        ReportMarkForDeleteUI reportMarkForDeleteFrag = new ReportMarkForDeleteUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, reportMarkForDeleteFrag, REPORT_MARK_FOR_DELETE_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeReportMarkForDeleteFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        ReportMarkForDeleteUI reportMarkForDeleteFrag = (ReportMarkForDeleteUI) fragMgr.findFragmentByTag(REPORT_MARK_FOR_DELETE_FRAG);
        if (reportMarkForDeleteFrag != null)
            fragMgr.beginTransaction().remove(reportMarkForDeleteFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addTaskSelectionFrag(boolean addToBackStack) {
        removeTaskSelectionFrag();

        TaskSelectionUI taskSelectionFrag = new TaskSelectionUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, taskSelectionFrag, TASK_SELECTION_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeTaskSelectionFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        TaskSelectionUI taskSelectionFrag = (TaskSelectionUI) fragMgr.findFragmentByTag(TASK_SELECTION_FRAG);
        if (taskSelectionFrag != null)
            fragMgr.beginTransaction().remove(taskSelectionFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addVillageProfileFrag(boolean addToBackStack) {
        removeVillageProfileFrag();

        VillageProfileUI villageProfileFrag = new VillageProfileUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, villageProfileFrag, VILLAGE_PROFILE_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeVillageProfileFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        VillageProfileUI villageProfileFrag = (VillageProfileUI) fragMgr.findFragmentByTag(VILLAGE_PROFILE_FRAG);
        if (villageProfileFrag != null)
            fragMgr.beginTransaction().remove(villageProfileFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addEligibleCoupleRegFrag(boolean addToBackStack) {
        removeEligibleCoupleRegFrag();

        EligibleCoupleRegUI eligibleCoupleRegUI = new EligibleCoupleRegUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, eligibleCoupleRegUI, ELIGIBLE_COUPLE_REG_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeEligibleCoupleRegFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EligibleCoupleRegUI eligibleCoupleRegUI = (EligibleCoupleRegUI) fragMgr.findFragmentByTag(ELIGIBLE_COUPLE_REG_FRAG);
        // Does nothing when ELIGIBLE_COUPLE_REG_FRAG has no fragment. addEligibleCoupleRegFrag
        // calls it before every replace.
        if (eligibleCoupleRegUI != null)
            fragMgr.beginTransaction().remove(eligibleCoupleRegUI).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();

    }

    @Override
    public void addEligibleCoupleVstFrag(boolean addToBackStack) {
        removeEligibleCoupleVstFrag();

        EligibleCoupleVisitUI eligibleCoupleVstFrag = new EligibleCoupleVisitUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, eligibleCoupleVstFrag, ELIGIBLE_COUPLE_VST_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeEligibleCoupleVstFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EligibleCoupleVisitUI eligibleCoupleVstFrag = (EligibleCoupleVisitUI) fragMgr.findFragmentByTag(ELIGIBLE_COUPLE_VST_FRAG);
        if (eligibleCoupleVstFrag != null)
            fragMgr.beginTransaction().remove(eligibleCoupleVstFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addPregnantWomanFrag(boolean addToBackStack) {
        removePregnantWomanFrag();

        PregnantWomanUI pregnantWomanFrag = new PregnantWomanUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, pregnantWomanFrag, PREGNANT_WOMAN_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removePregnantWomanFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        PregnantWomanUI pregnantWomanFrag = (PregnantWomanUI) fragMgr.findFragmentByTag(PREGNANT_WOMAN_FRAG);
        if (pregnantWomanFrag != null)
            fragMgr.beginTransaction().remove(pregnantWomanFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addPregnantWomanPg1Frag(boolean addToBackStack) {
        removePregnantWomanPg1Frag();

        PregnantWomanPg1UI pregnantWomanpg1Frag = new PregnantWomanPg1UI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, pregnantWomanpg1Frag, PREGNANT_WOMAN_PG1_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removePregnantWomanPg1Frag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        PregnantWomanPg1UI pregnantWomanpg1Frag = (PregnantWomanPg1UI) fragMgr.findFragmentByTag(PREGNANT_WOMAN_PG1_FRAG);
        if (pregnantWomanpg1Frag != null)
            fragMgr.beginTransaction().remove(pregnantWomanpg1Frag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addPregnantWomanPg2Frag(boolean addToBackStack) {
        removePregnantWomanPg2Frag();

        PregnantWomanPg2UI pregnantWomanPg2Frag = new PregnantWomanPg2UI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, pregnantWomanPg2Frag, PREGNANT_WOMAN_PG2_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removePregnantWomanPg2Frag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        PregnantWomanPg2UI pregnantWomanPg2Frag = (PregnantWomanPg2UI) fragMgr.findFragmentByTag(PREGNANT_WOMAN_PG2_FRAG);
        if (pregnantWomanPg2Frag != null)
            fragMgr.beginTransaction().remove(pregnantWomanPg2Frag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addPregnantWomanANCFrag(boolean addToBackStack) {
        removePregnantWomanANCFrag();

        PregnantWomanANCUI ancUI = new PregnantWomanANCUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, ancUI, PREGNANT_WOMAN_ANC_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removePregnantWomanANCFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        PregnantWomanANCUI ancUI = (PregnantWomanANCUI) fragMgr.findFragmentByTag(PREGNANT_WOMAN_ANC_FRAG);
        if (ancUI != null)
            fragMgr.beginTransaction().remove(ancUI).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addPregnantWomanDeliveryFrag(boolean addToBackStack) {
        removePregnantWomanDeliveryFrag();

        PregnantWomanDeliveryUI pregnantWomanDeliveryFrag = new PregnantWomanDeliveryUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, pregnantWomanDeliveryFrag, PREGNANT_WOMAN_DELIVERY_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removePregnantWomanDeliveryFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        PregnantWomanDeliveryUI pregnantWomanDeliveryFrag = (PregnantWomanDeliveryUI) fragMgr.findFragmentByTag(PREGNANT_WOMAN_DELIVERY_FRAG);
        if (pregnantWomanDeliveryFrag != null)
            fragMgr.beginTransaction().remove(pregnantWomanDeliveryFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addPregnantWomanInfantDetailsFrag(boolean addToBackStack) {
        removePregnantWomanInfantDetailsFrag();

        PregnantWomanInfantDetailsUI pregnantWomanInfantDetailsFrag = new PregnantWomanInfantDetailsUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, pregnantWomanInfantDetailsFrag, PREGNANT_WOMAN_INFANT_DETAILS_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removePregnantWomanInfantDetailsFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        PregnantWomanInfantDetailsUI pregnantWomanInfantDetailsFrag = (PregnantWomanInfantDetailsUI) fragMgr.findFragmentByTag(PREGNANT_WOMAN_INFANT_DETAILS_FRAG);
        if (pregnantWomanInfantDetailsFrag != null)
            fragMgr.beginTransaction().remove(pregnantWomanInfantDetailsFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addPregnantWomanPNCFrag(boolean addToBackStack) {
        removePregnantWomanPNCFrag();

        PregnantWomanPNCUI pncUI = new PregnantWomanPNCUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, pncUI, PREGNANT_WOMAN_PNC_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removePregnantWomanPNCFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        PregnantWomanPNCUI pncUI = (PregnantWomanPNCUI) fragMgr.findFragmentByTag(PREGNANT_WOMAN_PNC_FRAG);
        if (pncUI != null)
            fragMgr.beginTransaction().remove(pncUI).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addChildCareFrag(boolean addToBackStack) {
        removeChildCareFrag();

        ChildCareUI childCareUIFrag = new ChildCareUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, childCareUIFrag, CHILD_CARE_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeChildCareFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        ChildCareUI childCareUIFrag = (ChildCareUI) fragMgr.findFragmentByTag(CHILD_CARE_FRAG);
        if (childCareUIFrag != null)
            fragMgr.beginTransaction().remove(childCareUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addChildRegFrag(boolean addToBackStack) {
        removeChildRegFrag();

        ChildRegUI childRegUIFrag = new ChildRegUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, childRegUIFrag, CHILD_REG_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeChildRegFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        ChildRegUI childRegUIFrag = (ChildRegUI) fragMgr.findFragmentByTag(CHILD_REG_FRAG);
        if (childRegUIFrag != null)
            fragMgr.beginTransaction().remove(childRegUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addChildTrackingFrag(boolean addToBackStack) {
        removeChildTrackingFrag();

        ChildTrackingUI childTrackingUIFrag = new ChildTrackingUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, childTrackingUIFrag, CHILD_TRACKING_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeChildTrackingFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        ChildTrackingUI childTrackingUIFrag = (ChildTrackingUI) fragMgr.findFragmentByTag(CHILD_TRACKING_FRAG);
        if (childTrackingUIFrag != null)
            fragMgr.beginTransaction().remove(childTrackingUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addChildMedicalFrag(boolean addToBackStack) {
        removeChildMedicalFrag();

        ChildMedicalUI childMedicalUIFrag = new ChildMedicalUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, childMedicalUIFrag, CHILD_MEDICAL_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeChildMedicalFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        ChildMedicalUI childMedicalUIFrag = (ChildMedicalUI) fragMgr.findFragmentByTag(CHILD_MEDICAL_FRAG);
        if (childMedicalUIFrag != null)
            fragMgr.beginTransaction().remove(childMedicalUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addEditEligibleCoupleRegFrag(boolean addToBackStack) {
        removeEditEligibleCoupleRegFrag();

        EditEligibleCoupleRegUI editEligibleCoupleRegfrag = new EditEligibleCoupleRegUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, editEligibleCoupleRegfrag, EDIT_ELIGIBLE_COUPLE_REG_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeEditEligibleCoupleRegFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EditEligibleCoupleRegUI editEligibleCoupleRegfrag = (EditEligibleCoupleRegUI) fragMgr.findFragmentByTag(EDIT_ELIGIBLE_COUPLE_REG_FRAG);
        if (editEligibleCoupleRegfrag != null)
            fragMgr.beginTransaction().remove(editEligibleCoupleRegfrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addEditEligibleCoupleVstFrag(boolean addToBackStack) {
        removeEditEligibleCoupleVstFrag();

        EditEligibleCoupleVisitUI editEligibleCoupleVisitfrag = new EditEligibleCoupleVisitUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, editEligibleCoupleVisitfrag, EDIT_ELIGIBLE_COUPLE_VST_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeEditEligibleCoupleVstFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EditEligibleCoupleVisitUI editEligibleCoupleVisitfrag = (EditEligibleCoupleVisitUI) fragMgr.findFragmentByTag(EDIT_ELIGIBLE_COUPLE_VST_FRAG);
        if (editEligibleCoupleVisitfrag != null)
            fragMgr.beginTransaction().remove(editEligibleCoupleVisitfrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addEditPregnantWomanPg1Frag(boolean addToBackStack) {
        removeEditPregnantWomanPg1Frag();

        EditPregnantWomanPg1UI editPregnantWomanPg1Frag = new EditPregnantWomanPg1UI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, editPregnantWomanPg1Frag, EDIT_PREGNANT_WOMAN_PG1_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeEditPregnantWomanPg1Frag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EditPregnantWomanPg1UI editPregnantWomanPg1Frag = (EditPregnantWomanPg1UI) fragMgr.findFragmentByTag(EDIT_PREGNANT_WOMAN_PG1_FRAG);
        if (editPregnantWomanPg1Frag != null)
            fragMgr.beginTransaction().remove(editPregnantWomanPg1Frag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addEditPregnantWomanPg2Frag(boolean addToBackStack) {
        removeEditPregnantWomanPg2Frag();

        EditPregnantWomanPg2UI editPregnantWomanPg2Frag = new EditPregnantWomanPg2UI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, editPregnantWomanPg2Frag, EDIT_PREGNANT_WOMAN_PG2_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeEditPregnantWomanPg2Frag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EditPregnantWomanPg2UI editPregnantWomanPg2Frag = (EditPregnantWomanPg2UI) fragMgr.findFragmentByTag(EDIT_PREGNANT_WOMAN_PG2_FRAG);
        if (editPregnantWomanPg2Frag != null)
            fragMgr.beginTransaction().remove(editPregnantWomanPg2Frag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addEditPregnantWomanANCFrag(boolean addToBackStack) {
        removeEditPregnantWomanANCFrag();

        EditPregnantWomanANCUI editPregnantWomanANCUIFrag = new EditPregnantWomanANCUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, editPregnantWomanANCUIFrag, EDIT_PREGNANT_WOMAN_ANC_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeEditPregnantWomanANCFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EditPregnantWomanANCUI editPregnantWomanANCUIFrag = (EditPregnantWomanANCUI) fragMgr.findFragmentByTag(EDIT_PREGNANT_WOMAN_ANC_FRAG);
        if (editPregnantWomanANCUIFrag != null)
            fragMgr.beginTransaction().remove(editPregnantWomanANCUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addEditPregnantWomanDeliveryFrag(boolean addToBackStack) {
        removeEditPregnantWomanDeliveryFrag();

        EditPregnantWomanDeliveryUI editPregnantWomanDeliveryUIFrag = new EditPregnantWomanDeliveryUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, editPregnantWomanDeliveryUIFrag, EDIT_PREGNANT_WOMAN_DELIVERY_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeEditPregnantWomanDeliveryFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EditPregnantWomanDeliveryUI editPregnantWomanDeliveryUIFrag = (EditPregnantWomanDeliveryUI) fragMgr.findFragmentByTag(EDIT_PREGNANT_WOMAN_DELIVERY_FRAG);
        if (editPregnantWomanDeliveryUIFrag != null)
            fragMgr.beginTransaction().remove(editPregnantWomanDeliveryUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addEditPregnantWomanInfantDetailsFrag(boolean addToBackStack) {
        removeEditPregnantWomanInfantDetailsFrag();

        EditPregnantWomanInfantDetailsUI editPregnantWomanInfantDetailsFrag = new EditPregnantWomanInfantDetailsUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, editPregnantWomanInfantDetailsFrag, EDIT_PREGNANT_WOMAN_INFANT_DETAILS_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeEditPregnantWomanInfantDetailsFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EditPregnantWomanInfantDetailsUI editPregnantWomanInfantDetailsFrag = (EditPregnantWomanInfantDetailsUI) fragMgr.findFragmentByTag(EDIT_PREGNANT_WOMAN_INFANT_DETAILS_FRAG);
        if (editPregnantWomanInfantDetailsFrag != null)
            fragMgr.beginTransaction().remove(editPregnantWomanInfantDetailsFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addEditPregnantWomanPNCFrag(boolean addToBackStack) {
        removeEditPregnantWomanPNCFrag();
        EditPregnantWomanPNCUI editPregnantWomanPNCUI = new EditPregnantWomanPNCUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, editPregnantWomanPNCUI, EDIT_PREGNANT_WOMAN_PNC_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeEditPregnantWomanPNCFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EditPregnantWomanPNCUI editPregnantWomanPNCUI = (EditPregnantWomanPNCUI) fragMgr.findFragmentByTag(EDIT_PREGNANT_WOMAN_PNC_FRAG);
        if (editPregnantWomanPNCUI != null)
            fragMgr.beginTransaction().remove(editPregnantWomanPNCUI).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addEditChildRegFrag(boolean addToBackStack) {
        removeEditChildRegFrag();

        EditChildRegUI editChildRegUIFrag = new EditChildRegUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, editChildRegUIFrag, EDIT_CHILD_REG_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeEditChildRegFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EditChildRegUI editChildRegUIFrag = (EditChildRegUI) fragMgr.findFragmentByTag(EDIT_CHILD_REG_FRAG);
        if (editChildRegUIFrag != null)
            fragMgr.beginTransaction().remove(editChildRegUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addEditChildTrackingFrag(boolean addToBackStack) {
        removeEditChildTrackingFrag();

        EditChildTrackingUI editChildTrackingUIFrag = new EditChildTrackingUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, editChildTrackingUIFrag, EDIT_CHILD_TRACKING_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeEditChildTrackingFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EditChildTrackingUI editChildTrackingUIFrag = (EditChildTrackingUI) fragMgr.findFragmentByTag(EDIT_CHILD_TRACKING_FRAG);
        if (editChildTrackingUIFrag != null)
            fragMgr.beginTransaction().remove(editChildTrackingUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addLinkTemporaryIDFrag(boolean addToBackStack) {
        removeLinkTemporaryIDFrag();

        LinkTemporaryIDUI linkTemporaryIDUIFrag = new LinkTemporaryIDUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, linkTemporaryIDUIFrag, LINK_TEMPORARY_ID_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeLinkTemporaryIDFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        LinkTemporaryIDUI linkTemporaryIDUIFrag = (LinkTemporaryIDUI) fragMgr.findFragmentByTag(LINK_TEMPORARY_ID_FRAG);
        if (linkTemporaryIDUIFrag != null)
            fragMgr.beginTransaction().remove(linkTemporaryIDUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addDirectChildRegFrag(boolean addToBackStack) {
        removeDirectChildRegFrag();

        DirectChildRegUI directChildRegUIFrag = new DirectChildRegUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, directChildRegUIFrag, DIRECT_CHILD_REG_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeDirectChildRegFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        DirectChildRegUI directChildRegUIFrag = (DirectChildRegUI) fragMgr.findFragmentByTag(DIRECT_CHILD_REG_FRAG);
        if (directChildRegUIFrag != null)
            fragMgr.beginTransaction().remove(directChildRegUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addDirectChildTrackingFrag(boolean addToBackStack) {
        removeDirectChildTrackingFrag();

        DirectChildTrackingUI directChildTrackingUIFrag = new DirectChildTrackingUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, directChildTrackingUIFrag, DIRECT_CHILD_TRAKING_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeDirectChildTrackingFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        DirectChildTrackingUI directChildTrackingUIFrag = (DirectChildTrackingUI) fragMgr.findFragmentByTag(DIRECT_CHILD_TRAKING_FRAG);
        if (directChildTrackingUIFrag != null)
            fragMgr.beginTransaction().remove(directChildTrackingUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addDirectChildMedicalFrag(boolean addToBackStack) {
        removeDirectChildMedicalFrag();

        DirectChildMedicalUI directChildMedicalUIFrag = new DirectChildMedicalUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, directChildMedicalUIFrag, DIRECT_CHILD_MEDICAL_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeDirectChildMedicalFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        DirectChildMedicalUI directChildMedicalUIFrag = (DirectChildMedicalUI) fragMgr.findFragmentByTag(DIRECT_CHILD_MEDICAL_FRAG);
        if (directChildMedicalUIFrag != null)
            fragMgr.beginTransaction().remove(directChildMedicalUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addDirectChildSearchFrag(boolean addToBackStack) {
        removeDirectChildSearchFrag();
        DirectChildSearchUI directChildSearchUIFrag = new DirectChildSearchUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, directChildSearchUIFrag, DIRECT_CHILD_SEARH_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeDirectChildSearchFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        DirectChildSearchUI directChildSearchUIFrag = (DirectChildSearchUI) fragMgr.findFragmentByTag(DIRECT_CHILD_SEARH_FRAG);
        if (directChildSearchUIFrag != null)
            fragMgr.beginTransaction().remove(directChildSearchUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addDirectChildMigrateDataFrag(boolean addToBackStack) {
        removeDirectChildMigrateDataFrag();
        DirectChildMigrateDataUI directChildMigrateDataFrag = new DirectChildMigrateDataUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, directChildMigrateDataFrag, DIRECT_CHILD_MIGRATE_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeDirectChildMigrateDataFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        DirectChildMigrateDataUI directChildMigrateDataFrag = (DirectChildMigrateDataUI) fragMgr.findFragmentByTag(DIRECT_CHILD_MIGRATE_FRAG);
        if (directChildMigrateDataFrag != null)
            fragMgr.beginTransaction().remove(directChildMigrateDataFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addDirectChildUpdEditFrag(boolean addToBackStack) {
        removeDirectChildUpdEditFrag();
        DirectChildUpdEditUI directChildUpdEditUIFrag = new DirectChildUpdEditUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, directChildUpdEditUIFrag, DIRECT_CHILD_UPD_EDIT_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeDirectChildUpdEditFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        DirectChildUpdEditUI directChildUpdEditUIFrag = (DirectChildUpdEditUI) fragMgr.findFragmentByTag(DIRECT_CHILD_UPD_EDIT_FRAG);
        if (directChildUpdEditUIFrag != null)
            fragMgr.beginTransaction().remove(directChildUpdEditUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addEditDirectChildRegFrag(boolean addToBackStack) {
        removeEditDirectChildRegFrag();
        EditDirectChildRegUI editDirectChildRegUIFrag = new EditDirectChildRegUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, editDirectChildRegUIFrag, EDIT_DIRECT_CHILD_REG_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeEditDirectChildRegFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EditDirectChildRegUI editDirectChildRegUIFrag = (EditDirectChildRegUI) fragMgr.findFragmentByTag(EDIT_DIRECT_CHILD_REG_FRAG);
        if (editDirectChildRegUIFrag != null)
            fragMgr.beginTransaction().remove(editDirectChildRegUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addEditDirectChildTrackingFrag(boolean addToBackStack) {
        removeEditDirectChildTrackingFrag();
        EditDirectChildTrackingUI editDirectChildTrackingFrag = new EditDirectChildTrackingUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, editDirectChildTrackingFrag, EDIT_DIRECT_CHILD_TRAKING_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeEditDirectChildTrackingFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EditDirectChildTrackingUI editDirectChildTrackingFrag = (EditDirectChildTrackingUI) fragMgr.findFragmentByTag(EDIT_DIRECT_CHILD_TRAKING_FRAG);
        if (editDirectChildTrackingFrag != null)
            fragMgr.beginTransaction().remove(editDirectChildTrackingFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addEditDirectChildMedicalFrag(boolean addToBackStack) {
        removeEditDirectChildMedicalFrag();
        EditDirectChildMedicalUI editDirectChildMedicalFrag = new EditDirectChildMedicalUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, editDirectChildMedicalFrag, EDIT_DIRECT_CHILD_MEDICAL_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeEditDirectChildMedicalFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EditDirectChildMedicalUI editDirectChildMedicalFrag = (EditDirectChildMedicalUI) fragMgr.findFragmentByTag(EDIT_DIRECT_CHILD_MEDICAL_FRAG);
        if (editDirectChildMedicalFrag != null)
            fragMgr.beginTransaction().remove(editDirectChildMedicalFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addScProfileFrag(boolean addToBackStack) {
        removeScProfileFrag();

        ScProfileUI scProfileFrag = new ScProfileUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, scProfileFrag, SC_PROFILE_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeScProfileFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        ScProfileUI scProfileFrag = (ScProfileUI) fragMgr.findFragmentByTag(SC_PROFILE_FRAG);
        if (scProfileFrag != null)
            fragMgr.beginTransaction().remove(scProfileFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addWorkPlanFrag(boolean addToBackStack) {
        removeWorkPlanFrag();

        WorkPlanUI workPlanUIFrag = new WorkPlanUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, workPlanUIFrag, WORK_PLAN);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeWorkPlanFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        WorkPlanUI workPlanUIFrag = (WorkPlanUI) fragMgr.findFragmentByTag(WORK_PLAN);
        if (workPlanUIFrag != null)
            fragMgr.beginTransaction().remove(workPlanUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addWorkPlanDispDataFrag(boolean addToBackStack) {
        removeWorkPlanDispDataFrag();

        WorkPlanDispDataUI workPlanDispDataUIFrag = new WorkPlanDispDataUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, workPlanDispDataUIFrag, WORK_PLAN_DISP_DATA);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeWorkPlanDispDataFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        WorkPlanDispDataUI workPlanDispDataUIFrag = (WorkPlanDispDataUI) fragMgr.findFragmentByTag(WORK_PLAN_DISP_DATA);
        if (workPlanDispDataUIFrag != null)
            fragMgr.beginTransaction().remove(workPlanDispDataUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addWorkPlanPwDispDataFrag(boolean addToBackStack) {
        removeWorkPlanPwDispDataFrag();

        WorkPlanPwDispDataUI workPlanPwDispDataUIFrag = new WorkPlanPwDispDataUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, workPlanPwDispDataUIFrag, WORK_PLAN_PW_DISP_DATA);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeWorkPlanPwDispDataFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        WorkPlanPwDispDataUI workPlanPwDispDataUIFrag = (WorkPlanPwDispDataUI) fragMgr.findFragmentByTag(WORK_PLAN_PW_DISP_DATA);
        if (workPlanPwDispDataUIFrag != null)
            fragMgr.beginTransaction().remove(workPlanPwDispDataUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addDashboardSCwiseFrag(boolean addToBackStack) {
        removeDashboardSCwiseFrag();

        DashboardSCwiseUI dashboardSCwiseUIFrag = new DashboardSCwiseUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, dashboardSCwiseUIFrag, DASHBOARD_SC_WISE);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeDashboardSCwiseFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        DashboardSCwiseUI dashboardSCwiseUIFrag = (DashboardSCwiseUI) fragMgr.findFragmentByTag(DASHBOARD_SC_WISE);
        if (dashboardSCwiseUIFrag != null)
            fragMgr.beginTransaction().remove(dashboardSCwiseUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void addUploadFrag(boolean addToBackStack, String fromClass, boolean isPopUpShow) {
        removeUploadFrag();
        UploadingUI uploadingUIFrag = new UploadingUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, uploadingUIFrag, UPLOADING_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();
    }

    @Override
    public void removeUploadFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        UploadingUI uploadingUIFrag = (UploadingUI) fragMgr.findFragmentByTag(UPLOADING_FRAG);
        if (uploadingUIFrag != null)
            fragMgr.beginTransaction().remove(uploadingUIFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void uploadStatus(boolean addToBackStack) {
        removeUploadStatus();
        UploadingStatusUI UploaduploadingStatFrag = new UploadingStatusUI();
        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTran = mFragMgr.beginTransaction();
        mFragTran.replace(R.id.home_frag_container, UploaduploadingStatFrag, UPLOADING_STAT_FRAG);
        if (addToBackStack) mFragTran.addToBackStack(null);
        mFragTran.setTransition(android.app.FragmentTransaction.TRANSIT_NONE);
        mFragTran.commit();

    }

    @Override
    public void removeUploadStatus() {
        FragmentManager fragMgr = getSupportFragmentManager();
        UploadingStatusUI UploaduploadingStatFrag = (UploadingStatusUI) fragMgr.findFragmentByTag(UPLOADING_STAT_FRAG);
        if (UploaduploadingStatFrag != null)
            fragMgr.beginTransaction().remove(UploaduploadingStatFrag).setTransition(android.app.FragmentTransaction.TRANSIT_NONE).commit();
    }

    @Override
    public void clearBackStack() {
        try {
            FragmentManager maFragManager = getSupportFragmentManager();
            // popBackStack with an id only queues the pop, so within this loop the count and
            // entries still reflect the stack before any pop. Popping entry 0 inclusively takes
            // every entry above it as well; with three entries, the first queued pop alone empties
            // the stack.
            for (int i = 0; i < maFragManager.getBackStackEntryCount(); i++) {
                maFragManager.popBackStack(maFragManager.getBackStackEntryAt(i).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Every known screen is looked up by its tag before any decision is made. Each lookup
        // returns null when nothing is registered under that tag.
        LoginUI loginFrag = getLoginFrag();
        LogoutUI logOutFrag = getLogoutFrag();
        ChangePasswordUI changePwdFrag = getChangePasswordFrag();
        ModulesUI modulesFrag = getModulesFrag();
        SearchUI searchFrag = getSearchFrag();
        AdvanceSearchUI advanceSearchFrag = getAdvanceSearchFrag();
        ReportLineListEcUI reportLineListEcFrag = getReportLineListEcFrag();
        ReportLineListMotherUI reportLineListMotherFrag = getReportLineListMotherFrag();
        ReportLineListChildUI reportLineListChildFrag = getReportLineListChildFrag();
        WorkPlanUI workPlanUIFrag = getWorkPlanUIFrag();
        WorkPlanDispDataUI workPlanDispUIFrag = getWorkPlanDispUIFrag();
        DashboardSCwiseUI dashboardSCwiseUIFrag = getDashboardSCwiseUIFrag();
        DisplayEduVideoUI displayEduVideoUIFrag = getDisplayEduVideoUIFrag();
        EduVideoFaqUI eduVideoFaqUIFrag = getEduVideoFaqUIFrag();
        MigrateDataUI migrateFrag = getMigrateUIFrag();
        TaskSelectionUI taskSelectionFrag = getTaskSelectionFrag();
        SynchronizeDataUI synchronizeDataFrag = getSynchronizeDataFrag();
        VillageProfileUI villageProfileFrag = getVillageProfileFrag();
        EligibleCoupleRegUI eligibleCoupleRegFrag = getEligibleCoupleRegFrag();
        EligibleCoupleVisitUI eligibleCoupleVstFrag = getEligibleCoupleVstFrag();
        PregnantWomanUI pregnantWomanFrag = getPregnantWomanFrag();
        PregnantWomanPg1UI pregnantWomanPG1Frag = getPregnantWomanPG1Frag();
        PregnantWomanPg2UI pregnantWomanPG2Frag = getPregnantWomanPG2Frag();
        PregnantWomanANCUI pregnantWomanANCFrag = getPregnantWomanANCFrag();
        PregnantWomanDeliveryUI pregnantWomanDeliveryFrag = getPregnantWomanDeliveryFrag();
        PregnantWomanInfantDetailsUI pregnantWomanInfantDetailsFrag = getPregnantWomanInfantDetailsFrag();
        PregnantWomanPNCUI pregnantWomanPNCFrag = getPregnantWomanPNCFrag();
        ChildRegUI childRegFrag = getChildRegFrag();
        ChildTrackingUI childTrackingFrag = getChildTrackingFrag();
        ChildMedicalUI childMedicalFrag = getChildMedicalFrag();
        ChildCareUI childCareFrag = getChildCareFrag();
        EditEligibleCoupleRegUI editEligibleCoupleRegFrag = getEditEligibleCoupleRegFrag();
        EditEligibleCoupleVisitUI editEligibleCoupleVstFrag = getEditEligibleCoupleVstFrag();
        EditPregnantWomanPg1UI editPregnantWomanPG1Frag = getEditPregnantWomanPG1Frag();
        EditPregnantWomanPg2UI editPregnantWomanPG2Frag = getEditPregnantWomanPG2Frag();
        EditPregnantWomanANCUI editPregnantWomanANCFrag = getEditPregnantWomanANCFrag();
        EditPregnantWomanDeliveryUI editPregnantWomanDeliveryFrag = getEditPregnantWomanDeliveryFrag();
        EditPregnantWomanInfantDetailsUI editPregnantWomanInfantDetailsFrag = getEditPregnantWomanInfantDetailsFrag();
        EditPregnantWomanPNCUI editPregnantWomanPNCFrag = getEditPregnantWomanPNCFrag();
        ReportMarkForDeleteUI reportMarkForDeleteFrag = getReportMarkForDeleteFrag();
        LinkTemporaryIDUI linkTemporaryIDUIFrag = getLinkTemporaryIDUIFrag();
        DirectChildRegUI directChildRegUIFrag = getDirectChildRegUIFrag();
        DirectChildTrackingUI directChildTrackingUIFrag = getDirectChildTrackingUIFrag();
        DirectChildMedicalUI directChildMedicalUIFrag = getDirectChildMedicalUIFrag();
        DirectChildUpdEditUI directChildUpdEditUIFrag = getDirectChildUpdEditUIFrag();
        DirectChildSearchUI directChildSearchUIFrag = getDirectChildSearchUIFrag();
        EditDirectChildRegUI editDirectChildRegUIFrag = getEditDirectChildRegUIFrag();
        EditDirectChildTrackingUI editDirectChildTrackingUIFrag = getEditDirectChildTrackingUIFrag();
        EditDirectChildMedicalUI editDirectChildMedicalUIFrag = getEditDirectChildMedicalUIFrag();
        ScProfileUI scProfileUIFrag = getScProfileUIFrag();

        // The chain checks screens in a fixed order and acts on the first one that isVisible
        // reports: added, not hidden, with its view attached and shown. Since each add replaces
        // the container's content, normally just one of them passes; if two did, the earlier check
        // would win.
        if (loginFrag != null && loginFrag.isVisible()) {
            // The code string chooses the dialog in sayGoodBye. Matching there is
            // case-insensitive, so a new code only has to agree in letters with the branch meant
            // to handle it.
            sayGoodBye(HomeUI.this, "Reg");
        } else if (changePwdFrag != null && changePwdFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "Chn");
        } else if (logOutFrag != null && logOutFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "Reg");
        } else if (modulesFrag != null && modulesFrag.isVisible()) {
            // On the modules hub, Back asks whether to exit and finishes the activity on Yes, like
            // login and logout.
            sayGoodBye(HomeUI.this, "Ms");
        } else if (searchFrag != null && searchFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "Sr");
        } else if (advanceSearchFrag != null && advanceSearchFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "Asr");
        } else if (reportLineListEcFrag != null && reportLineListEcFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "Rpt");
        } else if (reportLineListMotherFrag != null && reportLineListMotherFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "Rpt");
        } else if (reportLineListChildFrag != null && reportLineListChildFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "Rpt");
        } else if (workPlanUIFrag != null && workPlanUIFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "wkp");
        } else if (workPlanDispUIFrag != null && workPlanDispUIFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "wkp");
        } else if (dashboardSCwiseUIFrag != null && dashboardSCwiseUIFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "dsh");
        } else if (displayEduVideoUIFrag != null && displayEduVideoUIFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "faq");
        } else if (eduVideoFaqUIFrag != null && eduVideoFaqUIFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "faq");
        } else if (migrateFrag != null && migrateFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "mig");
        } else if (taskSelectionFrag != null && taskSelectionFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "Ts");
        } else if (synchronizeDataFrag != null && synchronizeDataFrag.isVisible()) {
            // Sync's dialog depends on AppContext.BACK_PRESS_STS, so while that flag is false,
            // Back on the sync screen has no visible effect.
            sayGoodBye(HomeUI.this, "Sync");
        } else if (villageProfileFrag != null && villageProfileFrag.isVisible()) {
            // "Vp", "Pw" and "Cc" reach sayGoodBye but match none of its branches.
            sayGoodBye(HomeUI.this, "Vp");
        } else if (eligibleCoupleRegFrag != null && eligibleCoupleRegFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "Ec");
        } else if (eligibleCoupleVstFrag != null && eligibleCoupleVstFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "Ec2");
        } else if (pregnantWomanFrag != null && pregnantWomanFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "Pw");
        } else if (pregnantWomanPG1Frag != null && pregnantWomanPG1Frag.isVisible()) {
            sayGoodBye(HomeUI.this, "PG1");
        } else if (pregnantWomanPG2Frag != null && pregnantWomanPG2Frag.isVisible()) {
            sayGoodBye(HomeUI.this, "PG2");
        } else if (pregnantWomanANCFrag != null && pregnantWomanANCFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "ANC");
        } else if (pregnantWomanDeliveryFrag != null && pregnantWomanDeliveryFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "DLV");
        } else if (pregnantWomanInfantDetailsFrag != null && pregnantWomanInfantDetailsFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "INF");
        } else if (pregnantWomanPNCFrag != null && pregnantWomanPNCFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "PNC");
        } else if (childRegFrag != null && childRegFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "CHREG");
        } else if (childTrackingFrag != null && childTrackingFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "CHTRCK");
        } else if (childMedicalFrag != null && childMedicalFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "MED");
        } else if (childCareFrag != null && childCareFrag.isVisible()) {
            // The child care hub is checked after the three child forms. Its "Cc" code differs
            // from the forms' codes, which get the data-loss warning.
            sayGoodBye(HomeUI.this, "Cc");
        } else if (editEligibleCoupleRegFrag != null && editEligibleCoupleRegFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "Ec");
        } else if (editEligibleCoupleVstFrag != null && editEligibleCoupleVstFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "Ec2");
        } else if (editPregnantWomanPG1Frag != null && editPregnantWomanPG1Frag.isVisible()) {
            sayGoodBye(HomeUI.this, "PG1");
        } else if (editPregnantWomanPG2Frag != null && editPregnantWomanPG2Frag.isVisible()) {
            sayGoodBye(HomeUI.this, "PG2");
        } else if (editPregnantWomanANCFrag != null && editPregnantWomanANCFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "ANC");
        } else if (editPregnantWomanDeliveryFrag != null && editPregnantWomanDeliveryFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "DLV");
        } else if (editPregnantWomanInfantDetailsFrag != null && editPregnantWomanInfantDetailsFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "INF_ed");
        } else if (editPregnantWomanPNCFrag != null && editPregnantWomanPNCFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "PNC");
        } else if (reportMarkForDeleteFrag != null && reportMarkForDeleteFrag.isVisible()) {
            // The remaining screens all share "wkp", which returns to modules on Yes.
            sayGoodBye(HomeUI.this, "wkp");
        } else if (linkTemporaryIDUIFrag != null && linkTemporaryIDUIFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "wkp");
        } else if (directChildRegUIFrag != null && directChildRegUIFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "wkp");
        } else if (directChildTrackingUIFrag != null && directChildTrackingUIFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "wkp");
        } else if (directChildMedicalUIFrag != null && directChildMedicalUIFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "wkp");
        } else if (directChildUpdEditUIFrag != null && directChildUpdEditUIFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "wkp");
        } else if (directChildSearchUIFrag != null && directChildSearchUIFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "wkp");
        } else if (editDirectChildRegUIFrag != null && editDirectChildRegUIFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "wkp");
        } else if (editDirectChildTrackingUIFrag != null && editDirectChildTrackingUIFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "wkp");
        } else if (editDirectChildMedicalUIFrag != null && editDirectChildMedicalUIFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "wkp");
        } else if (scProfileUIFrag != null && scProfileUIFrag.isVisible()) {
            sayGoodBye(HomeUI.this, "wkp");
        } else {
            // Reached when no looked-up screen is visible. This covers an empty container and the
            // screens with no branch above, such as upload, upload status, the pregnant-woman work
            // plan display, direct child migrate and the two child edit screens. The activity
            // closes without a dialog.
            finish();
        }

    }

    // Shows one of several yes/no dialogs chosen by the code onBackPressed passes in. show() does
    // not wait for an answer, so the method returns, and the AppContext fields at its end are
    // cleared, before the user taps anything. A code with no branch shows nothing.
    private void sayGoodBye(final Context context, String strRcv) {

        System.out.println("strRcv = " + strRcv);

        // Of the codes onBackPressed sends, only "Sync" and "Ec2" have their dialog conditional on
        // shared AppContext flags; every other handled code always shows one.
        if (strRcv.equalsIgnoreCase("Sync")) {

            System.out.println("Sync_back_press............." + AppContext.BACK_PRESS_STS);

            // With AppContext.BACK_PRESS_STS false, no dialog appears and Back leaves the sync
            // screen in place.
            if (AppContext.BACK_PRESS_STS) {
                new AlertDialog.Builder(context)
                        .setTitle("Warning!")
                        .setIcon(R.drawable.questions)
                        .setMessage("Do you want to exit?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                // Yes returns to modules with a new back-stack entry. The dialog
                                // is dismissed first so it is not left over the replaced screen.
                                addModulesFrag(true);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();

            }
        } else if (strRcv.equalsIgnoreCase("Ec2")) {

            System.out.println("Ec2............." + AppContext.EC2_STRLZ_FAIL_STS);

            // The dialog is shown only while EC2_STRLZ_FAIL_STS is false. When true, Back on
            // either visit form is ignored apart from clearing the AppContext fields.
            if (!AppContext.EC2_STRLZ_FAIL_STS) {
                new AlertDialog.Builder(context)
                        .setTitle("Warning!")
                        .setIcon(R.drawable.questions)
                        .setMessage("Do you want to exit?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                                addModulesFrag(true);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();

            }
        } else if (strRcv.equalsIgnoreCase("Reg") || strRcv.equalsIgnoreCase("Ms")) {
            // "Reg" comes from login or logout and "Ms" from the modules hub. These are the only
            // codes whose Yes button closes the activity instead of opening modules.
            new AlertDialog.Builder(context)
                    .setTitle("Warning!")
                    .setIcon(R.drawable.questions)
                    .setMessage("Do you want to exit?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            // finish() closes this activity, and with it every fragment it hosts
                            // and its back stack.
                            finish();
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else if (strRcv.equalsIgnoreCase("Chn")) {
            // Change-password gets its own branch, but its dialog text and Yes action match the
            // generic group below.
            new AlertDialog.Builder(context)
                    .setTitle("Warning!")
                    .setIcon(R.drawable.questions)
                    .setMessage("Do you want to exit?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            addModulesFrag(true);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else if (strRcv.equalsIgnoreCase("Sr") || strRcv.equalsIgnoreCase("Asr") ||
                strRcv.equalsIgnoreCase("Rpt") || strRcv.equalsIgnoreCase("Ts") || strRcv.equalsIgnoreCase("wkp") ||
                strRcv.equalsIgnoreCase("dsh") || strRcv.equalsIgnoreCase("faq") || strRcv.equalsIgnoreCase("mig")) {

            // These screens hold no form input here, so the generic exit question is used and Yes
            // goes back to modules.
            new android.app.AlertDialog.Builder(context)
                    .setTitle("Warning!")
                    .setIcon(R.drawable.questions)
                    .setMessage("Do you want to exit?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            addModulesFrag(true);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else if (strRcv.equalsIgnoreCase("Ec") || strRcv.equalsIgnoreCase("PG1") ||
                strRcv.equalsIgnoreCase("PG2") || strRcv.equalsIgnoreCase("ANC") ||
                strRcv.equalsIgnoreCase("DLV") || strRcv.equalsIgnoreCase("INF") ||
                strRcv.equalsIgnoreCase("INF_ed") || strRcv.equalsIgnoreCase("PNC") ||
                strRcv.equalsIgnoreCase("CHREG") || strRcv.equalsIgnoreCase("CHTRCK") ||
                strRcv.equalsIgnoreCase("MED")) {

            // The data-entry forms get the warning icon and a message about unsaved input. Yes
            // replaces the form with the modules screen, which discards whatever was typed.
            new android.app.AlertDialog.Builder(context)
                    .setTitle("Warning!")
                    .setIcon(R.drawable.warn)
                    .setMessage("You will lose your data which you have entered and not saved yet!")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            addModulesFrag(true);
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }

        // These two shared fields are reset on every back press that reaches sayGoodBye, even when
        // no dialog was shown or the user later answers No. A form that stays open after No sees
        // them empty.
        AppContext.EC_STATUS = "";
        AppContext.MCT_ID = "";
    }

    // Each get helper returns the fragment registered under its screen's tag, or null, for the
    // visibility checks in onBackPressed. A fragment kept only by a back-stack entry can also be
    // returned, but it fails the isVisible test there.
    private LoginUI getLoginFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (LoginUI) fragMgr.findFragmentByTag(LOG_FRAG);
    }

    private LogoutUI getLogoutFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (LogoutUI) fragMgr.findFragmentByTag(LOG_OUT_FRAG);
    }

    private ChangePasswordUI getChangePasswordFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (ChangePasswordUI) fragMgr.findFragmentByTag(CHNG_PWD_FRAG);
    }

    private ModulesUI getModulesFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (ModulesUI) fragMgr.findFragmentByTag(MODULES_FRAG);
    }

    private SearchUI getSearchFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (SearchUI) fragMgr.findFragmentByTag(SEARCH_FRAG);
    }

    private AdvanceSearchUI getAdvanceSearchFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (AdvanceSearchUI) fragMgr.findFragmentByTag(ADV_SEARCH_FRAG);
    }

    private ReportLineListEcUI getReportLineListEcFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (ReportLineListEcUI) fragMgr.findFragmentByTag(REPORT_LINE_LIST_EC_FRAG);
    }

    private ReportLineListMotherUI getReportLineListMotherFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (ReportLineListMotherUI) fragMgr.findFragmentByTag(REPORT_LINE_LIST_MOTHER_FRAG);
    }

    private ReportLineListChildUI getReportLineListChildFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (ReportLineListChildUI) fragMgr.findFragmentByTag(REPORT_LINE_LIST_CHILD_FRAG);
    }

    private WorkPlanUI getWorkPlanUIFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (WorkPlanUI) fragMgr.findFragmentByTag(WORK_PLAN);
    }

    private WorkPlanDispDataUI getWorkPlanDispUIFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (WorkPlanDispDataUI) fragMgr.findFragmentByTag(WORK_PLAN_DISP_DATA);
    }

    private DashboardSCwiseUI getDashboardSCwiseUIFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (DashboardSCwiseUI) fragMgr.findFragmentByTag(DASHBOARD_SC_WISE);
    }

    private DisplayEduVideoUI getDisplayEduVideoUIFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        // Uses DISPLAY_EDU_VIDEO_FAQ to match the tag addDisplayEduVideoFrag registers under.
        return (DisplayEduVideoUI) fragMgr.findFragmentByTag(DISPLAY_EDU_VIDEO_FAQ);
    }

    private EduVideoFaqUI getEduVideoFaqUIFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (EduVideoFaqUI) fragMgr.findFragmentByTag(EDU_VIDEO_FAQ);
    }

    private MigrateDataUI getMigrateUIFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (MigrateDataUI) fragMgr.findFragmentByTag(MIGRATE_FRAG);
    }

    private TaskSelectionUI getTaskSelectionFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (TaskSelectionUI) fragMgr.findFragmentByTag(TASK_SELECTION_FRAG);
    }

    private SynchronizeDataUI getSynchronizeDataFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (SynchronizeDataUI) fragMgr.findFragmentByTag(SYNCHRONIZE_FRAG);
    }

    private VillageProfileUI getVillageProfileFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (VillageProfileUI) fragMgr.findFragmentByTag(VILLAGE_PROFILE_FRAG);
    }

    private EligibleCoupleRegUI getEligibleCoupleRegFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        EligibleCoupleRegUI eligibleCoupleRegUI = (EligibleCoupleRegUI) fragMgr.findFragmentByTag(ELIGIBLE_COUPLE_REG_FRAG);

        // Prints on every back press, since onBackPressed calls this getter unconditionally; the
        // output is "null" when the form is not registered.
        System.out.println("eligibleCoupleRegUI ====== >" + eligibleCoupleRegUI);

        return eligibleCoupleRegUI;
    }

    private EligibleCoupleVisitUI getEligibleCoupleVstFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (EligibleCoupleVisitUI) fragMgr.findFragmentByTag(ELIGIBLE_COUPLE_VST_FRAG);
    }

    private PregnantWomanUI getPregnantWomanFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (PregnantWomanUI) fragMgr.findFragmentByTag(PREGNANT_WOMAN_FRAG);
    }

    private PregnantWomanPg1UI getPregnantWomanPG1Frag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (PregnantWomanPg1UI) fragMgr.findFragmentByTag(PREGNANT_WOMAN_PG1_FRAG);
    }

    private PregnantWomanPg2UI getPregnantWomanPG2Frag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (PregnantWomanPg2UI) fragMgr.findFragmentByTag(PREGNANT_WOMAN_PG2_FRAG);
    }

    private PregnantWomanANCUI getPregnantWomanANCFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (PregnantWomanANCUI) fragMgr.findFragmentByTag(PREGNANT_WOMAN_ANC_FRAG);
    }

    private PregnantWomanDeliveryUI getPregnantWomanDeliveryFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (PregnantWomanDeliveryUI) fragMgr.findFragmentByTag(PREGNANT_WOMAN_DELIVERY_FRAG);
    }

    private PregnantWomanInfantDetailsUI getPregnantWomanInfantDetailsFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (PregnantWomanInfantDetailsUI) fragMgr.findFragmentByTag(PREGNANT_WOMAN_INFANT_DETAILS_FRAG);
    }

    private PregnantWomanPNCUI getPregnantWomanPNCFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (PregnantWomanPNCUI) fragMgr.findFragmentByTag(PREGNANT_WOMAN_PNC_FRAG);
    }

    private ChildRegUI getChildRegFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (ChildRegUI) fragMgr.findFragmentByTag(CHILD_REG_FRAG);
    }

    private ChildTrackingUI getChildTrackingFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (ChildTrackingUI) fragMgr.findFragmentByTag(CHILD_TRACKING_FRAG);
    }

    private ChildMedicalUI getChildMedicalFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (ChildMedicalUI) fragMgr.findFragmentByTag(CHILD_MEDICAL_FRAG);
    }

    private ChildCareUI getChildCareFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (ChildCareUI) fragMgr.findFragmentByTag(CHILD_CARE_FRAG);
    }


    private EditEligibleCoupleRegUI getEditEligibleCoupleRegFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (EditEligibleCoupleRegUI) fragMgr.findFragmentByTag(EDIT_ELIGIBLE_COUPLE_REG_FRAG);
    }

    private EditEligibleCoupleVisitUI getEditEligibleCoupleVstFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (EditEligibleCoupleVisitUI) fragMgr.findFragmentByTag(EDIT_ELIGIBLE_COUPLE_VST_FRAG);
    }

    private EditPregnantWomanPg1UI getEditPregnantWomanPG1Frag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (EditPregnantWomanPg1UI) fragMgr.findFragmentByTag(EDIT_PREGNANT_WOMAN_PG1_FRAG);
    }

    private EditPregnantWomanPg2UI getEditPregnantWomanPG2Frag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (EditPregnantWomanPg2UI) fragMgr.findFragmentByTag(EDIT_PREGNANT_WOMAN_PG2_FRAG);
    }

    private EditPregnantWomanANCUI getEditPregnantWomanANCFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (EditPregnantWomanANCUI) fragMgr.findFragmentByTag(EDIT_PREGNANT_WOMAN_ANC_FRAG);
    }

    private EditPregnantWomanDeliveryUI getEditPregnantWomanDeliveryFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (EditPregnantWomanDeliveryUI) fragMgr.findFragmentByTag(EDIT_PREGNANT_WOMAN_DELIVERY_FRAG);
    }

    private EditPregnantWomanInfantDetailsUI getEditPregnantWomanInfantDetailsFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (EditPregnantWomanInfantDetailsUI) fragMgr.findFragmentByTag(EDIT_PREGNANT_WOMAN_INFANT_DETAILS_FRAG);
    }

    private EditPregnantWomanPNCUI getEditPregnantWomanPNCFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (EditPregnantWomanPNCUI) fragMgr.findFragmentByTag(EDIT_PREGNANT_WOMAN_PNC_FRAG);
    }

    private ReportMarkForDeleteUI getReportMarkForDeleteFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (ReportMarkForDeleteUI) fragMgr.findFragmentByTag(REPORT_MARK_FOR_DELETE_FRAG);
    }

    private LinkTemporaryIDUI getLinkTemporaryIDUIFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (LinkTemporaryIDUI) fragMgr.findFragmentByTag(LINK_TEMPORARY_ID_FRAG);
    }

    private DirectChildRegUI getDirectChildRegUIFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (DirectChildRegUI) fragMgr.findFragmentByTag(DIRECT_CHILD_REG_FRAG);
    }

    private DirectChildTrackingUI getDirectChildTrackingUIFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        // Uses the DIRECT_CHILD_TRAKING_FRAG spelling, matching addDirectChildTrackingFrag.
        return (DirectChildTrackingUI) fragMgr.findFragmentByTag(DIRECT_CHILD_TRAKING_FRAG);
    }

    private DirectChildMedicalUI getDirectChildMedicalUIFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (DirectChildMedicalUI) fragMgr.findFragmentByTag(DIRECT_CHILD_MEDICAL_FRAG);
    }

    private DirectChildUpdEditUI getDirectChildUpdEditUIFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (DirectChildUpdEditUI) fragMgr.findFragmentByTag(DIRECT_CHILD_UPD_EDIT_FRAG);
    }

    private DirectChildSearchUI getDirectChildSearchUIFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        // Uses the DIRECT_CHILD_SEARH_FRAG spelling, matching addDirectChildSearchFrag.
        return (DirectChildSearchUI) fragMgr.findFragmentByTag(DIRECT_CHILD_SEARH_FRAG);
    }

    private EditDirectChildRegUI getEditDirectChildRegUIFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (EditDirectChildRegUI) fragMgr.findFragmentByTag(EDIT_DIRECT_CHILD_REG_FRAG);
    }

    private EditDirectChildTrackingUI getEditDirectChildTrackingUIFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (EditDirectChildTrackingUI) fragMgr.findFragmentByTag(EDIT_DIRECT_CHILD_TRAKING_FRAG);
    }

    private EditDirectChildMedicalUI getEditDirectChildMedicalUIFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (EditDirectChildMedicalUI) fragMgr.findFragmentByTag(EDIT_DIRECT_CHILD_MEDICAL_FRAG);
    }

    private ScProfileUI getScProfileUIFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (ScProfileUI) fragMgr.findFragmentByTag(SC_PROFILE_FRAG);
    }

    // Returns the upload-status fragment registered under UPLOADING_STAT_FRAG, or null.
    private UploadingStatusUI uploadingStatFrag() {
        FragmentManager fragMgr = getSupportFragmentManager();
        return (UploadingStatusUI) fragMgr.findFragmentByTag(UPLOADING_STAT_FRAG);
    }

    @Override
    public void goBack() {
        // Calls the framework's back handling directly, skipping this class's onBackPressed and
        // its dialogs. It pops the newest back-stack entry if there is one, otherwise it finishes
        // the activity.
        super.onBackPressed();
    }

    @Override
    public void removeAllFrag() {
        // Closes the whole activity rather than removing fragments one by one; the hosted
        // fragments go with it.
        finish();
    }

    @Override
    public CoordinatorLayout getCoordinatorLay() {
        // Looked up on each call. It returns null if the current layout has no view with this id.
        return findViewById(R.id.coordinatorLayout);
    }

    @Override
    public TextView getHeaderTextView() {
        // Looked up on each call, so callers get the view from the activity's current layout.
        return findViewById(R.id.header_title_tv);
    }

    @Override
    public ImageView getHeaderImageView() {
        // Looked up on each call; null if the layout has no such view.
        return findViewById(R.id.header_image_bck);
    }

    @Override
    public ImageView getHeaderDeleteView() {
        // Looked up on each call; null if the layout has no such view.
        return findViewById(R.id.header_image_delete);
    }

    @Override
    public void setupUI(View view) {
        // Any exception while walking the view tree is printed and swallowed, leaving the views
        // visited so far with listeners and the rest without.
        try {
            //Set up touch listener for non-text box views to hide keyboard.
            if (!(view instanceof EditText)) {
                // Setting this listener replaces any OnTouchListener the view already had. Text
                // fields are skipped so that touching them can still bring up the keyboard.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    @SuppressLint("ClickableViewAccessibility")
                    public boolean onTouch(View v, MotionEvent event) {
                        hideKeyboard();
                        // Returning false leaves the touch unconsumed, so the view's own click and
                        // scroll handling still runs after the keyboard is hidden.
                        return false;
                    }
                });
            }
            //If a layout container, iterate over children and seed recursion.
            if (view instanceof ViewGroup) {
                // Recursion reaches every descendant. Each nested ViewGroup gets a listener itself
                // and then passes the call on to its children.
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    View innerView = ((ViewGroup) view).getChildAt(i);
                    setupUI(innerView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideKeyboard() {
        try {
            // Errors here are printed and swallowed, so a failed hide never interrupts the touch
            // that triggered it.
            InputMethodManager inputMethodManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            // When no view has focus, getCurrentFocus returns null. The resulting exception is
            // caught below, and the keyboard state is left unchanged. HIDE_NOT_ALWAYS hides the
            // keyboard unless it was shown with a forced request.
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
