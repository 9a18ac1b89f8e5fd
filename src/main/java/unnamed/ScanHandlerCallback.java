package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Message 100 on the scan handler is the scan timeout: it ends the scan.
 */
public class ScanHandlerCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 100) {
            PermissionManager.getInstance().setScanning(false);
            // Returning true consumes the timeout; any other message is left to the Handler
            // itself.
            return true;
        }
        return false;
    }
}
