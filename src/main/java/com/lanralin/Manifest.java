/*
 * Holds the app's custom JPush message permission name as a constant.
 */
package com.lanralin;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.lanralin.permission.JPUSH_MESSAGE";
  }
}
