/*
 * Names the resource kinds a loader can be asked for; the constants carry no data.
 */
package com.lidroid.view;

/**
 * 资源类型，ResLoader 按它加载资源
 */
public enum ResType {
    Animation, Boolean, Color, ColorStateList, Dimension, DimensionPixelOffset, DimensionPixelSize,
    Drawable, IntArray, Integer, Movie, String, StringArray, Text, TextArray, Xml
}
