// Stand-in for the RongCloud IM SDK (io.rong.imkit.widget.provider.InputProvider), called members only.
package io.rong.imkit.widget.provider;

import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;

public abstract class InputProvider {

    /**
     * The context is dropped in this stub, while the SDK's InputProvider keeps it and gives it
     * back through getContext().
     */
    public InputProvider(RongContext context) {
    }

    /** Makes the input view of a conversation screen. */
    public abstract static class MainInputProvider extends InputProvider {
        public MainInputProvider(RongContext context) {
            super(context);
        }

        public abstract View onCreateView(ViewGroup parent, Conversation.ConversationType type, String targetId);
    }

    public abstract static class ExtendProvider extends InputProvider {
        public ExtendProvider(RongContext context) {
            super(context);
        }
    }
}
