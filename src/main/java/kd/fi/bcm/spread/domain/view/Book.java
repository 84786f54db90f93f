/*
 * Ordered, growable list of sheets with zero-based indexes; getSheet throws
 * IndexOutOfBoundsException outside 0..getSheetCount()-1.
 */
package kd.fi.bcm.spread.domain.view;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The sheets of a workbook, in order.
 */
public class Book implements Serializable {

    private static final long serialVersionUID = 1L;

    private final List<Sheet> sheets = new ArrayList<>(1);

    public void addSheet(Sheet sheet) {
        this.sheets.add(sheet);
    }

    public Sheet getSheet(int index) {
        return this.sheets.get(index);
    }

    public int getSheetCount() {
        return this.sheets.size();
    }
}
