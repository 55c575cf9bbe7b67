/*
 * Gson root object holding the CacheResource list read from the "module" key.
 */
package com.norvarel.open.webcache.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModuleConfig {
    @SerializedName("module")
    private List<CacheResource> modules;

    public List<CacheResource> getModules() {
        return modules;
    }
}
