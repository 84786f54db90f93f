/*
 * Contract for holding dimensions in order: add, remove, look up by dimension or by position,
 * replace one in place, iterate, and clear.
 */
package kd.fi.bcm.spread.domain;

import java.util.Iterator;

import kd.fi.bcm.spread.model.IDimension;

/**
 * An ordered set of dimensions of a sheet area (row, column, page, view point, ...).
 */
public interface IDomain {

    void addDimension(IDimension dim);

    boolean removeDimension(IDimension dim);

    void clear();

    Iterator<IDimension> getDimIterator();

    boolean isEmpty();

    IDimension getDimension(IDimension dim);

    IDimension getDimension(int index);

    void replaceDimension(IDimension old, IDimension newDim);
}
