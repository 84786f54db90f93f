/*
 * Tests DynRowUtil.batchInsert on a save larger than one batch, and on a failed group whose
 * parallel saves must be undone. It also tests groupList, which splits a list into groups keyed by
 * start index. Each test starts from a reset store, because both save tests count every row of the
 * entity.
 */
package kd.fi.bcm.common.adjust.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import kd.bos.context.RequestEnd;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.MemStore;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;

public class DynRowUtilTest {

    private static final String ENTITY = "bcm_rptadjustdata";

    @Before
    public void clearStore() {
        MemStore.reset();
    }

    @After
    public void endRequest() {
        RequestEnd.end();
    }

    /**
     * Row i gets dseq i and debit i, so any saved row can be found and checked by its position.
     */
    private static List<DynamicObject> rows(int n) {
        List<DynamicObject> rows = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            DynamicObject row = BusinessDataServiceHelper.newDynamicObject(ENTITY);
            row.set("dseq", i);
            row.set("debit", BigDecimal.valueOf(i));
            rows.add(row);
        }
        return rows;
    }

    @Test
    public void bulkInsertOfMoreRowsThanOneBatchIsSavedAndReadable() { // A7
        DynRowUtil.batchInsert(rows(1203));
        // Filtering on dseq >= 1200 and ordering by dseq returns rows 1200, 1201 and 1202, the
        // last of which must have debit 1202.
        DynamicObjectCollection saved = QueryServiceHelper.query(ENTITY, "id, dseq, debit", new QFilter[]{new QFilter("dseq", QCP.large_equals, 1200)}, "dseq");
        assertEquals(1203, QueryServiceHelper.queryPrimaryKeys(ENTITY, null, null, -1).size());
        assertEquals(3, saved.size());
        assertEquals(0, new BigDecimal("1202").compareTo(saved.get(2).getBigDecimal("debit")));
    }

    @Test
    public void aFailedGroupUndoesTheGroupsSavedInParallel() throws InterruptedException { // A7: error path
        List<DynamicObject> rows = rows(600); // groups of 600 / 15 = 40 rows
        // Index 80 starts the third group, since 80 / 40 = 2, so two earlier groups may already be
        // saved when this one fails.
        rows.set(80, QueryServiceHelper.query(ENTITY, "id", null).addNew()); // not an entity object: its group fails
        try {
            DynRowUtil.batchInsert(rows);
            fail();
        } catch (IllegalArgumentException expected) {
            // the save failure itself is thrown
        }
        // The undo of the other groups may finish after the exception reaches the caller, so the
        // store is polled every 20 ms for up to 10 seconds before the final check.
        long deadline = System.currentTimeMillis() + 10_000L;
        while (!QueryServiceHelper.queryPrimaryKeys(ENTITY, null, null, -1).isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20L);
        }
        assertEquals(0, QueryServiceHelper.queryPrimaryKeys(ENTITY, null, null, -1).size());
    }

    @Test
    public void groupsAreSliceViewsCoveringTheList() { // A7: grouping
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.add(i);
        }
        // Seven items in groups of 3 give the keys 0, 3 and 6, each the index of its group's first
        // item, with a short last group [6].
        Map<Integer, List<Integer>> groups = DynRowUtil.groupList(list, 3);
        assertEquals(3, groups.size());
        assertEquals(Arrays.asList(6), groups.get(6));
        assertEquals(Arrays.asList(3, 4, 5), groups.get(3));
    }
}
