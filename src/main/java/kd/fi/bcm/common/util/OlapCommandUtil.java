/*
 * Adjusts OLAP command objects before they run. It tags save and computing commands with a
 * data-source value, sets a read-only expression on metadata queries, and in dev mode insists that
 * a source has been set. Whether a model has a given measure is asked of a business-layer helper
 * found by reflection when the class loads, and the command setters are also invoked reflectively.
 * Apart from checkIsSetSource, failures are logged or turned into false rather than thrown.
 */
package kd.fi.bcm.common.util;

import java.lang.reflect.Method;
import java.util.List;

import kd.bos.cache.ThreadCache;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.olap.dataSources.CommandInfo;
import kd.bos.olap.dataSources.ComputingCommandInfo;
import kd.bos.olap.dataSources.MetadataCommandInfo;
import kd.bos.olap.dataSources.SaveCommandInfo;
import kd.bos.util.ConfigurationUtil;
import kd.fi.bcm.common.enums.FacTabFieldDefEnum;
import kd.fi.bcm.common.enums.OlapSourceEnum;
import kd.fi.bcm.common.log.BcmLogFactory;
import kd.fi.bcm.common.log.WatchLogger;

public class OlapCommandUtil {
    private static WatchLogger logger = BcmLogFactory.getWatchLogInstance(true, OlapCommandUtil.class);
    private static final Method checkMeasure;
    private static final Class<?> olapServiceHelper;
    public static final String UNCHECKSOURCE = "unchecksource";


    static {
        // If the helper class or its checkMeasure(String, String) method cannot be found, class
        // initialization fails, and every later use of this class fails with it.
        try {
            // 通过反射获取业务层的度量校验方法
            olapServiceHelper = Class.forName("kd.fi.bcm.business.serviceHelper.OlapServiceHelper");
            checkMeasure = olapServiceHelper.getMethod("checkMeasure", String.class, String.class);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void addSourceMeasure(String model, CommandInfo cmd, OlapSourceEnum type) {
        addSourceMeasure(model, cmd, type.getType());
    }

    /**
     * Nothing is added when the model lacks the source measure.
     */
    public static void addSourceMeasure(String model, CommandInfo info, Integer type) {
        if (!checkMeasure(model, FacTabFieldDefEnum.FIELD_SOURCE.getField())) {
            return;
        }
        try {
            // 只写入单个非金额度量的保存命令不追加数据来源
            if (info instanceof SaveCommandInfo) {
                List<String> measures = ((SaveCommandInfo) info).getMeasures();
                if (measures.size() == 1 && !FacTabFieldDefEnum.FIELD_MONEY.getField().equals(measures.get(0))) {
                    return;
                }
            }
            // Computing commands are tagged only when their main measure is the money measure.
            if (info instanceof ComputingCommandInfo && !FacTabFieldDefEnum.FIELD_MONEY.getField().equals(((ComputingCommandInfo) info).getMainMeaName())) {
                return;
            }
            // addFixedMeasure is looked up on the runtime class, so a command type without it
            // lands in the catch and is only logged.
            Method method = info.getClass().getMethod("addFixedMeasure", String.class, Object.class);
            method.invoke(info, FacTabFieldDefEnum.FIELD_SOURCE.getField(), type);
        } catch (Throwable e) {
            logger.error("addFixedMeasure fail." + ThrowableHelper.toString(e));
        }
    }

    public static void setReadonlyExpression(MetadataCommandInfo info, boolean check) {
        try {
            Method method = info.getClass().getMethod("setReadonlyExpression", String.class);
            // With check true, cells whose FLock measure equals 1 become read-only; with check
            // false, the empty string clears the expression.
            method.invoke(info, check ? "[__Measures__.FLock] == 1" : "");
        } catch (Throwable e) {
            logger.error("setReadonlyExpression fail." + ThrowableHelper.toString(e));
        }
    }

    public static boolean checkMeasure(String model, String field) {
        try {
            return (Boolean) checkMeasure.invoke(olapServiceHelper, model, field);
        } catch (Throwable e) {
            // Any reflection or helper failure, including a null result failing to unbox, reads as
            // the model lacking the measure.
            return false;
        }
    }

    public static void checkIsSetSource(String model, CommandInfo info) {
        // 有这个标识就不检查了
        if (ThreadCache.get(UNCHECKSOURCE) != null)
            return;
        if (checkMeasure(model, FacTabFieldDefEnum.FIELD_SOURCE.getField())) {
            try {
                // The check runs only when the configuration value bcm.dev is exactly "true".
                String dev = ConfigurationUtil.getString("bcm.dev");
                if ("true".equals(dev)) {
                    Method getFixedMeasures = info.getClass().getMethod("getFixedMeasures");
                    List fixedMeasures = (List) getFixedMeasures.invoke(info);
                    if (fixedMeasures.size() == 0) {
                        throw new KDBizException(ResManager.loadKDString("此操作没有设置多维溯源。", "OlapCommandUtil_1", "fi-bcm-common"));
                    }
                }
            } catch (Exception e) {
                // This catch also receives the KDBizException thrown above, so callers see it
                // wrapped in a RuntimeException.
                throw new RuntimeException(e);
            }

        }

    }

}
