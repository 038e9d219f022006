/*
 * Stand-in for the Google Cast framework (play-services-cast-framework). The real framework loads its
 * implementation from Google Play services on the device, which is not here, so CastContext cannot be
 * built. This stand-in holds only the members the app calls. It finds no cast device and starts no
 * session: routes are asked of the platform media router, which has no cast route provider here.
 * The data classes (MediaInfo, MediaMetadata, MediaStatus, ...) are the real play-services-cast ones.
 */
package com.google.android.gms.cast.framework.media.widget;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;

/** The mini controller: it has nothing to show until a session plays media, and none starts here. */
public class MiniControllerFragment extends Fragment {
    private UIMediaController uiMediaController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uiMediaController = new UIMediaController(requireActivity());
    }

    public UIMediaController getUIMediaController() {
        return uiMediaController;
    }
}
