package com.sellevan.fitness.listener;

import com.sellevan.fitness.config.AppConfig;
import com.sellevan.fitness.devdatas.DateLabelInfo;

/**
 * Hears which period a time label view has selected.
 */
public interface PageListener {
    /**
     * type gives the kind of period, and label the one selected of that kind.
     */
    void onLabelSelect(AppConfig.TimeLabelType type, DateLabelInfo label);
}
