/*
 * Gives the numbers of the preset dimensions as string constants. The class cannot be
 * instantiated.
 */
package kd.fi.bcm.common;

/**
 * Numbers of the preset dimensions, equal to the numbers in DimTypesEnum and DimEntityNumEnum.
 */
public class PresetConstant {

    /**
     * The Entity number is the same one the entity dimension and its root member use when a model
     * is seeded.
     */
    public static final String ENTITY_DIM = "Entity";
    public static final String FY_DIM = "Year";
    public static final String PERIOD_DIM = "Period";
    public static final String SCENE_DIM = "Scenario";
    public static final String PROCESS_DIM = "Process";
    public static final String CURRENCY_DIM = "Currency";
    public static final String AUDITTRIAL_DIM = "AuditTrail";
    public static final String CHANGETYPE_DIM = "ChangeType";
    public static final String INTERNALCOMPANY_DIM = "InternalCompany";
    public static final String DATASORT_DIM = "DataSort";
    public static final String MYCOMPANY_DIM = "MyCompany";

    /**
     * The private constructor keeps the class a pure holder of constants.
     */
    private PresetConstant() {
    }
}
