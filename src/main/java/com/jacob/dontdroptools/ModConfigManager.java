/*
 * Keeps one process-wide settings object and moves it to and from a properties file in the
 * loader's config directory. init reads the file into a fresh object and writes it straight back,
 * so a first run creates the file and unparseable entries are rewritten with their fallback
 * values. The settings screens change the object returned by get, then call save, which writes out
 * every flag. Read and write failures are logged and swallowed, so the in-memory settings stay
 * usable either way.
 */
package com.jacob.dontdroptools;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public final class ModConfigManager {
    private static final String FILE_NAME = "dont_drop_tools.properties";
    /**
     * Starts as defaults, so get returns a usable object even before init. init replaces this
     * reference rather than changing the object.
     */
    private static DontDropToolsConfig config = new DontDropToolsConfig();

    private ModConfigManager() {
    }

    public static void init() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
        config = load(path);
        // Writing back right after loading normalises the file. For example, protectAxes=yes falls
        // back to its default and is then stored as true.
        save(path, config);
    }

    public static DontDropToolsConfig get() {
        return config;
    }

    public static void save() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve(FILE_NAME);
        save(path, config);
    }

    /**
     * Starts from defaults and overrides only keys that are present with a valid boolean. A
     * missing file gives pure defaults.
     */
    private static DontDropToolsConfig load(Path path) {
        DontDropToolsConfig loaded = new DontDropToolsConfig();
        if (!Files.exists(path)) {
            return loaded;
        }

        Properties properties = new Properties();
        try (InputStream input = Files.newInputStream(path)) {
            properties.load(input);
        } catch (IOException e) {
            // Any keys read before the failure are discarded, because the untouched defaults
            // object is returned.
            DontDropToolsShared.LOGGER.warn("Could not read config at {}. Using defaults.", path, e);
            return loaded;
        }

        loaded.enabled = readBoolean(properties, "enabled", loaded.enabled);
        loaded.showBlockMessage = readBoolean(properties, "showBlockMessage", loaded.showBlockMessage);
        loaded.protectPickaxes = readBoolean(properties, "protectPickaxes", loaded.protectPickaxes);
        loaded.protectAxes = readBoolean(properties, "protectAxes", loaded.protectAxes);
        loaded.protectShovels = readBoolean(properties, "protectShovels", loaded.protectShovels);
        loaded.protectHoes = readBoolean(properties, "protectHoes", loaded.protectHoes);
        loaded.protectSwords = readBoolean(properties, "protectSwords", loaded.protectSwords);
        loaded.protectShears = readBoolean(properties, "protectShears", loaded.protectShears);
        loaded.protectFishingRods = readBoolean(properties, "protectFishingRods", loaded.protectFishingRods);
        loaded.protectBows = readBoolean(properties, "protectBows", loaded.protectBows);
        loaded.protectCrossbows = readBoolean(properties, "protectCrossbows", loaded.protectCrossbows);
        loaded.protectSpears = readBoolean(properties, "protectSpears", loaded.protectSpears);
        loaded.protectFlintAndSteel = readBoolean(properties, "protectFlintAndSteel", loaded.protectFlintAndSteel);
        loaded.protectBrush = readBoolean(properties, "protectBrush", loaded.protectBrush);
        loaded.protectOtherToolItems = readBoolean(properties, "protectOtherToolItems", loaded.protectOtherToolItems);

        return loaded;
    }

    /**
     * Builds a fresh Properties object from every field, so the file always lists all fifteen keys
     * whatever it held before.
     */
    private static void save(Path path, DontDropToolsConfig value) {
        try {
            // If the config directory can't be created, the write is skipped and the in-memory
            // settings are unchanged.
            Files.createDirectories(path.getParent());
        } catch (IOException e) {
            DontDropToolsShared.LOGGER.warn("Could not create config directory for {}.", path, e);
            return;
        }

        Properties properties = new Properties();
        properties.setProperty("enabled", Boolean.toString(value.enabled));
        properties.setProperty("showBlockMessage", Boolean.toString(value.showBlockMessage));
        properties.setProperty("protectPickaxes", Boolean.toString(value.protectPickaxes));
        properties.setProperty("protectAxes", Boolean.toString(value.protectAxes));
        properties.setProperty("protectShovels", Boolean.toString(value.protectShovels));
        properties.setProperty("protectHoes", Boolean.toString(value.protectHoes));
        properties.setProperty("protectSwords", Boolean.toString(value.protectSwords));
        properties.setProperty("protectShears", Boolean.toString(value.protectShears));
        properties.setProperty("protectFishingRods", Boolean.toString(value.protectFishingRods));
        properties.setProperty("protectBows", Boolean.toString(value.protectBows));
        properties.setProperty("protectCrossbows", Boolean.toString(value.protectCrossbows));
        properties.setProperty("protectSpears", Boolean.toString(value.protectSpears));
        properties.setProperty("protectFlintAndSteel", Boolean.toString(value.protectFlintAndSteel));
        properties.setProperty("protectBrush", Boolean.toString(value.protectBrush));
        properties.setProperty("protectOtherToolItems", Boolean.toString(value.protectOtherToolItems));

        // newOutputStream with no options truncates an existing file, so the whole file is
        // replaced on each save.
        try (OutputStream output = Files.newOutputStream(path)) {
            properties.store(output, "Don't Drop Tools configuration");
        } catch (IOException e) {
            DontDropToolsShared.LOGGER.warn("Could not write config at {}.", path, e);
        }
    }

    /**
     * Accepts only "true" or "false" in any letter case. Anything else, such as "1" or "yes",
     * yields the default rather than false.
     */
    private static boolean readBoolean(Properties properties, String key, boolean defaultValue) {
        String raw = properties.getProperty(key);
        if (raw == null) {
            return defaultValue;
        }

        if ("true".equalsIgnoreCase(raw)) {
            return true;
        }

        if ("false".equalsIgnoreCase(raw)) {
            return false;
        }

        return defaultValue;
    }
}
