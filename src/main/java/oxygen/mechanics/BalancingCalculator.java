package oxygen.mechanics;

/**
 * Mechanical balancing calculator.
 * 
 */
public class BalancingCalculator {

    /** Test mass */
    private double _testMass;
    /** Vibration volume without test mass installed */
    private double _vibrationVolumeNoMass;
    /** Vibration volume with test mass installed in position 1 */
    private double _vibrationVolume1;
    /** Vibration volume with test mass installed in position 2 */
    private double _vibrationVolume2;
    /** Vibration volume with test mass installed in position 3 */
    private double _vibrationVolume3;

    /**
     * Constructor using default constant values
     */
    public BalancingCalculator() {
        // Values go to the five-argument constructor in its order: test mass, vibration without
        // mass, then positions 1, 2 and 3.
        this(107.0, 10.9, 9.8, 12.5, 12.5);
    }

    /**
     * @param testMass test mass installed for calculation
     * @param vibrationVolumeNoMass vibration volume without test mass
     * @param vibrationVolume1 vibration volume for test mass installed in position 1
     * @param vibrationVolume2 vibration volume for test mass installed in position 2
     * @param vibrationVolume3 vibration volume for test mass installed in position 3
     */
    public BalancingCalculator(double testMass, double vibrationVolumeNoMass, double vibrationVolume1, double vibrationVolume2,
            double vibrationVolume3) {
        _testMass = testMass;
        _vibrationVolumeNoMass = vibrationVolumeNoMass;
        _vibrationVolume1 = vibrationVolume1;
        _vibrationVolume2 = vibrationVolume2;
        _vibrationVolume3 = vibrationVolume3;
    }

    /**
     * @return the testMass
     */
    public double getTestMass() {
        return _testMass;
    }

    /**
     * @param testMass the testMass to set
     */
    public void setTestMass(double testMass) {
        this._testMass = testMass;
    }

    /**
     * @return the vibrationVolumeNoMass
     */
    public double getVibrationVolumeNoMass() {
        return _vibrationVolumeNoMass;
    }

    /**
     * @param vibrationVolumeNoMass the vibrationVolumeNoMass to set
     */
    public void setVibrationVolumeNoMass(double vibrationVolumeNoMass) {
        this._vibrationVolumeNoMass = vibrationVolumeNoMass;
    }

    /**
     * @return the vibrationVolume1
     */
    public double getVibrationVolume1() {
        return _vibrationVolume1;
    }

    /**
     * @param vibrationVolume1 the vibrationVolume1 to set
     */
    public void setVibrationVolume1(double vibrationVolume1) {
        this._vibrationVolume1 = vibrationVolume1;
    }

    /**
     * @return the vibrationVolume2
     */
    public double getVibrationVolume2() {
        return _vibrationVolume2;
    }

    /**
     * @param vibrationVolume2 the vibrationVolume2 to set
     */
    public void setVibrationVolume2(double vibrationVolume2) {
        this._vibrationVolume2 = vibrationVolume2;
    }

    /**
     * @return the vibrationVolume3
     */
    public double getVibrationVolume3() {
        return _vibrationVolume3;
    }

    /**
     * @param vibrationVolume3 the vibrationVolume3 to set
     */
    public void setVibrationVolume3(double vibrationVolume3) {
        this._vibrationVolume3 = vibrationVolume3;
    }

    /**
     * Performs calculation of mass correction assuming that center of circle 0 lies in the point (0,0).
     * 
     */
    public CalculationResult calculate() {
        // Centers of the three test positions lie 120 degrees apart on a circle of radius Vo
        Circle c1 = new Circle(0, _vibrationVolumeNoMass, _vibrationVolume1);
        // c1 sits at 90 degrees, c2 at 210 and c3 at 330 degrees. For Vo = 10.9, cos 30° · 10.9 ≈
        // 9.44 and sin 30° · 10.9 = 5.45, so c2 is at (-9.44, -5.45) and c3 at (9.44, -5.45).
        Circle c2 = new Circle(-1 * Math.cos(Math.PI / 6.0) * _vibrationVolumeNoMass, -1 * Math.sin(Math.PI / 6.0) * _vibrationVolumeNoMass, _vibrationVolume2);
        Circle c3 = new Circle(Math.cos(Math.PI / 6.0) * _vibrationVolumeNoMass, -1 * Math.sin(Math.PI / 6.0) * _vibrationVolumeNoMass, _vibrationVolume3);

        // Find intersections
        Point[] intersections;
        // Circle with the smallest radius
        Circle min;
        // Intersect the two larger circles with each other
        if (c1.getRadius() <= c2.getRadius() && c1.getRadius() <= c3.getRadius()) {
            min = c1;
            // With the default radii 9.8, 12.5 and 12.5, c1 is the smallest, so c3 and c2 are
            // intersected here.
            intersections = c3.intersections(c2);
        } else if (c2.getRadius() < c1.getRadius() && c2.getRadius() < c3.getRadius()) {
            min = c2;
            intersections = c1.intersections(c3);
        } else {
            // c1 takes any tie it has for the smallest radius, so c3 is taken here only when it
            // is the smallest or ties with c2 for it.
            min = c3;
            intersections = c1.intersections(c2);
        }

        // If the two larger circles don't meet, intersections returns an empty array, and the
        // readings have no solution.
        if (intersections.length == 0) {
            return new CalculationResult(new StringBuffer("No solution"), new StringBuffer("No solution"));
        }

        // Find intersection with smallest distance to the center of the smallest circle
        double distance1 = intersections[0].getDistance(min.getCenter());
        double distance2 = intersections[1].getDistance(min.getCenter());
        // Keep the crossing nearer to the smallest circle's center. On equal distances,
        // intersections[1] wins.
        Point result = distance1 < distance2 ? intersections[0] : intersections[1];
        
        // Calculate the distance from (0,0) to the resulting 
        // point of intersection.
        double massDistance = result.getDistance(0, 0);
        
        // Calculate the angle of the mass. 
        double tangensResult = result.getX() / result.getY();
        // The ratio is x over y, not y over x, so the angle is referred to the Y axis, where
        // position 1 lies. If y is 0, the ratio is an infinity.
        double resultRadians = Util.atan(tangensResult);
        // If Util.atan gives an angle in (-π/2, π/2), these branches place the result
        // counterclockwise from +Y. Second quadrant falls in 0..90°, third in 90..180°, fourth in
        // 180..270° and first in 270..360°. Points on the X axis and on -Y join the branch that
        // gives them 270°, 90° or 180°; a point on +Y keeps the raw Util.atan value of 0.
        if (result.getX() > 0 && result.getY() >= 0) {
            resultRadians = 2 * Math.PI - resultRadians;
        } else if (result.getX() <= 0 && result.getY() < 0) {
            resultRadians = Math.PI - resultRadians;
        } else if (result.getX() < 0 && result.getY() >= 0) {
            resultRadians = Math.abs(resultRadians);
        } else if (result.getX() > 0 && result.getY() < 0) {
            resultRadians = Math.PI + Math.abs(resultRadians);
        } else if (result.getX() == 0 && result.getY() == 0) {
            // This is reached only for the exact origin. The mass below then divides by a zero
            // distance and comes out infinite or NaN.
            resultRadians = Double.NaN;
        }
        
        // Calculate resulting mass
        double resultingMass = _vibrationVolumeNoMass / massDistance * _testMass;

        // Format UI representation of the results
        StringBuffer angle = new StringBuffer();
        // Radians become degrees before the text is cut.
        angle.append(resultRadians * 180 / Math.PI);
        // Limit angle value to two digits after decimal point
        int angleComaIndex = 0;
        // The loop stops on the first '.', or at the length when there is none, as in "Infinity"
        // or "NaN".
        for (angleComaIndex = 0; angleComaIndex < angle.length() && angle.charAt(angleComaIndex) != '.'; angleComaIndex++);
        angleComaIndex += 3;
        // The text is truncated, not rounded: "123.4567" becomes "123.45", and "12.5" stays whole
        // because of the min. A value printed in exponent form, such as "1.2345E-5", is cut to
        // "1.23" and loses its exponent.
        angle.setLength(Math.min(angleComaIndex, angle.length()));

        // The mass scales the test mass by Vo over the origin-to-result distance. Vo 10.9,
        // distance 5.45 and test mass 107 give 214.0.
        StringBuffer rMass = new StringBuffer();
        rMass.append(resultingMass);
        // Limit mass value to two digits after decimal point
        int massComaIndex = 0;
        for (massComaIndex = 0; massComaIndex < rMass.length() && rMass.charAt(massComaIndex) != '.'; massComaIndex++);
        massComaIndex += 3;
        rMass.setLength(Math.min(massComaIndex, rMass.length()));
        
        // CalculationResult is an inner, non-static class, so it can only be built through an
        // instance of BalancingCalculator.
        return new CalculationResult(rMass, angle);
    }

    /**
     * Structure to hold calculated masses and angles values.
     * 
     */
    public class CalculationResult {

        /** Angle of test mass installation */
        private String angle;
        /** Weight to install on test mass */
        private String mass;

        /**
         * Constructs calculation's result based on values represented by {@link StringBuffer}
         * 
         * @param mass resulting correction mass
         * @param angle resulting correction angle
         */
        public CalculationResult(StringBuffer mass, StringBuffer angle) {
            // The buffers are turned into Strings here, so later edits to the buffers don't reach
            // the result.
            this.mass = mass.toString();
            this.angle = angle.toString();
        }

        /**
         * The weight to install on test mass
         * 
         * @return
         */
        public String getMass() {
            return mass;
        }

        /**
         * The angle of test mass installation
         * 
         * @return
         */
        public String getAngle() {
            return angle;
        }

    }

}
