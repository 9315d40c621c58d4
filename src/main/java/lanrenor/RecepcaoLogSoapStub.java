/*
 * Axis client stub that sends a log text to the log reception service and returns the service's
 * string answer. Each receiveLog call creates a fresh Call from the stub, aims it at the endpoint
 * given at construction, and describes one wrapped literal operation with a single string
 * parameter and a string result.
 */
package lanrenor;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.namespace.QName;
import javax.xml.rpc.ParameterMode;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.encoding.XMLType;

/**Stub do porto SOAP do serviço de recepção de log: chamada document/literal SOAP 1.1
 * ao endereço guardado no stub (propriedade javax.xml.rpc.service.endpoint.address).
 */
public class RecepcaoLogSoapStub extends org.apache.axis.client.Stub implements LogReceptionPort {

    private static final String NAMESPACE = "http://tempuri.org/";

    private static final String OPERATION = "receiveLog";

    public RecepcaoLogSoapStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        super.cachedEndpoint = endpointURL;
        // A null service is replaced with a new Axis Service, so _createCall always has a service
        // to create calls from.
        super.service = (service == null) ? new org.apache.axis.client.Service() : service;
    }

    @Override
    public String receiveLog(String log) throws RemoteException {
        try {
            Call call = _createCall();
            call.setTargetEndpointAddress(cachedEndpoint);
            call.setOperationStyle(Style.WRAPPED);
            call.setOperationUse(Use.LITERAL);
            call.setOperationName(new QName(NAMESPACE, OPERATION));
            call.addParameter(new QName(NAMESPACE, "log"), XMLType.XSD_STRING, ParameterMode.IN);
            call.setReturnType(XMLType.XSD_STRING);
            call.setUseSOAPAction(true);
            // The SOAP action header is the namespace followed by the operation name.
            call.setSOAPActionURI(NAMESPACE + OPERATION);
            // The single argument fills the log parameter declared above, and the answer is cast
            // to String as setReturnType declares.
            return (String) call.invoke(new Object[] { log });
        } catch (ServiceException e) {
            // A failure to create the Call is rethrown as AxisFault, a RemoteException, so callers
            // only handle the interface's exception type.
            throw new AxisFault("Falha ao criar a chamada ao serviço", e);
        }
    }
}
