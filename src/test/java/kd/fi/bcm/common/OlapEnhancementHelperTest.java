/*
 * Integration test of OlapEnhancementHelper against saved models: with an operation context and
 * audit opened on the model, trace info is recorded and each command gets the model id and cube
 * name, and without them nothing is added. Each test creates its own model and resets the request
 * state afterwards.
 */
package kd.fi.bcm.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import kd.bos.context.OperationContext;
import kd.bos.context.RequestEnd;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.olap.dataSources.CommandInfo;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.epm.epbs.business.log.audit.OlapAuditServiceHelper;
import kd.epm.epbs.business.log.trace.OlapTraceServiceHelper;

public class OlapEnhancementHelperTest {

    @After
    public void endRequest() {
        // Clears the operation context and the trace helper and ends the request, so state set in
        // one test does not reach the next.
        OperationContext.set(null);
        OlapTraceServiceHelper.clear();
        RequestEnd.end();
    }

    /**
     * Saves a bcm_model whose number is the cube name and returns its primary key.
     */
    private static long model(String number) {
        DynamicObject m = BusinessDataServiceHelper.newDynamicObject("bcm_model");
        m.set("number", number);
        return (Long) SaveServiceHelper.save(new DynamicObject[] {m})[0].getPkValue();
    }

    private static void operation(String formId, String opMethod) {
        OperationContext op = new OperationContext();
        op.setFormId(formId);
        op.setOpMethod(opMethod);
        OperationContext.set(op);
    }

    @Test
    public void traceAndAuditInfoLandOnTheCommands() {
        // The nanoTime suffix gives each run a new model number, so a model saved earlier is not
        // matched.
        String cube = "OEH" + System.nanoTime();
        long modelId = model(cube);
        OlapAuditServiceHelper.setOpenAudit(modelId, true);
        operation("bcm_adjustbill", "save");
        // Empty anonymous subclasses give distinct commands whose ext properties start null.
        CommandInfo first = new CommandInfo() { };
        CommandInfo second = new CommandInfo() { };
        OlapEnhancementHelper.enhanceOlapCommandWithAudit(cube, "save", Arrays.asList(first, second));
        assertEquals("save", OlapTraceServiceHelper.getTraceOpType().getType());
        assertEquals("bcm_adjustbill", OlapTraceServiceHelper.getTraceOpTarget().getTarget());
        for (CommandInfo c : Arrays.asList(first, second)) {
            // The model id is stored as its decimal string.
            assertEquals(String.valueOf(modelId), c.getExtProperties().get(OlapAuditServiceHelper.AUDIT_MODEL_ID));
            assertEquals(cube, c.getExtProperties().get(OlapAuditServiceHelper.AUDIT_CUBE));
        }
        // The cube-level switch off does not override the audit setting opened on the model above.
        OlapEnhancementHelper.updateCubeEnableAudit(cube, false);
        assertTrue("the model's setting decides", OlapEnhancementHelper.isCubeEnableAudit(cube));
    }

    @Test
    public void withoutOperationOrAuditNothingIsAdded() {
        String cube = "OEH" + System.nanoTime();
        model(cube);
        CommandInfo command = new CommandInfo() { };
        OlapEnhancementHelper.enhanceOlapCommandWithAudit(cube, "save", command);
        assertNull(OlapTraceServiceHelper.getTraceOpType());
        assertNull(command.getExtProperties());
        assertFalse(OlapEnhancementHelper.isCubeEnableAudit(cube));
        // An unknown cube gives false rather than an exception.
        assertFalse(OlapEnhancementHelper.isCubeEnableAudit("NoSuchCube" + System.nanoTime()));
        // The casts select the single and collection overloads, which reject null with different
        // exceptions.
        try {
            OlapEnhancementHelper.enhanceOlapCommandWithAudit(cube, "save", (CommandInfo) null);
            fail();
        } catch (NullPointerException expected) {
            // a single command must be given
        }
        try {
            OlapEnhancementHelper.enhanceOlapCommandWithAudit(cube, "save", (java.util.Collection<CommandInfo>) null);
            fail();
        } catch (IllegalArgumentException expected) {
            // so must a collection
        }
    }
}
