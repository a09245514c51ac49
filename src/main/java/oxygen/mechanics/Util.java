package oxygen.mechanics;

/**
 * Math functions that CLDC 1.1's {@link Math} lacks, written with what it has.
 */
public class Util {

    /** Number of series terms for atan; the argument is at most tan(π/16) by then */
    private static final int ATAN_TERMS = 12;

    /**
     * Raises a number to an integer power by repeated multiplication.
     * 
     * @param base number to raise
     * @param exponent integer power, negative for the reciprocal
     * @return base to the power of exponent
     */
    public static double pow(double base, int exponent) {
        double result = 1.0;
        for (int i = 0; i < Math.abs(exponent); i++) {
            result *= base;
        }
        // Exponent 0 gives 1 for any base, 0 included. A negative exponent with base 0 gives
        // infinity.
        return exponent < 0 ? 1.0 / result : result;
    }

    /**
     * Arc tangent. Arguments above 1 use atan(x) = π/2 - atan(1/x); the rest are halved twice with
     * atan(x) = 2 atan(x / (1 + sqrt(1 + x²))) and summed as the series x - x³/3 + x⁵/5 - ...
     * 
     * @param value tangent of the angle, infinities included
     * @return angle in radians in (-π/2, π/2), ±π/2 for ±infinity
     */
    public static double atan(double value) {
        if (value < 0) {
            // atan is odd, so the steps below only see values of 0 or more.
            return -atan(-value);
        }
        if (value > 1) {
            // 1 / infinity is 0, so infinity gives exactly π/2.
            return Math.PI / 2 - atan(1 / value);
        }
        double x = value;
        // Two halvings take 1 down to tan(π/16), about 0.199, so the 12 terms converge fast. The
        // sum is multiplied by 4 at the end to undo them.
        for (int i = 0; i < 2; i++) {
            x = x / (1 + Math.sqrt(1 + x * x));
        }
        double sum = 0;
        double term = x;
        for (int k = 0; k < ATAN_TERMS; k++) {
            sum += term / (2 * k + 1);
            term *= -x * x;
        }
        return 4 * sum;
    }
}
