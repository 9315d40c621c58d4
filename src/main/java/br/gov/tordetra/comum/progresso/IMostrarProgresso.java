/*
 * Contract of a progress window that takes titles and a progress value, is shown and closed, and
 * reports whether the user cancelled or closed it.
 */
package br.gov.tordetra.comum.progresso;

/**
 * Janela que mostra ao usuário o andamento de uma ação e permite que ele a cancele.
 */
public interface IMostrarProgresso {

	public void setTitulo(String titulo);

	public void setTituloAcao(String tituloAcao);

	public void setProgresso(Object s, int progresso);

	public boolean foiCanceladoOuFechado();

	public void exibir();

	public void fechar();
}
