// Stand-in for the host platform, written from this project's callers.
package kd.bos.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Loggers handing on to java.util.logging (debug is FINE, info INFO, warn WARNING, error SEVERE). */
public final class LogFactory {

    private LogFactory() {
    }

    public static Log getLog(Class<?> type) {
        return new JulLog(Logger.getLogger(type.getName()));
    }

    private static final class JulLog implements Log {

        private final Logger logger;

        JulLog(Logger logger) {
            this.logger = logger;
        }

        private void log(Level level, String msg, Object... args) {
            if (!logger.isLoggable(level)) {
                return;
            }
            Throwable thrown = null;
            StringBuilder text = new StringBuilder();
            int next = 0;
            int from = 0;
            String m = String.valueOf(msg);
            int at;
            while (args != null && next < args.length && (at = m.indexOf("{}", from)) >= 0) {
                text.append(m, from, at).append(args[next++]);
                from = at + 2;
            }
            text.append(m.substring(from));
            if (args != null && args.length > next) {
                Object last = args[args.length - 1];
                if (last instanceof Throwable) {
                    thrown = (Throwable) last;
                }
                for (int i = next; i < args.length; i++) {
                    if (args[i] != thrown) {
                        text.append(' ').append(args[i]);
                    }
                }
            }
            logger.logp(level, logger.getName(), null, text.toString(), thrown);
        }

        @Override
        public void debug(String msg) {
            log(Level.FINE, msg);
        }

        @Override
        public void info(String msg) {
            log(Level.INFO, msg);
        }

        @Override
        public void info(String msg, Object... args) {
            log(Level.INFO, msg, args);
        }

        @Override
        public void warn(String msg) {
            log(Level.WARNING, msg);
        }

        @Override
        public void warn(String msg, Object... args) {
            log(Level.WARNING, msg, args);
        }

        @Override
        public void error(String msg) {
            log(Level.SEVERE, msg);
        }

        @Override
        public void error(String msg, Object... args) {
            log(Level.SEVERE, msg, args);
        }

        @Override
        public boolean isDebugEnabled() {
            return logger.isLoggable(Level.FINE);
        }

        @Override
        public boolean isInfoEnabled() {
            return logger.isLoggable(Level.INFO);
        }
    }
}
