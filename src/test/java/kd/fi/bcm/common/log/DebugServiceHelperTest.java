/*
 * Saves a DebugSwitcher with two switches on, then checks that the getters read back exactly those
 * two and that a watch logger then writes debug text at SEVERE. The @After saves a fresh switcher
 * and ends the request, so later tests do not see these switches.
 */
package kd.fi.bcm.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.logging.Level;

import org.junit.After;
import org.junit.Test;

import kd.bos.context.RequestEnd;

public class DebugServiceHelperTest {

    @After
    public void switchOff() {
        // A freshly made switcher reads as off for every switch not set, which is what the false
        // assertions below rely on.
        DebugServiceHelper.saveDebugSwitcher(new DebugSwitcher());
        RequestEnd.end();
    }

    @Test
    public void switchesSavedAndRead() {
        DebugSwitcher on = new DebugSwitcher();
        on.setDebug_MonitorLog(true);
        on.setDebug_InvElim(true);
        DebugServiceHelper.saveDebugSwitcher(on);
        // The request is ended between saving and reading, the same order the cleanup uses.
        RequestEnd.end();

        assertTrue(DebugServiceHelper.isDebugMonitorLog());
        assertTrue(DebugServiceHelper.isDebugInvElim());
        assertFalse(DebugServiceHelper.isDebugModel() || DebugServiceHelper.isDebugDML());
        // with the monitor switch on, debug text is written at error level
        try (LogCapture capture = new LogCapture(DebugServiceHelperTest.class)) {
            // The record's level shows the monitor switch in effect: debug text is written at
            // SEVERE.
            BcmLogFactory.getWatchLogInstance(DebugServiceHelperTest.class).debug("traced");
            assertEquals(Level.SEVERE, capture.records.get(0).getLevel());
        }
    }
}
