/*
 * Delegating port that gets the log-reception SOAP port from the service locator and forwards
 * receiveLog to it. It keeps the stored endpoint and the stub's address in step: a given endpoint
 * is pushed into the stub, otherwise the stub's own address is read back.
 */
package lanrenor;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

public class ServiceProxy implements LogReceptionPort {
  private String endpoint = null;
  private LogReceptionPort service = null;
  
  public ServiceProxy() {
    initService();
  }
  
  public ServiceProxy(String endpoint) {
    this.endpoint = endpoint;
    initService();
  }
  
  private void initService() {
    try {
      service = (new RecepcaoLogServiceLocator()).getSoapPort();
      if (service != null) {
        if (endpoint != null)
          ((Stub)service)._setProperty("javax.xml.rpc.service.endpoint.address", endpoint);
        else
          endpoint = (String)((Stub)service)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return endpoint;
  }
  
  /**
   * Without a stub, the address is only stored, and the next initService applies it.
   */
  public void setEndpoint(String endpoint) {
    this.endpoint = endpoint;
    if (service != null)
      ((Stub)service)._setProperty("javax.xml.rpc.service.endpoint.address", endpoint);
    
  }
  
  public LogReceptionPort getService() {
    if (service == null)
      initService();
    return service;
  }
  
  @Override
  public String receiveLog(String str) throws RemoteException {
    if (service == null)
      initService();
    return service.receiveLog(str);
  }
  
  
}
