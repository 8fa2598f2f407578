/*
 * Handles a long press on a centered message by passing that message's id to the adapter's state
 * listener, if one is set.
 */
package unnamed;

import android.view.View;

import com.tellevia.talky.bean.CenterMsg;

    public final class MessageLongClickListener implements View.OnLongClickListener {
        public final CenterMsgAdapter adapter;
        public final CenterMsg message;

        public MessageLongClickListener(CenterMsgAdapter centerMsgAdapter, CenterMsg centerMsg) {
            this.adapter = centerMsgAdapter;
            this.message = centerMsg;
        }

        @Override
        public final boolean onLongClick(View view) {
            CenterMsgAdapter centerMsgAdapter = this.adapter;
            CenterMsg centerMsg = this.message;
            // The listener is read when the press happens, so one set on the adapter after this
            // object was built is still used.
            ViewModelFactoryAction viewModelFactoryAction = centerMsgAdapter.getStateListener();
            // Returns true whether or not a listener is set, so the long press is always reported
            // as consumed.
            if (viewModelFactoryAction == null) {
                return true;
            }
            viewModelFactoryAction.invoke(centerMsg.getId());
            return true;
        }
    }
