package br.gov.tordetra.comum.swing.tratamentoerros;

/**
 * Interface a ser implementada por classes que atuarao como tratadores de
 * erros.
 */
public interface ErrorHandler {

	/**
	 * Takes the default message and returns the text to use in its place.
	 */
	public String treatMessage(String defaultMessage);

	void setEnabled(boolean b);
}
