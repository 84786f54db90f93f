/*
 * Turns throwables and the current thread's stack into text for logging. toString and printError
 * print a throwable together with its cause chain, deepest cause first. The kernel-message methods
 * keep only a bounded number of lines from a printed trace. The thread methods format frames from
 * Thread.currentThread().getStackTrace().
 */
package kd.fi.bcm.common.util;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;

import kd.sdk.annotation.SdkDeprecated;

public class ThrowableHelper {

	/**
	 * Assigning to a Throwable variable makes the call bind to the Throwable overload instead of
	 * recursing into this one.
	 */
	public static String toString(Exception exception) {
		Throwable cause = exception;
		return toString(cause);
	}

	/**
	 * Recurses into the cause first, so the root cause is printed before its wrappers. A
	 * BcmTransferException with no stack frames contributes only its message, not a trace, and
	 * null input returns null.
	 */
	public static String toString(Throwable t) {
		if (null == t)
			return null;
		StringBuilder upper = new StringBuilder();
		boolean isTransExcept = t instanceof BcmTransferException && (t.getStackTrace() == null || t.getStackTrace().length == 0) ;//业务异常包装成 transferException 进行传输,我们在非报错位置获取异常(只需要提示不需要打印堆栈)
		if(isTransExcept) {
		    upper.append(t.getMessage()).append("\n");
		}
		if (null != t.getCause() && null != t.getCause().getStackTrace()&&t.getStackTrace()!=null) {
			upper.append(toString(t.getCause()) + "\n");
		}
		if(!isTransExcept) {
			try (StringWriter sW = new StringWriter(); PrintWriter writer = new PrintWriter(sW);) {
				t.printStackTrace(writer);
				upper.append(sW);
			} catch (Exception ex) {

			}
		}
		return upper.toString();
	}

	/**
	 * Skips printed lines until one contains "Caused By" or "Exception", then keeps that line and
	 * every later one until level lines are collected. Null input gives an empty array, and a read
	 * failure adds the exception's text instead.
	 */
	public static String[] generatekernelMessage(Throwable throwable, int level) {
		String[] result = new String[0];
		if (throwable == null) {
			return result;
		}
		ArrayList<String> lines = new ArrayList<>();

		try {
			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			throwable.printStackTrace(pw);
			pw.flush();

			LineNumberReader reader = new LineNumberReader(new StringReader(sw.toString()));
			String line = reader.readLine();
			boolean foundCased = false;
			while (line != null) {
				if (line.contains("Caused By") || line.contains("Exception") || foundCased) {
					lines.add(line);
					foundCased = true;
				}
				if (lines.size() >= level)
					break;

				line = reader.readLine();
			}
		} catch (IOException ex) {
			lines.add(ex.toString());
		}

		return lines.toArray(result);
	}

	public static String generatekernelMessageInfo(Throwable throwable, int level) {
		String[] msgs = generatekernelMessage(throwable, level);
		return String.join("\n", msgs);
	}

	public static String generateThreadStackTraceMessageInfo(int level) {
		String[] msgs = generateThreadStackTraceMessage(level);
		return String.join("\n", msgs);
	}

	/**
	 * Formats up to level frames as class#method#line, counting from the top of the stack, so the
	 * first entries are getStackTrace and these helper methods themselves.
	 */
	public static String[] generateThreadStackTraceMessage(int level) {
		String[] result = new String[0];
		ArrayList<String> lines = new ArrayList<>();
		try {
			int index = 0;
			StringBuilder sb = new StringBuilder();
			StackTraceElement[] stackTraces;
			stackTraces = Thread.currentThread().getStackTrace();
			for (StackTraceElement stackTraceElement : stackTraces) {//获取当前线程执行的堆栈信息
				if (index == level) {
					break;
				}
				sb.append(stackTraceElement.getClassName());
				sb.append("#");
				sb.append(stackTraceElement.getMethodName());
				sb.append("#");
				sb.append(stackTraceElement.getLineNumber());
				lines.add(sb.toString());
				sb.setLength(0);
				index++;
			}
		} catch (Exception ex) {
			lines.add(ex.toString());
		}
		return lines.toArray(result);
	}

	/**
	 * Follows getCause down to the innermost throwable and formats only that one.
	 */
	public static String generateFirstThreadCauseMessageInfo(Throwable throwable, int level) {
		while (throwable != null && throwable.getCause() != null) {
			throwable = throwable.getCause();
		}
		return generatekernelMessageInfo(throwable, level);
	}

	@SdkDeprecated
	public static String printError(Throwable t) {
        if (null == t) {
            return null;
        }
        final StringBuilder upper = new StringBuilder();
        if (null != t.getCause() && null != t.getCause().getStackTrace()) {
            upper.append(printError(t.getCause())).append("\n");
        }
        final StringWriter sW = new StringWriter();
        try (final PrintWriter writer = new PrintWriter(sW);) {
            t.printStackTrace(writer);
            writer.flush();
        } catch (final Exception ex){

        }
        return upper.append(sW.toString()).toString();
    }
	
	/**
	 * Starts at index 2 to skip the getStackTrace and getThreadTrace frames, indents each frame by
	 * two spaces, and stops after index 53, giving at most 52 frames.
	 */
	public static String getThreadTrace() {
	   StringBuilder traceInfo = new StringBuilder(10000);
	   StackTraceElement[] lvStacks = Thread.currentThread().getStackTrace();
       int size = lvStacks.length;
       for(int i=2;i<size;i++) {
                traceInfo.append(i==0?lvStacks[i].toString():"  " + lvStacks[i].toString());
                if(i<size-1) {
                    traceInfo.append("\n");
                }
                if(i>52) {
                    break;
                }
       }
       return traceInfo.toString();
	    
	    
	}
}
