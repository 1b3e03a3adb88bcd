/*
 * Hosts the game as an activity that relays every touch event to listeners registered by key,
 * either directly or through the updater handed to SNSGameApi in onStart. Cover-view callbacks
 * from IDecomposeGameInterface start the SNS SDK and its placements, while resume and pause toggle
 * poster "220" and a looping background track. A TimeThreadUtils started in onCreate posts to a
 * handler that calls MobAssist.showStarGameComment, and onDestroy interrupts it.
 */
package com.game;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.android.sns.sdk.activity.GameTouchListener;
import com.android.sns.sdk.decompose.DecomposeTouchListener;
import com.android.sns.sdk.decompose.IDecomposeGameInterface;
import com.android.sns.sdk.decompose.SNSGameApi;
import com.android.sns.sdk.util.SDKLog;
import com.fakerandroid.boot.FakerActivity;
import com.mobbanana.host.MobAssist;

import java.util.HashMap;
import java.util.Map;

public class UnityPlayerActivity extends FakerActivity implements IDecomposeGameInterface {
    public static boolean isSDK = true;

    /**
     * Keyed by listener name, so registering an existing key replaces the earlier listener instead
     * of adding a second one.
     */
    private Map<String, GameTouchListener> listenerMap = new HashMap<>();//touch
    private MediaPlayer mediaPlayer;

    private TimeThreadUtils mTimeThreadComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SDKLog.e("decompose", "game activity create...");
        super.onCreate(savedInstanceState);

        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so showStarGameComment runs there whatever thread TimeThreadUtils sends from.
        mTimeThreadComment = new TimeThreadUtils(120, 120, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                MobAssist.showStarGameComment();
            }
        });
        mTimeThreadComment.start();

        mediaPlayer = MediaPlayer.create(this, getResources().getIdentifier("music_zapsplat_easy_cheesy", "raw", getPackageName()));
        mediaPlayer.setLooping(true);
    }

    @Override
    protected void onStart() {
        SDKLog.w("decompose", "设置 touch updater...");
        // Set before super.onStart so listeners the SDK pushes during start land in listenerMap.
        SNSGameApi.setTouchListenerUpdater(touchListenerUpdater);//设置updater , 在start的时候设置即可
        super.onStart();
    }

    private DecomposeTouchListener touchListenerUpdater = new DecomposeTouchListener() {
        @Override
        public void updateListener(String key, GameTouchListener gameTouchListener) {
            SDKLog.i("decompose", key + "设置 touch 监听 ");
            listenerMap.put(key, gameTouchListener);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        SNSGameApi.showPoster("220");
        // The null checks here and in onPause and onDestroy cover a player that was never created.
        if(mediaPlayer != null)mediaPlayer.start();

    }

    @Override
    protected void onPause() {
        super.onPause();
        SNSGameApi.closePoster("220");
        if(mediaPlayer != null) mediaPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTimeThreadComment.interrupt();
        if(mediaPlayer != null) mediaPlayer.release();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Each listener sees the event before normal dispatch but cannot consume it, since the
        // result always comes from super; HashMap gives no fixed order among listeners.
        for(GameTouchListener gameTouchListener : listenerMap.values()){
            gameTouchListener.touch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void addGameTouchListener(String key, GameTouchListener gameTouchListener) {
        SDKLog.i("decompose", "设置touch监听..." + key);
        listenerMap.put(key, gameTouchListener);
    }

    @Override
    public void onCoverViewShown() {
        SDKLog.w("decompose", "封面view展示");

        // When isSDK is false, no initialisation, ads or login happen; initSNSSDK runs before the
        // placement calls that follow it.
        if(isSDK){
            SNSGameApi.initSNSSDK();//初始化sdk
            SNSGameApi.showAd("903");
            SNSGameApi.showBanner("126");
            SNSGameApi.showBanner("104");
            SNSGameApi.show50sInterstitial();
            SNSGameApi.showAd("120");
            SNSGameApi.show50sRewardVideo();
            SNSGameApi.showPoster("250");
            SNSGameApi.login();

            SNSGameApi.showAgeIcon();
        }
    }

    @Override
    public void onCoverViewDismiss() {
        SDKLog.w("decompose", "封面view关闭");
        SNSGameApi.dismissAgeIcon();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SNSGameApi.exit();
            // Returning true consumes Back, so the activity is not finished by default and leaving
            // is left to SNSGameApi.exit.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
