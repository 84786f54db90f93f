/*
 * Reads a global parameter as a switch by passing model id 0 to the parameter-setting service.
 */
package kd.fi.bcm.business.serviceHelper;

import kd.epm.epbs.business.paramsetting.ParamSettingServiceHelper;

/**
 * Parameters of the business layer that the common layer reaches by name.
 */
public class ConfigServiceHelper {

    /**
     * A global parameter (kept under model id 0) read as a switch; one never set is off.
     */
    public static Boolean getGlobalBoolParam(String paramNumber) {
        return ParamSettingServiceHelper.getBoolean(0L, paramNumber);
    }
}
