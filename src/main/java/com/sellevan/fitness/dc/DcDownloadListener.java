/*
 * Callbacks reporting a download's start, progress, and success or failure with its file path.
 */
package com.sellevan.fitness.dc;

public interface  DcDownloadListener {

    void toStart();


    void toFinish(String dcFilePath);

    void toFail(String dcFilePath);

    void toProgress(int progress);

}
