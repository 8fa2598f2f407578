/*
 * Immutable value holding the OS release and codename, read from Build.VERSION when constructed,
 * plus a rooted flag given by the caller. It answers the DeviceData.OsInfo getters and compares by
 * value with any OsInfo, so equals and hashCode depend on all three fields.
 */
package unnamed;

import android.os.Build;

public final class DeviceOsData extends DeviceData.OsInfo {
  public final String osRelease;
  public final String osCodeName;

  public final boolean rooted;

  public DeviceOsData(boolean isRooted) {
    super();

    final String osRelease = Build.VERSION.RELEASE;
    final String osCodeName = Build.VERSION.CODENAME;

    // Both Build strings must be non-null; a null one is reported and then ends construction,
    // since throw null raises a NullPointerException.
    if (osRelease == null) {
      ErrorReporter.report("Null osRelease");
      throw null;
    }
    this.osRelease = osRelease;
    if (osCodeName == null) {
      ErrorReporter.report("Null osCodeName");
      throw null;
    }
    this.osCodeName = osCodeName;
    this.rooted = isRooted;
  }

  @Override
  public final boolean isDeviceRooted() {
    return rooted;
  }

  @Override
  public final String getCodeName() {
    return osCodeName;
  }

  @Override
  public final String getRelease() {
    return osRelease;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Matches any OsInfo implementation, not only this class, by reading the other side through
    // its getters.
    if (obj instanceof DeviceData.OsInfo) {
      DeviceData.OsInfo that = (DeviceData.OsInfo) obj;
      return osRelease.equals(that.getRelease())
          && osCodeName.equals(that.getCodeName())
          && rooted == that.isDeviceRooted();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starts at 1 and multiplies by 1000003 before each field, then XORs that field's hash in:
    // 1000003 XOR the release hash, and so on; 1231 and 1237 are what Boolean.hashCode gives for
    // true and false.
    int h = 1;
    h *= 1000003;
    h ^= osRelease.hashCode();
    h *= 1000003;
    h ^= osCodeName.hashCode();
    h *= 1000003;
    h ^= rooted ? 1231 : 1237;
    return h;
  }

  @Override
  public final String toString() {
    return "OsData{" +
        "osRelease=" + osRelease + ", " +
        "osCodeName=" + osCodeName + ", " +
        "isRooted=" + rooted + "}";
  }
}
