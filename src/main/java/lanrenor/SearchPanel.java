package lanrenor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**JPanel para ser usado como a página de visualização de resultado de uma pesquisa,
 * com título, botão de fechar, painel central e rodapé.
 */
public class SearchPanel extends JPanel {

   private static final long serialVersionUID = 6728387965218290936L;

   /**Painel com imagem e texto de ajuda. */
   protected EditHelpPanel helpPanel = null;

   /**Painel central com os campos. O leiaute é GridBagLayout,
    * sendo usado para inserir todos os campos em uma grade.
    */
   protected JPanel centerPanel = null;

   /**Painel com botões "OK" e "Cancelar".*/
   protected OkCancelPanel2 footerPanel = null;

   /** Painel adicional a ser inserido no rodapé. */
   protected JPanel extraPanel = null;

   /** Restrições do cabeçalho. */
   protected GridBagConstraints headerConstraints;

   /** Restrições para o rodapé. */
   protected GridBagConstraints footerConstraints;

   protected JButton actionButton;

   protected JButton closeButton;

   protected String title;

   protected String help;

   public SearchPanel()
   {
      super();
      initComponents();
   }

   /**Construtor que define o titulo e a ajuda do diálogo.
    *@param titulo Titulo a ser exibido. nulo para suprimir.
    *@param ajuda Texto de ajuda a ser mostrado. Nulo para suprimir.
    */
   public SearchPanel(String titulo, String ajuda)
   {
      super();
      // Both must be set before initComponents, because the header label text is built from them
      // once.
      this.title = titulo;
      this.help = ajuda;
      initComponents();
   }

   /**Este método é chamado do construtor de modo a inicializar os componentes.
    */
   private void initComponents()
   {
      this.setName("pnlPadraoEdicao");
      this.setLayout(new GridBagLayout());

      headerConstraints = new GridBagConstraints();
      headerConstraints.gridx = 0;
      headerConstraints.gridy = 0;
      headerConstraints.insets = new java.awt.Insets(5, 30, 0, 0);
      headerConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
      // Loaded from the classpath root. If the resource is absent, getResource yields null and
      // construction fails.
      ImageIcon icon = new ImageIcon(getClass().getResource("/icones/icon_Seta.png"));
      // The label text is title, a dash, then help; a null one is left out with the dash. Later
      // changes to the fields do not update it.
      String texto = java.util.stream.Stream.of(title, help).filter(java.util.Objects::nonNull)
            .collect(java.util.stream.Collectors.joining(" - "));
      JLabel labelTitulo = new JLabel(texto, icon, JLabel.LEFT);
      labelTitulo.setHorizontalAlignment(SwingConstants.LEFT);
      labelTitulo.setName("PainelPesquisar_lblTitulo"); //$NON-NLS-1$
      add(labelTitulo, headerConstraints);

      // headerConstraints is reassigned, so afterwards it describes the close button, not the
      // title.
      headerConstraints = new GridBagConstraints();
      headerConstraints.gridx = 0;
      headerConstraints.gridy = 0;
      headerConstraints.insets = new java.awt.Insets(5, 0, 0, 10);
      // Same cell as the title but anchored to its end, so the close button sits at the right of
      // the title row.
      headerConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_END;

      closeButton = new JButton();
      closeButton.setName("PainelPesquisar_btnFechar"); //$NON-NLS-1$
      closeButton.setAlignmentX(4.0F);
      add(closeButton, headerConstraints);

      java.awt.GridBagConstraints constraintsPnlCentral = new java.awt.GridBagConstraints();
      constraintsPnlCentral.gridx = 0;
      constraintsPnlCentral.gridy = 1;
      // With no weighty, extra vertical space is not given to the center panel.
      constraintsPnlCentral.weightx = 1.0;
      constraintsPnlCentral.fill = java.awt.GridBagConstraints.BOTH;
      constraintsPnlCentral.insets = new java.awt.Insets(0, 30, 0, 30);
      constraintsPnlCentral.anchor = java.awt.GridBagConstraints.NORTH;
      constraintsPnlCentral.gridwidth = 1;
      add(getCenterPanel(), constraintsPnlCentral);

      java.awt.GridBagConstraints constraintsPnlRodape = new java.awt.GridBagConstraints();
      constraintsPnlRodape.gridx = 0;
      constraintsPnlRodape.gridy = 2;
      constraintsPnlRodape.weightx = 1.0;
      constraintsPnlRodape.fill = java.awt.GridBagConstraints.HORIZONTAL;
      constraintsPnlRodape.insets = new java.awt.Insets(0, 30, 10, 30);
      constraintsPnlRodape.anchor = java.awt.GridBagConstraints.NORTH;
      constraintsPnlRodape.gridwidth = 1;

      // The footer fills only horizontally, below the center panel.
      add(getFooterPanel(), constraintsPnlRodape);
   }

   /**Obtém os botões de ação do painel.
    * @return Botões da parte inferior do painel.
    */
   public OkCancelPanel2 getFooterPanel()
   {
      // Created once and reused. initComponents calls this, so later calls return the panel
      // already in the layout.
      if (footerPanel == null) {
         footerPanel = new OkCancelPanel2();
         footerPanel.setName("pnlRodape");
      }
      return footerPanel;
   }

   /**Obtém o painel central do resultado da pesquisa.
    * @return painel contendo os campos do resultado.
    */
   public JPanel getCenterPanel()
   {
      if (centerPanel == null) {
         centerPanel = new JPanel(new GridBagLayout());
         centerPanel.setName("pnlCentral");
      }
      return centerPanel;
   }

}
