/*
 * Exposes the main settings screen to Mod Menu. The factory passes the current screen in as the
 * parent to return to.
 */
package com.jacob.dontdroptools.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class DontDropToolsModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return DontDropToolsConfigScreen::new;
    }
}
