package kd.fi.bcm.spread.domain.view.builder.analymodel;

/**
 * 
 * 分析表浮动类型字段
 *
 */
public interface IField {

}
