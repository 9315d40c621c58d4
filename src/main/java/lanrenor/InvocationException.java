/*
 * Checked exception wrapping what an invoked method threw, so callers reach the real failure
 * through getCause.
 */
package lanrenor;

/**
 * Falha na execução de um método invocado pelo aguarde; a causa é a exceção lançada pelo método.
 */
public class InvocationException extends Exception {

  private static final long serialVersionUID = 1L;

  public InvocationException(Throwable causa) {
    super(causa);
  }
}
