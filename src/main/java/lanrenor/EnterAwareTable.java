/*
 * A table that sends the Enter key press to an abstract onEnterPressed hook and darkens its grid
 * lines while it holds focus.
 */
package lanrenor;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.TableModel;

public abstract class EnterAwareTable extends JTable {
    public EnterAwareTable() {
        installFocusListener();
    }

    public EnterAwareTable(TableModel model) {
        super(model);
        installFocusListener();
    }

    protected void installFocusListener() {
        addFocusListener(new FocusListener() {
            @Override
            public void focusGained(FocusEvent e) {
                // Darker grey while focused; focusLost switches to a lighter grey. Before the
                // first focus event the table keeps JTable's default grid colour.
                setGridColor(new Color(160, 160, 160));
            }

            @Override
            public void focusLost(FocusEvent e) {
                setGridColor(new Color(212, 208, 200));
            }
        });
    }

    public abstract void onEnterPressed();

    // Enter aciona onEnterPressed em vez do tratamento padrão da tabela
    @Override
    protected boolean processKeyBinding(KeyStroke stroke, KeyEvent evt,
                                        int condition, boolean pressed) {
        // Only the press is taken, with any modifiers. Returning true marks the event handled, and
        // other keys and Enter releases go to JTable.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && pressed) {
            onEnterPressed();
            return true;
        } else {
            return super.processKeyBinding(stroke, evt, condition, pressed);
        }
    }
}
