// Stand-in for the top-apps server, written for this project: a small HTTP server on this machine
// that serves the top-apps list and its icons from stubs/standin/topapps/. The hosts file that the
// build hands the JVM (stubs/hosts) points topapps.example at 127.0.0.1.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class TopAppsServer {

	private static HttpServer server;

	/** Starts the server on 127.0.0.1:80 once; later calls do nothing. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		// the list at the app's path, and each icon by its own name
		server.createContext("/admin/topapps/topapps.txt", exchange -> send(exchange, "topapps.txt"));
		server.createContext("/icons/", exchange -> send(exchange,
				exchange.getRequestURI().getPath().substring("/icons/".length())));
		server.start();
	}

	private static void send(HttpExchange exchange, String name) throws IOException {
		File file = new File("stubs/standin/topapps", new File(name).getName());
		exchange.getRequestBody().readAllBytes();
		if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			byte[] body = Files.readAllBytes(file.toPath());
			exchange.getResponseHeaders().set("Content-Type",
					name.endsWith(".png") ? "image/png" : "text/plain");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		}
		exchange.close();
	}
}
