package unnamed;

import android.os.Bundle;

/**
 * 事件监听器
 */
public interface MetadataListener {

    /**
     * 收到事件时回调
     *
     * @param event 事件名称
     * @param extra 事件携带的参数
     */
    void onEvent(String event, Bundle extra);
}
