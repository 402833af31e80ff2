// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.AlterDialogFragment), called members only.
package io.rong.imkit.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/**
 * A title, a message and two buttons that report to the button listener.
 */
public class AlterDialogFragment extends DialogFragment {

    private AlterDialogBtnListener listener;

    public static AlterDialogFragment newInstance(String title, String message, String cancelText, String okText) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("cancel", cancelText);
        args.putString("ok", okText);
        AlterDialogFragment fragment = new AlterDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnAlterDialogBtnListener(AlterDialogBtnListener listener) {
        this.listener = listener;
    }

    public void show(FragmentManager manager) {
        show(manager, "AlterDialogFragment");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setNegativeButton(args.getString("cancel"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDialogNegativeClick(AlterDialogFragment.this);
                    }
                })
                .setPositiveButton(args.getString("ok"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onDialogPositiveClick(AlterDialogFragment.this);
                    }
                })
                .create();
    }

    public interface AlterDialogBtnListener {
        void onDialogPositiveClick(AlterDialogFragment dialog);

        void onDialogNegativeClick(AlterDialogFragment dialog);
    }
}
