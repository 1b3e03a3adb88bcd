/*
 * Robolectric tests that launch UnityPlayerActivity and check its behaviour through the SDK calls
 * it makes. The SNSGameApi stub logs each call under one tag, and calls() reads those logs back in
 * order. Every test starts from the activity that launch() has set up, so each expected list
 * begins with the launch poster.
 */
package com.game;

import static org.junit.Assert.*;

import android.media.*;
import android.os.*;
import android.view.*;
import com.android.sns.sdk.decompose.*;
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
        // Gives every data source a default MediaInfo, since Robolectric's shadow player rejects
        // sources that have none registered.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        var intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.game");
        // Confirms that the manifest's launcher intent targets UnityPlayerActivity.
        assertEquals(".UnityPlayerActivity", intent.getComponent().getShortClassName());
        controller = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup();
        activity = controller.get();
    }

    private List<String> calls() {
        return ShadowLog.getLogsForTag("SNSGameApi").stream().map(log -> log.msg).toList();
    }

    @Test(timeout = 9000)
    public void launchPlaysMusicAndPoster() throws Exception {
        // The player is a private field, so the test reads it by reflection.
        MediaPlayer player = ReflectionHelpers.getField(activity, "mediaPlayer");
        assertTrue(player.isLooping() && player.isPlaying());
        controller.pause();
        assertFalse(player.isPlaying());
        assertEquals(List.of("showPoster 220", "closePoster 220"), calls());
        controller.destroy();
        ((Thread) ReflectionHelpers.getField(activity, "mTimeThreadComment")).join();
        // END is the state the shadow player reaches after release().
        assertEquals(ShadowMediaPlayer.State.END, Shadows.shadowOf(player).getState());
    }

    @Test(timeout = 9000)
    public void timerTicksOnHandlerThread() throws Exception {
        var times = new ArrayList<Long>();
        long start = System.currentTimeMillis();
        // The handler records elapsed milliseconds, or -1 if it runs off the main thread; either
        // -1 then fails the assertion below.
        new TimeThreadUtils(1, 2, new Handler(Looper.getMainLooper(), msg -> times.add(
                Looper.getMainLooper().isCurrentThread() ? System.currentTimeMillis() - start : -1))).start();
        // Messages posted from the timer thread wait in Robolectric's paused main looper until it
        // is idled, so the loop polls every 50 ms.
        while (times.size() < 2) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // With delay 1 and period 2, the first tick comes after at least 1000 ms and the second
        // about 2000 ms later; 1500 leaves slack for the polling.
        assertTrue(times.get(0) >= 1000 && times.get(1) - times.get(0) > 1500);
    }

    @Test
    public void touchListenersShareOneMap() {
        var seen = new StringBuilder();
        // This relies on the touch updater being set once launch is done.
        SNSGameApi.touchListenerUpdater.updateListener("a", ev -> seen.append('u'));
        activity.addGameTouchListener("b", ev -> seen.append('b'));
        var down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        activity.dispatchTouchEvent(down);
        activity.addGameTouchListener("a", ev -> seen.append('r'));
        activity.dispatchTouchEvent(down);
        // The first dispatch gives "ub", so both routes fill one map. Re-adding "a" swaps 'u' for
        // 'r' but keeps its place, so the second dispatch gives "rb".
        assertEquals("ubrb", seen.toString());
    }

    @Test
    public void coverViewShownAndDismissed() {
        activity.onCoverViewShown();
        activity.onCoverViewDismiss();
        UnityPlayerActivity.isSDK = false;
        activity.onCoverViewShown();
        // isSDK is static, so it is restored for the other tests.
        UnityPlayerActivity.isSDK = true;
        assertEquals(List.of("showPoster 220", "initSNSSDK", "showAd 903", "showBanner 126", "showBanner 104",
                "show50sInterstitial", "showAd 120", "show50sRewardVideo", "showPoster 250", "login", "showAgeIcon",
                "dismissAgeIcon"), calls());
    }

    @Test
    public void backKeyExits() {
        // Only the back key is consumed; it logs exit.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, null));
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        assertEquals(List.of("showPoster 220", "exit"), calls());
    }
}
