package lanrenor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**JPanel para ser usado como a página de edição, com cabeçalho, painel central
 * e painéis de botões no rodapé.
 */
public class EditPanel extends JPanel {

    private static final long serialVersionUID = 6728387965218290936L;

    /**Painel com texto de ajuda da página. */
    protected EditHelpPanel headerPanel = null;

    /**Painel de edição/criação dos campos. O leiaute é GridBagLayout,
     * sendo usado para inserir todos os campos em uma grade.
     */
    protected JPanel centerPanel = null;

    /**Painel de botões do rodapé. */
    protected OkCancelPanel buttonPanel = null;

    /**Segundo painel de botões do rodapé. */
    protected OkCancelPanel secondaryButtonPanel = null;

    /** Restrições do cabeçalho. */
    protected GridBagConstraints headerConstraints;

    /** Construtor padrão para o painel de edição. Instancia os componentes
     * de edição, sem definir o texto de ajuda e o titulo.
     */
    public EditPanel()
    {
        super();
        initComponents();
    }

    /** Construtor que instancia os componentes de edição usando os valores para título e texto
     * de ajuda passados nos parâmetros.
     * @param titulo Titulo do painel.
     * @param ajuda Texto de ajuda do painel.
     */
    public EditPanel(String titulo, String ajuda)
    {
        super();
        // Header text is set after initComponents, because that method creates the header panel.
        initComponents();

        getHeaderPanel().setTitleAndHelp(titulo, ajuda);
    }

    /** Este método é chamado do construtor de modo a inicializar os componentes
     * do painel.
     */
    private void initComponents()
    {
        headerConstraints = new GridBagConstraints();
        headerConstraints.gridx = 0;
        headerConstraints.weightx = 1.0;
        headerConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        headerConstraints.insets = new java.awt.Insets(10, 10, 5, 10);
        // gridwidth 10 lets the header span beyond the single column used by the center and
        // footer.
        headerConstraints.gridwidth = 10;
        headerConstraints.gridy = 0;

        // Under a parent layout the final size is decided there. This only sets the initial
        // bounds.
        setSize(700, 400);
        setLayout(new GridBagLayout());

        add(getHeaderPanel(), headerConstraints);

        java.awt.GridBagConstraints constraintsPnlCentral = new java.awt.GridBagConstraints();
        constraintsPnlCentral.gridx = 0;
        constraintsPnlCentral.gridy = 1;
        constraintsPnlCentral.weightx = 1.0;
        // Only the center panel has vertical weight, so it takes all extra height.
        constraintsPnlCentral.weighty = 1.0;
        constraintsPnlCentral.fill = java.awt.GridBagConstraints.BOTH;
        constraintsPnlCentral.insets = new java.awt.Insets(5, 10, 10, 10);
        constraintsPnlCentral.gridwidth = 1;
        add(getCenterPanel(), constraintsPnlCentral);

        java.awt.GridBagConstraints constraintsPnlRodape = new java.awt.GridBagConstraints();
        constraintsPnlRodape.gridx = 0;
        constraintsPnlRodape.gridy = 2;
        constraintsPnlRodape.weightx = 1.0;
        constraintsPnlRodape.weighty = 0.0;
        constraintsPnlRodape.fill = java.awt.GridBagConstraints.HORIZONTAL;
        constraintsPnlRodape.insets = new java.awt.Insets(5, 10, 10, 10);
        constraintsPnlRodape.gridwidth = 1;
        add(getButtonPanel(), constraintsPnlRodape);
        // The same constraints object is reused. add stores a copy, so both panels get row 2.
        add(getSecondaryButtonPanel(), constraintsPnlRodape);
    }

    /**
     * Returns the ButtonPanel.
     *
     * @return the ButtonPanel
     */
    public OkCancelPanel getButtonPanel()
    {
        if (buttonPanel == null) {
            buttonPanel = new OkCancelPanel();
        }
        return buttonPanel;
    }

    /**
     * Returns the SecondaryButtonPanel.
     *
     * @return the secondaryButtonPanel
     */
    public OkCancelPanel getSecondaryButtonPanel()
    {
        if (secondaryButtonPanel == null) {
            secondaryButtonPanel = new OkCancelPanel(true);
        }
        return secondaryButtonPanel;
    }

    /**Obtém o painel de cabeçalhro contendo o titulo e o texto de ajuda
     * para a classe de entidade editada.
     *
     * @return headerPanel
     */
    public EditHelpPanel getHeaderPanel()
    {
        if (headerPanel == null) {
            headerPanel = new EditHelpPanel();
            // Preferred size is 537 by 72 pixels.
            headerPanel.setPreferredSize(new java.awt.Dimension(537, 72));
        }
        return headerPanel;
    }

    /**Seta o insets das constraints do cabeçalho para posicionar.
     * @param insets
     */
    public void setHeaderInsets(Insets insets)
    {
        headerConstraints.insets = insets;
        // GridBagLayout keeps a copy of the constraints taken at add time. New insets therefore
        // apply only after the header is removed and added again, and headerPanel must already
        // exist.
        remove(headerPanel);
        add(headerPanel, headerConstraints);
    }

    /**Obtém o painel de edição central da classe de entidade editada.
     *
     * @return camposPanel painel contendo os campos da classe a editar.
     */
    public JPanel getCenterPanel()
    {
        if (centerPanel == null) {
            centerPanel = new JPanel(new GridBagLayout());
            centerPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
        }
        return centerPanel;
    }
}
