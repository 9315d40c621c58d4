/*
 * Builds a MethodInvocation that runs the method directly on the caller's thread, with no waiting
 * dialog.
 */
package lanrenor;

import java.lang.reflect.Method;

/**
 * Cria a invocação direta de um método, sem o diálogo de aguarde.
 */
public class InvocationFactory {

  public static MethodInvocation create(Object alvo, Method metodo, Object[] parametros) {
    return new MethodInvocation(alvo, metodo, parametros);
  }
}
