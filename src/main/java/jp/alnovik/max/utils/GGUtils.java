package jp.alnovik.max.utils;

import android.app.Activity;

public class GGUtils
{
    /**
     * The screen's width in pixels, from the activity's display metrics.
     */
    public static int getScreenWidth(Activity activity)
    {
        // Physical pixels, not dp; divide by density to get dp.
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
