/*
 * Stores member crosses as positional lists but reads them back keyed by dimension, so an
 * implementation must know the cross dimensions to turn each position into a map key.
 */
package kd.fi.bcm.common.collect;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * A list of member crosses: each cross gives one member per cross dimension.
 */
public interface IMemberCrossModel {

    /**
     * Adds one cross; the members come in the order of the cross dimensions.
     */
    void addCross(List<String> cross);

    /**
     * Hands each cross, as a dimension-to-member map, to the consumer in the order added.
     */
    void iterateCrossDims(Consumer<Map<String, String>> consumer);

    Map<String, String> get(int index);

    int size();
}
