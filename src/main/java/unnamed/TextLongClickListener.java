/*
 * A long press on a sent text message opens the adapter's action popup, anchored on that message's
 * text view.
 */
package unnamed;

import android.view.View;

import com.tellevia.talky.widget.TalkTextView;

public final class TextLongClickListener implements View.OnLongClickListener {
	public final ChatAdapter owner;
	public final ChatAdapter.SendTextViewHolder holder;
	public final ListItemParams item;

	public TextLongClickListener(ChatAdapter owner, ChatAdapter.SendTextViewHolder holder, ListItemParams item) {
		this.owner = owner;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final boolean onLongClick(View view) {
		// The anchor comes from the holder's binding at the time of the press, not from the view
		// that was pressed.
		TalkTextView textView = this.holder.getBinding().content;
		this.owner.showActionPopup(textView, false, this.item);
		// Returning true consumes the long press, so no normal click follows.
		return true;
	}
}
