/*
 * Records the first selected row of a table in the designer's selectedRow and enables its remove
 * button on every selection change.
 */
package com.taldevex.tools;

import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener
    implements ListSelectionListener
{

    TableSelectionListener(TableDesigner owner)
    {
        super();
        this.owner = owner;
    }

    @Override
	public void valueChanged(ListSelectionEvent event)
    {
        ListSelectionModel selectionModel = (ListSelectionModel)event.getSource();
        if(selectionModel.isSelectionEmpty())
           owner.selectedRow = -1;

       // getMinSelectionIndex returns -1 for an empty selection, so selectedRow is -1 in that case
       // as well.
       owner.selectedRow = selectionModel.getMinSelectionIndex();

       owner.removeButton.setEnabled(true);
    }

    private final TableDesigner owner;
}
