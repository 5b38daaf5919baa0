/*
 * Empty final type with no state; instances carry no data.
 */
package com.lanralin.app.bean;

public final class NullEvent {

}
