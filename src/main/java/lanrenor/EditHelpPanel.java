package lanrenor;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;

/**Classe que implementa um painel de cabeçalho contendo imagem, texto de ajuda
 * e titulo da classe de edição associada.
 */
public class EditHelpPanel extends JPanel {

   private static final long serialVersionUID = 1L;

   /**Label de ícone do painel. */
   private JLabel iconLabel = null;

   /**Botão de ícone de ajuda do painel usado para implementar a funcionalidade de ajuda. */
   private JButton helpButton = null;

   /**Descrição de Ajuda do painel. */
   private JTextPane helpPane = null;

   /**Label de título do painel. */
   private JLabel titleLabel = null;

   /**Inicializa o painel com valores padrão para a indentação.
    */
   public EditHelpPanel()
   {
      super();
      // The default right inset of 105 equals the help button's fixed width. This keeps the title
      // clear of the button column it spans.
      buildLayout(5, 105);
   }

   /**Inicializa o painel indentando o texto da ajuda em <i>recuoEsquerda</i> pixels e deixando uma área
    * de <i>recuoDireita</i> pixels à direita do texto de ajuda.
    * @param recuoEsquerda distância em pixels do texto à esquerda.
    * @param recuoDireita distância em pixels a ser deixada sem o texto de ajuda à direita do texto.
    */
   public EditHelpPanel(int recuoEsquerda, int recuoDireita)
   {
      super();
      buildLayout(recuoEsquerda, recuoDireita);
   }

   /**Inicializa o painel indentando o texto da ajuda em <i>recuoEsquerda</i> pixels usando valor padrão
    * para <i>recuoDireita</i>.
    * @param recuoEsquerda distância em pixels do texto à esquerda.
    */
   public EditHelpPanel(int recuoEsquerda)
   {
      super();
      initLeftIndent(recuoEsquerda);
   }

   /**Inicializa o recuo esquerdo (indentação) do texto.
    * @param recuoEsquerda valor em pixels para indentação à esquerda do texto de ajuda.
    */
   private void initLeftIndent(int recuoEsquerda)
   {
      // Right inset 5 is used here, unlike the 105 of the no-argument constructor.
      buildLayout(recuoEsquerda, 5);
   }

   /**Constrói o leiaute do componente a partir do recuo esquerdo, usado para a descrição da ajuda,
    * e do recuo direito, usado para o título.
    * @param recuoEsquerda recuo da descrição da ajuda, em pixels.
    * @param recuoDireita recuo direito, em pixels.
    */
   private void buildLayout(int recuoEsquerda, int recuoDireita)
   {
      GridBagConstraints constraintLblTitulo = new GridBagConstraints();
      constraintLblTitulo.gridx = 0;
      constraintLblTitulo.anchor = java.awt.GridBagConstraints.NORTH;
      constraintLblTitulo.fill = java.awt.GridBagConstraints.NONE;
      // The left inset indents the title like the help text. The right inset is recuoDireita.
      constraintLblTitulo.insets = new java.awt.Insets(5, recuoEsquerda, 0, recuoDireita);
      constraintLblTitulo.weightx = 1.0;
      constraintLblTitulo.weighty = 0.0;
      constraintLblTitulo.ipadx = 0;
      constraintLblTitulo.ipady = 0;
      // The title spans all columns in row 0, including column 1 where the help button sits.
      constraintLblTitulo.gridwidth = GridBagConstraints.REMAINDER;
      constraintLblTitulo.gridheight = 1;
      constraintLblTitulo.gridy = 0;
      // This later assignment overrides NONE above, so the title fills its cell.
      constraintLblTitulo.fill = GridBagConstraints.BOTH;

      titleLabel = new JLabel();
      titleLabel.setText("TITULO");
      titleLabel.setFont(new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13));

      GridBagConstraints constraintTxtAjudaDescricao = new GridBagConstraints();
      constraintTxtAjudaDescricao.fill = GridBagConstraints.BOTH;
      constraintTxtAjudaDescricao.gridy = 1;
      // ipadx 348 widens the help text's minimum width by 348 pixels.
      constraintTxtAjudaDescricao.ipadx = 348;
      constraintTxtAjudaDescricao.ipady = 0;
      constraintTxtAjudaDescricao.weightx = 1.0;
      constraintTxtAjudaDescricao.weighty = 1.0;
      constraintTxtAjudaDescricao.gridheight = 1;
      constraintTxtAjudaDescricao.gridwidth = 1;
      constraintTxtAjudaDescricao.insets = new java.awt.Insets(0, recuoEsquerda, 5, 5);
      constraintTxtAjudaDescricao.gridx = 0;

      GridBagConstraints constraintBtnImagemAjuda = new GridBagConstraints();
      constraintBtnImagemAjuda.gridx = 1;
      constraintBtnImagemAjuda.gridy = 0;
      // Spans both rows so the button sits beside both the title and the help text.
      constraintBtnImagemAjuda.gridheight = 2;
      constraintBtnImagemAjuda.gridwidth = 1;
      constraintBtnImagemAjuda.anchor = java.awt.GridBagConstraints.CENTER;
      constraintBtnImagemAjuda.weighty = 0.0;
      constraintBtnImagemAjuda.weightx = 0.0;

      helpButton = new JButton();
      helpButton.setName("btnImagemAjuda");
      helpButton.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
      // Fixed at 105 by 47 pixels.
      helpButton.setPreferredSize(new java.awt.Dimension(105, 47));
      helpButton.setMinimumSize(new java.awt.Dimension(105, 47));
      helpButton.setMaximumSize(new java.awt.Dimension(105, 47));
      helpButton.setText("");
      helpButton.setBorderPainted(false);

      this.setLayout(new GridBagLayout());
      // The panel is fixed at 556 by 70 pixels.
      this.setPreferredSize(new java.awt.Dimension(556, 70));
      this.setMinimumSize(new java.awt.Dimension(556, 70));
      this.setMaximumSize(new java.awt.Dimension(556, 70));
      this.setOpaque(true);
      this.setBackground(Color.white);
      // Components added earlier are painted on top, so the button is drawn over the title where
      // their cells overlap.
      this.add(helpButton, constraintBtnImagemAjuda);
      this.add(getHelpPane(), constraintTxtAjudaDescricao);
      this.add(titleLabel, constraintLblTitulo);
      this.setName("pnlAjudaEdicao");
   }

   /**Define o valor pixels para o recuo do texto, à esquerda. O valor direito é mantido.
    * @param recuo valor em pixels para indentação à esquerda do texto.
    */
   public void setLeftIndent(int recuo)
   {
      GridBagLayout gridbag = (GridBagLayout) getLayout();
      // getConstraints returns a copy, so the changed insets take effect only through the
      // setConstraints calls below.
      GridBagConstraints constraintsLblTitulo = gridbag.getConstraints(titleLabel);
      GridBagConstraints constraintsDescricaoAjuda = gridbag.getConstraints(getHelpPane());

      Insets insetsLblTitulo = constraintsLblTitulo.insets;
      insetsLblTitulo.left = recuo;
      Insets insetsDescricao = constraintsDescricaoAjuda.insets;
      insetsDescricao.left = recuo;

      gridbag.setConstraints(titleLabel, constraintsLblTitulo);
      // The right insets stay as they were built.
      gridbag.setConstraints(getHelpPane(), constraintsDescricaoAjuda);
   }

   /**Obtém a descrição de ajuda da classe do painel.
    * @return Descrição de ajuda da classe do painel.
    */
   public JTextPane getHelpPane()
   {
      // buildLayout calls this first, so helpPane already exists when getHelpText and setHelpText
      // use the field directly.
      if (helpPane == null) {
         helpPane = new JTextPane();
         helpPane.setEditable(false);
         helpPane.setOpaque(false);
         helpPane.setText("Descrição da Ajuda");
         helpPane.setFocusable(false);
      }
      return helpPane;
   }

   /**Altera o titulo do painel e o texto de ajuda.
    *
    * @param titulo Titulo do painel.
    * @param ajuda Ajuda da classe do painel.
    */
   public void setTitleAndHelp(String titulo, String ajuda)
   {
      setTitle(titulo);
      setHelpText(ajuda);
   }

   /**Seta o título da página editada na parte superior do painel.
    *
    * @param titulo Titulo da página editada.
    */
   public void setTitle(String titulo)
   {
      // The title is shown in upper case, and titulo must not be null.
      titleLabel.setText(titulo.toUpperCase());
   }

   /**Obtém o texto do titulo da página na parte superior do painel.
    *
    * @return Texto do titulo da página.
    */
   public String getTitle()
   {
      return titleLabel.getText();
   }

   /**Obtém o texto de ajuda para a página editada.
    * @return Texto de ajuda.
    */
   public String getHelpText()
   {
      return helpPane.getText();
   }

   /**Seta o texto de ajuda da página visível.
    *
    * @param textoAjuda Texto de ajuda.
    */
   public void setHelpText(String textoAjuda)
   {
      helpPane.setText(textoAjuda);

   }

   /**Define a imagem para o painel de cabeçalho.
    * @param imagem Icone a ser definido ao painel.
    */
   public void setIcon(Icon imagem)
   {
      helpButton.setIcon(imagem);
   }
}
