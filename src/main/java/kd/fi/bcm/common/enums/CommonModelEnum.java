/*
 * Fixed id pairs for the preset common models, read back through getModelId and getDimensionId;
 * DIMENSION_VAR gives 1 for both, so its model and its dimension share the same id value.
 */
package kd.fi.bcm.common.enums;

/**
 * Preset models shared by every business model. DIMENSION_VAR holds the dimension variables: one
 * model and one dimension with fixed ids.
 */
public enum CommonModelEnum {
    DIMENSION_VAR(1L, 1L);

    private final long modelId;
    private final long dimensionId;

    CommonModelEnum(long modelId, long dimensionId) {
        this.modelId = modelId;
        this.dimensionId = dimensionId;
    }

    public long getModelId() {
        return modelId;
    }

    public long getDimensionId() {
        return dimensionId;
    }
}
