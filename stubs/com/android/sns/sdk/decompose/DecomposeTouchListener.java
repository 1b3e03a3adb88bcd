// Stand-in for the SNS SDK's touch updater.
package com.android.sns.sdk.decompose;

import com.android.sns.sdk.activity.GameTouchListener;

public interface DecomposeTouchListener {
    void updateListener(String key, GameTouchListener gameTouchListener);
}
