// Stand-in for OpenInstall's wake-up listener (com.fm.openinstall.listener), which no registry serves.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {
    public abstract void onWakeUp(AppData appData);
}
