package lanrenor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * Pode ser utilizado por um componente ou programaticamente para exibir uma
 * popup com outros componentes. A popup é fechada quando ela ou um de seus
 * componentes perde o foco.
 */
public class ComponentPopupDialog extends JDialog {

  private static final long serialVersionUID = 8797096974636690759L;

  private JLabel titleLabel;

  /*
   * Coleção de construtores que permite a criação de um componentpopupdialog sem pai
   * ou com pai nas variações: JDialog, JFrame ou Window.
   */
  public ComponentPopupDialog(final Window janelaPai,
      final List<? extends Component> listaComponentesExibir, Component componentePai,
      String titulo) {
    // Each constructor ends in layoutComponents, which calls setVisible(true), so building the
    // popup also shows it at once.
    super(janelaPai);
    layoutComponents(listaComponentesExibir, componentePai, titulo);
  }

  public ComponentPopupDialog(final JFrame janelaPai,
      final List<? extends Component> listaComponentesExibir, Component componentePai,
      String titulo) {
    super(janelaPai);
    layoutComponents(listaComponentesExibir, componentePai, titulo);
  }

  public ComponentPopupDialog(final List<? extends Component> listaComponentesExibir,
      Component componentePai, String titulo) {
    layoutComponents(listaComponentesExibir, componentePai, titulo);
  }

  public ComponentPopupDialog(final JDialog janelaPai,
      final List<? extends Component> listaComponentesExibir, Component componentePai,
      String titulo) {
    super(janelaPai);
    layoutComponents(listaComponentesExibir, componentePai, titulo);
  }

  /**
   * Coloca a lista de componentes em seu painel de conteúdo
   * 
   * @param listaComponentesExibir componentes a exibir
   * @param componentePai componente em relação ao qual a popup é posicionada
   * @param titulo título opcional exibido na primeira linha
   */
  private void layoutComponents(final List<? extends Component> listaComponentesExibir,
      Component componentePai, String titulo) {
    // Non-modal, so the constructor returns as soon as the popup is shown instead of blocking the
    // caller.
    setModal(false);
    setAlwaysOnTop(true);

    // calcular altura aproximada da janela somando as alturas de
    // cada componente da lista
    int largura = 0;
    int altura = 0;
    // setUndecorated is only allowed before the window becomes displayable, so it must stay ahead
    // of setVisible below.
    setUndecorated(true);

    // A null list throws NullPointerException here; an empty list gives a popup holding only the
    // title, if one is given.
    int qtdLinhas = listaComponentesExibir.size();
    if (titulo != null) {
      qtdLinhas++; // para o label do título
    }
    setLayout(new GridBagLayout());

    // processa o titulo e posiciona o label na primeira linha
    if (titulo != null) {
      GridBagConstraints constraint = new GridBagConstraints();
      constraint.weightx = 1.0;
      constraint.weighty = 0.0;
      constraint.fill = GridBagConstraints.HORIZONTAL;
      constraint.gridx = 0;
      constraint.gridy = 0;
      // The HTML prefix renders the title in bold, but the size below is measured on the plain
      // title text.
      titleLabel = new JLabel("<html><b>" + titulo);
      // Height and width come from the dialog font, or the Label.font default when the dialog has
      // none; width gets 30px of padding, e.g. a 120px title makes a 150px label.
      altura = (int) getFontMetrics(
          (getFont() != null) ? getFont() : UIManager.getDefaults().getFont("Label.font"))
              .getStringBounds(titulo, titleLabel.getGraphics()).getHeight();
      largura = (int) getFontMetrics(
          (getFont() != null) ? getFont() : UIManager.getDefaults().getFont("Label.font"))
              .getStringBounds(titulo, titleLabel.getGraphics()).getWidth() + 30;
      titleLabel.setPreferredSize(new Dimension(largura, altura));
      titleLabel.setSize(new Dimension(largura, altura));
      titleLabel.setBackground(new Color(255, 255, 192)); // amarelinho beje
      titleLabel.setOpaque(true);
      add(titleLabel, constraint);
    }

    // cria listener que fecha a janela quando o componente perde o foco
    FocusListener focusListener = createFocusLostListener();

    // posiciona os componentes no layout
    GridBagConstraints constraint = new GridBagConstraints();
    constraint.weightx = 1.0;
    constraint.weighty = 1.0;
    constraint.fill = GridBagConstraints.BOTH;
    constraint.gridx = 0;
    constraint.gridy = 1; // comeca na 2ª linha pois a primeira é do título
    for (Component c : listaComponentesExibir) {
      // Width is the widest of the title and the components, and height is their sum. A component
      // that was never sized reports 0 and adds nothing.
      if (c.getWidth() > largura) {
        largura = c.getWidth();
      }
      altura = altura + c.getHeight();

      // assinar o componente e seus containers internos no foco
      if (c instanceof Container) {
        addFocusListenerRecursively((Container) c, focusListener);
      }
      c.addFocusListener(focusListener);

      add(c, constraint);
      constraint.gridy++;
    }

    // define o tamanho da janela
    setPreferredSize(new Dimension(largura, altura));
    // The margin applies only to the actual size, not to the preferred size set above; e.g. a
    // summed height of 200 becomes 300.
    altura = (int) (altura * 1.5); // uma margem a mais na altura
    setSize(largura, altura);

    // exibe relativo ao componente
    setLocationRelativeTo(componentePai);
    setVisible(true);

    // coloca o focus listener
    addFocusListener(focusListener);
  }

  /**
   * Adiciona o listener recursivamente para um dado container
   * 
   * @param container container cujos componentes recebem o listener
   * @param focusListener listener a adicionar
   */
  private void addFocusListenerRecursively(Container container, FocusListener focusListener) {
    Component[] components = container.getComponents();
    for (int i = 0; i < components.length; i++) {
      if (components[i] instanceof Container) {
        addFocusListenerRecursively((Container) components[i], focusListener);
      }
      components[i].addFocusListener(focusListener);
    }
  }

  /**
   * @return listener que fecha a janela quando o foco é perdido
   */
  private FocusListener createFocusLostListener() {
    // A single listener instance is shared by the dialog and every component it watches.
    return new FocusListener() {

      @Override
      public void focusGained(FocusEvent e) {
      }

      @Override
      public void focusLost(FocusEvent e) {
        // Any focus loss disposes the popup, including focus moving between its own components.
        ComponentPopupDialog.this.dispose();
      }
    };
  }
}
