package oxygen.mechanics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The three-run calculation. Cases are built from a chosen result point P: each vibration level is
 * the distance from P to its position's center at 90, 210 and 330 degrees on a circle of radius
 * Vo, so the correction mass is Vo / |P| times the test mass and its angle is P's angle
 * counterclockwise from +Y.
 */
public class BalancingCalculatorTest {

    /** Vibration without test mass used by the built cases */
    private static final double VO = 10.0;

    /**
     * The default values are the README's example: the crossing of c2 and c3 nearest c1 is
     * (0, 8.1940 - 5.45), so the mass is 10.9 / 2.7440 * 107 = 425.029 and the angle 0.
     */
    @Test
    public void defaultValuesGiveTheExample() {
        BalancingCalculator.CalculationResult result = new BalancingCalculator().calculate();
        // 425.029 is cut to "425.02", not rounded to "425.03".
        assertEquals("425.02", result.getMass());
        assertEquals("0.0", result.getAngle());
    }

    /**
     * One point in each quadrant, |P| = 3, so the mass is 10 / 3 * 8 = 26.666 and the angle is
     * 36.8699 degrees (atan 0.75) off the Y axis. Both values are cut, not rounded, to two
     * decimals. The smallest circle is c1 above the X axis, c2 at lower left and c3 at lower
     * right; its radius is made 0.5 short of P, so only the two larger circles meet there.
     */
    @Test
    public void eachQuadrantIntersectsTheTwoLargerCircles() {
        // For P = (-1.8, 2.4), |P| = 3 and atan(1.8 / 2.4) gives 36.87 degrees from +Y. The other
        // quadrants mirror this as 180 - 36.87, 180 + 36.87 and 360 - 36.87.
        assertResult(-1.8, 2.4, "26.66", "36.86");
        assertResult(-1.8, -2.4, "26.66", "143.13");
        assertResult(1.8, -2.4, "26.66", "216.86");
        assertResult(1.8, 2.4, "26.66", "323.13");
    }

    /**
     * Two larger circles that don't meet leave no crossing, and the result says so.
     */
    @Test
    public void largerCirclesThatDontMeetGiveNoSolution() {
        // The centers sit on a circle of radius 10, 10·√3 ≈ 17.32 apart, while the two radius-2
        // circles reach only 4.
        BalancingCalculator.CalculationResult result = new BalancingCalculator(1, 10, 1, 2, 2).calculate();
        assertEquals("No solution", result.getMass());
        assertEquals("No solution", result.getAngle());
    }

    /**
     * Builds the vibration levels for result point (x, y), shortens the smallest, and checks the
     * result.
     * 
     * @param x coordinate of the result point X
     * @param y coordinate of the result point Y
     * @param mass expected correction mass
     * @param angle expected correction angle
     */
    private static void assertResult(double x, double y, String mass, String angle) {
        double[] levels = new double[3];
        int smallest = 0;
        for (int i = 0; i < 3; i++) {
            double centerAngle = Math.toRadians(90 + 120 * i);
            // The center of position i is at angle 90 + 120·i on a circle of radius VO.
            levels[i] = Math.hypot(x - VO * Math.cos(centerAngle), y - VO * Math.sin(centerAngle));
            // On a tie the earlier position stays the smallest.
            if (levels[i] < levels[smallest]) {
                smallest = i;
            }
        }
        // Without the 0.5, all three circles would pass through P and the test could not show
        // which pair is used.
        levels[smallest] -= 0.5;
        BalancingCalculator.CalculationResult result = new BalancingCalculator(8, VO, levels[0], levels[1], levels[2]).calculate();
        assertEquals(mass, result.getMass());
        assertEquals(angle, result.getAngle());
    }
}
