// Stand-in for the host platform, written from this project's callers.
package kd.bos.olap.dataSources;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The measures each cube has, keyed by cube (model) number. The caller sets them, as creating a
 * cube on the OLAP server would.
 */
public class OlapCubes {

    private static final Map<String, Set<String>> MEASURES = new ConcurrentHashMap<>();

    public static void setMeasures(String cube, Collection<String> measures) {
        MEASURES.put(cube, Collections.unmodifiableSet(new LinkedHashSet<>(measures)));
    }

    public static Set<String> getMeasures(String cube) {
        if (cube == null) {
            return Collections.emptySet();
        }
        return MEASURES.getOrDefault(cube, Collections.emptySet());
    }
}
