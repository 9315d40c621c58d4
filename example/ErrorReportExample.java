/*
 * Starts the log reception server and a Swing main window, then provokes a parse failure and shows
 * its error report. The frame is registered as parent of the message dialogs before the report
 * appears, so the report dialog belongs to it.
 */
import br.gov.tordetra.comum.swing.tratamentoerros.RelatorioErrosSistema;

import java.nio.file.Paths;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import lanrenor.LogReceptionClient;
import lanrenor.MessageDialogs;
import wsrecepcaolog.RecepcaoLogServer;

/**
 * A caller's main window reports a caught error; "Enviar Relatório de Erros" reaches the stubs/ log
 * server started here, on the port that -Dhttp.proxyPort names, which records it in
 * target/recepcao-log.txt.
 */
public class ErrorReportExample {

	public static void main(String[] args) throws Exception {
		RecepcaoLogServer.start(Integer.getInteger("http.proxyPort"), Paths.get("target", "recepcao-log.txt"));
		// invokeAndWait blocks until the frame is built and registered, so the later report always
		// finds its parent set.
		SwingUtilities.invokeAndWait(() -> {
			JFrame janela = new JFrame("Exemplo");
			janela.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			janela.setSize(640, 480);
			janela.setVisible(true);
			MessageDialogs.getInstance().setParentComponent(janela);
		});
		try {
			// Parsing non-numeric text throws NumberFormatException, giving a real exception with
			// a stack trace to report.
			Integer.parseInt("doze");
		} catch (NumberFormatException e) {
			RelatorioErrosSistema relatorio = new RelatorioErrosSistema(e);
			relatorio.setSistema("Exemplo");
			relatorio.setVersaoProduto("1.0");
			relatorio.setOsArchitecture(System.getProperty("os.arch"));
			relatorio.setJvmArchitecture(System.getProperty("sun.arch.data.model"));
			// main runs off the event thread, so the dialog is queued with invokeLater; main then
			// returns while the visible frame keeps the program running.
			SwingUtilities.invokeLater(() -> MessageDialogs.getInstance().showErrorReport("Erro", relatorio,
					JOptionPane.ERROR_MESSAGE, LogReceptionClient.getInstance()));
		}
	}
}
