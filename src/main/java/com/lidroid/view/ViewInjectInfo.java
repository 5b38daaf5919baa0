/*
 * Key that pairs an injected value with a parent id and compares by both, so it can be used in
 * hash-based maps and sets.
 */
package com.lidroid.view;

public class ViewInjectInfo {
    public Object value;
    public int parentId;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof ViewInjectInfo))
            return false;

        ViewInjectInfo that = (ViewInjectInfo) o;

        if (parentId != that.parentId)
            return false;
        if (value == null)
            return that.value == null;
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        // A null value hashes to 0, which matches equals treating two null values as equal when
        // their parent ids match.
        int result = value == null ? 0 : value.hashCode();
        result = 31 * result + parentId;
        return result;
    }
}
