/*
 * Single shared error handler that sends a message text to a remote log-reception SOAP service and
 * returns its reply. It picks the endpoint on each call from a development flag.
 */
package lanrenor;

import br.gov.tordetra.comum.swing.tratamentoerros.ErrorHandler;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;

public class LogReceptionClient extends Stub implements ErrorHandler {
	Call serviceCall = null;
	private static LogReceptionClient instance;

	/**
	 * Static, so the flag set through the one instance applies to every later call.
	 */
	private static boolean developmentMode = false;

	public static synchronized LogReceptionClient getInstance() {
		if (instance == null) {
			instance = new LogReceptionClient();
		}
		return instance;
	}

	private LogReceptionClient() {}

	@Override
	public void setEnabled(boolean isDesenvolvimento) {
		developmentMode = isDesenvolvimento;
	}

	@Override
	public String treatMessage(String parametro) {
		// Stays empty when the lookup or remote call fails; those exceptions are only printed.
		String retorno = "";
		try {
			RecepcaoLogServiceLocator locator = new RecepcaoLogServiceLocator();
			if (!developmentMode) {
				locator.setEndpointUrl(RecepcaoLogServiceLocator.OFFICIAL_URL);
			}
			else {
				locator.setEndpointUrl("http://203.0.113.83/spedlogpgd/Servicos/wsRecepcaoLog.asmx");
			}
			retorno = locator.getSoapPort().receiveLog(parametro);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (ServiceException e) {
			e.printStackTrace();
		}
		return retorno;
	}
}
