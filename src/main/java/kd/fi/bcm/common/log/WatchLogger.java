package kd.fi.bcm.common.log;

import com.google.common.base.Ticker;

import java.util.Stack;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.sdk.annotation.SdkDeprecated;

/**
 * Logger that prefixes each message with the elapsed stopwatch time and the
 * calling bcm stack frames.
 */
public abstract class WatchLogger {
	private Log log;
	/**
	 * Per-thread count of error(...) calls. Nothing in this class resets it, so after
	 * MAX_LOG_TIMES calls on a thread, every later error overload on that thread is dropped.
	 * errorEnd is not counted.
	 */
	private static final ThreadLocal<AtomicInteger> LOG_TIMES = ThreadLocal
			.withInitial(() -> new AtomicInteger(0)); // error call count per thread
	private static final int MAX_LOG_TIMES = 50;

	public WatchLogger(Class<?> clazz) {
		this.log = LogFactory.getLog(clazz);
	}

	/**
	 * Pushes a new start point onto the stopwatch.
	 */
	@SdkDeprecated
	public void startWatch() {
		getStopwatch().start(true);
	}

	/**
	 * Clears all recorded stopwatch times.
	 */
	public void resetWatch() {
		getStopwatch().resetWatch();
	}

	protected abstract FragmentStopwatch getStopwatch();

	public void warn(String msg) {
		msg = this.addWatchTime(msg, false);
		this.log.warn(msg);
		// Pushes a fresh watch point, so the next message reports the time since this one.
		getStopwatch().start(false);
	}

	public void info(String msg) {
		msg = this.addWatchTime(msg, false);
		this.log.info(msg);
		getStopwatch().start(false); // it may be start->stop
	}

	public void debug(String msg) {
		msg = this.addWatchTime(msg, false);
		// When debug monitoring is on, debug text is written at error level so it shows even with
		// debug disabled.
		if (DebugServiceHelper.isDebugMonitorLog()) {
			this.log.error(msg);
		} else {
			this.log.debug(msg);
		}
		getStopwatch().start(false); // it may be start->stop
	}

	/**
	 * Logs the time since the latest start at info level and ends that start.
	 *
	 * @param msg content
	 */
	@SdkDeprecated
	public void infoEnd(String msg) {
		msg = this.addWatchTime(msg, true);
		this.log.info(msg);
	}

	/**
	 * Logs the time since the latest start at debug level and ends that start.
	 *
	 * @param msg content
	 */
	public void debugEnd(String msg) {
		msg = this.addWatchTime(msg, true);
		if (DebugServiceHelper.isDebugMonitorLog()) {
			this.log.error(msg);
		} else {
			this.log.debug(msg);
		}
	}

	/**
	 * Logs the time since the latest start at error level and ends that start.
	 *
	 * @param msg : content
	 */
	public void errorEnd(String msg) {
		msg = this.addWatchTime(msg, true);
		this.log.error(msg);
	}

	private String addWatchTime(String msg, boolean isEnd) {
		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		StringBuilder sb = new StringBuilder(100);
		// Output looks like "--bcm--12ms ----Outer.a[40].b[17]" followed directly by msg, with no
		// separator.
		sb.append("--bcm--").append(getStopwatch().elapsed(TimeUnit.MILLISECONDS, isEnd)).append("ms ----");
		// Reverse order: pollFirst yields the highest index, which is the outermost frame, so
		// frames print from outer to inner.
		TreeSet<Integer> order = new TreeSet<>((o1, o2) -> o2 - o1);
		// Index 3 is the first frame past getStackTrace, addWatchTime and the public logging
		// method, so it is the logger's caller. At most the three bcm frames nearest the caller
		// are kept, and cache package frames are skipped.
		for (int i = 3; i < stackTrace.length; i++) {
			if (order.size() >= 3) { // max print 3
				break;
			}
			if (stackTrace[i].getClassName().startsWith("kd.fi.bcm.common.cache")) {
				continue;
			}
			// just do it, if it contain bcm package
			if (stackTrace[i].getClassName().contains(".bcm.")) {
				order.add(i);
			}
		}
		if (order.isEmpty()) {
			// Any bcm frame outside the cache package would already have been collected, so frame
			// 4 matches here only when it is a cache frame. Frame 3's method is printed without
			// its class.
			if (stackTrace[4].getClassName().contains(".bcm.")) {
				String superClassName = this.getSuperClassName(stackTrace[4]);
				sb.append(superClassName).append('.').append(stackTrace[4].getMethodName()).append('[')
						.append(stackTrace[4].getLineNumber()).append(']');
			}
			sb.append('.').append(stackTrace[3].getMethodName()).append("()[").append(stackTrace[3].getLineNumber())
					.append(']');
		} else {
			int size = order.size();
			for (int i = 0; i < size; i++) {
				int index = order.pollFirst();
				if (i == 0) {
					// Only the outermost frame carries a class name; inner frames add just their
					// method and line.
					String superClassName = this.getSuperClassName(stackTrace[index]);
					sb.append(superClassName);
				}
				sb.append('.').append(stackTrace[index].getMethodName()).append('[').append(stackTrace[index]
						.getLineNumber()).append(']');
			}
		}

		return sb.append(msg) // append other logs
        .toString();
	}

	/**
	 * Returns the last dot-separated part, e.g. "kd.fi.bcm.a.Foo$Bar" gives "Foo$Bar".
	 */
	private String getSuperClassName(StackTraceElement element) {
		String[] packs = element.getClassName().split("\\.");
		return packs[packs.length - 1];
	}

	@SdkDeprecated
	public void error(String msg) {
		if (LOG_TIMES.get().incrementAndGet() > MAX_LOG_TIMES) {
			return; // too much error call count ！！！
		}
		msg = this.addWatchTime(msg, false);
		this.log.error(msg);
		getStopwatch().start(false);
	}

	@SdkDeprecated
	public void error(Throwable e) {
		if (LOG_TIMES.get().incrementAndGet() > MAX_LOG_TIMES) {
			return; // too much error call count ！！！
		}
		// Logs without elapsed time or frames, and pushes no watch point.
		this.log.error("--bcm--", e);
	}

	@SdkDeprecated
	public void error(String msg, Throwable e) {
		if (LOG_TIMES.get().incrementAndGet() > MAX_LOG_TIMES) {
			return; // too much error call count ！！！
		}
		this.log.error("--bcm--" + msg, e);
	}

	public boolean isInfoEnabled() {
		return this.log.isInfoEnabled();
	}

	public boolean isDebugEnabled() {
		return this.log.isDebugEnabled();
	}

	/**
	 * One stopwatch per logger instance, shared by all threads that use that instance.
	 */
	public static class WatchLoggerNew extends WatchLogger {
		private FragmentStopwatch watch = FragmentStopwatch.createUnstarted();

		public WatchLoggerNew(Class<?> clazz) {
			super(clazz);
		}

		@Override
		protected FragmentStopwatch getStopwatch() {
			return this.watch;
		}

	}

	/**
	 * Static ThreadLocal: every Syncro logger on the same thread shares one stopwatch, whatever
	 * class it was made for.
	 */
	public static class WatchLoggerSyncro extends WatchLogger {
		private static ThreadLocal<FragmentStopwatch> localStopwatches = new ThreadLocal<FragmentStopwatch>() {
			@Override
			protected FragmentStopwatch initialValue() {
				return FragmentStopwatch.createUnstarted();
			}
		};

		public WatchLoggerSyncro(Class<?> clazz) {
			super(clazz);
		}

		@Override
		protected FragmentStopwatch getStopwatch() {
			return localStopwatches.get();
		}

	}

	public static WatchLogger getInstanceLog(boolean isSyncro, Class<?> clazz) {
		return isSyncro ? new WatchLoggerSyncro(clazz) : new WatchLoggerNew(clazz);
	}

	/**
	 * A simple fragment stopwatch that keeps start, watch and previous end times
	 * on stacks to measure nested fragments.
	 */
	private static class FragmentStopwatch {

		private Stack<Long> watchTimeStack = new Stack<>();
		private Stack<Long> startStack = new Stack<>();
		private Stack<Long> preEndTimeStack = new Stack<>();

		private static final Ticker ticker = Ticker.systemTicker();

		/**
		 * start(true) opens a fragment. It records the start time, and stores in preEndTimeStack
		 * the watch point that was on top (or this time if there was none), so ending can trim
		 * back to it. start(false) only adds a watch point.
		 */
		protected void start(boolean isStartWatch) {
			long time = ticker.read();
			if (isStartWatch) {
				startStack.push(time);
				preEndTimeStack.push(watchTimeStack.isEmpty() ? time : watchTimeStack.peek());
			}
			watchTimeStack.push(time);
		}

		protected long elapsed(TimeUnit unit, boolean isEnd) {
			// The ticker reads nanoseconds and convert truncates, so 1,999,999 ns reports as 1 ms.
			return unit.convert(ticker.read() - calculateTime(isEnd), TimeUnit.NANOSECONDS);
		}

		synchronized long calculateTime(boolean isEnd) {
			// With nothing started, this returns the current reading, so the elapsed time is about
			// 0. It still pops whichever stack has an entry.
			if (startStack.isEmpty() || watchTimeStack.isEmpty()) {
				// loga() logb() -> logend(): may be empty, just means the start watchTime (very
				// earlier), so we can pop directly
				if (!watchTimeStack.isEmpty()) {
					watchTimeStack.pop();
				}
				if (!startStack.isEmpty()) {
					startStack.pop();
				}
				return ticker.read();
			}

			long startTime = startStack.peek(); // the latest start time
			long watchTime = watchTimeStack.peek(); // the latest watch time
			if (isEnd) {
				startStack.pop();
			}
			// start pushes the same reading onto both stacks, so equal tops mean nothing was
			// logged since the start. Popping that point makes the time count from the start.
			if (startTime == watchTime) { // only start -> end
				return watchTimeStack.pop();
			} else { // start -> log -> log -> end
				long time;
				// An end measures from the fragment start. A plain message measures from the
				// latest watch point, which is popped and then replaced by the caller's
				// start(false).
				if (isEnd) {
					time = startTime;
				} else {
					time = watchTimeStack.pop();
				}
				// Worked example in ticks: with watch [50], a start at 100 gives watch [50,100]
				// and preEnd [50]. A log at 150 pops 100 (50 elapsed) and pushes 150. An end at
				// 200 returns 100 (100 elapsed) and pops 150, leaving watch [50] for the outer
				// fragment.
				if (isEnd && !preEndTimeStack.isEmpty()) {
					// start -> log -> end（clear stack）-> end（...）
					long presTime = preEndTimeStack.pop(); // pop the earlier start and the pop watches
					while (!watchTimeStack.isEmpty()) {
						long temp = watchTimeStack.peek();
						if (presTime == temp) {
							// When the fragment began on an empty stack, presTime equals the
							// fragment's own start point, so that point stays.
							return time; // won't popup this, even if it's presTime
						}
						watchTimeStack.pop();
					}
					return time; // reach the top of the stack
				} else {
					return time;
				}
			}
		}

		synchronized void resetWatch() {
			this.watchTimeStack.clear();
			this.startStack.clear();
			this.preEndTimeStack.clear();
		}

		private static FragmentStopwatch createUnstarted() {
			return new FragmentStopwatch();
		}

	}

}
