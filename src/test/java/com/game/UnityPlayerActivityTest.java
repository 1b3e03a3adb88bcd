package com.game;

import static org.junit.Assert.*;

import android.media.MediaPlayer;
import android.os.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadows.*;
import org.robolectric.util.*;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void launch() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        controller = Robolectric.buildActivity(UnityPlayerActivity.class, RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage("com.game")).setup();
        activity = controller.get();
    }

    private List<String> calls() {
        return ShadowLog.getLogsForTag("SNSGameApi").stream().map(log -> log.msg).toList();
    }

    @Test
    public void launchPlaysMusicAndPoster() {
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertTrue(player.isLooping());
        assertTrue(player.isPlaying());
        controller.pause();
        assertFalse(player.isPlaying());
        assertEquals(List.of("showPoster 220", "closePoster 220"), calls());
    }

    @Test(timeout = 9000)
    public void timerTicksOnHandlerThread() throws Exception {
        List<Long> times = new ArrayList<>();
        long start = System.currentTimeMillis();
        new TimeThreadUtils(1, 2, new Handler(Looper.getMainLooper(), msg -> times.add(
                Looper.myLooper() == Looper.getMainLooper() ? System.currentTimeMillis() - start : -1))).start();
        while (times.size() < 2) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(times.get(0) >= 1000 && times.get(1) - times.get(0) > 1500);
    }
}
