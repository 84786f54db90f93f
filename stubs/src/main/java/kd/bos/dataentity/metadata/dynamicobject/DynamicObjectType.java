// Stand-in for the host platform, written from this project's callers.
package kd.bos.dataentity.metadata.dynamicobject;

import java.io.Serializable;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;

/** The type of a dynamic object: its name, its properties and its primary key. */
public class DynamicObjectType implements IDataEntityType, Serializable {
    private static final long serialVersionUID = 1L;
    private final String name;
    private final DataEntityPropertyCollection properties = new DataEntityPropertyCollection();
    private String primaryKeyName;

    public DynamicObjectType(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAlias() {
        // The table name is built as t_ plus the entity name in this stub; the platform takes it
        // from the entity metadata.
        return "t_" + name;
    }

    public DataEntityPropertyCollection getProperties() {
        return properties;
    }

    public IDataEntityProperty getProperty(String propertyName) {
        return properties.get(propertyName);
    }

    public IDataEntityProperty getPrimaryKey() {
        return primaryKeyName == null ? null : properties.get(primaryKeyName);
    }

    public void setPrimaryKey(String propertyName) {
        this.primaryKeyName = propertyName;
    }

    public DynamicProperty addProperty(DynamicProperty property) {
        property.ordinal = properties.size();
        property.parent = this;
        properties.add(property);
        return property;
    }

    @Override
    public String toString() {
        return name;
    }
}
