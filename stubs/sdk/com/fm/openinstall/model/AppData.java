// Stand-in for OpenInstall's wake-up data (com.fm.openinstall.model), which no registry serves: the channel and
// the data a link carried.
package com.fm.openinstall.model;

public class AppData {
    private final String channel;
    private final String data;

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppData{channel=" + channel + ", data=" + data + "}";
    }
}
