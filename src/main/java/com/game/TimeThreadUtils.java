/*
 * Thread that waits delay seconds, then sends empty message 0 to the handler every period seconds,
 * ending quietly when interrupted.
 */
package com.game;

import android.os.Handler;

public class TimeThreadUtils extends Thread {
    public TimeThreadUtils(int delay, int period, Handler handler) {
        super(() -> {
            try {
                for (Thread.sleep(delay * 1000L); ; Thread.sleep(period * 1000L)) {
                    handler.sendEmptyMessage(0);
                }
            } catch (InterruptedException ignored) {
            }
        });
    }
}
