/*
 * Writes diagnostic dumps of entity metadata to the error log. For each given entity name, it logs
 * the raw metadata text read straight from the meta database and the JSON of the runtime
 * DynamicObjectType returned by MetadataServiceHelper, so the two can be compared.
 */
package kd.fi.bcm.common.log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import kd.bos.dataentity.SqlParameter;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.ResultSetHandler;
import kd.bos.entity.EntityItemTypes;
import kd.bos.entity.RuntimeMetaType;
import kd.bos.exception.BosErrorCode;
import kd.bos.exception.KDException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.servicehelper.MetadataServiceHelper;

public class DebugHelper {

    private static final Log log = LogFactory.getLog(DebugHelper.class);

    public static void debugDataObjectType(String... types) {
        for (String type : types) {
            // The name is passed as both the number and the key of the entity metadata row.
            log.error("query DataEntityType[" + type + "] from db -->" + doQueryMeta(type, type, RuntimeMetaType.Entity));
            DynamicObjectType entityType = MetadataServiceHelper.getDataEntityType(type);
            log.error("query DataEntityType[" + type + "] JSON-->" + EntityItemTypes.toJsonString(entityType));
        }
    }

    /**查询运行DB内的某条元数据记录，返回JSON串*/
    private static String doQueryMeta(String number, String ctlKey, RuntimeMetaType type) {
        // Values are bound as parameters rather than concatenated into the SQL; FTYPE takes the
        // numeric value of the RuntimeMetaType.
        String sql = "select FDATA from T_META_ENTITY where FNUMBER = ? and FKEY = ? and FTYPE = ?";
        SqlParameter[] params = new SqlParameter[3];
        params[0] = new SqlParameter(":FNUMBER", Types.VARCHAR, number);
        params[1] = new SqlParameter(":FKEY", Types.VARCHAR, ctlKey);
        params[2] = new SqlParameter(":FTYPE", Types.SMALLINT, type.getValue());

        ResultSetHandler<Object> callBackHanlder = new ResultSetHandler<Object>() {

            @Override
            public Object handle(ResultSet rs) throws Exception {

                Object sFdata = null;
                try {
                    // Only the first matching row is read; a SQLException is rethrown as a
                    // KDException carrying BosErrorCode.sQL and the original message.
                    if (rs.next()) {
                        sFdata = rs.getString(1);
                    }

                    return sFdata;
                } catch (SQLException e) {
                    throw new KDException(e, BosErrorCode.sQL, new Object[]{String.format("Error:%s", e.getMessage())});
                }
            }
        };
        String sRet = (String) DB.query(DBRoute.meta, sql, params, callBackHanlder);
        // No row, a null value and blank text all come back as an empty string, so the log line
        // never shows null.
        if (StringUtils.isBlank(sRet)) {
            sRet = "";
        }
        return sRet;

    }

}
