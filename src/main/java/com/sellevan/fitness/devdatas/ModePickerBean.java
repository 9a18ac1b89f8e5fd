/*
 * Picker row that pairs a display name with an AppConfig.ChargeType. The picker shows the name
 * through getPickerViewText, and getMode returns the type stored with it.
 */
package com.sellevan.fitness.devdatas;

import com.sellevan.fitness.config.AppConfig;

import picker.view.model.PickerViewData;

public class ModePickerBean implements PickerViewData {

    private String name;//名称
    private AppConfig.ChargeType mode;//模式

    public ModePickerBean(String name, AppConfig.ChargeType mode) {
        this.name = name;
        this.mode = mode;
    }

    public AppConfig.ChargeType getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setMode(AppConfig.ChargeType mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }
}
