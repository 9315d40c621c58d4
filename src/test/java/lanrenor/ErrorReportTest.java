/*
 * Tests error reports and their delivery to the log reception server, which is started before each
 * test on the port in http.proxyPort and writes what it receives to a fresh temporary file. The
 * first test checks the report's pipe-separated hashed form and its readable form. The dialog
 * tests click through the error report and the log message dialogs, for a successful send and for
 * a stopped server. The last test calls the client, the proxy and the Axis locator directly.
 */
package lanrenor;

import static lanrenor.SwingSupport.*;
import static org.junit.Assert.*;

import br.gov.tordetra.comum.swing.tratamentoerros.RelatorioErrosSistema;
import br.gov.tordetra.comum.swing.tratamentoerros.hash.CalculoHash;
import com.sun.net.httpserver.HttpServer;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import wsrecepcaolog.RecepcaoLogServer;

/** Error report and its sending, through the stubs/ log server that the surefire proxy setting points at. */
public class ErrorReportTest {

	/**
	 * The port must come from the http.proxyPort system property; without it, unboxing null fails
	 * when the class initializes.
	 */
	static final int PORT = Integer.getInteger("http.proxyPort");
	HttpServer server;
	Path received;

	@Before
	public void startServer() throws Exception {
		received = Files.createTempFile("recepcao-log", ".txt");
		server = RecepcaoLogServer.start(PORT, received);
	}

	@After
	public void stopServer() {
		server.stop(0);
		// The client instance is shared, and one test enables it, so it is switched off after
		// every test.
		LogReceptionClient.getInstance().setEnabled(false);
	}

	static RelatorioErrosSistema report() {
		RelatorioErrosSistema relatorio = new RelatorioErrosSistema(new IllegalStateException("arquivo corrompido"));
		relatorio.setSistema("Declaração");
		relatorio.setVersaoProduto("2.1");
		relatorio.setOsArchitecture("amd64");
		relatorio.setJvmArchitecture("64");
		relatorio.setRelato("importava um arquivo");
		return relatorio;
	}

	@Test
	public void reportsCarryTheirFieldsAndAHashOfTheHeader() {
		// A fixed expected digest of "abc" pins down the lowercase hex output of CalculoHash.
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", CalculoHash.calcularHash("abc", "SHA-1"));
		RelatorioErrosSistema relatorio = report();
		String hashed = relatorio.buildHashedReport();
		// The limit of 11 keeps any pipes inside the stack trace in the last field: 0 is the hash,
		// 1 the system, 8 the JVM architecture, 9 the user's account and 10 the trace.
		String[] campos = hashed.split("\\|", 11);
		// The hashed header runs from just after the first pipe up to the start of the account
		// text, separators included.
		String header = hashed.substring(hashed.indexOf('|') + 1, hashed.indexOf("importava"));
		assertEquals(CalculoHash.calcularHash(header, "SHA-1"), campos[0]);
		assertEquals("Declaração", campos[1]);
		assertEquals("64", campos[8]);
		assertEquals("importava um arquivo", campos[9]);
		assertTrue(campos[10].startsWith("java.lang.IllegalStateException: arquivo corrompido"));
		String legivel = relatorio.buildReport();
		assertTrue(legivel.contains("  -Sistema: Declaração  -Versão: 2.1"));
		assertTrue(legivel.contains("arquivo corrompido"));

		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			// main must print only a time of day as hh:mm:ss; System.out is restored in finally
			// even if main throws.
			RelatorioErrosSistema.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().trim().matches("\\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void sendButtonDeliversTheReportWithTheTypedText() throws Exception {
		answer(() -> {
			MessageDialogs.getInstance().showErrorReport("Erro", report(), JOptionPane.ERROR_MESSAGE,
					LogReceptionClient.getInstance());
			return null;
		}, w -> {
			// The details window is found by its text area showing the readable report, and is
			// closed before the account is typed.
			click(button(w, "Detalhes"));
			Window details = waitForWindow(d -> d != w && d.isShowing() && !all(d, JTextArea.class).isEmpty()
					&& all(d, JTextArea.class).get(0).getText().contains("-Sistema: Declaração"));
			click(button(details, "Fechar"));
			waitUntil(() -> !details.isShowing());
			find(w, JTextArea.class).setText("gravava a declaração de teste");
			click(button(w, "Enviar Relatório de Erros"));
			Window sent = waitForWindow(d -> d != w && shows(d, "Relatório enviado com sucesso!"));
			click(options(sent).get(0));
		});
		String log = new String(Files.readAllBytes(received), StandardCharsets.UTF_8);
		// The received log must hold the typed account followed by the exception line, so the
		// dialog's text replaced the report's own account.
		assertTrue(log.contains("|gravava a declaração de teste|java.lang.IllegalStateException"));
	}

	@Test
	public void unavailableServiceKeepsTheReportOpen() throws Exception {
		// With the server stopped, sending fails; the failure notice must close while the report
		// dialog stays open and can still be dismissed.
		server.stop(0);
		answer(() -> {
			MessageDialogs.getInstance().showErrorReport("Erro", report(), JOptionPane.ERROR_MESSAGE,
					LogReceptionClient.getInstance());
			return null;
		}, w -> {
			click(button(w, "Enviar Relatório de Erros"));
			Window failed = waitForWindow(d -> d != w && shows(d, "Serviço indisponível para envio do relatório de erro!"));
			click(options(failed).get(0));
			waitUntil(() -> !failed.isShowing());
			assertTrue(w.isShowing());
			click(button(w, "Não Enviar"));
		});
	}

	@Test
	public void logLinkOfTheMessageSendsItsMessage() throws Exception {
		answer(() -> {
			MessageDialogs.getInstance().showMessageWithLog("Erro", "Falhou", "detalhes", JOptionPane.ERROR_MESSAGE,
					report().buildHashedReport(), LogReceptionClient.getInstance());
			return null;
		}, w -> {
			// The send link is a JLabel, so it is clicked with a mouse event instead of as a
			// button.
			clickEvent(all(w, javax.swing.JLabel.class).stream()
					.filter(l -> l.getText().contains("Enviar relatório do erro")).findFirst().get(), 5, 5);
			Window sent = waitForWindow(d -> d != w && shows(d, "Relatório enviado com sucesso!"));
			click(options(sent).get(0));
			waitUntil(() -> !sent.isShowing());
			click(options(w).get(0));
		});
	}

	@Test
	public void serviceAnswersOnEveryEndpointAndRefusesABadHash() throws Exception {
		String good = report().buildHashedReport();
		LogReceptionClient client = LogReceptionClient.getInstance();
		// Before and after enabling, the unchanged report gets "0"; a version edited from 2.1 to
		// 2.2 no longer matches its hash, and text without separators is malformed, so both get
		// "1".
		assertEquals("0", client.treatMessage(good));
		client.setEnabled(true);
		assertEquals("0", client.treatMessage(good));
		assertEquals("1", client.treatMessage(good.replace("|2.1|", "|2.2|")));
		assertEquals("1", client.treatMessage("sem separadores"));

		// The same report goes through an explicit local URL, then the default and the official
		// endpoints, and each must answer "0".
		assertEquals("0", new ServiceProxy("http://127.0.0.1:" + PORT + "/wsRecepcaoLog.asmx").receiveLog(good));
		ServiceProxy proxy = new ServiceProxy();
		assertEquals(RecepcaoLogServiceLocator.INTERNAL_URL, proxy.getEndpoint());
		proxy.setEndpoint(RecepcaoLogServiceLocator.OFFICIAL_URL);
		assertEquals(RecepcaoLogServiceLocator.OFFICIAL_URL,
				((javax.xml.rpc.Stub) proxy.getService())._getProperty("javax.xml.rpc.service.endpoint.address"));
		assertEquals("0", proxy.receiveLog(good));

		RecepcaoLogServiceLocator locator = new RecepcaoLogServiceLocator();
		locator.setEndpointAddress(new QName("wsRecepcaoLogSoap"), RecepcaoLogServiceLocator.OFFICIAL_URL);
		assertEquals(RecepcaoLogServiceLocator.OFFICIAL_URL, locator.getServiceAddress());
		assertEquals("0", ((LogReceptionPort) locator.getPort(LogReceptionPort.class)).receiveLog(good));
		// Asking by QName keeps the requested port name on the returned stub even when it is not
		// wsRecepcaoLogSoap.
		LogReceptionPort named = (LogReceptionPort) locator.getPort(new QName("outro"), LogReceptionPort.class);
		assertEquals("outro", ((org.apache.axis.client.Stub) named).getPortName().getLocalPart());
		// A class other than LogReceptionPort and an unknown port name given as a String are both
		// refused with ServiceException.
		assertThrows(ServiceException.class, () -> locator.getPort(Runnable.class));
		assertThrows(ServiceException.class, () -> locator.setEndpointAddress("outro", RecepcaoLogServiceLocator.OFFICIAL_URL));
		// An unparsable endpoint URL is accepted here and only fails once getSoapPort builds the
		// port.
		locator.setEndpointUrl("endereço inválido");
		assertThrows(ServiceException.class, locator::getSoapPort);
	}
}
