package lanrenor;

import java.awt.Component;

import javax.swing.JDialog;

/**
 * Contract for the application's message and question dialogs. setParentComponent affects only
 * dialogs shown after it, while showDialogMessage and showDialogAlert take their owner explicitly.
 * The int returned by askYesNo, askChoice and askConfirm is an option code defined by the
 * implementation. askInteger returns the number entered.
 */
public interface DialogFacade
{

   /**Ajusta o componente pai para os diálogos exibidos a seguir.
    *@param comp Componente pai para o diálogo a ser apresentado.
    */
   public void setParentComponent(Component comp);

   /**Apresenta diálogo de mensagem.
    *@param mensagem Mensagem a ser exibida.
    *@param titulo Titulo a ser exibido.
    *@param tipo Tipo da mensagem.
    */
   public void showMessage(String mensagem, String titulo, int tipo);

   /** Mensagem modal no diálogo especificado.
    *@param owner Diálogo pai.
    *@param mensagem Mensagem a ser exibida.
    *@param titulo Título da janela.
    *@param tipo Tipo da mensagem.
    */
   public void showDialogMessage(JDialog owner, String mensagem, String titulo, int tipo);

   /** Apresenta mensagem de alerta.
    *@param mensagem Mensagem a ser exibida.
    */
   public void showAlert(String mensagem);

   /**Apresenta uma mensagem de erro com o título informado.
    * @param mensagem Mensagem a ser exibida.
    * @param titulo Título do erro.
    */
   public void showError(String mensagem, String titulo);

   /** Apresenta mensagem de aviso.
    *@param mensagem Mensagem a ser exibida.
    */
   public void showWarning(String mensagem);

   /** Apresenta mensagem de aviso em diálogo.
    *@param owner JDialog pai a ser usado.
    *@param mensagem Mensagem a ser exibida.
    */
   public void showDialogAlert(JDialog owner, String mensagem);

   /** Mostra caixa de diálogo de confirmação do tipo sim/não.
    *@param mensagem Mensagem a ser exibida.
    *@return Opção selecionada.
    */
   public int askYesNo(String mensagem);

   /**Mostra caixa de diálogo de confirmação.
    *@param mensagem Mensagem a ser exibida.
    *@param tipoOpcao Tipo de opção a ser indicado.
    *@return Opção selecionada.
    */
   public int askChoice(String mensagem, int tipoOpcao);

   /**Mostra diálogo para inserção de um número inteiro.
    *@param mensagem Mensagem a ser exibida com a solicitação de inserir um número inteiro.
    *@return Número inteiro informado.
    */
   public int askInteger(String mensagem);

   /**Exibe uma tela para o usuário confirmar uma ação sobre o item "item".
    * @return Opção selecionada.
    */
   public int askConfirm(Component comp, String item);

   /**Obtém uma opção de um conjunto de itens.
    * @return Opção selecionada.
    */
   public int askSelection(String mensagem, String[] options);

   /** Mostra uma mensagem em modo de texto.
    * @param message Mensagem a ser exibida ao usuário.
    */
   public void logMessage(String message);

   /** Pede ao usuário a confirmação de uma ação sobre o item informado.
    * @param acao Ação a ser confirmada.
    * @param tituloItem Título do item.
    * @return Se a ação foi confirmada.
    */
   public boolean confirmAction(String acao, String tituloItem);

   /** Exibe uma mensagem com título.
    * @param title Título da mensagem.
    * @param mensagem Mensagem a ser exibida.
    * @param mensagemTextArea Detalhes da mensagem, exibidos sob demanda.
    * @param mode Tipo de mensagem.
    */
   public void showTitledMessage(String title, String mensagem, String mensagemTextArea, int mode);

   /**Exibe um diálogo com o valor e o título informados e retorna a escolha do usuário.
    * @param valor Valor a ser exibido.
    * @param titulo Título do diálogo.
    * @return Escolha do usuário.
    */
   public MessageDialogs.UserChoice openProgress(String valor, String titulo);
}
