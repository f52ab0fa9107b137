/*
 * Stand-in for SimpleLocation of the android-simplelocation library
 * (im.delight.android:android-simplelocation), which no registry here serves. The app's only
 * caller, WBMCTS, builds one from the Application and keeps it; no member of it is ever called,
 * so it holds nothing and asks the device for no location.
 */
package im.delight.android.location;

import android.content.Context;

public class SimpleLocation {

    public SimpleLocation(Context context) {
    }
}
