/*
 * Extends the cross model with fixed dimension-member pairs. These are merged into every
 * combination map it returns and are reported as the only member of their dimension. Fixed pairs
 * never change the stored combinations.
 */
package kd.fi.bcm.common.collect;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class WithFixMemCrossModel extends MemberCrossModel {
    /**
     * The fixed pairs are merged after the cross values, so a fixed dimension that shares a cross
     * dimension's name overrides that value.
     */
    Map<String,String> fixDims = new HashMap<>();
    
    public WithFixMemCrossModel(List<String> crossDims) {
        super(crossDims);
    }
    /**
     * Starts with no cross dimensions; setCrossDims must be called before addCross.
     */
    public WithFixMemCrossModel() {
    }
    
    public void addFixDimension(String dim, String member) {
        fixDims.put(dim, member);
    }
    
    public Map<String, String> getFixDims() {
        return new HashMap<>(fixDims);
    }
    
    @Override
    public void iterateCrossDims(Consumer<Map<String, String>> consumer) {
        getCrossMembIdxs().forEach(midxs -> {
            Map<String, String> map = buildCrossMembByIndex(midxs);
            consumer.accept(map);
        });
    }

    @Override
    protected Map<String, String> buildCrossMembByIndex(List<Integer> midxs) {
        // The map is sized for both the cross values and the fixed pairs.
        Map<String, String> map = new HashMap<>(midxs.size() + fixDims.size());
        for (int i = 0; i < midxs.size(); i++) {
            map.put(getDimindex().get(i), getCrossMems().get(i).get(midxs.get(i)));
        }
        map.putAll(fixDims);
        return map;
    }
    
    @Override
    public Map<String, String> get(int index){
        // super.get already calls the overriding buildCrossMembByIndex, so this putAll rewrites
        // the same fixed values.
        Map<String, String> map = super.get(index);
        map.putAll(fixDims);
        return map;
    }

    @Override
    public List<String> getDimMembers(String dim) {
        // A fixed dimension wins over a cross dimension of the same name and returns a one-element
        // immutable list.
        if (fixDims.containsKey(dim)) {
            return Collections.singletonList(fixDims.get(dim));
        }
        return super.getDimMembers(dim);
    }
}
