package unnamed;

import java.util.Arrays;

/**
 * positions must be sorted ascending, because interpolate uses binarySearch; positions and colors
 * line up index by index.
 */
public final class ColorStops {
  public final float[] positions;
  public final int[] colors;

  public ColorStops(float[] positions, int[] colors) {
    this.positions = positions;
    this.colors = colors;
  }

  /**
   * Copies other.colors.length entries, so both arrays here must be at least that long.
   */
  public void copyFrom(ColorStops other) {
    for (int i = 0; i < other.colors.length; i++) {

      positions[i] = other.positions[i];
      colors[i] = other.colors[i];
    }
  }

  public ColorStops interpolate(float[] sampleTimes) {
    int[] sampleColors = new int[sampleTimes.length];

    for (int i = 0; i < sampleTimes.length; i++) {
      float t = sampleTimes[i];
      int positionIndex = Arrays.binarySearch(positions, t);

      int color;
      if (positionIndex >= 0) {
        // Color stop is present, just use that color.
        color = colors[positionIndex];
      } else {
        // Color stop is not present, convert to the insertion point.
        int colorIndex = -(positionIndex + 1);

        if (colorIndex == 0) {
          // t is before the first stop, so use the first color.
          color = colors[0];
        } else if (colorIndex >= colors.length) {
          // t is after the last stop, just use the last color.
          color = colors[colors.length - 1];
        } else {
          // Find the first previous stop
          int a = colorIndex - 1;
          int b = colorIndex;

          // Example: with positions {0, 0.5, 1} and t = 0.25, binarySearch returns -2, so a = 0, b
          // = 1 and percentBetween = 0.25 / 0.5 = 0.5.
          float percentBetween = (t - positions[a]) / (positions[b] - positions[a]);
          color = ColorInterpolator.interpolate(percentBetween, colors[a], colors[b]);
        }
      }
      sampleColors[i] = color;
    }

    // The new stops use the sampleTimes array itself as their positions, without copying it.
    return new ColorStops(sampleTimes, sampleColors);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Needs the exact same class; a subclass is never equal.
    if (obj == null || ColorStops.class != obj.getClass()) {
      return false;
    }

    ColorStops other = (ColorStops) obj;
    return Arrays.equals(this.positions, other.positions)
        && Arrays.equals(this.colors, other.colors);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(this.positions) * 31 + Arrays.hashCode(this.colors);
  }
}
