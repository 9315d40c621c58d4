/*
 * Builds Axis client stubs for the log reception port, all aimed at one endpoint address held in
 * endpointUrl. Each constructor starts that address at INTERNAL_URL and the port name at
 * wsRecepcaoLogSoap. setEndpointUrl and setEndpointAddress change the address only for stubs
 * created afterwards, because every getter builds a new RecepcaoLogSoapStub from the current
 * address and gives it the current port name. getSoapPort parses the address and delegates to
 * getSoapPortAt, while the getPort overloads pick between that path and an interface check by port
 * name.
 */
package lanrenor;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;

/**Cliente do serviço de recepção de log.
 */
public class RecepcaoLogServiceLocator extends Service implements ServiceLocator {

	private static final long serialVersionUID = 7425854921464888404L;

	public static final String INTERNAL_URL = "http://10.32.49.83/spedlogpgd/Servicos/wsRecepcaoLog.asmx";

    public static final String OFFICIAL_URL = "http://www.sped.fazenda.gov.br/spedlogpgd/receberlog/wsRecepcaoLog.asmx";

    private String endpointUrl;

    /**
     * Name handed to each stub this locator creates; the QName getPort overload replaces it on the
     * stub for names other than wsRecepcaoLogSoap.
     */
    private String portName;

    public String getPortName() {
        return portName;
    }

    public void setPortName(String name) {
        this.portName = name;
    }

    /** Obtém a classe stub para acesso ao serviço.
     * @return stub do serviço de recepção de log.
     * @throws javax.xml.rpc.ServiceException
     */
    public LogReceptionPort getSoapPort() throws javax.xml.rpc.ServiceException
    {
        java.net.URL endpoint;
        try {
            // A malformed address is rethrown as a ServiceException wrapping the
            // MalformedURLException, so callers handle a single exception type.
            endpoint = new java.net.URL(endpointUrl);
        } catch (java.net.MalformedURLException e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getSoapPortAt(endpoint);
    }

    public LogReceptionPort getSoapPortAt(java.net.URL portAddress) throws javax.xml.rpc.ServiceException
    {
        try {
            RecepcaoLogSoapStub _stub = new RecepcaoLogSoapStub(portAddress, this);
            _stub.setPortName(getPortName());
            return _stub;
        } catch (AxisFault e) {
            // An AxisFault from the stub constructor yields null rather than an exception, so a
            // caller of getSoapPort or getSoapPortAt receives null in that case.
            return null;
        }
    }

    public RecepcaoLogServiceLocator()
    {
    	endpointUrl = INTERNAL_URL;
        portName = "wsRecepcaoLogSoap";
    }

    public RecepcaoLogServiceLocator(EngineConfiguration config)
    {
        super(config);
        endpointUrl = INTERNAL_URL;
        portName = "wsRecepcaoLogSoap";
    }

    public RecepcaoLogServiceLocator(String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException
    {
        super(wsdlLoc, sName);
        endpointUrl = INTERNAL_URL;
        portName = "wsRecepcaoLogSoap";
    }

    public String getServiceAddress()
    {
        return endpointUrl;
    }

    /**Informa a URL do servidor de onde será obtida a resposta.
     * @param address Endereço URL do servidor remoto.
     */
    public void setEndpointUrl(String address) {
        this.endpointUrl = address;
    }

    /* Only the log reception interface has a stub. */
    @SuppressWarnings("rawtypes")
	public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException
    {
        try {
            // Accepts LogReceptionPort or any subtype. A null class makes isAssignableFrom throw,
            // and a bad endpointUrl throws while parsing; the catch wraps either in
            // ServiceException.
            if (LogReceptionPort.class.isAssignableFrom(serviceEndpointInterface)) {
                RecepcaoLogSoapStub _stub = new RecepcaoLogSoapStub(new java.net.URL(endpointUrl), this);
                _stub.setPortName(getPortName());
                return _stub;
            }
        } catch (Throwable t) {
            throw new javax.xml.rpc.ServiceException(t);
        }
        throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /* For other port names, the stub gets the given port name. */
    @SuppressWarnings("rawtypes")
	public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException
    {
        // A null QName falls back to the interface lookup, so the stub keeps the locator's port
        // name.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so the QName's namespace is ignored; the matching name
        // goes through getSoapPort.
        if ("wsRecepcaoLogSoap".equals(inputPortName)) {
            return getSoapPort();
        } else {
            // Any other name still needs a LogReceptionPort-compatible interface, and the new stub
            // then takes the full QName as its port name.
            java.rmi.Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public javax.xml.namespace.QName getServiceName()
    {
        return new javax.xml.namespace.QName("http://tempuri.org/", "wsRecepcaoLog");
    }

    private java.util.HashSet ports = null;

    @SuppressWarnings({ "deprecation",
            "rawtypes",
            "unchecked" })
	public java.util.Iterator getPorts()
    {
        // Built on first call; the set holds just the unqualified port name.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("wsRecepcaoLogSoap"));
        }
        return ports.iterator();
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(String portName, String address) throws javax.xml.rpc.ServiceException
    {
        // The comparison is exact and case-sensitive; a null name fails it and throws
        // ServiceException.
        if ("wsRecepcaoLogSoap".equals(portName)) {
            setEndpointUrl(address);
        } else { //Unknown Port Name
            throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
     * Set the endpoint address for the specified port name.
     */
    public void setEndpointAddress(javax.xml.namespace.QName portName, String address) throws javax.xml.rpc.ServiceException
    {
        // Only the local part is passed on, so a namespace-qualified name is accepted if its local
        // part matches.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
