// Stand-in for the board's web server, which can't be had: pobierz.php runs the posted SQL and answers its rows as
// a JSON array of objects; wyslij.php stores a touched point. An in-memory H2 database holds table punkty.
package rem.comp.dorysuj2;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class BoardServer {
	public final Connection db;
	private final HttpServer server;

	public BoardServer() throws Exception {
		db = new org.h2.Driver().connect("jdbc:h2:mem:;MODE=MySQL;NON_KEYWORDS=USER;DATABASE_TO_LOWER=TRUE", new Properties());
		db.createStatement().execute("CREATE TABLE punkty (id INT AUTO_INCREMENT PRIMARY KEY, poz_x INT, poz_y INT,"
				+ " znacznik INT, color INT, user VARCHAR(50), level INT)");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/pobierz.php", exchange -> answer(exchange, true));
		server.createContext("/wyslij.php", exchange -> answer(exchange, false));
		server.start();
	}

	public String url(String page) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + page;
	}

	public void stop() throws Exception {
		server.stop(0);
		db.close();
	}

	private void answer(HttpExchange exchange, boolean fetch) {
		try (exchange) {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] answer = (fetch ? fetch(body) : store(exchange.getRequestHeaders().getFirst("Content-Type"), body))
					.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String fetch(String sql) throws Exception {
		JSONArray rows = new JSONArray();
		ResultSet rs = db.createStatement().executeQuery(sql);
		while (rs.next()) {
			JSONObject row = new JSONObject();
			for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
				row.put(rs.getMetaData().getColumnLabel(i), JSONObject.wrap(rs.getObject(i)));
			rows.put(row);
		}
		return rows.toString();
	}

	/** Stores fields dane, daneY as poz_x, poz_y: znacznik 0 where start is "0" (a new stroke), 1 otherwise. */
	private String store(String contentType, String body) throws Exception {
		Map<String, String> fields = new HashMap<String, String>();
		for (String part : body.split("--" + contentType.substring(contentType.indexOf("boundary=") + 9))) {
			int name = part.indexOf("name=\""), value = part.indexOf("\r\n\r\n");
			if (name >= 0 && value >= 0)
				fields.put(part.substring(name + 6, part.indexOf('"', name + 6)), part.substring(value + 4, part.lastIndexOf("\r\n")));
		}
		PreparedStatement insert = db.prepareStatement("INSERT INTO punkty (poz_x, poz_y, znacznik) VALUES (?, ?, ?)");
		insert.setInt(1, Integer.parseInt(fields.get("dane")));
		insert.setInt(2, Integer.parseInt(fields.get("daneY")));
		insert.setInt(3, "0".equals(fields.get("start")) ? 0 : 1);
		insert.executeUpdate();
		return "OK";
	}
}
