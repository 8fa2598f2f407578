/*
 * Lists share-dialog features, each carrying the number stored as minVersion, which getId reports.
 * Three constants share one number, and getTitle gives the same action string for every constant.
 */
package unnamed;

public enum ShareDialogFeature implements NamedItem {

   MESSAGE_DIALOG(20140204),
   PHOTOS(20140324),
   VIDEO(20141218),
   MESSENGER_GENERIC_TEMPLATE(20171115),
   MESSENGER_OPEN_GRAPH_MUSIC_TEMPLATE(20171115),
   MESSENGER_MEDIA_TEMPLATE(20171115);

   public final int minVersion;


   private ShareDialogFeature(int minVersion) {
      this.minVersion = minVersion;
   }

   @Override
   public final int getId() {
      return this.minVersion;
   }

   @Override
   public final String getTitle() {
      return "com.facebook.platform.action.request.MESSAGE_DIALOG";
   }
}
