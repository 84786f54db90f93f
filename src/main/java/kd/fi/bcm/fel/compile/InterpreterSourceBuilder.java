/*
 * A single shared SourceBuilder with no behaviour of its own; the private constructor makes
 * getInstance the only way to reach it.
 */
package kd.fi.bcm.fel.compile;

/**
 * 描述：解释执行的源码生成器（不生成源码）
 *
 */
public class InterpreterSourceBuilder implements SourceBuilder {

    private static final InterpreterSourceBuilder INSTANCE = new InterpreterSourceBuilder();

    private InterpreterSourceBuilder() {
    }

    public static InterpreterSourceBuilder getInstance() {
        return INSTANCE;
    }
}
