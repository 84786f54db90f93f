/*
 * Links each dimension's member tree entity to an import template number and a member import
 * object, one constant per dimension kind. getTmpNumberByEntityName streams the constants in
 * declaration order and hands back the first whose tree entity equals the given name. The caller
 * then reads the template number or the import object from that constant.
 */
package kd.fi.bcm.common.enums;

import java.util.Arrays;
import java.util.Optional;

public enum DimensionExportTemEnum {
    E_ENTITY("bcm_entitymembertree","bcm_entitymemberimp_IMPT_S","bcm_entitymemberimp"),
    E_ACCOUNT("bcm_accountmembertree","bcm_accountmemberimp_IMPT_S","bcm_accountmemberimp"),
    E_SCENARIO("bcm_scenemembertree","bcm_scenememberimp_IMPT_S","bcm_scenememberimp"),
    E_YEAR("bcm_fymembertree","bcm_fymemberimp_IMPT_S","bcm_fymemberimp"),
    E_PERIOD("bcm_periodmembertree","bcm_periodmemberimp_IMPT_S","bcm_periodmemberimp"),
    E_PROCESS("bcm_processmembertree","bcm_processmemberimp_IMPT_S","bcm_processmemberimp"),
    E_CURRENCY("bcm_currencymembertree","bcm_currencymemberimp_IMPT_S","bcm_currencymemberimp"),
    E_AUDITTRAIL("bcm_audittrialmembertree","bcm_audittrialmemberimp_IMPT_S","bcm_audittrialmemberimp"),
    E_CHANGETYPE("bcm_changetypemembertree","bcm_changetypememberimp_IMPT_S","bcm_changetypememberimp"),
    E_ICENTITY("bcm_icmembertree","bcm_icmemberimp_IMPT_S","bcm_icmemberimp"),
    E_USERDEFINED("bcm_userdefinedmembertree","bcm_userdefinedmemberimp_IMPT_S","bcm_userdefinedmemberimp"),
    /**
     * This row uses bcm_structofextend rather than a name ending in membertree, so lookups must
     * pass that exact name.
     */
    E_EXTEND("bcm_structofextend","bcm_extmemberimp_IMPT_S","bcm_extmemberimp"),
    E_DATASORT("bcm_datasortmembertree","bcm_datasortmemberimp_IMPT_S","bcm_datasortmemberimp"),
    E_RULR("bcm_rulemembertree","bcm_rulememberimp_IMPT_S","bcm_rulememberimp"),
    E_MYCOMPANY("bcm_mycompanymembertree","bcm_mycompanymemberimp_IMPT_S","bcm_mycompanymemberimp")


    ;
    String entityName;
    String tmpNumber;
    String bizObject;


    DimensionExportTemEnum(String entityName, String tmpNumber,String bizObject){
        this.entityName=entityName;
        this.tmpNumber=tmpNumber;
        this.bizObject = bizObject;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getTmpNumber() {
        return tmpNumber;
    }

    public String getBizObject() {
        return bizObject;
    }

    /**
     * Returns the whole constant wrapped in an Optional, not the template number. The match is
     * case-sensitive, and a name no constant holds, including null, gives an empty Optional.
     */
    public static Optional<DimensionExportTemEnum> getTmpNumberByEntityName(String entityName){
        return Arrays.stream(DimensionExportTemEnum.values()).filter(x -> x.getEntityName().equals(entityName))
                .findFirst();
    }
}
