/*
 * Map-backed adjust head: fields live in a HashMap, and page dimension and spread rows are stored
 * as lists of maps under commembentry and spreadmembentry, created on first use. parseByMap adopts
 * an incoming map and turns each map in its adjustDatas list into an AdjustEntryMap. getData
 * writes the entries back under adjustDatas and stamps each with the head id. genDynamic builds a
 * bcm_rptadjust object from the map through AdjustModelParser.createAdjustHead and attaches the
 * numbered entry objects to it.
 */
package kd.fi.bcm.common.adjust;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.fi.bcm.common.Pair;

public class AdjustHeadMap extends IAdjustHead {

    private Map<String, Object> data = new HashMap<>(16);

    @Override
    public void set(String key, Object value) {
        this.data.put(key, value);
    }

    @Override
    public Object get(String key) {
        return this.data.get(key);
    }

    @Override
    public void addCommonPageMemberDim(Long dimId, Long memberId, Integer seq) {
        // computeIfAbsent stores the new list in the map, so later calls append to the same list;
        // a non-collection value under this key fails the cast.
        Collection<Map<String, Object>> commembentry = (Collection<Map<String, Object>>) this.data.computeIfAbsent("commembentry",
                key -> new ArrayList<>());
        Map<String, Object> comm = new HashMap<>(16);
        comm.put("commembid", memberId);
        comm.put("comdimension", dimId);
        comm.put("seq", seq);
        commembentry.add(comm);
    }

    @Override
    public void addSpreadMemberDim(Long dimId, Integer seq) {
        Collection<Map<String, Object>> spreadmembentry = (Collection<Map<String, Object>>) this.data.computeIfAbsent("spreadmembentry",
                key -> new ArrayList<>());
        Map<String, Object> comm = new HashMap<>(16);
        comm.put("spreaddimension", dimId);
        comm.put("seq", seq);
        spreadmembentry.add(comm);
    }

    @Override
    public IAdjustEntry newEntry() {
        IAdjustEntry adjustEntry = new AdjustEntryMap();
        this.addEntry(adjustEntry);
        return adjustEntry;
    }

    @Override
    public Collection<AdjustDimensionEntry> getPageLayoutDim(boolean isSpread) {
        if (!isSpread) {
            // Reading also stores an empty list under the key when it is absent, so a later
            // getData includes the key.
            Collection<Map<String, Object>> commembentry = (Collection<Map<String, Object>>) this.data.computeIfAbsent("commembentry",
                    key -> new ArrayList<>());
            if (commembentry != null) {
                return commembentry.stream().map(e -> new AdjustDimensionEntry(e.get("comdimension"), e.get("commembid"),
                        e.get("seq"))).collect(Collectors.toList());
            }
            return Collections.emptyList();
        }
        Collection<Map<String, Object>> spreadmembentry = (Collection<Map<String, Object>>) this.data.computeIfAbsent("spreadmembentry",
                key -> new ArrayList<>());
        return spreadmembentry.stream().map(e -> new AdjustDimensionEntry(e.get("spreaddimension"), e.get("seq"))).collect(Collectors.toList());
    }

    @Override
    public Pair<DynamicObject, Collection<DynamicObject>> genDynamic() {
        // As in the DynamicObject variant, numbering starts at 2 for the first sorted entry.
        AtomicInteger showseq = new AtomicInteger(1);
        // Row -1 makes createAdjustHead use its error message without a row number. A new head
        // object is built on each call, and when the map has no id a new id is generated without
        // being written back to the map.
        DynamicObject adjustHead = AdjustModelParser.createAdjustHead(this.data, -1);
        return Pair.onePair(adjustHead, this.entrys.stream().sorted().map(e -> {
            DynamicObject adjustdata = e.genDynamic();
            adjustdata.set("adjust", adjustHead);
            adjustdata.set("showseq", showseq.incrementAndGet());
            return adjustdata;
        }).collect(Collectors.toList()));
    }

    public AdjustHeadMap parseByMap(Map<String, Object> datafrom) {
        // The caller's map becomes this head's storage without a copy, so later set and getData
        // calls change that map.
        this.data = datafrom;
        List<Map<String, Object>> adjustDatas = (List<Map<String, Object>>) datafrom.getOrDefault("adjustDatas", Collections.emptyList());
        // Entries are appended to any already registered, so calling parseByMap twice registers
        // the second list on top of the first.
        adjustDatas.forEach(e -> {
            // newEntry builds an AdjustEntryMap, which the cast relies on.
            AdjustEntryMap adjustEntry = (AdjustEntryMap) this.newEntry();
            adjustEntry.setData(e);
        });
        return this;
    }

    @Override
    public Map<String, Object> getData() {
        Long id = this.getId();
        // adjustDatas is rebuilt on every call, replacing the earlier list; each entry's own map
        // is changed in place so that its adjust holds the head id.
        this.data.put("adjustDatas", this.entrys.stream().map(e -> {
            Map<String, Object> entry = (Map<String, Object>) e.getData();
            entry.put("adjust", id);
            return entry;
        }).collect(Collectors.toList()));
        return this.data;
    }
}
