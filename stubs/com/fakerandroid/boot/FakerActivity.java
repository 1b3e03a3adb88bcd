// Stand-in for the engine's player activity.
package com.fakerandroid.boot;

import android.app.Activity;

public class FakerActivity extends Activity {
}
