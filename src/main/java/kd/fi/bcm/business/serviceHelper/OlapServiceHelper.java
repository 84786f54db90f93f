/*
 * Answers whether a model's OLAP cube defines a measure by looking the field up in the cube's
 * measure list.
 */
package kd.fi.bcm.business.serviceHelper;

import kd.bos.olap.dataSources.OlapCubes;

/**
 * OLAP calls of the business layer that the common layer reaches by name.
 */
public class OlapServiceHelper {

    /**
     * Whether the cube of the model (by model number) has the measure.
     */
    public static boolean checkMeasure(String model, String field) {
        return OlapCubes.getMeasures(model).contains(field);
    }
}
