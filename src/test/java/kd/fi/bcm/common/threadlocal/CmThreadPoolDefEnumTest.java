/*
 * Checks that the CM_COMMON pool runs sixteen tasks at the same time on sixteen distinct threads.
 * Each task records its thread name and then waits at a sixteen-party barrier, which opens only
 * once all sixteen are running.
 */
package kd.fi.bcm.common.threadlocal;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import kd.epm.epbs.common.thread.ThreadPoolService;

public class CmThreadPoolDefEnumTest {

    @Test
    public void commonPoolRunsSixteenTasksAtOnce() {
        // If fewer than sixteen tasks run together, every await times out after ten seconds.
        CyclicBarrier allRunning = new CyclicBarrier(16);
        Set<String> threads = ConcurrentHashMap.newKeySet();
        List<Runnable> tasks = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            tasks.add(() -> {
                threads.add(Thread.currentThread().getName());
                try {
                    // only 16 threads running together get past the barrier
                    allRunning.await(10, TimeUnit.SECONDS);
                } catch (Exception e) {
                    // The task is a Runnable, so a timeout or a broken barrier has to leave as an
                    // unchecked exception.
                    throw new IllegalStateException(e);
                }
            });
        }
        ThreadPoolService.getInstance(CmThreadPoolDefEnum.CM_COMMON).batchExecute4Await(tasks);
        // Fewer threads would leave fewer distinct names, so this fails even if batchExecute4Await
        // does not pass on a task's exception.
        assertEquals(16, threads.size());
    }
}
