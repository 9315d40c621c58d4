/*
 * JAX-RPC service giving its address and a LogReceptionPort at the default endpoint or a given
 * URL.
 */
package lanrenor;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface ServiceLocator extends Service {

    public String getServiceAddress();

    public LogReceptionPort getSoapPort() throws ServiceException;

    public LogReceptionPort getSoapPortAt(URL portAddress) throws ServiceException;
}
