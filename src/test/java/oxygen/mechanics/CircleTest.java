package oxygen.mechanics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Circle geometry.
 */
public class CircleTest {

    /**
     * Circles at (1,2) with radius 5 and (9,2) with radius sqrt(41): a = (25 - 41 + 64) / 16 = 3
     * and h = 4, so they cross at (4,-2), right of the line between the centers, and (4,6).
     */
    @Test
    public void crossingCirclesGiveTwoPoints() {
        // sqrt(41) is inexact, so the points are checked within 1e-9. The order is fixed: the
        // point to the right of the line from the first center to the second comes first.
        Point[] points = new Circle(1, 2, 5).intersections(new Circle(9, 2, Math.sqrt(41)));
        assertEquals(2, points.length);
        assertEquals(4, points[0].getX(), 1e-9);
        assertEquals(-2, points[0].getY(), 1e-9);
        assertEquals(4, points[1].getX(), 1e-9);
        assertEquals(6, points[1].getY(), 1e-9);
    }

    /**
     * Circles farther apart than their radii give no points and don't intersect; touching and
     * nested circles count as intersecting.
     */
    @Test
    public void circlesTooFarApartDontIntersect() {
        Circle circle = new Circle(0, 0, 2);
        assertEquals(0, circle.intersections(new Circle(5, 0, 2)).length);
        assertFalse(circle.intersectWith(new Circle(5, 0, 2)));
        // The centers are 4 apart, equal to 2 + 2, so touching counts as intersecting.
        assertTrue(circle.intersectWith(new Circle(4, 0, 2)));
        // This circle lies inside the first one, yet it is still reported as intersecting.
        assertTrue(circle.intersectWith(new Circle(0.5, 0, 1)));
    }

    /**
     * Circles compare by radius alone.
     */
    @Test
    public void compareUsesRadius() {
        Circle circle = new Circle(0, 0, 2);
        // Exact -1, 1 and 0 are expected, not just the sign.
        assertEquals(-1, circle.compare(new Circle(0, 0, 3)));
        assertEquals(1, circle.compare(new Circle(9, 9, 1)));
        // Only the radius counts, so a different center still compares equal.
        assertEquals(0, circle.compare(new Circle(9, 9, 2)));
    }
}
