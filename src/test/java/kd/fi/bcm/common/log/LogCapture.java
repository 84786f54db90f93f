/*
 * A java.util.logging Handler that attaches itself to the logger named after a class and keeps
 * every record it is given, in order. The constructor saves the logger's level and parent-handler
 * setting, and close restores them and detaches. Use it in try-with-resources; records stay
 * readable after close.
 */
package kd.fi.bcm.common.log;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** Collects what the platform log (java.util.logging in the stand-in) receives for one class. */
final class LogCapture extends Handler implements AutoCloseable {

    private final Logger logger;
    private final Level oldLevel;
    private final boolean oldUseParent;
    final List<LogRecord> records = new ArrayList<>();

    LogCapture(Class<?> clazz) {
        logger = Logger.getLogger(clazz.getName());
        oldLevel = logger.getLevel();
        oldUseParent = logger.getUseParentHandlers();
        // With parent handlers off, captured records do not also reach the root handlers.
        logger.setUseParentHandlers(false);
        // Logger and handler both go to ALL, so low-level debug records are not filtered out
        // before publish sees them.
        logger.setLevel(Level.ALL);
        setLevel(Level.ALL);
        logger.addHandler(this);
    }

    /**
     * Returns each record's raw message text, without applying any parameters.
     */
    List<String> messages() {
        List<String> list = new ArrayList<>();
        for (LogRecord r : records) {
            list.add(r.getMessage());
        }
        return list;
    }

    @Override
    public synchronized void publish(LogRecord record) {
        records.add(record);
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
        logger.removeHandler(this);
        // A saved null level restores inheritance from the parent logger.
        logger.setLevel(oldLevel);
        logger.setUseParentHandlers(oldUseParent);
    }
}
