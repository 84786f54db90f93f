/*
 * Converts spreadsheet cell references such as "AB12" to zero-based column and row indices and
 * back. It uses those conversions to compare, validate, offset and enumerate rectangular ranges.
 * getColAxisIndex finds where the letter prefix ends, and the private pos2X and pos2Y overloads
 * take that index so one lookup serves both coordinates. Range methods parse their text through
 * RangeModel and compare its start and end coordinates.
 */
package kd.fi.bcm.common.util;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.sdk.annotation.SdkDeprecated;

import org.apache.commons.lang3.StringUtils;

public class ExcelUtils {

    /**
     * ascii 48 = 0
     */
    private static final int ZeroCharValue = 48;

    /**
     * 从位置的字母部分计算列坐标 A1->[0,0]
     * @param pos 位置字符窜
     * @return x of pos
     */
    public static int pos2X(String pos){
        int colAxisIndex  = getColAxisIndex(pos);
        return pos2X(pos ,colAxisIndex);
    }

    /**
     * 从位置的字母部分计算列坐标 A1->[0,0]
     * @param pos 位置字符窜
     * @return x of pos
     */
    private static int pos2X(String pos , int colAxisIndex){
        // Starts at -1 so the result is zero-based, and reads the letters as base 26 with A (or a)
        // worth 1. Trace for "AB": -1 + 1*26 + 2*1 = 27. Math.pow yields a double, and the
        // compound assignment narrows the sum back to int.
        int count = -1;
        for (int i = 0; i < colAxisIndex; i++) {
            char c = pos.charAt(i);
            if (c >= 'a' && c <= 'z') {
                count += (c - 96) * Math.pow(26, colAxisIndex - 1 - i);
            } else {
                count += (c - 64) * Math.pow(26, colAxisIndex - 1 - i);
            }
        }
        return count;
    }

    /**
     * 从位置的数字部分计算行坐标  A1->[0,0]
     * @param pos 位置字符窜
     * @return y of pos
     */
    public static int pos2Y(String pos){
        int colAxisIndex  = getColAxisIndex(pos);
        return pos2Y(pos ,colAxisIndex);
    }

    /**
     * 从位置的数字部分计算行坐标  A1->[0,0]
     * @param pos 位置字符窜
     * @return y of pos
     */
    private static int pos2Y(String pos ,int colAxisIndex){
        int result = 0;
        int j=1;
        // Reads digits right to left with place weights 1, 10, 100 and so on, rejects any
        // non-digit after the letter part, then subtracts 1. Trace for "AB12": 2*1 + 1*10 = 12,
        // returned as 11. A row of 0 passes and yields -1.
        for(int i=pos.length()-1;i>=colAxisIndex;i--) {
            char c = pos.charAt(i);
            if (c<'0'||c>'9'){
                throw new IllegalArgumentException(String.format(ResManager.loadKDString("表格坐标无效：“%s”。", "ExcelUtils_0", "fi-bcm-common"), pos));
            }
            result+=(c-ZeroCharValue)*j;
            j*=10;
        }
        return result-1;
    }

    /**
     * 从pos中获取位置的字母部分的结束下标
     */
    private static int getColAxisIndex(String pos) {
        // Needs at least two characters and a leading letter, and returns the index of the first
        // non-letter: "B3" gives 1 and "AB12" gives 2. A reference made only of letters, such as
        // "AB", throws.
        if (pos.length()<=1){
            throw new IllegalArgumentException(String.format(ResManager.loadKDString("表格坐标无效：“%s”。", "ExcelUtils_0", "fi-bcm-common"), pos));
        }
        if (!Character.isLetter(pos.charAt(0))){
            throw new IllegalArgumentException(String.format(ResManager.loadKDString("表格坐标无效：“%s”。", "ExcelUtils_0", "fi-bcm-common"), pos));
        }
        if(!Character.isLetter(pos.charAt(1))){
            return 1;
        }else {
            for (int i = 2; i < pos.length(); i++) {
                if (!Character.isLetter(pos.charAt(i))) {
                    return i;
                }
            }
        }
        throw new IllegalArgumentException(String.format(ResManager.loadKDString("表格坐标无效：“%s”。", "ExcelUtils_0", "fi-bcm-common"), pos));
    }

    /**
     * 通过坐标字符窜获取坐标
     * @deprecated
     */
    @Deprecated
    public static int[] pos2XY(String axis){
        //通过字符窜获取行列
        int[] xy = new int[2];
        int colAxisIndex  =  getColAxisIndex(axis);
        xy[0] = pos2X(axis,colAxisIndex);
        xy[1] = pos2Y(axis,colAxisIndex);
        return xy;
    }

    public static @SdkDeprecated Point pos2Point(String pos){
        int colAxisIndex  = getColAxisIndex(pos);
        return new Point(pos2X(pos ,colAxisIndex),pos2Y(pos,colAxisIndex));
    }

    /***
     * 判断两范围的关系
     */
    public static boolean isBeforeRange(String rec1,String rec2){
        // True when b lies wholly left of a within a's row span, or wholly above a within a's
        // column span. Example: with a spanning columns 2..4 and rows 2..4, and b spanning columns
        // 0..1 and row 3, the first clause holds.
        RangeModel a = new RangeModel(rec1);
        RangeModel b = new RangeModel(rec2);
        //判断b是否在a的左侧或上方
        return (b.getX_end() < a.getX_start() && b.getY_start() >= a.getY_start() && b.getY_end() <= a.getY_end())
                || (b.getY_end() <a.getY_start() && b.getX_start() >= a.getX_start() && b.getX_end() <=a.getX_end());
    }

    /***
     * 判断行是否范围rec2在rec1之后
     */
    public static boolean isRowBeforeRange(String rec1,String rec2){
        RangeModel a = new RangeModel(rec1);
        RangeModel b = new RangeModel(rec2);
        //判断b是否在a的下方
        return (b.getY_start() > a.getY_end());
    }

    /***
     * 判断列是否范围rec2在rec1之后
     */
    public static boolean isColBeforeRange(String rec1,String rec2){
        RangeModel a = new RangeModel(rec1);
        RangeModel b = new RangeModel(rec2);
        //判断b是否在a的右侧
        return (b.getX_start() > a.getX_end());
    }

    /**
     * 判断两个范围是否有重叠
     *
     */
    public static boolean isOverlap(String rec1, String rec2){
        RangeModel a = new RangeModel(rec1);
        RangeModel b = new RangeModel(rec2);
        // Two ranges overlap when, on both axes, the larger start does not exceed the smaller end.
        // Ranges that share only an edge row or column still count as overlapping.
        return Math.max(a.getX_start(), b.getX_start())  <= Math.min(a.getX_end(), b.getX_end())
                && Math.max(a.getY_start(), b.getY_start() ) <= Math.min(a.getY_end(), b.getY_end());
    }

    /**
     * 坐标转位置
     */
    public static String xy2Pos(int x, int y){
        if (x < 0) {
            throw new KDBizException(ResManager.loadKDString("表格坐标无效。", "ExcelUtils_3", "fi-bcm-common",new Object[0]));
        }
        // The row is emitted one-based as y + 1; only the column is range-checked here.
        String xAxis = int2pos(x);
        return xAxis + (y + 1);
    }

    public static String int2pos(int intVal) {
        if (intVal < 0) {
            return null;
        }
        /**
         * 模拟从26进制转为10进制，10进制为从0开始　所以　需要　+１
         */
        intVal++;
        char[] tmp = new char[30];
        int i = 29;
        while (true) {
            int q = intVal / 26;
            int r = intVal % 26;
            /**
             *模拟k进制的余数计算，rem为０，则要借位，
             * 26进制　值应该为　26（Z）
             */
            if (r < 1) {
                r = 26;
                q--;
            }
            tmp[i--] = (char) ( 64 + r);
            if (q == 0) {
                break;
            }
            intVal = q;
        }
        i++;
        return new String(tmp, i, tmp.length - i);
    }

    //计算两区域范围
    public static RangeModel calcRange(String startPos,String endPos,String dataPos,boolean isCalcColDim){
        Point start = pos2Point(startPos);
        Point end = pos2Point(endPos);
        Point data = pos2Point(dataPos);
        int startX,endX,startY,endY;
        // With start A1, end E9 and data C4, column mode gives columns 2..4 and rows 0..2, the
        // block above the data. Row mode gives columns 0..1 and rows 3..8, the block left of the
        // data.
        if (isCalcColDim){//计算列维度、维成员(结束列换行至数据开始行)
            startX = data.x;
            endX = end.x;
            startY = start.y;
            endY = data.y - 1;
        }else {
            startX = start.x;
            endX = data.x-1;
            startY = data.y;
            endY = end.y;
        }
        RangeModel rm = new RangeModel(startX,endX,startY,endY);
        return rm;
    }

    /*校验区域范围及数据开始单元格是否合法*/
    public static String checkPosValidata(String startPos,String endPos,String dataPos){
        int startPosX = pos2X(startPos);
        int startPosY = pos2Y(startPos);
        int endPosX = pos2X(endPos);
        int endPosY = pos2Y(endPos);
        int dataPosX = pos2X(dataPos);
        int dataPosY = pos2Y(dataPos);
        // Returns an empty string when valid. The containment check runs only once the range
        // corners are ordered, so at most one message is produced.
        StringBuilder msg = new StringBuilder();
        //1.检验区域范围有效性
        if(endPosX < startPosX || endPosY < startPosY){
            msg.append(ResManager.loadKDString("区域范围无效,结束单元格必须在开始单元格右下方", "ExcelUtils_1", "fi-bcm-common"));

        }else{//2.数据区域坐标包含在区域范围内
            if(dataPosX < startPosX || dataPosY < startPosY || dataPosX > endPosX || dataPosY > endPosY){
                msg.append(ResManager.loadKDString("数据开始单元格不在区域范围内。", "ExcelUtils_2", "fi-bcm-common"));
            }
        }
        return msg.toString();
    }
    /*校验区域数据内容是否包含给定的点*/
    public static boolean isWithInScope(String areaRange,String startPosition){
        String[] arrs = areaRange.split(":");
        // A reference without ':' is treated as a one-cell range; the point is contained when
        // checkPosValidata returns no message.
        return StringUtils.isEmpty(checkPosValidata(arrs[0],arrs.length == 1 ? arrs[0] : arrs[1],startPosition));
    }

    public static String[] calColAxisSerial(String areaRange){
        RangeModel rangeModel = new RangeModel(areaRange);
        int colstart = rangeModel.getX_start();
        int colend = rangeModel.getX_end();
        int count = (colend - colstart + 1);
        List<String> colAxisSerial = new ArrayList<>(count);
        for (int i = colstart; i <= colend; i++) {
            // Yields one letter label per column, inclusive; for example, columns 1..3 give B, C,
            // D.
            colAxisSerial.add(int2pos(i));
        }
        return colAxisSerial.toArray(new String[0]);
    }

    public static String[] calRowAxisSerial(String areaRange){
        RangeModel rangeModel = new RangeModel(areaRange);
        int rowstart = rangeModel.getY_start();
        int rowend = rangeModel.getY_end();
        int count = (rowend - rowstart + 1);
        List<String> colAxisSerial = new ArrayList<>(count);
        for (int i = rowstart; i <= rowend; i++) {
            // Labels are one-based row numbers: rows 1..4 give "2" to "5".
            colAxisSerial.add(String.valueOf(i + 1));
        }
        return colAxisSerial.toArray(new String[0]);
    }

    public static String offsetAxisByRow(String pos,int offset){
        int y = pos2Y(pos);
        int x = ExcelUtils.pos2X(pos);
        y += offset;
        // A shift that drives the column below zero makes xy2Pos throw KDBizException.
        return xy2Pos(x,y);
    }

    public static String offsetAxisByCol(String pos,int offset){
        int y = pos2Y(pos);
        int x = ExcelUtils.pos2X(pos);
        x += offset;
        return xy2Pos(x,y);
    }

}
