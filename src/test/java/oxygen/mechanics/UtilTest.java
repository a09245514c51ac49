package oxygen.mechanics;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The math functions CLDC 1.1 lacks.
 */
public class UtilTest {

    /**
     * atan matches java.lang.Math.atan for small, near-one, large and infinite arguments of both
     * signs.
     */
    @Test
    public void atanMatchesMath() {
        double[] values = {0, 1e-6, 0.3, 0.999, 1, 1.001, 7.5, 1e9, Double.POSITIVE_INFINITY};
        for (int i = 0; i < values.length; i++) {
            // Infinity covers the π/2 path with 1 / infinity = 0. The 1e-12 tolerance allows for
            // the truncated series.
            assertEquals(Math.atan(values[i]), Util.atan(values[i]), 1e-12);
            assertEquals(Math.atan(-values[i]), Util.atan(-values[i]), 1e-12);
        }
    }

    /**
     * pow multiplies the base exponent times, and takes the reciprocal for a negative exponent.
     */
    @Test
    public void powRaisesToIntegerPowers() {
        // These results are exact in binary, so the tolerance is 0.
        assertEquals(2.25, Util.pow(1.5, 2), 0);
        assertEquals(-27, Util.pow(-3, 3), 0);
        assertEquals(1, Util.pow(5, 0), 0);
        // The reciprocal of 2² is 0.25.
        assertEquals(0.25, Util.pow(2, -2), 0);
    }
}
