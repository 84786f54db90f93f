package kd.fi.bcm.common.dynamicObjectModel;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import kd.bos.orm.query.QFilter;

/**
 * @Description 动态加载策略接口,定义了加载数据的基本方法，并提供对象转换的默认实现
 */
public interface ILoadStrategy<T extends IDynamicObjectModel> {

    /**
     * 加载数据
     *
     * @param entityName       实体名称，表示要查询的实体类型
     * @param selectProperties 需要查询的属性集合，用于指定查询结果需要包含的属性
     * @param filters          查询条件数组，用于过滤查询结果
     * @param orderBy          排序字段，用于指定查询结果的排序方式
     * @return 加载到的数据列表，其中每个元素都继承自IDynamicObjectModel接口
     */
    List<T> loadData(
            String entityName,
            Set<String> selectProperties,
            QFilter[] filters,
            String orderBy
    ) throws Exception;


    /**
     * 将动态对象集合映射为传入范型的对象集合
     *
     * @param source 要映射的动态对象源集合
     * @param mapper 对象映射函数,负责将源对象转换为目标对象
     * @return 映射后的目标对象集合列表
     * @param <R> 范型类型，表示目标对象的类型
     * @param <T> 范型类型，表示源对象的类型
     */
    default <T, R> List<R> mapDynamicObjects(Collection<T> source, Function<T, R> mapper) {
        // A null source yields an empty list instead of throwing. The mapper runs once per element
        // in iteration order, and the result is always a new list. This method's T is its own type
        // parameter and is not the interface's model type.
        return Optional.ofNullable(source)
                .orElseGet(Collections::emptyList)
                .stream()
                .map(mapper)
                .collect(Collectors.toList());
    }

}
