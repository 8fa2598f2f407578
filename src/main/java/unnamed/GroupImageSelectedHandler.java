package unnamed;

import android.net.Uri;

import com.tellevia.talky.ui.activity.group.GroupExistActivity;

/**
 * Adds a picked image to the cover list and to the draft, then refreshes the title and submit
 * state.
 */
public final class GroupImageSelectedHandler implements Mapper {

   public final GroupExistActivity activity;

   public GroupImageSelectedHandler(GroupExistActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      ImageResult imageResult = (ImageResult)result;
      int defaultValue = GroupExistActivity.defaultValue;
      // Argument order is width, uri, height, then 0.
      ImageUri imgUri = new ImageUri(imageResult.width, Uri.parse(imageResult.path), imageResult.height, 0);
      GroupExistActivity activity = this.activity;
      // The adapter and the draft images are both appended, which keeps them in step. Title and
      // submit state are refreshed after both.
      BaseItemAdapter.addItem(activity.getCoverAdapter(), imgUri);
      activity.getViewModel().draft.images.add(imgUri);
      activity.updateTitle();
      activity.updateSubmitState();
      return UnitResult.INSTANCE;
   }
}
