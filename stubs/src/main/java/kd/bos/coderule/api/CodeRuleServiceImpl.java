// Stand-in for the host platform, written from this project's callers.
package kd.bos.coderule.api;

import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * The numbering service: per entity a serial counter and a pool of recycled numbers. A new number
 * is the smallest recycled one if there is any, otherwise the next serial. Only numbers that were
 * handed out and are not already back in the pool can be recycled. Entities without a rule set by
 * the caller number with four digits and no prefix.
 */
public class CodeRuleServiceImpl implements ICodeRuleService {

    private static final int DEFAULT_SERIAL_LENGTH = 4;

    private final Map<String, CodeRuleInfo> rules = new ConcurrentHashMap<>();

    private final Map<String, Numbering> numberings = new ConcurrentHashMap<>();

    public void setCodeRule(CodeRuleInfo rule) {
        rules.put(rule.getEntityNumber(), rule);
        numberings.remove(rule.getEntityNumber());
    }

    @Override
    public CodeRuleInfo getCodeRule(String entityNumber, DynamicObject dataObject, String orgId) {
        return rules.computeIfAbsent(entityNumber, e -> new CodeRuleInfo(e, "", DEFAULT_SERIAL_LENGTH));
    }

    @Override
    public String getNumber(String entityNumber, DynamicObject dataObject, String orgId) {
        return numbering(getCodeRule(entityNumber, dataObject, orgId)).next();
    }

    @Override
    public String[] getBatchNumber(String entityNumber, DynamicObject dataObject, String orgId, int count) {
        Numbering numbering = numbering(getCodeRule(entityNumber, dataObject, orgId));
        String[] numbers = new String[count];
        synchronized (numbering) {
            for (int i = 0; i < count; i++) {
                numbers[i] = numbering.next();
            }
        }
        return numbers;
    }

    @Override
    public boolean recycleNumber(CodeRuleInfo codeRule, DynamicObject dataObject, String number) {
        return codeRule != null && numbering(codeRule).recycle(number);
    }

    @Override
    public boolean recycleBatchNumber(String entityNumber, DynamicObject[] dataObjects, String orgId, String[] numbers) {
        Numbering numbering = numbering(getCodeRule(entityNumber, null, orgId));
        boolean all = true;
        for (String number : numbers) {
            all &= numbering.recycle(number);
        }
        return all;
    }

    private Numbering numbering(CodeRuleInfo rule) {
        return numberings.computeIfAbsent(rule.getEntityNumber(), e -> new Numbering(rule));
    }

    private static final class Numbering {

        private final CodeRuleInfo rule;

        private long serial;

        private final TreeSet<String> recycled = new TreeSet<>();

        Numbering(CodeRuleInfo rule) {
            this.rule = rule;
        }

        synchronized String next() {
            if (!recycled.isEmpty()) {
                return recycled.pollFirst();
            }
            return rule.format(++serial);
        }

        synchronized boolean recycle(String number) {
            if (number == null || !number.startsWith(rule.getPrefix())) {
                return false;
            }
            String digits = number.substring(rule.getPrefix().length());
            if (digits.length() != rule.getSerialLength() || !digits.chars().allMatch(Character::isDigit)) {
                return false;
            }
            long value = Long.parseLong(digits);
            if (value < 1 || value > serial) {
                return false;
            }
            return recycled.add(number);
        }
    }
}
