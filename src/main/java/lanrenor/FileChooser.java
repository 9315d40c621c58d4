/*
 * A JFileChooser whose dialog title is set at construction; everything else is the standard
 * chooser.
 */
package lanrenor;

import javax.swing.JFileChooser;

/**
 * Seletor de arquivos cuja janela tem o título informado.
 */
public class FileChooser extends JFileChooser {

	private static final long serialVersionUID = 1L;

	public FileChooser(String titulo) {
		setDialogTitle(titulo);
	}
}
