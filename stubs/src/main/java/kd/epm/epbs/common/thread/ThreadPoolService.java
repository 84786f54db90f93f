// Stand-in for the host platform, written from this project's callers.
package kd.epm.epbs.common.thread;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.context.RequestContext;
import kd.bos.context.RequestEnd;
import kd.epm.epbs.common.thread.define.IThreadPoolDef;

/**
 * One thread pool per pool definition. Every task runs under a copy of the submitting thread's
 * request context; when the task ends the worker performs the request end and drops the context.
 */
public class ThreadPoolService {

    private static final Map<IThreadPoolDef, ThreadPoolService> POOLS = new ConcurrentHashMap<>();

    private final ThreadPoolExecutor executor;

    private ThreadPoolService(IThreadPoolDef def) {
        int core = def.getDefaultCorePoolSize() == null ? 1 : def.getDefaultCorePoolSize();
        int max = def.getDefaultMaxPoolSize() == null ? core : Math.max(core, def.getDefaultMaxPoolSize());
        AtomicInteger seq = new AtomicInteger();
        ThreadFactory factory = r -> {
            Thread t = new Thread(r, "epbs-pool-" + def + "-" + seq.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
        this.executor = new ThreadPoolExecutor(core, max, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), factory);
        this.executor.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolService getInstance(IThreadPoolDef def) {
        return POOLS.computeIfAbsent(def, ThreadPoolService::new);
    }

    /** Runs the task on the pool without waiting for it. */
    public void execute(Runnable task) {
        executor.execute(withContext(task));
    }

    /**
     * Runs all tasks on the pool and waits until every one has ended. When any task fails, the
     * first failure (in task order) is thrown once all have ended.
     */
    public void batchExecute4Await(List<? extends Runnable> tasks) {
        List<Future<?>> futures = new ArrayList<>(tasks.size());
        for (Runnable task : tasks) {
            futures.add(executor.submit(withContext(task)));
        }
        Throwable failure = null;
        boolean interrupted = false;
        for (Future<?> future : futures) {
            while (true) {
                try {
                    future.get();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                } catch (ExecutionException e) {
                    if (failure == null) {
                        failure = e.getCause();
                    }
                    break;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        if (failure instanceof RuntimeException) {
            throw (RuntimeException) failure;
        }
        if (failure instanceof Error) {
            throw (Error) failure;
        }
        if (failure != null) {
            throw new RuntimeException(failure);
        }
    }

    private static Runnable withContext(Runnable task) {
        RequestContext ctx = RequestContext.get();
        return () -> {
            RequestContext.copyAndSet(ctx);
            try {
                task.run();
            } finally {
                RequestEnd.end();
                RequestContext.set(null);
            }
        };
    }
}
