package com.jacob.dontdroptools;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModConfigManagerTest {
    @TempDir
    Path gameDir;

    @Test
    void oddValuesKeepTheirDefaultsAndTheFileIsNormalized() throws Exception {
        FabricLoader.getInstance().init(gameDir, getClass().getClassLoader(), List.of());
        Path file = Files.createDirectories(gameDir.resolve("config")).resolve("dont_drop_tools.properties");
        Files.writeString(file, "enabled=FALSE\nshowBlockMessage=False\nprotectAxes=yes\n"
                + "protectHoes=false \nprotectBows=0\nunknownKey=false\n");
        ModConfigManager.init();
        DontDropToolsConfig config = ModConfigManager.get();
        assertFalse(config.enabled);
        assertFalse(config.showBlockMessage);
        assertTrue(config.protectAxes && config.protectHoes && config.protectBows);
        String written = Files.readString(file);
        assertTrue(written.contains("enabled=false") && written.contains("protectAxes=true"));
        assertFalse(written.contains("unknownKey"));
    }
}
