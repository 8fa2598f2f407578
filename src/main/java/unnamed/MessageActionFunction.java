/*
 * When invoked, starts a MessageActionJob for the held message on the fragment's
 * ConversationPagingViewModel in that view model's viewModelScope, through
 * LaunchHelper.launchIoSafe. It returns UnitValue right away and does not wait for the job.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import com.tellevia.talky.bean.Message;

    public final class MessageActionFunction implements NoArgFunction {
        public final MessageFragment fragment;
        public final Message message;

        public MessageActionFunction(MessageFragment fragment, Message message) {
            this.fragment = fragment;
            this.message = message;
        }

        @Override // unnamed.NoArgFunction
        public final Object invoke() {
            LifecycleHolder holder = MessageFragment.lifecycleHolder;
            MessageFragment messageFragment = this.fragment;
            Message msg = this.message;
            // The view model comes through the fragment's lazy holder, so it is created or fetched
            // on first use.
            ConversationPagingViewModel messageViewModel = (ConversationPagingViewModel) messageFragment.viewModel.getValue();
            // Only the message id goes to the job; the Message object itself is not passed on.
            int id = msg.id;
            messageViewModel.getClass();
            LaunchHelper.launchIoSafe(messageViewModel, ViewModelKt.getViewModelScope(messageViewModel), new MessageActionJob(id, messageViewModel, null));
            return UnitValue.INSTANCE;
        }
    }
