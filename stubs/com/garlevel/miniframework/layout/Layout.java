/*
 * Stand-in for the maker's UI toolkit (com.garlevel.miniframework), which is not served: a container's layout;
 * this base one leaves every child at the box the layout file gave it.
 */
package com.garlevel.miniframework.layout;

public class Layout {
}
