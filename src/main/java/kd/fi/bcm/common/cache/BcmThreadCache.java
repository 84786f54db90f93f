/*
 * Memoizes loader results and dimension member lookups in plain HashMaps held per thread, so
 * repeated calls on one thread with equal keys run the loader once. Each get overload walks a
 * chain of nested maps, creating any missing level, with key1 selecting the outermost map. Each
 * arity has its own root map, so get(a,b,loader) and get(a,b,c,loader) never share entries. The
 * two member finders cache by id and by number in independent maps, and close drops four of the
 * six roots.
 */
package kd.fi.bcm.common.cache;

import java.util.HashMap;
import java.util.Map;

import kd.bos.cache.CacheLoader;
import kd.bos.util.ThreadLocals;
import kd.fi.bcm.common.enums.DimEntityNumEnum;
import kd.sdk.annotation.SdkDeprecated;

public class BcmThreadCache implements AutoCloseable {
    /**
     * One instance per thread, built from the no-argument constructor on first access; nothing is
     * shared between threads, so the HashMaps need no locking.
     */
    private final static ThreadLocal<BcmThreadCache> btc = ThreadLocals.create(BcmThreadCache::new);

    private Map<String,Map<String,Map<Long,IDNumberTreeNode>>> memNodes = new HashMap<>();
    private Map<String,Map<String,Map<String,IDNumberTreeNode>>> numberToMemNodes =new HashMap<>();
    private Map<Object,Map<Object,Object>> twoLevel = new HashMap<>();
    private Map<Object,Map<Object,Map<Object,Object>>> threeLevel = new HashMap<>();
    private Map<Object,Map<Object,Map<Object,Map<Object,Object>>>> fourLevel = new HashMap<>();
    private Map<Object,Map<Object,Map<Object,Map<Object,Map<Object,Object>>>>> fiveLevel = new HashMap<>();

    public static BcmThreadCache current() {
        return btc.get();
    }

    public static <T> T get(Object key1,Object key2,CacheLoader<T> loader) {
        Map<Object,Object> map2 = current().twoLevel.computeIfAbsent(key1,k->new HashMap<>());
        // HashMap.computeIfAbsent stores nothing when the loader returns null, so a null result is
        // recomputed on every call rather than cached.
        return (T)map2.computeIfAbsent(key2, k->loader.load());
    }

    public static <T> T get(Object key1,Object key2,Object key3,CacheLoader<T> loader) {
        Map<Object,Map<Object,Object>> map2 = current().threeLevel.computeIfAbsent(key1,k->new HashMap<>());
        Map<Object,Object> map1 = map2.computeIfAbsent(key2,k->new HashMap<>());
        return (T)map1.computeIfAbsent(key3, k->loader.load());
    }

    public static <T> T get(Object key1,Object key2,Object key3,Object key4,CacheLoader<T> loader) {
        Map<Object,Map<Object,Map<Object,Object>>> map3 = current().fourLevel.computeIfAbsent(key1,k->new HashMap<>());
        Map<Object,Map<Object,Object>> map2 = map3.computeIfAbsent(key2,k->new HashMap<>());
        Map<Object,Object> map1 = map2.computeIfAbsent(key3,k->new HashMap<>());
        return (T)map1.computeIfAbsent(key4, k->loader.load());
    }

    public static <T> T get(Object key1,Object key2,Object key3,Object key4,Object key5,CacheLoader<T> loader) {
        Map<Object,Map<Object,Map<Object,Map<Object,Object>>>> map4 = current().fiveLevel.computeIfAbsent(key1,k->new HashMap<>());
        Map<Object,Map<Object,Map<Object,Object>>> map3 = map4.computeIfAbsent(key2,k->new HashMap<>());
        Map<Object,Map<Object,Object>> map2 = map3.computeIfAbsent(key3,k->new HashMap<>());
        Map<Object,Object> map1 = map2.computeIfAbsent(key4,k->new HashMap<>());

        return (T)map1.computeIfAbsent(key5, k->loader.load());
    }

    @SdkDeprecated
    public static IDNumberTreeNode findNodeById(String modelNum, String dimnum, Long id) {
        // A null id returns the not-found node without reading or filling the cache.
        if (id == null) {
            return IDNumberTreeNode.NotFoundTreeNode;
        }
        Map<String,Map<Long,IDNumberTreeNode>> mnodes = current().memNodes.computeIfAbsent(modelNum, k->new HashMap<>());
        Map<Long,IDNumberTreeNode> nodes = mnodes.computeIfAbsent(dimnum, k->new HashMap<>());
        // The cache is keyed by the dimension number as passed, but the reader receives the entity
        // number derived from it through DimEntityNumEnum.
        return nodes.computeIfAbsent(id, k-> MemberReader.findMemberById(modelNum, DimEntityNumEnum.getEntieyNumByNumber(dimnum),id));
    }

    @SdkDeprecated
    public static IDNumberTreeNode findMemberByNum(String modelNum,String dimNumber,String memNum) {
        Map<String,Map<String,IDNumberTreeNode>> mnodes = current().numberToMemNodes.computeIfAbsent(modelNum, k->new HashMap<>());
        Map<String,IDNumberTreeNode> nodes = mnodes.computeIfAbsent(dimNumber, k->new HashMap<>());
        // Unlike findNodeById, the dimension number goes to the reader unchanged, and a node found
        // here is not added to the by-id map, nor the reverse.
        return nodes.computeIfAbsent(memNum, k-> MemberReader.findMemberByNumber(modelNum,dimNumber,memNum));
    }

    @Override
    public void close() throws Exception {
        memNodes=null;
        numberToMemNodes=null;
        fourLevel=null;
        fiveLevel=null;
    }
}
