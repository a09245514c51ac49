package oxygen.mechanics;

/**
 * Circle is a center Point plus a radius. No method here reassigns either field after
 * construction.
 */
public class Circle {

    /** Center of the circle */
    private Point center;
    /** Circle radius */
    private double radius;

    /**
     * Constructor creates circle with center in (0,0) and radius of 1.
     * 
     */
    public Circle() {
        this(new Point(0, 0), 1);
    }

    /**
     * Constructor creates circle with specified center in (x,y) and given radius
     * 
     * @param x coordinate of the circle X
     * @param y coordinate of the circle Y
     * @param radius representing the circle
     */
    public Circle(double x, double y, double radius) {
        this(new Point(x, y), radius);
    }

    /**
     * Constructor creates circle with specified center and given radius
     * 
     * @param center of the circle
     * @param radius representing the circle
     */
    public Circle(Point center, double radius) {
        this.center = center;
        this.radius = radius;
    }

    /**
     * Circle's center
     * 
     * @return
     */
    public Point getCenter() {
        return center;
    }

    /**
     * Circle's radius
     * 
     * @return
     */
    public double getRadius() {
        return radius;
    }

    /**
     * Compares circles by their radius
     * 
     * @param circle to compare to
     * @return -1,0,1 same as in {@link String#compareTo(java.lang.String)}
     */
    public int compare(Circle circle) {
        // Only radii are compared, and centers are ignored. The result is -1 when the argument is
        // the larger circle.
        if (circle.getRadius() > getRadius()) {
            return -1;
        } else if (circle.getRadius() < getRadius()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Calculates intersection of 2 circles. Returns an array of points where the circles intersect
     * 
     * - Calculate the distance between the centers
     * - Determine value for `a` and `h`
     * - Determine the coordinates of `P2`
     * - Determine the coordinates of two intersections
     * 
     * @param circle to intersect this one with
     * @return {@link Point[]} array of intersection points. If empty array returned, then
     * no intersections.
     */
    public Point[] intersections(Circle circle) {

        // - Calculate the distance between the centers
        double centersDistance = getCenter().getDistance(circle.getCenter()); // d
        double radiusSum = getRadius() + circle.getRadius();

        // Determine the number of intersection points
        double intersectionDelta = radiusSum - centersDistance;

        // This only rejects circles that are too far apart. One circle inside the other, or equal
        // centers, where d is 0, pass this check and give NaN for h below.
        if (intersectionDelta < 0) {
            // The circles don't intersect
            return new Point[0];
        }

        // - Determine value for `a` and `h`
        double distFromCenterToNormal = (Util.pow(getRadius(), 2) - Util.pow(circle.getRadius(), 2) + Util.pow(centersDistance, 2)) / (2.0 * centersDistance); // a

        // - Determine the coordinates of `P2`
        double normalBaseX = getCenter().getX() + distFromCenterToNormal * (circle.getCenter().getX() - getCenter().getX()) / centersDistance; // xp2 
        // P2 is the point on the line between the centers, at distance a from this center. The
        // crossings lie on the perpendicular through it.
        double normalBaseY = getCenter().getY() + distFromCenterToNormal * (circle.getCenter().getY() - getCenter().getY()) / centersDistance; // yp2

        // Height of the normals to the ab vector from intersections
        double heightOfNormal = 0;
        // Math.sqrt returns NaN for a negative argument rather than throwing, so NaN is checked
        // after the catch.
        try {
            // For r0 = r1 = 5 and d = 6: a = (25 - 25 + 36) / 12 = 3 and h = sqrt(25 - 9) = 4.
            heightOfNormal = Math.sqrt(Util.pow(getRadius(), 2) - Util.pow(distFromCenterToNormal, 2)); // h
        } catch (Exception ex) {
            // Numeric error 
            return new Point[0];
        }
        if (Double.isNaN(heightOfNormal)) {
            // One circle lies inside the other, or the centers coincide
            return new Point[0];
        }

        // - Determine the coordinates of two intersections
        // x3 = x2 +- h * (y1 - y0) / d
        // y3 = y2 -+ h * (x1 - x0) / d
        double xa = normalBaseX + heightOfNormal * (circle.getCenter().getY() - getCenter().getY()) / centersDistance;
        // Seen from this center toward the other, pointA lies on the right side of the line
        // between the centers and pointB on the left.
        double ya = normalBaseY - heightOfNormal * (circle.getCenter().getX() - getCenter().getX()) / centersDistance;
        Point pointA = new Point(xa, ya);

        double xb = normalBaseX - heightOfNormal * (circle.getCenter().getY() - getCenter().getY()) / centersDistance;
        double yb = normalBaseY + heightOfNormal * (circle.getCenter().getX() - getCenter().getX()) / centersDistance;
        Point pointB = new Point(xb, yb);

        // Any non-empty result has exactly two entries. For touching circles h is 0 and both
        // points are equal.
        Point[] result = new Point[2];
        result[0] = pointA;
        result[1] = pointB;
        return result;
    }

    /**
     * Determines whether this circle intersects (or touches at least) the specified circle.
     * 
     * @param circle to be intersected with
     * @return true if the circle intersects the specified circle, false if not.
     */
    public boolean intersectWith(Circle circle) {
        double centersDistance = getCenter().getDistance(circle.getCenter());
        double radiusSum = getRadius() + circle.getRadius();
        
        // Touching counts as intersecting. This also returns true when one circle lies inside the
        // other.
        return centersDistance <= radiusSum;
    }
}
