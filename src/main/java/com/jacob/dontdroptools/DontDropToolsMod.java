/*
 * Client entry point. It loads the settings file at startup so that later reads get file values
 * instead of defaults, then logs that setup finished.
 */
package com.jacob.dontdroptools;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;

public final class DontDropToolsMod implements ClientModInitializer {
    public static final String MOD_ID = DontDropToolsShared.MOD_ID;
    public static final Logger LOGGER = DontDropToolsShared.LOGGER;

    @Override
    public void onInitializeClient() {
        ModConfigManager.init();
        LOGGER.info("Don't Drop Tools client initialized.");
    }
}
