/*
 * Stand-in for YouTubeInitializationResult of the YouTube Android Player API, which no registry
 * serves. EducationalVideoUI only names it as a parameter type of onInitializationFailure. The
 * stand-in player never fails to set up, so no value exists.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
