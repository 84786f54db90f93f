/*
 * Holds the string keys used to tag spreadsheet cells with extra attributes such as lock state,
 * floating members, serial-number objects, extension columns, content source and comparison marks.
 * The values are matched as exact, case-sensitive text, so changing one breaks any code or stored
 * data that uses the old text. Several values are only one to three letters (p, r, s, cp, csv,
 * c_l). Every value in this class is different from the others, so each constant names its own
 * key.
 */
package kd.fi.bcm.spread.common;

/**
 * 
 * 描述：excel操作相关常量定义类
 *
 */
public class CellConstant {
    /**
     * 取消单元格上锁
     */
    public final static String NOTUPDATA = "notupdata";
    /**
     * 实体类型标识
     */
    public final static String ENTITY = "entity";
    /**
     * 多选标识
     */
    public final static String FLOATMEMBER = "floatmember";
    /**
     * 多选标识
     */
    public final static String FLOATMD = "floatmd";
    /**
     * 流水号对象
     */
    public final static String NEEDSEQ = "needseq";
    /**
     * 流水号对象
     */
    public final static String SEQOBJECT = "seqobject";
    /**
     * 属性前缀简写C转为简写P，p即前缀被转换为属性
     */
    public final static String P = "p";
    /**
     * 行标题前缀r
     */
    public final static String R = "r";
    /**
     * 维度成员(Ⅰ)的Key值
     */
    public final static String ANALY_DIMMEMBER = "dimMenber";
    /**
     * 不参与组合的Key
     */
    public final static String ANALY_NotComb = "notcomb";
    /**
     * EXTROWPKID and EXTROWSPKID differ only by the added S and its upper case, so they are two
     * separate keys; use the constant rather than retyping the text.
     */
    public final static String EXTROWPKID = "extrowpkid";
    public final static String EXTROWSPKID = "extrowSpkid";
    /**
     * 
     * calculate staging value key
     */
    public final static String CALSTAGINGVALUE = "csv";
    /**
     * 设置单元格锁定时，onblur事件会调用该变量：设置离开单元格，角标不消失
     */
    public final static String SETCORNERMARK = "setCornerMark";
    
    /**
     * 拓展列单元格类型
     */
    public final static String EXT_COL = "ext_col";
     /**
     * 记录穿透二维到列维度成员集合，用于多维穿透后再次进二维穿透
     */
    public final static String COLDIMMEMLIST = "colDimMemListforolap";
    
    public final static String LOCKED = "locked";
    
    /**
     * IS_CHANGE_LOCKED uses the short value c_l, a key separate from LOCKED.
     */
    public final static String IS_CHANGE_LOCKED = "c_l";

    /**
     * 记录是否可以调整列宽和行高
     */
    public final static String CANTABLEADJUST = "canTableAdjust";
    
    /**
     * 记录数字单元格中数据类型，用于复制、选择性粘贴后，将原数字数据类型传给新单元格，不再发生类型改变
     */
    public final static String NUMBERFROM = "numberfrom";
    /**
     * 记录单元格样式，在新建报表时，根据新建报表sheet默认样式，记录当前单元格的默认样式，比较单元格是否改变
     */
    public final static String CELLSTYLE = "cellstyle";
    /**
     * 记录单元格字段，用于报表单元格中获取参数时判断，当前单元格字段无拓展数据时，返回NULL，用于记录之前单元格是获取拓展字段点击，取相应字段的参数
     */
    public final static String CELLFIELD = "cellfield";
    
    /**
     * 记录单元格内容的最初来源
     * 可以用来判断原始存在的即编制过的数据，如果只存在公式则英文标识为f（formula）
     */
    public final static String SOURCE = "s";

    /**
     * 记录本单元格是否用于对比
     */
    public final static String compare = "cp";

}
