package kd.fi.bcm.fel.compile;

/**
 * 描述：函数的源码生成器
 *
 */
public interface SourceBuilder {
}
