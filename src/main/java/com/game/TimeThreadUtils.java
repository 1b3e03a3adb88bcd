package com.game;

import android.os.Handler;

// Messages the handler after delay seconds, then every period seconds.
public class TimeThreadUtils extends Thread {
    public TimeThreadUtils(int delay, int period, Handler handler) {
        super(() -> {
            try {
                Thread.sleep(delay * 1000L);
                while (true) {
                    handler.sendEmptyMessage(0);
                    Thread.sleep(period * 1000L);
                }
            } catch (InterruptedException ignored) {
            }
        });
    }
}
