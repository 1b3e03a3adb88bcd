// Stand-in for the store-rating service.
package com.mobbanana.host;

import android.util.Log;

public class MobAssist {
    public static void showStarGameComment() { Log.i("MobAssist", "showStarGameComment"); }
}
