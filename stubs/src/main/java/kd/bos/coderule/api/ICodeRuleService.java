// Stand-in for the host platform, written from this project's callers.
package kd.bos.coderule.api;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Hands out numbers of an entity's code rule and takes numbers back for reuse.
 */
public interface ICodeRuleService {

    CodeRuleInfo getCodeRule(String entityNumber, DynamicObject dataObject, String orgId);

    String getNumber(String entityNumber, DynamicObject dataObject, String orgId);

    String[] getBatchNumber(String entityNumber, DynamicObject dataObject, String orgId, int count);

    boolean recycleNumber(CodeRuleInfo codeRule, DynamicObject dataObject, String number);

    boolean recycleBatchNumber(String entityNumber, DynamicObject[] dataObjects, String orgId, String[] numbers);
}
