/*
 * Forwards a tap on a row's add-to-cart button to DorMarketAdapter's listener with the position
 * captured when the row was bound, and does nothing while no listener is set.
 */
package com.campus.adapter;

import android.view.View;

class AddCartClickListener implements View.OnClickListener
{
    final DorMarketAdapter	adapter;
    private final int		position;

    AddCartClickListener(DorMarketAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.listener != null)
        {
            adapter.listener.onAddCartClick(position);
        }
    }
}
