/*
 * Converts dp to px with integer math as densityDpi*dp/160; for example, 246 dp at 420 dpi gives
 * 645. On any exception, dp is returned unchanged.
 */
package com.zalsavik.robloxmakerfulskin21;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {
    public static int dpToPx(Context context, int dp) {
        return convertDpToPixel(context, dp);
    }


    public static int convertDpToPixel(Context context, int dp) {
        int px=dp;
        try {
            px = context.getResources().getDisplayMetrics().densityDpi * dp / DisplayMetrics.DENSITY_DEFAULT;
        }catch (Exception e){
            e.printStackTrace();
        }
        return px;
    }
}
