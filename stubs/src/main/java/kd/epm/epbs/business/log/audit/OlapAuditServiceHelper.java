// Stand-in for the host platform, written from this project's callers.
package kd.epm.epbs.business.log.audit;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.olap.dataSources.CommandInfo;

/**
 * OLAP audit: which models have audit switched on (set by the caller), and the audit settings put
 * on the commands of those models. Commands of other models are left as they are.
 */
public class OlapAuditServiceHelper {

    public static final String AUDIT_MODEL_ID = "audit.modelId";
    public static final String AUDIT_CUBE = "audit.cube";

    private static final Set<Long> OPEN_MODELS = ConcurrentHashMap.newKeySet();

    private OlapAuditServiceHelper() {
    }

    public static void setOpenAudit(Long modelId, boolean open) {
        if (open) {
            OPEN_MODELS.add(modelId);
        } else {
            OPEN_MODELS.remove(modelId);
        }
    }

    public static boolean isOpenAudit(Long modelId) {
        return modelId != null && OPEN_MODELS.contains(modelId);
    }

    public static void enhanceCommandWithAudit(Long modelId, String cube, Collection<CommandInfo> commands) {
        if (!isOpenAudit(modelId)) {
            return;
        }
        for (CommandInfo command : commands) {
            Map<String, String> ext = command.getExtProperties();
            if (ext == null) {
                ext = new HashMap<>(4);
                command.setExtProperties(ext);
            }
            ext.put(AUDIT_MODEL_ID, String.valueOf(modelId));
            ext.put(AUDIT_CUBE, cube);
        }
    }
}
