package unnamed

import android.os.Bundle

/**
 * Supplies the dialog parameters built from an [AppCall] and its [ShareContent].
 */
class ArgumentsBundleProvider(
  private val provider: AppCall,
  private val navType: ShareContent<*, *>,
  private val nullable: Boolean,
) : DialogPresenter.ParameterProvider {
  /**
   * Parameters for the current dialog protocol.
   */
  override fun getParameters(): Bundle? {
    // Both protocols get the same call id, content and flag, and only the parameter builder
    // differs.
    return NativeDialogParameters.create(provider.getCallId(), navType, nullable)
  }

  /**
   * Parameters for the legacy dialog protocol.
   */
  override fun getLegacyParameters(): Bundle? {
    return LegacyNativeDialogParameters.create(provider.getCallId(), navType, nullable)
  }
}
