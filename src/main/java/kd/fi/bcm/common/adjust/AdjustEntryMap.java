/*
 * Keeps an adjustment entry as a key-value map and turns it into a bcm_rptadjustdata object only
 * when genDynamic is called. Each call builds a new object, so objects built earlier do not follow
 * later set calls.
 */
package kd.fi.bcm.common.adjust;

import java.util.HashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Entry backed by a plain map. genDynamic builds a new bcm_rptadjustdata object from it on every
 * call, with summoney worked out from debit and credit.
 */
public class AdjustEntryMap implements IAdjustEntry {

    /**
     * Starts as this entry's own map; setData can replace it with a map the caller holds.
     */
    private Map<String, Object> data = new HashMap<>(16);

    @Override
    public void set(String key, Object value) {
        data.put(key, value);
    }

    @Override
    public Object get(String key) {
        return data.get(key);
    }

    /**
     * Keeps the given map itself, so later set calls write into the caller's map.
     */
    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    @Override
    public DynamicObject genDynamic() {
        // Row -1 makes conversion errors use the message without an entry number.
        DynamicObject adjustData = AdjustModelParser.createAdjustBody(data, -1, -1);
        // summoney is set after the body is built, so it always comes from the debit and credit
        // read through the map, whatever value the map holds under that key.
        adjustData.set(RptAdjustConstant.SUMMONEY, AdjustOperationUtils.handleSummoney(getDebit(), getCredit()));
        return adjustData;
    }

    @Override
    public Map<String, Object> getData() {
        return data;
    }
}
