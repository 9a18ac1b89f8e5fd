/*
 * Handles one accepted client connection. It takes the socket's output stream, asks the server's
 * factory for a temp file manager, and runs an HttpSession repeatedly until the socket is closed.
 * However the loop ends, the output stream, the input stream and the socket are closed. The
 * server's async runner is then told this handler has finished.
 */
package unnamed;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

/**
 * The runnable that will be used for every new client connection.
 */
public class SocketHandler implements Runnable {

    public final InputStream inputStream;
    public final Socket socket;
    public final HttpServer server;
    public SocketHandler(HttpServer httpServer, InputStream inputStream, Socket finalAccept) {
        this.server = httpServer;
        this.inputStream = inputStream;
        this.socket = finalAccept;
    }
    /**
     * Closes only the input stream and the socket; the output stream belongs to run and is closed
     * there.
     */
    public void close() {
        HttpServer.safeClose(this.inputStream);
        HttpServer.safeClose(this.socket);
    }

    @Override
    public void run() {
        OutputStream outputStream = null;
        try {
            outputStream = this.socket.getOutputStream();
            ITempFactory tempFileManager = (ITempFactory) this.server.getTempFileManagerFactory().create();
            HttpSession session = new HttpSession(server, tempFileManager, this.inputStream, outputStream, this.socket.getInetAddress());
            // The same session runs again and again on one connection; the loop ends when the
            // socket is closed or execute throws.
            while (!this.socket.isClosed()) {
                session.execute();
            }
        } catch (Exception e) {
            // Log everything except the shutdown SocketException and socket timeouts
            if (!(e instanceof SocketException && "NanoHttpd Shutdown".equals(e.getMessage())) && !(e instanceof SocketTimeoutException)) {
                // The exception is logged and not rethrown, so the thread still reaches the
                // cleanup below.
                HttpServer.LOG.log(Level.SEVERE, "Communication with the client broken, or an bug in the handler code", e);
            }
        } finally {
            HttpServer.safeClose(outputStream);
            HttpServer.safeClose(this.inputStream);
            HttpServer.safeClose(this.socket);
            // Called last, after everything is closed, even when the session threw.
            server.asyncRunner.closed(this);
        }
    }
}
