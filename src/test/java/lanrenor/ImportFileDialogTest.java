/*
 * Tests ImportFileDialog and ExtensionFileFilter. The dialog test picks a file with the Localizar
 * button and its chooser, confirms with the import button and gets the path back. It then reopens
 * the dialog and cancels, expecting null and the cancelled flag. The filter test checks extension
 * matching in any case and the acceptance of folders.
 */
package lanrenor;

import static lanrenor.SwingSupport.*;
import static org.junit.Assert.*;

import java.awt.Window;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImportFileDialogTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void okConfirmsTheFilePickedWithLocalizarAndCancelClearsIt() throws Exception {
		File file = folder.newFile("dados.csv");
		JFrame frame = onEdt(JFrame::new);
		ImportFileDialog dialog = onEdt(() -> new ImportFileDialog(frame, "Importar", "Escolha o arquivo fiscal"));
		// The header shows the dialog title in upper case.
		assertEquals("IMPORTAR", dialog.getHeaderPanel().getTitle());
		String path = answer(() -> {
			dialog.setVisible(true);
			return dialog.getSelectedPath();
		}, w -> {
			click(button(w, "Localizar..."));
			Window chooserWindow = waitForDialog("Arquivo Fiscal");
			JFileChooser chooser = find(chooserWindow, JFileChooser.class);
			// The chooser is a Swing component, so its selection and approval are done on the
			// event thread.
			javax.swing.SwingUtilities.invokeLater(() -> {
				chooser.setSelectedFile(file);
				chooser.approveSelection();
			});
			// Waiting for the path field to show the file ensures the chooser's result reached the
			// dialog before import is clicked.
			waitUntil(() -> file.getPath().equals(dialog.getPathField().getText()));
			click(dialog.getImportButton());
		});
		assertEquals(file.getPath(), path);
		assertFalse(dialog.isShowing());

		assertNull(answer(() -> {
			dialog.setVisible(true);
			return dialog.getSelectedPath();
		}, w -> click(dialog.getDialogCancelButton())));
		assertTrue(dialog.foiCanceladoOuFechado());
	}

	@Test
	public void extensionFilterAcceptsFoldersAndItsExtensionsInAnyCase() throws Exception {
		ExtensionFileFilter csv = new ExtensionFileFilter("csv", "Planilhas");
		assertEquals("Planilhas", csv.getDescription());
		assertTrue(csv.accept(new File("a.CSV")));
		// An extension only matches after a dot: dados.sv and a file named just csv are refused,
		// as is another extension.
		assertFalse(csv.accept(new File("dados.sv")));
		assertFalse(csv.accept(new File("a.txt")));
		assertFalse(csv.accept(new File("csv")));
		assertTrue(csv.accept(folder.getRoot()));
		// Extensions may be given with or without a leading dot and in any case; d.at does not
		// match Dat.
		ExtensionFileFilter several = new ExtensionFileFilter(new String[] { ".TXT", "Dat" }, "Textos");
		assertTrue(several.accept(new File("b.txt")));
		assertTrue(several.accept(new File("c.DAT")));
		assertFalse(several.accept(new File("d.at")));
	}
}
