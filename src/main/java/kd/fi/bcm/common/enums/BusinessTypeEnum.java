/*
 * Maps each consolidation business type to a numeric index code, a process number such as "ADJ", a
 * name, a localized label and a localized description. Each constant's label and description are
 * resolved once when the enum is initialized and stored in fields. getText and getDescription
 * resolve them again on each call by switching on the index, so the stored copies serve only as a
 * fallback. Labels come through a temporary cache, with one key per type, while descriptions are
 * looked up from resources on every call. The static lookups scan values() in declaration order
 * and return null when nothing matches.
 */
package kd.fi.bcm.common.enums;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.StringUtils;
import kd.fi.bcm.common.cache.factory.CacheGenFactory;
import kd.sdk.annotation.SdkDeprecated;

/**
 * @desc 此枚举类将废弃
 */
@SdkDeprecated
public enum BusinessTypeEnum {
    
    /**
     * 0:个别报表调整
     */
    RPTADJUSTSELFLEVEL("RPTADJUSTSELF", "0", getRPTADJUSTSELFLEVELText().getLocaleValue(), getRPTADJUSTSELFLEVELTextDs().getLocaleValue(), "IRpt"),
    /**
     * 14:ERAdj报表调整-本币
     */
    EADJ("ERAdj", "14", getERADJText().getLocaleValue(), getERADJTextDs().getLocaleValue(), "ERAdj"),
    /**
     * 13:RAdj报表调整
     */
    RADJ("RAdj", "13", getRADJText().getLocaleValue(), getRADJTextDs().getLocaleValue(), "RAdj"),
    /**
     * 2:ADJ合并调整
     */
    ADJUSTSUBLEVEL("ADJUSTSUBLEVEL", "2", getADJUSTSUBLEVELText().getLocaleValue(), getADJUSTSUBLEVELTextDs().getLocaleValue(), "ADJ"),
    /**
     * 11:CADJ比例合并调整
     */
    ADJUSTLAYERLEVEL("ADJUSTLAYERLEVEL", "11", getADJUSTLAYERLEVEL().getLocaleValue(), getADJUSTLAYERLEVELDs().getLocaleValue(), "CADJ"),
    /**
     * 12:EJE  抵销
     */
    ADJUSTOFFSETLEVEL("ADJUSTOFFSETLEVEL", "12", getADJUSTOFFSETLEVEL().getLocaleValue(), getADJUSTOFFSETLEVELDs().getLocaleValue(), "EJE"),
    
    /**
     * 10:CCADJ合并贡献调整
     */
    ADJUSTCONTRIBUTIONLEVEL("ADJUSTCONTRIBUTIONLEVEL", "10", getADJUSTCONTRIBUTIONLEVEL().getLocaleValue(), getADJUSTCONTRIBUTIONLEVELDs().getLocaleValue(), "CCADJ"),
    
    /**
     * 1:DADJ合并单元调整
     */
    ADJUSTSELFLEVEL("ADJUSTSELFLEVEL", "1", getADJUSTSELFLEVELText().getLocaleValue(), getADJUSTSELFLEVELTextDs().getLocaleValue(), "DADJ"),
    
    /**
     * 4:DEJE合并单元抵销
     */
    OFFSETSELFLEVEL("OFFSETSELFLEVEL", "4", getOFFSETSELFLEVELText().getLocaleValue(), getOFFSETSELFLEVELTextDs().getLocaleValue(), "DEJE"),
    
    /**
     * 3:CS合并报表
     */
    ADJUSTCROSSLEVEL("ADJUSTCROSSLEVEL", "3", getADJUSTCROSSLEVELText().getLocaleValue(), getADJUSTCROSSLEVELTextDs().getLocaleValue(), "CS"),
    
    /**
     * 15:PADJ比例合并调整
     */
    PADJ("PADJ", "15", getPADJText().getLocaleValue(), getPADJTextDs().getLocaleValue(), "PADJ"),
    
    /**
     * 5:EICA往来类抵销
     */
    OFFSETEICA("OFFSETEICA", "5", getOFFSETEICAText().getLocaleValue(), getOFFSETEICATextDs().getLocaleValue(), "EICA"),
    
    /**
     * 6:EIT交易类抵销
     */
    OFFSETEIT("OFFSETEIT", "6", getOFFSETEITText().getLocaleValue(), getOFFSETEITTextDs().getLocaleValue(), "EIT"),
    
    /**
     * 8:EOE投资类抵销
     */
    OFFSETEOE("OFFSETEOE", "8", getOFFSETEOEText().getLocaleValue(), getOFFSETEOETextDs().getLocaleValue(), "EOE"),
    
    /**
     * 7:ECF现金流量类抵销
     */
    OFFSETECF("OFFSETECF", "7", getOFFSETECFText().getLocaleValue(), getOFFSETECFTextDs().getLocaleValue(), "ECF"),
    
    /**
     * 9:EOther其他类抵销
     */
    OFFSETEOther("OFFSETEOther", "9", getOFFSETEOtherText().getLocaleValue(), getOFFSETEOtherTextDs().getLocaleValue(), "EOther");

    /**
     * Business-type name. For some constants it differs from the constant's own identifier:
     * RPTADJUSTSELFLEVEL holds "RPTADJUSTSELF" and EADJ holds "ERAdj". searchByName and
     * getAllMapNumber match and return this value, not name().
     */
    private String name;
    /**
     * Numeric code kept as a string, "0" to "15" across the constants, with no value repeated.
     * Both switches and indexOf key on it, so a new constant needs a matching case in
     * getTextLocale and getDescriptionLocale, or it falls through to the stored strings.
     */
    private String index;
    /**
     * Label resolved once at enum initialization, in whatever locale is current at that moment.
     * Only the default branch of getTextLocale reads it.
     */
    private String text;
    /**
     * Description resolved once at enum initialization. Only the default branch of
     * getDescriptionLocale reads it.
     */
    private String description;
    /**
     * Process member code such as "IRpt", "ADJ" or "EJE". It is unique per constant, so the
     * process-number lookups find at most one match.
     */
    private String processNumber;

    /**
     * Runs once per constant during enum initialization. The text and description arguments arrive
     * as plain strings already taken from the private helpers below, so they are fixed to the
     * locale in effect then.
     */
    private BusinessTypeEnum(String name, String index, String text, String description, String processNumber) {
        this.name = name;
        this.index = index;
        this.text = text;
        this.description = description;
        this.processNumber = processNumber;
    }


    /**
     * Returns the name field, not the enum's final name(). For EADJ this gives "ERAdj", while
     * name() gives "EADJ".
     */
    public String getName() {
        return this.name;
    }

    public String getProcessNumber() {
        return this.processNumber;
    }

    /**
     * Index in its string form, e.g. "2" for ADJUSTSUBLEVEL, which is the form indexOf expects.
     */
    public String getIndex() {
        return this.index;
    }

    /**
     * Turns the LocaleString from getTextLocale into the value for the current locale, so calls
     * under different locales can return different labels. For example, ADJUSTSUBLEVEL goes from
     * index "2" to getADJUSTSUBLEVELText and then to its cached label.
     */
    public String getText() {
        return getTextLocale().getLocaleValue();
    }

    public LocaleString getTextLocale() {
        // Picks the label helper by index rather than by constant, so each call goes back to the
        // cache instead of using the string captured at construction.
        switch (this.index) {
            case "0":
                return getRPTADJUSTSELFLEVELText();
            //DADJ合并单元调整
            case "1":
                return getADJUSTSELFLEVELText();
            //ADJ合并调整
            case "2":
                return getADJUSTSUBLEVELText();
            //CS合并报表
            case "3":
                return getADJUSTCROSSLEVELText();
            //DEJE合并单元抵销
            case "4":
                return getOFFSETSELFLEVELText();
            //EICA往来类抵销
            case "5":
                return getOFFSETEICAText();
            //EIT交易类抵销
            case "6":
                return getOFFSETEITText();
            //ECF现金流量类抵销
            case "7":
                return getOFFSETECFText();
            //EOE投资类抵销
            case "8":
                return getOFFSETEOEText();
            //EOther其他类抵销
            case "9":
                return getOFFSETEOtherText();
            //CCADJ合并贡献调整
            case "10":
                return getADJUSTCONTRIBUTIONLEVEL();
            //CADJ比例合并调整
            case "11":
                return getADJUSTLAYERLEVEL();
            //EJE 抵销
            case "12":
                return getADJUSTOFFSETLEVEL();
            //RAdj报表调整
            case "13":
                return getRADJText();
            //ERAdj报表调整-本币
            case "14":
                return getERADJText();
            //PADJ比例合并调整
            case "15":
                return getPADJText();
            // Reached only by a constant whose index has no case above. It wraps the
            // construction-time label in a new LocaleString.
            default:
                return new LocaleString(this.text);

        }
    }


    /**
     * Same pattern as getText, applied to the LocaleString from getDescriptionLocale.
     */
    public String getDescription() {
        return getDescriptionLocale().getLocaleValue();
    }

    /**
     * Each case calls ResManager directly with the same text and resource key as the matching
     * private TextDs helper. A change to wording or key has to be made in both places to keep
     * constructor-time and call-time descriptions alike. No cache is involved here.
     */
    public LocaleString getDescriptionLocale() {
        switch (this.index) {
            case "0":
                return ResManager.getLocaleString("过程成员为“个别报表”，调整个体公司的个别报表数据。",
                        "BusinessTypeEnum_1", "fi-bcm-common");
            //DADJ合并单元调整
            case "1":
                return ResManager.getLocaleString("过程成员为“DADJ合并单元调整”，在已选合并节点层面，直接调整合并前数据。",
                        "BusinessTypeEnum_3", "fi-bcm-common");
            //ADJ合并调整
            case "2":
                return ResManager.getLocaleString("过程成员为“ADJ合并调整”，在已选合并节点层面，对其所属个体公司进行调整。",
                        "BusinessTypeEnum_5", "fi-bcm-common");
            //CS合并报表
            case "3":
                return ResManager.getLocaleString("过程成员为“CS合并报表”，针对已选合并节点的合并后数据进行调整。",
                        "BusinessTypeEnum_7", "fi-bcm-common");
            //DEJE合并单元抵销
            case "4":
                return ResManager.getLocaleString("过程成员为“DEJE合并单元抵销”，在已选合并节点层面，直接抵销合并前数据。",
                        "BusinessTypeEnum_9", "fi-bcm-common");
            //EICA往来类抵销
            case "5":
                return ResManager.getLocaleString("过程成员为“EICA往来类”，在已选合并节点层面，对其所属个体公司进行抵销。",
                        "BusinessTypeEnum_11", "fi-bcm-common");
            //EIT交易类抵销
            case "6":
                return ResManager.getLocaleString("过程成员为“EIT交易类”，在已选合并节点层面，对其所属个体公司进行抵销。",
                        "BusinessTypeEnum_13", "fi-bcm-common");
            //ECF现金流量类抵销
            case "7":
                return ResManager.getLocaleString("过程成员为“ECF现金流量类”，在已选合并节点层面，对其所属个体公司进行抵销。",
                        "BusinessTypeEnum_15", "fi-bcm-common");
            //EOE投资类抵销
            case "8":
                return ResManager.getLocaleString("过程成员为“EOE投资类”，在已选合并节点层面，对其所属个体公司进行抵销。",
                        "BusinessTypeEnum_17", "fi-bcm-common");
            //EOther其他类抵销
            case "9":
                return ResManager.getLocaleString("过程成员为“EOther其他类”，在已选合并节点层面，对其所属个体公司进行抵销。",
                        "BusinessTypeEnum_19", "fi-bcm-common");
            //CCADJ合并贡献调整
            case "10":
                return ResManager.getLocaleString("过程成员为“CCADJ合并贡献调整”，在已选合并节点层面，对其所属个体公司进行调整，影响合并贡献汇总数。",
                        "BusinessTypeEnum_20", "fi-bcm-common");
            //CADJ比例合并调整
            case "11":
                return ResManager.getLocaleString("过程成员为“CADJ比例合并调整”，在已选合并节点层面，对其所属个体公司进行调整，影响合并贡献数。",
                        "BusinessTypeEnum_32", "fi-bcm-common");
            //EJE 抵销
            case "12":
                return ResManager.getLocaleString("过程成员为“EJE 抵销”，在已选合并节点层面，对其所属个体公司进行抵销。当体系不存在“EICA往来类抵销”等明细抵销过程成员时才可见该业务类型。",
                        "BusinessTypeEnum_25", "fi-bcm-common");
            //RAdj报表调整
            case "13":
                return ResManager.getLocaleString("过程成员为“RAdj报表调整”，在已选合并节点层面，对其所属个体公司进行调整。",
                        "BusinessTypeEnum_31", "fi-bcm-common");
            //ERAdj报表调整-本币
            case "14":
                return ResManager.getLocaleString("过程成员为“ERAdj报表调整-本币”，在已选合并节点层面，对其所属个体公司进行调整。",
                        "BusinessTypeEnum_30", "fi-bcm-common");
            //PADJ比例合并调整
            case "15":
                return ResManager.getLocaleString("过程成员为“比例合并调整”，在已选合并节点层面，对其所属个体公司进行调整。",
                        "BusinessTypeEnum_29", "fi-bcm-common");
            // Fallback for an index without a case. It wraps the description captured at
            // construction.
            default:
                return new LocaleString(this.description);

        }
    }


    /**
     * Linear scan in declaration order, not index order. Index values are unique, so the first
     * match is the only one. An unknown code yields null, which callers must check before
     * dereferencing.
     */
    public static BusinessTypeEnum indexOf(String index) {
        for (BusinessTypeEnum e : BusinessTypeEnum.values()) {
            if (StringUtils.equals(index, e.getIndex())) {
                return e;
            }
        }
        return null;
    }

    /**
     * Scans for the constant whose process number equals the argument and returns its name field.
     * For example, "EJE" gives "ADJUSTOFFSETLEVEL". Returns null when nothing matches.
     */
    public static String searchNameByProcessNumber(String processNumber) {
        for (BusinessTypeEnum e : BusinessTypeEnum.values()) {
            if (StringUtils.equals(processNumber, e.getProcessNumber())) {
                return e.getName();
            }
        }
        return null;
    }

    /**
     * Same scan as searchNameByProcessNumber, but it returns the constant itself.
     */
    public static BusinessTypeEnum searchByProcessNumber(String processNumber) {
        for (BusinessTypeEnum e : BusinessTypeEnum.values()) {
            if (StringUtils.equals(processNumber, e.getProcessNumber())) {
                return e;
            }
        }
        return null;
    }

    /**
     * Returns the label in the current locale, resolved through getText at call time. For example,
     * "CS" gives ADJUSTCROSSLEVEL's cached label. Returns null when no constant has the process
     * number.
     */
    public static String searchTextByProcessNumber(String processNumber) {
        for (BusinessTypeEnum e : BusinessTypeEnum.values()) {
            if (StringUtils.equals(processNumber, e.getProcessNumber())) {
                return e.getText();
            }
        }
        return null;
    }

    /**
     * Matches against the name field, so "RPTADJUSTSELF" finds RPTADJUSTSELFLEVEL but the
     * identifier "RPTADJUSTSELFLEVEL" does not. Enum.valueOf is the lookup that matches
     * identifiers.
     */
    public static BusinessTypeEnum searchByName(String name) {
        for (BusinessTypeEnum e : BusinessTypeEnum.values()) {
            if (StringUtils.equals(name, e.getName())) {
                return e;
            }
        }
        return null;
    }

    /**
     * Compares against getText, which resolves each label in the current locale as the scan moves
     * along. A label given in another language therefore finds nothing, and the result depends on
     * the caller's locale.
     */
    public static BusinessTypeEnum searchByText(String text) {
        for (BusinessTypeEnum e : BusinessTypeEnum.values()) {
            if (StringUtils.equals(text, e.getText())) {
                return e;
            }
        }
        return null;
    }

    /**
     * Within this enum the description helpers are used only as constructor arguments. Each
     * returns a fresh LocaleString from the fi-bcm-common resources under the key that
     * getDescriptionLocale also uses for that type.
     */
    private static LocaleString getRPTADJUSTSELFLEVELTextDs() {
        return ResManager.getLocaleString("过程成员为“个别报表”，调整个体公司的个别报表数据。",
                "BusinessTypeEnum_1", "fi-bcm-common");

    }

    private static LocaleString getADJUSTSELFLEVELTextDs() {
        return ResManager.getLocaleString("过程成员为“DADJ合并单元调整”，在已选合并节点层面，直接调整合并前数据。",
                "BusinessTypeEnum_3", "fi-bcm-common");

    }

    private static LocaleString getADJUSTSUBLEVELTextDs() {
        return ResManager.getLocaleString("过程成员为“ADJ合并调整”，在已选合并节点层面，对其所属个体公司进行调整。",
                "BusinessTypeEnum_5", "fi-bcm-common");

    }

    private static LocaleString getADJUSTCROSSLEVELTextDs() {
        return ResManager.getLocaleString("过程成员为“CS合并报表”，针对已选合并节点的合并后数据进行调整。",
                "BusinessTypeEnum_7", "fi-bcm-common");

    }

    private static LocaleString getOFFSETSELFLEVELTextDs() {
        return ResManager.getLocaleString("过程成员为“DEJE合并单元抵销”，在已选合并节点层面，直接抵销合并前数据。",
                "BusinessTypeEnum_9", "fi-bcm-common");
    }

    private static LocaleString getOFFSETEICATextDs() {
        return ResManager.getLocaleString("过程成员为“EICA往来类”，在已选合并节点层面，对其所属个体公司进行抵销。",
                "BusinessTypeEnum_11", "fi-bcm-common");
    }

    private static LocaleString getOFFSETEITTextDs() {
        return ResManager.getLocaleString("过程成员为“EIT交易类”，在已选合并节点层面，对其所属个体公司进行抵销。",
                "BusinessTypeEnum_13", "fi-bcm-common");

    }

    private static LocaleString getOFFSETECFTextDs() {
        return ResManager.getLocaleString("过程成员为“ECF现金流量类”，在已选合并节点层面，对其所属个体公司进行抵销。",
                "BusinessTypeEnum_15", "fi-bcm-common");
    }

    private static LocaleString getOFFSETEOETextDs() {
        return ResManager.getLocaleString("过程成员为“EOE投资类”，在已选合并节点层面，对其所属个体公司进行抵销。",
                "BusinessTypeEnum_17", "fi-bcm-common");
    }

    private static LocaleString getOFFSETEOtherTextDs() {
        return ResManager.getLocaleString("过程成员为“EOther其他类”，在已选合并节点层面，对其所属个体公司进行抵销。",
                "BusinessTypeEnum_19", "fi-bcm-common");
    }

    private static LocaleString getADJUSTCONTRIBUTIONLEVELDs() {
        return ResManager.getLocaleString("过程成员为“CCADJ合并贡献调整”，在已选合并节点层面，对其所属个体公司进行调整，影响合并贡献汇总数。",
                "BusinessTypeEnum_20", "fi-bcm-common");
    }

    private static LocaleString getADJUSTLAYERLEVELDs() {
        return ResManager.getLocaleString("过程成员为“CADJ比例合并调整”，在已选合并节点层面，对其所属个体公司进行调整，影响合并贡献数。",
                "BusinessTypeEnum_32", "fi-bcm-common");
    }

    private static LocaleString getADJUSTOFFSETLEVELDs() {
        return ResManager.getLocaleString("过程成员为“EJE 抵销”，在已选合并节点层面，对其所属个体公司进行抵销。当体系不存在“EICA往来类抵销”等明细抵销过程成员时才可见该业务类型。",
                "BusinessTypeEnum_25", "fi-bcm-common");
    }

    private static LocaleString getRADJTextDs() {
        return ResManager.getLocaleString("过程成员为“RAdj报表调整”，在已选合并节点层面，对其所属个体公司进行调整。",
                "BusinessTypeEnum_31", "fi-bcm-common");
    }

    private static LocaleString getERADJTextDs() {
        return ResManager.getLocaleString("过程成员为“ERAdj报表调整-本币”，在已选合并节点层面，对其所属个体公司进行调整。",
                "BusinessTypeEnum_30", "fi-bcm-common");
    }

    private static LocaleString getPADJTextDs() {
        return ResManager.getLocaleString("过程成员为“比例合并调整”，在已选合并节点层面，对其所属个体公司进行调整。",
                "BusinessTypeEnum_29", "fi-bcm-common");
    }

    /**
     * Label helpers are shared by the constant constructors and getTextLocale. Each passes its own
     * fixed key and a loader that builds the LocaleString from resources to getOrLoad. The cache
     * looks up by key alone, so the keys must stay distinct.
     */
    private static LocaleString getRPTADJUSTSELFLEVELText() {
        // Key is "Bus" plus the helper's own method name, a pattern every label helper below
        // follows.
        String key = "BusgetRPTADJUSTSELFLEVELText";
        return CacheGenFactory.getTemporaryCache()
                .getOrLoad(key, () -> ResManager.getLocaleString("个别报表调整", "BusinessTypeEnum_0", "fi-bcm-common"));
    }

    private static LocaleString getADJUSTSELFLEVELText() {
        String key = "BusgetADJUSTSELFLEVELText";
        return CacheGenFactory.getTemporaryCache()
                .getOrLoad(key, () -> ResManager.getLocaleString("DADJ合并单元调整", "BusinessTypeEnum_2", "fi-bcm-common"));
    }

    private static LocaleString getADJUSTSUBLEVELText() {
        String key = "BusgetADJUSTSUBLEVELText";
        return CacheGenFactory.getTemporaryCache()
                .getOrLoad(key, () -> ResManager.getLocaleString("ADJ合并调整", "BusinessTypeEnum_4", "fi-bcm-common"));
    }

    private static LocaleString getADJUSTCROSSLEVELText() {
        String key = "BusgetADJUSTCROSSLEVELText";
        return CacheGenFactory.getTemporaryCache()
                .getOrLoad(key, () -> ResManager.getLocaleString("CS合并报表", "BusinessTypeEnum_6", "fi-bcm-common"));
    }

    private static LocaleString getOFFSETSELFLEVELText() {
        String key = "BusgetOFFSETSELFLEVELText";
        return CacheGenFactory.getTemporaryCache()
                .getOrLoad(key, () -> ResManager.getLocaleString("DEJE合并单元抵销", "BusinessTypeEnum_8", "fi-bcm-common"));
    }

    private static LocaleString getOFFSETEICAText() {
        String key = "BusgetOFFSETEICAText";
        return CacheGenFactory.getTemporaryCache()
                .getOrLoad(key, () -> ResManager.getLocaleString("EICA往来类抵销", "BusinessTypeEnum_10", "fi-bcm-common"));
    }

    private static LocaleString getOFFSETEITText() {
        String key = "BusgetOFFSETEITText";
        return CacheGenFactory.getTemporaryCache()
                .getOrLoad(key, () -> ResManager.getLocaleString("EIT交易类抵销", "BusinessTypeEnum_12", "fi-bcm-common"));
    }

    private static LocaleString getOFFSETECFText() {
        String key = "BusgetOFFSETECFText";
        return CacheGenFactory.getTemporaryCache()
                .getOrLoad(key, () -> ResManager.getLocaleString("ECF现金流量类抵销", "BusinessTypeEnum_14", "fi-bcm-common"));
    }

    private static LocaleString getOFFSETEOEText() {
        String key = "BusgetOFFSETEOEText";
        return CacheGenFactory.getTemporaryCache()
                .getOrLoad(key, () -> ResManager.getLocaleString("EOE投资类抵销", "BusinessTypeEnum_16", "fi-bcm-common"));
    }

    private static LocaleString getOFFSETEOtherText() {
        String key = "BusgetOFFSETEOtherText";
        return CacheGenFactory.getTemporaryCache()
                .getOrLoad(key, () -> ResManager.getLocaleString("EOther其他类抵销", "BusinessTypeEnum_18", "fi-bcm-common"));
    }

    /**
     * Named without the Text suffix, unlike its neighbours, but it plays the same role: the label
     * for index "10", cached under its own key.
     */
    private static LocaleString getADJUSTCONTRIBUTIONLEVEL() {
        String key = "BusgetADJUSTCONTRIBUTIONLEVEL";
        return CacheGenFactory.getTemporaryCache()
                .getOrLoad(key, () -> ResManager.getLocaleString("CCADJ合并贡献调整", "BusinessTypeEnum_22", "fi-bcm-common"));
    }

    private static LocaleString getADJUSTLAYERLEVEL() {
        String key = "BusgetADJUSTLAYERLEVEL";
        return CacheGenFactory.getTemporaryCache()
                .getOrLoad(key, () -> ResManager.getLocaleString("CADJ比例合并调整", "BusinessTypeEnum_23", "fi-bcm-common"));
    }

    /**
     * Label for index "12". Its resource key BusinessTypeEnum_33 is separate from
     * BusinessTypeEnum_25, the description key used for the same type.
     */
    private static LocaleString getADJUSTOFFSETLEVEL() {
        String key = "BusgetADJUSTOFFSETLEVEL";
        return CacheGenFactory.getTemporaryCache()
                .getOrLoad(key, () -> ResManager.getLocaleString("EJE抵销", "BusinessTypeEnum_33", "fi-bcm-common"));
    }

    private static LocaleString getRADJText() {
        String key = "BusgetRADJText";
        return CacheGenFactory.getTemporaryCache()
                .getOrLoad(key, () -> ResManager.getLocaleString("RAdj报表调整", "BusinessTypeEnum_28", "fi-bcm-common"));
    }

    private static LocaleString getERADJText() {
        String key = "BusgetERADJText";
        return CacheGenFactory.getTemporaryCache()
                .getOrLoad(key, () -> ResManager.getLocaleString("ERAdj报表调整-本币", "BusinessTypeEnum_26", "fi-bcm-common"));
    }

    /**
     * Label for index "15", the last case in both switches.
     */
    private static LocaleString getPADJText() {
        String key = "BusgetPADJText";
        return CacheGenFactory.getTemporaryCache()
                .getOrLoad(key, () -> ResManager.getLocaleString("PADJ比例合并调整", "BusinessTypeEnum_27", "fi-bcm-common"));
    }

    /**
     * 入参为多个业务类型索引（如"2","3"），返回相应业务类型名称数组，未匹配的位置为空字符串
     */
    public static String[] getAllMapNumber(String... strs) {
        // Result array has the same length and order as the input, so callers can pair results
        // with arguments by position. An empty call returns an empty array.
        String[] numbers = new String[strs.length];
        for (int i = 0; i < strs.length; i++) {
            BusinessTypeEnum businessTypeEnum = indexOf(strs[i]);
            // Unmatched codes become "" rather than null. For example, ("2", "99") gives
            // {"ADJUSTSUBLEVEL", ""}.
            numbers[i] = businessTypeEnum == null ? "" : businessTypeEnum.getName();
        }
        return numbers;
    }


}
