package lanrenor;

import java.awt.Window;
import java.lang.reflect.Method;
import java.util.concurrent.FutureTask;

import javax.swing.SwingUtilities;

/**
 * Um guia controlado para invocar aplicativos de longa duração. Este guia faz a mediação da
 * execução, notificando ao usuário que existe um processamento em curso.
 *
 * @see ActionMetadataFinder para saber como identificar uma ação de interface gráfica que
 * chamou este diálogo.
 */
public class BusyDialog extends ProgressDialog implements Runnable {
  private static final long serialVersionUID = 2397701994814288973L;
  /**
   * Objeto alvo sobre o qual o método será executado.
   */
  private Object target;
  /**
   * Argumentos para que sejam passados a target durante a execução interna.
   */
  private Object[] arguments;
  /**
   * Guarda a classe em que o método alvo deve ser procurado para direcionar a execução.
   */
  private Class targetClass;
  /**
   * Resultado da execução do método alvo.
   */
  private Object result;
  /**
   * Falha ocorrida durante a execução do método alvo, relançada ao chamador.
   */
  private InvocationException failure;
  /**
   * Método selecionado para execução
   */
  private Method method;
  /**
   * Indica que um título específico foi informado
   * substituindo o comum
   */
  private boolean customTitle;
  
  /**
   * Construtor Padrão
   *
   * @param janelaPai
   * @param identificadorDoAguardeInvocar
   * @param obj
   * @param params
   */
  protected BusyDialog(Window janelaPai, String identificadorDoAguardeInvocar, Object obj,
      Object... params) {
    // The empty title is later replaced either by the annotation's dialog title or by the title
    // given to the constructor.
    super(janelaPai, "");
    prepare(identificadorDoAguardeInvocar, obj, params);
  }
  
  /**
   * Constrói a partir da janela pai, do identificador do método de aguarde, do titulo
   * específico deste diálogo, do alvo e de seus parâmetros.
   * @param janelaPai
   * @param identificadorDoAguardeInvocar identificador para obtenção do método alvo.
   * @param tituloEspecificoDialogo
   * @param obj alvo.
   * @param params
   */
  protected BusyDialog(Window janelaPai, String identificadorDoAguardeInvocar, String tituloEspecificoDialogo, Object obj,
      Object... params) {
    super(janelaPai, "");
    // customTitle must be set before prepare, so that resolveMethod does not overwrite the given
    // title.
    customTitle = true;
    setTitle(tituloEspecificoDialogo);
    prepare(identificadorDoAguardeInvocar, obj, params);
  }
  
  /**
   * <p>
   *  Cria uma instância do aguarde para o identificador especificado.
   * </p>
   *
   * @param janelaPai
   * @param identificadorProAguardante
   * @param obj
   * @param params
   * @return o diálogo criado
   */
  public static BusyDialog create(Window janelaPai, String identificadorProAguardante, Object obj, Object... params) {
    return new BusyDialog(janelaPai, identificadorProAguardante, obj, params);
  }
  
  
  /**
   * Utiliza o titulo informado como o recomendado para a destinação específica
   * 
   * @param janelaPai
   * @param identificadorDaTarefaOuDoGuia
   * @param tituloEspecificoDialogo
   * @param obj
   * @param params
   * @return o diálogo criado
   */
  public static BusyDialog create(Window janelaPai, String identificadorDaTarefaOuDoGuia, String tituloEspecificoDialogo, Object obj, Object... params){
    return new BusyDialog(janelaPai, identificadorDaTarefaOuDoGuia, tituloEspecificoDialogo, obj, params);
  }
  
  
  /**
   * Prepara o Dialog para execução
   *
   * @param identificador
   * @param obj
   * @param params
   */
  protected void prepare(String identificador, Object obj, Object[] params) {
    showCompactLayout();
    // obj must not be null; its runtime class is where the annotated method is looked up.
    targetClass = obj.getClass();
    target = obj;
    arguments = params;

    // percorre a pilha pulando os quadros de DialogAguarde; o índice encontrado não é usado
    int i = 2;
    for (i = 2; i < 5; i++){
      String nome = Thread.currentThread().getStackTrace()[i].getClassName();
      if (!nome.contains("DialogAguarde")) {
        break;
      }
    }

    // Throws RuntimeException when no matching annotated method exists, so construction fails and
    // no dialog is returned.
    resolveMethod(identificador);
  }

  /**
   * Define a falha
   *
   * @param ex
   */
  private void setFailure(InvocationException ex) {
    failure = ex;
  }

  /**
   * Dispara a execução para realização da tarefa em outra thread controlada A execução
   * terá como retorno um dado válido ou uma exceção lançada que precisa ser tratada.
   *
   * @return o resultado do método alvo
   * @throws InvocationException erro durante a execução do método.
   */
  public Object initialize() throws InvocationException {
    if (!SwingUtilities.isEventDispatchThread()) {
      // Off the event thread the worker could dispose the dialog before setVisible shows it, and
      // the modal dialog would then never close; so the dialog is shown from the event thread.
      FutureTask<Object> naThreadDeEventos = new FutureTask<>(this::initialize);
      SwingUtilities.invokeLater(naThreadDeEventos);
      try {
        return naThreadDeEventos.get();
      }
      catch (Exception e) {
        throw failure != null ? failure : new InvocationException(e);
      }
    }
    // The worker starts before the modal dialog is shown. Its dispose waits for the event thread,
    // so setVisible comes first and blocks until run() disposes the dialog.
    Thread t = new Thread(this);
    t.start();
    setModal(true);
    if (t.isAlive()) {
      setVisible(true);
    }
    // The failure is rethrown on the caller's thread once the modal dialog returns; result is
    // returned only when no failure was recorded.
    if (failure != null)
      throw failure;
    return result;
  }

  /**
   * Invoca a execução do método público anotado com o identificador informado no
   * construtor.
   */
  @Override
  public void run() {
    try {
      // MethodInvocation keeps only the cause of an InvocationTargetException, so the caller
      // receives the exception thrown by the target method itself.
      result = InvocationFactory.create(target, method, arguments).invoke();
    }
    catch (InvocationException e) {
      setFailure(e);
    }
    finally {
      // dispose in finally ends the modal wait on success and on failure alike.
      dispose();
    }
  }

  /**
   * Resolve o nome do método para execução baseado em uma anotação.
   *
   * @param identificador
   */
  private void resolveMethod(String identificador) {
    ActionMetadataFinder.ActionMetadata metadadosAguarde = ActionMetadataFinder.find(targetClass,
        identificador);
    if (metadadosAguarde == null)
      throw new RuntimeException(
          "Não há metodo que possa ser executado na classe "
              + targetClass
              + ".\n"
              + "Verifique se os métodos chamadores estão corretos e se o método anotado é público.");
    
    method = metadadosAguarde.getMethod();
    if (!customTitle) {
      setTitle(metadadosAguarde.getDescriptor().getDialogTitle());
    }
    // The action title always comes from the metadata, even when a custom dialog title was given.
    setTituloAcao(metadadosAguarde.getDescriptor().getActionTitle());
  }

  @Override
  public void setTituloAcao(String tituloAcao) {
    super.setTituloAcao(tituloAcao);
  }
}
