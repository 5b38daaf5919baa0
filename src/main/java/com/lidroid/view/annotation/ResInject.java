/*
 * Runtime-retained field annotation that supplies a resource id and a ResType, the two arguments
 * ResLoader.loadRes takes.
 */
package com.lidroid.view.annotation;

import com.lidroid.view.ResType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)  
public @interface ResInject {  
    int id();  
    ResType type();
}
