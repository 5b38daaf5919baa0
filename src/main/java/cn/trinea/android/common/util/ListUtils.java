/*
 * Null-tolerant emptiness check for lists: a null list and a list with no elements both count as
 * empty.
 */
package cn.trinea.android.common.util;

import java.util.List;

public class ListUtils {

    /**
     * @return 列表为null或没有元素时返回true
     */
    public static <V> boolean isEmpty(List<V> sourceList) {
        return sourceList == null || sourceList.size() == 0;
    }
}
