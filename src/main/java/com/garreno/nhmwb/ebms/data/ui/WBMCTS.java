/*
 * Application subclass that publishes itself in a static field during onCreate and creates one
 * SimpleLocation bound to it. getmInstance().getSimpleLocation() returns that helper only after
 * onCreate has run; before then both are null.
 */
package com.garreno.nhmwb.ebms.data.ui;

import android.app.Application;

import im.delight.android.location.SimpleLocation;

public class WBMCTS extends Application {
    public static  WBMCTS getmInstance() {
        return mInstance;
    }

    public static void setmInstance(WBMCTS mInstance) {
        WBMCTS.mInstance = mInstance;
    }

    private static WBMCTS mInstance;
    SimpleLocation simpleLocation;
    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

         simpleLocation=new SimpleLocation(getmInstance());

    }



    public SimpleLocation getSimpleLocation() {
        return simpleLocation;
    }

    public void setSimpleLocation(SimpleLocation simpleLocation) {
        this.simpleLocation = simpleLocation;
    }




}
