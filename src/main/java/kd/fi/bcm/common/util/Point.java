/*
 * Holds a mutable cell position in public fields; toString converts it through ExcelUtils.xy2Pos
 * on each call, so changing x or y changes the printed reference.
 */
package kd.fi.bcm.common.util;

/**
 * A cell position with zero-based column x and row y. toString gives the A1 reference, so
 * new Point(1, 2) prints "B3".
 */
public class Point {

    public int x;

    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return ExcelUtils.xy2Pos(x, y);
    }
}
