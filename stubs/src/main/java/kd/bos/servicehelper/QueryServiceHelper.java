// Stand-in for the host platform, written from this project's callers.
package kd.bos.servicehelper;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.DataType;
import kd.bos.algo.Field;
import kd.bos.algo.RowMeta;
import kd.bos.algo.dataset.streamsource.CollectionDataSet;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.EntityTypeRegistry;
import kd.bos.orm.MemQuery;
import kd.bos.orm.MemStore;
import kd.bos.orm.query.QFilter;

/** Queries on the in-memory store (see MemQuery for select lists, order by and the row values). */
public class QueryServiceHelper {

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        return MemQuery.query(entityName, selectFields, filters, null, -1);
    }

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBys) {
        return MemQuery.query(entityName, selectFields, filters, orderBys, -1);
    }

    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters, String orderBys, int top) {
        return MemQuery.query(entityName, selectFields, filters, orderBys, top);
    }

    /** The first row, or null. */
    public static DynamicObject queryOne(String entityName, String selectFields, QFilter[] filters) {
        DynamicObjectCollection rows = MemQuery.query(entityName, selectFields, filters, null, 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static boolean exists(String entityName, QFilter[] filters) {
        return !MemQuery.primaryKeys(entityName, filters, null, 1).isEmpty();
    }

    public static boolean exists(String entityName, Object pk) {
        return MemStore.exists(entityName, pk);
    }

    public static List<Object> queryPrimaryKeys(String entityName, QFilter[] filters, String orderBys, int top) {
        return MemQuery.primaryKeys(entityName, filters, orderBys, top);
    }

    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBys) {
        return queryDataSet(algoKey, entityName, selectFields, filters, orderBys, -1);
    }

    /** The query rows as a data set whose columns are the selected names, typed by their properties. */
    public static DataSet queryDataSet(String algoKey, String entityName, String selectFields, QFilter[] filters, String orderBys, int top) {
        // In this stub algoKey is not used, and the data set is built at once from the in-memory
        // query rows, whereas the platform's queryDataSet reads its rows from the database.
        MemQuery.Select select = MemQuery.select(EntityTypeRegistry.get(entityName), selectFields);
        List<MemQuery.Column> columns = select.getColumns();
        Field[] fields = new Field[columns.size()];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = new Field(columns.get(i).getName(), DataType.fromJavaType(columns.get(i).getValueType()));
        }
        List<Object[]> values = new ArrayList<>();
        for (DynamicObject row : MemQuery.query(entityName, selectFields, filters, orderBys, top)) {
            Object[] v = new Object[fields.length];
            for (int i = 0; i < v.length; i++) {
                v[i] = row.get(i);
            }
            values.add(v);
        }
        return CollectionDataSet.of(new RowMeta(fields), values);
    }
}
