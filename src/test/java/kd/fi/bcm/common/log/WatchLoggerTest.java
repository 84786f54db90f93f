/*
 * Checks the elapsed-time lines WatchLogger writes, captured through LogCapture. Each line reads
 * "--bcm--<ms>ms ----WatchLoggerTest.<method>[<n>]<text>", and the helper elapsed parses it.
 * startWatch marks a start, and nested starts are timed separately: info reports the time since
 * the latest start, while infoEnd reports it and ends that start, so an outer start resumes. The
 * last test shows error lines are capped per thread.
 */
package kd.fi.bcm.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class WatchLoggerTest {

    /**
     * Group 1 is the elapsed milliseconds, group 2 the calling method name (a lambda name may
     * contain $), and group 3 the message; the bracketed number is not checked.
     */
    private static final Pattern LINE = Pattern.compile("--bcm--(\\d+)ms ----WatchLoggerTest\\.([\\w$]+)\\[\\d+\\](.*)");

    /**
     * Fails the test if the line is not in watch format or carries other text; otherwise returns
     * the elapsed milliseconds.
     */
    private static long elapsed(String line, String text) {
        Matcher m = LINE.matcher(line);
        assertTrue(line, m.matches());
        assertEquals(text, m.group(3));
        return Long.parseLong(m.group(1));
    }

    private static void sleep(long ms) throws InterruptedException {
        Thread.sleep(ms);
    }

    @Test
    public void elapsedTimeLines() throws InterruptedException {
        WatchLogger log = BcmLogFactory.getWatchLogInstance(true, WatchLoggerTest.class);
        try (LogCapture capture = new LogCapture(WatchLoggerTest.class)) {
            log.startWatch();
            sleep(30);
            log.info("loaded");
            sleep(30);
            log.infoEnd("done");
            List<String> lines = capture.messages();
            assertEquals(2, lines.size());
            long step = elapsed(lines.get(0), "loaded");
            long total = elapsed(lines.get(1), "done");
            // After sleeps of 30 and 30 ms, the step line is at least 30, and the end line is at
            // least 60 and larger than the step.
            assertTrue(lines.toString(), step >= 30 && total >= 60 && total > step);
            // warn and debugEnd write their lines the same way, timed from a fresh start
            log.resetWatch();
            log.startWatch();
            log.warn("warned");
            log.debugEnd("debugged");
            lines = capture.messages();
            // The capture still holds the first two lines, so the new ones are at indices 2 and 3.
            assertTrue(lines.toString(), elapsed(lines.get(2), "warned") < 30 && elapsed(lines.get(3), "debugged") < 30);
        }
    }

    @Test
    public void nestedFragmentsEndAtTheirOwnStart() throws InterruptedException {
        WatchLogger log = BcmLogFactory.getWatchLogInstance(WatchLoggerTest.class);
        try (LogCapture capture = new LogCapture(WatchLoggerTest.class)) {
            log.startWatch();
            sleep(60);
            // This second start nests inside the first; "inner step" and "inner" are measured from
            // here.
            log.startWatch();
            sleep(60);
            log.info("inner step");
            log.infoEnd("inner");
            sleep(60);
            log.infoEnd("outer");
            List<String> lines = capture.messages();
            long innerStep = elapsed(lines.get(0), "inner step");
            long inner = elapsed(lines.get(1), "inner");
            long outer = elapsed(lines.get(2), "outer");
            // innerStep from the inner start is 60 to 120 ms; timed from the outer start, it would
            // be at least 120.
            assertTrue(lines.toString(), innerStep >= 60 && innerStep < 120);
            assertTrue(lines.toString(), inner >= 60 && inner < 120);
            // The outer start covers all three sleeps, 60 + 60 + 60 = 180 ms.
            assertTrue(lines.toString(), outer >= 180);
        }
    }

    @Test
    public void errorsAreCappedPerThread() throws InterruptedException {
        WatchLogger log = BcmLogFactory.getWatchLogInstance(WatchLoggerTest.class);
        List<String> lines = new ArrayList<>();
        // A new thread starts with no errors counted toward the per-thread cap, and its capture is
        // opened and read in that thread.
        Thread t = new Thread(() -> {
            try (LogCapture capture = new LogCapture(WatchLoggerTest.class)) {
                log.error("first");
                log.error("with cause", new IllegalStateException("boom"));
                log.error(new IllegalStateException("bare"));
                for (int i = 0; i < 60; i++) {
                    log.error("again");
                }
                log.errorEnd("end is not counted");
                lines.addAll(capture.messages());
            }
        });
        t.start();
        t.join();
        // 3 + 60 = 63 error calls are made, but only the first 50 are written; errorEnd is not
        // counted against the cap and adds the 51st line.
        assertEquals(51, lines.size());
        elapsed(lines.get(0), "first");
        // Errors given a throwable carry no timing: a message gives "--bcm--" plus the message,
        // and a bare throwable gives "--bcm--" alone.
        assertEquals(Arrays.asList("--bcm--with cause", "--bcm--"), lines.subList(1, 3));
        elapsed(lines.get(50), "end is not counted");
    }
}
