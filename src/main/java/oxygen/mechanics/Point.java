package oxygen.mechanics;

/**
 * Point on a plane with double coordinates.
 */
public class Point {

    /** X coordinate of the point */
    private double x;
    /** Y coordinate of the point */
    private double y;

    /**
     * Constructor creates point in (x,y)
     * 
     * @param x coordinate of the point X
     * @param y coordinate of the point Y
     */
    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Point's X coordinate
     * 
     * @return
     */
    public double getX() {
        return x;
    }

    /**
     * Point's Y coordinate
     * 
     * @return
     */
    public double getY() {
        return y;
    }

    /**
     * Euclidean distance to the specified point
     * 
     * @param point to measure the distance to
     * @return distance between the two points
     */
    public double getDistance(Point point) {
        // A null point throws NullPointerException here.
        return getDistance(point.getX(), point.getY());
    }

    /**
     * Euclidean distance to the point in (x,y)
     * 
     * @param x coordinate of the other point X
     * @param y coordinate of the other point Y
     * @return distance between the two points
     */
    public double getDistance(double x, double y) {
        // Squares by two multiplications, so the distance from (0,0) to (3,4) is sqrt(9 + 16) = 5.
        // The result is never negative, and it is 0 for equal coordinates.
        return Math.sqrt(Util.pow(this.x - x, 2) + Util.pow(this.y - y, 2));
    }
}
