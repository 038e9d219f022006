// Stand-in for the missing adaptive-streaming engine: the player's global settings; values come from system properties (unset keys give the caller's default).
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package com.lantalia.media;

import androidx.annotation.Nullable;

public final class PlayerConfig {
    private static final PlayerConfig INSTANCE = new PlayerConfig();

    private PlayerConfig() {
    }

    public static PlayerConfig getInstance() {
        return INSTANCE;
    }

    @Nullable
    public String get(String key) {
        return System.getProperty(key);
    }

    @Nullable
    public String getString(String key) {
        return get(key);
    }

    public int getInt(String key, int defaultValue) {
        String value = get(key);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        String value = get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
    }
}
