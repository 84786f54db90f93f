/*
 * Groups the ActionName constants that name view-event actions: table before and after, adding or
 * removing rows and columns, editing and selecting cells, and updating values or formulas.
 */
package kd.fi.bcm.spread.domain.view.event;

public final class EventConstant {

    public enum ActionName {

        /** 自定义的Action */
        INSERT_COPIED_CELL,
        TABLE_BEFORE,
        TABLE_AFTER,
        REMOVE_ROW,
        REMOVE_COL,
        ADD_ROW,
        ADD_COL,

        CELL_EDIT,
        UPDATE_VALUE, UPDATE_VALUE_NEEDSM,
        CELL_SELECT,
        UPDATE_FORMULA, UPDATE_MULVALUE, UPDATE_MULFORMULA,
        UPDATE_VALUE_4BIG,
        CELL_SELECT_4BIG,
        CELL_SELECT_4REDIRECT,
        DOUBLECLICK_CELL_4REDIRECT
    }

}
