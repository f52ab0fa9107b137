/*
 * Plays one educational video through the YouTube player library. onCreate reads the "sl_no" extra
 * sent by EduVideoFaqUI and maps it to a video id. It then starts initializing the player fragment
 * from the layout, with this activity receiving the callbacks. On success the chosen video is
 * cued; on failure a toast reports that an internet connection is needed.
 */
package com.garreno.nhmwb.ebms.data.ui.edu_video_faq;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.garreno.nhmwb.ebms.data.ui.R;

public class EducationalVideoUI extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

	private YouTubePlayerFragment youTubePlayerFragment;
	public static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
	/**
	 * Set in onCreate before initialize is called and read later in onInitializationSuccess, so
	 * the id is in place before the player asks for it.
	 */
	public String VIDEO_ID = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.educational_video_eng_ui);

		// The caller must supply this extra; it is dereferenced in the first comparison without a
		// null check.
		String sl_no = getIntent().getStringExtra("sl_no");
		System.out.println("sl_no = "+sl_no);

		// Values are compared ignoring case. Anything other than "1" to "11", such as the "12"
		// sent for the password video, takes the final else id.
		if (sl_no.equalsIgnoreCase("1"))
			VIDEO_ID = "mQkaapAUV5I";		//Login
		else if (sl_no.equalsIgnoreCase("2"))
			VIDEO_ID = "upd1E3BqJ_U";		//Synchronization
		else if (sl_no.equalsIgnoreCase("3"))
			VIDEO_ID = "rDATOjUGtpo";		//Eligible Couple
		else if (sl_no.equalsIgnoreCase("4"))
			VIDEO_ID = "ODFxsxKGQB0";		//visit of Eligible Couple
		else if (sl_no.equalsIgnoreCase("5"))
			VIDEO_ID = "UTuLTCtY-Gc";		//Pregnant Women
		else if (sl_no.equalsIgnoreCase("6"))
			VIDEO_ID = "GdfuM_jXSm8";		//ANC
		else if (sl_no.equalsIgnoreCase("7"))
			VIDEO_ID = "TgYR_NSeG1E";
		else if (sl_no.equalsIgnoreCase("8"))
			VIDEO_ID = "MrC4SAiPNHc";		//Post Natal Care
		else if (sl_no.equalsIgnoreCase("9"))
			VIDEO_ID = "7sMqhjh9CjA";		//Direct Child Registration
		else if (sl_no.equalsIgnoreCase("10"))
			VIDEO_ID = "TKt1nPMPznI";		//Immu Data of Direct Child
		else if (sl_no.equalsIgnoreCase("11"))
			VIDEO_ID = "vayRm1SNJJg";		//File Upload
		else
			VIDEO_ID = "yYnShkjEqpA";		//Change Password

		youTubePlayerFragment = (YouTubePlayerFragment)getFragmentManager().findFragmentById(R.id.youTubePlayerFragment);
		// Initialization is asynchronous: the result arrives later through one of the two
		// callbacks below.
		youTubePlayerFragment.initialize(API_KEY,this);

	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
		// The same message is shown for every failure, because the result argument is not
		// examined.
		Toast.makeText(this, "No Internet Connection is Available. Internet Connection is required for Educational Video.", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
		// cueVideo loads the video without starting playback, so the user has to press play.
		youTubePlayer.cueVideo(VIDEO_ID);

	}
}
