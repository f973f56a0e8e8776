/*
 * Lists brand constants, each carrying a lowercase key that `getName` returns; it can differ from
 * `name()`, e.g. `PSIQUICA` gives "redpsiquica".
 */
package com.pellatro.socket.model;

public enum AppBrand {

    TOUCH("touch"),
    UNION("union"),
    PSIQUICA("redpsiquica"),
    LIVE("live"),
    SPAIN("spain"),
    PSIQUICOS("psiquicospt");

    private final String name;

    AppBrand(String brandName) {
        this.name = brandName;
    }

    public String getName() {
        return name;
    }

}
