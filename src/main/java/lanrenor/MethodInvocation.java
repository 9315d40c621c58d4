/*
 * Holds a target, a reflective Method and its arguments, and runs the call on the calling thread
 * when invoke is called, turning every failure into InvocationException.
 */
package lanrenor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Invocação de um método sobre um alvo, na thread de quem chama.
 */
public class MethodInvocation {
  private Object target;
  private Method method;
  private Object[] arguments;

  MethodInvocation(Object alvo, Method metodo, Object[] parametros) {
    this.target = alvo;
    this.method = metodo;
    this.arguments = parametros;
  }

  /**
   * @return o resultado do método.
   * @throws InvocationException tendo por causa a exceção lançada pelo método ou, se a própria
   * chamada falhar, essa falha.
   */
  public Object invoke() throws InvocationException {
    try {
      return method.invoke(target, arguments);
    }
    catch (Exception e) {
      // InvocationTargetException is unwrapped, so a division by zero inside the method arrives as
      // the ArithmeticException itself; access and argument errors are wrapped as they are.
      throw new InvocationException(e instanceof InvocationTargetException ? e.getCause() : e);
    }
  }
}
