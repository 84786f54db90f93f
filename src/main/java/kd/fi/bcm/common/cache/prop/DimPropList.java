/*
 * Loads the property numbers of a dimension once into the common cache and hands them out as a
 * read-only ordered set.
 */
package kd.fi.bcm.common.cache.prop;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.fi.bcm.common.cache.GlobalCacheServiceHelper;

/**
 * The numbers of the custom properties defined on a dimension, in their order.
 */
public class DimPropList {

    private final Set<String> propList;

    private DimPropList(Set<String> propList) {
        this.propList = Collections.unmodifiableSet(propList);
    }

    public static DimPropList getDimPropList(long dimId) {
        // Cached under "dim-prop-list-" plus the id, so dimension 42 uses the key
        // dim-prop-list-42. The query runs only on a miss.
        return GlobalCacheServiceHelper.getOrLoadFromCommonCache("dim-prop-list-" + dimId, () -> {
            // LinkedHashSet keeps the propertyn order of the query and drops repeated numbers.
            Set<String> props = new LinkedHashSet<>(16);
            QueryServiceHelper.query("bcm_definedproperty", "number",
                    new QFilter("dimension", "=", dimId).toArray(), "propertyn")
                    .forEach(p -> props.add(p.getString("number")));
            return new DimPropList(props);
        });
    }

    public Set<String> getPropList() {
        return propList;
    }
}
