/*
 * Static helper that reads a hidden-member list from a cell's user object under its fixed key.
 */
package kd.fi.bcm.spread.util;

import java.util.List;

import kd.fi.bcm.spread.domain.Cell;
import kd.fi.bcm.spread.model.IDimMember;

/**
 * Reads special objects kept in a cell's user object.
 */
public class SpecialCellObjectUtil {

    /**
     * User-object key of the members of a floating line's hidden dimensions.
     */
    private static final String HIDE_MEMBERS = "hidemembers";

    private SpecialCellObjectUtil() {
    }

    /**
     * The members of the hidden dimensions that the cell carries, or null when it carries none.
     */
    @SuppressWarnings("unchecked")
    public static List<IDimMember> getHideMembers(Cell cell) {
        // The cast is unchecked: elements are not verified here, and a stored value that is not a
        // List fails with ClassCastException at this cast.
        return (List<IDimMember>) cell.getUserObject(HIDE_MEMBERS);
    }
}
