/*
 * Builds the paging adapter for a MessageFragment's message list when invoked, wiring its load
 * states to the fragment and its state layout before returning it.
 */
package unnamed;

import androidx.paging.PagingDataAdapter;

import com.tellevia.talky.bean.Message;
import com.tellevia.talky.databinding.FragmentMessageBinding;

public final class MessageListAdapterProvider implements NoArgFunction {
    public final MessageFragment owner;

    public MessageListAdapterProvider(MessageFragment messageFragment) {
        this.owner=messageFragment;
    }

    @Override
    public final Object invoke() {
        MessageFragment messageFragment = this.owner;
        LargePhotoHolder bufferConfig = MessageFragment.BUFFER_CONFIG;
        PagingDataAdapter<Message, MessageAdapter.Holder> adapter = new MessageAdapter();
        // MultiActionInvoker in mode 2 is told of every load state change of this adapter.
        adapter.addLoadStateListener(new MultiActionInvoker(messageFragment,2));
        // Reads the fragment's binding here, so the view binding has to exist when this supplier
        // runs.
        PagingExtKt.bindStateLayout(adapter, ((FragmentMessageBinding) messageFragment.getBinding()).stateLayout);

        // FragmentResultHandler in mode 1 is registered as a further load state callback next to
        // the state layout binding.
        FragmentResultHandler fragmentResultHandler = new FragmentResultHandler(messageFragment, 1);
        PagingExtKt.addLoadStateCallback(fragmentResultHandler, adapter);
        return adapter;
    }
}
