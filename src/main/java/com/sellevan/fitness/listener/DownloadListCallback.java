package com.sellevan.fitness.listener;

import com.sellevan.fitness.devdatas.DownloadFileInfo;

import java.util.ArrayList;

/**
 * Hears the steps of a lesson chosen for download.
 */
public interface DownloadListCallback {
    /**
     * An ArrayList, the type putParcelableArrayListExtra takes to pass the steps on.
     */
    void onDownloadList(ArrayList<DownloadFileInfo> files);
}
