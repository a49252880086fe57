package com.garrevio.app.util;

/**
 * Member level (1..5) from the user's points.
 */
public class IntegralUtil {

    /** Lowest points of levels 2, 3, 4 and 5. */
    private static final int[] LEVEL_POINTS = {500, 2000, 5000, 10000};

    public static int getLevel(int integral) {
        int level = 1;
        for (int points : LEVEL_POINTS) {
            if (integral >= points) {
                level++;
            }
        }
        return level;
    }
}
