/*
 * Stand-in for YouTubeBaseActivity of the YouTube Android Player API, which no registry serves.
 * A plain stand-in: no video is played. The app's one player screen, EducationalVideoUI, extends it
 * and uses only what a platform Activity gives (onCreate, setContentView, getIntent, the platform
 * getFragmentManager, a Context for Toast).
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
