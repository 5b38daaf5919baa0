/*
 * Declares an empty class with no fields or methods.
 */
package com.zennevo;

public class FloatingPopup {

	
}
