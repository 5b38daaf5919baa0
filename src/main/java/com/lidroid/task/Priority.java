/*
 * Seven constants in declared order: three UI levels, DEFAULT, then three BG levels.
 */
package com.lidroid.task;

/**
 * 接口的访问优先级
 * 
 * 
 */
public enum Priority {

		UI_TOP, UI_NORMAL, UI_LOW, 
		DEFAULT,
		
		BG_TOP, BG_NORMAL, BG_LOW

}
