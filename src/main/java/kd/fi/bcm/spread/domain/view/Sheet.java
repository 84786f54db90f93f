/*
 * Sparse sheet: a TreeMap of rows, each a TreeMap of columns, holds only the cells that were asked
 * for or read back. getCell creates cells on demand, while getRow and the iterators read without
 * creating. insertRow and insertColumn shift keys and re-stamp each moved cell, so its stored row
 * and column always match its keys. readResolve restores those positions after Java
 * deserialization.
 */
package kd.fi.bcm.spread.domain.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;

import kd.fi.bcm.spread.domain.Cell;

/**
 * A sheet of cells addressed by zero-based row and column. Cells are created on first access and
 * always know their own position.
 */
public class Sheet implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String name;

    /** row -> (column -> cell), both in ascending order */
    private final TreeMap<Integer, TreeMap<Integer, Cell>> rows = new TreeMap<>();

    public Sheet(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The cell at the position, created empty and kept in the sheet when there is none yet.
     */
    public Cell getCell(int row, int col) {
        // Even a read through getCell adds the cell, so code that only looks should use getRow or
        // the iterators.
        TreeMap<Integer, Cell> cols = rows.computeIfAbsent(row, r -> new TreeMap<>());
        Cell cell = cols.get(col);
        if (cell == null) {
            cell = new Cell();
            cell.setRowAndCol(row, col);
            cols.put(col, cell);
        }
        return cell;
    }

    /**
     * Places a cell read back from a stored form at the position, replacing any cell there.
     */
    void putCell(int row, int col, Cell cell) {
        // The position comes from the arguments, whatever the read-back cell held.
        cell.setRowAndCol(row, col);
        rows.computeIfAbsent(row, r -> new TreeMap<>()).put(col, cell);
    }

    /**
     * The cells present in a row, by ascending column; empty when the row has none. The list is a
     * copy.
     */
    public List<Cell> getRow(int row) {
        TreeMap<Integer, Cell> cols = rows.get(row);
        // Because the list is a copy, later changes to the row do not show in it.
        return cols == null ? Collections.emptyList() : new ArrayList<>(cols.values());
    }

    /**
     * True when a cell's value has changed; with {@code isOnlyMd} only cells of the
     * multi-dimensional data area count.
     */
    public boolean hasModified(boolean isOnlyMd) {
        for (TreeMap<Integer, Cell> cols : rows.values()) {
            for (Cell cell : cols.values()) {
                // Stops at the first changed cell that qualifies.
                if (cell.isChangeVal() && (!isOnlyMd || cell.isMdDataDomain())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Inserts an empty row at the index: every cell at or below it moves down one row.
     */
    public void insertRow(int rowIndex) {
        // The tail is copied out before being put back one lower, because shifting in place would
        // overwrite row k+1 before it had moved. With rows 2 and 3 and rowIndex 2, moved holds 3
        // and 4, and row 2 ends empty.
        TreeMap<Integer, TreeMap<Integer, Cell>> moved = new TreeMap<>();
        for (Map.Entry<Integer, TreeMap<Integer, Cell>> en : rows.tailMap(rowIndex, true).entrySet()) {
            moved.put(en.getKey() + 1, en.getValue());
        }
        // Clearing the tailMap view removes those rows from the backing map itself.
        rows.tailMap(rowIndex, true).clear();
        rows.putAll(moved);
        for (Map.Entry<Integer, TreeMap<Integer, Cell>> en : moved.entrySet()) {
            for (Cell cell : en.getValue().values()) {
                // The column is unchanged; only the row follows the new key.
                cell.setRowAndCol(en.getKey(), cell.getCol());
            }
        }
    }

    /**
     * Inserts an empty column at the index: every cell at or right of it moves right one column.
     */
    public void insertColumn(int colIndex) {
        for (TreeMap<Integer, Cell> cols : rows.values()) {
            TreeMap<Integer, Cell> moved = new TreeMap<>();
            // Same copy-out, clear and put-back as insertRow, done for each row map.
            for (Map.Entry<Integer, Cell> en : cols.tailMap(colIndex, true).entrySet()) {
                moved.put(en.getKey() + 1, en.getValue());
            }
            cols.tailMap(colIndex, true).clear();
            cols.putAll(moved);
            for (Cell cell : moved.values()) {
                // Relies on each cell's column equalling its key, which getCell, putCell and
                // readResolve keep.
                cell.setRowAndCol(cell.getRow(), cell.getCol() + 1);
            }
        }
    }

    /**
     * Visits every cell present, row by row. The visit runs over a snapshot, so the action may
     * create cells through {@link #getCell(int, int)}; those are not visited.
     */
    public void iteratorCells(Consumer<Cell> action) {
        for (Cell cell : snapshot(rows)) {
            action.accept(cell);
        }
    }

    /**
     * Visits the cells present inside the rows startRow..endRow and columns startCol..endCol
     * (inclusive), row by row, over a snapshot.
     */
    public void iteratorRangeCells(int startRow, int endRow, int startCol, int endCol, Consumer<Cell> action) {
        // Needed because TreeMap.subMap throws IllegalArgumentException when the start key is
        // above the end key.
        if (startRow > endRow || startCol > endCol) {
            return;
        }
        List<Cell> cells = new ArrayList<>();
        for (TreeMap<Integer, Cell> cols : rows.subMap(startRow, true, endRow, true).values()) {
            // Bounds are inclusive: rows 1..2 and columns 0..0 pick up (1,0) and (2,0) when those
            // cells exist.
            cells.addAll(cols.subMap(startCol, true, endCol, true).values());
        }
        // The cells are collected before any action runs, so the action may create cells without
        // disturbing the walk.
        cells.forEach(action);
    }

    private static List<Cell> snapshot(TreeMap<Integer, TreeMap<Integer, Cell>> rows) {
        List<Cell> cells = new ArrayList<>();
        for (TreeMap<Integer, Cell> cols : rows.values()) {
            cells.addAll(cols.values());
        }
        return cells;
    }

    /**
     * A cell's position is not serialized with it, so it is given back from the keys.
     */
    private Object readResolve() {
        for (Map.Entry<Integer, TreeMap<Integer, Cell>> en : rows.entrySet()) {
            for (Map.Entry<Integer, Cell> cen : en.getValue().entrySet()) {
                cen.getValue().setRowAndCol(en.getKey(), cen.getKey());
            }
        }
        return this;
    }
}
