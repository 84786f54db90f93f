package kd.fi.bcm.common.dynamicObjectModel;

/**
 * One loaded row, whatever strategy produced it.
 */
public interface IDynamicObjectModel {
}
