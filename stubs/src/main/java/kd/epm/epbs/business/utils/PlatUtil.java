// Stand-in for the host platform, written from this project's callers.
package kd.epm.epbs.business.utils;

import java.util.function.Consumer;

import kd.bos.db.tx.TX;
import kd.bos.db.tx.TXHandle;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;

/** Small platform helpers. */
public class PlatUtil {

    private static final Log log = LogFactory.getLog(PlatUtil.class);

    /**
     * Runs the action in a transaction of its own. An exception thrown by the action rolls that
     * transaction back and is logged, not thrown; an outer transaction is left alone.
     */
    public static void executeIgoredExc(Consumer<TXHandle> action) {
        try (TXHandle tx = TX.requiresNew()) {
            try {
                action.accept(tx);
            } catch (Exception e) {
                tx.markRollback();
                log.warn("ignored exception: " + e);
            }
        }
    }
}
