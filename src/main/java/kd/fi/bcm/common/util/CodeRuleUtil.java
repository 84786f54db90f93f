/*
 * Wraps the code rule service to issue, batch-issue and recycle numbers for an entity. The service
 * is looked up by name from ServiceFactory on each call, and no state is kept between calls. Most
 * methods build a blank DynamicObject of the entity and optionally fill one property, either with
 * the current time or with a given value, so the rule can read it. They then pass that object to
 * the service, and the recycling calls pass the same object once per number. syncCodeRuleNumbers
 * draws batches repeatedly until it reaches a number past a given last number, and hands the
 * surplus numbers back to the service.
 */
package kd.fi.bcm.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import kd.bos.coderule.api.CodeRuleInfo;
import kd.bos.coderule.api.ICodeRuleService;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.service.ServiceFactory;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.TimeServiceHelper;
import kd.sdk.annotation.SdkDeprecated;

/**
 * Helpers for calling the bill code rule service.
 */
public class CodeRuleUtil {
	
	/**
	 * Resolves the service by its registered name on every call; the other methods in this class
	 * repeat the same lookup inline instead of calling this one.
	 */
	public static ICodeRuleService getCodeRuleService() {
		return (ICodeRuleService) ServiceFactory.getService("ICodeRuleService");
	}
	
	@SdkDeprecated
    public static String getCodeRuleNumber(String entityNumber, String property) {
        ICodeRuleService service = (ICodeRuleService) ServiceFactory.getService("ICodeRuleService");
        DynamicObject dy = BusinessDataServiceHelper.newDynamicObject(entityNumber);
        // A null property leaves the object blank; otherwise the named field is stamped with the
        // current server time before the rule is evaluated against the object.
        if (property != null) {
            dy.set(property, TimeServiceHelper.now());
        }
        // The third argument is passed as null; the service returns a single number for the
        // prepared object.
        return service.getNumber(entityNumber, dy, null);
    }
	
	
    /**
     * Returns count numbers in one service call, and every number in the batch is issued against
     * the same prepared object and timestamp.
     */
    public static String[] batchGetCodeRuleNumbers(String entityNumber, String property, int count){
    	ICodeRuleService service = (ICodeRuleService) ServiceFactory.getService("ICodeRuleService");
        DynamicObject dy = BusinessDataServiceHelper.newDynamicObject(entityNumber);
        if (property != null) {
            dy.set(property, TimeServiceHelper.now());
        }
         return service.getBatchNumber(entityNumber, dy, null, count);
    }
    
    public static void batchRecycleCodeRuleNumbers(String entityNumber, String property, String[] numbers) {
    	ICodeRuleService service = (ICodeRuleService) ServiceFactory.getService("ICodeRuleService");
        DynamicObject dy = BusinessDataServiceHelper.newDynamicObject(entityNumber);
        if (property != null) {
            dy.set(property, TimeServiceHelper.now());
        }
        // A null numbers array fails here with NullPointerException before the service is reached.
        List<DynamicObject> dynamicObjects=new ArrayList<>(numbers.length);
        // The recycle call takes one data object per number, so the same prepared object is added
        // numbers.length times; for three numbers the array holds three references to one object.
        IntStream.range(0,numbers.length).forEach(ind->dynamicObjects.add(dy));
        // Objects and numbers go to the service as parallel arrays of equal length.
        service.recycleBatchNumber(entityNumber,dynamicObjects.toArray(dynamicObjects.toArray(new DynamicObject[0])),null, numbers);
    }
    
    
	/**
	 * Unlike the other batch method, the caller supplies the data object, so whatever fields it
	 * already holds are what the rule sees.
	 */
	public static String[] getDimensionNumber(String entityNumber, DynamicObject member, int num) {
		ICodeRuleService service = (ICodeRuleService) ServiceFactory.getService("ICodeRuleService");
		return service.getBatchNumber(entityNumber, member, null, num);
	}
    

    /**
     * Gets a bill number; without a property value the property is set to the current time.
     * @param entityNumber entity number
     * @param property property name
     * @param propertyValue property value
     * @return
     */
    @SdkDeprecated
    public static String getCodeRuleNumber(String entityNumber, String property, String propertyValue) {
        ICodeRuleService service = (ICodeRuleService) ServiceFactory.getService("ICodeRuleService");
        DynamicObject dy = BusinessDataServiceHelper.newDynamicObject(entityNumber);
        // The given value is used only when both property and propertyValue are non-null; in every
        // other case the property is stamped with the current time.
        if (property != null && propertyValue != null) {
            dy.set(property, propertyValue);
        } else {
            dy.set(property, TimeServiceHelper.now());
        }
        return service.getNumber(entityNumber, dy, null);
    }
    
    /**
     * Recycles a single number of the entity's code rule.
     * @param entityNumber entity number
     * @param property property name
     * @param propertyValue property value
     * @param recycleNumber number to recycle
     * @return
     */
    public static boolean recycleCodeRuleNumber(String entityNumber, String property, String propertyValue, String recycleNumber) {
        ICodeRuleService service = (ICodeRuleService) ServiceFactory.getService("ICodeRuleService");
        DynamicObject dy = BusinessDataServiceHelper.newDynamicObject(entityNumber);
        dy.set(property, propertyValue);
        // The rule is looked up with the same filled object that is then passed to recycleNumber;
        // the result is the service's success flag.
        CodeRuleInfo codeRuleInfo = service.getCodeRule(entityNumber, dy, null);
        return service.recycleNumber(codeRuleInfo, dy, recycleNumber);
    }
    
    /**
     * Fetches numbers in batches of 100 and recycles those issued after maxNumber,
     * so that numbering continues right after it. Any error ends the loop.
     * @param entityNumber entity number
     * @param property property name
     * @param propertyValue property value
     * @param maxNumber last number in use
     */
    public static void syncCodeRuleNumbers(String entityNumber, String property, String propertyValue, String maxNumber) {
        ICodeRuleService service = (ICodeRuleService) ServiceFactory.getService("ICodeRuleService");
        DynamicObject dy = BusinessDataServiceHelper.newDynamicObject(entityNumber);
        // Unlike getCodeRuleNumber, this method has no time fallback: when either argument is
        // null, nothing is set on the object.
        if (property != null && propertyValue != null) {
            dy.set(property, propertyValue);
        }
        boolean isCycled = false;
        // Only the else-if branch or a caught exception sets isCycled, so the loop keeps drawing
        // batches until one of them happens.
        while(!isCycled) {
            String[] batchNumbers = new String[0];
            try {
                // Each pass draws 100 new numbers from the rule using the prepared object.
                batchNumbers = service.getBatchNumber(entityNumber, dy, null, 100);
                List<String> recycleNums = Arrays.asList(batchNumbers);
                int indexOf = recycleNums.indexOf(maxNumber);
                // When maxNumber is found and is not the last element, only the numbers after it
                // are recycled. For a batch 0001..0100 with maxNumber 0042, indexOf is 41 and the
                // 58 numbers 0043..0100 go back. isCycled stays false, so another batch follows.
                // When maxNumber is the last element, neither branch runs and the loop draws
                // again.
                if (indexOf > -1 && indexOf != recycleNums.size() -1) {
                    recycleNums = recycleNums.subList(indexOf + 1, recycleNums.size());
                    List<DynamicObject> dyns=new ArrayList<>(recycleNums.size());
                    IntStream.range(0,recycleNums.size()).forEach(ind->dyns.add(dy));
                    service.recycleBatchNumber(entityNumber, dyns.toArray(new DynamicObject[0]), null, recycleNums.toArray(new String[0]));
                }else if (indexOf == -1 && batchNumbers[batchNumbers.length - 1].compareTo(maxNumber) > 0) {
                    List<DynamicObject> dyns=new ArrayList<>(recycleNums.size());
                    IntStream.range(0,recycleNums.size()).forEach(ind->dyns.add(dy));
                    service.recycleBatchNumber(entityNumber, dyns.toArray(new DynamicObject[0]), null, recycleNums.toArray(new String[0]));
                    isCycled = true;
                }
            }catch (Exception e) {
                // Any exception ends the loop silently, including the index error an empty batch
                // causes at batchNumbers[length - 1]; numbers drawn in that pass are not recycled
                // by this method.
                isCycled = true;
            }
        }
    }
}
