/*
 * Runs a named action on an object with the given arguments. When a screen exists and the caller
 * is on the Swing event thread, it runs through a busy dialog over the platform's main window;
 * otherwise it finds the action's method and invokes it directly on the current thread.
 */
package lanrenor;

import java.awt.GraphicsEnvironment;
import java.lang.reflect.Method;

import javax.swing.SwingUtilities;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class BusyInvoker {
	public static Object invokeWithWait(String identificadorDoAguardeInvocar, Object objExecutar, Object... parametros) throws InvocationException {
		boolean podeExibirAguarde = !GraphicsEnvironment.isHeadless();
		if (podeExibirAguarde) {
			try {
				podeExibirAguarde = SwingUtilities.isEventDispatchThread();
			} catch (Throwable e) {
				podeExibirAguarde = false;
			}
		}
		if (podeExibirAguarde) {
			BusyDialog janelaAguarde = BusyDialog.create(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), identificadorDoAguardeInvocar, objExecutar, parametros);
			return janelaAguarde.initialize();
		} else {
			Method metodo = ActionMetadataFinder.find(objExecutar.getClass(), identificadorDoAguardeInvocar).getMethod();
			return InvocationFactory.create(objExecutar, metodo, parametros).invoke();
		}
	}

}
