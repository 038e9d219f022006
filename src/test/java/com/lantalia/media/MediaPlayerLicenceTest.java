package com.lantalia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The player library needs none of the app's own Application set-up; the package is still this app's.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaPlayerLicenceTest {

    @Test
    public void setDataSourceIsRefusedForThisAppsPackage() {
        Context context = RuntimeEnvironment.getApplication();
        MediaPlayer player = new MediaPlayer();

        SecurityException refusal = assertThrows(SecurityException.class,
                () -> player.setDataSource(context, Uri.parse("http://127.0.0.1/live/index.m3u8")));

        assertEquals("ライセンスの確認ができません。", refusal.getMessage());
        player.release();
    }
}
