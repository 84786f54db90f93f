/*
 * Reads and writes fields of DynamicObject instances, using a property descriptor's fast accessors
 * when one is found and plain get or set by name otherwise. Descriptor lookups go through
 * BcmThreadCache with the caller's algoKey, the object type and the property name. getBaseId
 * builds on getProperty to pull an id from a reference object, a Long, or a key.id path. The
 * remaining methods format amount cells for display, join string fields, and list an entity's
 * simple property names.
 */
package kd.fi.bcm.common.util;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IMetadata;
import kd.bos.dataentity.metadata.dynamicobject.DynamicCollectionProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.entity.datamodel.events.PackageDataEvent;
import kd.bos.entity.property.PKFieldProp;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.util.StringUtils;
import kd.fi.bcm.common.cache.BcmThreadCache;
import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.log.WatchLogger;
import kd.fi.bcm.spread.common.util.StringUtil;
import kd.sdk.annotation.SdkDeprecated;

/**
 * Helpers for reading and writing dynamic object properties; property lookups
 * are cached in BcmThreadCache under the given algoKey.
 */
public class DynUtils {

    private static final WatchLogger log = BcmLogFactory.getWatchLogInstance( true ,DynUtils.class);

    /**
     * Suffix appended to a reference key to read its id; the two-argument getBaseId uses it.
     */
    public static final String FILED_ID = ".id";

    @Deprecated
    public static <T> T getProperty(DynamicObject dy, String key) {
        return getProperty(dy, key, null);
    }

    @Deprecated
    public static <T> T getProperty(DynamicObject dy, String key, Object defaultValue) {
        // Unlike the algoKey overload, exceptions from dy.get propagate here; only a null value is
        // replaced by the default, and the cast is unchecked.
        Object value = dy.get(key);
        return value == null ? (T) defaultValue : (T) value;
    }

    @Deprecated
    @SdkDeprecated
    public static Long getBaseId(DynamicObject dim, String key) {
        // Reads key.id first; a result of 0 is treated as absent, and key itself is then read as a
        // long, so a field that holds the id directly is still read.
        long id = dim.getLong(key+FILED_ID);
        if(id==0L){
           id= dim.getLong(key);
        }
        return id;
    }

    public static Long getBaseId(String algoKey, DynamicObject dim, String key){

        // Branches on the value's runtime type: a referenced object yields its id, a Long is
        // returned as is, and anything else, including null, falls back to key.id. Missing ids
        // default to 0.
        Object propertyValue = DynUtils.getProperty(algoKey, dim, key, null);
        if(propertyValue instanceof DynamicObject){
            return  (Long)DynUtils.getProperty(algoKey, (DynamicObject) propertyValue, "id", 0L);
        }else if(propertyValue instanceof Long){
            return (Long) propertyValue;
        }else{
            return (Long)DynUtils.getProperty(algoKey, dim, key.concat(".id"), 0L);
        }
    }
    public static <T> T getProperty(String algoKey, DynamicObject dy, String key, Object defaultValue) {
        Object value;
        try {
            // Any Throwable during descriptor lookup or reading is logged with the key and
            // replaced by defaultValue, so callers never see the exception.
            IDataEntityProperty dataEntityProperty = getDataEntityProperty(algoKey, dy, key);
            if (dataEntityProperty == null) {
                value = dy.get(key);
            } else {
                value = dataEntityProperty.getValueFast(dy);
            }
        } catch (Throwable t) {
            log.error("error_getProperty_" + key, t);
            value = defaultValue;
        }

        // A null value, whether read or defaulted, is also replaced by defaultValue.
        return value == null ? (T) defaultValue : (T) value;
    }

    public static void setProperty(String algoKey, DynamicObject dy, String name, Object value) {
        // Writes through the descriptor when one is found and by name otherwise, the same choice
        // getProperty makes for reads.
        IDataEntityProperty dp = getDataEntityProperty(algoKey, dy, name);
        if (dp == null) {
            dy.set(name, value);
        } else {
            dp.setValueFast(dy, value);
        }
    }

    public static IDataEntityProperty getDataEntityProperty(String algoKey, DynamicObject dy, String key) {
        // Resolves the descriptor by name from the entity type's property collection, and passes
        // it to BcmThreadCache.get together with algoKey, the object type and key.
        return BcmThreadCache.get(algoKey, dy.getDynamicObjectType(), key, () -> (IDataEntityProperty) dy.getDataEntityType().getProperties().get(key));
    }

    public static Set<String> getDynamicTypeProperties(String entityName) {
        // A new object is created only to reach its type. The properties kept have a non-empty
        // alias, are not collection properties, and are not primary keys marked as reference ids.
        // The result is an unordered set of names.
        DynamicObjectType type = BusinessDataServiceHelper.newDynamicObject(entityName).getDynamicObjectType();
        return type.getProperties().stream().filter(p -> (!StringUtils.isEmpty(p.getAlias())) && (!(p instanceof DynamicCollectionProperty)) &&
                ((!(p instanceof PKFieldProp)) || (!((PKFieldProp) p).isRefId()))
        ).map(IMetadata::getName).collect(Collectors.toSet());
    }

    public static void formatNumber(PackageDataEvent packageDataEvent, boolean noPerm) {
        Object formatValue = packageDataEvent.getFormatValue();
        // Acts only when the format value is an Object array, reading index 0 as the display text
        // and index 1 as the BigDecimal amount.
        if (formatValue instanceof Object[]) {
            Object[] obj = (Object[]) formatValue;
            // A null or zero amount clears the text, whether or not the user has permission.
            if (obj[1] == null || BigDecimal.ZERO.compareTo((BigDecimal) obj[1]) == 0) {
                obj[0] = null;
            } else {
                if (obj[0] instanceof String) {
                    // Without permission, a non-zero string amount is masked and left untrimmed.
                    if (noPerm) {
                        obj[0] = "***";
                        return;
                    }
                    String temp = (String) obj[0];
                    // Only strings containing a point are trimmed, so "100" keeps its zeros. For
                    // example, "12.500" becomes "12.5" and "100.00" becomes "100".
                    if (temp.contains(".")) {
                        // strip trailing zeros and a dangling decimal point
                        temp = temp.replaceFirst("[\\.]{0,1}[0]+$", "");
                        ((Object[]) formatValue)[0] = temp;
                    }
                }
            }
        }
    }

    public static void formatNumber(PackageDataEvent packageDataEvent) {
        formatNumber(packageDataEvent, false);
    }

    /**
     * Joins the non-empty values of key from cols with delimiter.
     *
     * @param delimiter
     * @param key
     * @param cols
     * @return
     */
    public static String joinString(String delimiter, String key, Collection<DynamicObject> cols) {
        StringJoiner s = new StringJoiner(delimiter);
        // Null or empty cols give an empty string, and values that StringUtil.isEmptyString
        // rejects are skipped, so no empty segments appear between delimiters.
        if (cols != null && cols.size() > 0) {
            cols.stream().forEach(e -> {
                if (!StringUtil.isEmptyString(e.getString(key))) {
                    s.add(e.getString(key));
                }
            });
        }
        return s.toString();
    }

}
