/*
 * Stores member combinations across an ordered list of dimensions. Each dimension keeps its own
 * list of distinct member names, and each combination is stored as a list of indexes into those
 * lists. dimindex maps positions to dimension names in both directions. addCross stores
 * combinations; get and iterateCrossDims rebuild dimension-to-member maps from the indexes.
 * Dimensions must be set through the constructor or setCrossDims before addCross.
 */
package kd.fi.bcm.common.collect;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class MemberCrossModel implements IMemberCrossModel {
    /**
     * crossMems.get(i) holds the distinct members of the dimension at position i.
     */
    private List<List<String>> crossMems;
    /**
     * Holds one index list per addCross call, so repeated combinations are kept.
     */
    private List<List<Integer>> crossMembIdxs;

    private BiMap<Integer, String> dimindex;

    public MemberCrossModel() {
        this.crossMems = new ArrayList<>();
        this.crossMembIdxs = new ArrayList<>();
        this.dimindex = HashBiMap.create();
    }

    public MemberCrossModel(List<String> crossDims) {
        this.crossMems = new ArrayList<>();
        this.crossMembIdxs = new ArrayList<>();
        this.dimindex = HashBiMap.create();
        initParam(crossDims);
    }

    private void initParam(List<String> crossDims) {
        for (int i = 0; i < crossDims.size(); i++) {
            // A dimension's position is its order in the list. A HashBiMap rejects the same name
            // at two positions with IllegalArgumentException.
            dimindex.put(i, crossDims.get(i));
            crossMems.add(new QuickSearchList<>());
        }
    }

    public void setCrossDims(List<String> crossDims) {
        initParam(crossDims);
    }

    public List<String> getCrossDims() {
        return new ArrayList<>(dimindex.values());
    }

    @Override
    public void addCross(List<String> cross) {
        // Values are positional: cross.get(i) belongs to dimension i. With dimensions [A,B],
        // adding [x,y] and then [x,z] gives member lists A=[x] and B=[y,z] and index lists [0,0]
        // and [0,1].
        List<Integer> idxs = new ArrayList<>(cross.size());
        for (int i = 0; i < cross.size(); i++) {
            String mem = cross.get(i);
            List<String> curmems = crossMems.get(i);
            int index = curmems.indexOf(mem);
            if (index == -1) {
                index = curmems.size();
                curmems.add(mem);
            }
            idxs.add(index);
        }
        crossMembIdxs.add(idxs);
    }

    @Override
    public void iterateCrossDims(Consumer<Map<String, String>> consumer) {
        // Builds a new map for each stored combination, in the order added.
        crossMembIdxs.forEach(midxs -> {
            Map<String, String> map = buildCrossMembByIndex(midxs);
            consumer.accept(map);
        });
    }

    @Override
    public Map<String, String> get(int index) {
        // Only the upper bound is checked here; a negative index fails inside List.get.
        if (index >= crossMembIdxs.size())
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + crossMembIdxs.size());
        return buildCrossMembByIndex(crossMembIdxs.get(index));
    }

    @Override
    public int size() {
        return crossMembIdxs.size();
    }

    public List<String> getDimMembers(String dim) {
        // Returns the live internal list. An unknown dim gives a null position, which fails when
        // unboxed to int.
        return crossMems.get(dimindex.inverse().get(dim));
    }

    /**
     * This is protected so that subclasses can add entries to the rebuilt map.
     */
    protected Map<String, String> buildCrossMembByIndex(List<Integer> midxs) {
        Map<String, String> map = new HashMap<>(midxs.size());
        for (int i = 0; i < midxs.size(); i++) {
            map.put(dimindex.get(i), crossMems.get(i).get(midxs.get(i)));
        }
        return map;
    }

    public List<List<Integer>> getCrossMembIdxs() {
        return crossMembIdxs;
    }

    public List<List<String>> getCrossMems() {
        return crossMems;
    }

    public BiMap<Integer, String> getDimindex() {
        return dimindex;
    }
}
