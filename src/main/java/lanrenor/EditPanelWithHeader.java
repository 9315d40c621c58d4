package lanrenor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
* Um painel automaticamente associado ao painel de cabeçalho E ao painel de Ok Cancel.
* Este painel ventila a necessidade de codar mecanismos de layout manager e também facilita a
* criação de uma janela padrão para edição de valores. O cliente pode ter acesso ao panel
* central para colocar seus componentes.
*
* <p>
* O layout é definido como segue:
* </p>
*
* <pre>
 * +--------------------------------------------------+
 * | cabeçalho                                        |
 * ---------------------------------------------------|
 * | central                                          |
 * +--------------------------------------------------+
 * | botões                                           |
 * +--------------------------------------------------+
* </pre>
*
* <p>
* Cada um dos paineis pode ser recuperado através dos métodos <code>get</code>
* </p>
*/
public class EditPanelWithHeader extends JPanel{

	
  private static final long serialVersionUID = 6728387965218290936L;
  /**
   * Guarda o painel do cabeçalho padrão.
   */
  protected EditHelpPanel headerPanel = null;
  /**
   * Painel auxiliar, o principal da Janela.
   */
  protected JPanel centralPanel = null;
  /**
   * Painel de botões
   */
  protected OkCancelPanel2 footerPanel = null;
  /**
   * Painel auxiliar vazio
   */
  protected JPanel auxiliaryPanel = null;
  /**
   * Restrições do layout manager para colocar o painel auxiliar
   */
  protected GridBagConstraints spareConstraints;
  /**
   * Restrições para o header
   */
  protected GridBagConstraints headerConstraints;
  /**
   * Botão auxiliar
   */
  protected JButton spareButton1;
  /**
   * Botão Auxiliar
   */
  protected JButton spareButton2;
  
  public EditPanelWithHeader() {
      initLayout();
  }
  
  public EditPanelWithHeader(String titulo, String ajuda){
    initLayout();
    getHeaderPanel().setTitleAndHelp(titulo, ajuda);
  }
  
  
  private void initLayout(){
    setName("pnlPadraoEdicaoComCabecalho");
    setLayout(new GridBagLayout());
    
    // Parte do layout usada para manter cabeçalho
    headerConstraints = new GridBagConstraints();
    headerConstraints.gridx = 0;
    headerConstraints.weightx = 1.0;
    headerConstraints.fill = GridBagConstraints.HORIZONTAL;
    // A 30px gap below the header. Central and footer use 30px side margins, and the footer also
    // has 30px at the bottom.
    headerConstraints.insets = new Insets(0, 0, 30, 0);
    // The header spans 10 columns while the rows below use one column starting at 0, so the header
    // is never narrower than them.
    headerConstraints.gridwidth = 10;
    headerConstraints.gridy = 0;
    add(getHeaderPanel(), headerConstraints);

    // Parte do layout usada para conter um painel central que
    // pode ser recuperado por getCentralPanel
    GridBagConstraints constraintsPnlCentral = new GridBagConstraints();
    constraintsPnlCentral.gridx = 0;
    constraintsPnlCentral.gridy = 1;
    constraintsPnlCentral.weightx = 1.0;
    // Only the central panel has vertical weight, so extra height goes to it and the header and
    // footer keep their preferred heights.
    constraintsPnlCentral.weighty = 1.0;
    constraintsPnlCentral.fill = GridBagConstraints.BOTH;
    constraintsPnlCentral.insets = new Insets(0, 30, 0, 30);
    constraintsPnlCentral.gridwidth = 1;
    add(getCentralPanel(), constraintsPnlCentral);

    // Painel de Ok/Cancelar
    GridBagConstraints constraintsPnlRodape = new GridBagConstraints();
    constraintsPnlRodape.gridx = 0;
    constraintsPnlRodape.gridy = 2;
    constraintsPnlRodape.weightx = 1.0;
    constraintsPnlRodape.fill = GridBagConstraints.HORIZONTAL;
    constraintsPnlRodape.insets = new Insets(0, 30, 30, 30);
    constraintsPnlRodape.anchor = GridBagConstraints.NORTH;
    constraintsPnlRodape.gridwidth = 1;
    add(getFooterPanel(), constraintsPnlRodape);
  }
  
  
  
  
  /**
   * Retorna o painel de rodapé no qual constam os botões <code>OK</code> e
   * <code>CANCELAR</code>
   *
   * @return um painel de rodapé para prover os botões OK e Cancela
   * @see OkCancelPanel2
   */
  public OkCancelPanel2 getFooterPanel(){
    if (footerPanel == null){
      footerPanel = new OkCancelPanel2();
      footerPanel.setName("pnlRodape");
    }
    return footerPanel;
  }
  
  
  /**
   * Retorna o painel de cabeçalho da janela no qual consta 
   * informações distribuídas em um componente auxiliar.
   *
   * @return o painel básico.
   * @see EditHelpPanel
   */
  public EditHelpPanel getHeaderPanel(){
    if (headerPanel == null) {
      headerPanel = new EditHelpPanel();
      // Fixed preferred size; HORIZONTAL fill can still stretch the width but never the 65px
      // height.
      headerPanel.setPreferredSize(new Dimension(537, 65));
    }
    return headerPanel;
  }
  
  
  /**
   * Muda o insets do cabeçalho
   *
   * @param insets novas margens do cabeçalho
   */
  public void setHeaderInsets(Insets insets){
    // GridBagLayout copies constraints when a component is added, so changing the field alone has
    // no effect; the header must be removed and added again.
    headerConstraints.insets = insets;
    remove(headerPanel);
    add(headerPanel, headerConstraints);
  }
  
  /**
   * Retorna o painel central para exibir conteúdo. conveniência para ser usada com
   * estratégia de assistente e cabeçalho.
   *
   * @return um painel auxiliar cujo layout manager é um grid bag layout.
   */
  public JPanel getCentralPanel(){
    // The lazy getters always return the same instance. initLayout calls all three, so they exist
    // once construction ends.
    if (centralPanel == null){
      centralPanel = new JPanel(new GridBagLayout());
      centralPanel.setName("pnlCentral");
    }
    return centralPanel;
  }
  
}
