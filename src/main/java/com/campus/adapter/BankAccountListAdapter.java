/*
 * Lists bank accounts for selection, one row per BankAccountInfo with a logo and the account name.
 * Rows are recycled through a holder kept in the row's tag. Each bind loads the logo from the
 * upload base URL plus the entry's icon path through CampusApplication.displayImage.
 */
package com.campus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.campus.CampusApplication;
import com.campus.R;
import com.campus.model.BankAccountInfo;

import app.config.ApiEndpoints;

import java.util.ArrayList;

public class BankAccountListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<BankAccountInfo> accounts;

    public BankAccountListAdapter(Context context, ArrayList<BankAccountInfo> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    @Override
    public int getCount() {
        return this.accounts.size();
    }

    /**
     * Like getItemId, this hands back the position rather than the BankAccountInfo.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * convertview is null only for a fresh row. Otherwise it is a row returned here earlier, and
     * its tag already holds a holder.
     */
    public View getView(int position, View convertview, ViewGroup parent) {
        BankAccountViewHolder holder = null;
        if (convertview == null) {
            holder = new BankAccountViewHolder();
            convertview = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.choosebank_item, null);
            holder.logo = (ImageView) convertview.findViewById(R.id.ivBankLogo_choosebank_item);
            holder.bankName = (TextView) convertview.findViewById(R.id.tvBankName_choosebank_item);
            // Storing the holder as the tag lets recycled rows skip both findViewById calls.
            convertview.setTag(holder);
        } else {
            holder = (BankAccountViewHolder) convertview.getTag();
        }
        if (accounts != null && accounts.size() > 0) {
            CampusApplication.displayImage(ApiEndpoints.uploadUrl + accounts.get(position).icon, holder.logo);
            holder.bankName.setText(accounts.get(position).account_name);
        }
        return convertview;
    }

    private class BankAccountViewHolder {
        ImageView logo;
        TextView bankName;
    }
}
