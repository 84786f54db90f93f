/*
 * Investment helpers of two kinds. One kind invalidates or recreates rows of the
 * bcm_invchangestatus entity through the platform load, query, delete and save services. The other
 * is pure conversions and range checks for amounts and percentages, holding no state.
 */
package kd.fi.bcm.common.util;

import java.math.BigDecimal;
import java.util.Date;
import java.util.stream.Stream;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.ORM;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.QueryServiceHelper;
import kd.bos.servicehelper.operation.DeleteServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class InvestUtils {

    public static final BigDecimal HUNDRED = new BigDecimal("100");

    public static void updateInvChangeStatus(long modelId, DynamicObject[] entryEntity) {
        // Returns before any query when there are no entries.
        if (entryEntity.length<=0){
            return;
        }
        QFilter filters = QFilter.of("modelid = ?", modelId);
        // 单据最早占比变更时间
        Date early = null;
        // Keeps the earliest investdate across the entries. Every row of the model whose starttime
        // is on or after that date gets status false, and the rows are saved only when some row
        // matched.
        for (DynamicObject entry : entryEntity) {
            Date investDate = entry.getDate("investdate");
            if (early==null){
                early=investDate;
            }else if (early.after(investDate)){
                early=investDate;
            }
        }
        QFilter orFilter = QFilter.of("starttime >= ?", early);
        // 大于单据最早占比变更时间的统计状态都置为否
        DynamicObject[] load = BusinessDataServiceHelper.load("bcm_invchangestatus", "id, status", filters.and(orFilter).toArray());
        if (load.length > 0) {
            Stream.of(load).forEach(v -> v.set("status", Boolean.FALSE));
            SaveServiceHelper.save(load);
        }
    }

    /**
     * Replaces rather than only deletes: any row for the four keys is removed, then a fresh one is
     * saved with status "1" and the start and end dates that PeriodUtils computes. Deleting first
     * stops the insert from adding a second row for the same keys.
     */
    public static void  deleteInvChangeStatus(long model, long scenario, long year, long period){
        QFBuilder qfBuilder = new QFBuilder("modelid", "=", model);
        qfBuilder.add("scenarioid", "=", scenario);
        qfBuilder.add("fyid", "=", year);
        qfBuilder.add("periodid", "=", period);
        if (QueryServiceHelper.exists("bcm_invchangestatus", qfBuilder.toArray())) {
            DeleteServiceHelper.delete("bcm_invchangestatus", qfBuilder.toArray());
        }
        ORM orm = ORM.create();
        DynamicObject dyna = orm.newDynamicObject("bcm_invchangestatus");
        Date[] from2End = PeriodUtils.calcStartAndEndDate(model, year, period);
        dyna.set("id", GlobalIdUtil.genGlobalLongId());
        dyna.set("modelid", model);
        dyna.set("scenarioid", scenario);
        dyna.set("fyid", year);
        dyna.set("periodid", period);
        dyna.set("starttime", from2End[0]);
        dyna.set("endtime", from2End[1]);
        dyna.set("status", "1");
        SaveServiceHelper.save(dyna.getDataEntityType(), new Object[]{dyna});
    }

    /**
     * 判断是否超过6位小数，13位整数
     *
     * @return true 没超出 false 超出
     */
    public static boolean checkAmountOutOfRange(BigDecimal investAmount) {
        // Integer digits are precision minus scale. Example: 12345.678 has scale 3 and precision
        // 8, so it has 5 integer digits and returns true. 1E+14 has scale -14 and precision 1,
        // giving 15 integer digits and false.
        int scale = investAmount.scale();
        int precision = investAmount.precision() - investAmount.scale();
        if (scale <= 6 && precision <= 13) {
            return true;
        }
        return false;
    }

    public static double convertToDouble(Object investAmount) {
        // Null maps to 0.0; text that BigDecimal cannot parse throws NumberFormatException.
        return investAmount == null ? BigDecimal.ZERO.doubleValue() : new BigDecimal(investAmount.toString()).doubleValue();
    }

    public static Integer convertToInteger(Object investAmount, Integer defaultVal) {
        Integer bic;
        try {
            // Null, or text that is not a plain integer such as "12.0", falls back to defaultVal.
            bic = investAmount == null ? null : Integer.parseInt(investAmount.toString());
        } catch (Exception e) {
            bic = null;
        }
        return bic == null ? defaultVal : bic;
    }

    public static boolean isNullDouble(Double investAmount) {
        // A null argument throws NullPointerException. Double.compareTo orders -0.0 below 0.0, so
        // -0.0 returns false.
        return investAmount.compareTo(Double.valueOf(0.0)) == 0;
    }

    public static BigDecimal convertToBigDecimal(Object investAmount) {
        // BigDecimal inputs return unchanged, without stripping.
        if(investAmount instanceof BigDecimal){
            return (BigDecimal)investAmount;
        }
        BigDecimal bic = BigDecimal.ZERO;
        try {
            // Other values parse from toString: null becomes zero, unparsable text becomes null,
            // and trailing zeros are stripped. So "1.500" gives 1.5 and "100" gives 1E+2.
            bic = investAmount == null ? BigDecimal.ZERO : new BigDecimal(new BigDecimal(investAmount.toString()).toPlainString());

        } catch (Exception e) {
            bic = null;
        } finally {
            bic = bic == null ? null : bic.stripTrailingZeros();
        }
        return bic;
    }

    public static String stripTrailingZerosPlantString(BigDecimal investAmount) {
        if (investAmount==null){
            return "null";
        }
        return investAmount.stripTrailingZeros().toPlainString();
    }

    public static int getIntegerDigits(BigDecimal number) {
        // Counts the characters before the decimal point of the plain absolute value: -123.45
        // gives 3 and 1000 gives 4. 0.5 gives 1 because the leading zero counts.
        String numberStr = number.abs().stripTrailingZeros().toPlainString();
        int index = numberStr.indexOf('.');
        if (index == -1) {
            return numberStr.length();
        }
        return index;
    }

    public static boolean isPercentNum(BigDecimal num){
        if (num!=null){
            // The range 0..100 is inclusive, and compareTo ignores scale, so 100.00 qualifies;
            // null yields false.
            return num.compareTo(new BigDecimal(100)) <=0 && num.compareTo(new BigDecimal(0)) >=0;
        }else {
            return false;
        }
    }
}
