/*
 * Holds a fixed entity name and extra property list given at construction, and returns them
 * unchanged from the two overrides that AbstractMemberQuery declares.
 */
package kd.fi.bcm.common.cache.strategy;

import java.util.Arrays;
import java.util.List;

/**
 * Member query of a preset member tree that needs no special handling: the common columns plus
 * the extra properties that the callers read from the nodes.
 */
public class PresetMemberQuery extends AbstractMemberQuery {

    private final String entityName;
    private final List<String> properties;

    public PresetMemberQuery(String entityName, String... properties) {
        this.entityName = entityName;
        // Arrays.asList wraps the varargs array without copying, so the list has a fixed size;
        // with no properties passed it is empty.
        this.properties = Arrays.asList(properties);
    }

    @Override
    public String getEntityName() {
        return entityName;
    }

    @Override
    protected List<String> getProperties() {
        return properties;
    }
}
