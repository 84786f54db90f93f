/*
 * Saves four adjust-data rows into a reset MemStore. It then loads them with the strategy of every
 * AdjustLoadTypeEnum, using the same fields, filter and order, and converts each result with
 * DynRowUtil. Every strategy must give the same debits in the same order and the same primary key
 * on the first row.
 */
package kd.fi.bcm.common.dynamicObjectModel;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;

import kd.bos.context.RequestEnd;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.MemStore;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.fi.bcm.common.adjust.util.DynRowUtil;

public class LoadStrategyFactoryTest {

    private static final String ENTITY = "bcm_rptadjustdata";

    @After
    public void endRequest() {
        // Ends the request after the test so request-scoped state does not reach other test
        // classes.
        RequestEnd.end();
    }

    @Test
    public void everyStrategyLoadsRowsThatDynRowUtilConverts() throws Exception { // A8 (and A7 conversion)
        MemStore.reset();
        // Each row is dseq, entrysource, debit; the filter keeps entrysource "1" and dseq ordering
        // gives debits 10, 20, 30, so the 99 row must be dropped. The dseq 1 row is objects[1],
        // whose key must come first.
        String[][] data = {{"3", "1", "30"}, {"1", "1", "10"}, {"2", "0", "99"}, {"2", "1", "20"}};
        DynamicObject[] objects = new DynamicObject[data.length];
        for (int i = 0; i < data.length; i++) {
            objects[i] = BusinessDataServiceHelper.newDynamicObject(ENTITY);
            objects[i].set("dseq", data[i][0]);
            objects[i].set("entrysource", data[i][1]);
            objects[i].set("debit", data[i][2]);
        }
        SaveServiceHelper.save(objects);
        QFilter[] filters = {new QFilter("entrysource", QCP.equals, "1")};
        for (AdjustLoadTypeEnum type : AdjustLoadTypeEnum.values()) {
            ILoadStrategy<IDynamicObjectModel> strategy = LoadStrategyFactory.getLoadStrategy(type);
            List<IDynamicObjectModel> rows = strategy.loadData(ENTITY, new LinkedHashSet<>(Arrays.asList("id", "dseq", "debit")), filters, "dseq");
            List<DynamicObject> converted = DynRowUtil.convertDynamicObjects(ENTITY, rows);
            // Debits are compared after stripTrailingZeros, so a stored value with a scale such as
            // 10.00 still reads as "10".
            assertEquals(type.name(), Arrays.asList("10", "20", "30"), converted.stream()
                    .map(o -> new BigDecimal(o.get("debit").toString()).stripTrailingZeros().toPlainString()).collect(Collectors.toList()));
            assertEquals(type.name(), objects[1].getPkValue(), converted.get(0).getPkValue());
        }
    }
}
