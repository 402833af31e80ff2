// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.provider.TextInputProvider), called members only.
package io.rong.imkit.widget.provider;

import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * A text box and a send button that sends its text to the conversation; the text box tells the
 * edit text changed listener, when one is set, of its changes.
 */
public class TextInputProvider extends InputProvider.MainInputProvider {

    private TextWatcher editTextChangedListener;

    public TextInputProvider(RongContext context) {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, final Conversation.ConversationType type, final String targetId) {
        // Only a text box and a send button, without the emoji board or voice toggle of the SDK's
        // text input.
        LinearLayout row = new LinearLayout(parent.getContext());
        final EditText input = new EditText(parent.getContext());
        if (editTextChangedListener != null) {
            input.addTextChangedListener(editTextChangedListener);
        }
        Button send = new Button(parent.getContext());
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (input.length() > 0) {
                    RongIM.getInstance().sendMessage(type, targetId, new TextMessage(input.getText().toString()));
                    input.setText("");
                }
            }
        });
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(send);
        return row;
    }

    public void setEditTextChangedListener(TextWatcher listener) {
        editTextChangedListener = listener;
    }
}
