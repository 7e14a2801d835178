/*
 * Stand-in for the maker's text renderer (com.garlevel.gtantra.GFont), which is not served.
 */
package com.garlevel.gtantra;

public class GFont {
}
