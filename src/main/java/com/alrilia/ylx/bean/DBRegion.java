package com.alrilia.ylx.bean;

/**
 * A province or city of the region table; pickers show its name.
 */
public class DBRegion {
    private final int regionId;
    private final String regionName;

    public DBRegion(int regionId, String regionName) {
        this.regionId = regionId;
        this.regionName = regionName;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    @Override
    public String toString() {
        return regionName;
    }
}
