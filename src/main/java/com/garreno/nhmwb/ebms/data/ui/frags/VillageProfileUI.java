package com.garreno.nhmwb.ebms.data.ui.frags;

import androidx.fragment.app.Fragment;

/**
 * HomeUI adds, removes and looks up this screen under VILLAGE_PROFILE_FRAG, but nothing opens it
 * and nothing says what it shows, so it has no content.
 */
public class VillageProfileUI extends Fragment {
}
