/*
 * Loads one Android resource by id by switching on a ResType value to the matching Resources or
 * AnimationUtils call. It returns the result as a plain Object, which the caller must cast to the
 * type that matches the requested ResType.
 */
package com.lidroid.view;

import android.content.Context;
import android.view.animation.AnimationUtils;

/**
 * 按资源类型加载资源
 *
 */
public class ResLoader {

    /**
     * 加載資源
     *
     * @param resType
     * @param c
     * @param resID
     * @return 资源对象，上下文为空或id无效时返回null
     */
    public static Object loadRes(ResType resType, Context c, int resID) {
        Object res = null;
        // Ids below 1 count as invalid, so 0 returns null without touching Resources; a positive
        // id that does not exist still reaches the getter, which throws
        // Resources.NotFoundException.
        if (c == null || resID < 1)
            return null;

        switch (resType) {
            case Animation:
                res = AnimationUtils.loadAnimation(c, resID);
                break;
            case Boolean:
                // Primitive results such as boolean, int and float are autoboxed, so callers
                // receive Boolean, Integer or Float wrappers.
                res = c.getResources().getBoolean(resID);
                break;
            case Color:
                res = c.getResources().getColor(resID);
                break;
            case ColorStateList:
                res = c.getResources().getColorStateList(resID);
                break;
            case Dimension:
                res = c.getResources().getDimension(resID);
                break;
            case DimensionPixelOffset:
                // getDimensionPixelOffset truncates the pixel value, whereas getDimensionPixelSize
                // below rounds it and keeps a nonzero size at least one pixel.
                res = c.getResources().getDimensionPixelOffset(resID);
                break;
            case DimensionPixelSize:
                res = c.getResources().getDimensionPixelSize(resID);
                break;
            case Drawable:
                res = c.getResources().getDrawable(resID);
                break;
            case IntArray:
                res = c.getResources().getIntArray(resID);
                break;
            case Integer:
                res = c.getResources().getInteger(resID);
                break;
            case Movie:
                res = c.getResources().getMovie(resID);
                break;
            case String:
                res = c.getResources().getString(resID);
                break;
            case StringArray:
                res = c.getResources().getStringArray(resID);
                break;
            case Text:
                res = c.getResources().getText(resID);
                break;
            case TextArray:
                res = c.getResources().getTextArray(resID);
                break;
            case Xml:
                res = c.getResources().getXml(resID);
                break;
            // A type without a case here leaves res null, and null is returned.
            default:
                break;
        }
        return res;
    }


}
