// Stand-in for Fabric Loader's FabricLoader: the game directory and the mods' entrypoints, as the
// launcher found them.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private Path gameDir = Path.of("");
    private ClassLoader classLoader = FabricLoader.class.getClassLoader();
    private List<JsonObject> mods = List.of();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the game directory, the loader of the mods' classes and the mods' fabric.mod.json files.
     */
    public void init(Path gameDir, ClassLoader classLoader, List<JsonObject> mods) {
        this.gameDir = gameDir;
        this.classLoader = classLoader;
        this.mods = mods;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }

    /**
     * A new instance of each class that a mod names under the key, in the order of the mods.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonObject all = mod.getAsJsonObject("entrypoints");
            if (all == null || !all.has(key)) {
                continue;
            }
            for (JsonElement name : all.getAsJsonArray(key)) {
                try {
                    Class<?> entrypoint = Class.forName(name.getAsString(), true, classLoader);
                    entrypoints.add(type.cast(entrypoint.getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name, e);
                }
            }
        }
        return entrypoints;
    }
}
