/*
 * Splits a collection or an array into consecutive lists of at most a given size and hands each
 * one to a consumer in order. Null or empty input, a null consumer, or a size below 1 does
 * nothing.
 */
package kd.fi.bcm.common.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

/**
 * 批量工具类
 *
 */
public class BatchUtils {

    /**
     * 将集合分批次消耗
     *
     * @param dataCollection 待处理的数据集合
     * @param batchSizeInt 执行批次大小
     * @param consumer 需要执行的操作
     */
    public static<T> void batchCollectionConsume(final Collection<T> dataCollection, final int batchSizeInt, final Consumer<List<T>> consumer) {
        if ( dataCollection == null || dataCollection.isEmpty() || batchSizeInt < 1 || consumer == null ) {
            return;
        }
        int dataListSizeInt = dataCollection.size();
        // Copied into a list so it can be sliced by index. Item order follows the collection's
        // iterator.
        List<T> dataList = new ArrayList<>(dataCollection);
        // With fewer items than the batch size, the consumer is called once with the whole copy.
        // Exactly batch-size input goes through the loop as one batch.
        if ( dataListSizeInt < batchSizeInt ) {
            consumer.accept(dataList);
            return;
        }
        for ( int startIndexInt = 0; startIndexInt < dataListSizeInt; ) {
            int endIndex = startIndexInt + batchSizeInt;
            if ( endIndex > dataListSizeInt ) {
                endIndex = dataListSizeInt;
            }
            // Example: 5 items with size 2 give batches [0,2), [2,4) and [4,5). Each batch is a
            // subList view of the copy.
            consumer.accept(dataList.subList(startIndexInt, endIndex));
            startIndexInt = endIndex;
        }
    }

    /**
     * 将数组分批次消耗
     *
     * @param dataArray 待处理的数据数组
     * @param batchSizeInt 执行批次大小
     * @param consumer 需要执行的操作
     */
    public static <T> void batchArrayConsume(final T[] dataArray, final int batchSizeInt, final Consumer<List<T>> consumer) {
        if ( dataArray == null || dataArray.length == 0 || batchSizeInt < 1 || consumer == null ) {
            return;
        }
        // Arrays.asList wraps the array, and batchCollectionConsume then copies it.
        batchCollectionConsume(Arrays.asList(dataArray), batchSizeInt, consumer);
    }

}
