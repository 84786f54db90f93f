package kd.fi.bcm.fel.context;

/**
 * 描述：表达式求值上下文，由调用方传入并传给各节点
 *
 */
public interface FelContext {
}
