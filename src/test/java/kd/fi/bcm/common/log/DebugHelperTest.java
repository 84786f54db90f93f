/*
 * Seeds two metadata rows through the meta route, calls DebugHelper.debugDataObjectType for two
 * entity numbers and checks the four log lines written. For each number, the first line shows the
 * stored fdata found for it and the second shows the entity type as JSON. The old rows are deleted
 * first, so reruns start from the same table content.
 */
package kd.fi.bcm.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.logging.Level;

import org.junit.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.entity.RuntimeMetaType;

public class DebugHelperTest {

    @Test
    public void dumpsStoredMetadataAndEntityType() {
        DB.update(DBRoute.meta, "delete from t_meta_entity where fnumber in (?, ?)", new Object[]{"bcm_model", "bcm_dimension"});
        DB.update(DBRoute.meta, "insert into t_meta_entity (fid, fnumber, fkey, ftype, fdata) values (?, ?, ?, ?, ?)",
                new Object[]{"m1", "bcm_model", "bcm_model", RuntimeMetaType.Entity.getValue(), "{\"stored\":\"model\"}"});
        // a row of another type and key is not the entity's row
        DB.update(DBRoute.meta, "insert into t_meta_entity (fid, fnumber, fkey, ftype, fdata) values (?, ?, ?, ?, ?)",
                new Object[]{"m2", "bcm_dimension", "other", RuntimeMetaType.Entity.getValue(), "{\"stored\":\"dim\"}"});

        List<String> lines;
        // The lines are read inside the try because close detaches the handler, and the first
        // record must already have been logged at SEVERE.
        try (LogCapture log = new LogCapture(DebugHelper.class)) {
            DebugHelper.debugDataObjectType("bcm_model", "bcm_dimension");
            lines = log.messages();
            assertEquals(Level.SEVERE, log.records.get(0).getLevel());
        }
        assertEquals(4, lines.size());
        assertEquals("query DataEntityType[bcm_model] from db -->{\"stored\":\"model\"}", lines.get(0));
        assertTrue(lines.get(1), lines.get(1).startsWith("query DataEntityType[bcm_model] JSON-->{\"name\":\"bcm_model\""));
        assertTrue(lines.get(1), lines.get(1).contains("\"name\":\"shownumber\""));
        // For bcm_dimension the stored part is empty, because the row under key "other" is not
        // taken, yet the type's JSON still follows in the fourth line.
        assertEquals("query DataEntityType[bcm_dimension] from db -->", lines.get(2));
        assertTrue(lines.get(3), lines.get(3).contains("\"name\":\"bcm_dimension\""));
    }
}
