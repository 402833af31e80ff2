/*
 * Handles a click on one bound-card row in BankActivity. When the card's status is the string "1",
 * it opens WithdrawActivity with the card passed as a Serializable extra. Any other status does
 * nothing.
 */
package com.campus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.campus.model.BindingBankInfo;

class BankItemClickListener implements View.OnClickListener {

    final BankActivity activity;
    private final BindingBankInfo info;
    private final LinearLayout layout;

    BankItemClickListener(BankActivity activity, BindingBankInfo info, LinearLayout layout) {
        this.activity = activity;
        this.info = info;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (info.status.equals("1")) {
                Intent intent = new Intent(activity, WithdrawActivity.class);
                Bundle bundle = new Bundle();
                // The extra comes from the layout's tag, not from info, so the row's tag must hold
                // the BindingBankInfo for this same card.
                bundle.putSerializable("BindingBankInfo", (BindingBankInfo) layout.getTag());
                intent.putExtras(bundle);
                activity.startActivity(intent);
        }
    }
}
