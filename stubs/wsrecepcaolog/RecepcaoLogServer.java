package wsrecepcaolog;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the outside log reception service (wsRecepcaoLog.asmx), which can't be had here.
 * It listens on 127.0.0.1 and is reached as the clients' HTTP proxy, so it takes any request path
 * and answers the SOAP 1.1 operation receiveLog of namespace http://tempuri.org/: it appends each
 * received log to its file and answers "0" when the log is a hashed report
 * (sha1|sistema|date|time|version|os|osArch|java|jvmArch|relato|stackTrace) whose SHA-1 matches
 * the part from sistema through jvmArch and its trailing separator, else "1".
 *
 * Start: java -cp target/classes wsrecepcaolog.RecepcaoLogServer [port] [file]
 */
public class RecepcaoLogServer {

	private static final String NAMESPACE = "http://tempuri.org/";

	public static void main(String[] args) throws IOException {
		int porta = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
		Path arquivo = Paths.get(args.length > 1 ? args[1] : "recepcao-log.txt");
		start(porta, arquivo);
		System.out.println("Recepção de log em 127.0.0.1:" + porta + ", gravando em " + arquivo.toAbsolutePath());
	}

	public static HttpServer start(int porta, Path arquivo) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
		server.createContext("/", exchange -> answer(exchange, arquivo));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, Path arquivo) throws IOException {
		byte[] requisicao = exchange.getRequestBody().readAllBytes();
		String corpo;
		int status = 200;
		try {
			String log = DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(requisicao)).getElementsByTagNameNS("*", "log").item(0)
					.getTextContent();
			synchronized (RecepcaoLogServer.class) {
				Files.write(arquivo, (log + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE,
						StandardOpenOption.APPEND);
			}
			corpo = "<receiveLogResponse xmlns=\"" + NAMESPACE + "\"><receiveLogResult>" + check(log)
					+ "</receiveLogResult></receiveLogResponse>";
		} catch (Exception e) {
			status = 500;
			corpo = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>Requisição inválida</faultstring></soap:Fault>";
		}
		byte[] resposta = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap="
				+ "\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>" + corpo + "</soap:Body></soap:Envelope>")
				.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		exchange.sendResponseHeaders(status, resposta.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(resposta);
		}
	}

	/** "0" when the leading SHA-1 matches the eight fields after it, with their separators. */
	private static String check(String log) throws Exception {
		int inicio = log.indexOf('|');
		int fim = inicio;
		for (int campo = 0; campo < 8 && fim >= 0; campo++) {
			fim = log.indexOf('|', fim + 1);
		}
		if (inicio < 0 || fim < 0) {
			return "1";
		}
		byte[] resumo = MessageDigest.getInstance("SHA-1")
				.digest(log.substring(inicio + 1, fim + 1).getBytes(StandardCharsets.UTF_8));
		StringBuilder hexa = new StringBuilder();
		for (byte b : resumo) {
			hexa.append(String.format("%02x", b));
		}
		return hexa.toString().equalsIgnoreCase(log.substring(0, inicio)) ? "0" : "1";
	}
}
