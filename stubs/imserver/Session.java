// Stand-in for the app's IM server (not in these sources): one client connection, read on its own
// thread; uid is set once the connection logs in (1005) or relogs in (1049).
package imserver;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class Session implements Runnable {
    private final ImServer server;
    private final Socket socket;
    private OutputStream out;
    public volatile int uid;

    Session(ImServer server, Socket socket) {
        this.server = server;
        this.socket = socket;
    }

    @Override
    public void run() {
        try {
            out = socket.getOutputStream();
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            while (true) {
                server.dispatch(this, Frame.read(in));
            }
        } catch (EOFException e) {
            // client closed the socket
        } catch (IOException e) {
            if (!socket.isClosed()) {
                ImServer.log("connection " + socket.getRemoteSocketAddress() + ": " + e);
            }
        } finally {
            close();
            server.closed(this);
        }
    }

    public synchronized void send(Frame frame) throws IOException {
        out.write(frame.encode());
        out.flush();
    }

    public void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
