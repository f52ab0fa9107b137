package com.garreno.nhmwb.ebms.data.ui.frags;

import androidx.fragment.app.Fragment;

/**
 * HomeUI adds and removes this screen under UPLOADING_FRAG, but nothing opens it and nothing says
 * what it shows, so it has no content.
 */
public class UploadingUI extends Fragment {
}
