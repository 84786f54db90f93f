// Stand-in for the host platform, written from this project's callers.
package kd.bos.form.control;

import java.util.Set;
import java.util.TreeSet;

/**
 * A tree-shaped entry grid: it holds the selected rows and which rows are collapsed.
 */
public class TreeEntryGrid extends Control {

    private int[] selectRows = new int[0];

    private final Set<Integer> collapsedRows = new TreeSet<>();

    public int[] getSelectRows() {
        return selectRows;
    }

    public void selectRows(int... rows) {
        this.selectRows = rows;
    }

    public void collapseOne(int[] rows) {
        for (int row : rows) {
            collapsedRows.add(row);
        }
    }

    public Set<Integer> getCollapsedRows() {
        return collapsedRows;
    }
}
