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
	public void valueChanged(ListSelectionEvent listselectionevent)
    {
        ListSelectionModel listselectionmodel = (ListSelectionModel)listselectionevent.getSource();
        if(listselectionmodel.isSelectionEmpty())
           TableDesigner.setSelectedRow(owner, -1);

       // getMinSelectionIndex returns -1 for an empty selection, so the stored row is -1 in that
       // case as well.
       TableDesigner.setSelectedRow(owner,  listselectionmodel.getMinSelectionIndex());

       TableDesigner.getRemoveButton(owner).setEnabled(true);
    }

    private final TableDesigner owner;
}
