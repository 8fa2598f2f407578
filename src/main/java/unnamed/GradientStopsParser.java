/*
 * Parses a gradient from a flat list of numbers into ColorStops. The first colorPoints groups of
 * four are a position followed by red, green and blue in 0..1, and any numbers after them are
 * pairs of position and opacity. When opacity pairs are present, the color and opacity positions
 * are merged into one sorted list. Each merged position then gets an ARGB value whose RGB is taken
 * or interpolated from the color stops and whose alpha comes from the opacity stops.
 */
package unnamed;

import android.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class GradientStopsParser implements ValueParser {
    /**
     * Number of color stops; -1 means it is derived from the data, and parse writes the count
     * back, so it persists across calls.
     */
    public int colorPoints;

    @Override
    public final Object parse(JsonReader2 reader, float scale) throws IOException {
        ArrayList buffer = new ArrayList<>();
        // The numbers may arrive with or without an enclosing array, and endArray is called only
        // when beginArray was.
        boolean isArray = reader.peek() == JsonReader2.Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            buffer.add(Float.valueOf((float) reader.nextDouble()));
        }
        // A single stop at position 1.0 is expanded into two stops covering 0..1
        if (buffer.size() == 4 && ((Float) buffer.get(0)).floatValue() == 1.0f) {
            // For example, [1, r, g, b] becomes [0, r, g, b, 1, r, g, b]: one color held across
            // 0..1.
            buffer.set(0, 0.0f);
            buffer.add(Float.valueOf(1.0f));
            buffer.add((Float) buffer.get(1));
            buffer.add((Float) buffer.get(2));
            buffer.add((Float) buffer.get(3));
            // Forcing two stops makes the appended copy count as color data rather than as opacity
            // pairs.
            this.colorPoints = 2;
        }
        if (isArray) {
            reader.endArray();
        }
        int count = this.colorPoints;
        if (count == -1) {
            // For example, 10 numbers with colorPoints -1 give 2 color stops, and the last 2
            // numbers form one opacity pair.
            count = buffer.size() / 4;
            this.colorPoints = count;
        }
        float[] colorPositions = new float[count];
        int[] colors = new int[count];
        int red = 0;
        int green = 0;
        // In each group of four, red and green are held until blue arrives and completes that
        // stop's color.
        for (int index = 0; index < this.colorPoints * 4; index++) {
            int stop = index / 4;
            double value = (double) ((Float) buffer.get(index)).floatValue();
            switch (index % 4) {
                case 0:
                    if (stop > 0) {
                        float previous = colorPositions[stop - 1];
                        float position = (float) value;
                        // A position that is not above the previous one gets 0.01 added to itself,
                        // so two stops at 0.5 become 0.5 and 0.51.
                        if (previous >= position) {
                            colorPositions[stop] = position + 0.01f;
                            break;
                        } else {
                            colorPositions[stop] = (float) value;
                            break;
                        }
                    } else {
                        colorPositions[stop] = (float) value;
                        break;
                    }
                case 1:
                    // Components scale to 0..255 by truncation, so 0.5 gives 127.
                    red = (int) (value * 255.0d);
                    break;
                case 2:
                    green = (int) (value * 255.0d);
                    break;
                case 3:
                    // Color stops start fully opaque, and opacity is applied only in the merge
                    // below.
                    colors[stop] = Color.argb(255, red, green, (int) (255.0d * value));
                    break;
            }
        }
        int colorEnd = this.colorPoints * 4;
        ColorStops colorStops = new ColorStops(colorPositions, colors);
        // With no numbers past the color data, the opaque color stops are returned as they are.
        if (buffer.size() <= colorEnd) {
            return colorStops;
        }
        int opacityCount = (buffer.size() - colorEnd) / 2;
        float[] opacityPositions = new float[opacityCount];
        float[] opacities = new float[opacityCount];
        int opacityIndex = 0;
        // Parity works because colorEnd is a multiple of 4, so even indices hold positions and odd
        // ones hold opacities.
        for (int index = colorEnd; index < buffer.size(); index++) {
            if (index % 2 == 0) {
                opacityPositions[opacityIndex] = ((Float) buffer.get(index)).floatValue();
            } else {
                opacities[opacityIndex] = ((Float) buffer.get(index)).floatValue();
                opacityIndex++;
            }
        }
        float[] positions = colorStops.positions;
        // Without color stops, the opacity positions become the output positions.
        if (positions.length == 0) {
            positions = opacityPositions;
        } else if (opacityCount != 0) {
            int total = positions.length + opacityCount;
            float[] merged = new float[total];
            int duplicates = 0;
            int colorIndex = 0;
            int mergeOpacityIndex = 0;
            // Merges the two ascending position lists like a merge-sort step and writes a shared
            // position once; colors at 0 and 1 with opacities at 0, 0.5 and 1 give 0, 0.5 and 1
            // with two duplicates.
            for (int index = 0; index < total; index++) {
                float opacityPosition = Float.NaN;
                float colorPosition = colorIndex < positions.length ? positions[colorIndex] : Float.NaN;
                if (mergeOpacityIndex < opacityCount) {
                    opacityPosition = opacityPositions[mergeOpacityIndex];
                }
                // NaN marks an exhausted list so that the other list wins, and once both lists are
                // exhausted the leftover slots get NaN.
                if (Float.isNaN(opacityPosition) || colorPosition < opacityPosition) {
                    merged[index] = colorPosition;
                    colorIndex++;
                } else if (Float.isNaN(colorPosition) || opacityPosition < colorPosition) {
                    merged[index] = opacityPosition;
                    mergeOpacityIndex++;
                } else {
                    merged[index] = colorPosition;
                    colorIndex++;
                    mergeOpacityIndex++;
                    duplicates++;
                }
            }
            if (duplicates == 0) {
                positions = merged;
            } else {
                // Trims the NaN slots left by shared positions, so 5 slots minus 2 duplicates
                // leave 3.
                positions = Arrays.copyOf(merged, total - duplicates);
            }
        }
        int length = positions.length;
        int[] mergedColors = new int[length];
        for (int index = 0; index < length; index++) {
            float position = positions[index];
            // binarySearch relies on ascending arrays; a miss returns -(insertion point + 1).
            int colorStop = Arrays.binarySearch(colorPositions, position);
            int opacityStop = Arrays.binarySearch(opacityPositions, position);
            int argb;
            // Color positions take this branch unless they also exactly match an opacity stop past
            // the first, which go to the branch below.
            if (colorStop >= 0 && opacityStop <= 0) {
                // Position matches a color stop: keep its color and interpolate the opacity
                int color = colors[colorStop];
                // With one opacity stop, or at or before the first one, the first opacity is used
                // unchanged.
                if (opacityCount >= 2 && !(position <= opacityPositions[0])) {
                    int stop = 1;
                    while (true) {
                        if (stop >= opacityCount) {
                            Precondition.fail("Unreachable code.");
                            return null;
                        }
                        float stopPosition = opacityPositions[stop];
                        // Scans for the first opacity stop at or past the position, stopping at
                        // the last stop.
                        if (stopPosition < position && stop != opacityCount - 1) {
                            stop++;
                            continue;
                        }
                        float opacity;
                        // Opacities of 1 at 0 and 0 at 1 interpolate to 0.5 at position 0.5, which
                        // becomes alpha 127.
                        if (stopPosition <= position) {
                            opacity = opacities[stop];
                        } else {
                            float previousPosition = opacityPositions[stop - 1];
                            opacity = MathUtil.lerp(opacities[stop - 1], opacities[stop], (position - previousPosition) / (stopPosition - previousPosition));
                        }
                        argb = Color.argb((int) (opacity * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                        break;
                    }
                } else {
                    argb = Color.argb((int) (opacities[0] * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                }
            } else {
                // Otherwise take the opacity at this position and interpolate the color
                if (opacityStop < 0) {
                    // On a miss, the insertion point gives the next opacity stop after the
                    // position.
                    opacityStop = -(opacityStop + 1);
                }
                float opacity = opacities[opacityStop];
                // A single color stop, or a position equal to the first stop, takes colors[0]
                // directly with its alpha of 255.
                if (count >= 2 && position != colorPositions[0]) {
                    int stop = 1;
                    while (true) {
                        if (stop >= count) {
                            Precondition.fail("Unreachable code.");
                            return null;
                        }
                        float stopPosition = colorPositions[stop];
                        if (stopPosition < position && stop != count - 1) {
                            stop++;
                            continue;
                        }
                        // Past the last stop the last color is held; otherwise the neighbours are
                        // blended by the fraction covered, e.g. position 0.625 between 0.5 and 1.0
                        // gives 0.25.
                        if (stop == count - 1 && position >= stopPosition) {
                            argb = Color.argb((int) (opacity * 255.0f), Color.red(colors[stop]), Color.green(colors[stop]), Color.blue(colors[stop]));
                        } else {
                            float previousPosition = colorPositions[stop - 1];
                            int color = ArgbInterpolator.evaluate((position - previousPosition) / (stopPosition - previousPosition), colors[stop - 1], colors[stop]);
                            argb = Color.argb((int) (opacity * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                        }
                        break;
                    }
                } else {
                    argb = colors[0];
                }
            }
            mergedColors[index] = argb;
        }
        // Each merged position carries both its color and its opacity in one ARGB value.
        return new ColorStops(positions, mergedColors);
    }
}
