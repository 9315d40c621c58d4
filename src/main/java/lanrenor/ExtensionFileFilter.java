/*
 * File chooser filter that accepts every directory and any file whose text after the last dot
 * matches one of the stored extensions, ignoring case.
 */
package lanrenor;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class ExtensionFileFilter extends FileFilter {
	String extensions[];
	String description;


	public ExtensionFileFilter(String[] extensoes, String descricao) {
		this.extensions = extensoes;
		// Lowercases the passed array in place, so the caller's array changes too.
		lowercaseExtensions(extensions);
		this.description = descricao;
	}

	private void lowercaseExtensions(String[] extensoes) {
		if (extensoes == null) {
			return;
		}

		for (int i=0; i<extensoes.length; i++) {
			extensoes[i] = extensoes[i].toLowerCase();
		}
	}

	public ExtensionFileFilter(String extensao, String descricao) {
		this.extensions = new String[] {extensao};
		lowercaseExtensions(extensions);
		this.description = descricao;
	}

	@Override
	public boolean accept(File arquivo) {
		if(arquivo.isDirectory()) {
			return true;
		}
		String ext = getExtension(arquivo);
		if (ext != null) {
			// Stored extensions are already lowercase, so only the file's side is lowered here.
			ext = ext.toLowerCase();
			for(String extensao : extensions) {
				// Both "csv" and ".csv" forms are accepted: only a stored ".csv" loses its dot, so it
				// matches file "a.CSV" while "csv" does not match "a.sv".
				if ((ext.equals(extensao)) || (extensao.startsWith(".") && ext.equals(extensao.substring(1)))) {
					return true;
				}
			}
		} else {
			return false;
		}

		return false;
	}

    @Override
    public String getDescription() {
        return description;
    }
    private String getExtension(File arquivo) {
        String extensao = null;
        String nomeArquivo = arquivo.getName();
        // A dot counts only after the first character and before the last: ".bashrc" and "notes."
        // yield null and are rejected, while "a.tar.gz" yields "gz".
        int i = nomeArquivo.lastIndexOf('.');

        if (i > 0 && i < nomeArquivo.length() - 1) {
            extensao = nomeArquivo.substring(i+1);
        }
        return extensao;
    }
}
