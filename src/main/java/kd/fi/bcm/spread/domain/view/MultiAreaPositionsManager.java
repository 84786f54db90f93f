/*
 * Keeps the registered data areas in a LinkedHashSet, so iteration follows registration order, and
 * pairs each with its row and column domains in a separate identity map. Positions added straight
 * to the live set get empty domains lazily on their first lookup. addPosition registers a position
 * and its domains together when a manager is rebuilt from JSON.
 */
package kd.fi.bcm.spread.domain.view;

import java.io.Serializable;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kd.fi.bcm.spread.domain.ColumnDimDomain;
import kd.fi.bcm.spread.domain.RowDimDomain;
import kd.fi.bcm.spread.domain.view.builder.PositionInfo;
import kd.fi.bcm.spread.model.dao.Tuple;

/**
 * The data areas of a sheet manager, in the order they were added, each with its row and column
 * dimension domains.
 */
public class MultiAreaPositionsManager implements Serializable {

    private static final long serialVersionUID = 1L;

    private final SpreadManager spreadManager;

    private final Set<PositionInfo> positions = new LinkedHashSet<>(4);

    /** keyed by identity: a position's range changes when rows or columns move */
    private final Map<PositionInfo, Tuple<RowDimDomain, ColumnDimDomain>> domains = new IdentityHashMap<>(4);

    public MultiAreaPositionsManager(SpreadManager spreadManager) {
        this.spreadManager = spreadManager;
    }

    /**
     * The live set of data areas; add a position to it to register it.
     */
    public Set<PositionInfo> getPostionInfoSet() {
        return positions;
    }

    /**
     * The row (k) and column (v) domains of a registered position, created empty on first request
     * for the caller to fill. Null for a position that is not in the set.
     */
    public Tuple<RowDimDomain, ColumnDimDomain> getRowAndColDomainByPosition(PositionInfo pos) {
        // Membership is asked of the set, but the domains map below is keyed by identity, so the
        // domains returned belong to this very object.
        if (pos == null || !positions.contains(pos)) {
            return null;
        }
        // computeIfAbsent stores the new pair, so later lookups return the same domains the caller
        // filled.
        return domains.computeIfAbsent(pos, p -> new Tuple<>(new RowDimDomain(), new ColumnDimDomain()));
    }

    /**
     * Registers a position with given domains (used when a sheet manager is read back).
     */
    void addPosition(PositionInfo pos, RowDimDomain rowDomain, ColumnDimDomain colDomain) {
        positions.add(pos);
        // Registering a position again keeps one entry in the set but replaces its domains.
        domains.put(pos, new Tuple<>(rowDomain, colDomain));
    }
}
