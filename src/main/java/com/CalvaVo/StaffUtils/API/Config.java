/*
 * Enum singletons holding each feature's loaded config; both start null and are filled through set
 * during plugin startup.
 */
package com.CalvaVo.StaffUtils.API;

public enum Config {

    VANISH(null),
    FREEZE(null)
    ;

    private CustomConfig config;

    Config(CustomConfig config) {
        this.config = config;
    }

    public CustomConfig get() {
        return config;
    }

    public void set(CustomConfig config) {
        this.config = config;
    }
}
