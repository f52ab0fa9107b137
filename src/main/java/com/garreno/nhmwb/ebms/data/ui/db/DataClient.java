/*
 * Holds one process-wide AppDatabase of its own. That database is built on a file named MyToDos,
 * which is a different file from the WB_EBMS file used by AppDatabase.getAppDatabase, so rows
 * written through one are not visible through the other.
 */
package com.garreno.nhmwb.ebms.data.ui.db;

import android.content.Context;

import androidx.room.Room;

public class DataClient {
    private static DataClient mInstance;

    private Context mCtx;

    private AppDatabase appDatabase;

    private DataClient(Context mCtx) {
        this.mCtx = mCtx;
        appDatabase = Room.databaseBuilder(mCtx, AppDatabase.class, "MyToDos").build();
    }

    /**
     * Synchronized so that only one DataClient is ever created. The context from the first call is
     * the one kept.
     */
    public static synchronized DataClient getInstance(Context mCtx) {
        if (mInstance == null) {
            mInstance = new DataClient(mCtx);
        }
        return mInstance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
