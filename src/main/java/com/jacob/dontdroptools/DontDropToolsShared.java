/*
 * Holds the mod identifier and the single logger that the entry point and the config code share.
 */
package com.jacob.dontdroptools;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DontDropToolsShared {
    public static final String MOD_ID = "dont_drop_tools";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private DontDropToolsShared() {
    }
}
