/*
 * Holds the constants and localized text getters used by internal-trade handling. These include
 * field keys, fixed ids for the seller and buyer fields, groups of data-type codes, document and
 * template type codes stored as strings, formula placeholder tokens and page-cache keys. Each text
 * getter calls ResManager.loadKDString when it is invoked, so the text follows the current
 * language instead of being fixed when the class loads. The code sets are built once at class load
 * from DataTypeEnum and IntrReportStatusEnum values.
 */
package kd.fi.bcm.common;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.resource.ResManager;
import kd.fi.bcm.common.enums.DataTypeEnum;
import kd.fi.bcm.common.enums.innertrade.IntrReportStatusEnum;

//内部交易 常量类
public final class IntrConstant {
    public static final  String M_CUR        = "$Cur";
    public static final  String FIELD_PARENT_ORG_NUMBER       = "org";
    /**
     * Fixed negative ids for the seller and buyer fields and for their reference fields. In both
     * pairs the reference id is the field id minus one, for example -1000 and -1001.
     */
    public static final  Long   SELL_FIELD_ID = -1000L;
    public static final  Long   SELL_FIELD_REF_ID   = -1001L;
    public static final  Long   BUY_FIELD_ID   = -2000L;
    public static final  Long   BUY_FIELD_REF_ID    = -2001L;
    /**
     * The org and internal-company keys reuse the preset dimension numbers from PresetConstant,
     * each paired with its own bound-field name.
     */
    public static final String FIELD_ORG_NUMBER= PresetConstant.ENTITY_DIM;
    public static final String FIELD_ORG_BOUNDFIELD="entity";
    public static final String FIELD_IC_NUMBER= PresetConstant.INTERNALCOMPANY_DIM;
    public static final String FIELD_IC_BOUNDFIELD="internalcompany";
    public static final String FIELD_CURRENCY_NUMBER="currency";    //币种在复核表中的自定义字段
    public static final  String BIS_TYPE_NUMBER="INTR_001";
    public static final  String DIFF_NUMBER="INTR_000";

    public static String getDiffText () {
        return ResManager.loadKDString("是", "IntrConstant_1", "fi-bcm-common", new Object[0]);
    }

    public static String getBisNoDiffType () {
        return ResManager.loadKDString("不区分业务类型", "IntrConstant_9", "fi-bcm-common", new Object[0]);
    }

    public static final Object[] CURRENCYNUM      = new Object[] { "PC", "Currency", "OC", "DC" };
    /**
     * Initial template size is 50 rows by 52 columns.
     */
    public static final Integer TMP_INIT_ROW_COUNT   = 50;
    public static final Integer TMP_INIT_COL_COUNT   = 52;

    //销售方进行数据处理的流程成员
    public static final List<String> SELLER_BUYER_DATA_PROCESS = Lists.newArrayList("IRpt", "RAdj");

    //合并方数据处理节点编码
    public static final  String MERGE_NODE_PROCESS = "ADJ";
    //合并方录入审计踪迹节点
    public static final  String MERGE_NODE_AUDITTRAIL = "EntityInput";
    /**
     * These sets hold DataTypeEnum.getOIndex() strings, so membership tests must pass OIndex
     * values, not enum constants. The DB numeric set is the plain numeric set plus PROPORTION.
     */
    public static final Set<String> DIGITAL_DATA_TYPE = Sets.newHashSet(DataTypeEnum.DEFAULT.getOIndex(),
            DataTypeEnum.CURRENCY.getOIndex(), DataTypeEnum.UNCURRENCY.getOIndex());
    public static final Set<String> DB_DIGITAL_DATA_TYPE = Sets.newHashSet(DataTypeEnum.DEFAULT.getOIndex(),
            DataTypeEnum.CURRENCY.getOIndex(), DataTypeEnum.UNCURRENCY.getOIndex(), DataTypeEnum.PROPORTION.getOIndex());
    /**
     * Text, date and enum types form the text-storage group; none of them is in either numeric
     * set.
     */
    public static final Set<String> DB_TEXT_DATA_TYPE = Sets.newHashSet(DataTypeEnum.TXT.getOIndex(),
            DataTypeEnum.DATETP.getOIndex(),DataTypeEnum.ENUMTP.getOIndex());
    public static final int TEXT_FIELD_MAX_LENGTH = 200;
    //内部交易单据 类型  智能识别
    public final static String ADJUSTEXECUTETYPE_SMART="0";
    //内部交易单据 类型  新增单
    public final static String ADJUSTEXECUTETYPE_SINGLEREPORT="1";
    //内部交易单据 类型  多表序时簿
    public final static String ADJUSTEXECUTETYPE_REPORTLIST="2";
    //内部交易模板 默认合并
    public final static String INTR_TMPL_USAGE_MERGRE="0";
    /**
     * Template usage codes: "0" is merge and "1" is input.
     */
    public final static String INTR_TMPL_USAGE_INPUT="1";
    public final static String INTR_SID_PERFIX="AIT_";
    /**
     * This value is a regular expression for String.split, so the pipe is escaped. A bare "|"
     * would match the empty string and split between every character.
     */
    public final static String ENTITY_SPLIT="\\|";
    public final static String MERGE_SPREADJSON_KEY="#MERGE#";
    //联动至 0-手工 1-自动
    public static final int ADJSETTING_ISLINKAGE_AUTO = 1;
    /**
     * Linkage modes are ints: 0 is manual, 1 is automatic and 2 is no linkage.
     */
    public static final int ADJSETTING_ISLINKAGE_MANNAL = 0;
    //无联动
    public static final int ADJSETTING_ISLINKAGE_NONE = 2;
    //ext字段
    public static final String EXT_FIELD = "ext";
    //DIM字段
    public static final String DIM_FIELD="dim";
    //列类型
    public static final String SHOW_TYPE_EUNM = "eunm";
    public static final String SHOW_TYPE_F7 = "F7";
    //抵消分录启用状态
    public static final String ADJSETTING_STATUS_DISABLE = "0";
    /**
     * Enable and disable states are the strings "1" and "0", so compare them with equals rather
     * than as numbers.
     */
    public static final String ADJSETTING_STATUS_ENABLE = "1";

    //抵消公式内置字段
    public static final String  FORMULA_ROW_KEY_SYMBOL = "####ROW_KEY####";
    /**
     * The formula placeholders are wrapped in four hash marks on each side so they can be found as
     * literal tokens inside formula text.
     */
    public static final String  FORMULA_SHAREHOLDER_SYMBOL="####SHAREHOLDER####";
    public static final String  FORMULA_INVEST_SYMBOL="####INVEST####";

    //内部交易公式单据上下文
    public static final String INTR_FORMULA_CONTEXT_DATA="INTR_FORMULA_CONTEXT_DATA";
    //内部交易合并方上次点击抵消公式的合并行
    public static final String INTR_FORMULA_LAST_MERGEROW="INTR_FORMULA_LAST_MERGEROW";
    //内部交易合并方上次点击通用公式的合并行
    public static final String INTR_FORMULA_LAST_P_MERGEROW="INTR_FORMULA_LAST_P_MERGEROW";
    //界面提示时间key
    public static final String INTR_SHOW_TIP_DATE="intr_show_tip_date";

    /**
     * Builds the row key from the index, for example 3 gives "rowkey_3" and -1 gives "rowkey_-1".
     */
    public static String getRowKey(int index){
       return String.format("rowkey_%s",index);
    }
    //消息实体
    public static Map<String,String> getMessageParam(){
        // A new map is built on every call, so each caller owns and may change its copy. An
        // initial capacity of 5 rounds up to a table of 8 with a resize threshold of 6, so the
        // five entries fit without a resize.
        Map<String,String> messageParam = new HashMap<>(5);
        messageParam.put("mcOrg",ResManager.loadKDString("【@组织】","IntrConstant_4","fi-bcm-common"));//组织
        messageParam.put("year",ResManager.loadKDString("【@财年】","IntrConstant_5","fi-bcm-common"));//财年
        messageParam.put("period",ResManager.loadKDString("【@期间】","IntrConstant_6","fi-bcm-common"));//期间
        messageParam.put("report",ResManager.loadKDString("【@报表】","IntrConstant_7","fi-bcm-common"));//报表
        messageParam.put("icOrg",ResManager.loadKDString("【@往来组织】","IntrConstant_8","fi-bcm-common"));//往来组织
        return messageParam;
    }
    /**
     * The seller and buyer labels come from the same fi-bcm-common bundle and are loaded per call.
     */
    public static String getSellerName(){
        return ResManager.loadKDString("销售方","IntrConstant_2","fi-bcm-common");
    }
    public static String getBuyerName(){
        return ResManager.loadKDString("采购方","IntrConstant_3","fi-bcm-common");
    }
    /**
     * The report statuses counted as still editable are unwoven, editing and rejected, stored by
     * their value strings.
     */
    public static final  Set<String> RPT_EDITED_STATUS =  Sets.newHashSet(IntrReportStatusEnum.UNWEAVE.value,
            IntrReportStatusEnum.EDITING.value,IntrReportStatusEnum.REJECTED.value);
}
