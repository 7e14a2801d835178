/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: a box drawn from images.
 */
package com.garlevel.miniframework;

public class CornersPNGBox {
}
