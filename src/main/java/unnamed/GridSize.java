/*
 * Mutable holder pairing a row and column count with independent X and Y scale factors; the
 * constructor sets all four and the accessors read or replace each one without any range checks.
 */
package unnamed;

public class GridSize {
    private int rows;
    private int columns;
    private float scaleX;
    private float scaleY;

    /**
     * Argument order is rows, columns, scaleX, scaleY.
     */
    public GridSize(int rows, int columns, float scaleX, float scaleY) {
        this.rows = rows;
        this.columns = columns;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }
}
