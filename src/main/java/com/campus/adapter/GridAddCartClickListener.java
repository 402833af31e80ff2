/*
 * Forwards a tap on a grid cell's add-to-cart button to DorMarketGridAdapter's listener with the
 * position captured at bind time, and does nothing while no listener is set.
 */
package com.campus.adapter;

import android.view.View;

class GridAddCartClickListener implements View.OnClickListener
{
    final DorMarketGridAdapter	adapter;
    private final int			position;

    GridAddCartClickListener(DorMarketGridAdapter adapter, int position)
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
