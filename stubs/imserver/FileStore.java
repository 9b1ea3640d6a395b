// Stand-in for the cloud file store the app uploads to (AliUploadFileManager) and downloads from: a
// small HTTP server on 127.0.0.1, started with ImServer. PUT /files/<etag> stores the bytes, GET
// serves them back. 1051 tells the app whether a file (by its MD5 etag) is already stored, or where
// to PUT it.
package imserver;

import com.melvenex.iFOX.protobuf.ClientGetFileUploadTokenAns;
import com.melvenex.iFOX.protobuf.ClientGetFileUploadTokenReq;
import com.squareup.wire.Message;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static imserver.ContactCommands.RESULT_FAILED;
import static imserver.ContactCommands.num;
import static imserver.ContactCommands.str;

public class FileStore {
    static final String PATH = "/files/";

    // file name (the etag for uploads) -> bytes
    private final Map<String, byte[]> files = new ConcurrentHashMap<String, byte[]>();
    private HttpServer http;

    FileStore(ImServer server) {
        server.on(1051, true, this::getUploadToken);
    }

    void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        http.createContext(PATH, this::serve);
        // the dispatcher thread takes the daemon flag of the thread that starts it: a daemon, as
        // ImServer's own threads are, so a server left running does not keep the JVM alive
        Thread starter = new Thread(http::start, "filestore-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public String url(String name) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PATH + name;
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    /**
     * Stores a file as an upload would; returns its URL.
     */
    public String put(String name, byte[] bytes) {
        files.put(name, bytes);
        return url(name);
    }

    /**
     * The app sends file_sdk_type 1 and the lowercase hex MD5 of the bytes as file_etag.
     */
    private Message getUploadToken(Session session, Frame request, Account caller) throws IOException {
        ClientGetFileUploadTokenReq req = ClientGetFileUploadTokenReq.ADAPTER.decode(request.body);
        String etag = str(req.file_etag).toLowerCase();
        if (!etag.matches("[0-9a-f]{32}")) {
            return new ClientGetFileUploadTokenAns.Builder().result_code(RESULT_FAILED).result_string("文件校验值错误")
                    .build();
        }
        ClientGetFileUploadTokenAns.Builder ans = new ClientGetFileUploadTokenAns.Builder().result_code(0)
                .result_string("").file_sdk_type(num(req.file_sdk_type));
        if (files.containsKey(etag)) {
            return ans.file_have_exist(1).file_exist_url(url(etag)).build();
        }
        return ans.file_have_exist(0).file_upload_toke(url(etag)).build();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        byte[] body = null;
        if (exchange.getRequestMethod().equals("PUT") && !name.isEmpty() && !name.contains("/")) {
            files.put(name, readAll(exchange.getRequestBody()));
            body = new byte[0];
        } else if (exchange.getRequestMethod().equals("GET")) {
            body = files.get(name);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
