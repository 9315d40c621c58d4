package lanrenor;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**Interface pública do serviço de recepção de log.
 */
public interface LogReceptionPort extends Remote {

   /**Envia o log ao serviço.
    * @param log Log a ser enviado.
    * @return Resposta do serviço.
    * @throws RemoteException
    */
   public String receiveLog(String log) throws RemoteException;
}
