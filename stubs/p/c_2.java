/*
 * Stand-in for the CardView library's shadow padding: the shadow, plus the part of the corner
 * radius that a 45 degree corner leaves uncovered when corners need room.
 */
package p;

public class c_2 {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    /** Horizontal padding. */
    public static float a(float shadow, float radius, boolean corners) {
        return corners ? (float) (shadow + (1 - COS_45) * radius) : shadow;
    }

    /** Vertical padding (the shadow spreads evenly, so it equals the horizontal one). */
    public static float b(float shadow, float radius, boolean corners) {
        return a(shadow, radius, corners);
    }
}
