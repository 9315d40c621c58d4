package serpro.ppgd.infraestrutura;

import javax.swing.JFrame;

/**
 * Stand-in for the host program's platform, which owns the main window and which no package
 * registry serves. It only hands out one main window, created on first use and never shown.
 */
public class PlataformaPPGD {

	private static PlataformaPPGD plataforma;

	private JFrame janelaPrincipal;

	public static synchronized PlataformaPPGD getPlataforma() {
		if (plataforma == null) {
			plataforma = new PlataformaPPGD();
		}
		return plataforma;
	}

	public synchronized JFrame getJanelaPrincipal() {
		if (janelaPrincipal == null) {
			janelaPrincipal = new JFrame();
		}
		return janelaPrincipal;
	}
}
