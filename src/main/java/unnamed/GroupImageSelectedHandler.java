/*
 * Adds a chosen image to a GroupExistActivity. It wraps the result's size and path in an ImageUri,
 * shows it in the cover adapter, records it in the view model's draft, then refreshes the title
 * and submit state.
 */
package unnamed;

import android.net.Uri;

import com.tellevia.talky.ui.activity.group.GroupExistActivity;

public final class GroupImageSelectedHandler implements kotlin.jvm.functions.Function1<ImageResult, kotlin.Unit> {

   public final GroupExistActivity activity;

   public GroupImageSelectedHandler(GroupExistActivity activity) {
      this.activity = activity;
   }

   @Override
   public final kotlin.Unit invoke(ImageResult imageResult) {
      int defaultValue = GroupExistActivity.defaultValue;
      ImageUri imgUri = new ImageUri(imageResult.getWidth(), Uri.parse(imageResult.getPath()), imageResult.getHeight(), 0);
      GroupExistActivity activity = this.activity;
      BaseItemAdapter.addItem(activity.getCoverAdapter(), imgUri);
      activity.getViewModel().getDraft().getImages().add(imgUri);
      // Runs after both lists have changed, so the updates see the new image.
      activity.updateTitle();
      activity.updateSubmitState();
      return kotlin.Unit.INSTANCE;
   }
}
