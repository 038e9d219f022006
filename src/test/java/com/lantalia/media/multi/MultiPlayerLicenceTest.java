package com.lantalia.media.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

// The player library needs none of the app's own Application set-up; the package is still this app's.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiPlayerLicenceTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void prepareOfAnAnglePlaylistMeetsTheLicenceRefusal() throws Exception {
        File playlist = folder.newFile("angles.xml");
        Files.write(playlist.toPath(), ("<content id=\"game\" title=\"angles\">"
                + "<view id=\"main\" uri=\"http://127.0.0.1/main/index.m3u8\" main=\"true\"/>"
                + "<view id=\"sub\" uri=\"http://127.0.0.1/sub/index.m3u8\"/>"
                + "</content>").getBytes(StandardCharsets.UTF_8));
        List<int[]> errors = new ArrayList<>();
        boolean[] prepared = {false};
        MultiPlayer player = new MultiPlayer();
        player.setEventListener(new PlayerEventListener() {
            @Override
            public void onContentStarted(MultiPlayer p) {
            }

            @Override
            public void onContentCompleted(MultiPlayer p) {
            }

            @Override
            public void onPrepared(MultiPlayer p) {
                prepared[0] = true;
            }

            @Override
            public boolean onError(MultiPlayer p, int what, int extra, String desc) {
                errors.add(new int[]{what, extra});
                return true;
            }

            @Override
            public void onInfo(MultiPlayer p, int what, int extra, String desc) {
            }
        });

        player.setContents(Uri.parse(playlist.getAbsolutePath()));
        player.prepareAsync(RuntimeEnvironment.getApplication(), 0, null);
        // The playlist is read on a background thread and handled on this looper.
        for (int i = 0; i < 200 && errors.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, errors.size());
        assertEquals(1, errors.get(0)[0]);
        assertEquals(-1, errors.get(0)[1]);
        assertFalse(prepared[0]);
        player.release();
    }
}
