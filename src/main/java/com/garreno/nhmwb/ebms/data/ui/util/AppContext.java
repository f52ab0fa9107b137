/*
 * Gathers values shared across the whole process in static fields: server endpoint strings, fixed
 * codes, and mutable fields that any class can read or overwrite with no locking. A value set in
 * one place therefore stays visible everywhere until something resets it. Every endpoint that
 * starts with URL_SYSTEM is joined once while the class initializes, so setting ebms.url after the
 * class has loaded changes none of them. Many of the other endpoint constants are bare paths such
 * as mobile/ec.regInfo, and a caller has to join those to a base itself before posting.
 */
package com.garreno.nhmwb.ebms.data.ui.util;

import java.util.ArrayList;
import java.util.List;

public class AppContext {

    /**
     * These start as empty strings rather than null, so calling equals or length on them before
     * anything is assigned does not throw. The same holds for every String field set to empty
     * below.
     */
    public static String CAP_LATITUDE="";
    public static String CAP_LONGITUDE="";
    public static String ANM_MOBILE_NO="";

    public static String MCT_ID="";
    public static String MCT_CHILD_ID="";

    /**
     * Every absolute URL is built on URL_SYSTEM, which the system property ebms.url sets, so one
     * setting moves the host.
     */
    public static final String URL_SYSTEM=System.getProperty("ebms.url", "https://portal.example/ebms/");
    /**
     * Each path is appended with no slash of its own, so the base must end with one. A base ending
     * in /ebms/ gives .../ebms/mobile/check.AppVersion, while one ending in /ebms gives
     * .../ebmsmobile/check.AppVersion.
     */
    public static final String CHECK_VERSION_URL=URL_SYSTEM + "mobile/check.AppVersion";
    public static final String USER_LOGIN_URL = URL_SYSTEM + "mobile/anm.loginInfo";
    public static final String USER_LOGOUT=URL_SYSTEM + "mobile/anm.logoutInfo";
    public static final String DATAFILE_UPLOAD_URL = URL_SYSTEM + "mobile/anm.survey.upload";
    public static final String USER_EC_REG_UPLOAD = URL_SYSTEM + "mobile/ec.regUpload";
    public static final String USER_EC_REG_EDIT = URL_SYSTEM + "mobile/ec.regEdit";
    public static final String USER_EC_VST_UPLOAD = URL_SYSTEM + "mobile/ec.vstUpload";
    public static final String USER_EC_VST_UPLOAD_NEW_VER = URL_SYSTEM + "mobile/ec.vstUploadNewVer";
    public static final String USER_EC_VST_EDIT = URL_SYSTEM + "mobile/ec.vstEdit";
    public static final String USER_EC_REG_EDIT_NEW = URL_SYSTEM + "mobile/ec.regEditNew";
    public static final String USER_EC_VST_FIRST_DATE_EDIT = URL_SYSTEM + "mobile/ec.vstFirstDateEdit";
    public static final String USER_EC_VST_FETCH_NEW_VER=URL_SYSTEM + "mobile/ec.vstInfoNewVer";

    public static final String USER_PW_ANC_UPLOAD = URL_SYSTEM + "mobile/pw.ancUpload";
    public static final String USER_PW_ANC_EDIT = URL_SYSTEM + "mobile/pw.ancEdit";
    public static final String USER_PW_DELIVERY_UPLOAD = URL_SYSTEM + "mobile/pw.deliveryUpload";
    public static final String USER_PW_DELIVERY_EDIT = URL_SYSTEM + "mobile/pw.deliveryEdit";
    public static final String USER_PW_DELIVERY_JSY_EDIT = URL_SYSTEM + "mobile/pw.deliveryJSYEdit";
    public static final String USER_PW_DELIVERY_DATE_EDIT = URL_SYSTEM + "mobile/pw.deliverydateEdit";
    public static final String USER_PW_INFANT_DETAILS_UPLOAD = URL_SYSTEM + "mobile/pw.infantdetailsUpload";
    public static final String USER_PW_INFANT_ZERO_DOSE_UPLOAD = URL_SYSTEM + "mobile/pw.infantzerodosedtlsUpload";
    public static final String USER_PW_INFANT_DETAILS_UPLOAD_HEAD_CIR = URL_SYSTEM + "mobile/pw.infantdetailsUploadHeadCir";
    public static final String USER_PW_INFANT_DETAILS_EDIT = URL_SYSTEM + "mobile/pw.infantdetailsEdit";
    public static final String USER_PW_PNC_UPLOAD=URL_SYSTEM + "mobile/pw.pncUpload";
    public static final String USER_PW_PNC_EDIT=URL_SYSTEM + "mobile/pw.pncEdit";
    public static final String USER_PW_INFANT_PNC_UPLOAD=URL_SYSTEM + "mobile/pw.pncInfantUpload";
    public static final String USER_PW_INFANT_PNC_EDIT=URL_SYSTEM + "mobile/pw.pncInfantEdit";
    public static final String USER_PW_PG2_UPLOAD=URL_SYSTEM + "mobile/pw.pg2Upload";
    public static final String USER_PW_PG2_EDIT=URL_SYSTEM + "mobile/pw.pg2Edit";
    public static final String USER_PW_PG1_UPLOAD=URL_SYSTEM + "mobile/pw.pg1Upload";
    public static final String USER_PW_PG1_EDIT=URL_SYSTEM + "mobile/pw.pg1Edit";
    public static final String PW_LINK_TEMPORARY_ID = URL_SYSTEM + "mobile/pw.linkTempId";
    public static final String PW_PRESENT_CHECK = URL_SYSTEM + "mobile/pw.presentCheck";
    public static final String USER_PW_DELIVERY_UPLOAD_COVID = URL_SYSTEM + "mobile/pw.deliveryUploadCovid";

    public static final String USER_PW_DELETE=URL_SYSTEM + "mobile/pw.delete";

    /**
     * Unlike the neighbouring USER_EC_VST_FETCH_PHASE2, this constant holds only a path with no
     * host. Code using the two cannot pass them to the same call unchanged: this one needs a base
     * prepended and the other already has it.
     */
    public static final String USER_EC_VST_FETCH = "mobile/ec.vstInfo";
    public static final String USER_EC_VST_FETCH_PHASE2 = URL_SYSTEM + "mobile/ec.vstInfoPhase2";
    public static final String USER_EC_REG_FETCH = "mobile/ec.regInfo";
    public static final String USER_EC_REG_FETCH_PHASE2 = "mobile/ec.regInfoPhase2";

    /**
     * The fetch paths from here through the migrate paths are all relative. The exceptions are
     * BANK_FETCH and POST_OFFICE_FETCH, which carry the base.
     */
    public static final String USER_PW_ANC_FETCH = "mobile/pw.ancInfo";
    public static final String USER_PW_DELIVERY_FETCH = "mobile/pw.deliveryInfo";
    public static final String USER_PW_DELIVERY_FETCH_COVID = "mobile/pw.deliveryInfoCovid";
    /**
     * Built on URL_SYSTEM with a second slash before "mobile", which the server has to collapse.
     */
    public static final String BANK_FETCH = URL_SYSTEM + "/mobile/anm.bankInfo";
    /**
     * With the default base this joins to .../ebms//mobile/anm.PostOfficeInfo, the same doubled
     * slash as BANK_FETCH.
     */
    public static final String POST_OFFICE_FETCH = URL_SYSTEM + "/mobile/anm.PostOfficeInfo";
    public static final String WORK_PLAN = "mobile/workPlanInfo";
    public static final String WORK_PLAN_PW = "mobile/workPlanPwInfo";

    public static final String USER_PW_INFANT_DETAILS_FETCH = "mobile/pw.infantdetailsInfo";
    public static final String USER_PW_INFANT_DETAILS_FETCH_HEAD_CIR = "mobile/pw.infantdetailsInfoHeadCir";
    public static final String USER_PW_PNC_FETCH="mobile/pw.pncInfo";
    public static final String USER_PW_INFANT_PNC_FETCH="mobile/pw.pncInfantInfo";
    public static final String USER_PW_PG2_FETCH="mobile/pw.pg2Info";
    public static final String USER_PW_PG1_FETCH="mobile/pw.pg1Info";

    public static final String MOTHER_CHILD_EXIST_CHECKING_MIGRATE="mobile/mthrchld.existCheckMigrate";
    public static final String MOTHER_DETAILS_MIGRATE="mobile/mother.detailsMigrateInfo";
    public static final String MOTHER_DETAILS_MIGRATE_URBAN="mobile/mother.detailsMigrateInfoUrban";
    public static final String CHILD_MIGRATE="mobile/ch.childMigrateInfo";

    /**
     * Unlike most fetch constants, the SC profile fetch is absolute, built on URL_SYSTEM like its
     * upload partner.
     */
    public static final String USER_SC_PROFILE_FETCH=URL_SYSTEM + "mobile/pw.scProfileInfo";
    public static final String USER_SC_PROFILE_UPLOAD=URL_SYSTEM + "mobile/pw.scProfile";

   public static final String USER_CHILD_REG_EDIT=URL_SYSTEM + "mobile/ch.childRegEdit";
   public static final String USER_CHILD_REG_EDIT_NEW=URL_SYSTEM + "mobile/ch.childRegEditNew";
   /**
    * The child registration fetch is a bare path, while the edit and upload entries around it are
    * absolute.
    */
   public static final String USER_CHILD_REG_FETCH = "mobile/ch.childRegInfo";

   public static final String USER_CHILD_REG_UPLOAD=URL_SYSTEM + "mobile/ch.childRegUpload";
    public static final String USER_CHILD_TRACKING_UPLOAD=URL_SYSTEM + "mobile/ch.childTrackingUpload";
    public static final String USER_CHILD_TRACKING_EDIT=URL_SYSTEM + "mobile/ch.childTrackingEdit";
    /**
     * Both child tracking fetch paths are relative, as is the medical fetch below, while the
     * direct-child fetches further down carry the base.
     */
    public static final String USER_CHILD_TRACKING_FETCH = "mobile/ch.childTrackingInfo";
    public static final String USER_CHILD_TRACKING_FETCH_PHASE2 = "mobile/ch.childTrackingInfo2ndPhase";

    public static final String USER_CHILD_TRACKING_MEDICAL_UPLOAD = URL_SYSTEM + "mobile/ch.childMedicalUpload";
    public static final String USER_CHILD_TRACKING_MEDICAL_FETCH = "mobile/ch.childMedicalInfo";
    public static final String USER_DIRECT_CHILD_TRACKING_MEDICAL_FETCH = URL_SYSTEM + "mobile/ch.dirChildMedicalInfo";
    public static final String USER_DIRECT_CHILD_MEDICAL_EDIT = URL_SYSTEM + "mobile/ch.DirChildMedicalInfoEdit";
    public static final String USER_DIRECT_CHILD_TRACKING_UPLOAD = URL_SYSTEM + "mobile/ch.directChildTrackingUpload";
    public static final String USER_DIRECT_CHILD_MEDICAL_UPLOAD = URL_SYSTEM + "mobile/ch.directChildMedicalUpload";

    public static final String USER_CHILD_CLOSURE_UPD_STATUS_UPLOAD=URL_SYSTEM + "mobile/ch.childClosUpdStatUpload";

   public static final String USER_DIRECT_CHILD_REG_FETCH = URL_SYSTEM + "mobile/ch.DirChildRegInfo";
   public static final String USER_DIRECT_CHILD_TRACKING_FETCH = URL_SYSTEM + "mobile/ch.DirChildTrackingInfo";
   public static final String USER_DIRECT_CHILD_REG_EDIT=URL_SYSTEM + "mobile/ch.DirChildRegInfoEdit";
   public static final String USER_DIRECT_CHILD_TRAKING_EDIT=URL_SYSTEM + "mobile/ch.DirChildTrackingInfoEdit";
   public static final String USER_DIRECT_CHILD_REG_UPLOAD=URL_SYSTEM + "mobile/ch.directChildRegUpload";
   public static final String USER_DIRECT_CHILD_MIGRATE_DTLS_DATA=URL_SYSTEM + "mobile/ch.dirChildMigrDtlsInfo";

    public static final String USER_CHANGE_PWD_URL=URL_SYSTEM + "mobile/anm.updatePassword";
    public static final String USER_VL_DET_URL=URL_SYSTEM + "mobile/anm.vlInfo";
    public static final String USER_ASHA_DET_URL=URL_SYSTEM + "mobile/anm.ashaInfo";

    public static final String NOTI_REGLR_ALL_SC_URL=URL_SYSTEM + "mobile/regularnotiallsc";
    public static final String NOTI_REGLR_ALL_SC_MULTI_URL=URL_SYSTEM + "mobile/regularnotiallscMulti";
    public static final String NOTI_TYPE_B_URL=URL_SYSTEM + "mobile/typebnotification";
    public static final String NOTI_TYPE_B_DTLS_URL=URL_SYSTEM + "mobile/typebnotificationdtls";

    /**
     * This one sits under the base directly rather than under mobile/, giving
     * .../ebms/download.MobileReportScMonitor with the default base.
     */
    public static final String DASHBOARD_REPORT_URL=URL_SYSTEM + "download.MobileReportScMonitor";

    public static final String DASHBOARD_SC_WISE_URL=URL_SYSTEM + "mobile/dashboardscwiseInfo";


    /**
     * These are Boolean wrappers rather than boolean. If any of them is set to null, using it in
     * an if or with ! unboxes it and throws NullPointerException.
     */
    public static Boolean BACK_PRESS_STS=true;
    public static String REG_ID="";
    public static String IMEI_NO="";
    public static String EC_STATUS = "";
    public static String CHILD_STATUS = "";
    /**
     * As a static final int with a literal value this is a compile-time constant. Classes that use
     * it copy the number in when compiled and need recompiling if it changes.
     */
    public static final int TAKE_PHOTO_CODE = 2500;
    public static final String APP_FOLDER="WB_EBMS";
    public static String FILE_NAME="";
    /**
     * A single list instance shared by the whole process. ArrayList has no internal locking, so
     * code that adds to it from a background task and reads it elsewhere has to coordinate those
     * accesses itself.
     */
    public static List<String> lstFile= new ArrayList<>();
    public static Boolean BACK_LOG_STS=false;
    public static Boolean EC2_STRLZ_FAIL_STS=false;
    public static String PG2_LMP="";
    public static String DEL_DATE="";
    public static String REG_NOTI_MSG="";
    public static String TYPE_B_NOTI_MSG="";
    public static String TYPE_B_NOTI_DATE="";
    public static String NOTI_ID="";

    public static String MARK_MCT_ID="";
    public static String SEARCH_EDIT_STATUS="";
    public static String DELETE_STATUS="";
    /**
     * Declared as ArrayList rather than List and shared the same way as lstFile, so entries stay
     * until some code clears them.
     */
    public static ArrayList<String> arr_str_delmark=new ArrayList<>();

    public static final String password  = "YOUR_PASSWORD_HERE";
    /**
     * Starts false for each new process, since a static field's initializer runs only when the
     * class is loaded.
     */
    public static Boolean BOO_DB_UPGRADE=false;

    public static String SC_ID="";
    public static String ANM_ID="";

    public static String TEMPORARY_ID="";
    public static String TEMPORARY_STATUS="";
    public static final String PRJ_ID="YOUR_PROJECT_ID";

    public static String DATA_EDIT_STATUS="";

    public static String DIR_CHILD_EDIT_STATUS="";
    public static String DIR_CHILD_SEARCH_STATUS="";
    public static String DIR_CHILD_ID="";
}
