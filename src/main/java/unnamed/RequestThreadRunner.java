/*
 * Runs each SocketHandler on its own daemon thread, numbered by a running counter. Handlers stay
 * in a synchronized list from execute until unregisterRequest removes them. stopAll closes every
 * handler still listed, working from a copy of the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestThreadRunner implements RequestRunner {

    public long requestCounter;
    public final List<SocketHandler> runningRequests = Collections.synchronizedList(new ArrayList<SocketHandler>());

    @Override
    public void unregisterRequest(SocketHandler socketHandler) {
        runningRequests.remove(socketHandler);
    }

    @Override
    public void stopAll() {
        // copy of the list for concurrency
        for (SocketHandler socketHandler : new ArrayList<SocketHandler>(runningRequests)) {
            socketHandler.closeAll();
        }
    }

    @Override
    public void execute(SocketHandler socketHandler) {
        // Create thread with a proper name, but ensure it is a daemon thread.
        ++requestCounter;
        runningRequests.add(socketHandler);
        Thread thread = createThread(socketHandler);
        thread.start();
    }

    public Thread createThread(SocketHandler socketHandler) {
        Thread requestThread = new Thread(socketHandler);
        // Daemon threads do not keep the JVM alive once all non-daemon threads finish.
        requestThread.setDaemon(true);
        requestThread.setName("NanoHttpd Request Processor (#" + requestCounter + ")");
        return requestThread;
    }

}
