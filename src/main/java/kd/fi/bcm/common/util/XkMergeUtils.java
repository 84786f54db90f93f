/*
 * Chooses how a form opens based on a tile-menu switch. isXkMainTab reads the custom parameter
 * tile_menu_mode_enable through reflection. The two setters use it to pick a show type and target
 * on the parameter's OpenStyle, and they set the app ID only when the switch is on.
 */
package kd.fi.bcm.common.util;

import java.lang.reflect.Method;
import java.util.Map;

import kd.bos.base.parameter.ParameterService;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.OpenStyle;
import kd.bos.form.ShowType;
import kd.fi.bcm.fel.common.ObjectUtils;

public class XkMergeUtils {
    //控制开关
    public static boolean isXkMainTab() {
        try {
            String key = "tile_menu_mode_enable";
            Class<?> clazz = Class.forName("kd.bos.entity.param.CustomParam");
            Object customParam = clazz.newInstance();
            Method setGroupNumber = clazz.getMethod("setGroupNumber", String.class);
            setGroupNumber.invoke(customParam, "kd_svc_customerparam");
            Class<?> clazzService = Class.forName("kd.bos.servicehelper.parameter.SystemParamServiceHelper");
            Method loadCustomParameterFromCache = clazzService.getMethod("loadCustomParameterFromCache", clazz);
            Map<String, String> parameterMap =  (Map<String, String>) loadCustomParameterFromCache.invoke(null,customParam);

            return parameterMap != null && Boolean.TRUE.toString().equals(parameterMap.get(key))
                    && ParameterService.isSupportNewPortal();
        } catch (Exception e){
            return false;
        }
    }

    /**
     * Does nothing when the parameter, view or open style is null. With the switch on, a view that
     * is its own main view opens the form as a new tab in the tabap target, and any other view
     * uses MainNewTabPage. With the switch off, MainNewTabPage is always used.
     */
    public static void setMainNewTabPage(String appId,IFormView view, FormShowParameter paramter){
        if (paramter==null ||view==null ||paramter.getOpenStyle()==null ) {
            return;
        }
        OpenStyle openStyle = paramter.getOpenStyle();
        if (isXkMainTab()) {
            paramter.setAppId(appId);
            if (view.getMainView() !=null && ObjectUtils.equals(view.getPageId(),view.getMainView().getPageId())){
                openStyle.setShowType(ShowType.NewTabPage);
                openStyle.setTargetKey("tabap");
            }else{
                openStyle.setShowType(ShowType.MainNewTabPage);
            }
        }else{
            openStyle.setShowType(ShowType.MainNewTabPage);
        }
    }

    /**
     * Behaves like setMainNewTabPage except when the switch is off, in which case the form opens
     * as a new tab in the _submaintab_ target.
     */
    public static void setNewTabPage(String appId,IFormView view,FormShowParameter paramter){
        if (paramter==null ||view==null ||paramter.getOpenStyle()==null ) {
            return;
        }
        OpenStyle openStyle = paramter.getOpenStyle();
        if (isXkMainTab()) {
            paramter.setAppId(appId);
            if (view.getMainView() !=null && ObjectUtils.equals(view.getPageId(),view.getMainView().getPageId())){
                openStyle.setShowType(ShowType.NewTabPage);
                openStyle.setTargetKey("tabap");
            }else{
                openStyle.setShowType(ShowType.MainNewTabPage);
            }
        }else{
            openStyle.setShowType(ShowType.NewTabPage);
            openStyle.setTargetKey("_submaintab_");
        }
    }
}
