/*
 * Immutable pair of a type id and a handle, both fixed at construction and exposed only through
 * getters.
 */
package com.cynora.pbj.bean;

public class DeviceInformationModel {
    private int typeId;
    private int handle;

    public DeviceInformationModel(int typeId, int handle) {
        this.typeId = typeId;
        this.handle = handle;
    }

    public int getHandle() {
        return handle;
    }

    public int getTypeId() {
        return typeId;
    }
}
