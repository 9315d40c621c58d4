/*
 * Finds by reflection the public method of a class whose annotation carries a given action id, and
 * pairs it with that annotation. The caller can then invoke the method and read the dialog and
 * action titles to show while it runs. The annotation is kept at runtime, which is what lets
 * getAnnotation see it.
 */
package lanrenor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Method;

/**
 * Localiza a ação de interface gráfica que o aguarde deve executar. Uma ação é um método público
 * marcado com {@link ActionDescriptor}, que lhe dá o identificador usado pelo chamador e os títulos
 * exibidos no diálogo de aguarde:
 *
 * <pre>
 * &#64;ActionMetadataFinder.ActionDescriptor(id = "gravar", getDialogTitle = "Aguarde",
 *     getActionTitle = "Gravando a declaração...")
 * public Object gravar(String arquivo) { ... }
 * </pre>
 */
public class ActionMetadataFinder {

  /**
   * Marca um método público como ação executável pelo aguarde.
   */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.METHOD)
  public @interface ActionDescriptor {
    /** Identificador da ação. */
    String id();

    /** Título do diálogo de aguarde. */
    String getDialogTitle();

    /** Texto da ação em curso. */
    String getActionTitle();
  }

  /**
   * Método marcado e sua marcação.
   */
  public static class ActionMetadata {
    private final Method method;
    private final ActionDescriptor descriptor;

    /**
     * Package-private, so only find creates these pairs.
     */
    ActionMetadata(Method metodo, ActionDescriptor descritor) {
      this.method = metodo;
      this.descriptor = descritor;
    }

    public Method getMethod() {
      return method;
    }

    public ActionDescriptor getDescriptor() {
      return descriptor;
    }
  }

  /**
   * @return a ação pública da classe marcada com o identificador, ou null se não houver.
   */
  public static ActionMetadata find(Class<?> classe, String identificador) {
    // getMethods covers public methods, inherited ones included, in no fixed order, so when two
    // methods share an id, which one is returned is not fixed.
    for (Method metodo : classe.getMethods()) {
      ActionDescriptor descritor = metodo.getAnnotation(ActionDescriptor.class);
      if (descritor != null && descritor.id().equals(identificador)) {
        return new ActionMetadata(metodo, descritor);
      }
    }
    // Null, not an exception, signals that no method carries the id; callers must check for it.
    return null;
  }
}
