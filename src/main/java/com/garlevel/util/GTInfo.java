/*
 * Holds a GTantra instance together with an integer reference count.
 */
package com.garlevel.util;

import com.garlevel.gtantra.GTantra;

class GTInfo {

    GTantra gtantra = null;
    int refCount = 0;
}
