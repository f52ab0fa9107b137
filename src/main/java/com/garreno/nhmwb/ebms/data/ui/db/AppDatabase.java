/*
 * Declares the app's Room database with nineteen entity classes and one abstract DAO accessor for
 * each of them. Callers get the shared instance from getAppDatabase and then call an accessor such
 * as anmDetailsDao() to read or write one table. Room supplies the accessor bodies and opens the
 * file named WB_EBMS the first time the instance is built. The static INSTANCE is the only state,
 * and every caller of getAppDatabase shares it.
 */
package com.garreno.nhmwb.ebms.data.ui.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.garreno.nhmwb.ebms.data.ui.db.dao.ANMDetailsDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.AshaDetailsDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.BankDetailsDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.ChildClosUpdStatDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.ChildMedicalDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.ChildRegDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.ChildTrackingDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.EcRegistrationDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.EcVisitDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWANCDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWDeliveryDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWInfantDetailsDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWPG1Dao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWPG2Dao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWPNCDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWPNCinfantDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.PWWorkPlanDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.VillDetailsDao;
import com.garreno.nhmwb.ebms.data.ui.db.dao.WorkPlanDao;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ANMDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.AshaDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.BankDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildClosUpdStat;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildMedical;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildReg;
import com.garreno.nhmwb.ebms.data.ui.db.entities.ChildTracking;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcRegistration;
import com.garreno.nhmwb.ebms.data.ui.db.entities.EcVisit;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWANC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWDelivery;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWInfantDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG1;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPG2;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNC;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWPNCinfant;
import com.garreno.nhmwb.ebms.data.ui.db.entities.PWWorkPlan;
import com.garreno.nhmwb.ebms.data.ui.db.entities.VillDetails;
import com.garreno.nhmwb.ebms.data.ui.db.entities.WorkPlan;

/**
 * The schema is at version 1, and the builder adds no migration. If any listed entity's columns
 * change, the version has to be raised and a migration supplied, or Room will refuse to open the
 * existing file.
 */
@Database(entities = {ANMDetails.class, VillDetails.class, AshaDetails.class, BankDetails.class, EcRegistration.class, EcVisit.class, PWPG1.class, PWPG2.class, PWANC.class, PWDelivery.class, PWInfantDetails.class, PWPNC.class, PWPNCinfant.class, ChildReg.class, ChildTracking.class, ChildClosUpdStat.class, WorkPlan.class, PWWorkPlan.class, ChildMedical.class},exportSchema = false, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    // Holds the single database built by getAppDatabase. It is null until the first call and is
    // never reset afterwards.
    private static AppDatabase INSTANCE;

    // These are abstract because Room implements them. Each one returns the DAO that works on the
    // table of the entity with the matching name.
    public abstract ANMDetailsDao anmDetailsDao();
    public abstract VillDetailsDao villDetailsDao();
    public abstract AshaDetailsDao ashaDetailsDao();
    public abstract BankDetailsDao bankDetailsDao();
    public abstract EcRegistrationDao ecRegistrationDao();
    public abstract EcVisitDao ecVisitDao();
    public abstract PWPG1Dao pWPG1Dao();
    public abstract PWPG2Dao pWPG2Dao();
    public abstract PWANCDao pWANCDao();
    public abstract PWDeliveryDao pWDeliveryDao();
    public abstract PWInfantDetailsDao pWInfantDetailsDao();
    public abstract PWPNCDao pWPNCDao();
    public abstract PWPNCinfantDao pWPNCinfantDao();
    public abstract ChildRegDao childRegDao();
    public abstract ChildTrackingDao childTrackingDao();
    public abstract ChildClosUpdStatDao childClosUpdStatDao();
    public abstract WorkPlanDao workPlanDao();
    public abstract PWWorkPlanDao pWWorkPlanDao();
    public abstract ChildMedicalDao childMedicalDao();

    // Builds the database lazily. Only the context passed on the first call is used, and later
    // calls return the cached object whatever context they pass. The builder does not call
    // allowMainThreadQueries, so Room rejects DAO calls made on the main thread.
    public static AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            INSTANCE = Room.databaseBuilder(context, AppDatabase.class, "WB_EBMS")
                    .build();
        }
        return INSTANCE;
    }
}
