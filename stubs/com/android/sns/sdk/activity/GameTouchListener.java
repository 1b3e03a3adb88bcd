// Stand-in for the SNS SDK's touch listener.
package com.android.sns.sdk.activity;

import android.view.MotionEvent;

public interface GameTouchListener {
    void touch(MotionEvent ev);
}
